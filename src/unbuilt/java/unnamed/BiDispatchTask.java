/*
 * A two-argument callback that re-runs one of two content renderers for a saved owner and
 * modifier, chosen by kind.
 */
package unnamed;

public final class BiDispatchTask implements Function2 {
    public final byte kind;
    public final UiModifier host;
    public final int changedFlags;
    public final ScreenState owner;

    public BiDispatchTask(ScreenState owner, UiModifier host, int changedFlags, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Only the first argument, the composer, is used. The stored flags get bit 1 set
                // and pass through adjustFlags. Kind 0 goes to ParameterStore and every other kind
                // goes to LogcatLogger.
                ParameterStore.renderContent(this.owner, this.host, (ComposerHandle) p1, MeasurementManager.adjustFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                LogcatLogger.renderContent(this.owner, this.host, (ComposerHandle) p1, MeasurementManager.adjustFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
