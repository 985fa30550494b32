/*
 * Keeps the privacy advisor screen state: a show-information flag and an app list exposed as
 * LiveData, plus an in-memory selected app. Each call reads or writes the information-enabled
 * setting and the app list through the PreferenceBinder2 singleton. Because the field is lateinit,
 * getAppPermissionData throws until setAppPermissionData has run.
 */
package com.bratavio.platform.privacyadvisor.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AppInformation
import com.bratavio.core.BaseViewModel
import com.bratavio.core.BindingModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bratavio.core.PreferenceBinder2
import kotlinx.coroutines.launch

class PrivacyAdvisorViewModel(application: Application) : BaseViewModel(application) {

    private val _showInformation: MutableLiveData<Boolean> = MutableLiveData()
    private val pendingInformation: MutableLiveData<Boolean> = MutableLiveData()
    private val _dataList: MutableLiveData<List<BindingModel>> = MutableLiveData()

    private val dataListLive: LiveData<List<BindingModel>>
    private val showInformationLive: LiveData<Boolean>

    private lateinit var appPermissionData: AppInformation

    init {
        // Each transform rereads its source's current value, and this class only assigns non-null
        // values to both sources.
        dataListLive = _dataList.map { _dataList.value!! }
        showInformationLive = _showInformation.map { _showInformation.value!! }
    }

    fun setAppPermissionData(appInformation: AppInformation){
        appPermissionData = appInformation
    }

    fun getAppPermissionData(): AppInformation{
        return appPermissionData
    }

    fun setInformationEnabled(value: Boolean) {
        PreferenceBinder2.getInstance().setInformationEnabled(value)
    }

    fun isInformationEnabled(): Boolean {
        return PreferenceBinder2.getInstance().isInformationEnabled()
    }

    fun showInformation(info: Boolean) {
        // viewModelScope runs on the main dispatcher, so the value is set on the main thread.
        viewModelScope.launch {
            _showInformation.value = info
        }
    }

    /**
     * Publishes the stored list to observers, whereas getCurrentDataList returns it without
     * touching the LiveData.
     */
    fun getDataList() {
        viewModelScope.launch {
            _dataList.value = PreferenceBinder2.getInstance().getAppList()
        }
    }

    fun getCurrentDataList(): List<BindingModel> {
        return PreferenceBinder2.getInstance().getAppList()
    }

    fun getDataListLiveData(): LiveData<List<BindingModel>> = dataListLive
    fun getShowInformationLiveData(): LiveData<Boolean> = showInformationLive
}
