package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.core.Logger2;

import java.util.Map;


/**
 * Opens the activity log from the legacy menu, and writes a feature's events to the log.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void openActivityLog(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.bratavio.platform.activitylog.ui.activities.ScrActivityLogHome"));
    }

    /** Writes an event of a feature (e.g. "ANTI_THEFT"): its title and its labelled details. */
    public static void logActivity(String title, String feature, Map<String, String> details) {
        Logger2.logMessage(feature, 4, title + " " + details);
    }
}
