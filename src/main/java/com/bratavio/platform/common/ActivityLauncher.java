package com.bratavio.platform.common;

import com.bratavio.platform.ScreenId;

/**
 * Navigation between the legacy screens: remembers the screen that a recovery flow (forgot code,
 * security answers) returns to.
 */
public final class ActivityLauncher {
    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    private ScreenId returnScreen;

    private ActivityLauncher() {
    }

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    public void setReturnScreen(ScreenId screen) {
        returnScreen = screen;
    }
}
