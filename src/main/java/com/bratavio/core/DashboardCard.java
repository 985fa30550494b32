package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

/**
 * A card of the message center: NotificationCenter lists and copies these. Every member has a
 * neutral default (no text, no intent, 0), so a card overrides only what it shows. The
 * notification centre's rows read the card's id, title and message as getTitle(),
 * getPrimaryText and getSecondaryText.
 */
public interface DashboardCard {
    default String getIdentifier() {
        return null;
    }

    default long getTimestamp() {
        return 0L;
    }

    default int getCategory() {
        return 0;
    }

    default int getCardType() {
        return 0;
    }

    default String getTitle() {
        return getIdentifier();
    }

    default CharSequence getTitle(Context context) {
        return null;
    }

    default CharSequence getTitle2(Context context) {
        return null;
    }

    /** Alerts that give only a subtitle (the Wi-Fi and data breach alerts) show it as their description. */
    default CharSequence getDescription(Context context) {
        return getSubtitle(context);
    }

    default CharSequence getSubtitle(Context context) {
        return null;
    }

    default CharSequence getMessage(Context context) {
        return null;
    }

    default CharSequence getPrimaryText(Context context) {
        return getTitle2(context);
    }

    default CharSequence getSecondaryText(Context context) {
        return getDescription(context);
    }

    default PendingIntent getContentIntent(Context context) {
        return null;
    }

    default PendingIntent getContentIntent2(Context context) {
        return null;
    }

    default PendingIntent getPendingIntent(Context context) {
        return null;
    }

    default PendingIntent getActionIntent(Context context) {
        return null;
    }

    default PendingIntent getDeleteIntent(Context context) {
        return null;
    }
}
