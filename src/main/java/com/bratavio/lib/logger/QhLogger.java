/*
 * Process-wide singleton that sends already formatted lines to Android's Log and to a size-rotated
 * file. init fills the file settings and the static level flags that QhErrorLog reads, and it
 * marks the logger as initialized; no file is written before that. addDeviceEntry posts each line
 * to a Handler on BackgroundHandler's looper, and the write itself happens on that thread. The
 * write appends to "<name>.log" and first moves a full file to a single "<name>.bak". A plain
 * String uses the instance settings, while a QhLogMessage carries its own QhLogInfo.
 */
package com.bratavio.lib.logger;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bratavio.core.BackgroundHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class QhLogger {

	/**
	 * Pairs a message with its own QhLogInfo so the background thread writes it to that info's
	 * file, not to the instance's file.
	 */
	static final class QhLogMessage {
		public String message;
		public QhLogInfo logInfo;
	}

	public static final String DEFAULT_LOG_FILE_NAME = "Mobsec";
	public static final String DEFAULT_LOG_TAG = "Mobsec";
	public static final String LOG_FILE_EXTENSION = ".log";

	public static final String BACKUP_LOG_FILE_EXTENSION = ".bak";

	/**
	 * 2048 * 1024 = 2,097,152 bytes; once a file is at least this size, it is rotated before the
	 * next append.
	 */
	public static final long DEFAULT_LOG_FILE_SIZE_LIMIT = 2048L * 1024L;

	private static QhLogger INSTANCE = null;

	private Context context;

	private boolean isLogEnabled;

	private boolean isDebugBuild;

	String logFileName;

	String bakLogFileName;

	long logFileMaxSize;

	String logFilePath;

	private String logTag;

	private boolean isInitialized;

	public static final String LOG_DIRECTORY_NAME = "log";

	/**
	 * QhErrorLog's decideLogEntry reads these flags to decide whether a level is logged. Every
	 * init call overwrites all five, so they are shared by all callers.
	 */
	static boolean bDEBUG = true;

	static boolean bPERFORMANCE = true;

	static boolean bINFORMATION = true;

	static boolean bWARNING = true;

	static boolean bERROR = true;

	private QhLogger() {

	}

	/**
	 * Synchronized, so concurrent first calls create a single instance.
	 */
	public static synchronized QhLogger getInstance() {
		try {
			if (INSTANCE == null) {
				INSTANCE = new QhLogger();
			}
		} catch (Exception e) {
		}
		return INSTANCE;
	}

	/**
	 * Uses default names and enables every level, giving "<files dir parent>/log/Mobsec.log".
	 */
	public void init(Context cntxt, boolean debugBuild, boolean logEnabled) {
		QhLogInfo logInfo = new QhLogInfo();
		logInfo.isDebugBuild = debugBuild;
		logInfo.isLogEnabled = logEnabled;
		logInfo.logTag = DEFAULT_LOG_TAG;
		logInfo.logFileName = DEFAULT_LOG_FILE_NAME;
		logInfo.maxAllowedLogFileSize = DEFAULT_LOG_FILE_SIZE_LIMIT;
		logInfo.debugEnabled = true;
		logInfo.performanceEnabled = true;
		logInfo.warningEnabled = true;
		logInfo.informationEnabled = true;
		logInfo.errorEnabled = true;
		logInfo.logFilePath = getLogFilePath(cntxt);
		this.init(cntxt, logInfo);
	}

	public void init(Context context, QhLogInfo logInfo) {
		this.context = context;
		this.isDebugBuild = logInfo.isDebugBuild;
		this.isLogEnabled = logInfo.isLogEnabled;
		// Extensions are added here, so logInfo.logFileName is a base name: "Mobsec" gives
		// Mobsec.log and Mobsec.bak.
		this.logFileName = logInfo.logFileName + LOG_FILE_EXTENSION;
		this.logTag = logInfo.logTag;
		this.bakLogFileName = logInfo.logFileName + BACKUP_LOG_FILE_EXTENSION;
		this.logFileMaxSize = logInfo.maxAllowedLogFileSize;
		if (logInfo.logFilePath == null || logInfo.logFilePath.trim().equals("")) {
			this.logFilePath = getLogFilePath(context);
		} else {
			this.logFilePath = logInfo.logFilePath;
		}

		bDEBUG = logInfo.debugEnabled;
		bPERFORMANCE = logInfo.performanceEnabled;
		bINFORMATION = logInfo.informationEnabled;
		bWARNING = logInfo.warningEnabled;
		bERROR = logInfo.errorEnabled;
		// Only after this do addDeviceEntry calls reach the file; deInit clears it again.
		this.isInitialized = true;
	}

	public void setLogEnabled(boolean enabled) {
		this.isLogEnabled = enabled;
	}

	public boolean isLogEnabled() {
		return this.isLogEnabled;
	}

	public void setDebugBuild(boolean isDebugBuild) {
		this.isDebugBuild = isDebugBuild;
	}

	public boolean isDebugBuild() {
		return this.isDebugBuild;
	}

	public void deInit() {
		this.isInitialized = false;
		this.isLogEnabled = false;
		this.isDebugBuild = false;
	}

	private Handler backgroundHandler;

	public void writeLog(String message) {
		if (backgroundHandler == null) {
			// Created lazily on the first write, and both writeLog overloads build the same
			// handler body. Messages run in order on that one looper, so appends never interleave.
			backgroundHandler = new Handler(BackgroundHandler.getInstance().getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.obj instanceof String) {
						write((String) msg.obj, logFileName, bakLogFileName, logFilePath, logFileMaxSize);
					} else if (msg.obj instanceof QhLogMessage) {
						QhLogMessage logMessage = ((QhLogMessage) msg.obj);
						String settingslogFileName = logMessage.logInfo.logFileName + QhLogger.LOG_FILE_EXTENSION;
						String settingsBakLogFileName = logMessage.logInfo.logFileName + QhLogger.BACKUP_LOG_FILE_EXTENSION;
						write(logMessage.message, settingslogFileName, settingsBakLogFileName, logMessage.logInfo.logFilePath,
								logMessage.logInfo.maxAllowedLogFileSize);
					}
				}
			};
		}

		Message msg = backgroundHandler.obtainMessage();
		msg.obj = message;
		backgroundHandler.sendMessage(msg);
	}

	/**
	 * The parent of getFilesDir() is the app's data directory, so the path becomes "<data
	 * dir>/log".
	 */
	private static final String getLogFilePath(Context context) {
		String path = context.getFilesDir().getParent();
		if (!path.endsWith(File.separator)) {
			path += File.separator;
		}
		path += LOG_DIRECTORY_NAME;
		return path;
	}

	final void write(String message, String logFileName, String bakLogFileName, String directory, long fileSize) {
		File logFile;
		File bakLogFile;
		OutputStreamWriter writer = null;
		FileOutputStream fos = null;
		try {
			// A null or blank directory falls back to the default one, as in init().
			if (directory == null || directory.trim().equals("")) {
				directory = getLogFilePath(context);
			}
			logFile = new File(directory, logFileName);
			bakLogFile = null;
			if (!logFile.exists()) {
				createNewLogFile(logFileName, directory);
			} else if (logFile.length() >= fileSize) {
				bakLogFile = new File(directory, bakLogFileName);
				if (bakLogFile.exists()) {
					bakLogFile.delete();
				}
				bakLogFile.createNewFile();
				logFile.renameTo(bakLogFile);
				createNewLogFile(logFileName, directory);
			}
			// Opened in append mode on the path built above, which names the fresh file after a
			// rotation.
			fos = new FileOutputStream(logFile, true);
			writer = new OutputStreamWriter(fos);
			writer.write(message + "\n");
			writer.flush();
		} catch (Exception exception) {

		} finally {
			// writer or fos is still null if an earlier step threw; each close is wrapped on its
			// own so that case is absorbed.
			try {
				writer.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	private void createNewLogFile(String logFileName, String directory) {
		try {
			File directoryPath = new File(directory);
			if (!directoryPath.exists()) {
				directoryPath.mkdirs();
			}
			File logFile = new File(directory, logFileName);
			logFile.createNewFile();
		} catch (Exception e) {
		}
	}

	public void addDeviceEntry(String logMessage) {
		// Printed to standard output on every call, even when file logging is off.
		System.out.println(logMessage);
		if (this.isDebugBuild) {
			Log.i(logTag, logMessage);
		}

		// The Android log is used only for debug builds; the file is written only when the logger
		// is initialized and enabled.
		if (this.isInitialized && this.isLogEnabled) {
			writeLog(logMessage);
		}
	}

	public void addDeviceEntry(QhLogInfo logInfo, String logMessage) {
		if (logInfo.isDebugBuild) {
			Log.i(logInfo.logTag, logMessage);
		}
		// Checks the instance's isInitialized together with the enabled flag of the per-call
		// logInfo.
		if (this.isInitialized && logInfo.isLogEnabled) {
			writeLog(logInfo, logMessage);
		}
	}

	public void writeLog(QhLogInfo logInfo, String message) {
		if (backgroundHandler == null) {
			backgroundHandler = new Handler(BackgroundHandler.getInstance().getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.obj instanceof String) {
						write((String) msg.obj, logFileName, bakLogFileName, logFilePath, logFileMaxSize);
					} else if (msg.obj instanceof QhLogMessage) {
						QhLogMessage logMessage = ((QhLogMessage) msg.obj);
						String settingslogFileName = logMessage.logInfo.logFileName + QhLogger.LOG_FILE_EXTENSION;
						String settingsBakLogFileName = logMessage.logInfo.logFileName + QhLogger.BACKUP_LOG_FILE_EXTENSION;
						write(logMessage.message, settingslogFileName, settingsBakLogFileName, logMessage.logInfo.logFilePath,
								logMessage.logInfo.maxAllowedLogFileSize);
					}
				}
			};
		}

		// Wrapped so that handleMessage takes the QhLogMessage branch and uses this logInfo's file
		// settings.
		QhLogMessage logMessage = new QhLogMessage();
		logMessage.logInfo = logInfo;
		logMessage.message = message;

		Message msg = backgroundHandler.obtainMessage();
		msg.obj = logMessage;
		backgroundHandler.sendMessage(msg);
	}

}
