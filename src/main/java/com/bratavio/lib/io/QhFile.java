/*
 * Wraps a java.io.File path and carries out create, rename, move, delete, write and channel
 * operations on it. On API 21–22, when the path is on the external SD card, these go through a
 * Storage Access Framework DocumentFile instead of the file system. getDocumentFile is the shared
 * bridge: it matches the canonical path against the full path that getFullPathFromTreeUri builds
 * for each persisted tree permission, then walks down from that tree root, creating directories or
 * the final file as its flags allow. On API 19 with an SD-card path, the mutating operations throw
 * QhFileException with code 5003. Equality and hashing follow the absolute path, which renameTo
 * and moveTo can replace.
 */
package com.bratavio.lib.io;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.provider.DocumentsContract;
import androidx.documentfile.provider.DocumentFile;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.bratavio.lib.io.storage.QhStorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.List;

import lombok.SneakyThrows;

/**
 * A File abstraction that is compatible with Android Storage Acess Framework.
 */
public class QhFile {

    /**
     * Fallback returned by getMimeType when the path has no dot or its extension maps to no known
     * type.
     */
    public static final String MIME_TYPE_PLAIN_TEXT = "plain/text";
    /**
     * Used as a prefix by isImageOrVideoContentType, so any image subtype matches.
     */
    public static final String MIME_TYPE_IMAGE = "image/";
    /**
     * Replaces "image/jpeg" in getMimeType results.
     */
    public static final String MIME_TYPE_IMAGE_JPG = "image/jpg";
    /**
     * Used as a prefix by isImageOrVideoContentType, so any video subtype matches.
     */
    public static final String MIME_TYPE_VIDEO = "video/";
    public static final String PATH_SEPARATOR = File.separator;
    /**
     * Buffer size in bytes for each read/write round in copyData.
     */
    private static final int LENGTH_BYTE_ARRAY = 4096;

    /**
     * The wrapped path; renameTo and moveTo reassign it, which also changes hashCode, so an
     * instance must not be mutated while it is a hash key.
     */
    private File mFile;
    /**
     * Explicit MIME override; while null, getMimeType derives the type from the extension.
     */
    private String mMimeType;

    public QhFile(String uri) {
        mFile = new File(uri);
    }

    public QhFile(String directoryPath, String fileName) {
        mFile = new File(directoryPath, fileName);
    }

    /**
     * Takes the parent's absolute path, so a relative parent is resolved first.
     */
    public QhFile(QhFile file, String fileName) {
        mFile = new File(file.getPath(), fileName);
    }

    public QhFile(File file) {
        mFile = file;
    }

    public QhFile(Uri uri) {
        //todo implement this Constructor
    }

    public String getPath() {
        return mFile.getAbsolutePath();
    }

    public String getName(){
        return mFile.getName();
    }

    public File getFile() {
        return mFile;
    }

    public Uri getUri() {
        return Uri.fromFile(mFile);
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    /**
     * Example: "/sdcard/Photo.JPG" has the extension "JPG", which is lowercased to "jpg";
     * MimeTypeMap gives "image/jpeg", which is rewritten to "image/jpg". The dot is searched in
     * the whole path, so "/a.b/file" yields "b/file", which maps to nothing and falls back to
     * plain text.
     */
    public String getMimeType() {
        String type = null;
        if (mMimeType != null) {
            type = mMimeType;
            return type;
        }

        String filePath = mFile.getAbsolutePath();

        if (filePath.lastIndexOf(".") != -1) {
            String fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1);
            // Lowercased before the lookup so that "PNG" and "png" resolve alike.
            if (fileExtension != null && !fileExtension.trim().equals("")) {
                fileExtension = fileExtension.toLowerCase();
            }

            // Returns null for an unknown extension, which leads to the fallback below.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

            if (type != null && type.equals("image/jpeg")) {
                type = MIME_TYPE_IMAGE_JPG;
            }
        }

        if (type == null) {
            type = MIME_TYPE_PLAIN_TEXT;
        }
        return type;
    }

    public boolean exists() {
        return mFile.exists();
    }

    @SneakyThrows
    public boolean createFile(Context context) {
        // Starts as true so that an existing regular file counts as success without any work.
        boolean isFileCreated = true;

        // Proceeds when the path is missing or exists as something other than a regular file; in
        // the plain branch createNewFile then returns false for an existing directory.
        if (!exists() || !isFile()) {
                if (isLollipopAndExternal(context)) {
                // Flags: the target is a file, missing parent directories are created, and the
                // file itself is created; success means the resulting document exists.
                DocumentFile docFile = getDocumentFile(context, this, false, true, true);

                if (docFile == null) {
                    isFileCreated = false;
                } else {
                    isFileCreated = docFile.exists();
                }

            } else if (isKitkatAndExternal(context)) {
                QhFileException exception = new QhFileException("Cannot create external sd file on Kitkat");
                exception.setErrorCode(5003);
                throw exception;
            } else {

                QhFile parentFile = getParent();
                // A null parent (root-level path) or an existing parent skips directory creation;
                // otherwise the parent is made with mkdirs through createDir.
                if (parentFile == null || parentFile.exists() || parentFile.createDir(context)){
                    // createNewFile may throw IOException, which @SneakyThrows rethrows unchecked
                    // to the caller.
                    isFileCreated = mFile.createNewFile();
                }else {
                    log(Log.WARN, "Error creating directory: " + parentFile);
                    isFileCreated = false;
                }
            }
        }
        return isFileCreated;
    }

    @SneakyThrows
    public boolean createDir(Context context) {
        boolean isDirectoryCreated = true;

        // Proceeds when the path is missing or is not a directory.
        if (!exists() || !isDirectory()) {
            if (isLollipopAndExternal(context)) {
                // isDirectory is true, so the last path segment is created as a directory rather
                // than a file.
                DocumentFile docFile = getDocumentFile(context, this, true, true, true);

                if (docFile == null) {
                    isDirectoryCreated = false;
                } else {
                    isDirectoryCreated = docFile.exists();
                }

            } else if (isKitkatAndExternal(context)) {
                QhFileException exception = new QhFileException("Cannot create external sd file on Kitkat");
                exception.setErrorCode(5003);
                throw exception;
            } else {
                // mkdirs creates every missing ancestor and returns false if the path already
                // exists as a regular file.
                isDirectoryCreated = mFile.mkdirs();
            }
        }
        return isDirectoryCreated;
    }

    public boolean isDirectory() {
        return mFile.isDirectory();
    }

    public boolean isFile() {
        return mFile.isFile();
    }

    public boolean canRead() {
        return mFile.canRead();
    }

    public boolean setCanRead(boolean readable) {
        return mFile.setReadable(readable);
    }

    public boolean canWrite() {
        return mFile.canWrite();
    }

    public boolean setCanWrite(boolean writable) {
        return mFile.setWritable(writable);
    }

    public boolean isOnExternalSdCard(Context context) {
        return QhStorageUtils.isOnExternalSdCard(context, mFile);
    }

    /**
     * Hashes the same absolute path that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        return getPath().hashCode();
    }

    public boolean equals(Object object) {
        boolean areEqual = false;

        if (this == object) {
            areEqual = true;
        } else if (object instanceof QhFile) {
            QhFile qhFile = (QhFile) object;
            // Compares absolute path strings without canonicalising, so paths that differ through
            // ".." or symlinks are unequal.
            areEqual = getPath().equals(qhFile.getPath());
        }

        return areEqual;
    }

    /**
     * Produces, for example, "QhFile{/sdcard/a.txt}".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.getClass().getSimpleName());
        stringBuilder.append("{");
        stringBuilder.append(getPath());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public long getLastModified() {
        return mFile.lastModified();
    }

    public boolean setLastModified(final long modifyTime) {
        return mFile.setLastModified(modifyTime);
    }

    /**
     * Returns 0 for a missing path, -1 for a directory, and otherwise the size in bytes.
     */
    public long getLength() {
        if(!exists()){
            return 0;
        }

        return isDirectory()?-1:mFile.length();
    }

    /**
     * Rounds the length up to whole filesystem blocks. Example: 5000 bytes with 4096-byte blocks
     * gives ceil(1.22) = 2 blocks, so 8192. A directory's -1 becomes ceil(-0.0002) = -0.0, which
     * casts to 0.
     */
    public long getAdjustedLength(){
        long length = getLength();
        try {
            StatFs stats = new StatFs(getPath());
            int blockSize = stats.getBlockSize();
            length = (long)(Math.ceil((double)length / blockSize) * blockSize);
        }catch (Exception e){
            // retain current length
        }
        return length;
    }

    /**
     * Returns null for a regular file or when File.listFiles fails, and an empty array for an
     * empty directory.
     */
    public QhFile[] listFiles() {
        QhFile[] qhFiles = null;
        if (!isFile()) {
            File[] files = mFile.listFiles();
            if (files != null) {
                qhFiles = new QhFile[files.length];
                for (int i = 0; i < qhFiles.length; i++) {
                    qhFiles[i] = new QhFile(files[i]);
                }
            }
        }
        return qhFiles;
    }

    /**
     * Only a directory can be empty; a regular file or a missing path gives false, and a directory
     * whose listing fails counts as empty.
     */
    public boolean isEmpty() {
        boolean isEmpty = false;

        if (isDirectory()) {
            String list[] = mFile.list();
            if (list == null || list.length == 0) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /**
     * Null when the path has no parent, as at the filesystem root.
     */
    public QhFile getParent() {
        File parentFile = mFile.getParentFile();
        return parentFile == null ? null : new QhFile(parentFile);
    }

    /**
     * Walks upward by cutting at the last "/" until a path exists. Example: for "/storage/x/a/b"
     * where only "/storage/x" exists, it tries "/storage/x/a" and then "/storage/x".
     */
    public QhFile getParentWhichExists() {
        String parentPath = mFile.getAbsolutePath();
        File existingFile = new File(parentPath);

        while (!existingFile.exists() && parentPath.length() > 0) {
            parentPath = parentPath.substring(0, parentPath.lastIndexOf("/"));
            existingFile = new File(parentPath);
        }
        return parentPath.length() < 0 ? null : new QhFile(existingFile.getAbsolutePath());
    }

    /**
     * Measures the nearest existing ancestor, so the free space can be checked before the target
     * is created.
     */
    public long getAvailableSpace() {
        QhFile parentOfFile = getParentWhichExists();
        return parentOfFile == null ? 0 : QhStorageUtils.getAvailableSizeOfPath(parentOfFile.getPath());
    }

    /**
     * Reads the source through a FileInputStream, so it must be a plain readable file. On API
     * 21–22 with an SD-card target it writes to a SAF document; otherwise it writes through
     * getOutputStream without appending, which truncates. Exceptions from opening or copying
     * propagate after both streams are closed.
     */
    public boolean copyTo(Context context, String outputFileName) throws IOException {
        boolean isSucceeded;
        InputStream in = null;
        OutputStream out = null;
        DocumentFile docFile;

        try {
            in = getInputStream();
            if (in == null) {
                isSucceeded = false;
            } else {

                QhFile outputFile = new QhFile(outputFileName);

                if(isLollipop() && outputFile.isOnExternalSdCard(context)) {
                    // Creates missing parent directories and the target file itself.
                    docFile = QhFile.getDocumentFile(context, outputFile, false, true, true);

                    if (docFile == null) {
                        isSucceeded = false;
                    } else {
                        out = context.getContentResolver().openOutputStream(docFile.getUri());

                        //copying data
                        copyData(in, out);
                        isSucceeded = true;
                    }
                } else {
                    out = outputFile.getOutputStream(context,false);

                    //copy through file channels when both ends are plain files
                    if(in instanceof FileInputStream && out instanceof FileOutputStream) {
                        FileChannel inChannel = ((FileInputStream) in).getChannel();
                        FileChannel outChannel = ((FileOutputStream) out).getChannel();
                        long size = inChannel.size();
                        long transferred = 0;
                        while (transferred < size) {
                            long count = inChannel.transferTo(transferred, size - transferred, outChannel);
                            // No progress ends the loop; any bytes still left are copied with the
                            // stream fallback below.
                            if (count <= 0) {
                                break;
                            }
                            transferred += count;
                        }
                        if (transferred < size) {
                            // transferTo with an explicit position leaves the channel position
                            // unchanged, so it is set here so the stream read resumes at the first
                            // uncopied byte instead of byte 0.
                            inChannel.position(transferred);
                            copyData(in, out);
                        }
                    } else {
                        copyData(in, out);
                    }
                    isSucceeded = true;
                }
            }
        } finally {
            // Close failures are swallowed so they cannot replace an exception thrown by the copy.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        return isSucceeded;
    }

    /**
     * Copies until end of stream and neither flushes nor closes; the caller owns both streams.
     */
    private static void copyData(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[LENGTH_BYTE_ARRAY];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    @SneakyThrows
    public boolean renameTo(Context context, String filename) {
        boolean isSucceeded;
        DocumentFile docFile;

        // The new name is resolved in the same parent directory, so this renames in place and
        // never moves.
        File newFile = new File(mFile.getParentFile(), filename);

        // A missing file is only repointed to the new name, and success is reported without
        // touching storage.
        if(!exists()) {
            mFile = newFile;
            isSucceeded = true;
        } else if (isLollipopAndExternal(context)) {
            // With no creation flags, a missing intermediate directory throws code 5001 and a
            // missing last segment gives null, which is reported as false.
            docFile = getDocumentFile(context, this, false, false, false);
            if (docFile == null) {
                isSucceeded = false;
            } else if (!docFile.renameTo(filename)) {
                isSucceeded = false;
            } else {
                mFile = newFile;
                isSucceeded = true;
            }
        } else if (isKitkatAndExternal(context)) {
            QhFileException exception = new QhFileException("Cannot rename external sd file on Kitkat");
            exception.setErrorCode(5003);
            throw exception;
        } else {
            // The wrapped path changes only after the file system rename succeeds.
            if (!mFile.renameTo(newFile)) {
                isSucceeded = false;
            } else {
                mFile = newFile;
                isSucceeded = true;
            }
        }

        return isSucceeded;
    }

    public boolean moveTo(Context context, String outputFileName) throws IOException {
        boolean isSucceeded = true;
        boolean isCopied;
        boolean isDeleted;
        // Short-circuit order: on API 21–22, or on API 19 with an SD-card source, it copies and
        // deletes without trying a rename. Otherwise File.renameTo is tried first, and
        // copy-and-delete runs only if it fails, for example across mount points.
        if (isLollipop() || isKitkatAndExternal(context) || (!mFile.renameTo(new File(outputFileName)))) {
            isCopied = copyTo(context, outputFileName);

            if (!isCopied) {
                isSucceeded = false;
            } else {
                // The source is deleted only after a successful copy; if the delete fails, the
                // copy stays and the wrapper still points at the source.
                isDeleted = delete(context);
                if (isDeleted) {
                    mFile = new File(outputFileName);
                } else {
                    isSucceeded = false;
                }
            }
        } else {
            mFile = new File(outputFileName);
        }

        return isSucceeded;
    }

    @SneakyThrows
    public boolean delete(Context context) {
        boolean isSucceeded;

        // A missing path counts as already deleted.
        if (!exists()) {
            isSucceeded = true;
        } else if (isLollipopAndExternal(context)) {
            // isDirectory is passed so a directory target gets a trailing "/" when matched against
            // tree roots; nothing is created.
            DocumentFile docFile = getDocumentFile(context, this, isDirectory(), false, false);
            if (docFile == null) {
                isSucceeded = false;
            } else {
                isSucceeded = docFile.delete();
            }
        } else if (isKitkatAndExternal(context)) {
            QhFileException exception = new QhFileException("Cannot delete external sd file on Kitkat");
            exception.setErrorCode(5003);
            throw exception;
        } else {
            // Empties a directory depth-first before deleting it; for a regular file listFiles
            // returns null and deleteFiles returns true at once.
            boolean isAllFilesDeleted = deleteFiles(mFile);
            if (!isAllFilesDeleted) {
                isSucceeded = false;
            } else {
                isSucceeded = mFile.delete();
            }
        }

        return isSucceeded;
    }

    /**
     * Recursion deletes each subdirectory's contents first because File.delete fails on a
     * non-empty directory. It keeps going after failures, deleting what it can and reporting
     * false.
     */
    private boolean deleteFiles(File file) {
        boolean isAllFilesDeleted = true;
        File[] files = file.listFiles();

        if (files != null) {
            for (File tmpFile : files) {
                if (tmpFile.isDirectory()) {
                    isAllFilesDeleted &= deleteFiles(tmpFile);
                }
                boolean isDeleted = tmpFile.delete();
                if (!isDeleted) {
                    isAllFilesDeleted = false;
                    log(Log.WARN, "Failed to delete " + tmpFile);
                }
            }
        }
        return isAllFilesDeleted;
    }

    /**
     * Deletes the contents but keeps this directory. Returns false for a regular file or a failed
     * listing, and true for a missing path. Each child goes through delete(context), so SD-card
     * children use SAF.
     */
    public boolean deleteChildren(Context context) {
        boolean isChildrenDeleted = false;
        if (!isFile()) {
            if (!exists()) {
                isChildrenDeleted = true;
            } else {
                QhFile[] files = listFiles();
                if (files != null) {
                    isChildrenDeleted = true;

                    for (QhFile file : files) {
                        isChildrenDeleted &= file.delete(context);
                    }
                }
            }
        }
        return isChildrenDeleted;
    }

    private static void log(int priority, String message) {
        log(priority, message, null);
    }

    private static void log(int priority, String message, Exception e) {
    }

    /**
     * Returns null unless this is an existing directory; a child directory that already exists is
     * returned as it is.
     */
    public QhFile createChildDir(Context context, String childDir) {
        QhFile childDirFile = null;

        if (exists() && isDirectory()) {
            QhFile newDirFile = new QhFile(this, childDir);

            if (newDirFile.isDirectory() || newDirFile.createDir(context)) {
                childDirFile = newDirFile;
            }
        }
        return childDirFile;
    }

    public QhFile createChildFile(Context context, String fileName) {
        return createChildFile(context, fileName, null);
    }

    public QhFile createChildFile(Context context, String fileName, String mime) {
        QhFile childFile = null;
        if (exists() && isDirectory()) {
            QhFile newFile = new QhFile(this, fileName);
            // The MIME type is set before createFile so that getDocumentFile uses it when creating
            // a SAF document.
            if (mime != null) {
                newFile.setMimeType(mime);
            }
            if (newFile.createFile(context)) {
                childFile = newFile;
            }
        }
        return childFile;
    }

    /**
     * Only regular files qualify, judged by the override or extension through getMimeType and not
     * by the file's content.
     */
    public boolean isImageOrVideoFile() {
        boolean isFile = false;

        if (isFile()) {
            String mimeType = getMimeType();
            if (mimeType != null) {
                isFile = isImageOrVideoContentType(mimeType);
            }
        }

        return isFile;
    }

    /**
     * Case-insensitive prefix check; a null or blank type gives false.
     */
    public static boolean isImageOrVideoContentType(String mimeType) {
        if (mimeType != null && !mimeType.trim().equals("")) {
            mimeType = mimeType.toLowerCase();

            if (mimeType.startsWith(MIME_TYPE_IMAGE) || mimeType.startsWith(MIME_TYPE_VIDEO)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a directory or a path without a dot, and keeps the extension's case:
     * "/x/clip.MP4" gives "MP4".
     */
    public String getFileExtension() {
        if (isDirectory())
            return null;

        String filePath = getPath();
        return (filePath.lastIndexOf(".") != -1) ? filePath.substring(filePath.lastIndexOf(".") + 1)
                : null;
    }

    @SneakyThrows
    public OutputStream getOutputStream(Context context,boolean append) {
        OutputStream stream;
        // The SAF branch opens the document in mode "w", or "wa" when appending, and returns null
        // only when no document is found.
        if(isLollipopAndExternal(context)){
            DocumentFile docFile = getDocumentFile(context, this, false, true, true);
            if (docFile == null) {
                stream = null;
            } else {
                String mode = "w";
                if(append){
                    mode+='a';
                }
                stream = context.getContentResolver().openOutputStream(docFile.getUri(),mode);
            }
        }else if(isKitkatAndExternal(context)){
            QhFileException exception = new QhFileException("Cannot write on external SD Card");
            exception.setErrorCode(5003);
            throw exception;
        }else {
            // In the plain branch the parent directories are created first; the result of
            // createDir is ignored, so FileOutputStream throws if the parent still cannot be used.
            QhFile parentFile = getParent();
            if(parentFile!=null){
                //mkdir if not exists
                parentFile.createDir(context);
            }
            stream = new FileOutputStream(mFile,append);
        }

        return stream;
    }

    public InputStream getInputStream() throws FileNotFoundException{
         return new FileInputStream(mFile);
    }

    @SneakyThrows
    public FileChannel getFileChannel(Context context, boolean append) {
        FileChannel channel;
        if(isLollipopAndExternal(context)){
            DocumentFile docFile = getDocumentFile(context, this, false, true, true);
            if (docFile == null) {
                return null;
            } else {
                ParcelFileDescriptor parcelFileDescriptor =
                        context.getContentResolver().openFileDescriptor(docFile.getUri(),"rw");
                channel = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor).getChannel();
            }
        } else if(isKitkatAndExternal(context)){
            QhFileException exception = new QhFileException("Cannot write on external SD Card");
            exception.setErrorCode(5003);
            throw exception;
        }else {

            ParcelFileDescriptor parcelFileDescriptor =
                    ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_WRITE);
            channel = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor).getChannel();
        }

        // For append, the channel is positioned at the current size, so writes go after the
        // existing data.
        if(append){
            channel = channel.position(channel.size());
        }

        return channel;
    }

    /**
     * Throws code 5002 when there are no persisted grants or none covers the path. Example: tree
     * path "/storage/1111-2222" and file "/storage/1111-2222/DCIM/a.jpg" match by prefix; the root
     * part is 18 + 1 = 19 characters, leaving "DCIM/a.jpg", which is walked as "DCIM" and then
     * "a.jpg".
     */
    @SneakyThrows
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static DocumentFile getDocumentFile(Context context, QhFile file, boolean isDirectory, boolean createDirectories, boolean createFile) {

        List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
        if (permissions == null || permissions.size() == 0){
            throw new QhFileException("Does not contain Lollipop permission", 5002);
        }

        // The canonical path resolves ".." and symlinks so it can be compared textually with the
        // tree paths.
        String filePath = file.mFile.getCanonicalPath();

        String targetPath = filePath;
        // The trailing "/" lets a directory equal to a tree root match that root's "/"-terminated
        // prefix.
        if(isDirectory && !targetPath.endsWith("/")){
            targetPath+="/";
        }

        String rootPath = null;
        int index;
        Uri rootUri = null;

        for(index=0;index < permissions.size();++index) {
            String treePath = getFullPathFromTreeUri(context,permissions.get(index).getUri());
            if (treePath == null) {
                continue;
            }
            // Both sides end in "/" before the prefix test, so the tree "/storage/X/DCIM" does not
            // match "/storage/X/DCIMfoo".
            String treePrefix = treePath.endsWith("/") ? treePath : treePath + "/";
            if (targetPath.startsWith(treePrefix)) {
                rootPath = treePath;
                rootUri = permissions.get(index).getUri();
                break;
            }
        }

        if (rootPath == null) {
            throw new QhFileException("Does not contain Lollipop permission", 5002);
        }

        DocumentFile document = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            document = DocumentFile.fromTreeUri(context, rootUri);
        }

        if(document == null){
            log(Log.WARN,"Error creating DocumentFile form uri : " + rootUri);
            return document;
        }

        // Skips the root and its separator; when the target is the root itself, the tree root
        // document is returned unchanged.
        int rootPartLength = rootPath.length()+1;
        if (filePath.length() > rootPartLength) {
            String remainingPath = filePath.substring(rootPartLength);

            String[] parts = remainingPath.split("/");

            for (index = 0; index < parts.length; index++) {
                // A segment that could not be found or created leaves the document null, which
                // ends the walk with null.
                if(document == null){
                    log(Log.WARN,"getDocumentFile(): document is null");
                    return null;
                }

                // findFile searches the children for a matching name, one level per segment.
                DocumentFile nextDocument = document.findFile(parts[index]);


                if (nextDocument == null) {

                    // A missing intermediate segment is created as a directory only when
                    // createDirectories is set, otherwise code 5001 is thrown; an unwritable
                    // parent throws 5002.
                    if ((index < parts.length - 1)) {
                        if(!createDirectories){
                            QhFileException exception = new QhFileException();
                            exception.setErrorCode(5001);
                            throw exception;

                        }
                        if (document.canWrite()) {
                            nextDocument = document.createDirectory(parts[index]);
                        } else {
                            QhFileException exception = new QhFileException("The directory '" + document.getName() + "' cannot be written. path = " + filePath);
                            exception.setErrorCode(5002);
                            throw exception;
                        }
                    } else {
                        // The last segment becomes a directory or a file according to the flags;
                        // with neither flag set, it stays null and null is returned.
                        if (isDirectory) {
                            if (document.canWrite()) {
                                nextDocument = document.createDirectory(parts[index]);
                            } else {
                                QhFileException exception = new QhFileException("The directory '" + document.getName() + "' cannot be written. path = " + filePath);
                                exception.setErrorCode(5002);
                                throw exception;
                            }
                        } else if (createFile) {
                            if (document.canWrite()) {

                                if(file.getMimeType() == null) {
                                    file.setMimeType("text/plain");
                                }

                                nextDocument = document.createFile(file.getMimeType(), parts[index]);
                            } else {
                                QhFileException exception = new QhFileException("The file '" + document.getName() + "' cannot be written. path = " + filePath);
                                exception.setErrorCode(5002);
                                throw exception;
                            }
                        }
                    }
                }
                document = nextDocument;
            }
        }

        return document;
    }

    /**
     * Writes the whole buffer. Returns false only when getOutputStream yields null; IO errors
     * propagate to the caller.
     */
    public boolean writeData(Context context, byte[] buffer, boolean append) throws IOException{
        boolean isSucceeded = true;
        OutputStream outStream = null;
        try{
            outStream = getOutputStream(context, append);
            if(outStream == null){
                isSucceeded = false;
            } else {
                outStream.write(buffer);
                outStream.close();
            }

        }finally{
             if(outStream!=null){
                 outStream.close();
             }
        }

        return isSucceeded;
    }

    public boolean hasPermission(Context context){
        String folderPath = getPath();
        return hasPermissionForPath(context, folderPath);
    }

    /**
     * Below KitKat it always grants, and on KitKat only paths off the SD card qualify. From M on,
     * only the WRITE_EXTERNAL_STORAGE runtime grant counts, whatever the path. On API 21–22, paths
     * off the SD card pass, and SD-card paths need a persisted tree whose "/"-terminated path
     * prefixes the "/"-terminated folder path.
     */
    @SuppressLint("NewApi")
    public static boolean hasPermissionForPath(Context context, String folderPath) {
        boolean isSucceeded = false;

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            isSucceeded = true;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            QhFile qhRootDir = new QhFile(folderPath);
            if(!qhRootDir.isOnExternalSdCard(context)){
                isSucceeded = true;
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                isSucceeded = true;
            }
        }else {
            QhFile qhRootDir = new QhFile(folderPath);
            if(!qhRootDir.isOnExternalSdCard(context)){
                isSucceeded = true;
            }else {
                List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
                if(list == null || list.size() == 0)
                {
                    return false;
                }

                String targetPath = folderPath;

                if(!targetPath.endsWith("/")){
                    targetPath+="/";
                }

                for(int i=0; i<list.size();++i){
                    String sdPath = getFullPathFromTreeUri(context, list.get(i).getUri());
                    if (sdPath == null) {
                        continue;
                    }
                    if(!sdPath.endsWith("/")){
                        sdPath+="/";
                    }
                    if(targetPath.startsWith(sdPath)){
                        isSucceeded = true;
                        break;
                    }
                }
            }
        }
        return isSucceeded;
    }

    /**
     * isLollipop covers only API 21–22, so from M on SD-card paths take the plain File branches.
     */
    private boolean isLollipopAndExternal(Context context){
        return isLollipop() && isOnExternalSdCard(context);
    }

    private boolean isKitkatAndExternal(Context context){
        return Build.VERSION_CODES.KITKAT==Build.VERSION.SDK_INT
                 && isOnExternalSdCard(context);
    }

    /**
     * Joins the volume path, with any trailing separator removed, to the tree's document path.
     * Example: id "1111-2222:DCIM/" resolves the volume "1111-2222" and gives "/storage/1111-2222"
     * + "/DCIM". With the id "primary:", split drops the empty tail, the document path defaults to
     * "/", is trimmed to "", and the volume path is returned. Null when the volume cannot be
     * resolved.
     */
    @TargetApi(21)
    public static String getFullPathFromTreeUri(Context context, final Uri treeUri) {
        if (treeUri == null) return null;
        String fullPath = null;
        String volumePath = QhStorageUtils.getVolumePath(context, getVolumeIdFromTreeUri(treeUri));
        if (volumePath == null) {
            fullPath = null;
        } else {
            if (volumePath.endsWith(QhFile.PATH_SEPARATOR)) {
                volumePath = volumePath.substring(0, volumePath.length() - 1);
            }
            String documentPath = getDocumentPathFromTreeUri(treeUri);
            if (documentPath != null && documentPath.endsWith(QhFile.PATH_SEPARATOR)){
                documentPath = documentPath.substring(0, documentPath.length() - 1);
            }

            if (documentPath != null && documentPath.length() > 0) {
                if (documentPath.startsWith(QhFile.PATH_SEPARATOR)) {
                    fullPath = volumePath + documentPath;
                } else {
                    fullPath = volumePath + QhFile.PATH_SEPARATOR + documentPath;
                }
            } else {
                fullPath = volumePath;
            }
        }
        return fullPath;
    }

    @TargetApi(21)
    private static String getVolumeIdFromTreeUri(final Uri treeUri) {
        // The part of the tree document id before the first colon names the volume.
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");
        if (split.length > 0) return split[0];
        else return null;
    }

    @TargetApi(21)
    private static String getDocumentPathFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");
        // Without a part after the colon, the default "/" makes getFullPathFromTreeUri return the
        // bare volume path.
        if ((split.length >= 2) && (split[1] != null)) return split[1];
        else return File.separator;
    }

    @TargetApi(19)
    public static void setPermission(Context context, Uri data)
    {
        // Persists read and write access to the picked tree so that getPersistedUriPermissions
        // lists it later for getDocumentFile and hasPermissionForPath.
        context.getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    //starts the document tree picker to get sd card access
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void askPermissionForPath(Activity activity, String path, int requestCode){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            // The picker's result reaches the activity's onActivityResult with requestCode; its
            // URI is then meant for setPermission.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Finds the longest common run of "/"-separated segments and appends "/" after each one.
     * Example: "/a/b/c" and "/a/b/d" match "", "a" and "b", giving "/a/b/". A null entry counts as
     * having no segments, so the result is "".
     */
    public static String getCommonPath(List<String> paths) {

        if (paths == null) return null;
        String[][] sources = new String[paths.size()][];

        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i) != null)
                sources[i] = paths.get(i).split("/");
            else
                sources[i] = new String[0];
        }

        String s = "";
        for (int j = 0; j < sources[0].length; j++) {
            String t = sources[0][j];
            for (int i = 1; i < paths.size(); i++) {
                if (j >= sources[i].length || !t.equals(sources[i][j]))
                    return s;
            }
            s += t + "/";
        }

        return s;
    }

    public static String getFilePath(final String directoryPath, final String fileName) {
        // File joins the two parts with a single separator.
        return new File(directoryPath, fileName).getPath();
    }

    public static String getDirectoryPath(final String directoryPath, final String directoryName) {
        String directoryNamePath = getFilePath(directoryPath, directoryName);

        // The separator is appended so the result always ends with one.
        if (!directoryNamePath.endsWith(PATH_SEPARATOR)) {
            directoryNamePath += PATH_SEPARATOR;
        }

        return directoryNamePath;
    }

    /**
     * True only on API 21 and 22.
     */
    private static boolean isLollipop(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
