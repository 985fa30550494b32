package com.bratavio.sdk.antivirus;

import android.content.ContentValues;
import android.database.Cursor;

import com.bratavio.core.Logger2;

/**
 * This class provides methods to access the ExclusionList table
 */
class ExclusionListDb {
	public static final String LOG_TAG = "ExclusionListDb";

	/**
	 * Removes an excluded entry from the table provided the type and the data
	 * 
	 * @param type
	 *            Type of entry to be removed
	 * @param data
	 *            Data of the entry to be removed
	 * @return Number of rows deleted, if successful else -1
	 */
	public static long removeExcludedEntry(int type, String data) {
		try {
			// Only rows whose type and data both match are deleted. When nothing matches, the
			// result is 0, not -1.
			int rows = ScanDbController.getDatabase().delete(
					"ExclusionList", "type=? and data=?",
					String.valueOf(type), data);
			return rows;
		} catch (Exception e) {
			// Failures are logged only when logging is enabled. The caller gets -1 either way.
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("AntivirusSDK",
						5,
						"ExclusionListDb" + "removeExcludedEntry()", e);
			}

		}
		return -1;
	}

	/**
	 * Adds an excluded entry to the table provided the type and the data
	 * 
	 * @param type
	 *            Type of entry to be added
	 * @param data
	 *            Data of the entry to be added
	 * @return The row ID of the newly inserted row, or -1 if an error occurred
	 */
	public static long addExcludedEntry(int type, String data) {
		try {
			ContentValues values = new ContentValues();
			values.put("data", data);
			values.put("type", type);

			long count = ScanDbController.getDatabase().insert(
					"ExclusionList", values);
			return count;
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("AntivirusSDK",
						5,
						"ExclusionListDb" + "addExcludedEntry()", e);
			}
		}

		return -1;
	}

	/**
	 * Gets all the excluded entries in the table
	 * 
	 * @param type
	 *            Type values of the entries
	 * @return Cursor containing all the rows in table, null if an error
	 *         occurred
	 */
	public static Cursor getAllExcludedEntries(int... type) {
		String selection = null;

		// A null array means no filter, so all rows are returned. An empty array leaves selection
		// as an empty string. Types 1 and 3 give "type=1 OR type=3".
		if(type != null) {
			selection = "";
			for(int i=0;i<type.length;i++) {
				if(i == 0)
					selection += "type="+type[i];
				else
					selection += " OR type="+type[i];
			}
		}

		try {
			Cursor cur = ScanDbController.getDatabase().query(true,
					"ExclusionList", null, selection, null,
					null, null, null, null);
			// The caller must close the returned cursor.
			return cur;
		} catch (Exception e) {
			if (Logger2.loggingEnabled)
				Logger2.logWithThrowable("AntivirusSDK",
						5,
						"ExclusionListDb" + "getAllExcludedEntries()", e);
		}

		return null;

	}

}
