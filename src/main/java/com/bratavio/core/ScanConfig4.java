package com.bratavio.core;

import android.content.Context;

/**
 * Configuration handed to AntivirusFacade.initialize: the context, the listener for scan results,
 * the action taken on threats (scanState), which scanners are on, the cloud settings (config) and
 * the scan type (0 leaves system apps out, 2 records their threats too).
 */
public class ScanConfig4 {
    public Context context;
    public ScanResultListener options;
    public int scanState;
    public boolean localEngineEnabled;
    public boolean cloudScanEnabled;
    public boolean engineEnabled;
    public boolean installed;
    public boolean cloudEnabled;
    public CloudConfig config;
    public int scanType;
}
