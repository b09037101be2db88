/*
 * Static helpers that turn Android integer constants into lowercase snake_case labels: the
 * interruption filter, the data saver status, the HDR type and the thermal status. A fifth helper
 * reduces the set of current audio output devices to a single route label. The helpers are
 * independent and share no state. Only the audio helper calls into the platform; the others are
 * pure switches. Values that match no case fall back to "unknown", except for HDR types, which
 * become "unknown_" followed by the raw number.
 */
package com.cyratra.android.global_components.devicesignals;

import android.app.NotificationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;

import com.cyratra.android.utils.TBLLogger;

/**
 * {@code SDK_INT}-aware helpers that map raw Android constants into the snake_case string labels used in the bridge payload.
 */
final class TBLDeviceSignalMappers {

    private static final String TAG = "TBLDeviceSignalMappers";

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private TBLDeviceSignalMappers() {
    }


    /**
     * Any value outside the four listed filters returns "unknown", including the platform's own
     * unknown filter constant.
     */
    public static String interruptionFilterName(final int filter) {
        switch (filter) {
            case NotificationManager.INTERRUPTION_FILTER_ALL: return "all";
            case NotificationManager.INTERRUPTION_FILTER_ALARMS: return "alarms";
            case NotificationManager.INTERRUPTION_FILTER_NONE: return "none";
            case NotificationManager.INTERRUPTION_FILTER_PRIORITY: return "priority";
            default: return "unknown";
        }
    }


    /**
     * The three restrict-background constants map one to one to labels, and any other status
     * returns "unknown".
     */
    public static String dataSaverStatusName(final int status) {
        switch (status) {
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED: return "disabled";
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED: return "whitelisted";
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED: return "enabled";
            default: return "unknown";
        }
    }


    /**
     * {@code Display.HdrCapabilities#HDR_TYPE_HDR10_PLUS} is only mapped on API 29+.
     */
    public static String hdrTypeName(final int type) {
        if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) return "dolby_vision";
        if (type == Display.HdrCapabilities.HDR_TYPE_HDR10) return "hdr10";
        if (type == Display.HdrCapabilities.HDR_TYPE_HLG) return "hlg";
        // The SDK check means that below API 29 a value equal to the HDR10+ constant is not
        // matched and falls through to "unknown_" followed by that number.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && type == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS) return "hdr10_plus";
        // Unlike the other mappers, the raw type is appended to "unknown_" instead of returning a
        // fixed "unknown".
        return "unknown_" + type;
    }

    /**
     * Resolves the current audio output route from the output devices reported by {@link AudioManager}.
     *
     * @param audio the AudioManager to query
     * @return the corresponding audio output route, "speaker" when nothing more specific is found.
     */
    public static String currentAudioOutputRoute(final AudioManager audio) {
        try {
            final AudioDeviceInfo[] devices = audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            if (devices == null || devices.length == 0) {
                return "speaker";
            }

            // The loop only records which device kinds are present. The fixed order of the returns
            // below decides the result, so the order of the devices array does not matter.
            boolean wiredHeadset = false, wiredHeadphones = false,
                    bluetoothA2dp = false, bluetoothSco = false, bluetoothLe = false,
                    usb = false, car = false;
            for (AudioDeviceInfo device : devices) {
                switch (device.getType()) {
                    case AudioDeviceInfo.TYPE_WIRED_HEADSET: wiredHeadset = true; break;
                    case AudioDeviceInfo.TYPE_WIRED_HEADPHONES: wiredHeadphones = true; break;
                    case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP: bluetoothA2dp = true; break;
                    case AudioDeviceInfo.TYPE_BLUETOOTH_SCO: bluetoothSco = true; break;
                    // All three USB types fall through to the same flag and report a single "usb"
                    // route.
                    case AudioDeviceInfo.TYPE_USB_HEADSET:
                    case AudioDeviceInfo.TYPE_USB_DEVICE:
                    case AudioDeviceInfo.TYPE_USB_ACCESSORY:  usb = true; break;
                    // A bus device is reported as "car".
                    case AudioDeviceInfo.TYPE_BUS:            car = true; break;
                    // Unlisted types, such as the built-in speaker or earpiece, set no flag. On
                    // API 31 and later, BLE headsets and speakers set the bt_le flag.
                    default:
                        // API 31: TYPE_BLE_HEADSET / TYPE_BLE_SPEAKER - "bt_le"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                && (device.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET
                                || device.getType() == AudioDeviceInfo.TYPE_BLE_SPEAKER)) {
                            bluetoothLe = true;
                        }
                        break;
                }
            }
            // Priority runs from wired to Bluetooth, then USB, then bus. For example, outputs of
            // {built-in speaker, A2DP, wired headphones} give "wired_headphones". Outputs of
            // {built-in speaker} alone set no flag and reach the final "speaker".
            if (wiredHeadphones) return "wired_headphones";
            if (wiredHeadset) return "wired_headset";
            if (bluetoothA2dp) return "bt_a2dp";
            if (bluetoothSco) return "bt_sco";
            if (bluetoothLe) return "bt_le";
            if (usb) return "usb";
            if (car) return "car";
        }
        catch (final Exception e) {
            // Any exception, including a null AudioManager, is logged and then falls through to
            // the default "speaker".
            TBLLogger.e(TAG, "currentAudioOutputRoute failed: " + e.getMessage(), e);
        }
        return "speaker";
    }

    /**
     * Each of the seven PowerManager thermal levels has its own label, and any other value returns
     * "unknown".
     */
    public static String thermalStatusName(final int status) {
        switch (status) {
            case PowerManager.THERMAL_STATUS_NONE: return "none";
            case PowerManager.THERMAL_STATUS_LIGHT: return "light";
            case PowerManager.THERMAL_STATUS_MODERATE: return "moderate";
            case PowerManager.THERMAL_STATUS_SEVERE: return "severe";
            case PowerManager.THERMAL_STATUS_CRITICAL: return "critical";
            case PowerManager.THERMAL_STATUS_EMERGENCY: return "emergency";
            case PowerManager.THERMAL_STATUS_SHUTDOWN: return "shutdown";
            default: return "unknown";
        }
    }
}
