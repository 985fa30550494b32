package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.ResourceUtils2;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrBuyNewLicenseDialog;
import com.bratavio.platform.components.activities.ScrQhStore;

/** The licence and premium offers the phone dashboard opens for features an unpaid install lacks. */
public final class AdsManager {
    private AdsManager() {
    }

    /** Ads are shown on an install without a paid licence. */
    public static boolean isAdsEnabled() {
        return !LicenseState.isPaid();
    }

    /** The offer to buy (or renew) a licence. */
    public static void showLicenseDialog(Context context, boolean fromDashboard) {
        // A licence still in force (near its end) is renewed; without one, a licence is bought.
        ActivationInfo info = com.bratavio.core.AppController.getInstance().getActivationInfo();
        if (info != null && info.isValid()) {
            DashboardFeatureLauncher.start(context, new android.content.Intent(context == null
                    ? com.bratavio.core.AppController.getAppContext() : context,
                    com.bratavio.platform.license.ui.activities.ScrRenewalHome.class)
                    .putExtra("isFromDashboard", fromDashboard));
            return;
        }
        DashboardFeatureLauncher.start(context, ScrBuyNewLicenseDialog.class);
    }

    /** The store page to buy premium. */
    public static void showPremiumDialog(Context context) {
        DashboardFeatureLauncher.start(context, ScrQhStore.class);
    }

    /** The message for a licence waiting to be renewed. */
    public static String getLicenseMessage() {
        return ResourceUtils2.getString2(R.string.licence_renew_string);
    }
}
