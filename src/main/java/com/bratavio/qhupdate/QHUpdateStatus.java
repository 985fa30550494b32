// Stand-in for the engine update library (libupdate and its Java API), which is not in the tree.
// It knows no update protocol and has no database to update, so every update fails cleanly.
package com.bratavio.qhupdate;

/**
 * Status of the last update call: 1 is success, 2 up to date, any other value a failure.
 */
public class QHUpdateStatus {
    public int iStatusCode;
}
