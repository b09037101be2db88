/*
 * Runs one of two actions on the captured view model: variant 0 launches ItemsLoader in the view
 * model's scope, and any other variant writes back a changed copy of the current state.
 */
package unnamed;

public final class ViewModelAction implements Action0 {
    public final byte variant;
    public final ItemsViewModel viewModel;

    public ViewModelAction(ItemsViewModel itemsViewModel, byte variant) {
        this.variant = variant;
        this.viewModel = itemsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineLauncher.launch(ScopeUtils.viewModelScope(this.viewModel), null, null, new ItemsLoader(this.viewModel, null), 3);
                return UnitResult.INSTANCE;
            default:
                ObservableState state = this.viewModel.state;
                // The copy is taken from the state value read at call time and stored back through
                // update.
                state.update(null, ViewModelState.copy((ViewModelState) state.getValue(), null, 0, null, false, null, 27));
                return UnitResult.INSTANCE;
        }
    }
}
