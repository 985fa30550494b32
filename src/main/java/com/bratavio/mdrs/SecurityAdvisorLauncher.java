package com.bratavio.mdrs;

import android.content.Context;

/** Opens the security advisor from the phone dashboard's feature grid. */
public final class SecurityAdvisorLauncher {
    private SecurityAdvisorLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.securityadviser.ui.activities.ScrSecurityAdviser.class);
    }
}
