/*
 * Factory that creates FunctionStateImpl objects holding a w83 function, and on update stores its
 * function into an existing state. Two wrappers are equal only when they hold the identical
 * function instance, and hashCode follows that function. A different function instance therefore
 * compares unequal even if it behaves the same.
 */
package unnamed;

final class FunctionWrapper extends StateFactory {

    public final w83 function;

    public FunctionWrapper(w83 function) {
        this.function = function;
    }

    @Override
    public final FunctionState createState() {
        FunctionStateImpl functionStateImpl = new FunctionStateImpl();
        functionStateImpl.function = function;
        return functionStateImpl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionWrapper)) {
            return false;
        }
        return function == ((FunctionWrapper) obj).function;
    }

    @Override
    public final void updateState(FunctionState functionState) {
        ((FunctionStateImpl) functionState).function = function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
