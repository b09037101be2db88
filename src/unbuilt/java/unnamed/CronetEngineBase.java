/*
 * Cronet engine base class in which subclasses build the actual request through createRequest,
 * which takes the full set of request settings. newUrlRequestBuilder_2 returns an
 * EngineUrlRequestBuilder that holds the URL, callback, executor and this engine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class CronetEngineBase extends ExperimentalCronetEngine {
    /**
     * Concrete engines must implement this one method, which takes every request setting at once,
     * including upload data provider and upload executor.
     */
    public abstract ExperimentalUrlRequest createRequest(String url, UrlRequest.Callback callback, Executor executor, int firstInt, ArrayList firstList, boolean firstBoolean, boolean secondBoolean, boolean thirdBoolean, int secondInt, boolean fourthBoolean, int thirdInt, RequestFinishedInfo.Listener listener, long longValue, String secondString, ArrayList secondList, UploadDataProvider uploadDataProvider, Executor uploadExecutor);

    @Override
    public final ExperimentalUrlRequest.Builder newUrlRequestBuilder_2(String url, UrlRequest.Callback callback, Executor executor) {
        // Passes this engine into the builder, so the builder stays tied to the engine that
        // created it.
        return new EngineUrlRequestBuilder(url, callback, executor, this);
    }
}
