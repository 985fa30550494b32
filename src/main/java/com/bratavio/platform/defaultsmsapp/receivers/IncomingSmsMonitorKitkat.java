/*
 * Handles the SMS_DELIVER broadcast, which Android delivers only to the default SMS app. It
 * rebuilds the delivered PDUs into SmsMessage objects and joins their bodies into one inbox row.
 * That insert is queued in the operations list, and the list is then applied as one batch against
 * the SMS provider. storeMessages fills the list and applyOperations consumes it, so they must run
 * in that order within a single onReceive.
 */
package com.bratavio.platform.defaultsmsapp.receivers;

import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.provider.Telephony.Sms;
import android.telephony.SmsMessage;
import android.util.Log;

import com.bratavio.core.AppController;

import java.util.ArrayList;
import java.util.Arrays;

public class IncomingSmsMonitorKitkat extends BroadcastReceiver {

	/**
	 * Provider writes pending for the current broadcast; set to null after the batch has been
	 * applied.
	 */
	private ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

	@Override
	public void onReceive(final Context context, final Intent intent) {

		String action = intent.getAction();

		if (action.equals(Telephony.Sms.Intents.SMS_DELIVER_ACTION)) {

			SmsMessage[] messages = extractMessages(intent);
			storeMessages(messages);
			applyOperations();
			operations = null;
		}

	}

	/**
	 * Returns null when the intent has no "pdus" extra. Otherwise it returns one SmsMessage per
	 * PDU, in delivery order, so a multipart message yields several parts.
	 */
	private SmsMessage[] extractMessages(final Intent intent) {

		Bundle extras = intent.getExtras();
		if (extras != null && extras.containsKey("pdus")) {
			Object[] pdus = (Object[]) extras.get("pdus");
			if (pdus != null) {
				int len = pdus.length;
				SmsMessage[] msgs = new SmsMessage[len];
				for (int i = 0; i < len; i++) {
					msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
				}
				return msgs;
			}
		}
		return null;
	}

	private void storeMessages(final SmsMessage[] messages) {
		ArrayList<SmsMessage> messageList = new ArrayList<SmsMessage>(Arrays.asList(messages));
		ContentValues values = new ContentValues();

		if (messageList.isEmpty()) {
			return;
		}
		// Parts are joined in array order, so the bodies "Hel", "lo ", "there" are stored as
		// "Hello there". Address, date and service center come from the first part only.
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < messageList.size(); i++) {
			body.append(messageList.get(i).getMessageBody());
		}
		values.put(Sms.ADDRESS, messageList.get(0).getOriginatingAddress());
		values.put(Sms.DATE, messageList.get(0).getTimestampMillis());
		values.put(Sms.BODY, body.toString());
		values.put(Sms.SERVICE_CENTER, messageList.get(0).getServiceCenterAddress());
		values.put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX);

		ContentProviderOperation op = ContentProviderOperation.newInsert(Uri.parse("content://sms"))
				.withValues(values).build();
		operations.add(op);

	}

	private void applyOperations() {
		try {
			// Uri.parse("sms").toString() yields the authority string "sms", and the resolver
			// comes from the application context. Any failure is only logged, so that message is
			// not stored and the write is not retried.
			AppController.getAppContext().getContentResolver().applyBatch(Uri.parse("sms").toString(), operations);
		} catch (Exception e) {
			Log.e("IncomingSmsMonitorKitkat", "Failed to store incoming SMS", e);
		}
	}
}
