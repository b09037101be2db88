package unnamed

/**
 * Suspends until the view model's refresh call returns.
 */
suspend fun refreshViewModelTask(viewModel: ScreenViewModel) {
    viewModel.refresh()
}
