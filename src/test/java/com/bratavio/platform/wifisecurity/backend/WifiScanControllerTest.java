package com.bratavio.platform.wifisecurity.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.bratavio.core.NotificationCenter;
import com.bratavio.core.R;
import com.bratavio.core.WifiSecurityPermission;
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Joining a network: the Wi-Fi state receiver's check alerts on an open one, checks a secured one's DNS, and asks for background location when it is missing. */
@RunWith(RobolectricTestRunner.class)
public class WifiScanControllerTest {
    @After
    public void unregister() {
        WifiScanController.unregisterWifiReceiver();
        System.clearProperty("bratavio.dns.host");
        System.clearProperty("bratavio.doh.url");
    }

    private static void connect(Application app, String ssid, String capabilities) {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setNetworkId(7);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:55";
        result.capabilities = capabilities;
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
    }

    private static DialogModel nextDialog(Application app) throws InterruptedException {
        Intent dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            dialog = shadowOf(app).getNextStartedActivity();
        }
        return (DialogModel) dialog.getBundleExtra("fragmentarguments").getSerializable("DIALOG_TYPE");
    }

    @Test
    public void aSecuredNetworkIsSecureWhenBothResolversAgreeAndDnsPoisonedWhenTheyDiffer() throws Exception {
        // The DNS check's name and its DNS-over-HTTPS resolver point at this machine.
        String[] dohAnswer = {"127.0.0.1"};
        HttpServer doh = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        doh.createContext("/resolve", exchange -> {
            byte[] body = ("{\"Answer\":[{\"type\":1,\"data\":\"" + dohAnswer[0] + "\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        doh.start();
        System.setProperty("bratavio.dns.host", "localhost");
        System.setProperty("bratavio.doh.url", "http://127.0.0.1:" + doh.getAddress().getPort() + "/resolve");
        try {
            Application app = RuntimeEnvironment.getApplication();
            connect(app, "HomeNet", "[WPA2-PSK-CCMP][ESS]");
            WifiScanController.startIfAutoScanEnabled();
            app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
            assertEquals(app.getString(R.string.this_network_is), nextDialog(app).getSubText());
            assertEquals(app.getString(R.string.wfs_status_secure),
                    app.getSharedPreferences("Mobsec", Context.MODE_PRIVATE).getString("WIFI_SCAN_REASON", null));
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            assertEquals(0, shadowOf(notifications).getAllNotifications().size());

            dohAnswer[0] = "127.0.0.2";
            app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
            assertEquals(app.getString(R.string.wfs_status_dns_poisoned), nextDialog(app).getSubText());
            assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        } finally {
            doh.stop(0);
        }
    }

    @Test
    public void anOpenNetworkIsReportedAsNotPasswordProtected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connect(app, "CafeNet", "[ESS]");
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
        assertEquals(app.getString(R.string.wfs_status_not_pass_protected), nextDialog(app).getSubText());
    }

    @Test
    public void withoutBackgroundLocationAScanPostsTheLocationPermissionNoticeAndDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connect(app, "CafeNet", "[ESS]");
        shadowOf(app).denyPermissions("android.permission.ACCESS_BACKGROUND_LOCATION");
        WifiScanController.startIfAutoScanEnabled();
        app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));

        assertEquals(app.getString(R.string.lbl_location_permission_desc), nextDialog(app).getSubText());
        assertTrue(NotificationCenter.getInstance().containsIdentifier(WifiSecurityPermission.IDENTIFIER));
    }

    @Test
    public void theInsecureNetworkIntentCarriesTheLatestReason() {
        Application app = RuntimeEnvironment.getApplication();
        WifiScanController.INSTANCE.getInsecureWifiPendingIntent(app, "first reason", "CafeNet");
        PendingIntent second = WifiScanController.INSTANCE.getInsecureWifiPendingIntent(app, "second reason", "HotelNet");
        DialogModel dialog = (DialogModel) shadowOf(second).getSavedIntent()
                .getBundleExtra("fragmentarguments").getSerializable("DIALOG_TYPE");
        assertEquals("second reason", dialog.getSubText());
    }
}
