/*
 * Wraps a SQLite database whose HISTORY, DOWNLOAD and COOKIE tables hold browser history,
 * downloads and cookie domains. openDatabase must run first, because every query and write goes
 * through the database field it sets; close releases the helper. Writes trim the title and URL and
 * silently drop invalid records. History and download reads return records newest first, and
 * cookie domains come back in alphabetical order.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class BrowserDatabase {

    /**
     * This field is null until openDatabase is called, so any method that touches it before then
     * throws NullPointerException.
     */
    private SQLiteDatabase database;
    private final DatabaseHelper dbHelper;


    public BrowserDatabase(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    /**
     * Column indexes 0 to 3 follow the projection order TITLE, URL, TIME, FILESIZE used in
     * getDownloads.
     */
    private BrowserRecord readDownloadItem(Cursor cursor) {
        BrowserRecord browserRecord = new BrowserRecord();
        browserRecord.setTitle(cursor.getString(0));
        browserRecord.setUrl(cursor.getString(1));
        browserRecord.setTime(cursor.getLong(2));
        browserRecord.setFileSize(cursor.getInt(3));
        return browserRecord;
    }

    /**
     * Reads columns 0 to 2 in the order TITLE, URL, TIME set by the projection in getHistory.
     */
    private BrowserRecord readHistoryItem(Cursor cursor) {
        BrowserRecord browserRecord = new BrowserRecord();
        browserRecord.setTitle(cursor.getString(0));
        browserRecord.setUrl(cursor.getString(1));
        browserRecord.setTime(cursor.getLong(2));
        return browserRecord;
    }

    /**
     * A null or blank URL returns false without a query. The lookup uses the trimmed URL, which
     * matches how insertHistory stores it, so " a.com " finds a row saved from "a.com".
     */
    public boolean hasHistoryUrl(String url) {
        Boolean valueOf = false;
        if (!(url == null || url.trim().isEmpty())) {
            Cursor query = this.database.query("HISTORY", new String[]{"URL"}, "URL=?", new String[]{url.trim()}, null, null, null);
            if (query == null) {
                return false;
            }
            // moveToFirst is true when at least one row matched, so duplicate rows still give
            // true.
            valueOf = Boolean.valueOf(query.moveToFirst());
            query.close();
        }
        return valueOf.booleanValue();
    }

    public void insertDownload(BrowserRecord browserRecord) {
        // A record is stored only with a non-blank title, a non-blank URL and a time of zero or
        // more; otherwise nothing is written and no error is raised.
        if (browserRecord != null && browserRecord.getTitle() != null && !browserRecord.getTitle().trim().isEmpty() && browserRecord.getUrl() != null && !browserRecord.getUrl().trim().isEmpty() && browserRecord.getTime() >= 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("TITLE", browserRecord.getTitle().trim());
            contentValues.put("URL", browserRecord.getUrl().trim());
            contentValues.put("TIME", Long.valueOf(browserRecord.getTime()));
            contentValues.put("FILESIZE", Integer.valueOf(browserRecord.getFileSize()));
            this.database.insert("DOWNLOAD", null, contentValues);
        }
    }

    public void insertHistory(BrowserRecord browserRecord) {
        // Uses the same checks as insertDownload, and in addition never records a title that
        // contains "vendor.example".
        if (browserRecord != null && browserRecord.getTitle() != null && !browserRecord.getTitle().trim().isEmpty() && browserRecord.getUrl() != null && !browserRecord.getUrl().trim().isEmpty() && browserRecord.getTime() >= 0 && !browserRecord.getTitle().contains("vendor.example")) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("TITLE", browserRecord.getTitle().trim());
            contentValues.put("URL", browserRecord.getUrl().trim());
            contentValues.put("TIME", Long.valueOf(browserRecord.getTime()));
            this.database.insert("HISTORY", null, contentValues);
        }
    }

    public void deleteHistoryUrl(String url) {
        if (!(url == null || url.trim().isEmpty())) {
            // The URL is bound as a parameter, and every row with that trimmed URL is removed.
            this.database.execSQL("DELETE FROM HISTORY WHERE URL = ?", new Object[]{url.trim()});
        }
    }

    public List<BrowserRecord> getHistory() {
        List<BrowserRecord> history = new ArrayList();
        // Ordered by TIME descending, so index 0 of the list is the most recent visit.
        Cursor query = this.database.query("HISTORY", new String[]{"TITLE", "URL", "TIME"}, null, null, null, null, "TIME desc");
        if (query == null) {
            return history;
        }
        // On an empty result isAfterLast is already true here, so the loop adds nothing and an
        // empty list is returned.
        query.moveToFirst();
        while (!query.isAfterLast()) {
            history.add(readHistoryItem(query));
            query.moveToNext();
        }
        query.close();
        return history;
    }

    public void openDatabase(boolean writable) {
        // Calling this again replaces the field; both modes come from the same helper.
        this.database = writable ? this.dbHelper.getWritableDatabase() : this.dbHelper.getReadableDatabase();
    }

    public List<String> getCookieDomains() {
        List<String> domains = new ArrayList();
        // Sorted by DOMAIN ascending; repeated domains stay as separate entries.
        Cursor query = this.database.query("COOKIE", new String[]{"DOMAIN"}, null, null, null, null, "DOMAIN");
        if (query == null) {
            return domains;
        }
        query.moveToFirst();
        while (!query.isAfterLast()) {
            domains.add(query.getString(0));
            query.moveToNext();
        }
        query.close();
        return domains;
    }

    public List<BrowserRecord> getDownloads() {
        List<BrowserRecord> downloads = new ArrayList();
        Cursor query = this.database.query("DOWNLOAD", new String[]{"TITLE", "URL", "TIME", "FILESIZE"}, null, null, null, null, "TIME desc");
        if (query == null) {
            return downloads;
        }
        query.moveToFirst();
        while (!query.isAfterLast()) {
            downloads.add(readDownloadItem(query));
            query.moveToNext();
        }
        query.close();
        return downloads;
    }

    public void close() {
        // Closes the helper's database, so openDatabase must be called again before further
        // queries.
        this.dbHelper.close();
    }

    public void clearDownloads() {
        this.database.execSQL("delete  from DOWNLOAD");
    }

    public void clearHistory() {
        // Removes every HISTORY row, with the same effect as clearHistoryTable.
        this.database.execSQL("DELETE FROM HISTORY");
    }

    public void clearHistoryTable() {
        this.database.execSQL("delete  from HISTORY");
    }
}
