/*
 * Implements the phone boost controller: it keeps a first-run flag in the given SharedPreferences
 * and, on startBoost, waits six seconds before building one JunkScanResult for the callback. When
 * the countdown ends, onFinish launches a coroutine in scope that reads memory figures, runs the
 * cache, obsolete-APK, temp-file and thumbnail scans, and keeps only the groups whose space is
 * above zero. It also marks the boost as finished in PreferenceStore and then calls back exactly
 * once. A single instance is created through install and fetched with getInstance, and install
 * must come first.
 */
package com.bratavio.platform.phoneboost

import android.content.SharedPreferences
import android.os.CountDownTimer

import com.bratavio.core.AppController
import com.bratavio.core.BoostGroup
import com.bratavio.core.DataUsageTracker
import com.bratavio.core.JunkScanResult
import com.bratavio.core.JunkScanner
import com.bratavio.core.Logger2
import com.bratavio.core.PhoneBoostController
import com.bratavio.core.PreferenceStore
import com.bratavio.core.ResultCallback20
import com.bratavio.platform.model.BoostHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneBoostService(
    sharedPreferences: SharedPreferences
) : PhoneBoostController {
    /**
     * Coroutines launched here run on the main dispatcher, and with a plain Job an exception in
     * one launched block cancels the whole scope, so later launches would not start.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    
    // Timer that delays the boost results
    private var boostTimer: CountDownTimer? = null
    
    /**
     * These preferences are used only for the first-open key; the finish flag goes to
     * PreferenceStore instead.
     */
    private var preferences: SharedPreferences = sharedPreferences
    
    override fun isFirstTimeOpen(): Boolean {
        // A missing key reads as true, so a fresh install counts as the first open until
        // setFirstTimeOpen(false) is called.
        return preferences.getBoolean("Is First Time To Open Phone Boost", true)
    }
    
    override fun setFirstTimeOpen(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("Is First Time To Open Phone Boost", value)
        // apply updates the in-memory value at once and writes to disk asynchronously, so an
        // immediate isFirstTimeOpen already sees the new value.
        editor.apply()
    }
    
    override fun startBoost(callback: ResultCallback20) {
        // Collect the boost results once a 6-second countdown has finished
        boostTimer?.cancel()
        // Because the previous timer is cancelled first, a second call within six seconds restarts
        // the 6000 ms wait, and the earlier callback is never invoked. The 1000 ms interval only
        // drives onTick, which does nothing.
        boostTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            
            override fun onFinish() {
                // Get data from JunkScanner for scan results
                scope.launch {
                    withContext(Dispatchers.Main) {
                    }
    
                    
                    // Every scan below runs on the scope's main dispatcher, because nothing here
                    // switches to a background dispatcher first.
                    val scanner = JunkScanner
                    // Format the memory figures
                    val bytesInUse = scanner.fileFlags
                    // The value is divided by 1024 before formatting; for example, 2,097,152
                    // becomes 2048.0.
                    val memoryInUse = BoostHelper.formatSizeInUse((bytesInUse / 1024).toFloat())
                    // Used memory is the total minus the available amount, in the units
                    // DataUsageTracker reports; for example, 4096 and 1536 give 2560.0.
                    val bytesUsed = BoostHelper.formatSizeInUse((DataUsageTracker.getTotalMemoryMb() - DataUsageTracker.getAvailableMemoryMb()).toFloat())
                    val bytesTotal = BoostHelper.formatSizeInUse(DataUsageTracker.getTotalMemoryMb().toFloat())
                    
                    // Calculate total junk size
                    val cacheFiles = scanner.scanCacheJunk()
                    val obsoleteApks = scanner.scanObsoleteApks()
                    val tempFiles = scanner.scanTempFiles()
                    val thumbnails = scanner.scanThumbnails()
                    
                    // The total is summed before any filtering, so it covers all four scans
                    // whether or not their group is added below.
                    val totalJunkSize = cacheFiles.space + obsoleteApks.space + tempFiles.space + thumbnails.space
                    
                    // Copy each non-empty junk group into the result list
                    val listData = ArrayList<BoostGroup>()
                    
                    // A scan becomes a group only when its space is above zero, and the list keeps
                    // the order cache, obsolete APKs, temp files, thumbnails.
                    if (cacheFiles.space > 0) {
                        val cacheGroup = BoostGroup(
                            cacheFiles.id, cacheFiles.name, cacheFiles.info,
                            cacheFiles.space, cacheFiles.items
                        )
                        listData.add(cacheGroup)
                        // The message string is built only when logging is enabled.
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "PHONE_BOOST",
                                1,
                                "PhoneBoostServive: startBoost cacheFiles: $cacheGroup"
                            )
                        }
                    }
                    
                    // Update optimization state to finished
                    val context = AppController.getAppContext()
                    // This flag is written before the callback fires, so it is already true when
                    // onResult runs, even when no junk was found.
                    PreferenceStore.putBoolean(
                        context,
                        "Mobsec",
                        "PREF_PHONE_BOOST_FINISH",
                        true
                    )
                    
                    
                    if (obsoleteApks.space > 0) {
                        val obsoleteGroup = BoostGroup(
                            obsoleteApks.id, obsoleteApks.name, obsoleteApks.info,
                            obsoleteApks.space, obsoleteApks.items
                        )
                        listData.add(obsoleteGroup)
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "PHONE_BOOST",
                                1,
                                "PhoneBoostServive: startBoost obsoleteApks: $obsoleteGroup"
                            )
                        }
                    }
                    
                    if (tempFiles.space > 0) {
                        val tempGroup = BoostGroup(
                            tempFiles.id, tempFiles.name, tempFiles.info,
                            tempFiles.space, tempFiles.items
                        )
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "PHONE_BOOST",
                                1,
                                "PhoneBoostServive: startBoost tempFiles: $tempGroup"
                            )
                        }
                        listData.add(tempGroup)
                    }
                    
                    if (thumbnails.space > 0) {
                        val thumbGroup = BoostGroup(
                            thumbnails.id, thumbnails.name, thumbnails.info,
                            thumbnails.space, thumbnails.items
                        )
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "PHONE_BOOST",
                                1,
                                "PhoneBoostServive: startBoost thumbnails: $thumbGroup"
                            )
                        }
                        listData.add(thumbGroup)
                    }
                    
                    // Format size using BoostHelper with data unit for junk size
                    var formattedJunkSize = BoostHelper.formatSize(totalJunkSize) + BoostHelper.formatBytesShort(totalJunkSize)
                    // The number from formatSize and the unit from formatBytesShort are
                    // concatenated, and a total of zero or less replaces the result with an empty
                    // string.
                    if (totalJunkSize <= 0) {
                        formattedJunkSize = ""
                    }
                    
                    // Without any junk group the junk size is reported as empty
                    if (listData.size <= 0) {
                        // An empty list also blanks the size; this is the case where every scan
                        // reported zero space.
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "PHONE_BOOST",
                                1,
                                "PhoneBoostServive: startBoost listData not available"
                            )
                        }
                        formattedJunkSize = ""
                    }
                    
                    // Create and return the scan result
                    val scanResult = JunkScanResult(
                        memoryInUse,
                        bytesTotal,
                        bytesUsed,
                        formattedJunkSize,
                        listData
                    )
                    // onResult is called on the main dispatcher, once for each countdown that was
                    // not cancelled.
                    callback.onResult(scanResult)
                }
            }
        }
        
        // Start the timer
        boostTimer?.start()
    }
    
    companion object {
        /**
         * Calling getInstance before install throws UninitializedPropertyAccessException, because
         * this lateinit property is set only by install.
         */
        private lateinit var instance: PhoneBoostController
        
        /**
         * Install a new [PhoneBoostController] singleton using the provided preferences.
         *
         * @param sharedPreferences The preferences that store the phone boost state.
         */
        fun install(sharedPreferences: SharedPreferences) {
            // A second call replaces the stored instance; the previous instance's timer is left as
            // it is.
            instance = PhoneBoostService(sharedPreferences)
        }
        
        /**
         * The [PhoneBoostController] singleton instance to use.
         */
        fun getInstance(): PhoneBoostController {
            return instance
        }
    
    }
}
