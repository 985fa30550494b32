/*
 * Static helpers around the phone-boost screen: they build and start intents for
 * PhoneBoostActivity and add or remove its cards through NotificationReceiver. The private
 * constructor leaves INSTANCE as the only object of this class.
 */
package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.phoneboost.ui.PhoneBoostActivity;

public final class PhoneBoostLauncher {
    public static final PhoneBoostLauncher INSTANCE = new PhoneBoostLauncher();
    /**
     * Returns the intent without starting it, leaving the launch to the caller.
     */
    public static final Intent createBoostIntent(Context context) {
        Intent boostIntent = new Intent(context, PhoneBoostActivity.class);
        // This intent always carries BOOST false, while startBoostActivity passes the caller's
        // isAdFree flag under the same key.
        boostIntent.putExtra("BOOST", false);
        boostIntent.addFlags(131072);
        return boostIntent;
    }
    public static final void showBoostNowNotification() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PHONE_BOOST", 1, OptimizationHelper.INSTANCE.getLOG_TAG() + "executeBoostNowNotificationTimer");
        }

        com.bratavio.mdrs.NotificationHelper companion = com.bratavio.mdrs.NotificationHelper.getInstance();
        Context context = AppController.getAppContext();

        // The boost-now notification is shown first, and then a matching card with localized title
        // and subtitle is added under a fixed card identifier.
        companion.show2(context, new BoostNowFeature());
        int icon = R.drawable.dash_card_boost_now;
        String title = ResourceUtils2.getString2(R.string.title_optimize_notif_optimize_now);
        String subtitle = ResourceUtils2.getString2(R.string.subtitle_optimize_notif_optimize_now);
        NotificationReceiver.addCard("com.bratavio.platform.BoostNow", icon, title, subtitle, false, 5);

    }

    public static final void showMemoryBoostNotification() {
        NotificationReceiver.removeCard("com.bratavio.platform.MemeoryBoost");
    }
    public static final void startBoostActivity(Context context, boolean isAdFree) {
        Intent boostIntent = new Intent(context, PhoneBoostActivity.class);
        boostIntent.putExtra("BOOST", isAdFree);
        context.startActivity(boostIntent);
    }
    private PhoneBoostLauncher() {
    }
}
