/*
 * Backs a secure-delete screen by building three selectable entries (contacts, calendar events, SD
 * card) from SecureDeleteController state and exposing them, along with progress, premium and
 * information flags, as read-only LiveData. User choices such as flags, secure mode and the
 * selected operation are passed straight to the controller singleton. A deletion starts when
 * startDeletion stores a callback in a companion field and hands the selected records to the
 * controller. Progress then comes back through the ProgressListener3 overrides: onDeletionCallback
 * relays it to that stored callback, and updateDeleteProgress posts it to deleteProgress.
 */
package com.bratavio.platform.securedelete.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AppController
import com.bratavio.core.BaseViewModel
import com.bratavio.lib.util.format.QhDateTimeUtils
import com.bratavio.core.DeleteItemsRecord
import com.bratavio.core.DrawableIds
import com.bratavio.core.EnginePathProvider
import com.bratavio.core.Logger2
import com.bratavio.core.ProgressListener3
import com.bratavio.core.SecureDeleteController
import com.bratavio.core.StringIds2
import kotlinx.coroutines.launch
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.mobile.libservice.LibraryHolder

class SecureDeleteViewModel(application: Application) : BaseViewModel(application), ProgressListener3 {
    private val showInformation = MutableLiveData<Boolean>()
    private val isPremium = MutableLiveData<Boolean>()
    private val deleteDataProgress = MutableLiveData<Int>()
    private val progressSignal = MutableLiveData<Int>()

    @SuppressLint("MissingPermission")
    private val deleteItemData = MutableLiveData<List<DeleteItemsRecord>>().apply {
        value = listOf(
            DeleteItemsRecord(
                0,
                DrawableIds.ic_contact,
                getContext().getString(StringIds2.contacts),
                getLastDeletedText(0),
                isDataAllowed("contactData"),
                true,
                0
            ),
            DeleteItemsRecord(
                1,
                DrawableIds.calendar_events,
                getContext().getString(StringIds2.calendar_events),
                getLastDeletedText(1),
                isDataAllowed("calendarEventsData"),
                true,
                0
            ),
            DeleteItemsRecord(
                2,
                DrawableIds.ic_external_sd_card,
                getContext().getString(StringIds2.sd_card),
                getLastDeletedText(2),
                isSdCardAvailable() && isDataAllowed("sdCardData"),
                isSdCardAvailable(),
                0
            )
        )
    }

    /**
     * map { it } exposes each mutable holder as a read-only LiveData with the same values.
     */
    val deleteProgress: LiveData<Int> = deleteDataProgress.map { it }
    val informationVisible: LiveData<Boolean> = showInformation.map { it }
    val premiumState: LiveData<Boolean> = isPremium.map { it }
    val deleteItems: LiveData<List<DeleteItemsRecord>> = deleteItemData.map { it }
    var deleteInProgress = false

    /**
     * These IDs (1, 2, 8, 16) differ from the 0–2 indices used in deleteItemData. Any other ID
     * returns an empty string.
     */
    fun getOperationTitle(operation: Int): String {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 1, "getOperationType : Operation ID : $operation")
        }
        val context = AppController.getAppContext()
        return when (operation) {
            1 -> context.getString(StringIds2.contacts)
            2 -> context.getString(StringIds2.sd_card)
            8 -> context.getString(StringIds2.calendar_events)
            16 -> context.getString(StringIds2.sim_data)
            else -> ""
        }
    }

    /**
     * If startDeletion has not stored a callback yet, the progress update is dropped.
     */
    override fun onDeletionCallback(operation: Int, progress: Int) {
        pendingCallback?.onProgress(operation, progress)
    }

    /**
     * The callback is stored before the records are handed over, so progress reported from that
     * point on can reach it.
     */
    fun startDeletion(selectedItemList: List<DeleteItemsRecord>, callback: DeletionCallback) {
        pendingCallback = callback
        Logger2.logMessage(
            "CAT_SECURE_DELETE",
            1,
            "SecureDeleteViewModel: startDeletion : selectedItemList: $selectedItemList"
        )
        SecureDeleteController.getInstance().setRecords(selectedItemList)
    }

    /**
     * Each index reads a different controller value, and that value is formatted as a date. An
     * unknown index falls back to 0L, so a value of 0 or less returns null; for example, operation
     * 5 yields null.
     */
    fun getLastDeletedText(operation: Int): String? {
        val time = when (operation) {
            0 -> SecureDeleteController.getInstance().lastUpdateTime
            1 -> SecureDeleteController.getInstance().count
            2 -> SecureDeleteController.getInstance().total
            else -> 0L
        }
        if (time > 0) {
            val date = QhDateTimeUtils.formatDate(time, AppController.getAppContext().getString(StringIds2.last_deleted_pattern))
            return AppController.getAppContext().getString(StringIds2.last_deleted_on) + date
        }
        return null
    }

    private fun getContext(): Context = getApplication<Application>().applicationContext

    /**
     * An entry counts as allowed only when the controller contains its key.
     */
    private fun isDataAllowed(sessionKey: String): Boolean {
        return SecureDeleteController.getInstance().contains(sessionKey)
    }
    fun refreshPremium() {
        // viewModelScope runs on the main dispatcher, which lets setValue be used here.
        viewModelScope.launch {
            isPremium.value = LibraryHolder.getLibrary().getSubscription().isPremium()
        }
    }
    fun setDataEnabled(enabled: Boolean, dataType: String) {
        SecureDeleteController.getInstance().setFlag(enabled, dataType)
    }

    fun isSdCardAvailable(): Boolean = EnginePathProvider.isExternalStorageMounted()
    fun updateInformation(isVisible: Boolean) {
        viewModelScope.launch {
            showInformation.value = isVisible
        }
    }

    /**
     * postValue is used so the call can come from any thread. Rapid updates may be merged, so
     * observers might see only the latest value.
     */
    override fun updateDeleteProgress(progress: Int) {
        deleteDataProgress.postValue(progress)
    }
    fun isSubscriptionActive(): Boolean {
        return SecureDeleteController.getInstance().isEnabled
    }

    /**
     * Deletion is blocked only when the controller is disabled and a PIN prompt is also needed.
     */
    fun isDeletionBlocked(): Boolean {
        return !isSubscriptionActive() && AppPinUtil.INSTANCE.needsPinPrompt()
    }

    fun selectOperation(operation: Int) {
        // Passes this view model in as the listener, so the controller's progress comes back
        // through the overrides above.
        SecureDeleteController.getInstance().insertRecord(this, operation)
    }

    fun setSecureMode(isSecureModeOn: Boolean) {
        SecureDeleteController.getInstance().setEnabled(isSecureModeOn)
    }

    interface DeletionCallback {
        fun onProgress(operation: Int, progress: Int)
    }

    companion object {
        /**
         * Because it lives in the companion, this field is shared by every instance and stays set
         * after the view model is cleared. Each call to startDeletion replaces it.
         */
        private var pendingCallback: DeletionCallback? = null
    }
}
