package com.bratavio.core;

/**
 * Receives the updates of a running scan and its final update.
 */
public interface ScanEventListener {
    void scanUpdate(ScanUpdate update);

    void scanComplete(ScanUpdate update);
}
