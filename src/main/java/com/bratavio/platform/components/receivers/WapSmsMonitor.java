package com.bratavio.platform.components.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratavio.core.AppController;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.ControlMessage;
import com.bratavio.core.Logger2;
import com.bratavio.platform.R;
import com.bratavio.platform.settings.AppSettings;
import com.bratavio.platform.utils.SmsParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Blocks an incoming WAP push message when the check in onReceive flags it, and shows the blocked
 * notice afterwards.
 */
public class WapSmsMonitor extends BroadcastReceiver {

	// Read when the notice is shown: the receiver class may be loaded before the application has
	// set its context.
	static String smsBlockedMessage() {
		return AppController.getAppContext().getString(R.string.msg_notification_sms_blocked);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		AppSettings appSettings = new AppSettings();
		final Map<String, ControlMessage> messages;
		if (!appSettings.preferences.smsBlockingEnabled)
			return;
		if ((messages = extractMessages(intent)) != null) {
			for (String sender : messages.keySet()) {
				try {
					ControlMessage message = messages.get(sender);
					// A result of 1 from the SMS event (22) marks the message as blocked. Any other
					// result lets the broadcast go on.
					if (AppController.getInstance().notifyEvent(22, message, 1) == 1) {
						abortBroadcast();
						// Aborting only has an effect on an ordered broadcast. The notice is
						// posted on the background handler 2000 ms later, after onReceive has returned.
						BackgroundHandler.getInstance().postDelayed(
								new BlockedSmsRunnable(this, message), 2000L);
					}
				} catch (NullPointerException e) {
					Logger2.logMessage("SMS_MONITOR",
							5,
							"Could not create QhMessage");
				}
			}
		}
	}

	/**
	 * Returns null when there is no "address" extra (the sender, as the platform's WAP push carries
	 * it) or the sender is null. A parse failure still
	 * returns a map, with an empty link text.
	 */
	private static Map<String, ControlMessage> extractMessages(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle == null || !bundle.containsKey("address")) {
			return null;
		}
		String sender = (String) bundle.get("address");
		byte[] data = intent.getByteArrayExtra("data");
		String url = "";

		try {
			List<Byte> smsBytes = new ArrayList<Byte>(data.length);
			for (int i = 0; i < data.length; i++)
				smsBytes.add(data[i]);

			StringBuilder builder = new StringBuilder();
			int index;

			// The 0x0C marker must be followed by 0x03; every 0x03 starts a
			// string that runs up to the next 0x00 byte
			if ((index = smsBytes.indexOf((byte) 12)) == -1)
				throw new SmsParseException();

			builder.append("http://");
			if (index + 1 >= smsBytes.size() || smsBytes.get(index + 1) != 3)
				throw new SmsParseException();

			for (index += 1; index < smsBytes.size(); index++) {
				if (smsBytes.get(index) == 3) {
					index += 1;
					while ((index < smsBytes.size())
							&& (smsBytes.get(index) != 0)) {
						// Each byte becomes one char from its numeric value, so 0x61 gives 'a'.
						builder.append((char) Integer.parseInt(smsBytes.get(
								index).toString()));
						index += 1;
					}
					builder.append("\n");
				}
			}

			url = builder.toString();

		} catch (SmsParseException e) {
			e.printStackTrace();
		}
		if (sender != null) {
			Map<String, ControlMessage> messages = new HashMap<String, ControlMessage>(1);
			// The map holds at most one entry, keyed by sender. A repeated sender would get the
			// earlier text put before the new one.
			for (int i = 0; i <= 0; i++) {
				if (!messages.containsKey(sender)) {
					messages.put(sender, buildMessage(sender, url, ""));
				} else {
					messages.put(
							sender,
							buildMessage(sender, url, messages.get(sender)
									.getBody()));
				}
			}
			return messages;
		}
		return null;
	}

	private static ControlMessage buildMessage(String sender, String dataString,
			String previous) {
		// The earlier text comes first and the new data is appended after it.
		String text = previous + dataString;
		long timestamp = System.currentTimeMillis();
		return new ControlMessage(ControlMessage.SMS_SOURCE, sender, sender, text,
				timestamp, "", true);
	}
}
