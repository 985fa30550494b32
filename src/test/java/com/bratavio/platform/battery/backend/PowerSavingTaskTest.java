package com.bratavio.platform.battery.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.bratavio.core.BatterySettings;
import com.bratavio.platform.services.ForegroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The battery saver's action, as its foreground service runs it: Wi-Fi off, shorter timeout, lower brightness. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PowerSavingTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        app.getSharedPreferences("PREF_BATTERY_SETTINGS", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void startingTheSaverServiceAppliesTheSaverSettings() throws Exception {
        ContentResolver resolver = app.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 600000);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        BatterySettings.setScreenTimeout(30000);
        BatterySettings.setBrightnessLimit(50);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);

        Robolectric.buildService(ForegroundService.class, new Intent(app, ForegroundService.class).setAction("Start Service"))
                .create().startCommand(0, 1);
        for (int i = 0; i < 100 && Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS) == 255; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(wifi.isWifiEnabled());
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(127, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
    }
}
