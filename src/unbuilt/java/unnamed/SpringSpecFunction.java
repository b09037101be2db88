/*
 * Stateless function object shared through INSTANCE that ignores both packed long inputs and
 * always returns a spring spec built from fixed arguments.
 */
package unnamed;

import java.util.Map;

public final class SpringSpecFunction extends LambdaBase implements SuspendFunction2 {
  public static final SpringSpecFunction INSTANCE = new SpringSpecFunction();

  public SpringSpecFunction() {
    super(2);
  }

  @Override
  public Object invoke(Object object, Object object2) {
    // Unwraps both Packed arguments to their long values before delegating.
    return invoke_TemP2vQ(((Packed) object).value, ((Packed) object2).value);
  }

  public final AnimationSpec invoke_TemP2vQ(long j, long j2) {
    Map map = IconWeightMap.weights;
    long j3 = 4294967297L;
    return Animations.spring$default(0.0f, 400.0f, new Packed(j3), 1);
  }
}
