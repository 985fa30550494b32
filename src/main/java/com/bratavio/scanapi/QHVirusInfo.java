// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

/**
 * Details of a detection. The stand-in engine never fills one in; callers also build their own.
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
