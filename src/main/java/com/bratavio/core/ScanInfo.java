/*
 * Immutable record of one scan finding, holding threat, package, file and severity details plus a
 * numeric scan code, each stored exactly as given with no checks.
 */
package com.bratavio.core;

public class ScanInfo {
    public final String threatId;
    public final String threatName;
    public final String packageName;
    public final String versionName;
    public final LabelProvider severity;
    public final String description;
    public final String filePath;
    public final String fileHash;
    public final int scanCode;

    /**
     * Short parameter names map in order: id to threatId, name to threatName, pkg to packageName,
     * path to filePath, hash to fileHash and code to scanCode.
     */
    public ScanInfo(String id, String name, String pkg, String version, LabelProvider severity, String description, String path, String hash, int code) {
        this.threatId = id;
        this.threatName = name;
        this.packageName = pkg;
        this.versionName = version;
        this.severity = severity;
        this.description = description;
        this.filePath = path;
        this.fileHash = hash;
        this.scanCode = code;
    }
}
