/*
 * Holds the string constants this package uses to talk to its device API: JSON field names for
 * request and response bodies, SharedPreferences key names, endpoint paths and result markers.
 * Every value is a literal except the two password keys, which come from private static methods
 * while the class initializes. Fields without a modifier are visible only inside the package; the
 * public ones can be read from anywhere.
 */
package com.bratavio.core;

public class ApiConstants2 {
    /**
     * These two command codes are numbers held as strings, so they can only be matched against
     * string values, not numeric ones.
     */
    static final String ACCOUNT_DETAILS = "5";
    static final String CMD_CAMPAIGN_DATA = "34";
    /**
     * ERROR and SUCCESS are result markers whose values equal their own names.
     */
    public static final String ERROR = "ERROR";
    static final String KEY_APP_COMMANDS = "application";
    static final String KEY_APP_INFO_COMMANDS = "pinSettings";
    /**
     * The value comes from a method call, so this field is not a compile-time constant: other
     * classes read it at run time instead of copying the literal in when they are compiled.
     */
    static final String KEY_APP_INFO_IS_PASSWD_SET = getPasswordSetKey();
    static final String KEY_APP_INFO_LAST_SYNC_DATE = "lastSyncDate";
    static final String KEY_APP_INFO_MANAGE_DEVICE_REMOTELY = "manageDeviceRemotely";
    static final String KEY_APP_INFO_PASSWD = getPasswordKey();
    static final String KEY_BATCH_UPDATE_DATA = "batchUpdateRequest";
    static final String KEY_BATCH_UPDATE_REASON = "updateReason";
    /**
     * The device-details keys are public, unlike most of the other JSON keys here, so code outside
     * the package can build or read the device section of a request.
     */
    public static final String KEY_DEVICE_DETAILS_AVAILABLE_STORAGE = "availStorage";
    public static final String KEY_DEVICE_DETAILS_BLUETOOTH_MAC = "bluetoothMacAddr";
    public static final String KEY_DEVICE_DETAILS_DEVICE_NAME = "deviceName";
    public static final String KEY_DEVICE_DETAILS_DEVICE_OS = "deviceOS";
    public static final String KEY_DEVICE_DETAILS_IMEI = "imeiNum";
    public static final String KEY_DEVICE_DETAILS_MAKE = "make";
    public static final String KEY_DEVICE_DETAILS_MOBILE = "mobileNum";
    public static final String KEY_DEVICE_DETAILS_MODEL = "model";
    public static final String KEY_DEVICE_DETAILS_OS_VERSION = "osVersion";
    public static final String KEY_DEVICE_DETAILS_PRODUCT = "productName";
    public static final String KEY_DEVICE_DETAILS_PRODUCT_KEY = "productKey";
    public static final String KEY_DEVICE_DETAILS_PRODUCT_VERSION = "productVersion";
    public static final String KEY_DEVICE_DETAILS_SIM_NUM = "simNum";
    public static final String KEY_DEVICE_DETAILS_SOFTWARE = "software";
    public static final String KEY_DEVICE_DETAILS_TOTAL_STORAGE = "totalStorage";
    public static final String KEY_DEVICE_DETAILS_WIRELESS_MAC = "wirelessMacAddr";
    public static final String KEY_PAYLOAD = "payload";
    static final String KEY_PRIVACY_SCORE = "privacySetting";
    static final String KEY_SCORE_COMMANDS = "score";
    static final String KEY_SECURITY_FEATURES_BATTERY_SAVER = "batterySaver";
    static final String KEY_SECURITY_FEATURES_INTRUDER = "intr";
    static final String KEY_SECURITY_FEATURES_PLAY_ADVISER = "sadv";
    static final String KEY_SECURITY_FEATURES_SAFEPE = "sfp";
    static final String KEY_SECURITY_FEATURES_WEB_SECURITY = "wsOn";
    static final String KEY_SECURITY_FEATURES_WIFI_SECURITY = "wifi";
    static final String KEY_SECURITY_FEATURE_COMMANDS = "sfSettings";
    static final String KEY_SECURITY_SCORE = "securitySetting";
    static final String KEY_SETTINGS = "settings";
    public static final String KEY_TITLE = "KEY_TITLE";
    static final String KEY_UPDATE_ALL_DEVICE_INFO = "deviceDetails";
    static final String KEY_UPDATE_ALL_REQUEST_TOKEN = "requestToken";
    static final String KEY_UPDATE_ALL_STATIC_TOKEN = "pst";
    /**
     * PREF_ values are SharedPreferences key names, but some differ from their field name
     * (PREF_LAST_SYNC stores under "PREF_RDM_LAST_SYNC"), so search stored data by the value and
     * not by the field name.
     */
    public static final String PREF_IS_META_SHORTCUT = "PREF_IS_META_SHORTCUT";
    static final String PREF_IS_RDM_ACTIVATED = "PREF_IS_RDM_ACTIVATED";
    static final String PREF_LAST_SYNC = "PREF_RDM_LAST_SYNC";
    public static final String PREF_PAYLOAD = "PREF_PAYLOAD";
    static final String PREF_PUSH_OTP = "PREF_PUSH_OTP";
    static final String PREF_RDM_LINK = "PREF_RDM_LINK";
    static final String PREF_STATIC_TOKEN = "PREF_RDM_STATIC_TOKEN";
    public static final String SUCCESS = "SUCCESS";
    /**
     * Endpoint paths are relative, with no host and no leading slash, so they must be joined to a
     * base address. Most end in a version segment; URL_GET_ACCOUNT_REQUEST has none.
     */
    static final String URL_BATCH_UPDATE = "rsvc/deviceapi/batchUpdateRequest/v1.2";
    public static final String URL_CHECK_PRODUCT_KEY = "rsvc/deviceapi/userAccount/checkProductKey/v1.2";
    /**
     * The _FP variants point to the v1.3 form of the same endpoint as their v1.2 counterparts.
     */
    public static final String URL_CHECK_PRODUCT_KEY_FP = "rsvc/deviceapi/userAccount/checkProductKey/v1.3";
    public static final String URL_CREATE_USER_ACCOUNT_KEY = "rsvc/deviceapi/userAccount/createUserAccount/v1.2";
    public static final String URL_CREATE_USER_ACCOUNT_KEY_FP = "rsvc/deviceapi/userAccount/createUserAccount/v1.3";
    static final String URL_GET_ACCOUNT_REQUEST = "rsvc/deviceapi/accountDetails";
    static final String URL_GET_REQUEST = "rsvc/deviceapi/getRequest/v1.2";
    static final String URL_GET_SECURITY_SETTINGS = "rsvc/deviceapi/getSecuritySettings/v1.3";
    public static final String URL_SEND_SCORE_DATA = "rsvc/deviceapi/update-score/v1.0";
    public static final String URL_SET_UDID = "rsvc/deviceapi/save-udid/v1.0";
    static final String URL_UPDATE_ALL = "rsvc/deviceapi/updateAllDetails/v1.3";
    public static final String URL_UPDATE_REQUEST = "rsvc/deviceapi/updateRequest/v1.2";
    static final String URL_UPGRADE_REQUEST = "rsvc/deviceapi/upgradeRequest/v1.0";

    /**
     * Supplies KEY_APP_INFO_PASSWD during class initialization; getPasswordSetKey does the same
     * for KEY_APP_INFO_IS_PASSWD_SET.
     */
    private static String getPasswordKey() {
        return "pwd";
    }

    private static String getPasswordSetKey() {
        return "pwpOn";
    }
}
