package config;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.valdavel.news.core.ui.widgets.VideoFrameLayout;
import com.valdavel.news.model.BaseNewsItem;
import com.valdavel.news.model.LiveItem;
import com.valdavel.news.model.NewsMenu;

import common.VideoManager;
import data.SettingsStore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide settings and startup signals shared by the application, its startup helpers and the screens.
 */
public class AppSettings {
    /**
     * The app's stored settings. TVBSApplication.onCreate sets it before anything reads it.
     */
    public static SettingsStore settings;
    public static String adpProfileId;
    /** Intent extras handing the member's email and how it signed in to the next sign-up page. */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_LOGIN_TYPE = "login_type";
    /** The same extra as EXTRA_EMAIL: the gender page reads the account under this name. */
    public static final String EXTRA_ACCOUNT = EXTRA_EMAIL;
    /** The sign-up's form values handed from page to page. */
    public static final String EXTRA_REGISTER_TYPE = "register_type";
    public static final String EXTRA_PASSCODE = "passcode";
    public static final String EXTRA_CONFIRM_PASSCODE = "confirm_passcode";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_NICKNAME = "nickname";
    public static final String EXTRA_SEX = "sex";
    public static final String EXTRA_SEX_SECRET = "sex_secret";
    public static final String EXTRA_BIRTHDAY = "birthday";
    public static final String EXTRA_BIRTHDAY_SECRET = "birthday_secret";
    /** Which page InfoWebView2Activity shows: WEB_TYPE_TERMS or WEB_TYPE_PRIVACY. */
    public static final String EXTRA_WEB_TYPE = "web_type";
    public static final String WEB_TYPE_TERMS = "terms";
    public static final String WEB_TYPE_PRIVACY = "privacy";

    /** The signed-in member's id, null when none is signed in. */
    public static String memberId() {
        String id = com.valdavel.news.manager.PushRegistrar.INSTANCE.getMemberId();
        return id.isEmpty() ? null : id;
    }

    /** This device's push token, null before one was registered. */
    public static String pushToken() {
        com.valdavel.news.manager.PushRegistrar.Registration registration = com.valdavel.news.manager.PushRegistrar.INSTANCE.getRegistration();
        return registration == null ? null : registration.getToken();
    }

    /** The platform this app registers devices as. */
    public static String platform() {
        return "android";
    }
    /**
     * Raised when a new app-open ad unit arrives before the AppOpenManager exists.
     */
    public static final MutableLiveData<Boolean> openAdsUpdatePending = new MutableLiveData<>();
    /**
     * Tells the splash that the app-open ad step has finished.
     */
    public static final MutableLiveData<Boolean> appOpenAdDone = new MutableLiveData<>();
    /**
     * Set when the app was opened with a news item to show (a push), for the main screen to open it.
     */
    public static boolean newsIntentPending;
    /**
     * Where the app's servers are reached: a configured domain (R.string.api_domain, news_domain) maps to the base
     * URL its requests go to; a domain not listed is used as it is. Tests and the start program point the domains at
     * the stand-in servers.
     */
    public static final Map<String, String> serverUrls = new ConcurrentHashMap<>();
    /**
     * The news menu's categories, in menu order, as repository.NewsMenuRepository last took them (from the API or the
     * cache); empty until then.
     */
    public static final List<NewsMenu> categories = new CopyOnWriteArrayList<>();
    /**
     * The news tabs as the tab order screen shows them, by their positions in categories; moving a tab there moves it
     * here.
     */
    public static final List<Integer> tabList = new CopyOnWriteArrayList<>();
    /** The news tab picked on the tab order screen, by its position in categories and by its name. */
    public static int selectedPosition;
    public static String selectedName;
    /** Set once a tab was moved on the tab order screen. */
    public static boolean orderChanged;
    /** The chosen font size step (SettingsStore.getFontSizeKey), posted when it changes. */
    public static final MutableLiveData<String> fontSizeLive = new MutableLiveData<>();

    /**
     * The stored push preference, or null when none was stored.
     */
    public static Boolean getPush() {
        return settings.getPush();
    }

    /** Member content that waited for the login screen: the main screen opens pendingLoginItem once logged in. */
    public static boolean pendingLogin;
    public static BaseNewsItem pendingLoginItem;

    /** The main screen's bottom tab now shown, by its menu item id. */
    public static int currentTab;
    /** The position of the item whose content is open. */
    public static int contentPosition;

    // Video state shared by the main screen and the items that play a video inline (common.VideoManager).
    /** On large screens full screen leaves the video frame's place to the frame itself. */
    public static boolean largeScreen;
    public static boolean videoPlaying;
    /** The video in the frame is the inline live one, so leaving full screen returns it to liveContainer. */
    public static boolean inlineLivePlaying;
    public static boolean inlineMode;
    public static boolean fullScreen;
    public static boolean fullScreenEntered;
    public static boolean fullScreenExited;
    /** The item playing a list video inline, and the container its VideoFrameLayout sits in. */
    public static VideoManager.VideoHolder listHolder;
    public static ViewGroup listContainer;
    /** The same for the live item, with the live entry it plays. */
    public static VideoManager.VideoHolder liveHolder;
    public static ViewGroup liveContainer;
    public static LiveItem liveItem;

    /**
     * Readies the video frame to go back into its inline container: it leaves any parent it still has (a view
     * takes only one) and fills the container again.
     */
    public static void resetPlayer() {
        VideoFrameLayout frame = VideoFrameLayout.getInstance();
        if (frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** After a full-screen switch failed: nothing counts as full screen any more. */
    public static void resetFullScreen() {
        fullScreen = false;
        fullScreenEntered = false;
        fullScreenExited = true;
        if (VideoFrameLayout.getInstance() != null) {
            VideoFrameLayout.getInstance().isFullScreen = false;
        }
    }
}
