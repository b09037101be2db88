package com.valdavel.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mparticle.MParticle;
import com.mparticle.identity.g;

import java.util.ArrayList;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

import unnamed.AnalyticsLogger;
import unnamed.AndroidLocals;
import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.BaseActivity;
import unnamed.BooleanRef;
import unnamed.ClientProvider;
import unnamed.ComposeBlock;
import unnamed.ComposeHost;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.ConfigWrapper;
import unnamed.ConfigWrapperImpl;
import unnamed.ContentBlock;
import unnamed.ContentLambda;
import unnamed.ContentUpdater;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScope;
import unnamed.DeepLink;
import unnamed.EmptyBlock;
import unnamed.EmptyMarker;
import unnamed.Function0;
import unnamed.ImageDefaults;
import unnamed.InitConfig;
import unnamed.InitTask;
import unnamed.KeepSplashCondition;
import unnamed.KoinAccess;
import unnamed.LinkStateFlow;
import unnamed.LogEventTask;
import unnamed.Logger2;
import unnamed.MainViewModel;
import unnamed.MeasurementClient;
import unnamed.MeasurementManager;
import unnamed.NavigationState;
import unnamed.PendingRequests;
import unnamed.ReflectionHelper;
import unnamed.RequestBuilder;
import unnamed.SaveStateBlock;
import unnamed.ScopeUpdate;
import unnamed.SnapshotValue;
import unnamed.SplashController;
import unnamed.SplashControllerApi31;
import unnamed.StateFactory;
import unnamed.Startup;
import unnamed.StringUtils;
import unnamed.TextSearch;
import unnamed.TrackedUser;
import unnamed.UpdateHandler;
import unnamed.UpdateListener;
import unnamed.UpdateService;
import unnamed.UserPropertyTask;
import unnamed.ValueHolder;
import unnamed.ViewModelFactoryLambda;
import unnamed.ViewModelLazy;

/**
 * Hosts the Compose content, sends launch and new intents to the view model as deep links, and
 * starts the analytics and update work in onCreate.
 */
public final class MainActivity extends BaseActivity {
    public final ViewModelLazy viewModel;

    public MainActivity(){
        final ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this, (byte) 0);
        this.viewModel = new ViewModelLazy(ReflectionHelper.kotlinClass(MainViewModel.class), new ViewModelFactoryLambda(this, (byte) 1), factoryProducer, new ViewModelFactoryLambda(this, (byte) 2));
    }

    public final void renderContent(final NavigationState navController, Composer composer, final int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-671914206);
        // Bit 4 marks navController as changed and bit 2 as unchanged, merged with the caller's
        // flags. For example, unchanged with i = 0 gives dirty = 2, so (dirty & 3) == 2 and the
        // body may be skipped.
        int dirty = (composer2.changedInstance(navController) ? 4 : 2) | i;
        if (composer2.N(dirty & 1, (dirty & 3) != 2)) {
            // Remembered slots are read by position, so these rememberedValue calls must keep the
            // same order on every composition.
            Object rememberedValue = composer2.rememberedValue();
            EmptyMarker empty = ComposerConstants.Empty;
            if (rememberedValue == empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer2.updateRememberedValue(rememberedValue);
            }
            final ValueHolder stateOfSources = (ValueHolder) rememberedValue;
            Context local = (Context) composer2.consume(AndroidLocals.localContext);
            Object rememberedScope = composer2.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ImageDefaults.rememberScope(EmptyBlock.INSTANCE, composer2);
                composer2.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope2 = (CoroutineScope) rememberedScope;
            // Non-short-circuit | makes every changedInstance call run, so each argument is
            // recorded even when an earlier one already changed.
            boolean changed = composer2.changedInstance(navController) | composer2.changedInstance(local) | composer2.changedInstance(scope2);
            Object onBack = composer2.rememberedValue();
            // The block is rebuilt only when navController, the context or the scope is a
            // different instance; otherwise the remembered one is reused.
            if (changed || onBack == empty) {
                ContentBlock block = new ContentBlock(navController, stateOfSources, local, scope2, (byte) 4);
                composer2.updateRememberedValue(block);
                onBack = block;
            }
            ComposeUtils.SideEffect(true, (Function0) onBack, composer2, 6, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scopeRestartEvent = composer2.endRestartGroup();
        if (scopeRestartEvent != null) {
            // On recomposition this method runs again with the same navController and flags.
            scopeRestartEvent.updateBlock = new ContentUpdater(this, navController, i, (byte) 1);
        }
    }

    public final void handleIntent(Intent intent) {
        BaseBundle extras = intent.getExtras();
        // A "link" extra takes priority over the intent's data URI.
        String str = extras != null ? extras.getString("link") : null;
        Uri data = intent.getData();
        Uri uri;
        if (str != null) {
            uri = Uri.parse(str);
        } else {
            uri = data;
        }
        // Source is push when a link extra exists, deep link when only data exists, and launcher
        // otherwise.
        if (str != null) {
            AnalyticsLogger.setSource("os_push");
        } else if (data != null) {
            AnalyticsLogger.setSource("os_deeplink");
        } else {
            AnalyticsLogger.setSource("os_launcher");
        }
        // Push extras prefixed with "ga_" are forwarded as parameters of a click_notification event.
        if (str != null) {
            BaseBundle pushExtras = intent.getExtras();
            if (pushExtras != null) {
                Bundle bundle = new Bundle();
                Set<String> keys = pushExtras.keySet();
                for (String key : keys) {
                    if (StringUtils.startsWith(key, "ga_", false)) {
                        // For example, "ga_campaign" is sent as "campaign".
                        String name = TextSearch.removePrefix(key, "ga_");
                        Object value = pushExtras.get(key);
                        // Null values and types other than String, Integer, Long, Double and
                        // Boolean are dropped.
                        if (value == null) {
                            continue;
                        }
                        if (value instanceof String) {
                            bundle.putString(name, (String) value);
                            continue;
                        }
                        if (value instanceof Integer) {
                            bundle.putInt(name, ((Number) value).intValue());
                            continue;
                        }
                        if (value instanceof Long) {
                            bundle.putLong(name, ((Number) value).longValue());
                            continue;
                        }
                        if (value instanceof Double) {
                            bundle.putDouble(name, ((Number) value).doubleValue());
                            continue;
                        }
                        if (value instanceof Boolean) {
                            bundle.putBoolean(name, (Boolean) value);
                        }
                    }
                }
                // The event is logged only when at least one "ga_" extra survived the filtering.
                if (!bundle.isEmpty()) {
                    MeasurementClient client = ((FirebaseAnalytics) AnalyticsLogger.analytics.getValue()).a;
                    client.enqueue(new LogEventTask(client, null, null, null, "click_notification", bundle, false, true));
                }
            }
        }
        // The first non-empty "ga_" extra whose name contains "title" becomes the link title.
        BaseBundle titleExtras = intent.getExtras();
        String title;
        if (titleExtras != null) {
            Set<String> keys = titleExtras.keySet();
            // "First" means first in the bundle's keySet iteration order.
            ArrayList<String> gaKeys = new ArrayList<>();
            for (String key : keys) {
                if (StringUtils.startsWith(key, "ga_", false)) {
                    gaKeys.add(key);
                }
            }
            String titleKey = null;
            int size = gaKeys.size();
            for (int index = 0; index < size; index++) {
                String key = gaKeys.get(index);
                // The match runs on the name after the prefix. For example, "ga_push_title" is
                // checked as "push_title".
                if (!TextSearch.contains(TextSearch.removePrefix(key, "ga_"), "title", false)) {
                    continue;
                }
                String value = titleExtras.getString(key);
                // Bundle.getString returns null for non-String values, so those keys and empty
                // strings are skipped and the search moves on.
                if (value != null && value.length() != 0) {
                    titleKey = key;
                    break;
                }
            }
            if (titleKey != null) {
                title = titleExtras.getString(titleKey);
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // Without a URI nothing is published, even when a title was found.
        if (uri != null) {
            final DeepLink link = ComposeUtils.buildDeepLink(uri, ((AppConfig) ((ConfigWrapperImpl) KoinAccess.getKoinResolverOf(this).get(ReflectionHelper.kotlinClass(ConfigWrapper.class), null, null)).currentConfig()).linkBase, title);
            LinkStateFlow deepLinks = ((MainViewModel) this.viewModel.getValue()).deepLinks;
            deepLinks.updateState(null, link);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashController splash;
        // API 31 and above use the platform splash screen.
        if (Build.VERSION.SDK_INT >= 31) {
            splash = new SplashControllerApi31(this);
        } else {
            splash = new SplashController(this);
        }
        // The splash is installed before super.onCreate and before any content is set.
        splash.install();
        ImageDefaults.initialize(this);
        super.onCreate(savedInstanceState);
        // Each step may return null; the mpid user property is set only when every step yields a
        // value and the id is not blank.
        MParticle instance = MParticle.getInstance();
        if (instance != null) {
            g identity = instance.Identity();
            if (identity != null) {
                TrackedUser user = identity.a();
                if (user != null) {
                    String mpid = String.valueOf(user.mpid);
                    if (mpid != null) {
                        if (TextSearch.isBlank(mpid)) {
                            mpid = null;
                        }
                        if (mpid != null && !TextSearch.isBlank(mpid)) {
                            MeasurementClient client = ((FirebaseAnalytics) AnalyticsLogger.analytics.getValue()).a;
                            client.enqueue(new UserPropertyTask(client, null, "mpid", mpid, false));
                        }
                    }
                }
            }
        }
        MeasurementClient statusClient = ((FirebaseAnalytics) AnalyticsLogger.analytics.getValue()).a;
        // Sent on every onCreate, so each launch resets user_status to "anonymous".
        statusClient.enqueue(new UserPropertyTask(statusClient, null, "user_status", "anonymous", false));
        Intent intent26 = getIntent();
        // The launching intent is handled before the content is set.
        handleIntent(intent26);
        SnapshotValue contentReady = StateFactory.mutableStateOf(Boolean.FALSE);
        BooleanRef keepSplash = new BooleanRef();
        // The splash stays on screen while keepSplash.element is true; the launched block receives
        // both keepSplash and contentReady.
        keepSplash.element = true;
        splash.setKeepOnScreenCondition(new KeepSplashCondition(keepSplash, (byte) 17));
        CoroutineLauncher.launch(MeasurementManager.scopeOf(this), null, null, new SaveStateBlock(keepSplash, contentReady, null), 3);
        UpdateHandler handler = new UpdateHandler((byte) 24);
        UpdateService updateService = (UpdateService) ((ClientProvider) AppInitializer.getCompositionLocalOf(this).provider).get();
        InitConfig init = new InitConfig((byte) 14, false);
        init.settings = null;
        final RequestBuilder builder = new RequestBuilder(init);
        UpdateListener successListener = new UpdateListener(this, handler);
        UpdateListener failureListener = new UpdateListener(handler, this);
        // The requested flag is changed only under the service lock.
        synchronized (updateService.lock) {
            updateService.requested = true;
        }
        ((Queue) updateService.metrics.requestTimes.get()).add(System.currentTimeMillis());
        AppInitializer initializer = updateService.initializer;
        InitTask task = new InitTask(initializer, this, builder, successListener, failureListener, (byte) 4);
        ((Executor) initializer.executor).execute(task);
        ContentLambda content = new ContentLambda(this, contentReady, (byte) 0);
        ComposeHost.setContent(this, new ComposeBlock(-544634537, true, content));
        Startup.initialize(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();

        try {
            // A failure here is logged rather than thrown, so onPause always completes.
            PendingRequests.clearCache(this);
        } catch (Exception e) {
            Logger2.e(e, 5, "MainActivity", "Failed to clear Lottie cache on pause");
        }
    }
}
