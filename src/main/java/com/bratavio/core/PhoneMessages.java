/*
 * Collects string-resource IDs for licence, registration, insurance and purchase outcomes, and
 * turns numeric result codes into localized text. The int constants are IDs taken from StringIds6,
 * StringRes2, AltStringRes and R.string. Many are aliases of one another, so one resource serves
 * several server status codes. The static lookups resolve IDs through ResourceUtils2 at call time,
 * and the success lookups also insert the app name. Every member is static, and the only mutable
 * state is _number.
 */
package com.bratavio.core;

import android.telephony.PhoneNumberUtils;

public class PhoneMessages {

    /**
     * Read only by getRegistrationNumber; while it is null or fails the global-number check, the
     * resource default is returned instead.
     */
    private static String _number;

    /**
     * These are resource IDs, not message text; pass them to getResourceString or
     * ResourceUtils2.getString2 to obtain the string.
     */
    public static final int ACTIVATION_INVALID_MOBILE_NUMBER = StringIds6.phone_msg_lic_failure_activate_invalid_mobile_number;
    public static final int ACTIVATION_INVALID_IMEI = StringIds6.phone_msg_lic_failure_activate_invalid_imei;
    public static final int ACTIVATION_INVALID_SIM = StringIds6.phone_msg_lic_failure_activate_invalid_sim;
    public static final int RENEWAL_ALREADY_USED = StringIds6.phone_msg_lic_failure_renewal_already_used;
    public static final int RENEWAL_WITHIN_TEN_DAYS = StringIds6.phone_msg_lic_failure_renewal_within_ten_days;
    public static final int RENEWAL_WITHIN_THIRTY_DAYS = StringIds6.phone_msg_lic_failure_renewal_within_thirty_days;
    public static final int RENEWAL_INVALID_MOBILE_NUMBER = StringIds6.phone_msg_lic_failure_renewal_invalid_mobile_number;
    public static final int RENEWAL_INVALID_IMEI = StringIds6.phone_msg_lic_failure_renewal_invalid_imei;
    public static final int RENEWAL_INVALID_SIM = StringIds6.phone_msg_lic_failure_renewal_invalid_sim;
    public static final int FREE_TRIAL_EXPIRED = StringIds6.phone_msg_lic_failure_free_trial_expired;
    public static final int EXTENSION_ALREADY_USED = StringIds6.phone_msg_lic_failure_extension_already_used;
    /**
     * Same ID as EXTENSION_ALREADY_USED, so both names resolve to one message.
     */
    public static final int EXTENSION_ALREADY_USED_ALIAS = EXTENSION_ALREADY_USED;
    public static final int NO_CHANGE_UPDATE_LICENSE = StringIds6.phone_msg_lic_no_change_update_license;
    public static final int PIRACY_WARNING = StringRes2.msg_piracy_warning;
    public static final int REGISTRATION_FAILED = StringIds6.phone_msg_registration_failed;
    public static final int REGISTRATION_PK_CHECK_FAILED = StringIds6.phone_msg_registration_pk_check_failed;
    public static final int REGISTRATION_PK_EXPIRED = StringIds6.phone_msg_registration_pk_expired;
    public static final int SVC_LICENSE_EXPIRED = StringIds6.phone_msg_svc_license_expired;
    public static final int PRODUCT_KEY_SUSPENDED = StringIds6.msg_product_key_suspended;
    public static final int REGISTRATION_DECRYPT_FAILED = AltStringRes.phone_msg_registration_decrypt_failed;
    public static final int REGISTRATION_NEW_VERSION_AVAILABLE = AltStringRes.phone_msg_registration_new_version_available;
    public static final int PREMIUM_KEY_ALREADY_USED = StringIds6.phone_msg_lic_failure_premium_key_already_used;
    public static final int INSURED_ALREADY = StringIds6.phone_msg_ins_already_insured;
    public static final int INSUFFICIENT_POINTS_TO_REDEEM = StringIds6.phone_msg_insufficient_points_to_redeem;

    /**
     * Generic, cancel-or-refund and pending messages, not tied to a particular licence status
     * code.
     */
    public static final int GENERIC_ERROR = StringIds6.lbl_generic_error_for_lava;
    public static final int CANCEL_OR_REFUND_ERROR = StringIds6.phone_err_cancelorrefund_transaction;
    public static final int PENDING = StringIds6.phone_msg_pending;

    public static final int INVALID_FDN = StringIds6.error_mslite_invalid_fdn;
    public static final int MSLITE_RENEWAL_OPTION = StringIds6.error_mslite_renewal_option;

    // Messages for the licence server's status codes (RegistrationManager's error mapping), each
    // the nearest licence message of the resources; TYPE_1 is activation, TYPE_2 renewal.
    public static final int MSG_STATUS_0 = AltStringRes.msg_qh_server_communication_error_no_sim;
    /**
     * Most status entries reuse the named constants above, so changing a base constant such as
     * REGISTRATION_FAILED also changes every status that aliases it. The others take IDs directly
     * from AltStringRes or R.string.
     */
    public static final int MSG_STATUS_3 = REGISTRATION_PK_EXPIRED;
    public static final int MSG_STATUS_6 = R.string.phone_msg_lic_invalid_renewal_key;
    public static final int MSG_STATUS_7 = RENEWAL_ALREADY_USED;
    public static final int MSG_STATUS_8_TYPE_1 = ACTIVATION_INVALID_MOBILE_NUMBER;
    public static final int MSG_STATUS_8_TYPE_2 = RENEWAL_INVALID_MOBILE_NUMBER;
    public static final int MSG_STATUS_9_TYPE_1 = ACTIVATION_INVALID_IMEI;
    public static final int MSG_STATUS_9_TYPE_2 = RENEWAL_INVALID_IMEI;
    public static final int MSG_STATUS_10_TYPE_1 = ACTIVATION_INVALID_SIM;
    public static final int MSG_STATUS_10_TYPE_2 = RENEWAL_INVALID_SIM;
    public static final int MSG_STATUS_12 = NO_CHANGE_UPDATE_LICENSE;
    public static final int MSG_STATUS_14 = REGISTRATION_PK_CHECK_FAILED;
    public static final int MSG_STATUS_18 = REGISTRATION_DECRYPT_FAILED;
    /**
     * Five statuses share the REGISTRATION_FAILED message: 30 with type 109 or 110, plus 211, 508
     * and 509.
     */
    public static final int MSG_STATUS_30_TYPE_109 = REGISTRATION_FAILED;
    public static final int MSG_STATUS_30_TYPE_110 = REGISTRATION_FAILED;
    public static final int MSG_STATUS_34 = R.string.phone_msg_lic_invalid_product_key;
    public static final int MSG_STATUS_54 = PRODUCT_KEY_SUSPENDED;
    public static final int MSG_STATUS_57 = RENEWAL_WITHIN_TEN_DAYS;
    public static final int MSG_STATUS_61 = R.string.phone_msg_lic_device_limit_reached;
    public static final int MSG_STATUS_64 = PREMIUM_KEY_ALREADY_USED;
    public static final int MSG_STATUS_66 = R.string.pk_check_type_error_invalid_pk;
    public static final int MSG_STATUS_69 = R.string.phone_msg_lic_renewal_not_applicable;
    public static final int MSG_STATUS_211 = REGISTRATION_FAILED;
    public static final int MSG_STATUS_226 = R.string.error_mslite_verify_user;
    public static final int MSG_STATUS_508 = REGISTRATION_FAILED;
    public static final int MSG_STATUS_509 = REGISTRATION_FAILED;
    public static final int MSG_STATUS_5002 = REGISTRATION_NEW_VERSION_AVAILABLE;

    /**
     * Returns _number only when it is non-null and PhoneNumberUtils.isGlobalPhoneNumber accepts
     * it; otherwise it reads the number_registration resource on each call.
     */
    public static final String getRegistrationNumber() {
        if (_number != null && PhoneNumberUtils.isGlobalPhoneNumber(_number)) {
            return _number;
        }
        return ResourceUtils2.getString2(StringRes2.number_registration);
    }

    /**
     * Maps a license result code to its failure message; unknown codes give an empty string.
     */
    public static final String getLicenseErrorMessage(int code) {
        // Several codes share a message. 3 and 112 give the free-trial failure, 101 and 108 the
        // deactivation failure, 5 and 106 the playstore activation failure, and 118 and 128 the
        // premium purchase failure. Code 4 has a success message in getSuccessMessage but no case
        // here, so it yields an empty string.
        switch (code) {
            case 1:
                return ResourceUtils2.getString2(StringRes2.phone_msg_lic_failure_activation);
            case 2:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_renewal);
            case 3:
            case 112:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_free_trial);
            case 110:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_extend);
            case 133:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_redeem);
            case 134:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_device_limit_reached);
            case 128:
                return ResourceUtils2.getString2(StringIds6.msg_premium_purchase_failed);
            case 101:
            case 108:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_deactivation);
            case 105:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_no_change_update_license);
            case 104:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_renew_online);

            case 119:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_playstore_purchase_check);
            case 5:
            case 106:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_playstore_activation);
            case 6:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_playstore_renewal);
            case 107:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_playstore_renewal_check);
            case 109:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_extend_free_trial);
            case 118:
                return ResourceUtils2.getString2(StringIds6.msg_premium_purchase_failed);
            case 120:
                return ResourceUtils2.getString2(StringIds6.restore_failed);
            case 126:
                return ResourceUtils2.getString2(StringRes2.phone_msg_lic_failure_license_fetch);
            case 127:
                return ResourceUtils2.getString2(StringIds6.failed_to_activate_insurance);
            case 130:
                return ResourceUtils2.getString2(StringIds6.failed_to_fetch_insurance_details);
            case 123:
                return ResourceUtils2.getString2(StringIds6.phone_msg_lic_failure_purchase_within_ten_days);
            case 142:
                return ResourceUtils2.getString2(StringIds6.error_mslite_verify_user);
            case 146:
                return ResourceUtils2.getString2(StringIds6.error_mslite_invalid_data);
            case 148:
                return ResourceUtils2.getString2(StringIds6.error_mslite_parsing_error);
            case 147:
                return ResourceUtils2.getString2(StringIds6.error_mslite_not_exist);
            case 149:
                return ResourceUtils2.getString2(StringIds6.error_mslite_reactivation_not_allowed);
        }
        return "";
    }

    /**
     * Maps a license result code to its success message; unknown codes give an empty string.
     */
    public static final String getSuccessMessage(int code) {
        // Each branch formats its resource with the app name. Codes 1, 3, 4, 5 and 112 all produce
        // the activation text, 2 and 6 the renewal text, 101 and 108 the deactivation text, and
        // 104 the renew-online text.
        switch (code) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 112:
                return ResourceUtils2.getFormattedString(AltStringRes.msg_success_activation, ResourceUtils2.getAppName());
            case 2:
            case 6:
                return ResourceUtils2.getFormattedString(AltStringRes.msg_success_renewal, ResourceUtils2.getAppName());
            case 101:
            case 108:
                return ResourceUtils2.getFormattedString(AltStringRes.msg_success_deactivation, ResourceUtils2.getAppName());
            case 104:
                return ResourceUtils2.getFormattedString(AltStringRes.msg_success_renew_online, ResourceUtils2.getAppName());
        }
        return "";
    }

    /**
     * Returns the configured day count as is, unlike the two warning getters, which convert days
     * to milliseconds.
     */
    public static final int getRenewalNotificationDays() {
        return ResourceUtils2.getInteger2(StringIds4.renewal_notification_days);
    }

    public static final long getRenewalWarningMillis() {
        // The 24L operand makes the product long from the first multiplication, so large day
        // counts do not overflow int; for example, 7 days gives 7 * 86,400,000 = 604,800,000 ms.
        return ResourceUtils2.getInteger2(StringIds4.renewal_warning_days) * 24L * 60 * 60 * 1000L;
    }

    public static final String getNoMessage(int code){
        return null;
    }

    public static final long getTrialWarningMillis() {
        // Same day-to-millisecond conversion as getRenewalWarningMillis, but reading the
        // trial_warning_days resource.
        return ResourceUtils2.getInteger2(StringIds4.trial_warning_days) * 24L * 60 * 60 * 1000L;
    }

    /**
     * Resolves any resource ID through ResourceUtils2, including the constants declared above.
     */
    public static final String getResourceString(int codeInModule) {
        return ResourceUtils2.getString2(codeInModule);
    }
}
