/*
 * Reports the package that most recently came to the foreground by scanning usage events from the
 * last ten seconds. resolveAppName wraps queryForegroundPackage and turns any exception into a
 * null result, logging a warning when Logger2 logging is on. The last resumed package is kept in a
 * companion field shared by all calls, so a query window with no resume events returns the value
 * found by an earlier call.
 */
package com.bratavio.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log

class ForegroundAppTracker {

    companion object lookup {

        /**
         * Persists across calls and is overwritten only when a resume event is seen.
         */
        private var foregroundPackage = EMPTY

        private const val EMPTY = ""

        fun resolveAppName(appName: Boolean, context: Context): String? {

            return try {
               val foregroundPkg = queryForegroundPackage(context)
                foregroundPkg
            } catch (e: Exception) {

                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "CAT_ANTI_SPYWARE", Log.WARN,
                        "Exception = " + e.stackTrace
                    )
                null
            }
        }

        private fun queryForegroundPackage(context: Context): String {
            val now = System.currentTimeMillis()
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

            // The window is the last 10,000 ms: at now = 50,000 it queries from 40,000 to 50,000.
            var events =
                usageStatsManager.queryEvents(now - 1000 * 10, now)

            if (events != null) {

                // One Event instance is reused, and getNextEvent refills it on each pass.
                val event = UsageEvents.Event()
                while (events.hasNextEvent()) {
                    events.getNextEvent(event)
                    if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                        // Events are read oldest first, so the last resume event in the window
                        // wins.
                        foregroundPackage= event.packageName
                    }
                }
                return foregroundPackage
            } else {
                if (foregroundPackage != null) {
                    val pm: PackageManager = context.getPackageManager()
                    // Throws NameNotFoundException for a package that is not installed, which
                    // resolveAppName catches and turns into null.
                    val appName: ApplicationInfo = pm.getApplicationInfo(foregroundPackage, PackageManager.GET_META_DATA)
                    val appNameS: String = pm.getApplicationLabel(appName) as String

                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(
                            "CAT_ANTI_SPYWARE", Log.WARN,
                            "App name currenlty 2= $appNameS"
                        )
                    // Joins the label and the package, so a label "Maps" gives "MapsPackage = "
                    // followed by the package name.
                    return appNameS + "Package = " + foregroundPackage
                } else {
                    return foregroundPackage
                }
            }
        }
    }

}
