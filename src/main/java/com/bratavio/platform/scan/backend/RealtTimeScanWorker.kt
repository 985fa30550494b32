/*
 * Runs as a WorkManager job that decides whether to call startRealTimeScan on the scan service.
 * doWork reads the last real-time scan timestamp from preferences, stops when none is stored or
 * fewer than ten whole minutes have passed, and acts only when the worker carries
 * REAL_SCAN_WORK_TAG. Every path returns success, so WorkManager never retries it.
 */
package com.bratavio.platform.scan.backend

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bratavio.core.AppController
import com.bratavio.core.Logger2
import com.bratavio.mdrs.ScanService
import com.bratavio.core.PreferenceStore
import java.util.concurrent.TimeUnit

class RealtTimeScanWorker(private val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {

        val tags: Set<String> = tags

        val lastScanTime = PreferenceStore.getLong2(
            appContext,
            "Mobsec",
            REAL_SCAN_WORK_TAG,
            0L
        )

        if (lastScanTime <= 0L) {
            return Result.success()
        }

        val currentTime = System.currentTimeMillis()
        val difference = currentTime - lastScanTime
        // toMinutes truncates, so a gap of 9 min 59 s gives 9 and is skipped. A clock set back
        // gives a negative value, which is also skipped.
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(difference)

        if (diffInMinutes < 10) {
            return Result.success()
        }

        if (tags.contains(REAL_SCAN_WORK_TAG)) {
                Logger2.logMessage("SCANNER", 1, "RealtTimeScanWorker: doWork")
                stopRealTimeScan()
        }

        return Result.success()
    }

    private fun stopRealTimeScan() {

        Logger2.logMessage("SCANNER", 1, "RealtTimeScanWorker: stopRealTimeScan")
        (AppController.getInstance().dataManager
            .getEntry(2) as ScanService).startRealTimeScan()
    }

    companion object {
        @JvmField
        var REAL_SCAN_WORK_TAG = "REAL_TTIMESCAN_WORKER"
    }
}
