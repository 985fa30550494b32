package com.bratavio.core;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.platform.mobile.ui.common.apppin.AppPinActivity;

/**
 * Opens the program's PIN screen from the app lock settings, where the PIN the lock screen
 * accepts is changed.
 */
public final class SecurityScreens {
    private SecurityScreens() {
    }

    /** With reset set, the PIN screen opens in its change-PIN mode. */
    public static void launch(Activity activity, boolean reset) {
        Intent intent = new Intent(activity, AppPinActivity.class);
        intent.putExtra(AppPinActivity.RESET_PIN, reset);
        activity.startActivity(intent);
    }
}
