/*
 * Backs the app-lock screens: settings reads and writes pass straight through to the
 * PreferenceBinder singleton, while the view model itself keeps filter and toggle state for the
 * UI. Filter setters store their new value first and then bump an integer counter. Observers of
 * filterUpdatedLiveData thus learn that something changed and re-read currentFilter,
 * systemAppsVisible and downloadedAppsVisible. Both LiveData updates run in viewModelScope, which
 * runs them on the main thread as setting value requires.
 */
package com.bratavio.platform.applock.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AppListModel
import com.bratavio.core.BaseViewModel
import com.bratavio.core.PreferenceBinder
import com.bratavio.platform.features.AppPinUtil
import kotlinx.coroutines.launch

class AppLockViewModel(application: Application) : BaseViewModel(application) {

    private val showInformationData = MutableLiveData<Boolean>()
    /**
     * The mapping ignores its argument and re-reads the source value, so it emits exactly what
     * showInformation last set.
     */
    val informationLiveData: LiveData<Boolean?> = showInformationData.map { showInformationData.value }

    fun showInformation(showInformation: Boolean) {
        viewModelScope.launch {
            showInformationData.value = showInformation
        }
    }

    var informationDisplayed: Boolean = false

    fun getInstalledApps(context: Context): List<AppListModel> {
        return PreferenceBinder.getInstance().getInstalledApps(context)
    }

    fun setAppLocked(appPackageName: String, locked: Boolean) {
        PreferenceBinder.getInstance().setAppLocked(appPackageName, locked)
    }

    fun setBiometricEnabled(enable: Boolean) {
        PreferenceBinder.getInstance().setBiometricEnabled(enable)
    }

    fun setRelockEnabled(enable: Boolean) {
        PreferenceBinder.getInstance().setRelockEnabled(enable)
    }

    fun isAutoLockActive(): Boolean {
        return PreferenceBinder.getInstance().isAutoLockActive()
    }

    fun isAppLockEnabled(): Boolean {
        return PreferenceBinder.getInstance().isAppLockEnabled()
    }

    fun setAppLockActive(active: Boolean) {
        PreferenceBinder.getInstance().setAppLockActive(active)
    }

    fun setNotificationEnabled(enable: Boolean) {
        PreferenceBinder.getInstance().setNotificationEnabled(enable)
    }

    fun isFingerprintSupported(): Boolean {
        return PreferenceBinder.getInstance().isFingerprintSupported()
    }

    fun isProtectionActive(): Boolean {
        return PreferenceBinder.getInstance().isProtectionActive()
    }

    fun savePassword(password: String) {
        PreferenceBinder.getInstance().savePassword(password)
    }

    fun getStoredPassword(): String {
        return PreferenceBinder.getInstance().getStoredPassword()
    }

    private val filterUpdatedData = MutableLiveData<Int>()

    // The counter starts at zero so that every filter change can bump it
    init {
        filterUpdatedData.value = 0
    }

    val filterUpdatedLiveData: LiveData<Int?> = filterUpdatedData.map { filterUpdatedData.value }

    fun setFilterString(selected: String) {
        viewModelScope.launch {
            // Set before the counter bump so observers woken by the new count read the new filter.
            this@AppLockViewModel.currentFilter = selected
            // Because the counter starts at 0, the first change emits 1 and a following
            // selectSystemApps call emits 2, so observers get a new number on every change.
            filterUpdatedData.value = filterUpdatedData.value?.plus(1)
        }
    }

    fun selectSystemApps(selected: Boolean) {
        viewModelScope.launch {
            systemAppsVisible = selected
            filterUpdatedData.value = filterUpdatedData.value?.plus(1)
        }
    }

    /**
     * True only while protection is off and AppPinUtil still asks for a PIN prompt.
     */
    fun isSelectAllEnabled(): Boolean = !isProtectionActive() && AppPinUtil.INSTANCE.needsPinPrompt()

    fun selectDownloadedApps(selected: Boolean) {
        viewModelScope.launch {
            downloadedAppsVisible = selected
            filterUpdatedData.value = filterUpdatedData.value?.plus(1)
        }
    }

    var currentFilter = ""

    var pageIndex = 1

    var queryText: String? = null

    /**
     * Both start true, so no app group is hidden until selectSystemApps or selectDownloadedApps
     * clears one.
     */
    var systemAppsVisible = true
    var downloadedAppsVisible = true

    var lockEnabled = false

    var autoLockEnabled = false

    var lockOnExit = false
}
