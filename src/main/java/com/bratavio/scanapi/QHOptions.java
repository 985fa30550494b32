// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

/**
 * Options handed to QHScanAPI.InitScan.
 */
public class QHOptions {
    public boolean bIsScannerCall;
    public boolean bScanArchiveFiles;
    public short shVxWareFlag;
}
