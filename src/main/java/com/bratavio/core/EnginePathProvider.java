package com.bratavio.core;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Retrieves storage paths and storage sizes.
 *
 * @see android.os.Environment
 * @see android.os.StatFs
 */
public class EnginePathProvider {

    /**
     * Ends with a slash, so the asec and obb paths below join without one and give /mnt/asec and
     * /mnt/obb.
     */
    public static final String MOUNT_PATH = "/mnt/";
    /**
     * Has no trailing slash, unlike MOUNT_PATH. listStorageDirs only uses it as a directory to
     * list.
     */
    public static final String STORAGE_PATH = "/storage";
    public static final String EMMC_PATH = "/storage/emmc";
    public static final String DIRECTORY_NAME_ASEC = "asec";
    public static final String DIRECTORY_NAME_OBB = "obb";
    public static final String PRIMARY_VOLUME_NAME = "primary";
    public static final String PREF_KEY_INTERNAL_PATH = "internal";
    public static final String PREF_KEY_EXTERNAL_PATH = "external";
    public static final String DIRECTORY_PATH_ASEC = MOUNT_PATH + "asec";
    public static final String DIRECTORY_PATH_OBB = MOUNT_PATH + "obb";
    public static final String MOUNT_LIST_FILE_NAME = "/proc/mounts";
    public static final String DIRECTORY_NAME_VOLD = "/dev/block/vold/";

    public static final String PREF_KEY_PROJECT_PATH = "projectPath";

    /**
     * Builds <external>/Android/data/<package>/ with a trailing separator. This relies on
     * joinPathWithSeparator ending its result with a separator; otherwise "Android" and "data" run
     * together.
     */
    public static String getAppDataDirectory(Context ctx) {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(NewsFile.joinPathWithSeparator(getExternalStoragePath(), "Android"));
        pathBuilder.append("data").append(File.separator);
        pathBuilder.append(ctx.getPackageName()).append(File.separator);

        return pathBuilder.toString();
    }

    /**
     * Internal method. It is system-dependent.
     *
     * @param context Application Context
     */
    private static ArrayList<String> getStorageVolumePaths(Context context, boolean isRemovable) {
        // Only the three reflection exceptions below are caught. Each one fails before the loop
        // and yields an empty list. Other runtime exceptions propagate.
        ArrayList<String> pathList = new ArrayList<>();

        try {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumeListMethod = sm.getClass().getMethod("getVolumeList");
            getVolumeListMethod.setAccessible(true);
            StorageVolume[] volumes = (StorageVolume[]) getVolumeListMethod.invoke(sm);
            for (StorageVolume volume : volumes) {
                // Null means the volume's removable flag did not match or it had no usable
                // directory.
                String pathString = getVolumePath(volume, isRemovable);
                if (pathString != null) {
                    pathList.add(pathString);
                }
            }
        } catch (NoSuchMethodException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getStoragePathList:NoSuchMethodException", e, true);
            }
        } catch (InvocationTargetException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getStoragePathList:InvocationTargetException", e, true);
            }
        } catch (IllegalAccessException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getStoragePathList:IllegalAccessException", e, true);
            }
        }

        return pathList;
    }

    /**
     * Internal method. It is system-dependent.
     *
     * @param context Application Context
     * @param uuid    The UUID of volume
     * @return mount path
     */
    public static String findVolumePathByUuid(Context context, String uuid) {
        // Any failure, including a missing method, returns null instead of throwing.
        try {
            StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumeListMethod = storageManager.getClass().getMethod("getVolumeList");
            Object volumeList = getVolumeListMethod.invoke(storageManager);

            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getPathMethod = storageVolumeClazz.getMethod("getPath");
            Method getUuidMethod = storageVolumeClazz.getMethod("getUuid");
            Method isPrimaryMethod = storageVolumeClazz.getMethod("isPrimary");

            int length = Array.getLength(volumeList);
            for(int i = 0; i < length; i++) {
                Object volume = Array.get(volumeList, i);
                String _uuid = (String)getUuidMethod.invoke(volume);
                Boolean isPrimary = (Boolean)isPrimaryMethod.invoke(volume);
                // The literal "primary" selects the primary volume whatever its own UUID. Other
                // values need an exact, case-sensitive UUID match, and the first in list order
                // wins. A null isPrimary fails on unboxing and ends in null.
                if(isPrimary && PRIMARY_VOLUME_NAME.equals(uuid))
                    return (String)getPathMethod.invoke(volume);
                else if(_uuid != null && _uuid.equals(uuid))
                    return (String)getPathMethod.invoke(volume);
            }
        } catch (Exception ignore) {
        }

        return null;
    }

    /**
     * Returns the absolute path of a file in the app's internal data directory.
     */
    public static String getAppFilePath(Context context, String filename) {
        String fromDir = getInternalFilesRoot(context);
        return NewsFile.joinPath(fromDir, filename);
    }

    /**
     * Returns the absolute path of a file in a sub directory of the app's internal data directory.
     */
    public static String getAppSubDirFilePath(Context context, String filename, String pSubFoldername) {
        String fromDir = getInternalFilesRoot(context);
        fromDir=fromDir+File.separator+pSubFoldername;
        return NewsFile.joinPath(fromDir, filename);
    }

    /**
     * Get external files root, i.e. the parent of the app's external files directory.
     * Falls back to the app data directory on the external storage.
     */
    public static String getExternalFilesRoot(Context context) {
        String root;
        // getExternalFilesDir returns null when shared storage is unavailable, which triggers the
        // fallback.
        File externalRoot = context.getExternalFilesDir(null);
        if (externalRoot != null) {
            // Takes the parent to drop the files folder: .../Android/data/<package>/files becomes
            // .../Android/data/<package>.
            root = externalRoot.getParent();
        } else {
            return getAppDataDirectory(context);
        }

        return NewsFile.joinPathWithSeparator(root, "");
    }

    /**
     * Get internal files root, i.e. the parent of the app's internal files directory.
     */
    public static String getInternalFilesRoot(Context context) {
        // getFilesDir is .../<package>/files, so its parent is the app's private data root.
        String root = context.getFilesDir().getParent();
        return NewsFile.joinPathWithSeparator(root, "");
    }

    /**
     * Returns absolute file path of a specific file in app's (external) storage directory.
     */
    public static String getExternalAppFilePath(Context context, String filename) {
        String fromDir = getExternalFilesRoot(context);
        return NewsFile.joinPathWithSeparator(fromDir, filename);
    }

    /**
     * Returns absolute file path of a specific file in app's internal storage directory.
     */
    public static String getInternalAppFilePath(Context context, String filename) {
        String fromDir = getInternalFilesRoot(context);
        return NewsFile.joinPathWithSeparator(fromDir, filename);
    }

    /**
     * Check the specified file is on an external SD card.
     *
     * @param context Application Context
     * @param file    The file to be checked
     * @return true if the file is on an external SD card
     */
    public static boolean isExtSdCardPath(Context context, File file) {
        return getExtSdCardFolder(context, file) != null;
    }

    /**
     * Returns true if external storage is available (i.e. the volume is mounted).
     */
    public static boolean isExternalStorageMounted() {
        // Read-only media counts as mounted, so true does not mean writable.
        final String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }


    /**
     * Get the sum of the total sizes (in Bytes) of all storage volume paths.
     *
     * @return the total size in bytes, 0 on errors.
     */
    public static long getTotalSpace(Context mContext) {
        long totalSize = 0L;
        try {
            StorageManager mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is reached by reflection. If it is missing, the catch leaves the
            // total at 0.
            Method getVolumePathsMethod = mStorageManager.getClass().getMethod("getVolumePaths");
            getVolumePathsMethod.setAccessible(true);
            Object result = getVolumePathsMethod.invoke(mStorageManager);

            final String[] paths = (String[]) result;
            if (paths != null) {
                // Volumes whose path does not exist are skipped. An exception later keeps the sum
                // gathered before it.
                for (final String path : paths) {
                    File file = new File(path);
                    if (file.exists())
                        totalSize += file.getTotalSpace();
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getTotalSpace:Exception", e, true);
            }
        }
        return totalSize;
    }

    /**
     * Returns EMMC path if exists, if not the it returns the external storage path
     *
     * @return path of the storage.
     */
    public static String getEmmcOrExternalPath() {
        // Only existence is checked; the path need not be readable or mounted.
        File emmcFile = new File(EMMC_PATH);
        if (emmcFile.exists())
            return EMMC_PATH;
        else
            return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Returns the first non-removable storage path, else the external storage directory.
     */
    public static String getPrimaryStoragePath(Context context) {
        ArrayList<String> storagePathList = getStoragePathList(context);
        if (storagePathList != null && storagePathList.size() > 0) {
            // The first non-removable volume, in the order getVolumeList reports.
            return storagePathList.get(0);
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    /**
     * Returns the primary internal storage path, i.e. data partition.
     */
    public static String getDataDirectoryPath() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * Returns the partition size for the internal storage, i.e. /data partition.
     */
    public static long getDataPartitionTotalSize() {
        return getSizeOfPath(getDataDirectoryPath());
    }

    /**
     * Returns the free space (in bytes) for the internal storage, i.e. /data partition.
     */
    public static long getDataPartitionAvailableSize() {
        return getAvailableSizeOfPath(getDataDirectoryPath());
    }

    /**
     * Returns the /system partition root directory.
     */
    public static String getRootDirectoryPath() {
        return Environment.getRootDirectory().getAbsolutePath();
    }

    /**
     * Returns the primary external storage path, i.e. /sdcard path.
     */
    public static String getExternalStoragePath() {
        String storagePath;
        try {
            // The canonical form resolves symlinks, so storage reached through a link compares
            // equal. On IOException the unresolved absolute path is used.
            storagePath = Environment.getExternalStorageDirectory().getCanonicalPath();
        } catch (IOException e) {
            storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return storagePath;
    }

    /**
     * Returns the partition size for the external storage, i.e. /sdcard partition.
     */
    public static long getExternalTotalSize() {
        return getSizeOfPath(getExternalStoragePath());
    }

    /**
     * Returns the free space (in bytes) for the external storage, i.e. /sdcard partition.
     */
    public static long getExternalAvailableSize() {
        return getAvailableSizeOfPath(getExternalStoragePath());
    }

    /**
     * Returns the path for the disk cache directory, i.e. /cache partition.
     */
    public static String getDownloadCachePath() {
        return Environment.getDownloadCacheDirectory().getAbsolutePath();
    }

    /**
     * Returns the free space (in bytes) for a specific file system, specified by the path parameter.
     */
    public static long getAvailableSizeOfPath(String filePath) {
        long byteSize = 0L;
        try {
            // StatFs throws IllegalArgumentException for a bad path. Every failure returns 0.
            StatFs stat = new StatFs(filePath);
            // Counts blocks available to the app, not all free blocks. Example: 1,000,000 blocks
            // of 4096 bytes give 4,096,000,000 bytes, which needs long because int would overflow.
            long availBlocks = stat.getAvailableBlocksLong();
            long blockSizeLong = stat.getBlockSizeLong();
            byteSize = availBlocks * blockSizeLong;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils:getAvailableSizeOfPath:Exception: " + filePath, e, true);
            }
        }
        return byteSize;
    }

    /**
     * Returns the used space (in bytes) for a specific file system, specified by the path parameter.
     */
    public static long getUsedSizeOfPath(String filePath) {
        long byteSize = 0L;
        try {
            StatFs stat = new StatFs(filePath);
            // Both values are bytes, not blocks. Free bytes include blocks reserved from apps, so
            // used plus available can be less than total.
            long availBlocks = stat.getTotalBytes();
            long blockSizeLong = stat.getFreeBytes();
            byteSize = availBlocks - blockSizeLong;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils:getUsedSizeOfPath:Exception", e, true);
            }
        }
        return byteSize;
    }

    /**
     * Returns the partition size (in bytes) for a specific file system, specified by the path parameter.
     */
    public static long getSizeOfPath(String filePath) {
        long byteSize = 0L;
        try {
            StatFs stat = new StatFs(filePath);
            // Total block count times block size, e.g. 2,000,000 × 4096 = 8,192,000,000 bytes.
            long availBlocks = stat.getBlockCountLong();
            long blockSizeLong = stat.getBlockSizeLong();
            byteSize = availBlocks * blockSizeLong;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils:getSizeOfPath:Exception:" + filePath, e, true);
            }
        }
        return byteSize;
    }

    /**
     * Returns the paths of the non-removable storage volumes.
     */
    public static ArrayList<String> getStoragePathList(Context context) {
        ArrayList<String> pathList = new ArrayList<>();

        pathList = getStorageVolumePaths(context, false);

        return pathList;
    }

    /**
     * Returns the paths of the removable storage volumes.
     *
     * @param context Application Context
     * @return a list of available storage paths.
     */
    public static ArrayList<String> getWritableStoragePathList(Context context) {
        ArrayList<String> pathList = new ArrayList<>();

        pathList = getStorageVolumePaths(context, true);

        return pathList;
    }

    /**
     * Returns the sum of the available sizes for each storage volume.
     *
     * @param context          Application Context
     * @param writableLocation to limit on to writable storage locations
     * @return the sum in bytes, 0 on errors
     */
    public static long getTotalAvailableSpace(Context context, boolean writableLocation) {
        long totalSize = 0L;

        try {
            // Non-removable and removable volumes are summed in turn. Each volume lands in one
            // list only, because getVolumePath filters on the flag.
            ArrayList<String> pathList = getStoragePathList(context);
            if (pathList != null && pathList.size() > 0) {
                for (String path : pathList) {
                    if (writableLocation) {
                        // With writableLocation, a read-only mount adds nothing even when it has
                        // free space.
                        boolean canWrite = (new File(path)).canWrite();
                        if (canWrite == true) {
                            totalSize += getAvailableSizeOfPath(path);
                        }
                    } else {
                        totalSize += getAvailableSizeOfPath(path);
                    }
                }
            }

            pathList = getWritableStoragePathList(context);
            if (pathList != null && pathList.size() > 0) {
                for (String path : pathList) {
                    if (writableLocation) {
                        boolean canWrite = (new File(path)).canWrite();
                        if (canWrite == true)
                            totalSize += getAvailableSizeOfPath(path);
                    } else {
                        totalSize += getAvailableSizeOfPath(path);
                    }
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils:getTotalAvailableSpace:Exception", e, true);
            }
            // Unlike getTotalSpace, any exception here discards the partial sum and returns 0.
            return 0L;
        }

        return totalSize;
    }

    /**
     * Helper function that returns an array that contains all storage locations (external, internal, 3rd party)
     *
     * @return a list of storage paths.
     */
    public static ArrayList<String> getAllStoragePaths() {
        String path;
        ArrayList<String> paths = new ArrayList<>(16);

        // The order is system root, data, download cache, then the /mnt and /storage entries. The
        // first three are added only if they are readable and non-empty.
        path = getRootDirectoryPath();
        if (isReadableDirectory(path)) {
            paths.add(path);
        }

        path = getDataDirectoryPath();
        if (isReadableDirectory(path)) {
            paths.add(path);
        }

        path = getDownloadCachePath();
        if (isReadableDirectory(path)) {
            paths.add(path);
        }

        paths.addAll(listVisibleStorageDirs());

        return paths;
    }

    /**
     * Checks whether the specified storage path is a readable, non-empty directory.
     */
    public static boolean isReadableDirectory(String storagePath) {
        if (storagePath == null)
            return false;

        File file = new File(storagePath);
        boolean readable = file.isDirectory() && file.canRead();
        if (readable) {
            // list() returns null on an I/O error. That and an empty directory both count as not
            // readable.
            String[] items = file.list();
            readable = items != null && items.length > 0;
        }
        return readable;
    }

    /**
     * Returns an ArrayList lists that contain all storage locations (external, 3rd party)
     *
     * @return a list of storage paths.
     */
    public static ArrayList<String> listVisibleStorageDirs() {
        return listStorageDirs(new ReservedDirFilter());
    }

    /**
     * Returns an ArrayList that contain all writable storage locations (external, 3rd party)
     *
     * @return a list of storage paths.
     */
    public static ArrayList<String> listWritableStorageDirs() {
        return listStorageDirs(new WritableDirFilter());
    }

    /**
     * Scans /mnt and /storage one level deep through the filter. Returns readable directories,
     * deduplicated, with /mnt entries first.
     */
    public static ArrayList<String> listStorageDirs(final FilenameFilter filter) {
        // listFiles returns null when the directory is missing or unreadable; both cases count as
        // empty below.
        final File[] mountDirs = new File(MOUNT_PATH).listFiles(filter);
        final File[] storageDirs = new File(STORAGE_PATH).listFiles(filter);

        final boolean mountDirsEmpty = mountDirs == null || mountDirs.length == 0;
        final boolean storageDirsEmpty = storageDirs == null || storageDirs.length == 0;

        ArrayList<String> storagePaths = new ArrayList<>();
        String path;
        int i;

        // The external storage path is added only when /mnt yields nothing, regardless of
        // /storage.
        if (mountDirsEmpty && isExternalStorageMounted()) {
            path = getExternalStoragePath();
            storagePaths.add(path);
        }

        if (!mountDirsEmpty) {
            for (i = 0; i < mountDirs.length; i++) {
                if (mountDirs[i].isDirectory() && mountDirs[i].canRead()) {
                    try {
                        // Canonical paths collapse symlinks that point to the same target. On
                        // IOException the absolute path is used and deduplicated the same way.
                        path = mountDirs[i].getCanonicalPath();
                        if (!storagePaths.contains(path)) {
                            storagePaths.add(path);
                        }
                    } catch (IOException e) {
                        path = mountDirs[i].getAbsolutePath();
                        if (!storagePaths.contains(path)) {
                            storagePaths.add(path);
                        }
                    }
                }
            }
        }

        // /storage entries follow /mnt entries, so a path found in both keeps its /mnt position.
        if (!storageDirsEmpty) {
            for (i = 0; i < storageDirs.length; i++) {
                if (storageDirs[i].isDirectory() && storageDirs[i].canRead()) {
                    try {
                        path = storageDirs[i].getCanonicalPath();
                        if (!storagePaths.contains(path)) {
                            storagePaths.add(path);
                        }
                    } catch (IOException e) {
                        path = storageDirs[i].getAbsolutePath();
                        if (!storagePaths.contains(path)) {
                            storagePaths.add(path);
                        }
                    }
                }
            }
        }

        storagePaths.trimToSize();
        return storagePaths;
    }

    private static String getVolumePath(StorageVolume volume, boolean isRemovable) {
        try {
            // Keeps only volumes whose removable flag equals isRemovable.
            Method isRemovableMethod = volume.getClass().getMethod("isRemovable");
            isRemovableMethod.setAccessible(true);
            //noinspection ConstantConditions
            if (isRemovable == (Boolean) isRemovableMethod.invoke(volume)) {
                Method getPathMethod = volume.getClass().getMethod("getPath");
                getPathMethod.setAccessible(true);
                String pathString = (String) getPathMethod.invoke(volume);
                File dir = new File(pathString);
                // A directory with zero total space is skipped, since File.getTotalSpace reports 0
                // for a path that names no partition.
                if (dir.isDirectory() && dir.getTotalSpace() > 0) {
                    return pathString;
                }
            }
        } catch (NoSuchMethodException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getStorageVolumePath:NoSuchMethodException", e, true);
            }
            // Fall back to getDirectory() when getPath() is missing
            try {
                // isRemovable is looked up again, so if it was the missing method this fallback
                // fails too and returns null.
                Method isRemovableMethod = volume.getClass().getMethod("isRemovable");
                isRemovableMethod.setAccessible(true);
                //noinspection ConstantConditions
                if (isRemovable == (Boolean) isRemovableMethod.invoke(volume)) {
                    Method getDirectoryMethod = volume.getClass().getMethod("getDirectory");
                    getDirectoryMethod.setAccessible(true);
                    // getDirectory returns null for an unmounted volume. The resulting
                    // NullPointerException falls into the catch, and the method returns null.
                    File directoryFile = (File) getDirectoryMethod.invoke(volume);
                    if (directoryFile.isDirectory() && directoryFile.getTotalSpace() > 0) {
                        return directoryFile.getPath();
                    }
                }
            } catch (Exception ignore) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getStorageVolumePath:Exception", ignore, true);
                }
            }
        } catch (InvocationTargetException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getStorageVolumePath:InvocationTargetException", e, true);
            }
        } catch (IllegalAccessException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("STORAGE_UTIL", 5, "QhStorageUtils.getStorageVolumePath:IllegalAccessException", e, true);
            }
        }
        return null;
    }

    /**
     * Returns the removable storage path the file lies on.
     *
     * @param context Application Context
     * @param file    The file to be checked
     * @return the removable storage path containing the file, or null
     */
    public static String getExtSdCardFolder(Context context, final File file) {
        // Only removable volumes are candidates, checked in list order. The first prefix match is
        // returned.
        ArrayList<String> extSdPaths = getWritableStoragePathList(context);

        if (extSdPaths != null) {
            try {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("STORAGE_UTIL", 1, "getExtSdCardFolder:File: " + file.getCanonicalPath());
                }
                for (String extSdPath : extSdPaths) {
                    // Compares the file's canonical path as a plain string prefix, so a symlinked
                    // file is resolved to its real volume first.
                    if (file.getCanonicalPath().startsWith(extSdPath)) {
                        return extSdPath;
                    }
                }
            } catch (IOException e) {
                // A canonicalisation failure stops the search and yields null.
                if (Logger2.loggingEnabled) {
                    Logger2.logWithStackTrace("STORAGE_UTIL", 1, "getExtSdCardFolder:IOException:", e, true);
                }
            }
        }
        return null;

    }


    /**
     * Rejects hidden entries and the asec, obb and emulated directories by exact, case-sensitive
     * name.
     */
    private static class ReservedDirFilter implements FilenameFilter {

        private static final String PREFIX_HIDDEN = ".";
        private static final String DIR_ASEC = "asec";
        private static final String DIR_OBB = "obb";
        private static final String DIR_EMULATED = "emulated";

        @Override
        public boolean accept(File dir, String filename) {
            return !(filename.startsWith(PREFIX_HIDDEN)
                    || filename.equals(DIR_ASEC)
                    || filename.equals(DIR_OBB)
                    || filename.equals(DIR_EMULATED));
        }
    }


    private static final class WritableDirFilter extends ReservedDirFilter {

        private WritableDirFilter() {
            super();
        }

        @Override
        public boolean accept(File dir, String filename) {
            // Applies the reserved-name rules first, so canWrite is only probed on names that pass
            // them.
            return super.accept(dir, filename) && new File(dir, filename).canWrite();
        }
    }
}
