/*
 * Zeroes battery-charging values kept in the "PREF_BATTERY_TIME" preference store, using the
 * application context from AppController. One reset clears the initial charging timestamp and the
 * previous charge percentage. The other clears numbered time-difference entries for charging and
 * AC charging. The outer static methods only forward to the Companion instance.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;

public final class BatteryMonitor {
    private static String prefKey;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Static forms for Kotlin callers, which see Companion as the nested class.
    public static void resetInitialValues() {
        Companion.resetInitialValues();
    }

    public static void resetChargingTimes() {
        Companion.resetChargingTimes();
    }

    public static final class Companion {

        public final void resetInitialValues() {
            // The context is read once and reused for both writes, and each key is set to 0.
            Context context = AppController.getAppContext();
            PreferenceStore.putLong2(context, "PREF_BATTERY_TIME", "KEY_CHARGING_INITIAL_TIMESTAMP", Long.valueOf(0));
            PreferenceStore.putLong2(context, "PREF_BATTERY_TIME", "KEY_PREV_CHARGE_PERC", Long.valueOf(0));
        }

        public final void resetChargingTimes() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 3, "BatteryMonitor: resetChargingTimes()");
            }
            int it = 1;
            // Indices run from 1 to 7, so KEY_CHARGING_TIMEDIFF_1 through _7 and their AC
            // counterparts are cleared, and index 8 is never written.
            int to = 8;
            while (it < to) {
                PreferenceStore.putLong2(AppController.getAppContext(), "PREF_BATTERY_TIME", "KEY_CHARGING_TIMEDIFF_" + it, Long.valueOf(0));
                PreferenceStore.putLong2(AppController.getAppContext(), "PREF_BATTERY_TIME", "KEY_AC_CHARGING_TIMEDIFF_" + it, Long.valueOf(0));
                it++;
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
