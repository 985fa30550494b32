package com.bratavio.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bratavio.lib.system.telephony.TelephonyInfo;

import java.util.ArrayList;

/**
 * Text messages kept on the SIM card (the platform's "content://sms/icc" provider) and in the
 * phone's message store.
 */
final class SimSmsHelper {
    private static final Uri SIM_SMS_URI = Uri.parse("content://sms/icc");
    private static final Uri SIM2_SMS_URI = Uri.parse("content://sms/icc2");
    private static final Uri SMS_URI = Uri.parse("content://sms");

    private SimSmsHelper() {
    }

    /** One message on the SIM; its id is the message's index on the card. */
    static final class SmsContent {
        private final String id;

        SmsContent(String id) {
            this.id = id;
        }

        String getId() {
            return id;
        }
    }

    static ArrayList<SmsContent> querySimMessages(Context context, String selection) {
        ArrayList<SmsContent> messages = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(SIM_SMS_URI, null, selection, null, null)) {
            if (cursor != null) {
                int idIndex = cursor.getColumnIndex("index_on_icc");
                while (cursor.moveToNext()) {
                    messages.add(new SmsContent(idIndex < 0 ? null : cursor.getString(idIndex)));
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "SimSmsHelper.querySimMessages", e);
            }
        }
        return messages;
    }

    static int getSmsCount(Context context) {
        return querySimMessages(context, null).size();
    }

    static boolean hasSms(Context context) {
        return getSmsCount(context) > 0;
    }

    /** Deletes the message at index id on the SIM in the given slot. */
    static boolean wipeSimSms(Context context, String id, int simSlot) {
        if (id == null) {
            return false;
        }
        Uri uri = simSlot == TelephonyInfo.sim2Slot ? SIM2_SMS_URI : SIM_SMS_URI;
        try {
            return context.getContentResolver().delete(Uri.withAppendedPath(uri, id), null, null) > 0;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "SimSmsHelper.wipeSimSms", e);
            }
            return false;
        }
    }

    /** Removes a received message from the phone's store, found by its body, time and sender. */
    static int deleteMatchingSms(Context context, String body, long timestamp, String address) {
        try {
            return context.getContentResolver().delete(SMS_URI, "body = ? AND date = ? AND address = ?",
                    new String[]{body, String.valueOf(timestamp), address});
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SMS_MONITOR", 5, "SimSmsHelper.deleteMatchingSms", e);
            }
            return 0;
        }
    }
}
