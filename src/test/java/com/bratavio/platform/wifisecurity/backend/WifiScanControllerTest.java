package com.bratavio.platform.wifisecurity.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.bratavio.core.R;
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/** Joining an open network: the Wi-Fi state receiver's check alerts with the 302 reason. */
@RunWith(RobolectricTestRunner.class)
public class WifiScanControllerTest {
    @After
    public void unregister() {
        WifiScanController.unregisterWifiReceiver();
    }

    @Test
    public void anOpenNetworkIsReportedAsNotPasswordProtected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CafeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setNetworkId(7);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult open = new ScanResult();
        open.SSID = "CafeNet";
        open.BSSID = "00:11:22:33:44:55";
        open.capabilities = "[ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(open));

        WifiScanController.startIfAutoScanEnabled();
        app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 50 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        Notification alert = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.wfs_insecure_wifi_notif_title, "\"CafeNet\""),
                String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertNotNull(dialog);
        DialogModel model = (DialogModel) dialog.getBundleExtra("fragmentarguments").getSerializable("DIALOG_TYPE");
        assertEquals(app.getString(R.string.wfs_status_not_pass_protected), model.getSubText());
    }
}
