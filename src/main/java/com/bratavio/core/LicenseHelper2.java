/*
 * Gathers license helpers behind a single INSTANCE: it maps a failure type key to a user-facing
 * error string, formats times and dates, and composes the license status line. Static state keeps
 * a token ID, a timestamp and an order ID in memory. The pirated and expired flags are stored
 * through PreferenceStore under one preference name. Some type keys have getters, so callers pass
 * the same strings that getErrorMessage compares against.
 */
package com.bratavio.core;

import com.bratavio.lib.util.format.QhDateTimeUtils;
public final class LicenseHelper2 {
    /**
     * Starts empty and setTokenID maps null to empty, so getTokenID never returns null.
     */
    private static String token_ID = "";
    public static final LicenseHelper2 INSTANCE = new LicenseHelper2();
    private static long timestamp;
    private static String order_ID;
    private static final String GOOGLE_SIGININ = "googleSignIn";
    private static final String GOOGLE_PURCHASE = "googlePurchase";
    private static final String PURCHASE_FROM_PLAYSTORE = "purchaseFromPlayStore";
    private static final String TRANSFER_OWNERSHIP = "transferOwnership";
    private static final String FREE_ACTIVATION = "freeActivation";
    private static final String PRODUCT_KEY_ACTIVATION = "productKeyActivation";
    private static final String PRODUCT_KEY_RENEWAL = "productKeyRenewal";
    private static final String INTERNET_NOT_AVAILABLE = "internetNotAvailable";
    private static final String PIRATED = "isPirated";
    private static final String PRODUCT_EXPIRED = "productExpired";
    private static final String ANTITHEFT_REGISTRATION = "antitheftRegistration";
    /**
     * Both license flags live under this preference name, keyed by LICENSE_PIRATED and
     * LICENSE_EXPIRED, and each defaults to false when unset.
     */
    private static String LICENSE_PREFERENCE_NAME = "LICENSE_PREFERENCE_NAME";
    private static String LICENSE_PIRATED = "LICENSE_PIRATED";
    private static String LICENSE_EXPIRED = "LICENSE_EXPIRED";

    public final String getGoogleSignInType() {
        return GOOGLE_SIGININ;
    }

    public final String getFreeActivationType() {
        return FREE_ACTIVATION;
    }

    public final String getTransferOwnershipType() {
        return TRANSFER_OWNERSHIP;
    }

    private LicenseHelper2() {
        super();
    }

    /**
     * Checks in a fixed order. A non-empty error from the stored activation result wins over
     * everything. Next, the two purchase types map to the payment failure text, and then the other
     * keys are matched one by one. An unknown or null type yields null. Example:
     * productKeyActivation with no stored activation error returns
     * ProductKeyStatus.getErrorMessage().
     */
    public final String getErrorMessage(String type) {
        ActivationResult activationResult = LicenseHelper.getActivationResult();
        if (activationResult != null
                && !StringUtils.isEmpty(activationResult.errorMessage)) {
            return activationResult.errorMessage;
        }
        if (GOOGLE_PURCHASE.equals(type)) {
            return AppController.getAppContext().getString(R.string.payment_failed);
        }
        if (PURCHASE_FROM_PLAYSTORE.equals(type)) {
            return AppController.getAppContext().getString(R.string.payment_failed);
        }
        String message = null;
        if (PRODUCT_KEY_ACTIVATION.equals(type)) {
            message = ProductKeyStatus.getErrorMessage();
        } else if (GOOGLE_SIGININ.equals(type)) {
            message = AppController.getAppContext().getString(R.string.phone_msg_lic_failure_license_fetch);
        } else if (TRANSFER_OWNERSHIP.equals(type)) {
            message = AppController.getAppContext().getString(R.string.phone_msg_lic_failure_activation);
        } else if (FREE_ACTIVATION.equals(type)) {
            message = AppController.getAppContext().getString(R.string.phone_msg_lic_failure_activation);
        } else if (INTERNET_NOT_AVAILABLE.equals(type)) {
            message = AppController.getAppContext().getString(R.string.phone_msg_no_network);
        } else if (PIRATED.equals(type)) {
            // The pirated text is a format string filled with the app name.
            message = AppController.getAppContext().getString(R.string.phone_msg_dash_pirated_text, UiUtil.getAppName());
        } else if (PRODUCT_EXPIRED.equals(type)) {
            message = AppController.getAppContext().getString(R.string.onboarding_exp_msg);
        }
        return message;
    }

    /**
     * The pattern hh:mm a asks for a 12-hour time with an AM/PM marker.
     */
    public final String formatTime(long time) {
        String string = QhDateTimeUtils.formatDate(time, "hh:mm a");
        return string;
    }

    public final String formatDate(long time) {
        String string = QhDateTimeUtils.formatDate(time, "dd/MM/yyyy");
        return string;
    }

    /**
     * EEEE asks for the full weekday name rather than a number.
     */
    public final String formatDay(long time) {
        String string = QhDateTimeUtils.formatDate(time, "EEEE");
        return string;
    }

    /**
     * The first matching branch wins. A disabled flag shows the raw license text, and an expired
     * premium without a valid license shows nothing. In fp mode with an expiry date, the date is
     * shown as dd MMM yyyy. License type fp adds the remaining text when there is any. Otherwise
     * the result is null unless isDisabledB(). Any exception, such as a null notification item
     * reaching hasExpiryDate(), gives null.
     */
    public final String getLicenseStatusMessage() {
        String message = null;
        try {
            NotificationItem notificationItem = LicenseStatusManager.getInstance().getNotificationItem();
            String licenseText = LicenseStatusManager.getInstance().getLicenseText();
            if (FeatureFlags.isDisabledF() || FeatureFlags.isDisabledB()) {
                message = LicenseStatusManager.getInstance().getLicenseText();
            } else if (LicenseHelper.isPremiumExpired()
                    && !LicenseHelper.isLicenseValid()) {
                message = null;
            } else if (FeatureFlags.isFpMode()
                    && notificationItem.hasExpiryDate()) {
                message = QhDateTimeUtils.formatDate(notificationItem.getExpiryDate(), "dd MMM yyyy");
            } else if ("fp".equals(LicenseHelper.getLicenseType())) {
                String remainingText = LicenseStatusManager.getInstance().getRemainingText();
                if (StringUtils.isEmpty(remainingText)) {
                    message = licenseText;
                } else {
                    // Example: license text "Premium" and remaining text "5 days" give "Premium" +
                    // msg_lic_remaining + " 5 days", with no separator before the resource string.
                    message = licenseText + AppController.getAppContext().getString(R.string.msg_lic_remaining) + " " + remainingText;
                }
            } else {
                message = FeatureFlags.isDisabledB() ? LicenseStatusManager.getInstance().getLicenseText() : null;
            }
        } catch (Exception exception) {
            // A failure while reading the license state leaves the message unset
        }
        return message;
    }

    public static final String getTokenID() {
        return token_ID;
    }

    public static final void setTokenID(String tokenId) {
        token_ID = tokenId == null ? "" : tokenId;
    }

    public static final long getTimestamp() {
        return timestamp;
    }

    /**
     * Reads the stored flag on each call and gives false until setLicenseExpired has run.
     */
    public static final boolean isLicenseExpired() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), LICENSE_PREFERENCE_NAME,
                LICENSE_EXPIRED, false);
    }

    public static final boolean isLicensePirated() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), LICENSE_PREFERENCE_NAME,
                LICENSE_PIRATED, false);
    }

    /**
     * Held only in memory; it is 0 until set.
     */
    public static final void setTimestamp(long time) {
        timestamp = time;
    }

    public static final void setOrderId(String orderId) {
        order_ID = orderId;
    }

    public static final void setLicensePirated(boolean pirated) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), LICENSE_PREFERENCE_NAME,
                LICENSE_PIRATED, pirated);
    }

    public static final void setLicenseExpired(boolean expired) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), LICENSE_PREFERENCE_NAME,
                LICENSE_EXPIRED, expired);
    }
}
