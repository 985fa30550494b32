/*
 * Finds storage roots on an Android device, measures them and builds app-specific paths. Above API
 * 10, volume lists come from StorageManager methods called by reflection and are split by
 * isRemovable into internal and external. On older releases the internal root is a fixed or
 * environment path, and external roots are read from /proc/mounts. Size helpers wrap StatFs or
 * File space queries and return 0 on failure, and the aggregate methods sum them over those lists.
 * A separate scan of /mnt and /storage uses the FilenameFilter subclasses to list media roots. No
 * mutable state is kept, so each call queries the system again.
 */
package com.bratavio.lib.io.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.bratavio.lib.io.QhFile;
import com.bratavio.lib.logger.QhErrorLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QhStorageUtils {
    
    /**
     * Storage type codes returned by getStorageType and accepted by getPathFromStorageType and
     * getAvailableSpace. The project code is declared int but fits the short that getStorageType
     * returns.
     */
    public static final short STORAGE_TYPE_INTERNAL = 0;
    public static final short STORAGE_TYPE_EXTERNAL = 1;
    public static final int STORAGE_TYPE_PROJECT_MEMORY = 2;
    /**
     * Preference keys under which loadPaths stores the internal, external and files-directory
     * paths.
     */
    public static final String PREF_KEY_INTERNAL_PATH = "internal";
    public static final String PREF_KEY_EXTERNAL_PATH = "external";
    public static final String PREF_KEY_PROJECT_PATH  = "projectPath";

    /**
     * Checked by getEmulatedInternalStoragePath, which returns it when it exists instead of the
     * environment directory.
     */
    public static final String EMMC_PATH             = "/storage/emmc";
    public static final String STORAGE_PATH          = "/storage";
    /**
     * Prefix of the /proc/mounts lines that getPaths treats as candidate volumes.
     */
    public static final String DIRECTORY_NAME_VOLD   = "/dev/block/vold/";
    public static final String DIRECTORY_NAME_ASEC   = "asec";
    public static final String DIRECTORY_NAME_OBB    = "obb";
    /**
     * These two exact paths are rejected by isExternalStoragePath, while getPaths instead rejects
     * any mount path ending in the asec or obb names above.
     */
    public static final String DIRECTORY_PATH_ASEC   = "/mnt/asec";
    public static final String DIRECTORY_PATH_OBB    = "/mnt/obb";
    public static final String MOUNT_LIST_FILE_NAME  = "/proc/mounts";
    /**
     * MOUNT_PATH and STORAGE_PATH are the two parents whose children getExternalMediaPaths lists.
     */
    public static final String MOUNT_PATH            = "/mnt/";
    /**
     * Volume name that getVolumePath maps to whichever volume reports isPrimary.
     */
    public static final String PRIMARY_VOLUME_NAME   = "primary";


    /**
     * Resolves three roots and passes each to QhPreferenceUtils.setString under its PREF_KEY_
     * constant in the named preferences. A null or blank name falls back to a fixed default name.
     * The external value is null when no removable volume is found, and it is passed on as is.
     */
    public static void loadPaths(Context context, String prefsName) {

        if (prefsName == null || prefsName.trim().equals("")) {
            prefsName = "Mobsec";
        }

        String internalStoragePath = QhStorageUtils.getInternalStoragePath(context);
        QhPreferenceUtils.setString(context, prefsName, QhStorageUtils.PREF_KEY_INTERNAL_PATH, internalStoragePath);

        String externalStoragePath = QhStorageUtils.getExternalStoragePath(context);
        QhPreferenceUtils.setString(context, prefsName, QhStorageUtils.PREF_KEY_EXTERNAL_PATH, externalStoragePath);

        String filesDirAbsolutePath = context.getFilesDir().getAbsolutePath();
        QhPreferenceUtils.setString(context, prefsName, QhStorageUtils.PREF_KEY_PROJECT_PATH, filesDirAbsolutePath);
    }
    
    /**
     * Returns the first non-removable volume root. When that list is empty, for example because
     * the reflective lookup failed, it falls back to the environment's external storage directory.
     */
    public static final String getInternalStoragePath(Context context) {
        String internalStoragePath = null;
        ArrayList<String> internalPathList = getInternalStoragePathList(context);
        if (internalPathList != null && internalPathList.size() > 0) {
            internalStoragePath = internalPathList.get(0);
        } else {
            internalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return internalStoragePath;
    }

    /**
     * Prefers /storage/emmc when that path exists, otherwise the environment's external storage
     * directory. It is the sole internal root below API 11 and is also excluded in
     * isExternalStoragePath.
     */
    public static final String getEmulatedInternalStoragePath() {
        String portableMemoryPath = null;
        File file = new File(EMMC_PATH);
        if (file.exists()) {
            portableMemoryPath = EMMC_PATH;
        } else {
            portableMemoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return portableMemoryPath;
    }
    
    /**
     * Above GINGERBREAD_MR1 the list comes from the reflective volume scan with removable set to
     * false, and it can be empty. On older releases it always holds exactly one path.
     */
    public static final ArrayList<String> getInternalStoragePathList(Context context) {
        ArrayList<String> internalStoragePaths = new ArrayList<>();
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            internalStoragePaths = getStoragePathList(context, false);
        } else {
            internalStoragePaths.add(getEmulatedInternalStoragePath());
        }
        return internalStoragePaths;
    }

    /**
     * Calls StorageManager.getVolumeList by reflection and keeps each path that
     * getStorageVolumePath returns non-null for the requested removability. A reflective failure
     * in the lookup is logged and yields an empty list rather than null.
     */
    private static final ArrayList<String> getStoragePathList(Context context, boolean ifRemovable) {
        ArrayList<String> storagePathList = new ArrayList<>();
        try {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumeListMethod = storageManager.getClass().getMethod("getVolumeList");
            getVolumeListMethod.setAccessible(true);
            StorageVolume[] storageVolumeArray = (StorageVolume[]) getVolumeListMethod.invoke(storageManager);
            for (StorageVolume storageVolume : storageVolumeArray) {
                String path = getStorageVolumePath(storageVolume, ifRemovable);
                if (path != null) {
                    storagePathList.add(path);
                }
            }
        } catch (NoSuchMethodException ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getStoragePathList():NoSuchMethodException: ", ex);
        } catch (InvocationTargetException ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getStoragePathList():InvocationTargetException: ", ex);
        } catch (IllegalAccessException ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getStoragePathList():IllegalAccessException: ", ex);
        }
        return storagePathList;
    }
    
    /**
     * Returns the volume path only when isRemovable equals ifRemovable and the path is a directory
     * with total space above zero. A removability mismatch, an unmounted or empty volume, or a
     * reflective failure gives null. For example, when removable volumes are requested, an
     * internal volume with isRemovable false yields null without its path being read.
     */
    private static final String getStorageVolumePath(StorageVolume storageVolume, boolean ifRemovable) {
        String path = null;
        try {
            Method isRemovableMethod = storageVolume.getClass().getMethod("isRemovable");
            isRemovableMethod.setAccessible(true);
            boolean isRemovable = (Boolean)isRemovableMethod.invoke(storageVolume);
            if (ifRemovable == isRemovable) {
                Method getPathMethod = storageVolume.getClass().getMethod("getPath");
                getPathMethod.setAccessible(true);
                path = (String)getPathMethod.invoke(storageVolume);
                File fileDirectory = new File(path);
                // If file is directory and returns total non-zero size, then return the file location
                if (!fileDirectory.isDirectory() || fileDirectory.getTotalSpace() <= 0) {
                    path = null;
                }
            }
        } catch (NoSuchMethodException ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getStorageVolumePath():NoSuchMethodException: ", ex);
        } catch (InvocationTargetException ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getStorageVolumePath():InvocationTargetException: ", ex);
        } catch (IllegalAccessException ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getStorageVolumePath():IllegalAccessException: ", ex);
        }
        return path;
    }
    
    /**
     * Returns the first removable root, or null when none is found; getStorageType,
     * getPathFromStorageType and getAvailableSpace each check for that null.
     */
    public static final String getExternalStoragePath(Context context) {
        String path = null;
        ArrayList<String> pathList = getExternalStoragePathList(context);
        if (pathList != null && pathList.size() > 0) {
            path = pathList.get(0);
        }
        return path;
    }

    /**
     * Above GINGERBREAD_MR1 this uses the reflective scan with removable set to true. Older
     * releases filter the /proc/mounts paths from getPaths through isExternalStoragePath.
     */
    public static ArrayList<String> getExternalStoragePathList(Context context) {
        ArrayList<String> externalStoragePaths = new ArrayList<>();
        
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            externalStoragePaths = getStoragePathList(context, true);
        } else {
            for (String directoryPath : getPaths()) {
                File directory = new File(directoryPath);
                if (isExternalStoragePath(directory)) {
                    externalStoragePaths.add(directoryPath);
                }
            }
        }
        
        return externalStoragePaths;
    }
    
    /**
     * Paths are compared as plain strings from File.getPath, so a candidate is rejected only when
     * it spells an excluded path exactly; it must also be a readable, writable directory with a
     * name not starting with a dot.
     */
    private static final boolean isExternalStoragePath(File directory) {
        return (directory.isDirectory() &&
                directory.canRead() &&
                directory.canWrite() &&
                !directory.getPath().equals(QhStorageUtils.getEmulatedInternalStoragePath()) &&
                !directory.getPath().equals(DIRECTORY_PATH_OBB) &&
                !directory.getPath().equals(DIRECTORY_PATH_ASEC) &&
                !directory.getName().startsWith("."));
    }
    
    /**
     * Reads /proc/mounts line by line and keeps the mount point of each vold-backed entry. For
     * example, the line "/dev/block/vold/x /mnt/extsd vfat rw 0 0" split on single spaces gives
     * /mnt/extsd as element 1. That path is kept if it does not end in asec or obb and is
     * readable, and logged otherwise. The data directory is appended last in every case, even when
     * the file is missing or reading fails partway.
     */
    public static final ArrayList<String> getPaths() {
        ArrayList<String> pathList = new ArrayList<>();
        BufferedReader bufferedReader = null;
        File mountsListFile = new File(MOUNT_LIST_FILE_NAME);
        if (mountsListFile.exists() && mountsListFile.canRead()) {
            try {
                bufferedReader = new BufferedReader(new FileReader(mountsListFile));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.startsWith(DIRECTORY_NAME_VOLD)) {
                        String[] stringArray = line.split(" ");
                        String path = stringArray[1];
                        if (!path.endsWith(DIRECTORY_NAME_ASEC) &&
                            !path.endsWith(DIRECTORY_NAME_OBB)) {
                            if (new File(path).canRead()) {
                                pathList.add(path);
                            } else {
                                String message = "QhStorageUtils.getPaths(): Can't read: " + path;
                                QhErrorLog.addEntry("STORAGE_UTIL", 5, message);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure, including a line with no second field, is logged and ends the scan,
                // and the paths already read are kept.
                QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getPaths(): ", ex);
            } finally {
                // Closing in finally releases the reader whether the loop ends normally or by
                // exception.
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException ex) {
                    QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getPaths(): finally: ", ex);
                }
            }
        } else {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getPaths(): '/proc/mounts' not found or not readable");
        }
        pathList.add(getDataDirectoryPath());
        return pathList;
    }

    
    public static final String getRootDirectoryPath() {
        return(Environment.getRootDirectory().getAbsolutePath());
    }
    
    
    public static final String getDataDirectoryPath() {
        return(Environment.getDataDirectory().getAbsolutePath());
    }


    /**
     * The download cache directory from Environment; getRootPaths includes it only when
     * isRootAccessible accepts it.
     */
    public static final String getCacheDirectoryPath() {
        return(Environment.getDownloadCacheDirectory().getAbsolutePath());
    }


    /**
     * True when getExtSdCardFolder finds a removable root that contains the file.
     */
    public static final boolean isOnExternalSdCard(Context context, File file) {
        return getExtSdCardFolder(context, file) != null;
    }


    /**
     * Resolves the file's canonical path, following symbolic links, and returns the first
     * removable root from getExternalStoragePathList that begins that path. It returns null when
     * no root matches or canonicalization throws IOException. For example, roots
     * [/storage/sdcard1] and the file /storage/sdcard1/DCIM/a.jpg give /storage/sdcard1.
     */
    public static final String getExtSdCardFolder(Context context, File file) {
        String extFoldediskLetter = null;

        ArrayList<String> externalStoragePaths = getExternalStoragePathList(context);

        if (externalStoragePaths != null) {
            try {
                QhErrorLog.addEntry("STORAGE_UTIL", 1, "getExtSdCardFolder() : File : " + file.getCanonicalPath());
                for (String externalStoragePath : externalStoragePaths) {
                    String canonicalPath = file.getCanonicalPath();
                    if (canonicalPath.startsWith(externalStoragePath)) {
                        extFoldediskLetter = externalStoragePath;
                        break;
                    }
                }
            } catch (IOException ioe) {
                QhErrorLog.addEntry("STORAGE_UTIL", 1, "getExtSdCardFolder()", ioe);
            }
        }

        // By this we will get the actual Disk on which the file resides.
        return extFoldediskLetter;
    }
    
    
    /**
     * Builds the external app directory by hand: the external media root is joined with Android
     * through QhFile.getDirectoryPath, then data and the package name are appended, each followed
     * by a separator. Used when getExternalFilesDir is unavailable or returns null.
     */
    public static final String getApplicationExternalDirectoryLegacy(Context context) {
        return QhFile.getDirectoryPath(getExternalMediaPath(), "Android") + "data" + File.separator + context.getPackageName() + File.separator;
    }


    /**
     * The canonical form resolves symbolic links in the external storage directory. If that throws
     * IOException, the absolute path is used instead, so a path is always returned.
     */
    public static final String getExternalMediaPath() {
        String externalStoragePath = "";
        
        try {
            externalStoragePath = Environment.getExternalStorageDirectory().getCanonicalPath();
        } catch (IOException ioe) {
            externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return externalStoragePath;
    }


    /**
     * Below FROYO, where Context.getExternalFilesDir does not exist, and whenever that call
     * returns null, for example with shared storage unmounted, the legacy path is built. Otherwise
     * the parent of the external files directory, the package's own folder, is passed through
     * QhFile.getDirectoryPath with an empty name.
     */
    public static final String getApplicationExternalDirectory(Context context) {
        String externalStorageDirectory = "";
        
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
            externalStorageDirectory = getApplicationExternalDirectoryLegacy(context);
        } else {
            File filesDirExternal = context.getExternalFilesDir(null);
            if (filesDirExternal == null) {
                externalStorageDirectory = getApplicationExternalDirectoryLegacy(context);
            } else {
                externalStorageDirectory = QhFile.getDirectoryPath(filesDirExternal.getParent(), "");
            }
            
        }
        return externalStorageDirectory;
    }


    /**
     * Read-only media also counts as available, so a true result does not imply write access.
     */
    public static final boolean isExternalMediaAvailable() {
        String externalMediaPath = Environment.getExternalStorageState();
        return(Environment.MEDIA_MOUNTED.equals(externalMediaPath) ||
               Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalMediaPath));
    }
    
    
    /**
     * True when the internal list has any entry, and only when it is empty does the result fall
     * back to the external media state. Below API 11 the internal list always has one path, so the
     * result there is always true.
     */
    public static final boolean isStorageAvailable(Context context) {
        boolean storageAvailable = false;
        
        ArrayList<String> internalStoragePathList = getInternalStoragePathList(context);
        storageAvailable = internalStoragePathList != null && internalStoragePathList.size() > 0
                ? true
                : QhStorageUtils.isExternalMediaAvailable();
        
        return storageAvailable;
    }
    
    
    public static final long getExternalMediaTotalSize() {
        return(getSizeOfPath(getExternalMediaPath()));
    }


    public static final long getExternalMediaAvailableSize() {
        return(getAvailableSizeOfPath(getExternalMediaPath()));
    }


    /**
     * Total bytes of the filesystem holding the path, computed as block count times block size.
     * Before JELLY_BEAN_MR2 only the int getters exist, so both values are widened to long before
     * multiplying: 2,000,000 blocks of 4096 bytes is 8,192,000,000, far beyond int range. Any
     * exception, such as StatFs rejecting a missing path, is logged and 0 is returned, so 0 also
     * stands for failure.
     */
    @SuppressWarnings("deprecation")
    public static final long getSizeOfPath(String path) {
        long size = 0L;
        
        try {
            StatFs statFs = new StatFs(path);
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockCount = statFs.getBlockCount();
                long blockSize =  statFs.getBlockSize();
                size = blockCount * blockSize;
            } else {
                size = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            }
        } catch (Exception ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils:getSizeOfPath: " + path, ex);
        }
        
        return size;
    }


    /**
     * Same pattern as getSizeOfPath but with the blocks available to applications; failures also
     * give 0.
     */
    @SuppressWarnings("deprecation")
    public static final long getAvailableSizeOfPath(String path) {
        long size = 0L;
        
        try {
            StatFs statFs = new StatFs(path);
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long availableBlocks = statFs.getAvailableBlocks();
                long blockSize = statFs.getBlockSize();
                size = availableBlocks * blockSize;
            } else {
                size = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            }
        } catch (Exception ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils:getAvailableSizeOfPath: " + path, ex);
        }
        
        return size;
    }


    /**
     * Used bytes are total minus free, and free also counts blocks reserved for the system, so
     * used plus available can be less than total. On older releases blockSize is cast to long
     * before multiplying. For example, 1000 blocks of 4096 bytes with 250 free give 750 × 4096 =
     * 3,072,000. Failures give 0.
     */
    @SuppressWarnings("deprecation")
    public static final long getUsedSizeOfPath(String path) {
        long usedSize = 0L;
        try {
            StatFs statFS = new StatFs(path);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                usedSize = statFS.getTotalBytes() - statFS.getFreeBytes();
            } else {
                usedSize = (long) statFS.getBlockSize() * (statFS.getBlockCount() - statFS.getFreeBlocks());
            }
        } catch (Exception ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils:getUsedSizeOfPath: ", ex);
        }
        
        return usedSize;
    }


    /**
     * Classifies by string prefix: the internal root is tested first, then the external root when
     * one exists, and any other path gets STORAGE_TYPE_PROJECT_MEMORY. For example, with internal
     * root /storage/emulated/0, the path /storage/emulated/0/Download/a.txt gives 0. path must not
     * be null.
     */
    public static final short getStorageType(Context context, String path) {
        short storageType;
        String internalStoragePath = QhStorageUtils.getInternalStoragePath(context);
        if (path.startsWith(internalStoragePath)) {
            storageType = QhStorageUtils.STORAGE_TYPE_INTERNAL;
        } else {
            String externalStoragePath = QhStorageUtils.getExternalStoragePath(context);
            if (externalStoragePath != null && path.startsWith(externalStoragePath)) {
                storageType = QhStorageUtils.STORAGE_TYPE_EXTERNAL;
            } else {
                storageType = QhStorageUtils.STORAGE_TYPE_PROJECT_MEMORY;
            }
        }
        return storageType;
    }
    
    
    /**
     * Appends subPath directly to the chosen root with no separator, so subPath is expected to
     * begin with one: /Music on root /storage/sdcard1 gives /storage/sdcard1/Music. Returns null
     * for STORAGE_TYPE_PROJECT_MEMORY, for any other code, and for an external request when there
     * is no external root.
     */
    public static final String getPathFromStorageType(Context context, String subPath, int storageType) {
        String fullPath = null;
        if (QhStorageUtils.STORAGE_TYPE_INTERNAL == storageType) {
            fullPath = QhStorageUtils.getInternalStoragePath(context) + subPath;
        } else if (QhStorageUtils.STORAGE_TYPE_EXTERNAL == storageType) {
            String externalStoragePath = QhStorageUtils.getExternalStoragePath(context);
            if (externalStoragePath != null) {
                fullPath = externalStoragePath + subPath;
            }
        }
        return fullPath;
    }


    /**
     * To find out the available size of the memory based on the mem type.
     */
    public static final long getAvailableSpace(Context context, int memType) {
        // Codes other than internal or external, or a missing external root, leave the result at
        // 0, and getAvailableSizeOfPath also returns 0 on its own failures.
        long usableSpace = 0L;
        
        try {
            if (QhStorageUtils.STORAGE_TYPE_INTERNAL == memType) {
                usableSpace = QhStorageUtils.getAvailableSizeOfPath(QhStorageUtils.getInternalStoragePath(context));
            } else if (QhStorageUtils.STORAGE_TYPE_EXTERNAL == memType) {
                String externalMemoryPath = QhStorageUtils.getExternalStoragePath(context);
                if (externalMemoryPath != null) {
                    usableSpace = QhStorageUtils.getAvailableSizeOfPath(externalMemoryPath);
                }
            }
        } catch (Exception e) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils:getAvailableSpace", e);
        }
        
        return usableSpace;
    }

    
    /**
     * This method and getTotalInternalMemorySize measure the data partition from
     * Environment.getDataDirectory rather than any storage volume.
     */
    public static final long getAvailableInternalMemorySize() {
        return (QhStorageUtils.getAvailableSizeOfPath(Environment.getDataDirectory().getAbsolutePath()));
    }
    
    
    public static final long getTotalInternalMemorySize() {
        return (QhStorageUtils.getSizeOfPath(Environment.getDataDirectory().getAbsolutePath()));
    }
    
    
    /**
     * Maps "primary" to the primary volume and any other name to the volume with that UUID. The
     * result is null below API 21, when nothing matches, or on any exception, which is logged.
     */
    public static final String getVolumePath(Context context, String volumeName) {
        String path = null;
        
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            return path;
        }
        
        try {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            // The methods are looked up once before the loop and invoked on each element, and the
            // volume array is walked through java.lang.reflect.Array, so the code never needs its
            // element type.
            Class<?> storageVolumeClass = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getUuid = storageVolumeClass.getMethod("getUuid");
            Method getPath = storageVolumeClass.getMethod("getPath");
            Method isPrimary = storageVolumeClass.getMethod("isPrimary");
            Object result = getVolumeList.invoke(storageManager);

            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String uuid = (String)getUuid.invoke(storageVolumeElement);
                Boolean primary = (Boolean)isPrimary.invoke(storageVolumeElement);
                // For each volume the isPrimary test runs before the UUID comparison, and the
                // first volume that matches either test ends the search.
                if (primary && PRIMARY_VOLUME_NAME.equals(volumeName)) {
                    return (String)getPath.invoke(storageVolumeElement);
                }
                if (uuid != null) {
                    if (uuid.equals(volumeName)) {
                        return (String)getPath.invoke(storageVolumeElement);
                    }
                }
            }
            
            // Reached only when no volume matched.
            return null;
        } catch (Exception ex) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils.getVolumePath(): ", ex);
        }
        return path;
    }
    
    
    /**
     * Reports whether a file with the given name exists in any of a fixed set of system and data
     * binary directories. It stops at the first hit and checks only existence, not whether the
     * file can run. Null or blank names return false without touching the file system.
     */
    public static final boolean findBinary(String binaryName) {
        
        boolean found = false;
        if (binaryName == null || binaryName.trim().equals("")) {
            return found;
        }
        
        String[] places = {
                "/sbin/",
                "/system/bin/",
                "/system/xbin/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/",
        };
        for (String where : places) {
            File file = new File(where + binaryName);
            if (file.exists()) {
                found = true;
                break;
            }
        }
        
        return found;
    }

    /**
     * Sums File.getFreeSpace over each internal root that exists as a directory and logs each root
     * with its free space. Roots that are missing or not directories add nothing.
     */
    public static final long getAllInternalStorageFreeSpace(Context context) {

        long size = 0;

        ArrayList<String> internalStoragePathList = getInternalStoragePathList(context);
        File rootDirectory;
        if (internalStoragePathList != null) {
            for (String storagePath : internalStoragePathList) {
                rootDirectory = new File(storagePath);
                if (rootDirectory.exists() && rootDirectory.isDirectory()) {
                    QhErrorLog.addEntry("STORAGE_UTIL", 1, "getAllInternalStorageFreeSpace : " + rootDirectory.getPath() + ", rootDirectory.getFreeSpace(): " + rootDirectory.getFreeSpace());
                    size += rootDirectory.getFreeSpace();
                }
            }
        }
        return size;
    }


    /**
     * Same loop as getAllInternalStorageFreeSpace, but summing getTotalSpace.
     */
    public static final long getAllInternalStorageTotalSpace(Context context) {

        long size = 0;
        ArrayList<String> internalStoragePathList = getInternalStoragePathList(context);
        File rootDirectory;
        if (internalStoragePathList != null) {
            for (String storagePath : internalStoragePathList) {
                rootDirectory = new File(storagePath);
                if (rootDirectory.exists() && rootDirectory.isDirectory()) {
                    QhErrorLog.addEntry("STORAGE_UTIL", 1, "getAllInternalStorageTotalSpace : " + rootDirectory.getPath());
                    size += rootDirectory.getTotalSpace();
                }
            }
        }
        return size;
    }


    /**
     * Sums free space over the existing removable roots and logs each root and the final total.
     */
    public static final long getAllExternalStorageFreeSpace(Context context) {

        long size = 0;

        ArrayList<String> externalStoragePathList = getExternalStoragePathList(context);
        File rootDirectory;
        if (externalStoragePathList != null) {
            for (String storagePath : externalStoragePathList) {
                rootDirectory = new File(storagePath);
                if (rootDirectory.exists() && rootDirectory.isDirectory()) {
                    QhErrorLog.addEntry("STORAGE_UTIL", 1, "getAllExternalStorageFreeSpace : "+ rootDirectory.getPath());
                    size += rootDirectory.getFreeSpace();
                }
            }
        }
        QhErrorLog.addEntry("STORAGE_UTIL", 1, "getAllExternalStorageFreeSpace : Size :" + size);
        return size;
    }


    /**
     * Total-space counterpart of getAllExternalStorageFreeSpace, with the same logging.
     */
    public static final long getAllExternalStorageTotalSpace(Context context) {

        long size = 0;


        ArrayList<String> externalStoragePathList = getExternalStoragePathList(context);
        File rootDirectory;
        if (externalStoragePathList != null) {
            for (String storagePath : externalStoragePathList) {
                rootDirectory = new File(storagePath);
                if (rootDirectory.exists() && rootDirectory.isDirectory()) {
                    QhErrorLog.addEntry("STORAGE_UTIL", 1, "getAllExternalStorageTotalSpace : " + rootDirectory.getPath());
                    size += rootDirectory.getTotalSpace();
                }
            }
        }
        QhErrorLog.addEntry("STORAGE_UTIL", 1, "getAllExternalStorageTotalSpace : Size :" + size);
        return size;
    }

    /*******************************************************************************
     ***Method: getTotalAvailableSpace ()
     ***
     ***Description: get total available space for all storage (internal and external).
     ***
     ***Parameters: onlyWritable.
     ***
     ***Return Value: total available space.
     *******************************************************************************/
    public static final long getTotalAvailableSpace(Context context, boolean onlyWritable) {
        long TotalAvailableSpace = 0L;
        try {
            ArrayList<String> internalStoragePathList = getInternalStoragePathList(context);
            if (internalStoragePathList != null && internalStoragePathList.size() > 0) {
                for (String storagePath : internalStoragePathList) {
                    // With onlyWritable false every root counts; with it true, a root counts only
                    // when its File reports canWrite.
                    if (!onlyWritable || (onlyWritable && new File(storagePath).canWrite())) {
                        TotalAvailableSpace += QhStorageUtils.getAvailableSizeOfPath(storagePath);
                    }
                }
            }
            ArrayList<String> externalStoragePathList = getExternalStoragePathList(context);
            if (externalStoragePathList != null && externalStoragePathList.size() > 0) {
                for (String storagePath : externalStoragePathList) {
                    if (!onlyWritable || (onlyWritable && new File(storagePath).canWrite())) {
                        TotalAvailableSpace += QhStorageUtils.getAvailableSizeOfPath(storagePath);
                    }
                }
            }
        } catch (Exception e) {
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "QhStorageUtils::getTotalAvailableSpace(): ", e);
            // Any exception discards the partial sum, so the result is either the full total or 0.
            TotalAvailableSpace = 0L;
        }
        return TotalAvailableSpace;
    }

    /*
     * Total size of all storage volumes (internal and external).
     */
    public static final long getTotalSpace(final Context context) {
        
        long total = 0;
        try {
            // Below KitKat, the total is the StatFs size of each getPaths entry, and those entries
            // include the data directory. From KitKat, StorageManager.getVolumePaths is called by
            // reflection and File.getTotalSpace is summed for each path that exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                final ArrayList<String> mMounts = QhStorageUtils.getPaths();
                for (final String path : mMounts) {
                    total += QhStorageUtils.getSizeOfPath(path);
                }
            } else {
                final StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                final Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
                getVolumePaths.setAccessible(true);
                final String[] paths = (String[]) getVolumePaths.invoke(storageManager);
                if (paths != null) {
                    for (final String path : paths) {
                        final File file = new File(path);
                        if (file.exists()) {
                            total += file.getTotalSpace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Unlike getTotalAvailableSpace, the sum reached before a failure is kept and
            // returned.
            QhErrorLog.addEntry("STORAGE_UTIL", 5, "SystemInfo.getTotalSize(): ", e);
        }
        return total;
    }
        
    /**
     * Whether the path is a readable directory with at least one entry.
     */
    public static final boolean isRootAccessible(String path) {
        
        boolean accessible = false;
        if (path == null) {
            return(accessible);
        }
        
        File directory = new File(path);
        accessible = directory.isDirectory();
        accessible = accessible ? directory.canRead() : accessible;
        // list returns null on an I/O error; that result and an empty listing both give false.
        accessible = accessible ? ((directory.list() != null && directory.list().length > 0) ? true : false) : accessible;
        
        return(accessible);
    }
    
    /**
     * Internal roots come first, then external ones, with no removal of duplicates; the list is
     * empty when both lookups find nothing.
     */
    public static final ArrayList<String> getAllStoragePathList(Context context) {
        ArrayList<String> storagePathList = new ArrayList<>();
        
        ArrayList<String> pathList = QhStorageUtils.getInternalStoragePathList(context);
        if (pathList != null && pathList.size() > 0) {
            storagePathList.addAll(pathList);
        }
        
        pathList = QhStorageUtils.getExternalStoragePathList(context);
        if (pathList != null && pathList.size() > 0) {
            storagePathList.addAll(pathList);
        }
        return storagePathList;
    }

    /**
     * Same order as getAllStoragePathList, with each path wrapped as a File.
     */
    public static final ArrayList<File> getAllStoragePathFileList(Context context) {
        ArrayList<File> storagePathFileList = new ArrayList<File>();
        ArrayList<String> pathList = QhStorageUtils.getInternalStoragePathList(context);
        if (pathList != null && pathList.size() > 0) {
            for (String path : pathList) {
                storagePathFileList.add(new File(path));
            }
        }

        pathList = QhStorageUtils.getExternalStoragePathList(context);
        if (pathList != null && pathList.size() > 0) {
            for (String path : pathList) {
                storagePathFileList.add(new File(path));
            }
        }
        return storagePathFileList;
    }

    /**
     * Checks four fixed parents for readable child directories that pass the caller's filter and
     * whose lower-cased name is in a fixed list of card names; a null filter accepts every child.
     * Each hit is stored by canonical path, or by absolute path if canonicalization fails, and is
     * skipped when isFilePresent already finds it. For example, /mnt/sdcard1 linking to
     * /storage/sdcard1 is added only once.
     */
    public static final ArrayList<File> getAllMountPoints(FileFilter directoryFilter) {
        // These are all possible parent paths
        List<String> possibleParentPaths =
                Arrays.asList("/storage/", "/mnt/", "/removable/", "/data/");

        // These are all possible child paths
        List<String> possibleChildPaths = Arrays.asList("sdcard1", "extsdcard", "external_sd",
                "microsd", "emmc", "ext_sd", "sdext", "sdext1", "sdext2", "sdext3", "sdext4");

        ArrayList<File> mountPoints = new ArrayList<>();

        // Checks each candidate parent directory for known mount point names
        for (String possibleParentPath : possibleParentPaths) {

            // Opens each path
            File parentpath = new File(possibleParentPath);
            if (parentpath.isDirectory() && parentpath.canRead()) {

                // Lists the children accepted by the filter
                File[] children = parentpath.listFiles(directoryFilter);
                if (children != null) {
                    for (File child : children) {

                        // Checks whether the mount point is readable
                        if (child.isDirectory() && child.canRead()) {
                            // Names are lower-cased before lookup, so ExtSdCard matches the
                            // extsdcard entry.
                            if (possibleChildPaths.contains(child.getName().toLowerCase())) {
                                try {
                                    String canonicalPath = child.getCanonicalPath();
                                    if (!isFilePresent(mountPoints, canonicalPath)) {
                                        mountPoints.add(new File(canonicalPath));
                                    }
                                } catch (IOException ex) {
                                    String absolutePath = child.getAbsolutePath();
                                    if (!isFilePresent(mountPoints, absolutePath)) {
                                        mountPoints.add(new File(absolutePath));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return mountPoints;
    }

    /**
     * Linear search comparing each stored File's absolute path with the given string; a null list
     * returns false. Entries from getAllMountPoints were built from canonical or absolute strings,
     * so their absolute paths equal those strings.
     */
    public static final boolean isFilePresent(ArrayList<File> mountPoints, String path) {
        if (mountPoints == null) {
            return false;
        }
        for (File file : mountPoints) {
            if (file.getAbsolutePath().equals(path)) {
                return true;
            }
        }
        return false;
    }
    

    /**
     * Collects the system root, data and download cache directories, each only when
     * isRootAccessible reports it readable and non-empty. It then adds every media root that the
     * default filter finds under /mnt and /storage. The initial capacity of 16 only sizes the
     * backing array.
     */
    public static final ArrayList<String> getRootPaths() {
        ArrayList<String> rootPathsList = new ArrayList<>(16);

        String rootDirectoryPath = QhStorageUtils.getRootDirectoryPath();
        if (QhStorageUtils.isRootAccessible(rootDirectoryPath)) {
            rootPathsList.add(rootDirectoryPath);
        }

        String dataDirectoryPath = QhStorageUtils.getDataDirectoryPath();
        if (QhStorageUtils.isRootAccessible(dataDirectoryPath)) {
            rootPathsList.add(dataDirectoryPath);
        }

        String cacheDirectoryPath = QhStorageUtils.getCacheDirectoryPath();
        if (QhStorageUtils.isRootAccessible(cacheDirectoryPath)) {
            rootPathsList.add(cacheDirectoryPath);
        }
        
        rootPathsList.addAll(QhStorageUtils.getExternalMediaPaths());
        
        return(rootPathsList);
    }
    
    
    /**
     * Uses the base filter, so hidden entries and the asec, obb and emulated names are skipped
     * whatever their write access.
     */
    public static final ArrayList<String> getExternalMediaPaths() {
        return(QhStorageUtils.getExternalMediaPaths(new QhStorageUtils$ExternalMediaPathsFilter()));
    }
    
    
    /**
     * Lists the /mnt and /storage children accepted by the filter; listFiles gives null when a
     * parent is missing or unreadable, and that counts as empty. The default external media path
     * is added first, only when /mnt yielded nothing and media is mounted. Each readable directory
     * is then added by canonical path, or by absolute path on IOException, skipping strings
     * already present, so /mnt entries precede /storage entries. For example, /mnt/sdcard linking
     * to /storage/sdcard0, plus /storage/sdcard0 itself, produce one entry.
     */
    public static final ArrayList<String> getExternalMediaPaths(FilenameFilter filenameFilter) {
        File externalMediaRootDirectories[] = new File(MOUNT_PATH).listFiles(filenameFilter);
        File storageDirectories[] = new File(STORAGE_PATH).listFiles(filenameFilter);
        
        // mnt
        boolean emptyMountDirectory = externalMediaRootDirectories != null &&
                externalMediaRootDirectories.length != 0 ? false : true;
        
        // storage
        boolean emptyStorageDirectory = storageDirectories != null &&
                storageDirectories.length != 0 ? false : true;
        
        ArrayList<String> externalMediaPaths = new ArrayList<>();
        
        // Write default value!
        if (emptyMountDirectory && QhStorageUtils.isExternalMediaAvailable()) {
            externalMediaPaths.add(QhStorageUtils.getExternalMediaPath());
        }
        
        // Write list of paths in /mnt!
        if (!emptyMountDirectory) {
            for (File externalMediaPath : externalMediaRootDirectories) {
                if (externalMediaPath.isDirectory() && externalMediaPath.canRead()) {
                    try {
                        String path = externalMediaPath.getCanonicalPath();
                        if (!externalMediaPaths.contains(path)) {
                            externalMediaPaths.add(path);
                        }
                    } catch (IOException ioe) {
                        String path = externalMediaPath.getAbsolutePath();
                        if (!externalMediaPaths.contains(path)) {
                            externalMediaPaths.add(path);
                        }
                    }
                }
            }
        }
        
        // Write list of paths in /storage!
        if (!emptyStorageDirectory) {
            for (File externalMediaPath : storageDirectories) {
                if (externalMediaPath.isDirectory() && externalMediaPath.canRead()) {
                    try {
                        String path = externalMediaPath.getCanonicalPath();
                        if (!externalMediaPaths.contains(path)) {
                            externalMediaPaths.add(path);
                        }
                    } catch (IOException ioe) {
                        String path = externalMediaPath.getAbsolutePath();
                        if (!externalMediaPaths.contains(path)) {
                            externalMediaPaths.add(path);
                        }
                    }
                }
            }
        }
        
        externalMediaPaths.trimToSize();
        return(externalMediaPaths);
    }
    
    
    /**
     * This method and getExternalMediaDeletePaths differ from getExternalMediaPaths only in the
     * filter passed, and both require write access on each entry.
     */
    public static final ArrayList<String> getExternalMediaWritablePaths() {
        return(QhStorageUtils.getExternalMediaPaths(new QhStorageUtils$ExternalMediaWritablePathsFilter()));
    }
    
    
    public static final ArrayList<String> getExternalMediaDeletePaths() {
        return(QhStorageUtils.getExternalMediaPaths(new QhStorageUtils$ExternalMediaDeletePathsFilter()));
    }
    
    
    /**
     * Joins a subdirectory onto the external app directory through QhFile.getDirectoryPath.
     */
    public static String getApplicationExternalSubdirectory(Context context, String subdirectory) {
        return(QhFile.getDirectoryPath(getApplicationExternalDirectory(context), subdirectory));
    }
    
    public static final String getApplicationFile(Context context, String fileName) {
        return(QhFile.getFilePath(getApplicationDirectory(context), fileName));
    }
    
    
    /**
     * The parent of getFilesDir is the app's private data directory, which the other application
     * path helpers build on.
     */
    public static final String getApplicationDirectory(Context context) {
        return(QhFile.getDirectoryPath(context.getFilesDir().getParent(), ""));
    }

    /**
     * Unlike the two-argument form, this inserts File.separator between the app directory and the
     * subdirectory itself before QhFile.getFilePath adds the file name.
     */
    public static final String getApplicationFile(Context context, String fileName, String subdirectory)  {
        return QhFile.getFilePath(getApplicationDirectory(context) + File.separator + subdirectory, fileName);
    }

    public static final String getApplicationExternalFile(Context context, String fileName) {
        return(QhFile.getFilePath(getApplicationExternalDirectory(context), fileName));
    }
    
    
    public static String getApplicationSubdirectory(Context context, String subdirectory) {
        return(QhFile.getDirectoryPath(getApplicationDirectory(context), subdirectory));
    }
}
