// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree:
// a small working signature matcher over the engine's signature file (whole-file MD5 -> virus name).
package com.bratavio.scanapi;

/**
 * Details of a detection, filled in by QHFileScanner.ScanFile on a match; callers also build their own.
 */
public class QHVirusInfo {
    public String strVirusName;
    public String strInfectedFileName;
    public int iVirusType;
    public int iFileType;
    public int iEngineId;
    public int iVirusIndex;
    public long lDetectionFlag;
}
