package com.bratavio.lib.logger;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds entries of the form "[time] [appId] [X] message" and hands them to QhLogger. Every
 * failure is swallowed, so logging never throws to the caller except on a null logInfo.
 */
public class QhErrorLog {
	// IMPORTANT - DONT CHANGE THE SEQUENCE NUMBERS OF THESE
	// CONSTANTS

	public static final int DEBUG = 1;
	public static final int PERFORMANCE = 2;
	public static final int INFORMATION = 3;
	public static final int WARNING = 4;
	public static final int ERROR = 5;

	/**
	 * "[O]" is used for any subCategory outside 1 to 5. Such entries skip the per-level flags and
	 * are always composed.
	 */
	public static final String SUB_CATEGORY_DEFAULT = "[O]";
	public static final String SUB_CATEGORY_DEBUG = "[D]";
	public static final String SUB_CATEGORY_PERFORMANCE = "[P]";
	public static final String SUB_CATEGORY_INFORMATION = "[I]";
	public static final String SUB_CATEGORY_WARNING = "[W]";
	public static final String SUB_CATEGORY_ERROR = "[E]";

	/**
	 * addEntry method will create the Log entry in device log file for the
	 * information passed as parameters
	 * 
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * 
	 */
	public static void addEntry(String appId, int subCategory, String eventMessage) {
		QhLogger logger = QhLogger.getInstance();
		// Nothing is formatted unless the logger reports a debug build or logging enabled.
		if (logger.isDebugBuild() || logger.isLogEnabled()) {

			try {
				String formattedMsg = decideLogEntry(appId, subCategory,
						eventMessage);

				// An empty result means that level's flag is off, so no entry is added.
				if (formattedMsg != null && !formattedMsg.trim().equals("")) {
					logger.addDeviceEntry(formattedMsg);
				}

			} catch (Exception exception) {
			}
		}
	}

	/**
	 * addEntry method will create the Log entry in device log file for the
	 * information passed as parameters
	 * 
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * @param throwable
	 *            is the Throwable object containing the information about the
	 *            exception
	 * 
	 */
	public static void addEntry(String appId, int subCategory,
			String eventMessage, Throwable throwable) {
		QhLogger logger = QhLogger.getInstance();
		if (logger.isDebugBuild() || logger.isLogEnabled()) {
			try {
				StringBuilder sbMsg = new StringBuilder();
				// A null throwable throws here, and the exception is swallowed, so the entry is
				// dropped. A null eventMessage is appended as "null".
				sbMsg.append(eventMessage).append(" [")
						.append(throwable.toString()).append("]");
				String formattedMsg = decideLogEntry(appId, subCategory,
						sbMsg.toString());

				if (formattedMsg != null && !formattedMsg.trim().equals("")) {
					logger.addDeviceEntry(formattedMsg);
				}

			} catch (Exception exception) {
			}
		}
	}

	/**
	 * addEntry method will create the Log entry in device log file for the
	 * information passed as parameters
	 * 
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * @param throwable
	 *            is the Throwable object containing the information about the
	 *            exception
	 * @param withStackTrace
	 *            is boolean type variable that accepts the flag to consider for
	 *            logging the stack trace of the exception/error
	 * 
	 */
	public static void addEntry(String appId, int subCategory,
			String eventMessage, Throwable throwable, boolean withStackTrace) {
		QhLogger logger = QhLogger.getInstance();
		if (logger.isDebugBuild() || logger.isLogEnabled()) {
			try {
				// Unlike the overload above, a null eventMessage makes this constructor throw, so
				// the entry is dropped.
				StringBuilder sbMsg = new StringBuilder(eventMessage);
				sbMsg.append(" [")
						.append(throwable.toString()).append("]");
				if (withStackTrace) {
					// The stack trace follows on extra lines, so one entry can span several lines
					// in the log file.
					sbMsg.append("\n").append(Log.getStackTraceString(throwable));
				}
				String formattedMsg = decideLogEntry(appId, subCategory,
						sbMsg.toString());

				if (formattedMsg != null && !formattedMsg.trim().equals("")) {
					logger.addDeviceEntry(formattedMsg);
				}

			} catch (Exception exception) {
			}
		}
	}

	/**
	 * decideLogEntry method will sets the prefix string to the event message to
	 * construct the log entry and reutrns the same
	 * 
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * @return the string of log entry formatted as per the sub category
	 * 
	 */
	private static String decideLogEntry(String appId, int subCategory,
			String eventMessage) {
		String message = "";
		try {
			switch (subCategory) {

			case DEBUG:
				// These level flags are static in QhLogger and hold the values set by the last
				// QhLogger.init().
				if (QhLogger.bDEBUG) {
					message = composeLogEntry(appId, SUB_CATEGORY_DEBUG,
							eventMessage);
				}
				break;

			case PERFORMANCE:
				if (QhLogger.bPERFORMANCE) {
					message = composeLogEntry(appId, SUB_CATEGORY_PERFORMANCE,
							eventMessage);
				}
				break;

			case INFORMATION:
				if (QhLogger.bINFORMATION) {
					message = composeLogEntry(appId, SUB_CATEGORY_INFORMATION,
							eventMessage);
				}
				break;

			case WARNING:
				if (QhLogger.bWARNING) {
					message = composeLogEntry(appId, SUB_CATEGORY_WARNING,
							eventMessage);
				}
				break;

			case ERROR:
				if (QhLogger.bERROR) {
					message = composeLogEntry(appId, SUB_CATEGORY_ERROR,
							eventMessage);
				}
				break;

			default:
				message = composeLogEntry(appId, SUB_CATEGORY_DEFAULT,
						eventMessage);
				break;

			}
		} catch (Exception e) {
		}

		return message;
	}

	/**
	 * composeLogEntry method will assign the message details with category to
	 * the StringBuilder object and returns the same as formatted string
	 * 
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param message
	 *            Description/Summary of event
	 * @return the string of log entry formatted as per the sub category
	 * 
	 */
	protected static String composeLogEntry(String appId, String subCategory,
			String message) {
		StringBuilder sbMessage = new StringBuilder("");

		try {
			// A 24-hour clock. Example: appId "AV", level "[W]" and
			// message "low space" give "[<time>] [AV] [W] low space".
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"dd:MM:yyyy HH:mm:ss");
			sbMessage.append("[")
					.append(simpleDateFormat.format(new Date(System
							.currentTimeMillis()))).append("]").append(" [")
					.append(appId).append("] ").append(subCategory).append(" ")
					.append(message);
		} catch (Exception e) {
		}

		// Returns an empty string if formatting fails. Callers treat that as "nothing to log".
		return sbMessage.toString();
	}

	/**
	 * addEntry method will create the Log entry in device log file for the
	 * information passed as parameters
	 * 
	 * @param logInfo
	 *            QhLogInfo object for getting properties of appication for which
	 *            the Log to be created
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * 
	 */
	public static void addEntry(QhLogInfo logInfo, String appId,
			int subCategory, String eventMessage) {
		// logInfo is read outside the try, so a null logInfo throws to the caller. These overloads
		// use logInfo's flags, not the logger's own state.
		if (logInfo.isDebugBuild || logInfo.isLogEnabled) {
			try {
				String formattedMsg = decideLogEntry(logInfo, appId,
						subCategory, eventMessage);

				if (formattedMsg != null && !formattedMsg.trim().equals("")) {
					QhLogger.getInstance().addDeviceEntry(logInfo,
							formattedMsg);
				}

			} catch (Exception exception) {
			}
		}
	}

	/**
	 * addEntry method will create the Log entry in device log file for the
	 * information passed as parameters
	 * 
	 * @param logInfo
	 *            QhLogInfo object for getting properties of appication for which
	 *            the Log to be created
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * @param throwable
	 *            is the Throwable object containing the information about the
	 *            exception
	 * 
	 */
	public static void addEntry(QhLogInfo logInfo, String appId,
			int subCategory, String eventMessage, Throwable throwable) {
		if (logInfo.isDebugBuild || logInfo.isLogEnabled) {
			try {
				StringBuilder sbMsg = new StringBuilder();
				sbMsg.append(eventMessage).append(" [")
						.append(throwable.toString()).append("]");
				String formattedMsg = decideLogEntry(logInfo, appId,
						subCategory, sbMsg.toString());

				if (formattedMsg != null && !formattedMsg.trim().equals("")) {
					QhLogger.getInstance().addDeviceEntry(logInfo,
							formattedMsg);
				}

			} catch (Exception exception) {
			}
		}
	}

	/**
	 * addEntry method will create the Log entry in device log file for the
	 * information passed as parameters
	 * 
	 * @param logInfo
	 *            QhLogInfo object for getting properties of appication for which
	 *            the Log to be created
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * @param throwable
	 *            is the Throwable object containing the information about the
	 *            exception
	 * @param withStackTrace
	 *            is boolean type variable that accepts the flag to consider for
	 *            logging the stack trace of the exception/error
	 * 
	 */
	public static void addEntry(QhLogInfo logInfo, String appId,
			int subCategory, String eventMessage, Throwable throwable,
			boolean withStackTrace) {
		if (logInfo.isDebugBuild || logInfo.isLogEnabled) {
			try {
				StringBuilder sbMsg = new StringBuilder(eventMessage);
				sbMsg.append(" [")
						.append(throwable.toString()).append("]");
				if (withStackTrace) {
					sbMsg.append("\n").append(Log.getStackTraceString(throwable));
				}
				String formattedMsg = decideLogEntry(logInfo, appId,
						subCategory, sbMsg.toString());

				if (formattedMsg != null && !formattedMsg.trim().equals("")) {
					QhLogger.getInstance().addDeviceEntry(logInfo,
							formattedMsg);
				}

			} catch (Exception exception) {
			}
		}
	}

	/**
	 * decideLogEntry method will sets the prefix string to the event message to
	 * construct the log entry and reutrns the same
	 * 
	 * @param logInfo
	 *            QhLogInfo object for getting properties of appication for which
	 *            the Log to be created
	 * @param appId
	 *            Unique Id of application for which the Log to be created
	 * @param subCategory
	 *            Category for the entry type - Error/Warning/Information/Etc
	 * @param eventMessage
	 *            Description/Summary of event
	 * @return the string of log entry formatted as per the sub category
	 * 
	 */
	private static String decideLogEntry(QhLogInfo logInfo, String appId,
			int subCategory, String eventMessage) {
		String message = "";
		try {
			switch (subCategory) {

			case DEBUG:
				// Per-call flags from logInfo replace the static QhLogger flags used by the other
				// decideLogEntry.
				if (logInfo.debugEnabled) {
					message = composeLogEntry(appId, SUB_CATEGORY_DEBUG,
							eventMessage);
				}
				break;

			case PERFORMANCE:
				if (logInfo.performanceEnabled) {
					message = composeLogEntry(appId, SUB_CATEGORY_PERFORMANCE,
							eventMessage);
				}
				break;

			case INFORMATION:
				if (logInfo.informationEnabled) {
					message = composeLogEntry(appId, SUB_CATEGORY_INFORMATION,
							eventMessage);
				}
				break;

			case WARNING:
				if (logInfo.warningEnabled) {
					message = composeLogEntry(appId, SUB_CATEGORY_WARNING,
							eventMessage);
				}
				break;

			case ERROR:
				if (logInfo.errorEnabled) {
					message = composeLogEntry(appId, SUB_CATEGORY_ERROR,
							eventMessage);
				}
				break;

			default:
				message = composeLogEntry(appId, SUB_CATEGORY_DEFAULT,
						eventMessage);
				break;

			}
		} catch (Exception e) {
		}

		return message;
	}
}
