package com.bratavio.lib.io.storage;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter to identify shared storage mount points.
 */
class QhStorageUtils$ExternalMediaPathsFilter implements FilenameFilter {
    /**
     * Every exclusion below is an exact, case-sensitive name match.
     */
    private static final String PREFIX_HIDDEN  = ".";
    private static final String DIR_ASEC       = "asec";
    private static final String DIR_OBB        = "obb";
    private static final String DIR_EMULATED   = "emulated";
    /**
     * Compares file with hardcoded values to exclude.
     *
     * @param directory The directory containing the file.
     * @param filename The name of the file.
     * @return <code>true</code> if the file is a possible mount point otherwise <code>false</code>.
     */
    @Override
    public boolean accept(File directory, String filename) {
         // Only the name is tested; the directory argument is ignored. So "ASEC" or "Emulated"
         // would pass.
         return(!filename.startsWith(PREFIX_HIDDEN) &&
                !filename.equals(DIR_ASEC) &&
                !filename.equals(DIR_OBB) &&
                !filename.equals(DIR_EMULATED));
    }
}
