/*
 * Exposes the controller's suspending refresh as an action invoked with no arguments.
 */
package unnamed

class RefreshAction(private val controller: RefreshController) {
    suspend operator fun invoke(): Unit = controller.refresh()
}
