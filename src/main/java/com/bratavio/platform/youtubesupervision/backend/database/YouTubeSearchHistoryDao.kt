/*
 * Room data access for the youtube_search_history table. It provides single-row insert and delete,
 * counting, oldest-row and keyword lookups, and a transactional insert that caps the table by
 * first evicting the lowest-id row.
 */
package com.bratavio.platform.youtubesupervision.backend.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface YouTubeSearchHistoryDao {

    @Insert
    fun insert(history: YouTubeSearchHistory)

    @Delete
    fun delete(history: YouTubeSearchHistory)

    @Query("SELECT COUNT(*) FROM youtube_search_history")
    suspend fun count(): Int

    @Query("SELECT * FROM youtube_search_history ORDER BY id ASC LIMIT 1")
    suspend fun getOldest(): YouTubeSearchHistory?

    @Query("SELECT * FROM youtube_search_history WHERE searchText = :keyword LIMIT 1")
    fun findByKeyword(keyword: String): YouTubeSearchHistory?

    /**
     * Implements FIFO logic: if count >= 5, deletes oldest before inserting new.
     */
    @Transaction
    suspend fun insertWithFifo(history: YouTubeSearchHistory) {
        val currentCount = count()
        // Only one row is evicted per insert, so five rows with ids 1–5 become ids 2–5 plus the
        // new row; a table already above five stays above.
        if (currentCount >= 5) {
            getOldest()?.let { delete(it) }
        }
        insert(history)
    }
}
