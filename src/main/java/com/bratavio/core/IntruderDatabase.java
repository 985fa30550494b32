/*
 * Stores and reads rows of the database table "entry" through a DatabaseHelper2 obtained from
 * GalleryDatabaseManager. Each row holds a time, folder, storage code, app name, package name and
 * a latitude/longitude pair. getInstance builds one shared object whose constructor opens the
 * database. createTable makes the table, and addLocationColumns extends an older table that lacks
 * the location columns. insertIntruder and deleteIntruder write single rows, while queryIntruders
 * reads a folder's rows newest first and rebuilds each row's image path from stored preferences.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class IntruderDatabase {
    private static DatabaseHelper2 database;
    private static IntruderDatabase instance;

    /**
     * A null context skips setup and leaves the static database unchanged, yet getInstance still
     * caches the resulting object.
     */
    private IntruderDatabase(Context context) {
        if (context == null) {
            return;
        }
        GalleryDatabaseManager.getInstance().createDatabase(context);
        database = GalleryDatabaseManager.getInstance().getDatabase(context);
    }

    /**
     * Creates the single object on the first call only; the context passed then is the one used
     * for setup, and contexts given later are ignored.
     */
    public static IntruderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new IntruderDatabase(context);
        }
        return instance;
    }

    /**
     * Deletes by primary key and returns true only when at least one row went away; it returns
     * false when none matched or the delete threw, after logging the error.
     */
    boolean deleteIntruder(Context context, long id) {
        try {
            return database.delete("entry", "_id=?", String.valueOf(id)) > 0;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("INTRUDER_VIEW", 5, " GalleryDb: deleteFile Exception:", e);
            }
            return false;
        }
    }

    /**
     * Writes one row with all seven columns; _id is left to AUTOINCREMENT, and whatever
     * DatabaseHelper2.insert returns is passed back unchanged.
     */
    long insertIntruder(String folder, long timeStamp, String  appName, int storage, String appPackageName, double latitude, double longitude) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "insertIntruder timeStamp: " + timeStamp +"  longitude: " + longitude + " latitude :" + latitude);
        }
        ContentValues values = new ContentValues();
        values.put("appName", appName);
        values.put("folder", folder);
        values.put("time", timeStamp);
        values.put("storage", storage);
        values.put("appPackageName", appPackageName);
        values.put("latitude", latitude);
        values.put("longitude", longitude);

        return database.insert("entry", values);
    }

    /**
     * Runs a plain CREATE TABLE, so it must only be called while no entry table exists; the
     * statement already includes latitude and longitude.
     */
    public void createTable(Context context) {
        if (context == null) {
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "CreateTable Query: CREATE TABLE entry (_id INTEGER PRIMARY KEY AUTOINCREMENT,time NUMERIC,folder TEXT,storage INTEGER,appName TEXT,appPackageName TEXT,latitude DOUBLE(10,0 ),longitude DOUBLE(10,0 ) )");
        }
        GalleryDatabaseManager.getInstance().getDatabase(context).execSql("CREATE TABLE entry (_id INTEGER PRIMARY KEY AUTOINCREMENT,time NUMERIC,folder TEXT,storage INTEGER,appName TEXT,appPackageName TEXT,latitude DOUBLE(10,0 ),longitude DOUBLE(10,0 ) )");
    }

    /**
     * Returns ImageInfo objects for rows whose folder matches, ordered by time descending; a limit
     * above zero caps the row count, while zero or a negative value returns all rows.
     */
    ArrayList queryIntruders(Context context, String folder, int limit) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "getIntruderList: folder: " + folder);
        }

        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("INTRUDER_VIEW", 1, "Fetching files for: " + folder + " : " + limit);
            }
            if (limit > 0) {
                cursor = database.query(false, "entry", null, "folder=?", new String[]{folder}, null, null, "time DESC",String.valueOf(limit));
            } else {
                cursor = database.query(false, "entry", null, "folder=?", new String[]{folder}, null, null, "time DESC", null);
            }

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ImageInfo entry2 = new ImageInfo();
                    entry2.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    entry2.appName = cursor.getString(cursor.getColumnIndex("appName"));
                    int storage1 = cursor.getInt(cursor.getColumnIndex("storage"));
                    entry2.mediaType=storage1;
                    // Overwrites the parameter with the row's folder, which equals it because of
                    // the folder=? filter; this value feeds the path below.
                    folder = cursor.getString(cursor.getColumnIndex("folder"));
                    entry2.timestamp = cursor.getLong(cursor.getColumnIndex("time"));
                    entry2.appPackageName = cursor.getString(cursor.getColumnIndex("appPackageName"));
                    entry2.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    entry2.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    StringBuilder builder = new StringBuilder();

                    // The storage code picks which IntruderGallery preference supplies the base
                    // directory: 200 reads external, 100 internal, 300 projectPath; any other
                    // code, or a missing preference, leaves the base empty.
                    if (entry2.mediaType == 200) {
                        String externalPath = PreferenceStore.getString3(context, "IntruderGallery", "external", "");
                        builder.append(externalPath);
                    } else if (entry2.mediaType == 100) {
                        String internalPath = PreferenceStore.getString3(context, "IntruderGallery", "internal", "");
                        builder.append(internalPath);
                    } else if (entry2.mediaType == 300) {
                        String projectPath = PreferenceStore.getString3(context, "IntruderGallery", "projectPath", "");
                        builder.append(projectPath);
                    }
                    // The path is base, separator, product name, separator, folder, separator,
                    // then the timestamp with .JPG; for example time 1500 in folder f gives a path
                    // ending in f, a separator and 1500.JPG.
                    builder.append(NewsFile.PATH_SEPARATOR).append(MdrsConstants.productName).append(NewsFile.PATH_SEPARATOR).append(folder).append(NewsFile.PATH_SEPARATOR).append(entry2.timestamp).append(".JPG");
                    entry2.filePath = builder.toString();
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("INTRUDER_VIEW", 1, "DBRecord: " + builder.toString());
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("INTRUDER_VIEW", 1, "QhFile not found: " + entry2.filePath);
                    }
                    list.add(entry2);
                }
            } else if (Logger2.loggingEnabled){
                Logger2.logMessage("INTRUDER_VIEW", 3, "No intruder images.");
            }
            if (cursor == null) {
                return list;
            }
            cursor.close();
            return list;

        } catch (Exception e) {
            // Any Exception, including one thrown mid-loop, is logged, and the rows read so far
            // are returned after the cursor is closed.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("INTRUDER_VIEW", 5, "GallryDb :getIntruderList: Exception : ", e);
            }
            if (cursor == null) {
                return list;
            }
            cursor.close();
            return list;

        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Adds the latitude column and then the longitude column to an entry table created without
     * them; on a table made by createTable these columns already exist.
     */
    public void addLocationColumns(Context context){
        if (context == null) {
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "UpdateTable Query: ALTER TABLE entry ADD latitude DOUBLE(10,0) ");
        }
        GalleryDatabaseManager.getInstance().getDatabase(context).execSql("ALTER TABLE entry ADD latitude DOUBLE(10,0) ");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "UpdateTable Query: ALTER TABLE entry ADD longitude DOUBLE(10,0) ");
        }
        GalleryDatabaseManager.getInstance().getDatabase(context).execSql("ALTER TABLE entry ADD longitude DOUBLE(10,0) ");
    }

    /**
     * Passing -1 removes the row limit, so every row of the folder comes back.
     */
    ArrayList getIntruderList(Context context,String folder) {
        return queryIntruders(context, folder, -1);
    }
}
