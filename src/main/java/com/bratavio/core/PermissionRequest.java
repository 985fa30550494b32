package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

/**
 * A permission the app asks the user for, shown as a dashboard card: subclasses say whether it is
 * enabled and dismissible, what opens when it is granted, and why it is needed. That rationale is
 * also the card's title and secondary title.
 */
public abstract class PermissionRequest implements DashboardCard {
    private final String identifier;

    protected PermissionRequest(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    public abstract boolean isEnabled();

    public abstract boolean isDismissible();

    public abstract PendingIntent getOnGrantIntent(Context context);

    public abstract CharSequence getRationale(Context context);

    @Override
    public CharSequence getTitle(Context context) {
        return getRationale(context);
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return getRationale(context);
    }
}
