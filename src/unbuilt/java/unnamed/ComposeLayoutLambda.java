/*
 * Function that builds an animated content transform. The entering content fades in and scales in
 * together over 220-millisecond tweens, and the leaving content fades out over a 90-millisecond
 * tween.
 */
package unnamed;

public final class ComposeLayoutLambda extends LambdaBase implements Function1 {
    public static final ComposeLayoutLambda INSTANCE = new ComposeLayoutLambda();

    public ComposeLayoutLambda() { super(1); }

    @Override
    public Object invoke(final Object o) {
        return invoke((Transformer) o);
    }

    public final ContentTransformSpec invoke(final Transformer transformer) {
        // The enter side is fadeIn plus scaleIn, both on tween(220, 4); the exit side is fadeOut
        // on tween(90, 6); togetherWith pairs the two.
        return ScriptBuilder.togetherWith(EnterExitTransitions.fadeIn(AnimationSpecs.tween(220, 4, null), 2).plus(EnterExitTransitions.scaleIn(AnimationSpecs.tween(220, 4, null))), EnterExitTransitions.fadeOut(AnimationSpecs.tween(90, 6, null), 2));
    }
}
