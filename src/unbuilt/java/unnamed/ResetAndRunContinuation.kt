/*
 * Calls v on resetJob before running block with qn, so the reset always comes first.
 */
package unnamed

internal class ResetAndRunContinuation(
  private val resetJob: j64,
  private val block: suspend (qn: qn1) -> Unit
) {
  suspend fun run(qn: qn1) {
    resetJob.v()
    block.invoke(qn)
  }
}
