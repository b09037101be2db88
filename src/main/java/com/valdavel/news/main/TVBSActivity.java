/*
 * Hosts the app's bottom-navigation tabs and every detail screen in a single fragment container,
 * driven by NewsTypes events. Those events arrive through the EventBus, which is registered only
 * between onResume and onPause, through launch and new intents via handleNewsIntent, through
 * Insider push callbacks, and through direct onEvent calls from this class. Tab fragments are kept
 * and toggled with hide/show and lifecycle caps, while detail fragments are pushed onto the back
 * stack under the "Content" tag. Fullscreen video is coordinated with VideoManager and
 * VideoFrameLayout through static AppSettings flags (fullScreen, currentTab, inlineLivePlaying and
 * others) that other classes also read and write. Startup also loads interstitial ads, remote
 * config values and CRM tokens, and a Handler-driven loop refreshes the news menu while the
 * activity is resumed.
 */
package com.valdavel.news.main;

import event.NewsTypes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.valdavel.news.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.GsonBuilder;
import com.mparticle.MParticle;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.network.client.HttpHelper;
import com.valdavel.news.core.network.client.KtorClient;
import com.valdavel.news.core.ui.widgets.VideoFrameLayout;
import com.valdavel.news.core.utilities.tools.FirebaseTracker;
import com.valdavel.news.core.utilities.tools.StartupHelper;
import com.valdavel.news.core.utilities.tools.AnalyticsTracker;
import com.valdavel.news.feature.author.AuthorFragment;
import com.valdavel.news.feature.content.ContentFragment;
import com.valdavel.news.feature.issue.IssueFragment;
import com.valdavel.news.feature.issuelist.IssueListFragment;
import com.valdavel.news.feature.login.LoginActivity;
import com.valdavel.news.feature.member.ModifyMemberActivity;
import com.valdavel.news.feature.member.notify.MyNotificationFragment;
import com.valdavel.news.feature.member.notify.NotifyMemberFragment;
import com.valdavel.news.feature.search.result.SearchResultAllFragment;
import com.valdavel.news.feature.search.result.SearchResultFragment;
import com.valdavel.news.feature.setting.SettingFragment;
import com.valdavel.news.feature.shared.ExitActivity;
import com.valdavel.news.feature.video.VideoFragment;
import com.valdavel.news.manager.AccountManager;
import com.valdavel.news.manager.CrmManager;
import com.valdavel.news.model.BaseNewsItem;
import com.valdavel.news.model.ListNewsItem;
import com.valdavel.news.model.MyNotifcationItem;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderCallbackType;

import config.AppSettings;

import de.greenrobot.event.EventBus;

import helper.IdHasher;
import helper.MainViewModel;
import helper.TimeHelper;
import codec.PayloadEncoder;

import databinding.ActivityAppBinding;

import io.ktor.client.HttpClient;

import news.NewsFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.FormBody;

import org.json.JSONObject;

import dialogs.DialogUtils;
import common.VideoManager;

import data.AppExecutors;

import logging.Logger;

import web.BrowserFragment;

/**
 * The main container activity of the news app.
 *
 * <p>This activity is responsible for:</p>
 * <ul>
 * <li>Hosting bottom navigation (News, Topics, Live, Search, Settings)</li>
 * <li>Scheduling menu data updates and dispatching {@link NewsTypes} events</li>
 * <li>Managing fullscreen video playback and orientation logic</li>
 * <li>Loading interstitial ads</li>
 * <li>Handling Insider push payloads and local notification alerts</li>
 * <li>Hosting content, browser and other detail fragments</li>
 * </ul>
 */

public class TVBSActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Tag used for logging and debugging within this activity.
     */
    private final String logTag = getClass().getSimpleName();

    /**
     * The default index of the Settings tab in the bottom navigation.
     * This index is used to show the badge indicating updates or unread messages.
     */
    private final int badgeTabIndex = 4;

    /**
     * Timestamp of the last back press.
     * Used to implement the double-tap-to-exit behavior.
     */
    private long lastBackPressTime = 0;

    /**
     * Presenter that handles business logic for updating the bottom navigation menu.
     */
    private MainPresenter mainPresenter;

    /**
     * Whether the badge on the settings tab is currently shown.
     */
    private boolean badgeShown = false;

    /**
     * Indicates whether the keyboard is currently visible.
     */
    boolean keyboardVisible = false;

    /**
     * Static reference to the current activity instance.
     */
    public static WeakReference<Activity> currentActivity;

    /**
     * Key used to save and restore the last selected tab.
     */
    private final String lastTabKey = "last_tab";

    /**
     * Used to track visible window area to detect if the keyboard is open.
     */
    Rect visibleFrame = new Rect();

    /**
     * Handler for posting delayed tasks like menu refresh.
     */
    private Handler handler = new Handler();

    /**
     * Tracks whether the activity is in the resumed state.
     * Used to avoid scheduling menu updates while paused.
     */
    private boolean isResumed = true;

    /**
     * Binding instance for the main layout.
     */
    private ActivityAppBinding binding;

    /**
     * Executor used for running background tasks (e.g., menu update).
     */
    private AppExecutors backgroundExecutor = new AppExecutors();

    /**
     * Currently displayed fragment in the content area.
     */
    private Fragment currentFragment;

    /**
     * Handles notification permission result on Android 13+.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            this::onPermissionResult
    );

    /**
     * Flag indicating if main presenter is ready.
     */
    private boolean mainReady = false;

    /**
     * Number of retry attempts for reloading interstitial ads.
     */
    private int adRetryCount = 0;

    /**
     * One shared Runnable instance, so scheduleMenuRefresh can cancel it with removeCallbacks
     * before re-posting; this keeps at most one menu refresh pending on the handler at any time.
     */
    Runnable menuUpdateRunnable = () -> updateMenuAsync();

    /**
     * Initializes view model observers.
     * Observes badge updates and notification alerts.
     */
    private void observeViewModel() {
        // The view model is scoped to this activity, so every call from onResume gets the same
        // instance back instead of a fresh one.
        MainViewModel viewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        // The observer is tied to this activity's lifecycle, so LiveData delivers badge states
        // only while the activity is at least started.
        viewModel.getBadgeState().observe(this, this::onBadgeCountChanged);
        // These three loads feed the badge state observed above; each result arrives through
        // onBadgeCountChanged.
        viewModel.loadFollowBadge();
        viewModel.loadNotificationBadge();
        viewModel.loadMemberExclusiveBadge();
    }

    /**
     * Can only show the badge, never hide it; hiding is done by hideBadge in the settings-tab
     * branch and by updateBadgeVisibility.
     */
    private void onBadgeCountChanged(Integer state) {
        // Unboxing the Integer means a null state would throw here.
        int value = state;
        // Only states 0 and 1 are acted on, and even then only when one of the three "new" flags
        // is set. For example, state 1 with hasNewFollow true shows the badge, while state 2 does
        // nothing whatever the flags say.
        if ((value == 0 || value == 1)
                && (AppSettings.settings.hasNewNotification()
                || AppSettings.settings.hasNewFollow()
                || AppSettings.settings.hasNewMemberExclusive())) {
            showBadge();
        }
    }

    /**
     * Displays a notification dialog if configured and permitted.
     */
    private void showNotificationDialog() {
        // The badge is shown as soon as a stored notification exists, before parsing, so it
        // appears even when the dialog itself is suppressed by the checks below.
        if (AppSettings.settings.hasMyNotification()) {
            showBadge();

            // The stored JSON is parsed with a Gson that has ListTypeAdapter registered for the
            // whole List hierarchy, so any List field inside MyNotifcationItem is read through
            // that adapter.
            MyNotifcationItem notification = new GsonBuilder()
                    .registerTypeHierarchyAdapter(List.class, new com.valdavel.news.core.utilities.tools.ListTypeAdapter())
                    .create()
                    .fromJson(AppSettings.settings.getMyNotification(), MyNotifcationItem.class);

            // Gson returns null when the stored JSON is null, and the dialog is skipped in that
            // case.
            if (notification == null) {
                return;
            }
            // A guide status of 0 means onWindowFocusChanged has not yet shown the tap-target
            // guide; that method sets the status to 1, so the dialog can appear on a later
            // onCreate.
            if (AppSettings.settings.getGuideStatus() == 0) {
                return;
            }

            if (!AppSettings.settings.isMyNotificationDialogOn()) {
                return;
            }

            // The first listener opens the notification's target and logs the open; the second
            // only logs the close.
            Dialog dialog = DialogUtils.createNotificationDialog(this, notification.notificationAlertMsg, notification.notificationAlertTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Switching on a String throws if type is null; any type outside the listed
                    // cases opens nothing and reaches only the analytics call after the switch.
                    switch (notification.type) {
                        case "content":
                            // The notification is wrapped as a one-item list so onEvent can build
                            // a ContentFragment bundle from it at position 0 with load-more off.
                            List itemList = new ArrayList<>();
                            itemList.add(notification);
                            ListNewsItem newsList = new ListNewsItem(itemList);
                            // For this type onEvent sets "bottomsheet" to false, unlike the other
                            // content types.
                            NewsTypes.NewsType contentMyNotifcation = NewsTypes.NewsType.ContentMyNotifcation;
                            NewsTypes event = new NewsTypes(contentMyNotifcation, newsList, 0, false);
                            EventBus.getDefault().post(event);

                            TVBSApplication.getInstance().trackFirebaseAction(
                                    logTag,
                                    "show_screen",
                                    "Mynote",
                                    String.format("我的通知_%s_%s",
                                            notification.notificationAlertTitle,
                                            notification.notificationId)

                            );

                            FirebaseTracker.INSTANCE.logScreenView(String.format("我的通知_%s_%s", notification.notificationAlertTitle, notification.notificationId), "Mynote");
                            break;
                        case "link":
                        // "link", "pv_1" and "pv_2" all open the notification's share URL in
                        // BrowserFragment; only "pv_2" changes the URL first.
                        case "pv_1":
                        case "pv_2":
                            // 取得手機金鑰
                            String key = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                            String url = notification.getShareUrl();

                            // The format begins with '&', so it appends to a URL that already
                            // carries a query string. For example, a share URL U with key K and a
                            // random UUID R becomes "U&d=a&key=K&random=R".
                            if (notification.type.equals("pv_2")) {
                                String format = "%s&d=a&key=%s&random=%s";
                                String uuid = UUID.randomUUID().toString();
                                url = String.format(format, notification.getShareUrl(), key, uuid);
                            }

                            // These keys are read by the Browser case of onEvent. Because "id" is
                            // set there, the page opens only if notificationId consists of digits
                            // alone.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("title", notification.getTitle());
                            bundle.putString("type", "event");
                            bundle.putString("id", notification.notificationId);

                            // The event is posted rather than passed to onEvent directly, so it
                            // reaches onEvent only while this activity is registered on the bus.
                            NewsTypes newsTypes = new NewsTypes(NewsTypes.NewsType.Browser, bundle);
                            EventBus.getDefault().post(newsTypes);
                            break;
                    }

                    // Runs after the switch for every type, including unknown ones.
                    TVBSApplication.getInstance().trackGaEvent(
                            "setting_mynote_dialog_open",
                            getString(2131886387),
                            String.format("開啟我的通知dialog_%s_%s",
                                    notification.notificationAlertTitle,
                                    notification.notificationId)
                    );

                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    TVBSApplication.getInstance().trackGaEvent(
                            "setting_mynote_dialog_close",
                            getString(2131886387),
                            String.format("關閉我的通知dialog_%s_%s",
                                    notification.notificationAlertTitle,
                                    notification.notificationId)
                    );

                }
            });
            // Not cancelable, so the dialog can only be closed through one of its two buttons, and
            // each button logs its own event.
            dialog.setCancelable(false);
            dialog.show();

            // Logged once when the dialog is shown, separately from the open/close events logged
            // by the buttons.
            TVBSApplication.getInstance().trackGaEvent(
                    "setting_mynote_dialog",
                    getString(2131886391),
                    String.format("我的通知dialog_%s_%s",
                            notification.notificationAlertTitle,
                            notification.notificationId)
            );

            TVBSApplication.getInstance().trackFirebaseAction(
                    logTag,
                    "click_mynote",
                    "Mynote_dialog",
                    String.format("我的通知dialog_%s_%s",
                            notification.notificationAlertTitle,
                            notification.notificationId)
            );

        }

    }

    /**
     * Displays a timed dialog once its scheduled time has passed (once only).
     */
    private void showTimedDialog() {
        // The stored time works as a small state machine. A value of 0 means not yet scheduled, so
        // it is set 30 days ahead; a negative value means the dialog was already shown; a positive
        // value in the past means it is due. For example, a first launch at time T stores T plus
        // 30 days, and the first launch after that moment shows the dialog.
        if (AppSettings.settings.getTimedDialogTime() == 0) {
            long theTime = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS * 30;
            AppSettings.settings.setTimedDialogTime(theTime);
        } else if (AppSettings.settings.getTimedDialogTime() < 0) {
            // -1 is written after showing, so this branch stops all later checks.
            return;
        } else if (AppSettings.settings.getTimedDialogTime() <= System.currentTimeMillis()) {
            // A separate shown flag can also suppress the dialog when it is due.
            if (!AppSettings.settings.isTimedDialogShown()) {
                DialogUtils.createTimedDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The button jumps to the tab at badgeTabIndex, using the position-based
                        // setter rather than a menu item id.
                        binding.bottomNavigation.setCurrentItem(badgeTabIndex);
                    }
                }).show();
                // Written right after show(), so the dialog is shown at most once even if the user
                // never presses the button.
                AppSettings.settings.setTimedDialogTime(-1);
            }
        }
    }

    /**
     * Handles Insider push payloads and redirects to the appropriate screen.
     *
     * @param payload  The "data" object of the Insider callback payload
     * @param callbackPayload The full Insider callback payload
     */
    private void handlePushPayload(JSONObject payload, JSONObject callbackPayload) {
        // onInsiderCallback passes the optional "data" object, which is null when the payload has
        // none.
        if (payload == null) {
            return;
        }
        // optString yields an empty string when "pushKey" is missing, and that matches no case, so
        // nothing happens.
        String pushKey = payload.optString("pushKey");

        switch (pushKey) {
            case "member":
                // Users who are not signed in go to login and members go to the profile editor;
                // NEW_TASK is set only on the login intent.
                if (!AccountManager.Companion.getInstance().isSignedIn()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, ModifyMemberActivity.class));
                }
                break;
            case "articleCategory":
                // The category id doubles as the label. The item is marked JumpCategory so that
                // handleNewsIntent, which reads the "KEY_NEWS_INTENT_PARAMS_KEY" extra in onCreate
                // or onNewIntent, clears the fragments, selects the news tab and scrolls to the
                // category.
                String cat = payload.optString("articleCategory");
                BaseNewsItem baseNewsItem = new BaseNewsItem();
                baseNewsItem.setID(cat);
                baseNewsItem.setCategoryLabel(cat);
                baseNewsItem.setNewsType(NewsTypes.NewsType.JumpCategory.ordinal());
                Intent intentCategory = new Intent(this, TVBSActivity.class);
                Bundle categoryExtras = new Bundle();
                categoryExtras.putParcelable("KEY_NEWS_INTENT_PARAMS_KEY", baseNewsItem);
                intentCategory.putExtras(categoryExtras);
                startActivity(intentCategory);

                break;
            case "packdetail":
                // Missing "packID" or "packTitle" become empty strings and still open an issue
                // list. The list is opened by calling onEvent directly, so it works even while the
                // activity is not registered on the bus.
                String packId = payload.optString("packID");
                String title = payload.optString("packTitle");
                BaseNewsItem baseItem = new BaseNewsItem();
                baseItem.setID(packId);
                baseItem.setTitle(title);
                baseItem.setmFaName(String.format("議題包_%s_%s", title, packId));
                // The current time is stamped on the item before logIssuePackage reads it for
                // tracking.
                baseItem.setTime(TimeHelper.INSTANCE.now());
                NewsTypes issueEvent = new NewsTypes(NewsTypes.NewsType.IssueTalkList, baseItem);
                FirebaseTracker.INSTANCE.logIssuePackage(baseItem, AppSettings.settings.getUserType());
                onEvent(issueEvent);
                break;
            case "search":
                // Search and article pushes are parsed from the full callback payload, not from
                // the "data" object the other cases read.
                BaseNewsItem item = helper.PushPayloadParser.INSTANCE.parseSearchItem(callbackPayload);
                NewsTypes event = new NewsTypes(NewsTypes.NewsType.SearchResult, item);
                onEvent(event);
                break;
            case "article":
                Bundle bundle = helper.PushPayloadParser.INSTANCE.parseArticleBundle(callbackPayload);
                // handleNewsIntent ignores a null bundle, so an article push that fails to parse
                // opens nothing.
                handleNewsIntent(bundle);

                break;
        }
    }

    /**
     * Allows exiting app on double back press.
     */
    private void exitOnDoubleBack() {
        // lastBackPressTime starts at 0, so the first press always falls into the toast branch.
        // For example, presses at 0 s and 1.5 s exit (1500 ≤ 2000 ms), while a second press at 2.5
        // s only shows the toast again and restarts the window.
        long timeDiff = System.currentTimeMillis() - lastBackPressTime;
        // Exit only when back is pressed twice within two seconds
        if (timeDiff > 2000) {
            Toast.makeText(this, 2131886523, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis(); // Update last return time
        } else {
            // ExitActivity is launched before finish() so the app leaves through that screen
            // instead of simply popping this activity.
            ExitActivity.launch(this);
            finish();
        }
    }

    /**
     * Fetch user token from crm
     */
    private void fetchUserToken() {
        // The endpoint is built by concatenating two string resources: a base followed by a path.
        String url = getString(2131886559) +
                getString(2131886564);

        HttpHelper.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing. A
                // non-JSON body throws inside the try and is only printed.
                String responseStr = response.body().string();
                try {
                    JSONObject json = new JSONObject(responseStr);
                    // A missing "token" gives an empty string, which is still suffixed, encoded
                    // and stored.
                    String token = json.optString("token");

                    // The raw token has a fixed suffix appended and is then encoded by
                    // PayloadEncoder; CrmManager keeps only the encoded form.
                    token += "_YOUR_CRM_SALT";
                    token = PayloadEncoder.encode(token);
                    CrmManager crmManager = CrmManager.getInstance();
                    crmManager.setToken(token);

                    // The profile request is chained only when CrmManager reports a login and has
                    // no stored profile yet, so a cached profile avoids the second request.
                    if (CrmManager.getInstance().isLogin() && TextUtils.isEmpty(CrmManager.getInstance().getProfile())) {
                        fetchMemberProfile(CrmManager.getInstance().getApiToken(), CrmManager.getInstance().getAppToken());
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts the two tokens as form fields and stores the returned "profile" string only when
     * "type" equals "success"; any other reply, parse error or network failure leaves the stored
     * profile unchanged.
     */
    private void fetchMemberProfile(String apiToken, String tokenFromApp) {
        String url = getString(2131886559) +
                getString(2131886558);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("api_token", apiToken);
        builder.add("tokenFromApp", tokenFromApp);
        HttpHelper.post(url, builder.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    // The whole response, profile included, is written to the log at error level.
                    Log.e("getMemberProfile", responseStr);
                    JSONObject json = new JSONObject(responseStr);
                    String type = json.optString("type");
                    String profile = json.optString("profile");
                    if (type.equals("success")) {
                        CrmManager.getInstance().setProfile(profile);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    private void initMobileAds() {
        // initialize mobile ads sdk
        MobileAds.initialize(this, this::onMobileAdsInitialized);
        // Ads play with app audio muted.
        MobileAds.setAppMuted(true);
    }

    private void initRemoteConfig() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Default fetch settings are applied, and defaults come from an XML resource so getBoolean
        // and getString return those values until a fetch is activated.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(2132148233);

        // onRemoteConfigFetched copies the values into AppSettings whether or not the fetch
        // succeeds, falling back to defaults or previously activated values on failure.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onRemoteConfigFetched(firebaseRemoteConfig, task));

    }

    /**
     * Must run after setContentView in onCreate, because the binding handed to the VideoManager
     * singleton is assigned there.
     */
    private void initVideoManager() {
        VideoManager manager = VideoManager.getInstance();
        manager.setActivity(this);
        manager.setFragmentManager(getSupportFragmentManager());
        manager.setBinding(binding);
    }

    private void setupBottomNavigation() {
        // The listener is attached before setSelectedItemId so the initial selection goes through
        // it and shows the first tab fragment.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        binding.bottomNavigation.enableAnimation(false);
        binding.bottomNavigation.enableShiftingMode(false);
        binding.bottomNavigation.enableItemShiftingMode(false);
        binding.bottomNavigation.setSelectedItemId(2131362484);
    }

    /**
     * Shared by every tab selection, whether it comes from a tap, setSelectedItemId or
     * onRestoreInstanceState. Each branch compares AppSettings.currentTab with its own id before
     * updating it, so the stop-video and navigation logging happen only on a real tab change.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // The keyboard is dismissed before any tab switch so it does not stay over the new
            // fragment.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
            }

            // Leaving for any tab other than live clears the inline-live flag, which
            // exitFullscreenMode reads to decide where to reattach the player.
            if (item.getItemId() != 2131362488) {
                AppSettings.inlineLivePlaying = false;
            }

            switch (item.getItemId()) {
                case 2131362484: // news tab
                    // mainReady becomes true only at the end of onCreate, after
                    // setupBottomNavigation has already selected this tab. The startup selection
                    // therefore skips the logging and stopVideo, which later switches into the
                    // news tab perform.
                    if (AppSettings.currentTab != 2131362484 && mainReady) {
                        FirebaseTracker.INSTANCE.logNavigation("app_navibar_home");
                        VideoManager.getInstance().stopVideo();

                        // On large screens videoPlaying is left unchanged when the video is
                        // stopped.
                        if (!AppSettings.largeScreen) {
                            AppSettings.videoPlaying = false;
                        }

                    }
                    // A new fragment is created on every selection, but showFragment adds it only
                    // when no fragment with that tag exists yet; otherwise the existing one is
                    // shown and the new instance is dropped.
                    showFragment("news", new NewsFragment());

                    TVBSApplication.getInstance().trackGaEvent(
                            "news",
                            getString(2131886387), "開啟新聞"
                    );

                    // currentTab is written after the check above, so the check always compares
                    // with the tab being left.
                    AppSettings.currentTab = 2131362484;

                    // JumpTop is posted on every selection, including reselection, and tells
                    // listeners which tab triggered it.
                    EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.JumpTop, "bottomtab_news"));

                    return true;
                case 2131362485: // search tab
                    if (AppSettings.currentTab != 2131362485) {
                        FirebaseTracker.INSTANCE.logNavigation("app_navibar_search");
                        VideoManager.getInstance().stopVideo();

                        if (!AppSettings.largeScreen) {
                            AppSettings.videoPlaying = false;
                        }

                    }
                    // Unlike the news, topics and live tabs, the search tab posts no JumpTop
                    // event.
                    showFragment("search", new search.SearchFragment());

                    TVBSApplication.getInstance().trackGaEvent(
                            "search",
                            getString(2131886387), "開啟搜尋"
                    );

                    AppSettings.currentTab = 2131362485;

                    return true;
                case 2131362481: // topics tab
                    if (AppSettings.currentTab != 2131362481) {
                        FirebaseTracker.INSTANCE.logNavigation("app_navibar_topics");
                        VideoManager.getInstance().stopVideo();
                        if (!AppSettings.largeScreen) {
                            AppSettings.videoPlaying = false;
                        }
                    }
                    showFragment("packnews", new IssueFragment());

                    TVBSApplication.getInstance().trackGaEvent(
                            "packnews",
                            getString(2131886387), "開啟議題"
                    );

                    // The topics tab also records a category view in addition to the navigation
                    // and GA events.
                    AnalyticsTracker.INSTANCE.trackCategory("package", "議題");

                    AppSettings.currentTab = 2131362481;

                    EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.JumpTop, "bottomtab_packnews"));

                    return true;
                case 2131362488: // live tab

                    if (AppSettings.currentTab != 2131362488) {
                        FirebaseTracker.INSTANCE.logNavigation("app_navibar_video");
                        VideoManager.getInstance().stopVideo();

                        if (!AppSettings.largeScreen) {
                            AppSettings.videoPlaying = false;
                        }
                    }

                    showFragment("live", new com.valdavel.news.feature.videotop.VideoTopFragment());

                    TVBSApplication.getInstance().trackGaEvent(
                            "live",
                            getString(2131886387), "開啟直播"
                    );

                    AppSettings.currentTab = 2131362488;

                    EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.JumpTop, "bottomtab_live"));

                    return true;
                case 2131362486: // settings tab
                    if (AppSettings.currentTab != 2131362486) {
                        FirebaseTracker.INSTANCE.logNavigation("app_navibar_my");
                        VideoManager.getInstance().stopVideo();

                        if (!AppSettings.largeScreen) {
                            AppSettings.videoPlaying = false;
                        }
                    }
                    // Opening the settings tab clears the badge drawn on it.
                    hideBadge();
                    showFragment("setting", new SettingFragment());

                    TVBSApplication.getInstance().trackGaEvent(
                            "setting",
                            getString(2131886387), "開啟設定"
                    );

                    AppSettings.currentTab = 2131362486;

                    return true;
            }
            // Unknown item ids return false, which leaves the navigation selection unchanged.
            return false;
        }
    };

    // 判斷是否顯示通知Badge
    private void updateBadgeVisibility() {
        Logger.debug(logTag, "follow_n : " + AppSettings.settings.hasNewFollow());
        Logger.debug(logTag, "notification_n : " + AppSettings.settings.hasNewNotification());
        Logger.debug(logTag, "memberExclusive_n : " + AppSettings.settings.hasNewMemberExclusive());

        // Unlike onBadgeCountChanged, this recomputes the badge from the three stored flags alone
        // and can also hide it.
        if (AppSettings.settings.hasNewNotification() || AppSettings.settings.hasNewFollow() || AppSettings.settings.hasNewMemberExclusive()) {
            showBadge();
        } else {
            hideBadge();
        }
    }

    /**
     * Pushes a detail fragment over the current tab. The bottom bar is hidden, the tab fragment is
     * hidden and capped at STARTED so it pauses but keeps its state, and the new fragment is added
     * under "Content" on the back stack so back pops it and reveals the tab. currentFragment is
     * left pointing at the tab fragment.
     */
    private void replaceContentFragment(Fragment fragment, Bundle bundle) {

        binding.bottomNavigation.setVisibility(View.GONE);

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        // The last two animations run when the entry is popped, so back slides the detail out to
        // the right.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);

        // Arguments must be set before the fragment is added; a null bundle, as NotifyMember
        // passes, leaves the fragment without arguments.
        fragment.setArguments(bundle);

        if (currentFragment != null) {
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            transaction.hide(currentFragment);
        }

        transaction.add(R.id.container, fragment, "Content");

        transaction.addToBackStack(null);

        transaction.commit();

    }

    // 隱藏通知Badge
    private void hideBadge() {

        // The badgeShown guard avoids setting the same drawable again; the icon at badgeTabIndex
        // switches between two drawables.
        if (badgeShown) {
            badgeShown = false;
            binding.bottomNavigation.getIconAt(badgeTabIndex).setImageResource(2131231218);
        }
    }

    // 顯示通知Badge
    private void showBadge() {
        // Mirror of hideBadge: the drawable is swapped only when the badge state actually changes.
        if (!badgeShown) {
            badgeShown = true;
            binding.bottomNavigation.getIconAt(badgeTabIndex).setImageResource(2131231219);
        }
    }

    private void registerKeyboardListener() {
        final View rootView = getWindow().getDecorView().getRootView();
        final DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reuses visibleFrame on every layout pass. The keyboard counts as open when more
                // than 100 dp of the root is covered; for example, at density 3 the threshold is
                // 300 px, so an 800 px covered area counts as open and 100 px does not.
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int hiddenHeight = rootView.getBottom() - visibleFrame.bottom;
                boolean isVisible = hiddenHeight > (metrics.density * 100);

                if (isVisible) {
                    keyboardVisible = true;
                } else {
                    // Only the change from open to closed is handled, resetting keyboardVisible.
                    if (keyboardVisible) {
                        if (AppSettings.largeScreen) {
                            final player.PlayerController currentController = VideoFrameLayout.getInstance().controller;

                        }
                        keyboardVisible = false;
                    }
                }

            }
        });
    }

    private void registerInsiderCallback() {
        // Every Insider callback is routed through onInsiderCallback, which filters on the
        // callback type.
        Insider.Instance.registerInsiderCallback((payload, type) -> onInsiderCallback(payload, type));
    }

    private void onInsiderCallback(JSONObject payload, InsiderCallbackType type) {
        // optJSONObject returns null when "data" is missing, and handlePushPayload returns early
        // in that case.
        JSONObject data = payload.optJSONObject("data");
        switch (type) {
            // Opening a notification and a stored custom action are handled the same way; all
            // other callback types are ignored.
            case NOTIFICATION_OPEN:
            case TEMP_STORE_CUSTOM_ACTION:
                handlePushPayload(data, payload);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the notification flag only when the notification setting has not been checked yet and
     * the flag is set; a null settings object is skipped.
     */
    private void resetNotificationFlag() {
        if (AppSettings.settings != null) {
            if (!AppSettings.settings.isNotificationChecked()) {
                if (AppSettings.settings.isNotificationFlag()) {
                    AppSettings.settings.setNotificationFlag(false);
                }
            }
        }
    }

    /*
     * Show the fragment of a bottom navigation tab.
     * The previous fragment is hidden and its lifecycle is capped at STARTED.
     * */
    private void showFragment(String tag, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // On the first call no tab is current. A fragment already registered under the tag, such
        // as one restored by the FragmentManager, is hidden and the new instance is added on top
        // of it.
        if (currentFragment == null) {
            if (fm.findFragmentByTag(tag) != null) {
                transaction.hide(fm.findFragmentByTag(tag));
            }
            // First used.
            transaction.add(R.id.container, fragment, tag);
            transaction.commit();

            currentFragment = fragment;
        } else {
            // Later calls look up the existing fragment for the tab by tag, which decides between
            // adding a new fragment and showing the kept one.
            Fragment newFragment = fm.findFragmentByTag(tag);

            // The outgoing tab is hidden and capped at STARTED, so its onPause runs while its view
            // and state are kept.
            if (currentFragment != newFragment) {
                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
                transaction.hide(currentFragment);
            }

            if (newFragment == null) {
                // First used.
                transaction.add(R.id.container, fragment, tag);
                // The new tab is explicitly allowed to reach RESUMED, undoing any earlier cap.
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                transaction.commit();

                currentFragment = fragment;
            } else {
                // Reselecting the current tab returns before commit, so the empty transaction is
                // dropped and nothing changes.
                if (currentFragment == newFragment) {
                    return;
                }
                // A kept tab is resumed again and shown; its state survives because it was only
                // hidden.
                transaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED);
                transaction.show(newFragment);
                transaction.commit();

                currentFragment = newFragment;
            }
        }
    }

    /**
     * Counterpart of enterFullscreen(View): it empties and hides the fullscreen container, then
     * returns to portrait and a light status bar, which drops the immersive flags.
     */
    public void exitFullscreen() {
        binding.fullscreenContainer.removeAllViews();
        binding.fullscreenContainer.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The ad unit id comes from TVBSApplication.nextAdUnitId, which the callbacks below swap
     * between interstitialAdUnitId and alternateAdUnitId before each reload.
     */
    public void loadInterstitialAd() {
        // The publisher-provided id is the hashed current mParticle user id. Any exception, such
        // as no current user, is logged, and the request goes ahead without that id.
        Logger.debug(logTag, "initInterstitial");
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        try {
            Long currentUserMpid = MParticle.getInstance().Identity().getCurrentUser().getId();
            builder.setPublisherProvidedId(IdHasher.INSTANCE.hash(currentUserMpid.toString()));
        } catch (Exception ex) {
            Logger.debug(logTag, ex.getMessage());
        }

        // The unit id is read from the application object at each call, so the callbacks below
        // pick the unit for the next load by setting nextAdUnitId before calling this method
        // again.
        InterstitialAd.load(this, TVBSApplication.getInstance().nextAdUnitId,
                builder.build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The loaded ad is stored on the application object for whatever code
                        // shows it; it is cleared again in onAdShowedFullScreenContent.
                        TVBSApplication.getInstance().interstitialAd = interstitialAd;

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // After a dismissal, the primary unit is reloaded only
                                        // when remote config enabled more interstitials.
                                        // Boolean.TRUE.equals treats a null setting as false.
                                        if (Boolean.TRUE.equals(AppSettings.settings.getMoreInterstitialAd())) {
                                            TVBSApplication.getInstance().nextAdUnitId =
                                                    TVBSApplication.getInstance().interstitialAdUnitId;
                                            loadInterstitialAd();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failure to show switches to the alternate unit and
                                        // reloads immediately.
                                        TVBSApplication.getInstance().nextAdUnitId =
                                                TVBSApplication.getInstance().alternateAdUnitId;
                                        loadInterstitialAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Once shown, the stored ad is cleared so it cannot be
                                        // shown twice, and the next load uses the alternate unit;
                                        // no reload is started here.
                                        TVBSApplication.getInstance().nextAdUnitId =
                                                TVBSApplication.getInstance().alternateAdUnitId;
                                        TVBSApplication.getInstance().interstitialAd = null;
                                    }

                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.debug(logTag, "initInterstitial LoadAdError");

                        // A load failure always switches to the alternate unit for the next
                        // attempt.
                        TVBSApplication.getInstance().nextAdUnitId =
                                TVBSApplication.getInstance().alternateAdUnitId;

                        // adRetryCount is only incremented and never reset in this class, so a
                        // single failed load per activity instance triggers a retry; later
                        // failures only switch the unit id.
                        if (adRetryCount > 0) {
                            return; // 不繼續重試
                        }
                        adRetryCount++;
                        loadInterstitialAd(); // 重試一次
                    }

                });
    }

    /*
     * Open full screen
     * */
    public void enterFullscreenMode() {
        try {
            // Guarded by AppSettings.fullScreen. The FullScreen case in onEvent sets that flag to
            // false before posting here, so an event always enters this block.
            if (!AppSettings.fullScreen) {
                AppSettings.fullScreenExited = false;

                // With no player attached, only the flags below change and the orientation stays
                // as it is.
                if (VideoFrameLayout.getInstance().player != null) {
                    // Large screens hand the whole transition to enterLargeFullScreen after
                    // forcing sensor landscape with immersive, hidden bars.
                    if (AppSettings.largeScreen) {
                        // large size screen
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                       VideoManager.getInstance().enterLargeFullScreen();
                    } else {
                        // small size screen
                        if (AppSettings.liveHolder != null && AppSettings.liveItem != null) {
                            VideoManager.getInstance().moveLivePlayer(AppSettings.liveHolder.playerView);
                            AppSettings.liveContainer.removeView(VideoFrameLayout.getInstance());
                        } else {
                            if (AppSettings.listHolder != null) {
                                VideoManager.getInstance().moveListPlayer(AppSettings.listHolder.playerView);
                                AppSettings.listContainer.removeView(VideoFrameLayout.getInstance());
                            }
                        }
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                       VideoManager.getInstance().enterFullScreen();
                    }
                }
                // These flags are set even without a player, so a later exitFullscreenMode still
                // runs its block.
                AppSettings.fullScreen = true;
                VideoFrameLayout.getInstance().isFullScreen = true;
                Logger.debug("eee", "TVBSActivity---isFullScreen = " + VideoFrameLayout.getInstance().isFullScreen);
            }
            // Immersive flags are applied again whenever a player exists, even if the activity was
            // already fullscreen, so a repeated call hides bars the system has brought back.
            if (VideoFrameLayout.getInstance().player != null) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
            }
        } catch (Exception e) {
            // Any failure during the switch resets the shared fullscreen state through
            // AppSettings.resetFullScreen.
            Logger.debug(logTag, e.getMessage());
            AppSettings.resetFullScreen();
        }
    }

    /*
     * Exit full screen
     * */
    public void exitFullscreenMode() {
        try {
            // Mirror of enterFullscreenMode. The NormalScreen case in onEvent sets fullScreen to
            // true first, so the event always reaches this block.
            if (AppSettings.fullScreen) {
                AppSettings.fullScreenExited = false;

                if (VideoFrameLayout.getInstance().player != null) {

                    // The player is moved back only when the layout itself is marked fullscreen;
                    // otherwise only the flags below are cleared.
                    if (VideoFrameLayout.getInstance().isFullScreen) {
                     VideoFrameLayout.getInstance().player.setFullScreen(false);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    if (AppSettings.largeScreen) {
                       VideoManager.getInstance().exitLargeFullScreen();
                    } else {
                        // Inline live playback on the live or news tab goes back to the live
                        // container; everything else goes back to the list container.
                        if ((AppSettings.currentTab == 2131362488 || AppSettings.currentTab == 2131362484) && AppSettings.inlineLivePlaying) {
                            if (AppSettings.liveItem != null) {

                               // The layout must leave the fullscreen container before addView,
                               // because Android throws when a view that already has a parent is
                               // added again.
                               VideoManager.getInstance().binding.fullscreenContainer.removeView(VideoFrameLayout.getInstance());
                                AppSettings.resetPlayer();
                                // After reset the layout is re-added inline, reattached to its
                                // player and restored by VideoManager, in that order.
                                AppSettings.liveContainer.addView(VideoFrameLayout.getInstance());
                                VideoFrameLayout.getInstance().reattach();
                                VideoManager.getInstance().restore();
                            }
                        } else {
                            if (AppSettings.listHolder != null) {
                               VideoManager.getInstance().binding.fullscreenContainer.removeView(VideoFrameLayout.getInstance());
                                // Removing from listContainer first covers the case where the
                                // layout is still attached there; the removal does nothing
                                // otherwise.
                                AppSettings.listContainer.removeView(VideoFrameLayout.getInstance());
                                AppSettings.resetPlayer();
                                AppSettings.listContainer.addView(VideoFrameLayout.getInstance());
                                VideoFrameLayout.getInstance().reattach();
                                VideoManager.getInstance().restore();
                            }
                        }
                    }
                }
                }
                // fullScreenExited is set to true only after a successful exit; the entry path
                // resets it to false.
                AppSettings.fullScreenExited = true;
                AppSettings.fullScreen = false;
                VideoFrameLayout.getInstance().isFullScreen = false;
                Logger.debug("eee", "TVBSActivity---isFullScreen = " + VideoFrameLayout.getInstance().isFullScreen);
            }
            if (VideoFrameLayout.getInstance().player != null) {
                // A light status bar replaces the immersive flags, but only when a player exists.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
            AppSettings.resetFullScreen();
        }
    }

    /**
     * Generic fullscreen for any view, paired with exitFullscreen. The view must not already have
     * a parent, or addView throws.
     */
    public void enterFullscreen(View view) {
        binding.fullscreenContainer.setVisibility(View.VISIBLE);
        binding.fullscreenContainer.addView(view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // Clears inline mode so other code treats playback as fullscreen.
        AppSettings.inlineMode = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // FragmentUtils.handleBack consumes the press when it can, for example by popping a detail
        // fragment; only an unhandled press starts the double-back exit.
        if (!com.valdavel.news.core.utilities.tools.FragmentUtils.handleBack(this)) {
            exitOnDoubleBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops the startup trace that the application object keeps in its traces map under
        // "app_startup".
        TVBSApplication.traces.get("app_startup").stop();

        // Start and end timestamps around the setup below are recorded in the application's
        // checkLog.
        TVBSApplication.checkLog.getMainView().setStartTime(
                String.valueOf(System.currentTimeMillis()));

        // Cached menu categories are restored before any fragment is created, so the news tab has
        // categories to show.
        restoreCachedData();

        // A WeakReference lets other classes reach the current activity through this static field
        // without keeping it alive after it is destroyed.
        currentActivity = new WeakReference<Activity>(this);

        // The instance is not stored; later code in this class reaches the layout only through
        // VideoFrameLayout.getInstance().
        new VideoFrameLayout(this);
        // The binding must exist before initVideoManager and setupBottomNavigation, which both use
        // it.
        binding = DataBindingUtil.setContentView(this, 2131558450);

        initMobileAds();

        // Init VideoManager
        initVideoManager();

        // Bottom Navigation Bar
        setupBottomNavigation();
        // Both dialogs can appear on the same launch; the timed one is requested first.
        showTimedDialog();
        showNotificationDialog();

        // keyboardVisible
        registerKeyboardListener();

        // Insider
        registerInsiderCallback();

        // Extras from the launching intent, such as a category jump or an article, are routed the
        // same way onNewIntent routes them.
        handleNewsIntent(getIntent().getExtras());

        TVBSApplication.checkLog.getMainView().setEndTime(
                String.valueOf(System.currentTimeMillis()));

        fetchUserToken();
        initRemoteConfig();

        StartupHelper.INSTANCE.init();

        // 判斷通知權限
        if (ContextCompat.checkSelfPermission(TVBSActivity.this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // The result arrives in onPermissionResult, which may explain the request and ask
            // again.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        // Repository & Presenter
        HttpClient client = KtorClient.Companion.create(getString(2131886146));
        com.valdavel.news.main.repository.MainRepository repository = new com.valdavel.news.main.repository.MainRepository(client, getBaseContext());
        mainPresenter = new MainPresenter(repository);
        mainReady = true;

        // A signed-in user is logged out of Insider on every onCreate, and AccountManager records
        // that logout.
        if (AccountManager.Companion.getInstance().isSignedIn()) {
            Insider.Instance.getCurrentUser().logout();
            AccountManager.Companion.getInstance().setInsiderLogout(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Handles events posted through the event bus and from this activity.
     *
     * @param fragmentEvent the event to handle
     */
    public void onEvent(NewsTypes fragmentEvent) {

        // Every event hides the keyboard first, whether it came from the bus or from a direct call
        // in this class.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        switch (fragmentEvent.getType()) {
            case Content:
            case ContentMyNotifcation:
            case ContentLive:
            case ContentTalk:
                // Stored in AppSettings so other screens can read the list position that was
                // opened.
                AppSettings.contentPosition = fragmentEvent.getPosition();
                binding.bottomNavigation.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                // newsid comes from the list's ID, whereas ContentMember uses the item's ID.
                bundle.putString("newsid", fragmentEvent.getNewsList().getID());
                bundle.putString("title", fragmentEvent.getNewsItem().getCategory());
                bundle.putInt("position", fragmentEvent.getPosition());
                bundle.putParcelable("newslist", fragmentEvent.getNewsList());
                bundle.putBoolean("loadmore", fragmentEvent.isLoadMore());
                bundle.putString("content_type", fragmentEvent.getType().name());
                bundle.putString("api", fragmentEvent.getApi());
                bundle.putString("nextpageurl", fragmentEvent.getNextPageUrl());

                // Only ContentMyNotifcation opens without the bottom sheet.
                boolean bottomSheet = true;
                if (NewsTypes.NewsType.ContentMyNotifcation == fragmentEvent.getType()) {
                    bottomSheet = false;
                }

                bundle.putBoolean("bottomsheet", bottomSheet);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                try {
                    // An existing ContentFragment under "Content" is refreshed with the new bundle
                    // instead of stacking another one. Exceptions are only logged, and the code
                    // then falls through to creating a new fragment.
                    if (fragmentManager.findFragmentByTag("Content") != null && fragmentManager.findFragmentByTag("Content") instanceof ContentFragment) {
                        ContentFragment contentFragment = (ContentFragment) fragmentManager.findFragmentByTag("Content");
                        contentFragment.refresh(bundle);
                        return;
                    }
                } catch (Exception e) {
                    Logger.debug(logTag, e.getMessage());
                }
                Fragment fragment = new ContentFragment();
                fragment.setArguments(bundle);
                // replace removes every fragment in the container. Because the transaction is on
                // the back stack, popping re-adds them, while currentFragment keeps pointing at
                // the tab fragment.
                fragmentTransaction.replace(R.id.container, fragment, "Content");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case ContentGone:
                // Detail screens post this when they close so the bottom bar returns.
                binding.bottomNavigation.setVisibility(View.VISIBLE);
                break;
            case ContentMember:
                AppSettings.contentPosition = fragmentEvent.getPosition();
                Bundle memberBundle = new Bundle();
                // Exceptions while filling the bundle are swallowed, so the fragment opens with
                // whatever keys were set before the failure.
                try {
                    memberBundle.putString("newsid", fragmentEvent.getNewsItem().getID());
                    memberBundle.putString("title", fragmentEvent.getNewsItem().getCategory());
                    memberBundle.putInt("position", fragmentEvent.getPosition());
                    memberBundle.putParcelable("newslist", fragmentEvent.getNewsList());
                    memberBundle.putBoolean("loadmore", fragmentEvent.isLoadMore());
                    memberBundle.putString("content_type", fragmentEvent.getType().name());
                    memberBundle.putString("api", fragmentEvent.getApi());
                    memberBundle.putString("nextpageurl", fragmentEvent.getNextPageUrl());
                    memberBundle.putBoolean("bottomsheet", false);
                } catch (Exception ex) {

                }
                FragmentManager memberFragmentManager = getSupportFragmentManager();
                memberFragmentManager.beginTransaction();
                try {
                    if (memberFragmentManager.findFragmentByTag("Content") != null && memberFragmentManager.findFragmentByTag("Content") instanceof ContentFragment) {
                        ContentFragment contentFragment = (ContentFragment) memberFragmentManager.findFragmentByTag("Content");
                        contentFragment.refresh(memberBundle);
                        return;
                    }
                } catch (Exception e) {
                    Logger.debug(logTag, e.getMessage());
                }
                // Unlike Content, member content is pushed with replaceContentFragment, which adds
                // it over the hidden tab with slide animations.
                replaceContentFragment(new ContentFragment(), memberBundle);

                break;
            case IssueTalkList:
                Bundle issueBundle = new Bundle();
                // The keys are remapped: the item's ID is passed as "type" and its category as
                // "viewmodel" for IssueListFragment.
                issueBundle.putString("title", fragmentEvent.getNewsItem().getTitle());
                issueBundle.putString("type", fragmentEvent.getNewsItem().getID());
                issueBundle.putString("viewmodel", fragmentEvent.getNewsItem().getCategory());
                issueBundle.putString("categorylabel", fragmentEvent.getNewsItem().getCategoryLabel());

                replaceContentFragment(new IssueListFragment(), issueBundle);

                break;


            case Live:
                Bundle liveBundle = new Bundle();
                liveBundle.putString("title", fragmentEvent.getNewsItem().getTitle());
                liveBundle.putString("newsid", fragmentEvent.getNewsItem().getID());

                replaceContentFragment(new VideoFragment(), liveBundle);

                break;
            case MyNotifcation:

                replaceContentFragment(new MyNotificationFragment(), fragmentEvent.getBundle());
                break;
            case NotifyMember:
                replaceContentFragment(NotifyMemberFragment.Companion.newInstance(), null);

                break;
            case SearchResult:
                Bundle searchBundle = new Bundle();
                searchBundle.putString("title", fragmentEvent.getNewsItem().getTitle());
                searchBundle.putString("newsid", fragmentEvent.getNewsItem().getID());
                // "type" carries the item's mp type for SearchResultFragment.
                searchBundle.putString("type", fragmentEvent.getNewsItem().getMpType());
                replaceContentFragment(new SearchResultFragment(), searchBundle);
                break;
            case SearchResultAll:
                replaceContentFragment(new SearchResultAllFragment(), fragmentEvent.getBundle());
                break;
            case Browser:
                util.NetworkChecker networkChecker = new util.NetworkChecker(this);
                // When offline, a one-button alert appears instead, and its button only closes it.
                if (networkChecker.isConnected()) {
                    // An "id" must consist of digits alone, for example "123", for the page to
                    // open; any other id is dropped silently. A bundle with no "id" always opens.
                    if (fragmentEvent.getBundle().getString("id") != null) {
                        // Pages with a non-numeric id are not opened
                        if (fragmentEvent.getBundle().getString("id").matches("\\d+")) {
                            replaceContentFragment(new BrowserFragment(), fragmentEvent.getBundle());
                        }
                    } else {
                        replaceContentFragment(new BrowserFragment(), fragmentEvent.getBundle());
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(2131886352));
                    builder.setNegativeButton(getString(2131886310), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
                break;
            case AuthorInfo:
                replaceContentFragment(new AuthorFragment(), fragmentEvent.getBundle());
                break;
            case FullScreen:
                // Reset to false so the fullScreen guard in enterFullscreenMode passes. The work
                // is posted to the UI thread because the event may be delivered on the thread that
                // posted it.
                AppSettings.fullScreen = false;
                this.runOnUiThread(() -> this.fullScreenOnUi());

                // Set immediately, before the posted fullscreen switch has actually run.
                AppSettings.fullScreenEntered = true;

                break;
            case JumpNews:
                // currentTab is set before selecting, so the listener's tab-change check fails and
                // its stop-video and navigation logging are skipped for these jumps.
                AppSettings.currentTab = 2131362484;
                binding.bottomNavigation.setSelectedItemId(2131362484);
                break;
            case JumpIssue:
                AppSettings.currentTab = 2131362481;
                binding.bottomNavigation.setSelectedItemId(2131362481);
                break;
            case JumpVideo:
                AppSettings.currentTab = 2131362488;
                binding.bottomNavigation.setSelectedItemId(2131362488);

                // The live view model is told to select its index-1 tab before playback is
                // requested.
                ViewModelProviders.of(this)
                        .get(live.LiveViewModel.class)
                        .setTabIndex(1);

                // PlayLive is posted 100 ms later, giving the asynchronous tab-switch commit time
                // to attach the live fragment.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.PlayLive));
                    }
                }, 100);

                break;
            case MenuUpdate:

                // Every MenuUpdate, including the ones runMenuUpdate posts, restarts the refresh
                // timer.
                scheduleMenuRefresh();

                break;
            case NormalScreen:
                // Set to true so the fullScreen guard in exitFullscreenMode passes; the exit
                // itself runs on the UI thread.
                AppSettings.fullScreen = true;
                this.runOnUiThread(() -> this.normalScreenOnUi());

                break;
            case SmallVideoHide:
                Logger.debug(logTag, "SmallVideoHide");

                 // Hiding the small video is left entirely to VideoManager.
                 VideoManager.getInstance().hideSmallVideo();

                break;
            case SetSystemUiVisibilityPor:

                // These three cases let fragments change system UI and orientation without holding
                // a reference to the activity.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                break;
            case SetSystemUiVisibilityLan:

                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
                break;
            case SetOrientationPor:

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                break;
        }
    }

    private void normalScreenOnUi() {
        exitFullscreenMode();
    }

    private void fullScreenOnUi() {
        enterFullscreenMode();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(logTag, "onNewIntent");
        // The extras of the new intent are handled without replacing the intent returned by
        // getIntent().
        handleNewsIntent(intent.getExtras());
    }

    private void handleNewsIntent(Bundle bundle) {
        if (bundle == null)
            return;

        // Only the parcelable under "KEY_NEWS_INTENT_PARAMS_KEY" is read; without it the bundle is
        // ignored.
        BaseNewsItem baseNewsItem = bundle.getParcelable("KEY_NEWS_INTENT_PARAMS_KEY");
        if (baseNewsItem != null) {
            List itemList = new ArrayList<>();
            itemList.add(baseNewsItem);
            ListNewsItem newsList = new ListNewsItem(itemList);
            // The type is stored as an enum ordinal, so reordering NewsTypes.NewsType changes how
            // existing intents and pushes are routed.
            if (NewsTypes.NewsType.JumpCategory.ordinal() == baseNewsItem.getNewsType()) {
                // 清空所有Fragment
                com.valdavel.news.core.utilities.tools.FragmentUtils.clearAll(getSupportFragmentManager());
                // Only portrait mode to interact
                onEvent(new NewsTypes(NewsTypes.NewsType.SetSystemUiVisibilityPor));
                onEvent(new NewsTypes(NewsTypes.NewsType.SetOrientationPor));
                // Switch to news tab
                binding.bottomNavigation.setSelectedItemId(2131362484);
                //Switch to target category
                handler.postDelayed(() -> scrollToCategory(baseNewsItem), 500);

            } else if (NewsTypes.NewsType.IssueTalkList.ordinal() == baseNewsItem.getNewsType()) {

                onEvent(new NewsTypes(NewsTypes.NewsType.IssueTalkList, newsList, 0, false));

            } else if (NewsTypes.NewsType.ContentLive.ordinal() == baseNewsItem.getNewsType()) {

                onEvent(new NewsTypes(NewsTypes.NewsType.ContentLive, newsList, 0, false));
            } else if (NewsTypes.NewsType.ContentTalk.ordinal() == baseNewsItem.getNewsType()) {

                onEvent(new NewsTypes(NewsTypes.NewsType.ContentTalk, newsList, 0, false));
            } else if (NewsTypes.NewsType.Weather.ordinal() == baseNewsItem.getNewsType()) {

                // The whole intent bundle is forwarded, not the one-item list.
                onEvent(new NewsTypes(NewsTypes.NewsType.Weather, bundle));

            } else if (NewsTypes.NewsType.web_view.ordinal() == baseNewsItem.getNewsType()) {

                Bundle browserBundle = new Bundle();

                // Web-view items open in BrowserFragment with the item's category as the title and
                // no "id", so the digits check in onEvent does not apply.
                browserBundle.putString("url", baseNewsItem.getShareUrl());
                browserBundle.putString("title", baseNewsItem.getCategory());
                onEvent(new NewsTypes(NewsTypes.NewsType.Browser, browserBundle));

            } else if (NewsTypes.NewsType.ContentMember.ordinal() == baseNewsItem.getNewsType()) {

                if (AccountManager.Companion.getInstance().isSignedIn()) {
                    // For signed-in users, content type "1" opens the share URL in the browser,
                    // and any other value opens member content.
                    if ("1".equals(baseNewsItem.getmContentype())) {
                        Bundle browserBundle = new Bundle();

                        browserBundle.putString("url", baseNewsItem.getShareUrl());
                        browserBundle.putString("title", baseNewsItem.getTitle());
                        onEvent(new NewsTypes(NewsTypes.NewsType.Browser, browserBundle));
                    } else {
                        onEvent(new NewsTypes(NewsTypes.NewsType.ContentMember, newsList, 0, false));

                    }

                } else {
                    // Without a sign-in, the item is parked in AppSettings for code that runs
                    // after login, and the login screen is started in a new task.
                    AppSettings.pendingLogin = true;
                    AppSettings.pendingLoginItem = baseNewsItem;

                    Intent intent = new Intent(TVBSActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            } else {

                // Any other type opens regular content.
                onEvent(new NewsTypes(NewsTypes.NewsType.Content, newsList, 0, false));

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops scheduleMenuRefresh from posting. A refresh already queued still runs once, but
        // its reschedule returns early.
        isResumed = false;

        if (EventBus.getDefault().isRegistered(this)) {
            // Events posted while paused are not delivered to this activity.
            EventBus.getDefault().unregister(this);

        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The saved value is a tab menu item id taken from AppSettings.currentTab, not an index; a
        // missing key gives 0.
        int selectedIndex = savedInstanceState.getInt(lastTabKey);

        binding.bottomNavigation.setSelectedItemId(selectedIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(logTag, "onResume");

        isResumed = true;
        // Each resume restarts the menu refresh countdown from zero.
        scheduleMenuRefresh();

        restoreCachedData();
        // Registration happens after the refresh is scheduled and cached data is restored; onPause
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
           EventBus.getDefault().register(this);

        }

        // Called on every resume, which also reloads all three badge sources.
        observeViewModel();

        // The badge is recomputed from stored flags two seconds after resuming.
        handler.postDelayed(() -> updateBadgeVisibility(), 2000);
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(lastTabKey, AppSettings.currentTab);

        // Marked not resumed here because state saving comes before onResume again, which stops
        // menu refresh rescheduling.
        isResumed = false;

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        final float[] values = event.values;
        final float x = values[0];

        if (!(x < 1 && x > -1 && values[1] > 1 && values[2] < 9)) {
            if (x < -5) {
                float y = values[1];
                if (y < 2 && y > -2) {
                    return;
                }
            }
            if (x > 5) {
                float y = values[1];
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // resetNotificationFlag repeats this check itself and also guards against null
            // settings.
            if (!AppSettings.settings.isNotificationChecked()) {
                resetNotificationFlag();
            }
            // The tap-target guide appears on the first focus gain only; setting the status to 1
            // also lets showNotificationDialog show its dialog on a later onCreate.
            if (AppSettings.settings.getGuideStatus() == 0) {
                com.valdavel.news.core.ui.widgets.TapTargetHelper tapTargetHelper = new com.valdavel.news.core.ui.widgets.TapTargetHelper(this);
                tapTargetHelper.show(binding.getRoot());
                AppSettings.settings.setGuideStatus(1);
                AppSettings.settings.setShowGuide(false);

            }
        }
    }

    /**
     * Interstitial loading starts here, once the ads SDK reports initialization.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        // Start loading ads here...
        loadInterstitialAd();
    }

    private void onRemoteConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig, Task<Boolean> task) {

        // The result only decides what is logged; the values below are applied in both cases.
        if (task.isSuccessful()) {
            Boolean updated = task.getResult();
            Logger.info(logTag, "Config params updated: " + updated);
        } else {
            Logger.info(logTag, "Config Fetch failed");
        }

        // These six values are copied into the shared settings; issue-list, issue-index and
        // personalize-limit are kept as strings.
        AppSettings.settings.setEnableTranslate(firebaseRemoteConfig.getBoolean("enableTranslate"));
        AppSettings.settings.setDynamicChange(firebaseRemoteConfig.getBoolean("dynamicChange"));
        AppSettings.settings.setIssueListChange(firebaseRemoteConfig.getString("issuelistChange"));
        AppSettings.settings.setIssueIndexChange(firebaseRemoteConfig.getString("issueIndexChange"));
        AppSettings.settings.setPersonalizeNewsLimit(firebaseRemoteConfig.getString("isPersonalizeNewsLimit"));
        // Read by the interstitial dismissal callback to decide whether to load another ad.
        AppSettings.settings.setMoreInterstitialAd(firebaseRemoteConfig.getBoolean("isMoreInterstitialAd"));
    }

    /**
     * Posted through the bus, so it reaches only subscribers registered at that moment, such as
     * the news fragment.
     */
    private static void scrollToCategory(BaseNewsItem item) {
        EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.scrollToCategory, item));
    }

    private void onPermissionResult(Boolean isGranted) {
        // After a denial, the explanation dialog appears only on Android 13 and later, and only
        // when the system says a rationale should be shown.
        if (!isGranted) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        showNotificationPermissionDialog(TVBSActivity.this);
                    }
                }
            }
        }
    }

    /**
     * The positive button asks for the permission again on Android 13 and later; the negative
     * button only closes the dialog.
     */
    private void showNotificationPermissionDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(2131886317))
                .setMessage(context.getString(2131886341))
                .setPositiveButton(context.getString(2131886339), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    }
                })
                .setNegativeButton(context.getString(2131886718), null)
                .show();
    }

    private static void postMenuUpdate() {
        // This activity also receives MenuUpdate while registered, which restarts the refresh
        // timer.
        EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.MenuUpdate));
    }

    /**
     * Runs on the background executor: it updates the menu through the presenter, waits one second
     * and then checks the repository for changes. A MenuUpdate is posted back on the main handler
     * when there are changes.
     */
    private void runMenuUpdate() {
        try {
            mainPresenter.updateMenu(getBaseContext());
            Thread.sleep(1000);
            Boolean update = repository.NewsMenuRepository.getInstance(getBaseContext()).hasUpdate();
            if (update) {
                handler.post(() -> postMenuUpdate());
            }
        } catch (InterruptedException ignored) {
        } finally {
            // The finally block reschedules even after an interruption, which keeps the refresh
            // loop going while scheduleMenuRefresh allows it.
            scheduleMenuRefresh(); // 下一輪排程
        }
    }

    private void updateMenuAsync() {

        // Logs the current menu count before the background update starts.
        Logger.debug(logTag, "UpdateMenu runUpdate:" + repository.NewsMenuRepository.getInstance(getBaseContext()).getMenus().size());
        backgroundExecutor.background().execute(this::runMenuUpdate);
    }

    private void scheduleMenuRefresh() {
        // No refresh is scheduled while finishing or while not resumed, so the loop stops at
        // onPause and onSaveInstanceState and restarts at onResume.
        if (isFinishing()) {
            return;
        } else if (!isResumed) {
            return;
        }
        // Cancel then re-post, so several triggers collapse into one pending refresh. For example,
        // with a 300000 ms interval, the update runs five minutes after the latest trigger.
        handler.removeCallbacks(menuUpdateRunnable);
        handler.postDelayed(menuUpdateRunnable, AppSettings.settings.getMenuUpdateInterval());
    }

    private void restoreCachedData() {
        // Restores categories only when the in-memory list is empty. A missing cache or a restore
        // error leaves the list empty without failing.
        if (AppSettings.categories.size() == 0) {
            try {
                String categories = AppSettings.settings.getCachedCategories();
                if (categories != null) {
                    repository.NewsMenuRepository.getInstance(getApplicationContext()).restore(categories);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
