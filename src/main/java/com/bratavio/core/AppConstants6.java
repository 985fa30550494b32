/*
 * Holds shared string constants: hex-encoded values, update-type codes, preference keys and
 * package names. Two more values, a file path and a folder name, are computed once when the class
 * is initialized.
 */
package com.bratavio.core;

public class AppConstants6 {
    /**
     * Stored encoded; as F_P does with A_F_N, a value is passed through CipherUtils.decodeString
     * before use.
     */
    public static final String D_A = "E58C80E4A080E48480E2B480E38480";
    public static final String E_A = "E48880E6B080E6BC80E79C80E69880E6A480E78C80E6A080";
    public static final String E_K = "E68C80E6BC80E6B480E2B880E78480E79480E6A480E68C80E6AC80E6A080E69480E68480E6B080E2B880E6B480E6BC80E68880E6A480E6B080E69480E2B880E68480E6B880E69080E78880E6BC80E6A480E69080";
    /**
     * Update types are two-character strings, so compare them with equals against FORCE_UPDATE and
     * OPTIONAL_UPDATE rather than as numbers.
     */
    public static final String FORCE_UPDATE = "01";
    /**
     * A_F_N is a constant String, so it is usable here even though it is declared later. This
     * field and APP_NAME_FOR_PARENT_FOLDER are computed at class initialization, so
     * AppController.getAppContext() must already work when a non-constant field is first read.
     */
    public static final String F_P = EnginePathProvider.getInternalAppFilePath(AppController.getAppContext(), CipherUtils.decodeString(AppConstants6.A_F_N));
    /**
     * Static initializers run in textual order, so this runs after F_P. An exception from either
     * escapes as ExceptionInInitializerError, and later uses of the class then fail with
     * NoClassDefFoundError.
     */
    public static final String APP_NAME_FOR_PARENT_FOLDER = getAppName();
    public static final String IV = "E68880E6B080E6BC80E79C80E69880E6A480E78C80E6A080";
    public static final String MSG = "E59080E6A080E6A480E78C80E28080E6A480E78C80E28080E6B880E6BC80E79080E28080E68480E28080E69C80E69480E6B880E79480E6A480E6B880E69480E28080E68C80E6BC80E78080E7A480E2B880";
    public static final String OPTIONAL_UPDATE = "00";
    public static final String QH_COPY = "E48C80E6BC80E78080E7A480E78880E6A480E69C80E6A080E79080E28080EFB7BFE28080E38880E38080E38480E38C80E28080E58480E79480E6A480E68C80E6AC80E28080E4A080E69480E68480E6B080E28080E59080E69480E68C80E6A080E6B880E6BC80E6B080E6BC80E69C80E6A480E69480E78C80E28080E2A080E58080E2A480E28080E4B080E79080E69080";
    public static final String QH_SIG = "E4B480E58C80E48480E49C80";
    /**
     * These keys are static but not final, so any code can reassign them, and every later reader
     * sees the new value.
     */
    public static String COUNTRY_CODE_CODE = "COUNTRY_CODE_CODE";
    public static String COUNTRY_CODE_ISO = "CountryCodeIsoFirst";
    public static String COUNTRY_CODE_ISO_SECOND = "CountryCodeIsoSecond";
    public static String DASHBOARD_CARD_META_PROTECT_CONFIG = "ConfigMetaProtect";
    public static String DASHBOARD_LICENCE_NOTIFICATION = "LicenseExpiry";
    public static String HUAWEI_STORE_PACKAGE_NAME = "com.huawei.appmarket";
    public static String PLAY_STORE_PACKAGE_NAME = "com.android.vending";
    public static final String S_F_N = "E6B480E78C80E68480E78C80E2B880E69080E68480E79080";
    public static String SETTINGS_PACKAGE_NAME = "com.android.settings";
    public static final String A_F_N = "E69880E6A480E6B080E69480E78C80";
    public static final String ALGO = "E48880E6B080E6BC80E79C80E69880E6A480E78C80E6A080E2BC80E48C80E48880E48C80E2BC80E58080E4AC80E48C80E58C80E39480E58080E68480E69080E69080E6A480E6B880E69C80";

    // App name with all spaces removed, used as a folder name.
    private static String getAppName() {
        // Only the space character is removed: "My App Name" becomes "MyAppName", while tabs or
        // other whitespace stay.
        return ResourceUtils2.getFormattedString(AppNameStringResources.app_name, UiUtil.getAppName()).replace(" ", "");
    }
}
