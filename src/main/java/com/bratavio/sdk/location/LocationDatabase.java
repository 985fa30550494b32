package com.bratavio.sdk.location;

import android.content.Context;

import com.bratavio.core.DatabaseHelper2;
import com.bratavio.core.Logger2;

/**
 * Lazily created singleton. The constructor reads LocationManager2.getAppContext(), so
 * setAppContext must have run before the first getInstance().
 */
public class LocationDatabase {

    private static final String LOCATION_TABLE = "LocationDB";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_LATITUDE = "latitude";
    private static final String COLUMN_LONGITUDE = "longitude";
    private static final String COLUMN_MCC = "mcc";
    private static final String COLUMN_MNC = "mnc";
    private static final String COLUMN_TRACE_DATE_IN_MILLIS = "traceDateInMillisec";
    private static final String COLUMN_TRACE_DATE = "traceDate";
    private static final String COLUMN_IS_CELL_LOCATION = "isCellLocation";
    /**
     * "if not exists" makes createTable repeatable. id autoincrements, and traceDateInMillisec
     * defaults to 0.
     */
    private static final String TABLE_LOCATION_CREATE = "create table if not exists " + LOCATION_TABLE + " ("
            + COLUMN_ID + " integer primary key AUTOINCREMENT,"
            + COLUMN_LATITUDE + " text,"
            + COLUMN_LONGITUDE + " text,"
            + COLUMN_MCC + " text,"
            + COLUMN_MNC + " text,"
            + COLUMN_TRACE_DATE_IN_MILLIS + " integer default 0,"
            + COLUMN_IS_CELL_LOCATION + " bool);";
    private static LocationDatabase instance = null;
    private static DatabaseHelper2 database;

    private LocationDatabase() {
        LocationDbHelper.getInstance().createDatabase(LocationManager2.getAppContext());
        database = LocationDbHelper.getInstance().getDatabase();
    }

    public static LocationDatabase getInstance() {
        if (instance == null) {
            instance = new LocationDatabase();
        }
        return instance;
    }

    /**
     * Repeated calls leave an existing table and its rows as they are.
     */
    public void createTable() {
        LocationDbHelper.getInstance().getDatabase().execSql(TABLE_LOCATION_CREATE);
    }

    public void copyTable(Context context, DatabaseHelper2 databaseHelper) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1, "LocationDatabase: Copying table " + LOCATION_TABLE);
        }
        // A failed copy is only logged, and the caller is not told.
        try {
            LocationDbHelper.getInstance().getDatabase().copyTable(context, databaseHelper, LOCATION_TABLE, true);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_LOCATION", 5, "LocationDatabase: Error copying table: " + LOCATION_TABLE);
            }
        }
    }
}
