/*
 * Given a slot index, a compose context and change flags, decides whether to render a header, body
 * and footer layout, and otherwise skips the group. When rendering, it fetches two helpers from
 * the composer's remembered values, first a StateAction over scopeFlow and then a
 * StateArrayFactory over stateFlow. It creates and stores each helper on the first pass and reads
 * them back in the same order on later passes. It then calls Results.render with the current
 * stateFlow value.
 */
package unnamed;

public final class ComposeSlotInvoker implements TriAction {
    public final Action headerContent;
    public final Action bodyContent;
    public final Action footerContent;
    public final BiAction layoutPolicy;
    public final LazyDelegate stateFlow;
    public final LazyDelegate scopeFlow;

    public ComposeSlotInvoker(Action headerContent, Action bodyContent, Action footerContent, BiAction layoutPolicy, LazyDelegate stateFlow, LazyDelegate scopeFlow) {
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.footerContent = footerContent;
        this.layoutPolicy = layoutPolicy;
        this.stateFlow = stateFlow;
        this.scopeFlow = scopeFlow;
    }

    @Override
    public Object invoke(Object indexArg, Object ctxArg, Object changedArg) {
        int index = ((Number) indexArg).intValue();
        ComposeContext ctx = (ComposeContext) ctxArg;
        int flags = ((Number) changedArg).intValue();
        // When neither flag bit 2 nor bit 4 is set, the index's change state is still unknown, so
        // the composer is asked: 4 marks it changed and 2 unchanged. For example, flags 0 with a
        // changed index become 4.
        if ((flags & 6) == 0) {
            flags |= ((ComposeContextImpl) ctx).changed(index) ? 4 : 2;
        }

        // Rendering is skipped only when bits 16 and 2 are set and bit 1 is clear, unless forced.
        // For example, flags 18 give 18 and skip, while flags 20 give 16 and update.
        boolean needsUpdate = (flags & 19) != 18;
        int forceFlag = flags & 1;
        ComposeContextImpl composer = (ComposeContextImpl) ctx;
        if (composer.shouldExecute(forceFlag, needsUpdate)) {
            // Both helpers are created once and then reused from the composer's cache.
            Object cached = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            if (cached == empty) {
                cached = new StateAction(this.scopeFlow, (byte) 0);
                composer.updateRememberedValue(cached);
            }

            Action stateUpdate = (Action) cached;
            LazyDelegate stateFlow = this.stateFlow;
            LogAttribute state = (LogAttribute) stateFlow.getValue();
            Object cachedFactory = composer.rememberedValue();
            if (cachedFactory == empty) {
                cachedFactory = new StateArrayFactory(stateFlow, (byte) 0);
                composer.updateRememberedValue(cachedFactory);
            }

            ArrayFactory factory = (ArrayFactory) cachedFactory;
            // The final argument keeps only the flag bits 2, 4 and 8, shifted left by 24, and ORs
            // in 0xc30000. For example, flags 4 give 0x4000000 | 0xc30000 = 0x4c30000.
            Results.render(null, this.headerContent, this.bodyContent, this.footerContent, this.layoutPolicy, stateUpdate, state, factory, index, composer, flags << 24 & 0xe000000 | 0xc30000);
        } else {
            // With nothing to redraw, the composer jumps past this group and its remembered values
            // are left untouched.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
