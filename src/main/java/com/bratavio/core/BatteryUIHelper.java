/*
 * Lowers screen brightness and the screen-off timeout for battery saving, remembers the earlier
 * values in the PREF_BATTERY_SETTINGS store, and can restore them later. It can also kill other
 * apps' processes. setBrightness and toggleScreenTimeout save the previous device value under a
 * key and clear the matching reset flag. resetBrightness and resetTimeout read that key back and
 * restore the value only if the device still shows the saver's value and that value is below the
 * saved one. They then set the flag and remove the key. Both flags are static, shared by every
 * caller through INSTANCE, and read through isBrightnessReset and isTimeoutReset.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bratavio.platform.battery.ui.ScrRefreshScreen;

import java.util.ArrayList;
import java.util.List;

public final class BatteryUIHelper {

    /**
     * True after resetBrightness restored a saved value, false after setBrightness saved one; it
     * starts false.
     */
    private static boolean brightnessReset;
    /**
     * True after resetTimeout restored a saved value, false after toggleScreenTimeout saved one;
     * it starts false.
     */
    private static boolean timeoutReset;
    public static final BatteryUIHelper INSTANCE = new BatteryUIHelper();

    private BatteryUIHelper() {}

    /**
     * Restores the timeout saved by toggleScreenTimeout; -1 is the fallback given to getInteger,
     * and a stored -1 skips the restore. Example: saved 60000, saver setting 15000, device 15000
     * gives 15000 == 15000 and 15000 < 60000, so 60000 is applied.
     */
    public void resetTimeout(){

        final Context context = AppController.getAppContext();

        Integer oldValue = PreferenceStore.getInteger(context,
                "PREF_BATTERY_SETTINGS",
                "KEY_SETTINGS_DEFAULT_TIMEOUT", -1);

        int settingValue = BatterySaverPrefs.settings.getScreenTimeout();
        int currentValue = FeatureGate.getScreenOffTimeout(context);

        if(Logger2.loggingEnabled)
            Logger2.logMessage("BATTERY", 1,
                "BatteryUIHelper: resetTimeout(): oldValue="+oldValue+
                " settingValue="+settingValue+
                " currentValue="+currentValue);

        if((null == oldValue) || (-1 != oldValue) ){
            // A device value that differs from the saver's setting means the timeout was changed
            // since, so it is left alone and the key is kept.
            if(currentValue == settingValue){
                if(currentValue < oldValue) {

                    if(Logger2.loggingEnabled)
                        Logger2.logMessage("BATTERY", 1,
                        "BatteryUIHelper: resetTimeout stored value: "+oldValue);

                    SystemManager.setScreenOffTimeout(context, oldValue);
                    timeoutReset = true;

                    // Dropping the key keeps a later call from applying the same saved value
                    // again.
                    PreferenceStore.removeKey(context,
                            "PREF_BATTERY_SETTINGS",
                            "KEY_SETTINGS_DEFAULT_TIMEOUT");
                }
            }
        }
    }

    /**
     * Same rules as resetTimeout, applied to the brightness saved by setBrightness.
     */
    public void resetBrightness(){
        final Context context = AppController.getAppContext();

        Integer oldValue = PreferenceStore.getInteger(context,
                "PREF_BATTERY_SETTINGS",
                "KEY_SETTINGS_DEFAULT_BRIGHTNESS", -1);
        int settingValue = BatterySaverPrefs.settings.getBrightnessLimit();
        int currentValue = SystemManager.getBrightness(context);

        if(Logger2.loggingEnabled)
            Logger2.logMessage("BATTERY", 1,
                "BatteryUIHelper: resetBrightness(): oldValue="+oldValue+
                " settingValue="+settingValue+
                " currentValue="+currentValue);

        if((null == oldValue) || (-1 != oldValue) ){
            if(currentValue == settingValue){
                if(currentValue < oldValue) {
                    if(Logger2.loggingEnabled)
                        Logger2.logMessage("BATTERY", 1,
                        "BatteryUIHelper: resetBrightness to stored value: "+oldValue);

                    // The saved value goes through setDeviceBrightness, which treats it as a
                    // percentage and opens the refresh screen again.
                    setDeviceBrightness(context, oldValue);
                    brightnessReset = true;

                    PreferenceStore.removeKey(context,
                            "PREF_BATTERY_SETTINGS",
                            "KEY_SETTINGS_DEFAULT_BRIGHTNESS");
                }
            }
        }
    }

    /**
     * Acts only when the device brightness is greater than the argument and returns
     * SystemManager's result; otherwise it returns false and stores nothing. The raw previous
     * device value is saved for resetBrightness.
     */
    public boolean setBrightness(int brightness){
        final Context context = AppController.getAppContext();
        int currentBrightness = SystemManager.getBrightness(context);

        if(Logger2.loggingEnabled)
            Logger2.logMessage("BATTERY", 1,
                "UIHelper: setBrightness(): current is:"+
                currentBrightness+" ,new is:"+brightness);

        if (currentBrightness > brightness) {

            if(Logger2.loggingEnabled)
                Logger2.logMessage("BATTERY", 3,
                    "UIHelper: setBrightness(): setting as current is greater");

            boolean retVal = setDeviceBrightness(context, brightness);

            // The previous value is stored whether or not the set succeeded.
            PreferenceStore.putInteger(context,
                    "PREF_BATTERY_SETTINGS",
                    "KEY_SETTINGS_DEFAULT_BRIGHTNESS",
                    currentBrightness);
            // Marks a restore as pending for resetBrightness.
            brightnessReset = false;
            return retVal;
        }

        return false;
    }

    private boolean setDeviceBrightness(final Context context,
        int brightness){
        // Example: 40 gives 40 * 255 / 100.0f = 102.0, cast to 102; 33 gives 84.15, truncated to
        // 84.
        int value = (int) (brightness * 255 / 100.0f); // percentage to value

        if(Logger2.loggingEnabled)
            Logger2.logMessage("BATTERY", 1,
                "UIHelper: setDeviceBrightness() to value="+brightness+" %="+value);

        final boolean retVal = SystemManager.setBrightness(context, value);

        // The refresh screen gets the percentage, not the scaled value, and is started even if the
        // set failed; NEW_TASK is needed because context need not be an Activity.
        Intent intent = new Intent(context, ScrRefreshScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BRIGHTNESS", brightness);
        context.startActivity(intent);

        return retVal;
    }

    /**
     * Acts only when the current timeout exceeds the saver's timeout, but applies the given
     * screenTimeout rather than that setting. The previous timeout is saved for resetTimeout.
     */
    public boolean toggleScreenTimeout(int screenTimeout){

        final Context context = AppController.getAppContext();

        int currentTimeout = FeatureGate.getScreenOffTimeout(context);
        int storedTimeout = BatterySaverPrefs.settings.getScreenTimeout();

        if(Logger2.loggingEnabled)
            Logger2.logMessage("BATTERY", 1,
                    "UIHelper: screen current Timeout: "+currentTimeout+" ,stored Timeout: "+storedTimeout);

        if (currentTimeout > storedTimeout) {

            if(Logger2.loggingEnabled)
                Logger2.logMessage("BATTERY", 3,
                        "UIHelper: Toggling screen timeout as current is greater, new="+screenTimeout);

            boolean retVal = SystemManager.setScreenOffTimeout(context,
                    screenTimeout);

            PreferenceStore.putInteger(context,
                    "PREF_BATTERY_SETTINGS",
                    "KEY_SETTINGS_DEFAULT_TIMEOUT",
                    currentTimeout);
            // Marks a restore as pending for resetTimeout.
            timeoutReset = false;
            return retVal;
        }

        return false;
    }

    /**
     * Drops this app's package, then kills each remaining package unless filtered out. Without
     * includeSystemApps, system apps are skipped; with it, only the protected prefixes are
     * skipped. The interrupt flag is checked before each package, so cancelling stops the loop
     * with InterruptedException and leaves earlier kills in place.
     */
    public void killRunningApps(boolean includeSystemApps) throws InterruptedException {
        if(Logger2.loggingEnabled)
            Logger2.logMessage("BATTERY", 1,
                "BatteryUIHelper: killRunningApps() includeSystem="+includeSystemApps);

        Context context = AppController.getAppContext();

        List<String> services;
        // Below Android N the running app list is used; from N on, every installed application's
        // package is tried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            services = AppInfoUtils.getRunningAppPackageNames(context);
        } else {
            services = getInstalledPackageNames(context);
        }

        String taskToKill;

        // never kill this app itself
        services.remove(context.getPackageName());

        for(String service: services){
            // isInterrupted does not clear the flag, so code further up still sees the interrupt.
            if(Thread.currentThread().isInterrupted()){
                if(Logger2.loggingEnabled)
                    Logger2.logMessage("BATTERY", 5,
                        "BatteryUIHelper: Interrupted. Throwing Interrupted exception");
                throw new InterruptedException();
            }

            taskToKill = service;
            if (!(( !includeSystemApps && AppInfoUtils.isSystemApp(context, taskToKill)) ||
                  ( includeSystemApps && isProtectedPackage(taskToKill)))) {

                AppInfoUtils.killApp(context, taskToKill);
            }
        }
    }

    /**
     * Flag 0 requests plain ApplicationInfo entries; the returned ArrayList is mutable, which the
     * remove call in killRunningApps relies on.
     */
    private List<String> getInstalledPackageNames(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);
        ArrayList<String> packageNames = new ArrayList<>(0);
        for (ApplicationInfo appInfo : applications) {
            packageNames.add(appInfo.packageName);
        }
        packageNames.trimToSize();
        return packageNames;
    }

    /**
     * Prefix match, so any name beginning with one of these strings counts; null is never
     * protected.
     */
    private boolean isProtectedPackage(String packageName) {
        return packageName != null && (
                packageName.startsWith("com.android.phone") ||
                        packageName.startsWith("com.android.systemui") ||
                        packageName.startsWith("com.android.providers.media")
        );
    }

    public boolean isTimeoutReset() {
        return timeoutReset;
    }

    public boolean isBrightnessReset() {
        return brightnessReset;
    }

}
