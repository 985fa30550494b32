package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.mobile.ui.score.ScoreActivity;

/**
 * The alert for a low security score, the counterpart of PrivacyScoreNotification: a tap opens
 * the score screen for the security score, above the main activity.
 */
public final class CardActionListener extends BaseAlertNotification implements DashboardCard {
    public static final String IDENTIFIER = "com.bratavio.platform.mobile.notification.securityscore.config";

    public CardActionListener() {
        super(IDENTIFIER);
    }

    private PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, ScoreActivity.class);
        intent.putExtra("Score Type", "Security Score");
        stackBuilder.addNextIntent(intent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public PendingIntent getActionIntent(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return ResourceUtils2.getString2(StringResources.low_security_score);
    }

    @Override
    public CharSequence getMessage(Context context) {
        return ResourceUtils2.getString2(StringResources.security_score_is_low);
    }
}
