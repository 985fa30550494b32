package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.platform.components.activities.ScrHelp;

/**
 * Opens the help and support page from the legacy menu.
 */
public final class SupportNavigator {
    private SupportNavigator() {
    }

    public static void openSupport(Activity activity) {
        activity.startActivity(new Intent(activity, ScrHelp.class));
    }
}
