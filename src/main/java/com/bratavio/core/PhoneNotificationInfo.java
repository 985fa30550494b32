/*
 * Licence-status notification whose texts come from string resources chosen once in the
 * constructor. Type 2 picks the not-purchased texts, and any other value picks the pirated texts.
 * The title and the ticker share one resource, and no content intent is supplied.
 */
package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

public class PhoneNotificationInfo extends LicenseStatusNotification {
    private int descriptionResId;
    private int tickerResId;

    public PhoneNotificationInfo(int iResType) {
        // Only the exact value 2 selects the not-purchased pair; every other value, including 0,
        // falls through to the pirated pair.
        if (iResType == 2) {
            this.descriptionResId = R.string.phone_msg_notif_license_not_purchased_desc;
            this.tickerResId = R.string.phone_msg_notif_license_not_purchased_ticker;
            return;
        }
        this.descriptionResId = R.string.phone_msg_notif_license_pirated_desc;
        this.tickerResId = R.string.phone_msg_notif_license_pirated_ticker;
    }

    @Override
    public int getCategory() {
        // A fixed category value of 32, whatever the constructor type.
        return 32;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // The title reuses the ticker resource, so the two always read the same.
        return context.getString(this.tickerResId);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(this.descriptionResId);
    }

    @Override
    public CharSequence getTicker(Context context) {
        return context.getString(this.tickerResId);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        // Returns null, so this notification carries no tap action.
        return null;
    }
}
