// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

/**
 * Result code of the last engine call.
 */
public class QHResult {
    public int iResultCode;
}
