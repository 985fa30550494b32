package com.bratavio.sdk.antivirus;

import android.content.ContentValues;
import android.database.Cursor;

import com.bratavio.lib.db.QhDatabase;
import com.bratavio.core.Logger2;
import com.bratavio.core.StringUtils;
import com.bratavio.core.VulnerabilityInfo;

/**
 * Static helpers over the Vulnerabilities table of ScanDbController's database. Failures,
 * including a missing database, are logged and turn into false, null or -1.
 */
public class VulnerabilitiesDb {
    private static final String LOG_TAG = "VulnerabilitiesDb: ";

    /**
     * 
     * Returns true when a trusted vulnerability with provided identifier is present,
     * false otherwise.
     * 
     * @param packageName identifier of the vulnerability
     * @return true if a trusted vulnerability with given identifier
     *         exists, false otherwise.
     */
    public static boolean isTrustedVulnerability(String packageName) {
        if (StringUtils.isNullOrEmpty(packageName)) {
            return false;
        }

        // Quotes are doubled so the identifier stays inside the SQL string literal.
        String whereCondition =
                "identifier" + "=" + "'" + packageName.replace("'", "''") + "'"
                        + " AND " + "isTrusted"
                        + "=1";
        String query =
                "select * from " + "Vulnerabilities"
                        + " where " + whereCondition;

        Cursor cursor = null;

        // Any exception gives false. The cursor is closed in finally, even after the early return
        // of true.
        try {
            cursor = ScanDbController.getDatabase().rawQuery(query);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "isVulnerabilityInfoExists()", e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Function to construct and return the cursor to the queried database.
     * 
     * @param type integer, type of vulnerability; 2 selects all types.
     * @param isIgnored boolean flag, true to include trusted vulnerabilities,
     *        false for untrusted ones only.
     * @param highSeverityRisk boolean flag, if true, then it fetches the
     *        vulnerabilities with high severity risk
     * @return cursor pointing to the query result.
     */
    public static Cursor getVulnerabilityDetails(int type,
                                    boolean isIgnored,
                                    boolean highSeverityRisk) {
        // Filters are joined with AND. Type 2 adds no type filter, and with all filters off the
        // selection stays null, so every row is returned. For example, type 1, isIgnored false and
        // highSeverityRisk true give "type=1 AND isTrusted=0 AND vulnerabilityScore>=80".
        String selection = null;
        if (type != 2) {
            selection = "type" + "=" + type;
        }

        if (!isIgnored) {
            if (selection != null) {
                selection +=  " AND "
                        + "isTrusted" + "="
                        + 0;
            } else {
                selection =
                        "isTrusted"
                                + "="
                                + 0;
            }
        }

        if (highSeverityRisk) {
            if (selection != null) {
                selection += " AND "
                        + "vulnerabilityScore"
                        + ">="
                        + 80;
            } else {
                selection =
                        "vulnerabilityScore"
                                + ">="
                                + 80;
            }
        }
        // "isTrusted=0" is 1 for untrusted rows, so sorting it descending puts untrusted rows
        // first, each group then ordered by score from high to low.
        String orderBy =
                "isTrusted" + "="
                        + 0 + " desc, "
                        + "vulnerabilityScore" + " desc";

        Cursor cursor = null;
        try {
            QhDatabase db = ScanDbController.getDatabase();
            // The distinct query drops duplicate rows. The caller owns the returned cursor and
            // must close it; it is null on failure.
            cursor = db.query(true, "Vulnerabilities", null, selection, null, null,
                    null, orderBy, null);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "getVulnerabilityDetails()", e);
            }
        }
        return cursor;
    }

    /**
     * Method to check that whether vulnerabilityInfo exists or not
     * 
     * @param info VulnerabilityInfo object for which existence needs to be checked
     * @return true, if the VulnerabilityInfo exists, false otherwise
     */
    private static boolean isVulnerabilityInfoExists(VulnerabilityInfo info) {
        /*
         * If vulnerabilityInfo is null, then we cannot find existence of null.
         */
        if (info == null) {
            return false;
        }
        String identifier = info.getIdentifier();
        // Quotes are doubled so the identifier stays inside the SQL string literal.
        String whereCondition =
                "identifier" + "=" + "'"
                        + (identifier == null ? null : identifier.replace("'", "''")) + "' AND "
                        + "type" + "=" + info.getType();

        // Identifier and type together form the match key, the same pair updateVulnerabilityInfo
        // uses.
        String query =
                "select * from " + "Vulnerabilities"
                        + " where "
                        + whereCondition;

        Cursor cursor = null;
        try {
            cursor = ScanDbController.getDatabase().rawQuery(query);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "isVulnerabilityInfoExists()", e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Function to add an vulnerability information to the vulnerability database
     * 
     * @param info The vulnerability info object to be added to the vulnerability database
     * @return new row ID if the specified row is inserted successfully, otherwise -1
     */
    public static long addVulnerabilityInfo(VulnerabilityInfo info) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG
                               + "addVulnerabilityInfo()");
        }
        if (info == null) {
            return -1;
        }
        /*
         * Check whether given vulnerability object already exists or not.
         * If yes, then update the existing object.
         */
        if (isVulnerabilityInfoExists(info)) {
            // On this path the result is the number of updated rows, not a row id.
            return updateVulnerabilityInfo(info);
        }

        ContentValues values = new ContentValues();
        values.put("identifier", info.getIdentifier());
        values.put("name", info.getName());
        values.put("vulnerabilityId", info.getVulIdString());
        values.put("vulnerabilityScore", info.getVulScore());
        values.put("type", info.getType());
        // New rows always start untrusted. Only updateTrustStatus sets the flag to 1.
        values.put("isTrusted",
                0);

        // Stays -1 if the insert throws.
        long id = -1;
        try {
            QhDatabase db = ScanDbController.getDatabase();
            id = db.insert("Vulnerabilities", values);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "addVulnerabilityInfo()", e);
            }
        }
        return id;
    }

    /**
     * Delete application/conf file from vulnerability database table.
     * 
     * @param path to application/conf file for which record will be deleted
     * @return number of rows deleted from database, otherwise -1
     */
    public static long deleteVulnerabilityInfo(String path) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG
                               + "deleteVulnerabilityInfo() : " + path);
        }

        if (StringUtils.isNullOrEmpty(path)) {
            return -1;
        }

        // The path is passed as a bound argument, so it needs no quoting. Rows of every type with
        // this identifier are removed.
        String whereClause = "identifier" + "=?";

        String[] whereArgs = new String[] {
            path
        };
        // -1 means the delete failed, while 0 means no rows matched.
        int count = -1;
        try {
            QhDatabase db = ScanDbController.getDatabase();
            count = db.delete("Vulnerabilities", whereClause, whereArgs);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "deleteVulnerabilityInfo()", e);
            }
        }
        return count;
    }

    /**
     * Query the vulnerability records of an application/conf file.
     * 
     * @param identifier application/config file identifier
     * @return return a Cursor over the matching Vulnerabilities
     *         or null if the identifier is empty
     *         or could not be read
     */
    public static Cursor getVulnerabilityInfo(String identifier) {
        if (StringUtils.isNullOrEmpty(identifier)) {
            return null;
        }

        Cursor cursor = null;
        String whereCondition = "identifier" + "=?";
        String[] whereArgs = new String[] {
            identifier
        };
        try {
            QhDatabase db = ScanDbController.getDatabase();
            cursor =
                    db.query(true, "Vulnerabilities", null, whereCondition,
                            whereArgs, null, null, null, null);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "getVulnerabilityInfo()", e);
            }
        }
        // Null on failure. Otherwise the caller owns the cursor and must close it.
        return cursor;
    }

    /**
     * Function to update vulnerability information in vulnerabilities database
     * 
     * @param info The vulnerability info object to be updated in vulnerability database
     * @return the number of rows affected
     */
    private static long updateVulnerabilityInfo(VulnerabilityInfo info) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG
                               + "updateVulnerabilityInfo()");
        }
        if (info == null) {
            return -1;
        }
        // Only vulnerabilityId and vulnerabilityScore change. Name and isTrusted keep their stored
        // values, so a trusted entry stays trusted when it is added again.
        String whereClause =
                "identifier" + "=? AND " + "type"
                        + "=?";

        String[] whereArgs = new String[] {
                info.getIdentifier(), String.valueOf(info.getType())
        };

        ContentValues values = new ContentValues();
        values.put("vulnerabilityId", info.getVulIdString());
        values.put("vulnerabilityScore",
                info.getVulScore());

        int count = -1;
        try {
            QhDatabase db = ScanDbController.getDatabase();
            count = db.update("Vulnerabilities", values,
                    whereClause, whereArgs);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "updateVulnerabilityInfo()", e);
            }
        }
        return count;
    }

    /**
     * Update the user trust status in application/conf file vulnerabilities database
     * 
     * @param identifier package name of application/conf file of which trust status is to be updated.
     * @return the number of rows affected
     */
    public static long updateTrustStatus(String identifier) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG
                               + "updateTrustStatus()");
        }

        if (StringUtils.isNullOrEmpty(identifier)) {
            return -1;
        }

        String whereClause = "identifier" + "=?";

        String[] whereArgs = new String[] {
            identifier
        };

        ContentValues values = new ContentValues();
        // Every row with this identifier is marked trusted, whatever its type.
        values.put("isTrusted",
                1);

        // -1 means the update threw, while 0 means no row matched.
        int count = -1;
        try {
            QhDatabase db = ScanDbController.getDatabase();
            count = db.update("Vulnerabilities", values,
                    whereClause, whereArgs);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                                         + "updateTrustStatus()", e);
            }
        }
        return count;
    }
}
