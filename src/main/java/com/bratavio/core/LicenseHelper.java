/*
 * Static entry points for licence, renewal and premium-purchase state. Most methods either read or
 * write boolean, string and int flags in shared preferences, mainly the "Mobsec" file, or forward
 * to the LicenseManager2, RegistrationManager licence core and ActivationManager singletons.
 * Pending renewals and premium purchases are stored as preference flags. checkPendingOperations
 * reads those flags and queues renewRestartTask or premiumRestartTask on the background handler,
 * and each task clears its flag and shows a notification only when its restart call succeeds.
 * onAppUpgrade runs version-gated migration blocks whose thresholds overlap, so an older starting
 * version passes through more of them. encryptWithDeviceKey builds an AES key from the device's
 * first IMEI and returns the encoded ciphertext, or null when a cryptographic step fails.
 */
package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import android.Manifest;
import android.os.AsyncTask;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.models.PremiumOption;
import com.bratavio.models.PurchaseInfo;
import com.bratavio.platform.activation.Util;
import com.bratavio.platform.features.FeatureChecker;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no instance state; every member is static, and persistent state lives in preferences or in
 * the manager singletons it calls.
 */
public class LicenseHelper {

    public static final String INTENT_SERVICE_CONSTANT = "constant";
    public static final String LICENSE_VALID_DATE = "LicenseValidDate";
    public static final String SCREEN_TYPE_FOR_BUILD_ACTIVATION_SUCCESS = "screenTypeForBuildActivation";
    /**
     * A task to restart a pending renewal, posted with a delay of 1 min
     */
    static Runnable renewRestartTask = new Runnable() {

        @Override
        public void run() {
            // Restart only if renew is pending and the manager is not already busy
            boolean renewPending = LicenseHelper.isRenewPending();
            // Both conditions must hold: the stored flag and an idle manager. If the manager is
            // busy, this run only logs, and nothing here reposts the task, so another
            // scheduleRenewCheck call is needed for a retry.
            if (renewPending && !LicenseManager2.getInstance().isProcessing) {
                boolean retVal = LicenseManager2.getInstance().restartRenewal();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("RENEW", 1, "restart renewal :" + retVal);
                }
                // When restartRenewal returns false, PREF_IS_RENEW_PENDING stays true, so the next
                // checkPendingOperations call schedules another attempt a minute later.
                if (retVal) {
                    // Clear the flags as required
                    LicenseHelper.setRenewPending(false);

                    // Display a notification on successful renewal
                    String message = ResourceUtils2.getFormattedString(AltStringRes.msg_success_renewal, ResourceUtils2.getAppName());
                    // Uses notification id 14013, which differs from the 14014 used by the premium
                    // task.
                    PromoCardHelper.showNotification(14013, StringRes2.app_name,
                            -1, message, PromoCardHelper.createLaunchPendingIntent());
                }
            } else if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1, "restart renewal failed :" + renewPending + ":" + LicenseManager2.getInstance().isProcessing);
            }
        }
    };
    /**
     * A task to restart a pending premium purchase, posted with a delay of 1 min
     */
    static Runnable premiumRestartTask = new Runnable() {

        @Override
        public void run() {
            // Restart only if premium purchase is pending and the manager is not already busy
            boolean premiumPending = LicenseHelper.isPremiumPurchasePending();
            // Same gate as the renewal task, but it reads PREF_PREMIUM_PURCHASE_PENDING instead of
            // the renewal flag.
            if (premiumPending && !LicenseManager2.getInstance().isProcessing) {
                boolean retVal = LicenseManager2.getInstance().restartPremiumPurchase();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PREMIUM_PURCHASE", 1, "restart premium purchase :" + retVal);
                }
                if (retVal) {
                    // Clear the flags as required
                    LicenseHelper.setPremiumPurchasePending(false);
                    // Unlike the renewal path, a successful premium restart also clears
                    // LicenseManager's state after the pending flag is reset.
                    LicenseManager.getInstance().clear();

                    // Display a notification on successful premium purchase
                    String message = ResourceUtils2.getFormattedString(StringIds6.msg_success_premium_purchase, ResourceUtils2.getAppName());
                    PromoCardHelper.showNotification(14014, StringRes2.app_name,
                            -1, message, PromoCardHelper.createLaunchPendingIntent());
                }
            } else if (Logger2.loggingEnabled) {
                // The failure message is logged under the "RENEW" tag even though it concerns the
                // premium purchase.
                Logger2.logMessage("RENEW", 1, "restart premium failed :" + premiumPending + ":" + LicenseManager2.getInstance().isProcessing);
            }
        }
    };

    /**
     * Stores whether the device id still has to be synced after activation.
     */
    public static void setUdidSyncPending(Boolean sync) {
        // Written to PREF_SYNC_UDID_ACTIVATION in the "Mobsec" file, which is the same key
        // isUdidSyncPending reads back with a default of false.
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_SYNC_UDID_ACTIVATION", sync);
    }

    public static void sendStatus(boolean success, String msg){
        ActivationManager.getInstance().reportActivationStatus(success, msg);
    }

    public static void syncIfLicensed(){
        ScanModel scanModel = AppController.getInstance().getScanModel();
        // A null scan model is treated the same as an unlicensed one, so no sync is started.
        if (scanModel != null && scanModel.isLicensed()) {
            LicenseUtils.syncLicensedData();

        }
    }

    public static void flushPending() {
        ActivationManager.getInstance().resetState();
    }

    /** Whether premium time has run out (the settings model's expiry check). */
    public static Boolean isPremiumExpired() {
        // Returns the app controller's isSettingsReady result unchanged; no expiry date is
        // compared here.
        return AppController.getInstance().isSettingsReady();
    }

    /** Runs the check-FDN licence request for the current account (see RegistrationManager.checkFdn). */
    public static boolean callCheckFdnApi(int regiType, boolean isFreshActivation) {
        return RegistrationManager.getInstance().checkFdn(regiType, isFreshActivation);
    }

    /**
     * Whether the last check found the user already registered, so this activation re-activates
     * an existing (MS Lite) registration; the flag the server's registered-user answer sets.
     */
    public static boolean isMsLiteReactivation() {
        // Returns UserRegistrationInfo's isFreshActivation flag as is.
        return UserRegistrationInfo.getInstance().isFreshActivation();
    }

    public static ActivationResult getActivationResult() {
        RegistrationError error = LicenseManager2.getInstance().getRegistrationError();
        // The error held by LicenseManager2 takes priority, and RegistrationManager's register
        // status is consulted only when that error is null.
        if (error == null) {
            error = RegistrationManager.getRegisterStatus();
        }

        if (error == null) {
            // Null means neither source has an error recorded, so callers must handle a null
            // result.
            return null;
        }

        return new ActivationResult(error.errorType,
                error.extraCode, error.iStatusCode, error.strDescription);
    }


    public static Boolean isSubscriptionValid(){
        // Returns TRUE only when product info exists, has a non-null id and has type code 4. A
        // missing product or id gives FALSE, never null.
        ProductInfo productObj = RegistrationManager.getInstance().getLicenseCore().getProductInfo();
        //null check must be a part of code
        return (productObj!=null && productObj.getProductId()!=null && productObj.getProductType() == 4) ?
                Boolean.TRUE : Boolean.FALSE;
    }


    /**
     * This method encrypts text using a key derived from the device identifier
     *
     * @param content Text to be encrypted
     * @return Encrypted text, or null on failure
     */
    public static String encryptWithDeviceKey(String content) {
        String encrypt = null;
        String key = TelephonyInfo.getInstance(AppController.getAppContext())
                .getImei1();
        // pad the key with zeros up to 16 characters
        if(key.length()<16) key += String.format("%0" + (16-key.length()) + "d", 0);

        // getBytes uses the platform default charset, so a 16-digit key gives 16 bytes, which is
        // an AES-128 key.
        byte[] byteKey = new String(key).getBytes();
        // content must be non-null, because getBytes is called before the try block and a null
        // would throw out of this method.
        byte[] byteContent = content.getBytes();

        Cipher cipher;
        try {
            cipher = Cipher.getInstance(getCipherTransformation());

            // The same bytes serve as both the key and the IV. AES/CBC needs a 16-byte IV, so only
            // a 16-byte key lets init succeed. Any other length ends in one of the catch blocks
            // below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(byteKey, "AES") , new IvParameterSpec(byteKey));
            byte[] byteResult = cipher.doFinal(byteContent);
            // The cipher output is turned into a String through ByteEncoder, and that String is
            // the method's return value.
            encrypt = ByteEncoder.encode(byteResult);
        } catch (InvalidKeyException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "RegistrationUtil.encrypt()", e);
            }
        } catch (NoSuchAlgorithmException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "RegistrationUtil.encrypt()", e);
            }
        } catch (NoSuchPaddingException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "RegistrationUtil.encrypt()", e);
            }
        } catch (InvalidAlgorithmParameterException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "RegistrationUtil.encrypt()", e);
            }
        } catch (IllegalBlockSizeException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "RegistrationUtil.encrypt()", e);
            }
        } catch (BadPaddingException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "RegistrationUtil.encrypt()", e);
            }
        }
        return encrypt;
    }

    public static Boolean isPaidLicenseActive(){
        // Runs the same test as isSubscriptionValid (type code 4), so the two methods always
        // return the same value.
        ProductInfo productObj = RegistrationManager.getInstance().getLicenseCore().getProductInfo();
        //null check must be a part of code
        return (productObj!=null && productObj.getProductId()!=null && productObj.getProductType() == 4) ?
                Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Schedule premium check.
     */
    public static void schedulePremiumCheck() {
        // Clear any set callbacks
        BackgroundHandler.getInstance().removeCallbacks(premiumRestartTask);
        // The matching removeCallbacks just above is placed before the post so that repeated calls
        // restart the one-minute delay instead of queueing extra runs of premiumRestartTask.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RENEW", 1, "Removed earlier premium callbacks");
        }

        // Set it to execute checks after 1 min
        BackgroundHandler.getInstance().postDelayed(premiumRestartTask, 60000L);
    }


    public static boolean isLicenseExpiringSoon() {
        int daysTillExpire = LicenseStatusManager.getInstance().getDaysToExpiry();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "isLicense1MonthToExpire " + daysTillExpire + " ");
        }

        // The bound is inclusive: 30 days returns true and 31 returns false. Zero and negative
        // counts also return true.
        if (daysTillExpire <= 30)//1 month
            return true;
        return false;
    }

    /**
     * Handle actions that need to be taken when app version is changed
     */
    public static void onAppUpgrade(int oldAppVersion, int newAppVersion) {

        // The version checks below are independent and not else-if. An upgrade from version 100
        // runs every block, while one from 200 skips the first two and runs the 248 and 730
        // blocks.
        if (oldAppVersion < 119) {
            LicenseManager.getInstance().setUpgradePending(true);
        }

        if (oldAppVersion <= 130) {
            LicenseManager2 manager = LicenseManager2.getInstance();

            // The purchase state is reset before updateLicense, so the licence is recomputed
            // without earlier purchase data. The agreement flag is then restored from
            // PREF_LICENSE_AGREED.
            manager.resetPurchaseState();
            manager.updateLicense();

            // Set the agreement status from the stored preference
            manager.setAgreementStatus(PreferenceStore.getBooleanValue(AppController.getAppContext(),
                    "Mobsec", "PREF_LICENSE_AGREED", false));
        }

        if (oldAppVersion <= 248) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PLAY STORE", 1,
                        "onAppUpgrade <=A_R_2_05_04_018 ");
            }


            // This block repeats the reset-and-update sequence, so an upgrade from 130 or lower
            // runs it twice, and a third time in the 730 block.
            LicenseManager2 manager = LicenseManager2.getInstance();

            manager.resetPurchaseState();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PLAY STORE", 1,
                        "onAppUpgrade manager.updateLicense()");
            }
            manager.updateLicense();

            PreferenceStore.getBooleanValue(AppController.getAppContext(),
                    "Mobsec", "PREF_LICENSE_AGREED", false);
        }

        // Status 3 is written only when PREF_MOB_VER_DONE is set. Because checkPendingOperations
        // resends the mobile number only for status 2, this stops a resend.
        if (PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_DONE", false)) {
            PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", 3);
        }

        // These three steps run on every upgrade whatever the old version. The activation time is
        // reset to now before the licensed-data sync.
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_BUILD_VERSION_UPDATED", false);
        PreferenceStore.putLong2(AppController.getAppContext(), "Mobsec", "timeActivation", System.currentTimeMillis());
        syncIfLicensed();

        if (oldAppVersion <= 730) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1,
                        "onAppUpgrade to 4.0");
            }
            LicenseManager2 manager = LicenseManager2.getInstance();
            manager.resetPurchaseState();
            manager.updateLicense();

            // Copies LicenseManager's agreement acceptance into the upgrade utility so the
            // agreement carries over.
            Util.setAgreementAfterUpgrade(LicenseManager.getInstance().isAgreementAccepted());

            //directly set mobile number verified
            if (AppController.getInstance().getScanModel().isLicensed()) {
                // getScanModel is dereferenced directly here, whereas syncIfLicensed checks it for
                // null first.
                Util.setMobileNoVerifiedAfterUpgrade(true);
            }

            IntruderUtils.forwardIntruderEvent();

            // Show or hide the meta protect dashboard card
            if (NotificationReceiver.isSubscriptionActive() || UiUtil.isPrefetchEligible()) {
                NotificationReceiver.addCard(AppConstants6.DASHBOARD_CARD_META_PROTECT_CONFIG, AutoStartDrawables.ic_dashboard_antitheft, ResourceUtils2.getString2(StringIds6.config_meta_protect), ResourceUtils2.getString2(StringIds6.anti_theft_desc), false, 1);
            } else {
                NotificationReceiver.removeCard(AppConstants6.DASHBOARD_CARD_META_PROTECT_CONFIG);
            }
        }
    }

    public static void submitMobileNumber(ResultCallback14 callback, String countryCode, String mobileNumber) {
        // The number and country code are saved before the task starts, so checkPendingOperations
        // can read them back and resend them later.
        PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "PREF_MOBILE_NUMBER", mobileNumber);
        PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "PREF_COUNTRY_CODE", countryCode);
        // The array order is countryCode then mobileNumber. The 1000 argument is passed through to
        // the task unchanged.
        new LicenseUtils.UpdateMobileNumberTask(callback, 1000).execute(new String[]{countryCode, mobileNumber});

    }

    public static AsyncTask createNumberTask(ResultCallback14 callback) {
        // Returns null once the offer has been checked. Otherwise the task is only created, and
        // the caller must execute it.
        if(PromoCardHelper.isOfferChecked()) return null;
        return new LicenseUtils.CheckOfferUsedTask(callback);
    }

    /**
     * Schedule renew check.
     */
    public static void scheduleRenewCheck() {
        // Clear any set callbacks
        BackgroundHandler.getInstance().removeCallbacks(renewRestartTask);
        // The removeCallbacks call just above comes before the post, as in schedulePremiumCheck,
        // so repeated calls keep a single run of renewRestartTask pending, one minute after the
        // latest call.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RENEW", 1, "Removed earlier renew callbacks");
        }

        // Set it to execute checks after 1 min
        BackgroundHandler.getInstance().postDelayed(renewRestartTask, 60000L);
    }


    public static Boolean isTrialActive() {
        ProductInfo productObj = RegistrationManager.getInstance().getLicenseCore().getProductInfo();
        //null check must be a part of code
        return (productObj!=null && productObj.getProductId()!=null && productObj.getProductType() == 1) ?
                Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Runs the lite check when the flag is set, otherwise the full sync and piracy check.
     */
    public static Boolean checkFeatureAvailable() {
        // Only one of the two licence-core calls runs per invocation, chosen by
        // FeatureFlags.isDisabledB.
        if(FeatureFlags.isDisabledB()){
            return RegistrationManager.getInstance().getLicenseCore().checkNSyncMsLite();
        }
        else {
            return RegistrationManager.getInstance().getLicenseCore().syncAndCheckPiracy();
        }
    }

    public static String getEncryptedDeviceId(){
        // The permission is checked first so the IMEI is never read without READ_PHONE_STATE. In
        // that case null is returned, the same value an encryption failure produces.
        if (!FeatureChecker.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        //append userName and device details
        String deviceDetails = UserRegistrationInfo.getInstance().getContactName() + " "
                        + TelephonyInfo.getInstance(AppController.getAppContext()).getImei1();
        // The plaintext is the contact name, a space, then the IMEI. It is encrypted with a key
        // derived from that same IMEI.
        return encryptWithDeviceKey(deviceDetails);
    }

    /**
     * Method to refresh the licensing and versioning data
     */
    public static void refreshLicenseState() {
        // Force check with manager and update current stat
        LicenseManager2.getInstance().refreshState();

        LicenseManager2.getInstance().refreshVersioning();
    }

    // check for both renew and premium purchase flags
    public static void checkPendingOperations(){

        // Connectivity is sampled once and used for both the location send and the mobile-number
        // resend below.
        boolean connected = com.bratavio.lib.network.QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext());
        // send the pending location once the network is available
        if (connected && PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_SEND_LOCATION", false) &&
                PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_ONE_DAY_ALLOWED", false)) {
            // PREF_ONE_DAY_ALLOWED is cleared before sending, so the location goes out only once
            // until that flag is set true again.
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_ONE_DAY_ALLOWED", false);
            PromoCardHelper.sendLocationToServer(true);
        }

        // Both pending flags are read once here. The scheduling below uses these snapshots even if
        // the flags change while this method runs.
        boolean renewPending = LicenseHelper.isRenewPending();
        boolean premiumPurchasePending = LicenseHelper.isPremiumPurchasePending();

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "checkIfAnythingPending : status :" + PreferenceStore.getInteger(AppController.getAppContext(),
                    "Mobsec", "PREF_MOB_VER_STATUS", -1) + " network available :" + connected + ":" + renewPending + ":" + premiumPurchasePending);
        }
        // The mobile number is resent only when online and when PREF_MOB_VER_STATUS is exactly 2.
        // An absent value reads as -1 and is skipped.
        if (connected &&
                PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1) == 2) {

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 1, "ConnectivityBroadcastReceiver : updating mobile number if pending ");
            }
            String mobNum = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_MOBILE_NUMBER", null);
            String countryCode = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_COUNTRY_CODE", null);
            // No callback is passed. The stored values are read with a null default, so null
            // values reach the task if they were never saved.
            LicenseHelper.submitMobileNumber(null, countryCode, mobNum); //latest mobile number will be sent to server;
        }

        //Check if renew pending
        if (renewPending) {
            // Renewal and premium checks are scheduled whether or not a network is available. Each
            // delayed task rechecks its own flag when it runs.
            LicenseHelper.scheduleRenewCheck();
        }
        //Check if user concern pending
        if (PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_USER_CONCERN_PENDING", false)) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("GENERAL", 1, "ConnectivityBroadcastReceiver : PREF_USER_CONCERN_PENDING");

            (new LocationUploadTask()).refreshUserConcernPending();
        }
        //run every time when internet available for lastlocation push to server;
        (new LocationUploadTask()).uploadLastLocation();
        //Check if premium purchase pending
        if (premiumPurchasePending) {
            LicenseHelper.schedulePremiumCheck();
        }
    }

    /*Logging purchase records*/
    public static void logPurchaseRecords(){
        //generate log in case of purchase
        String productId = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec",
                "PREF_PRODUCT_ID", null);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PLAY STORE", 1,
                    "Generating purchase records:" + productId);
        }
        // Nothing is logged at all when no PREF_PRODUCT_ID is stored, not even the start and end
        // markers.
        if (productId != null) {
            ArrayList<PurchaseInfo> info = LicenseManager.getInstance().getPurchaseInfos();
            if (info != null && info.size() > 0) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PLAY STORE", 1,
                            "************* Purchase Info Start **********");
                }
                // Each line holds order id, purchase date and product id, with "***" in the token
                // position.
                for (PurchaseInfo pInfo : info) {
                    if (Logger2.loggingEnabled) {
                        // the purchase token is not written to the log
                        Logger2.logMessage("PLAY STORE", 1,
                                pInfo.getOrderId() + ":" + String.valueOf(pInfo.getPurchaseDate()) + ":"
                                        + "***" + ":" + pInfo.getProductId());
                    }
                }

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PLAY STORE", 1,
                            "************* Purchase Info End **********");
                }
            } else {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PLAY STORE", 1,
                            "************* Purchase Info Start **********");
                    Logger2.logMessage("PLAY STORE", 1,
                            " No purchases done for this app");
                    Logger2.logMessage("PLAY STORE", 1,
                            "************* Purchase Info End **********");
                }
            }
        }
    }


    /**
     * @param premiumPurchase the premiumPurchase to set
     */
    public static void setPremiumPurchasePending(boolean premiumPurchase) {
        // The flag is read by isPremiumPurchasePending and premiumRestartTask, and the task sets
        // it false after a successful restart.
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec",
                "PREF_PREMIUM_PURCHASE_PENDING", premiumPurchase);
    }


    /**
     * @param renewPending the renewPending to set
     */
    public static void setRenewPending(boolean renewPending) {
        // The flag is read by isRenewPending and renewRestartTask, and the task sets it false
        // after a successful restart.
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec",
                "PREF_IS_RENEW_PENDING", renewPending);
    }


    /**
     * @return true unless ads are blocked
     */
    public static boolean isNotBlocked() {
        // Simply the negation of UiUtil.isAdsBlocked.
        if (UiUtil.isAdsBlocked()) {
            return false;
        }
        return true;
    }

    public static void showAppNameNotification() {
        // Uses notification id 14002 and passes a null message, the app name string and the launch
        // intent.
        PromoCardHelper.showNotification(14002, StringRes2.app_name,
                AppNameStringResources.app_name, null, PromoCardHelper.createLaunchPendingIntent());
    }

    public static void clearNotifications() {
        // Only asks PromoCardHelper to schedule a pending promo card; no notification is cancelled
        // here.
        PromoCardHelper.schedulePromoCardIfPending();
    }

    /**
     * Method to refresh the licensing for Antispam
     */
    public static void refreshLicense() {
        // Force check with manager and update current stat
        LicenseManager2.getInstance().refreshAntispamLicense();
    }

    public static Boolean validateCredentials(String buildNumber, String regCode) {
        return RegistrationManager.getInstance().getLicenseCore().validateCredentials(buildNumber, regCode);
    }

    public static Boolean isServiceReady(){
        return RegistrationManager.getInstance().getLicenseCore().isServiceReady();
    }

    public static Boolean isModuleEnabled(int module, boolean isActivated){
        return RegistrationManager.getInstance().getLicenseCore().isModuleEnabled(module, isActivated);
    }

    public static Boolean isLicenseValid(){
        return RegistrationManager.getInstance().getLicenseCore().isLicenseValid();
    }

    public static Boolean isFeatureAllowed(String feature){
        return RegistrationManager.getInstance().getLicenseCore().isFeatureAllowed(feature,
                null, 0);
    }

    public static Boolean checkQuota(String feature, int quotaToSubtract){
        return RegistrationManager.getInstance().getLicenseCore().checkQuota(feature,
                quotaToSubtract);
    }

    public static boolean isManagerReady() {
        // Each call triggers LicenseManager2.updateLicense and returns that call's result, so
        // checking readiness also updates the licence.
        return LicenseManager2.getInstance().updateLicense();
    }

    public static Boolean isPermitted(String feature){
        // Same as checkQuota, but the amount subtracted is the user's stored quota from
        // UserRegistrationInfo instead of a caller-supplied value.
        return RegistrationManager.getInstance().getLicenseCore().checkQuota(feature,
                UserRegistrationInfo.getInstance().getQuota());
    }

    public static Boolean hasActiveProduct(){
        return RegistrationManager.getInstance().getLicenseCore().hasActiveProduct();
    }

    public static PremiumOption[] getPremiumOptions() {
        return RegistrationManager.getInstance().getLicenseCore().getPremiumOptions();
    }

    public static Boolean isTrialEligible() {
        return RegistrationManager.getInstance().getLicenseCore().isTrialEligible();
    }

    public static boolean verifyToken(String token, String buildId, String isSignInRequired) {
        return RegistrationManager.getInstance().getLicenseCore().verifyToken(token, buildId, isSignInRequired);
    }

    public static Boolean checkSetting(int types, boolean isActivated) {
        return RegistrationManager.getInstance().getLicenseCore().checkSetting(types, isActivated);
    }

    public static Boolean isTokenValid(String appname) {
        return RegistrationManager.getInstance().getLicenseCore().isTokenValid(appname);
    }

    public static List<PremiumOption> getPremiumList() {
        return RegistrationManager.getInstance().getLicenseCore().getPremiumList();
    }

    public static String getCipherTransformation(){
        // Used by encryptWithDeviceKey. CBC with PKCS5 padding rounds output up to whole 16-byte
        // blocks, so 20 bytes of input become 32 bytes of ciphertext and 16 bytes become 32.
        return "AES/CBC/PKCS5Padding";
    }

    public static void cancelPendingTasks() {
        LicenseUtils.cancelPendingTasks();
    }

    public static void resetLicense() {
        RegistrationManager.getInstance().getLicenseCore().resetLicense();
    }

    public static Boolean isProductOwned(String productId) {
        return RegistrationManager.getInstance().getLicenseCore().isProductOwned(productId);
    }

    public static boolean isRenewPending() {
        // A missing preference reads as false, so a fresh install reports no renewal pending.
        boolean pending = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec",
                "PREF_IS_RENEW_PENDING", false);
        if (pending) {
            return true;
        }
        return false;
    }

    public static Boolean isProductValid(String productId) {
        return RegistrationManager.getInstance().getLicenseCore().isProductValid(
                productId);
    }

    public static void setVariantSelection(String selectionCsv) {
        // Stored in the separate "PREF_FILE_VARIENT_SELECT" preference file, not in "Mobsec".
        // getVariantSelection reads the same file and key.
        PreferenceStore.putString2(AppController.getAppContext(), "PREF_FILE_VARIENT_SELECT", "PREF_VARIENT_SELECTION", selectionCsv);
    }

    public static Boolean acceptProducts(String productIdCsv,String emailId) {
        return RegistrationManager.getInstance().getLicenseCore().acceptProducts(productIdCsv, emailId);
    }

    public static Boolean setModuleEnabled(int module, boolean isActivated) {
        return RegistrationManager.getInstance().getLicenseCore().setModuleEnabled(module, isActivated);
    }

    public static Boolean isUdidSyncPending() {
        Boolean isPending = PreferenceStore.getBooleanValue(AppController.getAppContext(),
                "Mobsec", "PREF_SYNC_UDID_ACTIVATION", false);
        return isPending;
    }

    /** The licence type is the variant selected for this install ("fp" or "fdn"). */
    public static String getLicenseType() {
        return getVariantSelection();
    }

    public static String getVariantSelection() {

        // Returns null when no selection has ever been stored.
        return PreferenceStore.getString3(AppController.getAppContext(), "PREF_FILE_VARIENT_SELECT", "PREF_VARIENT_SELECTION", null);
    }

    public static Boolean isRecognized(String productId) {
        return RegistrationManager.getInstance().getLicenseCore().isRecognized(productId);
    }

    public static boolean isPremiumPurchasePending() {
        // Reads the flag that setPremiumPurchasePending writes, defaulting to false when absent.
        boolean pending = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_PREMIUM_PURCHASE_PENDING", false);
        if (pending) {
            return true;
        }
        return false;
    }

    public static Boolean isInAppPurchaseFlow() {
        // Stored in its own "PREF_FILE_IN_APP_PURCHASE" file and paired with setInAppPurchaseFlow.
        // It defaults to false.
        Boolean inAppPurchaseFlow = PreferenceStore.getBooleanValue(AppController.getAppContext(),
                "PREF_FILE_IN_APP_PURCHASE",
                "PREF_IN_APP_PURCHASE_FLOW", false);
        return inAppPurchaseFlow;
    }

    /**
     * @return the license state held by the license manager
     */
    public static int getLicenseState() {
        return LicenseManager2.getInstance().getLicenseState();
    }

    public static void setInAppPurchaseFlow(boolean isInAppPurchaseFlow) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_FILE_IN_APP_PURCHASE", "PREF_IN_APP_PURCHASE_FLOW", isInAppPurchaseFlow);
    }

    /**
     * Check permission.
     *
     * @param permission the permission
     * @return true, if successful
     */
    public static boolean checkPermission(String permission) {
        return LicenseManager2.getInstance().checkPermission(permission);
    }

    /**
     * Starts the background sync.
     */
    public static final void startBackgroundSync() {
        LicenseUtils.startBackgroundSync();
    }

}
