/*
 * Frees memory by killing other apps' processes, and schedules that clean-up as one-time work.
 * Memory figures are UsageSnapshot readings converted to MB. killApps builds a package-to-usage
 * map, skips system apps unless told otherwise and kills each remaining package. It then stamps
 * lastKillTimeMillis, which isWithinKillCooldown reads to report a two-minute quiet period. The
 * app's own package is removed from each usage map, so it is never killed.
 */
package com.bratavio.core


import com.bratavio.mdrs.NotificationReceiver
import android.content.Context
import android.os.Build
import com.bratavio.sdk.optimization.OneTimeWorkScheduler

object OptimizationHelper {
    /**
     * Starts at 0, so isWithinKillCooldown is false until the first kill run finishes.
     */
    private var lastKillTimeMillis: Long = 0L

    private const val TWO_MINUTES_MS: Long = 2 * 60 * 1000
    val LOG_TAG = "OptimizationHelper: "
    val NOTF_WORK_TAG = "NOTIFICATION_WORK"

    val totalMemoryMb: Int
        get() {
            // shr 10 divides by 1024, turning KB into MB and dropping the remainder: 3,145,728 KB
            // gives 3,072 MB.
            val totalMemory = UsageSnapshot.of(AppController.getAppContext()).totalKb shr 10;
            return totalMemory.toInt()
        }

    val availableMemoryMb: Int
        get() {
            val freeMemory = UsageSnapshot.of(AppController.getAppContext()).availableKb shr 10
            return freeMemory.toInt()
        }

    /**
     * Stays true for two minutes after updateLastKillTime: a kill at time T keeps this true until
     * T + 120,000 ms.
     */
    val isWithinKillCooldown: Boolean
        get() = System.currentTimeMillis() - lastKillTimeMillis < TWO_MINUTES_MS

    /**
     * Yields every installed package with its running memory usage, or 0 when it is not running.
     * For example, installed a and b with running {a=5000} give {a=5000, b=0}.
     */
    private fun getInstalledAppUsage(
        context: Context,
        includeSystem: Boolean,
    ): HashMap<String, Long> {
        val installedApps = AppInfoUtils.getInstalledApplications(context)
        val processesAndMemoryList = appMemoryUsage(context, includeSystem)

        val memoryUsageMap = HashMap<String, Long>()
        var memoryUsage: Long = 0

        for (app in installedApps) {
            memoryUsage = 0
            if (processesAndMemoryList != null && processesAndMemoryList.isNotEmpty() && processesAndMemoryList[app.packageName] != null) {
                memoryUsage = processesAndMemoryList[app.packageName]!!
            }
            memoryUsageMap[app.packageName] = memoryUsage
        }

        memoryUsageMap.remove(context.packageName)

        return memoryUsageMap
    }

    fun appMemoryUsage(
        context: Context,
        includeSystem: Boolean,
    ): HashMap<String, Long>? {
        // Below Android 7.0 (API N) one lookup is used and from N onward another. A null result
        // passes straight through to the caller.
        val appMemUsage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            AppInfoUtils.getRunningAppsUsage(context, includeSystem)
        else
            AppInfoUtils.getRunningAppsAboveMarshmallow(context, includeSystem)
        appMemUsage?.remove(context.packageName)
        return appMemUsage
    }

    fun killApp(
        context: Context,
        packageName: String,
    ) {
        AppInfoUtils.killApp(context, packageName)
    }

    fun killApps(
        context: Context?,
        ignoreScreenOff: Boolean,
        ignoreWhiteListApps: Boolean,
    ) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PHONE_BOOST", 1, "${LOG_TAG}killApps() : Started killing apps")
        }

        if (context == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "PHONE_BOOST",
                    1,
                    "${LOG_TAG}killApps() : null context"
                )
            }
            return
        }

        // From Android 7.0 on, the map lists all installed packages, not only running ones, so
        // each non-system installed app receives a kill call. Below 7.0, only the apps found
        // running do.
        val appMemUsage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            appMemoryUsage(context, true)
        else
            getInstalledAppUsage(context, true)

        // Only the pre-7.0 path can give null here. In that case nothing is killed and the kill
        // time is left unchanged.
        if (appMemUsage == null) return

        for ((pkgInstalled, _) in appMemUsage.entries) {
            // When ignoreWhiteListApps is true the system-app check is skipped, so system packages
            // are killed too.
            if (!ignoreWhiteListApps) {
                val whiteListedApp = isWhitelisted(context, pkgInstalled)
                if (whiteListedApp) continue
            }

            killApp(context, pkgInstalled)
        }

        updateLastKillTime()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PHONE_BOOST", 1, "${LOG_TAG}killApps() : Done killing apps")
        }
    }

    // System apps count as whitelisted and are not killed
    private fun isWhitelisted(context: Context, pkgInstalled: String): Boolean {
        val whiteListedApp = AppInfoUtils.isSystemApp(context, pkgInstalled)
        return whiteListedApp
    }

    fun updateLastKillTime() {
        lastKillTimeMillis = System.currentTimeMillis()
    }

    fun scheduleAppKillOnScreenOff() {
        val settings = ScreenOffKillSettings

        if (!settings.isEnabled) return
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "PHONE_BOOST",
                1,
                "${LOG_TAG}scheduleAppKillOnScreenOff"
            )
        }

        if (Logger2.loggingEnabled)
            Logger2.logMessageDeferred(
                "PHONE_BOOST",
                1,
                "Optimization start on schedule App Kill OnScreenOff"
            )

        // Dropping any pending one-time work first means a new call replaces the earlier schedule
        // rather than adding to it.
        cancelAppKillSchedule()
        val dataManager = AppController.getInstance().dataManager
        val service =
            dataManager.getEntry(14) as PhoneBoostService2
        // The interval is converted from minutes to milliseconds, so 15 minutes becomes 900,000
        // ms.
        OneTimeWorkScheduler.schedule(
            AppController.getAppContext(),
            1,
            settings.intervalMinutes * 60 * 1000,
            false,
            service
        )
    }

    fun cancelAppKillSchedule() {
        OneTimeWorkScheduler.cancel(AppController.getAppContext())
    }

    fun scheduleNotificationWork(context: Context) {
        WorkScheduler2.cancelWorkByTag(context, NOTF_WORK_TAG)
    }

    fun showBoostNowNotification() {
        if(Logger2.loggingEnabled)Logger2.logMessage("PHONE_BOOST", 1, LOG_TAG + "executeBoostNowNotificationTimer")
        // If getInstance returns null, the !! throws, and neither the notification nor the
        // dashboard card is added.
        var notificationManager = com.bratavio.mdrs.NotificationHelper.getInstance()!!
        notificationManager.show2(AppController.getAppContext(), BoostNowFeature())
        NotificationReceiver.addCard(
            "com.bratavio.platform.BoostNow",
            Drawables3.dash_card_boost_now,
            ResourceUtils2.getString2(StringRes.title_optimize_notif_optimize_now),
            ResourceUtils2.getString2(StringRes.subtitle_optimize_notif_optimize_now
            ),
            false,
            5
        )
    }
}
