/*
 * Packs up to three arguments and a byte tag into one Runnable, so that many unrelated deferred
 * actions can share a single class. run() switches on the tag, casts the three slots to the types
 * that branch expects, and performs the action. Tags 0 to 27 each have their own branch, and any
 * other value falls through to the default branch. If a tag and its slot types don't match, the
 * cast fails with ClassCastException at run time. processEnqueue serves tag 23 and posts a tag 12
 * instance as its completion listener, so those two branches share the scheduler's lock, its
 * workerWrappers map and its workRuns map.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;
import androidx.work.impl.WorkDatabase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.perf.session.SessionManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.diag.gueh.impl.TBLBaseGuehImpl;
import com.tiktok.appevents.TTAppEventLogger;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). It is set once in the constructor, and it decides how first,
     * second and third are cast.
     */
    public final byte kind;
    /**
     * The three payload slots have no fixed type. Each branch of run() casts them to its own
     * types, and some branches leave a slot unused or null.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Starts a worker for the enqueued request unless this is a duplicate, a stale generation or
     * an unknown id. In each of those three cases it either adds the request to the existing run
     * or calls runOnExecuted and stops. The spec is loaded before the lock is taken, and the state
     * checks and map updates then happen under one hold of workScheduler.lock.
     */
    private final void processEnqueue() {
        EnqueueRequest enqueueRequest = (EnqueueRequest) this.first;
        WorkRequestWrapper workRequestWrapper = (WorkRequestWrapper) this.second;
        WorkScheduler workScheduler = (WorkScheduler) enqueueRequest.scheduler;
        // getClass() is called only to throw NullPointerException early if the scheduler is null.
        // The same idiom appears in several branches below.
        workScheduler.getClass();
        WorkSpecId workSpecId = workRequestWrapper.id;
        String workSpecIdValue = workSpecId.id;
        ArrayList arrayList = new ArrayList();
        TransactionalDatabase database = workScheduler.database;
        // The same arrayList is given to the query here and later to WorkerWrapperBuilder, so
        // whatever the query puts into it reaches the new worker.
        WorkDatabaseQuery workDatabaseQuery = new WorkDatabaseQuery(workScheduler, arrayList, workSpecIdValue, (byte) 1);
        WorkSpec workSpec = (WorkSpec) database.runInTransaction(new CallableBlock(workDatabaseQuery, (byte) 3));
        // An unknown id is not an error. It is logged, and runOnExecuted still runs so that
        // listeners hear about the id.
        if (workSpec == null) {
            WorkLogger.get().warning(WorkScheduler.TAG, "Didn't find WorkSpec for id " + workSpecId);
            workScheduler.runOnExecuted(workSpecId);
            return;
        }
        synchronized (workScheduler.lock) {
            boolean containsKey = false;
            // This inner block re-enters the monitor already held by the outer block. Java
            // monitors are reentrant, so it cannot deadlock.
            synchronized (workScheduler.lock) {
                if (workScheduler.getWorkerWrapper(workSpecIdValue) != null) {
                    containsKey = true;
                }
            }
            if (containsKey) {
                Set set = (Set) workScheduler.workRuns.get(workSpecIdValue);
                // The first request in the set stands for the running generation, so this relies
                // on the set being non-empty. Entries created below always start with one request.
                // For example, if generation 2 is running, a second generation 2 request joins the
                // set, while a generation 3 request goes to runOnExecuted.
                if (((WorkRequestWrapper) set.iterator().next()).id.generation == workSpecId.generation) {
                    set.add(workRequestWrapper);
                    WorkLogger.get().debug(WorkScheduler.TAG, "Work " + workSpecId + " is already enqueued for processing");
                } else {
                    workScheduler.runOnExecuted(workSpecId);
                }
                return;
            }
            // If nothing is running but the stored spec has moved to another generation, this
            // request is stale and is not started.
            if (workSpec.generation != workSpecId.generation) {
                workScheduler.runOnExecuted(workSpecId);
                return;
            }
            WorkerWrapperBuilder workerWrapperBuilder = new WorkerWrapperBuilder(workScheduler.appContext, workScheduler.configuration, workScheduler.taskExecutor, workScheduler, workScheduler.database, workSpec, arrayList);
            WorkerWrapper workerWrapper = new WorkerWrapper(workerWrapperBuilder);
            TaskDispatcher dispatcher = workerWrapper.workTaskExecutor.dispatcher;
            JobHandle job = JobFactory.newJob();
            dispatcher.getClass();
            SafeFuture future = FutureLauncher.launch(ContextCombiner.plus(job, dispatcher), new WorkerLaunchTask(workerWrapper, null));
            // The listener is a tag 12 TaskRunnable run on the main-thread executor. Because it
            // takes workScheduler.lock, it cannot look at workerWrappers until this block has
            // released the lock, which happens after the puts below.
            TaskRunnable onExecuted = new TaskRunnable(workScheduler, future, workerWrapper, (byte) 12);
            ExecutorWrapper executorWrapper = workScheduler.taskExecutor.mainThreadExecutor;
            future.delegate.addListener(onExecuted, executorWrapper);
            // Registers the wrapper and a new one-element request set under the same id. Later
            // requests for this id then take the containsKey path above.
            workScheduler.workerWrappers.put(workSpecIdValue, workerWrapper);
            HashSet hashSet = new HashSet();
            hashSet.add(workRequestWrapper);
            workScheduler.workRuns.put(workSpecIdValue, hashSet);
        }
        // Logged after the lock is released, so logging doesn't extend the time the lock is held.
        WorkLogger.get().debug(WorkScheduler.TAG, WorkScheduler.class.getSimpleName() + ": processing " + workSpecId);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActionModeHost actionModeHost = (ActionModeHost) this.first;
                TextActionCallback textActionCallback = (TextActionCallback) this.second;
                ActionModeSession actionModeSession = (ActionModeSession) this.third;
                // If no action mode starts, the session is closed rather than left open.
                if ((actionModeHost.actionMode = actionModeHost.view.startActionMode(new ActionModeCallbackAdapter(textActionCallback), ActionMode.TYPE_FLOATING)) == null) {
                    actionModeSession.close();
                }
                return;
            }
            case 1: {
                // Reads the id list in a blocking database call and cancels each id in turn. An
                // empty list cancels nothing.
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String str = (String) this.second;
                WorkCancelTarget cancelTarget = (WorkCancelTarget) this.third;
                WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                workSpecDao.getClass();
                str.getClass();
                for (String id : (List<String>) RoomDbUtil.performBlocking(workSpecDao.database, true, false, new QueryBlock(str, (byte) 25))) {
                    WorkCanceller.cancel(cancelTarget, id);
                }
                return;
            }
            case 2: {
                PersonalizationListener personalizationListener = (PersonalizationListener) this.first;
                String key = (String) this.second;
                ConfigContainer configContainer = (ConfigContainer) this.third;
                PersonalizationState personalizationState = personalizationListener.state;
                // With no connector available, the whole branch does nothing. An empty metadata or
                // config object, a missing entry for the key or an empty choiceId also ends it
                // early without logging.
                AnalyticsConnector connector = (AnalyticsConnector) ((LazyProvider) personalizationState.analyticsConnector).get();
                if (connector != null) {
                    JSONObject personalizationMetadata = configContainer.personalizationMetadata;
                    if (personalizationMetadata.length() < 1) {
                        return;
                    }
                    JSONObject configs = configContainer.configs;
                    if (configs.length() < 1) {
                        return;
                    }
                    JSONObject optJSONObject = personalizationMetadata.optJSONObject(key);
                    if (optJSONObject != null) {
                        String choiceId = optJSONObject.optString("choiceId");
                        if (choiceId.isEmpty()) {
                            return;
                        }
                        Map loggedChoiceIds = (Map) personalizationState.loggedChoiceIds;
                        // The check and the put happen under one lock on the map, so concurrent
                        // runs log a given choice only once. For example, if "c1" is already
                        // recorded for a key, a repeat of "c1" returns here, while "c2" replaces
                        // it and is logged.
                        synchronized (loggedChoiceIds) {
                            if (choiceId.equals(((Map) personalizationState.loggedChoiceIds).get(key))) {
                                return;
                            }
                            ((Map) personalizationState.loggedChoiceIds).put(key, choiceId);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("arm_key", key);
                        bundle.putString("arm_value", configs.optString(key));
                        bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                        // If the metadata has no armIndex, -1 is stored.
                        bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                        bundle.putString("group", optJSONObject.optString("group"));
                        AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
                        // Two events are sent, in this order: the assignment details, then a
                        // separate event that carries only the choiceId.
                        connectorImpl.logEvent("fp", "personalization_assignment", bundle);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("_fpid", choiceId);
                        connectorImpl.logEvent("fp", "_fpc", bundle2);
                    }
                }
                return;
            }
            case 3: {
                CrashReporter crashReporter = (CrashReporter) this.first;
                String key = (String) this.second;
                String value = (String) this.third;
                CrashController crashController = crashReporter.controller;
                crashController.getClass();
                try {
                    ((KeyValueStore) crashController.metadata.customKeys).setKey(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    Context context = crashController.context;
                    if (context != null) {
                        // Debuggable builds rethrow the bad key, while other builds, or a null
                        // context, only log it.
                        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            throw e;
                        }
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                    return;
                }
            }
            case 4: {
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                androidx.fragment.app.c animationInfo = (androidx.fragment.app.c) this.third;
                viewGroup.getClass();
                viewGroup.endViewTransition(view);
                animationInfo.c.a.c(animationInfo);
                return;
            }
            case 5: {
                androidx.fragment.app.e0 firstOperation = (androidx.fragment.app.e0) this.first;
                androidx.fragment.app.e0 secondOperation = (androidx.fragment.app.e0) this.second;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.third;
                androidx.fragment.app.Fragment firstFragment = firstOperation.c;
                androidx.fragment.app.Fragment secondFragment = secondOperation.c;
                boolean o = transitionInfo.o;
                TransitionImpl transitionImpl = TransitionSupport.impl;
                if (o) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 6: {
                FontConfigLoader fontConfigLoader = (FontConfigLoader) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A missing provider is thrown as a RuntimeException and caught by this same
                    // try. A missing provider and any failure during setup or load therefore all
                    // end in onFailed.
                    FontRequestConfig config = FontProviderHelper.findProvider(fontConfigLoader.context);
                    if (config != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                        synchronized (metadataLoader.lock) {
                            // The executor is set under the loader's lock before load() starts, so
                            // the load that follows uses this pool.
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        config.metadataLoader.load(new LoaderCallback(loadCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    loadCallback.onFailed(th);
                    // On failure the pool is shut down after the callback has been told. On
                    // success the pool stays running and is handed to the callback wrapper.
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 7: {
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                CompletionSource completionSource = (CompletionSource) this.third;
                try {
                    // The finally block sets the result even if the call throws, so anything
                    // waiting on completionSource is released. The exception still propagates.
                    firebaseMessagingService.b(intent);
                } finally {
                    completionSource.setResult(null);
                }
                return;
            }
            case 8: {
                ArticleJsBridge articleJsBridge = (ArticleJsBridge) this.first;
                String str5 = (String) this.second;
                String str6 = (String) this.third;
                JsMessageHandler messageHandler = articleJsBridge.messageHandler;
                // With no handler set, the message is dropped.
                if (messageHandler != null) {
                    messageHandler.invoke(str5, str6);
                }
                return;
            }
            case 9: {
                UploadDataSinkBase uploadDataSinkBase = (UploadDataSinkBase) this.first;
                String str7 = (String) this.second;
                UploadCallbackTask uploadCallbackTask = (UploadCallbackTask) this.third;
                // The trace section is ended on both the normal path and the throwing path.
                TraceUtil.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + str7 + " running callback");
                try {
                    JavaUrlRequest request = ((JavaUploadSink) uploadDataSinkBase).request;
                    try {
                        // A throw from the upload callback is turned into a failure of the request
                        // and is not rethrown. Only throws from outside this inner try reach the
                        // outer catch.
                        uploadCallbackTask.run();
                    } catch (Throwable th2) {
                        request.failWithException(new CallbackExceptionImpl("Exception received from UploadDataProvider", th2));
                    }
                } catch (Throwable th) {
                    // If ending the section also throws, that error is attached as suppressed, so
                    // the original exception is the one rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            }
            case 10: {
                JavaUrlRequest request2 = (JavaUrlRequest) this.first;
                String location = (String) this.second;
                RedirectResponse redirectResponse = (RedirectResponse) this.third;
                // The location is resolved against the current URL, so relative redirects work.
                // For example, path /a/b with location c gives /a/c, and an absolute location
                // replaces the URL entirely.
                String uri = URI.create(request2.currentUrl).resolve(location).toString();
                request2.pendingRedirectUrl = uri;
                request2.urlChain.add(uri);
                // The pending URL and the chain entry are recorded before the state transition
                // that schedules the redirect task, so that task can read them.
                request2.transitionStates(2, 3, new RedirectTask(request2, redirectResponse, (byte) 24));
                return;
            }
            case 11: {
                RequestCallbackInvoker callbackInvoker = (RequestCallbackInvoker) this.first;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo) this.second;
                CronetException cronetException = (CronetException) this.third;
                JavaUrlRequest request3 = callbackInvoker.request;
                try {
                    // An exception from the user callback is reported but not rethrown, so the two
                    // cleanup steps below still run.
                    callbackInvoker.callback.onFailed(request3, urlResponseInfo, cronetException);
                } catch (Exception e2) {
                    request3.onCallbackException("onFailed", e2);
                }
                // After onFailed, metrics reporting is scheduled and the engine's count of active
                // requests is decremented, once per run.
                callbackInvoker.request.executeSafely("maybeReportMetrics", new MetricsReportTask(callbackInvoker, (byte) 18));
                request3.engine.activeRequestCount.decrementAndGet();
                return;
            }
            case 12: {
                WorkScheduler scheduler = (WorkScheduler) this.first;
                SafeFuture future = (SafeFuture) this.second;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.third;
                scheduler.getClass();
                boolean reschedule = true;
                try {
                    reschedule = (Boolean) future.delegate.get();
                } catch (InterruptedException | ExecutionException e) {
                    // reschedule stays true when the result cannot be read
                }
                WorkSpecId workSpecId;
                ArrayList listeners;
                synchronized (scheduler.lock) {
                    workSpecId = WorkSpecs.generationalId(workerWrapper.workSpec);
                    String workSpecIdValue = workSpecId.id;
                    // The wrapper is removed only if it is still the one registered for this id.
                    // This keeps a late completion from removing a newer wrapper that was
                    // registered after it.
                    if (scheduler.getWorkerWrapper(workSpecIdValue) == workerWrapper) {
                        scheduler.removeWorkerWrapper(workSpecIdValue);
                    }
                    WorkLogger.get().debug(WorkScheduler.TAG, WorkScheduler.class.getSimpleName() + " " + workSpecIdValue + " executed; reschedule = " + reschedule);
                    // The listeners are copied under the lock and notified after it is released.
                    // Iteration then can't see concurrent changes, and onExecuted runs without the
                    // lock held.
                    listeners = new ArrayList(scheduler.listeners);
                }
                for (Object listener : listeners) {
                    ((ExecutionListener) listener).onExecuted(workSpecId, reschedule);
                }
                return;
            }
            // Cases 13 to 17 only cast the three slots and pass them, in order, to a static
            // method.
            case 13:
                SessionManager.b((SessionManager) this.first, (Context) this.second, (SessionUpdate) this.third);
                return;
            case 14:
                TBLAdvertisingIdInfo.c((TBLAdvertisingIdInfo) this.first, (Context) this.second,
                        (TBLAdvertisingIdInfo.AdvertisingIdCallback) this.third);
                return;
            case 15:
                TBLBaseGuehImpl.a((TBLBaseGuehImpl) this.first, (Thread) this.second, (Throwable) this.third);
                return;
            case 16:
                TTAppEventLogger.f((String) this.first, (JSONObject) this.second, (JSONObject) this.third);
                return;
            case 17:
                SdkUtils.updateVisibleRect((TBLClassicUnit) this.first,
                        (Rect) this.second,
                        (FloatHolder) this.third);
                return;
            case 18: {
                EnvelopeSender sender = (EnvelopeSender) this.first;
                EnvelopePayload payload = (EnvelopePayload) this.second;
                SendCallback callback = (SendCallback) this.third;
                // Cases 18 to 20 build an envelope in the same way. Each sets exactly one field
                // from the second slot and sends the envelope with the callback from the third
                // slot. copyOnWrite() is always called before the builder's instance is changed.
                EnvelopeBuilder builder = Envelope.newBuilder();
                builder.copyOnWrite();
                ((Envelope) builder.instance).setPayload(payload);
                sender.send(builder, callback);
                return;
            }
            case 19: {
                EnvelopeSender sender2 = (EnvelopeSender) this.first;
                EnvelopeDetail detail = (EnvelopeDetail) this.second;
                SendCallback callback2 = (SendCallback) this.third;
                EnvelopeBuilder builder2 = Envelope.newBuilder();
                builder2.copyOnWrite();
                ((Envelope) builder2.instance).setDetail(detail);
                sender2.send(builder2, callback2);
                return;
            }
            case 20: {
                EnvelopeSender sender3 = (EnvelopeSender) this.first;
                EnvelopeRecord record = (EnvelopeRecord) this.second;
                SendCallback callback3 = (SendCallback) this.third;
                // Only this branch null-checks the sender before building.
                sender3.getClass();
                EnvelopeBuilder builder3 = Envelope.newBuilder();
                builder3.copyOnWrite();
                ((Envelope) builder3.instance).setRecord(record);
                sender3.send(builder3, callback3);
                return;
            }
            case 21: {
                WebViewStartUpConfig startUpConfig = (WebViewStartUpConfig) this.first;
                StartUpCallback startUpCallback = (StartUpCallback) this.second;
                Context context = (Context) this.third;
                Uri defaultUri = WebViewCompat.a;
                // The returned class loader is not used. The call loads the WebView provider
                // before any start-up path runs.
                WebView.getWebViewClassLoader();
                // Three tiers: synchronous start-up if supported, otherwise asynchronous start-up,
                // otherwise a manual fallback.
                if (WebkitFeatureFlag.STARTUP_FEATURE.isSupported()) {
                    WebViewGlue.ADAPTER.startUp(startUpConfig, startUpCallback);
                } else if (WebkitFeatureFlag.ASYNC_STARTUP_FEATURE.isSupported()) {
                    StartUpAdapter adapter = WebViewGlue.ADAPTER;
                    // A null callback fails here, before the asynchronous start-up is launched.
                    Objects.requireNonNull(startUpCallback);
                    adapter.startUpAsync(startUpConfig, new CallbackTask(startUpCallback, (byte) 28));
                } else {
                    // In the fallback, the UI-thread start-up work is done by reading the default
                    // user agent on the current thread. The callback is then posted to the main
                    // looper, so it always runs on the main thread.
                    if (startUpConfig.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(startUpCallback, (byte) 12));
                }
                return;
            }
            case 22: {
                WebViewStartUpConfig startUpConfig2 = (WebViewStartUpConfig) this.first;
                WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) this.second;
                Context context2 = (Context) this.third;
                Uri defaultUri2 = WebViewCompat.a;
                WebView.getWebViewClassLoader();
                // Same as case 21 without the synchronous tier: asynchronous start-up if
                // supported, otherwise the same fallback.
                if (WebkitFeatureFlag.ASYNC_STARTUP_FEATURE.isSupported()) {
                    WebViewGlue.ADAPTER.startUpAsync(startUpConfig2, new StartUpCallbackBridge(webViewStartUpCallback, (byte) 0));
                } else {
                    if (startUpConfig2.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(context2.getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(webViewStartUpCallback, (byte) 11));
                }
                return;
            }
            case 23:
                processEnqueue();
                return;
            case 24: {
                WorkerOutcome outcome = (WorkerOutcome) this.first;
                BooleanHolder booleanRef = (BooleanHolder) this.second;
                WorkerWrapper workerWrapper2 = (WorkerWrapper) this.third;
                boolean needsReschedule = false;
                // Maps the worker outcome to database state changes and writes whether the work
                // needs rescheduling into booleanRef. A finished, cancelled, stopped or
                // interrupted outcome each sets booleanRef. Any other outcome leaves it unchanged.
                if (outcome instanceof FinishedOutcome) {
                    WorkerResult result = ((FinishedOutcome) outcome).result;
                    WorkSpecDao workSpecDao = workerWrapper2.workSpecDao;
                    String workSpecId = workerWrapper2.workSpecId;
                    WorkState state = workSpecDao.getState(workSpecId);
                    WorkProgressDao workProgressDao = workerWrapper2.database.workProgressDao();
                    workProgressDao.getClass();
                    // The blocking write for this id runs before the state checks, whatever the
                    // state turns out to be.
                    RoomDbUtil.performBlocking(workProgressDao.database, false, true, new QueryBlock(workSpecId, (byte) 15));
                    // If the state is null, nothing changes and booleanRef is set to false. A
                    // state that is already finished and not RUNNING also leaves the flag false.
                    if (state != null) {
                        if (state == WorkState.RUNNING) {
                            WorkSpec workSpec = workerWrapper2.workSpec;
                            String workDescription = workerWrapper2.workDescription;
                            if (result instanceof SuccessResult) {
                                WorkLogger.get().info(WorkerWrapperTags.TAG, "Worker result SUCCESS for ".concat(workDescription));
                                // Periodic work is reset instead of being marked SUCCEEDED, so no
                                // output is stored and no dependents are unblocked.
                                if (workSpec.isPeriodic()) {
                                    workerWrapper2.resetPeriodic();
                                } else {
                                    workSpecDao.setState(WorkState.SUCCEEDED, workSpecId);
                                    OutputData outputData = ((SuccessResult) result).outputData;
                                    outputData.getClass();
                                    RoomDbUtil.performBlocking(workSpecDao.database, false, true, new OutputBlock(outputData, workSpecId, (byte) 8));
                                    // A single timestamp is taken before the loop, so every
                                    // dependent unblocked in this pass gets the same last-enqueue
                                    // time.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    DependencyDao dependencyDao = workerWrapper2.dependencyDao;
                                    for (String nextId : (List<String>) dependencyDao.getDependentWorkIds(workSpecId)) {
                                        // A dependent is enqueued only if it is BLOCKED and the
                                        // blocking query for its id returns true. Others are left
                                        // as they are.
                                        if (workSpecDao.getState(nextId) == WorkState.BLOCKED
                                                && (Boolean) RoomDbUtil.performBlocking(dependencyDao.database, true, false, new QueryBlock(nextId, (byte) 4))) {
                                            WorkLogger.get().info(WorkerWrapperTags.TAG, "Setting status to enqueued for ".concat(nextId));
                                            workSpecDao.setState(WorkState.ENQUEUED, nextId);
                                            workSpecDao.setLastEnqueueTime(currentTimeMillis, nextId);
                                            workerWrapper2.unblockedIds.add(nextId);
                                        }
                                    }
                                }
                            } else if (!(result instanceof RetryResult)) {
                                // Any result that is neither success nor retry is treated as
                                // failure. As with success, periodic work is reset instead of
                                // failed.
                                WorkLogger.get().info(WorkerWrapperTags.TAG, "Worker result FAILURE for ".concat(workDescription));
                                if (workSpec.isPeriodic()) {
                                    workerWrapper2.resetPeriodic();
                                } else {
                                    workerWrapper2.setFailed(result);
                                }
                            } else {
                                WorkLogger.get().info(WorkerWrapperTags.TAG, "Worker result RETRY for ".concat(workDescription));
                                // Retry is the only result from RUNNING that sets needsReschedule.
                                workerWrapper2.reschedule(-256);
                                needsReschedule = true;
                            }
                        } else if (!state.isFinished()) {
                            // A state that is neither RUNNING nor finished, such as ENQUEUED, is
                            // rescheduled and reported as needing rescheduling.
                            workerWrapper2.reschedule(-512);
                            needsReschedule = true;
                        }
                    }
                    booleanRef.element = needsReschedule;
                } else if (outcome instanceof CancelledOutcome) {
                    // A cancelled worker completes with a failure result and is never rescheduled.
                    workerWrapper2.completeWith(new FailureResult());
                    booleanRef.element = false;
                } else if (outcome instanceof StoppedOutcome) {
                    // The stop reason is passed through, and whatever tryInterrupt returns becomes
                    // the reschedule flag.
                    booleanRef.element = workerWrapper2.tryInterrupt(((StoppedOutcome) outcome).reason);
                } else {
                    if (!(outcome instanceof InterruptedOutcome)) {
                        // An outcome of an unknown type goes to noBranch, and the method returns
                        // without writing booleanRef.
                        WhenErrors.noBranch();
                        return;
                    }
                    if (((InterruptedOutcome) outcome).interrupted) {
                        needsReschedule = workerWrapper2.tryInterrupt(-256);
                    } else {
                        workerWrapper2.completeWith(new FailureResult());
                    }
                    booleanRef.element = needsReschedule;
                }
                CompletionSignal completion = workerWrapper2.completion;
                return;
            }
            // Builds a JavaScript call from a function name and a comma-joined argument list. For
            // example, "seekTo" with ["12", "true"] becomes javascript:seekTo(12,true). The
            // arguments are inserted as they are, so each must already be valid JavaScript.
            case 25:
                ((WebViewYouTubePlayer) this.first)
                        .loadUrl("javascript:" + (String) this.second + "(" + CollectionUtils.joinToString((ArrayList) this.third, ",", null, null, 0, null, 62)
                        + ")");
                return;
            case 26: {
                ObservableValue stateHolder = (ObservableValueImpl) this.first;
                ObservableValue bridgeHolder = (ObservableValueImpl) this.second;
                MuteListener muteListener = (MuteListener) this.third;
                // The query runs only when the player state is ready and a bridge exists.
                // Otherwise the branch does nothing.
                if (((PlayerState) stateHolder.getValue()).ready) {
                    PlayerBridge playerBridge = (PlayerBridge) bridgeHolder.getValue();
                    if (playerBridge != null) {
                        try {
                            MuteCallback muteCallback = new MuteCallback(muteListener);
                            Object[] args = new Object[1];
                            PlayerBridgeImpl bridgeImpl = (PlayerBridgeImpl) playerBridge;
                            CallbackRegistry registry = bridgeImpl.callbacks;
                            // The atomically incremented id stays unique across concurrent
                            // queries. It is both the key in the pending map and the only argument
                            // sent with the script call.
                            long callbackId = registry.nextId.incrementAndGet();
                            Long boxedId = callbackId;
                            // The callback is registered before the script call, so it is already
                            // in the map when the call is made.
                            registry.pending.put(boxedId, muteCallback);
                            WebViewYouTubePlayer player = bridgeImpl.player;
                            args[0] = callbackId;
                            bridgeImpl.invokeJs(player, "getMuteValue", args);
                        } catch (Throwable ignored) {
                            // failures while querying the mute state are ignored
                        }
                    }
                }
                return;
            }
            case 27: {
                ads_mobile_sdk.if3 gestureHandler = (ads_mobile_sdk.if3) this.first;
                ads_mobile_sdk.dt1 gestureReceiver = (ads_mobile_sdk.dt1) this.second;
                MotionEvent motionEvent = (MotionEvent) this.third;
                try {
                    gestureReceiver.a(motionEvent);
                } catch (ads_mobile_sdk.ly3 gestureException) {
                    ads_mobile_sdk.ts3 eventLogger = gestureHandler.d;
                    ads_mobile_sdk.lq0 eventId = ads_mobile_sdk.lq0.EVENT_ID_UNSPECIFIED;
                    // The exception is passed to the logger reached from the first slot. It is not
                    // rethrown.
                    eventLogger.a.a(15004, -1L, gestureException, null);
                } finally {
                    // The event is always recycled, whether or not the call threw, so neither the
                    // caller nor the receiver may use it after this task runs.
                    motionEvent.recycle();
                }
                return;
            }
            // Every kind outside 0 to 27 lands here.
            default: {
                ads_mobile_sdk.mf3 signalSource = (ads_mobile_sdk.mf3) this.first;
                HashMap hashMap = (HashMap) this.second;
                Context context = (Context) this.third;
                ads_mobile_sdk.hl3 collectors = signalSource.g;
                collectors.getClass();
                // Each collector writes into a fresh map, which is then merged into hashMap. A
                // collected key that already exists in hashMap overwrites the old value.
                HashMap signals = new HashMap<>();
                for (SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                    collector.collect(signals);
                }
                hashMap.putAll(signals);
                signalSource.a_4(hashMap);
                // These two entries are added after a_4 returns, so they are not in the map while
                // that call runs. They overwrite any existing "f" or "ctx" entries.
                hashMap.put("f", "q");
                hashMap.put("ctx", context);
                return;
            }
        }
    }
}
