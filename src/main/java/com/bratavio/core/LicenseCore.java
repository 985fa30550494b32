package com.bratavio.core;

import com.bratavio.models.PremiumOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The licence core that LicenseHelper asks. Piracy and lite syncs run through RegistrationManager;
 * every other answer would come from the product's licence server, which is not part of this
 * program, so the core grants nothing: no product, module, quota, token or trial.
 */
public final class LicenseCore {
    private final RegistrationManager manager;

    LicenseCore(RegistrationManager manager) {
        this.manager = manager;
    }

    public ProductInfo getProductInfo() {
        return null;
    }

    public Boolean checkNSyncMsLite() {
        return manager.checkNSyncMsLite();
    }

    public Boolean syncAndCheckPiracy() {
        return manager.syncAndCheckPiracy();
    }

    public Boolean validateCredentials(String buildNumber, String regCode) {
        return Boolean.FALSE;
    }

    public Boolean isServiceReady() {
        return Boolean.FALSE;
    }

    public Boolean isModuleEnabled(int module, boolean isActivated) {
        return Boolean.FALSE;
    }

    public Boolean isLicenseValid() {
        return Boolean.FALSE;
    }

    public Boolean isFeatureAllowed(String feature, String extra, int quota) {
        return Boolean.FALSE;
    }

    public Boolean checkQuota(String feature, int quotaToSubtract) {
        return Boolean.FALSE;
    }

    public Boolean hasActiveProduct() {
        return Boolean.FALSE;
    }

    public PremiumOption[] getPremiumOptions() {
        return new PremiumOption[0];
    }

    public Boolean isTrialEligible() {
        return Boolean.FALSE;
    }

    public boolean verifyToken(String token, String buildId, String isSignInRequired) {
        return false;
    }

    public Boolean checkSetting(int types, boolean isActivated) {
        return Boolean.FALSE;
    }

    public Boolean isTokenValid(String appname) {
        return Boolean.FALSE;
    }

    public List<PremiumOption> getPremiumList() {
        return new ArrayList<>();
    }

    /** Drops the licence details stored on this device. */
    public void resetLicense() {
        RegistrationManager.setLicenseInfo(null);
    }

    public Boolean isProductOwned(String productId) {
        return Boolean.FALSE;
    }

    public Boolean isProductValid(String productId) {
        return Boolean.FALSE;
    }

    public Boolean acceptProducts(String productIdCsv, String emailId) {
        return Boolean.FALSE;
    }

    public Boolean setModuleEnabled(int module, boolean isActivated) {
        return Boolean.FALSE;
    }

    public Boolean isRecognized(String productId) {
        return Boolean.FALSE;
    }
}
