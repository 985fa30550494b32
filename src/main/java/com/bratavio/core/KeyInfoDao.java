/*
 * Stores and reads back the keyInfo, keyValue and keyExtra strings of a RegistrationRecord in one
 * three-column text table, using a database helper shared by all instances. The first constructor
 * call obtains the helper and creates the table; afterwards lookupKeyInfo copies the first
 * returned row into a caller's record and insertKeyInfo appends a row from one. Every operation
 * opens the database through the helper and closes it before returning, and the table and column
 * names are decoded each time they are used. Progress and errors go to FileUtil.writeLog only when
 * DebugFlags enables logging.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.IOException;

public class KeyInfoDao {
   private static final String enTABLE_NAME = "Ni|Mqjo";
   /**
    * Static, so set once by the first constructor and reused by every later instance.
    */
   private static CacheManager3 dbHelper;
   // table and column names are kept encoded and decoded on use
   private ByteShifter stringCipher = new ByteShifter();

   public KeyInfoDao(Context context) {
      // Table creation runs only alongside helper creation, so later instances skip it.
      if(dbHelper == null) {
         dbHelper = CacheManager3.getInstance(context);
         this.createTable();
      }

   }

   /**
    * Fills the given record in place and returns true only when a row was read; null input, an
    * empty table or an SQLiteException give false.
    */
   public boolean lookupKeyInfo(RegistrationRecord record) {
      if(DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
         try {
            // lets the IOException handler below compile
            if(false) {
               throw (IOException)null;
            }
            FileUtil.writeLog("KeyInfoDAO::lookupKeyInfo: Enter");
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      if(record == null) {
         if(DebugFlags.isLoggingEnabled) {
            try {
               if(false) {
                  throw (IOException)null;
               }
               FileUtil.writeLog("KeyInfoDAO::lookupKeyInfo : dbVersionInfo is null");
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         return false;
      } else {
         // There is no ORDER BY, so with several rows which one comes first is up to SQLite.
         String query = "SELECT  * FROM " + this.stringCipher.decodeString("Ni|Mqjo", 3, 4);
         SQLiteDatabase database = dbHelper.openDatabase();
         Cursor cursor = null;

         try {
            cursor = database.rawQuery(query, null);
            // Returning here still runs the finally block, which closes the cursor and the
            // database.
            if(!cursor.moveToFirst()) {
               return false;
            }

            // Columns are looked up by name, so their order in the table does not matter.
            record.keyInfo = cursor.getString(cursor.getColumnIndex(this.stringCipher.decodeString("KeqhvldohGh", 3, 4)));
            record.keyValue = cursor.getString(cursor.getColumnIndex(this.stringCipher.decodeString("VmjrLD", 3, 4)));
            record.keyExtra = cursor.getString(cursor.getColumnIndex(this.stringCipher.decodeString("SyeOhy", 3, 4)));
         } catch (SQLiteException e) {
            if(DebugFlags.isLoggingEnabled) {
               try {
                  if(false) {
                     throw (IOException)null;
                  }
                  FileUtil.writeLog("SQLiteException : " + e);
               } catch (IOException e1) {
                  e1.printStackTrace();
               }
            }

            return false;
         } finally {
            if(cursor != null) {
               cursor.close();
            }

            dbHelper.closeDatabase();
         }

         // The exit message is written only after a row was read.
         if(DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
               if(false) {
                  throw (IOException)null;
               }
               FileUtil.writeLog("KeyInfoDAO::lookupKeyInfo: Exit");
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         return true;
      }
   }

   /**
    * IF NOT EXISTS makes repeated calls harmless; the result is false only when execSQL throws an
    * SQLiteException.
    */
   public boolean createTable() {
      SQLiteDatabase database = dbHelper.openDatabase();
      String sql = "CREATE TABLE IF NOT EXISTS " + this.stringCipher.decodeString("Ni|Mqjo", 3, 4) + "(" + this.stringCipher.decodeString("KeqhvldohGh", 3, 4) + " TEXT," + this.stringCipher.decodeString("VmjrLD", 3, 4) + " TEXT," + this.stringCipher.decodeString("SyeOhy", 3, 4) + " TEXT)";

      try {
         database.execSQL(sql);
      } catch (SQLiteException e) {
         if(DebugFlags.isLoggingEnabled) {
            try {
               if(false) {
                  throw (IOException)null;
               }
               FileUtil.writeLog("Exception while creating KeyInfo table : " + e);
            } catch (IOException e1) {
               e1.printStackTrace();
            }
         }

         return false;
      } finally {
         dbHelper.closeDatabase();
      }

      return true;
   }

   /**
    * Appends a new row on each call rather than replacing one, so the table can hold several
    * records.
    */
   public boolean insertKeyInfo(RegistrationRecord record) {
      if(DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
         try {
            if(false) {
               throw (IOException)null;
            }
            FileUtil.writeLog("KeyInfoDAO::insertKeyInfo: Enter");
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      if(record == null) {
         if(DebugFlags.isLoggingEnabled) {
            try {
               if(false) {
                  throw (IOException)null;
               }
               FileUtil.writeLog("KeyInfoDAO::insertKeyInfo : dbVersionInfo is null");
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         return false;
      } else {
         SQLiteDatabase database = dbHelper.openDatabase();
         ContentValues values = new ContentValues();
         values.put(this.stringCipher.decodeString("KeqhvldohGh", 3, 4), record.keyInfo);
         values.put(this.stringCipher.decodeString("VmjrLD", 3, 4), record.keyValue);
         values.put(this.stringCipher.decodeString("SyeOhy", 3, 4), record.keyExtra);
         // SQLiteDatabase.insert returns -1 when the row could not be inserted; both branches
         // close the database before returning.
         if(-1L == database.insert(this.stringCipher.decodeString("Ni|Mqjo", 3, 4), null, values)) {
            if(DebugFlags.isLoggingEnabled) {
               try {
                  if(false) {
                     throw (IOException)null;
                  }
                  FileUtil.writeLog("KeyInfoDAO::insertKeyInfo : db.insert() returned -1");
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            dbHelper.closeDatabase();
            return false;
         } else {
            dbHelper.closeDatabase();
            if(DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
               try {
                  if(false) {
                     throw (IOException)null;
                  }
                  FileUtil.writeLog("KeyInfoDAO::insertKeyInfo: Exit");
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            return true;
         }
      }
   }
}
