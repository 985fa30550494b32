/*
 * Points the antivirus engine at the configured update URLs and then runs an update check, all
 * inside a coroutine launched on the main dispatcher. callUpdateThread runs its two blocks in
 * order. The first sets the URLs. The second may wait on the engine when the settings are marked
 * risky, then calls doUpdateCheck. doUpdateCheck skips work when a scan flag is set or the last
 * recorded time is under 12 hours old. Otherwise it calls enableAndCheck with the settings'
 * isRisky value. Every exception is caught and logged only while logging is enabled, so failures
 * never reach the caller.
 */
package com.bratavio.platform.services

import android.util.Log
import com.bratavio.core.AppController
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.core.ScanFlagStore
import com.bratavio.core.HttpConstants
import com.bratavio.core.Logger2
import com.bratavio.sdk.antivirus.AntivirusFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateController {

    companion object {

        private val LOG_TAG = ("UpdateService: ")

        /**
         * Each call builds a new scope with a SupervisorJob, so a failure in this coroutine does
         * not cancel any other job. The call returns at once, and the work runs later on the main
         * dispatcher.
         */
        fun callUpdateThread() {
            val scope = CoroutineScope(CoroutineDispatchers.mainDispatcher + SupervisorJob())
            scope.launch {
                // Step 1: set the update URLs
                withContext(CoroutineDispatchers.mainDispatcher) {
                    try {
                        // A failure here is logged and swallowed, so the second block below still
                        // runs with whatever URLs the engine already had.
                        AntivirusFacade.setUpdateUrls(HttpConstants.getUpdateUrls())
                    } catch (e: Exception) {
                        if (Logger2.loggingEnabled)
                            Logger2.logWithThrowable(
                                "UPDATE",
                                Log.WARN,
                                LOG_TAG + "onInitialize() : Exception: ",
                                e
                            )
                    }
                }
                withContext(CoroutineDispatchers.mainDispatcher) {
                    val setting =  AppController.getInstance().getSettings()
                    // With null settings the wait is skipped, but doUpdateCheck below still runs.
                    if (setting != null) {
                        if (setting.isRisky) {
                            try {
                                // The timeout is 12 * 60 * 60 * 1000 = 43,200,000 ms, the same
                                // 12-hour span that doUpdateCheck compares against.
                                AntivirusFacade.awaitWithTimeout(12 * 60 * 60 * 1000L)
                            } catch (e: Exception) {
                                if (Logger2.loggingEnabled)
                                    Logger2.logWithThrowable(
                                        "UPDATE",
                                        Log.WARN,
                                        LOG_TAG + " start() : Exception while setting auto update",
                                        e
                                    )
                            }
                        }
                    }
                    //doUpdateCheck
                    doUpdateCheck()
                }
            }
        }

        /**
         * Can also be called directly, not only from callUpdateThread. It returns without a
         * result, and the outcome shows only in the engine and in the logs.
         */
        fun doUpdateCheck() {

            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "UPDATE",
                    1,
                    LOG_TAG + "doUpdateCheck()"
                )

            // While bit 1024 is set in ScanFlagStore, the whole method does nothing beyond the log
            // line above.
            if (!ScanFlagStore.isSet(1024L)) {

                try {
                    val lastUpdateTime = AntivirusFacade.getLastScanTime()
                    val cTime = System.currentTimeMillis()
                    //check if the last update time is more than 12 hours
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(
                            "UPDATE", 1, LOG_TAG
                                    + "doUpdateCheck() : Last update time: " +
                                    lastUpdateTime + " Current time: " + cTime
                        )
                    // A last time of zero or less counts as never updated, so the check goes
                    // ahead. For example, last = 1,000,000 and now = 4,600,000 gives a gap of
                    // 3,600,000, which is under 43,200,000, so it returns.
                    if (lastUpdateTime > 0 && (cTime - lastUpdateTime) < 43200000L) {
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage(
                                "UPDATE",
                                1,
                                LOG_TAG + "doUpdateCheck() : Do not update"
                            )
                        return
                    }
                    // Only IllegalStateException is caught here. Any other exception from
                    // enableAndCheck goes to the outer catch, which logs the same message.
                    try {
                        val item = AppController.getInstance().settings
                        if (item != null) {
                            AntivirusFacade.enableAndCheck(item.isRisky)
                        }
                    } catch (e: IllegalStateException) {
                        if (Logger2.loggingEnabled)
                            Logger2.logWithThrowable(
                                "UPDATE", Log.WARN, LOG_TAG
                                        + "doUpdateCheck() : Exception: ", e
                            )
                    }
                } catch (e: Exception) {
                    if (Logger2.loggingEnabled)
                        Logger2.logWithThrowable(
                            "UPDATE", Log.WARN, LOG_TAG
                                    + "doUpdateCheck() : Exception: ", e
                        )
                }
            }
        }
    }


}
