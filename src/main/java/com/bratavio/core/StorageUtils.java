/*
 * Static helpers for preferences and for files. Every preference key passes through prefKey before
 * use, so stored keys are hashes and callers must always go through these methods; writes use
 * commit, which blocks until the change is written. The file helpers back up UrlCache.db to
 * external storage, delete such copies, copy asset folders into a directory and check free space.
 */
package com.bratavio.core;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bratavio.lib.io.QhFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.UUID;

public class StorageUtils {

    /**
     * A true flag stores a fresh random UUID string, replacing any earlier value; false deletes
     * the key.
     */
    public static void setOrResetUuid(String key, boolean resetNeeded) {
        if (resetNeeded) {
            setStringSetting(key, UUID.randomUUID().toString());
        } else {
            removeSetting(key);
        }
    }

    public static int getIntSetting(String key, int defaultInt) {
        key = prefKey(key);
        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(AppController.getInstance().getContext());
        return sharedPrefs.getInt(key, defaultInt);
    }

    public static void setStringSetting(String key, String value) {
        key = prefKey(key);
        PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getContext())
                .edit().putString(key, value).commit();
    }

    public static String getStringSetting(String key) {
        key = prefKey(key);
        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(AppController.getInstance().getContext());
        // Returns null when the hashed key is absent, which hasSetting relies on.
        return sharedPrefs.getString(key, null);
    }

    public static boolean hasSetting(String key) {
        return getStringSetting(key) != null;
    }

    public static void removeSetting(String key) {
        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(AppController.getInstance().getContext());
        key = prefKey(key);
        sharedPrefs.edit().remove(key).commit();
    }

    // Preference keys are stored as the MD5 of the package name followed by the key.
    private static String prefKey(String key) {
        key = AppController.getInstance().getContext().getPackageName() + key;
        // Package name and key are joined with no separator. For example, package "a" with key
        // "bc" and package "ab" with key "c" hash the same string.
        return HashUtils.hash(key, "US-ASCII", "MD5");
    }

    public static void setIntSetting(String key, int value) {
        key = prefKey(key);
        PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getContext())
                .edit().putInt(key, value).commit();
    }

    public static void deleteExternalUrlCacheDbs() {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // listFiles returns null when the path is not a readable directory, which the check
            // below handles.
            File[] btFiles = new File(path).listFiles();
            if (btFiles != null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SETTINGS", 1,
                            "deleteAppDbFromExternalStorage: path: " + path + ":" + btFiles.length);
                }
                File tmpFile;
                String filePath;
                for (int i = 0; i < btFiles.length; i++) {
                    filePath = btFiles[i].getName();
                    // Matches the names backupUrlCacheDb writes, UrlCache<millis>.db, but also any
                    // other file in that folder with this prefix and a name ending in db.
                    if (filePath.startsWith("UrlCache") && filePath.endsWith("db")) {
                        tmpFile = btFiles[i];
                        if (tmpFile.exists()) {
                            tmpFile.delete();
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("SETTINGS", 1,
                                        "deleteAppDbFromExternalStorage: file deleted successfully: " + filePath);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                // Any failure, such as a SecurityException without storage permission, is logged
                // and swallowed.
                Logger2.logMessage("SETTINGS", Log.WARN, "deleteAppDbFromExternalStorage: Exception: " + e);
            }
        }
    }

    public static void backupUrlCacheDb() {
        Calendar now = Calendar.getInstance();
        File urlCacheFile = AppController.getAppContext().getDatabasePath("UrlCache.db");
        File backupFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "UrlCache" + now.getTimeInMillis() + ".db");
        if (urlCacheFile.exists()) {
            FileChannel src = null;
            FileChannel dst = null;
            try {
                src = new FileInputStream(urlCacheFile).getChannel();
                dst = new FileOutputStream(backupFile).getChannel();
                // Requests the whole source file, from offset 0, in a single transfer call.
                dst.transferFrom(src, 0L, src.size());
                src.close();
                dst.close();
            } catch (Exception e) {
                // Ignored
            } finally {
                // Closes the channels again so they are released when an exception skipped the
                // explicit close. Copy errors are swallowed, leaving a partial backup or none.
                IoUtils2.closeQuietly(src);
                IoUtils2.closeQuietly(dst);
            }
        }
    }

    public static void copyAssetDirIfAvailable(String assetPath, String dirPath) throws IOException {
        // Unlike copyAssetDir, this returns quietly when there is no context or asset manager, and
        // skips every entry when either path is null.
        if (AppController.getAppContext() != null && AppController.getAppContext().getAssets() != null) {
            String[] filenames = AppController.getAppContext().getAssets().list(assetPath);
            if (filenames != null) {
                String srcPath = null;
                // Entries are copied one level deep, with no recursion into subfolders.
                for (String itr : filenames) {
                    if (dirPath != null && assetPath != null) {
                        String dstPath = NewsFile.joinPath(dirPath, itr);
                        srcPath = NewsFile.joinPath(assetPath, itr);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("SCANNER", Log.WARN, "Copying  " + srcPath);
                        }
                        copyAssetFile(srcPath, dstPath);
                    }
                }
            }
        }
    }

    public static void copyAssetDir(String assetPath, String dirPath) throws IOException {
        final String[] filenames = AppController.getInstance().getContext().getAssets().list(assetPath);
        if (filenames == null) {
            return;
        }
        String srcPath;
        String dstPath;
        for (String itr : filenames) {
            srcPath = NewsFile.joinPath(assetPath, itr);
            dstPath = NewsFile.joinPath(dirPath, itr);
            copyAssetFile(srcPath, dstPath);
        }
    }

    public static void copyAssetFile(String srcPath, String dstPath) throws IOException {
        // The source path first goes through resolveLocalizedAsset, so the asset opened may differ
        // from srcPath. Opening happens outside the try, so a failure here throws before any
        // output is created.
        InputStream openAssetStream = AppController.getInstance().getContext().getAssets()
                .open(ResourceUtils2.resolveLocalizedAsset(srcPath), AssetManager.ACCESS_BUFFER);
        OutputStream outStream = null;
        try {
            outStream = (new NewsFile(dstPath)).getOutputStream(AppController.getAppContext(),
                    false);
            // A null output stream ends the copy silently, and the finally block still closes the
            // asset stream.
            if (outStream == null) {
                return;
            }
            final int BUFFER_SIZE = 4096;
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            while ((bytesRead = openAssetStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, bytesRead);
            }
        } catch (QhFileException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", Log.WARN, srcPath, e);
            }
            // The QhFileException is rewrapped as an IOException carrying only its message, so its
            // stack trace survives only in the log above.
            throw new IOException(e.getMessage());
        } finally {
            if (outStream != null) {
                outStream.close();
            }
            if (openAssetStream != null) {
                openAssetStream.close();
            }
        }
    }

    public static boolean hasInsufficientMemory(String path) {
        // At least 4 MB must be available
        if (4194304L > EnginePathProvider.getAvailableSizeOfPath(path)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SETTINGS", 1, "memory insufficient");
            }
            return true;
        }
        return false;
    }
}
