/*
 * Drives a scan-before-download flow: it forwards accessibility events to AccessibilityGuard once
 * overlay permission is held, turns scan results into result dialogs, and walks the detected
 * threats one at a time. ThreatLoaderTask clears the shared static threat list and refills it in
 * the background from ThreatRegistry, keeping one entry per package. It then resets
 * threatListPosition and calls processNextThreat, which advances that position and opens a threat
 * dialog through showThreatDialog and showResultDialog. Every dialog is a
 * TransparentDialogHelperActivity started from the application context, with a fragment class name
 * and an argument bundle. Packages scanned without a usable version name are collected in shared
 * preferences, and reportAnalytics resets that set at most once every seven days.
 */
package com.bratavio.core;

import com.bratavio.platform.utils.ToastUtils;
import com.bratavio.mdrs.NotificationHelper;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity;
import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.sdk.antivirus.AppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import static com.bratavio.core.ResourceUtils2.getString2;
import static com.bratavio.core.Logger2.logMessage;
import static com.bratavio.core.Logger2.logMessageDeferred;
import static com.bratavio.core.Logger2.loggingEnabled;

public class ScanBeforeDownloadController {
    private static final String TAG = "ScanBeforeDownloadController: ";

    /**
     * Registry that ThreatLoaderTask reads and ignoreThreat removes entries from; it is assigned
     * in doInBackground through setThreatListener.
     */
    private static ThreatRegistry threatListener;
    public static final String[] requiredPermissions = new String[]{"ACCESSIBILITY_SERVICE",
            Manifest.permission.SYSTEM_ALERT_WINDOW};
    /**
     * Shared by ThreatLoaderTask, processNextThreat and ignoreThreat, and handed out as the same
     * object by getThreatList; each entry wraps one registry item together with its index in the
     * registry.
     */
    private static ArrayList<ThreatItem> threatList = new ArrayList<ThreatItem>();

    /**
     * Index of the threat currently shown; -1 means none yet, so the pre-increment in
     * processNextThreat lands on index 0.
     */
    public static int threatListPosition = -1;
    public static final String PREF_SBD_SCANNING_APPNAME = "PREF_SBD_SCANNING_APPNAME";

    private static final String PACKAGE_NAME_GP =  "com.android.vending";
    private static final String PREF_PERMISSION_REQUIRED_NOTIFICATION_TIME = "PREF_PERMISSION_REQUIRED_NOTIFICATION_TIME";
    private static final String PREF_FEATURE_OFF_NOTIFICATION_TIME = "PREF_FEATURE_OFF_NOTIFICATION_TIME";
    private static final String PREF_PKG_NAME_VERSION_NOT_FOUND = "PREF_PKG_NAME_VERSION_NOT_FOUND";
    private static final String PREF_ANALYTICS_LAST_SENT = "PREF_ANALYTICS_LAST_SENT";

    private static void removePermissionRequiredNotification(Context context) {

        if (loggingEnabled) {
            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "removePermissionRequiredNotification");
        }

        NotificationHelper.getInstance().remove2 (context, new RemoveCallback());
    }

    /**
     * Rebuilds the threat list: onPreExecute clears it on the main thread, doInBackground fills it
     * from the registry on a worker thread, and onPostExecute starts the dialog sequence back on
     * the main thread.
     */
    public static class ThreatLoaderTask extends AsyncTask<Void, Void, Void> {
        /**
         * Counters for the last run, reset at the start of doInBackground and read in
         * onPostExecute; they are static, so all task instances share them.
         */
        static int fakeAppCount = 0, otherThreatCount = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared before the background work starts, so entries from an earlier run never mix
            // with the new ones.
            getThreatList().clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            setThreatListener(ThreatRegistry.getInstance());
            if (loggingEnabled){
                logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ThreatLoaderTask() : doInBackground");
            }

            ArrayList<String> pkgList = new ArrayList<String>();
            // Each ThreatItem stores its index in this Vector, so the stored positions follow the
            // registry's order at load time.
            Vector source = getThreatListener().getThreats();
            fakeAppCount = 0;
            otherThreatCount = 0;
            for (int i = 0; i < source.size(); i++) {
                Object item = source.get(i);
                if(item != null){
                    boolean addThreat = false;
                    if(item instanceof ApplicationThreat){
                        // Only ApplicationThreat items can set addThreat, and only the first item
                        // for each package name; e.g. registry [A pkg x, B pkg x, C report] adds
                        // only A, with position 0, and leaves out B and C.
                        addThreat = (!pkgList.contains(((AppInfo) item).packageName));
                        if (addThreat) pkgList.add(((AppInfo) item).packageName);
                    }
                    if (loggingEnabled){
                        logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ThreatLoaderTask() : addThreat: " + addThreat);
                    }
                    
                    if(addThreat) {
                        ThreatItem threatItem = new ThreatItem();
                        threatItem.setItem(item);
                        threatItem.setPosition(i);
                        // This membership check relies on ThreatItem's equals and is applied on
                        // top of the package-name check above.
                        if (!getThreatList().contains(threatItem)) {
                            getThreatList().add(threatItem);

                            item = threatItem.getItem();
                            // The counters split on the virus name: names containing Android.Fake
                            // count as fake apps, and every other name counts as another threat.
                            if(item instanceof ApplicationThreat) {
                                ApplicationThreat app = (ApplicationThreat) item;
                                if (app.getVirusName().contains("Android.Fake")) {
                                    fakeAppCount++;
                                } else {
                                    otherThreatCount++;
                                }
                            }
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (loggingEnabled) {
                logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ThreatLoaderTask() : onPostExecute: " + getThreatList().size() + ":" + fakeAppCount + ":" + otherThreatCount);
            }

            // Stops when doInBackground added no item.
            if(getThreatList() == null || getThreatList().isEmpty()){
                return;
            }
            // Resets the position to -1 so that processNextThreat starts from index 0 of the
            // freshly loaded list.
            if(fakeAppCount >= 1 || otherThreatCount >= 1){
                threatListPosition = -1;
            }
            else{
                return;
            }

            processNextThreat();
        }
    }

    public static void removeNotifications(Context context){
        removeFeatureDisabledNotification(context);
        removePermissionRequiredNotification(context);
    }




    /**
     * Last screen bounds of an event source; it is replaced by a new Rect for each event that has
     * a source and otherwise keeps its previous value.
     */
    public static Rect overlayBounds = new Rect();
    public static void processAccessibilityEvent(AccessibilityEvent event) {
        if (loggingEnabled) {
            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processAccessibilityEvent : ScanBeforeDownloadController");
        }

        if (loggingEnabled) {
            logMessageDeferred("CAT_BEFORE_DOWNLOAD_SCAN", 1, FeatureChecker.getFeatureMessage(11));
        }

        // Without overlay permission, no event reaches AccessibilityGuard.
        if (!FeatureChecker.isPermissionGranted(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            if (loggingEnabled) {
                logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processAccessibilityEvent : Overlay permission not granted");
            }

            if (loggingEnabled) {
                logMessageDeferred("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "processAccessibilityEvent : Overlay permission not granted");
            }

            return;
        }

        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }

        // Only window-state changes that arrive while toastState.dismissed is true are checked
        // against the foreground app; all other events pass straight on.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && toastState.dismissed) {
            String currentForegroundApp = RunningAppManager.getInstance().getForegroundPackage();
            String ownPackage = AppController.getAppContext().getPackageName();

            if (loggingEnabled) {
                logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processAccessibilityEvent : currentForegroundApp : " + currentForegroundApp + " Package: " + event.getPackageName());
            }

            if (loggingEnabled) {
                logMessageDeferred("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processAccessibilityEvent : currentForegroundApp : " + currentForegroundApp + " Package: " + event.getPackageName());
            }

            // Ignore events from this app while it is not the foreground app
            if (ownPackage.equals(event.getPackageName()) && !ownPackage.equals(currentForegroundApp)) {
                if (loggingEnabled) {
                    logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processAccessibilityEvent : returning as found Acme App");
                }

                if (loggingEnabled) {
                    logMessageDeferred("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processAccessibilityEvent : returning as found Acme App");
                }

                return;
            }
        }

        // The source may be null, in which case AccessibilityGuard receives the event with a null
        // node.
        AccessibilityNodeInfo source = event.getSource();

        if(source != null){
            source.getBoundsInScreen(overlayBounds = new Rect());
        }

        AccessibilityGuard.onAccessibilityEvent(event, source);
    }

    /**
     * Returns true whenever AntivirusFacade.lookupVersion reports a value above zero, whether or
     * not a match is found. In that case it also removes the registry entry for the first
     * ApplicationThreat in threatList that has the same package name. threatList itself is not
     * changed.
     */
    public static boolean ignoreThreat(String packageName, boolean isApp) {

        long foundIgnored =  AntivirusFacade.lookupVersion (packageName, isApp);

        if (loggingEnabled) {
            logMessage ("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ignoreThreat: " + threatList.size() + ":" + foundIgnored);
        }

        if(foundIgnored > 0){
            // Remove the matching application threat from the threat registry
            for(int i=0;i< threatList.size();i++){
                Object item = threatList.get(i).getItem();
                if(item instanceof ApplicationThreat) {
                    AppInfo appInfo = (ApplicationThreat) item;
                    if (loggingEnabled) {
                        logMessage ("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ignoreThreat: " + appInfo.packageName + " : " + packageName);
                    }
                    if(appInfo.packageName.equals(packageName)){
                        threatListener.removeThreatEntry(appInfo);
                        return true;
                    }
                }
            }
            return true;
        }

        return false;
    }


    /**
     * Shows the threat that follows threatListPosition and advances the position by one. With two
     * entries and a position of -1, the first call shows index 0 and the second shows index 1. The
     * third call moves the position to 2 and only logs that the list is finished.
     */
    public static void processNextThreat(){
        try{
            if(threatList != null && !threatList.isEmpty()){
                if (loggingEnabled) {
                    logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ThreatLoaderTask() : processInstallAppDialog: threatListPosition :" + threatListPosition + ":" + threatList.size());
                }
                if(++threatListPosition < threatList.size()){
                    ThreatItem threatItem = (ThreatItem)threatList.get(threatListPosition);
                    Object item = threatItem.getItem();
                    if(item instanceof ApplicationThreat){
                        ApplicationThreat threat = (ApplicationThreat)item;
                        String appName = threat.appLabel;
                        // An empty label falls back to the unknown-app string.
                        appName = StringUtils.isEmpty(appName) ? ResourceUtils2.getString2(StringIds.lbl_unknow_app) : appName;

                        int threatType = threat.getThreatType();

                        if (loggingEnabled) {
                            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ThreatLoaderTask() : processInstallAppDialog: Threat details :" + appName + ":" + threatType);
                        }

                        // Threat types map to dialog status codes: 2 to 5, 3 to 4, 4 to 6, and any
                        // other type to 3; only types 2 and 3 mark the item as handled. For type
                        // 2, status 5 gives fake_app_info in getThreatLabel and scan_pua_detected
                        // in getStatusMessage.
                        switch(threatType) {
                            case 2:
                                threatItem.setHandled(true);
                                showThreatDialog(appName, ((AppInfo) threat).packageName, 5);
                                break;

                            case 3:
                                threatItem.setHandled(true);
                                showThreatDialog(appName, ((AppInfo) threat).packageName, 4);
                                break;

                            case 4:
                                showThreatDialog(appName, ((AppInfo) threat).packageName, 6);
                                break;

                            default:
                                showThreatDialog(appName, ((AppInfo) threat).packageName, 3);
                                break;
                        }

                    }
                    else{
                        if (loggingEnabled) {
                            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ThreatLoaderTask() : processInstallAppDialog: Threat is not ApplicationThreat ");
                        }
                        // Any non-application item is cast to ThreatReport3. A failing cast is
                        // swallowed by the catch below.
                        ThreatReport3 threatReport = (ThreatReport3)item;
                        // A report item has no package, so its virus name fills the app-name slot,
                        // the package is empty and status 6 is used.
                        showThreatDialog(threatReport.getVirusName(), "", 6);
                    }
                }
                else{
                    if (loggingEnabled) {
                        logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "ThreatLoaderTask() : processInstallAppDialog: Threat list finished");
                    }
                }
            }
        }
        catch (Exception e){
            // Failures while showing the next threat are ignored
        }
    }

    static void setThreatListener(ThreatRegistry listener){
        threatListener = listener;
    }

    static ThreatRegistry getThreatListener(){
        return threatListener;
    }

    static ArrayList getThreatList(){
        return threatList;
    }

    private static void removeFeatureDisabledNotification(Context context) {

        if (loggingEnabled) {
            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "removeFeatureDisabledNotification");
        }


    }

    /**
     * Created when the class loads, so AppController must already hold a context when this class is
     * first used.
     */
    private static ScanStatusWindow toastState = new ScanStatusWindow(AppController.getAppContext());

    /**
     * Removes the scan status window held by toastState.
     */
    public static void refreshToastState(){
        toastState.removeScanStatusWindow();
    }

    public static Intent createHelperIntent(Context context) {
        return null;
    }


    /**
     * Maps dialog status codes 3 to 6 to their info strings; any other code gives an empty string.
     */
    public static String getThreatLabel(int threat_type){
        String label = "";
        switch(threat_type){
            case 6:
                label = getString2(StringIds.riskware_info);
                break;
            case 5:
                label = getString2(StringIds.fake_app_info);
                break;
            case 4:
                label = getString2(StringIds.adware_info);
                break;
            case 3:
                label = getString2(StringIds.malware_info);
                break;
        }

        return label;
    }

    public static void checkPlayStoreVersion(Context context) {
        int playStoreVersion = AppInfoUtils.getVersionCode(context, PACKAGE_NAME_GP);

        if(playStoreVersion < 80330500) {
            UiUtil.makeResToast(StringIds.msg_scan_incompatible_version, Toast.LENGTH_LONG);
        }
    }

    public static void saveScanningAppName(Context context, String appName){
        PreferenceStore.putString(context, "PREF_ANTIVIRUS", PREF_SBD_SCANNING_APPNAME, appName);
    }

    /**
     * A null result shows the failure dialog with status 10 and type 0, then stops. Otherwise, a
     * result dialog is shown only when real-time scanning is off, and a missing version name is
     * recorded for analytics in either case.
     */
    public static void processAppScanned(AppDetails3 appInfo, ScanResultHolder result) {
        if (loggingEnabled) {
            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "processAppScanned()");
        }

        if(result == null){
            if (loggingEnabled) {
                logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "processAppScanned(): " + "Failed to Scan");
            }
            showResultDialog(10, appInfo.appName, "", 0);
            return;
        }

        if (loggingEnabled) {
            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "processAppScanned(): " + "App info: " + appInfo + " Scan Result: "  + result);
        }

        if (!ScanUtil.isRealTimeEnabled()) {
            if (loggingEnabled) {
                logMessage ("CAT_BEFORE_DOWNLOAD_SCAN", 1, "Toast visibility: " + toastState.dismissed);
            }
            // Detection codes 3, 4, 5 and 6 use dialog type 1, which showResultDialog passes under
            // fragmentdialogclass; any other code uses type 0 and is passed under fragmentclass.
            if(result.errorCode == 3 ||
                    result.errorCode == 5 ||
                    result.errorCode == 4 ||
                    result.errorCode == 6){
                showResultDialog(result.errorCode, appInfo.appName, appInfo.packageName, 1);
            }
            else{
                showResultDialog(result.errorCode, appInfo.appName, appInfo.packageName, 0);
            }
        }

        if(appInfo != null && appInfo.packageName != null){
            // A version name that is null, contains the text null, or contains Varies counts as
            // not found.
            if((appInfo.versionName == null) || appInfo.versionName.contains("null") || appInfo.versionName.contains("Varies")){
                if (loggingEnabled) {
                    logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processAppScanned() : Version name not found");
                }

                recordVersionNotFound(appInfo.packageName);
            }
        }
    }

    /**
     * Packs the status, app name, package and dialog type into a bundle that is attached to the
     * intent as fragmentarguments for ScanResultDialogFragment.
     */
    public static void showResultDialog(int status, String appName, String appPkg, int type){
        Bundle args = new Bundle();
        args.putInt("STATUS_CODE", status);
        args.putString("EXTRA_INFO_APP_NAME", appName);
        args.putString("EXTRA_INFO_APP_PKG", appPkg);
        args.putInt("DIALOG_TYPE", type);

        Intent dialogIntent = new Intent(AppController.getAppContext(), TransparentDialogHelperActivity.class);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required to start an activity from the application context; combined with
        // CLEAR_TASK, any existing task for the helper activity is cleared first.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Type 0 names the fragment under fragmentclass; every other type, including 1 and 2,
        // names it under fragmentdialogclass.
        if (type == 0) {
            dialogIntent.putExtra("fragmentclass", ScanResultDialogFragment.class.getName());
        } else {
            dialogIntent.putExtra("fragmentdialogclass", ScanResultDialogFragment.class.getName());
        }

        dialogIntent.putExtra("fragmentarguments", args);
        AppController.getAppContext().startActivity(dialogIntent);
    }

    /**
     * Threat dialogs always use type 2, so they take the fragmentdialogclass route, and dialogType
     * becomes their STATUS_CODE.
     */
    public static void showThreatDialog(String appName, String appPkg, int dialogType){
        showResultDialog(dialogType, appName, appPkg, 2);
    }


    /**
     * Maps result status codes to message strings; codes 10 and 11 share the unknown-scan message,
     * and unmatched codes give an empty string.
     */
    public static String getStatusMessage(int status) {
        String descResString = "";

        switch (status) {
            case 9:
                descResString = getString2(StringIds.msg_scan_timeout);
                break;

            case 8:
                descResString = getString2(StringIds.msg_scan_no_network);
                break;

            case 4:
                descResString = getString2(StringIds.scan_adware_detected);
                break;

            case 3:
                descResString = getString2(StringIds.scan_malware_detected);
                break;

            case 5:
                descResString = getString2(StringIds.scan_pua_detected);
                break;

            case 6:
                descResString = getString2(StringIds.scan_suspicious_detected);
                break;

            case 11:
                descResString = getString2(StringIds.msg_scan_unknown);
                break;

            case 2:
                descResString = getString2(StringIds.msg_scan_no_risk);
                break;

            case 10:
                descResString = getString2(StringIds.msg_scan_unknown);
                break;
        }

        return descResString;
    }

    /**
     * Reacts only to the Play Store package, and for that package it only logs.
     */
    public static void processForegroundAppEvent(Context context, String packageName) {

        if (!packageName.equals(PACKAGE_NAME_GP))
            return;

        if (loggingEnabled) {
            logMessage("CAT_BEFORE_DOWNLOAD_SCAN", Log.DEBUG, TAG + "processForegroundAppEvent : App store launched: " + packageName);
        }
    }

    /**
     * Continues only once a timestamp exists and seven days have passed since it: -1 means no
     * timestamp is stored, and INTERVAL_DAY * 7 is 604,800,000 ms.
     */
    public static void reportAnalytics() {
        Context context = AppController.getAppContext();
        long timesSentAt = PreferenceStore.getLong(context, "PREF_ANTIVIRUS", PREF_ANALYTICS_LAST_SENT, -1);
        if(-1 == timesSentAt) {
            return;
        }

        if(System.currentTimeMillis() - timesSentAt < AlarmManager.INTERVAL_DAY * 7) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences("PREF_ANTIVIRUS", Context.MODE_PRIVATE);

        Set<String> packageNames = prefs.getStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, null);
        // A missing or empty set leaves the timestamp unchanged, so the next call checks again.
        if(packageNames == null || packageNames.isEmpty()) {
            return;
        }

        String countData;
        int packageCount = packageNames.size();
        // Buckets the count: 12 packages give 11 - 30, 31 give Above 30, and 10 or fewer give 0 -
        // 10.
        if(packageCount <= 10) {
            countData = "0 - 10";
        } else if(packageCount >= 11 && packageCount <= 30) {
            countData = "11 - 30";
        } else {
            countData = "Above 30";
        }

        String data = String.format(ResourceUtils2.getString2(StringIds.analytics_scan_version_name_not_found), countData);

        // Restarts the seven-day window and stores an empty set; because the stored set is then
        // non-null, recordVersionNotFound will not overwrite this timestamp.
        PreferenceStore.putLong(context, "PREF_ANTIVIRUS", PREF_ANALYTICS_LAST_SENT, System.currentTimeMillis());
        packageNames = new HashSet<String>();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, packageNames);
        editor.apply();
    }

    /**
     * Adds the package to the stored set, where duplicates collapse. The first record, made when
     * no set exists yet, also stamps PREF_ANALYTICS_LAST_SENT, which starts the window that
     * reportAnalytics waits on.
     */
    public static void recordVersionNotFound(String packageName) {
        Context context = AppController.getAppContext();
        // Mode 0 is Context.MODE_PRIVATE, so this opens the same file that reportAnalytics uses.
        SharedPreferences prefs = context.getSharedPreferences("PREF_ANTIVIRUS", 0);
        Set<String> packageNames = prefs.getStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, null);
        if(packageNames == null) {
            packageNames = new HashSet<String>();
            PreferenceStore.putLong(context, "PREF_ANTIVIRUS", PREF_ANALYTICS_LAST_SENT, System.currentTimeMillis());
        } else {
            // The set returned by SharedPreferences must not be modified in place
            packageNames = new HashSet<String>(packageNames);
        }

        packageNames.add(packageName);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, packageNames);
        editor.apply();
    }

    public static void clearNotificationTimes(Context context) {
        PreferenceStore.removeKey(context, "PREF_ANTIVIRUS", PREF_FEATURE_OFF_NOTIFICATION_TIME);
        PreferenceStore.removeKey(context, "PREF_ANTIVIRUS", PREF_PERMISSION_REQUIRED_NOTIFICATION_TIME);
    }
}
