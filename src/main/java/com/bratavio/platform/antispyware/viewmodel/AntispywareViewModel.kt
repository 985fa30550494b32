package com.bratavio.platform.antispyware.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AntispywareSettings
import com.bratavio.core.BaseViewModel
import com.bratavio.core.FeatureInfo
import com.bratavio.platform.mobile.libservice.LibraryHolder
import kotlinx.coroutines.launch

/**
 * Shared by the antispyware screen and its info page (scoped to AntispywareActivity). The stored
 * state lives in AntispywareSettings.
 */
class AntispywareViewModel(application: Application) : BaseViewModel(application) {

    private val showInformationData = MutableLiveData<Boolean>()
    val showInformation: LiveData<Boolean> = showInformationData.map { showInformationData.value!! }

    private val freeStatusData = MutableLiveData<Boolean>()
    val freeStatus: LiveData<Boolean> = freeStatusData.map { freeStatusData.value!! }

    val isAlertOnCameraAndMotion: Boolean
        get() = AntispywareSettings.getInstance().isScanEnabled()

    fun setShowInformation(info: Boolean) {
        viewModelScope.launch { showInformationData.value = info }
    }

    fun refreshPremiumState() {
        viewModelScope.launch {
            freeStatusData.value = !LibraryHolder.getLibrary().getSubscription().isPremium()
        }
    }

    fun setAntispywareEnabled(enabled: Boolean) {
        AntispywareSettings.getInstance().setAutoScan(enabled)
    }

    fun setAlertOnCameraAndMotion(enabled: Boolean) {
        AntispywareSettings.getInstance().setNotifications(enabled)
    }

    fun isAntispywareActive(): Boolean = AntispywareSettings.getInstance().hasPendingUpdate()

    fun getThreatList(): List<FeatureInfo> = AntispywareSettings.getInstance().getRiskItems()
}
