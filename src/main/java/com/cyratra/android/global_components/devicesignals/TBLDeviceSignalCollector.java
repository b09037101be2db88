package com.cyratra.android.global_components.devicesignals;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.cyratra.android.utils.TBLDarkModeUtil;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLPermissionUtils;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationManagerCompat;

/**
 * Collects device signals from both static and live sources.
 * The collected info is packed in a JSONObject.
 */
public class TBLDeviceSignalCollector {

    private static final String TAG = TBLDeviceSignalCollector.class.getSimpleName();

    private static final int TABLET_MIN_SW_DP = 600;
    /**
     * The L suffix makes this a long product, 4 * 1024^3 = 4294967296 bytes. In int arithmetic the
     * same product is 2^32, which overflows to 0 and would put every device in "high".
     */
    private static final long RAM_MEDIUM_THRESHOLD_BYTES = 4L * 1024 * 1024 * 1024;
    private static final String PREF_FILE_NAME = "tbl_device_signals";
    private static final String PREF_KEY_LAST_LAUNCH_DATE = "last_launch_date";
    private static final String DATE_FORMAT_YYYY_MM_DD = "%04d-%02d-%02d";
    private static final String SETTING_A11Y_COLOR_INVERSION = "accessibility_display_inversion_enabled";
    private static final String SETTING_A11Y_HIGH_CONTRAST = "high_text_contrast_enabled";
    private static final int DAY_STAMP_YEAR_MULTIPLIER = 1000;
    private static final int MIN_SIM_OPERATOR_LENGTH = 5;
    private static final int MCC_LENGTH = 3;
    private static final String PACKAGE_GOOGLE_PLAY_SERVICES = "com.google.android.gms";

    private final Context mAppContext;
    @Nullable
    private final TBLDeviceSignalLifecycle mLifecycle;
    private final String mCachedStaticJson;
    /**
     * The -1 sentinel can never equal a real day stamp, because stamps are year * 1000 +
     * day-of-year and always positive. The first call of an instance therefore always reaches the
     * persisted check.
     */
    private int mResolvedFodDayStamp = -1;
    /**
     * Guards only mResolvedFodDayStamp. The SharedPreferences check-then-write in
     * computeFirstLaunchOfDay runs outside this lock.
     */
    private final Object mFodLock = new Object();

    public TBLDeviceSignalCollector(@NonNull Context context, @Nullable TBLDeviceSignalLifecycle lifecycle) {
        mAppContext = context.getApplicationContext();
        // mAppContext must be assigned before this call, because every static section reads it.
        // The static sections never touch mLifecycle, so assigning it afterwards is fine. The
        // snapshot is taken once per instance and kept as a string, so it cannot be mutated
        // through a shared JSONObject.
        mCachedStaticJson = readStaticSignals().toString();
        mLifecycle = lifecycle;
    }

    public Activity getCurrentActivity() {
        return mLifecycle != null ? mLifecycle.getCurrentActivity() : null;
    }

    /**
     * Not idempotent. Each call can consume the first-of-day flag and, through the lifecycle,
     * advance the request count, so two back-to-back calls differ in "fod" and "ss.rc".
     */
    public JSONObject getSignals() {
        // Parses a fresh copy of the static snapshot on every call. Live sections add fields into
        // the copied "dp", "rt", "nw" and "tm" groups without touching mCachedStaticJson.
        JSONObject signalOutput = rebuildStaticBase();
        runSectionSafely("battery", () -> addBattery(signalOutput));
        runSectionSafely("audio", () -> addAudio(signalOutput));
        runSectionSafely("memory", () -> addMemory(signalOutput));
        runSectionSafely("storage", () -> addStorage(signalOutput));
        runSectionSafely("thermal", () -> addThermal(signalOutput));
        runSectionSafely("accessibility", () -> addAccessibility(signalOutput));
        runSectionSafely("time-live", () -> addTimeLive(signalOutput));
        runSectionSafely("runtime-live", () -> addRuntimeLive(signalOutput));
        runSectionSafely("network-live", () -> addNetworkLive(signalOutput));
        runSectionSafely("display-live", () -> addDisplayLive(signalOutput));
        runSectionSafely("ui", () -> addUi(signalOutput));
        runSectionSafely("session", () -> addSession(signalOutput));
        return signalOutput;
    }

    /**
     * Builds the static device signals: Form Factor, Device Tier, Display-static,
     * Runtime-static, Time-static, Network-static, Foldable.
     */
    private JSONObject readStaticSignals() {
        JSONObject staticOutput = new JSONObject();
        runSectionSafely("form-factor", () -> addFormFactor(staticOutput));
        runSectionSafely("device-tier", () -> addDeviceTier(staticOutput));
        runSectionSafely("display-static", () -> addDisplayStatic(staticOutput));
        runSectionSafely("runtime-static", () -> addRuntimeStatic(staticOutput));
        runSectionSafely("time-static", () -> addTimeStatic(staticOutput));
        runSectionSafely("network-static", () -> addNetworkStatic(staticOutput));
        runSectionSafely("foldable", () -> addFoldable(staticOutput));
        return staticOutput;
    }

    private JSONObject rebuildStaticBase() {
        try {
            // The string came from JSONObject.toString, so parsing it back is expected to succeed.
            // If it fails, this call carries live signals only.
            return new JSONObject(mCachedStaticJson);
        } catch (JSONException e) {
            logFieldFailure("getSignals: rebuild static base", e);
        }
        return new JSONObject();
    }

    private void addBattery(@NonNull JSONObject output) {
        // The nested objects are built separately and attached only if non-empty, so a section
        // where every field failed never renders as empty noise (e.g. "bt":{}).
        final JSONObject batteryJson = new JSONObject();
        // ----- battery level + charging -----
        try {
            BatteryManager bm = (BatteryManager) mAppContext.getSystemService(Context.BATTERY_SERVICE);
            if (bm != null) {
                int lvl = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // Capacity values outside 0..100 are dropped instead of being clamped.
                if (lvl >= 0 && lvl <= 100) { batteryJson.put("lp", lvl); }
                int status = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                // A full battery on the charger counts as charging. Any other status reports
                // false.
                batteryJson.put("ch", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
            } else { logSignalSkipped("bt.lp/ch", "BatteryManager unavailable"); }
        } catch (Exception e) { logFieldFailure("battery: level / charging state", e); }

        // ----- power-save mode -----
        try {
            PowerManager pm = (PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE);
            if (pm != null) { batteryJson.put("pv", pm.isPowerSaveMode()); }
        } catch (Exception e) { logFieldFailure("battery: power-save mode", e); }
        putIfNotEmpty(output, "bt", batteryJson);
    }

    private void addAudio(@NonNull JSONObject output) {
        // The nested objects are built separately and attached only if non-empty, so a section
        // where every field failed never renders as empty noise (e.g. "au":{}).
        final JSONObject audioJson = new JSONObject();
        // ----- volume + output + ringer mode -----
        try {
            AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cur = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                // 100.0 forces double division. For example, cur 7 of max 15 gives 46.67, which
                // rounds to 47. The max > 0 check avoids dividing by zero when the stream reports
                // no range.
                if (max > 0) { audioJson.put("vp", (int) Math.round(100.0 * cur / max)); }
                audioJson.put("or", TBLDeviceSignalMappers.currentAudioOutputRoute(am));
                // Any ringer mode other than these three leaves "rm" absent.
                switch (am.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT: audioJson.put("rm", "silent"); break;
                    case AudioManager.RINGER_MODE_VIBRATE: audioJson.put("rm", "vibrate"); break;
                    case AudioManager.RINGER_MODE_NORMAL: audioJson.put("rm", "normal"); break;
                }
            } else { logSignalSkipped("au", "AudioManager unavailable"); }
        } catch (Exception e) { logFieldFailure("audio: volume / output route / ringer mode", e); }

        // ----- active interruption filter -----
        try {
            NotificationManager nm = (NotificationManager) mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                audioJson.put("rf", TBLDeviceSignalMappers.interruptionFilterName(nm.getCurrentInterruptionFilter()));
            }
        } catch (Exception e) { logFieldFailure("audio: interruption filter", e); }
        putIfNotEmpty(output, "au", audioJson);
    }

    private void addFoldable(@NonNull JSONObject output) {
        // FEATURE_SENSOR_HINGE_ANGLE exists only from API 30, so older devices omit "fd" entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            logSignalSkipped("fd", "requires API 30+");
            return;
        }
        try {
            PackageManager pm = mAppContext.getPackageManager();
            if (pm == null) {
                logSignalSkipped("fd", "PackageManager unavailable");
                return;
            }
            boolean hasHinge = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
            JSONObject foldableJson = new JSONObject();
            foldableJson.put("ifd", hasHinge);
            output.put("fd", foldableJson);
        } catch (Exception e) { logFieldFailure("foldable: hasSystemFeature hinge angle", e); }
    }

    private void addFormFactor(@NonNull JSONObject output) {
        try {
            output.put("ff", resolveFormFactor());
        } catch (JSONException e) {
            logFieldFailure("form factor: writing final value", e);
        }
    }

    /**
     * Resolves the form factor by priority: PackageManager system features first
     * (tv / auto), then the UiMode API (tv / car), then screen width as a last resort
     * for phone vs tablet. If every source fails, the value is "unknown".
     */
    @NonNull
    private String resolveFormFactor() {
        // Source 1: PackageManager system features.
        String factor = formFactorFromSystemFeature();
        // System features are checked before the UiMode API, so a device declaring leanback or
        // automotive is classified as such whatever UI mode is current.
        if (factor != null) { return factor; }
        // Source 2: UiMode API (TV / car).
        factor = formFactorFromUiMode();
        if (factor != null) { return factor; }
        // Last resort: screen width for phone vs tablet; returns null on exception.
        factor = formFactorFromSmallestWidth();
        if (factor != null) { return factor; }
        // Every source failed.
        return "unknown";
    }

    /** TV / auto via PackageManager system features. Returns null when neither is present. */
    @Nullable
    private String formFactorFromSystemFeature() {
        try {
            PackageManager pm = mAppContext.getPackageManager();
            if (pm == null) { return null; }
            if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) { return "tv"; }
            if (pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) { return "auto"; }
        } catch (Exception e) { logFieldFailure("form factor: PackageManager.hasSystemFeature", e); }
        return null;
    }

    /** TV / car via the UiModeManager. Returns null when neither mode is active. */
    @Nullable
    private String formFactorFromUiMode() {
        try {
            UiModeManager uiModeManager = (UiModeManager) mAppContext.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager == null) { return null; }
            int uiMode = uiModeManager.getCurrentModeType();
            if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) { return "tv"; }
            if (uiMode == Configuration.UI_MODE_TYPE_CAR) { return "auto"; }
        } catch (Exception e) { logFieldFailure("form factor: UiModeManager fallback", e); }
        return null;
    }

    /**
     * Last-resort phone vs tablet via the smallest-screen-width bucket. Returns "phone" or
     * "tablet", or null if the configuration could not be read.
     */
    @Nullable
    private String formFactorFromSmallestWidth() {
        try {
            int smallestWidthDp = mAppContext.getResources().getConfiguration().smallestScreenWidthDp;
            // 600 dp is the smallest-width bucket at which a device counts as a tablet. A 411 dp
            // phone reports "phone".
            return smallestWidthDp >= TABLET_MIN_SW_DP ? "tablet" : "phone";
        } catch (Exception e) { logFieldFailure("form factor: smallestScreenWidthDp fallback", e); }
        return null;
    }

    private void addDeviceTier(@NonNull JSONObject output) {
        // The nested object is built separately and attached only when it has fields, so an
        // all-fail section omits "dv" instead of emitting an empty group.
        final JSONObject deviceJson = new JSONObject();
        // totalMem is read alongside isLowRamDevice() and reused for the RAM class.
        long totalMem = 0L;
        // Obtained outside the try so classifyRam still gets the manager when reading memory info
        // throws. In that case totalMem stays 0 and "rc" is either "low" or absent.
        ActivityManager am = (ActivityManager) mAppContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            try {
                deviceJson.put("lr", am.isLowRamDevice());
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfo);
                totalMem = memoryInfo.totalMem;
            } catch (Exception e) { logFieldFailure("device: isLowRamDevice / totalMem", e); }
        } else { logSignalSkipped("dv.lr/rc", "ActivityManager unavailable"); }

        // ----- RAM class: low / medium / high -----
        // Prefer the OS low-RAM flag, then bucket by total RAM against a fixed 4 GB threshold.
        String ramClass = classifyRam(am, totalMem);
        if (ramClass != null) {
            try { deviceJson.put("rc", ramClass); } catch (JSONException e) { logFieldFailure("device: RAM class", e); }
        }

        // ----- CPU core count -----
        try {
            int cpuCount = Runtime.getRuntime().availableProcessors();
            // The guard keeps a non-positive core count out of the output.
            if (cpuCount > 0) { deviceJson.put("cc", cpuCount); }
        } catch (Exception e) { logFieldFailure("device: CPU core count", e); }

        // ----- supported CPU ABIs -----
        try {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis != null && abis.length > 0) {
                JSONArray abiArray = new JSONArray();
                for (String abi : abis) { abiArray.put(abi); }
                deviceJson.put("ab", abiArray);
            }
        } catch (Exception e) { logFieldFailure("device: supported ABIs", e); }
        putIfNotEmpty(output, "dv", deviceJson);
    }

    /**
     * Derives the device's RAM class from {@code activityManager.isLowRamDevice()} and the
     * 4 GB threshold over the given {@code totalMem}. Returns "low" when the OS low-RAM flag is set,
     * otherwise "high" for ≥4 GB and "medium" below; returns {@code null} when there is no
     * ActivityManager or {@code totalMem} is 0 (not read).
     */
    @Nullable
    private String classifyRam(@Nullable ActivityManager activityManager, long totalMem) {
        if (activityManager == null) { return null; }
        try {
            // Queried again rather than read back from "lr". If this throws, the check falls
            // through to bucketing by total RAM.
            if (activityManager.isLowRamDevice()) { return "low"; }
        } catch (Exception e) { logFieldFailure("device: RAM class isLowRamDevice check", e); }
        // A totalMem of 0 means the memory info was never read, so no class is guessed.
        if (totalMem == 0L) { return null; }
        return totalMem >= RAM_MEDIUM_THRESHOLD_BYTES ? "high" : "medium";
    }

    private void addDisplayStatic(@NonNull JSONObject output) {
        // The nested object is built separately and attached only if non-empty, so a section
        // where every field failed never renders as empty noise (e.g. "dp":{}).
        final JSONObject displayJson = new JSONObject();

        // ----- density DPI -----
        try {
            DisplayMetrics metrics = mAppContext.getResources().getDisplayMetrics();
            if (metrics != null && metrics.densityDpi > 0) { displayJson.put("dd", metrics.densityDpi); }
        } catch (Exception e) { logFieldFailure("display: density DPI", e); }

        // With no display, only "dd" can be written, and "rr" and "ht" are omitted.
        Display display = getDefaultDisplay();
        if (display != null) {
            // ----- refresh rate (current mode, else the display's own rate) -----
            try {
                Display.Mode mode = display.getMode();
                // Falls back to the display's own rate when no current mode is reported.
                float hz = (mode != null) ? mode.getRefreshRate() : display.getRefreshRate();
                // Keeps one decimal: 59.94 Hz becomes 599.4, rounds to 599, and yields 59.9.
                // Non-positive rates are omitted.
                if (hz > 0) { displayJson.put("rr", Math.round(hz * 10f) / 10f); }
            } catch (Exception e) { logFieldFailure("display: refresh rate", e); }

            // ----- HDR capabilities -----
            try {
                Display.HdrCapabilities hdr = display.getHdrCapabilities();
                if (hdr != null) {
                    int[] supportedTypes = hdr.getSupportedHdrTypes();
                    if (supportedTypes != null && supportedTypes.length > 0) {
                        JSONArray hdrTypes = new JSONArray();
                        for (int type : supportedTypes) {
                            hdrTypes.put(TBLDeviceSignalMappers.hdrTypeName(type));
                        }
                        displayJson.put("ht", hdrTypes);
                    }
                }
            } catch (Exception e) { logFieldFailure("display: HDR capabilities", e); }
        }
        putIfNotEmpty(output, "dp", displayJson);
    }

    private void addDisplayLive(@NonNull JSONObject output) {
        // Reuses the static "dp" group from the base when present, so brightness lands beside dd /
        // rr / ht. When no static display field was read, a new group is started instead.
        final JSONObject displayJson = output.optJSONObject("dp");
        final JSONObject target = (displayJson != null) ? displayJson : new JSONObject();

        // ----- screen brightness -----
        try {
            // SCREEN_BRIGHTNESS throws SettingNotFoundException when undefined; it is never
            // defaulted to 0, so on devices where the setting is absent the field is omitted.
            int brightness = Settings.System.getInt(mAppContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            if (brightness >= 0) { target.put("br", brightness); }
        } catch (Settings.SettingNotFoundException ignored) {
            // The device doesn't define SCREEN_BRIGHTNESS — omit rather than guess a value.
            TBLLogger.d(TAG, "display: SCREEN_BRIGHTNESS setting not defined on this device");
        } catch (Exception e) { logFieldFailure("display: screen brightness", e); }
        // Re-putting the same object under "dp" is harmless when it came from the base. It is
        // needed when target is a new group.
        putIfNotEmpty(output, "dp", target);
    }

    private void addRuntimeStatic(@NonNull JSONObject output) {
        final JSONObject runtimeJson = new JSONObject();

        // ----- active WebView package version -----
        try {
            PackageInfo webView = WebView.getCurrentWebViewPackage();
            // An empty version name is omitted rather than written as "".
            if (webView != null && !TextUtils.isEmpty(webView.versionName)) { runtimeJson.put("wv", webView.versionName); }
        } catch (Exception e) { logFieldFailure("runtime: WebView package version", e); }

        // ----- Google Play Services version -----
        try {
            // A package that is not installed is expected and surfaces as NameNotFoundException,
            // which is debug-logged below instead of treated as a failure.
            PackageInfo playServices = mAppContext.getPackageManager().getPackageInfo(PACKAGE_GOOGLE_PLAY_SERVICES, 0);
            if (playServices != null && !TextUtils.isEmpty(playServices.versionName)) { runtimeJson.put("ps", playServices.versionName); }
        } catch (PackageManager.NameNotFoundException e) {
            TBLLogger.d(TAG, "runtime: Play Services package not installed");
        } catch (Exception e) { logFieldFailure("runtime: Play Services version", e); }

        // ----- install age in whole days -----
        try {
            PackageInfo packageInfo = TBLSdkDetailsHelper.getPackageInfo(mAppContext);
            if (packageInfo != null) {
                long installAgeMs = System.currentTimeMillis() - packageInfo.firstInstallTime;
                // 86400000 ms per day
                if (installAgeMs >= 0) { runtimeJson.put("ia", installAgeMs / 86400000L); }
            }
        } catch (Exception e) { logFieldFailure("runtime: install age", e); }

        putIfNotEmpty(output, "rt", runtimeJson);
    }

    private void addRuntimeLive(@NonNull JSONObject output) {
        final JSONObject runtimeJson = output.optJSONObject("rt");
        final JSONObject target = (runtimeJson != null) ? runtimeJson : new JSONObject();

        // ----- uptime since boot (monotonic elapsedRealtime, incl. sleep) -----
        try {
            // Milliseconds since boot. Unlike the uptime clock, this keeps counting through deep
            // sleep.
            target.put("up", SystemClock.elapsedRealtime());
        } catch (Exception e) { logFieldFailure("runtime: elapsed real-time uptime", e); }
        putIfNotEmpty(output, "rt", target);
    }

    private void addNetworkStatic(@NonNull JSONObject output) {
        final JSONObject networkJson = new JSONObject();

        // ----- SIM / carrier MCC + MNC -----
        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getSimOperator() is the MCC (3 digits) followed by the MNC; when it is empty or
                // too short, mcc/mnc are omitted entirely.
                String simOperator = tm.getSimOperator();
                // The minimum of 5 is the 3-digit MCC plus at least 2 MNC digits. For example,
                // "12345" splits into mcc "123" and mnc "45", and the MNC takes the whole
                // remainder.
                if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= MIN_SIM_OPERATOR_LENGTH) {
                    networkJson.put("mcc", simOperator.substring(0, MCC_LENGTH));
                    networkJson.put("mnc", simOperator.substring(MCC_LENGTH));
                }
            }
        } catch (Exception e) { logFieldFailure("network: MCC / MNC", e); }
        putIfNotEmpty(output, "nw", networkJson);
    }

    private void addNetworkLive(@NonNull JSONObject output) {
        final JSONObject networkJson = output.optJSONObject("nw");
        final JSONObject target = (networkJson != null) ? networkJson : new JSONObject();

        // Only the capability block needs ACCESS_NETWORK_STATE. The roaming flag below is read
        // whether or not it is granted.
        boolean permissionGranted = TBLPermissionUtils.isPermissionGranted(mAppContext, Manifest.permission.ACCESS_NETWORK_STATE);
        // ----- VPN / bandwidth / data-saver (ConnectivityManager; needs ACCESS_NETWORK_STATE) -----
        if (permissionGranted) {
            addNetworkCapabilitySignals(target);
        } else if (!permissionGranted) {
            logSignalSkipped("nw.caps", "ACCESS_NETWORK_STATE not granted by host app");
        } else {
            logSignalSkipped("nw.caps", "requires API 23+");
        }

        // ----- roaming flag -----
        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                target.put("ro", tm.isNetworkRoaming());
            }
        } catch (Exception e) { logFieldFailure("network: roaming flag", e); }
        putIfNotEmpty(output, "nw", target);
    }

    /**
     * Reads the {@code vpn} / {@code bw} (NetworkCapabilities of the active network) and
     * {@code ds} (Data Saver) network signals into {@code target}. Any failure is logged via
     * {@code logFieldFailure} and the remaining fields of this block are skipped.
     *
     * The caller verifies that {@code ACCESS_NETWORK_STATE} is granted before invoking this.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private void addNetworkCapabilitySignals(@NonNull JSONObject target) {
        try {
            ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                logSignalSkipped("nw.caps", "ConnectivityManager unavailable");
                return;
            }
            // activeNetwork is null when there is no active network, which leaves vpn / bw omitted.
            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities caps = (activeNetwork != null) ? cm.getNetworkCapabilities(activeNetwork) : null;
            if (caps != null) {
                target.put("vpn", caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                int downKbps = caps.getLinkDownstreamBandwidthKbps();
                // A non-positive bandwidth is omitted rather than reported as 0.
                if (downKbps > 0) { target.put("bw", downKbps); }
            }
            // Data Saver status does not depend on the active network, so "ds" is written even
            // when vpn / bw are omitted.
            target.put("ds", TBLDeviceSignalMappers.dataSaverStatusName(cm.getRestrictBackgroundStatus()));
        } catch (Exception e) { logFieldFailure("network: VPN transport / bandwidth / data saver", e); }
    }

    private void addTimeStatic(@NonNull JSONObject output) {
        final JSONObject timeJson = new JSONObject();

        // ----- timezone offset in whole minutes -----
        try {
            // Offset from UTC in minutes, east-positive.
            TimeZone tz = TimeZone.getDefault();
            // getOffset includes daylight saving at the current instant. A +5:30 zone gives
            // 19800000 ms / 60000 = 330.
            if (tz != null) { timeJson.put("tz", (int) (tz.getOffset(System.currentTimeMillis()) / 60000L)); }
        } catch (Exception e) { logFieldFailure("time: timezone offset", e); }

        // ----- 24-hour format -----
        try {
            timeJson.put("h24", DateFormat.is24HourFormat(mAppContext));
        } catch (Exception e) { logFieldFailure("time: 24-hour format flag", e); }
        putIfNotEmpty(output, "tm", timeJson);
    }

    private void addTimeLive(@NonNull JSONObject output) {
        final JSONObject timeJson = output.optJSONObject("tm");
        final JSONObject target = (timeJson != null) ? timeJson : new JSONObject();

        // ----- hour of day / day of week / first-of-day -----
        try {
            Calendar now = Calendar.getInstance();
            // HOUR_OF_DAY ranges over 0..23 in the default time zone.
            target.put("hr", now.get(Calendar.HOUR_OF_DAY));
            // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7.
            target.put("dw", now.get(Calendar.DAY_OF_WEEK));
            // Any getSignals call counts as the day's launch. A second call on the same day
            // reports false even when the first result was never sent.
            target.put("fod", isFirstLaunchOfDay(now));
        } catch (Exception e) { logFieldFailure("time: hour / day-of-week / first-of-day", e); }
        putIfNotEmpty(output, "tm", target);
    }

    /**
     * Returns whether this is the first sample of the local calendar day, reading today's date
     * from {@code now}.
     *
     * <p>An in-memory day stamp, checked and claimed under {@link #mFodLock}, makes later calls on
     * the same day of this instance return false. The first call of a day then consults the persisted
     * {@code SharedPreferences} {@code last_launch_date} via {@link #computeFirstLaunchOfDay}, so a
     * relaunch on a day that was already recorded reports false.
     */
    private boolean isFirstLaunchOfDay(@NonNull Calendar now) {
        // Encode the (year, day-of-year) pair into one stamp so a year rollover always registers
        // as a new day.
        int dayStamp = now.get(Calendar.YEAR) * DAY_STAMP_YEAR_MULTIPLIER + now.get(Calendar.DAY_OF_YEAR);
        synchronized (mFodLock) {
            if (dayStamp == mResolvedFodDayStamp) { return false; } // already resolved this day
            // The day is claimed before the persisted check runs. Concurrent callers on the same
            // day see the stamp and return false, so at most one of them reaches
            // computeFirstLaunchOfDay. If that check throws, the day stays claimed and this
            // instance reports false for the rest of it.
            mResolvedFodDayStamp = dayStamp;
        }
        // Runs outside the lock. A slow SharedPreferences read does not block other callers, who
        // already get false from the claimed stamp.
        return computeFirstLaunchOfDay(now);
    }

    /**
     * Persisted check-then-write of today's date: returns true iff the persisted
     * {@code last_launch_date} differs from today's date, and records today's date in that case.
     * A {@code SharedPreferences} error is logged and reports false.
     */
    private boolean computeFirstLaunchOfDay(@NonNull Calendar now) {
        try {
            SharedPreferences prefs = mAppContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
            // Locale.US keeps the digits ASCII, so the stored string compares equal across locale
            // changes. MONTH is zero-based, hence the + 1; the result is, for example, a
            // zero-padded "YYYY-MM-DD" string.
            String today = String.format(Locale.US, DATE_FORMAT_YYYY_MM_DD, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            // With no stored key the default is null, so equals fails and the very first launch
            // reports true. The stored date is compared as a whole string, so any change of year,
            // month or day counts as a new day.
            if (!today.equals(prefs.getString(PREF_KEY_LAST_LAUNCH_DATE, null))) {
                prefs.edit()
                     .putString(PREF_KEY_LAST_LAUNCH_DATE, today)
                     .apply();
                return true;
            }
        } catch (Exception e) { logFieldFailure("time: first-of-day (SharedPreferences)", e); }
        // Also reached when the stored date already equals today, not only on error.
        return false;
    }

    private void addMemory(@NonNull JSONObject output) {
        try {
            ActivityManager am = (ActivityManager) mAppContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                logSignalSkipped("mm", "ActivityManager unavailable");
                return;
            }
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            JSONObject memoryJson = new JSONObject();
            // Integer division by 1024 stores kibibytes, not bytes, unlike "sg.fb", which is in
            // bytes.
            memoryJson.put("av", memoryInfo.availMem / 1024);
            memoryJson.put("lm", memoryInfo.lowMemory);
            output.put("mm", memoryJson);
        } catch (Exception e) { logFieldFailure("memory: available bytes / low-memory flag", e); }
    }

    private void addStorage(@NonNull JSONObject output) {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            JSONObject storageJson = new JSONObject();
            // Bytes available to this app on the data partition.
            storageJson.put("fb", statFs.getAvailableBytes());
            output.put("sg", storageJson);
        } catch (Exception e) { logFieldFailure("storage: free bytes", e); }
    }

    private void addThermal(@NonNull JSONObject output) {
        // PowerManager.getCurrentThermalStatus exists only from API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            logSignalSkipped("th", "requires API 29+");
            return;
        }
        try {
            PowerManager pm = (PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                output.put("th", TBLDeviceSignalMappers.thermalStatusName(pm.getCurrentThermalStatus()));
            } else { logSignalSkipped("th", "PowerManager unavailable"); }
        } catch (Exception e) { logFieldFailure("thermal state", e); }
    }

    private void addUi(@NonNull JSONObject output) {
        // The nested objects are built separately and attached only if non-empty, so a section
        // where every field failed never renders as empty noise (e.g. "ui":{}).
        final JSONObject uiJson = new JSONObject();
        // ----- app-effective dark mode (read off the app Context) -----
        try {
            uiJson.put("dm", TBLDarkModeUtil.isDarkMode(mAppContext));
        } catch (Exception e) { logFieldFailure("ui: dark mode (app effective)", e); }

        // ----- system-level dark mode (bare Resources.getSystem()) -----
        try {
            int sysUiMode = Resources.getSystem().getConfiguration().uiMode;
            // Masks out the night bits of the system-wide configuration, which ignores any
            // app-level night-mode override reflected in "dm".
            uiJson.put("sdm", (sysUiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        } catch (Exception e) { logFieldFailure("ui: system dark mode", e); }

        // ----- orientation + font scale + car mode (ui.cm) -----
        try {
            Configuration config = mAppContext.getResources().getConfiguration();
            if (config != null) {
                // Every orientation other than landscape, including undefined, is reported as
                // "portrait".
                uiJson.put("ot", (config.orientation == Configuration.ORIENTATION_LANDSCAPE) ? "landscape" : "portrait");
                uiJson.put("fs", config.fontScale);
                // Reflects the current UI mode type, independent of the form factor resolved for
                // "ff".
                uiJson.put("cm", (config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_CAR);
            }
        } catch (Exception e) { logFieldFailure("ui: orientation / font scale / car mode", e); }

        // ----- autorotate locked (ui.al) -----
        try {
            // ACCELEROMETER_ROTATION is read with a default of 1 (rotation enabled) when missing.
            uiJson.put("al", Settings.System.getInt(mAppContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1) == 0);
        } catch (Exception e) { logFieldFailure("ui: autorotate locked", e); }
        try {
            // Whether notifications are enabled for the app (ui.np); only reads the current state.
            uiJson.put("np", NotificationManagerCompat.from(mAppContext).areNotificationsEnabled());
        } catch (Exception e) { logFieldFailure("ui: notification permission granted", e); }
        // ----- multi-window-mode + picture-in-picture-mode of the current activity -----
        addWindowModeSignals(uiJson);
        putIfNotEmpty(output, "ui", uiJson);
    }

    /**
     * Reads {@code ui.mw} + {@code ui.pip} from the current activity provided by the lifecycle.
     * Writes nothing when there is no current activity or it is destroyed. Each field is
     * isolated in its own try/catch.
     */
    private void addWindowModeSignals(@NonNull JSONObject target) {
        Activity activity = getCurrentActivity();
        // A destroyed activity's window state is not read.
        if (activity == null || activity.isDestroyed()) {
            // Omit both keys while the host activity is absent or destroyed.
            return;
        }
        try {
            target.put("mw", activity.isInMultiWindowMode());
        } catch (Exception e) {
            logFieldFailure("ui: multi-window mode", e);
        }
        try {
            target.put("pip", activity.isInPictureInPictureMode());
        } catch (Exception e) {
            logFieldFailure("ui: picture-in-picture mode", e);
        }
    }

    /**
     * Resolves the default {@link Display}: {@link Context#getDisplay()} on API 30+, otherwise
     * (or when that call throws) {@link WindowManager#getDefaultDisplay()}. Each step is isolated
     * in its own try/catch so a failure falls through to the next source.
     */
    @Nullable
    private Display getDefaultDisplay() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return mAppContext.getDisplay();
            }
        } catch (UnsupportedOperationException e) {
            // Expected on a Context with no associated display (e.g. the application context),
            // so debug-logged only.
            TBLLogger.d(TAG, "getDisplay() unsupported on this context, falling back to WindowManager");
        } catch (Exception e) {
            logFieldFailure("display: getDisplay()", e);
        }
        try {
            WindowManager wm = (WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                return wm.getDefaultDisplay();
            }
        } catch (Exception e) {
            logFieldFailure("display: WindowManager fallback", e);
        }
        return null;
    }

    private void addAccessibility(@NonNull JSONObject output) {
        // The nested objects are built separately and attached only if non-empty, so a section
        // where every field failed never renders as empty noise (e.g. "ax":{}).
        final JSONObject accessibilityJson = new JSONObject();
        // ----- accessibility enabled -----
        try {
            AccessibilityManager am = (AccessibilityManager) mAppContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (am != null) {
                accessibilityJson.put("en", am.isEnabled());
            } else { logSignalSkipped("ax.en", "AccessibilityManager unavailable"); }
        } catch (Exception e) { logFieldFailure("accessibility: enabled", e); }

        // ----- color-inversion enabled -----
        try {
            // 1 means enabled.
            accessibilityJson.put("ci", Settings.Secure.getInt(mAppContext.getContentResolver(), SETTING_A11Y_COLOR_INVERSION, 0) == 1);
        } catch (Exception e) { logFieldFailure("accessibility: color-inversion enabled", e); }

        // ----- high-text-contrast enabled -----
        try {
            // A missing setting reads as 0, and only an exact 1 reports true.
            accessibilityJson.put("hc", Settings.Secure.getInt(mAppContext.getContentResolver(), SETTING_A11Y_HIGH_CONTRAST, 0) == 1);
        } catch (Exception e) { logFieldFailure("accessibility: high-text-contrast enabled", e); }
        putIfNotEmpty(output, "ax", accessibilityJson);
    }

    private void addSession(@NonNull JSONObject output) {
        // Without a lifecycle the "ss" group is omitted entirely.
        if (mLifecycle == null) { return; }
        final JSONObject sessionJson = new JSONObject();

        // Foreground-session duration + request count; the counter is advanced on each call.
        try {
            sessionJson.put("dur", mLifecycle.getForegroundSessionDurationMs());
            // Calling this advances the lifecycle's request count, so every getSignals call is
            // counted.
            sessionJson.put("rc", mLifecycle.getAndIncrementRequestCount());
        } catch (Exception e) { logFieldFailure("session: duration / request-count", e); }
        putIfNotEmpty(output, "ss", sessionJson);
    }

    /**
     * Emits {@code output.put(groupKey, group)} only when the group holds at least one field, so an
     * all-fail section group is omitted instead of rendering empty noise ({@code "bt":{}}).
     * A {@link JSONException} is logged and not propagated.
     */
    private void putIfNotEmpty(@NonNull JSONObject output, String groupKey, @NonNull JSONObject group) {
        // An empty group is never attached, so an existing key is left untouched.
        if (group.length() == 0) { return; }
        try {
            output.put(groupKey, group);
        } catch (JSONException e) { logFieldFailure(groupKey + " (outer put)", e); }
    }

    /**
     * Runs one section builder, isolating any {@link Exception} it throws so a single
     * throwing section can never abort {@link #getSignals()}. {@link Error}s are not caught.
     */
    private void runSectionSafely(@NonNull String sectionName, @NonNull Runnable section) {
        // Only Exception is caught. An Error thrown by a section still propagates out of the
        // constructor or getSignals.
        try {
            section.run();
        } catch (Exception e) {
            TBLLogger.e(TAG, "Failed section: " + sectionName + " — " + e.getMessage(), e);
        }
    }

    /** Logs a per-field read failure without propagating it. */
    private void logFieldFailure(String what, @NonNull Exception e) {
        TBLLogger.e(TAG, "Failed to read " + what + ": " + e.getMessage(), e);
    }

    /** Logs a signal that was skipped, with the reason. */
    private void logSignalSkipped(@NonNull String signalKey, @NonNull String reason) {
        TBLLogger.d(TAG, "signal skipped [" + signalKey + "]: " + reason);
    }
}
