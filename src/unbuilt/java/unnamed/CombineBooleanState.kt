/*
 * Wraps a boolean and a state snapshot into one BooleanWithState value.
 */
package unnamed

class CombineBooleanState {
    suspend operator fun invoke(
        b1: Boolean,
        state: StateSnapshot,
    ): BooleanWithState = BooleanWithState(b1, state)
}
