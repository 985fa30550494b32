/*
 * Holds the app's shared string constants: feature titles, flag and key names, dashboard card
 * identifiers, action labels and hex colour codes. Most are public literals that callers read
 * directly as AppConstants.NAME. Two private values, INDIA and SET_PIN_CARD_NOTIF_SHOW_FIRST_TIME,
 * are reached only through static getters, and the nested ConstantsAccessor held in INSTANCE
 * forwards to those getters. The static initializer creates INSTANCE and assigns EXTRA_ARGUMENTS,
 * so both are set once the class has loaded, and nothing is changed after that.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * Final, and every member is static, so the constants are read through the class name and no
 * subclass can add to them or shadow them.
 */
public final class AppConstants {

    /**
     * The one accessor object, created in the static block. Code that needs an object rather than
     * the class name reaches the two private values through it.
     */
    public static final AppConstants.ConstantsAccessor INSTANCE;

     @NotNull
    private static final String INDIA = "India";
     /**
      * This and the other public literal strings are compile-time constants. Java copies their
      * values into each class that reads them when that class is compiled, so a changed value
      * reaches those classes only after they are recompiled too.
      */
     @NotNull
    public static final String PAGE = "Page";
     @NotNull
    public static final String ACTIVE_THREATS = "Active Threats";
     @NotNull
    public static final String USB_DEBUGGING = "USB Debugging";
     @NotNull
    public static final String DEVELOPER_OPTION = "Developer Option";
     @NotNull
    public static final String ENABLE_APP_LOGS = "Enable App Logs";
     @NotNull
    public static final String SHARE = "Share";
     @NotNull
    public static final String CCM_EMAIL = "ccmEmail";
     @NotNull
    public static final String PRIVACY_ADVISOR = "Privacy Advisor";
     @NotNull
    public static final String PRIVACY_ADVISOR_INFO_BACK_NAV = "privacyAdvisorInfoBackNav";
     /**
      * These seven first-open flags share the spaced prefix "Is First Time To Open ". The parental
      * control, supervision and screen time flags further down are spelled in other styles, so no
      * single pattern builds every first-open name from a feature name.
      */
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_BATTERY_SAVER = "Is First Time To Open Battery Saver";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_ANTISPYWARE = "Is First Time To Open Antispyware";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_ANTI_THEFT = "Is First Time To Open Anti Theft";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_APP_LOCK = "Is First Time To Open App Lock";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_INTRUDER = "Is First Time To Open Intruder";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_PHONE_BOOST = "Is First Time To Open Phone Boost";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_SAFE_PE = "Is First Time To Open Safe Pe";
     /**
      * Its value "SCAN_LAST_AD" differs from DASHBOARD_CARD_ADS_LAST's "LAST_ADS", so the two ad
      * identifiers compare unequal even though their names are alike.
      */
     @NotNull
    public static final String SCAN_CARD_ADS_LAST = "SCAN_LAST_AD";
     @NotNull
    public static final String SCAN_THREAT_BACK = "scanThreatback";
     /**
      * Each CALLED_FOR_* value is the camelCase form of its name, and all eight differ. They can
      * therefore sit together as case labels in one string switch without clashing.
      */
     @NotNull
    public static final String CALLED_FOR_ANTI_THEFT_SETTING = "calledForAntiTheftSetting";
     @NotNull
    public static final String CALLED_FOR_APP_LOCK_SETTING = "calledForAppLockSetting";
     @NotNull
    public static final String CALLED_FOR_INTRUDER_SETTING = "calledForIntruderSetting";
     @NotNull
    public static final String CALLED_FOR_PARENTAL_SETTING = "calledForParentalSetting";
     @NotNull
    public static final String CALLED_FOR_YOUTUBE_SETTING = "calledForYoutubeSetting";
     @NotNull
    public static final String CALLED_FOR_SCREEN_TIME_SETTING = "calledForScreenTimeSetting";
     @NotNull
    public static final String CALLED_FOR_RESET_PIN = "calledForResetPin";
     @NotNull
    public static final String CALLED_FOR_SCAN_SETTING = "calledForScanSetting";
     /**
      * Its value is distinct from CALLED_FOR_RESET_PIN's "calledForResetPin", so the two reset-pin
      * strings never compare equal.
      */
     @NotNull
    public static final String RESET_PIN_FROM_GLOBAL_SETTING = "resetPinFromGlobalSetting";
     @NotNull
    public static final String TOLL_FREE_NUMBER = "Toll Free Number";
     @NotNull
    public static final String TOLL_NUMBER = "Toll Number";
     /**
      * The two scan flags differ only in their first word ("full" or "quick") and share the
      * "FirstTimeUserForScan" tail.
      */
     @NotNull
    public static final String FULL_SCAN_FIRST_TIME_USER = "fullScanFirstTimeUserForScan";
     @NotNull
    public static final String QUICK_SCAN_FIRST_TIME_USER = "quickScanFirstTimeUserForScan";
     @NotNull
    public static final String SCAN_THREAT = "scanThreat";
     /**
      * The value is "SignedInUser", not a form of the constant name, so a text search for the name
      * will not find stored entries.
      */
     @NotNull
    public static final String USER_EMAIL = "SignedInUser";
     @NotNull
    public static final String CALLED_UNINSTALL_QH = "calledUninstallQH";

     @NotNull
    public static final String REGISTRATION = "registration";
     @NotNull
    public static final String AppTheme = "AppTheme";
     @NotNull
    public static final String ContraTheme = "ContraTheme";
     @NotNull
    public static final String DarkTheme = "DarkTheme";

     /**
      * Same string as AppTheme, so a theme name equal to the default also equals AppTheme. If
      * AppTheme's literal changes, this one has to change with it or the two stop matching.
      */
     @NotNull
    public static final String DEFAULT_THEME_NAME = "AppTheme";
     @NotNull
    public static final String THEME_NAME_CONFIG = "theme";

     @NotNull
    public static final String FIRST_TIME_USER = "FirstTimeUser";
     @NotNull
    public static final String MOBILE_REGISTRATION = "mobileRegistration";
     @NotNull
    public static final String PRIVACY_SETTING = "PrivacySettings";

     @NotNull
    public static final String PLAYSTORE_APP_ADVISOR = "playstoreAppAdvisor";

     @NotNull
    public static final String WIFI_SECURITY = "wifiSecurity";

     @NotNull
    public static final String SAFE_BROWSING = "Safe Browsing";
     @NotNull
    public static final String BLOCKED_URL = "BlockedUrl";
     @NotNull
    public static final String BLOCKED_URL_LIST = "BlockedUrlList";
     @NotNull
    public static final String WHITE_URL_LIST = "WhiteUrlList";
     /**
      * The value "isWebSecured" shares no wording with "Safe Browsing" or with the constant name.
      * Lookups must use the constant and must not rebuild the string from the feature title.
      */
     @NotNull
    public static final String IS_SAFE_BROWSING_ENABLED = "isWebSecured";
     @NotNull
    public static final String KEY_TYPE = "KEY_TYPE";
     @NotNull
    public static final String SAFE_BROWSING_USER_STATUS = "SafeBrowsingUserStatus";

     @NotNull
    public static final String SAFE_PE_ENABLED_APP_SET = "safePeAppList";

     @NotNull
    public static final String SAFE_PE_NEWLY_RECOMMENDED = "safePeRecommendedApps";

     @NotNull
    public static final String ANTI_THEFT = "AntiTheft";

     @NotNull
    public static final String ANTI_THEFT_LOCK = "AntiTheftLock";

     @NotNull
    public static final String USER_ANTI_THEFT_NUMBER = "UserAntiTheftNumber";

     @NotNull
    public static final String USER_ANTI_THEFT_EMAIL = "UserAntiTheftEmail";

     @NotNull
    public static final String USER_ANTI_THEFT_PASSWORD = "UserAntiTheftPassword";
     @NotNull
    public static final String USER_NUMBER = "UserNumber";
     @NotNull
    public static final String ANTI_THEFT_ENABLE = "AntiTheftEnable";
     @NotNull
    public static final String ANTI_THEFT_IS_INFO_SETTINGS_CLICKED = "AntiTheftInfoSettingsClicked";

     @NotNull
    public static final String SCREEN_TIME = "ScreenTime";
     @NotNull
    public static final String USER_NAME = "UserName";
     @NotNull
    public static final String PROFILE_EMAIL = "profileEmail";
     @NotNull
    public static final String SCREEN_TIME_REPORT_DATE = "ScreenTimeReportDate";
     @NotNull
    public static final String SET_SCREEN_TIME = "SetScreenTime";

     @NotNull
    public static final String APP_LOCK = "AppLock";
     @NotNull
    public static final String APP_LOCK_PIN = "AppLockPin";
     @NotNull
    public static final String CONTACT_LIST = "ContactList";
     @NotNull
    public static final String ALLOWED_APPS = "AllowedApps";
     @NotNull
    public static final String ALLOWED_APP_LIST = "AllowedAppList";
     @NotNull
    public static final String LOCKED_APP_SET = "LockedApps";
     /**
      * The value "UpgradeScreen" names no feature, even though the constant refers to the intruder
      * feature.
      */
     @NotNull
    public static final String IS_UPGRADE_SCREEN_FOR_INTRUDER = "UpgradeScreen";
     @NotNull
    public static final String INTRUDER = "Intruder";
     /**
      * This value contains a space and is all upper case, unlike the neighbouring camel-case
      * intruder keys.
      */
     @NotNull
    public static final String INTRUDER_NOTI = "INTRUDER NOTI";
     @NotNull
    public static final String IS_INTRUDER_ENABLE = "IsIntruderEnable";

     @NotNull
    public static final String USER_INTRUDER_EMAIL = "UserIntruderEmail";

     @NotNull
    public static final String PARENTAL_CONTROL = "ParentalControl";
     @NotNull
    public static final String IS_PARENTAL_CONTROL_ENABLED = "IsParentalControlEnabled";
     @NotNull
    public static final String BLOCKED_APP_CATEGORY = "BlockedAppCategory";
     @NotNull
    public static final String BLOCKED_WEB_CATEGORY = "BlockedWebCategory";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_PARENTAL_CONTROL = "IsFirstTimeOpenParentalControl";

     @NotNull
    public static final String APPLICATION_STATISTICS_STATUS = "applicationStatisticsStatus";

     @NotNull
    public static final String APPLICATION_NOTIFICATION_STATUS = "applicationNotificationStatus";
     @NotNull
    public static final String HIGH_RISK_APPLICATION_NOTIF = "HighRiskApplicaiton";
     @NotNull
    public static final String HIGHRISTKAPPLIST = "HighRiskAppList";

     /**
      * Each battery and boost setting has an "Id" string and a "set" string. ID_DISPLAY_SYNC and
      * SET_DISPLAY_SYNC hold "IdDisableSync" and "setDisableSync", and ID_ABOUT_BOOST and
      * SET_ABOUT_BOOST hold "IdAutoBoost" and "setAutoBoost", so comparisons see those values and
      * not the constant names.
      */
     @NotNull
    public static final String ID_ENABLE_BATTERY_SAVER = "IdEnableBatterySaver";
     @NotNull
    public static final String SET_ENABLE_BATTERY_SAVER = "setEnableBatterySaver";
     @NotNull
    public static final String ID_SCREEN_TIMEOUT = "IdScreenTimeout";
     @NotNull
    public static final String SET_SCREEN_TIMEOUT = "setScreenTimeout";
     @NotNull
    public static final String ID_SCREEN_BRIGHTNESS = "IdScreenBrightness";
     @NotNull
    public static final String SET_SCREEN_BRIGHTNESS = "setScreenBrightness";
     @NotNull
    public static final String ID_DISABLE_BLUETOOTH = "IdDisableBluetooth";
     @NotNull
    public static final String SET_DISABLE_BLUETOOTH = "setDisableBluetooth";
     @NotNull
    public static final String ID_DISPLAY_SYNC = "IdDisableSync";
     @NotNull
    public static final String SET_DISPLAY_SYNC = "setDisableSync";
     @NotNull
    public static final String ID_ABOUT_BOOST = "IdAutoBoost";
     @NotNull
    public static final String SET_ABOUT_BOOST = "setAutoBoost";

     @NotNull
    public static final String PREF_PHONE_BOOST_FINISH = "PREF_PHONE_BOOST_FINISH";
     /**
      * This value and the other two dotted values below use a package-style prefix, unlike the
      * plain words used by the other card identifiers.
      */
     @NotNull
    public static final String DASHBOARD_CARD_PHONE_BOOST_MEMORY_BOOSTED = "com.bratavio.platform.MemeoryBoost";

     @NotNull
    public static final String DASHBOARD_CARD_PHONE_BOOST_NOW = "com.bratavio.platform.BoostNow";

     @NotNull
    public static final String DASHBOARD_CARD_AUTOBOOT = "AUTOBOOT";
     @NotNull
    public static final String DASHBOARD_CARD_NEWS = "News";
     @NotNull
    public static final String NewsBell = "com.bratavio.platform.messenger2";
     /**
      * Private, with getSetPinCardNotifShowFirstTime() as its only route out. The value spells out
      * the constant name exactly.
      */
     @NotNull
    private static final String SET_PIN_CARD_NOTIF_SHOW_FIRST_TIME = "SET_PIN_CARD_NOTIF_SHOW_FIRST_TIME";

     /**
      * Holds the same string as DASHBOARD_CARD_Full_SCAN. Both compare equal, and they cannot be
      * used as two case labels in one string switch, because Java rejects duplicate case
      * constants.
      */
     @NotNull
    public static final String DASHBOARD_CARD_SCAN = "FullScan";
     @NotNull
    public static final String DASHBOARD_CARD_SCAN_NOW = "ScanNow";
     @NotNull
    public static final String DASHBOARD_THREAT_DETECTED = "ThreatDetected";
     @NotNull
    public static final String DASHBOARD_CARD_SCAN_RUNNING_IN_BACKGROUND = "ScanIsInProgress";
     @NotNull
    public static final String DASHBOARD_VULNEREBILITY_DETECT = "VulnerebilityDetect";

     @NotNull
    public static final String DASHBOARD_CARD_ADS_FIRST = "FIRST_AD";
     @NotNull
    public static final String DASHBOARD_CARD_ADS_LAST = "LAST_ADS";
     @NotNull
    public static final String DASHBOARD_LICENCE_NOTIFICATION = "LicenseExpiry";

     @NotNull
    public static final String PERMIT_USAGE_ACCESS = "PermitUsageAccess";
     @NotNull
    public static final String IS_QH_BROWSER_SELECTED = "IsQhBrowserSelected";

     @NotNull
    public static final String WHITE_LISTED = "WhiteListed";
     @NotNull
    public static final String UNINSTALL = "Uninstall";

     @NotNull
    public static final String CONTACT_DATA = "contactData";

     @NotNull
    public static final String SIM_DATA = "simData";
     @NotNull
    public static final String SD_CARD_DATA = "sdCardData";

     @NotNull
    public static final String CALENDAR_EVENTS_DATA = "calendarEventsData";
     @NotNull
    public static final String USER_PREFERENCE = "UserPreference";

     @NotNull
    public static final String DATA_BREACH = "dataBreach";

     @NotNull
    public static final String DATA_BREACH_Email = "dataBreachEmail";
     @NotNull
    public static final String DATA_BREACH_FIRST_TIME_USER_STATUS = "DataBreachFirstTimeUserStatus";

     @NotNull
    public static final String SECURE_DELETE = "secureDelete";

     @NotNull
    public static final String SECURE_DELETE_INFO = "secureDeleteInfo";

     @NotNull
    public static final String SECURE_DELETE_FIRST_TIME_USER = "secureDeleteFirstFirstTimeUser";

     @NotNull
    public static final String TAG_DIALOG = "dialog";

     @NotNull
    public static final String IS_WIFI_SECURED = "WifiSecured";

     @NotNull
    public static final String PROTECTION = "About Protection";
     @NotNull
    public static final String UPGRADE_TO_PREMIUM = "upgradeToPremium";

     @NotNull
    public static final String PRIMARY_ACTION = "primaryaction";
     @NotNull
    public static final String SECONDARY_ACTION = "secondaryaction";
     /**
      * Same value as FROM_DATA_BREACH_INFO. Either constant matches the other's string, and the
      * two cannot both be case labels in one switch.
      */
     @NotNull
    public static final String DATA_BREACH_INFO = "dataBreachInfo";
     @NotNull
    public static final String PRODUCT_KEY_ACTIVATION = "productKeyActivation";
     @NotNull
    public static final String IS_PREMIUM = "IsPremium";
     /**
      * Shares "IsPremium" with IS_PREMIUM, so any lookup keyed by either constant hits the same
      * string. Changing one literal alone makes them diverge.
      */
     @NotNull
    public static final String PREMIUM_VALIDITY = "IsPremium";
     @NotNull
    public static final String IS_PURCHASE = "IsPurchase";
     /**
      * Despite the similar names, PURCHASERESULT ("purchaseResult") and PURCHASE_RESULT
      * ("purchaseFromPlayStoreResult") are different strings and never compare equal.
      */
     @NotNull
    public static final String PURCHASERESULT = "purchaseResult";
     @NotNull
    public static final String PURCHASE_RESULT = "purchaseFromPlayStoreResult";
     @NotNull
    public static final String PHONE_NUMBER = "PhoneNumber";

     @NotNull
    public static final String SCHEDULE_A_SCAN = "ScheduleAScan";
     @NotNull
    public static final String SCHEDULE_A_SCAN_RADIOBUTTON_ID = "scheduleAScanRadioButtonID";
     @NotNull
    public static final String DELETE_QUARANTINE_FILE_RADIOBUTTON_ID = "DeleteQuarantineFileRadioButtonID";
     @NotNull
    public static final String SCAN_WEEK_SCHEDULE = "scanScheduleWeekDay";
     @NotNull
    public static final String SCAN_MONTH_SCHEDULE = "scanScheduleDayInMonth";
     @NotNull
    public static final String SCAN_Time_SCHEDULE = "scanScheduleTime";

     @NotNull
    public static final String DATA_BREACH_STEPS_TO_INFO = "dataBreachStepsToInfo";
     @NotNull
    public static final String DATA_BREACH_FOUND_TO_INFO = "dataBreachFoundToInfo";
     @NotNull
    public static final String DATA_BREACH_NOTIFICATION_CONFIG = "dataBreachConfig";
     @NotNull
    public static final String INTRUDER_NOTIFICATION_CONFIG = "intruderConfig";

     @NotNull
    public static final String PARENTAL_CONTROL_NOTIFIC_CONFIG = "parentalControlConfig";

     @NotNull
    public static final String PLAYSTORE_APP_ADVISOR_INFO = "playstoreAppAdvisorInfo";
     @NotNull
    public static final String META_PROTECT = "metaProtect";

     @NotNull
    public static final String IS_ALERT_ON_CAMERA_AND_MICROPHONE = "alertOnCameraAndMicrophoneEnabled";

     @NotNull
    public static final String INTRUDER_NOTIFICATION_DETECTED = "intruderDetected";
     @NotNull
    public static final String FROM_DATA_BREACH_FOUND = "dataBreachFound";
     @NotNull
    public static final String FROM_DATA_BREACH_NOT_FOUND = "dataBreachNotFound";
     @NotNull
    public static final String FROM_DATA_BREACH_INFO = "dataBreachInfo";
     @NotNull
    public static final String FEATURE_INFO = "featureInfo";
     @NotNull
    public static final String SAFE_BROWSING_INFO = "isWebSecurityInfo";
     /**
      * Same "app list" value as APP_LIST, spaces included, so the two constants are
      * interchangeable in any equality check.
      */
     @NotNull
    public static final String SAFE_PE_INFO = "app list";
     @NotNull
    public static final String WIFI_SECURITY_INFO = "wifiSecurityInfo";
     @NotNull
    public static final String WIFI_SECURITY_IS_FIRST_TIME_USER = "WifiSecurityIsFirstTimeUser";
     @NotNull
    public static final String IS_PLAYSTORE_BLOCK = "IsPlayStoreBlock";
     /**
      * Differs from FIRST_TIME_USER ("FirstTimeUser") only in the case of its first letter.
      * String.equals keeps them apart, but equalsIgnoreCase would treat them as one.
      */
     @NotNull
    public static final String PLAY_STORE_FIRST_TIME_USER = "firstTimeUser";
     @NotNull
    public static final String PLAY_STORE_APP_ADVISOR = "Play store App Advisor";
     @NotNull
    public static final String DASHBOARD_CARD_PLAY_STORE_APP_ADVISOR_NOT_CONFIGURED = "ConfigurePlayStoreAppAdvisor";

     @NotNull
    public static final String IS_SCREEN_TIME_ENABLED = "IsScreenTimeEnable";

     /**
      * Dashboard card identifiers are joined words without spaces. For example,
      * DASHBOARD_CARD_PHONE_BOOST is "PhoneBoost" while PHONE_BOOST is "Phone Boost", and the two
      * are unequal.
      */
     @NotNull
    public static final String DASHBOARD_CARD_META_PROTECT_CONFIG = "ConfigMetaProtect";
     @NotNull
    public static final String DASHBOARD_CARD_LICENSE_ABOUT_TO_EXPIRED = "LicenseAboutToExpire";
     @NotNull
    public static final String DASHBOARD_CARD_LOW_SECURITY_SCORE = "LowSecurityScore";
     @NotNull
    public static final String DASHBOARD_CARD_LOW_PRIVACY_SCORE = "LowPrivacyScore";
     @NotNull
    public static final String NOTITI_FROM_PRIVACY = "NotifiPrivacyScore";
     /**
      * Equal to ANTISPYWARE further down, so a card identifier and the feature title share one
      * string here.
      */
     @NotNull
    public static final String DASHBOARD_CARD_ANTISPYWARE = "Antispyware";
     @NotNull
    public static final String DASHBOARD_CARD_SETPIN = "SETPIN";
     @NotNull
    public static final String DASHBOARD_CARD_Full_SCAN = "FullScan";
     @NotNull
    public static final String DASHBOARD_CARD_PHONE_BOOST = "PhoneBoost";
     @NotNull
    public static final String DASHBOARD_CARD_ACCESSIBILTY_MISSING = "AccessibilityMissing";
     @NotNull
    public static final String DASHBOARD_CARD_INTRUDER_NOT_CONFIGURED = "ConfigureIntruder";

     @NotNull
    public static final String DASHBOARD_CARD_SAFE_BROWSING_NOT_CONFIGURED = "ConfigureSafeBrowsing";

     @NotNull
    public static final String DASHBOARD_CARD_WIFI_SECURITY_NOT_CONFIGURED = "ConfigureWifiSecurity";
     @NotNull
    public static final String DASHBOARD_CARD_WIFI_SECURITY_LOC_PERMISSION = "WifiLocationPermisssionMissing";
     @NotNull
    public static final String DASHBOARD_CARD_WIFI_UNSECURITY = "WifiUnsecure";
     @NotNull
    public static final String DASHBOARD_CARD_PRIVACY_ADVISOR = "PrivacyAdvisor";
     @NotNull
    public static final String DASHBOARD_CARD_PARENTAL_CONTROL_NOT_CONFIGURED = "ConfigureParentalControl";
     @NotNull
    public static final String DASHBOARD_CARD_DATA_BREACH_NOT_CONFIGURED = "ConfigureDataBreach";
     @NotNull
    public static final String DASHBOARD_CARD_DATA_BREACH_NOT_DETECTED = "DataBreachDetected";
     @NotNull
    public static final String DASHBOARD_ANTITHEFT_NOT_CONFIGURED = "ConfigureAntitheft";

     @NotNull
    public static final String IS_YOUTUBE_SUPERVISION_ENABLED = "IsYoutubeSuperVisionEnable";

     @NotNull
    public static final String IS_YOUTUBE_SHORT_ENABLED = "IsYoutubeShortEnable";
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_YOUTUBE_SUPERVISION = "IsFirstTimeOpenYoutubeSupervision";

     @NotNull
    public static final String YOUTUBE_SUPERVISION = "YoutubeSupervision";

     /**
      * Unlike the other first-open flags, this value is the constant name itself, in upper case
      * with underscores.
      */
     @NotNull
    public static final String IS_FIRST_TIME_TO_OPEN_SCREEN_TIME = "IS_FIRST_TIME_TO_OPEN_SCREEN_TIME";

     @NotNull
    public static final String PRODUCT_KEY = "ProductKey";
     @NotNull
    public static final String IS_CALLED_FROM_PIN_FLOW = "IS_CALLED_FROM_PIN_FLOW";

     /**
      * These are readable phrases with spaces and capitals, kept apart from the joined-word keys,
      * so PRIVACY ("Privacy") and PRIVACY_SCORE are different strings.
      */
     @NotNull
    public static final String PRIVACY = "Privacy";
     @NotNull
    public static final String PRIVACY_SCORE = "Privacy Score";
     @NotNull
    public static final String THREAT_REPORT = "Threat Report";
     @NotNull
    public static final String SECURITY_SCORE = "Security Score";
     @NotNull
    public static final String FULL_SCAN = "Full Scan";
     @NotNull
    public static final String QUICK_SCAN = "Quick Scan";
     @NotNull
    public static final String UNINSTALL_QH = "UninstallQH";
     @NotNull
    public static final String UNINSTALL_STATUS = "uninstallStatus";
     @NotNull
    public static final String PASSWORD_PROTECTED = "Password Protected";
     @NotNull
    public static final String VIRUS_DEFINITION = "Virus Signature Defination";
     @NotNull
    public static final String LEGAL_INFORMATION = "End User License Agreement (EULA)";
     @NotNull
    public static final String DEVICE_ID = "DeviceID";
     @NotNull
    public static final String DEVICE_ADMIN = "DeviceAdmin";
     @NotNull
    public static final String DEVICE_NAME = "DeviceName";
     @NotNull
    public static final String TRANSFER_OWNERSHIP = "transferOwnership";
     @NotNull
    public static final String BATTERY_SAVER = "Battery Saver";
     @NotNull
    public static final String BATTERY_SAVER_ENABLE = "BatterySaverEnable";
     @NotNull
    public static final String ALL_FILES_ACCESS = "AllFileAccess";
     @NotNull
    public static final String SCRAMBLE_KEYBOARD = "ScrambleKeyboard";

     @NotNull
    public static final String BLOCKED_APP_CATEGORY_LIST = "BlockedAppCategoryList";
     @NotNull
    public static final String BLOCKED_WEB_CATEGORY_LIST = "BlockedWebCategoryList";
     @NotNull
    public static final String SAFE_PE = "SafePe";

     /**
      * Both names hold "AntitheftConfig", so either can be used for the same string. Only one of
      * them can appear as a case label in a given switch.
      */
     @NotNull
    public static final String ANTI_THEFT_NOTIFICATION_CONFIG = "AntitheftConfig";
     @NotNull
    public static final String ANTITHEFT_NOTIFICATION_CONFIG = "AntitheftConfig";

     @NotNull
    public static final String PHONE_BOOST = "Phone Boost";
     /**
      * This value contains an ampersand, which has to be escaped if it is placed in XML or HTML
      * text.
      */
     @NotNull
    public static final String INTERNET_AND_APP_SECURITY = "Internet & App Security";

     @NotNull
    public static final String Optimization = "Optimization";
     @NotNull
    public static final String CLEAR = "Clear";
     @NotNull
    public static final String DATA_BREACH_ALERT = "Data Breach Alert";

     @NotNull
    public static final String DRAW_OVER_OTHER_APPS = "DrawOverOtherApps";
     @NotNull
    public static final String DO_NOT_DISTURB = "DoNotDisturb";

     @NotNull
    public static final String ACCESSIBILITY_SERVICE = "Accessibility Service";

     @NotNull
    public static final String ANTISPYWARE = "Antispyware";
     @NotNull
    public static final String ANTIVIRUS = "Antivirus";

     /**
      * Together with ACTIVE_THREATS, these six threat status labels are all distinct, so each
      * status maps to one string.
      */
     @NotNull
    public static final String RESOLVED_THREATS = "Resolved Threats";
     @NotNull
    public static final String NEW_THREATS = "New Threats";
     @NotNull
    public static final String QUARANTINED_THREATS = "Quarantined Threats";
     @NotNull
    public static final String VULNERABLE_THREATS = "Vulnerable Threats";
     @NotNull
    public static final String IGNORED_THREATS = "Ignored Threats";

     @NotNull
    public static final String LOCATION = "Location";

     @NotNull
    public static final String BLOCK_ON_AIRPLANE_MODE = "BlockOnAirplaneMode";
     @NotNull
    public static final String ACCESSIBILITY = "Accessibility";
     @NotNull
    public static final String ALERT_ON_CAMERA_AND_MICROPHONEInfo = "alertOnCameraAndMicrophoneInfo";
     @NotNull
    public static final String BROWSER_LIST = "BrowserList";

     @NotNull
    public static final String SHOW_PROMPT = "ShowPrompt";
     @NotNull
    public static final String PERMISSIONS_REQUESTED = "PermissionsRequested";
     @NotNull
    public static final String PORTECTION = "Protection";
     @NotNull
    public static final String APP_LIST = "app list";

     @NotNull
    public static final String ACTIVE_THREATS_FRG = "ActiveThreatFragment";
     @NotNull
    public static final String THEATS_FRG = "ThreatFragment";
     @NotNull
    public static final String RESOLVED_THREAT_FRAGMENT = "ResolvedThreatFragment";

     /**
      * Unlike the literal constants, this has no initializer. It is assigned in the static block,
      * so it is not a compile-time constant and holds null until that block runs. Being private,
      * it is readable only inside this class.
      */
     @NotNull
    private static final String EXTRA_ARGUMENTS;

     @NotNull
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentarguments";

     /**
      * Each colour is "#" followed by six hex digits, two each for red, green and blue, with no
      * alpha pair. An alpha-aware parser would therefore treat them as fully opaque.
      */
     @NotNull
    public static final String COLOR_GREEN = "#28A42D";

     @NotNull
    public static final String COLOR_ORANGE = "#FF9649";

     @NotNull
    public static final String COLOR_RED = "#E84A31";

     @NotNull
    public static final String COLOR_BLACK = "#1D1617";

     @NotNull
    public static final String COLOR_GRAY = "#979797";

     @NotNull
    public static final String DO_NOT_IGNORE = "Don\u2019t ignore";
     /**
      * Each action label is a single capitalised word, and the labels differ, so each one can be
      * its own case label.
      */
     @NotNull
    public static final String IGNORE = "Ignore";
     @NotNull
    public static final String TRUST = "Trust";
     @NotNull
    public static final String RESTORE = "Restore";
     @NotNull
    public static final String DELETE = "Delete";

     @NotNull
    public static final String RESULT = "result";

     @NotNull
    public static final String IS_PERMISSION_FLOW = "isPermissionFlow";

     /**
      * These two values use snake_case, unlike the camelCase and spaced values elsewhere in this
      * class.
      */
     @NotNull
    public static final String APPLICATION_RISK_TYPE = "application_risk_type";
     @NotNull
    public static final String PACKAGE_NAME = "package_name";

     @NotNull
    public static final String BATTERY_OPTIMIZATION = "BatteryOptimization";

    /**
     * Returns the private INDIA value. ConstantsAccessor.getIndia() calls this, so both routes
     * give the same string.
     */
    public static final String getIndia() {
        return INDIA;
    }

    /**
     * Static route to the private flag name, and the method that ConstantsAccessor forwards to.
     */
    public static final String getSetPinCardNotifShowFirstTime() {
        return SET_PIN_CARD_NOTIF_SHOW_FIRST_TIME;
    }

    static {
        // Passing a null marker only selects the public accessor constructor, which ignores its
        // argument. INSTANCE and EXTRA_ARGUMENTS are set here, after every literal constant is
        // already initialized, so neither depends on the order of these two lines.
        INSTANCE = new AppConstants.ConstantsAccessor((DefaultConstructorMarker)null);
        EXTRA_ARGUMENTS = "EXTRA_ARGUMENTS";
    }

    /**
     * A stateless forwarder. Its two methods call the outer static getters, so reading through
     * INSTANCE or through the class gives identical results.
     */
    public static final class ConstantsAccessor {
        public final String getIndia() {
            return AppConstants.getIndia();
        }

        public final String getSetPinCardNotifShowFirstTime() {
            return AppConstants.getSetPinCardNotifShowFirstTime();
        }

        /**
         * Private, so outside code cannot call it. The marker-typed overload below is the only
         * public way to construct an accessor.
         */
        private ConstantsAccessor() {
        }

        // Marker-typed constructor used only by the outer class's static initializer.
        public ConstantsAccessor(DefaultConstructorMarker $constructor_marker) {
            // Delegates to the private constructor. The marker argument is never read.
            this();
        }
    }
}
