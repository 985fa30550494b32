/*
 * Used by getExternalMediaDeletePaths to pick children of /mnt and /storage. An entry must pass
 * the base name checks and be writable, and on KitKat or later two more names are refused. On
 * older releases the result is the same as the writable filter's.
 */
package com.bratavio.lib.io.storage;

import android.os.Build;

import java.io.File;

/**
 * Accepts writable mount points, excluding extSdCard and media_rw from KitKat on.
 */
final class QhStorageUtils$ExternalMediaDeletePathsFilter extends QhStorageUtils$ExternalMediaPathsFilter {
    private static final String DIR_EXT_SDCARD = "extSdCard";
    private static final String DIR_MEDIA_RW   = "media_rw";
    QhStorageUtils$ExternalMediaDeletePathsFilter () {
        super();
    }
    @Override
    public final boolean accept(File directory, String filename) {
        // The base name rules run first, and canWrite is only called for names that pass them.
        boolean accept = super.accept(directory, filename) && new File(directory, filename).canWrite();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!accept ||
                 DIR_EXT_SDCARD.equals(filename) ||
                 DIR_MEDIA_RW.equals(filename)) {
                accept = false;
            }
        }
        return(accept);
    }
}
