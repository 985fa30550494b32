package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratavio.core.AtPhoneState;
import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.core.antitheft.DeviceInfo;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.ActivityLauncher;
import com.bratavio.platform.antitheft.DeviceController;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.antitheft.backend.SmsSender;
import com.bratavio.core.ResourceUtils2;

public class LockPhoneWithMessageService extends Service {
	private String address, name;

	private void sendMessage(String message) {
		SmsSender.sendMessage(address, message);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		address = DeviceInfo.getAddress();
		name = DeviceInfo.getName();

		AtPhoneState config = AtPhoneState.getInstance();
		DeviceController deviceController;
		if (config.isLocked() && ActivityLauncher.isLockScreenVisible()) {
			config.setLocked(true);
			sendMessage(ResourceUtils2.getString2(R.string.msg_at_phone_already_locked)); 
		} else {
			ActivityLauncher.launchLockScreen(false);
			sendMessage(ResourceUtils2.getString2(R.string.msg_at_phone_locked));
			String reason = ResourceUtils2.getString2(R.string.msg_at_report_reason_control_msg_received);

			BlockEvent reportEvent = new BlockEvent(System.currentTimeMillis(),
					BlockEvent.EVENT_LOCK, reason);
			EventLog.getInstance();
			EventLog.addEvent(reportEvent);

			deviceController = DeviceController.getInstance();
			config.setLocked(true);
			deviceController.lockPhone();
		}

		return START_NOT_STICKY;
	}
}
