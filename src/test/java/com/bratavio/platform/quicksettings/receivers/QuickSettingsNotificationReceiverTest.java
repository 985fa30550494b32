package com.bratavio.platform.quicksettings.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuickSettingsNotificationReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        setAirplaneMode(0);
    }

    private void setAirplaneMode(int on) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
        Settings.System.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
    }

    @Test
    public void wifiButtonTogglesWifi() throws Exception {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
        QuickSettingsNotificationReceiver.getWifiClickIntent(context).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifiManager.isWifiEnabled());
        QuickSettingsNotificationReceiver.getWifiClickIntent(context).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wifiManager.isWifiEnabled());
    }

    @Test
    public void mobileDataStaysOffInAirplaneModeAndTurnsOnOtherwise() throws Exception {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setSimState(TelephonyManager.SIM_STATE_READY);
        telephonyManager.setDataEnabled(false);
        setAirplaneMode(1);
        QuickSettingsNotificationReceiver.getMobileDataClickIntent(context).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(telephonyManager.isDataEnabled());

        setAirplaneMode(0);
        QuickSettingsNotificationReceiver.getMobileDataClickIntent(context).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(telephonyManager.isDataEnabled());
    }
}
