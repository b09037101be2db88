/*
 * ContextHelper subclass whose getName reports a fixed performance-monitoring trace sampling name.
 */
package unnamed;

public final class TraceSamplingRate extends ContextHelper {
				public static TraceSamplingRate instance;

				@Override
				public final String getName() {
								return "com.google.firebase.perf.TraceSamplingRate";
				}
}
