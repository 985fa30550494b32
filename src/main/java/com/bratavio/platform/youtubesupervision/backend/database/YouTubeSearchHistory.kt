package com.bratavio.platform.youtubesupervision.backend.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One kept channel search: the keyword and its results as JSON (a list of YoutubeVideoDetails,
 * read back by YoutubeDbController.toYouTubeSearchHistoryList).
 */
@Entity(tableName = "youtube_search_history")
data class YouTubeSearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val searchText: String,
    val searchResult: String
)
