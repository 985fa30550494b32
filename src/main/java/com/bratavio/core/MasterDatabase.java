package com.bratavio.core;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MasterDatabase extends BaseOffer {

    private static final String DATABASE_NAME = "QhDatabase.sql";
    private static final String TAG_DATABASE = "QH_DATABASE";
    private OpenHelper dbHelper;
    private String databasePath;
    private String databaseDir;
    private SQLiteDatabase database;
    private DatabaseHelper2 sqlDriver;

    /**
     * Resolves the database path, copies the bundled asset if no file exists, then opens it.
     * sqlDriver is built afterwards so it gets the opened handle. If opening threw, database is
     * still null here.
     */
    public MasterDatabase() {
        Context context = AppController.getInstance().getContext();

        File databaseFile = context.getDatabasePath(DATABASE_NAME);
        databasePath = databaseFile.getAbsolutePath();
        databaseDir = databaseFile.getParent();
        initialize(context);
        sqlDriver = new DatabaseHelper2(AppController.getAppContext(),DATABASE_NAME, PackageConfig.getVersionCode(), null, database);
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring ByteStream.
     */
    private void copyDatabase(Context context) throws IOException {
        InputStream fileFragmentZero = null;
        OutputStream output = null;
        try {
            // Open your local db as the input stream
            fileFragmentZero = context.getAssets().open(ResourceUtils2.resolveLocalizedAsset(DATABASE_NAME));

            File directory = new File(databaseDir);

            // Creates the databases directory first, because FileOutputStream fails when the
            // parent directory is missing.
            directory.mkdirs();
            // Open the empty db as the output stream
            output = new FileOutputStream(databasePath);
            // transfer bytes from the input-stream to the output-stream

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Only the bytes actually read
            // are written.
            while ((length = fileFragmentZero.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            // Close the streams
            output.flush();
            output.close();
            fileFragmentZero.close();

        } catch (Exception e) {
            // Every failure is logged and the partial file is removed. The failure is not passed
            // on: the helper then opens an empty database, which the start relies on.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(TAG_DATABASE, Log.WARN, "MasterDatabase-copyDataBase-Exception-", e);
            }
            String strErr = Log.getStackTraceString(e);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_DATABASE, Log.WARN, strErr);
            }
            new File(databasePath).delete();
        } finally {
            IoUtils2.closeQuietly(output);
            IoUtils2.closeQuietly(fileFragmentZero);
        }

    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    private void createDatabaseIfNeeded(Context context) throws IOException {
        // Only the file's existence is checked. An existing file is never replaced by the asset,
        // even after an app update.
        boolean databaseExists = databaseExists();

        if (!databaseExists) {
            try {
                // copy database
                copyDatabase(context);
            }catch (IOException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable(TAG_DATABASE, Log.WARN, "MasterDatabase-createDataBaseIfNeeded-Exception-", e);
                }
                String strErr = Log.getStackTraceString(e);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(TAG_DATABASE, Log.WARN, strErr);
                }
            }
        }
    }

    public void deleteDatabase(Context context) {
        //delete database and close it
        if(Logger2.loggingEnabled) {
            Logger2.logMessage(TAG_DATABASE, 1, "MasterDatabase delete");
        }
        // Closes the handles before deleting so no open connection is left on the removed file.
        close();
        context.deleteDatabase(DATABASE_NAME);
    }


    /**
     * Check if the database already exists to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    public boolean databaseExists() {
        // Stays false if the check throws, which leads to another copy attempt.
        boolean dbExists = false;

        try {
            File dbFile = new File(databasePath);
            dbExists = dbFile.exists();

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(TAG_DATABASE, Log.WARN, "MasterDatabase-createDataBase-Exception-", e);
            }
            String strErr = Log.getStackTraceString(e);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_DATABASE, Log.WARN, strErr);
            }
        }
        return dbExists;
    }

    /**
     * Closes whichever of database and dbHelper is set. After a failed initialize either one may
     * be null.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    public void openDatabase() {
        // The file opened here is the one copied from the asset. The helper's onCreate and
        // onUpgrade do nothing, so the schema comes only from that copy.
        database = dbHelper.getWritableDatabase();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(TAG_DATABASE, Log.DEBUG, "Version" + database.getVersion());
        }
    }

    /**
     * The copy must come before the helper opens the file. Otherwise SQLiteOpenHelper would create
     * an empty database at the same path, databaseExists would then return true, and the asset
     * would never be copied.
     */
    public void initialize(Context context) {
        if(Logger2.loggingEnabled) {
            Logger2.logMessage(TAG_DATABASE, 1, "MasterDatabase Init");
        }
        try {
            createDatabaseIfNeeded(context);
            dbHelper = new OpenHelper(context,DATABASE_NAME);
            openDatabase();
        } catch (SQLException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(TAG_DATABASE, Log.WARN, "MasterDatabase-Initialize-SQLException Exception while opening database", e);
            }
            String strErr = Log.getStackTraceString(e);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_DATABASE, Log.WARN, strErr);
            }
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(TAG_DATABASE, Log.DEBUG, "MasterDatabase-Initialize-IOException Exception while checking database existance", e);
            }
            String strErr = Log.getStackTraceString(e);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_DATABASE, Log.WARN, strErr);
            }
        }
    }

    /**
     * The version is the app version code. If a newer version code meets an older file, onUpgrade
     * runs the empty onCreate, so nothing is migrated. A lower version code falls to
     * SQLiteOpenHelper's default onDowngrade, which throws SQLiteException; initialize catches
     * that as SQLException.
     */
    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context,String database_name) {
            super(context, database_name, null, PackageConfig.getVersionCode());
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
            onCreate(sqLiteDatabase);
        }

    }
    public DatabaseHelper2 getSqlDriver() {
        return sqlDriver;
    }


}
