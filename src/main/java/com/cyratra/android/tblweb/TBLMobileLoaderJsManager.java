package com.cyratra.android.tblweb;

import android.os.SystemClock;
import android.webkit.WebResourceResponse;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.protocols.http.HttpBytesFetcher;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * TBLMobileLoaderJsManager — cache + prefetch + safety net for the
 * `https://cdn.cyratra.com/libtrc/[partner]/mobile-loader.js` request.
 *
 * When the WebView requests a mobile-loader.js URL, [intercept] serves cached bytes if they
 * are still fresh against the TTL, otherwise it waits (up to a short timeout) for an in-flight
 * fetch or starts a new one. In every failure path it returns `null`, so the WebView fetches
 * the script natively.
 *
 * The TTL provider is called per request, so a changed TTL takes effect without recreating
 * the manager. A TTL of `0` or less disables the manager.
 *
 * All exceptions are logged and translate to "return null". Thread-safe.
 */
public final class TBLMobileLoaderJsManager {

    private static final String TAG = "TBLMobileLoaderJsManager";

    private static final String CDN_PREFIX = "https://cdn.cyratra.com/libtrc/";
    private static final String URL_SUFFIX = "/mobile-loader.js";
    private static final String MIME_TYPE = "application/javascript";
    private static final String CHARSET = "UTF-8";

    private static final int HTTP_CONNECT_TIMEOUT_MS = 5_000;
    private static final int HTTP_READ_TIMEOUT_MS = 5_000;

    // Max time intercept() will block waiting for an in-flight prefetch to finish.
    private static final long FETCH_WAIT_TIMEOUT_MS = 1_500L;

    public static final Companion Companion = new Companion();

    // Default TTL: 24 hours, in minutes.
    static final long DEFAULT_TTL_MINUTES;

    private final TBLMobileLoaderJsFetcher fetcher;
    private final ExecutorService executor;
    private final Function0 ttlMsProvider;

    /**
     * In-flight or completed fetch Futures keyed by loader URL, so each partner's script is
     * cached separately. Concurrent so the lock-free fast-path read sees the latest write.
     */
    private final ConcurrentHashMap<String, Future<CachedBytes>> fetchFutures = new ConcurrentHashMap<>();

    /**
     * @param configManager used to resolve the `mlJsCacheTtlMinutes` config key at runtime.
     *                      Setting it to `0` disables the manager.
     */
    public TBLMobileLoaderJsManager(TBLConfigManager configManager) {
        // The TTL is read from the mlJsCacheTtlMinutes config on every call, so a config change
        // applies without rebuilding the manager. The single-thread executor runs fetches one at a
        // time in submission order.
        this(
            new DefaultFetcher(Companion),
            Executors.newSingleThreadExecutor(),
            new ConfigTtlProvider(configManager)
        );
    }

    /**
     * Fixed 24-hour TTL. Fetches go through Companion.defaultFetch.
     */
    public TBLMobileLoaderJsManager() {
        this(
            new DefaultFetcher(Companion),
            Executors.newSingleThreadExecutor(),
            DefaultTtlProvider.INSTANCE
        );
    }

    public TBLMobileLoaderJsManager(TBLMobileLoaderJsFetcher fetcher) {
        this(
            fetcher,
            Executors.newSingleThreadExecutor(),
            DefaultTtlProvider.INSTANCE
        );
    }

    public TBLMobileLoaderJsManager(TBLMobileLoaderJsFetcher fetcher,
                                    ExecutorService executor) {
        this(
            fetcher,
            executor,
            DefaultTtlProvider.INSTANCE
        );
    }

    public TBLMobileLoaderJsManager(TBLMobileLoaderJsFetcher fetcher,
                                    ExecutorService executor,
                                    Function0 ttlMsProvider) {
        this.fetcher = fetcher;
        this.executor = executor;
        this.ttlMsProvider = ttlMsProvider;
    }

    private static byte[] defaultFetch(String url) {
        return Companion.defaultFetch(url);
    }

    public static boolean isMobileLoaderJsCdnUrl(String url) {
        return Companion.isMobileLoaderJsCdnUrl(url);
    }

    /**
     * Intercept a WebView resource-load URL. Returns a [WebResourceResponse] built from the
     * cached bytes for mobile-loader.js URLs, or `null` to let WebView fetch natively.
     *
     * TTL is re-read from [#ttlMsProvider] per call. A TTL of `0` (or negative) disables
     * the manager: it returns `null` for every URL, and native WebView fetch is used.
     *
     * @param url URL passed by WebView's `shouldInterceptRequest` callbacks. Non-matching
     *            URLs are passed through without delay.
     * @return a [WebResourceResponse] with the cached bytes, or `null`.
     */
    public WebResourceResponse intercept(String url) {
        if (url == null || !Companion.isMobileLoaderJsCdnUrl(url)) {
            return null;
        }

        // Checked before any fetch is submitted, so a disabled manager never starts network work.
        if (((Number) ttlMsProvider.invoke()).longValue() <= 0L) {
            TBLLogger.d(TAG, "manager disabled (ttl<=0), letting WebView fetch natively url=" + url);
            return null;
        }

        Future<CachedBytes> future = getOrSubmitFetch(url);
        // Sampled before get() and used only to pick the log line. A future that finishes during
        // the wait is logged as in-flight.
        boolean cacheHitFastPath = future.isDone();

        try {
            // The wait is 1.5 s but the HTTP fetch may take up to 5 s to connect plus 5 s to read.
            // On timeout the fetch keeps running, and its result is cached for later calls.
            CachedBytes cached = future.get(FETCH_WAIT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (cached == null) {
                TBLLogger.d(TAG, "manager miss (fetch failed) url=" + url);
                return null;
            }
            if (cacheHitFastPath) {
                TBLLogger.d(TAG, "served from manager url=" + url + " bytes=" + cached.getBytes().length);
            } else {
                TBLLogger.d(TAG, "served from in-flight fetch url=" + url + " bytes=" + cached.getBytes().length);
            }
            return new WebResourceResponse(
                MIME_TYPE,
                CHARSET,
                new ByteArrayInputStream(cached.getBytes())
            );
        } catch (java.util.concurrent.TimeoutException e) {
            TBLLogger.e(TAG, "manager miss (timeout) url=" + url);
            return null;
        } catch (java.util.concurrent.ExecutionException e) {
            // Log but don't re-throw — the safety net must never crash the host app.
            Throwable cause = e.getCause();
            String causeName = cause != null ? cause.getClass().getSimpleName() : null;
            TBLLogger.e(TAG, "manager miss (unexpected exception) url=" + url + " cause=" + causeName);
            return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get() cleared, so code further up the WebView
            // thread still sees it.
            Thread.currentThread().interrupt();
            TBLLogger.e(TAG, "manager miss (interrupted) url=" + url);
            return null;
        }
    }

    private Future<CachedBytes> enqueueFetch(String url) {
        TBLLogger.d(TAG, "prefetch start url=" + url);
        Future<CachedBytes> submitted = executor.submit(
            new LambdaTask(this, url));
        return submitted;
    }

    private static CachedBytes fetchAndCache(TBLMobileLoaderJsManager tblMobileLoaderJsManager, String url) {
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the timing or the TTL.
        long startMs = SystemClock.elapsedRealtime();
        byte[] bytes = tblMobileLoaderJsManager.fetcher.fetch(url);
        long elapsedMs = SystemClock.elapsedRealtime() - startMs;
        if (bytes != null) {
            TBLLogger.d(TAG, "prefetch done url=" + url + " bytes=" + bytes.length + " ms=" + elapsedMs);
            // The timestamp is taken after the download, so the TTL counts from completion. A 4 s
            // fetch with a 24 h TTL stays fresh for 24 h after it finishes.
            return new CachedBytes(bytes, SystemClock.elapsedRealtime());
        }
        TBLLogger.d(TAG, "prefetch failed url=" + url + " ms=" + elapsedMs);
        // A null result is a failed fetch. isExpired treats it as expired, so the next intercept
        // retries.
        return null;
    }

    /**
     * Return the current future for [url] if it is valid, or submit a new fetch and return
     * the new future. Synchronized on this manager so concurrent callers coalesce to a
     * single in-flight request.
     *
     * A fetch is considered valid if it is still in-flight OR it has completed successfully
     * within [#ttlMsProvider]. A completed fetch that failed is treated as expired so it is
     * retried on the next intercept.
     */
    private Future<CachedBytes> getOrSubmitFetch(String url) {
        // Lock-free read for the common fresh-cache case. It is correct only because fetchFutures
        // is a concurrent map.
        Future<CachedBytes> existing = fetchFutures.get(url);
        if (existing != null && !isExpired(existing)) {
            return existing;
        }

        synchronized (this) {
            // Re-read under the lock because another thread may have submitted a fetch between the
            // unlocked check and entering the block. Without this, concurrent callers would start
            // duplicate fetches.
            Future<CachedBytes> afterLock = fetchFutures.get(url);
            if (afterLock != null && !isExpired(afterLock)) {
                return afterLock;
            }
            // Non-null here means the previous future expired or failed; null means this is the
            // first fetch.
            if (afterLock != null) {
                TBLLogger.d(TAG, "manager refresh (TTL expired or failed) url=" + url);
            }
            Future<CachedBytes> fetchFuture = enqueueFetch(url);
            fetchFutures.put(url, fetchFuture);
            return fetchFuture;
        }
    }

    /**
     * Returns true when [future] should no longer be served as a cache hit. That happens
     * when it has completed and either:
     *  - its `get()` returned null (fetch failed), OR
     *  - its completion timestamp is older than [#ttlMsProvider].
     *
     * In-flight futures are never expired; the caller should reuse them.
     */
    private boolean isExpired(Future<CachedBytes> future) {
        // Guarantees the get() below never blocks, because it runs only on a completed future.
        if (!future.isDone()) {
            return false;
        }
        try {
            CachedBytes cached = future.get();
            if (cached == null) {
                return true;
            }
            long ageMs = SystemClock.elapsedRealtime() - cached.getCompletedAtMs();
            // The TTL is re-read here as well. With a TTL of 0, any completed result counts as
            // expired.
            return ageMs >= ((Number) ttlMsProvider.invoke()).longValue();
        } catch (Exception e) {
            // Any failure reading the result is treated as expired so we re-try later.
            TBLLogger.e(TAG, "isExpired check threw (treating as expired) cause="
                + e.getClass().getSimpleName() + " message=" + e.getMessage());
            // ExecutionException from a throwing fetcher and cancellation both end up here, so
            // those futures are replaced on the next call.
            return true;
        }
    }

    /**
     * Runs fetchAndCache on the executor thread. The manager is passed explicitly because the
     * method is static.
     */
    private static final class LambdaTask implements Callable<CachedBytes> {
        private final TBLMobileLoaderJsManager tblMobileLoaderJsManager;
        private final String url;

        LambdaTask(TBLMobileLoaderJsManager tblMobileLoaderJsManager, String url) {
            this.tblMobileLoaderJsManager = tblMobileLoaderJsManager;
            this.url = url;
        }

        @Override
        public final CachedBytes call() {
            return fetchAndCache(tblMobileLoaderJsManager, url);
        }
    }

    private static final class DefaultFetcher implements TBLMobileLoaderJsFetcher, FunctionAdapter {
        final TBLMobileLoaderJsManager.Companion companion;

        public DefaultFetcher(TBLMobileLoaderJsManager.Companion companion) {
            this.companion = companion;
        }

        @Override
        public final boolean equals(Object other) {
            // equals and hashCode both go through getFunctionDelegate, so they stay consistent. Two
            // instances wrapping the same Companion's defaultFetch compare equal.
            return other instanceof TBLMobileLoaderJsFetcher
                    && (other instanceof FunctionAdapter)
                    && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }

        @Override
        public final byte[] fetch(String url) {
            // Same path as the static defaultFetch: HttpBytesFetcher with 5 s connect and read
            // timeouts.
            return companion.defaultFetch(url);
        }

        @Override
        public final Function getFunctionDelegate() {
            return new FunctionReferenceImpl(1, companion, TBLMobileLoaderJsManager.Companion.class, "defaultFetch", "defaultFetch(Ljava/lang/String;)[B", 0);
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    private static final class DefaultTtlProvider extends Lambda implements Function0 {
        public static final DefaultTtlProvider INSTANCE = new DefaultTtlProvider();

        public DefaultTtlProvider() {
            super(0);
        }

        @Override
        public final Long invoke() {
            // 1,440 minutes × 60,000 = 86,400,000 ms. This is always positive, so this provider never
            // disables the manager.
            return TimeUnit.MINUTES.toMillis(TBLMobileLoaderJsManager.DEFAULT_TTL_MINUTES);
        }
    }

    private static final class ConfigTtlProvider extends Lambda implements Function0 {
        final TBLConfigManager configManager;

        public ConfigTtlProvider(TBLConfigManager configManager) {
            super(0);
            this.configManager = configManager;
        }

        @Override
        public final Long invoke() {
            // DEFAULT_TTL_MINUTES is passed as the default value. The config value is in minutes, so
            // 30 becomes 1,800,000 ms, and 0 or less disables the manager.
            long ttlMinutes = configManager.getConfigValue("mlJsCacheTtlMinutes", TBLMobileLoaderJsManager.DEFAULT_TTL_MINUTES);
            return TimeUnit.MINUTES.toMillis(ttlMinutes);
        }
    }

    /**
     * A successful fetch outcome — the downloaded bytes plus the elapsed-realtime timestamp at
     * which the fetch completed, used for TTL checks. Failures are represented by the futures'
     * return value being `null`, not by a sentinel object of this type.
     */
    public static final class CachedBytes {
        private final byte[] bytes;
        private final long completedAtMs;

        public CachedBytes(byte[] bytes, long completedAtMs) {
            this.bytes = bytes;
            this.completedAtMs = completedAtMs;
        }

        public final byte[] getBytes() {
            return bytes;
        }

        public final long getCompletedAtMs() {
            return completedAtMs;
        }
    }

    /**
     * URL matching and the default fetch implementation.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns `true` when [url] starts with the Taboola `libtrc` CDN prefix and ends with
         * `/mobile-loader.js`.
         */
        public final boolean isMobileLoaderJsCdnUrl(String url) {
            // Case-sensitive on both ends. A URL with a query string or fragment after
            // mobile-loader.js does not match and passes through untouched.
            return url != null
                && StringsKt.startsWith(url, CDN_PREFIX, false)
                && StringsKt.endsWith(url, URL_SUFFIX, false);
        }

        /**
         * Fetches the bytes at [url] through [HttpBytesFetcher] with the connect and read
         * timeouts above.
         */
        final byte[] defaultFetch(String url) {
            return HttpBytesFetcher.fetchBytes(url, HTTP_CONNECT_TIMEOUT_MS, HTTP_READ_TIMEOUT_MS);
        }
    }

    static {
        // 24 hours converted to minutes gives 1,440.
        DEFAULT_TTL_MINUTES = TimeUnit.HOURS.toMinutes(24);
    }
}
