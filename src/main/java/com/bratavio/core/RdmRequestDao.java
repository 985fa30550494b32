/*
 * Stores push request records in a local SQLite database through a static DatabaseHelper2. RDMDb
 * holds one row per request, with status text, JSON data and an integer modify flag, and RDMData
 * holds child rows linked by parentId. init must run first, since it sets the shared database
 * field that every other method dereferences, and it creates any missing table. Readers turn rows
 * into RdmResponse objects, skipping rows whose data is not valid JSON, and return null rather
 * than an empty list when nothing matches. Writers return the insert result or whether at least
 * one row changed.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class RdmRequestDao {
    /**
     * The pushId assigned by AUTOINCREMENT is the key that updateRequest, getRequest and
     * removeRequest match, and the value RDMData rows hold in parentId.
     */
    private static final String CREATE_TABLE_REQUEST = "create table if not exists RDMDb (pushId INTEGER primary key AUTOINCREMENT,url text,status text,data text,modify INTEGER);";
    /**
     * parentId has no foreign key, so child rows are neither checked against RDMDb nor removed
     * with their parent by removeRequest.
     */
    private static final String CREATE_TABLE_REQUEST_DATA = "create table if not exists RDMData (_id INTEGER primary key AUTOINCREMENT,parentId INTEGER,url text,status text,data text);";
    private static final String DATABASE_NAME = "RDM.db";
    private static final String TABLE_NAME_REQUEST = "RDMDb";
    private static final String TABLE_NAME_REQUEST_DATA = "RDMData";
    /**
     * Shared by every method and null until init assigns it; openDatabase builds a helper without
     * storing it here.
     */
    private static DatabaseHelper2 database;

    static List<RdmResponse> getCompleteRequests() {
        // Finished requests are those in either terminal status; IN_PROGRESS rows are read by
        // getInProgressRequests instead.
        Cursor cursor = database.query(false, "RDMDb", null, "status=? OR status=?", new String[]{"SUCCESS", "FAILED"}, null, null, null, null);
        // moveToNext on a fresh cursor moves to the first row, so false here means no match, and
        // the method returns null after closing any cursor.
        if (cursor != null && cursor.moveToNext()) {
            ArrayList arrayList = new ArrayList();
            do {
                int columnIndex = cursor.getColumnIndex("pushId");
                int columnIndex2 = cursor.getColumnIndex("url");
                int columnIndex3 = cursor.getColumnIndex("status");
                int columnIndex4 = cursor.getColumnIndex("data");
                int columnIndex5 = cursor.getColumnIndex("modify");
                try {
                    // The status text goes to the constructor while the integer modify column is
                    // applied separately through setStatus.
                    RdmResponse commandResponse = new RdmResponse(cursor.getLong(columnIndex), cursor.getString(columnIndex2), new JSONObject(cursor.getString(columnIndex4)), cursor.getString(columnIndex3));
                    commandResponse.setStatus(cursor.getInt(columnIndex5));
                    arrayList.add(commandResponse);
                } catch (JSONException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "DB : getCompleteRequests() Error while getting complete request data", e);
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
            return arrayList;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    static int countRequests() {
        int count = 0;
        // count(*) yields a single row; the null check and moveToFirst guard let a failed query
        // report 0.
        Cursor rawQuery = database.rawQuery("select count(*) from RDMDb");
        if (rawQuery == null) {
            return 0;
        }
        if (rawQuery.moveToFirst()) {
            count = rawQuery.getInt(0);
        }
        rawQuery.close();
        return count;
    }

    /**
     * pushId is assigned by SQLite, not taken from the arguments; the DatabaseHelper2.insert
     * result is passed back unchanged.
     */
    static long insertRequest(String url, String status, String data, int modify) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", url);
        contentValues.put("status", status);
        contentValues.put("data", data);
        contentValues.put("modify", Integer.valueOf(modify));
        return database.insert(TABLE_NAME_REQUEST, contentValues);
    }

    /**
     * parentId is stored as given, so linking a child to a pushId that does not exist still
     * succeeds.
     */
    static long insertRequestData(long parentId, String url, String status, String data) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("parentId", Long.valueOf(parentId));
        contentValues.put("url", url);
        contentValues.put("status", status);
        contentValues.put("data", data);
        return database.insert(TABLE_NAME_REQUEST_DATA, contentValues);
    }

    /**
     * Each returned RdmResponse carries the child row's own _id, not parentId, as its id, which is
     * the key deleteRequestData matches.
     */
    static ArrayList<RdmResponse> getRequestData(long parentId) {
        RdmResponse commandResponse;
        Cursor query = database.query(false, TABLE_NAME_REQUEST_DATA, null, "parentId=?", new String[]{String.valueOf(parentId)}, null, null, null, null);
        // Null is returned both for a failed query and for a parent with no child rows.
        if (query == null) {
            return null;
        }
        if (query.moveToNext()) {
            ArrayList<RdmResponse> arrayList = new ArrayList<>();
            do {
                int columnIndex = query.getColumnIndex("_id");
                int columnIndex2 = query.getColumnIndex("url");
                int columnIndex3 = query.getColumnIndex("status");
                int columnIndex4 = query.getColumnIndex("data");
                try {
                    commandResponse = new RdmResponse(query.getLong(columnIndex), query.getString(columnIndex2), new JSONObject(query.getString(columnIndex4)), query.getString(columnIndex3));
                } catch (JSONException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "DB :getRequestData(pid) Error while getting request data", e);
                    }
                    commandResponse = null;
                }
                if (commandResponse != null) {
                    arrayList.add(commandResponse);
                }
            } while (query.moveToNext());
            query.close();
            return arrayList;
        }
        query.close();
        return null;
    }

    /**
     * Both tables use AUTOINCREMENT, so SQLite does not reuse earlier pushId or _id values after
     * these deletes.
     */
    static void clearAll() {
        database.delete(TABLE_NAME_REQUEST, null);
        database.delete(TABLE_NAME_REQUEST_DATA, null);
    }

    // Marks unfinished push entries as failed and sets error code 173 in their data.
    static void updateUnfinishedPushEntriesToFail() {
        String[] columns = {"pushId", "data"};
        // SQL gives AND precedence over OR, so the filter matches rows with modify 1 and status
        // NOTIFIED, plus every IN_PROGRESS row whatever its modify value.
        Cursor query = database.query(false, "RDMDb", columns, "modify=? AND status=? OR status=?", new String[]{String.valueOf(1), "NOTIFIED", "IN_PROGRESS"}, null, null, null, null);
        if (query == null) {
            return;
        }
        if (!query.moveToNext()) {
            query.close();
            return;
        }
        // Columns are looked up once for the whole loop; -1 means the returned cursor lacks that
        // column, and nothing is updated.
        int pushIdIndex = query.getColumnIndex("pushId");
        int dataIndex = query.getColumnIndex("data");
        if (-1 == pushIdIndex || -1 == dataIndex) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 5, "DB : updateUnfinishedPushEntriesToFail(): Id not found");
            }
            query.close();
            return;
        }
        do {
            JSONObject updatedData = null;
            try {
                // If the stored text is not JSON, the outer catch logs it and updatedData stays
                // null, so that row keeps its status.
                JSONObject data = new JSONObject(query.getString(dataIndex));
                try {
                    // Only the first key from the iterator is read; any other top-level entries in
                    // data stay unchanged.
                    Iterator<String> keys = data.keys();
                    String key = null;
                    JSONObject entry = null;
                    if (keys.hasNext()) {
                        key = keys.next();
                        entry = data.getJSONObject(key);
                    }
                    // continue inside a do-while jumps to the moveToNext condition, so a row
                    // failing this check moves on to the next row without any update.
                    if (StringUtils.isEmpty(key)) {
                        continue;
                    }
                    // Fields are overwritten only when already present; for example an entry
                    // holding only requestStatus IN_PROGRESS becomes FAILED and gains no
                    // errorCode.
                    if (entry.has("requestStatus")) {
                        entry.put("requestStatus", "FAILED");
                    }
                    if (entry.has("errorCode")) {
                        entry.put("errorCode", "173");
                    }
                    data.put(key, entry);
                    updatedData = data;
                } catch (JSONException unused) {
                    updatedData = data;
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 5, "DB : updateUnfinishedPushEntriesToFail() Error updating DB");
                    }
                }
            } catch (JSONException unparsable) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 5, "DB : updateUnfinishedPushEntriesToFail() Error updating DB");
                }
            }
            if (updatedData != null) {
                // The id is read from the current cursor row, so this update must run before
                // moveToNext advances it.
                String[] whereArgs = {String.valueOf(query.getLong(pushIdIndex))};
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", "FAILED");
                contentValues.put("data", updatedData.toString());
                database.update(TABLE_NAME_REQUEST, contentValues, "pushId=?", whereArgs);
            }
        } while (query.moveToNext());
        query.close();
    }

    /**
     * Returns null when the query fails, no row matches, or the matching row's data is not valid
     * JSON.
     */
    static RdmResponse getRequest(long pushId) {
        RdmResponse commandResponse;
        Cursor query = database.query(false, "RDMDb", null, "pushId=?", new String[]{String.valueOf(pushId)}, null, null, null, null);
        if (query == null) {
            return null;
        }
        if (query.moveToNext()) {
            int columnIndex = query.getColumnIndex("pushId");
            int columnIndex2 = query.getColumnIndex("url");
            int columnIndex3 = query.getColumnIndex("status");
            int columnIndex4 = query.getColumnIndex("data");
            int columnIndex5 = query.getColumnIndex("modify");
            try {
                commandResponse = new RdmResponse(query.getLong(columnIndex), query.getString(columnIndex2), new JSONObject(query.getString(columnIndex4)), query.getString(columnIndex3));
            } catch (JSONException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "DB :getRequest(pid) Error getting request data", e);
                }
                commandResponse = null;
            }
            if (commandResponse != null) {
                // modify is applied only after a successful parse; the cursor is closed on every
                // return path.
                commandResponse.setStatus(query.getInt(columnIndex5));
                query.close();
                return commandResponse;
            }
        }
        query.close();
        return null;
    }

    static List<RdmResponse> getInProgressRequests() {
        // Rows with bad JSON are logged and dropped; null means the query failed or no row is
        // IN_PROGRESS.
        Cursor query = database.query(false, "RDMDb", null, "status=?", new String[]{"IN_PROGRESS"}, null, null, null, null);
        if (query != null && query.moveToNext()) {
            ArrayList arrayList = new ArrayList();
            do {
                int columnIndex = query.getColumnIndex("pushId");
                int columnIndex2 = query.getColumnIndex("url");
                int columnIndex3 = query.getColumnIndex("status");
                int columnIndex4 = query.getColumnIndex("data");
                int columnIndex5 = query.getColumnIndex("modify");
                try {
                    RdmResponse commandResponse = new RdmResponse(query.getLong(columnIndex), query.getString(columnIndex2), new JSONObject(query.getString(columnIndex4)), query.getString(columnIndex3));
                    commandResponse.setStatus(query.getInt(columnIndex5));
                    arrayList.add(commandResponse);
                } catch (JSONException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "DB :getInProgressRequests() Error while getting request data", e);
                    }
                }
            } while (query.moveToNext());
            query.close();
            return arrayList;
        }
        if (query != null) {
            query.close();
        }
        return null;
    }

    /**
     * Matches parentId against getRequestId, so every RDMData row under that parent receives the
     * same url, status and data; true when at least one row changed.
     */
    static boolean updateRequestData(RdmResponse commandResponse) {
        String[] whereArgs = {String.valueOf(commandResponse.getRequestId())};
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", commandResponse.getUrl());
        contentValues.put("status", commandResponse.getStatusText());
        contentValues.put("data", commandResponse.getPayload().toString());
        return 0L < database.update(TABLE_NAME_REQUEST_DATA, contentValues, "parentId=?", whereArgs);
    }

    /**
     * Deletes one child row by its _id, the id getRequestData places in each RdmResponse; false
     * when no row had that id.
     */
    static boolean deleteRequestData(long id) {
        String[] whereArgs = {String.valueOf(id)};
        return database.delete(TABLE_NAME_REQUEST_DATA, "_id=?", whereArgs) > 0;
    }

    /**
     * Replaces url, status, data and modify together, so a caller must pass current values for any
     * column it means to keep.
     */
    static boolean updateRequest(long pushId, String url, String status, String data, int modify) {
        String[] whereArgs = {String.valueOf(pushId)};
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", url);
        contentValues.put("status", status);
        contentValues.put("data", data);
        contentValues.put("modify", Integer.valueOf(modify));
        return 0L < database.update(TABLE_NAME_REQUEST, contentValues, "pushId=?", whereArgs);
    }

    /**
     * Any exception from the delete is logged and reported as false, the same as when no row has
     * this pushId; RDMData rows under it stay.
     */
    static boolean removeRequest(long pushId) {
        String[] whereArgs = {String.valueOf(pushId)};
        long deletedRows = 0L;
        try {
            deletedRows = database.delete(TABLE_NAME_REQUEST, "pushId=?", whereArgs);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "DB :removeRequestFromId", e);
            }
        }
        if (0L < deletedRows) {
            return true;
        }
        return false;
    }

    public static void init(Context context) {
        // The field is assigned before the table checks so it stays set even if they throw, which
        // the catch below only logs.
        DatabaseHelper2 helper = new DatabaseHelper2(context, DATABASE_NAME, 1, createCallback());
        database = helper;
        try {
            // Each table is looked up in sqlite_master and created when the lookup gives no cursor
            // or no row, covering a database file that exists without the table, for instance
            // after onDbCreate's statements threw.
            Cursor rawQuery = helper.rawQuery("SELECT name FROM sqlite_master WHERE type=? AND name=?", "table", TABLE_NAME_REQUEST);
            if (rawQuery == null) {
                database.execSql(CREATE_TABLE_REQUEST);
            } else if (rawQuery.getCount() > 0) {
                rawQuery.close();
            } else {
                rawQuery.close();
                database.execSql(CREATE_TABLE_REQUEST);
            }
            Cursor rawQuery2 = database.rawQuery("SELECT name FROM sqlite_master WHERE type=? AND name=?", "table", TABLE_NAME_REQUEST_DATA);
            if (rawQuery2 == null) {
                database.execSql(CREATE_TABLE_REQUEST_DATA);
            } else if (rawQuery2.getCount() > 0) {
                rawQuery2.close();
            } else {
                rawQuery2.close();
                database.execSql(CREATE_TABLE_REQUEST_DATA);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "DB : Init Error", e);
            }
        }
    }

    /**
     * True as soon as one RDMData row has this parentId; a failed query counts as false.
     */
    static boolean hasRequestData(long parentId) {
        Cursor query = database.query(false, TABLE_NAME_REQUEST_DATA, null, "parentId=?", new String[]{String.valueOf(parentId)}, null, null, null, null);
        if (query != null) {
            if (query.moveToNext()) {
                query.close();
                return true;
            }
            query.close();
            return false;
        }
        return false;
    }

    /**
     * The helper is built and discarded, leaving the database field unchanged, so this does not
     * take the place of init.
     */
    static void openDatabase(Context context) {
        new DatabaseHelper2(context, DATABASE_NAME, 1, createCallback());
    }

    /**
     * Both constructors pass version 1 and onDbUpgrade does nothing, so a version change would
     * alter no schema.
     */
    private static DatabaseHelper2.DatabaseCallback createCallback() {
        return new DatabaseHelper2.DatabaseCallback() {
            @Override
            public void onDbCreate(DatabaseHelper2 database2) {
                try {
                    // Errors are only logged here; the sqlite_master checks in init run the same
                    // CREATE statements again when a table is missing.
                    database2.execSql(RdmRequestDao.CREATE_TABLE_REQUEST);
                    database2.execSql(RdmRequestDao.CREATE_TABLE_REQUEST_DATA);
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "DB : Error creating DB", e);
                    }
                }
            }

            @Override
            public void onDbUpgrade(DatabaseHelper2 database, int oldVersion, int newVersion) {
            }
        };
    }
}
