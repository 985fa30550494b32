package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Context;

/** The dashboard status "Redeem Points": opens the rewards, telling them where the tap came from. */
public final class RedeemPointsLauncher {
    private RedeemPointsLauncher() {
    }

    public static void launch(Context context, int source) {
        RewardsManager.openRewards((Activity) context, source);
    }
}
