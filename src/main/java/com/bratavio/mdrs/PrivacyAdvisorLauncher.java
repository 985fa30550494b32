package com.bratavio.mdrs;

import android.content.Context;

/** Opens the privacy advisor from the phone dashboard's feature grid. */
public final class PrivacyAdvisorLauncher {
    private PrivacyAdvisorLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.privacyadvisor.ui.activities.ScrPrivacyAdvisor.class);
    }
}
