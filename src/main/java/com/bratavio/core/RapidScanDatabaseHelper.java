/*
 * Keeps one shared DatabaseHelper2 for "rapidScan.db" at version 1 and creates the appDetails
 * table when the database is first created. getDatabase() builds the helper lazily,
 * deleteDatabase() removes the file and drops the cached helper, and getCurrentDatabase() returns
 * the cache without creating anything.
 */
package com.bratavio.core;

import android.content.Context;

final class RapidScanDatabaseHelper implements DatabaseHelper2.DatabaseCallback {
   private static final String CREATE_APP_DETAILS_TABLE = "create table if not exists appDetails (packageName text primary key , versionCode integer, scanStatus integer, isSystemApp integer, installationTime long );";
   private static final String TAG = "RapidScanDatabase: ";
   private static DatabaseHelper2 database = null;

   public static DatabaseHelper2 getDatabase(Context context) {
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanDatabase: createDatabase()");
      }

      // If construction throws, the cache stays null and null is returned, so the next call tries
      // again.
      if (database == null) {
         try {
            database = new DatabaseHelper2(context, "rapidScan.db", 1, new RapidScanDatabaseHelper());
         } catch (Exception e) {
            if (Logger2.loggingEnabled) {
               Logger2.logWithStackTrace("RAPID_SCAN_SDK", 5, "RapidScanDatabase: createDatabase() : Error creating database", e, true);
               return null;
            }
         }
      }

      return database;
   }

   public static boolean deleteDatabase(Context context) {
      boolean deleted = context.deleteDatabase("rapidScan.db");
      // The cached helper is dropped only when the file was actually deleted.
      if (deleted) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanDatabase: deleteDatabase() : DB deleted successfully");
         }

         database = null;
      }

      return deleted;
   }

   public static DatabaseHelper2 getCurrentDatabase() {
      return database;
   }

   @Override
   public void onDbCreate(DatabaseHelper2 database) {
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanDatabase: onDbCreate()");
      }

      // Caches the helper before creating the table. packageName is the primary key, so each
      // package has at most one row.
      RapidScanDatabaseHelper.database = database;
      database.execSql("create table if not exists appDetails (packageName text primary key , versionCode integer, scanStatus integer, isSystemApp integer, installationTime long );");
   }

   @Override
   public void onDbUpgrade(DatabaseHelper2 database, int oldVersion, int newVersion) {
   }
}
