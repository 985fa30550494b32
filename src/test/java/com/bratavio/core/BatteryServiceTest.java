package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Battery module (37): the receiver it registers and the baselines it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BatteryServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        PreferenceStore.clearPrefs(context, "PREF_BATTERY_TIME");
        PreferenceStore.clearPrefs(context, "PREF_BATTERY_SETTINGS");
    }

    @Test
    public void startedModuleFollowsChargingAndUnplugging() {
        // The module as the start registers it (ReceiverRegistrar -> SubscriptionStateProvider).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ServiceHandle service = AppController.getInstance().getDataManager().getEntry(37);
        assertTrue(service instanceof BatteryService);
        service.start();
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) PreferenceStore.getInteger(context, "PREF_BATTERY_TIME", "KEY_CHARGE_TYPE", 0));
        assertTrue(BatterySettings.isAutoSavingDone());

        context.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BatterySettings.isAutoSavingDone());
        service.stop();
    }

    @Test
    public void baselinesSurviveARestartButNotADeinitialize() {
        BatteryService service = new BatteryService();
        service.start();
        assertTrue(PreferenceStore.hasKey(context, "PREF_BATTERY_TIME", "KEY_CHARGING_INITIAL_TIMESTAMP"));
        PreferenceStore.putLong2(context, "PREF_BATTERY_TIME", "KEY_PREV_CHARGE_PERC", 40L);
        service.stop();
        service.start();
        assertEquals(40L, (long) PreferenceStore.getLong2(context, "PREF_BATTERY_TIME", "KEY_PREV_CHARGE_PERC", 0L));
        service.stop();

        service.onDeinitialize();
        assertFalse(PreferenceStore.hasKey(context, "PREF_BATTERY_TIME", "KEY_PREV_CHARGE_PERC"));
        service.start();
        assertEquals(0L, (long) PreferenceStore.getLong2(context, "PREF_BATTERY_TIME", "KEY_PREV_CHARGE_PERC", -1L));
        service.stop();
    }

    @Test
    public void brightnessWithoutWriteSettingsPermissionReportsFailure() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        assertFalse(SystemManager.setBrightness(context, 100));
    }
}
