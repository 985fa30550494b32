/*
 * Backs the anti-theft screens by keeping a few pieces of screen state in memory and passing most
 * reads and writes straight through to the AntiTheftSettings provider, RdmUtil,
 * AntitheftController and the account library. The filter text, job selections, loading flag and
 * feature flags live only in this instance and are lost with the process, while everything else is
 * stored by those helpers. Filter changes go through applyFilterString, which stores the text and
 * then bumps a counter that observers watch. Account creation runs on its own background scope and
 * reports through a callback on an IO thread.
 */
package com.bratavio.platform.antitheft.viewmodel
import com.bratavio.lib.system.telephony.contact.IContact

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AntiTheftFeatureModel
import com.bratavio.core.AntiTheftSettingModel
import com.bratavio.core.AntiTheftSettings
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AppController
import com.bratavio.core.BaseViewModel
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.ContactDrawableRes
import com.bratavio.core.ContactModel
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.IllustrationRes
import com.bratavio.core.ImageItem
import com.bratavio.core.IntruderItemModel
import com.bratavio.core.Logger2
import com.bratavio.core.PayloadCodec
import com.bratavio.core.RdmUtil
import com.bratavio.core.ResultCallback4
import com.bratavio.core.StringUtils3
import com.bratavio.core.ValidationUtils
import com.bratavio.platform.antitheft.backend.AntitheftController
import com.bratavio.platform.features.AntitheftUtil
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.mobile.libservice.LibraryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AntiTheftViewModel(application: Application) : BaseViewModel(application) {

    private val showInformationData = MutableLiveData<Boolean>()
    /**
     * Counter bumped on each applied filter; observers react to the change, not to the number
     * itself.
     */
    private val filterUpdatedData = MutableLiveData<Int>()
    private val TAG: String = "AntitheftViewModel"
    private var filterString: String = ""
    private var job: ContactModel? = null
    private var pendingJob: ContactModel? = null
    private var featureEnabled: Boolean = false
    private var secondaryFlag: Boolean = false
    private var loading: Boolean = false
    /**
     * The map lambda ignores its argument and re-reads the source value with !!, which map only
     * invokes after a value has been set on the source.
     */
    private val showInformation: LiveData<Boolean> = showInformationData.map {
        return@map showInformationData.value!!
    }
    private val filterUpdated: LiveData<Int> = filterUpdatedData.map {
        return@map filterUpdatedData.value!!
    }

    /**
     * Seeding 0 makes the first applyFilterString produce 1; left null, the safe call there would
     * keep the counter null forever.
     */
    init {
        // Setting this property defaults to 0
        filterUpdatedData.value = 0
    }

    fun setAlarmEnabled(enabled: Boolean) {
        AntiTheftSettings.getProvider().setAntiTheftActive(enabled)
    }

    /**
     * Writes the same stored flag that hasLicense and shouldShowPrompt read back.
     */
    fun setLockEnabled(enabled: Boolean) {
        AntiTheftSettings.getProvider().setInfoSettingsClicked(enabled)
    }

    fun applyFilterString(selected: String) {
        // viewModelScope runs on the main thread, so setting LiveData.value directly is allowed
        // here; the block is cancelled if the ViewModel is cleared before it runs.
        viewModelScope.launch {
            setFilterString(selected)
            // Incrementing even for an unchanged query still gives observers a new value, e.g.
            // applying "abc" twice moves the counter 0 to 1 to 2.
            filterUpdatedData.value = filterUpdatedData.value?.plus(1)
        }
    }

    /**
     * Stores the text without notifying anyone; only applyFilterString bumps the counter.
     */
    fun setFilterString(query: String) {
        filterString = query
    }

    fun setFeatureEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    fun setSecondaryFlag(enabled: Boolean) {
        secondaryFlag = enabled
    }

    /**
     * Held only in memory; pendingJob below is a separate slot, and neither is copied into the
     * other here.
     */
    fun setJob(job: ContactModel?) {
        this.job = job
    }

    fun setPendingJob(job: ContactModel?) {
        pendingJob = job
    }

    fun setLoading(onLoading: Boolean) {
        loading = onLoading
    }

    fun resetSettings() {
        AntiTheftSettings.getProvider().clearTrustedNumberEntries()
    }

    /**
     * Writes the flag that isAccountActive reads back.
     */
    fun setSyncEnabled(enabled: Boolean) {
        AntiTheftSettings.getProvider().setFirstTimeToOpenAntiTheft(enabled)
    }

    fun setContactNotification(contact: String, checked: Boolean) {
        AntiTheftSettings.getProvider().updateTrustedNumber(contact, checked)
    }

    /**
     * Plain case-sensitive equality with no format check; isValidPassword is the separate check.
     */
    fun passwordsMatch(password: String, confirmPassword: String) : Boolean {
        return (password == confirmPassword)
    }

    fun isContactRegistered(contact: String) : Boolean {
        return AntiTheftSettings.getProvider().isContactValid(contact)
    }

    fun isValidEmail(email: String) : Boolean {
        return AntiTheftSettings.getProvider().isEmailValid(email)
    }

    fun isValidPassword(password: String) : Boolean {
        return AntiTheftSettings.getProvider().isPasswordValid(password)
    }

    /**
     * Forwards the value, which may be null, to RdmUtil.clearEntries.
     */
    fun saveString(deviceName: String?) {
        RdmUtil.clearEntries(deviceName)
    }

    fun persistFlag(flagValue: Boolean) {
        RdmUtil.setRetryEnabled(flagValue)
    }

    /**
     * Stored through setStoredUdid, so getDeviceId afterwards returns this same email string.
     */
    fun setRecoveryEmail(email: String) {
        AntitheftController.setStoredUdid(email)
    }

    fun saveSettings(antiTheftSettingModelData: AntiTheftSettingModel) {
        AntiTheftSettings.getProvider().saveSettings(antiTheftSettingModelData)
    }

    /** The signed-in Google account's name; null on a phone with no account. */
    fun getAccountName(): String? {
        return LibraryHolder.getLibrary().getAccount().getName()
    }

    fun getActivityString(activity: Activity, id: Int): String {
        return ValidationUtils.getResponseMessage(activity, id)
    }

    /**
    * Used to retrieve illustration image and it's header
    * @returns List of images and it's corresponding text
    */
    fun getIntroItems(): List<ImageItem> {
        val antiTheftSettings = AntiTheftSettings.getProvider()
        // Needs getAntiTheftItems to hold at least four entries, since indexes 0 to 3 are read;
        // each pairs with fixed artwork, with only the second page using background_second.
        val imageList = arrayListOf(
                ImageItem(
                        IllustrationRes(
                                AppDrawableIds.background_first,
                                ContactDrawableRes.your_phone_gets_stolen_
                        ),
                        antiTheftSettings.getAntiTheftItems().get(0)
                ),
                ImageItem(
                        IllustrationRes(
                                AppDrawableIds.background_second,
                                ContactDrawableRes.ic_track_location_remotely_illustration
                        ),
                        antiTheftSettings.getAntiTheftItems().get(1)
                ),
                ImageItem(
                        IllustrationRes(
                                AppDrawableIds.background_first,
                                ContactDrawableRes.ic_access_camera_and_mic_illustration
                        ),
                        antiTheftSettings.getAntiTheftItems().get(2)
                ),
                ImageItem(
                        IllustrationRes(
                                AppDrawableIds.background_first,
                                ContactDrawableRes.ic_delete_data_illustration
                        ),
                        antiTheftSettings.getAntiTheftItems().get(3)
                )
        )
        return imageList
    }

    fun createCentralConsoleAccount(callback: ResultCallback4, userName: String, password: String) {
        // A fresh scope with a parentless SupervisorJob, not viewModelScope, so the request keeps
        // running after the ViewModel is cleared.
        val idleScope = CoroutineScope(Dispatchers.IO + SupervisorJob(null))

        idleScope.launch {
            var response: CentralConsoleResponse? = null

            // The product key is read on the same IO thread right before the request that needs
            // it.
            withContext(Dispatchers.IO) {
                val productKey = AppController.getInstance().productKey
                response = PayloadCodec.createUserAccount(userName, password, productKey)
            }

            // Still on IO, so the callback runs on a background thread and callers that touch
            // views must switch to the main thread; the response may be null.
            withContext(Dispatchers.IO) {
                Logger2.logMessage(
                        "ANTITHEFT", 1,
                        TAG + " createCentralConsoleAccount responsre: " + response
                )
                callback.onResult(response)
            }
        }
    }

    fun checkAntitheftStatus(callback: ResultCallback4) {
        AntitheftController.checkCcmAccountStatus(callback)
    }

    fun isAccountActive(): Boolean {
        return AntiTheftSettings.getProvider().isFirstTimeToOpenAntiTheft()
    }

    fun startConfigProtection() {
        // A raw thread keeps the removal off the caller's thread; nothing joins it, so this method
        // returns before the card is removed.
        val configProtect = Thread {
            NotificationReceiver.removeCard("ConfigMetaProtect")
        }
        configProtect.start()
    }

    fun isFeatureEnabled(): Boolean {
        return featureEnabled
    }

    fun isSecondaryFlag(): Boolean {
        return secondaryFlag
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun getDeviceId(): String {
        return AntitheftController.getStoredUdid()
    }

    fun getStoredValue(): String {
        return RdmUtil.getProductKey()
    }

    /**
     * Reads the same flag setLockEnabled writes.
     */
    fun hasLicense(): Boolean {
        return AntiTheftSettings.getProvider().isInfoSettingsClicked()
    }

    fun isFeatureSupported(): Boolean {
        return AntitheftUtil.isAntitheftAllowed
    }

    fun getAllowedContacts(): Set<String> {
        return AntiTheftSettings.getProvider().getTrustedNumbers()
    }

    fun getDevices(): List<IContact> {
        return AntiTheftSettings.getProvider().getTrustedNumberEntries()
    }

    fun getContacts(): List<AntiTheftFeatureModel> {
        return AntiTheftSettings.getProvider().getRingCommandItems()
    }

    fun getAlerts(): List<IntruderItemModel> {
        return AntiTheftSettings.getProvider().getRemoteCaptureFeatures()
    }

    fun getSettings(): AntiTheftSettingModel {
        return AntiTheftSettings.getProvider().getSettings()
    }

    /**
     * Returns the provider's default country code list.
     */
    fun getBlockedNumbers(): List<String> {
        return AntiTheftSettings.getProvider().getDefaultCountryCodes()
    }

    fun isAccountExists(): Boolean {
        // True when the library reports no login, or when logged in with an empty account id;
        // false only for a login with a non-empty id.
        return !LibraryHolder.getLibrary().getAccount().isLoggedIn()
                || StringUtils3.isEmpty(LibraryHolder.getLibrary().getAccount().getId())
    }

    fun getFilterUpdated(): LiveData<Int> {
        return filterUpdated
    }

    fun getShowInformation(): LiveData<Boolean> {
        return showInformation
    }

    fun getFilterString(): String {
        return filterString
    }

    /**
     * Reads the registration state, not the active flag written by setAlarmEnabled.
     */
    fun isAlarmActive(): Boolean {
        return AntiTheftSettings.getProvider().isAntiTheftRegistered()
    }

    fun getJob(): ContactModel? {
        return job
    }

    fun getPendingJob(): ContactModel? {
        return pendingJob
    }

    fun shouldShowPrompt(): Boolean {
        // True only when the stored flag is false and a PIN prompt is needed; the && skips
        // needsPinPrompt once the flag is set.
        return  !hasLicense() && AppPinUtil.INSTANCE.needsPinPrompt()
    }
}
