/*
 * Three constants naming how a cache is consulted: normal use, skipped lookup, or ignored
 * expiration.
 */
package unnamed;

public enum CacheMode {
        USE_CACHE,


        SKIP_CACHE_LOOKUP,


        IGNORE_CACHE_EXPIRATION}
