package com.bratavio.lib.logcat;

/**
 * Reading the logcat output failed; the cause is the underlying failure.
 */
public class QhLogcatReadException extends Exception {
	public QhLogcatReadException(Throwable cause) {
		super(cause);
	}
}
