package com.bratavio.platform.antitheft.backend;

import com.bratavio.core.AppController;
import com.bratavio.core.StringIds4;

/**
 * The block screen's lock rules: the demo block (a preview that unlocks itself when its countdown
 * ends), the countdown's length, and how many wrong unlock attempts lead to an intruder photo.
 */
public final class AtLockController {
    /** The demo block's countdown, in milliseconds. */
    private static final int LOCK_TIMEOUT_MILLIS = 10000;
    private static volatile boolean demoMode;

    private AtLockController() {
    }

    public static boolean isDemoMode() {
        return demoMode;
    }

    public static void setDemoMode(boolean demo) {
        demoMode = demo;
    }

    public static int getLockTimeoutMillis() {
        return LOCK_TIMEOUT_MILLIS;
    }

    public static int getMaxWrongAttempts() {
        return AppController.getAppContext().getResources().getInteger(StringIds4.wrong_password_attempts);
    }
}
