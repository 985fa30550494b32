package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.PermissionRouter;
import com.bratavio.platform.antitheft.ui.AntiTheftActivity;
import com.bratavio.platform.antitheft.ui.activities.ScrATAlarmWalkThrough;

/** Opens anti-theft and its pocket and motion alarms from the phone dashboard's feature grid. */
public final class AntiTheftLauncher {
    private AntiTheftLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, AntiTheftActivity.class);
    }

    public static void launchPocketAlarm() {
        DashboardFeatureLauncher.start(null, ScrATAlarmWalkThrough.class);
    }

    public static void launchMotionAlarm() {
        DashboardFeatureLauncher.start(null, ScrATAlarmWalkThrough.class);
    }

    /**
     * The alarms ring through Do Not Disturb: opens the system screen where that access is granted.
     * The request code tells which alarm asked (100 pocket, 101 motion); the screen gives no result.
     */
    public static void requestNotificationPolicyPermission(int requestCode) {
        DashboardFeatureLauncher.start(null, PermissionRouter.getDndIntent());
    }
}
