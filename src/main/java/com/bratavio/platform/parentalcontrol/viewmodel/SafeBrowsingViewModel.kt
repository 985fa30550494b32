/*
 * Backs the safe-browsing screen by exposing a fixed list of four threat-category headers built
 * from string resources, a LiveData that relays the show-information flag, and getters and setters
 * that go straight through the PreferenceBinder singleton for protection, alert and browsing
 * settings. The informationShown flag lives only in this instance, while the other settings are
 * held by PreferenceBinder and are read fresh on every call.
 */
package com.bratavio.platform.parentalcontrol.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.bratavio.core.BaseViewModel
import com.bratavio.core.HeaderViewModel
import com.bratavio.core.PreferenceBinder
import com.bratavio.core.R

import kotlinx.coroutines.launch

/**
 * The context kept below is the application context, which lives as long as the process, so
 * holding it here does not pin an Activity.
 */
@SuppressLint("StaticFieldLeak")
class SafeBrowsingViewModel(application: Application) : BaseViewModel(application) {
    
    // State flags
    private var informationShown = false
    
    private val showInformationData = MutableLiveData<Boolean>()
    /**
     * The threat titles are resolved from this context once, at construction, so they reflect the
     * locale in effect when the ViewModel was created.
     */
    private val context = getApplication<Application>().applicationContext
    
    // Threat categories shown to the user
    private val threatCategories = listOf(
        HeaderViewModel(context.getString(R.string.phishing_attacks)),
        HeaderViewModel(context.getString(R.string.fake_websites)),
        HeaderViewModel(context.getString(R.string.dangerous_sms_links)),
        HeaderViewModel(context.getString(R.string.financial_data_theft))
    )
    
    // LiveData for information visibility
    private val informationLiveData: LiveData<Boolean?> = showInformationData.map {
        // This reads the source's current value rather than the lambda argument; because map runs
        // on each change of showInformationData, both hold the same value here.
        showInformationData.value
    }
    
    
    fun showInformation(info: Boolean) {
        // viewModelScope dispatches on the main thread, so assigning value directly is allowed,
        // and the update is dropped if the ViewModel is cleared first.
        viewModelScope.launch {
            showInformationData.value = info
        }
    }
    
    
    fun getBrowsingSettingValue(): String {
        return PreferenceBinder.getInstance()
            .browsingSettingValue
    }
    
    /**
     * This is independent of the LiveData flag, so setting one never changes the other.
     */
    fun isInformationShown(): Boolean {
        return informationShown
    }
    
    fun getThreatCategories(): List<HeaderViewModel> {
        return threatCategories
    }

    /**
     * This is not persisted, so a recreated ViewModel starts again from false.
     */
    fun setInformationShown(informationShown: Boolean) {
        this.informationShown = informationShown
    }
    
    fun getInformationLiveData(): LiveData<Boolean?> = informationLiveData
    
    fun isProtectionEnabled(): Boolean {
        return PreferenceBinder.getInstance()
            .protectionEnabled
    }
    
    /**
     * The value is written through PreferenceBinder immediately, and isProtectionEnabled reads it
     * back from there rather than from a cached copy.
     */
    fun setProtectionEnabled(isEnabled: Boolean) {
        PreferenceBinder.getInstance()
            .protectionEnabled = isEnabled
    }
    
    fun setBrowsingAlertEnabled(isEnabled: Boolean) {
        PreferenceBinder.getInstance()
            .browsingAlertEnabled = isEnabled
    }
    
    fun isBrowsingAlertEnabled(): Boolean {
        return PreferenceBinder.getInstance()
            .browsingAlertEnabled
    }
}
