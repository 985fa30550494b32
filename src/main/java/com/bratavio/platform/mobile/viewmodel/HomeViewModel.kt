/*
 * Exposes the home screen's data as observable values read from the shared library in
 * LibraryHolder. Status items, feedback suggestions, notification suggestions and news are read
 * once when the ViewModel is built. Premium state and device score have no value until their
 * refresh methods run. Each private MutableLiveData is published through a map view that reads the
 * source's current value back. Writes happen on the main thread, while feedback submission runs
 * its PayloadCodec call on the IO dispatcher and then reports back on Main.
 */
package com.bratavio.platform.mobile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.BaseViewModel
import com.bratavio.core.DialogContent
import com.bratavio.core.DrawableIds
import com.bratavio.core.FeedbackSuggestion
import com.bratavio.core.HomeDataModel
import com.bratavio.core.HomeStatusModel
import com.bratavio.core.IntruderStrings
import com.bratavio.core.Logger2
import com.bratavio.core.NewsController
import com.bratavio.core.NotificationModel2
import com.bratavio.core.PayloadCodec
import com.bratavio.core.PlaceholderActivity
import com.bratavio.core.RangeStrings
import com.bratavio.core.RdmUtil
import com.bratavio.core.ResourceIds
import com.bratavio.core.ResultCallback4
import com.bratavio.core.getString
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.platform.mobile.libservice.MockServiceImpl
import com.bratavio.platform.model.NewsArticleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(
    application: Application
) :  BaseViewModel(application) {

    /**
     * Has no value until refreshPremium runs, so observers of premium receive nothing before then.
     */
    private val _premium = MutableLiveData<Boolean>()

    private val _statusData = MutableLiveData<List<HomeStatusModel>>().apply { value = LibraryHolder.library.rdmUtil.dashboardItems() }
    private val _feedbackSuggestions = MutableLiveData<List<FeedbackSuggestion>>().apply { value = LibraryHolder.library.rdmUtil.feedbackSuggestions() }
    /**
     * A fixed three-entry list built once per instance, with every string resolved at
     * construction.
     */
    private val _whatsNew = MutableLiveData<List<DialogContent>>().apply { value = listOf(
        DialogContent(0, DrawableIds.ic_whats_new_antispyware, getString(IntruderStrings.antispyware_title), getString(IntruderStrings.antispyware_desc)),
        DialogContent(1, DrawableIds.ic_whats_new_play_adviser, getString(RangeStrings.play_store_app_adviser), getString(RangeStrings.play_store_app_adviser_desc)),
        DialogContent(2, DrawableIds.ic_whats_new_privacy_adviser, getString(ResourceIds.privacy_advisor), getString(RangeStrings.privacy_advisor_desc)),
    ) }
    private val _translatedNews = MutableLiveData<List<NewsArticleModel>>().apply { value = NewsController.getNewsArticles() }
    private val _deviceScore = MutableLiveData<HomeDataModel>()
    private val _translatedSuggestions = MutableLiveData<List<NotificationModel2>>().apply { value = LibraryHolder.library.rdmUtil.notificationList() }
    /**
     * Each lambda ignores its argument and reads the source's current value, which equals the
     * value being dispatched; map only runs while the result has an active observer.
     */
    val translatedNews : LiveData<List<NewsArticleModel>?> = _translatedNews.map { _translatedNews.value }
    // Emits the what's-new list whenever the news data changes
    val whatsNew : LiveData<List<DialogContent>?> = _translatedNews.map { _whatsNew.value }
    /**
     * Stays empty until refreshDeviceScore is called.
     */
    val deviceScore : LiveData<HomeDataModel?> = _deviceScore.map { _deviceScore.value }
    val translatedSuggestions : LiveData<List<NotificationModel2>?> = _translatedSuggestions.map { _translatedSuggestions.value }
    val feedbackSuggestions : LiveData<List<FeedbackSuggestion>?> = _feedbackSuggestions.map { _feedbackSuggestions.value }
    val premium : LiveData<Boolean?> = _premium.map { _premium.value }
    val statusData : LiveData<List<HomeStatusModel>?> = _statusData.map { _statusData.value }



    fun triggerMockData()
    {
        MockServiceImpl.triggerMockData()
    }

   fun refreshDeviceScore()
   {
       // Setting value directly requires the main thread, so callers must invoke this from the UI
       // thread.
       _deviceScore.value = LibraryHolder.library.rdmUtil.deviceScore()
   }

    //======================================Sending the Feedback=======================================================================================
    fun submitFeedback(callback: ResultCallback4, rating: String, feedback: String, productKey: String,
                       category: String, productName: String, version: String) {
        // The launch belongs to viewModelScope, so it is cancelled when the ViewModel is cleared,
        // and the callback then never runs.
        viewModelScope.launch {
            // Declared outside the IO block so the result can cross into the Main block; if the
            // codec returns null, the callback receives null.
            var submitFeedbackResponse: PlaceholderActivity? = null
            // withContext suspends until the call finishes, so the Main block below only starts
            // after the result is assigned.
            withContext(Dispatchers.IO) {
                submitFeedbackResponse = PayloadCodec.submitFeedback(rating, feedback, productKey, category, productName, version)
            }
            withContext(Dispatchers.Main) {
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "SETTINGS", 1,
                    "Mobsec createCentralConsoleAccount responsre: " + submitFeedbackResponse
                )
                // Invoked on Main so the caller can update UI directly from the result.
                callback.onResult(submitFeedbackResponse)
            }
        }
    }

    //======================================Rate suggestion=====================================================================
   fun rateSuggestion(suggestionId: Int)
   {
       // Runs on the caller's thread, and translatedSuggestions is not re-read here.
       LibraryHolder.library.rdmUtil.rateSuggestion(suggestionId)
   }
    //======================================Refresh the status=======================================================================
    fun refreshStatus() {
        // viewModelScope dispatches on the main thread, which setting value needs, so
        // dashboardItems also runs there.
        viewModelScope.launch {
            _statusData.value = LibraryHolder.library.rdmUtil.dashboardItems()
        }
    }

    fun refreshPremium() {
        viewModelScope.launch {
            _premium.value = LibraryHolder.library.rdmUtil.premiumState().isPremium
        }
    }

    fun submitSuggestion(suggestion: String) {
        LibraryHolder.library.rdmUtil.sendSuggestion(suggestion)
    }

    fun isDeviceProtected(): Boolean{
        // Queried on each call rather than held in LiveData, so changes are not pushed to
        // observers.
        return LibraryHolder.library.protection.isActive()
    }

    /**
     * Recomputed from the product key on every access.
     */
    val label: String
        get() = RdmUtil.getProductKey()

}
