package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AbstractedScannerService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
