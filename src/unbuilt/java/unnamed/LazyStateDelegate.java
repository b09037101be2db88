/*
 * Lazily gives the current value of a state holder, refreshing the holder from the source's latest
 * snapshot on every read. update takes a key from the snapshot through keyFn and a value through
 * valueFn. When the tracker reports replacing, it calls replace with the previous snapshot's key
 * and the current key. Otherwise it updates under the current key, passing the extra object and
 * the closeable through.
 */
package unnamed;

public final class LazyStateDelegate implements Lazy {
    public Function1 keyFn;
    public final StateSource source;
    public final StateHolder state;
    public Function1 valueFn;

    public LazyStateDelegate(StateSource source, StateHolder delegate, Function1 valueFn, Function1 keyFn) {
        this.source = source;
        this.state = delegate;
        this.valueFn = valueFn;
        this.keyFn = keyFn;
    }

    @Override
    public final Object getValue() {
        StateSnapshot snapshot = this.source.tracker.currentSnapshot();
        update(snapshot, null, null);
        return this.state.current.getValue();
    }

    public final void update(StateSnapshot snapshot, Object obj, CloseableHandle closeable) {
        Object key = this.keyFn.invoke(snapshot.getCurrent());
        boolean replacing = this.source.tracker.isReplacing();
        Function1 valueFunction = this.valueFn;
        StateHolder holder = this.state;
        if (replacing) {
            holder.replace(this.keyFn.invoke(snapshot.getPrevious()), key, (StateValue) valueFunction.invoke(snapshot));
        } else {
            holder.update(key, (StateValue) valueFunction.invoke(snapshot), obj, closeable);
        }
    }
}
