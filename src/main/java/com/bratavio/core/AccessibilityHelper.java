package com.bratavio.core;

import android.content.Context;
import android.provider.Settings;

/**
 * State of this app's accessibility service.
 */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    /**
     * True while the system runs an accessibility service of this app.
     */
    public static boolean isAccessibilityServiceEnabled() {
        return ContextCheck.check(AppController.getAppContext(), "ACCESSIBILITY_SERVICE");
    }

    /**
     * True when the accessibility setting lists this app's service as switched on but the system
     * does not run it (the user has to switch it off and on again).
     */
    public static boolean isServiceMismatched(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        boolean listed = enabled != null && enabled.contains(context.getPackageName() + "/");
        return listed && !ContextCheck.check(context, "ACCESSIBILITY_SERVICE");
    }
}
