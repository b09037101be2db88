/*
 * Returns a copy of the state with only copyInput replaced.
 */
package unnamed

internal class CopyStateTransform :
    suspend (InputState, CopyInput) -> InputState {

    override suspend fun invoke(state: InputState, input: CopyInput) = state.copy(
        copyInput = input
    )
}
