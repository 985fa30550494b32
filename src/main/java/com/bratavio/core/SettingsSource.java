/*
 * Contract for risk items, scan state, auto-scan and notification switches, and whether an update
 * is pending.
 */
package com.bratavio.core;

import java.util.List;

public interface SettingsSource {
    List<FeatureInfo> getRiskItems();
    boolean isScanEnabled();
    void setAutoScan(boolean enable);
    void setNotifications(boolean enable);

    boolean hasPendingUpdate();
}
