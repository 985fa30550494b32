/*
 * Carries one scan outcome as public fields for action, result, status code, threat type, source,
 * threat name and upload flag. It also holds the engine and core detail objects and a keyed extras
 * table.
 */
package com.bratavio.sdk.antivirus;

import com.bratavio.core.VulnerabilityScanResult;
import com.bratavio.scanapi.QHVirusInfo;

import java.util.Hashtable;

/**
 * This class holds the scan result
 */
public class ScanResult2 {

    /**
     * Action taken by user.
     */
    int actionTaken;

    /**
     * Resultant action/state of the scan result.
     */
    public int result;

    /**
     * Error code or status code of scan result.
     */

    public int resultCode = 4;

    /**
     * Threat Type
     */
    public int threatType;
	
    /**
     * Scan source
     */
    public int scanSource = 1;

    @Override
	public String toString() {
		// The text leaves out virusInfo, scanEntry and the extras.
		return "ScanResult{" +
				"actionTaken=" + actionTaken +
				", result=" + result +
				", resultCode=" + resultCode +
				", threatType=" + threatType +
				", scanSource=" + scanSource +
				", threatName='" + threatName + '\'' +
				", isUpload=" + isUpload +

				'}';
	}

    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String EXTRA_THREAT_ENTRY = "application_threat_entry";
    public static final String EXTRA_QUARANTINE_ENTRY = "quarantined_file_entry";
    public static final String EXTRA_SCAN_RESULT_AGGREGATE = "scan_result_aggregate";


    public QHVirusInfo virusInfo;


    public String threatName;


    public VulnerabilityScanResult scanEntry;

    public boolean isUpload = false;
    /**
     * Held privately. It is filled only through the package-private putExtra and read through
     * getExtra.
     */
    private Hashtable extras = new Hashtable();

    void putExtra(String key, Object value) {
        // A null value removes the key instead, since Hashtable rejects null values. getExtra then
        // returns null, as it does for a key that was never set.
        if (value == null)
            extras.remove(key);
        else
            extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
