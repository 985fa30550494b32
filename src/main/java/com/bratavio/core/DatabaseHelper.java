package com.bratavio.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the browser's own database with the tables BrowserDatabase reads and writes: HISTORY,
 * DOWNLOAD and COOKIE (domains whose cookies are refused).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "browser.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS HISTORY (TITLE TEXT, URL TEXT, TIME INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS DOWNLOAD (TITLE TEXT, URL TEXT, TIME INTEGER, FILESIZE INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS COOKIE (DOMAIN TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
