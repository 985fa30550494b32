// Stand-in for the engine update library (libupdate and its Java API), which is not in the tree.
// It knows no update protocol and has no database to update, so every update fails cleanly.
package com.bratavio.qhupdate;

/**
 * Handle of one update run.
 */
public class QHUpdateHandle {
    String enginePath;
    String downloadPath;
}
