package com.bratavio.core;

import androidx.documentfile.provider.DocumentFile;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.bratavio.lib.io.QhFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Wraps a java.io.File. Write operations use the document API only when the file is on the
 * external SD card and the saved permission setting is 2. Otherwise they use java.io.File
 * directly.
 */
public class NewsFile {

    public static final String MIME_TYPE_VIDEO = "video/";
    public static final String MIME_TYPE_IMAGE = "image/";
    public static final String MIME_TYPE_IMAGE_JPG = MIME_TYPE_IMAGE + "jpg";
    public static final String MIME_TYPE_PLAIN_TEXT = "plain/text";
    public static final String PATH_SEPARATOR = File.separator;

    private static final String PREF_FILE_NAME = "Pref_QhFile";
    private static final String KEY_PERMISSION_SETTING = "PERMISSION_SETTING";

    private File file = null;
    private String mimeType;

    public NewsFile(String path) {
        file = new File(path);
    }

    public NewsFile(String path, String name) {
        file = new File(path, name);
    }

    public NewsFile(NewsFile file, String name) {
        this.file = new File(file.getAbsolutePath(), name);
    }

    public NewsFile(File file) {
        this.file = file;
    }

    /**
     * Check if a file is in the storage
     *
     * @param ctx the context for getting file location
     * @return true if the file is in storage
     */
    public boolean isInStorage(Context ctx) {
        return EnginePathProvider.isExtSdCardPath(ctx, file);
    }

    /**
     * Check is storage file is file
     *
     * @return true if is it file
     * @see File#isFile()
     */
    public boolean isFile() {
        return file.isFile();
    }

    /**
     * Get the absolute path of current file
     *
     * @return path of current file
     */
    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    public boolean exists() {
        return file.exists();
    }

    /**
     * Check if file has write permission.
     *
     * @param ctx  context for safe permission request.
     * @param path If app is in kitkat version need to pass path for write permission check
     * @return true If it has permission, false otherwise.
     */
    @SuppressLint("NewApi")
    public static boolean hasWritePermission(Context ctx, String path) {
        //check write permission
        int permissionStatus = ctx.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A granted permission is confirmed by creating and deleting a probe file named "qhtest"
        // in path. Success on an SD-card path saves setting 1. An IOException saves setting 2 and leaves the answer
        // to the persisted-URI check below.
        if (PackageManager.PERMISSION_GRANTED == permissionStatus) {
            try {
                // FileOutputStream truncates an existing file of this name before it is deleted.
                File writeTestFile = new File(path + PATH_SEPARATOR + "qhtest");
                FileOutputStream writeStream = new FileOutputStream(writeTestFile);
                writeStream.close();
                if (writeTestFile.exists()) {
                    writeTestFile.delete();
                }
                if (new NewsFile(path).isInStorage(ctx)) {
                    savePermissionSetting(ctx, 1);
                }
                return true;
            } catch (IOException exception) {
                savePermissionSetting(ctx, 2);
            }

        } else if (PackageManager.PERMISSION_DENIED == permissionStatus) {
            return false;
        }

        //check filesystem permission
        NewsFile file = new NewsFile(path);
        // Paths outside the external SD card are treated as writable once the runtime permission
        // is not denied.
        if (!file.isInStorage(ctx)) {
            return true;
        }

        List<UriPermission> permissionResult = ctx.getContentResolver().getPersistedUriPermissions();
        if (permissionResult == null || permissionResult.size() == 0) {
            return false;
        }

        // The trailing slash makes the prefix test match whole segments, so "/mnt/sd/Music/" is
        // not covered by a grant on "/mnt/sd/Mus/".
        if (!path.endsWith("/")) {
            path += "/";
        }

        for (int i = 0; i < permissionResult.size(); i++) {
            String permissionPath = getPathFromTreeUri(ctx, permissionResult.get(i).getUri());
            if (permissionPath == null) {
                continue;
            }
            if (!permissionPath.endsWith("/")) {
                permissionPath += "/";
            }


            if (path.startsWith(permissionPath)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get the common parent path of the given paths
     *
     * @return the common parent path
     */
    public static String commonPrefix(List<String> m) {
        // Returns the leading path segments shared by all entries, each followed by "/". For
        // example, ["/a/b/c", "/a/b/d"] splits into ["", "a", "b", "c"] and ["", "a", "b", "d"],
        // giving "/a/b/". A null list gives null.
        if (m == null) {
            return null;
        }
        String t[][] = new String[m.size()][];
        int n = 0;
        for (int i = 0; i < m.size(); i++) {
            if (m.get(i) == null) {
                continue;
            }
            t[n++] = m.get(i).split("/");
        }
        String s = "";
        if (n == 0) {
            return s;
        }
        for (int i = 0; i < t[0].length; i++) {
            String si = t[0][i];
            for (int j = 1; j < n; j++) {
                if (i >= t[j].length || !si.equals(t[j][i])) {
                    return s;
                }
            }
            s += si + "/";
        }
        return s;
    }

    /**
     * Get allocated size
     *
     * @return allocated size
     */
    public long getAllocatedSize() {
        // Rounds the length up to a whole number of blocks. For example, 5000 bytes with 4096-byte
        // blocks gives ceil(1.22) * 4096 = 8192. A missing file stays 0. A directory's -1 rounds
        // to 0. If StatFs throws, the unrounded length is returned.
        long size = getLength();

        try {
            StatFs fs = new StatFs(getAbsolutePath());
            double blockSize = fs.getBlockSize();
            size = (long) (Math.ceil(size / blockSize) * blockSize);
        } catch (Exception e) {
            // Ignored
        }
        return size;
    }

    /**
     * Get the array of storage file contain by current file
     *
     * @return the array of contain storage file
     */
    public NewsFile[] listStorageFiles() {
        // Null for a regular file, and also when listFiles returns null.
        if (isFile()) {
            return null;
        }
        File[] files = file.listFiles();
        if (files != null) {
            NewsFile[] storageFiles = new NewsFile[files.length];
            for (int i = 0; i < files.length; i++) {
                storageFiles[i] = new NewsFile(files[i]);
            }
            return storageFiles;
        }
        return null;
    }

    public String getName() {
        return file.getName();
    }


    /**
     * Always false, so needsDocumentApi is always false too.
     */
    private static boolean isLegacyDevice() {
        return false;
    }

    /**
     * Get file input stream
     *
     * @return file input stream
     * @throws FileNotFoundException exception
     */
    public InputStream getInputStream() throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Create file in the device
     */
    @SneakyThrows
    public boolean createNewFile(Context ctx) {
        // An existing directory at this path does not count and falls through.
        if (exists() && isFile()) {
            return true;
        }

        // && binds tighter than ||. The document route is taken when the file is on the SD card
        // and setting 2 is saved.
        if (needsDocumentApi(ctx) || isOnExternalSdCard(ctx) && isSdCardPermissionGranted(ctx)) {
            // Missing parent directories and the file itself are created through the document
            // tree.
            DocumentFile documentFile = getDocumentFile(ctx, this, false, true, true);
            if (documentFile != null) {
                return documentFile.exists();
            }
            return false;
        }
        // For above KITKAT, don't user java.io.file to create file on external sdcard
        else if (isKitkatExternalSdCard(ctx)) {
            QhFileException exception = new QhFileException("Cannot create external sd file on Kitkat");
            exception.setErrorCode(5003);
            throw exception;
        }

        // On older versions, use java.io.File to create the folders.
        NewsFile file = getParentStorageFile();
        // The parent is created first because File.createNewFile does not create missing
        // directories.
        if (file != null) {
            if (!file.exists()) {
                if (!file.mkdirs(ctx)) {
                    log(Log.WARN, "Error creating directory: " + file);
                    return false;
                }
            }
        }

        // Files with a parent of null need no directory creation, they just need the file to be
        // created on disk
        return this.file.createNewFile();
    }

    /**
     * Get the length of the file
     *
     * @return -1 if it is not file, 0 if file is not exists else the file size of the storage file.
     */
    public long getLength() {
        // The existence check comes first, so a missing path reports 0 rather than -1.
        if (!exists()) {
            return 0;
        }

        if (isDirectory()) {
            return -1;
        }

        return file.length();
    }

    /**
     * Set file is writable or not
     *
     * @param writable writable flag
     * @return operation status
     */
    public boolean setWritable(boolean writable) {
        return file.setWritable(writable);
    }

    /**
     * Set file is readable or not
     *
     * @param readable readable flag
     * @return operation status
     */
    public boolean setReadable(boolean readable) {
        return file.setReadable(readable);
    }

    /**
     * Get android 5 document
     * @param context the context the get document
     * @param file file to be check
     * @param isDirectory flag for file is directory or not
     * @param createDirectories flag that directory should create wif not exits
     * @param createFiles flag that file should create wif not exits
     * @return instance of {@link DocumentFile}
     */
    @SneakyThrows
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static DocumentFile getDocumentFile(Context context, NewsFile file, boolean isDirectory,
                                                   boolean createDirectories, boolean createFiles) {
        // Resolves the file to a document under the first persisted tree grant whose path is a
        // prefix of the file's canonical path. Throws code 5002 when there is no grant or none
        // covers the path.
        List<UriPermission> permissionResult = context.getContentResolver().getPersistedUriPermissions();
        if (permissionResult == null || permissionResult.size() == 0) {
            throw new QhFileException("Does not contain Lollipop permission", 5002);
        }

        String baseFolder = null;
        Uri baseFolderUri = null;

        String originalPath = file.getFile().getCanonicalPath();
        String path = originalPath;
        // Only directories get the slash, so a directory that is itself a grant root still matches
        // "root/".
        if (isDirectory && !originalPath.endsWith("/")) {
            path += "/";
        }

        for (int i = 0; i < permissionResult.size(); i++) {
            String permissionPath = getPathFromTreeUri(context, permissionResult.get(i).getUri());
            if (permissionPath == null) {
                continue;
            }


            // The first matching grant wins, in the order getPersistedUriPermissions returns them.
            if (path.startsWith(!permissionPath.endsWith("/") ? permissionPath + "/" : permissionPath)) {
                baseFolder = permissionPath;
                baseFolderUri = permissionResult.get(i).getUri();
                break;
            }
        }

        if (baseFolder == null) {
            throw new QhFileException("Does not contain Lollipop permission", 5002);
        }

        DocumentFile df = DocumentFile.fromTreeUri(context, baseFolderUri);
        if (df == null) {
            log(Log.WARN, "Error creating DocumentFile form uri : "
                    + baseFolderUri);
            return null;
        }

        // The path is the grant root itself. For example, "/mnt/sd" has length 7, which is at most
        // 7 + 1, so the root document is returned.
        if (originalPath.length() <= baseFolder.length() + 1) {
            return df;
        }

        // Skips the base folder and its separator. For example, "/mnt/sd/A/b.txt" under "/mnt/sd"
        // gives ["A", "b.txt"].
        String pathParts[] = originalPath.substring(baseFolder.length() + 1).split("/");
        for (int i = 0; i < pathParts.length; i++) {
            if (df == null) {
                log(Log.WARN, "getDocumentFile(): document is null");
                return null;
            }

            DocumentFile nextDf = df.findFile(pathParts[i]);
            if (nextDf == null) {
                // A missing intermediate segment throws 5001 unless createDirectories is set. It
                // throws 5002 when the parent is not writable.
                if (i < pathParts.length - 1) {
                    if (!createDirectories) {
                        QhFileException exception = new QhFileException();
                        exception.setErrorCode(5001);
                        throw exception;
                    }
                    if (!df.canWrite()) {
                        QhFileException exception = new QhFileException("The directory '" + df.getName() + "' " +
                                "cannot be written. path = " + originalPath);
                        exception.setErrorCode(5002);
                        throw exception;
                    }
                    nextDf = df.createDirectory(pathParts[i]);
                } else {
                    // The last segment becomes a directory when isDirectory is set, or a file when
                    // createFiles is set. Otherwise the result is null.
                    if (isDirectory) {
                        if (!df.canWrite()) {
                            QhFileException exception = new QhFileException("The directory '" + df.getName() + "' " +
                                    "cannot be written. path = " + originalPath);
                            exception.setErrorCode(5002);
                            throw exception;
                        }
                        nextDf = df.createDirectory(pathParts[i]);
                    } else if (createFiles) {
                        if (!df.canWrite()) {
                            QhFileException exception = new QhFileException("The file '" + df.getName() + "' " +
                                    "cannot be written. path = " + originalPath);
                            exception.setErrorCode(5002);
                            throw exception;
                        }
                        if (file.getMimeType() == null || MIME_TYPE_PLAIN_TEXT.equals(file.getMimeType())) {
                            // Stored on the NewsFile, so later getMimeType calls return this
                            // value.
                            file.setMimeType("text/plain");
                        }
                        nextDf = df.createFile(file.getMimeType(), pathParts[i]);
                    } else {
                        nextDf = null;
                    }
                }
            }
            // A null here ends the walk on the next iteration with a null result.
            df = nextDf;
        }
        return df;
    }

    /**
     * Check is need use docment API or not
     *
     * @param context the context of the calling class
     * @return true if legacy device and on external sd card
     */
    private boolean needsDocumentApi(Context context) {
        return isLegacyDevice() && isOnExternalSdCard(context);
    }

    /**
     * Configure the permission setting
     *
     * @param ctx    context for saving the setting
     * @param status flag to indicate permission setting
     *               1 for successfully write permission
     *               2 for denied write permission
     */
    private static void savePermissionSetting(Context ctx, int status) {
        PreferenceStore.putInteger(ctx, PREF_FILE_NAME, KEY_PERMISSION_SETTING, status);
    }

    /**
     * Check for a KitKat device with the file on the external sd card.
     * The check is disabled.
     *
     * @param ctx application context
     * @return always false
     */
    private boolean isKitkatExternalSdCard(Context ctx) {
        return false;
    }

    /**
     * Check that if the file in on external sdcard of device
     *
     * @param ctx application context
     * @return true if the file is on the external sdcard
     */
    private boolean isOnExternalSdCard(Context ctx) {
        return isInStorage(ctx);
    }

    /**
     * Check whether the saved permission setting says that direct write was denied,
     * so the document API has to be used
     *
     * @param ctx context of the calling class
     * @return true if the saved setting is 2
     */
    private static boolean isSdCardPermissionGranted(Context ctx) {
        // True only when the probe in hasWritePermission failed with setting 2. The default of -1
        // means never probed and gives false.
        int status = PreferenceStore.getInteger(ctx, PREF_FILE_NAME, KEY_PERMISSION_SETTING, -1);
        return status == 2;
    }

    /**
     * Check can write in current file or not
     *
     * @param ctx the context of the calling class
     * @return true if it has write permission for the current file
     */
    public boolean canWrite(Context ctx) {
        // Uses java.io.File unless the file is on the SD card and setting 2 is saved.
        if (!needsDocumentApi(ctx) && (!isOnExternalSdCard(ctx) || !isSdCardPermissionGranted
                (ctx))) {
            // For above KITKAT, access is not required through document API
            if (isKitkatExternalSdCard(ctx)) {
                return false;
            }
            return file.canWrite();
        }

        DocumentFile df = null;
        try {
            // Only IOException and QhFileException are turned into false. Anything else is
            // rethrown.
            df = getDocumentFile(ctx, this, this.isDirectory(), false, false);
        } catch (Exception e) {
            // Only file access errors are ignored
            if (!(e instanceof IOException) && !(e instanceof QhFileException)) {
                throw e;
            }
        }

        if (df == null) {
            return false;
        }
        return df.canWrite();
    }

    /**
     * Check can write in current file or not
     *
     * @return true if it can write
     * @see File#canWrite()
     */
    public boolean canWrite() {
        return file.canWrite();
    }

    /**
     * Check can read is storage file or not
     *
     * @return true if it can read
     * @see File#canRead()
     */
    public boolean canRead() {
        return file.canRead();
    }

    /**
     * Check current file is directory or not
     *
     * @return true if current file is directory
     * @see File#isDirectory()
     */
    public boolean isDirectory() {
        return file.isDirectory();
    }

    /**
     * Get OutputStream for the current file path
     *
     * @return OutputStream for the current file path
     */
    @SneakyThrows
    public OutputStream getOutputStream(Context ctx, boolean append) {
        if (!needsDocumentApi(ctx) && (!isOnExternalSdCard(ctx) || !isSdCardPermissionGranted
                (ctx))) {
            // For above KITKAT, access is not required through document API
            if (isKitkatExternalSdCard(ctx)) {
                QhFileException exception = new QhFileException("Cannot write on external SD Card");
                exception.setErrorCode(5003);
                throw exception;
            }
            // The mkdirs result is ignored; a missing parent then makes FileOutputStream throw.
            NewsFile nf = getParentStorageFile();
            if (nf != null) {
                nf.mkdirs(ctx);
            }
            return new FileOutputStream(file, append);
        }

        DocumentFile document = getDocumentFile(ctx, this, false, true, true);
        if (document == null) {
            return null;
        }

        // "wa" appends; "w" opens for writing.
        String mode = append ? "wa" : "w";
        return ctx.getContentResolver().openOutputStream(document.getUri(), mode);
    }

    /**
     * Rename current file to other file
     *
     * @param ctx     the context of the calling class
     * @param newName file need to be renamed
     * @return operation status
     * @see File#renameTo(File)
     */
    @SneakyThrows
    public boolean renameTo(Context ctx, String newName) {
        // The new name is placed in the same parent directory.
        File newFile = new File(file.getParentFile(), newName);

        // For a missing file only the wrapped path changes; nothing on disk is touched and the
        // result is true.
        if (!exists()) {
            file = newFile;
            return true;
        }

        if (!needsDocumentApi(ctx) && (!isOnExternalSdCard(ctx) || !isSdCardPermissionGranted
                (ctx))) {
            // For above KITKAT, access is not required through document API
            if (isKitkatExternalSdCard(ctx)) {
                QhFileException exception = new QhFileException("Cannot rename external sd file on " +
                        "Kitkat");
                exception.setErrorCode(5003);
                throw exception;
            }

            if (file.renameTo(newFile)) {
                file = newFile;
                return true;
            }

            return false;
        }

        DocumentFile document = getDocumentFile(ctx, this, false, false, false);
        if (document == null) {
            return false;
        }
        // The wrapped path is updated only after a successful rename.
        if (document.renameTo(newName)) {
            file = newFile;
            return true;
        }

        return false;
    }

    /**
     * Delete this file and all sub folder recursively
     *
     * @param ctx the context of the calling class
     * @return operation status
     * @see File#delete()
     */
    @SneakyThrows
    public boolean delete(Context ctx) {
        // Deleting a missing path counts as success.
        if (!exists()) {
            return true;
        }

        if (!needsDocumentApi(ctx) && (!isOnExternalSdCard(ctx) || !isSdCardPermissionGranted
                (ctx))) {
            // For above KitKat, access is not required through document API
            if (isKitkatExternalSdCard(ctx)) {
                QhFileException exception = new QhFileException("Cannot delete external sd file on Kitkat");
                exception.setErrorCode(5003);
                throw exception;
            }
            // Children are removed first because File.delete fails on a non-empty directory. For a
            // plain file listFiles returns null, so this step returns true.
            if (deleteRecursively(file)) {
                return file.delete();
            }
            return false;
        }

        DocumentFile document = getDocumentFile(ctx, this, this.isDirectory(), false, false);
        if (document == null) {
            return false;
        }

        return document.delete();
    }

    /**
     * Delete a file recursively
     *
     * @param fileOrDirectory File object need to be deleted
     * @return operation status
     */
    private boolean deleteRecursively(File fileOrDirectory) {
        // Keeps deleting after a failure. The result is false if any child could not be removed.
        // Subdirectories are emptied before their own delete.
        boolean status = true;
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    status &= deleteRecursively(child);
                }

                if (!child.delete()) {
                    log(Log.WARN, "Failed to delete " + child);
                    status = false;
                }
            }
        }
        return status;
    }

    /**
     * Set last modified of current file
     *
     * @param time last modified time
     * @return operation status
     */
    public boolean setLastModified(long time) {
        return file.setLastModified(time);
    }

    /**
     * Get last modified of current file
     *
     * @return last modified of current file
     */
    public long lastModified() {
        return file.lastModified();
    }

    /**
     * Create directories
     *
     * @param ctx context of the calling class
     * @return operation status
     * @see File#mkdirs()
     */
    @SneakyThrows
    public boolean mkdirs(Context ctx) {
        // An existing regular file at this path falls through, and File.mkdirs then returns false.
        if (exists() && isDirectory()) {
            return true;
        }

        if (needsDocumentApi(ctx) || isOnExternalSdCard(ctx) && isSdCardPermissionGranted(ctx)) {
            DocumentFile documentFile = getDocumentFile(ctx, this, true, true, true);
            if (documentFile != null) {
                return documentFile.exists();
            }
            return false;
        }
        // For above KITKAT, don't user java.io.file to create directory on external sdcard
        else if (isKitkatExternalSdCard(ctx)) {
            QhFileException exception = new QhFileException("Cannot create external sd file on Kitkat");
            exception.setErrorCode(5003);
            throw exception;
        }

        return file.mkdirs();
    }

    /**
     * Get file is storage file
     *
     * @return storage file
     */
    public File getFile() {
        return file;
    }

    /**
     * Get the parent storage file of the current file
     *
     * @return NewsFile storage file or null if the file has no parent file.
     */
    public NewsFile getParentStorageFile() {
        File parent = file.getParentFile();
        if (parent == null) {
            return null;
        }
        return new NewsFile(parent);
    }

    /**
     * Get Mime Type of the file
     *
     * @return Mimetype of the file
     */
    public String getMimeType() {
        // An explicit setMimeType value wins. The extension is lower-cased before lookup, and
        // "image/jpeg" is reported as "image/jpg". Unknown extensions give "plain/text", so this
        // never returns null.
        if (this.mimeType != null) {
            return this.mimeType;
        }
        String mimeType = null;

        String getPath = file.getAbsolutePath();

        int index = getPath.lastIndexOf(".");
        if (index != -1) {
            String type = getPath.substring(getPath.lastIndexOf(".") + 1);

            if (type != null && !type.trim().equals("")) {
                getPath = type.toLowerCase();
            } else {
                getPath = type;
            }

            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getPath);
            if (mimeType != null && mimeType.equals("image/jpeg")) {
                mimeType = MIME_TYPE_IMAGE_JPG;
            }
        }

        if (mimeType == null) {
            // fall back to plain text
            mimeType = "plain/text";
        }
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsFile)) {
            return false;
        }
        NewsFile file1 = (NewsFile) o;
        // Equality compares absolute paths.
        return getAbsolutePath().equals(file1.getAbsolutePath());
    }

    @Override
    public int hashCode() {
        return getAbsolutePath().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getAbsolutePath() + "}";
    }

    /**
     * Join and fix the path
     *
     * @param first  First part of the path
     * @param second second part of the path
     * @return the fix path
     */
    public static String joinPath(String first, String second) {
        // File normalises the join. For example, ("/a/", "b") gives "/a/b".
        return new File(first, second).getPath();
    }

    /**
     * Join and fix the path
     *
     * @param first  First part of the path
     * @param second second part of the path
     * @return the fix path
     */
    public static String joinPathWithSeparator(String first, String second) {
        String joinPath = joinPath(first, second);
        // Adds a trailing separator only when the joined path lacks one.
        if (joinPath.endsWith(PATH_SEPARATOR)) {
            return joinPath;
        }
        return joinPath + PATH_SEPARATOR;
    }

    @TargetApi(19)
    public static void persistUriPermission(Context context, Uri uri) {
        // Read and write grants taken here are what getPersistedUriPermissions returns to the
        // permission checks.
        context.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getPathFromTreeUri(Context context,
                                            Uri uri) {
        // Builds a file path from the tree document ID, volume plus ":" plus relative path, with
        // trailing separators stripped. For example, volume "/mnt/sd/" and document "Music/" give
        // "/mnt/sd/Music". An unknown volume gives null.
        if (uri == null) {
            return null;
        }

        String volumePath = EnginePathProvider.findVolumePathByUuid(context,
                getVolumeId(uri));
        if (volumePath == null) {
            return null;
        }

        if (volumePath.endsWith(File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length() - 1);
        }

        String documentPath = getDocumentPath(uri);
        if (documentPath != null && documentPath.endsWith(File.separator)) {
            documentPath = documentPath.substring(0, documentPath.length() - 1);
        }

        if (documentPath != null && documentPath.length() > 0) {
            if (documentPath.startsWith(File.separator)) {
                return volumePath + documentPath;
            } else {
                return volumePath + File.separator + documentPath;
            }
        }

        return volumePath;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getDocumentPath(Uri uri) {
        final String docId = DocumentsContract.getTreeDocumentId(uri);
        final String[] split = docId.split(":");

        // An ID with no ":" or nothing after it gives "/". Because split drops trailing empty
        // strings, "X:" yields only ["X"].
        if (split.length >= 2) {
            return (split[1] == null) ? File.separator : split[1];
        }

        return File.separator;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getVolumeId(Uri uri) {
        final String docId = DocumentsContract.getTreeDocumentId(uri);
        final String[] split = docId.split(":");

        if (split.length > 0) {
            return split[0];
        }

        return null;
    }

    /**
     * Log the message
     *
     * @param level   level of log message
     * @param message log message
     */
    private static void log(int level, String message) {
        // logMessage discards everything, so these messages are dropped.
        logMessage(level, message, null);
    }


    /**
     * Log the message
     *
     * @param level     level of log message
     * @param message   log message
     * @param exception the exception need to be logged
     */
    private static void logMessage(int level, String message,
                                   Exception exception) {
        // Logging is disabled
    }
}
