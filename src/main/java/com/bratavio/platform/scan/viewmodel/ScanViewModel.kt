/*
 * Connects the scan screens to the scanning service and the antivirus engine. Most calls go
 * straight to ScanService.instance, AntivirusFacade or ScanController, and the class keeps a few
 * local flags and LiveData for the UI. startScan registers this object as the ScanEventListener
 * and marks the scan as running. The engine then calls scanUpdate and scanComplete, which turn
 * each ScanUpdate into a ScanUpdateUi and publish it through currentScanUpdate; on completion they
 * switch running off and result-ready on. Both callbacks drop events whenever scanRunningData is
 * not true. LiveData is written with .value, either directly or inside viewModelScope coroutines;
 * the only postValue is on the failed-start path.
 */
package com.bratavio.platform.scan.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.BaseViewModel
import com.bratavio.core.DrawableIds3
import com.bratavio.core.ItemsListener
import com.bratavio.core.Logger2
import com.bratavio.core.QuarantineEntry
import androidx.activity.result.ActivityResultLauncher
import com.bratavio.core.ScanEventListener
import com.bratavio.core.ScanController
import com.bratavio.core.ScanPremiumFeature
import androidx.activity.result.ActivityResult
import com.bratavio.core.ScanSchedule
import com.bratavio.core.ScanSessionState
import com.bratavio.core.ScanUpdate
import com.bratavio.core.ScanUpdateUi
import com.bratavio.core.ScheduleScanController
import com.bratavio.core.StringIds
import com.bratavio.core.ThreatInfo
import com.bratavio.core.ThreatListUiModel
import com.bratavio.core.UiUtil
import com.bratavio.platform.scan.ScanService
import com.bratavio.sdk.antivirus.AntivirusFacade
import com.bratavio.sdk.antivirus.OperationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ScanViewModel
 *
 * Maps raw ScanUpdate -> ScanUpdateUi and exposes the LiveData used by the scan UI.
 */
class ScanViewModel(application: Application) : BaseViewModel(application), ScanEventListener {

    /**
     * Plain flags that are only stored and returned through the setters and getters below; of
     * these, only scanPending is read inside this class, by startScan.
     */
    private var scanStarted: Boolean = false
    private var scanPending = false
    private var scanAborted = false
    private var scanProgress = 0
    private var scanNeeded: Boolean = false

    // Scan-related flags
    private val scanImmediatelyData = MutableLiveData<Boolean>()
    private val scanRunningData = MutableLiveData<Boolean>()
    private val resultReadyData = MutableLiveData<Boolean>()
    private val currentScanUpdateData = MutableLiveData<ScanUpdateUi>()
    private val scanCompleteData = MutableLiveData<Boolean>()
    private var premiumUserStatusData = MutableLiveData<Boolean>()

    private val premiumFeatureData = MutableLiveData<List<ScanPremiumFeature>>()

    init {
        // Titles, subtitles and icons for three premium scan features, resolved once from the
        // application context, so they follow the locale in effect when the ViewModel is created.
        val special = listOf(
            ScanPremiumFeature(
                getApplication<Application>().applicationContext.getString(StringIds.schedule_a_scan_text),
                getApplication<Application>().applicationContext.getString(StringIds.schedule_a_scan_sub_text),
                DrawableIds3.ic_icon_1
            ),
            ScanPremiumFeature(
                getApplication<Application>().applicationContext.getString(StringIds.anti_keylogger),
                getApplication<Application>().applicationContext.getString(StringIds.lbl_anti_keylogger_scan_details),
                DrawableIds3.ic_icon_2
            ),
            ScanPremiumFeature(
                getApplication<Application>().applicationContext.getString(StringIds.lbl_fake_app_scan),
                getApplication<Application>().applicationContext.getString(StringIds.lbl_fake_app_scan_details),
                DrawableIds3.ic_icon_3
            )
        )

        premiumFeatureData.value = special
    }

    // Public LiveData for Fragment
    val premiumFeatureList: LiveData<List<ScanPremiumFeature>?> = premiumFeatureData.map {
        // The lambda ignores its argument and rereads the source value, which is the same value
        // here; the mapped LiveData only computes it while observed.
        premiumFeatureData.value
    }
    /**
     * A null source value is mapped to false, so observers of scanRunning and resultReady get a
     * non-null Boolean.
     */
    val scanRunning: LiveData<Boolean> = scanRunningData.map { it == true }
    val resultReady: LiveData<Boolean> = resultReadyData.map { it == true }

    private val currentScanUpdate: LiveData<ScanUpdateUi?> = currentScanUpdateData.map {
        currentScanUpdateData.value
    }

    val scanImmediately: LiveData<Boolean?> = scanImmediatelyData.map {
        scanImmediatelyData.value
    }

    /**
     * This is the same MutableLiveData instance as scanCompleteData, not a copy: scanComplete sets
     * it to whether the last update carried threat data, stopScan sets it to false, and
     * getScanFlagLive hands this mutable object to callers.
     */
    private val scanImmediatelyFlag = scanCompleteData

    /**
     * Runs after every property declared above it has been initialized, because Kotlin runs
     * property initializers and init blocks in textual order.
     */
    init {
        initializeView()
    }

    val premiumUserStatus: LiveData<Boolean?> = premiumUserStatusData.map {
        premiumUserStatusData.value
    }

    private fun getContext(): Context {
        return getApplication<Application>().applicationContext
    }

    fun startScan() {
        val engineStatus = AntivirusFacade.getEngineStatus()
        ScanService.instance.scanController.setScanListener(this, scanPending)
        // Only an engine status of exactly 10 launches a new scan; every other status takes the
        // else branch.
        if (10 == engineStatus && 40 != engineStatus) {
            viewModelScope.launch {
                val defaultScanType = if (isScanAllowed()) 1 else 7
                // A pending scan uses type 2 when auto scan is on and 8 when it is off; otherwise
                // the type is 1 when scanning is allowed and 7 when it is not. For example,
                // scanPending=false with isScanAllowed()=false gives type 7.
                val scanType = if (scanPending) (if (isAutoScanEnabled()) 2 else 8) else defaultScanType
                try {
                    // If scanPaths throws, the failure is logged and scanRunningData is reset to
                    // false after it becomes true below.
                    AntivirusFacade.scanPaths(scanType, 0, false, *arrayOf<String?>(null))
                } catch (ex: Exception) {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("SCANNER", Log.WARN, "Start Scan Exception : $ex")
                    scanRunningData.postValue(false)
                }
            }
        } else {
            // Recomputed from the session: the flag ends up true only when the running session's
            // type is one of the pending types, 2 or 8, that are chosen above.
            scanPending = false
            if (ScanSessionState.getInstance().getScanType() == 2 || ScanSessionState.getInstance().getScanType() == 8) {
                scanPending = true
            }
            // The toast is posted to the main looper, so it is shown on the main thread whichever
            // thread called startScan.
            Handler(Looper.getMainLooper()).post {
                UiUtil.makeResToast(StringIds.msg_scan_in_progress, Toast.LENGTH_LONG)
            }
        }
        // Set in both branches, so the UI shows a running scan even when only the in-progress
        // toast was shown; scanUpdate and scanComplete accept events only while this is true.
        scanRunningData.value = true
    }

    fun stopScan() {
        // The listener is dropped before stopping, and scanUpdate and scanComplete also ignore
        // anything that arrives after scanRunningData turns false below.
        ScanService.instance.scanController.clearScanListener()
        viewModelScope.launch {
            AntivirusFacade.stopScanning()
            scanRunningData.value = false
            scanCompleteData.value = false
        }
    }


    /**
     * These setters forward straight to ScanService.instance; the later setters, from
     * setScanStarted on, only store local flags.
     */
    fun setServiceEnabled(enabled: Boolean) {
        ScanService.instance.setServiceEnabled(enabled)
    }

    fun isScanAllowed(): Boolean {
        return ScanService.instance.isScanAllowed()
    }

    fun isScanSupported(): Boolean {
        return ScanService.instance.isScanSupported()
    }

    fun setScanStarted(started: Boolean) {
        scanStarted = started
    }

    fun setScanNeeded(needed: Boolean) {
        scanNeeded = needed
    }

    fun setScanPending(pending: Boolean) {
        scanPending = pending
    }

    fun setScanAborted(aborted: Boolean) {
        scanAborted = aborted
    }

    fun setScanProgress(progress: Int) {
        scanProgress = progress
    }

    fun setScanMode(mode: Int) {
        ScanService.instance.setScanMode(mode)
    }

    // ==================== Scan State Queries ====================

    fun isScanNeeded(): Boolean {
        return scanNeeded
    }

    fun isScanPending(): Boolean {
        return scanPending
    }

    fun isScanAborted(): Boolean {
        return scanAborted
    }


    fun isScanStarted(): Boolean {
        return scanStarted
    }

    fun getScanProgress(): Int {
        return scanProgress
    }

    fun getThreatCount(): Int {
        return ScanService.instance.getThreatCount()
    }

    fun resetScanState() {
        ScanService.instance.resetScanState()
    }

    // ==================== Settings Management ====================

    fun setRealTimeProtection(enabled: Boolean) {
        ScanService.instance.setRealTimeProtection(enabled)
    }

    fun setScanOnBoot(enabled: Boolean) {
        ScanService.instance.setScanOnBoot(enabled)
    }

    fun isMonitoringEnabled(): Boolean {
        return ScanService.instance.isMonitoringEnabled()
    }

    fun isAutoScanEnabled(): Boolean {
        return ScanService.instance.isAutoScanEnabled()
    }

    /**
     * Reads paid status fresh on each call, unlike premiumUserStatus, which is captured once in
     * initializeView.
     */
    fun isPaid2(): Boolean{
        return UiUtil.isPaid()
    }

    // ==================== Whitelist/Blacklist Management ====================

    fun whitelistPackage(pkgName: String, whitelist: Boolean): Boolean {
        return ScanService.instance.whitelistPackage(pkgName, whitelist)
    }

    fun isPackageExcluded(packageName: String, activity: FragmentActivity): Boolean {
        // Asks the threat report service whether it holds an entry for the package; the activity
        // is passed through to that call unchanged.
        return ThreatReportService.requireInstance().hasFragment(packageName, activity)
    }

    fun isIdentifierAllowed(identifier: String): Boolean {
        return ScanService.instance.isIdentifierAllowed(identifier)
    }

    fun isIdentifierBlocked(identifier: String): Boolean {
        return AntivirusFacade.isIdentifierBlocked(identifier)
    }

    fun isInThreatItems(id: String): Boolean {
        // Linear search by id over all reported items; isInOtherThreatItems below does the same
        // over pending items only.
        return ThreatReportService.requireInstance().getAllItems().any { it.id == id }
    }

    fun isInOtherThreatItems(id: String): Boolean {
        return ThreatReportService.requireInstance().getPendingItems().any { it.id == id }
    }


    // ==================== File Operations ====================

    @SuppressLint("MissingPermission")
    suspend fun restoreOrDeleteFile(newFileName: String?, isRestore: Boolean): OperationResult? {
        // When the log list is null, the search is skipped and the method returns null.
        val scanLogs = getScanLogs()

        var entry: QuarantineEntry? = null
        var fileNames = ""
        var oldPath = ""
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SCANNER", Log.WARN, "RestoreAsyncTask newFileName : $newFileName")
        if (newFileName != null) {
            try {

                if (scanLogs != null) {
                    // The loop never breaks, so when several entries share a newFileName the last
                    // one wins; for example, with entries named a, b, a and a lookup of a, the
                    // third entry is selected.
                    for (element in scanLogs) {
                        fileNames = element.newFileName;
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage(
                                "SCANNER",
                                Log.WARN,
                                "RestoreAsyncTask fileNames : $fileNames"
                            )
                        if (newFileName.equals(fileNames)) {
                            if (Logger2.loggingEnabled)
                                Logger2.logMessage("SCANNER", Log.WARN, "RestoreAsyncTask entry match")
                            entry = element;
                            oldPath = element.oldFilePath;
                        }
                    }
                }
                // A match is judged by a non-empty old path, so a matching entry whose oldFilePath
                // is empty yields null, just as no match does.
                if (oldPath.isNotEmpty()) {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("SCANNER", Log.WARN, "RestoreAsyncTask oldPath = $oldPath")

                    val result: OperationResult

                    // Restore goes through runAsyncOperation and delete through runOperation; both
                    // receive the matched entry.
                    if (isRestore) {
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("SCANNER", Log.WARN, "RestoreAsyncTask restoreEntry")
                        result = AntivirusFacade.runAsyncOperation(entry)

                    } else {
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("SCANNER", Log.WARN, "RestoreAsyncTask deleteEntry")
                        result = AntivirusFacade.runOperation(entry)
                    }
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("SCANNER", Log.WARN, "RestoreAsyncTask result$result")

                    return result
                }
            } catch (e: Exception) {
                // Any exception raised while searching or running the operation is logged and
                // swallowed, and the method then returns null.
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "SCANNER",
                        Log.WARN,
                        "ThreatFragmenttakeThreatAction() exception : " + e.message
                    )
            }
        }
        return null
    }

    // ==================== Scan Execution ====================

    fun takeThreatAction(
        result: ActivityResult,
        threatList: List<ThreatListUiModel>,
        deleteFromList: Boolean
    ) {
        ScanService.instance.takeThreatAction(result, threatList, deleteFromList)
    }

    // ==================== Scan Logs ====================

    fun getScanLogs(): ArrayList<QuarantineEntry>? {
        return ScanService.instance.getScanLogs()
    }

    fun getDefaultScheduleOption(): Int {
        // Reads index 2 of ScanController's result counts; getQuarantineCount uses index 0,
        // getSecondScheduleOption index 1, and getScheduleOption any index it is given.
        return ScanController.getScanResultCount(2)
    }

    fun getQuarantineCount(): Int {
        return ScanController.getScanResultCount(0)
    }

    fun getSecondScheduleOption(): Int {
        return ScanController.getScanResultCount(1)
    }

    fun getScheduleOption(index: Int): Int {
        return ScanController.getScanResultCount(index)
    }

    fun getWeekdayNames(): List<String> {
        // Fixed English abbreviations in Sunday-first order, not taken from resources or the
        // locale.
        return listOf("Sun","Mon","Tue","Wed","Thu","Fri","Sat")
    }

    fun getCurrentScanUpdate(): LiveData<ScanUpdateUi?> = currentScanUpdate

    // ==================== Service Management ====================

    fun setScheduledScanEnabled(enabled: Boolean) {
        ScanService.instance.setScheduledScanEnabled(enabled)
    }

    fun cancelScan() {
        ScanService.instance.cancelScan()
    }

    fun scheduleScan(enabled: Boolean, schedule: ScanSchedule) {
        ScanService.instance.scheduleScan(enabled, schedule)
    }

    fun getSavedScheduleFromDb(callback: ItemsListener) {
        // Creates a new scope on each call instead of using viewModelScope, so clearing the
        // ViewModel does not cancel it. Both withContext blocks use Dispatchers.Main, so
        // getScheduleList runs on the main thread and the callback receives its result there.
        CoroutineScope(Dispatchers.Main + SupervisorJob())
            .launch {
                val savedScheduleList = withContext(Dispatchers.Main)
                {
                    ScheduleScanController.getScheduleList()
                }

                withContext(Dispatchers.Main)
                {
                    Logger2.logMessage("SCANNER", 1, "update schedule list")
                    callback.onItems(savedScheduleList)
                }
            }
    }

    fun getScheduleByUuid(uuid: String): ScanSchedule? {
        return ScanService.instance.getScheduleByUuid(uuid)
    }

    // ==================== Additional Helpers ====================

    fun isSpecialCategory(item: String): Boolean {
        // Compares against localized strings from the current context, so the result depends on
        // the text of the active locale.
        return item == getContext().getString(StringIds.anti_keylogger) || item == getContext().getString(StringIds.fake_applications)
    }

    fun getScanFlagLive(): MutableLiveData<Boolean> {
        // Returns the mutable scanCompleteData itself, so any value a caller sets is seen by every
        // observer of it.
        return scanImmediatelyFlag
    }

    /**
     * Recomputed from the threat report service on each read rather than cached.
     */
    val activeThreatCount: Int
        get() = ThreatReportService.requireInstance().getAllItems().size

    fun isThreatItemHandled(threatListItem: ThreatListUiModel): Boolean {
        return ScanService.instance.isThreatItemHandled(threatListItem)
    }

    fun deactivateAndUninstall(
        packageName: String?,
        getDeviceAdminDeactivateResult: ActivityResultLauncher<Intent>,
        getUninstallIntent: ActivityResultLauncher<Intent>
    ) {
        ScanService.instance.deactivateAndUninstall(packageName, getDeviceAdminDeactivateResult, getUninstallIntent)
    }

    fun initializeView() {
        // Resets running to false and captures paid status once; premiumUserStatus does not change
        // afterwards unless this method is called again.
        viewModelScope.launch {
            scanRunningData.value = false
            premiumUserStatusData.value = UiUtil.isPaid()
        }
    }

    fun getEntrySize(identifier: String): Long {
        return ScanService.instance.getEntrySize(identifier)
    }

    // ==================== ScanEventListener Implementation ====================

    override fun scanUpdate(update: ScanUpdate) {
        viewModelScope.launch {
            // Events are dropped unless a scan is marked running, which startScan sets and
            // stopScan or scanComplete clears; the check runs inside the coroutine on the main
            // dispatcher.
            if (true == scanRunningData.value ) {
                // Threat data, when present, becomes a ThreatInfo carrying the resolved and
                // unresolved icons; without threat data the entry is null.
                val entry =
                    update.threatData?.let { ThreatInfo(it.threatId, it.threatName, it.threatType,  DrawableIds3.ic_scan_resolved, it.threatPath, it.threatDate, DrawableIds3.ic_scan_unresolved, it.threatSize, it.threatHash) }
                val scanUpdateUi = ScanUpdateUi(
                    update.progress,
                    update.scanningUpdate,
                    update.isEverythingAlright,
                    update.resultList,
                    entry
                )
                currentScanUpdateData.value = scanUpdateUi
            }
        }
    }

    /**
     * Uses the same mapping as scanUpdate, except that the second icon is the scanned-threat
     * image. The final update is published before running turns off and result-ready turns on, so
     * observers of either flag already find the last update in place.
     */
    override fun scanComplete(update: ScanUpdate) {
        viewModelScope.launch {
            if (true == scanRunningData.value) {
                val entry =
                    update.threatData?.let { ThreatInfo(it.threatId, it.threatName,it.threatType,DrawableIds3.ic_scan_resolved, it.threatPath, it.threatDate, DrawableIds3.ic_scanned_threat_file_img, it.threatSize, it.threatHash) }
                val scanUpdateUi = ScanUpdateUi(
                    update.progress,
                    update.scanningUpdate,
                    update.isEverythingAlright,
                    update.resultList,
                    entry
                )

                currentScanUpdateData.value = scanUpdateUi
                scanRunningData.value = false
                resultReadyData.value = true
                // True only when the completing update carries threat data; this is the value that
                // getScanFlagLive exposes.
                scanCompleteData.value = update.threatData != null
            }
        }
    }

    fun setScanImmediately(scan: Boolean) {
        // Launched on viewModelScope so that the .value write happens on the main dispatcher.
        viewModelScope.launch {
            scanImmediatelyData.value = scan
        }
    }
}
