package com.bratavio.platform.features;

import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.battery.ui.BatterySaverActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BatterySaverUtil {
    /** Feature number of the battery saver, as BatteryController names it to FeatureChecker. */
    private static final int FEATURE_BATTERY_SAVER = 4;

    public static final BatterySaverUtil INSTANCE = new BatterySaverUtil();

    private BatterySaverUtil() {
    }

    /**
     * Auto-saving can run only while the battery saver feature has its permissions (it changes
     * system settings).
     */
    public static final boolean isAutoSaveSupported() {
        return FeatureChecker.Companion.isFeatureSupported(FEATURE_BATTERY_SAVER);
    }

    /**
     * Opens the battery saver screen; infoPage shows its information page first.
     */
    public final void openBatterySaverActivity(boolean infoPage, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, BatterySaverActivity.class);
        intent.putExtra(BatterySaverActivity.EXTRA_INFO_PAGE, infoPage);
        context.startActivity(intent);
    }
}
