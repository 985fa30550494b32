package com.bratavio.core;

import android.content.Context;

/**
 * The status bar notification of the enhanced notification (module 29): the dashboard status as
 * EnhancedNotificationHandler sets its title and text. Posted as the main notification, so the
 * notification filter can keep the app's service in the foreground with it.
 */
public class StatusNotification implements MainNotification {
    private CharSequence title = "";
    private CharSequence text = "";

    public void setContentTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentText(CharSequence text) {
        this.text = text;
    }

    @Override
    public String getIdentifier() {
        return "com.bratavio.platform.status";
    }

    @Override
    public CharSequence getTitle(Context context) {
        return title;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return text;
    }
}
