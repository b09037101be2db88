/*
 * Calls update on the wrapped owner when invoked as a suspending block.
 */
package unnamed

class WithBlockContinuation(private val thisWith: EventOwner) {
    suspend operator fun invoke() {
        thisWith.update()
    }
}
