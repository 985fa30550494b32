/*
 * Turns antivirus and vulnerability scan results into ThreatListModel rows and summary counts for
 * the threat screens, behind the ViewModelBridge interface. Public getters pull raw lists from
 * ScanController or VulnerabilityScanUiController and pass them to one of the private builders,
 * which map each entry to a row with a label, icon, detail lines, action labels and a location.
 * The getters write the shared ignoreMode flag before building, and two of the builders read it to
 * decide whether app rows get action labels, so the flag left by the most recent getter applies.
 * Uninstall, quarantine and selection calls are handed to UninstallHelper and AntivirusFacade. A
 * single instance is held in the companion object and must be created with install before
 * requireInstance is used.
 */
package com.bratavio.platform.scan.viewmodel
import com.bratavio.core.ResourceUtils2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity

import com.bratavio.core.AppController
import com.bratavio.core.ApplicationThreat
import com.bratavio.core.AppInfoUtils
import com.bratavio.core.ArrayResourceIds2
import com.bratavio.core.DrawableIds3
import com.bratavio.core.ThreatReport3
import com.bratavio.core.Logger2
import com.bratavio.core.MiscDrawableIds
import com.bratavio.core.QuarantineEntry
import androidx.activity.result.ActivityResultLauncher
import com.bratavio.core.ScanController
import androidx.activity.result.ActivityResult
import com.bratavio.core.NewsFile
import com.bratavio.core.StringIds
import com.bratavio.core.StringUtils3
import com.bratavio.core.ThreatListModel
import com.bratavio.core.ThreatListModelData
import com.bratavio.core.ThreatListUiModel
import com.bratavio.core.ThreatReport
import com.bratavio.core.ThreatReportList
import com.bratavio.core.UpdateCallback
import com.bratavio.core.ViewDetailsModel
import com.bratavio.core.ViewModelBridge
import com.bratavio.core.VulnerabilityInfo
import com.bratavio.core.VulnerabilityScanUiController
import com.bratavio.core.VulnerableListModel
import com.bratavio.platform.scan.ui.threat.UninstallHelper
import com.bratavio.sdk.antivirus.AntivirusFacade
import com.bratavio.sdk.antivirus.AppInfo
import com.bratavio.sdk.antivirus.ThreatEntry

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Vector

class ThreatReportService(sharedPreferences: SharedPreferences) : ViewModelBridge {
    companion object {
        const val THREAT_REPORT = "THREAT_REPORT"
        /**
         * Holds the one bridge instance; being lateinit, it has no value until install runs.
         */
        private lateinit var instance: ViewModelBridge

        /**
         * Each call builds a new service and replaces the held instance, so code that kept the
         * earlier reference keeps using that earlier object.
         */
        fun install(sharedPreferences: SharedPreferences) {
            instance = ThreatReportService(sharedPreferences)
        }

        // Throws UninitializedPropertyAccessException until install() has been called
        fun requireInstance(): ViewModelBridge {
            return instance
        }
    }

    /**
     * Shared between getters and builders: getFavouriteItems sets it true, while getAllItems,
     * getRecentItems, getPendingItems and getSavedItems set it false, and while it is true the app
     * rows built carry no action labels. getItemsByType, getItemsPage and getItemsFrom leave it
     * unchanged, so their rows follow whichever getter ran last.
     */
    private var ignoreMode = false
    /**
     * Only used for the boolean that isLoading reads and setRefreshing writes.
     */
    private var preferences: SharedPreferences = sharedPreferences
    private val logTag: String = "ThreatReportService:"
    /**
     * Resolved once at construction; buildAppThreatItems reads its detail labels through this
     * field, while buildThreatItems and buildQuarantineItems fetch a local context instead.
     */
    private val context: Context = AppController.getAppContext()
    /**
     * hh is the 12-hour field and a the AM/PM marker, so a row shows day/month/year, a bar, then
     * the clock time.
     */
    private val datePattern: String = "dd/MM/yyyy | hh:mm a"

    override fun launchForResults(
        identifier: String?,
        getDeviceAdminDeactivateResult: ActivityResultLauncher<Intent?>,
        getUninstallIntent: ActivityResultLauncher<Intent?>
    ) {
        UninstallHelper.launchUninstall(identifier, getDeviceAdminDeactivateResult, getUninstallIntent)
    }

    /**
     * The identifier is handed to scanAndRecord only when StringUtils3 reports it non-empty;
     * otherwise nothing happens.
     */
    override fun removeItem(identifier: String?) {
        if (!StringUtils3.isEmpty(identifier)) {
            VulnerabilityScanUiController.scanAndRecord(identifier)
        }
    }

    override fun isVisible(packageName: String): Boolean {
        return UninstallHelper.isPackageVisible(packageName)
    }

    override fun clearCache() {
        UninstallHelper.clearCache()
    }

    override fun getOffers(): ArrayList<QuarantineEntry?>? {
        return UninstallHelper.getQuarantineEntries()
    }

    /**
     * Maps scan entries, which may be app threats or file threats, to rows; entries that are not
     * ThreatEntry, or that convert to neither AppInfo nor ThreatReport3, are skipped. Unlike
     * buildAppThreatItems it keeps apps whether or not they are still installed.
     */
    private fun buildThreatItems(threats: List<*>?): List<ThreatListModel> {
        val items = ArrayList<ThreatListModel>()
        val context = AppController.getAppContext()

        // A null list yields an empty result rather than an error.
        if (threats != null) {
            val threatsList = Vector<Any?>()
            val size = threats.size
            for (i in 0 until size) {
                // Entries are also skipped when the app context is null.
                if (context != null && threats[i] is ThreatEntry) {
                    val threatEntry = threats[i] as ThreatEntry
                    val threatObject = threatEntry.toThreatObject()
                    if (threatObject is AppInfo) {
                        val threat = threatObject as ApplicationThreat

                        val type = StringIds.lbl_threat_malware
                        var typeName = ResourceUtils2.getString2(type)

                        // Any threat type other than 2 or 3 keeps the localized malware label; for
                        // example type 3 becomes "Adware" and type 1 stays the malware label.
                        if (threat.getThreatType() == 2) {
                            typeName = "PUA"
                        } else if (threat.getThreatType() == 3) {
                            typeName = "Adware"
                        }

                        var actions: List<String?>? = null
                        // The choice compares the label with the malware string again: malware
                        // rows get only "Uninstall", while "PUA" and "Adware" rows also get
                        // "Ignore". With ignoreMode set, actions stays null.
                        if (!ignoreMode) {
                            actions = if (typeName == ResourceUtils2.getString2(type)) {
                                listOf("Uninstall")
                            } else {
                                listOf("Ignore", "Uninstall")
                            }
                        }

                        val dateStr = formatDate(threat.getTimeMillis())
                        var icon = AppInfoUtils.getAppIcon(
                            AppController.getAppContext(), threatObject.packageName
                        )
                        // Falls back to a generic drawable when no icon is returned for the
                        // package.
                        if (icon == null) {
                            icon = ResourceUtils2.getDrawable(MiscDrawableIds.ic_uninstalled_app)
                        }

                        // The id is the package name, so two detections of the same package share
                        // an id; app rows pass 1 here where file rows pass 0.
                        val item = ThreatListModel(
                            threatObject.packageName.toString(),
                            threat.appLabel.toString(),
                            icon,
                            listOf(
                                ThreatListModelData(context.getString(StringIds.lbl_threat), threat.getVirusName().toString()),
                                ThreatListModelData(context.getString(StringIds.lbl_type), typeName.toString()),
                                ThreatListModelData(context.getString(StringIds.lbl_detected_on), dateStr)
                            ),
                            null,
                            actions,
                            threatEntry.location,
                            1,
                            typeName
                        )

                        // Keeps the first row for each id, so a later detection of the same
                        // package, even with a different virus name, is dropped. The check scans
                        // all rows built so far, so building grows quadratically with the list
                        // size.
                        val isDup = items.any { it.id == item.id }
                        if (!isDup) {
                            items.add(item)
                        }
                    } else if (threatObject is ThreatReport3) {
                        val dateStr = formatDate(threatObject.getTimestamp())

                        var typeName = ResourceUtils2.getString2(StringIds.lbl_threat_malware)
                        if (threatObject.getVirusType() == 2) {
                            typeName = "PUA"
                        } else if (threatObject.getVirusType() == 3) {
                            typeName = "Adware"
                        }

                        val item = ThreatListModel(
                            threatObject.getLocation().toString(),
                            threatObject.getLocation().toString(),
                            AppController.getAppContext().resources.getDrawable(DrawableIds3.ic_files),
                            listOf(
                                ThreatListModelData(context.getString(StringIds.lbl_threat), threatObject.getVirusName().toString()),
                                ThreatListModelData(context.getString(StringIds.lbl_type), typeName.toString()),
                                ThreatListModelData(context.getString(StringIds.lbl_detected_on), dateStr)
                            ),
                            null,
                            null,
                            threatEntry.location,
                            0,
                            typeName
                        )

                        val isDup = items.any { it.id == item.id }
                        if (!isDup) {
                            items.add(item)
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Uses the same result code as getFavouriteItems but passes count through, and does not touch
     * ignoreMode.
     */
    override fun getItemsByType(
        count: Int
    ): List<ThreatListModel> {
        return buildThreatItems(ScanController.getScanResults(0, count))
    }

    override fun getPriority(location: String): Int {
        return AntivirusFacade.getStatusCode(location)
    }

    override fun getSelectedId(): String? {
        return UninstallHelper.getSelectedId()
    }

    /**
     * Keeps only VulnerabilityInfo entries from the vulnerability list and drops later duplicates
     * by id; the shared ignoreMode field is neither read nor changed here.
     */
    override fun getActiveItems(
        ignoreMode: Boolean
    ): List<ThreatListModel> {
        val list = ArrayList<ThreatListModel>()
        val data = VulnerabilityScanUiController.getVulnerabilityList(2, true, false)
        if (data != null) {
            // An exception thrown while building stops the loop silently, and the rows added
            // before it are still returned.
            try {
                val size = data.size
                for (k in 0 until size) {
                    if (data[k] is VulnerabilityInfo) {
                        val vulModel = buildVulnerabilityItem(data[k])
                        val isDup = list.any { it.id == vulModel.id }
                        if (!isDup) {
                            list.add(vulModel)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * Builds one vulnerability row with a details panel: the title shows the formatted score, each
     * known rule id adds a name and description pair, and the actions depend on whether the item
     * is an app and whether it is already trusted.
     */
    private fun buildVulnerabilityItem(vulnerabilitiesList: VulnerabilityInfo): ThreatListModel {
        // The lbl_vulnerable string is used as a format pattern with the score as its only
        // argument.
        val panelTitle = String.format(
            ResourceUtils2.getString2(StringIds.lbl_vulnerable),
            vulnerabilitiesList.getVulScore()
        )

        val rulesList = ArrayList<VulnerableListModel>()
        val rules = vulnerabilitiesList.getVulIdList()
        if (rules != null) {
            val stringArray = ResourceUtils2.getStringArray(ArrayResourceIds2.array_av_vulnerability_names)
            val stringArrayDesc = ResourceUtils2.getStringArray(ArrayResourceIds2.array_av_vulnerability_desc)
            for (vulId in rules) {
                // Vulnerability ids are 1-based indexes into the resource arrays
                if (vulId > 0 && vulId <= stringArray.size) {
                    // For example id 1 reads element 0 of both arrays, and an id of 0 or one
                    // larger than the names array is skipped; the description array is indexed
                    // with the same value.
                    val ruleTitle = stringArray[vulId - 1]
                    val ruleDesc = stringArrayDesc[vulId - 1]
                    rulesList.add(buildVulnerabilityDetail(ruleTitle, ruleDesc))
                }
            }
        }

        // Type 0 is an installed app, anything else a file
        val options: List<String?> = if (vulnerabilitiesList.getType() == 0) {
            // For example an untrusted app gets "Trust" then "Uninstall", and a trusted file gets
            // only "Delete"; trusted items never offer "Trust".
            if (vulnerabilitiesList.isTrusted()) {
                listOf("Uninstall")
            } else {
                listOf("Trust", "Uninstall")
            }
        } else {
            if (vulnerabilitiesList.isTrusted()) {
                listOf("Delete")
            } else {
                listOf("Trust", "Delete")
            }
        }

        val id = vulnerabilitiesList.getIdentifier().toString()
        val title = vulnerabilitiesList.getName().toString()
        val icon = ResourceUtils2.getDrawable(MiscDrawableIds.ic_uninstalled_app)
        val listData = listOf(
            ThreatListModelData(
                AppController.getAppContext().getString(StringIds.lbl_type),
                AppController.getAppContext().getString(StringIds.lbl_vulnerability)
            ),
            ThreatListModelData(panelTitle.toString(), null)
        )

        // The panel's labels are a fixed "Delete" and a second one that is "Uninstall" for trusted
        // items and "Trust" otherwise, without the app or file check used for options.
        val vulnerabilityList = ViewDetailsModel(
            vulnerabilitiesList.getName().toString(),
            panelTitle.toString(),
            rulesList,
            "Delete",
            if (vulnerabilitiesList.isTrusted()) "Uninstall" else "Trust",
            vulnerabilitiesList.getType()
        )

        // Location and the final label are empty strings, and 1 is passed as for app rows, even
        // for file-type vulnerabilities.
        val item = ThreatListModel(
            id,
            title,
            icon,
            listData,
            vulnerabilityList,
            options,
            "",
            1,
            ""
        )

        return item
    }

    /**
     * Uses result code 3 with ignoredList set, so non-malware rows offer "Don’t ignore" instead of
     * "Ignore"; ignoreMode is cleared first so that actions are built.
     */
    override fun getPendingItems(): List<ThreatListModel> {
        ignoreMode = false
        return buildAppThreatItems(ScanController.getScanResults(3), true)
    }

    override fun refreshState() {
        ScanController.showThreatNotification()
    }

    /**
     * The only getter that sets ignoreMode, so its rows have no actions; the flag stays set until
     * a resetting getter runs.
     */
    override fun getFavouriteItems(): List<ThreatListModel> {
        ignoreMode = true
        return buildThreatItems(ScanController.getScanResults(0))
    }

    /**
     * Makes the same call as refreshState.
     */
    override fun clearSelection() {
        ScanController.showThreatNotification()
    }

    override fun isDismissed(
        identifier: String
    ): Boolean {
        return AntivirusFacade.isExcluded(identifier)
    }

    /**
     * Returns true until setRefreshing stores false, because true is the default when the key has
     * never been written.
     */
    override fun isLoading(): Boolean {
        return preferences.getBoolean("Is First Time To Open App Lock", true)
    }

    /**
     * Builds a row per QuarantineEntry from result code 2, each offering "Restore" and "Delete"
     * whatever ignoreMode holds. Unlike the other builders it does no duplicate check, and it logs
     * only when Logger2 logging is enabled.
     */
    private fun buildQuarantineItems(): List<ThreatListModel> {
        val context = AppController.getAppContext()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                5, "getQuarantineFiles()  "
            )
        }
        val list = ScanController.getScanResults(2)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                5,
                "getQuarantineFiles()  list size = " + list?.size
            )
        }
        // Presized to the list size when a list exists.
        val items: MutableList<ThreatListModel> = if (list != null) {
            ArrayList(list.size)
        } else {
            ArrayList()
        }

        if (list != null && list.size > 0) {
            for (ob in list) {
                if (ob is QuarantineEntry) {
                    val entry = ob
                    val modiDate: String = formatDate(entry.getBackupTime())
                    val path = entry.getOldFilePath()
                    // Split the original path into folder and file name
                    val splitIt = path.lastIndexOf('/')
                    // For example "/sdcard/Download/a.apk" splits into "/sdcard/Download" and
                    // "a.apk"; a path with no '/' gives an empty folder and the whole path as the
                    // name.
                    val fileLoc = if (splitIt >= 0) path.substring(0, splitIt) else ""
                    val fileName = path.substring(splitIt + 1)
                    val malName = entry.getMalwareName()

                    val fileThreat = ThreatReport3()
                    val type = fileThreat.getVirusType()
                    var typeName = ResourceUtils2.getString2(StringIds.lbl_threat_malware)

                    if (type == 2) {
                        typeName = "PUA"
                    } else if (type == 3) {
                        typeName = "Adware"
                    }

                    // Rebuilds the full path: "/sdcard/Download" plus the separator plus "a.apk"
                    // gives the original path back, while a path with no '/' is kept as is,
                    // without a leading separator.
                    fileThreat.setLocation(if (splitIt >= 0) fileLoc + File.separator + fileName else fileName)
                    fileThreat.setTimestamp(entry.getBackupTime())
                    fileThreat.setVirusName(malName)
                    val indexFilePath = fileThreat.getLocation()
                    // The id is the quarantined file name, while the title is only the part of the
                    // original path after its last '/'.
                    val threatId = entry.getNewFileName().toString()
                    val title = fileName.toString()

                    val item = ThreatListModel(
                        threatId,
                        title,
                        AppController.getAppContext().resources.getDrawable(DrawableIds3.ic_files),
                        listOf(
                            ThreatListModelData(context.getString(StringIds.lbl_threat), malName.toString()),
                            ThreatListModelData(context.getString(StringIds.lbl_type), typeName.toString()),
                            ThreatListModelData(context.getString(StringIds.lbl_detected_on), modiDate)
                        ),
                        null,
                        listOf("Restore", "Delete"),
                        "",
                        0,
                        typeName
                    )
                    // The location is the rebuilt path, set after construction where the
                    // constructor received an empty string.
                    item.setLocation(indexFilePath)
                    items.add(item)
                }
            }
        }
        return items
    }

    /**
     * Uses result code 1 and clears ignoreMode so rows get actions; getRecentItems does the same.
     */
    override fun getAllItems(): List<ThreatListModel> {
        ignoreMode = false
        return buildAppThreatItems(ScanController.getScanResults(1))
    }

    /**
     * Like buildThreatItems but for app threats only, and only for packages AppInfoUtils reports
     * as installed; file threats produce no row. ignoredList switches the second action from
     * "Ignore" to "Don’t ignore".
     */
    private fun buildAppThreatItems(threats: List<*>?, ignoredList: Boolean = false): List<ThreatListModel> {
        val items = ArrayList<ThreatListModel>()

        if (threats != null) {
            val threatsList = Vector<Any?>()
            val size = threats.size
            for (i in 0 until size) {
                if (threats[i] is ThreatEntry) {
                    val o = threats[i] as ThreatEntry
                    val threatObject = o.toThreatObject()
                    if (threatObject is AppInfo) {
                        val threat = threatObject as ApplicationThreat

                        // Packages no longer installed produce no row, so counts built from this
                        // list cover only installed apps.
                        if (AppInfoUtils.isAppInstalled(
                                AppController.getAppContext(), threatObject.packageName
                            )
                        ) {
                            val type = StringIds.lbl_threat_malware
                            var typeName = ResourceUtils2.getString2(type)

                            if (threat.getThreatType() == 2) {
                                typeName = "PUA"
                            } else if (threat.getThreatType() == 3) {
                                typeName = "Adware"
                            }

                            var actions: List<String?>? = null
                            if (!ignoreMode) {
                                // The malware check runs first, so malware rows get only
                                // "Uninstall" even when ignoredList is true.
                                if (typeName == ResourceUtils2.getString2(type)) {
                                    actions = listOf("Uninstall")
                                } else if (ignoredList) {
                                    actions = listOf("Don\u2019t ignore", "Uninstall")
                                } else {
                                    actions = listOf("Ignore", "Uninstall")
                                }
                            }

                            val dateStr = formatDate(threat.getTimeMillis())
                            var icon = AppInfoUtils.getAppIcon(
                                AppController.getAppContext(), threatObject.packageName
                            )
                            if (icon == null) {
                                icon = ResourceUtils2.getDrawable(MiscDrawableIds.ic_uninstalled_app)
                            }

                            val item = ThreatListModel(
                                threatObject.packageName.toString(),
                                threat.appLabel.toString(),
                                icon,
                                listOf(
                                    ThreatListModelData(context.getString(StringIds.lbl_threat), threat.getVirusName().toString()),
                                    ThreatListModelData(context.getString(StringIds.lbl_type), typeName.toString()),
                                    ThreatListModelData(context.getString(StringIds.lbl_detected_on), dateStr)
                                ),
                                null,
                                actions,
                                "",
                                1,
                                typeName
                            )
                            // The location comes from the package's source directory, set after
                            // construction over the empty string.
                            item.setLocation(threatObject.sourceDir)

                            // Dedup by package name, keeping the first occurrence.
                            val isDup = items.any { it.id == item.id }
                            if (!isDup) {
                                items.add(item)
                            }
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Count-limited form of getPendingItems that does not reset ignoreMode.
     */
    override fun getItemsPage(count: Int): List<ThreatListModel> {
        return buildAppThreatItems(
            ScanController.getScanResults(3, count),
            true
        )
    }

    /**
     * Creates a new SimpleDateFormat on each call, in the default locale and time zone; format
     * takes the Long as epoch milliseconds.
     */
    private fun formatDate(millisTime: Long): String {
        val sdf = SimpleDateFormat(datePattern)
        return sdf.format(millisTime)
    }

    /**
     * Returns the value of getLastScanTime unchanged, after the optional refresh below.
     */
    override fun getTimestamp(
        identifier: String
    ): Long {
        val lastScanTime = VulnerabilityScanUiController.getLastScanTime(identifier)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                5,
                "${logTag}isAppTrusted=  $lastScanTime"
            )
        }
        // A value of -1 means the item could not be marked trusted. The vulnerability state is
        // refreshed only when it was.
        if (-1L != lastScanTime) {
            VulnerabilityScanUiController.refreshVulnerabilityState()
        }
        return lastScanTime
    }

    /**
     * Each count runs a full getter, so this reads the scan stores five times and leaves
     * ignoreMode false, since getPendingItems is the last one here to set it. The call order
     * differs from the order of the summary rows below.
     */
    override fun getDetails(): ThreatReport {
        val activeCount = getAllItems().size
        val resolvedCount = getFavouriteItems().size
        val quarantinedCount = getSavedItems().size
        val ignoredCount = getPendingItems().size
        val vulnerableCount = getActiveItems(true).size

        val items = listOf(
            ThreatReportList("Resolved Threats", resolvedCount),
            ThreatReportList("Active Threats", activeCount),
            ThreatReportList("Vulnerable Threats", vulnerableCount),
            ThreatReportList("Quarantined Threats", quarantinedCount),
            ThreatReportList("Ignored Threats", ignoredCount)
        )

        // The first argument is the active count from getAllItems, which counts only installed
        // apps.
        return ThreatReport(activeCount, items)
    }

    /**
     * Count-limited form of getAllItems that leaves ignoreMode as it was.
     */
    override fun getItemsFrom(count: Int): List<ThreatListModel> {
        return buildAppThreatItems(
            ScanController.getScanResults(1, count)
        )
    }

    /**
     * Writes the key isLoading reads; apply updates the in-memory value at once and stores to disk
     * asynchronously, so an immediate read sees the new value.
     */
    override fun setRefreshing(flag: Boolean) {
        preferences.edit().apply {
            putBoolean("Is First Time To Open App Lock", flag)
            apply()
        }
    }

    override fun getRecentItems(): List<ThreatListModel> {
        ignoreMode = false
        return buildAppThreatItems(ScanController.getScanResults(1))
    }

    fun buildVulnerabilityDetail(
        title: String, description: String
    ): VulnerableListModel {
        return VulnerableListModel(title, listOf(description))
    }

    /**
     * Clears ignoreMode, though the quarantine builder does not read it.
     */
    override fun getSavedItems(): List<ThreatListModel> {
        ignoreMode = false
        ScanController.getScanResults(2)
        return buildQuarantineItems()
    }

    override fun setListener(
        listener: UpdateCallback
    ) {
        UninstallHelper.setListener(listener)
    }

    /**
     * Deletes the file named by identifier through NewsFile and returns false when the delete
     * succeeds, true otherwise, including when it throws.
     */
    override fun hasFragment(
        identifier: String,
        activity: FragmentActivity
    ): Boolean {
        val sv: NewsFile = NewsFile(identifier)
        var t = true
        try {
            val result: Boolean = sv.delete(activity)
            if (result) {
                // Only after a successful delete is the identifier passed to scanAndRecord and
                // AntivirusFacade, and then the result becomes false.
                VulnerabilityScanUiController.scanAndRecord(identifier)
                AntivirusFacade.getFileSize(identifier)
                t = false
            }
        } catch (e: Exception) {
            // Exceptions are only logged, so t stays true.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "VULNERABILITY_SCAN ",
                    5,
                    "${logTag}onClick() : Delete file: ",
                    e
                )
            }
        }
        return t
    }

    override fun isSelected(
        pkgName: String, flag: Boolean
    ): Boolean {
        // The flag is passed through unchanged; the answer comes entirely from UninstallHelper.
        return UninstallHelper.isPackageSelected(pkgName, flag)
    }

    override fun populateList(
        result: ActivityResult, threatList: MutableList<ThreatListUiModel?>, progress: Boolean
    ) {
        UninstallHelper.populateList(result, threatList, progress)
    }
}
