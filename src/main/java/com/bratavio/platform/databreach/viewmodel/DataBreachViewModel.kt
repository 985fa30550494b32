/*
 * Holds the state of the data breach screen in private MutableLiveData fields and exposes each one
 * as a read-only mapped LiveData. The three-step help list is built once at construction from
 * string and drawable resources. Some setters update their LiveData directly, while others launch
 * on viewModelScope. Premium status is read either synchronously from PreferenceBinder or
 * asynchronously from the library subscription. A breach check only queues a request through
 * AppController; breach data reaches this class through setDataBreachResult.
 */
package com.bratavio.platform.databreach.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.bratavio.core.AppController
import com.bratavio.core.BaseViewModel
import com.bratavio.core.DataBreachHelper
import com.bratavio.core.DataBreachesResponseModel
import com.bratavio.core.DrawableIds
import com.bratavio.core.PreferenceBinder
import com.bratavio.core.StepInfoModel
import com.bratavio.core.StringResourceIds2
import com.bratavio.platform.mobile.libservice.LibraryHolder

import kotlinx.coroutines.launch

class DataBreachViewModel(application: Application) : BaseViewModel(application) {

    private var email: String? = null
    private val showInformation = MutableLiveData<Boolean>()
    private val emailList = MutableLiveData<List<String>>()
    private val dataBreachResponse = MutableLiveData<List<DataBreachesResponseModel>>()
    private val dataBreach = MutableLiveData<List<Any>>()
    private val isPremium = MutableLiveData<Boolean>()
    private val stepData = MutableLiveData<List<StepInfoModel>>()
    /**
     * These read-only views are assigned in init, so callers can observe but never write the
     * backing fields.
     */
    private val showInformationLive: LiveData<Boolean>
    private val stepDataLive: LiveData<List<StepInfoModel>>
    private val emailListLive: LiveData<List<String>>
    private val dataBreachLive: LiveData<List<Any>>
    private val dataBreachResponseLive: LiveData<List<DataBreachesResponseModel>>
    private val isPremiumLive: LiveData<Boolean>

    init {
        // Uses the application context, so the strings resolve in the locale that is active when
        // the ViewModel is created; the three steps keep the order shown.
        stepData.value = listOf(
            StepInfoModel(
                DrawableIds.ic_lock_password,
                getContext().getString(StringResourceIds2.step_1),
                getContext().getString(StringResourceIds2.data_breach_info_step1_detail)
            ),
            StepInfoModel(
                DrawableIds.ic_change_pass,
                getContext().getString(StringResourceIds2.step_2),
                getContext().getString(StringResourceIds2.data_breach_info_step2_detail)
            ),
            StepInfoModel(
                DrawableIds.ic_two_factor_auth,
                getContext().getString(StringResourceIds2.step_3),
                getContext().getString(StringResourceIds2.data_breach_info_step3_detail)
            )
        )

        // Exposed views re-read the backing value whenever it changes
        showInformationLive = showInformation.map { showInformation.value!! }
        // stepData already holds a value, so a new observer gets the list at once. The other
        // sources stay empty until their setter runs, and observers of those see nothing until
        // then.
        stepDataLive = stepData.map { stepData.value!! }
        emailListLive = emailList.map { emailList.value!! }
        dataBreachLive = dataBreach.map { dataBreach.value!! }
        dataBreachResponseLive = dataBreachResponse.map { dataBreachResponse.value!! }
        isPremiumLive = isPremium.map { isPremium.value!! }
    }

    fun getAccountEmail(): String {
        return LibraryHolder.getLibrary().getAccount().getEmail()
    }

    fun getShowInformation(): LiveData<Boolean> {
        return showInformationLive
    }

    fun getStepData(): LiveData<List<StepInfoModel>> {
        return stepDataLive
    }

    fun isPremiumUser() : Boolean{
        // Reads the stored flag, which may differ from the value that refreshPremium last
        // published.
        return PreferenceBinder.getInstance().isPremium
    }

    fun getIsPremium() : LiveData<Boolean>{
        return isPremiumLive
    }

    fun refreshPremium(){
        // The result reaches getIsPremium observers only after this coroutine runs, and it is
        // dropped if the ViewModel is cleared first.
        viewModelScope.launch {
            isPremium.value = LibraryHolder.getLibrary().getSubscription().isPremium()
        }
    }

    fun setDataBreachEmail(email : String?){
        viewModelScope.launch {
            // Writes through PreferenceBinder, whereas persistEmail stores its value through
            // DataBreachHelper.
            PreferenceBinder.getInstance().saveEmail(email)
        }
    }

    fun setDataBreachResult(data: List<DataBreachesResponseModel>) {
        viewModelScope.launch {
            dataBreachResponse.value = data
        }
    }

    fun persistEmail(email: String?) {
        DataBreachHelper.INSTANCE.saveEmailSelection(email)
    }

    /**
     * Sends the breach request for the email (event 10, code 130); the result comes back as event
     * 131 (or 133 on failure) to the searching screen.
     */
    fun checkDataBreaches(email: String) {
        viewModelScope.launch {
            // Only queues the request; nothing is returned here, and breach data enters this class
            // only through setDataBreachResult.
            AppController.getInstance().setPendingRequest(10, email, 130)
        }
    }

    fun setEmailList(email: List<String>) {
        // Assigns the value synchronously, unlike the setters that launch a coroutine, so it must
        // be called on the main thread.
        emailList.value = email
    }

    fun storeData(data: String?) {
        // Calls DataBreachHelper directly, while persistEmail goes through its INSTANCE.
        DataBreachHelper.setResultData(data)
    }

    private fun getContext(): Context {
        // Returns the application context so the ViewModel never holds a reference to an Activity.
        return this.getApplication<Application>().applicationContext
    }

    fun getSavedEmail(): String  {
        // Reads the stored email on every call; the value is not cached in this class.
        return PreferenceBinder.getInstance().savedEmail
    }

    fun getDataBreachResponse(): LiveData<List<DataBreachesResponseModel>>{
        return dataBreachResponseLive
    }

    fun getEmailList(): LiveData<List<String>>{
        return emailListLive
    }

    fun setEmail(email: String?){
        this.email = email
    }

    fun setShowInformation(info: Boolean) {
        viewModelScope.launch {
            showInformation.value = info
        }
    }

    fun setPremium(isPremium: Boolean){
        // Updates only the stored preference; isPremium is not changed, so observers see the new
        // status only after refreshPremium runs.
        PreferenceBinder.getInstance().setPremium(isPremium)
    }
}
