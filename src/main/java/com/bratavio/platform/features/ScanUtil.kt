/*
 * Groups scan-related helpers behind one singleton: it reads and writes scan preferences in the
 * "Mobsec" preference store, forwards queries and switches to feature-flag and preference objects,
 * starts scan activities, posts notifications and dashboard cards, and queues a one-time
 * background upload. The last-scan timestamp is the shared state: updateLastScanTime writes the
 * current clock under "LAST_SCAN_TIME", and scanTime and showScanNowNotification read it back,
 * each treating a missing value as the current time. Day helpers map localized, upper-cased day
 * names to indexes 1 to 7 starting with Sunday and back.
 */
package com.bratavio.platform.features
import com.bratavio.core.FeatureFlags
import com.bratavio.core.ResourceUtils2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.NetworkType
import com.bratavio.core.AppController
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DrawableIds3
import com.bratavio.core.FeatureFlags8
import com.bratavio.core.FirstRunPreferencesImpl
import org.jsoup.Jsoup
import com.bratavio.core.Logger2
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.PlayStoreAdvisorNotification
import com.bratavio.core.PreferenceStore
import com.bratavio.mdrs.ScanService
import com.bratavio.core.ScanBeforeDownloadController
import com.bratavio.core.AppConstants7
import com.bratavio.core.ScanController
import com.bratavio.core.ScanNowNotification
import com.bratavio.core.ScanSchedule
import com.bratavio.core.ScheduleScanController
import com.bratavio.core.StringIds
import com.bratavio.core.WorkRequestBuilder2
import com.bratavio.core.WorkScheduler2
import com.bratavio.platform.scan.backend.core.MalwareStatUploadWorker
import com.bratavio.platform.scan.ui.PlaystoreAppAdvisorActivity
import com.bratavio.platform.scan.ui.ScanActivity
import com.bratavio.platform.scan.ui.threat.ThreatsReportActivity
import com.bratavio.sdk.antivirus.AntivirusFacade
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Element

object ScanUtil {
    /**
     * Same text as the key that scanTime, updateLastScanTime and showScanNowNotification pass
     * literally to the "Mobsec" store.
     */
    private const val LAST_SCAN_TIME = "LAST_SCAN_TIME"
    private const val LOG_TAG = "ScanUtil: "

    /**
     * Reads the settings and feature flags but returns true whatever they hold, so callers cannot
     * use the result to tell whether a scan may start.
     */
    fun checkAndStartScan(): Boolean {
        val vt = AppController.getInstance().settings
        if (vt != null) {
            if (!vt.isDismissed || vt.isSystemApp) {
                if ((!FeatureFlags.isDisabledF() && !FeatureFlags.isDisabledB() || vt.isReady) &&
                    FeatureFlags.isFpPolicy()
                ) {
                    AppController.getInstance().settings.isReady
                }
            }
        }
        return true
    }

    /**
     * Matches the day against each localized name upper-cased with Locale.ROOT, so the caller must
     * pass the same upper-cased form; for example the upper-cased Monday string yields 2, and any
     * other text yields null.
     */
    @JvmStatic
    fun getDayIndex(day: String): Int? =
        when (day) {
            AppController.getAppContext().getString(StringIds.sunday).uppercase(Locale.ROOT) -> 1
            AppController.getAppContext().getString(StringIds.monday).uppercase(Locale.ROOT) -> 2
            AppController.getAppContext().getString(StringIds.tuesday).uppercase(Locale.ROOT) -> 3
            AppController.getAppContext().getString(StringIds.wednesday).uppercase(Locale.ROOT) -> 4
            AppController.getAppContext().getString(StringIds.thursday).uppercase(Locale.ROOT) -> 5
            AppController.getAppContext().getString(StringIds.friday).uppercase(Locale.ROOT) -> 6
            AppController.getAppContext().getString(StringIds.saturday).uppercase(Locale.ROOT) -> 7
            // Sunday already matched in the first branch, so this branch is never reached and
            // Sunday always maps to 1.
            AppController.getAppContext().getString(StringIds.sunday).uppercase(Locale.ROOT) -> 0
            else -> null
        }

    /**
     * Inverse of getDayIndex for 1 to 7; every other index, including 0 and negatives, falls back
     * to the Sunday name.
     */
    @JvmStatic
    fun getDayName(dayIndex: Int): String =
        when (dayIndex) {
            1 -> AppController.getAppContext().getString(StringIds.sunday).uppercase(Locale.ROOT)
            2 -> AppController.getAppContext().getString(StringIds.monday).uppercase(Locale.ROOT)
            3 -> AppController.getAppContext().getString(StringIds.tuesday).uppercase(Locale.ROOT)
            4 -> AppController.getAppContext().getString(StringIds.wednesday).uppercase(Locale.ROOT)
            5 -> AppController.getAppContext().getString(StringIds.thursday).uppercase(Locale.ROOT)
            6 -> AppController.getAppContext().getString(StringIds.friday).uppercase(Locale.ROOT)
            7 -> AppController.getAppContext().getString(StringIds.saturday).uppercase(Locale.ROOT)
            else -> AppController.getAppContext().getString(StringIds.sunday).uppercase(Locale.ROOT)
        }

    /**
     * Delegates to ScanController.isMipsArchitecture and adds no logic of its own.
     */
    @JvmStatic
    val isDeviceProtected: Boolean
        get() = ScanController.isMipsArchitecture()

    /**
     * Returns the last path segment of the app's native library directory, or null when that
     * directory is null or empty.
     */
    @JvmStatic
    fun getNativeLibrarySubdir(context: Context): String? {
        var name: String? = null
        val nativeLibraryDir: String? = context.getApplicationInfo().nativeLibraryDir
        if (!nativeLibraryDir.isNullOrEmpty()) {
            // With no slash lastIndexOf gives -1, so substring(0) returns the whole path; a
            // trailing slash yields an empty string.
            var last = nativeLibraryDir.lastIndexOf("/")
            name = nativeLibraryDir.substring(last + 1)
        }
        return name
    }

    // Reads the "Current Version" entry from the app's Play Store page
    @JvmStatic
    fun getPlayStoreVersion(packageName: String): String? {
        // The hl=en_IN parameter asks for the English page, which the "Current Version" text
        // search below depends on.
        val url = "https://play.google.com/store/apps/details?id=" + packageName + "&hl=en_IN"
        if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "getVersionName() : url=" + url)
        // Blocking network call with a 5000 ms timeout, so this must not run on the main thread;
        // an IOException, including an HTTP error status since ignoreHttpErrors is false, leaves
        // doc null.
        val doc: Element? =
            try {
                Jsoup.connect(url)
                    .timeout(5000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("https://www.google.com")
                    .ignoreHttpErrors(false)
                    .ignoreContentType(true)
                    .get()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        if (doc != null) {
            if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "getVersionName() doc:= not null")
            // Takes the first element whose own text contains "Current Version" and returns the
            // text of its first sibling; if no such element or sibling exists, the method falls
            // through and returns null.
            for (element in doc.getElementsContainingOwnText("Current Version")) {
                if (element.siblingElements() != null) {
                    for (sibling in element.siblingElements()) {
                        val version = sibling.text()
                        if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "getVersionName() version:=" + version)
                        return version
                    }
                }
            }
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "getVersionName() version:= null")
        return null
    }

    @JvmStatic
    val isProtectionEnabled: Boolean
        get() = FeatureFlags8.isProtectionEnabled()

    /**
     * Returns 0 when the data manager has no scan service entry and the cast or property access
     * throws a NullPointerException; only that exception is absorbed.
     */
    @JvmStatic
    fun getScanServiceValue(): Long {
        var enginetimestamp = 0L
        try {
            enginetimestamp = (AppController.getInstance().getDataManager().getEntry(2) as ScanService).engineTimestamp
        } catch (e: NullPointerException) {
            // scan service not available
        }
        return enginetimestamp
    }

    /**
     * Unlike getScanServiceValue this has no guard, so a missing entry surfaces as an exception to
     * the caller.
     */
    @JvmStatic
    fun getScanServiceVersion(): String {
        return (AppController.getInstance().getDataManager().getEntry(2) as ScanService).engineVersion
    }

    @JvmStatic
    fun isFileScanEnabled(): Boolean = FeatureFlags8.isFileScanEnabled()

    @JvmStatic
    fun isRealTimeEnabled(): Boolean {
        return FeatureFlags8.isRealTimeEnabled()
    }

    @JvmStatic
    fun setSecureDeleteDone(done: Boolean) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "SECURE_DELETE_DONE", done)
    }

    /**
     * Stores the flag through the Play Store app advisor preference setter.
     */
    @JvmStatic
    fun setAutoUpdate(autoDef: Boolean) {
        FirstRunPreferencesImpl.getInstance().setPlaystoreAppAdvisor(autoDef)
    }

    /**
     * The extra "calledForScanSetting" tells ScanActivity to open in its settings mode; no
     * new-task flag is added, so the context must be able to start activities directly.
     */
    fun launchScanSettings(context: Context) {
        val intent =
            Intent(
                context,
                ScanActivity::class.java,
            )
        intent.putExtra("calledForScanSetting", true)
        context.startActivity(intent)
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the activity can be started from a non-activity context;
     * infoDialog is passed as the "INFO_PAGE" extra.
     */
    @JvmStatic
    fun startPlayStoreAdvisor(
        context: Context,
        infoDialog: Boolean,
    ) {
        val intent =
            Intent(
                context,
                PlaystoreAppAdvisorActivity::class.java,
            )
        intent.putExtra("INFO_PAGE", infoDialog)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * True only when the scan preference is on and feature 16 is reported as supported by
     * FeatureChecker.
     */
    @JvmStatic
    fun isScanSupported(): Boolean {
        val iISettingsAdvFilScan = FirstRunPreferencesImpl.getInstance().isScanEnabled
        if (iISettingsAdvFilScan && FeatureChecker.isFeatureSupported(16)) {
            return true
        }
        return false
    }

    /**
     * Builds the dashboard text for the time since the last scan from the stored timestamp.
     */
    @JvmStatic
    val scanTime: String
        get() {
            val oldVal = System.currentTimeMillis()
            // The default is the current time, so a device that never recorded a scan reads as
            // zero minutes ago and gets the "recently scanned" text.
            val lastScanTime = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "LAST_SCAN_TIME", oldVal).toLong()

            if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime " + lastScanTime)

            if (lastScanTime > 0) {
                val currentTime = System.currentTimeMillis()
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(currentTime - lastScanTime)

                val hours =
                    TimeUnit.MILLISECONDS.toHours(currentTime - lastScanTime)

                val days =
                    TimeUnit.MILLISECONDS.toDays(currentTime - lastScanTime)

                if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime minutes= " + minutes)
                if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime hr= " + hours)
                if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime days= " + days)

                // Under an hour or under a day both give the same "recently scanned" label; only
                // ages of 24 hours or more show a day count.
                if (minutes < 60) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime " + minutes + " Minute")

                    return ResourceUtils2.getString2(StringIds.lbl_device_recently_scanned)
                } else if (hours < 24) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime " + hours + " Hours")

                    return ResourceUtils2.getString2(StringIds.lbl_device_recently_scanned)
                } else {
                    if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime " + days + " Days")
                    if (days.toInt() == 0) {
                        try {
                            return ResourceUtils2.getString2(StringIds.lbl_device_recently_scanned)
                        } catch (exception: Exception) {
                            if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "getScanTime Exception = " + exception)
                        }
                    }
                    // Example: a scan 3 days ago gives minutes 4320, hours 72, days 3, so the
                    // template is filled with "3 Days".
                    return String.format(ResourceUtils2.getString2(StringIds.last_scan_2_minutes_ago), days.toString() + " Days")
                }
            }

            // Reached when the stored time is zero or negative.
            return String.format(ResourceUtils2.getString2(StringIds.last_scan_just_now))
        }

    /**
     * On Android 11 (API 30, VERSION_CODES.R) and later the permission set includes storage
     * management; older versions use the write set.
     */
    @JvmStatic
    val scanPermissions: Array<String>
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppConstants7.PERMISSIONS_STORAGE_WRITE_MANAGE
            } else {
                AppConstants7.PERMISSIONS_STORAGE_WRITE
            }

    /**
     * Does nothing while the scan preference is enabled; otherwise shows the advisor notification
     * and adds the "ConfigurePlayStoreAppAdvisor" dashboard card.
     */
    @JvmStatic
    fun addPlayStoreAdvisorCard() {
        if (FirstRunPreferencesImpl.getInstance().isScanEnabled) return
        NotificationHelper.getInstance()?.show2(AppController.getAppContext(), PlayStoreAdvisorNotification())
        NotificationReceiver.addCard(
            "ConfigurePlayStoreAppAdvisor",
            DrawableIds3.ic_dashboard_card_play_store_advisor,
            ResourceUtils2.getString2(StringIds.play_store_advisor_config),
            ResourceUtils2.getString2(StringIds.play_store_app_adviser_desc),
            false,
            6,
        )
        if (Logger2.loggingEnabled) Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****PlayStoreAdvisorAdded ")
    }

    /**
     * Records the current clock time as the last scan, which resets the ages computed by scanTime
     * and showScanNowNotification.
     */
    @JvmStatic
    fun updateLastScanTime() {
        PreferenceStore.putLong2(AppController.getAppContext(), "Mobsec", "LAST_SCAN_TIME", System.currentTimeMillis())
    }

    /**
     * Returns null only when the context is null, which makes scheduleMalwareStatUploadTask skip
     * scheduling.
     */
    private fun createMalwareComponentName(context: Context?): ComponentName? {
        var componentName: ComponentName? = null
        if (context != null) componentName =
            ComponentName(context, MalwareStatUploadWorker::class.java)
        return componentName
    }

    /**
     * Runs asynchronously on a fresh main-thread scope, so the notification appears after this
     * method returns and the caller gets no completion signal.
     */
    @JvmStatic
    fun showScanNowNotification() {
        if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "showScanNowNotification")
        // Captured by the coroutine and set by the schedule check before the age check reads it in
        // the later block.
        var isScheduleScanSetToDaily = false
        CoroutineScope(
            Dispatchers.Main +
                SupervisorJob(
                    null,
                ),
        ).launch {
            var scheduleList: ArrayList<ScanSchedule>? = null
            withContext(Dispatchers.Main) {
                scheduleList = ScheduleScanController.getScheduleList()
            }
            withContext(Dispatchers.Main) {
                Logger2.logMessage("SCANNER", 1, "update schedule list")
                // return@forEach only skips to the next schedule, but once a schedule with
                // frequency 1 sets the flag it stays true.
                scheduleList?.forEach {
                    if (it.frequency == 1) {
                        isScheduleScanSetToDaily = true
                        return@forEach
                    }
                }
            }
            withContext(Dispatchers.Main) {
                Logger2.logMessage("SCANNER", 1, "isScheduleScanSetToDaily = $isScheduleScanSetToDaily")
                // A missing timestamp defaults to now, giving an age of 0 days, so no prompt is
                // shown until a scan time has been stored.
                val lastScanTime = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "LAST_SCAN_TIME", System.currentTimeMillis()).toLong()

                if (lastScanTime > 0) {
                    val currentTime = System.currentTimeMillis()
                    val days =
                        TimeUnit.MILLISECONDS.toDays(currentTime - lastScanTime)

                    // toDays truncates, so 47 hours gives 1 and shows nothing while 50 hours gives
                    // 2 and shows both the notification and the "ScanNow" card, unless a schedule
                    // with frequency 1 exists.
                    if (days >= 2 && !isScheduleScanSetToDaily) {
                        NotificationHelper.getInstance()?.show2(AppController.getAppContext(), ScanNowNotification())
                        NotificationReceiver.addCard(
                            "ScanNow",
                            DrawableIds3.scan_now_dashboard_icon,
                            ResourceUtils2.getString2(StringIds.title_scan_notif_scan_now),
                            ResourceUtils2.getString2(StringIds.subtitle_scan_notif_scan_now),
                            false,
                            5,
                        )
                    }
                }
            }
        }
    }

    /**
     * Queues a one-time job that needs a connected network and waits at least 10 days before
     * running; flex timing is enabled and it is not expedited.
     */
    @JvmStatic
    fun scheduleMalwareStatUploadTask(context: Context) {
        if (Logger2.loggingEnabled) Logger2.logMessage("MALWARE STAT UPLOAD", 1, "scheduleMalwareStatUploadTask ")
        val componentName = createMalwareComponentName(context)
        val jobBuilder = componentName?.let { WorkRequestBuilder2(it) }
        jobBuilder?.workerClassName = "CAT_MALWARE_STAT_UPLOAD"
        jobBuilder?.isExpedited = false
        jobBuilder?.networkType = NetworkType.CONNECTED
        jobBuilder?.isFlexEnabled = true
        jobBuilder?.setInitialDelay(10, TimeUnit.DAYS)
        if (Logger2.loggingEnabled) Logger2.logMessage("MALWARE STAT UPLOAD", 1, "scheduleMalwareStatUploadTask end ")
        // Nothing is scheduled when the builder was not created; the builder must be fully
        // configured before it is handed to the scheduler.
        jobBuilder?.let { WorkScheduler2.INSTANCE.scheduleOneTimeWork(context, it) }
    }

    /**
     * Only forwards the notify-on-threat choice to AntivirusFacade when file scanning is enabled;
     * any exception is logged and not rethrown.
     */
    fun startFileObserver(showNotification: Boolean) {
        if (!FeatureFlags8.isFileScanEnabled()) {
            return
        }
        try {
            AntivirusFacade.setNotifyOnThreat(showNotification)
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) Logger2.logWithStackTrace("SCANNER", 5, "startFileObserver() : ", e, true)
        }
    }

    /**
     * Creates a new intent on each access, built from the application context with no flags, so a
     * caller outside an activity must add FLAG_ACTIVITY_NEW_TASK.
     */
    @JvmStatic
    val createThreatsReportIntent: Intent
        get() = Intent(AppController.getAppContext(), ThreatsReportActivity::class.java)

    /**
     * Turning the setting on first checks the Play Store version and then stores the flag; turning
     * it off only stores it. The input is returned unchanged.
     */
    @JvmStatic
    fun applyScanSetting(
        context: Context,
        isSettingOn: Boolean,
    ): Boolean {
        if (isSettingOn) {
            ScanBeforeDownloadController.checkPlayStoreVersion(context)
        }
        FeatureFlags8.setScanEnabled(isSettingOn)
        return isSettingOn
    }
}
