package com.bratavio.platform.backend;

import java.util.LinkedHashMap;

/**
 * Class : Report Logs
 *  
 * This Class holds the data of a report log entry
 *  
 */
public final class ReportLogs {

	/**
	 * All three stay null until their setters run, and the getters return null until then.
	 */
	private String title, type, appVersion;
	/**
	 * Both are 0 until set, and no setter checks the value it stores.
	 */
	private long date, virusDatabaVersion;
	/**
	 * False until setChecked is called.
	 */
	private boolean isChecked;
	/**
	 * Held by reference: the map passed to setHashMap is the one getHashMap returns, so changes
	 * made through either side are shared. The wildcard types let callers read entries only as
	 * Object.
	 */
	private LinkedHashMap<?, ?> hashMap;

	// Getters
	
	/**
	 * Method : Get Application Version
	 *  
	 * This method is used to get the application version
	 *  
	 * @return String : application version
	 */
	public final String getAppVersion() {
		return appVersion;
	}

	/**
	 * Method : Get Date
	 *  
	 * This method is used to get the date of the report
	 *  
	 * @return long : date of the report
	 */
	public final long getDate() {
		return date;
	}

	/**
	 * Method : Get Formatted virus Database
	 *  
	 * This method returns a fixed placeholder text
	 *  
	 * @return String : the placeholder "---Date---"
	 */
	public final String getFormattedVirusDatabase() {
		// The same literal comes back for every instance, and neither virusDatabaVersion nor date
		// is read.
		return "---Date---";
	}

	/**
	 * Method : Get Hash Map
	 *  
	 * This method is used to get the hash map of report
	 *  
	 * @return LinkedHashMap : linked hash map of report
	 */
	public final LinkedHashMap<?, ?> getHashMap() {
		return hashMap;
	}

	/**
	 * @return Title
	 * This method is used to get title of report
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * @return Type
	 * This method is used to get type of report
	 */
	public final String getType() {
		return type;
	}

	/**
	 * Method : Get Virus Database Version
	 *  
	 * This method is used to get the virus Database version
	 *  
	 * @return long : version of virus database
	 */
	public final long getVirusDatabaVersion() {
		return virusDatabaVersion;
	}

	/**
	 * Method : Is Checked
	 *  
	 * This method is used to get the checked state of the report
	 *  
	 * @return Boolean : True if checked
	 */
	public final boolean isChecked() {
		return isChecked;
	}

	/**
	 * Method : Set Application Version
	 *  
	 * This method is used to set application version
	 *  
	 * @param appVersion
	 *            : version of application
	 */
	public final void setAppVersion(final String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * Method : Set Checked
	 *  
	 * This method is used to set the checked state of the report
	 *  
	 * @param isChecked
	 *            : checked or not
	 */
	public final void setChecked(final boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Method : Set Date
	 *  
	 * This method is used to set the date of the report
	 *  
	 * @param date
	 *            : date of the report
	 */
	public final void setDate(final long date) {
		this.date = date;
	}

	/**
	 * Method : Set Hash Map
	 *  
	 * This method is used to set the hash map of report
	 *  
	 * @param hashMap
	 */
	public final void setHashMap(final LinkedHashMap<?, ?> hashMap) {
		// No copy is taken, and null is stored as given.
		this.hashMap = hashMap;
	}

	/**
	 * Method : Set Title
	 *  
	 * This method is used to set the title of report
	 *  
	 * @param title
	 */
	public final void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * Method : Set Type
	 *  
	 * This method is used to set the type of report
	 *  
	 * @param type
	 */
	public final void setType(final String type) {
		this.type = type;
	}

	/**
	 * Method : Set Virus Database Version
	 *  
	 * This method is used to set virus Database version
	 *  
	 * @param virusDatabaVersion
	 *            : version of virus Database
	 */
	public final void setVirusDatabaVersion(final long virusDatabaVersion) {
		this.virusDatabaVersion = virusDatabaVersion;
	}

}
