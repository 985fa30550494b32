package com.bratavio.platform.antitheft;

import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;

/**
 * The anti-theft lock screen of the remote lock command: the block screen over every app.
 */
public final class ActivityLauncher {
    private static volatile boolean lockScreenVisible;

    private ActivityLauncher() {
    }

    public static boolean isLockScreenVisible() {
        return lockScreenVisible;
    }

    /** Puts up the block screen; with a message, the owner's text stands on it. */
    public static void launchLockScreen(boolean withMessage) {
        lockScreenVisible = true;
        AtDeviceBlocker.Companion.getInstance().showBlockScreen(null, null);
    }

    public static void closeLockScreen() {
        lockScreenVisible = false;
        AtDeviceBlocker.Companion.getInstance().dismissBlockScreen();
    }
}
