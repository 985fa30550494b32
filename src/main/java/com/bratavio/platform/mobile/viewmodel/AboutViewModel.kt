/*
 * Drives an About screen: it builds a fixed list of four entries, loads feedback suggestions, and
 * reports a virus-definition update through two LiveData streams. observeUpdates registers this
 * object as the AntivirusFacade listener and starts a check. onStatus then publishes progress on
 * databaseUpdate, and onResult publishes the final outcome on databaseComplete, shows a
 * notification and unregisters. Each public LiveData is a map over a private MutableLiveData, and
 * its mapping function returns that source's current value unchanged. Feedback goes out on the IO
 * dispatcher, and its response returns to the caller on the main thread.
 */
package com.bratavio.platform.mobile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AboutListItemModel
import com.bratavio.core.AppController
import com.bratavio.core.BaseViewModel
import com.bratavio.core.DatabaseUpdate
import com.bratavio.core.DrawableIds
import com.bratavio.core.FeedbackSuggestion
import com.bratavio.core.Logger2
import com.bratavio.core.PayloadCodec
import com.bratavio.core.PlaceholderActivity
import com.bratavio.core.RangeStrings
import com.bratavio.core.ResultCallback2
import com.bratavio.core.ResultCallback4
import com.bratavio.core.ScanCacheManager
import com.bratavio.core.StringIds
import com.bratavio.core.UpdateEvent
import com.bratavio.core.UpdateStrings
import com.bratavio.lib.util.format.QhDateTimeUtils as DateUtils
import com.bratavio.platform.common.StringResources as ResourceUtils
import com.bratavio.platform.features.ScanUtil
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.sdk.antivirus.AntivirusFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutViewModel(application: Application) : BaseViewModel(application), ResultCallback2 {

    /**
     * Written only through setDatabaseUpdate, which onStatus calls once for each progress step.
     */
    private val databaseUpdateSource = MutableLiveData<DatabaseUpdate>()
    /**
     * Written only through setDatabaseComplete, which showUpdateResult calls once for each
     * finished update.
     */
    private val databaseCompleteSource = MutableLiveData<DatabaseUpdate>()
    /**
     * Map emits only while the LiveData has an active observer, and the value it emits equals the
     * source's current value.
     */
    val databaseUpdate: LiveData<DatabaseUpdate?> =
        databaseUpdateSource.map { mapDatabaseUpdate(this@AboutViewModel, it) }
    val databaseComplete: LiveData<DatabaseUpdate?> =
        databaseCompleteSource.map { mapDatabaseComplete(this@AboutViewModel, it) }

    // MutableLiveData to hold the list
    private val aboutItemsSource = MutableLiveData<MutableList<AboutListItemModel>>()
    /**
     * Exposed as a read-only List even though the backing value is a MutableList.
     */
    val aboutItems: LiveData<List<AboutListItemModel>?> =
        aboutItemsSource.map { mapAboutItems(this@AboutViewModel, it) }


    private val feedbackSuggestionsSource = MutableLiveData<List<FeedbackSuggestion>>()
    val feedbackSuggestions: LiveData<List<FeedbackSuggestion>?> =
        feedbackSuggestionsSource.map { mapFeedbackSuggestions(this@AboutViewModel, it) }

    /**
     * Has no backing field, so each read asks the library again and nothing is cached.
     */
    val aboutInfoItems: List<ScanCacheManager>
        get() = LibraryHolder.getLibrary().getRdmUtil().getInfoItems()

    private fun showUpdateResult(ub: UpdateEvent?) {
        // A null event becomes status 2, which is neither 1 nor 3, so a missing event is reported
        // as a failed update.
        val updateStatus = if(ub != null) ub.getResult() else 2

        if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "onCompleted() : Status: $updateStatus")

        val title: Int
        val description: Int


        // 1: updated, 3: already up to date, anything else: failed
        if (1 == updateStatus) {
            title = StringIds.msg_scan_onboaring_update_success
            description = UpdateStrings.STR_UPDATE_SUCCESSFULL

        } else if (3 == updateStatus) {
            title = UpdateStrings.STR_UP_TO_DATE
            description = UpdateStrings.UP_TO_DATE_MESSAGE
        } else {
            title = StringIds.msg_scan_onboaring_update_failed
            description = UpdateStrings.UPDATE_ENGINE_ERROR

        }

        val heading = ResourceUtils.getString(StringIds.lbl_update_virus_definition)
        val titleText = ResourceUtils.getString(title)
        val descriptionText = ResourceUtils.getString(description)
        // The final result carries no progress value (null) and uses the close label as its
        // destination text.
        val destinationImage = DrawableIds.up_to_date_database
        val destinationText = ResourceUtils.getString(StringIds.close)

        setDatabaseComplete(DatabaseUpdate(
            heading,
            titleText,
            descriptionText,
            destinationImage,
            null,
            destinationText
        ))
    }

    private fun mapFeedbackSuggestions(
        viewModel: AboutViewModel,
        list: List<FeedbackSuggestion>?
    ): List<FeedbackSuggestion>? {
        // The list argument is ignored, but map passes the new source value, so the result is the
        // same value.
        return viewModel.feedbackSuggestionsSource.getValue()
    }

    private fun mapDatabaseUpdate(viewModel: AboutViewModel, ke: DatabaseUpdate?): DatabaseUpdate? {
        return viewModel.databaseUpdateSource.getValue()
    }

    private fun mapAboutItems(
        viewModel: AboutViewModel,
        list: MutableList<AboutListItemModel>?
    ): MutableList<AboutListItemModel>? {
        return viewModel.aboutItemsSource.getValue()
    }

    private fun mapDatabaseComplete(viewModel: AboutViewModel, ke: DatabaseUpdate?): DatabaseUpdate? {
        return viewModel.databaseCompleteSource.getValue()
    }

    init {
        // All four slots are filled below, so filterNotNull keeps four items in this order.
        val items = arrayOfNulls<AboutListItemModel>(4)
        val iconResId1 = DrawableIds.icon_protection
        val protectionTitle = ResourceUtils.getString(RangeStrings.lbl_about_protection)
        // The first argument is a fixed English key and the third is the localized title.
        // Protection and EULA pass null for both description and action.
        items[0] = AboutListItemModel("About Protection", iconResId1, protectionTitle, null, null)
        val iconResId2 = DrawableIds.icon_virus_definition
        val virusDefinitionTitle = ResourceUtils.getString(RangeStrings.lbl_about_vdefinition)
        // Yields the localized "last updated" label, a space, then the date as dd/MM/yyyy.
        val virusDefDesc = ResourceUtils.getString(RangeStrings.lbl_last_updated_on) + " " + currentDate
        val virusDefAction = ResourceUtils.getString(RangeStrings.lbl_about_update)
        items[1] = AboutListItemModel("Virus Signature Defination", iconResId2, virusDefinitionTitle, virusDefDesc, virusDefAction)
        val iconResId3 = DrawableIds.icon_share
        val title = ResourceUtils.getString(RangeStrings.lbl_about_share_app_title)
        val description = ResourceUtils.getString(RangeStrings.lbl_about_share_app_desc)
        val action = ResourceUtils.getString(RangeStrings.lbl_about_share)
        items[2] = AboutListItemModel("Share", iconResId3, title, description, action)
        val iconResId4 = DrawableIds.icon_informition
        val legalTitle = ResourceUtils.getString(RangeStrings.lbl_about_legal)
        items[3] = AboutListItemModel("End User License Agreement (EULA)", iconResId4, legalTitle, null, null)
        // setValue is legal here because a ViewModel is normally constructed on the main thread.
        this.aboutItemsSource.setValue(items.filterNotNull().toMutableList())

        // Suggestions are read once at construction and are not refreshed later.
        feedbackSuggestionsSource.setValue(LibraryHolder.getLibrary().getRdmUtil().feedbackSuggestions())
    }

    /**
     * currentDate is a getter with no backing field, so init can use it even though it is declared
     * after the init block.
     */
    val currentDate: String
        get() {
            val stCurrentDate = ScanUtil.getScanServiceValue()
            // Recomputed on every read from the value ScanUtil returns at that moment.
            return DateUtils.formatDate(stCurrentDate, "dd/MM/yyyy")
        }

    /**
     * LiveData.setValue must run on the main thread.
     */
    fun setDatabaseComplete(data: DatabaseUpdate) {
        databaseCompleteSource.setValue(data)
    }

    fun setDatabaseUpdate(data: DatabaseUpdate) {
        databaseUpdateSource.setValue(data)
    }

    fun observeUpdates() {
        // The listener is registered before the check starts so that progress and result callbacks
        // reach this object. If settings are null, the listener stays registered but no check is
        // started.
        AntivirusFacade.setListener(this)
        val settingsModel = AppController.getInstance().getSettings()
        if (settingsModel != null) {
            AntivirusFacade.enableAndCheck(settingsModel.isRisky())
        }
    }

    override fun onCleared() {
        // Unregisters so the facade stops calling into a cleared view model, for example when the
        // screen closes before the update finishes.
        AntivirusFacade.removeListener(this@AboutViewModel)
        super.onCleared()
    }

    override fun onStatus(progress: Int) {
        // The log line does not include the progress value.
        if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "AboutViewModel() : onUpdateProgress: ")

        val title = ResourceUtils.getString(StringIds.lbl_update_virus_definition)
        val primaryText = ResourceUtils.getString(StringIds.msg_updt_progress)
        val secondaryText = ResourceUtils.getString(StringIds.msg_updt_progress_description)
        val destinationImage = DrawableIds.update_database
        val progressValue = progress
        val destinationText: String? = null

        // Each progress callback publishes a fresh DatabaseUpdate that carries the progress value
        // and a null destination text.
        setDatabaseUpdate(DatabaseUpdate(title,
            primaryText,
            secondaryText,
            destinationImage,
            progressValue,
            destinationText
        ))
    }

    override fun onCancel() {
        // Only logs; nothing is published to either stream.
        if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "AboutViewModel() : onUpdateStarted: ")
    }

    override fun onResult(updateEvent: Any?) {
        if (Logger2.loggingEnabled) Logger2.logMessage("UPDATE", 1, "AboutViewModel() : onUpdateCompleted: ")

        // Unregistering before publishing stops further progress callbacks from overwriting the
        // update state once the result is in.
        AntivirusFacade.removeListener(this@AboutViewModel)
        // Null or any other type than UpdateEvent is published on databaseComplete as a failed result.
        showUpdateResult(updateEvent as? UpdateEvent)
        // The arguments 15, null and 131 are passed through to AppController unchanged.
        AppController.getInstance().showNotification(15, null, 131)
        AntivirusFacade.removeListener(this@AboutViewModel)
    }



    fun submitFeedback(
        callback: ResultCallback4,
        rating: String,
        feedback: String,
        productKey: String,
        category: String,
        productName: String,
        version: String
    ) {

        // The request runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            // Declared outside both blocks so the value assigned on the IO thread can be read in
            // the Main block.
            var submitFeedbackResponse: PlaceholderActivity? = null

            withContext(Dispatchers.IO){
                // All six strings are passed through in order, without validation.
                submitFeedbackResponse = PayloadCodec.submitFeedback(rating, feedback, productKey, category, productName, version)
            }

            withContext(Dispatchers.Main) {
                if (Logger2.loggingEnabled)  Logger2.logMessage ("SETTINGS", 1, "Mobsec createCentralConsoleAccount responsre: $submitFeedbackResponse")
                // The callback runs on the main thread and receives null if sendFeedback returned
                // null.
                callback.onResult(submitFeedbackResponse)
            }

        }
    }

    fun submitSuggestion(suggestion: String) {
        // Runs on the caller's thread and returns nothing, so the caller gets no success or
        // failure signal.
        LibraryHolder.getLibrary().getRdmUtil().sendSuggestion(suggestion)
    }

}
