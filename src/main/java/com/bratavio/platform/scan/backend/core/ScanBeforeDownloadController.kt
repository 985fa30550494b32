/*
 * Coordinates the scan-before-download flow for apps from the Play Store: it turns scan results
 * into dialogs, walks a list of known threats one dialog at a time, and tracks packages whose
 * version name could not be read. A scan result enters through processAppScanned2, which picks a
 * status code and dialog type and hands them to launchScanDialog; that method starts
 * TransparentDialogHelperActivity with a ScanResultFragment. threatLoader fills the shared
 * threatApps list on an IO coroutine and then starts the walk through processNextThreat, which
 * keeps its place in threatListPosition between calls. Settings live in the "PREF_ANTIVIRUS"
 * preferences, where addVersionNotFoundPackage fills a package set that
 * sendVersionNotFoundAnalytics later buckets and empties.
 */
package com.bratavio.platform.scan.backend.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.widget.Toast

import com.bratavio.mdrs.AppContextProvider
import com.bratavio.mdrs.AppInfo
import com.bratavio.mdrs.ApplicationThreat
import com.bratavio.mdrs.CoroutineDispatchers
import com.bratavio.core.Logger2
import com.bratavio.mdrs.IntentLauncher
import com.bratavio.mdrs.NotificationCallback
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.mdrs.PackageUtils
import com.bratavio.mdrs.PrefsHelper
import com.bratavio.mdrs.R
import com.bratavio.mdrs.ResourceText
import com.bratavio.mdrs.ScanNotifier
import com.bratavio.mdrs.ScanResult
import com.bratavio.mdrs.ScanResultFragment
import com.bratavio.mdrs.TextHelper
import com.bratavio.mdrs.ThreatDetails
import com.bratavio.mdrs.ThreatEntry
import com.bratavio.mdrs.ThreatManager
import com.bratavio.mdrs.ToastHelper
import com.bratavio.platform.features.ScanUtil
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity
import com.bratavio.sdk.antivirus.AntivirusSdk

import java.util.Vector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ScanBeforeDownloadController {
    private const val TAG = "ScanBeforeDownloadController: "

    /**
     * Public key under which saveScanningAppName stores the app name in the "PREF_ANTIVIRUS"
     * preferences.
     */
    const val PREF_SBD_SCANNING_APPNAME =
        "PREF_SBD_SCANNING_APPNAME"
    private const val PREF_PERMISSION_REQUIRED_NOTIFICATION_TIME =
        "PREF_PERMISSION_REQUIRED_NOTIFICATION_TIME"
    private const val PREF_FEATURE_OFF_NOTIFICATION_TIME =
        "PREF_FEATURE_OFF_NOTIFICATION_TIME"
    private const val PREF_PKG_NAME_VERSION_NOT_FOUND =
        "PREF_PKG_NAME_VERSION_NOT_FOUND"
    private const val PREF_ANALYTICS_LAST_SENT = "PREF_ANALYTICS_LAST_SENT"

    private const val PACKAGE_NAME_GP = "com.android.vending"

    /**
     * The first entry is a plain label and the second is the overlay permission string.
     */
    val requiredPermissions: Array<String> =
        arrayOf("ACCESSIBILITY_SERVICE", "android.permission.SYSTEM_ALERT_WINDOW")
    /**
     * Built once when the object is first touched, using the application context;
     * processAppScanned2 reads its visible flag only for logging.
     */
    private var toastHelper =
        ToastHelper(AppContextProvider.getContext())

    var visibleRect: Rect = Rect()

    /**
     * Shared between threatLoader, which fills it, and processNextThreat and shouldIgnoreThreat,
     * which read it by index and by package.
     */
    val threatApps = ArrayList<ThreatEntry>()
    /**
     * Index of the threat whose dialog was shown last; -1 means none yet, so the next
     * processNextThreat call shows entry 0.
     */
    private var threatListPosition: Int = -1
    /**
     * Set by threatLoader; shouldIgnoreThreat and the loader dereference it with !!, so
     * threatLoader must have run first.
     */
    var threatManager: ThreatManager? = null

    /**
     * Clears both notification timestamps, so the next permission-required or feature-off
     * notification is timed as if none had been shown.
     */
    fun clearNotificationTimestamps(context: Context) {
        PrefsHelper.remove(
            context,
            "PREF_ANTIVIRUS",
            PREF_FEATURE_OFF_NOTIFICATION_TIME
        )
        PrefsHelper.remove(
            context,
            "PREF_ANTIVIRUS",
            PREF_PERMISSION_REQUIRED_NOTIFICATION_TIME
        )
    }

    fun saveScanningAppName(context: Context, appName: String?) {
        PrefsHelper.putString(
            context,
            "PREF_ANTIVIRUS",
            PREF_SBD_SCANNING_APPNAME, appName
        )
    }

    fun buildScanIntent(context: Context?): Intent? {
        return null
    }

    /**
     * scanStatus must be non-null on every path that opens a dialog, because it is dereferenced
     * with !!.
     */
    fun processAppScanned2(scanStatus: AppInfo?, resultObject: ScanResult?) {
        if (Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_BEFORE_DOWNLOAD_SCAN",
            1,
            TAG + "processAppScanned()"
        )

        // A missing result is shown as status 10 (unknown) with an empty package and dialog type
        // 0, and the version check below is skipped.
        if (resultObject == null) {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_BEFORE_DOWNLOAD_SCAN",
                1,
                "ScanBeforeDownloadController: processAppScanned(): Failed to Scan"
            )
            launchScanDialog(
                10,
                scanStatus!!.appName,
                "",
                0
            )
            return
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_BEFORE_DOWNLOAD_SCAN",
                1, TAG +
                        "processAppScanned(): App info: " + scanStatus + " Scan Result: " + resultObject
            )
        }

        // A dialog opens only when no other scan is running; the version-name check after this
        // block still runs either way.
        if (!ScanUtil.isScanInProgress()) {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_BEFORE_DOWNLOAD_SCAN",
                1,

                "Toast visibility: " + toastHelper.visible
            )
            val statusCode = resultObject.statusCode
            // Threat codes 3 to 6 use dialog type 1, which launchScanDialog sends as a dialog
            // fragment; every other code uses type 0, sent as a full fragment. For example, status
            // 4 (adware) gives type 1 and status 2 (no risk) gives type 0.
            when (statusCode) {
                // Threat results
                3, 4, 5, 6 -> launchScanDialog(
                    statusCode,
                    scanStatus!!.appName,
                    scanStatus.packageName,
                    1
                )

                else -> launchScanDialog(
                    statusCode,
                    scanStatus!!.appName,
                    scanStatus.packageName,
                    0
                )
            }
        }
        // A version name that is null or contains "null" or "Varies" counts as not found, and the
        // package is recorded for the weekly analytics bucket.
        if (scanStatus?.packageName != null && (scanStatus.versionName == null || scanStatus.versionName!!
                .contains("null") || scanStatus.versionName!!
                .contains("Varies"))
        ) {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_BEFORE_DOWNLOAD_SCAN",
                3, TAG + "processAppScanned() : Version name not found"
            )
            addVersionNotFoundPackage(scanStatus.packageName)
        }
    }

    private fun removePermissionRequiredNotification(context: Context?) {
        if (Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_BEFORE_DOWNLOAD_SCAN",
            3, TAG + "removePermissionRequiredNotification"
        )
        val km: NotificationHelper = NotificationHelper.getInstance()!!
        km.removeNotification(context, NotificationCallback())
    }

    private fun removeFeatureDisabledNotification(context: Context?) {
        if (Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_BEFORE_DOWNLOAD_SCAN",
            3, TAG + "removeFeatureDisabledNotification"
        )
    }

    /**
     * Asks AntivirusSdk for the ignore count of the package, passing setFlags through unchanged.
     */
    fun shouldIgnoreThreat(packageName: String, setFlags: Boolean): Boolean {
        val ret: Long =
            AntivirusSdk.getIgnoreCount(packageName, setFlags)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_BEFORE_DOWNLOAD_SCAN",
                1, TAG + "ignoreThreat: " + threatApps.size + ":" + ret
            )
        }
        // With a positive count, only the first loaded ApplicationThreat whose package matches is
        // marked ignored through threatManager; true is returned whether or not a match was found.
        if (ret > 0) {
            // Ignore the first loaded threat that belongs to this package name
            val size = threatApps.size
            for (i in 0 until size) {
                val entry: ThreatEntry = threatApps.get(i)
                val th: Any? = entry.threat
                if (th is ApplicationThreat) {
                    if (Logger2.loggingEnabled) Logger2.logMessage(
                        "CAT_BEFORE_DOWNLOAD_SCAN",
                        1, TAG + "ignoreThreat: " + th.packageName + " : "
                                + packageName
                    )
                    if (th.packageName == packageName) {
                        threatManager!!.ignoreThreat(th)
                        return true
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Clears threatApps on the calling thread, then loads and filters the threats on an IO
     * coroutine. The second block reads the counters set by the first, so it must run after it.
     */
    fun threatLoader() {
        threatApps.clear()
        var isFakeApp = 0
        var threatApp = 0
        CoroutineScope(CoroutineDispatchers.io() + SupervisorJob()).launch {
            withContext(CoroutineDispatchers.io()) {
                threatManager = ThreatManager.getInstance()
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_BEFORE_DOWNLOAD_SCAN",
                    1,
                    TAG + "ThreatLoaderTask() : doInBackground"
                )
                // Package names already taken, so that each package gets at most one entry even
                // when the manager lists several threats for it.
                val filterPackageArray: ArrayList<String?> = ArrayList<String?>()
                val threatVector: Vector<*> = threatManager!!.getThreats()

                val size = threatVector.size
                for (i in 0 until size) {
                    val obj = threatVector.get(i)
                    if (obj != null) {
                        var addThreat = false
                        // Only ApplicationThreat objects can set addThreat, so other threat types
                        // are never added here.
                        if (obj is ApplicationThreat) {
                            if (!filterPackageArray.contains(obj.packageName)) {
                                addThreat = true
                                filterPackageArray.add(obj.packageName)
                            }
                        }
                        if (Logger2.loggingEnabled) Logger2.logMessage(
                            "CAT_BEFORE_DOWNLOAD_SCAN",
                            1, TAG + "ThreatLoaderTask() : addThreat: " + addThreat
                        )
                        if (addThreat) {
                            val entry = ThreatEntry()
                            entry.threat = obj
                            // Keeps the threat's index in the manager's vector, not its index in
                            // threatApps.
                            entry.position = i
                            if (!threatApps.contains(entry)) {
                                threatApps.add(entry)
                                val th: Any? = entry.threat
                                if (th is ApplicationThreat) {
                                    val virusName: String = th.virusName
                                    // A virus name containing "Android.Fake" counts as a fake app;
                                    // any other name counts as a virus.
                                    if (virusName.contains("Android.Fake")) {
                                        isFakeApp++
                                    } else {
                                        //Count as virus
                                        threatApp++
                                    }
                                }
                            }
                        }
                    }
                }
            }
            withContext(CoroutineDispatchers.io()) {
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_BEFORE_DOWNLOAD_SCAN",
                    1, TAG + "ThreatLoaderTask() : onPostExecute: "
                            + threatApps.size + ":" + isFakeApp + ":" + threatApp
                )
                // Resetting the position to -1 before processNextThreat makes the walk start at
                // entry 0.
                if (threatApps.isNotEmpty()) {
                    if (isFakeApp >= 1 || threatApp >= 1) {
                        setThreatListPosition(-1)
                        processNextThreat()
                    }
                } else {
                    if (Logger2.loggingEnabled) Logger2.logMessage(
                        "CAT_BEFORE_DOWNLOAD_SCAN",
                        1,
                        TAG + "ThreatLoaderTask() : onPostExecute: ThreatList is empty or null "
                    )
                }
            }
        }
    }


    fun removeNotifications(context: Context) {
        removeFeatureDisabledNotification(context)
        removePermissionRequiredNotification(context)
    }

    /**
     * Forwards straight to ScanNotifier with no checks.
     */
    fun notifyAppScanning(appName: String, pkgName: String) {
        ScanNotifier.notifyScanning(appName, pkgName)
    }

    /**
     * Reacts only to the Play Store package, and then only by logging.
     */
    fun processForegroundAppEvent(context: Context, foregroundAppPkgName: String) {
        if (foregroundAppPkgName == PACKAGE_NAME_GP) {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_BEFORE_DOWNLOAD_SCAN",
                3,
                TAG + "processForegroundAppEvent : App store launched: " + foregroundAppPkgName
            )
        }
    }

    /**
     *  This function will check if last analytics was sent and then send analytics if time interval exists
     *  Analytics interval is 1 week
     */
    fun sendVersionNotFoundAnalytics() {
        val context: Context = AppContextProvider.getContext()
        // -1 is the default when no send time is stored, meaning no package has been recorded yet.
        val ret: Long? = PrefsHelper.getLong(
            context, "PREF_ANTIVIRUS",
            PREF_ANALYTICS_LAST_SENT, -1L
        )
        if (null == ret || ret != -1L) {
            // 604800000 ms is seven days (7 × 24 × 3600 × 1000).
            if (System.currentTimeMillis() - ret!! >= 604800000L) {
                var rangeString: String? = null
                //Not first run and time interval is more than a week
                val prefs: SharedPreferences = context.getSharedPreferences(
                    "PREF_ANTIVIRUS",
                    Context.MODE_PRIVATE
                )
                val set: Set<String>? = prefs.getStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, null)
                // An empty or missing set changes nothing, so the stored time stays as it is and
                // the check repeats on the next call.
                if (set != null && set.isNotEmpty()) {
                    val size = set.size
                    // Buckets the count of distinct packages: 7 gives "0 - 10", 25 gives "11 - 30"
                    // and 31 gives "Above 30".
                    if (size <= 10) {
                        rangeString = "0 - 10"
                    } else if (size in 11..30) {
                        rangeString = "11 - 30"
                    } else {
                        rangeString = "Above 30"
                    }

                    val fmtString: String = ResourceText.getString(R.string.analytics_scan_version_name_not_found)
                    val analyticsString: String = String.format(fmtString, rangeString)
                    // Stamping the time and then emptying the set starts a new seven-day window
                    // with a fresh count.
                    PrefsHelper.putLong(
                        context, "PREF_ANTIVIRUS",
                        PREF_ANALYTICS_LAST_SENT, System.currentTimeMillis()
                    )

                    //Clear the set
                    val editor: SharedPreferences.Editor = prefs.edit()
                    editor.putStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, HashSet<String>())
                    editor.apply()
                }
            }
        }
    }

    /**
     * Dialog type 2 is nonzero, so the result is shown as a dialog fragment.
     */
    fun showScanDialog(appName: String?, packageName: String?, statusCode: Int) {
        launchScanDialog(statusCode, appName, packageName, 2)
    }

    /**
     * Gives a text only for the threat codes 3 to 6; any other code gives an empty string.
     */
    fun getThreatInfoMessage(statusCode: Int): String {
        return when (statusCode) {
            3 -> ResourceText.getString(R.string.malware_info)
            4 -> ResourceText.getString(R.string.adware_info)
            5 -> ResourceText.getString(R.string.fake_app_info)
            6 -> ResourceText.getString(R.string.riskware_info)
            else -> ""
        }
    }

    /**
     * Codes 10 and 11 share the unknown text; codes not listed here, such as 0, 1 or 7, give an
     * empty string.
     */
    fun getStatusMessage(statusCode: Int): String {
        var message: String = ""
        when (statusCode) {
            3 -> message =
                ResourceText.getString(R.string.scan_malware_detected)

            4 -> message =
                ResourceText.getString(R.string.scan_adware_detected)

            5 -> message =
                ResourceText.getString(R.string.scan_pua_detected)

            6 -> message =
                ResourceText.getString(R.string.scan_suspicious_detected)

            2 -> message =
                ResourceText.getString(R.string.msg_scan_no_risk)

            10 -> message =
                ResourceText.getString(R.string.msg_scan_unknown)

            9 -> message =
                ResourceText.getString(R.string.msg_scan_timeout)

            8 -> message =
                ResourceText.getString(R.string.msg_scan_no_network)

            11 -> message =
                ResourceText.getString(R.string.msg_scan_unknown)
        }
        return message
    }

    /**
     * The extras go into a nested bundle under "fragmentarguments", so the fragment reads
     * STATUS_CODE, the app name, the package and DIALOG_TYPE from its arguments.
     */
    fun launchScanDialog(statusCode: Int, name: String?,
pkgName: String?,
dialogId: Int) {
        val extras: Bundle = Bundle()
        extras.putInt("STATUS_CODE", statusCode)
        extras.putString("EXTRA_INFO_APP_NAME", name)
        extras.putString("EXTRA_INFO_APP_PKG", pkgName)
        extras.putInt("DIALOG_TYPE", dialogId)
        val openDialog: Intent = Intent(
            AppContextProvider.getContext(),
            TransparentDialogHelperActivity::class.java
        )
        // Starting from the application context needs NEW_TASK; combined with CLEAR_TASK, any
        // existing task of the activity is cleared first, so a new result replaces an older
        // dialog.
        openDialog.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        openDialog.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        openDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Type 0 passes the fragment under "fragmentclass"; any other type passes it under
        // "fragmentdialogclass".
        if (dialogId == 0) {
            openDialog.putExtra("fragmentclass", ScanResultFragment::class.java.name)
        } else {
            openDialog.putExtra("fragmentdialogclass", ScanResultFragment::class.java.name)
        }
        openDialog.putExtra("fragmentarguments", extras)
        AppContextProvider.getContext().startActivity(openDialog)
    }

    /**
     * threatLoader sets this to -1 before a new walk.
     */
    fun setThreatListPosition(pos: Int) {
        threatListPosition = pos
    }


    /**
     * Shows the next threat in threatApps each time it is called, moving threatListPosition
     * forward by one; once the position passes the end, calls return without showing anything
     * until the position is reset.
     */
    fun processNextThreat() {
        try {
            if (threatApps.isEmpty()) {
                return
            }

            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_BEFORE_DOWNLOAD_SCAN",
                1, TAG + "ThreatLoaderTask() : processInstallAppDialog: " +
                        "threatListPosition :" + threatListPosition + ":" + threatApps.size
            )

            threatListPosition++
            if (threatListPosition >= threatApps.size) {
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_BEFORE_DOWNLOAD_SCAN",
                    1,
                    TAG + "ThreatLoaderTask() : processInstallAppDialog: Threat list finished"
                )
                return
            }

            val entry = threatApps[threatListPosition]
            val obj: Any? = entry.threat
            if (obj is ApplicationThreat) {
                val threat = obj
                var appName = threat.appName
                // An empty app name falls back to the unknown-app label.
                if (TextHelper.isEmpty(appName)) {
                    appName = ResourceText.getString(R.string.lbl_unknow_app)
                }
                val riskType: Int = threat.riskType
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_BEFORE_DOWNLOAD_SCAN",
                    1, TAG + "ThreatLoaderTask() : processInstallAppDialog: Threat details :" + appName + ":" + riskType
                )

                // Maps the threat's risk type to a status code: 2 becomes 5 and 3 becomes 4, both
                // flagging the entry; 4 keeps 6 (suspicious); any other value becomes 3 (malware).
                // For example, risk type 3 flags the entry and shows the adware dialog.
                var statusCode: Int = 6
                when (riskType) {
                    2 -> {
                        entry.flagged = true
                        statusCode = 5
                    }

                    3 -> {
                        entry.flagged = true
                        statusCode = 4
                    }

                    4 -> {}

                    else -> statusCode = 3
                }
                showScanDialog(appName, threat.packageName, statusCode)
            } else {
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_BEFORE_DOWNLOAD_SCAN",
                    1, TAG + "ThreatLoaderTask() : processInstallAppDialog: " +
                            "Threat is not ApplicationThreat "
                )
                // Any other object is cast to ThreatDetails, and its virus name is shown as the
                // app name with status 6.
                val threat = obj as ThreatDetails
                showScanDialog(
                    threat.virusName, "",
                    6
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds the package to the stored set of packages whose version name was not found; repeats of
     * a package collapse in the set.
     */
    fun addVersionNotFoundPackage(packageName: String?) {
        val context: Context = AppContextProvider.getContext()
        val prefs: SharedPreferences = context.getSharedPreferences(
            "PREF_ANTIVIRUS",
            Context.MODE_PRIVATE
        )
        // Copied into a new HashSet because Android requires that the set returned by getStringSet
        // is not modified in place.
        var set: MutableSet<String?>? =
            prefs.getStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, null)?.let { HashSet<String?>(it) }
        // When no set exists yet, the send time is stamped now, so the first seven-day window
        // starts from the first recorded package.
        if (set == null) {
            set = HashSet()

            //set analytics sent time as current time
            PrefsHelper.putLong(
                context, "PREF_ANTIVIRUS",
                PREF_ANALYTICS_LAST_SENT, System.currentTimeMillis()
            )
        }
        set.add(packageName)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putStringSet(PREF_PKG_NAME_VERSION_NOT_FOUND, set)
        editor.apply()
    }

    /**
     * Compares the installed Play Store version code with a fixed threshold and shows a long toast
     * if it is lower; the caller is not blocked either way.
     */
    fun checkPlayStoreVersion(context: Context?) {

        //Before scan, check if version play store version is sufficient or not
        val PLAY_STORE_VERSION_THRESHOLD = 80330500
        val currPlayStoreVersion =
            PackageUtils.getVersionCode(context, PACKAGE_NAME_GP)
        if (currPlayStoreVersion < PLAY_STORE_VERSION_THRESHOLD) {
            IntentLauncher.showToast(R.string.msg_scan_incompatible_version, Toast.LENGTH_LONG)
        }
    }
}
