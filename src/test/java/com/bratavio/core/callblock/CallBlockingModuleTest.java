package com.bratavio.core.callblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.core.BlackListManager;
import com.bratavio.core.antispam.BlockedSms;
import com.bratavio.platform.R;
import com.bratavio.platform.callblock.CallBlockStore;
import com.bratavio.platform.components.activities.ScrCbHome;
import com.bratavio.platform.components.activities.ServiceTabBar;
import com.bratavio.platform.storage.BlockedSmsStore;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Call and SMS blocking as service module 4: switched on in ScrCbHome, then a ringing call and an
 * ordered SMS as the phone delivers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CallBlockingModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void tearDown() {
        ring(TelephonyManager.EXTRA_STATE_IDLE, null);
        AppController.getInstance().getDataManager().getEntry(4).stop();
        AppController.getInstance().disableProtection(4);
        CallBlockSettings.getInstance().setNotificationEnabled(true);
        BlackListManager list = BlackListManager.getInstance();
        while (list.getCount() > 0) {
            list.update(list.getEntry(0), false, false);
        }
    }

    /**
     * Switched on in ScrCbHome, module 4 stays off on this unactivated install (the licence
     * allows it only once activated); it is then started as the service manager starts it then.
     */
    private ScrCbHome switchOnAndStartModule() {
        ScrCbHome screen = Robolectric.buildActivity(ScrCbHome.class).setup().get();
        screen.onItemClick((ListView) screen.findViewById(R.id.mainlist), null, 0, 0);
        AppController controller = AppController.getInstance();
        assertTrue(controller.isServiceEnabled(4));
        assertFalse(controller.isServiceRunning(4));
        controller.getDataManager().getEntry(4).start();
        return screen;
    }

    private void ring(String state, String number) {
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", state).putExtra("incoming_number", number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GSM SMS-DELIVER from +3164160098x (x the given digit), 7-bit text "How are you?". */
    private void receiveSms(char lastDigit) {
        String hex = "07911326040000F0040B911346610089F" + lastDigit + "0000208062917314080CC8F71D14969741F977FD07";
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu}), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aListedCallerIsBlockedAndItsDetailGivesTheBlackListReason() {
        BlackListManager.getInstance().add("5550142", "", false, true);
        switchOnAndStartModule();
        ring(TelephonyManager.EXTRA_STATE_IDLE, null);

        ring(TelephonyManager.EXTRA_STATE_RINGING, "+15550142");
        ring(TelephonyManager.EXTRA_STATE_IDLE, null);
        ring(TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        assertEquals(1, CallBlockStore.getBlockedTimes("+15550142").length);
        assertEquals(0, CallBlockStore.getBlockedTimes("5550199").length);

        // The blocked call's detail: the caller falls under the listed number (reason 1), though
        // it came with a country prefix.
        ServiceTabBar calls = Robolectric.buildActivity(ServiceTabBar.class,
                new Intent(app, ServiceTabBar.class).setData(Uri.parse("0"))).setup().get();
        calls.onItemClick(null, null, 0, 0);
        Intent detail = shadowOf(calls).getNextStartedActivity();
        assertEquals("+15550142", detail.getStringExtra("number"));
        assertEquals(1, detail.getIntExtra("reason", 0));
    }

    @Test
    public void aBlockedCallIsToldWhileItsNotificationIsOnAndNotOnceSwitchedOff() {
        BlackListManager.getInstance().add("5550143", "", false, true);
        ScrCbHome screen = switchOnAndStartModule();
        ring(TelephonyManager.EXTRA_STATE_IDLE, null);
        ring(TelephonyManager.EXTRA_STATE_RINGING, "+15550143");
        assertEquals(app.getString(R.string.lbl_blocked_call) + " +15550143", ShadowToast.getTextOfLatestToast());

        // Switched off on ScrCbHome's notification row (the fourth), the next blocked call is not told.
        screen.onItemClick((ListView) screen.findViewById(R.id.mainlist), null, 3, 3);
        ring(TelephonyManager.EXTRA_STATE_IDLE, null);
        ring(TelephonyManager.EXTRA_STATE_RINGING, "+15550143");
        assertEquals(2, CallBlockStore.getBlockedTimes("+15550143").length);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void anSmsFromAListedSenderIsWithheldAmongTheBlockedSms() {
        // The system, which holds BROADCAST_SMS, delivers SMS_RECEIVED.
        shadowOf(app).grantPermissions("android.permission.BROADCAST_SMS");
        BlackListManager.getInstance().add("1600986", "", true, false);
        switchOnAndStartModule();

        receiveSms('6');
        receiveSms('7');
        List<BlockedSms> blocked = BlockedSmsStore.getAll();
        assertEquals(1, blocked.size());
        assertTrue(blocked.get(0).getAddress().endsWith("31641600986"));
        assertEquals("How are you?", blocked.get(0).getMessage());
        // Only the withheld SMS is told, as a blocked WAP push is.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.msg_notification_sms_blocked) + " " + blocked.get(0).getAddress(), ShadowToast.getTextOfLatestToast());
    }
}
