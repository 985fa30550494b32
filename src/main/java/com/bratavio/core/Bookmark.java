/*
 * Value object built from one database cursor row, holding a bookmark's ID, URL, timestamp and
 * bookmark flag, and compared by ID.
 */
package com.bratavio.core;

import android.database.Cursor;

public class Bookmark {
    private static final String BOOKMARK = "BOOKMARK";
    private static final String ID = "ID";
    private static final String TIME_STAMP = "TIME_STAMP";
    private static final String URL = "URL";
    private static final String IS_BOOKMARK = "IS_BOOKMARK";

    private long id;
    private String url;
    private long timeStamp;
    private boolean isBookmark;

    public Bookmark(Cursor cursor) {
        if (cursor != null) {
            // The ID is read from "_id" if present, else from "id"; with neither column it stays
            // 0, as it does when the cursor is null.
            if (cursor.getColumnIndex("_id") >= 0)
                id = cursor.getLong(cursor.getColumnIndex("_id"));
            else if (cursor.getColumnIndex("id") >= 0)
                id = cursor.getLong(cursor.getColumnIndex("id"));

            // Unlike the ID and the flag, the url and date columns are read without checking that
            // they exist.
            url = cursor.getString(cursor.getColumnIndex("url"));
            timeStamp = cursor.getLong(cursor.getColumnIndex("date"));
            // Only a stored value of exactly 1 counts as bookmarked; a missing column leaves the
            // flag false.
            if (cursor.getColumnIndex("bookmark") >= 0)
                isBookmark = cursor.getInt(cursor.getColumnIndex("bookmark")) == 1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        // Two Bookmarks are equal when their IDs match; any other object is equal when its
        // toString() equals this URL, so a Bookmark equals its own URL string.
        if (obj instanceof Bookmark)
            return (this.id == ((Bookmark) obj).id);
        else if (this.url.equals(obj.toString()))
            return true;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(this.id).hashCode();
    }

    @Override
    public String toString() {
        return String.format("%s {%s : %d | %s : %s | %s : %d | %s : %s}", BOOKMARK, ID, id, URL,
                url, TIME_STAMP, timeStamp, IS_BOOKMARK, isBookmark);
    }

    public String getUrl() {
        return this.url;
    }

    public long getId() {
        return this.id;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public boolean isBookmark() {
        return this.isBookmark;
    }
}
