package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;


/**
 * Opens the activity log from the legacy menu.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void openActivityLog(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.bratavio.platform.activitylog.ui.activities.ScrActivityLogHome"));
    }
}
