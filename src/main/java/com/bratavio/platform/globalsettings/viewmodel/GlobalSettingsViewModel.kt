/*
 * Backs a settings screen by building an ordered list of feature cards once at construction and
 * publishing per-setting status flags as read-only LiveData. Status values are pulled from the
 * AppStatusPreferences singleton when updateApplicationStatus is called with a key; setAppFlag
 * writes that same store but does not republish anything. Navigation calls and availability checks
 * are forwarded directly to the feature utilities, so their results reflect the utilities' state
 * at the moment of each call.
 */
package com.bratavio.platform.globalsettings.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.bratavio.core.AppStatusPreferences
import com.bratavio.core.BaseViewModel
import com.bratavio.core.CardItemModel
import com.bratavio.core.DashDrawableIds
import com.bratavio.core.FeatureFlags
import com.bratavio.core.IntruderUtils
import com.bratavio.core.LockConfig
import com.bratavio.core.StringRes
import com.bratavio.core.StringResourceIds3
import com.bratavio.core.UiUtil
import com.bratavio.platform.features.AntitheftUtil
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.ScanUtil
import com.bratavio.platform.features.WebsecurityUtil
import com.bratavio.platform.features.YoutubeSupervisionUtil
import kotlinx.coroutines.launch

class GlobalSettingsViewModel(application: Application) : BaseViewModel(application) {
    private val _settingStatus = MutableLiveData<Boolean>()
    private val applicationNotificationStatusKey = "applicationNotificationStatus"
    private val uninstallStatusKey = "uninstallStatus"
    private val _settingData = MutableLiveData<List<CardItemModel>>()
    /**
     * The identity map exposes the mutable list as a read-only LiveData; it emits only while it
     * has an active observer.
     */
    val settingData: LiveData<List<CardItemModel>> =
        _settingData.map { it }
    private var _applicationNotificationStatus: MutableLiveData<Boolean> = MutableLiveData()
    private val applicationNotificationStatus: LiveData<Boolean> =
        _applicationNotificationStatus.map { it }

    private var _applicationStatisticsStatus: MutableLiveData<Boolean> = MutableLiveData()
    val applicationStatisticsStatus: LiveData<Boolean> =
        _applicationStatisticsStatus.map { it }
    private var _uninstallationStatus: MutableLiveData<Boolean> = MutableLiveData()
    val uninstallationStatus: LiveData<Boolean> =
        _uninstallationStatus.map { it }

    /**
     * The string is both the dispatch key and the preference key. Any string other than the two
     * known keys lands in the else branch, so a mistyped key silently updates
     * applicationStatisticsStatus. viewModelScope runs on the main dispatcher, which is what
     * permits the direct value assignments.
     */
    fun updateApplicationStatus(data: String) {
        viewModelScope.launch {
            when (data) {
                applicationNotificationStatusKey -> {
                    _applicationNotificationStatus.value = AppStatusPreferences.getInstance().isEnabled(data)
                }
                uninstallStatusKey -> {
                    // Both conditions must hold: a stored true flag still publishes false when
                    // isFeatureAllowed(22) returns false. This branch reads getFlag, while the
                    // other two branches read isEnabled.
                    _uninstallationStatus.value = AppStatusPreferences.getInstance().getFlag(data) && FeatureChecker.isFeatureAllowed(22)
                }
                else -> {
                    _applicationStatisticsStatus.value = AppStatusPreferences.getInstance().isEnabled(data)
                }
            }
        }
    }

    /**
     * Only persists the value. Observers of the LiveData fields see the change after
     * updateApplicationStatus is called again with the same key.
     */
    fun setAppFlag(value: Boolean, data: String) {
        AppStatusPreferences.getInstance().setFlag(value, data)
    }

    fun openAntiTheftSettings(context: Context) {
        AntitheftUtil.openAntiTheftSettings(context)
    }
    fun openLockSettings(context: Context) {
        LockConfig.openSettings(context)
    }
    fun openIntruderSettings(context: Context) {
        IntruderUtils.INSTANCE.launchIntruderSettings(context)
    }
    fun openWebsecuritySettings(context: Context) {
        WebsecurityUtil.openSettings(context)
    }
    fun openScanSettings(context: Context) {
        ScanUtil.launchScanSettings(context)
    }
    fun openYoutubeSettings(context: Context) {
        YoutubeSupervisionUtil.INSTANCE.openYoutubeSettings(context)
    }
    /**
     * Re-queried on every access, never cached.
     */
    val isPinOrPatternSet: Boolean
        get() = AppPinUtil.INSTANCE.isPinSet()
    fun isAntiTheftEnabled(): Boolean = AntitheftUtil.isAntitheftAllowed
    fun isAppLockEnabled(): Boolean = FeatureChecker.isFeatureAllowed(3)
    fun isScanEnabled(): Boolean = FeatureChecker.isFeatureAllowed(11)
    fun isIntruderEnabled(): Boolean = IntruderUtils.hasIntruderRecord()
    fun isPremiumUser(): Boolean = UiUtil.isPaid()
    fun isParentalControlEnabled(): Boolean = WebsecurityUtil.isWebSecurityEnabled()
    fun isYoutubeEnabled(): Boolean = YoutubeSupervisionUtil.isYoutubeSupervisionActive()
    /**
     * This method and updateNotifications read and write the statistics setting directly,
     * bypassing the LiveData flow in updateApplicationStatus.
     */
    fun isNotificationEnabled(): Boolean = AppStatusPreferences.getInstance().isStatisticsEnabled()
    fun updateNotifications(value: Boolean) {
        AppStatusPreferences.getInstance().setStatisticsEnabled(value)
    }

    /**
     * The application context, not an activity context, is used, so the view model holds nothing
     * tied to a screen's lifetime.
     */
    private val context: Context get() = getApplication<Application>().applicationContext

    init {
        // Insertion order sets card order. The intruder card is skipped when FeatureFlags reports
        // it disabled, so the YouTube card sits at index 4 instead of 5.
        _settingData.value = ArrayList<CardItemModel>().apply {
            add(CardItemModel(DashDrawableIds.ic_full_scan_icon, context.getString(StringResourceIds3.full_scan)))
            add(CardItemModel(DashDrawableIds.ic_app_lock_icon, context.getString(StringResourceIds3.app_lock)))
            add(CardItemModel(DashDrawableIds.ic_anti_theft_icon, context.getString(StringRes.anti_theft)))
            add(CardItemModel(DashDrawableIds.ic_parental_control_icon, context.getString(StringResourceIds3.global_setting_parental_control)))
            if (!FeatureFlags.isDisabledFlag())
                add(CardItemModel(DashDrawableIds.ic_intruder_icon, context.getString(StringResourceIds3.intruder)))
            // The YouTube card reuses the parental control icon, so the two cards differ only in
            // their label.
            add(CardItemModel(DashDrawableIds.ic_parental_control_icon, context.getString(StringResourceIds3.lbl_youtube_supervision)))
        }
    }
}
