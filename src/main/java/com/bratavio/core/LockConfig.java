package com.bratavio.core;

import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.applock.ui.AppLockActivity;
import com.bratavio.platform.features.AppPinUtil;

/**
 * The app lock screen's PIN: the program's own app PIN and the number of digits it has.
 */
public final class LockConfig {
    public static final LockConfig config = new LockConfig();

    /** The PIN pad takes this many digits (the app PIN is a 4-digit PIN). */
    private static final int PIN_LENGTH = 4;

    private LockConfig() {
    }

    public String password() {
        return AppPinUtil.INSTANCE.getPinValue();
    }

    public Integer maxLength() {
        return PIN_LENGTH;
    }

    /** True while no app PIN is set. */
    public boolean isPasswordEmpty() {
        String password = password();
        return password == null || password.isEmpty();
    }

    /** Opens the app lock screen on its settings (from the global settings). */
    public static void openSettings(Context context) {
        Intent intent = new Intent(context, AppLockActivity.class);
        intent.putExtra("calledForAppLockSetting", true);
        context.startActivity(intent);
    }
}
