package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratavio.core.AtPhoneState;
import com.bratavio.platform.antitheft.DeviceController;

public class LockPhoneWithoutMessageService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		AtPhoneState config = AtPhoneState.getInstance();
		DeviceController deviceController = DeviceController.getInstance();
		config.setLocked(true);
		deviceController.lockPhone();

		return START_NOT_STICKY;
	}
}
