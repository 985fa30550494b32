/*
 * Holds state for a screen that lists apps, tracks which are selected and filters them by text,
 * exposing each piece as LiveData. The load methods copy sets from the RiskRepository singleton
 * into private MutableLiveData fields, and each field is republished through a map that passes the
 * current value through unchanged. Other getters and setters read or write RiskRepository
 * directly, with no LiveData involved. A filter change is signalled by a counter rather than by
 * the string: applyFilterString stores the string first, then bumps the counter so observers can
 * reread getFilterString.
 */
package com.bratavio.platform.safepe.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.BaseViewModel
import com.bratavio.core.RiskRepository
import com.bratavio.platform.mobile.libservice.LibraryHolder
import kotlinx.coroutines.launch

class SafePeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Only read and written through isInitialized and setInitialized; nothing in this class
     * changes it on its own.
     */
    private var initialized = false
    private val safePeEnabledApps = MutableLiveData<Set<String>?>()
    private val safePeEnabledAppsData: LiveData<Set<String>?>
    private val isPremium = MutableLiveData<Boolean?>()
    private var isPremiumData: LiveData<Boolean?>
    private val safePeSupportedApps = MutableLiveData<Set<String>?>()
    private val safePeSupportedAppsData: LiveData<Set<String>?>
    private val newlyRecommendedApps = MutableLiveData<Set<String>?>()
    private val newlyRecommendedAppsData: LiveData<Set<String>?>
    private val showInformation = MutableLiveData<Boolean?>()
    private var showInformationData: LiveData<Boolean?>
    /**
     * Not observable by itself; observers learn of changes only through the counter in
     * filterUpdated.
     */
    private var filterString = ""
    private val filterUpdated = MutableLiveData<Int?>()
    private val filterUpdatedData: LiveData<Int?>


    init {
        // Starting at 0 gives applyFilterString a value to increment, because a null value would
        // stay null after ?.plus(1).
        filterUpdated.value = 0
        filterUpdatedData = filterUpdated.map {
            mapFilterUpdated(it)
        }
        safePeEnabledAppsData = safePeEnabledApps.map {
            mapSafePeEnabled(it)
        }
        safePeSupportedAppsData = safePeSupportedApps.map {
            mapSafePeSupported(it)
        }
        newlyRecommendedAppsData = newlyRecommendedApps.map {
            mapNewlyRecommended(it)
        }
        showInformationData = showInformation.map {
            mapShowInformation(it)
        }
        isPremiumData = isPremium.map {
            mapPremium(it)
        }
    }

    /**
     * Like the other map functions below, this ignores its argument and rereads the source field,
     * which holds the same value that map was just given.
     */
    private fun mapPremium(it: Boolean?): Boolean? {
        return isPremium.value
    }

    private fun mapNewlyRecommended(it: Set<String>?): Set<String>? {
        return newlyRecommendedApps.value
    }

    private fun mapSafePeEnabled(it: Set<String>?): Set<String>? {
        return safePeEnabledApps.value
    }

    private fun mapFilterUpdated(it: Int?): Int? {
        return filterUpdated.value
    }

    private fun mapSafePeSupported(it: Set<String>?): Set<String>? {
        return safePeSupportedApps.value
    }

    private fun mapShowInformation(it: Boolean?): Boolean? {
        return showInformation.value
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }


    fun getSafePeSupportedAppsData(): LiveData<Set<String>?> {
        return safePeSupportedAppsData
    }

    fun loadSupportedApps() {
        // setValue must run on the main thread, so every load method has to be called from it.
        safePeSupportedApps.value = RiskRepository.getInstance().selectedIds
    }


    fun getShowInformationData(): LiveData<Boolean?> {
        return showInformationData
    }

    fun loadEnabledApps() {
        safePeEnabledApps.value = RiskRepository.getInstance().ignoredPackages
    }


    /*
      For premium data check
     */
    fun getIsPremiumData(): LiveData<Boolean?> {
        return isPremiumData
    }

    /*
     *For refreshing the premium data
     */
    fun refreshPremium() {
        // The launch ties the subscription check to the view model's lifetime, so it is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            isPremium.value = LibraryHolder.getLibrary().getSubscription().isPremium()
        }
    }

    /*
            For newly recommended app data
    */
    fun getNewlyRecommendedAppsData(): LiveData<Set<String>?> {
        return newlyRecommendedAppsData
    }

    fun loadNewlyRecommendedApps() {
        newlyRecommendedApps.value = RiskRepository.getInstance().trustedPackages
    }

    fun updateShowInformation(selected: Boolean) {
        viewModelScope.launch {
            // viewModelScope dispatches to the main thread, so this setValue works even when the
            // caller is on another thread.
            showInformation.value = selected
        }
    }

    /**
     * Reads the repository on every call rather than using the cached LiveData.
     */
    fun getEnabledApps(): Set<String>? {
        return RiskRepository.getInstance().excludedPackages
    }

    fun saveEnabledApps(enabledApps: Set<String>) {
        RiskRepository.getInstance().setTrustedPackages(enabledApps)
    }

    fun isSafePeEnabled(): Boolean {
        // setSafePeEnabled writes this same repository flag.
        return RiskRepository.getInstance().isFirstRun
    }

    fun isSafePeFeatureOn(): Boolean {
        return RiskRepository.getInstance().isScanEnabled
    }


    /*
     Getters and Setters
   */
    fun getSafePeEnabledAppsData(): LiveData<Set<String>?> {
        return safePeEnabledAppsData
    }


    fun getFilterUpdatedData(): LiveData<Int?> {
        return filterUpdatedData
    }



    fun setSafePeEnabled(set: Boolean) {
        RiskRepository.getInstance().setFirstRun(set)
    }

    fun setSafePeOption(set: Boolean) {
        RiskRepository.getInstance().setScanEnabled(set)
    }

    fun setFilterString(selected: String) {
        filterString = selected
    }

    fun getFilterString(): String {
        return filterString
    }

    fun applyFilterString(selected: String) {
        viewModelScope.launch {
            setFilterString(selected)
            // The counter goes 0 to 1 to 2 and so on, one step per call, so observers fire even
            // when the same string is applied twice.
            filterUpdated.value = filterUpdated.value?.plus(1)
        }
    }

    fun saveEnabledAppList(safePeEnabledApps: List<String>) {
        // The list is passed on as given, whereas saveEnabledApps takes a Set.
        RiskRepository.getInstance().setHiddenPackages(safePeEnabledApps)
    }

}
