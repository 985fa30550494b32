/*
 * Exposes threat and scan data to screens by forwarding almost every call to the single
 * ThreatReportService instance, looked up anew through requireInstance on each call, so this class
 * holds no reference to it. Four private MutableLiveData fields hold the report, the current
 * threat list, the selected detail item and an information flag, and each is published read-only
 * through a mapped LiveData. The report and threat list are filled only when loadThreatReport or
 * getThreats is called, not on construction. The other methods return service results directly
 * rather than through LiveData.
 */
package com.bratavio.platform.scan.viewmodel

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AppController
import com.bratavio.core.BaseViewModel
import com.bratavio.core.QuarantineEntry
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.bratavio.platform.features.ScanUtil
import com.bratavio.core.ThreatListModel
import com.bratavio.core.ThreatListUiModel
import com.bratavio.core.ThreatReport
import com.bratavio.core.UpdateCallback
import com.bratavio.core.VulnerabilityScanUiController
import kotlinx.coroutines.launch

class ThreatViewModel(application: Application) : BaseViewModel(application) {

    private val threatReport = MutableLiveData<ThreatReport?>()
    /**
     * The mapping ignores its argument and re-reads the source's current value, which gives the
     * same result as an identity map; like any mapped LiveData, it only emits while it has an
     * active observer.
     */
    val threatReportLiveData = threatReport.map { threatReport.value }

    private val threats = MutableLiveData<List<ThreatListModel>?>()
    val threatsLiveData = threats.map { threats.value }

    private val viewDetails = MutableLiveData<ThreatListUiModel?>()
    val viewDetailsLiveData = viewDetails.map { viewDetails.value }

    private val showInformation = MutableLiveData<Boolean>()
    val showInformationLiveData = showInformation.map { showInformation.value }

    fun loadThreatReport() {
        // Setting value inside viewModelScope keeps the assignment on the main dispatcher; details
        // is read once, when the coroutine runs, so later service changes appear only after
        // another call.
        viewModelScope.launch {
            threatReport.value = ThreatReportService.requireInstance().details
        }
    }

    /**
     * Returns whatever refreshState returns, unchanged.
     */
    fun startScan() = ThreatReportService.requireInstance().refreshState()
    val signature: String
        get() = ThreatReportService.requireInstance().selectedId

    fun setShowInformation(info: Boolean) {
        viewModelScope.launch {
            showInformation.value = info
        }
    }
    fun isDeviceSupported() = ScanUtil.isRealTimeEnabled()
    /**
     * The parameter shadows the threats field, so the field is reached through
     * this@ThreatViewModel.
     */
    fun getThreats(threats: String) {
        viewModelScope.launch {
            // Matching is on the exact string, case included: "Quarantined Threats" publishes
            // savedItems, while "quarantined threats" or any other unmatched label publishes an
            // empty list, so observers get an empty list rather than null.
            when (threats) {
                "Vulnerable Threats" -> {
                    // Only this branch passes an argument, true, to getActiveItems.
                    this@ThreatViewModel.threats.value = ThreatReportService.requireInstance().getActiveItems(true)
                }
                "Quarantined Threats" -> {
                    this@ThreatViewModel.threats.value = ThreatReportService.requireInstance().savedItems
                }
                "New Threats" -> {
                    this@ThreatViewModel.threats.value = ThreatReportService.requireInstance().recentItems
                }
                "Resolved Threats" -> {
                    this@ThreatViewModel.threats.value = ThreatReportService.requireInstance().favouriteItems
                }
                "Ignored Threats" -> {
                    this@ThreatViewModel.threats.value = ThreatReportService.requireInstance().pendingItems
                }
                "Active Threats" -> {
                    this@ThreatViewModel.threats.value = ThreatReportService.requireInstance().allItems
                }
                else -> {
                    this@ThreatViewModel.threats.value = mutableListOf()
                }
            }
        }
    }

    fun isPackageFlagged(packageName: String): Boolean {
        return ThreatReportService.requireInstance().isVisible(packageName)
    }
    // The flag is not forwarded; the lookup always runs with true.
    fun isPackageTrusted(pkgName: String,checkStatus:Boolean): Boolean {
        return ThreatReportService.requireInstance().isSelected(pkgName,true)
    }
    fun isIdentifierIgnored(identifier: String): Boolean {
        return ThreatReportService.requireInstance().isDismissed(identifier)
    }

    fun getAllThreatItems(): ArrayList<QuarantineEntry> {
        // The returned ArrayList comes straight from getOffers.
        return ThreatReportService.requireInstance().getOffers()
    }

    fun refreshThreats() {
        ThreatReportService.requireInstance().clearCache()
    }

    fun isProtectionActive(): Boolean {
        return ThreatReportService.requireInstance().isLoading()
    }

    fun ignoreThreat(packageName: String?) {
        ThreatReportService.requireInstance().removeItem(packageName)
    }

    fun cancelScan() {
        ThreatReportService.requireInstance().clearSelection()
    }

    fun setScanEnabled(enabled: Boolean) {
        ThreatReportService.requireInstance().setRefreshing(enabled)
    }

    fun setListener(listener: UpdateCallback) {
        ThreatReportService.requireInstance().setListener(listener)
    }

    /**
     * Returns whatever hasFragment returns for this package and activity.
     */
    fun canUninstall(packageName: String, activity: FragmentActivity) = ThreatReportService.requireInstance().hasFragment(packageName, activity)

    fun setViewDetails(data: ThreatListUiModel) {
        // Unlike the other setters, this assigns value directly without launching a coroutine, so
        // it must be called on the main thread, as LiveData.setValue requires.
        viewDetails.value = data
    }

    fun getLocationThreatCount(location: String): Int {
        return ThreatReportService.requireInstance().getPriority(location)
    }

    fun checkPackagePermission(capability: Int, packageName: String): Boolean {
        // Uses the context from AppController rather than the Application this ViewModel was built
        // with.
        return VulnerabilityScanUiController.isDetectionAvailable(AppController.getAppContext(), capability, packageName)
    }

    fun launchForResults(packageName: String?, getDeviceAdminDeactivateResult: ActivityResultLauncher<Intent>, getUninstallIntent: ActivityResultLauncher<Intent>) {
        // The package name and both launchers are forwarded as given; a null packageName is passed
        // through to the service.
        ThreatReportService.requireInstance().launchForResults(packageName, getDeviceAdminDeactivateResult, getUninstallIntent)
    }

    fun getThreatTimestamp(identifier: String): Long {
        return ThreatReportService.requireInstance().getTimestamp(identifier)
    }

    fun populateList(result: ActivityResult, threatList: List<ThreatListUiModel>, listener: Boolean) {
        // The result, the list and the listener flag go to the service unchanged.
        ThreatReportService.requireInstance().populateList(result,threatList, listener)
    }
}
