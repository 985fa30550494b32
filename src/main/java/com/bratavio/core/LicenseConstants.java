/*
 * Collects string keys, action names and a date pattern used for licensing in one constant
 * interface. The nested Notifications class repeats every one of these constants with the same
 * value. The interface also exposes the single Notifications instance, which reports a version
 * number. Because the values are duplicated, a change to one constant must be copied to its twin,
 * or code that reads the two sets will disagree.
 */
package com.bratavio.core;

/**
 * Licensing constants for various features
 */
public interface LicenseConstants {
	/**
	 * Interface fields are implicitly public, static and final, so these are compile-time
	 * constants that javac inlines into callers; changing a value means those callers must be
	 * recompiled.
	 */
	String RENEWAL_MSLITE = "RENEWAL_MSLITE";
	String RENEWAL_VERIFY_MSLITE = "RENEWAL_VERIFY_MSLITE";
	String RENEWAL_KEY_VERIFY = "RENEWAL_KEY_VERIFY";
	String PRODUCT_KEY_PURCHASE = "PRODUCT_KEY_PURCHASE";
	String CHECK_RENEW_FP = "CHECK_RENEW_FP";
	String CHECK_RENEW_GPE = "CHECK_RENEW_GPE";
	String CHECK_UID = "CHECK_UID";
	/**
	 * Some values drop underscores that their names contain, for example ACTIVATE_FDN and
	 * CHECK_N_SYNC, while others such as CHECK_UID keep them, so match against the value, not the
	 * name.
	 */
	String ACTIVATE_FDN = "ACTIVATEFDN";
	String BUILD_TYPE_MERGE_FDN = "fdn";
	String BUILD_TYPE_MERGE_FP = "fp";
	String CHECK_FDN = "CHECKFDN";
	String CHECK_N_SYNC = "CHECKNSYNC";
	String CHECK_N_SYNC_MSLITE = "CHECK_N_SYNC_MSLITE";
	String CHECK_PIRATED = "CHECKPIRATED";
	String DEACTIVATE = "DEACTIVATE";
	String DIRECTORY_REGISTER = "register";
	String DIRECTORY_REGISTER_FP = "registerfp";
	String DIRECTORY_REGISTER_FREE = "registerfree";
	/**
	 * As a date pattern this gives a two-digit day, a two-digit month and a two-digit year with no
	 * separators, six characters in all.
	 */
	String EXPIRY_DATE_FORMAT = "ddMMyy";
	String IS_PURCHASE_SCREEN_CALLED_FROM_ACTIVATION = "PurchaseScreenCall";
	String KEY_REQUEST_DATA = "requestData";
	String KEY_RESPONSE_DATA = "responseData";
	String PREMIUM_OPTIONS = "PREMIUM_OPTIONS";
	String REGISTER_MSLITE = "REGISTER_MSLITE";
	String RK = "RK";
	String SEND_MAIL = "send_mail";
	String UPDATE_MOBILE = "UPDATE_MOBILE";
	String UPDATE_UDID = "UPDATEUDID";
	String UPDATE_USER_DETAILS_MSLITE = "UPDATE_USER_DETAILS_MSLITE";
	String UPDATE_USER_NAME = "UPDATE_USER_NAME";
	String VERIFY_MSLITE = "VERIFY_MSLITE";
	/**
	 * INSTANCE is package-private, so this public field is how code outside the package reaches
	 * the singleton.
	 */
	Notifications NOTIFICATIONS = Notifications.INSTANCE;

    final class Notifications {
    	public static final String SEND_MAIL = "send_mail";
    	public static final String DEACTIVATE = "DEACTIVATE";
    	public static final String BUILD_TYPE_MERGE_FP = "fp";
    	public static final String BUILD_TYPE_MERGE_FDN = "fdn";
    	public static final String ACTIVATE_FDN = "ACTIVATEFDN";
    	public static final String CHECK_FDN = "CHECKFDN";
    	public static final String CHECK_PIRATED = "CHECKPIRATED";
    	public static final String UPDATE_UDID = "UPDATEUDID";
    	public static final String IS_PURCHASE_SCREEN_CALLED_FROM_ACTIVATION = "PurchaseScreenCall";
    	public static final String CHECK_N_SYNC = "CHECKNSYNC";
		public static final String CHECK_N_SYNC_MSLITE = "CHECK_N_SYNC_MSLITE";
		public static final String RENEWAL_MSLITE = "RENEWAL_MSLITE";
		public static final String RENEWAL_VERIFY_MSLITE = "RENEWAL_VERIFY_MSLITE";
		public static final String RENEWAL_KEY_VERIFY = "RENEWAL_KEY_VERIFY";
		public static final String PRODUCT_KEY_PURCHASE = "PRODUCT_KEY_PURCHASE";
		public static final String CHECK_RENEW_FP = "CHECK_RENEW_FP";
		public static final String CHECK_RENEW_GPE = "CHECK_RENEW_GPE";

    	public static final String UPDATE_USER_NAME = "UPDATE_USER_NAME";
    	public static final String UPDATE_MOBILE = "UPDATE_MOBILE";
		public static final String CHECK_UID = "CHECK_UID";

		public static final String UPDATE_USER_DETAILS_MSLITE = "UPDATE_USER_DETAILS_MSLITE";

		public static final String KEY_REQUEST_DATA = "requestData";
		public static final String KEY_RESPONSE_DATA = "responseData";

		public static final String VERIFY_MSLITE = "VERIFY_MSLITE";
		public static final String REGISTER_MSLITE = "REGISTER_MSLITE";

		public static final String DIRECTORY_REGISTER = "register";
		public static final String DIRECTORY_REGISTER_FP = "registerfp";
		public static final String DIRECTORY_REGISTER_FREE = "registerfree";
		public static final String PREMIUM_OPTIONS = "PREMIUM_OPTIONS";

		public static final String RK = "RK";
		
		// Expiry date format
		public static final String EXPIRY_DATE_FORMAT = "ddMMyy";
		
		/**
		 * This is the only instance, because the constructor is private and nothing else creates
		 * one.
		 */
		static final Notifications INSTANCE = new Notifications();

		/**
		 * The field is private and static and only getVersion reads it, so every reference reports
		 * the same value, 137.
		 */
		private static int version = 137;
		private Notifications() {
		}

		public int getVersion() {
			return version;
		}

		private static final int notActivatedMsg = R.string.msg_notification_not_activated;
		private static final int trialExpiryTodayMsg = R.string.msg_notification_trial_expiry_today;
		private static final int trialExpiryReminderMsg = R.string.msg_notification_trial_expiry_reminder;
		private static final int trialReminderMsg = R.string.msg_notification_trial_reminder;
		private static final int expiryReminder1Msg = R.string.msg_notification_expiry_reminder1;
		private static final int expiryReminder2Msg = R.string.msg_notification_expiry_reminder2;
		private static final int expiredMsg = R.string.msg_notification_expired;
		private static final int piratedMsg = R.string.msg_notification_pirated;
		private static final int notPurchasedMsg = R.string.msg_notification_not_purchased;

    }
}
