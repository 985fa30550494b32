/*
 * Holds a scan listener and a config file name in public fields, and prints both in toString.
 */
package com.bratavio.core;

public class BeforeDownloadScanConfig {
    public ScanListener3 listener;
    public String configFileName;

    @Override
    public String toString() {
        return "BeforeDownloadScanConfig{" +
                "listener=" + listener +
                ", configFileName='" + configFileName + '\'' +
                '}';
    }
}
