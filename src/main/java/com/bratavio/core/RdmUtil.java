/*
 * Links the app's push messaging, activation and remote-command layers. It gathers device details
 * into JSON, turns Android permissions into comma-separated numeric codes, and reacts to cloud
 * messaging registration results. registerCloudMessageListener hands gcmListener to FcmFacade; on
 * a report, a background thread compares the id with the one in preferences and, if it is new,
 * calls updateGcmIdOnActivationServer. That call writes the status flag isUpdated reads before
 * setGcmId stores the id. State lives in the static GCM_ID and two keys of the "Mobsec" preference
 * store, and most other methods forward straight to RapidScanFacade, HttpConstants,
 * SupervisionFacade or the session library.
 */
package com.bratavio.core;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.platform.rdm.ui.MetaProtectSignUpActivity;
import com.bratavio.sdk.cloudmessage.FcmFacade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class RdmUtil {
    /**
     * Preference key under "Mobsec" for the id last stored; setGcmId writes it and getStoredGcmId
     * reads it back.
     */
    private static final String PREF_RDM_UTIL_TOKEN = "PREF_UTIL_TOKEN";
    /**
     * Preference key for the activation status flag, written by setActivationStatus and read by
     * isUpdated, which defaults to false when it is absent.
     */
    private static final String PREF_RDM_UTIL_IS_UPDATED = "PREF_UTIL_STATUS";
    /**
     * In-memory copy of the id; it starts empty and, within this class, only setGcmId assigns it.
     */
    static String GCM_ID = "";

    /**
     * Registered with FcmFacade by registerCloudMessageListener. Only onReport does any work;
     * onReportMap ignores its map.
     */
    private static final ReportListener gcmListener = new ReportListener() {
        @Override
        public void onReport(final String regId, final int errorCode, final String error) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1,
                                     "RDMUtil : regId= " + regId + " error = " + error);
            }
            // Each report starts its own thread, so the callback returns at once and two close
            // reports can run their checks at the same time.
            new Thread() {

                @Override
                public void run() {
                    ScanModel scanModel = AppController.getInstance().getSettings();
                    // The server update needs a non-empty id, non-null settings and isRisky. An
                    // empty id goes to the error branch only when FeatureFlags.isEnabledOptional().
                    if (!StringUtils.isEmpty(regId) && scanModel != null && scanModel.isRisky()) {
                        // Do not trigger updateGcmIdOnActivationServer() call, in case regId already updated
                        String oldRegId = getStoredGcmId();
                        // When nothing is stored, oldRegId is null and equals returns false, so
                        // the first id always reaches the server path. Repeating the stored id
                        // does nothing.
                        if (!regId.equals(oldRegId)) {
                            updateGcmIdOnActivationServer(regId);
                            // The id is stored only when the status flag reads true after the
                            // call. The flag can be left over from an earlier call when
                            // updateGcmIdOnActivationServer returns early on a null activation
                            // result. If the id is not stored, the next report with the same id
                            // takes this path again.
                            if (RdmUtil.isUpdated()) {
                                setGcmId(regId);
                            }
                        }
                    } else if (StringUtils.isEmpty(regId) && FeatureFlags.isEnabledOptional()) {
                        // With an empty id, a null error string means no failure was reported, so
                        // nothing happens. Any error text makes unregisterPush show the
                        // registration error notification.
                        if (error == null) {
                            return;
                        }
                        RdmUtil.unregisterPush();
                    }
                }
            }.start();

        }

        @Override
        public void onReportMap(final Map<String, String> reportMap) {
        }
    };

    /**
     * Builds a flat JSON object of sixteen fields and never throws an Exception outward. All
     * lookups run before any put, so an exception from a lookup outside the two SecurityException
     * guards is logged and the object comes back empty. A failure during the puts leaves the
     * object only partly filled.
     */
    public static JSONObject getDeviceDetails() {
        JSONObject deviceDetails = new JSONObject();
        try {
            Context context = AppController.getAppContext();
            String productKey = AppController.getInstance().getProductKey();
            String deviceOs = FeatureGate.getOsVersion();
            String deviceName = FeatureGate.getDeviceName();
            String mobNumber = AppController.getInstance().getMobileNumber();
            String productName = PackageConfig.getAppName();
            String model = FeatureGate.getModel();
            String make = FeatureGate.getManufacturer();
            String software = PackageConfig.getPlatformName();
            String osVersion = FeatureGate.getOsVersion();
            String wirelessMacAddress = FeatureGate.getWlanMacAddress(context);
            // Starts empty so the bluetoothMacAddr key still gets a string when reading the
            // address throws SecurityException.
            String blueToothMacAddress = "";
            try {
                blueToothMacAddress = FeatureGate.getBluetoothMacAddress(context, 10000L);
            } catch (SecurityException exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", Log.WARN,
                                         "RDMUtil: getDeviceDetail() SecurityException");
                }
            }
            // Both values are read in one try. A SecurityException on the IMEI read leaves the
            // IMSI empty too, while one on the IMSI read keeps the IMEI already read.
            String imeiNumber = "";
            String subScriberId = "";
            try {
                imeiNumber = (TelephonyInfo.getInstance(context)).getImei1();
                subScriberId = (TelephonyInfo.getInstance(context)).getImsi1();
            } catch (SecurityException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", Log.WARN,
                                         "RDMUtil: getDeviceDetail() SecurityException");
                }
            }
            // Both storage figures are longs and are put as JSON numbers, not strings.
            long totalStorage = EnginePathProvider.getTotalSpace(context);
            long availableStorage = EnginePathProvider.getTotalAvailableSpace(context, false);
            String appVersion = AppInfoUtils.getBuildVersion(context,
                    context.getPackageName());

            // With org.json, putting a null value removes the key, so a lookup that returns null
            // leaves its key out of the object.
            deviceDetails.put("productKey", productKey);
            // deviceOS and osVersion both come from FeatureGate.getOsVersion, so the two keys
            // always hold the same value.
            deviceDetails.put("deviceOS", deviceOs);
            deviceDetails.put("deviceName", deviceName);
            deviceDetails.put("mobileNum", mobNumber);
            deviceDetails.put("productName", productName);
            deviceDetails.put("model", model);
            deviceDetails.put("make", make);
            deviceDetails.put("software", software);
            deviceDetails.put("osVersion", osVersion);
            deviceDetails.put("wirelessMacAddr", wirelessMacAddress);
            deviceDetails.put("bluetoothMacAddr", blueToothMacAddress);
            deviceDetails.put("imeiNum", imeiNumber);
            deviceDetails.put("simNum", subScriberId);
            deviceDetails.put("totalStorage", totalStorage);
            deviceDetails.put("availStorage", availableStorage);
            deviceDetails.put("productVersion", appVersion);
        } catch (Exception exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", Log.WARN,
                                           "RDMUtil : getDeviceDetail() Error creating json", exception);
            }
        }
        return deviceDetails;
    }

    /**
     * A null message returns a single space, not null or an empty string. Any other message
     * returns whatever PushCommandProcessor.encrypt gives for the cipher value.
     */
    public static String encryptForServer(String message, int cipher) {
        String encrypt = " ";
        if (message == null) {
            return encrypt;
        }
        encrypt = PushCommandProcessor.encrypt(message, cipher);
        return encrypt;
    }

    /**
     * Maps each permission string to a numeric code and joins the codes with commas, adding each
     * code once, in first-seen order. For example, [CAMERA, READ_CONTACTS, WRITE_CONTACTS, "x"]
     * gives "191,187,174", and an empty list gives "". A null list or a null element throws
     * NullPointerException, from iterator() or from the string switch.
     */
    public static String permissionsToCodes(ArrayList<String> permissions) {

        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = permissions.iterator();

        while (it.hasNext()) {

            switch ((String) it.next()) {
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.GET_ACCOUNTS:
            case Manifest.permission.WRITE_CONTACTS:
                // Duplicates are found by searching the text built so far for the code as a
                // substring, so several permissions that share a code add it only once.
                if (-1 == stringBuilder.indexOf("187")) {
                    stringBuilder.append("187");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                if (-1 == stringBuilder.indexOf("188")) {
                    stringBuilder.append("188");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                if (-1 == stringBuilder.indexOf("192")) {
                    stringBuilder.append("192");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.RECORD_AUDIO:
                if (-1 == stringBuilder.indexOf("193")) {
                    stringBuilder.append("193");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                if (-1 == stringBuilder.indexOf("194")) {
                    stringBuilder.append("194");
                    stringBuilder.append(",");
                }
                break;
            // This entry and the next match plain app strings rather than Manifest constants,
            // compared exactly like the others.
            case "L_WRITE_SD_CARD":
                if (-1 == stringBuilder.indexOf("195")) {
                    stringBuilder.append("195");
                    stringBuilder.append(",");
                }
                break;
            case "ACCESSIBILITY_SERVICE":
                if (-1 == stringBuilder.indexOf("196")) {
                    stringBuilder.append("196");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                if (-1 == stringBuilder.indexOf("183")) {
                    stringBuilder.append("183");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.CAMERA:
                if (-1 == stringBuilder.indexOf("191")) {
                    stringBuilder.append("191");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.WRITE_SETTINGS:
                if (-1 == stringBuilder.indexOf("197")) {
                    stringBuilder.append("197");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                if (-1 == stringBuilder.indexOf("198")) {
                    stringBuilder.append("198");
                    stringBuilder.append(",");
                }
                break;
            case Manifest.permission.PACKAGE_USAGE_STATS:
                if (-1 == stringBuilder.indexOf("199")) {
                    stringBuilder.append("199");
                    stringBuilder.append(",");
                }
                break;
            case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                if (-1 == stringBuilder.indexOf("200")) {
                    stringBuilder.append("200");
                    stringBuilder.append(",");
                }
                break;
            // Any string not listed, including real Android permissions not named above, maps to
            // 174, added once.
            default:
                if (-1 == stringBuilder.indexOf("174")) {
                    stringBuilder.append("174");
                    stringBuilder.append(",");
                }
            }

        }

        // Every append ends with a comma, so a non-empty result always ends with one. Removing it
        // turns "191,187," into "191,187", and an empty builder skips this step and returns "".
        if (stringBuilder.length() > 1) {
            if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                stringBuilder.trimToSize();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * LicenseHelper.checkPermission(gcmId) decides the branch. If it passes and TraceSettings
     * reports no id received yet, registerPush runs inside a try and the received flag is set.
     * After that, the status is set true and registerPush runs again. If it fails, a null
     * activation result returns with the status unchanged; otherwise the status is set false. With
     * logging on, checkPermission and isGcmIdReceived are also called once more for the debug
     * lines.
     */
    public static void updateGcmIdOnActivationServer(String gcmId) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", Log.DEBUG,
                                 "RDMUtil: updateGcmIdOnActivationServer.");
            Logger2.logMessage("PUSH NOTIFICATION", Log.DEBUG,
                                 "RDMUtil: updateGcmIdOnActivationServe first check:  "
                                 + LicenseHelper.checkPermission(gcmId));
            Logger2.logMessage("PUSH NOTIFICATION", Log.DEBUG,
                                 "RDMUtil: updateGcmIdOnActivationServe second check:  "
                                 + TraceSettings.isGcmIdReceived());
        }

        if (LicenseHelper.checkPermission(gcmId)) {

            if (!TraceSettings.isGcmIdReceived()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", Log.DEBUG,
                                         "RDMUtil: Received gcmId for the first time after activation.");
                }
                try {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", Log.WARN,
                                             "RDMUtil:removeGcmRegistrationErrorNotification ");
                    }
                    RdmUtil.registerPush();
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", Log.WARN,
                                             "RDMUtil: exception in update GcmId On AS: " + e.toString());
                    }
                }
                // Set even when registerPush threw, so the first-time block runs only while this
                // flag is false.
                TraceSettings.setGcmIdReceived(true);
            }
            RdmUtil.setActivationStatus(true);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", Log.DEBUG,
                                     "RDMUtil : update GcmId On AS: RegistrationId updated successfully.");
            }
            RdmUtil.registerPush();
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", Log.DEBUG,
                                     "RDMUtil : update GcmId On AS: else block");
            }

            ActivationResult activationResult =
                LicenseHelper.getActivationResult();
            // Returning here leaves the stored status as it was, which the listener's isUpdated
            // check then reads.
            if (activationResult == null) {
                return;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1,
                                     "RDMUtil: update GcmId On AS: RegistrationId could not be updated:"
                                     + activationResult.toString()
                                     + " GcmId:" + gcmId);
            }
            RdmUtil.setActivationStatus(false);
        }
    }

    /**
     * True only when the session reports logged in and also holds a non-empty token.
     */
    public static boolean isActivated() {
        boolean flag = false;
        String token = LibraryHolder.Companion.getLibrary().getSession().getToken();
        if (LibraryHolder.Companion.getLibrary().getSession().isLoggedIn()
                && !StringUtils.isEmpty(token)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Runs only when RunningAppManager reports this app's own package in the foreground, and only
     * once. The preference flag is written before the pin request, so the shortcut is never
     * attempted again, even if pinning is unsupported or the user declines.
     */
    public static void addMetaProtectShortcut() {
        String foreGround = RunningAppManager.getInstance().fetchForegroundApp(
                                    false);
        if (StringUtils.isEmpty(foreGround)
                || (!foreGround.equals(AppController.getAppContext().getPackageName()))) {
            return;
        }

        // True here means a call already passed this point, so the method returns without asking
        // again.
        boolean isAddShortcutRequired = PreferenceStore.getBooleanValue(AppController.getAppContext(),
                                        "Mobsec", "PREF_IS_META_SHORTCUT",
                                        false);
        if (isAddShortcutRequired) {
            return;
        }

        PreferenceStore.putBoolean(AppController.getAppContext(), "Mobsec",
                                   "PREF_IS_META_SHORTCUT", true);
        String uriString = HttpConstants.getBaseUrl();
        // Uri.decode undoes the percent-escapes Uri.encode added, so the parsed Uri comes from the
        // base URL text.
        String normalizedUriString = Uri.encode(uriString, "UTF-8");
        // The two-argument constructor takes CATEGORY_BROWSABLE as its action string; setAction on
        // the next line replaces it with ACTION_VIEW.
        Intent launchIntent = new Intent(Intent.CATEGORY_BROWSABLE,
                                         Uri.parse(Uri.decode(normalizedUriString)));
        launchIntent.setAction(Intent.ACTION_VIEW);
        Context context = AppController.getAppContext();
        // When the launcher cannot pin shortcuts nothing is shown, yet the flag written above
        // stays true.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutInfoCompat shortcut =
                new ShortcutInfoCompat.Builder(context, "META_PROTECT_SHORTCUT")
            .setIntent(launchIntent)
            .setShortLabel(context.getString(LabelResources.lbl_meta_protect))
            .setIcon(IconCompat.createWithResource(context, DrawableIds.qh_meta_protect_logo))
            .build();
            // The null callback means the app gets no notice of whether the user accepted the pin.
            ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
            // The extra toast appears only for these two manufacturers, matched on the lowercased
            // Build.MANUFACTURER.
            if (isXiaomiDevice() || isRealmeDevice()) {
                UiUtil.showInfoToast(ResourceUtils2.getFormattedString(
                                         LabelResources.lbl_shortcut_permission_desc, ResourceUtils2.getString2(StringRes.qh_app_name)),
                                     0);
            }
        }
    }

    /**
     * Removes the registration error notification through NotificationHelper.remove2, and does
     * nothing else. updateGcmIdOnActivationServer calls it after a successful check.
     */
    public static void registerPush() {

        GcmRegistrationErrorNotification registrationErrorNotification =
            new GcmRegistrationErrorNotification();
        com.bratavio.mdrs.NotificationHelper.getInstance().remove2(AppController.getAppContext(),
                registrationErrorNotification);
    }

    /**
     * Shows the registration error notification through show2, the reverse of registerPush. The
     * listener calls it when an empty id arrives with error text.
     */
    public static void unregisterPush() {

        GcmRegistrationErrorNotification registrationErrorNotification =
            new GcmRegistrationErrorNotification();
        com.bratavio.mdrs.NotificationHelper.getInstance().show2(AppController.getAppContext(),
                registrationErrorNotification);
    }

    /**
     * Updates both the static copy and the preference, so the next report's getStoredGcmId
     * comparison sees this id.
     */
    public static void setGcmId(String gcmId) {
        GCM_ID = gcmId;
        PreferenceStore.putString(AppController.getAppContext(), "Mobsec",
                                  PREF_RDM_UTIL_TOKEN, gcmId);
    }

    /**
     * CLEAR_TOP drops activities above an existing instance of the sign-up screen, and NEW_TASK
     * lets a non-activity context such as the application context start it.
     */
    public static void startSignUpActivity(Context context, String title) {
        Intent intent = new Intent(context, MetaProtectSignUpActivity.class);
        intent.putExtra("KEY_TITLE", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isRegisteredOnServer() {
        return RapidScanFacade.isRdmActivated();
    }

    /**
     * Returns HttpConstants.getBaseUrl(), the same value getCCMSignupUrl returns and the shortcut
     * opens.
     */
    public static String getProductKey() {
        return HttpConstants.getBaseUrl();
    }

    public static String getCloudMessageId() {
        return FcmFacade.getFcmId(AppController.getAppContext());
    }

    public static RdmResponse getRecordById(long logId) {
        return RapidScanFacade.getChildResponse(logId);
    }

    public static void registerListener(String eventCode, CommandHandler commandHandler) {
        RapidScanFacade.addModule(eventCode, commandHandler);
    }

    public static void removeRecord(RdmResponse rdmResponse) {
        RapidScanFacade.sendParentResponse(rdmResponse);
    }

    public static void clearEntries(String eventCode) {
        RapidScanFacade.removeModule(eventCode);
    }

    /**
     * gcmListener gets no reports until this registration has run.
     */
    public static void registerCloudMessageListener() {
        FcmFacade.registerFcm(AppController.getAppContext(), gcmListener);
    }

    /**
     * The listener reads this flag through isUpdated right after updateGcmIdOnActivationServer
     * returns.
     */
    public static void setActivationStatus(boolean status) {
        PreferenceStore.putBoolean(AppController.getAppContext(), "Mobsec",
                                   PREF_RDM_UTIL_IS_UPDATED, status);
    }

    public static void setRetryEnabled(boolean enabled) {
        RapidScanFacade.setRdmActivated(enabled);
    }

    public static ArrayList<RdmResponse> getRecordsSince(long logId) {
        return RapidScanFacade.getChildResponses(logId);
    }

    /**
     * The same session token isActivated checks, returned as is, so it may be null or empty.
     */
    public static String getDeviceToken() {
               return LibraryHolder.Companion.getLibrary().getSession().getToken();
    }

    /**
     * Returns null when nothing has been stored, which the listener treats as different from any
     * id.
     */
    public static String getStoredGcmId() {
        return PreferenceStore.getString(AppController.getAppContext(), "Mobsec",
                                         PREF_RDM_UTIL_TOKEN, null);
    }

    public static void saveToken(String gcm) {
        RapidScanFacade.saveStaticToken(gcm);
    }

    public static boolean isXiaomiDevice() {
        // Locale.ROOT keeps locale-specific case rules, such as dotless i, from changing the
        // lowercase comparison.
        return "xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static String getCachedToken() {
        return RapidScanFacade.getStaticToken();
    }

    public static boolean isRealmeDevice() {
        // Lowercased with Locale.ROOT, the same way as isXiaomiDevice.
        return "realme".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static boolean isUpdated() {
        // Returns false until setActivationStatus has written the key.
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", PREF_RDM_UTIL_IS_UPDATED,
                                               false);
    }

    public static String getDeviceIdentifier() {
        return SupervisionFacade.getTokenValue();
    }

    public static void mergeRecords(RdmResponse from, RdmResponse to) {
        RapidScanFacade.sendChildAndParentResponses(from, to);
    }

    public static void setDebugFlag(Boolean status) {
        // Writes the given value straight into PushCommandProcessor.pinDialogShown.
        PushCommandProcessor.pinDialogShown = status;
    }

    public static String getProductName() {
        // Returns HttpConstants.getApiUrl(), not a product name read from the package.
        return HttpConstants.getApiUrl();
    }

    public static boolean isFeatureEnabled() {
        // Returns SupervisionFacade.isLocked() unchanged.
        return SupervisionFacade.isLocked();
    }

    public static void storeRecord(RdmResponse logResponse) {
        RapidScanFacade.sendChildResponse(logResponse);
    }

    public static String getServerUrl() {
        return HttpConstants.getServerUrl();
    }

    /** The e-mail of the signed-in console account. */
    public static String getAccountEmail() {
        return LibraryHolder.Companion.getLibrary().getAccount().getEmail();
    }

    /** The console page where an account is made: the same site the Meta Protect shortcut opens. */
    public static String getCCMSignupUrl() {
        return HttpConstants.getBaseUrl();
    }
}
