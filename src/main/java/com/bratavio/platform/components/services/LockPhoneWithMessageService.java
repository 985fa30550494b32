package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.core.antitheft.DeviceInfo;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.ActivityLauncher;
import com.bratavio.platform.antitheft.DeviceController;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.antitheft.MessageSender;
import com.bratavio.platform.antitheft.StringResources;

public class LockPhoneWithMessageService extends Service {
	private String address, name;

	private void sendMessage(String message) {
		MessageSender.send(address, name, message);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		address = DeviceInfo.getAddress();
		name = DeviceInfo.getName();

		AntiTheftConfig config = AntiTheftConfig.getInstance();
		DeviceController deviceController;
		if (config.isPhoneLocked() && !ActivityLauncher.isLockScreenVisible()) {
			config.setPhoneLocked(true);
			sendMessage(StringResources.get(R.string.msg_at_phone_already_locked)); 
		} else {
			ActivityLauncher.launchLockScreen(false);
			sendMessage(StringResources.get(R.string.msg_at_phone_locked));
			String reason = StringResources
					.get(R.string.msg_at_report_reason_control_msg_received);

			BlockEvent reportEvent = new BlockEvent(System.currentTimeMillis(),
					BlockEvent.EVENT_LOCK, reason);
			EventLog.getInstance();
			EventLog.addEvent(reportEvent);

			deviceController = DeviceController.getInstance();
			config.setPhoneLocked(true);
			deviceController.lockPhone();
		}

		return START_NOT_STICKY;
	}
}
