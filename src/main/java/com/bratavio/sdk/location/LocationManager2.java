package com.bratavio.sdk.location;

import android.content.Context;

import com.bratavio.core.LocationListener2;
import com.bratavio.core.PreferenceStore;

/**
 * Library class declaring the calls which other applications can use
 * to request and read locations
 * 
 */
public class LocationManager2 {

    private static boolean initialized = false;    // Set once initialize() has been called with a context
    /**
     * Holds whatever context was last passed in; the latest setter call wins.
     */
    private static Context appContext;

    /**
     *
     * @param requestobj -
     *            context of the caller
     * @param listener -
     *            any callback that should be informed about
     *            event data available
     * @return true when success
     */
    public static boolean fetchLocation(Context requestobj, LocationListener2 listener, String callToken) {
        // Listener and context are stored before the trace starts. Code reading getAppContext()
        // during the trace then sees this caller's context.
        LocationSdkHelper.setListener(listener);
        setAppContext(requestobj);
        return LocationSdkHelper.startContinuousTrace(callToken);
    }

    public static boolean isReady() {
        return LocationSdkHelper.stopContinuousTrace();
    }

    public static void setContinuousMode(boolean isTracing) {
        // Without a running trace there is no fetcher to set.
        LocationController fetcher = LocationSdkHelper.getContinuousFetcher();
        if (fetcher != null) {
            fetcher.setTraceStopped(isTracing);
        }
    }

    public static boolean initialize(Context requestingObject, LocationListener2 listener) {
        // A null context fails without marking the manager initialized.
        if (requestingObject == null)
            return false;
        setAppContext(requestingObject);
        initialized = true;
        return LocationSdkHelper.addCallback(listener);
    }

    public static LocationEntry getLocation(String callToken) {
        // Only initialize() sets the flag; fetchLocation does not.
        if (!initialized) {
            throw new IllegalStateException("Location manager not initialized");
        }
        // A null or empty token returns null without a lookup.
        if (callToken == null || "".equals(callToken)) {
            return null;
        }

        return LocationSdkHelper.getLocation(callToken);
    }

    public static LocationEntry getSmsLocation() {
        if (!initialized) {
            throw new IllegalStateException("Location manager not initialized");
        }

        // Reads the entry stored under the fixed token "SMS".
        return LocationSdkHelper.getLocation("SMS");
    }

    public static boolean setLowBatteryLocation(Context cntx, boolean isLowBattery) {
        if (cntx == null) {
            return false;
        }

        PreferenceStore.putBoolean2(cntx, "LocationPref", "PREF_LOW_BATTERY_LOC_FLAG", isLowBattery);
        return true;
    }

    public static boolean isLowBatteryLocation(Context cntx) {
        // Defaults to true when the flag was never stored.
        return PreferenceStore.getBooleanValue(cntx,"LocationPref", "PREF_LOW_BATTERY_LOC_FLAG", true);
    }

    public static boolean setGpsToggled(Context cntx, boolean flag) {
        if (cntx == null) {
            return false;
        }

        // Stored under PushSettings, not the LocationPref file used by the other keys.
        PreferenceStore.putBoolean2(cntx, "PushSettings", "gpsToggled", flag);
        return true;
    }

    public static long getTimeDelta(Context context) {
        // Defaults: 900000 ms is 15 minutes. The push, initial and GPS timeouts below default to
        // 45000 ms (45 s), 60000 ms (1 min) and 1740000 ms (29 min).
        return PreferenceStore.getLong2(context, "LocationPref", "PREF_TIME_DELTA", 900000L);
    }

    public static long getPushTimeout(Context context) {
        return PreferenceStore.getLong2(context, "LocationPref", "PREF_PUSH_TIMEOUT", 45000L);
    }

    static long getInitialTimeout(Context context) {
        return PreferenceStore.getLong2(context,"LocationPref", "PREF_INITIAL_TIMEOUT", 60000L);
    }

    public static long getGpsTimeout(Context context) {
        return PreferenceStore.getLong2(context,"LocationPref", "PREF_GPS_TIMEOUT", 1740000L);
    }

    static Context getAppContext() {
        return appContext;
    }

    /**
     * This method is to be used only internally by SDK to set the context
     */
    static void setAppContext(Context context) {
        appContext = context;
    }
}
