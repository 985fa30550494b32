/*
 * Stores per-item visited flags and timestamps as rows of one SQLite table, reached through a
 * lazily created singleton. createTable must run before inserts or queries. It uses
 * AppController's database directly, so it does not need getInstance.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

public class NewsDatabase {

    private static NewsDatabase instance;
    /**
     * Static but only assigned in the constructor, so it stays null until getInstance has been
     * called once.
     */
    private static DatabaseHelper2 database;
    private static final String TABLE_NAME = "News_List";
    private static final String COLUMN_IS_VISITED = "isVisited";
    private static final String COLUMN_TIMESTAMP = "timestamp";

    private static final String CREATE_TABLE_NEWS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "( " +  COLUMN_IS_VISITED + " INTEGER default 0, "
            + COLUMN_TIMESTAMP + " LONG DEFAULT 0 );";

    private NewsDatabase() {
        database = AppController.getInstance().getDatabase();
    }

    public static NewsDatabase getInstance() {
        if (instance == null)
            instance = new NewsDatabase();
        return instance;
    }

    public static void createTable() {
        AppController.getInstance().getDatabase().execSql(CREATE_TABLE_NEWS);
    }

    private synchronized void insertEntry(TimestampedItem item) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION",
                    1,
                    "NewsDatabase: add entry ");
        }
        ContentValues cv = new ContentValues(2);
        // The item's pinned flag is stored in the isVisited column as 1 or 0, and
        // getNewsStatusList reads it back the same way.
        if (item.pinned) {
            cv.put(COLUMN_IS_VISITED, 1);
        } else {
            cv.put(COLUMN_IS_VISITED, 0);
        }
        cv.put(COLUMN_TIMESTAMP, item.timestamp);
        database.insert(TABLE_NAME, cv);
    }

    /**
     * The list must not be null. Each item is inserted as its own row, with no duplicate check, so
     * saving the same list twice doubles the rows.
     */
    public void setNewsStatusList(ArrayList<TimestampedItem> list) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS",
                    1,
                    "NewsDatabase : setNewsStatusList() size: " + list.size());
        }
        for (TimestampedItem item : list) {
            try {
                // A failed insert is logged and skipped, and the remaining items are still
                // inserted.
                insertEntry(item);
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("NEWS",
                            5,
                            "NewsDatabase : setNewsStatusList()",
                            e);
                }
            }
        }
    }

    /**
     * Returns null when the query throws or yields no cursor, an empty list when the table has no
     * rows, and otherwise one item per row.
     */
    public ArrayList<TimestampedItem> getNewsStatusList() {
        Cursor cursor = null;
        try {
            cursor = database.query(true, TABLE_NAME,
                    null, null, null, null, null, null, null);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("NEWS",
                        5,
                        "NewsDatabase : getNewsStatusList()",
                        e);
            }
        }
        ArrayList<TimestampedItem> list = null;
        if (cursor != null) {
            list = new ArrayList<>();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NEWS",
                        1,
                        "NewsDatabase: getNewsStatusList size : " + cursor.getCount());
            }
            while (cursor.moveToNext()) {
                TimestampedItem item = new TimestampedItem();
                // Any non-zero stored value reads back as pinned, not only 1.
                item.pinned = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_VISITED)) != 0;
                item.timestamp = cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP));
                list.add(item);
            }
            cursor.close();
        }
        return list;
    }
}
