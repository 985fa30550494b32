/*
 * License-status notification with a fixed default identifier; it supplies no content intent.
 */
package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

public class TrialLicenseNotifier extends LicenseStatusNotification {
    private static final String IDENTIFIER = "com.bratavio.platform.license_status_trial";

    public TrialLicenseNotifier() {
        this(IDENTIFIER);
    }

    public TrialLicenseNotifier(String str) {
        super(str);
    }

    @Override
    public int getCategory() {
        NotificationItem settings = AppController.getInstance().getSettings();
        // Null settings, or settings not enabled for the user, fall back to the superclass
        // category; otherwise the category is 34.
        if (settings == null || !settings.isEnabledForUser()) {
            return super.getCategory();
        }
        return 34;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return null;
    }
}
