/*
 * Saves, reads and clears telemetry records through the DAO of the database held by
 * TelemetryDatabaseProvider.getInstance(context), all as companion functions that need no
 * repository instance.
 */
package com.bratavio.core

import android.content.Context
import com.bratavio.platform.analytics.telemetry.database.TelemetryData

class TelemetryRepository {



    companion object {
        /**
         * When the provider, its database or the DAO is null, the safe-call chain ends and nothing
         * is inserted.
         */
        fun saveTelemetry(context: Context, telemetryDetails: TelemetryData) = TelemetryDatabaseProvider.getInstance(context)
            ?.database
            ?.telemetryDao()
            ?.insert(telemetryDetails)

        fun loadTelemetry(context: Context): List<TelemetryData> {
            val databaseProvider: TelemetryDatabaseProvider? = TelemetryDatabaseProvider.getInstance(context)
            val dataBase = databaseProvider?.database
            val dataDao = dataBase?.telemetryDao()

            return (if ( databaseProvider != null && dataBase != null && dataDao != null) dataDao.getAll() else null) as List<TelemetryData>
        }

        fun clearTelemetry(context: Context) = TelemetryDatabaseProvider.getInstance(context)
            ?.database
            ?.telemetryDao()
            ?.clear()
    }



}
