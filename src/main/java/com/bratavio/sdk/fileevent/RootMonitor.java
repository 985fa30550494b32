package com.bratavio.sdk.fileevent;

import android.os.FileObserver;

import com.bratavio.core.FileEventCallback;

/**
 * Watches one storage root for FileMonitor. File events under the root go to the callback that
 * FileMonitorManager holds, as 23 (created), 18 (moved in) and 17 (written and closed); events of
 * the root itself (onEvent) go to the MonitorController listeners.
 */
class RootMonitor extends RecursiveFileObserver {

    private static final int MASK = FileObserver.CREATE | FileObserver.MOVED_TO | FileObserver.CLOSE_WRITE;

    private final FileMonitor owner;

    RootMonitor(FileMonitor owner, String root) {
        super(root, MASK);
        this.owner = owner;
    }

    void start() {
        startWatching();
    }

    void stop() {
        stopWatching();
    }

    @Override
    public void onEvent(int event, String path) {
        MonitorController.notifyListeners(event, path);
    }

    @Override
    protected void onFileEvent(int event, String path, String filename) {
        FileEventCallback callback = FileMonitorManager.callback;
        if (callback == null) {
            return;
        }
        String fullPath = filename == null ? path : joinPath(path, filename);
        switch (event & FileObserver.ALL_EVENTS) {
            case FileObserver.CREATE:
                callback.onFileEvent(23, fullPath);
                break;
            case FileObserver.MOVED_TO:
                callback.onFileEvent(18, fullPath);
                break;
            case FileObserver.CLOSE_WRITE:
                callback.onFileEvent(17, fullPath);
                break;
            default:
                break;
        }
    }
}
