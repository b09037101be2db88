/*
 * Runs block with owner.isScrolling set true for its whole duration. It does this by wrapping
 * block in ScrollingStateSetter and passing that, together with the priority, the owner.c
 * scheduler and owner.b, to kr1.p inside a kf5.
 */
package unnamed

class ScrollPriorityMutate(
    val owner: q02,
    val scrollPriority: cf5,
    val block: suspend (zd7) -> Unit
) : suspend (qn1) -> Unit {

    class ScrollingStateSetter(
        val owner: q02,
        val block: suspend (zd7) -> Unit
    ) : suspend (zd7) -> Unit {
        public override suspend fun invoke(scope: zd7) {
            owner.isScrolling.setValue(true)
            try {
                block.invoke(scope)
            } finally {
                // Runs in finally, so the flag is reset even when block throws or is cancelled.
                owner.isScrolling.setValue(false)
            }
        }
    }

    public override suspend operator fun invoke(scope: qn1) {
        val scheduler: lf5 = owner.c
        val dispatcher = owner.b
        val setter = ScrollingStateSetter(owner, block)
        kr1.p(
            kf5(
                scrollPriority, scheduler, setter, dispatcher, null
            )
        )
    }
}
