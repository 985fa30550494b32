/*
 * Static helpers that read and change device state through Android system services and settings:
 * device admin receivers, Wi-Fi, audio, Bluetooth, screen brightness and timeout, ADB, airplane
 * mode and sync. The nested classes keep no state, and each call fetches the service it needs from
 * the given Context or takes the default Bluetooth adapter afresh. Several methods catch failures
 * and turn them into false or -1, sending a warning to Logger2 only when its loggingEnabled flag
 * is set. Methods without a try block, such as the audio helpers and setScreenOffTimeout, let
 * exceptions reach the caller.
 */
package com.bratavio.core;

import android.app.admin.DeviceAdminReceiver;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.provider.Settings;
import android.util.Log;

import java.util.List;
import java.util.Set;

public class SystemManager {
    /**
     * Prepended to every warning message this class sends to Logger2.
     */
    private static final String TAG = "QhSystemManager:";
    private static final String KEY_SMS = "sms";

    /**
     * Decides whether a package declares a device admin receiver by querying receivers for the
     * admin-enabled broadcast and checking their meta-data.
     */
    public static class DeviceAdminUtil {
        public static final String DEVICE_ADMIN_POLICY_META_DATA_RES_FILE_KEY = "android.app.device_admin";

        /**
         * Gets whether the application has the {@code DEVICE_ADMIN_POLICY_META_DATA_RES_FILE_KEY} metadata key
         * within its receiver that has an intent action {@code ACTION_DEVICE_ADMIN_ENABLED}.
         *
         * @param context     The context.
         * @param packageName The name of the package to check.
         * @return True if the package has a device admin policy meta data key.
         */
        public static boolean hasDeviceAdminMetaData(Context context, String packageName) {
            // Any exception from the package query or the meta-data scan is logged and ends in
            // false.
            try {
                List<ResolveInfo> deviceAdminReceivers = queryDeviceAdminReceivers
                        (context, packageName);
                // A null list or no matching receiver means the package has no admin component.
                if (deviceAdminReceivers == null || deviceAdminReceivers.size() < 1) {
                    return false;
                }

                // Returns true at the first receiver whose meta-data holds the admin policy key
                // and skips receivers without it.
                for (ResolveInfo resolveInfo : deviceAdminReceivers) {
                    if (getDeviceAdminPackage(resolveInfo) != null) {
                        return true;
                    }
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable(
                            "SYSTEM_UTIL",
                            Log.WARN,
                            TAG + "hasDeviceAdminMetaData:Exception:", e);
                }
            }
            return false;
        }

        /**
         * Gets the device admin receivers for the specified package name.
         *
         * @param context     The context.
         * @param packageName The name of the package to query, or blank for all packages.
         * @return The device admin receivers.
         */
        private static final List<ResolveInfo> queryDeviceAdminReceivers(Context context,
                                                                         String packageName) {
            PackageManager pm = context.getPackageManager();
            Intent queryIntent = new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED);
            // A null, empty or whitespace-only name leaves the intent without a package, so
            // receivers from every installed package come back; the trim makes "  " count as
            // blank.
            if (packageName != null && !packageName.trim().equals("")) {
                queryIntent.setPackage(packageName);
            }
            int queryFlags = 21152;
            List<ResolveInfo> receivers = pm.queryBroadcastReceivers(queryIntent, queryFlags);
            return receivers;
        }

        /**
         * Gets the device admin package if the meta data exists for the specified receiver.
         *
         * @param resolveInfo The receiver {@link ResolveInfo}.
         * @return The device admin package name or null if none.
         */
        private static final String getDeviceAdminPackage(ResolveInfo resolveInfo) {
            // A receiver with no meta-data bundle cannot carry the policy key, so null is returned
            // for it.
            BaseBundle metaData = resolveInfo.activityInfo.metaData;
            if (metaData == null) return null;

            // Looks for an exact key match and returns the receiver's own package name, which
            // matters when the query covered all packages.
            Set<String> keys = metaData.keySet();
            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    if (DEVICE_ADMIN_POLICY_META_DATA_RES_FILE_KEY.equals(key)) {
                        return resolveInfo.activityInfo.packageName;
                    }
                }
            }
            return null;
        }
    }

    public static class WifiUtil {
        public static final String SAMSUNG_WIFI_PACKAGE = "com.sec.android.app.FileShareClient";
        public static final String MOBISYSTEMS_WIFI_PACKAGE = "com.mobisystems";

        public static boolean isWifiEnabled(Context context) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager.isWifiEnabled();
        }

        /**
         * Checks whether the configuration of the currently connected network
         * does not allow key management NONE.
         */
        public final static boolean deleteAllWifiNetworks(Context context) {
            // Reads saved networks only and compares them with the current connection, so no
            // configuration is changed here.
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = mWifiManager.getConnectionInfo();
            List<WifiConfiguration> list = null;
            // If reading the saved networks throws, the failure is logged, list stays null and the
            // method returns false.
            try {
                list = mWifiManager.getConfiguredNetworks();
            } catch (Exception exception) {
                if (Logger2.loggingEnabled) {
                    Logger2
                        .logWithThrowable(
                            "SYSTEM_UTIL",
                            Log.WARN,
                            TAG
                                + "deleteAllWifiNetworks:Exception ",
                            exception
                        );
                }
            }

            if (list != null) {
                for (WifiConfiguration i : list) {
                    // Bit 0 of allowedKeyManagement is KeyMgmt.NONE. For example, a current
                    // network saved with only WPA_PSK has bit 0 clear and gives true, while an
                    // open network with NONE set gives false.
                    if (i.networkId == info.getNetworkId() && !i.allowedKeyManagement.get(0)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Audio helpers that fetch AudioManager from the Context on every call and keep nothing
     * between calls.
     */
    public static class AudioUtil {
        public static void sendMusicCommand(Context context, String command) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The AudioManager lookup only gates the broadcast. The command goes out as an intent
            // to the music service action with the text in the "command" extra, and nothing comes
            // back.
            if (audioManager != null) {
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", command);
                context.sendBroadcast(intent);
            }
        }

        public static final boolean isMusicActive(Context context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return audioManager.isMusicActive();
        }

        public static final void setAudioProfile(Context context, int volume, int mode,
                                                 int ringerMode, boolean speakerphoneOn) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // A flags value of 0 changes the music stream without showing the volume panel. The
            // order of steps is music volume, speakerphone, wired headset off, audio mode, then
            // ringer mode.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            audioManager.setSpeakerphoneOn(speakerphoneOn);
            // The wired headset is always set off, whatever the arguments are.
            audioManager.setWiredHeadsetOn(false);
            audioManager.setMode(mode);
            audioManager.setRingerMode(ringerMode);
        }

        public static final int getAudioMode(Context context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return audioManager.getMode();
        }

        public static final int getRingerMode(Context context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return audioManager.getRingerMode();
        }

        public static final boolean isSpeakerphoneOn(Context context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return audioManager.isSpeakerphoneOn();
        }

        public static final void setLowestVolume(Context context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Sets the voice-call stream to index 1 rather than 0 and shows no UI; other streams
            // are left unchanged.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 1, 0);
        }
    }

    /**
     * Bluetooth helpers built on the default adapter, which is fetched again on each call rather
     * than cached.
     */
    public static class BluetoothUtil {
        public static final String BLUETOOTH_PACKAGE = "com.android.bluetooth";

        /**
         * Check whether the Bluetooth is supported on this device.
         *
         * @return True if Bluetooth is supported on this device.
         */
        public static boolean isBluetoothSupported() {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A null default adapter means the device does not support Bluetooth.
                return adapter != null;
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable(
                            "SYSTEM_UTIL",
                            Log.WARN,
                            TAG + "isBluetoothSupported:Exception:", e);
                }
            }
            return false;
        }

        /**
         * Gets the Bluetooth enabled status.
         *
         * @return The Bluetooth enabled status, true if the Bluetooth is supported and enabled.
         */
        public static boolean isBluetoothEnabled() {
            // The support check runs first, then the adapter is fetched again and its enabled flag
            // is read; an exception here gives false.
            if (isBluetoothSupported()) {
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        return adapter.isEnabled();
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable(
                                "SYSTEM_UTIL",
                                Log.WARN,
                                TAG + "QhBluetoothManager:isBluetoothEnabled"
                                        + ":Exception:", e);
                    }
                }
            }
            return false;
        }

        /**
         * Turns the Bluetooth on or off.
         *
         * @param isEnabled True to turn the Bluetooth on, false to turn it off.
         * @return The result of the change, false if it is not supported.
         */
        public static boolean setBluetoothEnabled(boolean isEnabled) {
            boolean currentIsEnabled = isBluetoothEnabled();
            // Acts only when the requested state differs from the current one. For example, asking
            // to enable an adapter that is already on skips the adapter call and returns true.
            if (isEnabled != currentIsEnabled) {
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        if (isEnabled) {
                            // enable() and disable() report whether the switch was started, so
                            // isBluetoothEnabled may not show the new state at once.
                            return adapter.enable();
                        } else {
                            return adapter.disable();
                        }
                    }
                    return false;
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable(
                                "SYSTEM_UTIL",
                                Log.WARN,
                                TAG + "setBluetoothEnabled"
                                        + ":Exception:", e);
                    }
                    // A change that throws did not take effect, so it is reported as failed.
                    return false;
                }
            }
            // Reached when no change is needed, so the requested value is echoed back: turning off
            // an adapter that is already off returns false.
            return  isEnabled;
        }
    }

    /**
     * Writes the raw value i to the system brightness setting, on the stored scale rather than the
     * percentage that getBrightness returns.
     */
    public static boolean setBrightness( Context context , int i) {
        // Without the write-settings permission, open the screen that grants it
        if (!Settings.System.canWrite(context)) {
            // The intent opens this app's own entry on the write-settings screen. NEW_TASK is
            // needed because the Context may not be an Activity.
            Intent intent = new Intent (android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName ( )));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Only the settings screen is opened; no brightness is written on this path.
            return false;
        }
        try{
            // Observers registered on this URI are notified after the write, while the result
            // still comes from putInt.
            Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
            boolean modifySettingsFlag = Settings.System.putInt(context.getContentResolver(), "screen_brightness", i);
            context.getContentResolver().notifyChange(brightnessUri, null);
            return modifySettingsFlag;

        }catch (Exception e){
            // A failure is printed to standard error, logged if logging is enabled, and reported
            // as false.
            e.printStackTrace();
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                        "SYSTEM_UTIL",
                        Log.WARN,
                        TAG + "setBrightness:Exception:", e);
            }
            return false;

        }
    }
    /**
     * Returns brightness as a rounded percentage of 255, or -1 when the setting is missing.
     */
    public static int getBrightness( Context context ) {
        try {
            int brightnessValue = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
            // brightnessValue*100 is integer math done before the float division. For example, 128
            // gives 12800/255.0 = 50.2, which rounds to 50, and 255 gives 100.
            return Math.round(brightnessValue*100/255.0f);
        } catch (Settings.SettingNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                        "SYSTEM_UTIL",
                        Log.WARN,
                        TAG + "getCurrentBrightness:SettingNotFoundException:", e);
            }
            return -1;
        }
    }

    public static boolean isAdbEnabled(Context context){
        boolean isAdbEnabled = false;
        try {
            // A missing value defaults to 0 and reads as off, and any exception also leaves the
            // result false.
            isAdbEnabled =   Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        } catch (Exception e) {
            // no need to handle..
        }
        return isAdbEnabled;
    }

    public static boolean setScreenOffTimeout(Context context,int timeout){
        // The timeout goes straight into the setting in milliseconds. There is no permission check
        // or try block here, so an exception from the write reaches the caller.
        boolean timedOut =  Settings.System.putInt(context.getContentResolver(),  Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        return timedOut;
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Any nonzero value counts as on, and an absent setting defaults to 0, which reads as off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }


    public static void setMasterSyncAutomatically(boolean sync){
        // Changes the global auto-sync switch, which applies across all accounts and providers.
        ContentResolver.setMasterSyncAutomatically(sync);
    }
}
