/*
 * Detects the phone's identifiers and per-SIM details (IMEI, IMSI or ICCID, SIM state, phone type,
 * network type, operator, country codes) on single- and dual-SIM devices, probing TelephonyManager
 * methods by reflection. Results live in static fields shared by every caller; the singleton from
 * getInstance only exposes them through its instance getters. getInstance picks the telephony
 * service and class, then getVitalInfo clears the fields and runs the load steps in a fixed order.
 * Each load step tries, per slot, a list of candidate methods, then per-slot managers from
 * getDefaultManagerBySlot, then the plain TelephonyManager. The step remembers the method that
 * worked in the "Mobsec_Telephony" preferences so later runs try only that one.
 */
package com.bratavio.lib.system.telephony;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bratavio.core.Logger2;
import com.bratavio.core.PhoneNumberUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Only the constructor is per-instance; every field, including the cached values and the
 * reflection handles, is static. All instances and threads therefore see and overwrite the same
 * data.
 */
public final class TelephonyInfo {
    /**
     * Application context set by getInstance, resetTelephonyData and getVitalInfo. Preference
     * access and the service lookups made by reflection all read it, so one of those calls must
     * run first.
     */
    private static Context appContext;
    /**
     * Class that reflective lookups search: the runtime class of the TelephonyManager, or
     * android.telephony.MSimTelephonyManager once getInstance finds the "phone_msim" service.
     */
    private static Class<?> telephonyClass;
    private static final String LBL_SIM_CDMA = "SIM - CDMA";
    private static final String LBL_SIM = "SIM";
    /**
     * Singleton handle. Null means the data must be loaded again: resetTelephony clears it, and so
     * does a SecurityException in getVitalInfo.
     */
    private static TelephonyInfo instance;
    /**
     * Values may become null when a telephony call returns null; readers check both null and
     * empty.
     */
    private static String imei_1 = "";
    private static String imei_2 = "";
    private static String imsi_1 = "";
    private static String imsi_2 = "";
    private static final String MANUFACTURER_HTC = "HTC";
    private static final String MODEL_HTC_516 = "HTC Desire 516 dual sim";
    private static final String MODEL_HTC_326G = "HTC Desire 326G dual sim";
    private static final String MSIM_TELEPHONY_SERVICE = "phone_msim";
    private static final String IS_DUAL_SIM = "is_dual_sim";
    /**
     * Slot numbers passed to the reflective per-slot methods. getInstance changes them to 1 and 5
     * on MANUFACTURER_HTC devices unless the model is one of the two listed dual-SIM models.
     * getDefaultManagerBySlot callers always pass literal 0 and 1 instead.
     */
    public static int sim1Slot = 0;
    public static int sim2Slot = 1;
    private static final String MOBILE_NUMBER = "CONTACT_NUMBER";
    private static final String SIM_COUNTRY_ISO_CODE = "SIM_COUNTRY_ISO_CODE";
    private static final String NETWORK_COUNTRY_ISO_CODE = "NETWORK_COUNTRY_ISO_CODE";
    private static final String NETWORK_TYPE = "NETWORK_TYPE";
    private static final String SUBSCRIBER_ID = "SUBSCRIBER_ID";
    private static final String DEFAULT_DATA_SUBSCRIBER_ID = "DEFAULT_DATA_SUBSCRIBER_ID";
    private static final String PHONE_TYPE = "PHONE_TYPE";
    private static final String OPERATOR = "OPERATOR";
    private static final String IMEI = "IMEI";
    private static final String SIM_IDENTIFIER = "IMSI";
    private static final String SIM_STATE = "SIM_STATE";
    private static TelephonyManager telephonyManager;
    /**
     * True when the "phone_msim" service is not itself a TelephonyManager. Reflective calls are
     * then invoked on that service object rather than on telephonyManager.
     */
    private static boolean useMsimService;
    /**
     * Loaded lazily by getInstance or loadSubscriberIds; its methods are called with the class as
     * receiver, so they are used as static methods.
     */
    private static Class<?> subscriptionManagerClass;
    // Guards against re-entrant calls to getVitalInfo()
    public static boolean gettingVitalInfo = false;
    /**
     * Each candidate list is tried in order, and the first name giving a value for either slot
     * wins. Once a name is stored in preferences, its load step swaps the array for a one-element
     * array holding that name for the rest of the process.
     */
    private static String[] imeiMethods = {"getDeviceId", "getDeviceIdGemini", "getDeviceIdExt", "getImei"};
    private static String[] subscriberIdMethods = {"getSubscriberId", "getSubscriberIdExt", "getSubscriberIdGemini", "getSimCardId", "getSimSerialNumber"};
    private static String[] operatorMethods = {"getNetworkOperatorName", "getSimOperatorName", "getNetworkOperator", "getSimOperator", "getSimOperatorNameGemini", "getNetworkOperatorNameExt", "getNetworkOperatorNameGemini", "getSimOperatorGemini", "getNetworkOperatorForSubscription", "getSimOperatorNameForSubscription", "getSimOperatorNumericForSubscription"};
    private static String[] simStateMethods = {"getSimStateGemini", "getIccState", "getSimState"};
    private static String[] phoneTypeMethods = {"getPhoneType", "getCurrentPhoneType",  "getPhoneTypeGemini", "getPhoneTypeExt"};
    private static String[] networkCountryMethods = {"getNetworkCountryIso", "getNetworkCountryIsoGemini", "getNetworkCountryIsoExt", "getNetworkCountryIsoForSubscription"};
    private static String[] simCountryMethods = {"getSimCountryIso", "getSimCountryIsoGemini", "getSimCountryIsoExt", "getSimCountryIsoForSubscription"};
    private static String[] networkTypeMethods = {"getNetworkType", "getNetworkTypeGemini", "getNetworkTypeExt"};
    private static String[] subIdMethods = {"getSubId"};
    private static String[] defaultDataSubIdMethods = {"getDefaultDataSubId", "getDefaultDataSubscriptionId"};

    /**
     * Both mobile numbers are only ever set to empty here: by resetFields and resetMobileNumbers.
     */
    private static String mobileNumber1 = "";
    private static String mobileNumber2 = "";
    private static String networkCountryIsoCode1 = "";
    private static String networkCountryIsoCode2 = "";
    private static String networkType1 = "";
    private static String networkType2 = "";
    private static String operator1 = "";
    private static String operator2 = "";
    private static String phoneType1 = "";
    private static String phoneType2 = "";
    private static String simCountryIsoCode1 = "";
    private static String simCountryIsoCode2 = "";
    private static String simState1 = "";
    private static String simState2 = "";
    private static String subscriberId1 = "";
    private static String subscriberId2 = "";

    /**
     * Private so the only instance comes from getInstance.
     */
    private TelephonyInfo() {
    }

    private static void storeValue(String key, String value) {
        // Stores the value in the telephony shared preferences
        PhoneNumberUtils2.setStringPref(appContext, "Mobsec_Telephony", key, value);
    }

    /**
     * Returns "" rather than null both for an empty key and for a missing preference. Callers can
     * then call equalsIgnoreCase or contains on the result directly.
     */
    private static String getStoredValue(String key) {
        if(PhoneNumberUtils2.isNullOrEmpty(key)) {
            return "";
        }
        String value_stored =getPreference(key);
        if (PhoneNumberUtils2.isNullOrEmpty(value_stored)) return "";
        else return value_stored;
    }

    /**
     * Runs after loadOperators. isSingleSim returning true means the names already look usable, so
     * nothing is changed.
     */
    private static void recheckForNetworkOperators() {
        // Falls back to the SIM operator name, then the network operator name, then default labels
        if(isSingleSim()) {
            return;
        }

        // Only fills operator1, and only when neither slot produced a name.
        if (PhoneNumberUtils2.isNullOrEmpty(operator1) && PhoneNumberUtils2.isNullOrEmpty(operator2)) {
            if (telephonyManager != null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("TELEPHONY", 1, "TelephonyInfo: " +
                            " recheckForNetworkOperators(): setting getSimOperatorName");
                }
                operator1 = telephonyManager.getSimOperatorName();
            }
        }

        // Checked again because the operator1 just assigned may now make the names count as
        // usable.
        if(isSingleSim()) {
            return;
        }

        if (PhoneNumberUtils2.isNullOrEmpty(operator1) && PhoneNumberUtils2.isNullOrEmpty(operator2)) {
            if (telephonyManager != null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("TELEPHONY", 1, "TelephonyInfo: " +
                            "recheckForNetworkOperators(): setting getNetworkOperatorName");
                }
                operator1 = telephonyManager.getNetworkOperatorName();
            }
        }

        if(isSingleSim()) {
            return;
        }

        // Example: both fallbacks give "", so operator1 is empty and both slots get "SIM" or "SIM
        // - CDMA" labels based on their phone types.
        if (PhoneNumberUtils2.isNullOrEmpty(operator1)) {
            setDefaultNetworkOperatorNames();
        }
    }

    /**
     * Clears only the in-memory values; stored method choices and the dual-SIM flag stay in
     * preferences. The next getInstance reloads everything.
     */
    public static void resetTelephony() {
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 3,
                "TelephonyInfo : resetTelephony()");
        resetFields();
        instance = null;
    }

    /**
     * Unlike resetTelephony, also wipes the "Mobsec_Telephony" preferences. This forgets the
     * remembered method names, the stored service name and the IS_DUAL_SIM flag.
     */
    public static void resetTelephonyData(Context context) {
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 3,
                "TelephonyInfo : resetTelephonyData() from shared pref");
        resetTelephony();
        appContext = context.getApplicationContext();
        PhoneNumberUtils2.clearPreferences(context, "Mobsec_Telephony");
    }

    /**
     * Sets every cached value to "", so a load step's "still empty" checks start fresh on each
     * getVitalInfo run.
     */
    private static void resetFields() {
        imei_1 = "";
        imei_2 = "";
        imsi_1 = "";
        imsi_2 = "";

        operator1 = "";
        operator2 = "";
        mobileNumber1 = "";
        mobileNumber2 = "";
        simState1 = "";
        simState2 = "";
        subscriberId1 = "";
        subscriberId2 = "";
        networkCountryIsoCode1 = "";
        networkCountryIsoCode2 = "";
        simCountryIsoCode1 = "";
        simCountryIsoCode2 = "";
        phoneType1 = "";
        phoneType2 = "";
        networkType1 = "";
        networkType2 = "";
    }

    /**
     * Relies on loadPhoneTypes having run earlier in getVitalInfo. Example: phoneType1 "2"
     * (PHONE_TYPE_CDMA) gives "SIM - CDMA". phoneType2 "" fails to parse, stays -1 and gives
     * "SIM".
     */
    private static void setDefaultNetworkOperatorNames() {
        int pType1 = -1;
        int pType2 = -1;
        try {
            // A missing or non-numeric type leaves -1, which is never PHONE_TYPE_CDMA, so that
            // slot gets the plain "SIM" label.
            pType1 = Integer.parseInt(phoneType1);
        } catch(NumberFormatException e) {

        }

        try {
            pType2 = Integer.parseInt(phoneType2);
        } catch (NumberFormatException e) {
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: "+ "setDefaultNetworkOperatorNames :phone types are:"+pType1 + "," + pType2);
        }

        if (TelephonyManager.PHONE_TYPE_CDMA == pType1) {
            operator1 = LBL_SIM_CDMA;
        } else {
            operator1 = LBL_SIM;
        }

        if (TelephonyManager.PHONE_TYPE_CDMA == pType2) {
            operator2 = LBL_SIM_CDMA;
        } else {
            operator2 = LBL_SIM;
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: "+ "setDefaultNetworkOperatorNames : " + operator1 + "," + operator2);

    }

    /**
     * Fills networkType1 and networkType2 with TelephonyManager network-type codes as decimal
     * strings, using the three-tier fallback shared by the load steps.
     */
    private static void loadNetworkTypes() {
        // The stored value is either a method name that worked before or the "getDefaultManager"
        // marker, which skips reflection entirely.
        String tryMethod = getStoredValue(NETWORK_TYPE);
        if (!tryMethod.equalsIgnoreCase("getDefaultManager")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                // Narrows the static candidate list to the remembered method, so later runs in
                // this process try only that name.
                networkTypeMethods = new String[]{tryMethod};
            }
            // A GeminiMethodNotFoundException only moves on to the next candidate. A
            // SecurityException is not caught here and reaches getVitalInfo.
            for (String methodName : networkTypeMethods) {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get network type with method : " + methodName);
                    String netTypeSlot1 = getSimInfoBySlot(appContext, methodName, sim1Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(netTypeSlot1)) networkType1 = netTypeSlot1;
                    String netTypeSlot2 = getSimInfoBySlot(appContext, methodName, sim2Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(netTypeSlot2)) networkType2 = netTypeSlot2;
                    // Success for either slot is enough to remember the method and stop; the other
                    // slot may stay empty.
                    if ((!PhoneNumberUtils2.isNullOrEmpty(networkType1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(networkType2))) {
                        storeValue(NETWORK_TYPE, methodName);
                        break;
                    }
                } catch (GeminiMethodNotFoundException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: getNetworkTypes() exception " + e);
                }
            }
        }

        // Second tier: per-slot TelephonyManager objects from getDefaultManagerBySlot, remembered
        // under the "getDefaultManager" marker when they give a value.
        if (PhoneNumberUtils2.isNullOrEmpty(networkType1) && PhoneNumberUtils2.isNullOrEmpty(networkType2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get network type with default manager");
            try {
                // Uses literal slots 0 and 1, not sim1Slot and sim2Slot.
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null)
                    networkType1 = "" + defaultManager1.getNetworkType();

                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null)
                    networkType2 = "" + defaultManager2.getNetworkType();
                if ((!PhoneNumberUtils2.isNullOrEmpty(networkType1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(networkType2))) {
                    storeValue(NETWORK_TYPE, "getDefaultManager");
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getNetworkTypes() using default exception: " + e);
            }
        }
        // Last tier: the single default manager fills only slot 1. This value is not remembered.
        if (PhoneNumberUtils2.isNullOrEmpty(networkType1) && (PhoneNumberUtils2.isNullOrEmpty(networkType2))) {
            if (telephonyManager != null) {
                networkType1 = "" + telephonyManager.getNetworkType();
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "Got NetworkTypes : " + networkType1 + "," + networkType2);
    }


    /**
     * Reads IMEIs: reflective per-slot calls, then per-slot managers, then the default manager. If
     * all of these give nothing, imei_1 becomes ANDROID_ID.
     */
    private static void loadImei() {
        String tryMethod = getStoredValue(IMEI);
        if (!tryMethod.equalsIgnoreCase("getDefaultManager")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                // The narrowed list follows the same rule as the other load steps.
                imeiMethods = new String[]{tryMethod};
            }
            for (String methodName : imeiMethods) {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get IMEI with method : " + methodName);
                    // getDeviceIdBySlot uses the raw slot number, not the subscriber ID
                    // substitution that getSimInfoBySlot applies.
                    String newImei1 = getDeviceIdBySlot(appContext, methodName, sim1Slot);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newImei1)) imei_1 = newImei1;
                    String newImei2 = getDeviceIdBySlot(appContext, methodName, sim2Slot);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newImei2)) imei_2 = newImei2;
                    if ((!PhoneNumberUtils2.isNullOrEmpty(imei_1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(imei_2))) {
                        storeValue(IMEI, methodName);
                        break;
                    }
                } catch (GeminiMethodNotFoundException e) {
                    // Unlike the other load steps, this loop swallows SecurityException and any
                    // other exception too, then tries the next candidate.
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getDeviceIdentifiers() Exception:" + e);
                } catch (SecurityException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getDeviceIdentifiers() Exception:" + e);
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getDeviceIdentifiers() using default exception: " + e);
                }
            }
        }

        // From API level O (26) getImei replaces getDeviceId for the per-slot managers.
        if (PhoneNumberUtils2.isNullOrEmpty(imei_1) && PhoneNumberUtils2.isNullOrEmpty(imei_2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get IMEI with default manager");
            try {
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null) {
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
                        imei_1 = defaultManager1.getDeviceId();
                    } else {
                        imei_1 = defaultManager1.getImei();
                    }
                }
                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null) {
                    if (Build.VERSION.SDK_INT< Build.VERSION_CODES.O) {
                        imei_2 = defaultManager2.getDeviceId();
                    } else {
                        imei_2 = defaultManager2.getImei();
                    }
                }
                if ((!PhoneNumberUtils2.isNullOrEmpty(imei_1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(imei_2))) {
                    storeValue(IMEI, "getDefaultManager");
                }
            } catch (SecurityException e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getDeviceIdentifiers() Exception:" + e);
            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getDeviceIdentifiers() using default exception: " + e);
            }
        }

        // Last tier: imei_2 is forced to "" because the default manager only describes one device
        // ID.
        if (PhoneNumberUtils2.isNullOrEmpty(imei_1) && PhoneNumberUtils2.isNullOrEmpty(imei_2)) {
            if (telephonyManager != null) {
                try {
                    if (Build.VERSION.SDK_INT< Build.VERSION_CODES.O) {
                        imei_1 = telephonyManager.getDeviceId();
                    } else {
                        imei_1 = telephonyManager.getImei();
                    }
                    // Clearing imei_2 keeps isDualSimSupported from comparing a left-over value
                    // from the earlier tiers.
                    imei_2 = "";
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Got Imei : " + imei_1 + "," + imei_2);
                    // Falls back to ANDROID_ID inside the try when the manager returned nothing.
                    if (PhoneNumberUtils2.isNullOrEmpty(imei_1)) {
                        imei_1 = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("TELEPHONY", 5,
                                    "TelephonyInfo: " + "imei_1 is android_id");
                        }
                    }
                } catch (SecurityException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("TELEPHONY", 5,
                                "TelephonyInfo: " + "getDeviceIdentifiers() Exception:" + e);
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("TELEPHONY", 5,
                                "TelephonyInfo: " + "getDeviceIdentifiers() using default exception: " + e);
                    }
                }
            }
        }
        // Runs even when telephonyManager is null or the tiers threw. After this, getImei1 may
        // still return "" because ANDROID_ID is not all digits.
        if (PhoneNumberUtils2.isNullOrEmpty(imei_1)) {
            imei_1 = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                    "TelephonyInfo: " + "imei_1 is android_id");
        }
    }


    /**
     * Returns a TelephonyManager bound to one slot, found through a one-int method "getDefault" or
     * else "getTmBySlot" on telephonyClass. It returns null when neither exists, when the call
     * fails or when the result is of another type. A SecurityException is rethrown so the caller's
     * try can end the attempt.
     */
    private static TelephonyManager getDefaultManagerBySlot(int slotId) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("TELEPHONY", 3,
                    "TelephonyInfo :" + " getDefaultManagerBySlot():" + slotId);
        }
        Object managerObj = null;
        Method m1 = null;
        try {
            // getMethod needs an exact public signature, unlike the name search in
            // findMethodByName.
            m1 = telephonyClass.getMethod("getDefault", new Class[]{int.class});
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "getDefaultManagerBySlot(): getDefault Exception:" + ex);
        }
        if (m1 == null) {
            try {
                m1 = telephonyClass.getMethod("getTmBySlot", new Class[]{int.class});
            } catch (Exception ex) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                        "TelephonyInfo: " + "getDefaultManagerBySlot(): getTmBySlot Exception:" + ex);
            }

        }
        try {
            if (m1 == null) {
                return null;
            } else {
                // The receiver follows useMsimService, so the method is invoked on the object
                // matching the class it was found on.
                if (!useMsimService) {
                    managerObj = m1.invoke(telephonyManager, new Object[]{slotId});
                } else {
                    managerObj = m1.invoke(appContext.getSystemService(MSIM_TELEPHONY_SERVICE), new Object[]{slotId});
                }
                if (null != managerObj) {
                    // Any non-TelephonyManager result is treated as no manager.
                    if (managerObj instanceof TelephonyManager) {
                        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                                "TelephonyInfo: " + "found default manager");
                        return (TelephonyManager) managerObj;
                    } else {
                        return null;
                    }
                }
            }
        } catch (SecurityException e) {
            // Rethrown so getVitalInfo can reset the singleton on missing permission; every other
            // failure ends in null.
            throw e;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "getDefaultManagerBySlot(): Exception:" + e);
        }
        return null;
    }

    /**
     * Returns the ICCID of the first active subscription, ordered as SubscriptionManager lists
     * them rather than by slot. It returns null when the list is null or empty, or when anything
     * else fails, since the catch swallows it.
     */
    public static String getIccIdSlot1() {
        List<SubscriptionInfo> activeSubscriptionInfoList = SubscriptionManager.from(appContext).getActiveSubscriptionInfoList();
        String id1 = null;
        try {
            SubscriptionInfo idSub1 = activeSubscriptionInfoList.get(0);
            id1 = idSub1.getIccId();
        } catch (Exception e) {
        }
        return id1;
    }


    // True when the operator names are usable: a real name for SIM 1 on a single SIM device,
    // or real names for both SIMs
    private static boolean isSingleSim() {
        String operatorN1 = operator1;
        String operatorN2 = operator2;

        boolean namesValid = false;
        if (!PhoneNumberUtils2.isNullOrEmpty(operatorN1) && !operatorN1.equals(LBL_SIM) && !operatorN1.equals(LBL_SIM_CDMA)) {
            // With no stored dual-SIM flag and no dual-SIM evidence from isDualSimSupported, one
            // real name for SIM 1 is enough.
            if (!PhoneNumberUtils2.getBooleanPref(appContext, "Mobsec_Telephony", IS_DUAL_SIM, false)
                    && !isDualSimSupported()) {
                return true;
            }
            if (!PhoneNumberUtils2.isNullOrEmpty(operatorN2) && !operatorN2.equals(LBL_SIM) && !operatorN2.equals(LBL_SIM_CDMA)) {
                namesValid = true;
            }
        }
        return namesValid;
    }

    /**
     * Fills phoneType1 and phoneType2 with TelephonyManager phone-type codes as decimal strings.
     * It must run before loadOperators, whose default labels depend on them.
     */
    private static void loadPhoneTypes() {
        String tryMethod = getStoredValue(PHONE_TYPE);
        if (!tryMethod.equalsIgnoreCase("getDefaultManager")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                phoneTypeMethods = new String[]{tryMethod};
            }
            for (String methodName : phoneTypeMethods) {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get SIM Phone Type with method : " + methodName);
                    // The slot argument may be replaced by the slot's subscriber ID inside
                    // getSimInfoBySlot, because isSimStateMethod is false.
                    String phoneTypeSlot1 = getSimInfoBySlot(appContext, methodName, sim1Slot, false); // 1st slot
                    if (!PhoneNumberUtils2.isNullOrEmpty(phoneTypeSlot1)) phoneType1 = phoneTypeSlot1;
                    String phoneTypeSlot2 = getSimInfoBySlot(appContext, methodName, sim2Slot, false); // 2nd slot
                    if (!PhoneNumberUtils2.isNullOrEmpty(phoneTypeSlot2)) phoneType2 = phoneTypeSlot2;
                    if ((!PhoneNumberUtils2.isNullOrEmpty(phoneType1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(phoneType2))) {
                        storeValue(PHONE_TYPE, methodName);
                        break;
                    }
                } catch (GeminiMethodNotFoundException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getPhoneTypes() exception: " + e);
                }
            }
        }
        if (PhoneNumberUtils2.isNullOrEmpty(phoneType1) && PhoneNumberUtils2.isNullOrEmpty(phoneType2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get SIM Phone Type with default manager");
            try {
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null)
                    phoneType1 = "" + defaultManager1.getPhoneType();

                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null)
                    phoneType2 = "" + defaultManager2.getPhoneType();
                if ((!PhoneNumberUtils2.isNullOrEmpty(phoneType1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(phoneType2))) {
                    storeValue(PHONE_TYPE, "getDefaultManager");
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getPhoneTypes() using default exception: " + e);
            }
        }
        if (PhoneNumberUtils2.isNullOrEmpty(phoneType1) && (PhoneNumberUtils2.isNullOrEmpty(phoneType2))) {
            if (telephonyManager != null) {
                phoneType1 = "" + telephonyManager.getPhoneType();
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "Got PhoneTypes : " + phoneType1 + "," + phoneType2);
    }

    /**
     * Sets appContext and the slot numbers on every call, but loads data only when no instance
     * exists. It sets instance before calling getVitalInfo so that call loads data instead of
     * coming back here. When telephonyManager is null, the instance is returned without any data.
     */
    public static TelephonyInfo getInstance(Context context) {
        appContext = context.getApplicationContext();
        // Example: a MANUFACTURER_HTC device with a model other than MODEL_HTC_516 or
        // MODEL_HTC_326G probes slots 1 and 5 instead of 0 and 1.
        if (Build.MANUFACTURER.equals(MANUFACTURER_HTC)) {
            String model = Build.MODEL;
            if (!model.equals(MODEL_HTC_516)
                    && !model.equals(MODEL_HTC_326G)) {
                sim1Slot = 1;
                sim2Slot = 5;
            }
        }
        if (instance == null) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 3,
                    "TelephonyInfo: " + "getInstance() is null so fetching details again");

            instance = new TelephonyInfo();
            String telephonyServiceConst = Context.TELEPHONY_SERVICE;
            // A stored "phone" preference, written below once "phone_msim" proved dual-SIM,
            // replaces the standard telephony service name.
            String storedConst = getStoredValue("phone");
            if (!storedConst.equals(""))
                telephonyServiceConst = storedConst;
            telephonyManager = (TelephonyManager) appContext.getSystemService(telephonyServiceConst);
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "getInstance() got TelephonyManager = " + telephonyManager);
            if (telephonyManager == null) {
                return instance;
            }
            try {
                // Reflective lookups search the runtime class, which can expose vendor methods
                // that the TelephonyManager API does not declare.
                telephonyClass = Class.forName(telephonyManager.getClass().getName());
                subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                        "TelephonyInfo: " + "getInstance()  got SubscriptionManager = " +
                                subscriptionManagerClass);
            } catch (ClassNotFoundException cnfe) {

            }
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "getInstance() telephonyServiceConst = " +
                            telephonyServiceConst + " : class = " + telephonyClass.getName());
            // First load with the standard service. It returns true without loading if the
            // re-entry guard is set.
            getVitalInfo(appContext);
            // When the first load did not mark the device dual-SIM, the "phone_msim" service is
            // tried as a second source.
            if (!PhoneNumberUtils2.getBooleanPref(appContext, "Mobsec_Telephony", IS_DUAL_SIM, false)) {
                Object mSimTel = null;
                try {
                    mSimTel = appContext.getSystemService(MSIM_TELEPHONY_SERVICE);
                } catch (Exception ex) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getInstance() Exception:" + ex);
                }
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "getInstance() mSimTel = " + mSimTel);
                if (mSimTel != null) {
                    if (!(mSimTel instanceof TelephonyManager)) {
                        // A service object of another type forces reflective calls to use it as
                        // the receiver. A TelephonyManager simply replaces telephonyManager.
                        useMsimService = true;
                    } else {
                        telephonyManager = (TelephonyManager)mSimTel;
                    }
                    // Clears the remembered IMSI method in preferences, so the IMSI lookup starts
                    // with no stored choice on the second load.
                    storeValue(SIM_IDENTIFIER, "");
                    try {
                        // When this class is missing, telephonyClass keeps its previous value.
                        telephonyClass = Class.forName("android.telephony.MSimTelephonyManager");
                    } catch (ClassNotFoundException cnfe) {

                    }
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "telephonyClass = " + telephonyClass.getName());
                    // Second full load, now against the msim class and receiver.
                    getVitalInfo(appContext);
                    // Remembers "phone_msim" as the service name only when it was a
                    // TelephonyManager and produced dual-SIM evidence. Later getInstance calls
                    // then fetch it directly.
                    if (PhoneNumberUtils2.getBooleanPref(appContext, "Mobsec_Telephony", IS_DUAL_SIM, false) && !useMsimService) {
                        storeValue("phone", MSIM_TELEPHONY_SERVICE);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Fills imsi_1 and imsi_2. Before API level O they are subscriber IDs (IMSI); from O the
     * fallback tiers use SubscriptionManager ICCIDs instead.
     */
    private static void loadImsi() {
        String tryMethod = getStoredValue(SIM_IDENTIFIER);
        // Uses contains("getDefault") rather than the exact marker match of the other steps, so
        // any stored name containing "getDefault" skips the reflective loop.
        if (!tryMethod.contains("getDefault")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                subscriberIdMethods = new String[]{tryMethod};
            }
            for (String str : subscriberIdMethods) {
                try {
                    // A null entry in the list falls back to "getSubscriberId".
                    String methodName = "getSubscriberId";
                    if (str != null) {
                        methodName = str;
                    }
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get IMSI with method : " + str);
                    String newImsi1 = getSimInfoBySlot(appContext, methodName, sim1Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newImsi1)) imsi_1 = newImsi1;
                    String newImsi2 = getSimInfoBySlot(appContext, methodName, sim2Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newImsi2)) imsi_2 = newImsi2;
                    if ((!PhoneNumberUtils2.isNullOrEmpty(imsi_1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(imsi_2))) {
                        storeValue(SIM_IDENTIFIER, methodName);
                        break;
                    }
                } catch (GeminiMethodNotFoundException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + " getSimIdentifiers exception:" + e);
                }
            }
        }
        if (PhoneNumberUtils2.isNullOrEmpty(imsi_1) && PhoneNumberUtils2.isNullOrEmpty(imsi_2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get IMSI with default manager");

            try {
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null) {
                    // In the O branch a slot-0 manager alone sets both slots from the active
                    // subscription list; the slot-1 manager below then sets imsi_2 again.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        imsi_1 = defaultManager1.getSubscriberId();
                    } else {
                        imsi_1 = getIccIdSlot1();
                        imsi_2 = getIccIdSlot2();
                    }
                }

                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        imsi_2 = defaultManager2.getSubscriberId();
                    } else {
                        imsi_2 = getIccIdSlot2();
                    }
                }
                if ((!PhoneNumberUtils2.isNullOrEmpty(imsi_1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(imsi_2))) {
                    storeValue(SIM_IDENTIFIER, "getDefaultManager");
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getSimIdentifiers() using default exception: " + e);
            }
        }
        // Last tier. Unlike the others, before O it fills only imsi_1, from the single default
        // manager.
        if (PhoneNumberUtils2.isNullOrEmpty(imsi_1) && PhoneNumberUtils2.isNullOrEmpty(imsi_2)) {
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    imsi_1 = telephonyManager.getSubscriberId();
                } else {
                    imsi_1 = getIccIdSlot1();
                    imsi_2 = getIccIdSlot2();
                }
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "Got IMSI : " + imsi_1 + " ," + imsi_2);
    }

    /**
     * Reads each slot's subscription ID from SubscriptionManager by reflection. It runs first in
     * getVitalInfo because getSimInfoBySlot passes these IDs instead of slot numbers.
     */
    private static void loadSubscriberIds() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("TELEPHONY", 3, "TelephonyInfo: getSubscriberIds()");
        // Needed when getVitalInfo runs before getInstance has loaded the class, or when that load
        // failed.
        if (subscriptionManagerClass == null) {
            try {
                subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
            } catch (ClassNotFoundException cnfe) {

            }
        }
        if (subscriptionManagerClass != null) {
            String tryMethod = getStoredValue(SUBSCRIBER_ID);
            // There is no "getDefaultManager" marker here; a stored name simply narrows
            // subIdMethods.
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                subIdMethods = new String[]{tryMethod};
            }
            for (String methodName : subIdMethods) {
                try {
                    // Matches by name substring and a single parameter, as findMethodInClass does.
                    Method m = findMethodInClass(methodName, subscriptionManagerClass);
                    if (m != null) {
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("TELEPHONY", 1,
                                    "TelephonyInfo: " + "got subId Method = " + m.toGenericString());
                        // Array return types are reduced to their element type, so both long[] and
                        // int[] results are handled below.
                        Class retType = m.getReturnType();
                        if (retType != null && retType.isArray()) {
                            retType = retType.getComponentType();
                        }
                        if (retType != null && retType.equals(long.class)) {
                            // The class is passed as receiver, which is ignored for static
                            // methods. Only the first array element is used, e.g. {3} gives "3".
                            long[] vals1 = (long[]) m.invoke(subscriptionManagerClass, new Object[]{sim1Slot});
                            long[] vals2 = (long[]) m.invoke(subscriptionManagerClass, new Object[]{sim2Slot});
                            if (vals1 == null || vals1.length == 0) {
                                if (Logger2.loggingEnabled)
                                    Logger2.logMessage("TELEPHONY", 1,
                                            "TelephonyInfo: " + "Sub ids 1 are null or empty");
                            } else {
                                subscriberId1 = "" + vals1[0];
                            }
                            if (vals2 == null || vals2.length == 0) {
                                if (Logger2.loggingEnabled)
                                    Logger2.logMessage("TELEPHONY", 1,
                                            "TelephonyInfo: " + "Sub ids 2 are null or empty");
                            } else {
                                subscriberId2 = "" + vals2[0];
                            }
                        } else if (retType != null && retType.equals(int.class)) {
                            int[] vals1 = (int[]) m.invoke(subscriptionManagerClass, new Object[]{sim1Slot});
                            int[] vals2 = (int[]) m.invoke(subscriptionManagerClass, new Object[]{sim2Slot});
                            if (vals1 == null || vals1.length == 0) {
                                if (Logger2.loggingEnabled)
                                    Logger2.logMessage("TELEPHONY", 1,
                                            "TelephonyInfo: " + "Sub ids 1 are null or empty");
                            } else {
                                subscriberId1 = "" + vals1[0];
                            }
                            if (vals2 == null || vals2.length == 0) {
                                if (Logger2.loggingEnabled)
                                    Logger2.logMessage("TELEPHONY", 1,
                                            "TelephonyInfo: " + "Sub ids 2 are null or empty");
                            } else {
                                subscriberId2 = "" + vals2[0];
                            }
                        }
                        // Remembers the method once either slot has an ID.
                        if ((!PhoneNumberUtils2.isNullOrEmpty(subscriberId1))
                                || (!PhoneNumberUtils2.isNullOrEmpty(subscriberId2))) {
                            storeValue(SUBSCRIBER_ID, methodName);
                            break;
                        }
                    }
                } catch (InvocationTargetException ite) {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("TELEPHONY", 5,
                                "TelephonyInfo: " + "getSubscriberIds(): InvocationTargetException: " + ite);
                } catch (SecurityException se) {
                    // Rethrown so getVitalInfo resets the singleton; other failures only skip to
                    // the next candidate.
                    throw se;
                } catch (Exception ite) {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("TELEPHONY", 5,
                                "TelephonyInfo: " + "getSubscriberIds(): Exception: " + ite);
                }
            }
        }
        if (Logger2.loggingEnabled)
            Logger2.logMessage("TELEPHONY", 1, "TelephonyInfo: " + "Got subIds : " + subscriberId1 + "," + subscriberId2);
    }

    /**
     * Fills simState1 and simState2 with TelephonyManager SIM-state codes as decimal strings.
     */
    private static void loadSimStates() {
        String tryMethod = getStoredValue(SIM_STATE);
        if (!tryMethod.equalsIgnoreCase("getDefaultManager")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                simStateMethods = new String[]{tryMethod};
            }
            for (String methodName : simStateMethods) {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get SIM state with method : " + methodName);
                    // isSimStateMethod is true, so the raw slot number is passed and never swapped
                    // for a subscriber ID.
                    String newState1 = getSimInfoBySlot(appContext, methodName, sim1Slot, true);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newState1)) simState1 = newState1;
                    String newState2 = getSimInfoBySlot(appContext, methodName, sim2Slot, true);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newState2)) simState2 = newState2;
                    if ((!PhoneNumberUtils2.isNullOrEmpty(simState1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(simState2))) {
                        storeValue(SIM_STATE, methodName);
                        break;
                    }

                } catch (GeminiMethodNotFoundException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getSimStates() exception: " + e);
                }
            }
        }
        if (PhoneNumberUtils2.isNullOrEmpty(simState1) && PhoneNumberUtils2.isNullOrEmpty(simState2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get state with default manager");

            try {
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null)
                    simState1 = "" + defaultManager1.getSimState();

                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null)
                    simState2 = "" + defaultManager2.getSimState();

                if ((!PhoneNumberUtils2.isNullOrEmpty(simState1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(simState2))) {
                    storeValue(SIM_STATE, "getDefaultManager");
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getSimStates() using default exception: " + e);
            }
        }
        // Last tier: only slot 1 is filled, from the default manager.
        if (PhoneNumberUtils2.isNullOrEmpty(simState1) && (PhoneNumberUtils2.isNullOrEmpty(simState2))) {
            if (telephonyManager != null) {
                simState1 = "" + telephonyManager.getSimState();
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "Got SimStates : " + simState1 + "," + simState2);
    }


    /**
     * Returns the first public method of telephonyClass whose signature text contains methodName
     * and which takes one parameter. The match is by substring, so "getSimState" also matches
     * longer names containing it, in getMethods order.
     */
    private static Method findMethodByName(String methodName) {
        Method[] methods = telephonyClass.getMethods();
        for (Method method : methods) {
            if (method.toString().contains(methodName)
                    && (method.getParameterTypes().length == 1)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Calls the named one-argument method with the raw slot number and returns the result's
     * toString(), or "" when the method is missing or returns null. Any failure other than
     * SecurityException becomes GeminiMethodNotFoundException so the caller moves on to the next
     * candidate.
     */
    private static String getDeviceIdBySlot(Context context, String predictedMethodName,
                                            int slotID) throws GeminiMethodNotFoundException {
        try {
            String imei = "";
            Method m1 = findMethodByName(predictedMethodName);
            if (m1 != null) {
                Object managerObj = null;
                if (!useMsimService) {
                    managerObj = m1.invoke(telephonyManager, new Object[]{
                            slotID});
                } else {
                    managerObj = m1.invoke(context.getSystemService(MSIM_TELEPHONY_SERVICE), new Object[]{slotID});
                }
                if (managerObj != null) {
                    // Any result type is accepted through toString, unlike getSimInfoBySlot, which
                    // keeps only String and Integer results.
                    imei = managerObj.toString();
                }
            }
            return imei;
        } catch (SecurityException se) {
            throw se;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                    "TelephonyInfo: " + "getDeviceIdBySlot() exception: " + e);
            throw new GeminiMethodNotFoundException(predictedMethodName);
        }
    }

    /**
     * Fills operator1 and operator2 with the reflective loop, then per-slot managers, then the
     * fallbacks and default labels in recheckForNetworkOperators.
     */
    private static void loadOperators() {
        String tryMethod = getStoredValue(OPERATOR);
        if (!tryMethod.equalsIgnoreCase("getDefaultManager")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                // The narrowed list follows the same rule as the other load steps.
                operatorMethods = new String[]{tryMethod};
            }
            for (String str : operatorMethods) {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get network operator with method : " + str);
                    String newoperator1 = getSimInfoBySlot(appContext, str, sim1Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newoperator1)) operator1 = newoperator1;
                    String newoperator2 = getSimInfoBySlot(appContext, str, sim2Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newoperator2)) operator2 = newoperator2;
                    if ((!PhoneNumberUtils2.isNullOrEmpty(operator1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(operator2))) {
                        storeValue(OPERATOR, str);
                        break;
                    }
                } catch (GeminiMethodNotFoundException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getNetworkOperatorNames() exception: " + e);
                }
            }
        }
        // Per-slot managers give getNetworkOperator, the numeric operator code, rather than a
        // display name.
        if (PhoneNumberUtils2.isNullOrEmpty(operator1) && PhoneNumberUtils2.isNullOrEmpty(operator2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get NetworkOperator with default manager");

            try {
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null) {
                    operator1 = defaultManager1.getNetworkOperator();
                }
                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null) {
                    operator2 = defaultManager2.getNetworkOperator();
                }
                if ((!PhoneNumberUtils2.isNullOrEmpty(operator1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(operator2))) {
                    storeValue(OPERATOR, "getDefaultManager");
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getNetworkOperatorNames() using default exception: " + e);
            }
        }
        // Can call getSimCount through isSingleSim, and relies on imei and imsi values already
        // loaded earlier in getVitalInfo.
        recheckForNetworkOperators();
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "Got Operators : " + operator1 + "," + operator2);
    }

    /**
     * Same as getIccIdSlot1 but for the second active subscription; null when fewer than two are
     * active.
     */
    public static String getIccIdSlot2() {
        List<SubscriptionInfo> activeSubscriptionInfoList = SubscriptionManager.from(appContext).getActiveSubscriptionInfoList();
        String id1 = null;
        try {
            SubscriptionInfo idSub1 = activeSubscriptionInfoList.get(1);
            id1 = idSub1.getIccId();
        } catch (Exception e) {
        }
        return id1;
    }


    /**
     * Calls a no-argument "getSimCount" on telephonyClass. It returns 0 when the method is
     * missing, returns null or a non-number, or any other error occurs; only SecurityException
     * escapes.
     */
    private static int getSimCount() {
        int simNums = 0;
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("TELEPHONY", 3,
                        "TelephonyInfo: "+
                                "Trying to get sim count using method getSimCount()");
            }
            Method m1 = telephonyClass.getMethod("getSimCount", new Class[]{});
            if (m1 != null) {
                Object numObj = null;
                if (!useMsimService) {
                    numObj = m1.invoke(telephonyManager, new Object[]{});
                } else {
                    numObj = m1.invoke(appContext.getSystemService(MSIM_TELEPHONY_SERVICE), new Object[]{});
                }
                if (numObj != null) {
                    String temp = numObj.toString();
                    if (!PhoneNumberUtils2.isNullOrEmpty(temp)) {
                        // Example: a result of Integer 2 becomes "2" and then 2.
                        simNums = Integer.parseInt(temp);
                    }
                }
            }
        } catch (SecurityException se){
            throw se;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: "+"getSimCount() exception: " + e);
            }
        }
        return simNums;
    }

    private static String getPreference(String key) {
        // Reads a previously stored value from the telephony shared preferences
        return PhoneNumberUtils2.getStringPref(appContext, "Mobsec_Telephony", key, "");
    }

    /**
     * Dual-SIM evidence, checked in order: a SIM count of exactly 2, then two different non-empty
     * IMEIs, then two different IMSIs where the second is non-empty. Example: imsi_1 "" and imsi_2
     * "x" returns true.
     */
    private static boolean isDualSimSupported() {
        int simCount = getSimCount();
        if (simCount == 2) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: "+ "isDualSimSupported Returning true : simCount =2");
            return true;
        }

        // Null checks are needed because the telephony getters can leave these fields null.
        if (imei_1 != null && imei_2 != null) {
            if (!imei_1.equals(imei_2) && imei_1.length() > 0 && imei_2.length() > 0) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                        "TelephonyInfo: "+ "isDualSimSupported Returning true : imei :" + imei_1 + " : " + imei_2);
                return true;
            }
        }

        if (imsi_1 != null && imsi_2 != null) {
            if (!imsi_1.equals(imsi_2) && imsi_2.length() > 0) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                        "TelephonyInfo: "+ "isDualSimSupported Returning true : imsi :" + imsi_1 + " : " + imsi_2);
                return true;
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: "+ "isDualSimSupported Returning false : imei :" + imei_1 + " : " + imei_2 +
                        " :: imsi : "+imsi_1 + " : " + imsi_2);

        return false;
    }

    /**
     * Absent when there is no IMSI or ICCID, or the state is "1",
     * TelephonyManager.SIM_STATE_ABSENT. An unknown state reads as "0", so it counts as present if
     * an ID exists.
     */
    public boolean isSim1Present() {
        String simId1 = getImsi1();
        String simState1 = getSimState1();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo : " + "isSim1Present(): SimId " + simId1 + ", SimState" + simState1);
        }
        if (PhoneNumberUtils2.isNullOrEmpty(simId1) || (simState1.equals("1"))) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isSim2Present() {
        String simId2 = getImsi2();
        String simState2 = getSimState2();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo : " + "isSim2Present(): SimId " + simId2 + ", SimState" + simState2);
        }
        if (PhoneNumberUtils2.isNullOrEmpty(simId2) || (simState2.equals("1"))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads only the stored flag. getVitalInfo sets it when isDualSimSupported is true, and only
     * resetTelephonyData clears it.
     */
    public boolean isDualSimEnabled() {
        return PhoneNumberUtils2.getBooleanPref(appContext, "Mobsec_Telephony", IS_DUAL_SIM, false);
    }

    /**
     * Requires the stored flag plus two non-empty, different IDs. Example: flag true, imsi_1 "a",
     * imsi_2 "a" returns false.
     */
    public boolean isDualSimActive() {
        boolean isActive;
        isActive = PhoneNumberUtils2.getBooleanPref(appContext, "Mobsec_Telephony", IS_DUAL_SIM, false) && !PhoneNumberUtils2.isNullOrEmpty(imsi_1) && !PhoneNumberUtils2.isNullOrEmpty(imsi_2) && !imsi_1.equals(imsi_2);
        return isActive;
    }

    public String getImsi1() {
        return imsi_1;
    }

    public String getImsi2() {
        return imsi_2;
    }

    /**
     * True when either slot has an IMSI or ICCID; null counts as empty.
     */
    public boolean hasImsi() {
        return (!PhoneNumberUtils2.isNullOrEmpty(imsi_1) || !PhoneNumberUtils2.isNullOrEmpty(imsi_2));
    }

    /**
     * Unparseable types stay -1 and count as non-CDMA. Example: phoneType1 "" with imsi_1 "x"
     * returns true.
     */
    public boolean hasImsiOnNonCdmaSim() {
        int phType1 = -1;
        int phType2 = -1;

        try {
            phType1 = Integer.parseInt(getPhoneType1());
        } catch (NumberFormatException e) {
        }

        try {
            phType2 = Integer.parseInt(getPhoneType2());
        } catch (NumberFormatException e) {
        }

        // True when a non-CDMA SIM has an IMSI
        if ((TelephonyManager.PHONE_TYPE_CDMA != phType1) && (!PhoneNumberUtils2.isNullOrEmpty(imsi_1))) {
            return true;
        }
        return (TelephonyManager.PHONE_TYPE_CDMA != phType2) && (!PhoneNumberUtils2.isNullOrEmpty(imsi_2));
    }

    /**
     * "1" is TelephonyManager.PHONE_TYPE_GSM. It is compared after getPhoneType1/2, so the
     * manufacturer remapping and the "0" default apply.
     */
    public boolean isAnySimGsm() {
        return getPhoneType1().equals("1") || getPhoneType2().equals("1");
    }

    /**
     * Returns the IMEI only when it is all digits and at least 14 characters long, and ""
     * otherwise, also when no IMEI could be read (null). For example, "123456789012345" is
     * returned, while a hex ANDROID_ID containing letters is not.
     */
    public String getImei1() {
        if (imei_1 != null && imei_1.matches("[0-9]+")) {
            if (imei_1.length() > 13) {
                return imei_1;
            }
        }
        return "";
    }

    /**
     * Same digit-only and minimum-length rule as getImei1, applied to the second slot.
     */
    public String getImei2() {
        if (imei_2 != null && imei_2.matches("[0-9]+")) {
            if (imei_2.length() > 13) {
                return imei_2;
            }
        }
        return "";
    }


    /**
     * Prefers slot 1, then slot 2, and returns "" rather than null when neither has a value.
     */
    public String getImsi() {
        if(!PhoneNumberUtils2.isNullOrEmpty(imsi_1)) {
            return imsi_1;
        } else if(!PhoneNumberUtils2.isNullOrEmpty(imsi_2)) {
            return imsi_2;
        } else {
            return "";
        }
    }

    /**
     * Normalizes a null operator to "" and stores that back into the shared field.
     */
    public String getOperator1() {
        if (PhoneNumberUtils2.isNullOrEmpty(operator1)) {
            operator1 = "";
        }
        return operator1;
    }

    public String getOperator2() {
        if (PhoneNumberUtils2.isNullOrEmpty(operator2)) {
            operator2 = "";
        }
        return operator2;
    }

    /**
     * Empty or null reads as "0", TelephonyManager.SIM_STATE_UNKNOWN.
     */
    public String getSimState1() {
        if (PhoneNumberUtils2.isNullOrEmpty(simState1)) {
            return "0";
        } else {
            return simState1;
        }
    }

    public String getSimState2() {
        if (PhoneNumberUtils2.isNullOrEmpty(simState2)) {
            return "0";
        } else {
            return simState2;
        }
    }

    /**
     * Empty or null reads as "0", TelephonyManager.PHONE_TYPE_NONE. A non-numeric stored type
     * would make Integer.valueOf throw on a MANUFACTURER_HTC device.
     */
    public String getPhoneType1() {
        if (PhoneNumberUtils2.isNullOrEmpty(phoneType1)) {
            return "0";
        } else {
            // On HTC devices a phone type of 5 is reported as 1
            if (Build.MANUFACTURER.equals(MANUFACTURER_HTC)) {
                if (Integer.valueOf(phoneType1) == 5) {
                    return "1";
                }
            }
            return phoneType1;
        }
    }

    public String getPhoneType2() {
        if (PhoneNumberUtils2.isNullOrEmpty(phoneType2)) {
            return "0";
        } else {
            // On HTC devices a phone type of 5 is reported as 1
            if (Build.MANUFACTURER.equals(MANUFACTURER_HTC)) {
                if (Integer.valueOf(phoneType2) == 5) {
                    return "1";
                }
            }
            return phoneType2;
        }
    }

    /**
     * Same matching rule as findMethodByName, but on any given class; loadSubscriberIds uses it on
     * SubscriptionManager.
     */
    private static Method findMethodInClass(String methodName, Class cls) {
        Method[] methods = cls.getMethods();
        for (Method method : methods) {
            if (method.toString().contains(methodName)
                    && (method.getParameterTypes().length == 1)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Calls a one-argument telephony method for a slot and returns its String result, or an
     * Integer as a decimal string; any other result type gives "". It first searches by name, then
     * asks for an exact int signature, then a RILConstants$SimCardID signature. Failures other
     * than SecurityException become GeminiMethodNotFoundException; if invoking fails with no
     * SimCardID fallback, the result is "".
     */
    private static String getSimInfoBySlot(Context context,
                                           String methodName, int slotID, boolean isSimStateMethod)
            throws GeminiMethodNotFoundException {
        String info = "";
        try {
            Method m1;
            Object managerObj = null;
            Class simCardIdClass = null;
            Class paramTypes[] = new Class[1];
            paramTypes[0] = int.class;
            try {
                // A null from the name search leads to an exact getMethod lookup, which throws
                // when absent and so reaches the SimCardID path.
                m1 = findMethodByName(methodName);
                if (m1 == null) {
                    m1 = telephonyClass.getMethod(methodName, paramTypes);
                }
            } catch (Exception e1) {
                // Older Android versions take a RILConstants$SimCardID instead of an int slot
                simCardIdClass = Class.forName("com.android.internal.telephony.RILConstants$SimCardID");
                paramTypes[0] = simCardIdClass;
                m1 = telephonyClass.getMethod(methodName, paramTypes);
            }
            // Defaults to the slot number, which becomes an Integer after autoboxing.
            Object[] args = new Object[1];
            args[0] = slotID;
            // Except for SIM-state calls, a known subscription ID replaces the slot number.
            // Example: sim1Slot 0 with subscriberId1 "3" invokes the method with 3. An ID too
            // large for an int throws and becomes GeminiMethodNotFoundException.
            if (!isSimStateMethod) {
                if (sim1Slot == slotID && !PhoneNumberUtils2.isNullOrEmpty(subscriberId1)) {
                    args[0] = Integer.parseInt(subscriberId1);
                } else if (sim2Slot == slotID && !PhoneNumberUtils2.isNullOrEmpty(subscriberId2)) {
                    args[0] = Integer.parseInt(subscriberId2);
                }
            }
            try {
                if (!useMsimService) {
                    managerObj = m1.invoke(telephonyManager, args);
                } else {
                    managerObj = m1.invoke(context.getSystemService(MSIM_TELEPHONY_SERVICE), args);
                }
            } catch (Exception e3) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "getSimInfoBySlot(): invoking Exception:" + e3);
                }
                // Retries with the SimCardID constants: ID_ONE for sim2Slot and ID_ZERO for any
                // other slot. This needs the SimCardID signature found above.
                if (simCardIdClass != null) {
                    Field field;
                    if (slotID == sim2Slot)
                        field = simCardIdClass.getDeclaredField("ID_ONE");
                    else
                        field = simCardIdClass.getDeclaredField("ID_ZERO");
                    field.setAccessible(true);
                    args[0] = field.get(simCardIdClass);
                    if (!useMsimService) {
                        managerObj = m1.invoke(telephonyManager, args);
                    } else {
                        managerObj = m1.invoke(context.getSystemService(MSIM_TELEPHONY_SERVICE), args);
                    }
                }
            }
            // Any other result type leaves info as "", which callers treat as "no value" and so
            // keep trying.
            if (null != managerObj) {
                if ((managerObj instanceof String)) {
                    info = managerObj.toString();
                } else if ((managerObj.getClass() == int.class) || (managerObj.getClass() == Integer.class)) {
                    info = "" + managerObj;
                }
            }
            return info;
        } catch (SecurityException e) {
            throw e;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: SiminfoBySlot Exception:" + e);
            }
            // Wrapped so load loops can catch one checked type and try the next candidate method.
            throw new GeminiMethodNotFoundException(methodName);
        }
    }

    /**
     * Called by getVitalInfo, so both numbers are always "" after a load.
     */
    private static void resetMobileNumbers() {
        mobileNumber1 = "";
        mobileNumber2 = "";
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "gotMobileNumbers : " + mobileNumber1 + "," + mobileNumber2);
    }

    /**
     * Returns the value resetMobileNumbers sets during each getVitalInfo run.
     */
    public String getMobileNumber1() {
        return mobileNumber1;
    }

    public String getMobileNumber2() {
        return mobileNumber2;
    }

    /**
     * Subscription ID as a decimal string from loadSubscriberIds, or "" when none was found.
     */
    public String getSubscriberId1() {
        return subscriberId1;
    }

    public String getSubscriberId2() {
        return subscriberId2;
    }

    /**
     * Fills the network country ISO codes with the same three-tier fallback and method memory as
     * the other load steps.
     */
    private static void loadNetworkCountryIsoCodes() {
        String networkCountryIso = getStoredValue(NETWORK_COUNTRY_ISO_CODE);
        if (!networkCountryIso.equalsIgnoreCase("getDefaultManager")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(networkCountryIso)) {
                networkCountryMethods = new String[]{networkCountryIso};
            }
            for (String str : networkCountryMethods) {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get NETWORK COUNTRY iso CODE with method : " + str);
                    String newNetworkCoutryCode1 = getSimInfoBySlot(appContext, str, sim1Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newNetworkCoutryCode1))
                        networkCountryIsoCode1 = newNetworkCoutryCode1;

                    String newNetworkCoutryCode2 = getSimInfoBySlot(appContext, str, sim2Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newNetworkCoutryCode2))
                        networkCountryIsoCode2 = newNetworkCoutryCode2;

                    if ((!PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode2))) {
                        storeValue(NETWORK_COUNTRY_ISO_CODE, str);
                        break;
                    }
                } catch (GeminiMethodNotFoundException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getNetworkCountryIsoCodes() exception:  " + e);
                }
            }
        }
        // Concatenating with "" turns a null from the manager into the text "null", which then
        // counts as a found value.
        if (PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode1) && PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get SIM NETWORK COUNTRY iso CODE with default manager");
            try {
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null)
                    networkCountryIsoCode1 = "" + defaultManager1.getNetworkCountryIso();
                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null)
                    networkCountryIsoCode2 = "" + defaultManager2.getNetworkCountryIso();
                if ((!PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode2))) {
                    storeValue(NETWORK_COUNTRY_ISO_CODE, "getDefaultManager");
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getNetworkCountryIsoCodes() using default exception: " + e);
            }
        }

        // Last tier: only slot 1 is filled, from the default manager.
        if (PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode1) && (PhoneNumberUtils2.isNullOrEmpty(networkCountryIsoCode2))) {
            if (telephonyManager != null) {
                networkCountryIsoCode1 = "" + telephonyManager.getNetworkCountryIso();
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "Got NetworkIsoCodes : " + networkCountryIsoCode1 +
                        "," + networkCountryIsoCode2);
    }

    /**
     * Fills the SIM country ISO codes with the same three-tier fallback and method memory as the
     * other load steps.
     */
    private static void loadSimCountryIsoCodes() {
        String tryMethod = getStoredValue(SIM_COUNTRY_ISO_CODE);
        if (!tryMethod.equalsIgnoreCase("getDefaultManager")) {
            if (!PhoneNumberUtils2.isNullOrEmpty(tryMethod)) {
                simCountryMethods = new String[]{tryMethod};
            }
            for (String str : simCountryMethods) {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                            "TelephonyInfo: " + "Trying to get SIM COUNTRY iso CODE with method : " + str);
                    String newSimCountryCode1 = getSimInfoBySlot(appContext, str, sim1Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newSimCountryCode1))
                        simCountryIsoCode1 = newSimCountryCode1;
                    String newSimCountryCode2 = getSimInfoBySlot(appContext, str, sim2Slot, false);
                    if (!PhoneNumberUtils2.isNullOrEmpty(newSimCountryCode2))
                        simCountryIsoCode2 = newSimCountryCode2;
                    if ((!PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode1))
                            || (!PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode2))) {
                        storeValue(SIM_COUNTRY_ISO_CODE, str);
                        break;
                    }
                } catch (GeminiMethodNotFoundException e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                            "TelephonyInfo: " + "getSimCountryIsoCodes()  exception: " + e);
                }
            }
        }
        if (PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode1) && PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode2)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                    "TelephonyInfo: " + "Trying to get SIM COUNTRY iso CODE with default manager");
            try {
                TelephonyManager defaultManager1 = getDefaultManagerBySlot(0);
                if (defaultManager1 != null)
                    simCountryIsoCode1 = "" + defaultManager1.getSimCountryIso();

                TelephonyManager defaultManager2 = getDefaultManagerBySlot(1);
                if (defaultManager2 != null)
                    simCountryIsoCode2 = "" + defaultManager2.getSimCountryIso();

                if ((!PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode1))
                        || (!PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode2))) {
                    storeValue(SIM_COUNTRY_ISO_CODE, "getDefaultManager");
                }

            } catch (Exception e) {
                if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                        "TelephonyInfo: " + "getSimCountryIsoCodes() using default exception: " + e);
            }
        }

        // Last tier: only slot 1 is filled, from the default manager.
        if (PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode1) && (PhoneNumberUtils2.isNullOrEmpty(simCountryIsoCode2))) {
            if (telephonyManager != null) {
                simCountryIsoCode1 = "" + telephonyManager.getSimCountryIso();
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 1,
                "TelephonyInfo: " + "Got SimIsoCodes : " + simCountryIsoCode1 +
                        "," + simCountryIsoCode2);
    }


    /**
     * Reloads every cached value. It returns false when a load is already in progress and true
     * otherwise. With no instance it calls getInstance, which sets the instance and calls back
     * here to load. A SecurityException from any step resets the singleton and is rethrown to the
     * caller.
     */
    public static boolean getVitalInfo(Context context) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("TELEPHONY", 3,
                    "TelephonyInfo: "+"getVitalInfo()");
        // Re-entry guard. The flag is static, so a second caller during a load gets false and sees
        // partly filled fields.
        if (gettingVitalInfo) {
            return false;
        }
        if (instance == null) {
            getInstance(context);
            return true;
        }
        appContext = context.getApplicationContext();

        // Set only after the null-instance branch, so the getInstance path above can call back
        // into this method.
        gettingVitalInfo = true;

        // Clearing first means a value missing on this run is not kept from an earlier one.
        resetFields();
        try {
            // Must come first: getSimInfoBySlot uses the subscriber IDs as arguments for every
            // later step except SIM states.
            loadSubscriberIds();
            loadImei();
            loadImsi();
            loadSimStates();
            // Phone types must exist before loadOperators, which may label SIMs by type.
            loadPhoneTypes();
            loadNetworkTypes();
            // Must follow loadImei and loadImsi, since the dual-SIM check inside
            // recheckForNetworkOperators compares their values.
            loadOperators();
            loadNetworkCountryIsoCodes();
            loadSimCountryIsoCodes();
            resetMobileNumbers();
            // The flag is only ever set to true here, never cleared; only resetTelephonyData
            // removes it.
            if (isDualSimSupported()) {
                PhoneNumberUtils2.setBooleanPref(appContext, "Mobsec_Telephony",IS_DUAL_SIM, true);
            }
        } catch (SecurityException se) {
            if (Logger2.loggingEnabled) Logger2.logMessage("TELEPHONY", 5,
                    "TelephonyInfo: "+ "getVitalInfo() SecurityException:" + se);
            // Clearing the instance makes the next getInstance call retry the full load.
            instance = null;
            gettingVitalInfo = false;
            throw se;
        }
        gettingVitalInfo = false;
        return true;
    }

    /**
     * Checked exception for "this candidate method failed"; the message carries the method name.
     */
    private static class GeminiMethodNotFoundException extends Exception {
        private static final long serialVersionUID = -996812356902545308L;

        public GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }
}
