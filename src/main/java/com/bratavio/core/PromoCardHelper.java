/*
 * Static helpers around licensing and promotion: they post license-status notifications, schedule
 * and cancel a one-shot promo card job, and record promotion and offer flags in persistent
 * settings. The promo card flow shares one preference, PREF_SHOW_USER_DETAILS_TIME in the Mobsec
 * store. schedulePromoCard writes a target time if none is stored and schedules job 801 for the
 * remaining delay; schedulePromoCardIfPending schedules again only when a time is already stored.
 * onJobFinished(801), or a stored time that has passed, calls removePromoCard, which cancels the
 * job and deletes the preference. Every method reads its context through AppController, so that
 * must be initialised first.
 */
package com.bratavio.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.platform.license.services.RegistrationJobService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class PromoCardHelper {

    public static final String KEY_VENDOR_ID = "VENDOR_ID";
    private static final String _KEY_REGISTRATION_ERROR_STATUS = "registration_error_status";
    private static final String _KEY_REGISTRATION_ERROR_PRESENT = "registration_error_present";
    private static final String _KEY_REGISTRATION_ERROR_TYPE = "registration_error_type";
    private static final String _KEY_REGISTRATION_ERROR_DESCRIPTION = "registration_error_description";
    private static final String _KEY_REGISTRATION_TYPE = "registration_type";
    private static final String _KEY_ACTIVATION_METHOD = "activation_method";
    private static final String _KEY_MOBILE_NUMBER = "mobile_number";
    private static final String _KEY_EMAIL_ADDRESS = "email_address";
    private static final String _KEY_USER_IDENTIFIER = "user_identifier";
    private static final String _KEY_PRODUCT_KEY = "product_key";
    private static final String _KEY_USER_NAME = "user_name";
    private static final String _KEY_REGISTRATION_OPTIONS_IDENTIFIER = "registration_options_identifier";
    private static final String _KEY_REGISTRATION_OPTIONS_TITLE = "registration_options_title";
    private static final String _KEY_REGISTRATION_OPTIONS_DESCRIPTION = "registration_options_description";
    private static final String _KEY_RENEWAL_KEY = "renewal_key";
    public static final String _KEY_RENEWAL_OPTIONS = "RENEWAL_OPTIONS";
    /**
     * These keys are persisted, so changing a value orphans flags already stored under the old
     * key.
     */
    private static final String KEY_OFFER_CHECKED = "24TuvGq6aHv467Qfh";
    private static final String KEY_PROMOTION_DONE = "zMxxKGwHIRa5cgGl";
    private static final String KEY_RATE_DONE = "xopG2BKXyyFt8Adv";
    private static final String KEY_PROMOTE_MESSAGES_SENT = "8xk5zFDEO9y6DzCJ";
    public static final String FILE_NAME_QUICK_HEAL_EULA = "QhEula.htm";
    public static final String FILE_NAME_INSURANCE_EULA = "InsuranceEula.htm";

    public static void onJobFinished(int jobId) {
        // Only job 801, the promo card job scheduled below, triggers cleanup; any other id is
        // ignored.
        if (jobId == 801) {
            removePromoCard();
        }
    }

    public static PendingIntent getPendingIntentStub()
    {
        PendingIntent pendingIntent = null;

        return pendingIntent;
    }

    /**
     * The message is description when it is non-null, else the string resource
     * notificationDescription. The app_name title id is formatted with UiUtil.getAppName(); any
     * other title id is read as a plain string.
     */
    public static void showNotification(int notificationId, int titleResId,
                                        int notificationDescription, String description,
                                        PendingIntent pendingIntent) {
        Context context = AppController.getAppContext();
        // A user who is not an admin gets no notification; the call just returns after an optional
        // log line.
        if (!FeatureGate.isCurrentUserAdmin(context)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "displayNotification : not showing notification user is not admin");
            }
            return;
        }
        // The notification identifier is the decimal text of notificationId, so 14001 becomes
        // "14001".
        LicenseStatusNotification licensedNotification = new LicenseStatusNotification(notificationId + "");

        if (description == null) {
            licensedNotification.setMessage(ResourceUtils2.getString2(notificationDescription));
        } else {
            licensedNotification.setMessage(description);
        }

        if (AppNameStringResources.app_name == titleResId){
            licensedNotification.setTitle(ResourceUtils2.getFormattedString(titleResId, UiUtil.getAppName()));
        } else {
            licensedNotification.setTitle(ResourceUtils2.getString2(titleResId));
        }
        licensedNotification.setContentIntent(pendingIntent);
        NotificationHelper.getInstance().show2(context, licensedNotification);
    }

    /**
     * Cancels job 801 and deletes the stored promo time, so a later schedulePromoCardIfPending
     * finds nothing and does not schedule again.
     */
    public static void removePromoCard() {
        cancelPromoCard();
        clearPromoPrefs();
    }

    public static PendingIntent createLaunchPendingIntent() {
        Intent intent = AppController.getAppContext().getPackageManager().getLaunchIntentForPackage(AppController.getAppContext().getPackageName());
        PendingIntent pendingIntent;

        // Returns null when the package has no launch intent, and callers must handle that.
        if (intent != null) {
            // NEW_TASK lets the activity start from the application context rather than from an
            // activity; CLEAR_TOP removes activities above an existing instance of the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // From API 29 the PendingIntent is immutable; below that FLAG_CANCEL_CURRENT replaces
            // any earlier PendingIntent with request code 0 for the same intent.
            if (Build.VERSION.SDK_INT >= 29) {
                pendingIntent = PendingIntent.getActivity(AppController.getInstance().getContext(),
                        0 /* Request code */,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(AppController.getInstance().getContext(),
                        0 /* Request code */,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
            }
        } else {
            pendingIntent = null;
        }
        return pendingIntent;
    }

    /**
     * A negative activation state (ActivationChecker.getActivationState) means promotion does not
     * apply.
     */
    public static final boolean shouldPromote(int appMode) {
        // Zero counts as promotable: shouldPromote(0) is true and shouldPromote(-1) is false.
        return appMode >= 0;
    }

    public static final boolean isPromotionDone(int appMode) {
        // The key joins the prefix, appMode and device id, so the flag is per mode and per device;
        // a settings-level promo block makes this true whatever the flag says.
        return StorageUtils.hasSetting(KEY_PROMOTION_DONE + appMode + AppController.getInstance().getDeviceId())
                || AppController.getInstance().getSettings().isPromoBlocked();
    }

    public static final void markPromoMessageSent(int type) {
        // Unlike the promotion-done key, this key holds the type only, without the device id;
        // isPromoMessagesSent reads the same key, so both calls need the same int.
        StorageUtils.setOrResetUuid(KEY_PROMOTE_MESSAGES_SENT + type, true);
    }

    public static final boolean isPromoMessagesSent(int appMode) {
        return StorageUtils.hasSetting(KEY_PROMOTE_MESSAGES_SENT + appMode);
    }

    public static final void setPromotionDone(int appMode) {
        try {
            StorageUtils.setOrResetUuid(KEY_PROMOTION_DONE + appMode + AppController.getInstance().getDeviceId(), true);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 1, "", e);
            }
        }
    }

    public static void sendLocationToServer(boolean trigger) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "sendLocationToServer : " + trigger);
        }
        // The upload runs one minute later (60000 ms) on the background handler, but
        // PREF_SEND_LOCATION is set at once, so it reads true before the task has run.
        BackgroundHandler.getInstance().postDelayed(new LocationUploadTask(trigger), 60000);
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_SEND_LOCATION", true);
    }

    private static void clearPromoPrefs() {
        PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_SHOW_USER_DETAILS_TIME");
    }

    public static final String getGoogleAccountName() {
        // Collects account names in the order AccountManager returns them and returns the first,
        // or null when there are no accounts or the first name is null.
        Account[] accountArr = AccountManager.get(AppController.getInstance().getContext()).getAccountsByType("com.google");
        List<String> accountList = new LinkedList<>();
        for (Account account : accountArr) {
            accountList.add(account.name);
        }
        if (!accountList.isEmpty() && null != accountList.get(0)) {
            return accountList.get(0);
        }
        return null;
    }

    /**
     * Shows renewal notification 14001 unless the app is already expired. The message comes from
     * descriptionString unless it is -1, in which case desc is used; the title and text use title
     * when it is non-null, else titleString.
     */
    public static void showRenewNotification2(int titleString, String title, int descriptionString,
                                              String desc) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "RegistrationUiHelper:showRenewNotification()");
        }

        if (AppController.getInstance().getSettings().getApplicationExpired()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 1, "RegistrationUiHelper:showRenewNotification():isAlreadyExpired");
            }
            return;
        }
        Context context = AppController.getInstance().getContext();
        NotificationHelper licensedNotificationHelper = NotificationHelper.getInstance();
        LicenseStatusNotification licensedNotification = new LicenseStatusNotification("14001");
        // The old notification is removed before anything is decided, so a call that shows nothing
        // still clears it, for example with 10 days remaining.
        licensedNotificationHelper.remove2(context, licensedNotification);

        boolean isExpired = AppController.getInstance().getSettings().getApplicationExpired();
        int remainingDays = LicenseStatusManager.getInstance().getDaysToExpiry();

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "RegistrationUiHelper:showRenewNotification():isExpired=" + isExpired);
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "RegistrationUiHelper:showRenewNotification():isInRenewPeriod=" + false);
        }
        // When prefetch eligibility holds, the notification is shown whatever the remaining day
        // count.
        if (UiUtil.isPrefetchEligible()) {
            if (descriptionString != -1) {
                licensedNotification.setMessage(ResourceUtils2.getString2(descriptionString));
            } else {
                licensedNotification.setMessage(desc);
            }
            if (title != null) {
                licensedNotification.setTitle(title);
                licensedNotification.setText(title);
            } else {
                licensedNotification.setTitle(ResourceUtils2.getString2(titleString));
                licensedNotification.setText(ResourceUtils2.getString2(titleString));
            }
            licensedNotificationHelper.show2(context, licensedNotification);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 1, "RegistrationUiHelper:showRenewNotification():isExpired");
            }
        } else if (remainingDays == 1 || remainingDays == 7 || remainingDays == 30 || remainingDays == 15) {
            if (descriptionString != -1) {
                licensedNotification.setMessage(ResourceUtils2.getString2(descriptionString));
            } else {
                licensedNotification.setMessage(desc);
            }
            if (title != null) {
                licensedNotification.setTitle(title);
                licensedNotification.setText(title);
            } else {
                licensedNotification.setTitle(ResourceUtils2.getString2(titleString));
                licensedNotification.setText(ResourceUtils2.getString2(titleString));
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 1, "RegistrationUiHelper:showRenewNotification():isInRenewPeriod");
            }
            licensedNotificationHelper.show2(context, licensedNotification);
        }
    }

    public static String getUtcTimestamp() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // A new SimpleDateFormat is built on every call because that class is not thread-safe; the
        // result uses a 24-hour clock in UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(Calendar.getInstance(timeZone).getTime());
    }

    public static String getInvoicePath() {
        // Only builds the path string from the files directory, the separator and the file name;
        // no file is created or checked.
        return AppController.getAppContext().getFilesDir() + NewsFile.PATH_SEPARATOR + "invoice.webp";
    }

    public static void setOfferChecked(boolean value) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_OFFER_CHECKED, value);
    }

    public static boolean isOfferChecked() {
        // Defaults to false when the offer flag has never been written.
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_OFFER_CHECKED, false);
    }

    private static ComponentName getRegistrationJobComponent(Context context) {
        return new ComponentName(context, RegistrationJobService.class);
    }

    private static void cancelPromoCard() {
        // cancel the already scheduled job
        ScheduledTask task = new ScheduledTask(
                801,
                getRegistrationJobComponent(AppController.getAppContext())
        );
        JobSchedulerHelper.cancelJob(AppController.getAppContext(), task);
        // Deleting the stored time here means a later schedulePromoCard starts over with a fresh
        // three-day target.
        PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_SHOW_USER_DETAILS_TIME");
    }

    public static void schedulePromoCardIfPending() {
        // The default of -1 marks that no time is stored; only a positive stored time leads to
        // scheduling.
        long promoTimeout = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_USER_DETAILS_TIME", -1L);
        if (promoTimeout <= 0) {
            return;
        }

        schedulePromoCard();
    }

    /**
     * Schedules the promo card job at the stored promo time, or at 9 AM three days from now
     * when no time is stored yet.
     */
    public static void schedulePromoCard() {
        try {
            // The default here is 0; any non-positive value counts as unset and causes a new
            // target to be computed and stored.
            long promoTimeout = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_USER_DETAILS_TIME", 0L);
            long deltaMillis;
            if (promoTimeout <= 0) {
                promoTimeout = getPromoExpiryMillis();
                deltaMillis = promoTimeout - Calendar.getInstance().getTimeInMillis();
                // The target is persisted so later calls aim at the same moment instead of pushing
                // it three days further out.
                PreferenceStore.putLong2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_USER_DETAILS_TIME", promoTimeout);
            } else {
                long now = Calendar.getInstance().getTimeInMillis();
                // The target has already passed, so the card is cleared instead of scheduled.
                if (now > promoTimeout) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("REGISTRATION", 3, "Adding promo card as time is already over");
                    }
                    removePromoCard();
                    return;
                }
                deltaMillis = promoTimeout - now;
            }

            // In the stored-time branch the delay is 0 when now equals the stored time exactly;
            // nothing is scheduled then, and the stored time is kept.
            if (0 >= deltaMillis) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("REGISTRATION", 5, "Error while scheduling promo card job : " + deltaMillis);
                }
                return;
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("REGISTRATION", 1, "Scheduling promo card after : " + deltaMillis + " ms");
            }
            // Uses the same id 801 and component as cancelPromoCard, so a later cancel matches
            // this job; the interval is the remaining delay in milliseconds, for example 3600000
            // for a target one hour away.
            ScheduledTask task = new ScheduledTask(801, getRegistrationJobComponent(AppController.getAppContext()));
            task.setInterval(deltaMillis);
            task.setActive(true);
            task.setRank(JobSchedulerHelper.SCHEDULER_ALARM);
            task.setEnabled(false);
            task.setFlagSet(false);
            JobSchedulerHelper.scheduleJob(AppController.getAppContext(), task);

        } catch (Exception e) {
            // Any failure, including one from the scheduler, is logged and swallowed; a time
            // already stored stays, so schedulePromoCardIfPending can try again.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("REGISTRATION", 5, "Error while scheduling job : 801", e);
            }
        }
    }

    private static long getPromoExpiryMillis()
    {
        // Adds exactly 72 hours and then sets the clock to 09:00:00 on that day; milliseconds are
        // not reset. For example, Monday 23:30 gives Thursday 09:00 (57.5 hours ahead), and Monday
        // 08:00 also gives Thursday 09:00 (73 hours ahead).
        long currentMillis = Calendar.getInstance().getTimeInMillis();

        Calendar nextCalender = Calendar.getInstance();
        nextCalender.setTimeInMillis(currentMillis + (AlarmManager.INTERVAL_DAY * 3));
        nextCalender.set(Calendar.HOUR_OF_DAY, 9);
        nextCalender.set(Calendar.MINUTE, 0);
        nextCalender.set(Calendar.SECOND, 0);

        return nextCalender.getTimeInMillis();
    }

    public static String getSmsStatusMessage(int statusCode) {
        String[] smsStatusArray = AppController.getInstance().getContext().getResources().getStringArray(ArrayResourceIds.sms_status_messages);
        // Out-of-range codes, negative or too large, map to the last entry: with 5 messages, both
        // 7 and -1 give index 4. An empty array gives index -1 and throws
        // ArrayIndexOutOfBoundsException.
        return smsStatusArray[(statusCode < 0 || statusCode >= smsStatusArray.length) ? smsStatusArray.length - 1 : statusCode];
    }

    public static String getGdprConsentLink() {
        // The local link is used only when the default log level is 1; every other level gets the
        // live link.
        if (FeatureFlags.getDefaultLogLevel() == 1) {
            return ResourceUtils2.getString2(StringIds6.link_gdpr_consent_local);
        } else {
            return ResourceUtils2.getString2(StringIds6.link_gdpr_consent_live);
        }
    }

}
