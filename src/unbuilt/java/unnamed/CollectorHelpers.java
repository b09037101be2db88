/*
 * Holds three ready-made Collectors and a factory for keyed ones. Each is built with Collector.of
 * from supplier, accumulator, combiner and finisher lambda classes, and a byte argument selects
 * each lambda's behavior.
 */
package unnamed;

import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.stream.Collector;

public abstract class CollectorHelpers {
   public static final Collector firstCollector = Collector.of(new SupplierLambda((byte)10), new AccumulatorLambda((byte)3), new CombinerLambda((byte)10), new FunctionLambda((byte)15));
   public static final Collector secondCollector = Collector.of(new SupplierLambda((byte)1), new AccumulatorLambda((byte)0), new CombinerLambda((byte)0), new FunctionLambda((byte)2));
   public static final Collector thirdCollector = Collector.of(new SupplierLambda((byte)2), new AccumulatorLambda((byte)1), new CombinerLambda((byte)9), new FunctionLambda((byte)14));

   /**
    * A null key or value function is rejected with NullPointerException up front; both functions
    * are then captured by the accumulator.
    */
   public static Collector collectingWith(Function keyFunction, ToIntFunction valueFunction) {
      keyFunction.getClass();
      valueFunction.getClass();
      return Collector.of(new SupplierLambda((byte)4), new KeyedAccumulatorLambda(keyFunction, valueFunction, (byte)6), new CombinerLambda((byte)1), new FunctionLambda((byte)4));
   }
}
