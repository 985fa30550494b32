package com.bratavio.platform.battery.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.bratavio.core.R;
import com.bratavio.platform.battery.ui.BatterySaverActivity;
import com.bratavio.platform.services.ForegroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Battery saver: the screen's switch is the setting the battery events act on; the saver runs once a discharge. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BatterySaverAutoSavingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BatteryStatusReceiver receiver = new BatteryStatusReceiver();

    @After
    public void cleanUp() {
        app.getSharedPreferences("PREF_BATTERY_SETTINGS", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private CompoundButton openSaverSwitch() {
        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class,
                new Intent(app, BatterySaverActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (activity.findViewById(R.id.proceedButton) != null) {
            activity.findViewById(R.id.proceedButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.findViewById(R.id.enableBatterySaver);
    }

    private void discharging(int level) {
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private Intent nextSaverStart() {
        Intent start = shadowOf(app).getNextStartedService();
        while (start != null && !ForegroundService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        return start;
    }

    @Test
    public void theSwitchDecidesAndTheSaverRunsOnceADischargeWithItsDefaultTimeout() throws Exception {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ContentResolver resolver = app.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 600000);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);

        // Off: no saver at 12 %.
        CompoundButton saver = openSaverSwitch();
        assertTrue(saver.isChecked());
        saver.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearStartedServices();
        discharging(12);
        assertNull(nextSaverStart());

        // On again through its dialog: the saver starts at 12 %, and not again at 11 %.
        saver.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.gotItButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saver.isChecked());
        discharging(12);
        Intent start = nextSaverStart();
        assertEquals(ForegroundService.class.getName(), start.getComponent().getClassName());
        discharging(11);
        assertNull(nextSaverStart());

        Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 100 && Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT) == 600000; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));

        // Plugging in leaves the user's setting on.
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(openSaverSwitch().isChecked());
    }
}
