/*
 * Restores the saved referring screen and work event through the controller's restorer, only when
 * both saved state and a restorer exist.
 */
package unnamed

class FlingRestoreLambda(private val outer: RestoreController) : suspend () -> Unit {
  override suspend fun invoke() {
    outer.savedState()?.let { (savedReferringScreenId, savedWorkEventId) ->
      val restorer = outer.restorer
      if (restorer != null) {
        (restorer as DefaultRestorer).restore(savedReferringScreenId, savedWorkEventId.value)
      }
    }
  }
}
