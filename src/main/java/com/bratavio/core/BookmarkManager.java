package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the browser bookmarks: one row per bookmark with _id, pass_title (the page title) and
 * pass_content (the URL). open() must be called before the other methods.
 */
public class BookmarkManager {
    private static final String DATABASE_NAME = "bookmarks.db";
    private static final String TABLE = "bookmarks";

    private final BookmarkOpenHelper helper;
    private SQLiteDatabase database;

    public BookmarkManager(Context context) {
        this.helper = new BookmarkOpenHelper(context);
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public boolean isBookmarked(String url) {
        if (url == null) {
            return false;
        }
        Cursor cursor = database.query(TABLE, new String[]{"_id"}, "pass_content=?", new String[]{url}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void addBookmark(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("pass_title", title);
        values.put("pass_content", url);
        database.insert(TABLE, null, values);
    }

    /**
     * Newest bookmark first. The cursor holds _id, pass_title and pass_content, as the list
     * adapter of the bookmark screen needs.
     */
    public Cursor getBookmarks(Context context) {
        return database.query(TABLE, new String[]{"_id", "pass_title", "pass_content"}, null, null, null, null, "_id DESC");
    }

    public void clearBookmarks() {
        database.delete(TABLE, null, null);
    }

    private static final class BookmarkOpenHelper extends SQLiteOpenHelper {
        BookmarkOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, pass_title TEXT, pass_content TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
