// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

/**
 * Version of the engine database, filled in by QHScanAPI.GetVersionInfo.
 */
public class QHVersion {
    public short shMajorVersion;
    public short shMinorVersion;
}
