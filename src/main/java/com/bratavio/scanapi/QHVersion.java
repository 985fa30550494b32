// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree:
// a small working signature matcher over the engine's signature file (whole-file MD5 -> virus name).
package com.bratavio.scanapi;

/**
 * Version of the engine database, filled in by QHScanAPI.GetVersionInfo.
 */
public class QHVersion {
    public short shMajorVersion;
    public short shMinorVersion;
}
