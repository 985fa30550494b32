package com.bratavio.lib.concurrent;

/**
 * The one shared QhBackgroundHandler of the process, created on first use; its worker thread's
 * Looper serves handlers that must run off the main thread.
 */
public final class QhBackgroundHandlerInstance {
	private static QhBackgroundHandler instance;

	private QhBackgroundHandlerInstance() {
	}

	public static synchronized QhBackgroundHandler get() {
		if (instance == null) {
			instance = new QhBackgroundHandler("QhBackgroundHandlerInstance");
		}
		return instance;
	}
}
