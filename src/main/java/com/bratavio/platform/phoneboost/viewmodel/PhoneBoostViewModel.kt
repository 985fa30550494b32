/*
 * This view model runs a phone boost scan through PhoneBoostService and deletes the junk that scan
 * finds. startBoost passes the view model to the service as its ResultCallback20 and marks a boost
 * as running; onResult then publishes the scan result, the freed-size text and the memory and
 * clear messages on the main thread. Both delete methods read the stored scanResult, so they rely
 * on onResult having run first: deleteAllFiles returns early without it, while deleteSelectedFiles
 * asserts it is non-null. The getters hand out the MutableLiveData fields themselves, so observers
 * can also write to them.
 */
package com.bratavio.platform.phoneboost.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.bratavio.core.BaseViewModel
import com.bratavio.core.JunkScanResult
import com.bratavio.core.JunkScanner
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import com.bratavio.core.ResultCallback20
import com.bratavio.core.StringResources
import com.bratavio.platform.model.BoostHelper
import com.bratavio.platform.phoneboost.PhoneBoostService
import java.io.File
import kotlinx.coroutines.launch

class PhoneBoostViewModel(application: Application) : BaseViewModel(application), ResultCallback20 {

    private val boostImmediately = MutableLiveData<Boolean>()
    private val boostRunning = MutableLiveData<Boolean>()
    private val resultReady = MutableLiveData<Boolean>()
    private val boostCompleteUpdate = MutableLiveData<JunkScanResult>()
    private val scanResult = MutableLiveData<JunkScanResult>()
    private val memoryMessage = MutableLiveData<String>()
    private val clearMessage = MutableLiveData<String>()
    private val freedSizeText = MutableLiveData<String>()
    /**
     * Starts as "100 B" and is replaced by each scan's totalJunk; deleteAllFiles reports this
     * value as the freed amount.
     */
    private var freedSize = "100 B"
    private val completeFlag = MutableLiveData<Boolean>()

    private val showInformation = MutableLiveData<Boolean>()

    val boostRunningLiveData: LiveData<Boolean?> =
        boostRunning.map { boostRunning.value }

    private val boostImmediatelyLiveData: LiveData<Boolean?> =
        boostImmediately.map { boostImmediately.value }

    val resultReadyLiveData: LiveData<JunkScanResult?> =
        boostCompleteUpdate.map { boostCompleteUpdate.value }

    /**
     * Null and false both map to false, so this reads true only after onResult has set
     * resultReady.
     */
    private val resultReadyFlag: LiveData<Boolean?> =
        resultReady.map { true == it }

    val showInformationLiveData: LiveData<Boolean?> =
        showInformation.map { showInformation.value }

    fun getScanResultSource(): MutableLiveData<JunkScanResult> {
        return scanResult
    }

    fun getBoostRunningSource(): MutableLiveData<Boolean> {
        return boostRunning
    }

    fun getMemoryMessageSource(): MutableLiveData<String> {
        return memoryMessage
    }

    fun getClearMessageSource(): MutableLiveData<String> {
        return clearMessage
    }

    fun getFreedSizeTextSource(): MutableLiveData<String> {
        return freedSizeText
    }

    fun getCompleteFlagSource(): MutableLiveData<Boolean> {
        return completeFlag
    }

    init {

        initializeView()
    }

    fun isBoostInProgress(): Boolean {
        // Reports the service's isFirstTimeOpen flag, the same flag setBoostPaused writes.
        return PhoneBoostService.getInstance().isFirstTimeOpen
    }

    /**
     * All the JUNK files are deleted.
     */
    fun deleteAllFiles() {
        val files = ArrayList<File>()
        if (scanResult.value == null)
            return
        val result = scanResult.value!!
        for (category in result.junkDetails) {
            val list = category.items
            val type = category.id
            // Temp and thumbnail categories hold a list of files in each item's payload, while
            // every other category holds a single File per item, and the casts depend on that
            // split.
            if (type == JunkScanner.getTempId() || category.id == JunkScanner.getThumbnailId()) {
                for (item in list) {
                    files.addAll(item.payload as ArrayList<File>)
                }
            } else {
                for (item in list) {
                    files.add(item.payload as File)
                }
            }
        }
        // The helper is called only when files were collected, but the freed-size text is updated
        // either way.
        if (files.size > 0)
            BoostHelper.deleteJunkFiles(files)
        freedSizeText.value = freedSize
    }

    fun deleteSelectedFiles(specificSelections: List<String>, specificFiles: List<File>, sizeInBytes: Long) {

        val files = ArrayList<File>()
        val result = scanResult.value!!
        for (category in result.junkDetails) {
            if (specificSelections.contains(category.id)) {
                val list = category.items
                val type = category.id
                // For categories other than temp and thumbnail, the caller's specificFiles list is
                // added once per item in the category, so a category with 3 items adds it three
                // times.
                if (!(type == JunkScanner.getTempId() || category.id == JunkScanner.getThumbnailId())) {
                    for (item in list) {
                        files.addAll(specificFiles)
                    }
                } else {
                    for (item in list) {
                        files.addAll(item.payload as ArrayList<File>)
                    }
                }
            }
        }
        if (files.size > 0)

            BoostHelper.deleteJunkFiles(files)

        // The freed text comes from the caller's sizeInBytes rather than from the collected files;
        // BoostHelper formats it with a unit.
        freedSizeText.value = BoostHelper.formatBytesWithUnit(sizeInBytes)
    }

    override fun onResult(data: JunkScanResult) {
        // Scan results can arrive from the service off the main thread, so all MutableLiveData updates
        // run in viewModelScope, which dispatches to the main thread.
        viewModelScope.launch {
            boostRunning.value = false
            boostCompleteUpdate.value = data
            resultReady.value = true
            // totalJunk is asserted non-null, and it is kept in freedSize for a later
            // deleteAllFiles.
            freedSize = data.totalJunk!!
            freedSizeText.value = data.totalJunk!!
            val context: Context = getApplication<Application>()
            memoryMessage.value =
                context.resources.getString(StringResources.memory_message, data.totalMem, data.usedMem)
            clearMessage.value =
                context.resources.getString(StringResources.clear_potential_message, data.totalJunk)
            // Because setValue on the main thread notifies observers at once, observers of
            // scanResult see every value above already updated.
            scanResult.value = data
        }
    }

    /**
     * Starts the BOOST.
     */
    fun startBoost() {
        // The view model is registered as the callback, so the service's result arrives in
        // onResult.
        PhoneBoostService.getInstance().startBoost(this@PhoneBoostViewModel)
        viewModelScope.launch {
            boostRunning.value = true
        }
    }

    /**
     * Initializes the default boost state when the view model is created.
     */
    private fun initializeView() {
        viewModelScope.launch {
            boostRunning.value = false
        }
    }

    /**
     * Passes the given flag to the boost service.
     */
    fun setBoostPaused(status: Boolean) {
        // Writes the same service flag that isBoostInProgress reads.
        PhoneBoostService.getInstance().isFirstTimeOpen = status
    }

    fun showInformation(status: Boolean) {
        viewModelScope.launch {
            showInformation.value = status
        }
    }
}
