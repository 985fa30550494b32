/*
 * Reads and writes rows of the QuarantineFiles table through the database from ScanDbController,
 * one static method per operation, with no state kept between calls. A row is found by
 * newfilename, or from the file's former place by oldfilename together with originalfilesize.
 * backuptime drives both ordering and expiry. getOldFileNames and deleteOldEntries share the test
 * backuptime<=?, so calling getOldFileNames first with the same time gives the names of the rows
 * the delete will remove, and updateFileTime takes a row out of both by moving its backuptime to
 * now.
 */
package com.bratavio.sdk.antivirus;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratavio.core.Logger2;
import com.bratavio.core.QuarantineEntry;

class QuarantineFileDb {
	private static final String LOG_TAG = "QuarantineFileDb: ";
	/**
	 * Newest backup first: rows with backuptime 300, 100 and 200 come back as 300, 200, 100.
	 */
	private static final String SORT_DEFAULT = "backuptime desc";

	public static QuarantineEntry getQuarantineEntry(String newFileName) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "QuarantineEntry()");
		}
		Cursor cursor = null;
		try {
			// Distinct query on newfilename; if several rows match, only the first one is read.
			cursor = ScanDbController.getDatabase().query(true, "QuarantineFiles", new String[] {
					"oldfilename", "lastmodifiedtime", "backuptime",
					"encryptionkey", "encryptedfilehash",
					"originalfilesize", "filepermission",
					"reason", "malware" }, "newfilename=?", new String[] {
					newFileName }, null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				return new QuarantineEntry(newFileName, cursor.getString(cursor.getColumnIndex("oldfilename")),
						cursor.getLong(cursor.getColumnIndex("lastmodifiedtime")), cursor.getLong(cursor
								.getColumnIndex("backuptime")), cursor.getString(cursor
								.getColumnIndex("encryptionkey")), cursor.getString(cursor
								.getColumnIndex("encryptedfilehash")), cursor.getLong(cursor
								.getColumnIndex("originalfilesize")), cursor.getLong(cursor
								.getColumnIndex("filepermission")), cursor.getInt(cursor
								.getColumnIndex("reason")), cursor.getString(cursor
								.getColumnIndex("malware")));
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "QuarantineEntry() : null cursor");
				}
				return null;
			}
		} catch (Exception e) {
			// Any failure in the query or the column reads returns null, the same result as no
			// match, and the finally block still closes the cursor.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static long deleteQuarantineEntry(String newFileName) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "deleteQuarantineEntry()");
		}

		return ScanDbController.getDatabase().delete("QuarantineFiles", "newfilename=?", newFileName);
	}

	/**
	 * Both the former name and the size must match, so a file with the same name but a different
	 * size finds nothing; returns null on no match or on any exception.
	 */
	public static String getNewFileName(String oldFileName, long originalFileSize) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "getNewFileName()");
		}
		String newFileName = null;
		Cursor cursor = null;
		try {
			cursor = ScanDbController.getDatabase().query(true, "QuarantineFiles",
					new String[] { "newfilename" },
					"oldfilename=? AND originalfilesize=?", new String[] { oldFileName,
							Long.toString(originalFileSize) }, null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				// Only the first matching row is used.
				newFileName = cursor.getString(cursor.getColumnIndex("newfilename"));
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "getNewFileName() : null cursor");
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return newFileName;
	}

	public static long addQuarantineEntry(QuarantineEntry qe) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "addQuarantineEntry()");
		}

		ContentValues cv = new ContentValues();
		cv.put("newfilename", qe.getNewFileName());
		// The oldfilename column stores the entry's old path and originalfilesize its old size;
		// getNewFileName and updateFileTime match on this pair.
		cv.put("oldfilename", qe.getOldFilePath());
		cv.put("lastmodifiedtime", qe.getLastModifiedTime());
		cv.put("backuptime", qe.getBackupTime());
		cv.put("encryptionkey", qe.getEncryptionKey());
		cv.put("encryptedfilehash", qe.getEncryptedFileHash());
		cv.put("originalfilesize", qe.getOldFileSize());
		cv.put("filepermission", qe.getFilePermissions());
		cv.put("reason", qe.getReason());
		cv.put("malware", qe.getMalwareName());

		return ScanDbController.getDatabase().insert("QuarantineFiles", cv);
	}

	public static long deleteOldEntries(long expirytime) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "deleteOldEntries()");
		}

		// The bound is inclusive: with expirytime 200, rows backed up at 100 and 200 are removed
		// and a row at 300 stays.
		return ScanDbController.getDatabase().delete("QuarantineFiles", "backuptime<=?", Long.toString(expirytime));
	}

	public static String[] getAllFileNames() {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "getAllFileNames()");
		}
		Cursor cursor = ScanDbController.getDatabase().query(true, "QuarantineFiles",
				new String[] { "newfilename" }, null, null, null, null, SORT_DEFAULT, null);

		if (cursor != null) {
			int count = cursor.getCount();
			String[] result = new String[count];
			// With zero rows count is 0, so the loop does not run and an empty array is returned.
			cursor.moveToFirst();

			for (int i = 0; i < count; i++) {
				result[i] = cursor.getString(cursor.getColumnIndex("newfilename"));
				cursor.moveToNext();
			}
			cursor.close(); // close the cursor
			return result;
		} else {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "getAllFileNames() : null cursor");
			}
			return new String[0];
		}
	}

	/**
	 * Resets backuptime to now on matching rows. This delays their removal by deleteOldEntries
	 * and moves them to the front of sorted lists.
	 */
	public static long updateFileTime(String oldFileName, long originalFileSize) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "updateTime()");
		}
		ContentValues cv = new ContentValues(1);
		cv.put("backuptime", System.currentTimeMillis());

		// Every row whose name and size both match gets the same new time.
		return ScanDbController.getDatabase().update("QuarantineFiles", cv, "oldfilename=? AND "
				+ "originalfilesize=?", oldFileName, Long.toString(originalFileSize));
	}

	/**
	 * get old file names using the older backup time
	 * 
	 * @param BackUpTime entries backed up at or before this time are returned
	 * @return the new file names of the matching entries, newest first
	 */
	public static String[] getOldFileNames(long BackUpTime) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "getOldFileNames()");
		}
		// Starts empty, so a query that throws still returns an empty array rather than null.
		String[] result = new String[0];
		Cursor cursor = null;

		try {
			cursor = ScanDbController.getDatabase().query(true, "QuarantineFiles",
					new String[] {"newfilename"}, "backuptime<=?",
					new String[] { Long.toString(BackUpTime) }, null, null, SORT_DEFAULT, null);

			if (cursor != null) {
				int count = cursor.getCount();
				// If a read inside the loop throws, the exception is swallowed and this array is
				// returned with the unread slots left null.
				result = new String[count];
				cursor.moveToFirst();

				for (int i = 0; i < count; i++) {
					result[i] = cursor.getString(cursor.getColumnIndex("newfilename"));
					cursor.moveToNext();
				}
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "getOldFileNames() : null cursor");
				}
				return new String[0];
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}
}
