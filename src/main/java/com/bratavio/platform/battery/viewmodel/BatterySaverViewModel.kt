/*
 * Holds battery saver screen state for the UI and passes the user's choices to the
 * BatterySaverSettingsRepository singleton. Private MutableLiveData sources are set inside
 * viewModelScope coroutines, and public mapped LiveData copies of them are exposed to observers.
 * The setters write straight to the repository and do not touch any LiveData. The load methods
 * must be called for the setting lists to show anything. Helper functions turn slider progress and
 * timeout labels into numeric values.
 */
package com.bratavio.platform.battery.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.BaseViewModel
import com.bratavio.core.BatteryConstants
import com.bratavio.core.BatteryController
import com.bratavio.core.BatterySaverSettingsRepository
import com.bratavio.core.R
import com.bratavio.core.SettingItem
import kotlinx.coroutines.launch

class BatterySaverViewModel(application: Application) : BaseViewModel(application) {
    private val showInformationSource = MutableLiveData<Boolean>()
    private val batterySaverEnabledSource = MutableLiveData<Boolean>()
    private val normalSettingSource = MutableLiveData<List<SettingItem>>()
    private val additionalSettingSource = MutableLiveData<List<SettingItem>>()
    private val premiumSource = MutableLiveData<Boolean>()


    /**
     * Each mapped LiveData re-emits its source's current value, so it emits nothing until the
     * source has been set at least once.
     */
    val showInformation: LiveData<Boolean> =
        this.showInformationSource.map {
            this.showInformationSource.value!!
        }



    private val isBatterySaverEnabled: LiveData<Boolean> =
        this.batterySaverEnabledSource.map {
            this.batterySaverEnabledSource.value!!
        }

    val normalBatterySaverSetting: LiveData<List<SettingItem>> =
        this.normalSettingSource.map {
            this.normalSettingSource.value!!
        }

    private var isPremium: LiveData<Boolean> =
        this.premiumSource.map {
            this.premiumSource.value!!
        }

    val additionalBatterySaverSetting: LiveData<List<SettingItem>> =
        this.additionalSettingSource.map {
            this.additionalSettingSource.value!!
        }

    /**
     * This getter and the next two read the repository again on every access, with nothing cached
     * here.
     */
    val timeLabels: Array<String>
        get() = BatterySaverSettingsRepository.getInstance().getScreenTimeoutOptions()

    val isAdditionalSaverEnabled: Boolean
        get() = BatterySaverSettingsRepository.getInstance().isBatterySaverEnabled()

    val isNormalSaverEnabled: Boolean
        get() = BatterySaverSettingsRepository.getInstance().isFirstTimeBatterySaver()

    // Returns the threshold of the range the progress value falls in; the high threshold is the fallback.
    fun getIntervalValue(progressValue: Int): Int {
        // A value outside all three ranges gets the same result as one inside highRange, so only
        // lowRange and midRange change the outcome.
        return if (progressValue in BatteryConstants.lowRange) {
            BatteryConstants.lowThreshold
        } else if (progressValue in BatteryConstants.midRange) {
            BatteryConstants.midThreshold
        } else if (progressValue in BatteryConstants.highRange) {
            BatteryConstants.highThreshold
        } else {
            BatteryConstants.highThreshold
        }
    }


    // Converts a timeout label to milliseconds; unknown labels fall back to 30 seconds.
    fun parseIntervalMillis(progressValue: String, context: Context): Int {
        // Each label is resolved through the given context on every call, so the match follows the
        // context's current resource locale. For example, the text of lbl_2_min maps to 120000.
        return when (progressValue) {
            context.getString(R.string.lbl_10_sec) -> 10000
            context.getString(R.string.lbl_15_sec) -> 15000
            context.getString(R.string.lbl_30_sec) -> 30000
            context.getString(R.string.lbl_1_min) -> 60000
            context.getString(R.string.lbl_2_min) -> 120000
            context.getString(R.string.lbl_5_min) -> 300000
            context.getString(R.string.lbl_10_min) -> 600000
            else -> 30000
        }
    }

    /**
     * This setter and the ones below write to the repository at once on the calling thread. They
     * do not update the setting lists, so observers see the change only after the matching load
     * method runs again.
     */
    fun setBatterySaverEnabled(justOptimize: Boolean) {
        BatterySaverSettingsRepository.getInstance().setAutoBoost(justOptimize)
    }

    fun setAutoEnable(enable: Boolean) {
        BatterySaverSettingsRepository.getInstance().setBluetoothDisabled(enable)
    }

    fun setNormalSaver(it: Boolean) {
        BatterySaverSettingsRepository.getInstance().setDisableSync(it)
    }

    fun setAdditionalSaver(it: Boolean) {
        BatterySaverSettingsRepository.getInstance()
            .setAutoSyncEnabled(it)
    }

    fun setDelayIndex(delayValue: Int) {
        BatterySaverSettingsRepository.getInstance()
            .setScreenBrightness(delayValue)
    }

    fun loadAdditionalBatterySaverSetting() {
        // Launched in viewModelScope, so the value is set on the main dispatcher and the job is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            additionalSettingSource.value =
                BatterySaverSettingsRepository.getInstance().getSettingItems()
        }
    }

    fun setPowerSaveFlag(isChecked: Boolean) {
        BatterySaverSettingsRepository.getInstance()
            .setFirstTimeBatterySaver(isChecked)
    }

    fun setTimeoutIndex(timeoutIndex: Int) {
        BatterySaverSettingsRepository.getInstance()
            .setScreenTimeout(timeoutIndex)
    }

    fun loadNormalBatterySaverSetting() {
        viewModelScope.launch {
            normalSettingSource.value =
                BatterySaverSettingsRepository.getInstance().getBatterySaverItems()
        }
    }

    fun setLevelIndex(levelIndex: Int) {
        BatterySaverSettingsRepository.getInstance()
            .setScreenTimeoutValue(levelIndex)
    }

    fun setShowInformation(info: Boolean){
        // Assigning value inside the coroutine keeps the write on the main thread even when this
        // is called from elsewhere.
        viewModelScope.launch {
            showInformationSource.value = info
        }
    }


    fun resetSettings() {
        // Only stops the auto saving service through BatteryController; values already stored in
        // the repository stay as they are.
        BatteryController.stopAutoSavingService()
    }

}
