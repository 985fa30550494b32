/*
 * Runs the app's registration and licensing exchanges with the server and turns each outcome into
 * stored licence data or a user-facing error. Most public methods follow the same pattern. A
 * RequestManager builds the request, which is sent through LicenseManager2.sendRequest or posted
 * with HttpCommunicationManager, and ResponseValidator parses the reply. Each step records its
 * status code, error type, extra code and description in one static registerStatus object. On
 * failure, showRegistrationError or showRegistrationErrorDetails turns that status code into a
 * message. On success, results go to static fields (licenseInfo, premiumOptions,
 * gpePremiumOptions) and LicenseManager2 is notified with a result code. All of this state is
 * static, so every call, including those on the background threads started here, reads and
 * overwrites the same values.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.activation.ActivationInfo;
import com.bratavio.java.license.models.ConsentRequest;
import com.bratavio.java.license.models.ConsentResponse;
import com.bratavio.lib.io.QhFileException;
import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.models.PremiumOption;
import com.bratavio.models.ProductKeyInfo;
import com.bratavio.models.PurchaseInfo;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.license.backend.LicensingHelper;
import com.bratavio.platform.license.services.LicenseOneTimeService;
import com.bratavio.platform.schedule.SchedulerWorker;
import com.bratavio.registerapi.RegisterInfo;
import com.bratavio.registerapi.RegisterStatus;
import com.bratavio.registerapi.RegistrationRequest;
import com.bratavio.registerapi.RegistrationResponse;
import com.bratavio.sdk.premium.VendorType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There are no instance fields. The single instance, the Companion and the static getters all read
 * and write the same static state.
 */
public final class RegistrationManager {

    /**
     * Set on success by checkFdn, registerMsLite and verifyMsLite, or directly through
     * setLicenseInfo. It stays null until one of these runs, and each later success replaces the
     * previous value.
     */
    private static ProductKeyDetails licenseInfo;
    /**
     * Filled only by fetchGpeRenewalOptions. It is replaced as a whole list on each successful
     * fetch and stays null before the first one.
     */
    private static List<PremiumOption> gpePremiumOptions;
    /**
     * Written by both verifyMsLiteRenewal and fetchFdnPremiumOptions, so it holds whichever of the
     * two succeeded last.
     */
    private static PremiumOption[] premiumOptions;
    /**
     * A separate RegistrationError built from registerStatus in updateStatusAfterRegistration. Its
     * error fields are then adjusted on this object rather than on registerStatus.
     */
    private static RegistrationError pendingStatus;
    /**
     * Forwards to the static members, so callers can reach the same state through
     * RegistrationManager.Companion.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Created eagerly when the class loads. getInstance returns this same object on every call.
     */
    private static RegistrationManager instance = new RegistrationManager();
    /**
     * Shared status sink. Every request builder and validator here receives it and fills
     * iStatusCode, errorType, extraCode and strDescription. It is never replaced, only mutated,
     * and fields left over from an earlier call stay until a later step overwrites them. Callers
     * read it through getRegisterStatus after a method returns false.
     */
    private static RegistrationError registerStatus = new RegistrationError();
    /**
     * Resolved once at class initialisation as a "register" subfolder of the engine's internal
     * files root. AppController must already have an application context when this class is first
     * touched. fetchRenewalOptions uses this path for both its request and its response objects.
     */
    private static String _directory = NewsFile.joinPath(
            EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), "register");

    /**
     * Body of the background thread started by sendGdprConsentToServer2. It stores the post result
     * under GDPR_CONSENT_SENT, so a false result leaves the flag false and the next call tries
     * again.
     */
    private static final void sendGdprConsentAsync(RegistrationManager manager) {
        boolean sent = manager.processGdprAgreement2();
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "GDPR_CONSENT_SENT", sent);
    }

    /**
     * Builds a new header map on each call, so callers may change the returned map without
     * affecting later requests.
     */
    private final Map<String, String> jsonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Remaps registerStatus after a response fails validation (used by checkFdn, registerMsLite
     * and verifyMsLite). It uses its own code table, which differs from showRegistrationError's.
     * Unlike that method, it does not push the text to ProductKeyStatus, so callers must read
     * registerStatus themselves. Example: status 206 sets errorType 1, extraCode 1 and the license
     * message for 147.
     */
    private final void showRegistrationErrorDetails() {
        // Both log calls run before the remapping below, so the logs show the raw values the
        // validator left behind.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1,
                    "Registration error details: type:" + registerStatus.getErrorType() + ", subtype: "
                    + registerStatus.getExtraCode() + ", desc: " + registerStatus.getDescription() + ":"
                    + registerStatus.iStatusCode);
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Registration error details: type:" + registerStatus.getErrorType() + ", subtype: "
                    + registerStatus.getExtraCode() + ", desc: " + registerStatus.getDescription() + ":"
                    + registerStatus.iStatusCode);
        }
        RegisterStatus status = registerStatus;
        // The code is boxed so the chain below can test for null before each comparison with a
        // literal.
        Integer code = status != null ? status.iStatusCode : null;
        // Status 0 gets errorType 3 and a plain resource message, with no code suffix.
        if (code != null && code == 0) {
            registerStatus.errorType = 3;
            registerStatus.extraCode = 1;
            registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_0);
        } else if (code != null && code == 18) {
            registerStatus.errorType = 3;
            registerStatus.extraCode = 1;
            // Appends the code after "F10". For status 18 the text ends in " (F1018)".
            registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_18)
                    + " (F10" + registerStatus.iStatusCode + ")";
        } else if (code != null && code == 3) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_3);
        } else if (code != null && code == 35) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            // Status 35 uses the license message for 1 plus the suffix " (F1035)".
            registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(1)
                    + " (F10" + registerStatus.iStatusCode + ")";
        } else if (code != null && code == 201) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            // Codes 201 to 216 use license message ids 142 to 149. Several codes share one id, as
            // the next branches show.
            registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(142);
        } else if (code != null && code == 202) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(145);
        } else if (code != null && (code == 203 || code == 204)) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(146);
        } else if (code != null && (code == 205 || code == 206 || code == 207)) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(147);
        } else if (code != null && code == 216) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(148);
        } else if (code != null && code == 208) {
            registerStatus.errorType = 1;
            registerStatus.extraCode = 1;
            registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(149);
        } else {
            registerStatus.errorType = 3;
            registerStatus.extraCode = 1;
            registerStatus.strDescription =
                    PhoneMessages.getResourceString(LicenseStringRes.phone_msg_lic_failure_license_fetch)
                    + " (F10" + registerStatus.iStatusCode + ")";
        }
    }

    /**
     * Copies user fields from a response into the UserRegistrationInfo singleton and does nothing
     * when the response is null. strUserName goes to setLastVerifiedMob, strEmailID to
     * setContactName and strMobileNumber to setEmail. Only strEmailID is written even when it is
     * null.
     */
    private final void storeUserDetails(RegisterInfo registrationResponse) {
        if (registrationResponse != null) {
            if (registrationResponse.strUserName != null) {
                UserRegistrationInfo.getInstance().setLastVerifiedMob(registrationResponse.strUserName);
            }
            UserRegistrationInfo.getInstance().setContactName(registrationResponse.strEmailID);
            if (registrationResponse.strMobileNumber != null) {
                UserRegistrationInfo.getInstance().setEmail(registrationResponse.strMobileNumber);
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1,
                        "FrgRegPremiumFlow: setProductKeyDetails(1) details.isRegisteredUser():"
                        + registrationResponse.bIsRegisteredUser);
            }
            // The server's registered-user flag is stored as the fresh-activation flag.
            // renewMsLite and activateFdn later read it through isFreshActivation.
            UserRegistrationInfo.getInstance().setFreshActivation(registrationResponse.bIsRegisteredUser);
        }
    }

    /**
     * Fetches market renewal options for the given RegisterInfo and returns null on every failure.
     * errorType is set to 2 before any work and changed to 0 only on the success path, so each
     * early return leaves 2 in place. fetchGpeRenewalOptions is its only caller here.
     */
    private final ArrayList<PremiumOption> fetchRenewalOptions(RegisterInfo context) {
        registerStatus.errorType = 2;
        RegistrationRequest request = new RegistrationRequest();
        // SetPath reports failure through its boolean result and may also write to registerStatus.
        // The method gives up before building any request.
        if (!request.SetPath(_directory, registerStatus)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1, "getRenewal options path failed");
            }
            return null;
        }
        // The registration type is switched to 6 only while the request text is built, then
        // restored. The caller's object keeps its own type, and sendRequest below receives that
        // restored type rather than 6.
        int backupRegistrationType = context.iRegistrationType;
        context.iRegistrationType = 6;
        String renewalRequest = request.getMarketRenewalOptionsRequest(context, registerStatus);
        context.iRegistrationType = backupRegistrationType;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RENEW", 1, "Request " + renewalRequest);
        }
        // A null request means the builder failed. Whatever it wrote into registerStatus is left
        // unmapped.
        if (renewalRequest == null) {
            return null;
        }
        // Sent with the caller's registration type and activation method. A null reply is treated
        // like any other failure.
        String regData = LicenseManager2.getInstance()
                .sendRequest(renewalRequest, context.iRegistrationType, context.iActivationMethod);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RENEW", 1, "Reponse " + regData);
        }
        if (regData == null) {
            return null;
        }
        RegistrationResponse registrationResponse = new RegistrationResponse();
        // The response parser needs the same directory as the request. If that fails, the method
        // returns null without mapping an error.
        if (!registrationResponse.SetPath(_directory, registerStatus)) {
            return null;
        }
        // Returns null when the reply does not validate. That is the only failure here that goes
        // through showRegistrationError.
        PremiumOption[] marketRenewalOptions = registrationResponse.getMarketRenewalOptions(regData, registerStatus);
        if (marketRenewalOptions == null) {
            // Maps the error using the restored registration type. If fetchGpeRenewalOptions then
            // gets null, it maps the error again with 107.
            showRegistrationError(context.iRegistrationType);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1, "Validation failed " + registerStatus);
            }
            return null;
        }
        registerStatus.errorType = 0;
        int length = marketRenewalOptions.length;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RENEW", 1, "Renewal options count " + length);
        }
        // Copies the array and wraps the copy in a new ArrayList. The returned list can grow or
        // shrink without touching the parser's array.
        return new ArrayList<>(Arrays.asList(Arrays.copyOf(marketRenewalOptions, marketRenewalOptions.length)));
    }

    /**
     * Posts the GDPR consent JSON to the consent link and reports whether it went through. Returns
     * false when the body is empty or when anything throws, including network errors and JSON that
     * Gson cannot parse into ConsentResponse.
     */
    private final boolean processGdprAgreement2() {
        String url = PromoCardHelper.getGdprConsentLink();
        String request = buildConsentRequest();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("REGISTRATION", 1, "processGdprAgreement(): " + request);
        }
        // A new manager is created for each attempt. The constructor takes true and 30000 as its
        // arguments.
        HttpCommunicationManager manager = new HttpCommunicationManager(true, 30000);
        boolean failed;
        try {
            String resp = manager.post(url, jsonHeaders(), request);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("REGISTRATION", 1, "processGdprAgreement(): resp = " + resp);
            }
            if (!StringUtils3.isEmpty(resp)) {
                // Any exception from Gson here lands in the catch below and yields false.
                if ("200".equals(new Gson().fromJson(resp, ConsentResponse.class).getStatus())) {
                    return true;
                }
                failed = false;
            } else {
                failed = true;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 1,
                        "processGdprAgreement(): Exception: " + e.getMessage(), e);
            }
            failed = true;
        }
        return !failed;
    }

    /**
     * Builds the consent request JSON. The identifier is picked in order: the Google account name
     * (uidType 0). If that is empty, IMSI and then IMEI are tried, and only when READ_PHONE_STATE
     * is granted. As a last resort the product key is used, and every non-account choice gets
     * uidType 2. Example: no account and no permission sends the product key with uidType "2".
     */
    private final String buildConsentRequest() {
        String uid = PromoCardHelper.getGoogleAccountName();
        int uidType;
        if (StringUtils3.isEmpty(uid)) {
            if (FeatureChecker.Companion.hasPermission("android.permission.READ_PHONE_STATE")) {
                TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext());
                uid = telephonyInfo.getImsi();
                if (StringUtils3.isEmpty(uid)) {
                    uid = telephonyInfo.getImei2();
                }
            }
            // uidType is 2 on this branch whether the IMSI, the IMEI or the product key is finally
            // used.
            boolean noUid = StringUtils3.isEmpty(uid);
            uidType = 2;
            if (noUid) {
                uid = AppController.getInstance().getSettings().getProductKey();
            }
        } else {
            uidType = 0;
        }
        String policyVersion = "1";
        String policyId;
        // The first true feature flag picks the policy id. Only the final default branch changes
        // the policy version to "0"; all the others send "1".
        if (FeatureFlags.isUnsupported()) {
            policyId = "MOB_QHTS";
        } else if (FeatureFlags.isFpPolicy()) {
            policyId = "QH_TS_F_P";
        } else if (FeatureFlags.isDisabledB()) {
            policyId = "QH_MOBI_SMART";
        } else if (FeatureFlags.isDisabledD()) {
            policyId = "QH_MOBI_SMART_PRO";
        } else {
            policyId = "MOB_QHMS";
            policyVersion = "0";
        }
        // The consent time is created once and saved. Every retry after a failed post then sends
        // the same timestamp instead of a new one.
        String ts = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "GDPR_CONSENT_TIME", "");
        if (StringUtils3.isEmpty(ts)) {
            ts = PromoCardHelper.getUtcTimestamp();
            PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "GDPR_CONSENT_TIME", ts);
        }
        // uidType is sent as a string, so 2 becomes "2". The third field is the literal "1", and
        // the UDID from settings is added last.
        ConsentRequest req = new ConsentRequest(uid, "" + uidType, "1", ts, policyId, policyVersion,
                AppController.getInstance().getSettings().getUdid());
        return new Gson().toJson(req);
    }

    /**
     * Runs on the thread started by registerMsLite. The boolean result of updateUdid is discarded;
     * updateUdid records success or failure in LicenseHelper's sync flag.
     */
    private static final void saveProductKey(RegistrationManager manager, RegisterInfo registerInfo) {
        manager.updateUdid(registerInfo.strProductKey);
    }

    /**
     * Keeps registerStatus as the validator left it and derives a classified copy in
     * pendingStatus. checkFdn and registerMsLite call it right after a response validates.
     */
    private final void updateStatusAfterRegistration() {
        pendingStatus = new RegistrationError(registerStatus);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1,
                    "RegistrationS error details: type:" + registerStatus.getErrorType() + ", subtype: "
                    + registerStatus.getExtraCode() + ", desc: " + registerStatus.getDescription() + ":"
                    + registerStatus.iStatusCode);
        }
        // Under this feature flag, fresh activation is set true only when the status code is
        // exactly 3, and false otherwise.
        if (FeatureFlags.isDisabledB()) {
            UserRegistrationInfo registrationInfo = UserRegistrationInfo.getInstance();
            RegisterStatus status = registerStatus;
            registrationInfo.setFreshActivation(status != null && status.iStatusCode == 3);
        }
        // Codes 1 and 2 give errorType 4. Code 3 gives type 1 with MSG_STATUS_3. Code 14 gives
        // type 1 with extraCode 0. Code 33 gives type 4 with extraCode 1. Anything else gives type
        // 0. Example: status 14 leaves pendingStatus with errorType 1, extraCode 0 and the
        // MSG_STATUS_14 text.
        switch (registerStatus.iStatusCode) {
            case 1:
            case 2:
                pendingStatus.errorType = 4;
                break;
            case 3:
                pendingStatus.errorType = 1;
                pendingStatus.extraCode = 1;
                pendingStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_3);
                break;
            case 14:
                pendingStatus.errorType = 1;
                pendingStatus.extraCode = 0;
                pendingStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_14);
                break;
            case 33:
                pendingStatus.errorType = 4;
                pendingStatus.extraCode = 1;
                break;
            default:
                pendingStatus.errorType = 0;
                break;
        }
    }

    /**
     * Asks the server for MS Lite renewal verification and, on success, stores the returned
     * premium options. The request is built with registration type 1 and null key and params. It
     * is sent with service code 145, but errors are mapped with service code 1.
     */
    public final boolean verifyMsLiteRenewal() {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callMsLiteRenewalVerifyApi");
        RequestManager requestManager = new RequestManager();
        Integer regType = 1;
        String requestToSend = requestManager.createMsliteRenewalVerifyRequest(null, regType, null, registerStatus);
        // A null request returns false without logging or mapping anything. The builder may
        // already have written registerStatus.
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalVerifyApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 145, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalVerifyApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "MsLite callMsLiteRenewalVerifyApi: no response from server");
            // For a missing reply, the error is mapped from whatever status code registerStatus
            // already holds, using service code 1.
            showRegistrationError(1);
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalVerifyApi Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator()
                .validate(regData, "RENEWAL_VERIFY_MSLITE", registerStatus);
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "Validate response: null ");
            }
            showRegistrationError(1);
            Logger2.logMessageDeferred("ACTIVATION", 1, "callMsLiteRenewalVerifyApi: No response from server");
            return false;
        }
        // A reply that validates but carries no options counts as failure too.
        PremiumOption[] purchaseOptions = registrationResponse.premiumOptions;
        if (purchaseOptions == null) {
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "RegistrationManager:callMsLiteRenewalVerifyApi() Response : null");
            showRegistrationError(1);
            return false;
        }
        // Replaces the shared premiumOptions that fetchFdnPremiumOptions also writes.
        premiumOptions = purchaseOptions;
        // Concatenating the array logs the array's default toString, not its elements.
        Logger2.logMessage("ACTIVATION", 1,
                "RegistrationManager:callMsLiteRenewalVerifyApi() PurchaseOptions " + purchaseOptions);
        return true;
    }

    /**
     * Runs the FDN check (service code 113) and builds licenseInfo from the reply. If the reply
     * carries productKeyInfo, licenseInfo holds those keys and a null product key, and the method
     * returns early. Otherwise the status is classified, licenseInfo is built from the single
     * product key, and LicenseManager2 is notified with 3.
     */
    public final boolean checkFdn(int regiType, boolean isFreshActivation) {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callCheckFdnApi");
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createCheckFdnRequest(regiType, isFreshActivation, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callCheckFdnApi request : " + requestToSend);
        }
        // A missing reply returns false without mapping an error, unlike a reply that fails
        // validation.
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 113, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callCheckFdnApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "Activate Product: no response from server");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callCheckFdnApi Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator().validate(regData, "CHECKFDN", registerStatus);
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "Validate response: null ");
            }
            // Validation failures use the status-code table of showRegistrationErrorDetails rather
            // than that of showRegistrationError.
            showRegistrationErrorDetails();
            Logger2.logMessageDeferred("ACTIVATION", 1, "No response from server");
            return false;
        }
        // Only an iCreateAccount value of exactly 1 counts as true; any other value means false.
        boolean createAccount = registrationResponse.iCreateAccount == 1;
        ProductKeyInfo[] productKeyInfo = registrationResponse.productKeyInfo;
        if (productKeyInfo != null) {
            // This early return skips updateStatusAfterRegistration and the notify call that the
            // single-key path performs.
            licenseInfo = new ProductKeyDetails(
                    null,
                    registrationResponse.strUserName,
                    registrationResponse.strMobileNumber,
                    registrationResponse.strEmailID,
                    createAccount,
                    registrationResponse.strCountryCode,
                    productKeyInfo,
                    registrationResponse.purchaseFlag
            );
            return true;
        }
        updateStatusAfterRegistration();
        ProductKeyDetails details;
        // Registered users keep the server's name, mobile, email and country code. For
        // unregistered users these become empty strings, with a null country code.
        if (registrationResponse.bIsRegisteredUser) {
            details = new ProductKeyDetails(
                    registrationResponse.strProductKey,
                    registrationResponse.strUserName,
                    registrationResponse.strMobileNumber,
                    registrationResponse.strEmailID,
                    createAccount,
                    registrationResponse.strCountryCode,
                    null,
                    registrationResponse.purchaseFlag,
                    registrationResponse.featureName
            );
        } else {
            details = new ProductKeyDetails(
                    registrationResponse.strProductKey,
                    "",
                    "",
                    "",
                    createAccount,
                    null,
                    null,
                    registrationResponse.purchaseFlag,
                    registrationResponse.featureName
            );
        }
        licenseInfo = details;
        // Set after the object is stored in licenseInfo. Since it is the same object,
        // getLicenseInfo callers also see the flag.
        details.setRegisteredUser(registrationResponse.bIsRegisteredUser);
        // Reached whenever validation passed. The status code classified above does not stop this
        // notification.
        LicenseManager2.getInstance().notifyRegistrationResult(3);
        return true;
    }

    /**
     * Posts updated MS Lite user details straight to the update-user-details URL instead of going
     * through LicenseManager2.sendRequest. Success needs a reply that validates and has a true
     * status flag, after which LicenseManager2 is notified with 0.
     */
    public final boolean updateUserDetailsMsLite(String userName, String emailId, String mobileNumber) {
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createUpdateUserDetailsMsLiteRequest(userName, emailId, mobileNumber,
                registerStatus);
        if (requestToSend == null) {
            return false;
        }
        // A null URL means no endpoint is configured; the method returns false before any network
        // call.
        String url = ServerUrls.getUpdateUserDetailsUrl();
        if (url == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "UpdateUserDetailsMsLite req: url null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "UpdateUserDetailsMsLite: url null");
            }
            return false;
        }
        HttpCommunicationManager manager = new HttpCommunicationManager();
        String regData;
        try {
            // A communication exception returns false quietly, with no log line and no change to
            // registerStatus.
            regData = manager.postData(url, requestToSend);
        } catch (QhCommunicationException e) {
            return false;
        }
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1,
                    "RegistrationManager:callUpdateUserDetailsMsLite() Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "RegistrationManager:callUpdateUserDetailsMsLite() Response : null");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1,
                "RegistrationManager:callUpdateUserDetailsMsLite() Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator()
                .validate(regData, "UPDATE_USER_DETAILS_MSLITE", registerStatus);
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1,
                        "RegistrationManager:callUpdateUserDetailsMsLite() Response = null");
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationManager:callUpdateUserDetailsMsLite() Response = null");
            }
            return false;
        }
        // When the server's status flag is false, the description is logged only when the status
        // object exists and logging is on. The method returns false either way.
        if (!registrationResponse.status) {
            RegisterStatus status = registerStatus;
            if (status != null && Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1,
                        "RegistrationManager:callUpdateUserDetailsMsLite() Response Error= "
                        + status.strDescription);
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationManager:callUpdateUserDetailsMsLite() Response Error= "
                        + registerStatus.strDescription);
            }
            return false;
        }
        LicenseManager2.getInstance().notifyRegistrationResult(0);
        return true;
    }

    /**
     * Renews a Google Play purchase on the server (service code 6) and records the purchase
     * locally. The renew-pending flag is set first and cleared only on the success path below, so
     * every false return leaves it set.
     */
    public final boolean renewGpe(PurchaseParams schemeDetails) {
        LicenseHelper.setRenewPending(true);
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createRenewGpeRequest(schemeDetails, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 6, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callRenewGpe() REQ Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationManager:callRenewGpe() REQ Response : null");
            // Both a missing reply and a reply that fails validation show the generic
            // communication-error text instead of a status-mapped message.
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callRenewGpe() Response : " + regData);
        // Uses the same "CHECK_RENEW_GPE" validation tag as renewFamilyPack.
        RegisterInfo response = new ResponseValidator().validate(regData, "CHECK_RENEW_GPE", registerStatus);
        if (response == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1, "RegistrationManager:callRenewGpe() Response = null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationManager:callRenewGpe() Response : null");
            }
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        if (!response.status) {
            showRegistrationError(6);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1,
                        "RegistrationManager:callRenewGpe() Renew failed " + registerStatus.getErrorType());
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationManager:callRenewGpe() Renew failed " + registerStatus.getErrorType());
            }
            return false;
        }
        // For service code 6, isRegistrationSuccessful falls to its default case and returns true.
        // This check passes whenever it is reached, as long as that switch stays unchanged.
        if (!isRegistrationSuccessful(6)) {
            showRegistrationError(6);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1,
                        "RegistrationManager:callRenewGpe() Renew bad status code " + registerStatus);
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationManager:callRenewGpe() Renew failed " + registerStatus.getErrorType());
            }
            return false;
        }
        PurchaseData purchaseData = schemeDetails.purchaseData;
        PurchaseInfo2 purchaseInfo;
        Date purchaseTime;
        Long time;
        // Null-safe walk down purchaseData, purchaseInfo and purchaseTime. Any null link gives
        // null here, and purchaseMillis becomes 0 below.
        if (purchaseData != null && (purchaseInfo = purchaseData.purchaseInfo) != null
                && (purchaseTime = purchaseInfo.purchaseTime) != null) {
            time = purchaseTime.getTime();
        } else {
            time = null;
        }
        long purchaseMillis;
        if (time != null) {
            PurchaseData purchaseData2 = schemeDetails.purchaseData;
            PurchaseInfo2 purchaseInfo2;
            Date purchaseTime2;
            Long time2;
            // The same chain is read a second time to fill purchaseMillis. A purchase time of
            // Date(1000) gives 1000, and a missing one gives 0.
            if (purchaseData2 != null && (purchaseInfo2 = purchaseData2.purchaseInfo) != null
                    && (purchaseTime2 = purchaseInfo2.purchaseTime) != null) {
                time2 = purchaseTime2.getTime();
            } else {
                time2 = null;
            }
            purchaseMillis = time2;
        } else {
            purchaseMillis = 0L;
        }
        LicenseManager licenseManager = LicenseManager.getInstance();
        String strPremiumToken = response.strPremiumToken;
        // productId stays null when purchaseData or its purchaseInfo is missing. The PurchaseInfo
        // below then gets a null product id.
        String productId = null;
        PurchaseData purchaseData3 = schemeDetails.purchaseData;
        if (purchaseData3 != null) {
            PurchaseInfo2 purchaseInfo3 = purchaseData3.purchaseInfo;
            if (purchaseInfo3 != null) {
                productId = purchaseInfo3.productId;
            }
        }
        String orderId = response.strOrderId;
        // The token and order id come from the server reply, while the product id and time come
        // from the caller's purchase data.
        licenseManager.addPurchaseInfo(new PurchaseInfo(strPremiumToken, productId, orderId, purchaseMillis, null, null));
        Context context = AppController.getAppContext();
        // This chain has no null guard, so purchaseData and its purchaseInfo must be non-null
        // whenever a renewal reaches this point.
        PurchaseInfo2 purchaseInfo4 = schemeDetails.purchaseData.purchaseInfo;
        PreferenceStore.putString2(context, "Mobsec", "PREF_PRODUCT_ID", purchaseInfo4.productId);
        // Cleared only after the purchase is recorded and the product id saved, so an exception in
        // those steps leaves the renewal marked pending.
        LicenseHelper.setRenewPending(false);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RENEW", 1, "RegistrationManager:callRenewGpe() Renew successful");
        }
        // Sync success is recorded before listeners are told about result 6.
        LicenseManager2.getInstance().onSyncSuccess();
        LicenseManager2.getInstance().notifyRegistrationResult(6);
        return true;
    }

    /**
     * Two phases. First, Play licensing is checked for this package with the selected public key.
     * If that passes, the licensing user id is sent to the server as a CHECK_UID request (service
     * code 106). The user's registration details are stored only when both phases succeed.
     */
    public final boolean verifyPlayStoreLicense() {
        LicensingHelper helper = null;
        LicensingHelper.LicenseResponse licenseResponse;
        try {
            helper = new LicensingHelper(AppController.getAppContext());
            licenseResponse = helper.checkLicense(AppController.getAppContext().getPackageName(),
                    SignatureVerifier2.selectPublicKey());
        } catch (Exception e) {
            if (helper != null) {
                helper.destroy();
            }
            return false;
        } catch (Throwable e) {
            if (helper != null) {
                helper.destroy();
            }
            throw e;
        }
        // Released before the response is read, since licenseResponse is a separate object held
        // after destroy.
        helper.destroy();
        String msg;
        // Only response codes 0 and 2 go on to the server check. Each rejecting case sets
        // iStatusCode 0, errorType 1, extraCode 1 and a resource message, and returns false
        // without using showRegistrationError.
        switch (licenseResponse.getResponseCode()) {
            case 0:
            case 2:
                break;
            case 4:
            case 5:
                msg = AppController.getAppContext()
                        .getString(StringIds6.phone_msg_lic_playstore_activation_license_retry);
                registerStatus.strDescription = msg;
                registerStatus.iStatusCode = 0;
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                return false;
            // Code 257 gets the server-failure text, while 4, 5 and any unlisted code get the
            // retry text.
            case 257:
                msg = AppController.getAppContext()
                        .getString(StringIds6.phone_msg_lic_playstore_activation_server_failure);
                registerStatus.strDescription = msg;
                registerStatus.iStatusCode = 0;
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                return false;
            case 1:
            case 3:
            case 258:
            case 259:
                // treated as a pirated installation
                LicenseManager2.getInstance().setPiracyStatus(true, 2);
                msg = AppController.getAppContext().getString(StringIds6.phone_msg_lic_playstore_activation_piracy);
                registerStatus.strDescription = msg;
                registerStatus.iStatusCode = 0;
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                return false;
            default:
                msg = AppController.getAppContext()
                        .getString(StringIds6.phone_msg_lic_playstore_activation_license_retry);
                registerStatus.strDescription = msg;
                registerStatus.iStatusCode = 0;
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                return false;
        }
        RequestManager requestManager = new RequestManager();
        String userId = licenseResponse.getUserId();
        String requestToSend = requestManager.createCheckUidRequest(userId, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 106, 2);
        if (regData == null) {
            // The missing-reply and failed-validation paths both map the status with service 106,
            // then replace the visible message with the generic communication-error text.
            showRegistrationError(106);
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        RegisterInfo registrationResponse = new ResponseValidator().validate(regData, "CHECK_UID", registerStatus);
        if (registrationResponse == null) {
            Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callCheckUID() response:null");
            showRegistrationError(106);
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        // The piracy flag is cleared once the reply validates; the reply's status flag is not
        // checked.
        LicenseManager2.getInstance().setPiracyStatus(false, 0);
        UserRegistrationInfo registrationInfo = UserRegistrationInfo.getInstance();
        String productKey = registrationResponse.strProductKey;
        // Null server values fall back to "", except the contact name, which falls back to the
        // device's Google account name.
        registrationInfo.setLastVerifiedMob(productKey == null ? "" : productKey);
        // The Play licensing user id, not a phone number from the server, is stored through
        // setMobileNumber.
        registrationInfo.setMobileNumber(licenseResponse.getUserId());
        String emailId = registrationResponse.strEmailID;
        registrationInfo.setContactName(emailId == null ? PromoCardHelper.getGoogleAccountName() : emailId);
        String mobileNumber = registrationResponse.strMobileNumber;
        registrationInfo.setEmail(mobileNumber != null ? mobileNumber : "");
        registrationInfo.setProductKey(registrationResponse.strProductKey);
        registrationInfo.setLastFailReason(registrationResponse.strRenewalKey);
        // Registration type 5 marks this user as registered through this Play-licence path.
        registrationInfo.setRegType(5);
        return true;
    }

    /**
     * Posts a user-name and email update to the update-user URL, the same URL updateMobileNumber
     * uses. Unlike updateUserDetailsMsLite, success needs only a reply that validates; the status
     * flag is not checked. Success notifies LicenseManager2 with 0.
     */
    public final boolean updateUserName(String userName, String emailId) {
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createUpdateUserNameRequest(userName, emailId, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        String url = ServerUrls.getUpdateUserUrl();
        if (url == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "Update Mobile req: url null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "Update Mobile req: url null");
            }
            return false;
        }
        HttpCommunicationManager manager = new HttpCommunicationManager();
        String regData;
        try {
            // Communication failures return false quietly, without logging or touching
            // registerStatus.
            regData = manager.postData(url, requestToSend);
        } catch (QhCommunicationException e) {
            return false;
        }
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callUpdateUserName() Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationManager:callUpdateUserName() Response : null");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callUpdateUserName() Response : " + regData);
        if (new ResponseValidator().validate(regData, "UPDATE_USER_NAME", registerStatus) == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callUpdateUserName() Response = null");
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationManager:callUpdateUserName() Response = null");
            }
            return false;
        }
        LicenseManager2.getInstance().notifyRegistrationResult(0);
        return true;
    }

    /**
     * Renews an MS Lite licence and, on success, runs the full post-activation sequence that
     * activateFdn also runs. Requests always travel under service code 144, while error mapping,
     * the success check and the notify call use regiType. A regiType of 0 is treated as 1.
     */
    public final boolean renewMsLite(String productKey, PurchaseParams purchaseParams, int regiType) {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callMsLiteRenewalApi");
        if (regiType == 0) {
            regiType = 1;
        }
        RequestManager requestManager = new RequestManager();
        Integer regType = regiType;
        String requestToSend = requestManager.createMsliteRenewalRequest(productKey, regType, purchaseParams,
                registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 144, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalApi Response : null");
            // The communication-error text goes into registerStatus and ProductKeyStatus, so
            // callers see it even though the status code itself is not remapped.
            registerStatus.setDescription(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            Logger2.logMessageDeferred("ACTIVATION", 1, "callMsLiteRenewalApi Product: No response from server ");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalApi Response : " + regData);
        RegisterInfo registrationResponse = null;
        try {
            // Exceptions from validation are swallowed, so a parse error ends up on the same null
            // path as a missing reply.
            registrationResponse = new ResponseValidator().validate(regData, "RENEWAL_MSLITE", registerStatus);
        } catch (Exception e) {
        }
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalApi :registrationResponse = null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "callMsLiteRenewalApi Product: No response from server");
            }
            registerStatus.setDescription(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        // When the server's status flag is false, the error is mapped with regiType before
        // returning.
        if (!registrationResponse.status) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalApi :registrationResponse.activate");
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            showRegistrationError(regiType);
            return false;
        }
        // With the default regiType of 1 this check always passes. With regiType 2 it needs status
        // code 1, so status 57 would fail here and be mapped to MSG_STATUS_57.
        if (!isRegistrationSuccessful(regiType)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callMsLiteRenewalApi:isRegistrationSuccessful");
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            showRegistrationError(regiType);
            return false;
        }
        UserRegistrationInfo registrationInfo = UserRegistrationInfo.getInstance();
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_ANTI_THEFT_SETUP", false);
        // Read before registrationInfo.destroy() runs below, so later steps use this local copy
        // instead of querying the destroyed object.
        boolean isFreshUser = registrationInfo.isFreshActivation();
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_FRESH_USER", isFreshUser);
        PromoCardHelper.sendLocationToServer(false);
        Integer mobileVersionStatus = PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec",
                "PREF_MOB_VER_STATUS", -1);
        // Only a stored value of exactly 3 counts. A missing preference reads as -1, which lets
        // the cancel below run.
        boolean versionCheck = mobileVersionStatus != null && mobileVersionStatus.intValue() == 3;
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext());
        // The daily version check is cancelled only for a fresh activation whose stored status is
        // not 3, and only when a GSM SIM or an IMSI on a non-CDMA SIM is present. Both branches
        // make the same call.
        if (!versionCheck && registrationInfo.isFreshActivation()) {
            if (telephonyInfo.isAnySimGsm()) {
                MobVersionCheckTask.getInstance().cancelDailyCheck();
            } else if (telephonyInfo.hasImsiOnNonCdmaSim()) {
                MobVersionCheckTask.getInstance().cancelDailyCheck();
            }
        }
        // Logging config is turned off and the support log files are deleted as part of a
        // successful activation.
        LoggerConfig.setEnabled(false);
        SupportLogManager.getInstance().deleteLogFiles();
        registrationInfo.destroy();
        if (isFreshUser) {
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_PURCHASE_FETCH_DONE", true);
        }
        // The invoice file is deleted. IOException and QhFileException are logged and swallowed,
        // so a failed delete does not turn success into failure.
        NewsFile storageFile = new NewsFile(PromoCardHelper.getInvoicePath());
        try {
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (QhFileException) null;
            }
            storageFile.delete(AppController.getAppContext());
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "failed to delete invoice", e);
            }
        } catch (QhFileException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "failed to delete invoice", e);
            }
        }
        LicenseManager licenseManager = LicenseManager.getInstance();
        // The upgrade-pending flag is cleared before listeners are told the result for regiType.
        licenseManager.setUpgradePending(false);
        LicenseManager2.getInstance().notifyRegistrationResult(regiType);
        // The expiry flag from settings is copied into LicenseManager, LicenseHelper2 and
        // preferences. activateFdn updates only LicenseManager and preferences.
        boolean isExpired = AppController.getInstance().getSettings().getApplicationExpired();
        licenseManager.setLicenseExpired(isExpired);
        LicenseHelper2.setLicenseExpired(isExpired);
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", isExpired);
        // The one-time licence service receives the registration type and the fresh-activation
        // flag captured earlier.
        Intent oneTimeService = new Intent(AppController.getInstance().getContext(), LicenseOneTimeService.class);
        oneTimeService.putExtra("regType", regiType);
        oneTimeService.putExtra("isFreshActivation", isFreshUser);
        AppController.getInstance().getContext().startService(oneTimeService);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "*********** RegistrationMAnager ********** start Schedule ");
        }
        // The return value is not used here.
        SchedulerWorker.scheduler.getScheduleWorkTag();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "StartScheduler for notification *****************");
        }
        NotificationReceiver.showAutostartCard();
        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred("ACTIVATION", 1, "Activation is Success");
        }
        return true;
    }

    /**
     * Activates a product key through the FDN flow. Unlike renewMsLite, regiType (3 when 0 is
     * passed) also serves as the transport service code. It runs the same post-activation steps,
     * then fetches the Play Store app version and syncs the UDID when the sync flag is false.
     */
    public final boolean activateFdn(ActivationInfo typed, int regiType) {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callActivateFdnApi");
        if (regiType == 0) {
            regiType = 3;
        }
        RequestManager requestManager = new RequestManager();
        Integer regType = regiType;
        String requestToSend = requestManager.createActivateFdnRequest(typed, regType, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callActivateFdnApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, regiType, 2);
        if (regData == null) {
            // Unlike renewMsLite, a missing reply here leaves registerStatus and the visible error
            // message unchanged.
            Logger2.logMessage("ACTIVATION", 1, "callActivateFdnApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "Activate Product: No response from server ");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callActivateFdnApi Response : " + regData);
        RegisterInfo registrationResponse = null;
        try {
            // Exceptions from validation are swallowed and treated like a missing reply, with no
            // error mapping.
            registrationResponse = new ResponseValidator().validate(regData, "ACTIVATEFDN", registerStatus);
        } catch (Exception e) {
        }
        // A reply that fails validation returns false without calling either error mapper.
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callActivateFdnApi :registrationResponse = null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "Activate Product: No response from server");
            }
            return false;
        }
        // When the server's status flag is false, the error is mapped with regiType before
        // returning.
        if (!registrationResponse.status) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callActivateFdnApi :registrationResponse.activate");
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            showRegistrationError(regiType);
            return false;
        }
        // With the default regiType of 3, this check falls through to isRegistrationSuccessful's
        // default case and passes.
        if (!isRegistrationSuccessful(regiType)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callActivateFdnApi:isRegistrationSuccessful");
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            showRegistrationError(regiType);
            return false;
        }
        UserRegistrationInfo registrationInfo = UserRegistrationInfo.getInstance();
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_ANTI_THEFT_SETUP", false);
        // Captured before registrationInfo.destroy() below. The later preference write and the
        // service intent use this value.
        boolean isFreshUser = registrationInfo.isFreshActivation();
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_FRESH_USER", isFreshUser);
        PromoCardHelper.sendLocationToServer(false);
        Integer mobileVersionStatus = PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec",
                "PREF_MOB_VER_STATUS", -1);
        boolean versionCheck = mobileVersionStatus != null && mobileVersionStatus.intValue() == 3;
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext());
        // Same cancel rule as in renewMsLite: a fresh activation, a stored status other than 3,
        // and a GSM SIM or an IMSI on a non-CDMA SIM.
        if (!versionCheck && registrationInfo.isFreshActivation()) {
            if (telephonyInfo.isAnySimGsm()) {
                MobVersionCheckTask.getInstance().cancelDailyCheck();
            } else if (telephonyInfo.hasImsiOnNonCdmaSim()) {
                MobVersionCheckTask.getInstance().cancelDailyCheck();
            }
        }
        LoggerConfig.setEnabled(false);
        SupportLogManager.getInstance().deleteLogFiles();
        registrationInfo.destroy();
        if (isFreshUser) {
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_PURCHASE_FETCH_DONE", true);
        }
        // Invoice deletion errors are logged and swallowed, as in renewMsLite.
        NewsFile storageFile = new NewsFile(PromoCardHelper.getInvoicePath());
        try {
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (QhFileException) null;
            }
            storageFile.delete(AppController.getAppContext());
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "failed to delete invoice", e);
            }
        } catch (QhFileException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "failed to delete invoice", e);
            }
        }
        LicenseManager manager = LicenseManager.getInstance();
        manager.setUpgradePending(false);
        LicenseManager2.getInstance().notifyRegistrationResult(regiType);
        // Unlike renewMsLite, the expiry flag is not also passed to LicenseHelper2 here.
        boolean appExpired = AppController.getInstance().getSettings().getApplicationExpired();
        manager.setLicenseExpired(appExpired);
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", appExpired);
        Intent oneTimeService = new Intent(AppController.getInstance().getContext(), LicenseOneTimeService.class);
        oneTimeService.putExtra("regType", regiType);
        oneTimeService.putExtra("isFreshActivation", isFreshUser);
        AppController.getInstance().getContext().startService(oneTimeService);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "*********** RegistrationMAnager ********** start Schedule ");
        }
        SchedulerWorker.scheduler.getScheduleWorkTag();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "StartScheduler for notification *****************");
        }
        NotificationReceiver.showAutostartCard();
        CommonUtil.getPlayStoreAppVersion();
        Logger2.logMessage("ACTIVATION", 1,
                "RegistrationManager: isUdidSynced = " + LicenseHelper.isUdidSyncPending());
        // updateUdid sets this flag to TRUE on success and to FALSE on a failed validation. The
        // sync runs synchronously on the caller's thread while the flag is false, and its result
        // is ignored.
        if (!LicenseHelper.isUdidSyncPending()) {
            updateUdid(typed.getProductKey());
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred("ACTIVATION", 1, "Activation is Success");
        }
        return true;
    }

    /**
     * Checks sync and piracy state with the server (service code 105, tag CHECKNSYNC). A false
     * status flag with code 60 or 54 blocks syncing, notifies 105 and resets errorType to 0, yet
     * the method still returns false. Success resets errorType, records sync success and notifies
     * 105.
     */
    public final boolean syncAndCheckPiracy() {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callSyncAndPiracyApi");
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createCheckAndSyncRequest(registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callSyncAndPiracyApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 105, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callSyncAndPiracyApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "callSyncAndPiracyApi Response : null");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callSyncAndPiracyApi Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator().validate(regData, "CHECKNSYNC", registerStatus);
        // A reply that fails validation returns false without logging or error mapping.
        if (registrationResponse == null) {
            return false;
        }
        if (!registrationResponse.status) {
            // Other status codes leave the sync state and errorType untouched; only the error line
            // is logged.
            if (registerStatus.getStatusCode() == 60 || registerStatus.getStatusCode() == 54) {
                LicenseManager2.getInstance().setSyncBlocked(true);
                LicenseManager2.getInstance().notifyRegistrationResult(105);
                registerStatus.errorType = 0;
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            return false;
        }
        registerStatus.errorType = 0;
        LicenseManager2.getInstance().onSyncSuccess();
        LicenseManager2.getInstance().notifyRegistrationResult(105);
        return true;
    }

    /**
     * Verifies a renewal key (service code 136) and records what kind of key it is. Failures are
     * mapped with 136. For status 3, that sets error code 4 on ProductKeyStatus instead of
     * changing the description. Family-pack keys also store product keys, a registration type and
     * user details. Other keys record only their type label.
     */
    public final boolean verifyRenewalKey(String key) {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callRenewalKeyVerifyApi");
        RequestManager requestManager = new RequestManager();
        Integer regType = 136;
        String requestToSend = requestManager.createRenewalKeyVerifyRequest(key, regType, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callRenewalKeyVerifyApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 136, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callRenewalKeyVerifyApi Response : null");
            // A missing reply gets the communication-error description but no error mapping.
            registerStatus.setDescription(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            Logger2.logMessageDeferred("ACTIVATION", 1, "callRenewalKeyVerifyApi Response : null");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callRenewalKeyVerifyApi Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator()
                .validate(regData, "RENEWAL_KEY_VERIFY", registerStatus);
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callRenewalKeyVerifyApi response: null ");
            }
            Logger2.logMessageDeferred("ACTIVATION", 1, "callRenewalKeyVerifyApi response: null ");
            showRegistrationError(136);
            return false;
        }
        // These values are logged before the status check, so even a rejected key leaves its type
        // details in the log.
        Boolean isFP = registrationResponse.isFP;
        String keyType = registrationResponse.keyType;
        int keyUsed = registrationResponse.KeyUsed;
        Logger2.logMessage("ACTIVATION", 1,
                "callRenewalKeyVerifyApi Response BuildType: " + isFP + ":" + keyType + ":" + keyUsed);
        if (!registrationResponse.status) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callRenewalKeyVerifyApi :registrationResponse.");
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            showRegistrationError(136);
            return false;
        }
        Boolean isFamilyPack = registrationResponse.isFP;
        // isFP is a Boolean unboxed here, so it must be non-null in any reply that reaches this
        // point.
        if (isFamilyPack) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1,
                        "RegistrationManager: callRenewalKeyVerifyApi: Family pack key    keyUsed:"
                        + registrationResponse.usedKeyCount + "  status:" + registrationResponse.status);
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1,
                        "RegistrationManager: callRenewalKeyVerifyApi: productkeyinfo"
                        + registrationResponse.productKeyInfo);
            }
            // A productKeyInfo array is stored when present. Otherwise the single product key is
            // stored through setFather.
            if (registrationResponse.productKeyInfo != null) {
                UserRegistrationInfo.getInstance().setProductKeys(registrationResponse.productKeyInfo);
            } else {
                UserRegistrationInfo.getInstance().setFather(registrationResponse.strProductKey);
            }
            // The constructed RegistrationDetails object is not kept by this method. The static
            // setProductKeyType call right after it records the type label.
            new RegistrationDetails(key, "Multidevice-Product", registrationResponse.usedKeyCount,
                    String.valueOf(registrationResponse.status), "");
            RegistrationDetails.setProductKeyType("Multidevice-Product");
            UserRegistrationInfo registrationInfo = UserRegistrationInfo.getInstance();
            // This reads the reply's own statusCode field, not registerStatus. 203 gives
            // registration type 8 and any other value gives 1.
            if (registrationResponse.statusCode == 203) {
                registrationInfo.setRegType(8);
            } else {
                registrationInfo.setRegType(1);
            }
            storeUserDetails(registrationResponse);
        } else if (StringUtils3.isEmpty(registrationResponse.keyType)) {
            // KeyUsed is an int converted with String.valueOf, whereas the family-pack branch
            // passes usedKeyCount as it is.
            new RegistrationDetails(key, "MTS-Product", String.valueOf(registrationResponse.KeyUsed),
                    String.valueOf(registrationResponse.status), "");
            RegistrationDetails.setProductKeyType("MTS-Product");
        } else {
            new RegistrationDetails(key, registrationResponse.keyType, String.valueOf(registrationResponse.KeyUsed),
                    String.valueOf(registrationResponse.status), "");
            RegistrationDetails.setProductKeyType(registrationResponse.keyType);
        }
        return true;
    }

    /**
     * Turns registerStatus.iStatusCode into an error type, extra code and description, using
     * serviceCode as context. It then always pushes the resulting description to ProductKeyStatus.
     * Some cases apply only to certain service codes; for any other code they leave the fields as
     * they were, but the old description is still pushed. Example: status 8 with service 107
     * changes nothing.
     */
    public final void showRegistrationError(int serviceCode) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1,
                    "Activation error details: type:" + registerStatus.getErrorType() + ", desc: "
                    + registerStatus.getDescription() + ":" + registerStatus.iStatusCode);
            Logger2.logMessage("ACTIVATION", 1, "Activation error details: registration type:" + serviceCode);
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error :" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
        }
        switch (registerStatus.iStatusCode) {
            // Status 0 keeps its current description, read back through the getter, and only sets
            // errorType 1 and extraCode 1.
            case 0:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = registerStatus.getDescription();
                break;
            // Status 3 is rewritten only for service 3. For service 136 it sets error code 4 on
            // ProductKeyStatus, and for other services it is left alone.
            case 3:
                if (serviceCode == 3) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_3);
                } else if (serviceCode == 136) {
                    ProductKeyStatus.accessor.setErrorCode(4);
                }
                break;
            case 34:
            case 209:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_34);
                break;
            // Status 35 gets the license message for 134 here. showRegistrationErrorDetails maps
            // the same code to message 1 with an F10 suffix.
            case 35:
                registerStatus.errorType = 3;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(134);
                break;
            case 508:
                registerStatus.errorType = 3;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_508);
                break;
            case 509:
                registerStatus.errorType = 3;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_509);
                break;
            // Status 12 is rewritten only when it comes from the sync call (service 105).
            case 12:
                if (serviceCode == 105) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_12);
                }
                break;
            case 16:
                registerStatus.errorType = 3;
                registerStatus.extraCode = 1;
                // The message is chosen by service code, not status code. Status 16 during a GPE
                // renewal (service 6) gives the license message for 6 followed by " (F1016)".
                registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(serviceCode)
                        + " (F10" + registerStatus.iStatusCode + ")";
                break;
            case 18:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_18);
                break;
            case 30:
                // For services 109 and 110, status 30 is replaced by 1000. A later
                // isRegistrationSuccessful(109) then sees 1000 and returns true rather than false.
                if (serviceCode == 109) {
                    registerStatus.iStatusCode = 1000;
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_30_TYPE_109);
                } else if (serviceCode == 110) {
                    registerStatus.iStatusCode = 1000;
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_30_TYPE_110);
                }
                break;
            case 47:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(123);
                break;
            case 54:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_54);
                break;
            case 57:
                // Status 57 is rewritten only for services 2, 6 and 107. Status 7 below follows
                // the same rule.
                if (serviceCode == 2 || serviceCode == 6 || serviceCode == 107) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_57);
                }
                break;
            case 61:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_61);
                break;
            case 64:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_64);
                break;
            case 66:
            case 210:
                registerStatus.errorType = 3;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_66);
                break;
            case 69:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_69);
                break;
            case 5002:
                registerStatus.errorType = 3;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_5002);
                break;
            case 6:
                if (serviceCode == 2) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_6);
                } else if (serviceCode == 128) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_66);
                }
                break;
            case 7:
                if (serviceCode == 2 || serviceCode == 6 || serviceCode == 107) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_7);
                }
                break;
            // Statuses 8, 9 and 10 each have separate texts for services 1 and 2. Under any other
            // service they are left unchanged.
            case 8:
                if (serviceCode == 1) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_8_TYPE_1);
                } else if (serviceCode == 2) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_8_TYPE_2);
                }
                break;
            case 9:
                if (serviceCode == 1) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_9_TYPE_1);
                } else if (serviceCode == 2) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_9_TYPE_2);
                }
                break;
            case 10:
                if (serviceCode == 1) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_10_TYPE_1);
                } else if (serviceCode == 2) {
                    registerStatus.errorType = 1;
                    registerStatus.extraCode = 1;
                    registerStatus.strDescription =
                            PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_10_TYPE_2);
                }
                break;
            case 212:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                // Status 212 reuses the MSG_STATUS_7 text.
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_7);
                break;
            case 211:
            case 215:
            case 216:
            case 217:
            case 218:
            case 221:
            case 222:
            case 223:
            case 224:
            // This group shares one text followed by the status code, for example "… Error Code
            // (216)". Code 216 is handled differently in showRegistrationErrorDetails.
            case 225: {
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                String message = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_211);
                RegistrationError current = registerStatus;
                registerStatus.strDescription = message + " Error Code ("
                        + (current != null ? Integer.valueOf(current.getStatusCode()) : null) + ")";
                break;
            }
            case 226:
            case 227:
                registerStatus.errorType = 1;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getResourceString(PhoneMessages.MSG_STATUS_226);
                break;
            // Every unlisted status gets errorType 3 and a license message keyed by the service
            // code. With service 119, for example, that is the message for 119.
            default:
                registerStatus.errorType = 3;
                registerStatus.extraCode = 1;
                registerStatus.strDescription = PhoneMessages.getLicenseErrorMessage(serviceCode);
                break;
        }
        // Runs after every branch, including the ones that left the description unchanged.
        ProductKeyStatus.accessor.setErrorMessage(registerStatus.strDescription);
    }

    /**
     * Sends the three-way string as an MTS key request under service code 128. The builder returns
     * a RegisterInfo directly, so there is no separate send-and-validate step here. Success is
     * decided by LicenseManager2's own isRegistrationSuccessful, not by this class's method of the
     * same name.
     */
    public final boolean transformString(String threeWayString) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "callMTSRenewProductKey() :");
        }
        RequestManager requestManager = new RequestManager();
        Integer regType = 128;
        RegisterInfo registrationResponse = requestManager.createMtsKeyRequest(threeWayString, regType, registerStatus);
        boolean successful = LicenseManager2.getInstance().isRegistrationSuccessful(registrationResponse);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "callMTSRenewProductKey()1 :"
                    + PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_FRESH_USER", false) + ":"
                    + RegistrationDetails.getProductKey() + ":"
                    + LicenseManager2.getInstance().getLicenseState());
        }
        return successful;
    }

    /**
     * Registers an MS Lite install (service code 143) and builds licenseInfo from the product key,
     * premium expiry date and purchase flag. On success it may notify LicenseManager2 with 141,
     * fetches the Play Store app version and, when the UDID flag is false, starts a background
     * UDID sync.
     */
    public final boolean registerMsLite(int regType, boolean isFreshActivation) {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callMsLiteRegisterApi");
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createMsLiteRegisterRequest(registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteRegisterApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 143, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteRegisterApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "MsLite Register Product: no response from server");
            // Only the description is set on a missing reply. ProductKeyStatus is not updated,
            // unlike in verifyMsLite.
            registerStatus.setDescription(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callMsLiteRegisterApi Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator()
                .validate(regData, "REGISTER_MSLITE", registerStatus);
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "Validate response: null ");
            }
            showRegistrationErrorDetails();
            Logger2.logMessageDeferred("ACTIVATION", 1, "No response from server");
            return false;
        }
        // The status is classified into pendingStatus before licenseInfo is replaced.
        updateStatusAfterRegistration();
        licenseInfo = new ProductKeyDetails(registrationResponse.strProductKey,
                registrationResponse.strPremiumExpiryDate, registrationResponse.purchaseFlag);
        // Result 141 is sent only when the subscription is not valid. verifyMsLite sends it every
        // time.
        if (!LicenseHelper.isSubscriptionValid()) {
            LicenseManager2.getInstance().notifyRegistrationResult(141);
        }
        CommonUtil.getPlayStoreAppVersion();
        Logger2.logMessage("ACTIVATION", 1,
                "RegistrationManager: isUdidSynced = " + LicenseHelper.isUdidSyncPending());
        if (!LicenseHelper.isUdidSyncPending()) {
            RegistrationManager manager = this;
            // The UDID sync runs off the caller's thread with the validated reply, and this method
            // returns true without waiting for it.
            new Thread(() -> saveProductKey(manager, registrationResponse)).start();
        }
        return true;
    }

    /**
     * Runs the MS Lite check-and-sync (service code 146) and updates the expiry and sync state. A
     * false status flag with code 60 or 54 clears notifications, blocks syncing and resets
     * errorType. Code 3 marks the licence expired in LicenseManager and preferences and clears
     * notifications. Both of those cases notify 105 and return false. Success clears the expiry
     * flag.
     */
    public final boolean checkNSyncMsLite() {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callMsLiteCheckNSyncApi");
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createMsliteCheckNSyncRequest(registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteCheckNSyncApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 146, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteCheckNSyncApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "callMsLiteCheckNSyncApi Response : null");
            registerStatus.setDescription(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            // The same communication-error text is stored in registerStatus and shown through
            // ProductKeyStatus.
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callMsLiteCheckNSyncApi Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator()
                .validate(regData, "CHECK_N_SYNC_MSLITE", registerStatus);
        // A reply that fails validation returns false without logging the status.
        if (registrationResponse == null) {
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1,
                "callMsLiteCheckNSyncApi Decrypted Response : statuscode: " + registerStatus.getStatusCode()
                + ":" + registrationResponse.status);
        if (!registrationResponse.status) {
            if (registerStatus.getStatusCode() == 60 || registerStatus.getStatusCode() == 54) {
                NotificationHelper notificationManager = NotificationHelper.Companion.getInstance();
                Context context = AppController.getAppContext();
                notificationManager.removeAllNotifications2(context);
                LicenseManager2.getInstance().setSyncBlocked(true);
                LicenseManager2.getInstance().notifyRegistrationResult(105);
                registerStatus.errorType = 0;
            } else if (registerStatus.getStatusCode() == 3) {
                LicenseManager.getInstance().setLicenseExpired(true);
                PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", true);
                NotificationHelper notificationManager = NotificationHelper.Companion.getInstance();
                Context context = AppController.getAppContext();
                notificationManager.removeAllNotifications2(context);
                LicenseManager2.getInstance().notifyRegistrationResult(105);
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            return false;
        }
        // The expiry flag is cleared in both LicenseManager and preferences before the sync
        // success is recorded.
        LicenseManager.getInstance().setLicenseExpired(false);
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", false);
        registerStatus.errorType = 0;
        LicenseManager2.getInstance().onSyncSuccess();
        LicenseManager2.getInstance().notifyRegistrationResult(105);
        return true;
    }

    /**
     * Fetches the FDN premium option list (service code 119) into premiumOptions. Each of the
     * three failure points maps the error with 119, so with an unlisted status code the message
     * shown is the license message for 119.
     */
    public final boolean fetchFdnPremiumOptions() {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callFdnPrmOptListApi()");
        RequestManager requestManager = new RequestManager();
        String requesttoSend = requestManager.getPremiumOption2(registerStatus);
        if (requesttoSend == null) {
            return false;
        }
        String regData = LicenseManager2.getInstance().sendRequest(requesttoSend, 119, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callFdnPrmOptListApi() Req Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "RegistrationManager:callFdnPrmOptListApi() Req Response : null");
            showRegistrationError(119);
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callFdnPrmOptListApi() Response : " + regData);
        RegisterInfo registrationresponse = new ResponseValidator()
                .validate(regData, "PREMIUM_OPTIONS", registerStatus);
        if (registrationresponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callFdnPrmOptListApi() response: null ");
            }
            Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationManager:callFdnPrmOptListApi() Response : null");
            showRegistrationError(119);
            return false;
        }
        PremiumOption[] purchaseOptions = registrationresponse.premiumOptions;
        if (purchaseOptions == null) {
            Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationManager:callFdnPrmOptListApi() Response : null");
            showRegistrationError(119);
            return false;
        }
        // Replaces the shared array that verifyMsLiteRenewal also writes.
        premiumOptions = purchaseOptions;
        Logger2.logMessage("ACTIVATION", 1,
                "RegistrationManager:callFdnPrmOptListApi() PurchaseOptions " + purchaseOptions);
        return true;
    }

    /**
     * Sends the UDID update for a product key, with the registration type from UdidSyncConfig used
     * for both the request and the transport. The sync flag becomes FALSE on a failed validation
     * or a false status, and TRUE on success. A null request or a missing reply leaves it as it
     * was.
     */
    public final boolean updateUdid(String productKey) {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callUpdateUdidApi");
        int regType = UdidSyncConfig.Companion.getRegistrationType();
        RequestManager requestManager = new RequestManager();
        Integer boxedRegType = regType;
        String requestToSend = requestManager.createUpdateUdidRequest(productKey, boxedRegType, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callUpdateUdidApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, regType, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callUpdateUdidApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "callUpdateUdidApi: No response from server ");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callUpdateUdidApi Response : " + regData);
        RegisterInfo registrationResponse = null;
        try {
            // Exceptions from validation are swallowed, so they follow the null path and set the
            // sync flag to FALSE.
            registrationResponse = new ResponseValidator().validate(regData, "UPDATEUDID", registerStatus);
        } catch (Exception e) {
        }
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "callUpdateUdidApi :registrationResponse = null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "callUpdateUdidApi: No response from server");
            }
            LicenseHelper.setUdidSyncPending(Boolean.FALSE);
            return false;
        }
        if (!registrationResponse.status) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1,
                        "callUpdateUdidApi:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            }
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "Error:" + registerStatus.iStatusCode + " :" + registerStatus.strDescription);
            LicenseHelper.setUdidSyncPending(Boolean.FALSE);
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred("ACTIVATION", 1, "callUpdateUdidApi is Success");
        }
        LicenseHelper.setUdidSyncPending(Boolean.TRUE);
        return true;
    }

    /**
     * Prepares the registration info for result 107 with activation method 2 and the Google Play
     * vendor id, then fetches renewal options. The two fields are set on the object
     * LicenseManager2 returns, so anyone else holding that object sees the change. If the fetch
     * returns null, the error is mapped with 107 and false is returned.
     */
    public final boolean fetchGpeRenewalOptions() {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callGpeRenewalOptions()");
        RegisterInfo context = LicenseManager2.getInstance().getRegisterInfo(107);
        context.iActivationMethod = 2;
        context.iVendorId = VendorType.GOOGLE_PLAY.getValue();
        ArrayList<PremiumOption> options = fetchRenewalOptions(context);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callGpeRenewalOptions renewal options = " + options);
        }
        if (options == null) {
            // fetchRenewalOptions may already have mapped this error with the context's type.
            // Mapping again with 107 means the final description is chosen with 107 as context.
            showRegistrationError(107);
            return false;
        }
        gpePremiumOptions = options;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callGpeRenewalOptions gpePremiumOption options = " + options);
        }
        return true;
    }

    /**
     * Sends GDPR consent once. The flag is written only after the background post finishes, so
     * calls made before then may each start another thread.
     */
    public final void sendGdprConsentToServer2() {
        boolean alreadySent = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec",
                "GDPR_CONSENT_SENT", false);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("REGISTRATION", 1, "sendGdprConsentToServer(): isAlreadySent=" + alreadySent);
        }
        if (!alreadySent) {
            RegistrationManager manager = this;
            new Thread(() -> sendGdprConsentAsync(manager)).start();
        }
    }

    /**
     * Verifies an MS Lite install (service code 142). Only this method calls onVerifyFailed, and
     * only when no reply arrives. A reply that validates updates licenseInfo and always notifies
     * 141, without looking at its status flag.
     */
    public final boolean verifyMsLite(int regType, boolean isFreshActivation) {
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callMsLiteVerifyApi");
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createMsLiteVerifyRequest(registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteVerifyApi request : " + requestToSend);
        }
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 142, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "callMsLiteVerifyApi Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "MsLite Verify Product: no response from server");
            registerStatus.setDescription(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            // Called only for a missing reply. A reply that fails validation goes to
            // showRegistrationErrorDetails instead.
            LicenseManager2.getInstance().onVerifyFailed();
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "callMsLiteVerifyApi Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator().validate(regData, "VERIFY_MSLITE", registerStatus);
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "Validate response: null ");
            }
            showRegistrationErrorDetails();
            Logger2.logMessageDeferred("ACTIVATION", 1, "No response from server");
            return false;
        }
        licenseInfo = new ProductKeyDetails(registrationResponse.strProductKey,
                registrationResponse.strPremiumExpiryDate, registrationResponse.purchaseFlag);
        LicenseManager2.getInstance().notifyRegistrationResult(141);
        return true;
    }

    /**
     * Posts a new country code and mobile number to the update-user URL. Both values are logged at
     * level 5 when logging is on. Success needs only a reply that validates, after which
     * LicenseManager2 is notified with 0.
     */
    public final boolean updateMobileNumber(String countryCode, String mobileNumber) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 5,
                    "RegistrationMananger:: countryCode: " + countryCode + " mobileNumber: " + mobileNumber);
        }
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createUpdateMobileNumberRequest(countryCode, mobileNumber, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 5,
                    "RegistrationMananger:: countryCode: " + countryCode + " mobileNumber: " + mobileNumber
                    + " regData: " + requestToSend);
        }
        String url = ServerUrls.getUpdateUserUrl();
        if (url == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "RegistrationMananger:: Update Mobile req: url null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationMananger:: Update Mobile req: url null");
            }
            return false;
        }
        HttpCommunicationManager manager = new HttpCommunicationManager();
        String regData;
        try {
            // Communication failures return false quietly, as in the other direct posts in this
            // class.
            regData = manager.postData(url, requestToSend);
        } catch (QhCommunicationException e) {
            return false;
        }
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "RegistrationMananger:: callUpdateMobileNo() Response : null");
            Logger2.logMessageDeferred("ACTIVATION", 1,
                    "RegistrationMananger:: callUpdateMobileNo() Response : null");
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "RegistrationMananger::callUpdateMobileNo() Response : " + regData);
        if (new ResponseValidator().validate(regData, "UPDATE_MOBILE", registerStatus) == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "RegistrationMananger::callUpdateMobileNo() Response = null");
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationMananger::callUpdateMobileNo() Response = null");
            }
            return false;
        }
        LicenseManager2.getInstance().notifyRegistrationResult(0);
        return true;
    }

    /**
     * Renews a family pack by renewal key (service code 2). The renew-pending flag is set before
     * anything is sent. Success also needs isRegistrationSuccessful(2), which accepts only status
     * code 1. For example, status 57 fails and is mapped to MSG_STATUS_57.
     */
    public final boolean renewFamilyPack(String renewalKey) {
        LicenseHelper.setRenewPending(true);
        RequestManager requestManager = new RequestManager();
        String requestToSend = requestManager.createRenewGpRequest(renewalKey, registerStatus);
        if (requestToSend == null) {
            return false;
        }
        // Service code 2 is also the context used by the error mapping and the success check
        // below.
        String regData = LicenseManager2.getInstance().sendRequest(requestToSend, 2, 2);
        if (regData == null) {
            Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callRenewFp() regData : null");
            Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationManager:callRenewFp() regData : null");
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        Logger2.logMessage("ACTIVATION", 1, "RegistrationManager:callRenewFp() Response : " + regData);
        RegisterInfo registrationResponse = new ResponseValidator()
                .validate(regData, "CHECK_RENEW_GPE", registerStatus);
        if (registrationResponse == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1, "RegistrationManager:callRenewFp() Response = null");
                Logger2.logMessageDeferred("ACTIVATION", 1, "RegistrationManager:callRenewFp() Response : null");
            }
            ProductKeyStatus.accessor.setErrorMessage(
                    ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim));
            return false;
        }
        if (!registrationResponse.status) {
            showRegistrationError(2);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1,
                        "RegistrationManager:callRenewFp() Renew failed " + registerStatus.getErrorType());
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationManager:callRenewFp() Renew failed " + registerStatus.getErrorType());
            }
            return false;
        }
        // Unlike the service-6 check in renewGpe, this check can reject a reply that passed
        // validation with a true status flag.
        if (!isRegistrationSuccessful(2)) {
            showRegistrationError(2);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1,
                        "RegistrationManager:callRenewFp() Renew bad status code " + registerStatus);
                Logger2.logMessageDeferred("ACTIVATION", 1,
                        "RegistrationManager:callRenewFp() Renew bad status code " + registerStatus);
            }
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RENEW", 1, "RegistrationManager:callRenewFp() Renew successful");
        }
        // Sync success is recorded before listeners are told about result 2.
        LicenseManager2.getInstance().onSyncSuccess();
        LicenseManager2.getInstance().notifyRegistrationResult(2);
        return true;
    }

    public static final RegistrationError getRegisterStatus() {
        // Returns the shared object itself, so its contents reflect whichever call wrote to it
        // last.
        return registerStatus;
    }

    public static final ProductKeyDetails getLicenseInfo() {
        return licenseInfo;
    }

    public static final void setLicenseInfo(ProductKeyDetails details) {
        // The next successful checkFdn, registerMsLite or verifyMsLite replaces this value.
        licenseInfo = details;
    }

    /** The licence core asked for product, module and quota answers. */
    public final LicenseCore getLicenseCore() {
        // A new LicenseCore wrapping this manager is created on every call.
        return new LicenseCore(this);
    }

    public static final RegistrationManager getInstance() {
        // Returns the object created when the class loaded. This method never creates another one.
        return instance;
    }

    public final PremiumOption[] getPremiumOptions() {
        // Returns the stored array itself, not a copy. It is null until verifyMsLiteRenewal or
        // fetchFdnPremiumOptions succeeds.
        return premiumOptions;
    }

    /**
     * Judges success from the status code currently in registerStatus. Services 2 and 101 need
     * code 1, service 105 needs 11 or 12, services 109 and 110 accept anything except 30, and
     * every other service passes. Examples: service 105 with code 12 gives true; service 2 with
     * code 0 gives false.
     */
    public final boolean isRegistrationSuccessful(int serviceCode) {
        int statusCode = registerStatus.iStatusCode;
        switch (serviceCode) {
            case 2:
            case 101:
                return statusCode == 1;
            case 105:
                return statusCode == 11 || 12 == statusCode;
            case 109:
            case 110:
                return statusCode != 30;
            default:
                return true;
        }
    }

    public final ProductKeyDetails getCurrentLicenseInfo() {
        // Reads the same static field as getLicenseInfo, but through the instance.
        return licenseInfo;
    }

    public final List<PremiumOption> getGpePremiumOptions() {
        // Returns the stored list itself. It is null until fetchGpeRenewalOptions succeeds.
        return gpePremiumOptions;
    }

    /**
     * Each method forwards to the matching static member of RegistrationManager, so both access
     * paths share one state.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // The marker argument is ignored, and construction is handed to the private
            // no-argument constructor.
            this();
        }

        private Companion() {
        }

        public final RegistrationError getRegisterStatus() {
            return RegistrationManager.getRegisterStatus();
        }

        public final RegistrationManager getInstance() {
            return RegistrationManager.getInstance();
        }

        public final ProductKeyDetails getLicenseInfo() {
            return RegistrationManager.getLicenseInfo();
        }

        public final void setLicenseInfo(ProductKeyDetails details) {
            RegistrationManager.setLicenseInfo(details);
        }
    }
}
