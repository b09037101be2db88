/*
 * Hosts the Compose UI and turns each launch or new intent into a deep link on the view model.
 * onCreate installs the splash screen, sets analytics user properties, handles the launch intent,
 * requests consent info, sets the Compose content and then calls Startup.initialize. onNewIntent
 * reruns the same intent handling. handleIntent labels where the open came from, forwards push
 * analytics extras and publishes the link target, while renderContent connects the system back
 * button to a remembered callback. Lottie's cache is cleared on every pause.
 */
package com.valdavel.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavHostController;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mparticle.MParticle;
import com.mparticle.identity.IdentityApi;
import com.mparticle.identity.MParticleUser;

import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import unnamed.ComposeUtils;
import unnamed.ConfigWrapper;
import unnamed.ConfigWrapperImpl;
import unnamed.ContentBlock;
import unnamed.ContentUpdater;
import unnamed.DeepLink;
import unnamed.KeepSplashCondition;
import unnamed.LogcatLogger;
import unnamed.MainViewModel;
import unnamed.RootContentLambda;
import unnamed.SaveStateBlock;
import unnamed.ScreenTracker;
import unnamed.Startup;
import unnamed.UpdateHandler;
import unnamed.UpdateListener;
import unnamed.ViewModelFactoryLambda;

public final class MainActivity extends ComponentActivity {
    /**
     * The view model is created on the first getValue call, not in the constructor.
     */
    public final ViewModelLazy viewModel;

    public MainActivity(){
        final ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this, (byte) 0);
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order, so the producer built first, tagged 0, is the factory.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelFactoryLambda(this, (byte) 1), factoryProducer, new ViewModelFactoryLambda(this, (byte) 2));
    }

    /**
     * Composes back handling for the given nav controller inside one restart group. When the group
     * is invalidated, the registered updater reruns it with the same controller and flags.
     */
    public final void renderContent(final NavHostController navController, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-671914206);
        // Bit 4 marks navController as changed and bit 2 as unchanged, merged with the caller's
        // flags. For example, unchanged with changedFlags = 0 gives dirty = 2, so (dirty & 3) == 2 and the
        // body may be skipped.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changedFlags;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            // Remembered values are read in a fixed slot order: the boolean state, then the
            // coroutine scope, then the back callback. Changing that order would hand each read
            // another slot's value.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // Created once as false and reused across recompositions, then handed to the back
                // callback.
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableState<Boolean> stateOfSources = (MutableState<Boolean>) rememberedValue;
            Context local = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                // The scope is tied to this composition, so coroutines launched from it are
                // cancelled when the composition is forgotten.
                rememberedScope = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl));
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            // The non-short-circuit or makes every changedInstance call run and record its slot,
            // even after an earlier one has already reported a change.
            boolean changed = composerImpl.changedInstance(navController) | composerImpl.changedInstance(local) | composerImpl.changedInstance(scope);
            Object onBack = composerImpl.rememberedValue();
            // The callback is rebuilt on first composition or when the nav controller, context or
            // scope instance changed. Otherwise the remembered one is reused.
            if (changed || onBack == empty) {
                ContentBlock block = new ContentBlock(navController, stateOfSources, local, scope, (byte) 4);
                composerImpl.updateRememberedValue(block);
                onBack = block;
            }
            // Enabled is always true, so this handler takes back presses for as long as the
            // composable stays in the tree.
            BackHandlerKt.BackHandler(true, (Function0) onBack, composerImpl, 6, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null scope means nothing in the group can be invalidated, so no restart is registered.
        ScopeUpdateScope scopeRestartEvent = composerImpl.endRestartGroup();
        if (scopeRestartEvent != null) {
            scopeRestartEvent.updateScope(new ContentUpdater(this, navController, changedFlags, (byte) 1));
        }
    }

    /**
     * Requires a non-null intent. A "link" extra wins over the data URI: an intent carrying both
     * opens the link and is tagged os_push.
     */
    public final void handleIntent(Intent intent) {
        BaseBundle extras = intent.getExtras();
        String link = extras != null ? extras.getString("link") : null;
        Uri data = intent.getData();
        Uri uri;
        if (link != null) {
            uri = Uri.parse(link);
        } else {
            uri = data;
        }
        if (link != null) {
            ScreenTracker.setSource("os_push");
        } else if (data != null) {
            ScreenTracker.setSource("os_deeplink");
        } else {
            ScreenTracker.setSource("os_launcher");
        }
        // Push extras prefixed with "ga_" are forwarded as parameters of a click_notification event.
        if (link != null) {
            BaseBundle pushExtras = intent.getExtras();
            if (pushExtras != null) {
                Bundle bundle = new Bundle();
                Set<String> keys = pushExtras.keySet();
                // Only String, Integer, Long, Double and Boolean values are copied, and nulls and
                // other types are dropped. For example, ga_campaign = "spring" and ga_rank = 3
                // become campaign and rank, while an array value is skipped.
                for (String key : keys) {
                    if (StringsKt.startsWith(key, "ga_", false)) {
                        String name = StringsKt.removePrefix(key, "ga_");
                        Object value = pushExtras.get(key);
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
                // No event is logged when no ga_ extra held a supported type.
                if (!bundle.isEmpty()) {
                    FirebaseAnalytics client = (FirebaseAnalytics) ScreenTracker.analyticsLazy.getValue();
                    client.logEvent("click_notification", bundle);
                }
            }
        }
        // The first non-empty "ga_" extra whose name contains "title" becomes the link title.
        BaseBundle titleExtras = intent.getExtras();
        String title;
        if (titleExtras != null) {
            Set<String> keys = titleExtras.keySet();
            ArrayList<String> gaKeys = new ArrayList<>();
            // Keys are visited in the bundle's own iteration order, and that order decides the
            // winner when several title keys have values.
            for (String key : keys) {
                if (StringsKt.startsWith(key, "ga_", false)) {
                    gaKeys.add(key);
                }
            }
            String titleKey = null;
            int size = gaKeys.size();
            for (int index = 0; index < size; index++) {
                String key = gaKeys.get(index);
                // The match is case-sensitive and may fall anywhere in the name, so ga_title and
                // ga_subtitle_en match but ga_Title does not. Empty or non-string values are
                // passed over.
                if (!StringsKt.contains(StringsKt.removePrefix(key, "ga_"), "title", false)) {
                    continue;
                }
                String value = titleExtras.getString(key);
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
        // Without a link or data URI, as on a launcher open, nothing is published and the flow
        // keeps its previous value.
        if (uri != null) {
            // The link base is read from the ConfigWrapper's current config at the moment this
            // intent is handled.
            final DeepLink deepLink = ComposeUtils.buildDeepLink(uri, ((ConfigWrapperImpl) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(ConfigWrapper.class), null, null)).currentConfig().linkBase, title);
            MutableStateFlow<DeepLink> deepLinks = ((MainViewModel) this.viewModel.getValue()).deepLinks;
            // The flow holds only the latest link, and setting an equal value again does not
            // notify collectors.
            deepLinks.setValue(deepLink);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // API 31 and above use the platform splash screen (installSplashScreen picks it).
        // The splash is installed before super.onCreate and before any content is set.
        SplashScreen splash = SplashScreen.installSplashScreen(this);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Each step is null-checked, so a missing MParticle instance, identity API or current user
        // just skips the mpid property.
        MParticle instance = MParticle.getInstance();
        if (instance != null) {
            IdentityApi identity = instance.Identity();
            if (identity != null) {
                MParticleUser user = identity.getCurrentUser();
                if (user != null) {
                    String mpid = String.valueOf(user.getId());
                    if (mpid != null) {
                        if (StringsKt.isBlank(mpid)) {
                            mpid = null;
                        }
                        if (mpid != null && !StringsKt.isBlank(mpid)) {
                            FirebaseAnalytics client = (FirebaseAnalytics) ScreenTracker.analyticsLazy.getValue();
                            client.setUserProperty("mpid", mpid);
                        }
                    }
                }
            }
        }
        FirebaseAnalytics statusClient = (FirebaseAnalytics) ScreenTracker.analyticsLazy.getValue();
        // Set on every create, after the optional mpid property.
        statusClient.setUserProperty("user_status", "anonymous");
        // Handled before setContent, so a launch deep link is already on the view model when the
        // UI first composes.
        handleIntent(getIntent());
        MutableState<Boolean> contentReady = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // keepSplash starts true. The same ref goes to the splash keep-on-screen condition and to
        // the launched block, so those two share it.
        Ref.BooleanRef keepSplash = new Ref.BooleanRef();
        keepSplash.element = true;
        splash.setKeepOnScreenCondition(new KeepSplashCondition(keepSplash, (byte) 17));
        // Launched in the lifecycle scope, so the block is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStateBlock(keepSplash, contentReady, null));
        UpdateHandler handler = new UpdateHandler((byte) 24);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // The consent request does not tag the user as under the age of consent.
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        final ConsentRequestParameters params = paramsBuilder.build();
        // Both listeners get this activity and the same handler, with the arguments in opposite
        // order.
        UpdateListener successListener = new UpdateListener(this, handler);
        UpdateListener failureListener = new UpdateListener(handler, this);
        consentInformation.requestConsentInfoUpdate(this, params, successListener, failureListener);
        // contentReady is the same state the launched block received, so the root content and that
        // block share it.
        RootContentLambda content = new RootContentLambda(this, contentReady, (byte) 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-544634537, true, content));
        Startup.initialize(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so later getIntent calls return this intent rather than the
        // launch one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();

        try {
            // Runs on every pause. A failure is only logged and does not stop the pause.
            LottieCompositionFactory.clearCache(this);
        } catch (Exception e) {
            LogcatLogger.log(e, 5, "MainActivity", "Failed to clear Lottie cache on pause");
        }
    }
}
