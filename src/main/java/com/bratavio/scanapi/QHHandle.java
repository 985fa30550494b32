// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree:
// a small working signature matcher over the engine's signature file (whole-file MD5 -> virus name).
package com.bratavio.scanapi;

import java.util.Map;

/**
 * Handle the engine fills in on init and open calls: the loaded signatures, and the opened file.
 */
public class QHHandle {
    String path;
    boolean open;
    /** MD5 of a whole file (lower-case hex) -> {virus type, virus name}. */
    Map<String, String[]> signatures;
    /** Time and size of the signature file when it was loaded, to notice an update. */
    long loadedTime;
    long loadedLength;
}
