package com.bratavio.platform.youtubesupervision.backend.database

import android.content.Context
import androidx.room.Room

/**
 * Process-wide holder of the search-history database file "youtube_search_history.db", opened on
 * first use with the application context.
 */
class YouTubeSearchHistoryDatabaseHolder private constructor(context: Context) {
    val db: YouTubeSearchHistoryDatabase = Room.databaseBuilder(
        context, YouTubeSearchHistoryDatabase::class.java, "youtube_search_history.db"
    ).allowMainThreadQueries().build()

    companion object {
        private var instance: YouTubeSearchHistoryDatabaseHolder? = null

        @Synchronized
        fun get(context: Context): YouTubeSearchHistoryDatabaseHolder? {
            if (instance == null) instance = YouTubeSearchHistoryDatabaseHolder(context.applicationContext)
            return instance
        }
    }
}
