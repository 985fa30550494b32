package com.bratavio.core;

import android.content.Context;

import com.bratavio.websec.WSCategory;

/**
 * What the web-security engine takes from the app: the context, the protection switches handed to
 * the engine at load, its server settings, the product key and the base of the block pages.
 */
public final class AppProvider {

    private static final String WEBSEC_URL_PROPERTY = "bratavio.websec.url";
    private static final String DEFAULT_WEBSEC_URL = "https://websec.vendor.example/";

    /**
     * The registered product key, or "" before registration; read when this class loads.
     */
    public static String productKey = readProductKey();

    /**
     * Base URL of the block pages (sbblock.html, pcblock.html); empty until the web-security
     * service sets it.
     */
    public static String blockPageLink = "";

    private AppProvider() {
    }

    public static Context getContext() {
        return AppController.getAppContext();
    }

    public static Context getAppContext() {
        return AppController.getAppContext();
    }

    /**
     * The browsing and phishing protection switch, which ScanClient.loadEngine2 hands the engine
     * for both protections.
     */
    public static boolean isDebugEnabled() {
        return WebSecuritySettings2.Companion.getInstance().isBrowsingAndPhishingProtectionEnabled();
    }

    /**
     * The parental-control switch, which ScanClient.loadEngine2 hands the engine as its
     * web-category restriction.
     */
    public static boolean isCloudEnabled() {
        return ParentalControlState.isParentalEnabled();
    }

    /**
     * The aggressive-update switch of the URL classifier: nothing in the app turns it on.
     */
    public static boolean isProxyEnabled() {
        return false;
    }

    /**
     * The web-security server: a setting (Java system property bratavio.websec.url), falling back
     * to the vendor host.
     */
    public static String getServerUrl() {
        return System.getProperty(WEBSEC_URL_PROPERTY, DEFAULT_WEBSEC_URL);
    }

    /**
     * The client id the web-security server knows this install by: its product key.
     */
    public static String getClientId() {
        return readProductKey();
    }

    /**
     * The engine's web categories, or null while the engine is not loaded.
     */
    public static WSCategory[] getCategories(Context context) {
        return ScanClient.getCategories2(false);
    }

    private static String readProductKey() {
        AppController controller = AppController.getInstance();
        if (controller == null || controller.getSettings() == null) {
            return "";
        }
        String key = controller.getProductKey();
        return key == null ? "" : key;
    }
}
