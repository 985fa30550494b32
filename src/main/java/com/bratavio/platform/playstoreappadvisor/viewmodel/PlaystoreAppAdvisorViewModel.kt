/*
 * Holds the Play Store advisor screen's state: preference flags read and written through the
 * FirstRunPreferencesImpl singleton on every call, and a LiveData that tells the screen whether to
 * show its information panel. No preference value is cached here. Only the panel visibility lives
 * in memory, in showInformation.
 */
package com.bratavio.platform.playstoreappadvisor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AppController
import com.bratavio.core.BaseViewModel
import com.bratavio.core.FirstRunPreferencesImpl
import com.bratavio.core.Logger2
import com.bratavio.platform.features.FeatureChecker
import kotlinx.coroutines.launch

class PlaystoreAppAdvisorViewModel(application: Application) :
    BaseViewModel(application) {

    private val showInformation = MutableLiveData<Boolean>()
    /**
     * Emits the latest value set on showInformation, and only while it has an active observer.
     */
    val information = showInformation.map {
        showInformation.value
    }

    fun isAdvisorEnabled(): Boolean {
        // Only the log line depends on Logger2.loggingEnabled; the returned flag comes from the
        // scan-enabled preference alone.
        if (Logger2.loggingEnabled) Logger2.logMessage("PLAY STORE", 1, FeatureChecker.getMessage(16))
        return FirstRunPreferencesImpl.getInstance().isScanEnabled()
    }

    fun isInformationShown(): Boolean {
        return FirstRunPreferencesImpl.getInstance().isFirstTimeUser()
    }

    fun setInformationShown(show: Boolean) {
        FirstRunPreferencesImpl.getInstance().setFirstTimeUser(show)
    }

    fun showInformation(show: Boolean) {
        // The value is set from a coroutine on viewModelScope, which runs on the main dispatcher.
        // It is dropped if the view model is cleared before the coroutine runs.
        viewModelScope.launch {
            showInformation.value = show
        }
    }

    fun openPlayStoreAdvisor() {
        AppController.getInstance().startService(46)
    }

    fun setInformationEnabled(enabled: Boolean) {
        FirstRunPreferencesImpl.getInstance().setPlaystoreAppAdvisor(enabled)
    }
}
