package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

/**
 * The notification OfferUtil shows for a new campaign: it carries the campaign's title and
 * template type and opens the offers notification screen.
 */
public final class OfferNotification extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "com.bratavio.platform.offer";

    private final String templateType;

    public OfferNotification(String title, String templateType) {
        super(IDENTIFIER);
        setTitle(title);
        this.templateType = templateType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return PendingIntent.getActivity(context, 0, OfferUtil.createNotificationIntent(context), PendingIntent.FLAG_IMMUTABLE);
    }
}
