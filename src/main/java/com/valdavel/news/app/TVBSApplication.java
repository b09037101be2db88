/*
 * Sets up process-wide analytics, ads, push and SDK state when the app starts, and gives the rest
 * of the app entry points for sending events to Firebase and Google Analytics. onCreate runs the
 * setup in a fixed order: performance trace, singleton reference, dependency injection, the
 * settings store, device details for the check log, GA trackers, push token registration,
 * androidx.startup initializers, the app-open ad manager, Firebase Analytics and finally
 * mParticle. The tracking methods depend on that setup, since they use the trackers and the
 * FirebaseAnalytics object it stores in static fields. Of the activity lifecycle callbacks, only
 * the creation callback does work, starting comScore once.
 */
package com.valdavel.news.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;
import androidx.startup.AppInitializer;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.valdavel.news.R;
import com.valdavel.news.app.di.AppModules;
import com.valdavel.news.app.startup.CognitoInitializer;
import com.valdavel.news.app.startup.InsiderInitializer;
import com.valdavel.news.app.startup.SdkInitializer;
import com.valdavel.news.app.startup.TaboolaInitializer;
import com.valdavel.news.core.utilities.util.AppOpenManager;
import com.valdavel.news.gcm.TokenRegistrar;
import com.valdavel.news.manager.PushRegistrar;
import com.valdavel.news.model.CheckLog;

import config.AppSettings;
import data.SettingsStore;
import data.StateHolder;
import util.AppVersionReader;
import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TVBSApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "TVBSApplication";
    /**
     * Holds the application weakly and is assigned in onCreate, so calling getInstance before
     * onCreate throws a NullPointerException because the reference itself is still null.
     */
    private static WeakReference<TVBSApplication> instanceRef;
    private static Tracker gaTracker;
    private static Tracker secondaryGaTracker;
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Fixed switches that gate both setup and use: onCreate creates the primary trackers only
     * while gaEnabled is true and the secondary tracker only while secondaryGaEnabled is true, and
     * every send checks the same flag, so a tracker that was never created is never used.
     */
    private static boolean gaEnabled = true;
    private static boolean secondaryGaEnabled = false;
    /**
     * Counts how many times the splash activity has been created in this process; only the first
     * time starts comScore in onActivityCreated.
     */
    private int splashLaunchCount = 0;
    public String nextAdUnitId = "";
    public String alternateAdUnitId = "";
    public String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public int pendingCount = 0;
    private AppOpenManager appOpenManager;

    public static synchronized TVBSApplication getInstance() {
        return instanceRef.get();
    }

    /**
     * 啟動信息追蹤
     */

    public static HashMap<String, Trace> traces;
    /**
     * Shared record of device and launch details, filled in by onCreate.
     */
    public static CheckLog checkLog = new CheckLog();
    private static StateHolder stateHolder = new StateHolder();
    public InterstitialAd interstitialAd;

    /**
     * Must run before any tracking call, since trackGa4Event and updateFirebaseUserId use the
     * stored instance without a null check.
     */
    private void initFirebaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        updateFirebaseUserId();
    }

    /**
     * Refreshes the user id before every event, so a change recorded by PushRegistrar is reflected
     * in the event. A null bundle drops the event, and any exception from logging is written to
     * the log rather than thrown.
     */
    public void trackFirebaseEvent(String where, String event, Bundle bundle) {
        if (bundle == null)
            return;

        Logger.info(TAG, String.format("_track=>fa2 where:%s, event:%s, bundle:%s", where, event, bundle.toString()));

        try {
            updateFirebaseUserId();
            firebaseAnalytics.logEvent(event, bundle);
        } catch (Exception ex) {
            Logger.info("firebase_ga", ex.toString());
        }
    }

    public void trackFirebaseAction(String where, String event, String action, String label) {
        // Drops the event when either string contains the text null anywhere, so a label such as
        // page_null is not sent; a null argument throws here, before the try block.
        if (label.contains("null") || action.contains("null"))
            return;
        Logger.info(TAG, String.format("_track=>fa1 where:%s, event:%s, action:%s,  label:%s", where, event, action, label));

        try {
            // Wraps action and label in a bundle under the keys action and label, then hands it to
            // trackFirebaseEvent, which refreshes the user id and logs the event.
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putString("label", label);
            trackFirebaseEvent(where, event, bundle);
        } catch (Exception ex) {
            Logger.info("firebase_ga", ex.toString());
        }
    }

    /**
     * 取得GA Tracker
     *
     * @return Tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Reads the APP tracker from TrackerManager, which onCreate initializes only when
        // gaEnabled is true.
        return TrackerManager.getInstance().getTracker(TrackerManager.TrackerName.APP);
    }

    public void updateFirebaseUserId() {
        Logger.info(TAG, "setFAUserId:" + PushRegistrar.INSTANCE.getUserId());
        // A blank id clears the Firebase user id by passing null, so an earlier id is not carried
        // onto later events.
        if (!PushRegistrar.INSTANCE.getUserId().isBlank()) {
            firebaseAnalytics.setUserId(PushRegistrar.INSTANCE.getUserId());
        } else {
            firebaseAnalytics.setUserId(null);
        }
    }

    /**
     * Unlike trackFirebaseEvent, this has no try block, so an exception from Firebase reaches the
     * caller.
     */
    public void trackGa4Event(String event, Bundle bundle) {
        if (bundle == null)
            return;

        Logger.debug(TAG, String.format("_track=>ga4 %s %s", event, bundle));
        updateFirebaseUserId();
        firebaseAnalytics.logEvent(event, bundle);
    }

    @Deprecated
    public void trackGaEvent(String category, String action, String label) {
        Logger.info(TAG, String.format("_track=>ga category:%s, action:%s,  label:%s", category, action, label));

        // Each hit goes to the secondary tracker when it is enabled. Then, if gaEnabled, the same
        // hit goes to both the TrackerManager APP tracker and the tracker built from app_settings,
        // so one call can produce up to three hits.
        if (secondaryGaEnabled) {
            secondaryGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }

        if (!gaEnabled)
            return;
        getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
        gaTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public void trackScreenView(String screenName) {
        try {
            // Uses the same tracker order as trackGaEvent. setScreenName stays set on each
            // tracker, so later hits from that tracker also carry this name; any exception is
            // swallowed.
            if (secondaryGaEnabled) {
                secondaryGaTracker.setScreenName(screenName);
                secondaryGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }

            if (!gaEnabled)
                return;

            Tracker tracker = getDefaultTracker();
            // Set screen name.
            tracker.setScreenName(screenName);
            // Send a screen view.
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            // Asks Google Analytics to send queued hits now instead of waiting for its periodic
            // dispatch.
            GoogleAnalytics.getInstance(this).dispatchLocalHits();

            gaTracker.setScreenName(screenName);
            gaTracker.send(new HitBuilders.ScreenViewBuilder().build());

        } catch (Exception ex) {
        }
    }

    /**
     * Called when TokenRegistrar delivers a push token. It registers the token with PushRegistrar,
     * together with the member id, push options and device identifier from AppSettings.settings,
     * which onCreate creates before fetchToken starts.
     */
    private TokenRegistrar.TokenListener registerListener = new TokenRegistrar.TokenListener() {

        @Override
        public synchronized void onTokenReceived(String token, String lang) {
            Logger.verbose("mRegisterListener", "success");
            PushRegistrar pushRegistrar = PushRegistrar.INSTANCE;
            pushRegistrar.registerToken(token,
                    lang,
                    AppSettings.settings.getMemberId(),
                    pushRegistrar.getPushOptions(),
                    AppSettings.settings.getDeviceIdentify());
        }
    };

    public void updateOpenAdsUnitId(String openAdsUnitId) {

        Logger.debug("AppOpenManager", "updateOpenAdsUnitId");

        // The manager is built partway through onCreate. Until then, the request is only recorded
        // in openAdsUpdatePending via postValue, which may be called from any thread.
        if (appOpenManager != null) {
            // The unit id is replaced only when it is non-empty and differs from the Google test
            // id. Because equals is called on the resource string, a null argument reaches the
            // null check instead of throwing. Whether or not the id changed, the manager is then
            // asked to show an ad.
            if (!getString(R.string.open_ads_google_test_id).equals(openAdsUnitId)
                    && openAdsUnitId != null
                    && !openAdsUnitId.isEmpty()) {
                appOpenManager.setAdUnitId(openAdsUnitId);

                // 檢查廣告更新後是否有載入藥庫中的廣告
                appOpenManager.clearAppOpenAd();
            }
            appOpenManager.showAdIfAvailable();
        } else {
            AppSettings.openAdsUpdatePending.postValue(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.setEnabled(false);

        // 建立啟動信息
        // 对app_startup进行性能监控
        Trace appStartup = FirebasePerformance.getInstance().newTrace("app_startup");
        // The startup trace is kept in the static traces map under the name app_startup, so it can
        // be looked up by name after onCreate returns.
        appStartup.start();
        traces = new HashMap<>();
        traces.put("app_startup", appStartup);

        // Set early, before AppOpenManager is constructed with instanceRef.get().
        instanceRef = new WeakReference<>(this);
        // Koin, once for the process, with the Compose generation's definitions (app/di/AppModules).
        AppModules.startAppKoin(this);
        // The settings store must exist before the lines below store the Android id and read the
        // device identifier and ad personalization flag.
        AppSettings.settings = new SettingsStore(getApplicationContext());
        AppSettings.adpProfileId = getString(R.string.adp_profile_id);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        //logCheck
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The device name from global settings goes into the check log's device ID field, while
        // the Android id is stored in the settings store.
        String deviceName = Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME);
        AppSettings.settings.setAndroidId(androidId);
        //logCheck end
        TVBSApplication.checkLog.setAppOS(String.valueOf(Build.VERSION.SDK_INT));
        TVBSApplication.checkLog.setAppVersion((new AppVersionReader(this)).getVersionName());
        TVBSApplication.checkLog.setDeviceID(deviceName);
        TVBSApplication.checkLog.setDeviceIdentify(AppSettings.settings.getDeviceIdentify());
        // Both timestamps are epoch milliseconds taken at this point of onCreate and stored as
        // strings.
        TVBSApplication.checkLog.setSystemTime(String.valueOf(System.currentTimeMillis()));
        TVBSApplication.checkLog.getAppLaunch().setStartTime(String.valueOf(System.currentTimeMillis()));

        if (gaEnabled) {
            TrackerManager.initialize(getApplicationContext());
            // 預設先初始化，不要等待
            TrackerManager.getInstance().getTracker(TrackerManager.TrackerName.APP);

            // This second tracker is configured from the app_settings XML and receives every GA
            // event and screen view alongside the TrackerManager tracker; advertising id
            // collection is enabled on it.
            gaTracker = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(R.xml.app_settings);
            gaTracker.enableAdvertisingIdCollection(true);
        }

        if (secondaryGaEnabled) {
            secondaryGaTracker = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(R.xml.secondary_track);
            secondaryGaTracker.enableAdvertisingIdCollection(true);
        }

        /* 註冊Firebase */
        TokenRegistrar tokenRegistrar = new TokenRegistrar();
        // The listener is set before fetchToken so the token result is delivered to
        // registerListener.
        tokenRegistrar.setTokenListener(registerListener);
        tokenRegistrar.fetchToken();
        // Registers this class for activity lifecycle events.
        registerActivityLifecycleCallbacks(this);

        // initialize SDK
        AppInitializer.getInstance(this)
                .initializeComponent(SdkInitializer.class);

        // Boolean.TRUE.equals turns a null setting into false, so ads are non-personalized unless
        // the setting is explicitly true.
        boolean adsPersonal = Boolean.TRUE.equals(AppSettings.settings.getAdsPersonalized());
        appOpenManager = new AppOpenManager(instanceRef.get(), adsPersonal);

        // Init Insider
        AppInitializer.getInstance(this).initializeComponent(InsiderInitializer.class);
        // Before this line, the Firebase tracking methods would find firebaseAnalytics unset.
        initFirebaseAnalytics();

        AppInitializer.getInstance(this).initializeComponent(CognitoInitializer.class);

        // Initialize Taboola
        AppInitializer.getInstance(this).initializeComponent(TaboolaInitializer.class);

        //dataplanId
        String dataplanId = "tvbs_plan_v2";
        int dataplanVersion = 4;
        MParticle.Environment environment = MParticle.Environment.AutoDetect;
        String key, secret;
        getString(R.string.mIdentifiedAPI_key_development);
        getString(R.string.mIdentifiedAPI_secret_development);
        // The Production environment replaces the AutoDetect value assigned above, and the
        // production key and secret are the credentials passed to the builder.
        environment = MParticle.Environment.Production;
        key = getString(R.string.mIdentifiedAPI_key_production);
        secret = getString(R.string.mIdentifiedAPI_secret_production);
        // Events are validated against the data plan tvbs_plan_v2, version 4.
        MParticleOptions options = MParticleOptions.builder(this)
                .credentials(key, secret)
                .environment(environment)
                .dataplan(dataplanId, dataplanVersion)
                .batchCreationListener(new MParticleOptions.BatchCreationListener() {
                    @NonNull
                    @Override
                    public JSONObject onBatchCreated(@NonNull JSONObject batch) {
                        // Rewrites each outgoing batch's msgs array. Entries whose dt is ast are
                        // kept only when ifr or iu is true, every other object entry is kept, and
                        // non-object entries are dropped. For example, an ast entry with both
                        // flags false plus an entry with dt e becomes just the e entry. If
                        // anything throws before the put, msgs stays as it was, and a batch
                        // without msgs is returned unchanged.
                        JSONArray jsonArray = batch.optJSONArray("msgs");
                        if (jsonArray != null) {
                            try {
                                JSONArray dtJsonArray = new JSONArray();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    if (jsonObject != null) {
                                        if ("ast".equalsIgnoreCase(jsonObject.optString("dt"))) {
                                            //ast validation
                                            if (jsonObject.optBoolean("ifr") || jsonObject.optBoolean("iu")) {
                                                dtJsonArray.put(jsonObject);
                                            }
                                        } else {
                                            //normal validation
                                            dtJsonArray.put(jsonObject);
                                        }
                                    }
                                }
                                batch.put("msgs", dtJsonArray);
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                        return batch;
                    }
                })
                .build();

        MParticle.start(options);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        System.out.println("@@@@@_onActivityCreated=== " + activity.getClass().getName());
        System.out.println("@@@@@_onActivityCreated : " + splashLaunchCount);
        // Starts comScore, using the publisher id from resources, on the first created activity
        // whose class name contains SplashActivity. The counter stops a recreated splash activity
        // from adding the client again.
        if (splashLaunchCount == 0 && activity.getClass().getName().contains("SplashActivity")) {
            splashLaunchCount++;
            System.out.println("@@@@@@_初始化COMSCORE!!!");
            PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder().publisherId(getString(R.string.adp_comscore_publisher_id)).build();
            Analytics.getConfiguration().addClient(myPublisherConfig);
            Analytics.start(getApplicationContext());
        }
    }

    /**
     * The remaining callbacks are required by ActivityLifecycleCallbacks and do nothing.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
