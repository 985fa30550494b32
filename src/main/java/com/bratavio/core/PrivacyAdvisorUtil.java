/*
 * Static helpers for the privacy advisor: switching it on or off, opening its activity and loading
 * an installed app's icon. The icon loader stores the last looked-up ApplicationInfo and icon in
 * static fields shared by all callers, so concurrent calls can overwrite each other's stored
 * result.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.bratavio.platform.privacyadvisor.ui.PrivacyAdvisorActivity;

public final class PrivacyAdvisorUtil {
    private static ApplicationInfo appInfo;
    private static Drawable appIcon;
    public static final PrivacyAdvisorUtil INSTANCE = new PrivacyAdvisorUtil();

    private PrivacyAdvisorUtil() {
    }

    /**
     * When logging is on, logs the requested state twice, once at once and once deferred; it then
     * passes the state to PrivacyAdvisor.instance and returns it unchanged.
     */
    public static final boolean setPrivacyAdvisorState2(Context context, boolean uiCheckboxState) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PRIVACY ADVISOR", 3, "PAUtil: setPrivacyAdvisorState() uiCheckboxState=" + uiCheckboxState);
            Logger2.logMessageDeferred("PRIVACY ADVISOR", 1, "PAUtil: setPrivacyAdvisorState() uiCheckboxState=" + uiCheckboxState);
        }
        PrivacyAdvisor.instance.setEnabled(uiCheckboxState);
        return uiCheckboxState;
    }

    public static final void launchPrivacyAdvisor(Context context) {
        Intent intent = new Intent(context, PrivacyAdvisorActivity.class);
        // Sets HighRiskAppList to true for the activity to read; FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start it.
        intent.putExtra("HighRiskAppList", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Any failure, including an unknown package, is swallowed, and null is returned instead.
     */
    public final Drawable loadAppIcon(String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        try {
            PackageManager pm = AppController.getAppContext().getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 128);
            Intrinsics.checkNotNull(applicationInfo);
            appInfo = applicationInfo;
            if (applicationInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pkgInfo");
                applicationInfo = null;
            }
            // Loads the icon through the same PackageManager that found the package.
            appIcon = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            appIcon = null;
        }
        return appIcon;
    }
}
