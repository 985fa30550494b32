/*
 * Keeps one process-wide set of URL-categorization cache settings, such as cache size, thread and
 * refresh counts, modification times and registration state, and saves them in a file in the app's
 * private data directory. The first getInstance call builds the file path and loads the file, or
 * falls back to defaults and writes them out. Setters change only memory, so callers must call
 * saveConfig to persist a change. The file holds the settings as a JSON object in which every
 * character has been bit-rotated left by three; reading rotates each one back before parsing.
 */
package com.bratavio.mdrs;

import com.bratavio.core.ContextHolder;
import com.bratavio.core.Logger2;
import com.bratavio.core.StringUtils3;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton with a private constructor, reached only through getInstance; deInit drops the
 * instance so the next getInstance reloads from disk.
 */
public class CacheConfig {
	/**
	 * Each field below is saved under one of the JSON key constants near the end of the class, and
	 * read back into the same field.
	 */
	private boolean isRegistered;
	private long cacheLastModifiedTime;
	private long clientHierarchyLastModifiedTime;
	private int cacheSize;
	private int categorizationThreadCount;
	private int domainRefreshCount;
	private int hierarchyRefreshCount;
	private boolean reportMaliciousCategory;
	private long categoryListLastModifiedTime;
	private int subDomainCount;
	private int sleepMode;
	private int refreshInterval;
	/**
	 * Directory holding the config file, ending in a separator; it is static but only set by the
	 * constructor, so deleteConfigFile and the file helpers rely on an instance having been built
	 * first.
	 */
	private static String CONFIG_FILE_PATH = null;
	private static final String FILE_NAME_UCENGINE_CONFIG = "ucengdet.dat";
	/**
	 * Held instance; getInstance sets it lazily and deInit clears it.
	 */
	private static CacheConfig m_ucEngineStatus = null;
	
	private CacheConfig() {
		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus : Entry. UCEngineStatus");

		// Uses the shared Context only for the package name, giving a path of the form <data
		// dir>/data/<package>/.
		final Context context = ContextHolder.getInstance().getContext();
		final String basePath = Environment.getDataDirectory().getPath();

		final StringBuilder dirPath = new StringBuilder(basePath);
		dirPath.append(File.separator);
		dirPath.append("data");
		dirPath.append(File.separator);
		dirPath.append(context.getPackageName());
		dirPath.append(File.separator);

		// Must be set before readConfigFile below, because that method and writeConfigFile build
		// the file name from it.
		CONFIG_FILE_PATH = dirPath.toString();

		// On failure, fields that were not loaded keep Java's zero and false values until
		// setDefaults fills them in.
		boolean readUCEngineStatus = readConfigFile();
		if (!readUCEngineStatus) {

			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus : Reading config file "
							+ FILE_NAME_UCENGINE_CONFIG
							+ " failed. Setting default values.");

			// Passing false also clears isRegistered, and the save writes the defaults at once, so
			// the next start finds a readable file.
			setDefaults(false);
			saveConfig();

		}

		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus : Exit. UCEngineStatus");
	}

	/**
	 * Undoes encrypt: each character is rotated right by 3 bits within 16. Returns null for empty
	 * input, which readConfigFile treats as a decryption failure.
	 */
	private String decrypt(final String input) {

		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Entry. Decrypt");

		if (StringUtils3.isEmpty(input)) {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus : Invalid input for decryption.");
			return null;
		}

		final StringBuffer output = new StringBuffer();
		for (int i = 0; i < input.length(); i++) {
			final char ch = input.charAt(i);
			// For example, the char 0x0208 comes back as 0x0041, the character 'A'.
			output.append(rotateRight(ch, 3));
		}

		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Exit. Decrypt");

		return new String(output);
	}

	/**
	 * Rotates each character left by 3 bits within its 16-bit value. This is a reversible scramble
	 * with no key, not real encryption. Returns null for empty input.
	 */
	private String encrypt(final String input) {
		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Entry. encrypt");

		if (StringUtils3.isEmpty(input)) {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus : Invalid input for encryption.");
			return null;
		}

		final StringBuffer output = new StringBuffer();
		for (int i = 0; i < input.length(); i++) {
			final char ch = input.charAt(i);
			output.append(rotateLeft(ch, 3));
		}

		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Exit. Encrypt");

		return new String(output);
	}

	private void writeConfigFile() {

		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Entry.Write ");

		// Writes every field except the unused log tag. A JSONException here skips writing the
		// file entirely.
		final JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put(IS_REGISTERED, isRegistered);
			jsonObject.put(CACHE_LAST_MODIFIED_TIME, cacheLastModifiedTime);
			jsonObject.put(CLIENT_HIERARCHY_LAST_MODIFIED_TIME,
					clientHierarchyLastModifiedTime);
			jsonObject.put(CACHE_SIZE, cacheSize);
			jsonObject.put(CATEGORIZATION_THREAD_COUNT,
					categorizationThreadCount);
			jsonObject.put(DOMAIN_REFRESH_COUNT, domainRefreshCount);
			jsonObject.put(HIERARCHY_REFRESH_COUNT, hierarchyRefreshCount);
			jsonObject.put(CACHE_REFRESH_INTERVAL, refreshInterval);
			jsonObject.put(REPORT_MALICIOUS_CATEGORY, reportMaliciousCategory);
			jsonObject.put(SUB_DOMAIN_COUNT, subDomainCount);
			jsonObject.put(SLEEP_MODE, sleepMode);
			jsonObject.put(CATEGORY_LIST_LAST_MODIFIED_TIME,
					categoryListLastModifiedTime);
			if (Logger2.loggingEnabled) 
				Logger2.logMessage("WEBURLCATLIB", 1, "UCEngineStatus"
					+ " : inside write() " + "jsonObject.toString()="
					+ jsonObject.toString());

			// The JSON text always starts with '{', so it is never empty and this does not return
			// null in practice.
			final String json = encrypt(jsonObject.toString());

			FileOutputStream out = null;

			try {
				// Writes a temporary file and renames it over the config file, so a failed write
				// leaves the previous file intact. Every failure below is only logged, so the
				// caller is not told that a save did not happen.
				final File tempFile = new File(CONFIG_FILE_PATH
						+ FILE_NAME_UCENGINE_CONFIG + ".tmp");
				out = new FileOutputStream(tempFile);

				if (json != null) {
					// getBytes and the reader's new String both use the platform default charset,
					// so the two must stay matched.
					out.write(json.getBytes());
				}
				out.close();
				// Nulling the stream after a successful close keeps the finally block from closing
				// it a second time.
				out = null;
				if (!tempFile.renameTo(new File(CONFIG_FILE_PATH
						+ FILE_NAME_UCENGINE_CONFIG))) {
					if (Logger2.loggingEnabled)
					Logger2.logMessage("WEBURLCATLIB", 5,
							"UCEngineStatus : File rename failed.");
				}
			} catch (final FileNotFoundException fne) {
				if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBURLCATLIB", 5,
						"UCEngineStatus : Config file doesnot exist. "
								+ fne);
			} catch (final IOException ie) {
				if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBURLCATLIB", 5,
						"UCEngineStatus : File write failed. " + ie);
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					if (Logger2.loggingEnabled)
					Logger2.logMessage("WEBURLCATLIB", 5,
							"UCEngineStatus : File close failed. " + e);
				}
			}
		} catch (final JSONException jse) {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 5,
					"UCEngineStatus : JSON processing failed. " + jse);
		}
	}

	/**
	 * Returns true only if the file existed, was read, decrypted to non-empty text and parsed as
	 * JSON. Any exception, including unexpected runtime ones, is logged and gives false.
	 */
	private boolean readConfigFile() {
		boolean readConfig = false;
		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Entry. read");

		FileInputStream in = null;

		final File file = new File(
				CONFIG_FILE_PATH + FILE_NAME_UCENGINE_CONFIG);
		if (file.exists()) {
			try {
				in = new FileInputStream(file);
				// Sizes the buffer to the whole file and issues a single read call.
				final byte[] buffer = new byte[(int) file.length()];
				// A zero-length file gives a zero-length read here, so it lands in the empty-file
				// branch and the call returns false.
				if (in.read(buffer, 0, buffer.length) > 0) {

					final String jsonString = decrypt(new String(buffer));

					if (StringUtils3.isEmpty(jsonString)) {
						if (Logger2.loggingEnabled)
						Logger2.logMessage("WEBURLCATLIB", 1,
								"UCEngineStatus : Decryption failed.");
					} else {
						final JSONObject jsonObject = new JSONObject(
								jsonString);

						// The opt getters return 0 or false for missing or mistyped keys, so a
						// file written with fewer keys still loads, with zero values for the keys
						// it lacks.
						isRegistered = jsonObject
								.optBoolean(IS_REGISTERED);
						cacheLastModifiedTime = jsonObject
								.optLong(CACHE_LAST_MODIFIED_TIME);
						clientHierarchyLastModifiedTime = jsonObject
								.optLong(CLIENT_HIERARCHY_LAST_MODIFIED_TIME);
						cacheSize = jsonObject.optInt(CACHE_SIZE);
						categorizationThreadCount = jsonObject
								.optInt(CATEGORIZATION_THREAD_COUNT);
						domainRefreshCount = jsonObject
								.optInt(DOMAIN_REFRESH_COUNT);
						hierarchyRefreshCount = jsonObject
								.optInt(HIERARCHY_REFRESH_COUNT);
						refreshInterval = jsonObject
								.optInt(CACHE_REFRESH_INTERVAL);
						reportMaliciousCategory = jsonObject
								.optBoolean(REPORT_MALICIOUS_CATEGORY);
						categoryListLastModifiedTime = jsonObject
								.optLong(CATEGORY_LIST_LAST_MODIFIED_TIME);
						subDomainCount = jsonObject
								.optInt(SUB_DOMAIN_COUNT);
						sleepMode = jsonObject
								.optInt(SLEEP_MODE);
						if (Logger2.loggingEnabled)
							Logger2.logMessage("WEBURLCATLIB", 1, "UCEngineStatus"
								+ " : inside read() "
								+ "jsonObject.toString()="
								+ jsonObject.toString());
						// Set only after every field has been assigned, so a parse failure leaves
						// the fields untouched.
						readConfig = true;

					}
				} else {
					if (Logger2.loggingEnabled)
					Logger2.logMessage("WEBURLCATLIB", 1,
							"UCEngineStatus : Empty config file.");
				}
			} catch (final JSONException jse) {
				if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBURLCATLIB", 5,
						"UCEngineStatus : JSON processing failed. " + jse);
			} catch (final FileNotFoundException e) {
				if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBURLCATLIB", 5,
						"UCEngineStatus : File doesnot exist. " + e);
			} catch (final IOException e) {
				if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBURLCATLIB", 5,
						"UCEngineStatus : File read failed. " + e);
			} catch (Exception ex) {
				if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBURLCATLIB", 5,
						"UCEngineStatus : Exception. " + ex);
			} finally {

				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					if (Logger2.loggingEnabled)
					Logger2.logMessage("WEBURLCATLIB", 5,
							"UCEngineStatus : File close failed. " + e);
					// A failed close counts as a failed read.
					readConfig = false;
				}
			}
		} else {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus : Config file "
							+ FILE_NAME_UCENGINE_CONFIG
							+ " does not exist. Setting default values.");
		}
		if (readConfig) {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus :  Exit. read");
		}
		return readConfig;
	}

	/**
	 * Not synchronized; the first call does file I/O on the calling thread.
	 */
	public static CacheConfig getInstance() {
		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Entry. getInstance");

		if (null == m_ucEngineStatus) {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus : Creating instance of UCEngineStatus.");
			m_ucEngineStatus = new CacheConfig();

		}

		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Exit. getInstance");

		return m_ucEngineStatus;
	}

	/**
	 * Delete UCEngine status config file.
	 */
	boolean deleteConfigFile() {
		
		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus :  Entry. deleteConfigFile");
		// Stays true when there is no file to delete, so false means only that the delete itself
		// failed.
		boolean success = true;
		final File file = new File(
				CONFIG_FILE_PATH + FILE_NAME_UCENGINE_CONFIG);
		if (file.exists()) {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus : File Exsist so delete it");
			success = file.delete();
		}
		// Drops the singleton even if the delete failed, so the next getInstance rebuilds it and,
		// with no readable file, writes fresh defaults.
		deInit();
		return success;

	}

	/**
	 * Clears the UCEngine Status singleton instance.
	 */
	
	void deInit() {
		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus : Entry. deInitOfUcEngineStatus");
		// Only the static reference is cleared; callers still holding the old object can keep
		// using and saving it.
		if (m_ucEngineStatus != null) {
			if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBURLCATLIB", 1,
					"UCEngineStatus : m_ucEngineStatus is not null");
			m_ucEngineStatus = null;
		}
		if (Logger2.loggingEnabled)
		Logger2.logMessage("WEBURLCATLIB", 1,
				"UCEngineStatus : Exit. deInitOfUcEngineStatus");
	}

	/**
	 * With isRegOnly true, the registration flag is kept and everything else is reset.
	 * refreshInterval is not touched. The changes stay in memory until saveConfig.
	 */
	void setDefaults(final boolean isRegOnly) {
		if(!isRegOnly)
			isRegistered = false;
		cacheLastModifiedTime = 0;
		clientHierarchyLastModifiedTime = 0;
		cacheSize = 1000;
		categorizationThreadCount = 5;
		domainRefreshCount = 20;
		hierarchyRefreshCount = 20;
		reportMaliciousCategory = false;
		categoryListLastModifiedTime = 0;
		subDomainCount = 50;
		sleepMode = 1;
	}

	/**
	 * Treats the char as a 16-bit value: the top n bits move to the bottom. With n = 3, 'A'
	 * (0x0041) becomes 0x0208.
	 */
	private char rotateLeft(final char ch, final int n) {
		final int num = n % 16;
		// The int result can have bits above 16; the char cast drops them, which completes the
		// rotation.
		int rotateLeft = (ch >> (16 - num)) | (ch << num);
		return (char) rotateLeft;
	}

	/**
	 * The mirror of rotateLeft: the bits shifted past 16 by the left shift are dropped by the char
	 * cast.
	 */
	private char rotateRight(final char ch, final int n) {

		final int num = n % 16;
		int rotateRight = (ch << (16 - num)) | (ch >> (num));
		return (char) rotateRight;
	}

	/**
	 * JSON keys for the saved file. Renaming any of them makes existing files load that field as
	 * zero or false.
	 */
	private static final String IS_REGISTERED = "isRegistered";
	private static final String CACHE_LAST_MODIFIED_TIME = "cacheLastModifiedTime";
	private static final String CLIENT_HIERARCHY_LAST_MODIFIED_TIME = "clientHierarchyLastModifiedTime";
	private static final String CACHE_SIZE = "cacheSize";
	private static final String CATEGORIZATION_THREAD_COUNT = "categorizationThreadCount";
	private static final String DOMAIN_REFRESH_COUNT = "domainRefreshCount";
	private static final String HIERARCHY_REFRESH_COUNT = "hierarchyRefreshCount";
	private static final String REPORT_MALICIOUS_CATEGORY = "reportMaliciousCategory";
	private static final String CATEGORY_LIST_LAST_MODIFIED_TIME = "categoryListLastModifiedTime";
	private static final String SUB_DOMAIN_COUNT = "subDomainCount";
	private static final String SLEEP_MODE = "sleepMode";
	/**
	 * Its stored key differs from the field name, unlike the other keys.
	 */
	private static final String CACHE_REFRESH_INTERVAL = "CRinterval";

	private static final String CLASS_LOG_TAG = "UCEngineStatus : ";

	/**
	 * Like every setter here, this changes only memory; call saveConfig to persist the change.
	 */
	public void setCacheSize(final int m_cachesize) {
		this.cacheSize = m_cachesize;
	}
	
	/**
	 * Save failures are only logged, so the caller cannot tell whether the write happened.
	 */
	public void saveConfig()
	{
		writeConfigFile();
	}
	public int getCacheSize() {
		return this.cacheSize;
	}

	public void setReportMaliciousCategory(
			final boolean m_reportMaliciousCategory) {
		this.reportMaliciousCategory = m_reportMaliciousCategory;
	}

	public void setClientHierarchyLastModifiedTime(
			final long m_clientHierarchyLastModifiedTime) {
		this.clientHierarchyLastModifiedTime = m_clientHierarchyLastModifiedTime;
	}

	public int getCategorizationThreadCount() {
		return categorizationThreadCount;
	}

	

	public void setSleepMode(int sleepMode) {
		this.sleepMode = sleepMode;
	}

	public void setCacheLastModifiedTime(long m_cacheLastModifiedTime) {
		this.cacheLastModifiedTime = m_cacheLastModifiedTime;
	}

	public long getCacheLastModifiedTime() {
		return this.cacheLastModifiedTime;
	}

	public void setDomainRefreshCount(final int m_domainRefreshCount) {
		this.domainRefreshCount = m_domainRefreshCount;
	}

	public int getHierarchyRefreshCount() {
		return hierarchyRefreshCount;
	}

	public boolean isRegistered() {
		return isRegistered;
	}

	public long getClientHierarchyLastModifiedTime() {
		return clientHierarchyLastModifiedTime;
	}

	public void setRegistered(boolean m_isRegistered) {
		this.isRegistered = m_isRegistered;
	}

	public int getDomainRefreshCount() {
		return domainRefreshCount;
	}

	public void setSubDomainCount(final int m_subDomainCount) {
		this.subDomainCount = m_subDomainCount;
	}

	public void setCategorizationThreadCount(
			final int m_categorizationThreadCount) {
		this.categorizationThreadCount = m_categorizationThreadCount;
	}

	public void setHierarchyRefreshCount(final int m_hierarchyRefreshCount) {
		this.hierarchyRefreshCount = m_hierarchyRefreshCount;
	}

	public void setCategoryListLastModifiedTime(
			final long m_categoryListLastModifiedTime) {
		this.categoryListLastModifiedTime = m_categoryListLastModifiedTime;
	}

	/**
	 * Lists every saved field except refreshInterval.
	 */
	@Override
	public String toString() {
		return "UCEngineStatus [m_isRegistered="
				+ isRegistered
				+ ", m_cacheLastModifiedTime="
				+ cacheLastModifiedTime
				+ ", m_clientHierarchyLastModifiedTime="
				+ clientHierarchyLastModifiedTime
				+ "Internal params =, m_cachesize="
				+ cacheSize
				+ ", m_categorizationThreadCount="
				+ categorizationThreadCount
				+ ", m_domainRefreshCount="
				+ domainRefreshCount
				+ ", m_reportMaliciousCategory="
				+ reportMaliciousCategory
				+ ", m_categoryListLastModifiedTime="
				+ categoryListLastModifiedTime
				+ ", m_hierarchyRefreshCount="
				+ hierarchyRefreshCount
				+ ", m_subDomainCount="
				+ subDomainCount
				+ ", m_sleepMode=" + sleepMode + "]";
	}
}
