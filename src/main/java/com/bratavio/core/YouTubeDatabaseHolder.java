package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratavio.platform.youtubesupervision.backend.database.YouTubeHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the YouTube supervision history database (youtube_history.db), opened on first use with
 * the application context. YouTubeHistoryAccess reaches the queries through
 * fromContext(context).getDatabase().getHistoryDao().
 */
public final class YouTubeDatabaseHolder {
    public static final YouTubeDatabaseHolder instance = new YouTubeDatabaseHolder();

    private HistoryDatabase database;

    private YouTubeDatabaseHolder() {
    }

    public synchronized YouTubeDatabaseHolder fromContext(Context context) {
        if (database == null) {
            database = new HistoryDatabase(context.getApplicationContext());
        }
        return this;
    }

    public HistoryDatabase getDatabase() {
        return database;
    }

    public static final class HistoryDatabase extends SQLiteOpenHelper {
        private final HistoryDao dao = new HistoryDao(this);

        HistoryDatabase(Context context) {
            super(context, "youtube_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE youtube_history (id INTEGER PRIMARY KEY AUTOINCREMENT, videoName TEXT,"
                    + " channelName TEXT, timestamp INTEGER, watched INTEGER NOT NULL, flagged INTEGER NOT NULL,"
                    + " count INTEGER NOT NULL, videoId TEXT, thumbnailUrl TEXT, categoryId TEXT, category TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public HistoryDao getHistoryDao() {
            return dao;
        }
    }

    public static final class HistoryDao {
        private final SQLiteOpenHelper helper;

        HistoryDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        private List<YouTubeHistory> query(String where, String[] args, String order) {
            List<YouTubeHistory> list = new ArrayList<>();
            try (Cursor c = helper.getReadableDatabase().query("youtube_history", null, where, args, null, null, order)) {
                while (c.moveToNext()) {
                    YouTubeHistory h = new YouTubeHistory();
                    h.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                    h.setVideoName(c.getString(c.getColumnIndexOrThrow("videoName")));
                    h.setChannelName(c.getString(c.getColumnIndexOrThrow("channelName")));
                    int ts = c.getColumnIndexOrThrow("timestamp");
                    h.setTimestamp(c.isNull(ts) ? null : c.getLong(ts));
                    h.setWatched(c.getInt(c.getColumnIndexOrThrow("watched")) != 0);
                    h.setFlagged(c.getInt(c.getColumnIndexOrThrow("flagged")) != 0);
                    h.setCount(c.getInt(c.getColumnIndexOrThrow("count")));
                    h.setVideoId(c.getString(c.getColumnIndexOrThrow("videoId")));
                    h.setThumbnailUrl(c.getString(c.getColumnIndexOrThrow("thumbnailUrl")));
                    h.setCategoryId(c.getString(c.getColumnIndexOrThrow("categoryId")));
                    h.setCategory(c.getString(c.getColumnIndexOrThrow("category")));
                    list.add(h);
                }
            }
            return list;
        }

        private int countWhere(String where, String[] args) {
            try (Cursor c = helper.getReadableDatabase().rawQuery(
                    "SELECT COUNT(*) FROM youtube_history" + (where == null ? "" : " WHERE " + where), args)) {
                return c.moveToFirst() ? c.getInt(0) : 0;
            }
        }

        public List<YouTubeHistory> getAllRecords() {
            return query(null, null, "timestamp DESC");
        }

        public List<YouTubeHistory> getAllHistory(boolean watched) {
            return query("watched = ?", new String[]{watched ? "1" : "0"}, "timestamp DESC");
        }

        public List<YouTubeHistory> getVisibleHistory(boolean flagged) {
            return query("flagged = ?", new String[]{flagged ? "1" : "0"}, "timestamp DESC");
        }

        public List<YouTubeHistory> getHistoryByRating(String rating) {
            return query("categoryId = ?", new String[]{rating}, "timestamp DESC");
        }

        public List<YouTubeHistory> getHistoryByVideoId(String videoId) {
            return query("videoId = ?", new String[]{videoId}, "timestamp DESC");
        }

        public List<YouTubeHistory> getHistoryByVideoName(String videoName) {
            return query("videoName = ?", new String[]{videoName}, "timestamp DESC");
        }

        public List<YouTubeHistory> getRecentHistory() {
            return query(null, null, "timestamp DESC");
        }

        /** Rows stored under this video name. */
        public int getWebsiteCount(String videoName) {
            return countWhere("videoName = ?", new String[]{videoName});
        }

        public int getCount() {
            return countWhere(null, null);
        }

        /** Sets the watch count of the rows for this video name; returns the rows changed. */
        public int getVideoWatchCount(int count, String videoName) {
            ContentValues values = new ContentValues();
            values.put("count", count);
            return helper.getWritableDatabase().update("youtube_history", values, "videoName = ?", new String[]{videoName});
        }

        public void addHistory(YouTubeHistory history) {
            ContentValues values = new ContentValues();
            values.put("videoName", history.getVideoName());
            values.put("channelName", history.getChannelName());
            values.put("timestamp", history.getTimestamp());
            values.put("watched", history.isWatched() ? 1 : 0);
            values.put("flagged", history.isFlagged() ? 1 : 0);
            values.put("count", history.getCount());
            values.put("videoId", history.getVideoId());
            values.put("thumbnailUrl", history.getThumbnailUrl());
            values.put("categoryId", history.getCategoryId());
            values.put("category", history.getCategory());
            history.setId(helper.getWritableDatabase().insert("youtube_history", null, values));
        }

        public void setVideoWatched(boolean watched, String videoName) {
            ContentValues values = new ContentValues();
            values.put("watched", watched ? 1 : 0);
            helper.getWritableDatabase().update("youtube_history", values, "videoName = ?", new String[]{videoName});
        }

        public void setVideoFlag(boolean flagged, String videoName) {
            ContentValues values = new ContentValues();
            values.put("flagged", flagged ? 1 : 0);
            helper.getWritableDatabase().update("youtube_history", values, "videoName = ?", new String[]{videoName});
        }

        public void clearHistory() {
            helper.getWritableDatabase().delete("youtube_history", null, null);
        }

        /** Name of the last stored video, null when the history is empty. */
        public String getLastVideoTitle() {
            try (Cursor c = helper.getReadableDatabase().rawQuery(
                    "SELECT videoName FROM youtube_history ORDER BY id DESC LIMIT 1", null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        public List<Long> getHistoryIds() {
            List<Long> ids = new ArrayList<>();
            try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT id FROM youtube_history", null)) {
                while (c.moveToNext()) {
                    ids.add(c.getLong(0));
                }
            }
            return ids;
        }
    }
}
