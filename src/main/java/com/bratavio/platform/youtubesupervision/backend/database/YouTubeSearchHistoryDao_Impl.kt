package com.bratavio.platform.youtubesupervision.backend.database

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Room data access for [YouTubeSearchHistory] rows, written as Room's compiler writes one.
 */
class YouTubeSearchHistoryDao_Impl(private val db: RoomDatabase) : YouTubeSearchHistoryDao {
    private val insertAdapter = object : EntityInsertionAdapter<YouTubeSearchHistory>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `youtube_search_history` (`id`,`searchText`,`searchResult`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: YouTubeSearchHistory) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.searchText)
            statement.bindString(3, entity.searchResult)
        }
    }
    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<YouTubeSearchHistory>(db) {
        override fun createQuery() = "DELETE FROM `youtube_search_history` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: YouTubeSearchHistory) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    override fun insert(history: YouTubeSearchHistory) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertAdapter.insert(history)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun delete(history: YouTubeSearchHistory) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            deleteAdapter.handle(history)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun count(): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM youtube_search_history", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun getOldest(): YouTubeSearchHistory? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM youtube_search_history ORDER BY id ASC LIMIT 1", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable { readFirst(statement) })
    }

    override fun findByKeyword(keyword: String): YouTubeSearchHistory? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM youtube_search_history WHERE searchText = ? LIMIT 1", 1)
        statement.bindString(1, keyword)
        db.assertNotSuspendingTransaction()
        return readFirst(statement)
    }

    override suspend fun insertWithFifo(history: YouTubeSearchHistory) {
        db.withTransaction { super.insertWithFifo(history) }
    }

    private fun readFirst(statement: RoomSQLiteQuery): YouTubeSearchHistory? {
        val cursor = query(db, statement, false, null)
        try {
            if (!cursor.moveToFirst()) return null
            return YouTubeSearchHistory(
                cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(getColumnIndexOrThrow(cursor, "searchText")),
                cursor.getString(getColumnIndexOrThrow(cursor, "searchResult"))
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
