package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun eventCollector(viewModel: EventViewModel, onContinue: () -> Unit, onExitApp: () -> Unit, onNavigateToStore: suspend CoroutineScope.() -> Unit) {
	// Route the view model's events to the given callbacks; the collection never completes
	viewModel.events.flow.collect(EventHandler(onContinue, onExitApp, onNavigateToStore))
	// Reached only if collect returns, which this treats as unreachable.
	ErrorReporter.unreachable()
}
