package com.bratavio.core;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    /**
     * A missing file counts as deleted. Children go first because a non-empty directory can't be
     * deleted, and a failed child doesn't stop the rest.
     */
    public static boolean deleteRecursive(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        boolean success = true;
        if (children != null) {
            success = true;
            for (File child : children) {
                if (child == null || !deleteRecursive(child) || !success) {
                    success = false;
                }
            }
        }
        return file.delete() && success;
    }

    /**
     * Returns null for a null or empty name. Otherwise the path is created as a directory, and an
     * existing plain file there is left in place.
     */
    public static File resolveFile(String name, File parent) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File result = new File(parent, name);
        ensureDirectory(result, false);
        return result;
    }

    /**
     * Only the directory is created, not the file.
     */
    public static File resolveSubFile(String dirName, String fileName, File parent) {
        if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(resolveFile(dirName, parent), fileName);
    }

    /**
     * Overwrites the file and returns false on any I/O error. The stream is closed either way.
     */
    public static boolean writeBytes(File file, byte[] data) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
        } catch (IOException e) {
            return false;
        } finally {
            IoUtils2.closeQuietly(fileOutputStream);
        }
        return true;
    }

    public static File ensureDirectory(File file, boolean replaceFile) {
        if (replaceFile && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            // The result of mkdirs is ignored, so callers must check the directory exists.
            file.mkdirs();
        }
        return file;
    }
}
