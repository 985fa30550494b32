package com.bratavio.platform.defaultsmsapp.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.Telephony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** SMS_DELIVER (the app as default SMS app): each delivered message is written to the SMS store's inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IncomingSmsMonitorKitkatTest {

    @Test
    public void aDeliveredSmsIsStoredAsAnInboxMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // GSM SMS-DELIVER from +31641600986, 7-bit text "How are you?".
        String hex = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        new IncomingSmsMonitorKitkat().onReceive(app,
                new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).putExtra("pdus", new Object[] {pdu}));

        List<ContentProviderOperation> ops = shadowOf(app.getContentResolver()).getContentProviderOperations("sms");
        assertEquals(1, ops.size());
        assertEquals("content://sms", ops.get(0).getUri().toString());
        ContentValues row = ops.get(0).resolveValueBackReferences(new ContentProviderResult[0], 0);
        assertEquals("+31641600986", row.getAsString(Telephony.Sms.ADDRESS));
        assertEquals("How are you?", row.getAsString(Telephony.Sms.BODY));
        assertEquals(Telephony.Sms.MESSAGE_TYPE_INBOX, (int) row.getAsInteger(Telephony.Sms.TYPE));
    }

    @Test
    public void aMessageInTwoPartsIsStoredAsOneInboxMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // Two SMS-DELIVER parts from +31641600986, each with the 7-bit text "How are you?".
        String hex = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        new IncomingSmsMonitorKitkat().onReceive(app,
                new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).putExtra("pdus", new Object[] {pdu, pdu}));

        List<ContentProviderOperation> ops = shadowOf(app.getContentResolver()).getContentProviderOperations("sms");
        assertEquals(1, ops.size());
        ContentValues row = ops.get(0).resolveValueBackReferences(new ContentProviderResult[0], 0);
        assertEquals("How are you?How are you?", row.getAsString(Telephony.Sms.BODY));
    }
}
