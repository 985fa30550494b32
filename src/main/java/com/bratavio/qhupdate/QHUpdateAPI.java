// Stand-in for the engine update library (libupdate and its Java API), which is not in the tree.
// It knows no update protocol and has no database to update, so every update fails cleanly.
package com.bratavio.qhupdate;

/**
 * Update entry points. Init records the paths; every later step reports failure (status 0), so a
 * run ends with an error event and nothing on the device is changed.
 */
public class QHUpdateAPI {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 0;

    public boolean InitUpdate(QHUpdateHandle handle, String enginePath, String downloadPath, QHUpdateStatus status) {
        handle.enginePath = enginePath;
        handle.downloadPath = downloadPath;
        status.iStatusCode = STATUS_SUCCESS;
        return true;
    }

    public String[] GetFileNameToDownload(QHUpdateHandle handle, QHUpdateStatus status) {
        status.iStatusCode = STATUS_FAILED;
        return null;
    }

    public boolean IsUpdateAvailable(QHUpdateHandle handle, QHUpdateStatus status) {
        status.iStatusCode = STATUS_FAILED;
        return false;
    }

    public boolean IsUpdateApplicable(QHUpdateHandle handle, QHUpdateStatus status) {
        status.iStatusCode = STATUS_FAILED;
        return false;
    }

    public boolean ApplyUpdate(QHUpdateHandle handle, QHUpdateStatus status) {
        status.iStatusCode = STATUS_FAILED;
        return false;
    }

    public boolean DeInit(QHUpdateHandle handle) {
        return true;
    }
}
