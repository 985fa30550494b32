package com.bratavio.platform.features;

import android.app.PendingIntent;
import android.content.Context;

import com.bratavio.core.UiUtil;

/**
 * Pending intents of the feature notifications.
 */
public final class FeatureIntents {

    private FeatureIntents() {
    }

    /**
     * Opens the app's launch screen; null when the app has no launch activity.
     */
    public static PendingIntent getLaunchIntent(Context context) {
        android.content.Intent intent = UiUtil.getLaunchIntent(context);
        if (intent == null) return null;
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
