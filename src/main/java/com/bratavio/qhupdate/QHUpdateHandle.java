// Stand-in for the engine update library (libupdate and its Java API), which is not in the tree:
// it updates the scan engine's signature file from the update server's newer copy.
package com.bratavio.qhupdate;

/**
 * Handle of one update run.
 */
public class QHUpdateHandle {
    String enginePath;
    String downloadPath;
}
