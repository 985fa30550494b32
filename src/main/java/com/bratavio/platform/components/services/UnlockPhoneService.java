package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.bratavio.core.antitheft.DeviceInfo;
import com.bratavio.core.Logger2;
import com.bratavio.platform.R;
import com.bratavio.platform.admin.UnlockFeatures;
import com.bratavio.platform.antitheft.ActivityLauncher;
import com.bratavio.platform.antitheft.DeviceController;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.platform.utils.ToastUtils;

public class UnlockPhoneService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String address = DeviceInfo.getAddress();
		String name = DeviceInfo.getName();
		DeviceController deviceController = DeviceController.getInstance();

		try {
			UnlockFeatures uf = deviceController.getDeviceAdmin().getUnlockFeatures();

			if (uf != null) {
				if (uf.isLockActive()) {
					uf.releaseLock();
				}

				if (uf.isBlockActive()) {
					uf.releaseBlock();
				}

				if (uf.isRestrictionActive()) {
					uf.releaseRestriction();
				}
			}
		} catch (Exception e) {
			Logger2.logWithThrowable("UNLOCK", 5, "unlockPhone()", e);
			e.printStackTrace();
		}

		deviceController.unlockPhone();

		if (ActivityLauncher.isLockScreenVisible()) {
			ToastUtils.showToast(ResourceUtils2.getString2(R.string.lbl_phone_unlocked), Toast.LENGTH_SHORT);
			ActivityLauncher.closeLockScreen();
		}

		return START_NOT_STICKY;
	}
}
