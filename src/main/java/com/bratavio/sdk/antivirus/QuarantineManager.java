/*
 * Keeps copies of suspect files in a hidden folder under the engine's external files root and
 * tracks them in QuarantineFileDb. backupFile copies a file into that folder under a fresh UUID
 * name, encrypted with a per-file key or as a plain copy if encryption throws, then records a
 * QuarantineEntry. restoreFile reverses this: it checks space, readability and a checksum, writes
 * the original path back, restores its modified time and read/write flags, then calls deleteFile
 * to drop the stored copy and its row. Each step reports through one OperationResult: a result
 * code plus extra flags added along the way. cleanup ages out files and rows by a day count.
 */
package com.bratavio.sdk.antivirus;

import com.bratavio.core.FileCrypto;
import com.bratavio.core.Logger2;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.NewsFile;
import com.bratavio.core.QuarantineEntry;
import com.bratavio.lib.io.storage.QhStreamUtils;

import java.util.Vector;

class QuarantineManager {
    private static final String LOG_TAG = "QuarantineManager: ";
    public static final String QUARANTINE_DIR = ".QH_QUARANTINED/";
    public static final String SKIP_QUARANTINE_DIR = "/.QH_QUARANTINED";

    /**
     * Created lazily by the synchronized getInstance; the constructor needs
     * AntivirusController.getInstance().getContext(), so the controller must be usable before the
     * first call.
     */
    private static QuarantineManager instance;
    /**
     * Every stored file name is resolved against this path; checkDirectory may rebuild it from the
     * storage root.
     */
    private String quarantinePath;

    public static synchronized QuarantineManager getInstance() {
        if (instance == null) {
            instance = new QuarantineManager();
        }
        return instance;
    }

    private QuarantineManager() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "QuarantineManager()");
        }
        quarantinePath = joinPath(EnginePathProvider.getExternalFilesRoot(AntivirusController.getInstance().getContext()), QUARANTINE_DIR);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "QuarantineManager() : path: " + quarantinePath);
        }
        checkDirectory();
    }

    /**
     * Compares the bytes needed with the free external space; when too little is left it adds
     * extra flag 1 and returns false, leaving the result code unchanged.
     */
    private boolean checkFreeMemory(long requiredSize, OperationResult result) {
        if (requiredSize > EnginePathProvider.getExternalAvailableSize()) {
            result.addExtra(1);
            return false;
        }
        return true;
    }

    // Hash built from the file's name, length and last-modified time
    private String computeChecksum(NewsFile file) {
        String name = file.getName();
        long length = file.getLength();
        long lastModified = file.lastModified();
        // The hash is seeded with 47 and each part is folded in by multiplying by 47. Example:
        // name "a" (hash 97) gives 144; length 0 ("0", hash 48) gives 144*47+48 = 6816;
        // lastModified 0 gives 6816*47+48 = 320400, returned as "320400".
        long result = (name == null ? 0 : name.hashCode()) + 47L;
        String lengthText = String.valueOf(length);
        result = (result * 47) + (lengthText == null ? 0 : lengthText.hashCode());
        String lastModifiedText = String.valueOf(lastModified);
        result = (result * 47) + (lastModifiedText == null ? 0 : lastModifiedText.hashCode());
        return Long.toString(result);
    }

    /**
     * Adds a separator only when the base lacks one, so joinPath("/r", "x/") and joinPath("/r/",
     * "x/") both give "/r/x/"; a null child yields just the base with a trailing slash.
     */
    private static String joinPath(String path, String child) {
        StringBuffer buffer = new StringBuffer(path);
        if (!path.endsWith("/")) {
            buffer.append('/');
        }
        if (child != null) {
            buffer.append(child);
        }
        return buffer.toString();
    }

    /**
     * Called at the start of backupFile, deleteFile and restoreFile so the folder exists before
     * any file is opened in it; exceptions are logged and swallowed, so callers learn of a missing
     * folder only through later read or write checks.
     */
    private void checkDirectory() {
        NewsFile dir = new NewsFile(quarantinePath);
        try {
            if (dir.exists() || dir.mkdirs(AntivirusController.getInstance().getContext())) {
                return;
            }
            // Reached only when the folder is absent and mkdirs failed. The path is rebuilt from
            // the current storage root and creation is tried once more, without checking the
            // outcome.
            quarantinePath = joinPath(EnginePathProvider.getExternalFilesRoot(AntivirusController.getInstance().getContext()), QUARANTINE_DIR);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "checkDirectory(): cannot find prev path so re-trying. New path=" + quarantinePath);
            }
            NewsFile retryDir = new NewsFile(quarantinePath);
            if (!retryDir.exists()) {
                retryDir.mkdirs(AntivirusController.getInstance().getContext());
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "checkDirectory()", e);
            }
        }
    }

    /**
     * Because the hash covers the stored file's name, length and modified time, any change to the
     * copy's size or timestamp after backup makes this fail with extra flag 2.
     */
    private boolean verifyChecksum(String expectedHash, NewsFile file, OperationResult result) {
        String computedHash = computeChecksum(file);
        if (!computedHash.equals(expectedHash)) {
            result.addExtra(2);
            return false;
        }
        return true;
    }

    /**
     * Prepares a target for writing. An existing file is kept and only flagged with extra 4, so
     * its contents will be written over. A missing file is created first. Failure to create it, or
     * any exception, gives extra 16, and an unwritable file gives extra 128.
     */
    private boolean validateFileToWrite(NewsFile file, OperationResult result) {
        try {
            if (file.exists()) {
                result.addExtra(4);
            } else if (!file.createNewFile(AntivirusController.getInstance().getContext())) {
                result.addExtra(16);
                return false;
            }
            if (!file.canWrite()) {
                result.addExtra(128);
                return false;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "validateFileToWrite()", e);
            }
            result.addExtra(16);
            return false;
        }
        return true;
    }

    // Bit 0: readable, bit 1: writable
    private void applyFileFlags(long flags, NewsFile file) {
        file.setReadable((1 & flags) != 0);
        file.setWritable((flags & 2) != 0);
    }

    /**
     * Extra 8 means the file is absent and extra 64 means it is unreadable; the absence check runs
     * first, so a missing file never reaches the read check.
     */
    private boolean validateFileToRead(NewsFile file, OperationResult result) {
        if (!file.exists()) {
            result.addExtra(8);
            return false;
        }
        if (!file.canRead()) {
            result.addExtra(64);
            return false;
        }
        return true;
    }

    /**
     * Looks the original path and size up in the database. A row whose stored file is gone counts
     * as not quarantined, so backupFile goes on and makes a new copy. On a hit it sets result 1,
     * extra 4 and the existing entry as data.
     */
    private boolean isAlreadyQuarantined(String path, long size, OperationResult result) {
        String newName = QuarantineFileDb.getNewFileName(path, size);
        boolean quarantined = false;
        if (newName == null) {
            return false;
        }
        NewsFile quarantinedFile = new NewsFile(joinPath(quarantinePath, newName));
        if (quarantinedFile.exists()) {
            quarantined = true;
            result.setResult(1);
            result.addExtra(4);
            result.setData(QuarantineFileDb.getQuarantineEntry(newName));
        }
        return quarantined;
    }

    /**
     * Inverse of applyFileFlags: a file that is readable and writable gives 1|2 = 3, a read-only
     * file gives 1, and a file that is neither gives 0.
     */
    private long computeFileFlags(NewsFile file) {
        long flags = 0;
        if (file.canRead()) {
            flags = 1 | 0;
        }
        return file.canWrite() ? flags | 2 : flags;
    }

    /**
     * The argument is a stored file name inside the quarantine folder, such as the ones
     * listQuarantined returns, not the file's original path.
     */
    public boolean isQuarantined(String path) {
        NewsFile quarantinedFile = new NewsFile(joinPath(quarantinePath, path));
        return quarantinedFile.exists();
    }

    public void cleanup(int maxDays) {
        try {
            // The day count is widened to long before multiplying: 30 days is 2,592,000,000 ms,
            // which exceeds the int maximum of 2,147,483,647. maxDays 0 puts the cutoff at the
            // current time.
            long cutoff = System.currentTimeMillis() - (((long) maxDays) * 86400000);
            String[] oldNames = QuarantineFileDb.getOldFileNames(cutoff);
            if (oldNames != null) {
                for (String oldName : oldNames) {
                    NewsFile oldFile = new NewsFile(joinPath(quarantinePath, oldName));
                    oldFile.delete(AntivirusController.getInstance().getContext());
                }
            }
            // Also removes any file in the folder last modified at or before the cutoff, even one
            // with no database row.
            NewsFile[] storageFiles = new NewsFile(quarantinePath).listStorageFiles();
            if (storageFiles != null) {
                for (NewsFile storageFile : storageFiles) {
                    NewsFile quarantinedFile = new NewsFile(joinPath(quarantinePath, storageFile.getName()));
                    if (quarantinedFile.lastModified() <= cutoff) {
                        quarantinedFile.delete(AntivirusController.getInstance().getContext());
                    }
                }
            }
            // Database rows are cleared only after the files; an exception in any step skips every
            // later step, since the whole body shares one catch.
            QuarantineFileDb.deleteOldEntries(cutoff);
            ThreatsDb.getInstance().deleteOldQuarantineEntries(cutoff);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "QuarantineManager cleanup()", e);
            }
        }
    }

    /**
     * Flag 0 returns every name from the database unchanged; flag 1 keeps only names whose stored
     * file still exists; any other value yields an empty array.
     */
    public String[] listQuarantined(int flag) {
        String[] allNames = QuarantineFileDb.getAllFileNames();
        if (flag == 0) {
            return allNames;
        }
        Vector result = new Vector(allNames.length);
        for (int i = 0; i < allNames.length; i++) {
            if (flag == 1 && isQuarantined(allNames[i])) {
                result.addElement(allNames[i]);
            }
        }
        String[] finalResult = new String[result.size()];
        result.copyInto(finalResult);
        return finalResult;
    }

    /**
     * The original file is only copied; this method leaves it in place.
     */
    public OperationResult backupFile(String path, int reason, String threatName) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "backupFile()");
        }
        checkDirectory();
        OperationResult result = new OperationResult(1, 2);
        NewsFile file = new NewsFile(path);
        // Runs before the read and space checks, so a file already stored returns result 1 at
        // once; updateFileTime then refreshes that entry's time by path and length.
        if (isAlreadyQuarantined(path, file.getLength(), result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "backupFile() : file already quarantined");
            }
            QuarantineFileDb.updateFileTime(path, file.getLength());
            return result;
        }
        if (!validateFileToRead(file, result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "backupFile() : file read failed");
            }
            return result;
        }
        // Space is checked against the original's length; an encrypted copy may be a different
        // size.
        if (!checkFreeMemory(file.getLength(), result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "backupFile() : Memory not available");
            }
            return result;
        }
        // The stored name is a fresh UUID, which also becomes the entry's new file name and the
        // database key.
        String newFilePath = joinPath(quarantinePath, FileCrypto.KeyUtils.generateUuid());
        try {
            // The target path goes to RealTimeScanner.addSkipPath before the file is created; a
            // failure here is only logged and the backup continues.
            RealTimeScanner.getInstance().addSkipPath(newFilePath);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "backupFile() : blockOneTime", e);
            }
        }
        NewsFile newFile = new NewsFile(newFilePath);
        if (!validateFileToWrite(newFile, result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "backupFile() : file write failed");
            }
            return result;
        }
        // Taken from the original before writing, so restoreFile can put back the time the file
        // had when it was quarantined.
        long lastModified = file.lastModified();
        long quarantineTime = System.currentTimeMillis();
        String encryptionKey = FileCrypto.KeyUtils.generateDefaultKey();
        try {
            FileCrypto.encryptFile(encryptionKey, file.getInputStream(), newFile.getOutputStream(AntivirusController.getInstance().getContext(), false));
        } catch (Exception e2) {
            // Fall back to a plain copy; an empty key marks the file as unencrypted
            try {
                QhStreamUtils.copy(file.getInputStream(), newFile.getOutputStream(AntivirusController.getInstance().getContext(), false));
                encryptionKey = "";
            } catch (Exception e3) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("AntivirusSDK", 1, LOG_TAG + "backupFile() : copy failed: ", e3);
                }
                result.setResult(4);
                return result;
            }
        }
        // Taken after the write so it reflects the stored copy's final length and time.
        // restoreFile recomputes it on the same file name.
        String encryptedFileHash = computeChecksum(newFile);
        long oldSize = file.getLength();
        // Size and read/write flags are read from the original after the copy; restoreFile later
        // uses them for its space check and applyFileFlags.
        long oldFlags = computeFileFlags(file);
        QuarantineEntry entry = new QuarantineEntry(newFile.getName(), path, lastModified, quarantineTime, encryptionKey, encryptedFileHash, oldSize, oldFlags, reason, threatName);
        QuarantineFileDb.addQuarantineEntry(entry);
        result.setResult(1);
        result.setData(entry);
        return result;
    }

    public QuarantineEntry doQuarantine(int quarantineReason, String filePath, String remark, ScanResult2 scanResult) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "doQuarantine() : reason: " + quarantineReason);
        }
        // Uses the same singleton as this; returns the entry on result 1, including the existing
        // entry when the file was already quarantined, and null on every other outcome.
        OperationResult result = getInstance().backupFile(filePath, quarantineReason, remark);
        if (result.getResult() == 1) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doQuarantine() : Quarantine result success");
            }
            return (QuarantineEntry) result.getData();
        }
        return null;
    }

    /**
     * Result code 1 is set whenever the method does not return early, and the database row is then
     * removed by its stored name.
     */
    public OperationResult deleteFile(QuarantineEntry entry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "deleteFile()");
        }
        checkDirectory();
        OperationResult result = new OperationResult(4, 2);
        String newFileName = entry.getNewFileName();
        NewsFile quarantinedFile = new NewsFile(joinPath(quarantinePath, newFileName));
        try {
            // A stored file that is already gone adds extra 8, but the row is still removed and
            // the call reports 1; only a failed delete returns early and keeps the row.
            if (!quarantinedFile.exists()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "deleteFile() : File not found");
                }
                result.addExtra(8);
            } else if (!quarantinedFile.delete(AntivirusController.getInstance().getContext())) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "deleteFile() : delete failed");
                }
                result.addExtra(32);
                return result;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "deleteFile()", e);
            }
        }
        QuarantineFileDb.deleteQuarantineEntry(entry.getNewFileName());
        result.setResult(1);
        return result;
    }

    public OperationResult restoreFile(QuarantineEntry entry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "restoreFile()");
        }
        checkDirectory();
        OperationResult result = new OperationResult(2, 2);
        // Space is checked against the original size saved in the entry; the stored copy's own
        // length is not used.
        if (!checkFreeMemory(entry.getOldFileSize(), result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "restoreFile() : Memory not available");
            }
            return result;
        }
        String quarantinedPath = joinPath(quarantinePath, entry.getNewFileName());
        NewsFile quarantinedFile = new NewsFile(quarantinedPath);
        if (!validateFileToRead(quarantinedFile, result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "restoreFile() : File not readable");
            }
            return result;
        }
        // Checksum verification runs before the target is touched, so a mismatch leaves the
        // original path as it was.
        if (!verifyChecksum(entry.getEncryptedFileHash(), quarantinedFile, result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "restoreFile() : Checksum mismatch");
            }
            return result;
        }
        String restorePath = entry.getOldFilePath();
        NewsFile restoreFile = new NewsFile(restorePath);
        // An existing file at the original path is flagged with extra 4 and then written over by
        // the copy or decrypt below.
        if (!validateFileToWrite(restoreFile, result)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "restoreFile() : File not writable");
            }
            return result;
        }
        String encryptionKey = entry.getEncryptionKey();
        // Entries written by the plain-copy fallback in backupFile carry an empty key, so they
        // are copied back without decrypting.
        if (encryptionKey.equals("")) {
            try {
                QhStreamUtils.copy(quarantinedFile.getInputStream(), restoreFile.getOutputStream(AntivirusController.getInstance().getContext(), false));
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "restoreFile() : Error while file copy", e);
                }
                result.setResult(4);
                return result;
            }
        } else {
            try {
                FileCrypto.decryptFile(encryptionKey, quarantinedFile.getInputStream(), restoreFile.getOutputStream(AntivirusController.getInstance().getContext(), false));
            } catch (Exception e2) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "restoreFile() : Error while file decrypt");
                }
                result.setResult(4);
                return result;
            }
        }
        // Modified time and read/write flags are applied only after the contents are fully
        // written, and come from values saved at backup time.
        restoreFile.setLastModified(entry.getLastModifiedTime());
        applyFileFlags(entry.getFilePermissions(), restoreFile);
        // deleteFile removes the stored copy and its database row; restoreFile reports 1 whatever
        // deleteFile returns.
        deleteFile(entry);
        result.setResult(1);
        return result;
    }
}
