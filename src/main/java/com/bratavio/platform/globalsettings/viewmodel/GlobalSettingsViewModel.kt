package com.bratavio.platform.globalsettings.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.bratavio.core.AppStatusPreferences
import com.bratavio.core.BaseViewModel
import com.bratavio.core.CardItemModel
import com.bratavio.core.DashDrawableIds
import com.bratavio.core.FeatureFlags3
import com.bratavio.core.IntruderUtils
import com.bratavio.core.LiveDataTransformations
import com.bratavio.core.LockConfig
import com.bratavio.core.MutableLiveValue
import com.bratavio.core.StringResourceIds3
import com.bratavio.core.SystemStringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.core.launch
import com.bratavio.platform.features.AntitheftUtil
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.ScanUtil
import com.bratavio.platform.features.WebsecurityUtil
import com.bratavio.platform.features.YoutubeSupervisionUtil

class GlobalSettingsViewModel(application: Application) : BaseViewModel(application) {
    private val _settingStatus = MutableLiveValue<Boolean>()
    /**
     * These keys pick a branch in updateApplicationStatus and are also passed on unchanged as the
     * preference key.
     */
    private val applicationNotificationStatusKey = "applicationNotificationStatus"
    private val uninstallStatusKey = "uninstallStatus"
    private val _settingData = MutableLiveValue<List<CardItemModel>>()
    val settingData: LiveData<List<CardItemModel>> =
        LiveDataTransformations.map(_settingData) {
            _settingData.value
        }
    private var _applicationNotificationStatus: MutableLiveValue<Boolean> = MutableLiveValue()
    private val applicationNotificationStatus: LiveData<Boolean> =
        LiveDataTransformations.map(_applicationNotificationStatus) {
            _applicationNotificationStatus.value
        }

    private var _applicationStatisticsStatus: MutableLiveValue<Boolean> = MutableLiveValue()
    val applicationStatisticsStatus: LiveData<Boolean> =
        LiveDataTransformations.map(_applicationStatisticsStatus) {
            _applicationStatisticsStatus.value
        }
    private var _uninstallationStatus: MutableLiveValue<Boolean> = MutableLiveValue()
    val uninstallationStatus: LiveData<Boolean> =
        LiveDataTransformations.map(_uninstallationStatus) {
            _uninstallationStatus.value
        }

    fun updateApplicationStatus(data: String) {
        viewModelScope.launch {
            // Any key other than the two named ones falls through to the statistics status, so an
            // unrecognised key updates statistics.
            when (data) {
                applicationNotificationStatusKey -> {
                    _applicationNotificationStatus.value = AppStatusPreferences.getInstance().isEnabled(data)
                }
                uninstallStatusKey -> {
                    // True only when the stored uninstall flag is set and feature 22 is allowed;
                    // either one false gives false.
                    _uninstallationStatus.value = AppStatusPreferences.getInstance().getFlag(data) && FeatureChecker.isFeatureAllowed(22)
                }
                else -> {
                    _applicationStatisticsStatus.value = AppStatusPreferences.getInstance().isEnabled(data)
                }
            }
        }
    }

    fun setAppFlag(value: Boolean, data: String) {
        AppStatusPreferences.getInstance().setFlag(value, data)
    }

    fun openAntiTheftSettings(context: Context) {
        AntitheftUtil.openSettings(context)
    }
    fun openLockSettings(context: Context) {
        LockConfig.openSettings(context)
    }
    fun openIntruderSettings(context: Context) {
        IntruderUtils.openSettings(context)
    }
    fun openWebsecuritySettings(context: Context) {
        WebsecurityUtil.openSettings(context)
    }
    fun openScanSettings(context: Context) {
        ScanUtil.openScanSettings(context)
    }
    fun openYoutubeSettings(context: Context) {
        YoutubeSupervisionUtil.openYoutubeSettings(context)
    }
    /**
     * These getters query their source on every read and cache nothing, so two reads can differ if
     * settings change in between.
     */
    val isPinOrPatternSet: Boolean
        get() = AppPinUtil.isPinOrPatternSet()
    val isAntitheftAllowed: Boolean
        get() = AntitheftUtil.isAntitheftAllowed()
    val isIntruderSettingAllowed: Boolean
        get() = FeatureChecker.isFeatureAllowed(3)
    val isParentalControlAllowed: Boolean
        get() = FeatureChecker.isFeatureAllowed(11)
    val hasIntrudedPictures: Boolean
        get() = IntruderUtils.hasIntrudedPictures()
    val isPaid: Boolean
        get() = UiUtil.isPaid()
    val isAppInstalled: Boolean
        get() = WebsecurityUtil.isAppInstalled()
    val isYoutubeSupervisionRequired: Boolean
        get() = YoutubeSupervisionUtil.isSupervisionRequired()
    val isUninstallProtectionEnabled: Boolean
        get() = AppStatusPreferences.getInstance().isStatisticsEnabled()
    fun saveUninstallProtectionStatus(value: Boolean) {
        AppStatusPreferences.getInstance().setStatisticsEnabled(value)
    }

    /**
     * The application context is used so init can read strings without holding an Activity.
     */
    private val context: Context get() = getApplication<Application>().applicationContext

    /**
     * This block must stay below the _settingData declaration, because Kotlin runs initializers in
     * textual order and _settingData would not yet exist if init came first.
     */
    init {
        // Insertion order sets card order. The intruder card is skipped when FeatureFlags3 reports
        // it disabled, so the YouTube card sits at index 4 instead of 5.
        _settingData.value = ArrayList<CardItemModel>().apply {
            add(CardItemModel(DashDrawableIds.ic_full_scan_icon, context.getString(StringResourceIds3.full_scan)))
            add(CardItemModel(DashDrawableIds.ic_app_lock_icon, context.getString(StringResourceIds3.app_lock)))
            add(CardItemModel(DashDrawableIds.ic_anti_theft_icon, context.getString(SystemStringResourceIds.anti_theft)))
            add(CardItemModel(DashDrawableIds.ic_parental_control_icon, context.getString(StringResourceIds3.global_setting_parental_control)))
            if (!FeatureFlags3.isIntruderDisabled())
                add(CardItemModel(DashDrawableIds.ic_intruder_icon, context.getString(StringResourceIds3.intruder)))
            // The YouTube supervision card reuses the parental control icon.
            add(CardItemModel(DashDrawableIds.ic_parental_control_icon, context.getString(StringResourceIds3.lbl_youtube_supervision)))
        }
    }
}
