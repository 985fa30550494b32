/*
 * Stores data breach check results, request status and the chosen email in named preference files.
 * It also opens the breach screen with differing intent settings and adds or removes breach
 * notifications and dashboard cards. Most helpers are static; the email and status accessors go
 * through the INSTANCE singleton. showConfigCard only acts while no stored value exists.
 * showBreachAlert pairs a notification with a dashboard card built from the breach count and the
 * selected email.
 */
package com.bratavio.core;
import com.bratavio.mdrs.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import com.bratavio.mdrs.NotificationReceiver;

import com.bratavio.platform.databreach.ui.DataBreachActivity;
import com.bratavio.platform.hackmonitor.backend.DataBreachResponse;

import java.util.ArrayList;

public final class DataBreachHelper {
	
    private static HackMonitorManager store = new HackMonitorManager();

    /**
     * Returns an empty string when nothing was saved; current and new result data share one
     * preference file under separate keys.
     */
    public static String getResultData() { return PreferenceStore.getString(AppController.getAppContext(), "PREF_FILE_RESULT_DATA", "PREF_RESULT_DATA", ""); }
    public static String getNewResultData() { return PreferenceStore.getString(AppController.getAppContext(), "PREF_FILE_RESULT_DATA", "PREF_NEW_RESULT_DATA", ""); }

    public static void setResultData(String v) { PreferenceStore.putString(AppController.getAppContext(), "PREF_FILE_RESULT_DATA", "PREF_RESULT_DATA", v); }
    public static void setNewResultData(String v) { PreferenceStore.putString(AppController.getAppContext(), "PREF_FILE_RESULT_DATA", "PREF_NEW_RESULT_DATA", v); }
    public void setRequestStatus(Integer i) { PreferenceStore.putInteger(AppController.getAppContext(), "PREF_FILE_DATA_BREACH_REQ_STATUS", "PREF_DATA_BREACH_REQ_STATUS", i); }
    /**
     * Defaults to 10 when no status has been stored.
     */
    public Integer getRequestStatus() { return PreferenceStore.getInteger(AppController.getAppContext(), "PREF_FILE_DATA_BREACH_REQ_STATUS", "PREF_DATA_BREACH_REQ_STATUS", 10); }

    public void saveEmailSelection(String email) {
        PreferenceStore.putString(AppController.getAppContext(), "PREF_FILE_EMAIL_SELECT", "PREF_EMAIL_SELECTION", email); }

    /**
     * Writes the same key as saveEmailSelection, so whichever runs last wins.
     */
    public void setEmailSelection(String email) {
        PreferenceStore.putString(AppController.getAppContext(), "PREF_FILE_EMAIL_SELECT", "PREF_EMAIL_SELECTION", email); }

    public String getEmailSelection() {
        // Null when no email was saved; getSelectedEmail reads the same key.
        return PreferenceStore.getString(AppController.getAppContext(), "PREF_FILE_EMAIL_SELECT", "PREF_EMAIL_SELECTION", null);
    }

    public String getSelectedEmail() {
    return PreferenceStore.getString(AppController.getAppContext(), "PREF_FILE_EMAIL_SELECT", "PREF_EMAIL_SELECTION", null);
   }


    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing breach screen instead of stacking a copy, and
     * NEW_TASK allows calls from a non-activity context.
     */
    public static void openDataBreachActivity(Context context) {
        Intent intent = new Intent(context, DataBreachActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

	/**
	 * Removes the breach alert notification; when no NotificationHelper instance exists the call
	 * does nothing.
	 */
	public static void refreshDataBreachStatus() {
    NotificationHelper kw = NotificationHelper.Companion.getInstance();
    if (kw != null) kw.remove2(AppController.getAppContext(), new DataBreachAlertNotification());
}

    /**
     * Removes the configuration notification and, like the method above, skips silently without a
     * helper.
     */
    public static void requestDataBreachCheck() {
        NotificationHelper kw = NotificationHelper.Companion.getInstance();
        if (kw != null) kw.remove2(AppController.getAppContext(), new DataBreachConfigNotification());
    }

    public static boolean hasStoredValue() {
        CharSequence value = PreferenceBinder.Companion.getInstance().getStoredValue();
        // True only for a non-null, non-empty value, so "" counts as not stored.
        return value != null && value.length() != 0;
    }
    public static void showConfigCard() {
        // Once a value is stored, neither the notification nor the card is shown.
        if (!hasStoredValue()) {
            NotificationHelper kw = NotificationHelper.Companion.getInstance();
            if (kw != null) kw.show2(AppController.getAppContext(), new DataBreachConfigNotification());

            int iconRes = DrawableIds5.icon_data_breach_alert;
            String title = ResourceUtils2.getString2(StringResourceIds2.config_databreach);
            // Title and subtitle come from the same string resource.
            String subtitle = ResourceUtils2.getString2(StringResourceIds2.config_databreach);

            NotificationReceiver.addCard("dataBreachConfig", iconRes, title, subtitle, false, 6);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****DataBreachAdded ");
            }
        }
    }


    public static void showBreachAlert(int breachCount, ArrayList<DataBreachResponse> breaches) {
        NotificationHelper kw = NotificationHelper.Companion.getInstance();
        // Unlike refreshDataBreachStatus, this throws when no helper instance exists.
        Intrinsics.checkNotNull(kw);
        kw.show2(AppController.getAppContext(), new DataBreachAlertNotification(breachCount, breaches));

        String title = "";
        String subtitle = "";
        Context context = AppController.getAppContext();

        // A count of zero or less uses the no-breach title; a count of 3 yields "3 " followed by
        // the alert title text.
        if (breachCount <= 0) {
            Intrinsics.checkNotNull(context);
           title = context.getString(StringResourceIds2.hack_alert_title_no_breach);
        } else {
           title = breachCount + " " + context.getString(StringResourceIds2.hack_alert_title);
        }

        // Any failure while reading the email or formatting leaves the subtitle empty, so the card
        // is still added.
        try {
            String selection = INSTANCE.getEmailSelection();

            subtitle = ResourceUtils2.getString2(StringResourceIds2.hack_alert_subtitle);
            subtitle = String.format(subtitle, selection);
            // Lowercases the whole formatted text, template words and email alike.
            subtitle = subtitle.toLowerCase();
        }catch (Exception e){ subtitle = ""; }

        NotificationReceiver.addCard$default("DataBreachDetected", DrawableIds5.ic_databreatch_dashboard_card, title, subtitle, false, 0, 32, null);
    }


public static void startDataBreachActivity(Context context, boolean isFromNotification) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intent intent = new Intent(context, DataBreachActivity.class);
    // Carries the flag under INFO_PAGE and sets only NEW_TASK, replacing any flags, without the
    // reuse behaviour of openDataBreachActivity.
    intent.putExtra("INFO_PAGE", isFromNotification);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
}


public static void requireDataBreachStatusRefresh() {
    NotificationHelper kw = NotificationHelper.Companion.getInstance();
    // Throws when no helper instance exists, where refreshDataBreachStatus would skip.
    Intrinsics.checkNotNull(kw);
    kw.remove2(AppController.getAppContext(), new DataBreachAlertNotification());
}


public static void startDataBreachActivityWithPremium(Context context, boolean infoPage, boolean isPremium) {
    Intrinsics.checkNotNullParameter(context, "context");
    // No task flags are set, so the context should be an Activity; Android rejects this start from
    // a non-activity context lacking FLAG_ACTIVITY_NEW_TASK.
    Intent intent = new Intent(context, DataBreachActivity.class);
    intent.putExtra("INFO_PAGE", infoPage);
    intent.putExtra("IsPremium", isPremium);
    context.startActivity(intent);
}

/**
 * Private constructor: INSTANCE is the only object, used for the email and status accessors.
 */
private DataBreachHelper() {}
    public static final DataBreachHelper INSTANCE = new DataBreachHelper();
}
