// Stand-in for the engine update library (libupdate and its Java API), which is not in the tree:
// it updates the scan engine's signature file from the update server's newer copy.
package com.bratavio.qhupdate;

import com.bratavio.scanapi.QHDateTime;
import com.bratavio.scanapi.QHHandle;
import com.bratavio.scanapi.QHOptions;
import com.bratavio.scanapi.QHResult;
import com.bratavio.scanapi.QHScanAPI;
import com.bratavio.scanapi.QHVersion;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Update entry points. The update is the engine's signature file (QHScanAPI.DATABASE_FILE): the
 * caller downloads the named file into the download path, the checks compare its version with the
 * installed one (newer: status 1; not newer: status 2, up to date), and ApplyUpdate puts it in
 * place of the installed file. Any other failure is status 0.
 */
public class QHUpdateAPI {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_UP_TO_DATE = 2;

    public boolean InitUpdate(QHUpdateHandle handle, String enginePath, String downloadPath, QHUpdateStatus status) {
        handle.enginePath = enginePath;
        handle.downloadPath = downloadPath;
        status.iStatusCode = enginePath != null && downloadPath != null ? STATUS_SUCCESS : STATUS_FAILED;
        return status.iStatusCode == STATUS_SUCCESS;
    }

    public String[] GetFileNameToDownload(QHUpdateHandle handle, QHUpdateStatus status) {
        status.iStatusCode = STATUS_SUCCESS;
        return new String[] {QHScanAPI.DATABASE_FILE};
    }

    public boolean IsUpdateAvailable(QHUpdateHandle handle, QHUpdateStatus status) {
        QHScanAPI api = new QHScanAPI();
        QHVersion downloaded = new QHVersion();
        if (!api.GetVersionInfo(handle.downloadPath, downloaded, new QHDateTime())) {
            status.iStatusCode = STATUS_FAILED;
            return false;
        }
        QHVersion installed = new QHVersion();
        boolean newer = !api.GetVersionInfo(handle.enginePath, installed, new QHDateTime())
                || downloaded.shMajorVersion > installed.shMajorVersion
                || (downloaded.shMajorVersion == installed.shMajorVersion
                        && downloaded.shMinorVersion > installed.shMinorVersion);
        status.iStatusCode = newer ? STATUS_SUCCESS : STATUS_UP_TO_DATE;
        return newer;
    }

    /** The downloaded file is applicable when the engine can load records from it. */
    public boolean IsUpdateApplicable(QHUpdateHandle handle, QHUpdateStatus status) {
        boolean loads = new QHScanAPI().InitScan(handle.downloadPath, null, new QHOptions(), new QHHandle(),
                new QHResult());
        status.iStatusCode = loads ? STATUS_SUCCESS : STATUS_FAILED;
        return loads;
    }

    public boolean ApplyUpdate(QHUpdateHandle handle, QHUpdateStatus status) {
        File from = new File(handle.downloadPath, QHScanAPI.DATABASE_FILE);
        File to = new File(handle.enginePath, QHScanAPI.DATABASE_FILE);
        File part = new File(handle.enginePath, QHScanAPI.DATABASE_FILE + ".new");
        try {
            Files.copy(from.toPath(), part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            status.iStatusCode = STATUS_SUCCESS;
            return true;
        } catch (IOException e) {
            part.delete();
            status.iStatusCode = STATUS_FAILED;
            return false;
        }
    }

    public boolean DeInit(QHUpdateHandle handle) {
        return true;
    }
}
