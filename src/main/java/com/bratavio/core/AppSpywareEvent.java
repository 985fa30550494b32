package com.bratavio.core;

import android.content.Context;

/**
 * Dashboard card saying an app is using the microphone (the antispyware's audio alert): the camera
 * card under the microphone's identifier.
 */
public final class AppSpywareEvent extends AntispywareCameraNotification {
    public static final String IDENTIFIER = "com.bratavio.platform.AntiSpyware.mic";
    private final String appName;

    public AppSpywareEvent(String appName, String appId) {
        super(IDENTIFIER, appName, appId);
        this.appName = appName;
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        // The strings hold no microphone phrase: the app name alone, under the camera/microphone description.
        return appName;
    }
}
