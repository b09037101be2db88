/*
 * Collects the writeable state as a flow through an InputSessionFlowCollector built from the field
 * state, input service, selection manager and IME options.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class InputSessionCollector(private val state: TextFieldState, private val writeable: WriteableState, private val textInputService: TextInputService, private val manager: SelectionManager?, private val imeOptions: ImeOptions) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            observeAsFlow(WriteableFlow(writeable)).collect(InputSessionFlowCollector(state, textInputService, manager, imeOptions))
        } finally {
            releaseInputSession(state)
        }
    }
}
