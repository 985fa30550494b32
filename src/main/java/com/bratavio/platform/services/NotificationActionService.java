package com.bratavio.platform.services;

import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.offer.ui.NotificationActivity;
import com.bratavio.platform.phoneboost.ui.PhoneBoostActivity;
import com.bratavio.platform.scan.ui.ScanActivity;

/**
 * Opens the screen behind each button of the enhanced notification: the status (home) screen,
 * the scan, the phone boost (optimize) and the message center (notifications).
 */
public class NotificationActionService {
    private static NotificationActionService instance;

    public static synchronized NotificationActionService getInstance() {
        if (instance == null) {
            instance = new NotificationActionService();
        }
        return instance;
    }

    public void openStatus(Context context) {
        start(context, MainActivity.class);
    }

    public void openScan(Context context) {
        start(context, ScanActivity.class);
    }

    public void openOptimize(Context context) {
        start(context, PhoneBoostActivity.class);
    }

    public void openMessageCenter(Context context) {
        start(context, NotificationActivity.class);
    }

    private void start(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        // Started from a receiver with the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
