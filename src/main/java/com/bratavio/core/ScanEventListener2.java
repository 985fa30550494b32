/*
 * Receives scan messages, threat-list results and state changes, each keyed by an int.
 */
package com.bratavio.core;

public interface ScanEventListener2 {
    void onMessage(int i, String str);

    void onResultReceived(int i, ThreatListUiModel threatListUiModel);

    void onStateChanged(int i);
}
