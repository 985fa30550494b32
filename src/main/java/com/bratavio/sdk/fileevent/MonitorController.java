package com.bratavio.sdk.fileevent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.bratavio.core.FileMonitorListener;

import java.util.ArrayList;

/**
 * Tells the storage monitor listeners about storage events. While any listener is registered, a
 * receiver for mounted media is registered with FileMonitorManager's context; a mounted card is
 * reported as event 2 with its path.
 */
class MonitorController {

    private static final ArrayList<FileMonitorListener> listeners = new ArrayList<FileMonitorListener>();

    private static BroadcastReceiver mediaReceiver;

    private MonitorController() {
    }

    static synchronized void addListener(FileMonitorListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (mediaReceiver == null) {
            registerMediaReceiver();
        }
    }

    static synchronized void removeListener(FileMonitorListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            unregisterMediaReceiver();
        }
    }

    static void notifyListeners(int event, String path) {
        ArrayList<FileMonitorListener> copy;
        synchronized (MonitorController.class) {
            copy = new ArrayList<FileMonitorListener>(listeners);
        }
        for (FileMonitorListener listener : copy) {
            listener.onMonitorEvent(event, path);
        }
    }

    private static void registerMediaReceiver() {
        Context context = FileMonitorManager.getContext();
        if (context == null) {
            return;
        }
        mediaReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                Uri data = intent.getData();
                if (data != null && data.getPath() != null) {
                    notifyListeners(2, data.getPath());
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addDataScheme("file");
        context.registerReceiver(mediaReceiver, filter);
    }

    private static void unregisterMediaReceiver() {
        Context context = FileMonitorManager.getContext();
        if (mediaReceiver != null && context != null) {
            try {
                context.unregisterReceiver(mediaReceiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
        mediaReceiver = null;
    }
}
