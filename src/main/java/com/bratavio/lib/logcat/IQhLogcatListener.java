package com.bratavio.lib.logcat;

/**
 * Told of each log line a QhLogcatReader reads.
 */
public interface IQhLogcatListener {
    void onNewLog(QhLogcatReader source, QhLogcatEntry entry);
}
