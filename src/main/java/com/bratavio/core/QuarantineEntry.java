/*
 * Value object describing one quarantined file: where it was, the name it now has, its recorded
 * times, size and permissions, a reason code, a malware name, and an encryption key and hash.
 * Fields are set only by the constructor and read through getters, and no setter exists.
 */
package com.bratavio.core;

public class QuarantineEntry {
    private String newFileName;
    private String oldFilePath;
    private String malwareName;
    private String encryptionKey;
    private String encryptedFileHash;
    private long lastModifiedTime;
    private long backupTime;
    private long oldFileSize;
    private long filePermissions;
    private int reason;

    /**
     * Parameter order differs from field order. The two times come before encryptionKey and
     * encryptedFileHash, and malwareName comes last, so arguments must follow this signature
     * rather than the field list.
     */
    public QuarantineEntry(String newFileName, String oldFilePath, long lastModifiedTime, long backupTime, String encryptionKey, String encryptedFileHash, long oldFileSize, long filePermissions, int reason, String malwareName) {
        this.newFileName = newFileName;
        this.oldFilePath = oldFilePath;
        this.lastModifiedTime = lastModifiedTime;
        this.backupTime = backupTime;
        this.encryptionKey = encryptionKey;
        this.encryptedFileHash = encryptedFileHash;
        this.oldFileSize = oldFileSize;
        this.filePermissions = filePermissions;
        this.reason = reason;
        this.malwareName = malwareName;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getMalwareName() {
        return malwareName;
    }

    public long getOldFileSize() {
        return oldFileSize;
    }

    public long getBackupTime() {
        return backupTime;
    }

    public String getEncryptedFileHash() {
        return encryptedFileHash;
    }

    public int getReason() {
        return reason;
    }

    public long getFilePermissions() {
        return filePermissions;
    }

    public String getOldFilePath() {
        return oldFilePath;
    }

    public String getNewFileName() {
        return newFileName;
    }

    /**
     * Lists all ten fields in declaration order; strings are wrapped in single quotes, numbers are
     * not.
     */
    @Override
    public String toString() {
        return "QuarantineEntry{newFileName='" + newFileName + "', oldFilePath='" + oldFilePath + "', malwareName='" + malwareName + "', encryptionKey='" + encryptionKey + "', encryptedFileHash='" + encryptedFileHash + "', lastModifiedTime=" + lastModifiedTime + ", backupTime=" + backupTime + ", oldFileSize=" + oldFileSize + ", filePermissions=" + filePermissions + ", reason=" + reason + '}';
    }
}
