package com.bratavio.core;

import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.registerapi.InfoRI;
import com.bratavio.registerapi.RegisterInfo;
import com.bratavio.registerapi.RegisterStatus;
import com.bratavio.registerapi.RegistrationRequest;
import com.bratavio.platform.features.FeatureChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * The licence manager: sends the register API's requests to the licence server, keeps the last
 * error and status of those exchanges, and keeps the licence state bits (ScanFlagStore) in step
 * with the stored licence (LicenseManager, the register files read through InfoRI). A reply counts
 * only when the register API can decrypt it; key checks go through Register.ValidateKey.
 */
public class LicenseManager2 {

    private static final String CATEGORY = "LICENSE_MANAGER";
    private static final long FLAG_ACTIVATED = 0x1L;
    private static final long FLAG_EXPIRED = 0x4L;
    private static final long FLAG_TRIAL = 0x8L;
    private static final long FLAG_PIRATED = 0x100L;
    private static final long FLAG_AGREEMENT = 0x4000L;
    private static final long LICENSE_FLAGS = FLAG_ACTIVATED | FLAG_EXPIRED | FLAG_TRIAL | FLAG_PIRATED | FLAG_AGREEMENT;

    private static LicenseManager2 instance;

    /** True while a request is out to the licence server. */
    public volatile boolean isProcessing;

    private RegistrationError lastError;
    private RegistrationError lastStatus;
    private final Map<Integer, Boolean> states = new HashMap<>();

    protected LicenseManager2() {
    }

    public static synchronized LicenseManager2 getInstance() {
        if (instance == null) {
            instance = new LicenseManager2();
        }
        return instance;
    }

    private static String getRegisterDirectory() {
        return NewsFile.joinPathWithSeparator(
                EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), "register");
    }

    private void setError(RegisterStatus status, int errorType) {
        RegistrationError error = new RegistrationError();
        error.iStatusCode = status.iStatusCode;
        error.strDescription = status.strDescription;
        error.errorType = errorType;
        lastError = error;
        lastStatus = new RegistrationError(error);
    }

    /**
     * Posts a register-API request to the licence server and returns its raw reply, or null when
     * the server cannot be reached (the error is kept for getLastError).
     */
    public String sendRequest(String request, int regType, int activationMethod) {
        if (request == null) {
            return null;
        }
        isProcessing = true;
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(CATEGORY, 1, "sendRequest type " + regType + ", method " + activationMethod);
            }
            return new HttpCommunicationManager().postData(ServerUrls.getLicenseUrl(), request);
        } catch (QhCommunicationException e) {
            RegisterStatus status = new RegisterStatus();
            status.iStatusCode = 0;
            status.strDescription = e.getMessage();
            setError(status, 2);
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(CATEGORY, 5, "sendRequest failed for type " + regType, e);
            }
            return null;
        } finally {
            isProcessing = false;
        }
    }

    /**
     * Builds nothing itself: sends a request built by the register API and accepts the reply only
     * when it decrypts.
     */
    private boolean exchange(String request, RegisterStatus status, int regType) {
        if (request == null) {
            setError(status, 0);
            return false;
        }
        String reply = sendRequest(request, regType, 2);
        if (reply == null) {
            return false;
        }
        String plain = new RegistrationRequest().getDecryptedResponseFromString(reply);
        if (plain == null) {
            status.iStatusCode = 18;
            status.strDescription = "Failed to convert response to plain text";
            setError(status, 0);
            return false;
        }
        lastStatus = new RegistrationError();
        lastStatus.iStatusCode = 1;
        lastStatus.strDescription = plain;
        lastError = null;
        notifyRegistrationResult(regType);
        return true;
    }

    private RegistrationRequest newRequest(RegisterStatus status) {
        RegistrationRequest request = new RegistrationRequest();
        return request.SetPath(getRegisterDirectory(), status) ? request : null;
    }

    /** Tells the licence listeners (notifier 6, event 65) that the licence may have changed. */
    public void notifyRegistrationResult(int regType) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(CATEGORY, 1, "registration result for type " + regType);
        }
        refreshState();
        AppController controller = AppController.getInstance();
        controller.notifyEvent(6, controller.getSettings(), 65);
    }

    public RegistrationError getLastError() {
        return lastError;
    }

    public RegistrationError getLastStatus() {
        return lastStatus;
    }

    public RegistrationError getRegistrationError() {
        return lastError == null ? null : new RegistrationError(lastError);
    }

    public void onSyncSuccess() {
        PreferenceStore.putLong(AppController.getAppContext(), "Mobsec", "PREF_LAST_SYNC_TIME", System.currentTimeMillis());
        setSyncBlocked(false);
    }

    public void setSyncBlocked(boolean blocked) {
        PreferenceStore.putBoolean(AppController.getAppContext(), "Mobsec", "PREF_SYNC_BLOCKED", blocked);
    }

    public void setPiracyStatus(boolean pirated, int reason) {
        LicenseManager manager = LicenseManager.getInstance();
        manager.setPirated(pirated);
        manager.setPiratedReason(reason);
        manager.save();
        refreshState();
    }

    /** The device and user details the register API sends, for a request of the given type. */
    public RegisterInfo getRegisterInfo(int regType) {
        RegisterInfo info = new RequestManager().populateRegisterInfo(new RegisterInfo());
        info.iRegistrationType = regType;
        return info;
    }

    public boolean isRegistrationSuccessful(RegisterInfo info) {
        return info != null && info.status;
    }

    /** The licence state bits of ScanFlagStore. */
    public int getLicenseState() {
        return (int) (ScanFlagStore.getFlags() & LICENSE_FLAGS);
    }

    /** Recomputes the licence state bits from the stored licence. */
    public void refreshState() {
        LicenseManager manager = LicenseManager.getInstance();
        RegisterStatus status = new RegisterStatus();
        InfoRI infoRI = new InfoRI();
        boolean pathSet = infoRI.SetPath(getRegisterDirectory(), status);
        setBit(FLAG_ACTIVATED, pathSet && infoRI.IsActivated("", 5, status));
        setBit(FLAG_EXPIRED, manager.isLicenseExpired());
        setBit(FLAG_TRIAL, pathSet && infoRI.IsFreeTrialBuild(status));
        setBit(FLAG_PIRATED, manager.isPirated());
        setBit(FLAG_AGREEMENT, manager.isAgreementAccepted());
        ScanFlagStore.saveFlags();
    }

    private static void setBit(long flag, boolean on) {
        if (on) {
            ScanFlagStore.setFlag(flag);
        } else {
            ScanFlagStore.clearFlag(flag);
        }
    }

    public void refreshVersioning() {
        refreshState();
    }

    public void refreshAntispamLicense() {
        refreshState();
    }

    /** Reloads the stored licence; false when it cannot be read. */
    public boolean updateLicense() {
        boolean loaded = LicenseManager.getInstance().load();
        refreshState();
        return loaded;
    }

    public void resetPurchaseState() {
        LicenseHelper.setRenewPending(false);
        LicenseHelper.setPremiumPurchasePending(false);
    }

    public void setAgreementStatus(boolean accepted) {
        LicenseManager manager = LicenseManager.getInstance();
        manager.setAgreementAccepted(accepted);
        manager.save();
        refreshState();
    }

    public void setState(int stateId, boolean value) {
        synchronized (states) {
            states.put(stateId, value);
        }
        refreshState();
    }

    public boolean isNotificationEnabled() {
        return (getLicenseState() & FLAG_ACTIVATED) == 0;
    }

    public void handleUpgrade() {
        LicenseManager.getInstance().setUpgradePending(true);
        LicenseManager.getInstance().save();
    }

    public boolean checkPermission(String permission) {
        return FeatureChecker.hasPermission(permission);
    }

    public void onVerifyFailed() {
        RegisterStatus status = new RegisterStatus();
        status.iStatusCode = 0;
        status.strDescription = ResourceUtils2.getString2(AltStringRes.msg_qh_server_communication_error_no_sim);
        setError(status, 2);
    }

    public void processRegistration(int regType) {
        if (regType < 0) {
            return;
        }
        updateLicense();
        notifyRegistrationResult(regType);
    }

    /** Checks a licence reply that came by SMS: it counts only when it decrypts. */
    public boolean verifyResponse(int regType, String payload) {
        if (payload == null) {
            return false;
        }
        String plain = new RegistrationRequest().getDecryptedResponseFromString(payload);
        if (plain == null) {
            RegisterStatus status = new RegisterStatus();
            status.iStatusCode = 18;
            status.strDescription = "Failed to convert response to plain text";
            setError(status, 0);
            return false;
        }
        lastError = null;
        notifyRegistrationResult(regType);
        return true;
    }

    public boolean checkOfferUsed() {
        RegisterStatus status = new RegisterStatus();
        InfoRI infoRI = new InfoRI();
        return infoRI.SetPath(getRegisterDirectory(), status) && infoRI.isOfferused(status);
    }

    public boolean updateMobileNumber(String countryCode, String mobileNumber) {
        return RegistrationManager.getInstance().updateMobileNumber(countryCode, mobileNumber);
    }

    public boolean setBuildVersion(String buildVersion) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null) {
            setError(status, 0);
            return false;
        }
        RegisterInfo info = getRegisterInfo(11);
        info.strBuildVersion = buildVersion;
        return exchange(request.getBuildVersionUpdateRequest(info, status), status, 11);
    }

    public boolean setVirusDbDate(String virusDbDate) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null) {
            setError(status, 0);
            return false;
        }
        RegisterInfo info = getRegisterInfo(13);
        info.virusDbDate = virusDbDate;
        return exchange(request.getVirusDbUpdateRequest(info, status), status, 13);
    }

    public boolean setOsVersion(String osVersion) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null) {
            setError(status, 0);
            return false;
        }
        RegisterInfo info = getRegisterInfo(12);
        info.strOSVersion = osVersion;
        return exchange(request.getOsVersionUpdateRequest(info, status), status, 12);
    }

    public boolean uploadLocation(String city, String state, String country, int googlePlayConfigured, int userConsent) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null) {
            setError(status, 0);
            return false;
        }
        RegisterInfo info = getRegisterInfo(10);
        info.city = city;
        info.state = state;
        info.country = country;
        info.iGooglePlayEnabled = googlePlayConfigured;
        info.userConsent = userConsent;
        return exchange(request.getLocationRequest(info, status), status, 10);
    }

    /**
     * Sends the user's consent value to the licence server (type 10, the location upload that also
     * carries it); true only when the server's reply is accepted.
     */
    public boolean checkConsent(int userConsent) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null) {
            setError(status, 0);
            return false;
        }
        RegisterInfo info = getRegisterInfo(10);
        info.userConsent = userConsent;
        return exchange(request.getUserConsentRequest(info, status), status, 10);
    }

    public boolean extendLicense(int offerId, int periodInMonths) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null) {
            setError(status, 0);
            return false;
        }
        return exchange(request.getExtendSubscriptionRequest(offerId, periodInMonths, 0, status), status, 9);
    }

    /** Sends a premium purchase for activation. */
    public boolean activateLicense(RegisterInfo info) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null || info == null) {
            setError(status, 0);
            return false;
        }
        return exchange(request.getPremiumPurchaseRequest(info, status), status, info.iRegistrationType);
    }

    /** Sends a renewal purchase. */
    public boolean registerInfo(RegisterInfo info) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null || info == null) {
            setError(status, 0);
            return false;
        }
        return exchange(request.getUpdateLicenseData(info, status), status, info.iRegistrationType);
    }

    /** Sends the pending renewal again; false when none is pending or it fails. */
    public boolean restartRenewal() {
        if (!LicenseHelper.isRenewPending()) {
            return false;
        }
        boolean done = registerInfo(getRegisterInfo(6));
        if (done) {
            LicenseHelper.setRenewPending(false);
        }
        return done;
    }

    /** Sends the pending premium purchase again; false when none is pending or it fails. */
    public boolean restartPremiumPurchase() {
        if (!LicenseHelper.isPremiumPurchasePending()) {
            return false;
        }
        LicenseManager manager = LicenseManager.getInstance();
        RegisterInfo info = getRegisterInfo(118);
        info.strPremiumToken = manager.getPremiumToken();
        info.strOrderId = manager.getPremiumOrderId();
        info.strPremiumOption = manager.getPremiumOption();
        info.strPremiumPurchaseDate = manager.getPremiumStartDate();
        info.strChecksum = manager.getChecksum();
        info.strCustomerId = manager.getCustomerId();
        boolean done = activateLicense(info);
        if (done) {
            LicenseHelper.setPremiumPurchasePending(false);
        }
        return done;
    }

    /** A renewal is needed once the licence has expired. */
    public boolean isRenewalRequired() {
        return LicenseManager.getInstance().isLicenseExpired();
    }

    public boolean isKeyOfType(String key, int keyType) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        return request != null && request.ValidateKey(keyType, key, status);
    }

    /** The key type a renewal key for this product key must have, or 0 when none matches. */
    public int getRenewalType(String productKey) {
        for (int keyType = 1; keyType <= 5; keyType++) {
            if (isKeyOfType(productKey, keyType)) {
                return keyType;
            }
        }
        return 0;
    }

    public boolean validateKey(String key, int productId) {
        RegisterStatus status = new RegisterStatus();
        RegistrationRequest request = newRequest(status);
        if (request == null || !request.ValidateKey(1, key, status)) {
            setError(status, 0);
            return false;
        }
        return true;
    }
}
