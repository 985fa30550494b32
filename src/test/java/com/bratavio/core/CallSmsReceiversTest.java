package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The incoming call and the incoming SMS reach the program as events 35 and 22. */
@RunWith(RobolectricTestRunner.class)
public class CallSmsReceiversTest {
    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();
    private final EventListener3 listener = (type, obj) -> {
        codes.add(type);
        data.add(obj);
        return 0;
    };

    @After
    public void tearDown() {
        AppController.getInstance().removeNotifier(35, listener, 1000);
        AppController.getInstance().removeNotifier(22, listener, 1000);
    }

    private static Intent phoneState(String state, String number) {
        return new Intent("android.intent.action.PHONE_STATE").putExtra("state", state).putExtra("incoming_number", number);
    }

    @Test
    public void ringAnswerAndHangUpAreForwarded() {
        Context context = RuntimeEnvironment.getApplication();
        CallStateReceiver receiver = new CallStateReceiver();
        receiver.onReceive(context, phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));
        AppController.getInstance().addNotifier(35, listener, 1000);

        receiver.onReceive(context, phoneState(TelephonyManager.EXTRA_STATE_RINGING, " +15550100 "));
        receiver.onReceive(context, phoneState(TelephonyManager.EXTRA_STATE_RINGING, " +15550100 "));
        receiver.onReceive(context, phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null));
        receiver.onReceive(context, phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));

        // A repeated ring is ignored; the number is trimmed; answer is 5 and hang-up 6.
        assertEquals(List.of(3, 5, 6), codes);
        assertEquals("+15550100", data.get(0));
        assertEquals("+15550100", data.get(2));
    }

    @Test
    public void incomingSmsIsHandedOnWithSenderAndBody() throws Exception {
        AppController.getInstance().addNotifier(22, listener, 1000);
        // GSM SMS-DELIVER from +31641600986, 7-bit text "How are you?".
        String hex = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu});
        new SmsReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);

        assertEquals(List.of(1), codes);
        ControlMessage message = (ControlMessage) data.get(0);
        assertTrue(message.getAddress().endsWith("31641600986"));
        assertEquals("How are you?", message.getBody());
    }
}
