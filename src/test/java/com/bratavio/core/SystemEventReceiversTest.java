package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import com.bratavio.lib.util.system.QhBluetoothReceiver;
import com.bratavio.platform.components.services.RingController;
import com.bratavio.platform.wifisecurity.backend.WifiScanController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

/** The core system-event receivers, each as the program registers it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SystemEventReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        PreferenceStore.removeKey(app, "Mobsec", "bluetooth_mac_address");
        PreferenceStore.removeKey(app, "Mobsec", "KEY_BLUETOOTH_ENABLE");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDayChangeReachesTheListenersOfEvent69() throws Exception {
        ReflectionHelpers.setStaticField(SystemTimeChangeReceiver.class, "lastDayMillis", 0L);
        CountDownLatch posted = new CountDownLatch(1);
        EventListener3 listener = (type, data) -> {
            if (type == 28) posted.countDown();
            return 3;
        };
        // The notifiers register their receivers once a process; each test has a new application.
        AppController.getInstance().setRegistry(new EventNotifierRegistry());
        AppController.getInstance().addNotifier(69, listener, 0);
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
            idle();
            assertTrue(posted.await(5, TimeUnit.SECONDS));
        } finally {
            AppController.getInstance().removeNotifier(69, listener, 0);
        }
    }

    @Test
    public void connectivityMonitoringStartsAgainForANewListenerOfEvent2() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        EventListener3 listener = (type, data) -> 3;
        AppController.getInstance().setRegistry(new EventNotifierRegistry());
        AppController.getInstance().addNotifier(2, listener, 0);
        AppController.getInstance().removeNotifier(2, listener, 0);
        AppController.getInstance().addNotifier(2, listener, 0);
        try {
            assertEquals(2, shadowOf(manager).getNetworkCallbacks().size());
        } finally {
            AppController.getInstance().removeNotifier(2, listener, 0);
        }
    }

    @Test
    public void theMacIsReadOnceBluetoothIsOnAndBluetoothIsSwitchedOffAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadow = shadowOf(adapter);
        shadow.setEnabled(false);
        shadow.setState(BluetoothAdapter.STATE_OFF);
        shadow.setAddress("00:11:22:33:44:55");

        // Bluetooth is off: the receiver switches it on and waits for the state change.
        assertNull(FeatureGate.getBluetoothMacAddress(app, 1));
        shadow.setState(BluetoothAdapter.STATE_ON);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idle();

        assertEquals("00:11:22:33:44:55", FeatureGate.getBluetoothMacAddress(app, 1));
        assertFalse(adapter.isEnabled());
    }

    @Test
    @Config(shadows = RefusingBluetoothAdapter.class)
    public void aRefusedSwitchOnEndsAnUnlimitedWaitForTheMac() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        QhBluetoothReceiver libraryReceiver = new QhBluetoothReceiver(app);
        BluetoothMacReceiver receiver = new BluetoothMacReceiver(app);
        String[] macs = {"", ""};
        Thread reader = new Thread(() -> {
            macs[0] = libraryReceiver.getMacAddress(app, -1);
            macs[1] = receiver.waitForMacAddress(app, -1);
        });
        reader.setDaemon(true);
        reader.start();
        reader.join(5000);

        assertFalse(reader.isAlive());
        assertNull(macs[0]);
        assertNull(macs[1]);
    }

    /** The host's part: as on a phone where the user or policy refuses, Bluetooth stays off. */
    @Implements(BluetoothAdapter.class)
    public static class RefusingBluetoothAdapter extends ShadowBluetoothAdapter {
        @Implementation
        @Override
        protected boolean enable() {
            return false;
        }
    }

    @Test
    public void aChargingScheduleRunsOnceTheBatteryReachesItsLevel() {
        app.sendStickyBroadcast(battery(30));
        int[] runs = {0};
        ScanSchedule schedule = new ScanSchedule() {
            @Override
            public void execute() {
                runs[0]++;
            }
        };
        schedule.setFrequency(0);
        schedule.setState(true);
        ScheduleScanController.registerSchedule(schedule);
        try {
            assertEquals(0, runs[0]);
            app.sendStickyBroadcast(battery(80));
            idle();
            app.sendStickyBroadcast(battery(90));
            idle();
            // Once a day at most.
            assertEquals(1, runs[0]);
        } finally {
            ScheduleScanController.unregisterSchedule(schedule);
        }
    }

    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Test
    public void aTappedNotificationActionFiresTheWrappedIntent() {
        PendingIntent wrapped = PendingIntent.getActivity(app, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/offer")), PendingIntent.FLAG_IMMUTABLE);
        app.sendBroadcast(new Intent(app, NotificationActionReceiver.class)
                .putExtra("wrapped_pending_intent", wrapped).putExtra("close_notifications_panel", true));
        idle();
        assertEquals("https://vendor.example/offer", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aUserSwitchIsHeardOnceTheStartRegisteredItsReceivers() {
        // Each test has a new application, but the registrar and the Wi-Fi controller keep the
        // first one's receivers: start over as a new process does.
        ReflectionHelpers.setStaticField(WifiScanController.class, "wifiStateReceiver", null);
        ReflectionHelpers.setStaticField(ReceiverRegistrar.class, "registered", false);
        ReceiverRegistrar.register();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_BACKGROUND));
        idle();
        assertFalse(UserSwitchReceiver.isUserForeground);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_FOREGROUND));
        idle();
        assertTrue(UserSwitchReceiver.isUserForeground);
    }

    @Test
    public void unlockingTheScreenStopsTheRing() {
        RingController.startRinging();
        idle();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        // Stopping the ring returns to the home screen.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
