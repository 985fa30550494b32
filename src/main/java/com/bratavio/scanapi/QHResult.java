// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree:
// a small working signature matcher over the engine's signature file (whole-file MD5 -> virus name).
package com.bratavio.scanapi;

/**
 * Result code of the last engine call.
 */
public class QHResult {
    public int iResultCode;
}
