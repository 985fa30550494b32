/*
 * Keeps threat records in the ThreatsDB table of ScanDbController's database, and each row's
 * resolution column holds its state. addThreat avoids duplicates: a quarantined threat with a
 * matching location, or an unresolved threat with a matching package, has its foundIn, scanId and
 * timestamp refreshed instead of getting a new row, and an unresolved threat for an
 * already-ignored package is skipped. Other methods move rows between states or delete them by
 * package or location, and query methods return one resolution's rows newest first, optionally
 * limited to recent days. Database failures are logged and become -1, false or an empty or partial
 * list instead of exceptions. String values pass through escapeSqlLiteral before being placed
 * inside quoted WHERE literals.
 */
package com.bratavio.sdk.antivirus;

import android.content.ContentValues;
import android.database.Cursor;

import com.bratavio.core.Logger2;
import com.bratavio.core.ThreatReport3;

import java.util.ArrayList;

/**
 * Resolution values used in the ThreatsDB table: 0 resolved, 1 unresolved, 2 quarantined, 3 ignored.
 */
public class ThreatsDb {
   private static final String LOG_TAG = "ThreatsDb: ";
   /**
    * Day window used by the three no-argument getters; -1 means no limit.
    */
   private static int daysFilter = -1;
   /**
    * Created on the first getInstance call and shared afterwards.
    */
   private static ThreatsDb instance = null;
   /**
    * Projection used by queryThreats; readThreatEntry looks each value up by name, so every name
    * it reads must appear here.
    */
   private String columns[] = new String[]{
      "threatType",
      "foundIn",
      "resolution",
      "actionTaken",
      "location",
      "virusName",
      "virusType",
      "timestamp",
      "scanId",
      "applicationThreatName",
      "applicationThreatPackageName",
      "eventSource",
      "virusDbVersion",
      "virusDbDate"};

   private ThreatsDb() {
   }

   public static ThreatsDb getInstance() {
      if (instance == null) instance = new ThreatsDb();

      return instance;
   }

   // Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null.
   private static String escapeSqlLiteral(String value) {
      // Example: a value O'Brien becomes O''Brien, which SQL reads back as the original text
      // inside quotes.
      return value == null ? null : value.replace("'", "''");
   }

   /**
    * Deletes quarantined rows (resolution 2) whose timestamp is at or before the cutoff; returns
    * the deleted count, or -1 on failure.
    */
   public long deleteOldQuarantineEntries(long timestamp) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: deleteOldQuarantineEntries()");

      try {
         // Both values are bound to the placeholders rather than concatenated.
         return (long) ScanDbController.getDatabase().delete("ThreatsDB", "resolution=? AND timestamp<=?", Integer.toString(2), Long.toString(timestamp));
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: deleteOldQuarantineEntries()", e);
         return -1L;
      }
   }

   /**
    * Deletes rows with the given resolution whose location matches exactly; returns the count, or
    * -1.
    */
   public long deleteEntry(int resolution, ThreatReport3 threatEntry) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: deleteEntry()");

      try {
         // Through string concatenation, a null location becomes the text null inside quotes,
         // matching only rows that store that text.
         String selection = "resolution = " + resolution + " and location ='" + escapeSqlLiteral(threatEntry.getLocation()) + "' ";

         return (long) ScanDbController.getDatabase().delete("ThreatsDB", selection);
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 5, "ThreatsDb: deleteEntry() : " + e.getMessage());
         return -1L;
      }
   }

   /**
    * Sets resolution to 3 on the package's unresolved and ignored rows; already-ignored rows are
    * rewritten and counted, while resolved and quarantined rows stay untouched.
    */
   public long updateResolutionAsIgnored(String packageName) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: updateResolutionAsIgnored() : package name: " + packageName);

      long result;
      String whereClause;
      ContentValues values;
      try {
         whereClause = buildPackageSelection(packageName);
         values = new ContentValues(1);
         values.put("resolution", 3);
         result = (long) ScanDbController.getDatabase().update("ThreatsDB", values, whereClause);
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: updateResolutionAsIgnored() : ", e);
         return -1L;
      }

      return result;
   }

   /**
    * Reverse of updateResolutionAsIgnored: only ignored rows (3) of the package go back to
    * unresolved (1).
    */
   public long updateIgnoredToUnresolved(String packageName) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: updateResolutionAsIgnored() : package name: " + packageName);

      long result;
      String whereClause;
      ContentValues values;
      try {
         whereClause = "applicationThreatPackageName='" + escapeSqlLiteral(packageName) + "' and (resolution=" + 3 + ")";
         values = new ContentValues(1);
         values.put("resolution", 1);
         result = (long) ScanDbController.getDatabase().update("ThreatsDB", values, whereClause);
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: updateResolutionAsIgnored() : ", e);
         return -1L;
      }

      return result;
   }

   /**
    * Marks the package's unresolved and ignored rows as resolved (0); quarantined rows are left
    * alone.
    */
   public long updateResolutionAsResolved(String packageName) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: updateResolutionAsResolved() : package name: " + packageName);

      long result;
      String whereClause;
      ContentValues values;
      try {
         whereClause = buildPackageSelection(packageName);
         values = new ContentValues(1);
         values.put("resolution", 0);
         result = (long) ScanDbController.getDatabase().update("ThreatsDB", values, whereClause);
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: updateResolutionAsResolved() : ", e);
         return -1L;
      }

      return result;
   }

   public ArrayList<ThreatEntry> getUnresolvedThreats() {
      int resolution = 1;
      return queryThreats(resolution, daysFilter);
   }

   public ArrayList<ThreatEntry> getResolvedThreats() {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: getResolvedThreats()");

      return queryThreats(0, daysFilter);
   }

   /**
    * A days value of -1 means no time limit; 7 keeps rows with timestamp at or after now minus
    * 604,800,000 ms.
    */
   public ArrayList<ThreatEntry> getThreatsByResolution(int resolution, int days) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: getIgnoredThreats()");

      return queryThreats(resolution, days);
   }

   public ArrayList<ThreatEntry> getIgnoredThreats() {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: getIgnoredThreats()");

      return queryThreats(3, daysFilter);
   }

   /**
    * A null or empty argument deletes every resolved row, otherwise only resolved rows with that
    * exact location; returns the count, or -1.
    */
   public int clearResolvedThreats(String locationPkgName) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: clearResolvedThreatsBasedOnLocation() : location: " + locationPkgName);

      try {
         String selection = "resolution = 0";
         if (locationPkgName != null && !locationPkgName.isEmpty()) {
            selection = "resolution = 0 and location ='" + escapeSqlLiteral(locationPkgName) + "'";
         }

         if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: clearResolvedThreatsBasedOnLocation() : threat deleted ");
         int noOfRowsDeleted = ScanDbController.getDatabase().delete("ThreatsDB", selection);

         return noOfRowsDeleted;
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: clearResolvedThreatsBasedOnLocation() : ", e);
         return -1;
      }
   }

   /**
    * Recomputes virusType for every row from its stored virusName, one update per row.
    */
   public void updateThreatType() {
      Cursor cursor = null;

      try {
         cursor = ScanDbController.getDatabase().query(true, "ThreatsDB", new String[]{"id", "virusName"}, null, null, null, null, null, null);
         if (cursor == null) return;
         // Reused across rows; each put overwrites the single virusType key before that row's
         // update.
         ContentValues cv = new ContentValues();

         while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String virusName = cursor.getString(cursor.getColumnIndex("virusName"));
            // Derive the virus type from the markers in the stored virus name
            int virusType = 1;
            // " (PUA)" or "PUP" is checked first and gives 2, so a name holding both " (PUA)" and
            // " (AdWare)" gets 2; " (AdWare)" gives 3, " (Suspicious)" gives 4, anything else 1.
            if (!virusName.contains(" (PUA)") && !virusName.contains("PUP")) {
               if (virusName.contains(" (AdWare)")) {
                  virusType = 3;
               } else if (virusName.contains(" (Suspicious)")) {
                  virusType = 4;
               }
            } else {
               virusType = 2;
            }

            cv.put("virusType", virusType);
            // An exception ends the loop, but rows updated before it keep their new type.
            ScanDbController.getDatabase().update("ThreatsDB", cv, "id=?", String.valueOf(id));
         }
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: updateThreatType()", e);
      } finally {
         if (cursor != null) cursor.close();

      }

   }

   /**
    * Returns the row result of a new insert, the count from updateThreatDetails when an existing
    * row is refreshed, 0 when the threat is skipped as ignored, or -1 on failure.
    */
   public final long addThreat(ThreatEntry threatEntry) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: add() : " + threatEntry.toString());

      try {
         // A quarantined threat is matched by location.
         if (threatEntry.getResolution() == 2 && existsQuarantinedEntry(threatEntry)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: add() : entry present in Quarantine list");
            return updateThreatDetails(threatEntry);
         }

         if (threatEntry.getResolution() == 1) {
            // Checked before the unresolved match, so a package the user ignored is not reported
            // again; resolutions 0 and 3 skip these checks and are always inserted.
            if (existsIgnoredEntry(threatEntry)) {
               if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: add() : ignore  in ignore list");
               return 0L;
            }

            if (existsUnresolvedEntry(threatEntry)) {
               if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: add() : entry present in Unresolved list");
               return updateThreatDetails(threatEntry);
            }
         }

         ContentValues values = new ContentValues();
         values.put("threatType", threatEntry.getThreatType());
         values.put("foundIn", threatEntry.getFoundIn());
         values.put("resolution", threatEntry.getResolution());
         values.put("actionTaken", threatEntry.getActionTaken());
         values.put("location", threatEntry.getLocation());
         values.put("virusName", threatEntry.getVirusName());
         values.put("virusType", threatEntry.getVirusType());
         values.put("timestamp", threatEntry.getTimestamp());
         values.put("scanId", threatEntry.getScanId());
         values.put("applicationThreatName", threatEntry.getApplicationThreatName());
         values.put("applicationThreatPackageName", threatEntry.getApplicationThreatPackageName());
         values.put("eventSource", threatEntry.getEventSource());
         values.put("virusDbVersion", threatEntry.getVirusDbVersion());
         values.put("virusDbDate", threatEntry.getVirusDbDate());
         // Every column in the projection is written, so readThreatEntry can later rebuild the
         // whole entry.
         return ScanDbController.getDatabase().insert("ThreatsDB", values);
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: add()", e);
         return -1L;
      }
   }

   /**
    * Refreshes foundIn, scanId and timestamp on rows sharing the entry's resolution; other columns
    * keep their stored values.
    */
   private long updateThreatDetails(ThreatEntry threatEntry) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: updateThreatDetails()");

      try {
         String selection = "resolution=" + threatEntry.getResolution();
         // Threat type 0 is matched by package name and every other type by location.
         if (threatEntry.getThreatType() == 0) {
            selection = selection + " and applicationThreatPackageName='" + escapeSqlLiteral(threatEntry.getApplicationThreatPackageName()) + "'";
         } else {
            selection = selection + " and location='" + escapeSqlLiteral(threatEntry.getLocation()) + "'";
         }

         ContentValues values = new ContentValues();
         values.put("foundIn", threatEntry.getFoundIn());
         values.put("scanId", threatEntry.getScanId());
         values.put("timestamp", threatEntry.getTimestamp());
         return (long) ScanDbController.getDatabase().update("ThreatsDB", values, selection);
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 5, "ThreatsDb: updateThreatDetails() : " + e.getMessage());

         return -1L;
      }
   }

   /**
    * True when any row has resolution 2 and the same location; a query failure yields false, so
    * addThreat falls through to an insert.
    */
   private boolean existsQuarantinedEntry(ThreatEntry threatEntry) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: existsQuarantinedEntry()");

      String selection = "resolution = 2 and location ='" + escapeSqlLiteral(threatEntry.getLocation()) + "'";
      String query = "select * from ThreatsDB where " + selection;
      Cursor cursor = null;

      boolean found;
      try {
         cursor = ScanDbController.getDatabase().rawQuery(query);
         boolean result = false;
         if (cursor == null || cursor.getCount() <= 0) return result;
         result = true;
         if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: existsQuarantinedEntry() : Quarantined entry exists");

         found = result;
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: existsQuarantinedEntry()", e);
         return false;
      } finally {
         if (cursor != null) cursor.close();

      }

      return found;
   }

   /**
    * True when the package already has an unresolved row; errors count as not found.
    */
   private boolean existsUnresolvedEntry(ThreatEntry threatEntry) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 3, "ThreatsDb: existsUnresolvedEntry()");

      String selection = "resolution = 1 and applicationThreatPackageName ='" + escapeSqlLiteral(threatEntry.getApplicationThreatPackageName()) + "'";
      String query = "select * from ThreatsDB where " + selection;
      Cursor cursor = null;

      boolean found;
      try {
         cursor = ScanDbController.getDatabase().rawQuery(query);
         boolean result = false;
         if (cursor == null || cursor.getCount() <= 0) return result;

         result = true;
         found = result;
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: existsUnresolvedEntry()", e);
         return false;
      } finally {
         if (cursor != null) cursor.close();

      }

      return found;
   }

   /**
    * True when the package has an ignored row; on a query error it logs and reports false.
    */
   private boolean existsIgnoredEntry(ThreatEntry threatEntry) {
      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: existsIgnoredEntry()");

      String selection = "resolution = 3 and applicationThreatPackageName ='" + escapeSqlLiteral(threatEntry.getApplicationThreatPackageName()) + "'";
      String query = "select * from ThreatsDB where " + selection;
      Cursor cursor = null;

      try {
         cursor = ScanDbController.getDatabase().rawQuery(query);
         if (cursor != null && cursor.getCount() > 0) {
            if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: existsIgnoredEntry() " + threatEntry.getApplicationThreatPackageName() + " is Present");

            return true;
         }
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 1, "ThreatsDb: existsIgnoredEntry()", e);
      } finally {
         if (cursor != null) cursor.close();

      }

      if (Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: existsIgnoredEntry() " + threatEntry.getApplicationThreatPackageName() + " not Present");

      return false;
   }

   /**
    * Deletes the package's unresolved and ignored rows and returns the count, or -1; quarantined
    * and resolved history is kept.
    */
   public static long removeUnresolvedEntry(String packageName) {
      try {
         String selection = "applicationThreatPackageName='" + escapeSqlLiteral(packageName) + "' AND (resolution = " + 1 + " OR resolution = 3)";
         long count = (long) ScanDbController.getDatabase().delete("ThreatsDB", selection);
         if (count > 0L && Logger2.loggingEnabled) Logger2.logMessage("AntivirusSDK", 1, "ThreatsDb: removeUnresolvedEntry(): Unresolved threat found clean");

         return count;
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: removeUnresolvedEntry()", e);
         return -1L;
      }
   }

   /**
    * Returns the matching rows newest first; on failure it returns whatever rows were read before
    * the error, or an empty list.
    */
   private ArrayList<ThreatEntry> queryThreats(int resolution, int days) {
      ArrayList<ThreatEntry> threatList = new ArrayList<>();
      Cursor cursor = null;

      try {
         String selection = this.buildResolutionSelection(resolution, days);
         String sortOrder = "timestamp DESC";
         // The query is distinct and the projection has no id, so rows equal in all fourteen
         // columns come back once.
         cursor = ScanDbController.getDatabase().query(true, "ThreatsDB", this.columns, selection, null, null, null, sortOrder, null);
         if (cursor != null) {
            while(cursor.moveToNext()) {
               ThreatEntry t = this.readThreatEntry(cursor);
               threatList.add(t);
            }
         }
      } catch (Exception e) {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("AntivirusSDK", 5, "ThreatsDb: getThreats()", e);
      } finally {
         if (cursor != null) cursor.close();

      }

      return threatList;
   }

   private String buildResolutionSelection(int resolution, int days) {
      // With -1 the bound is timestamp >= 0, which keeps every non-negative timestamp; with 2 it
      // is now minus 172,800,000 ms.
      return days == -1 ? "resolution = " + resolution + " and " + "timestamp" + " >= " + 0 : "resolution = " + resolution + " and " + "timestamp" + " >= " + this.daysAgoMillis(days);
   }

   private String buildPackageSelection(String packageName) {
      return "applicationThreatPackageName='" + escapeSqlLiteral(packageName) + "' and (resolution=" + 1 + " or resolution=" + 3 + ")";
   }

   private long daysAgoMillis(int days) {
      long result = System.currentTimeMillis();
      // The cast to long before multiplying avoids int overflow: 30 days is 2,592,000,000 ms, more
      // than an int can hold.
      result -= (long)days * 24L * 60L * 60L * 1000L;
      return result;
   }

   /**
    * Android's getColumnIndex gives -1 for a column missing from the projection, so each name read
    * here must be in columns.
    */
   private ThreatEntry readThreatEntry(Cursor cursor) {
      int threatType = cursor.getInt(cursor.getColumnIndex("threatType"));
      int foundIn = cursor.getInt(cursor.getColumnIndex("foundIn"));
      int resolution = cursor.getInt(cursor.getColumnIndex("resolution"));
      int actionTaken = cursor.getInt(cursor.getColumnIndex("actionTaken"));
      String location = cursor.getString(cursor.getColumnIndex("location"));
      String virusName = cursor.getString(cursor.getColumnIndex("virusName"));
      int virusType = cursor.getInt(cursor.getColumnIndex("virusType"));
      long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
      int scanId = cursor.getInt(cursor.getColumnIndex("scanId"));
      String applicationThreatName = cursor.getString(cursor.getColumnIndex("applicationThreatName"));
      String applicationThreatPackageName = cursor.getString(cursor.getColumnIndex("applicationThreatPackageName"));
      int eventSource = cursor.getInt(cursor.getColumnIndex("eventSource"));
      String virusDbVersion = cursor.getString(cursor.getColumnIndex("virusDbVersion"));
      long virusDbDate = cursor.getLong(cursor.getColumnIndex("virusDbDate"));
      return new ThreatEntry(threatType, foundIn, resolution, actionTaken, location, virusName, virusType, timestamp, scanId, applicationThreatName, applicationThreatPackageName, eventSource, virusDbVersion, virusDbDate);
   }
}
