package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/**
 * The reward points of the legacy dashboard: on when the build's reward_points setting is set;
 * the rewards page is the promotion screen, which extends the licence as a reward.
 */
public final class RewardsManager {
    private RewardsManager() {
    }

    public static boolean isEnabled() {
        return AppController.getAppContext().getResources().getInteger(R.integer.reward_points) != 0;
    }

    /** Opens the rewards page; source tells it which screen it was opened from. */
    public static void openRewards(Activity activity, int source) {
        activity.startActivity(new Intent().setClassName(activity, "com.bratavio.platform.activities.ScrPromoHome").putExtra("source", source));
    }
}
