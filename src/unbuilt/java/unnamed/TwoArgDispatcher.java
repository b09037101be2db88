/*
 * Two-argument callback whose opcode picks how a ContentLambda is rendered, given a composer and
 * integer change flags. Opcodes 0, 1, 3 and the default hand the body to a helper with a fixed
 * ChangeFlags.update value, while opcode 2 invokes the body itself or skips its group.
 */
package unnamed;

public final class TwoArgDispatcher implements Function2 {
    public final byte opcode;
    public final ContentLambda body;

    public TwoArgDispatcher(ContentLambda body, int unused, byte opcode) {
        this.opcode = opcode;
        this.body = body;
    }
    /**
     * This constructor always selects opcode 2.
     */
    public TwoArgDispatcher(ContentLambda body) {
        opcode = 2;
        this.body = body;
    }

    @Override
    public final Object invoke(Object scope, Object flagsArg) {
        byte opcode = this.opcode;
        Unit unit = Unit.INSTANCE;
        ContentLambda body = this.body;
        ComposeContext composer = (ComposeContext) scope;
        Integer changed = (Integer) flagsArg;
        switch (opcode) {
            case 0: {
                // getClass makes a null flags argument fail before rendering, as in the other
                // helper branches.
                changed.getClass();
                TextHelper.renderContent(body, composer, ChangeFlags.update(439));
                return unit;
            }
            case 1: {
                changed.getClass();
                ImageHelper.renderContent(body, composer, ChangeFlags.update(49));
                return unit;
            }
            case 2: {
                int intValue = changed;
                // Low two bits equal to 2 make notSkipping false: changed 2 gives false and group
                // 0, while changed 3 gives true and group 1, and shouldExecute decides from both.
                boolean notSkipping = (intValue & 3) != 2;
                int group = intValue & 1;
                ComposeContextImpl impl = (ComposeContextImpl) composer;
                if (impl.shouldExecute(group, notSkipping)) {
                    Integer flags = 6;
                    body.invoke(ComposerConstants.scope, impl, flags);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                changed.getClass();
                LayoutHelper.renderContent(body, composer, ChangeFlags.update(7));
                return unit;
            }
            default: {
                changed.getClass();
                CommonUtils.renderContent(body, composer, ChangeFlags.update(7));
                return unit;
            }
        }
    }
}
