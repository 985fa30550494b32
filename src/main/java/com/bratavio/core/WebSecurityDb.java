package com.bratavio.core;

import android.content.ContentValues;
import android.database.Cursor;

import java.net.URL;
import java.util.ArrayList;

/**
 * Static access to the URL table of web_security.db. Each row holds one user-listed website and
 * its list: listtype 1 for the excluded (allowed) websites, 0 for the restricted (blocked) ones.
 */
public class WebSecurityDb {
    private static final String TABLE_NAME = "WebSecurityUrls";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LIST_TYPE = "listtype";

    private static final String QUERY_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + "( " + COLUMN_URL + " TEXT, " + COLUMN_LIST_TYPE + " INTEGER );";

    public static void createTable() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 3, "WebSecurityDb -> createTable()");
        try {
            WebSecurityDbHelper.getDatabase().execSql(QUERY_CREATE_TABLE);
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 5, "WebSecurityDb -> createTable() exception=" + e);
        }
    }

    /**
     * True when a website of the list contains the host of the given URL (or the whole string
     * when it has no host).
     */
    public static boolean isUrlPresent(boolean listFlag, String url) {
        String host = "";
        try {
            host = new URL(url).getHost();
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 3, "WebSecurityDb -> isUrlPresent() " + e);
        }
        if (host == null || host.isEmpty()) {
            host = url;
        }
        Cursor cursor = null;
        try {
            cursor = WebSecurityDbHelper.getDatabase().query(true, TABLE_NAME, null,
                    COLUMN_LIST_TYPE + "=? AND " + COLUMN_URL + " LIKE ?",
                    new String[]{listFlag ? "1" : "0", "%" + host + "%"}, null, null, null, null);
            return cursor != null && cursor.getCount() >= 1;
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 5, "WebSecurityDb -> isUrlPresent() exception=" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * The websites of the list, empty when there are none or the table can't be read.
     */
    public static String[] getUrlList(boolean listFlag) {
        ArrayList<String> urls = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = WebSecurityDbHelper.getDatabase().query(false, TABLE_NAME, new String[]{COLUMN_URL},
                    COLUMN_LIST_TYPE + "=?", new String[]{listFlag ? "1" : "0"}, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 5, "WebSecurityDb -> getUrlList() exception=" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return urls.toArray(new String[0]);
    }

    /**
     * Stores a website in the list (creating the table on first use); false when it can't be stored.
     */
    public static boolean addUrl(boolean listFlag, String url) {
        createTable();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_URL, url);
            values.put(COLUMN_LIST_TYPE, listFlag ? 1 : 0);
            return WebSecurityDbHelper.getDatabase().insert(TABLE_NAME, values) != -1;
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 5, "WebSecurityDb -> addUrl() exception=" + e);
        }
        return false;
    }

    public static void removeUrl(boolean listFlag, String url) {
        try {
            WebSecurityDbHelper.getDatabase().delete(TABLE_NAME, COLUMN_LIST_TYPE + "=? AND " + COLUMN_URL + "=?",
                    listFlag ? "1" : "0", url);
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 5, "WebSecurityDb -> removeUrl() exception=" + e);
        }
    }
}
