package com.bratavio.core;

/**
 * Receives events of the storage monitor; eventCode 2 carries a status message in arg.
 */
public interface FileMonitorListener {
    void onMonitorEvent(int eventCode, String arg);
}
