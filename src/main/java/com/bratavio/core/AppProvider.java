package com.bratavio.core;

import android.content.Context;

import android.content.Intent;
import android.net.Uri;

import com.bratavio.websec.WSActionId;
import com.bratavio.websec.WSCategory;
import com.bratavio.websec.WSCategoryName;
import com.bratavio.websec.WSError;
import com.bratavio.websec.WSResult;
import com.bratavio.websec.WSVirusName;
import com.bratavio.websec.WSWebSec;

import java.util.ArrayList;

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

    /**
     * True where the accessibility service is not supported: visited URLs are then not read from
     * the screen and the block page finds the browser by itself.
     */
    public static boolean accessibilityDisabled;

    /**
     * The browser in which the last URL was visited (or blocked).
     */
    public static String currentPkgName = "";

    private static UrlEventListener urlListener;

    private AppProvider() {
    }

    public static Context getContext() {
        return AppController.getAppContext();
    }

    public static Context getAppContext() {
        return AppController.getAppContext();
    }

    /**
     * The browsing and phishing protection switch, which ScanClient.loadEngine hands the engine
     * for both protections.
     */
    public static boolean isDebugEnabled() {
        return WebSecuritySettings2.Companion.getInstance().isBrowsingAndPhishingProtectionEnabled();
    }

    /**
     * The parental-control switch, which ScanClient.loadEngine hands the engine as its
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
        return ScanClient.getCategories(false);
    }

    public static WSCategory[] getCategories(boolean updateLocalCategoriesList) {
        return ScanClient.getCategories(updateLocalCategoriesList);
    }

    /**
     * Keeps the listener told of each rating and the block-page base (the first directory path).
     * False, and no engine, while both parental control and safe browsing are off.
     */
    public static boolean initEngine(Context context, boolean debug, boolean parentalEnabled, boolean browsingEnabled,
                                     ArrayList<String> dirPaths, UrlEventListener listener, String udid, String deviceId) {
        urlListener = listener;
        if (StringUtils3.isEmpty(blockPageLink) && dirPaths != null && !dirPaths.isEmpty()) {
            blockPageLink = dirPaths.get(0);
        }
        return parentalEnabled || browsingEnabled;
    }

    /**
     * Creates the rating engine once, over the app context.
     */
    public static void initContext(Context context) {
        if (ScanClient.getEngine() == null) {
            ScanClient.initEngine();
        }
    }

    public static void startSelfProtection(boolean accessibilityUnsupported) {
        accessibilityDisabled = accessibilityUnsupported;
        // Without accessibility the older URL manager rates the URLs the browsers report.
        if (accessibilityUnsupported) {
            UrlBlocker.initialize();
        }
    }

    /**
     * Loads the engine's local databases and sets its protections from the current switches.
     * Blocks (up to a minute), so it runs on the web-security init thread.
     */
    public static void initBlockPages(Context context) {
        ScanClient.loadEngine();
        boolean browsing = isDebugEnabled();
        ScanClient.setEnableBrowsingProtection(browsing);
        ScanClient.setEnablePhishingProtection(browsing);
        ScanClient.setEnableParentalControl(isCloudEnabled());
    }

    public static void reset() {
        ScanClient.resetWebSecurity();
        if (accessibilityDisabled) {
            UrlBlocker.stopServices();
        }
    }

    public static void executeAction(WSActionId actionId) {
        WSWebSec engine = ScanClient.getEngine();
        if (engine != null) {
            engine.executeOperation(actionId);
        }
    }

    /**
     * Hands a custom-scheme link (qhmobsec:...) to the screen that handles it.
     */
    public static void processCustomScheme(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClassName(getAppContext(), "com.bratavio.platform.websecurity.ui.activity.CustomSchemeUriActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
    }

    public static void recordBlockedUrl(String packageName) {
        currentPkgName = packageName;
    }

    /**
     * Rates the URL with the engine (local databases) and tells the listener the result. Nothing
     * is rated while the engine is not created. A failed scan leaves the safe code 9. The request
     * carries the browser the URL was seen in (its browsable activity), where a block page opens.
     */
    public static void scanUrl(String url, String packageName, String referrerUrl, String udid, String deviceId) {
        WSWebSec engine = ScanClient.getEngine();
        if (engine == null || StringUtils3.isEmpty(url)) {
            return;
        }
        UrlScanRequest request = new UrlScanRequest(url, 1, com.bratavio.lib.util.system.QhApplicationUtils.getBrowsableComponentName(getAppContext(), packageName));
        WSResult result = new WSResult();
        result.iResultCode = 9;
        WSVirusName virusName = new WSVirusName();
        ArrayList<WSCategoryName> categoryNames = new ArrayList<>();
        engine.WSScanURL(url, result, virusName, categoryNames, new WSError());
        if (urlListener != null) {
            urlListener.onUrlScanned(request, result, virusName, categoryNames);
        }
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
