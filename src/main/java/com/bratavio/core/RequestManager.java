/*
 * Builds the encoded request strings that the activation, renewal, sync and account-update flows
 * send for licensing. The public create methods assemble a RegisterInfo from several sources:
 * device and account data via populateRegisterInfo, the stored UserRegistrationInfo and license
 * state, and their own arguments. Each then hands it to buildRequest with a request-type string.
 * buildRequest takes the shared static lock and creates a RegistrationRequest rooted at the
 * "register" directory under internal storage. It then dispatches on that string to the matching
 * builder. Several MsLite results are also wrapped by wrapRequestData into a one-key JSON object.
 * A RequestManager must be constructed before any build, because the directory and lock are static
 * fields that only the constructor assigns.
 */
package com.bratavio.core;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.core.activation.ActivationInfo;
import com.bratavio.platform.activation.Util;
import com.bratavio.registerapi.RegUtil;
import com.bratavio.registerapi.RegisterInfo;
import com.bratavio.registerapi.RegistrationRequest;
import com.bratavio.sdk.premium.VendorType;

import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in the two static fields below; an instance carries nothing of its own, so its
 * main effect is that constructing it assigns those statics.
 */
public final class RequestManager {
    /**
     * Path of the "register" subdirectory under the app's internal files root, given to
     * RegistrationRequest.SetPath on every build; it stays null until a constructor has run.
     */
    private static String directory;
    /**
     * Lock taken by buildRequest around request construction; buildRequest's checkNotNull throws a
     * NullPointerException if no RequestManager has been constructed yet.
     */
    private static ReentrantThreadLock manager;
    /**
     * Static accessor object in the shape of a Kotlin companion, created with the synthetic marker
     * constructor and exposing the shared lock through getManager.
     */
    public static final ManagerHolder managerHolder = new ManagerHolder(null);

    /**
     * Every construction overwrites both statics, so all instances see the most recently built
     * path and a brand-new lock object; a lock already held through an earlier construction is a
     * different object from the one later callers acquire.
     */
    public RequestManager() {
        directory = NewsFile.joinPathWithSeparator(EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), "register");
        manager = new ReentrantThreadLock();
    }

    /**
     * Produces a JSON object with the single key requestData, for example "abc" becomes
     * {"requestData":"abc"}, with org.json escaping any quotes inside the value; if put throws,
     * the stack trace is printed and the object is serialised without the key, giving {}.
     */
    private final String wrapRequestData(String str) {
        JSONObject json = new JSONObject();
        try {
            json.put("requestData", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = json.toString();
        // Kotlin-style guard that throws if toString returned null, so callers can treat the
        // result as non-null.
        Intrinsics.checkNotNullExpressionValue(result, "obj.toString()");
        return result;
    }

    /**
     * Returns the request text produced by the RegistrationRequest builder that matches
     * requestType, or null when the path or registration data cannot be set, when the piracy check
     * is off for CHECKPIRATED, or when the type is not one of the listed strings. The
     * RegistrationError argument is passed down to the builders unchanged.
     */
    private final String buildRequest(RegisterInfo registerInfo, String requestType, RegistrationError registrationError) {
        ReentrantThreadLock reentrantThreadLock = manager;
        Intrinsics.checkNotNull(reentrantThreadLock);
        // The lock is taken before the RegistrationRequest is created; the branches below that
        // return null after SetPath or SetRegistrationData fails release it before returning.
        reentrantThreadLock.lock();
        RegistrationRequest registrationRequest = new RegistrationRequest();
        // SetPath points the new request at the shared "register" directory; a false result ends
        // the build with null after the lock is released.
        if (!registrationRequest.SetPath(directory, registrationError)) {
            ReentrantThreadLock reentrantThreadLock2 = manager;
            Intrinsics.checkNotNull(reentrantThreadLock2);
            reentrantThreadLock2.unlock();
            return null;
        }
        // A Java switch on a String compares with equals and throws a NullPointerException for a
        // null requestType; any string not listed falls through to default and yields null.
        switch (requestType) {
            case "CHECKFDN":
                // A stored key that StringUtils3.isEmpty does not report as empty is copied into
                // UserRegistrationInfo through setBirthDate before the FDN check request is built;
                // otherwise nothing is stored.
                String hdSerialProductKey = registrationRequest.getHdSerialProductKey();
                if (!StringUtils3.isEmpty(hdSerialProductKey)) {
                    UserRegistrationInfo.getInstance().setBirthDate(hdSerialProductKey);
                }
                return registrationRequest.getFdnCheckRequest(registerInfo, registrationError);
            case "UPDATE_USER_NAME":
                return registrationRequest.getEmailIdUpdateRequest(registerInfo, registrationError);
            case "PREMIUM_OPTIONS":
                return registrationRequest.getPremiumOptionsRequest(registerInfo, registrationError);
            case "DEACTIVATE":
                return registrationRequest.getDeactivationData(registerInfo, registrationError);
            case "RENEWAL_VERIFY_MSLITE":
                // This case and RENEWAL_MSLITE, REGISTER_MSLITE, ACTIVATEFDN and
                // RENEWAL_KEY_VERIFY first load registerInfo into the request; on failure they log
                // the error's type, description and status code when logging is on, which needs a
                // non-null registrationError, then unlock and return null.
                if (!registrationRequest.SetRegistrationData(registerInfo, registrationError)) {
                    if (Logger2.loggingEnabled) {
                        Intrinsics.checkNotNull(registrationError);
                        Logger2.logMessage("ACTIVATION", 1, "Set initial registerInfo failed." + registrationError.getErrorType() + ", desc: " + registrationError.getDescription() + ":" + registrationError.getStatusCode());
                    }
                    ReentrantThreadLock reentrantThreadLock3 = manager;
                    Intrinsics.checkNotNull(reentrantThreadLock3);
                    reentrantThreadLock3.unlock();
                    return null;
                }
                // The MsLite builders in this switch are preceded by handing RegUtil the
                // application context, so that step has to stay ahead of the get call.
                RegUtil.setContext(AppController.getAppContext());
                return registrationRequest.getMsLiteRenewalVerifyRequest(registerInfo, registrationError);
            case "UPDATE_USER_DETAILS_MSLITE":
                RegUtil.setContext(AppController.getAppContext());
                return registrationRequest.getUpdateUserDetailsForMsliteRequest(registerInfo, registrationError);
            case "CHECK_RENEW_GPE":
                // Unlike the MsLite branches, this one and CHECK_RENEW_FP do not log a
                // SetRegistrationData failure; they only release the lock and return null.
                if (!registrationRequest.SetRegistrationData(registerInfo, registrationError)) {
                    ReentrantThreadLock reentrantThreadLock4 = manager;
                    Intrinsics.checkNotNull(reentrantThreadLock4);
                    reentrantThreadLock4.unlock();
                    return null;
                }
                // getRenewalData takes only the error object, so its content comes from the data
                // that SetRegistrationData loaded just above rather than from registerInfo
                // directly.
                return registrationRequest.getRenewalData(registrationError);
            case "CHECK_UID":
                return registrationRequest.getMarketCheckRequest(registerInfo, registrationError);
            case "RENEWAL_MSLITE":
                if (!registrationRequest.SetRegistrationData(registerInfo, registrationError)) {
                    if (Logger2.loggingEnabled) {
                        Intrinsics.checkNotNull(registrationError);
                        Logger2.logMessage("ACTIVATION", 1, "Set initial registerInfo failed." + registrationError.getErrorType() + ", desc: " + registrationError.getDescription() + ":" + registrationError.getStatusCode());
                    }
                    ReentrantThreadLock reentrantThreadLock5 = manager;
                    Intrinsics.checkNotNull(reentrantThreadLock5);
                    reentrantThreadLock5.unlock();
                    return null;
                }
                RegUtil.setContext(AppController.getAppContext());
                return registrationRequest.getMsLiteRenewalRequest(registerInfo, registrationError);
            case "REGISTER_MSLITE":
                if (!registrationRequest.SetRegistrationData(registerInfo, registrationError)) {
                    if (Logger2.loggingEnabled) {
                        Intrinsics.checkNotNull(registrationError);
                        Logger2.logMessage("ACTIVATION", 1, "Set initial registerInfo failed." + registrationError.getErrorType() + ", desc: " + registrationError.getDescription() + ":" + registrationError.getStatusCode());
                    }
                    ReentrantThreadLock reentrantThreadLock6 = manager;
                    Intrinsics.checkNotNull(reentrantThreadLock6);
                    reentrantThreadLock6.unlock();
                    return null;
                }
                RegUtil.setContext(AppController.getAppContext());
                return registrationRequest.getMsLiteRegisterRequest(registerInfo, registrationError);
            case "CHECK_RENEW_FP":
                if (!registrationRequest.SetRegistrationData(registerInfo, registrationError)) {
                    ReentrantThreadLock reentrantThreadLock7 = manager;
                    Intrinsics.checkNotNull(reentrantThreadLock7);
                    reentrantThreadLock7.unlock();
                    return null;
                }
                return registrationRequest.getRenewalData(registrationError);
            case "UPDATE_MOBILE":
                return registrationRequest.getMobileNumberUpdateRequest(registerInfo, registrationError);
            case "CHECKNSYNC":
                return registrationRequest.getUpdateLicenseData(registerInfo, registrationError);
            case "CHECKPIRATED":
                // When IsPiracyCheckON reports false the method returns null, so a null here can
                // mean the check is off rather than that building failed.
                if (!registrationRequest.IsPiracyCheckON()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ACTIVATION", 1, "checkPirated isPiracy check on");
                    }
                    return null;
                }
                return registrationRequest.getPiracyRequest(registerInfo, registrationError);
            case "UPDATEUDID":
                // The FP-policy flag is read again here and passed to the builder, matching the
                // flag that createUpdateUdidRequest consults when it picks the keys.
                return registrationRequest.getUpdateUdidRequest(registerInfo, registrationError, FeatureFlags.isFpPolicy());
            case "ACTIVATEFDN":
                if (!registrationRequest.SetRegistrationData(registerInfo, registrationError)) {
                    if (Logger2.loggingEnabled) {
                        Intrinsics.checkNotNull(registrationError);
                        Logger2.logMessage("ACTIVATION", 1, "Set initial registerInfo failed." + registrationError.getErrorType() + ", desc: " + registrationError.getDescription() + ":" + registrationError.getStatusCode());
                    }
                    ReentrantThreadLock reentrantThreadLock8 = manager;
                    Intrinsics.checkNotNull(reentrantThreadLock8);
                    reentrantThreadLock8.unlock();
                    return null;
                }
                // The activation payload is read back from the loaded registration data by
                // getRegistrationData, which also takes only the error.
                return registrationRequest.getRegistrationData(registrationError);
            case "CHECK_N_SYNC_MSLITE":
                RegUtil.setContext(AppController.getAppContext());
                return registrationRequest.getMsLiteCheckNSyncRequest(registerInfo, registrationError);
            case "PRODUCT_KEY_PURCHASE":
                return registrationRequest.getPrePurchaseKeyRequest(registerInfo, registrationError);
            case "VERIFY_MSLITE":
                return registrationRequest.getMsLiteVerifyRequest(registerInfo, registrationError);
            case "RENEWAL_KEY_VERIFY":
                if (!registrationRequest.SetRegistrationData(registerInfo, registrationError)) {
                    if (Logger2.loggingEnabled) {
                        Intrinsics.checkNotNull(registrationError);
                        Logger2.logMessage("ACTIVATION", 1, "Set initial registerInfo failed." + registrationError.getErrorType() + ", desc: " + registrationError.getDescription() + ":" + registrationError.getStatusCode());
                    }
                    ReentrantThreadLock reentrantThreadLock9 = manager;
                    Intrinsics.checkNotNull(reentrantThreadLock9);
                    reentrantThreadLock9.unlock();
                    return null;
                }
                // Key verification likewise reads from the data loaded by SetRegistrationData,
                // taking only the error object.
                return registrationRequest.getKeyVerifyData(registrationError);
            // Unknown request types produce null without touching registrationError.
            default:
                return null;
        }
    }

    /**
     * Starts from populateRegisterInfo's device and account defaults and then overwrites name,
     * mobile and e-mail with the arguments, also using the e-mail as strUID; the result is wrapped
     * as {"requestData": ...}, or null when buildRequest returns null.
     */
    public final String createUpdateUserDetailsMsLiteRequest(String userName, String emailId, String mobileNumber, RegistrationError error) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(error, "error");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(new RegisterInfo());
        populateRegisterInfo.strEmailID = emailId;
        populateRegisterInfo.strUID = emailId;
        populateRegisterInfo.strUserName = userName;
        populateRegisterInfo.strMobileNumber = mobileNumber;
        String buildRequest = buildRequest(populateRegisterInfo, "UPDATE_USER_DETAILS_MSLITE", error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createUpdateUserDetailsMsLiteRequest request: " + buildRequest);
        return buildRequest != null ? wrapRequestData(buildRequest) : null;
    }

    /**
     * Returns the filled RegisterInfo rather than a request string; a PRODUCT_KEY_PURCHASE request
     * is built from it, but that string is only concatenated into the log line. The registration
     * type is regTypeOverride when given, else the stored type.
     */
    public final RegisterInfo createMtsKeyRequest(String vertical, Integer regTypeOverride, RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMTSKeyRequest ");
        RegisterInfo registerInfo = new RegisterInfo();
        UserRegistrationInfo userRegistrationInfo = UserRegistrationInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userRegistrationInfo, "getInstance()");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(registerInfo);
        if (regTypeOverride != null) {
            populateRegisterInfo.iRegistrationType = regTypeOverride;
        } else {
            populateRegisterInfo.iRegistrationType = userRegistrationInfo.getRegType();
        }
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMTSKeyRequest iRegistrationType: " + populateRegisterInfo.iRegistrationType);
        // Activation method 2 is the value the MsLite, renewal and FDN builders in this class set.
        populateRegisterInfo.iActivationMethod = 2;
        populateRegisterInfo.strMobileNumber = NotificationReceiver.getAccountId();
        Util util = Util.INSTANCE;
        // Both resolvers receive the stored fresh-activation flag, and their results replace the
        // name and e-mail that populateRegisterInfo set.
        populateRegisterInfo.strEmailID = util.resolveGoogleId(userRegistrationInfo.getContactName(), userRegistrationInfo.isFreshActivation());
        populateRegisterInfo.strUserName = util.resolveUserName(NotificationReceiver.getAccountName(), userRegistrationInfo.isFreshActivation());
        populateRegisterInfo.iCreateAccount = 0;
        populateRegisterInfo.userConsent = userRegistrationInfo.getConsentValue();
        populateRegisterInfo.strGCMRegistrationId = RdmUtil.getCloudMessageId();
        UserRegistrationInfo userRegistrationInfo2 = UserRegistrationInfo.getInstance();
        populateRegisterInfo.strProductKey = userRegistrationInfo2.getProductKey();
        String lastFailReason = userRegistrationInfo2.getLastFailReason();
        // The stored last-fail-reason value is sent as strRenewalKey as it stands.
        populateRegisterInfo.strRenewalKey = lastFailReason;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "createMTSKeyRequest() :" + populateRegisterInfo.strProductKey + ":" + lastFailReason);
        }
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMTSKeyRequest strProductKey: " + populateRegisterInfo.strProductKey);
        // promoterId is the promoter-prefix string resource followed by the store name, or by
        // "0000" when StringUtils3.isEmpty reports the store name empty.
        if (StringUtils3.isEmpty(userRegistrationInfo2.storeName)) {
            StringBuilder sb = new StringBuilder();
            Context appContext = AppController.getAppContext();
            sb.append(appContext.getString(StringIds3.phone_lbl_reg_ins_promoter_prefix));
            sb.append("0000");
            populateRegisterInfo.promoterId = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            Context appContext2 = AppController.getAppContext();
            sb2.append(appContext2.getString(StringIds3.phone_lbl_reg_ins_promoter_prefix));
            sb2.append(userRegistrationInfo2.storeName);
            populateRegisterInfo.promoterId = sb2.toString();
        }
        populateRegisterInfo.androidId = Util.getAndroidId();
        String googleId = LicenseUtils.getGoogleId();
        Intrinsics.checkNotNullExpressionValue(googleId, "getGoogleID()");
        populateRegisterInfo.strUID = StringsKt.split((CharSequence) googleId, new String[]{"@"}, false, 0).toArray(new String[0])[0];
        // buildRequest is called inside the log argument, so the lock is taken and the builders
        // run just as for a request that is returned.
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMTSKeyRequest request: " + buildRequest(populateRegisterInfo, "PRODUCT_KEY_PURCHASE", _error));
        return populateRegisterInfo;
    }

    /**
     * Builds the CHECKFDN request, which is returned without wrapping. Fields set before
     * populateRegisterInfo survive it only if it does not write them. androidId, strUID,
     * iExpiryPeriod 12, isFresh and checkActive survive, while strOSVersion is written again from
     * the same getter.
     */
    public final String createCheckFdnRequest(int isFresh, boolean isInactive, RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createCheckFdnRequest");
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.androidId = Util.getAndroidId();
        registerInfo.strOSVersion = FeatureGate.getOsVersion();
        // strUID stays unset when FeatureFlags.isDisabledF() is true.
        if (!FeatureFlags.isDisabledF()) {
            registerInfo.strUID = LicenseUtils.getGoogleId();
        }
        registerInfo.iExpiryPeriod = 12;
        registerInfo.isFresh = isFresh;
        // checkActive is 1 for an inactive check and 0 otherwise.
        if (isInactive) {
            registerInfo.checkActive = 1;
        } else {
            registerInfo.checkActive = 0;
        }
        RegisterInfo populateRegisterInfo = populateRegisterInfo(registerInfo);
        // populateRegisterInfo returns the object it was given, so this check cannot fail here.
        Intrinsics.checkNotNull(populateRegisterInfo);
        // The type 3 is assigned after populateRegisterInfo so nothing later overwrites it before
        // the build.
        populateRegisterInfo.iRegistrationType = 3;
        String buildRequest = buildRequest(populateRegisterInfo, "CHECKFDN", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createCheckFdnRequest encryptedRequest: " + buildRequest);
        return buildRequest;
    }

    /**
     * Fills the MsLite registration fields directly without populateRegisterInfo, so no IMEI, SIM
     * or country-code fields are set here. Location fields are sent empty, the product key comes
     * from the previous license or "", and the request is wrapped in JSON.
     */
    public final String createMsLiteRegisterRequest(RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsLiteRegisterRequest");
        UserRegistrationInfo userRegistrationInfo = UserRegistrationInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userRegistrationInfo, "getInstance()");
        RegisterInfo registerInfo = new RegisterInfo();
        Util util = Util.INSTANCE;
        registerInfo.strUID = LicenseUtils.getGoogleId();
        ProductKeyDetails previousLicenseInfo = RegistrationManager.Companion.getLicenseInfo();
        String productKey;
        // Null-safe fallback: a missing previous license or a null key on it both give "".
        if (previousLicenseInfo == null || (productKey = previousLicenseInfo.getProductKey()) == null) {
            productKey = "";
        }
        registerInfo.strProductKey = productKey;
        registerInfo.country = "";
        registerInfo.state = "";
        registerInfo.city = "";
        registerInfo.strUserName = util.resolveUserName(NotificationReceiver.getAccountName(), true);
        String accountId = NotificationReceiver.getAccountId();
        // When StringUtils3.isEmpty reports the account id empty, the fixed placeholder
        // "0123456789" is sent as the mobile number.
        registerInfo.strMobileNumber = StringUtils3.isEmpty(accountId) ? "0123456789" : accountId;
        registerInfo.strEmailID = LicenseUtils.getGoogleId();
        registerInfo.strMake = FeatureGate.getManufacturer();
        registerInfo.strModel = FeatureGate.getModel();
        registerInfo.strOSVersion = FeatureGate.getOsVersion();
        registerInfo.strGCMRegistrationId = RdmUtil.getCloudMessageId();
        registerInfo.androidId = Util.getAndroidId();
        registerInfo.strBuildVersion = AppInfoUtils.getBuildVersion(AppController.getAppContext(), AppController.getAppContext().getPackageName());
        // Registration type 1 with activation method 2, the same pair createMsLiteVerifyRequest
        // uses.
        registerInfo.iRegistrationType = 1;
        registerInfo.iActivationMethod = 2;
        String buildRequest = buildRequest(registerInfo, "REGISTER_MSLITE", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsLiteRegisterRequest encryptedRequest: " + buildRequest);
        return buildRequest != null ? wrapRequestData(buildRequest) : null;
    }

    /**
     * Builds the wrapped MsLite renewal request from the Google id, the registration type, a
     * product key and optional renewal and purchase data. It does not call populateRegisterInfo,
     * so only the fields set here are sent.
     */
    public final String createMsliteRenewalRequest(String strRenewalKey, Integer regTypeOverride, PurchaseParams purchaseDetails, RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalRequest ");
        RegisterInfo registerInfo = new RegisterInfo();
        UserRegistrationInfo userRegistrationInfo = UserRegistrationInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userRegistrationInfo, "getInstance()");
        NotificationItem settings = AppController.getInstance().getSettings();
        registerInfo.strUID = LicenseUtils.getGoogleId();
        // When StringUtils3.isEmpty reports the Google id empty, the value from
        // settings.getIconUrl() is used as strUID instead.
        boolean isEmpty = StringUtils3.isEmpty(registerInfo.strUID);
        String str = registerInfo.strUID;
        if (isEmpty) {
            str = settings.getIconUrl();
        }
        registerInfo.strUID = str;
        if (regTypeOverride != null) {
            registerInfo.iRegistrationType = regTypeOverride;
        } else {
            registerInfo.iRegistrationType = userRegistrationInfo.getRegType();
        }
        ProductKeyDetails previousLicenseInfo = RegistrationManager.Companion.getLicenseInfo();
        String productKey;
        if (previousLicenseInfo == null || (productKey = previousLicenseInfo.getProductKey()) == null) {
            productKey = "";
        }
        registerInfo.strProductKey = productKey;
        // Two-step key fallback: the previous license key, else "", and an empty result is
        // replaced by AppController's product key; for example, with no previous license ""
        // becomes the AppController key.
        if (StringUtils3.isEmpty(productKey)) {
            registerInfo.strProductKey = AppController.getInstance().getProductKey();
        }
        // A null renewal key leaves strRenewalKey at RegisterInfo's own initial value.
        if (strRenewalKey != null) {
            registerInfo.strRenewalKey = strRenewalKey;
        }
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalRequest strProductKey: " + registerInfo.strProductKey);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalRequest iRegistrationType: " + registerInfo.iRegistrationType);
        registerInfo.iActivationMethod = 2;
        // Each checkNotNull throws a NullPointerException if purchaseData, purchaseInfo or
        // purchaseTime is null, which ends the method before buildRequest and so before the lock
        // is taken.
        if (purchaseDetails != null) {
            PurchaseData purchaseData = purchaseDetails.purchaseData;
            Intrinsics.checkNotNull(purchaseData);
            PurchaseInfo2 purchaseInfo = purchaseData.purchaseInfo;
            Intrinsics.checkNotNull(purchaseInfo);
            registerInfo.strPremiumToken = purchaseInfo.developerPayload;
            PurchaseData purchaseData2 = purchaseDetails.purchaseData;
            Intrinsics.checkNotNull(purchaseData2);
            PurchaseInfo2 purchaseInfo2 = purchaseData2.purchaseInfo;
            Intrinsics.checkNotNull(purchaseInfo2);
            registerInfo.strOrderId = purchaseInfo2.orderId;
            PurchaseData purchaseData3 = purchaseDetails.purchaseData;
            Intrinsics.checkNotNull(purchaseData3);
            PurchaseInfo2 purchaseInfo3 = purchaseData3.purchaseInfo;
            Intrinsics.checkNotNull(purchaseInfo3);
            Date date = purchaseInfo3.purchaseTime;
            Intrinsics.checkNotNull(date);
            // The purchase time is sent as its millisecond count in decimal text, for example a
            // Date whose getTime() is 1500 gives "1500".
            registerInfo.strPremiumPurchaseDate = date.getTime() + "";
            PurchaseData purchaseData4 = purchaseDetails.purchaseData;
            Intrinsics.checkNotNull(purchaseData4);
            PurchaseInfo2 purchaseInfo4 = purchaseData4.purchaseInfo;
            Intrinsics.checkNotNull(purchaseInfo4);
            // The same productId is sent both as strRenewalTypeID and, below, as strPremiumOption,
            // with the vendor id set to the Google Play value.
            registerInfo.strRenewalTypeID = purchaseInfo4.productId;
            registerInfo.iVendorId = VendorType.GOOGLE_PLAY.getValue();
            PurchaseData purchaseData5 = purchaseDetails.purchaseData;
            Intrinsics.checkNotNull(purchaseData5);
            PurchaseInfo2 purchaseInfo5 = purchaseData5.purchaseInfo;
            Intrinsics.checkNotNull(purchaseInfo5);
            registerInfo.strPremiumOption = purchaseInfo5.productId;
        }
        String buildRequest = buildRequest(registerInfo, "RENEWAL_MSLITE", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalRequest request: " + buildRequest);
        if (buildRequest != null) {
            return wrapRequestData(buildRequest);
        }
        return null;
    }

    /**
     * Builds the FDN activation request. The product key is the typed one if given, else the stored
     * key, and the registration type is the override if given, else the stored type. The name,
     * number and e-mail are the ones the user typed.
     */
    public final String createActivateFdnRequest(ActivationInfo typed, Integer regTypeOverride, RegistrationError _error) {
        // typed is read before the parameter check and is never null-checked, so a null argument
        // throws a NullPointerException at this line.
        String strProductKey = typed.getProductKey();
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createActivateFdnRequest ");
        RegisterInfo registerInfo = new RegisterInfo();
        UserRegistrationInfo userRegistrationInfo = UserRegistrationInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userRegistrationInfo, "getInstance()");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(registerInfo);
        if (regTypeOverride != null) {
            populateRegisterInfo.iRegistrationType = regTypeOverride;
        } else {
            populateRegisterInfo.iRegistrationType = userRegistrationInfo.getRegType();
        }
        // A non-null typed key wins even when it is an empty string; only null falls back to the
        // stored product key.
        if (strProductKey != null) {
            populateRegisterInfo.strProductKey = strProductKey;
        } else {
            populateRegisterInfo.strProductKey = userRegistrationInfo.getProductKey();
        }
        // Under the FP policy the key chosen above is replaced by getFather() and the stored
        // product key moves to masterKey, so a typed key is not sent as strProductKey in that
        // case.
        if (FeatureFlags.isFpPolicy()) {
            populateRegisterInfo.strProductKey = userRegistrationInfo.getFather();
            populateRegisterInfo.masterKey = userRegistrationInfo.getProductKey();
        }
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createActivateFdnRequest strProductKey: " + populateRegisterInfo.strProductKey);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createActivateFdnRequest iRegistrationType: " + populateRegisterInfo.iRegistrationType);
        populateRegisterInfo.iActivationMethod = 2;
        // The typed mobile number, e-mail and name replace populateRegisterInfo's values,
        // including its "" defaults, so a null from the typed info is sent as null.
        populateRegisterInfo.strMobileNumber = typed.getMobileNumber();
        Util util = Util.INSTANCE;
        populateRegisterInfo.strEmailID = typed.getEmailAddress();
        populateRegisterInfo.strUserName = typed.getUserName();
        populateRegisterInfo.iCreateAccount = 0;
        populateRegisterInfo.userConsent = userRegistrationInfo.getConsentValue();
        populateRegisterInfo.strGCMRegistrationId = RdmUtil.getCloudMessageId();
        populateRegisterInfo.androidId = Util.getAndroidId();
        // The insurance and invoice fields are filled only when FeatureFlags.isDisabledC() is true
        // and the stored info is not yet synced.
        if (FeatureFlags.isDisabledC() && !userRegistrationInfo.synced) {
            // A missing store id, as StringUtils3.isEmpty judges it, is sent as "0000".
            if (StringUtils3.isEmpty(userRegistrationInfo.storeId)) {
                populateRegisterInfo.storeId = "0000";
            } else {
                populateRegisterInfo.storeId = userRegistrationInfo.storeId;
            }
            int stateIndex = util.findStateIndex(userRegistrationInfo.insState);
            // Both stored timestamps are millisecond values read into a calendar in the device's
            // default time zone and formatted with the same date pattern from a string resource; a
            // timestamp of 0 formats the start of the epoch.
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTimeInMillis(userRegistrationInfo.invoiceTimestamp);
            String formatDate = QhDateTimeUtils.formatDate(gregorianCalendar.getTime(), ResourceUtils2.getString2(StringIds3.phone_hint_ins_inv_date_2));
            GregorianCalendar gregorianCalendar2 = new GregorianCalendar();
            gregorianCalendar2.setTimeInMillis(userRegistrationInfo.birthTimestamp);
            String formatDate2 = QhDateTimeUtils.formatDate(gregorianCalendar2.getTime(), ResourceUtils2.getString2(StringIds3.phone_hint_ins_inv_date_2));
            populateRegisterInfo.invDate = formatDate;
            populateRegisterInfo.invNumber = userRegistrationInfo.invoiceRef;
            populateRegisterInfo.fatherName = userRegistrationInfo.guardianName;
            populateRegisterInfo.rate = userRegistrationInfo.rateValue;
            populateRegisterInfo.netSale = userRegistrationInfo.netSale;
            populateRegisterInfo.otherDet = userRegistrationInfo.otherDetails;
            populateRegisterInfo.taxAmt = userRegistrationInfo.txAmount;
            populateRegisterInfo.strMake = userRegistrationInfo.productMake;
            populateRegisterInfo.strModel = userRegistrationInfo.modelBrand;
            populateRegisterInfo.birthDate = formatDate2;
            populateRegisterInfo.iIsMobOrTab = userRegistrationInfo.userType;
            // The state index is shifted by one, so an index of 0 is sent as 1 and 3 as 4.
            populateRegisterInfo.insuranceState = stateIndex + 1;
            populateRegisterInfo.insImei = userRegistrationInfo.insIMEI;
            if (StringUtils3.isEmpty(userRegistrationInfo.storeName)) {
                StringBuilder sb = new StringBuilder();
                sb.append(ResourceUtils2.getString2(StringIds3.phone_lbl_reg_ins_promoter_prefix));
                sb.append("0000");
                populateRegisterInfo.promoterId = sb.toString();
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ResourceUtils2.getString2(StringIds3.phone_lbl_reg_ins_promoter_prefix));
                sb2.append(userRegistrationInfo.storeName);
                populateRegisterInfo.promoterId = sb2.toString();
            }
            String insState = userRegistrationInfo.insState;
            Intrinsics.checkNotNullExpressionValue(insState, "info.insState");
            // insState goes through a not-null check that throws if it is null. A city index of 0
            // or less sends the raw invoiceDate text as the city; a positive index is sent one
            // higher as decimal text, so 4 becomes "5".
            int cityIndex = util.findCityIndex(insState, userRegistrationInfo.invoiceDate);
            if (cityIndex <= 0) {
                populateRegisterInfo.insuranceCity = userRegistrationInfo.invoiceDate;
            } else {
                populateRegisterInfo.insuranceCity = "" + (cityIndex + 1);
            }
        }
        String googleId = LicenseUtils.getGoogleId();
        Intrinsics.checkNotNullExpressionValue(googleId, "getGoogleID()");
        // strUID is the part of the Google id before the first "@", as in createMtsKeyRequest.
        populateRegisterInfo.strUID = StringsKt.split((CharSequence) googleId, new String[]{"@"}, false, 0).toArray(new String[0])[0];
        String buildRequest = buildRequest(populateRegisterInfo, "ACTIVATEFDN", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createActivateFdnRequest request: " + buildRequest);
        // The FDN activation result is returned without the JSON wrapping the MsLite builders add.
        return buildRequest;
    }

    /**
     * Builds the PREMIUM_OPTIONS request with the Google Play vendor id. The product key comes
     * from the settings when their value is non-null, even if empty, else from AppController. The
     * settings are fetched once more to read the key they just reported.
     */
    public final String getPremiumOption2(RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(new RegisterInfo());
        String isPermitted = AppController.getInstance().getSettings().getProductKey();
        if (isPermitted == null) {
            populateRegisterInfo.strProductKey = AppController.getInstance().getProductKey();
        } else {
            populateRegisterInfo.strProductKey = AppController.getInstance().getSettings().getProductKey();
        }
        populateRegisterInfo.iVendorId = VendorType.GOOGLE_PLAY.getValue();
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:getPremiumOption() request: ");
        String buildRequest = buildRequest(populateRegisterInfo, "PREMIUM_OPTIONS", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:getPremiumOption() request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the wrapped MsLite renewal-verify request from the Google id, the registration type
     * and the previous license key or "". Unlike createMsliteRenewalRequest, an empty key is sent
     * as "" with no AppController fallback.
     */
    public final String createMsliteRenewalVerifyRequest(String key, Integer regTypeOverride, PurchaseParams purchaseDetails, RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalVerifyRequest ");
        RegisterInfo registerInfo = new RegisterInfo();
        UserRegistrationInfo userRegistrationInfo = UserRegistrationInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userRegistrationInfo, "getInstance()");
        registerInfo.strUID = LicenseUtils.getGoogleId();
        if (regTypeOverride != null) {
            registerInfo.iRegistrationType = regTypeOverride;
        } else {
            registerInfo.iRegistrationType = userRegistrationInfo.getRegType();
        }
        ProductKeyDetails previousLicenseInfo = RegistrationManager.Companion.getLicenseInfo();
        String productKey;
        if (previousLicenseInfo == null || (productKey = previousLicenseInfo.getProductKey()) == null) {
            productKey = "";
        }
        registerInfo.strProductKey = productKey;
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalVerifyRequest strProductKey: " + productKey);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalVerifyRequest iRegistrationType: " + registerInfo.iRegistrationType);
        registerInfo.iActivationMethod = 2;
        String buildRequest = buildRequest(registerInfo, "RENEWAL_VERIFY_MSLITE", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteRenewalVerifyRequest request: " + buildRequest);
        return buildRequest != null ? wrapRequestData(buildRequest) : null;
    }

    /**
     * Builds the CHECK_UID request with registration type 5, expiry period 12 and the package id
     * in bc; the result is not wrapped.
     */
    public final String createCheckUidRequest(String userId, RegistrationError error) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(error, "error");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(new RegisterInfo());
        Intrinsics.checkNotNull(populateRegisterInfo);
        // Name, mobile and e-mail are set to null after populateRegisterInfo, which replaces its
        // "" defaults, so none of them is sent.
        populateRegisterInfo.strUserName = null;
        populateRegisterInfo.strMobileNumber = null;
        populateRegisterInfo.strEmailID = null;
        populateRegisterInfo.strUID = userId;
        populateRegisterInfo.iExpiryPeriod = 12;
        populateRegisterInfo.bc = RegisterInfoHelper.getPackageId();
        populateRegisterInfo.iRegistrationType = 5;
        populateRegisterInfo.strOSVersion = FeatureGate.getOsVersion();
        populateRegisterInfo.androidId = Util.getAndroidId();
        // userId stays as strUID only when FeatureFlags.isDisabledF() is true; otherwise the
        // Google id replaces it.
        if (!FeatureFlags.isDisabledF()) {
            populateRegisterInfo.strUID = LicenseUtils.getGoogleId();
        }
        String buildRequest = buildRequest(populateRegisterInfo, "CHECK_UID", error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:checkUid request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the UPDATEUDID request. The registration type is the override or UdidSyncConfig's
     * type, and the product key is the argument or AppController's key. The udid comes from
     * CommonUtil, with the stored key as its fallback.
     */
    public final String createUpdateUdidRequest(String strProductKey, Integer regTypeOverride, RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createUpdateUdidRequest ");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(new RegisterInfo());
        if (regTypeOverride != null) {
            populateRegisterInfo.iRegistrationType = regTypeOverride;
        } else {
            populateRegisterInfo.iRegistrationType = UdidSyncConfig.Companion.getRegistrationType();
        }
        if (strProductKey != null) {
            populateRegisterInfo.strProductKey = strProductKey;
        } else {
            populateRegisterInfo.strProductKey = AppController.getInstance().getProductKey();
        }
        // Under the FP policy the argument key is replaced by AppController's product key, and
        // masterKey takes settings.getWifiMacId(); both are logged only after passing through
        // CommonUtil.transformString.
        if (FeatureFlags.isFpPolicy()) {
            populateRegisterInfo.strProductKey = AppController.getInstance().getProductKey();
            populateRegisterInfo.masterKey = AppController.getInstance().getSettings().getWifiMacId();
            Logger2.logMessage("ACTIVATION", 1, "RequestManager: fp build createUpdateUdidRequest slave key: " + CommonUtil.transformString(populateRegisterInfo.strProductKey));
            Logger2.logMessage("ACTIVATION", 1, "RequestManager: fp build createUpdateUdidRequest masterkey: " + CommonUtil.transformString(populateRegisterInfo.masterKey));
        }
        Logger2.logMessage("ACTIVATION", 1, "RequemmstManager:createUpdateUdidRequest strProductKey: " + CommonUtil.transformString(populateRegisterInfo.strProductKey));
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createUpdateUdidRequest iRegistrationType: " + populateRegisterInfo.iRegistrationType);
        populateRegisterInfo.iActivationMethod = 2;
        // When StringUtils3.isEmpty reports the udid empty, CommonUtil.getStoredKey() is sent in
        // its place.
        String udid = CommonUtil.getUdid();
        if (StringUtils3.isEmpty(udid)) {
            udid = CommonUtil.getStoredKey();
        }
        populateRegisterInfo.udid = udid;
        String buildRequest = buildRequest(populateRegisterInfo, "UPDATEUDID", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createUpdateUdidRequest request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the wrapped MsLite check-and-sync request from the Google id, or
     * settings.getIconUrl() when that is empty, and AppController's product key.
     */
    public final String createMsliteCheckNSyncRequest(RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteCheckNSyncRequest ");
        RegisterInfo registerInfo = new RegisterInfo();
        UserRegistrationInfo userRegistrationInfo = UserRegistrationInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userRegistrationInfo, "getInstance()");
        NotificationItem settings = AppController.getInstance().getSettings();
        registerInfo.strUID = LicenseUtils.getGoogleId();
        if (StringUtils3.isEmpty(registerInfo.strUID)) {
            registerInfo.strUID = settings.getIconUrl();
        }
        // An empty product key returns null here, before buildRequest, so no lock is taken and
        // _error is not touched by this method.
        if (StringUtils3.isEmpty(AppController.getInstance().getProductKey())) {
            return null;
        }
        registerInfo.strProductKey = AppController.getInstance().getProductKey();
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteCheckNSyncRequest strProductKey: " + registerInfo.strProductKey);
        // iRegistrationType is never assigned in this method, so the logged and sent value is
        // RegisterInfo's own initial value.
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteCheckNSyncRequest iRegistrationType: " + registerInfo.iRegistrationType);
        registerInfo.iActivationMethod = 2;
        String buildRequest = buildRequest(registerInfo, "CHECK_N_SYNC_MSLITE", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsliteCheckNSyncRequest request: " + buildRequest);
        return buildRequest != null ? wrapRequestData(buildRequest) : null;
    }

    /**
     * Smallest MsLite request: only the Google id, registration type 1 and activation method 2 are
     * set before the wrapped VERIFY_MSLITE build.
     */
    public final String createMsLiteVerifyRequest(RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsLiteVerifyRequest");
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.strUID = LicenseUtils.getGoogleId();
        registerInfo.iRegistrationType = 1;
        registerInfo.iActivationMethod = 2;
        String buildRequest = buildRequest(registerInfo, "VERIFY_MSLITE", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createMsLiteVerifyRequest encryptedRequest: " + buildRequest);
        return buildRequest != null ? wrapRequestData(buildRequest) : null;
    }

    /**
     * Fills device, account and build fields on the given object and returns that same object.
     * Because it overwrites name, e-mail, OS and model values, plus mobile and product key when
     * AppController has an instance, callers assign their own values for those fields after
     * calling it.
     */
    public final RegisterInfo populateRegisterInfo(RegisterInfo registerInfo) {
        Intrinsics.checkNotNullParameter(registerInfo, "registerInfo");
        TelephonyInfo telephonyInfo = null;
        // A result of 0 from checkSelfPermission is PackageManager.PERMISSION_GRANTED; without the
        // permission the IMEI and IMSI fields are not read, and a null strSIMNumber is later
        // turned into "".
        if (ContextCompat.checkSelfPermission(AppController.getAppContext(), "android.permission.READ_PHONE_STATE") == 0) {
            telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext());
        }
        if (telephonyInfo != null) {
            registerInfo.strIMEI = telephonyInfo.getImei1();
            // imeiList is a one-element array holding the second IMEI, or null when
            // StringUtils3.isEmpty reports it empty.
            if (StringUtils3.isEmpty(telephonyInfo.getImei2())) {
                registerInfo.imeiList = null;
            } else {
                registerInfo.imeiList = new String[]{telephonyInfo.getImei2()};
            }
            registerInfo.strSIMNumber = telephonyInfo.getImsi1();
        }
        // The user name is replaced whatever the caller set, using the fresh-activation form of
        // resolveUserName.
        registerInfo.strUserName = Util.INSTANCE.resolveUserName(NotificationReceiver.getAccountName(), true);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "registerInfo.strUserName " + registerInfo.strUserName);
        }
        // Only this method guards against a missing AppController instance; when it is null,
        // mobile and product key keep the caller's values.
        if (AppController.getInstance() != null) {
            registerInfo.strMobileNumber = NotificationReceiver.getAccountId();
            registerInfo.strProductKey = AppController.getInstance().getProductKey();
        }
        LicenseManager licenseManager = LicenseManager.getInstance();
        Intrinsics.checkNotNull(licenseManager);
        // checkNotNull throws if LicenseManager has no instance, and the activated e-mail replaces
        // any caller value.
        registerInfo.strEmailID = licenseManager.getActivatedEmailAddress();
        // These checks turn only null into ""; values that are already set, even empty ones, are
        // kept.
        if (registerInfo.strSIMNumber == null) {
            registerInfo.strSIMNumber = "";
        }
        if (registerInfo.strBlueToothMACID == null) {
            registerInfo.strBlueToothMACID = "";
        }
        if (registerInfo.strWiFiMACID == null) {
            registerInfo.strWiFiMACID = "";
        }
        if (registerInfo.strUserName == null) {
            registerInfo.strUserName = "";
        }
        if (registerInfo.strMobileNumber == null) {
            registerInfo.strMobileNumber = "";
        }
        if (registerInfo.strEmailID == null) {
            registerInfo.strEmailID = "";
        }
        // The country code, make, model and OS version are overwritten from FeatureGate on every
        // call, which is why earlier assignments such as createCheckFdnRequest's strOSVersion do
        // not survive.
        registerInfo.strCountryCode = FeatureGate.getMobileCountryCode(AppController.getAppContext());
        registerInfo.strMake = FeatureGate.getManufacturer();
        registerInfo.strModel = FeatureGate.getModel();
        registerInfo.strOSVersion = FeatureGate.getOsVersion();
        // A NullPointerException from the build-version lookup is caught and logged when logging
        // is on, leaving strBuildVersion at its previous value.
        try {
            registerInfo.strBuildVersion = AppInfoUtils.getBuildVersion(AppController.getAppContext(), AppController.getAppContext().getPackageName());
        } catch (NullPointerException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "getRegistrationData():NullPointerException" + e);
            }
        }
        // Fixed defaults: the device kind is 1 and SIM-present is 0; the insurance blocks later
        // replace iIsMobOrTab with the stored userType.
        registerInfo.iIsMobOrTab = 1;
        registerInfo.iIsSIMPresent = 0;
        registerInfo.iLanguageID = ResourceUtils2.getInteger2(StringIds4.value_build_language);
        return registerInfo;
    }

    /**
     * Builds the UPDATE_MOBILE request after replacing populateRegisterInfo's country code and
     * mobile number with the arguments; the result is not wrapped.
     */
    public final String createUpdateMobileNumberRequest(String countryCode, String mobileNumber, RegistrationError error) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(error, "error");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(new RegisterInfo());
        populateRegisterInfo.strCountryCode = countryCode;
        populateRegisterInfo.strMobileNumber = mobileNumber;
        String buildRequest = buildRequest(populateRegisterInfo, "UPDATE_MOBILE", error);
        Logger2.logMessage("ACTIVATION", 1, "RegistrationMananger::RequestManger::createUpdateMobileNumberUpdate request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the RENEWAL_KEY_VERIFY request with registration type 3, the given masterKey, and
     * account, consent and insurance data matching createActivateFdnRequest. The request is built
     * only after the product key or oem field is chosen from the current license.
     */
    public final String createRenewalKeyVerifyRequest(String masterKey, Integer regTypeOverride, RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createRenewalKeyVerifyRequest ");
        RegisterInfo registerInfo = new RegisterInfo();
        UserRegistrationInfo userRegistrationInfo = UserRegistrationInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userRegistrationInfo, "getInstance()");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(registerInfo);
        // The stored product key, or the package id when it is empty, is used only as the oem
        // value below.
        String productKey = userRegistrationInfo.getProductKey();
        if (StringUtils3.isEmpty(productKey)) {
            productKey = RegisterInfoHelper.getPackageId();
        }
        populateRegisterInfo.iRegistrationType = 3;
        RegistrationManager.Companion companion = RegistrationManager.Companion;
        // If the current license carries a product key, that key becomes strProductKey; otherwise
        // oem gets the fallback from above and strProductKey keeps the value populateRegisterInfo
        // gave it. For example, with no current license oem is the stored key and strProductKey is
        // AppController's key.
        if (companion.getInstance().getCurrentLicenseInfo() != null) {
            ProductKeyDetails license = companion.getInstance().getCurrentLicenseInfo();
            if ((license != null ? license.getProductKey() : null) != null) {
                ProductKeyDetails license2 = companion.getInstance().getCurrentLicenseInfo();
                populateRegisterInfo.strProductKey = license2 != null ? license2.getProductKey() : null;
            } else {
                populateRegisterInfo.oem = productKey;
            }
        } else {
            populateRegisterInfo.oem = productKey;
        }
        populateRegisterInfo.masterKey = masterKey;
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createRenewalKeyVerifyRequest ProductKey: " + masterKey);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createRenewalKeyVerifyRequest iRegistrationType: " + populateRegisterInfo.iRegistrationType);
        populateRegisterInfo.iActivationMethod = 2;
        populateRegisterInfo.strMobileNumber = NotificationReceiver.getAccountId();
        Util util = Util.INSTANCE;
        // As in createMtsKeyRequest, the name and e-mail come from the resolvers with the stored
        // fresh-activation flag.
        populateRegisterInfo.strEmailID = util.resolveGoogleId(userRegistrationInfo.getContactName(), userRegistrationInfo.isFreshActivation());
        populateRegisterInfo.strUserName = util.resolveUserName(NotificationReceiver.getAccountName(), userRegistrationInfo.isFreshActivation());
        populateRegisterInfo.iCreateAccount = 0;
        populateRegisterInfo.userConsent = userRegistrationInfo.getConsentValue();
        populateRegisterInfo.strGCMRegistrationId = RdmUtil.getCloudMessageId();
        String googleId = LicenseUtils.getGoogleId();
        Intrinsics.checkNotNullExpressionValue(googleId, "getGoogleID()");
        populateRegisterInfo.strUID = StringsKt.split((CharSequence) googleId, new String[]{"@"}, false, 0).toArray(new String[0])[0];
        populateRegisterInfo.androidId = Util.getAndroidId();
        String googleId2 = LicenseUtils.getGoogleId();
        Intrinsics.checkNotNullExpressionValue(googleId2, "getGoogleID()");
        // strUID is computed again from a second getGoogleId call, and this second result is the
        // one sent.
        populateRegisterInfo.strUID = StringsKt.split((CharSequence) googleId2, new String[]{"@"}, false, 0).toArray(new String[0])[0];
        // Same insurance and invoice block as in createActivateFdnRequest, so both need the same
        // change if the field rules change.
        if (FeatureFlags.isDisabledC() && !userRegistrationInfo.synced) {
            if (StringUtils3.isEmpty(userRegistrationInfo.storeId)) {
                populateRegisterInfo.storeId = "0000";
            } else {
                populateRegisterInfo.storeId = userRegistrationInfo.storeId;
            }
            int stateIndex = util.findStateIndex(userRegistrationInfo.insState);
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTimeInMillis(userRegistrationInfo.invoiceTimestamp);
            String formatDate = QhDateTimeUtils.formatDate(gregorianCalendar.getTime(), ResourceUtils2.getString2(StringIds3.phone_hint_ins_inv_date_2));
            GregorianCalendar gregorianCalendar2 = new GregorianCalendar();
            gregorianCalendar2.setTimeInMillis(userRegistrationInfo.birthTimestamp);
            String formatDate2 = QhDateTimeUtils.formatDate(gregorianCalendar2.getTime(), ResourceUtils2.getString2(StringIds3.phone_hint_ins_inv_date_2));
            populateRegisterInfo.invDate = formatDate;
            populateRegisterInfo.invNumber = userRegistrationInfo.invoiceRef;
            populateRegisterInfo.fatherName = userRegistrationInfo.guardianName;
            populateRegisterInfo.rate = userRegistrationInfo.rateValue;
            populateRegisterInfo.netSale = userRegistrationInfo.netSale;
            populateRegisterInfo.otherDet = userRegistrationInfo.otherDetails;
            populateRegisterInfo.taxAmt = userRegistrationInfo.txAmount;
            populateRegisterInfo.strMake = userRegistrationInfo.productMake;
            populateRegisterInfo.strModel = userRegistrationInfo.modelBrand;
            populateRegisterInfo.birthDate = formatDate2;
            populateRegisterInfo.iIsMobOrTab = userRegistrationInfo.userType;
            populateRegisterInfo.insuranceState = stateIndex + 1;
            populateRegisterInfo.insImei = userRegistrationInfo.insIMEI;
            if (StringUtils3.isEmpty(userRegistrationInfo.storeName)) {
                StringBuilder sb = new StringBuilder();
                sb.append(ResourceUtils2.getString2(StringIds3.phone_lbl_reg_ins_promoter_prefix));
                sb.append("0000");
                populateRegisterInfo.promoterId = sb.toString();
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ResourceUtils2.getString2(StringIds3.phone_lbl_reg_ins_promoter_prefix));
                sb2.append(userRegistrationInfo.storeName);
                populateRegisterInfo.promoterId = sb2.toString();
            }
            String insState = userRegistrationInfo.insState;
            Intrinsics.checkNotNullExpressionValue(insState, "info.insState");
            int cityIndex = util.findCityIndex(insState, userRegistrationInfo.invoiceDate);
            if (cityIndex <= 0) {
                populateRegisterInfo.insuranceCity = userRegistrationInfo.invoiceDate;
            } else {
                populateRegisterInfo.insuranceCity = "" + (cityIndex + 1);
            }
        }
        // In buildRequest this type first loads the data through SetRegistrationData and then
        // reads it back with getKeyVerifyData.
        String buildRequest = buildRequest(populateRegisterInfo, "RENEWAL_KEY_VERIFY", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createRenewalKeyVerifyRequest request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the CHECKNSYNC request with registration type 105, set after populateRegisterInfo so
     * it is not overwritten; strUID is the Google id unless FeatureFlags.isDisabledF() is true.
     */
    public final String createCheckAndSyncRequest(RegistrationError _error) {
        Intrinsics.checkNotNullParameter(_error, "_error");
        Logger2.logMessage("ACTIVATION", 1, ":createCheckAndSyncRequest");
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.strOSVersion = FeatureGate.getOsVersion();
        registerInfo.androidId = Util.getAndroidId();
        if (!FeatureFlags.isDisabledF()) {
            registerInfo.strUID = LicenseUtils.getGoogleId();
        }
        RegisterInfo populateRegisterInfo = populateRegisterInfo(registerInfo);
        populateRegisterInfo.iRegistrationType = 105;
        String buildRequest = buildRequest(populateRegisterInfo, "CHECKNSYNC", _error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createCheckAndSyncRequest request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the CHECK_RENEW_FP request from the RegisterInfo that LicenseManager2 returns for 6.
     * It sets the product key from settings.getWifiMacId(), the given renewal key, registration
     * type 2 and activation method 2.
     */
    public final String createRenewGpRequest(String renewalKey, RegistrationError error) {
        Intrinsics.checkNotNullParameter(renewalKey, "renewalKey");
        Intrinsics.checkNotNullParameter(error, "error");
        RegisterInfo createRequestInfo = LicenseManager2.getInstance().getRegisterInfo(6);
        createRequestInfo.iActivationMethod = 2;
        createRequestInfo.strProductKey = AppController.getInstance().getSettings().getWifiMacId();
        createRequestInfo.strRenewalKey = renewalKey;
        createRequestInfo.iRegistrationType = 2;
        // populateRegisterInfo runs on this object after the assignments above, so the fields it
        // writes end with its values. Those include name, mobile, e-mail, device descriptors, and
        // strProductKey when AppController has an instance; the renewal key, registration type and
        // activation method keep theirs.
        String buildRequest = buildRequest(populateRegisterInfo(createRequestInfo), "CHECK_RENEW_FP", error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createRenewGpRequest request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the CHECK_RENEW_GPE request from the RegisterInfo that LicenseManager2 returns for 6,
     * adding the purchase token, order id, purchase time, product id and Google Play vendor id
     * before populateRegisterInfo runs.
     */
    public final String createRenewGpeRequest(PurchaseParams schemeDetails, RegistrationError error) {
        Intrinsics.checkNotNullParameter(schemeDetails, "schemeDetails");
        Intrinsics.checkNotNullParameter(error, "error");
        RegisterInfo createRequestInfo = LicenseManager2.getInstance().getRegisterInfo(6);
        // The renew-pending flag is set before any purchase check below, so it remains set if a
        // check throws or the build returns null; this method never clears it.
        LicenseHelper.setRenewPending(true);
        PurchaseData purchaseData = schemeDetails.purchaseData;
        Intrinsics.checkNotNull(purchaseData);
        PurchaseInfo2 purchaseInfo = purchaseData.purchaseInfo;
        Intrinsics.checkNotNull(purchaseInfo);
        createRequestInfo.strPremiumToken = purchaseInfo.developerPayload;
        PurchaseData purchaseData2 = schemeDetails.purchaseData;
        Intrinsics.checkNotNull(purchaseData2);
        PurchaseInfo2 purchaseInfo2 = purchaseData2.purchaseInfo;
        Intrinsics.checkNotNull(purchaseInfo2);
        createRequestInfo.strOrderId = purchaseInfo2.orderId;
        PurchaseData purchaseData3 = schemeDetails.purchaseData;
        Intrinsics.checkNotNull(purchaseData3);
        PurchaseInfo2 purchaseInfo3 = purchaseData3.purchaseInfo;
        Intrinsics.checkNotNull(purchaseInfo3);
        Date date = purchaseInfo3.purchaseTime;
        Intrinsics.checkNotNull(date);
        // As in createMsliteRenewalRequest, the purchase time is sent as its millisecond count in
        // decimal text.
        createRequestInfo.strPremiumPurchaseDate = date.getTime() + "";
        createRequestInfo.iActivationMethod = 2;
        PurchaseData purchaseData4 = schemeDetails.purchaseData;
        Intrinsics.checkNotNull(purchaseData4);
        PurchaseInfo2 purchaseInfo4 = purchaseData4.purchaseInfo;
        Intrinsics.checkNotNull(purchaseInfo4);
        createRequestInfo.strRenewalTypeID = purchaseInfo4.productId;
        createRequestInfo.iVendorId = VendorType.GOOGLE_PLAY.getValue();
        PurchaseData purchaseData5 = schemeDetails.purchaseData;
        Intrinsics.checkNotNull(purchaseData5);
        PurchaseInfo2 purchaseInfo5 = purchaseData5.purchaseInfo;
        Intrinsics.checkNotNull(purchaseInfo5);
        createRequestInfo.strPremiumOption = purchaseInfo5.productId;
        String buildRequest = buildRequest(populateRegisterInfo(createRequestInfo), "CHECK_RENEW_GPE", error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createRenewGpRequest request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Builds the UPDATE_USER_NAME request after replacing populateRegisterInfo's e-mail and name
     * with the arguments; the result is not wrapped.
     */
    public final String createUpdateUserNameRequest(String userName, String emailId, RegistrationError error) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        Intrinsics.checkNotNullParameter(error, "error");
        RegisterInfo populateRegisterInfo = populateRegisterInfo(new RegisterInfo());
        populateRegisterInfo.strEmailID = emailId;
        populateRegisterInfo.strUserName = userName;
        String buildRequest = buildRequest(populateRegisterInfo, "UPDATE_USER_NAME", error);
        Logger2.logMessage("ACTIVATION", 1, "RequestManager:createUpdateUserNameUpdate request: " + buildRequest);
        return buildRequest;
    }

    /**
     * Returns the shared lock, which is null until a RequestManager has been constructed.
     */
    public static final ReentrantThreadLock getManager() {
        return manager;
    }

    /**
     * Holder reached through the static managerHolder field; it has no state and delegates to the
     * static accessor.
     */
    public static final class ManagerHolder {
        /**
         * Synthetic constructor whose marker argument is ignored; it exists so the static field
         * can build the holder from outside the private constructor.
         */
        public /* synthetic */ ManagerHolder(DefaultConstructorMarker marker) {
            this();
        }

        private ManagerHolder() {
        }

        /**
         * Returns whatever lock the most recent RequestManager construction stored, or null before
         * any construction.
         */
        public final ReentrantThreadLock getManager() {
            return RequestManager.getManager();
        }
    }
}
