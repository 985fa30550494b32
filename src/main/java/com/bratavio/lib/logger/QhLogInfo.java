package com.bratavio.lib.logger;

/**
 * The settings of one log: whether it is on, which entry categories it keeps, and the file it is
 * written to. QhLogger.init fills one with its defaults; QhErrorLog reads the flags.
 */
public class QhLogInfo {
	public boolean isDebugBuild;
	public boolean isLogEnabled;
	public String logTag;
	public String logFileName;
	public String logFilePath;
	public long maxAllowedLogFileSize;
	public boolean debugEnabled;
	public boolean performanceEnabled;
	public boolean informationEnabled;
	public boolean warningEnabled;
	public boolean errorEnabled;
}
