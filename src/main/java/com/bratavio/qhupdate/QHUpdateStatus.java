// Stand-in for the engine update library (libupdate and its Java API), which is not in the tree:
// it updates the scan engine's signature file from the update server's newer copy.
package com.bratavio.qhupdate;

/**
 * Status of the last update call: 1 is success, 2 up to date, any other value a failure.
 */
public class QHUpdateStatus {
    public int iStatusCode;
}
