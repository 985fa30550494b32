/*
 * Keeps a /mnt or /storage child only if it passes the base name exclusions and the child file
 * reports canWrite; the name checks run first.
 */
package com.bratavio.lib.io.storage;

import java.io.File;

/**
 * Accepts only writable mount points.
 */
final class QhStorageUtils$ExternalMediaWritablePathsFilter extends QhStorageUtils$ExternalMediaPathsFilter {
    QhStorageUtils$ExternalMediaWritablePathsFilter () {
        super();
    }
    @Override
    public final boolean accept(File directory, String filename) {
        return(super.accept(directory, filename) && new File(directory, filename).canWrite());
    }
}
