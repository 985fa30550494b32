package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratavio.core.ControlMessage;

public class SendMessageService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	static long timeoutMillis = 1000 * 40;
	static int retryCount = 3;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Get the data
		String source = (String) intent.getCharSequenceExtra("source");
		String sourceAddress = (String) intent
				.getCharSequenceExtra("sourceAddress");
		String message = (String) intent.getCharSequenceExtra("message");

		// Recreate the message
		if (source.equals(ControlMessage.SMS_SOURCE)) {
			ControlMessage smsMessage = new ControlMessage(ControlMessage.SMS_SOURCE, sourceAddress, "",
					message, System.currentTimeMillis(), null, false);
			SmsCommandTask task = new SmsCommandTask(this, smsMessage);
			task.start();
		} else if (source.equals(ControlMessage.HTTP_SOURCE)) {
			// Nothing is done for this source.
		}

		return START_NOT_STICKY;
	}
}
