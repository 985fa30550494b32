package com.bratavio.core.callblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.bratavio.core.AppController;
import com.bratavio.core.BlackListEntry;
import com.bratavio.core.BlackListManager;
import com.bratavio.core.CallStateReceiver;
import com.bratavio.core.ControlMessage;
import com.bratavio.core.WhiteListManager;
import com.bratavio.core.antispam.SettingsStore;
import com.bratavio.platform.callblock.CallBlockStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Call and SMS blocking: a ringing call and an SMS from a black-listed number, the number rule and the SMS rules. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CallBlockerTest {
    private final CallBlocker blocker = new CallBlocker();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        blocker.stop();
        ring(TelephonyManager.EXTRA_STATE_IDLE, null);
        BlackListManager list = BlackListManager.getInstance();
        while (list.getCount() > 0) {
            list.update(list.getEntry(0), false, false);
        }
        WhiteListManager white = WhiteListManager.getInstance();
        while (white.getCount() > 0) {
            white.remove(white.getEntry(0));
        }
        SettingsStore.getInstance().setSmsFromNonContactsAllowed(true);
        SettingsStore.getInstance().setSmsFromNonNumericAllowed(true);
        context.getSharedPreferences("blocked_sms", Context.MODE_PRIVATE).edit().clear().commit();
        CallBlockStore.deleteEntries("+15550123");
        CallBlockStore.deleteEntries("5550199");
    }

    private void ring(String state, String number) {
        new CallStateReceiver().onReceive(context, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra("state", state).putExtra("incoming_number", number));
    }

    @Test
    public void ringingCallFromBlackListedNumberIsLoggedAsBlocked() {
        BlackListManager.getInstance().add("555-0123", "", false, true);
        blocker.start();
        ring(TelephonyManager.EXTRA_STATE_RINGING, "+15550123");
        assertEquals(1, CallBlockStore.getBlockedTimes("+15550123").length);
        // a number not on the list rings through
        ring(TelephonyManager.EXTRA_STATE_IDLE, null);
        ring(TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        assertEquals(0, CallBlockStore.getBlockedTimes("5550199").length);
    }

    @Test
    public void smsIsClaimedOnlyWhenItsNumberIsBlockedForSms() {
        BlackListManager.getInstance().add("5550123", "", false, true);
        blocker.start();
        ControlMessage sms = new ControlMessage(ControlMessage.SMS_SOURCE, "+15550123", null, "hi", 0L, "", false);
        assertNotEquals(1, AppController.getInstance().notifyEvent(22, sms, 1));
        BlackListManager.getInstance().add("5550123", "", true, false);
        assertEquals(1, AppController.getInstance().notifyEvent(22, sms, 1));
    }

    @Test
    public void numberRuleAndRemovalByFlags() {
        BlackListManager list = BlackListManager.getInstance();
        BlackListEntry entry = list.add("(555) 012-3", "", true, true);
        assertEquals("5550123", entry.getNumber());
        assertEquals(entry, list.match("+1 555 0123"));
        assertNull(list.match("5550124"));
        assertNull(list.match(""));
        assertNull(list.add("5550199", "", false, false));
        list.update(entry, false, true);
        assertEquals(1, list.getCount());
        list.update(entry, false, false);
        assertEquals(0, list.getCount());
    }

    @Test
    public void smsRulesWhiteListFirstThenBlackListThenSenderKind() {
        BlackListManager.getInstance().add("5550123", "", true, false);
        assertEquals(1, CallBlocker.smsBlockReason("+15550123"));
        WhiteListManager.getInstance().add("555 0123", "");
        assertEquals(0, CallBlocker.smsBlockReason("+15550123"));

        assertEquals(0, CallBlocker.smsBlockReason("BANK-INFO"));
        SettingsStore.getInstance().setSmsFromNonNumericAllowed(false);
        assertEquals(2, CallBlocker.smsBlockReason("BANK-INFO"));

        assertEquals(0, CallBlocker.smsBlockReason("5550177"));
        SettingsStore.getInstance().setSmsFromNonContactsAllowed(false);
        assertEquals(2, CallBlocker.smsBlockReason("5550177"));
    }
}
