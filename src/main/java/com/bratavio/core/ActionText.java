package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The "Threat Report" message: the threats-detected title with the given call to action. Shown
 * through the notification manager and removed again by its id once no threat remains.
 */
public class ActionText extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "Threat Report";

    private final String text;

    public ActionText(String text) {
        super(IDENTIFIER);
        this.text = text;
        setTitle(ResourceUtils2.getString2(R.string.threats_detected_text));
        setSubtitle(text);
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return getTitle(context);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return text;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.bratavio.platform.scan.ui.threat.ThreatsReportActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
