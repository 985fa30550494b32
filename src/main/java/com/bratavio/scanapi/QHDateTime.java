// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

/**
 * Date of the engine database, filled in by QHScanAPI.GetVersionInfo.
 */
public class QHDateTime {
    public short shYear;
    public short shMonth;
    public short shDay;
    public short shHour;
    public short shMinute;
    public short shSecond;
    public short shMilliseconds;
}
