/*
 * Process-wide static holders for one FileMonitor, one FileEventCallback and one
 * FileMonitorListener. start() records the callback, stops any earlier monitor and starts a new
 * DefaultFileMonitor. stop() stops the current monitor and clears the callback, which
 * StorageTreeObserver reads before forwarding each event.
 */
package com.bratavio.sdk.fileevent;

import android.content.Context;

import com.bratavio.core.FileEventCallback;
import com.bratavio.core.FileMonitorListener;

public class FileMonitorManager {
	private static FileMonitor monitor;
    static FileEventCallback callback;
	private static FileMonitorListener listener;
    private static Context context;

    public static void stop() {
        if(monitor != null) {
            monitor.stop();
        }
        callback = null;
	}

	public static void start(FileEventCallback cb) {
        callback = cb;
		// Each start stops any previous monitor before creating a fresh one.
		if(monitor != null) {
			monitor.stop();
		}
		monitor = new DefaultFileMonitor();
        monitor.start();
	}

	public static void stopListener() {
        if(listener != null) {
            MonitorController.removeListener(listener);
            listener = null;
        }
	}

    static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        FileMonitorManager.context = context;
    }

    /**
     * Any listener registered earlier is removed first, so this class keeps at most one listener
     * registered with MonitorController.
     */
    public static void startListener(FileMonitorListener listner) {
		if(listener != null) {
			MonitorController.removeListener(listener);
		}
		listener = listner;
		MonitorController.addListener(listener);
	}
}
