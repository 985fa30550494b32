package com.bratavio.core;

/**
 * Receives file system events from the file monitor (FileSystemObserverService sends 23 when a
 * file is created and 18 when one is moved); path is the file concerned.
 */
public interface FileEventCallback {
    void onFileEvent(int eventCode, String path);
}
