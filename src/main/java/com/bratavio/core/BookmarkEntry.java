package com.bratavio.core;

import android.database.Cursor;

/**
 * One row of a browser's history/bookmarks provider (columns _id, url, date, bookmark). A column
 * the cursor lacks keeps its default (bookmark: false).
 */
public class BookmarkEntry {
    private final long id;
    private final String url;
    private final long timeStamp;
    private final boolean bookmark;

    public BookmarkEntry(Cursor cursor) {
        int col = cursor.getColumnIndex("_id");
        this.id = col >= 0 ? cursor.getLong(col) : -1L;
        col = cursor.getColumnIndex("url");
        this.url = col >= 0 ? cursor.getString(col) : null;
        col = cursor.getColumnIndex("date");
        this.timeStamp = col >= 0 ? cursor.getLong(col) : 0L;
        col = cursor.getColumnIndex("bookmark");
        this.bookmark = col >= 0 && cursor.getInt(col) != 0;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isBookmark() {
        return bookmark;
    }
}
