/*
 * Two-argument function that re-runs one of three composable calls with the arguments captured at
 * construction. The type byte selects TabRowContent.content for 0, ImageDefaults.composeTab for 1,
 * and AppBarLayouts.composeBar for anything else. Each call receives the composer argument and the
 * captured change bits with the lowest bit forced on, passed through ChangedFlags.update. The
 * Integer argument is unboxed but otherwise unused, and every call returns Unit.
 */
package unnamed;

public final class ContentLambda2 implements SuspendFunction2 {
    public final byte type;
    public final Object owner;
    public final boolean flag;
    public final Object state;
    public final FunctionBase content;
    public final int changedBits;

    public ContentLambda2(Object owner, boolean flag, Object state, FunctionBase content, int changedBits, byte type) {
        this.type = type;
        this.owner = owner;
        this.flag = flag;
        this.state = state;
        this.content = content;
        this.changedBits = changedBits;
    }

    /**
     * Fixes type 1 and stores the tab in owner and the modifier in state, matching the casts made
     * in case 1 of invoke.
     */
    public ContentLambda2(boolean flag, UiModifier modifier, TabItem tab, SuspendFunction1 content, int changedBits) {
        this.type = 1;
        this.flag = flag;
        this.state = modifier;
        this.owner = tab;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;

        switch (type) {
            case 0: {
                TabRowContent tabRow = (TabRowContent) this.owner;
                UiModifier modifier = (UiModifier) this.state;
                SuspendFunction1 content = (SuspendFunction1) this.content;
                // The second argument must be an Integer: it is unboxed only to enforce that cast,
                // and its value is ignored.
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the lowest bit before the update; for example, changedBits 6
                // becomes 7, while 7 stays 7.
                int updated = ChangedFlags.update(this.changedBits | 1);
                tabRow.content(this.flag, modifier, content, composer, updated);
                break;
            }
            case 1: {
                UiModifier modifier2 = (UiModifier) this.state;
                TabItem tab = (TabItem) this.owner;
                SuspendFunction1 content2 = (SuspendFunction1) this.content;
                ComposerHandle composer2 = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                int updated = ChangedFlags.update(this.changedBits | 1);
                ImageDefaults.composeTab(this.flag, modifier2, tab, content2, composer2, updated);
                break;
            }
            default: {
                // In this branch owner and state both hold zero-argument functions, and the flag
                // sits between them in the call.
                SuspendFunction0 topAppBar = (SuspendFunction0) this.owner;
                SuspendFunction0 appBarContainerColor = (SuspendFunction0) this.state;
                ComposableContent content3 = (ComposableContent) this.content;
                ComposerHandle composer3 = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                int updated = ChangedFlags.update(this.changedBits | 1);
                AppBarLayouts.composeBar(topAppBar, this.flag, appBarContainerColor, content3, composer3, updated);
                break;
            }
        }
        return unit;
    }
}
