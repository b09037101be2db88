/*
 * Clears isShareCopyShown and calls the controller's a() unless target.d is set. It then passes a
 * new w3 to Z three times, on the value g3b.B derives from the current coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class RepeatedScrollCoroutine(
    val target : ot3,
    val webScrollerController : h50,
    val isShareCopyShown : we5
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        isShareCopyShown.setValue(false)
        if (!this.target.d) {
            this.webScrollerController.a()
        }
        for (i in 0 until 3) {
            g3b.B(coroutineContext).Z(
                w3(27.toByte())
            )
        }
    }
}
