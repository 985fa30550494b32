package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrAboutHome;
import com.bratavio.platform.components.activities.ScrQhStore;
import com.bratavio.platform.components.activities.ScrUninstaller;

/**
 * Texts, links and pages the legacy menu offers: the restricted-copy message, online help, about,
 * uninstall and the premium store.
 */
public final class AdConfig {
    private AdConfig() {
    }

    public static String getRestrictedMessage() {
        return AppController.getAppContext().getString(R.string.restricted);
    }

    /** The text shown where a feature of the paid product is refused. */
    public static String getAdText() {
        return getRestrictedMessage();
    }

    /** The text shown where a feature is unavailable to a restricted copy. */
    public static String getUnavailableMessage() {
        return getRestrictedMessage();
    }

    public static String getHelpUrl() {
        return AppController.getAppContext().getString(R.string.online_help_link);
    }

    public static void openAbout(Activity activity) {
        activity.startActivity(new Intent(activity, ScrAboutHome.class));
    }

    public static void openUninstall(Activity activity) {
        activity.startActivity(new Intent(activity, ScrUninstaller.class));
    }

    /** Opens the store page to buy premium; the result comes back under the request code. */
    public static void openPremiumPurchase(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScrQhStore.class), requestCode);
    }

    /** Opens a licence page by its code: 500 the premium store, 600 the product-key activation. */
    public static void launchScreen(Activity activity, int screen) {
        if (screen == 500) {
            activity.startActivity(new Intent(activity, ScrQhStore.class));
        } else if (screen == 600) {
            activity.startActivity(new Intent(activity, com.bratavio.platform.components.activities.ScrActivation1.class));
        }
    }
}
