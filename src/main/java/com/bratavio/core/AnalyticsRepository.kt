/*
 * Reads and writes analytics records through the database that AnalyticsDbHolder supplies for the
 * given context. Each companion function follows the same null-safe chain from holder to database
 * to DAO. If any link in that chain is null, the list read returns an empty list and the other
 * functions return null.
 */
package com.bratavio.core

import android.content.Context
import com.bratavio.platform.analytics.database.AnalyticsDetails

class AnalyticsRepository {

    companion object {

            fun insertAppCategory(
                context: Context,
                appCategoryDetails: AnalyticsDetails
            ): Unit? {
                return AnalyticsDbHolder.getInstance(context)
                    ?.database
                    ?.analyticsDetailsDao()
                    ?.insert(appCategoryDetails)
            }

            fun clearAnalytics(
                context: Context
            ): Unit? {
                return AnalyticsDbHolder.getInstance(context)
                    ?.database
                    ?.analyticsDetailsDao()
                    ?.clear()
            }

            fun getAnalyticsDetails(
                context: Context
            ): List<AnalyticsDetails> {
                return AnalyticsDbHolder.getInstance(context)
                    ?.database
                    ?.analyticsDetailsDao()
                    ?.getAll() ?: emptyList()
            }

            /**
             * The result is null, not false, when the holder, database or DAO is missing, so
             * callers must handle three outcomes.
             */
            fun isEventLogged(
                context: Context,
                eventL: String
            ): Boolean? {
                return AnalyticsDbHolder.getInstance(context)
                    ?.database
                    ?.analyticsDetailsDao()
                    ?.hasEvent(eventL)
            }

        }
}
