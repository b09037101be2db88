/*
 * Lazily fetches a configuration value through the subclass's fetchValue and caches it for later
 * getValue calls, until clearCache resets it. Fetch failures other than cancellation are logged
 * along with the keys and answered with defaultValue.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;

public abstract class BaseRemoteConfig {
				/**
				 * Volatile so that the unlocked first read in getValue sees a value published
				 * inside the synchronized block.
				 */
				public volatile Object cachedValue;

				public volatile ConfigSerializer pendingFetch;

				public final ConfigSource configSource;

				public final String[] keys;

				public final Object lock;

				public BaseRemoteConfig(ConfigSource source, String... keys) {
								this.configSource = source;
								this.keys = keys;
								this.lock = new Object();
				}

				public abstract Object fetchValue();

				public final Object getValue() {
								Object prevCachedValue = this.cachedValue;
								if (prevCachedValue == null) {
												synchronized (this) {
																// Re-read under the lock, because another thread may
																// already have stored a value while this one waited.
																prevCachedValue = this.cachedValue;
																if (prevCachedValue == null) {
																				try {
																								prevCachedValue = fetchValue();
																								this.cachedValue = prevCachedValue;
																				} catch (Exception e) {
																								// Cancellation propagates unlogged. The fallback
																								// below is not cached, so the next call tries
																								// fetchValue again.
																								if (e instanceof CancellationException) {
																												throw e;
																								}
																								LogcatLogger.log(e, Log.ERROR, "BaseRemoteConfig", "Fetch error for keys: ".concat(ArrayJoiner.join(this.keys, 63, null)));
																								prevCachedValue = defaultValue();
																				}
																}
												}
												return prevCachedValue;
								} else {
												return prevCachedValue;
								}
				}

				public Object defaultValue() {
								return new ValueSnapshot(true, true, true, true);
				}

				public void clearCache() {
								synchronized (this) {
												this.cachedValue = null;
								}
				}
}
