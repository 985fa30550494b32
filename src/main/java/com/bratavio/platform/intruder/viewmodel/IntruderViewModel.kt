/*
 * Exposes intruder settings and data to the UI. Plain setters and getters read and write the
 * IntruderPreferences singleton directly. The load and show methods fetch values on viewModelScope
 * and push them into private MutableLiveData, which the UI observes through read-only mapped
 * copies. Email lookups combine the library's user profile, the account and IntruderHelper's
 * stored value. No stream starts with a value, so observers receive nothing until the matching
 * load or set method has run.
 */
package com.bratavio.platform.intruder.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.BaseViewModel
import com.bratavio.core.IntruderAttemptItem
import com.bratavio.core.IntruderCallback
import com.bratavio.core.IntruderSummary
import com.bratavio.core.IntruderHelper
import com.bratavio.core.IntruderPreferences
import com.bratavio.core.StringUtils
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.mobile.libservice.LibraryHolder
import kotlinx.coroutines.launch

class IntruderViewModel(application: Application) : BaseViewModel(application), IntruderCallback {

    private val showInformationData = MutableLiveData<Boolean>()
    /**
     * Each public stream maps its private source but ignores the lambda argument and re-reads the
     * source's current value, so it emits the same value whenever the source changes, and only
     * while observed.
     */
    val showInformationLiveData = showInformationData.map { showInformationData.value }

    private val isPremiumData = MutableLiveData<Boolean>()
    /**
     * Unlike the other streams this is a var, but only this class can replace it.
     */
    var isPremiumLiveData = isPremiumData.map { isPremiumData.value }
        private set

    private val isIntruderEnableData = MutableLiveData<Boolean>()
    val isIntruderEnableLiveData = isIntruderEnableData.map { isIntruderEnableData.value }

    private val intruderAttemptsData = MutableLiveData<IntruderSummary>()
    val intruderAttemptsLiveData = intruderAttemptsData.map { intruderAttemptsData.value }

    private val showIntruderData = MutableLiveData<List<IntruderAttemptItem>>()
    val showIntruderLiveData = showIntruderData.map { showIntruderData.value }

    private val showIntruderPositionData = MutableLiveData<Int>()
    val showIntruderPositionLiveData = showIntruderPositionData.map { showIntruderPositionData.value }

    private val showDialogData = MutableLiveData<Boolean>()
    val showDialogLiveData = showDialogData.map { showDialogData.value }

    private val deleteIntruderProgressData = MutableLiveData<Int>()
    val deleteIntruderProgressLiveData = deleteIntruderProgressData.map { deleteIntruderProgressData.value }

    val stateIdle = 1
    val stateActive = 2
    val stateLocked = 3
    val stateDeleted = 4

    var intruderHandled: Boolean = false
    var intruderEnabledFlag: Boolean = false

    /**
     * Writes the intruder-enabled preference, which isIntruderActive, isIntruderEnabled and
     * loadIntruderEnabled all read back.
     */
    fun setIntruderAlertSound(value: Boolean) {
        IntruderPreferences.getInstance().setIntruderEnabled(value)
    }

    /**
     * Stores the value as the upgrade-screen-shown preference, which isIntruderMonitoring returns.
     */
    fun setIntruderCameraEnabled(value: Boolean) {
        IntruderPreferences.getInstance().setUpgradeScreenShown(value);
    }

    /**
     * Stores the first-time-open preference, which isPremiumUser returns and shouldShowIntruderTip
     * depends on.
     */
    fun setIntruderEnabled(value: Boolean) {
        IntruderPreferences.getInstance().setFirstTimeOpen(value)
    }

    fun isPremiumUser(): Boolean {
        return IntruderPreferences.getInstance().isFirstTimeOpen()
    }

    fun isIntruderActive(): Boolean {
        return IntruderPreferences.getInstance().isIntruderEnabled()
    }

    fun isIntruderEnabled(): Boolean {
        return IntruderPreferences.getInstance().isIntruderEnabled()
    }

    /**
     * True only when the first-time-open preference is false and the PIN utility asks for a
     * prompt; with the preference true it is false whatever the PIN state.
     */
    fun shouldShowIntruderTip(): Boolean =
        !isPremiumUser() && AppPinUtil.INSTANCE.needsPinPrompt()

    /**
     * Saves the email through IntruderHelper and also sets it on the library user profile, the
     * same place getDeviceEmail reads from.
     */
    fun deleteIntruder(emailId: String) {
        IntruderHelper.saveEmailId(emailId)
        LibraryHolder.getLibrary().getUserProfile().setEmail(emailId)
    }

    fun registerIntruderListener() {
        // Hands this view model to the preferences singleton as its IntruderCallback.
        IntruderPreferences.getInstance().setCallback(this)
    }

    fun setInformationVisible(info: Boolean) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed even
        // when the caller is off the main thread.
        viewModelScope.launch { showInformationData.value = info }
    }

    fun setDialogVisible(isShowing: Boolean) {
        viewModelScope.launch { showDialogData.value = isShowing }
    }

    // Uses the device email; when it is empty, falls back to the account email, then to the configured default.
    fun getEmailIdOrDefault() =
        if (StringUtils.isEmpty(getDeviceEmail())) {
            // The account email is fetched again to return it rather than kept from this check.
            if (StringUtils.isEmpty(LibraryHolder.getLibrary().getAccount().getEmail())) {
                IntruderHelper.getStoredEmailId()
            } else {
                LibraryHolder.getLibrary().getAccount().getEmail()
            }
        } else {
            getDeviceEmail()
        }

    fun getDeviceEmail() = LibraryHolder.getLibrary().getUserProfile().getEmail()

    /**
     * Both values are set in one main-thread coroutine, the list first and then the index into it;
     * the position is not checked against the list size.
     */
    fun showIntruder(data: List<IntruderAttemptItem>, position: Int) {
        viewModelScope.launch {
            showIntruderData.value = data
            showIntruderPositionData.value = position
        }
    }

    fun saveIntruder(data: IntruderAttemptItem) {
        // Hands the item to the preferences' deleteIntruder call.
        IntruderPreferences.getInstance().deleteIntruder(data)
    }

    fun loadIsPremium() {
        viewModelScope.launch {
            // Premium status comes from the library subscription here, whereas isPremiumUser reads
            // a preference instead.
            isPremiumData.value = LibraryHolder.getLibrary().getSubscription().isPremium()
        }
    }

    fun loadIntruderEnabled() {
        viewModelScope.launch { isIntruderEnableData.value = IntruderPreferences.getInstance().isIntruderEnabled() }
    }

    fun loadIntruderAttempts() {
        viewModelScope.launch {
            intruderAttemptsData.value = IntruderPreferences.getInstance().getIntruderSummary()
        }
    }

    /**
     * Returns the upgrade-screen-shown preference written by setIntruderCameraEnabled.
     */
    fun isIntruderMonitoring() = IntruderPreferences.getInstance().isUpgradeScreenShown()
}
