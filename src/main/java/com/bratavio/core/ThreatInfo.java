package com.bratavio.core;

/**
 * What the scan screens show of a scan's summary: the result card's name and the files card's
 * description, the card icons for the resolved and the not-resolved state, the count of files
 * scanned, and the threat count the result screens set for the card they show.
 */
public final class ThreatInfo {
    private final String id;
    private final String name;
    private final String description;
    private final int resolvedIconRes;
    private final String path;
    private final String date;
    private final int unresolvedIconRes;
    private final long fileCount;
    private final String hash;
    private int threatCount;

    public ThreatInfo(String id, String name, String description, int resolvedIconRes, String path, String date,
                      int unresolvedIconRes, long fileCount, String hash) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.resolvedIconRes = resolvedIconRes;
        this.path = path;
        this.date = date;
        this.unresolvedIconRes = unresolvedIconRes;
        this.fileCount = fileCount;
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getResolvedIconRes() {
        return resolvedIconRes;
    }

    public int getUnresolvedIconRes() {
        return unresolvedIconRes;
    }

    public int getFileCount() {
        return (int) fileCount;
    }

    public int getThreatCount() {
        return threatCount;
    }

    public void setThreatCount(int threatCount) {
        this.threatCount = threatCount;
    }

    @Override
    public String toString() {
        return "ThreatInfo(id=" + id + ", name=" + name + ", path=" + path + ", date=" + date + ", files=" + fileCount
                + ", threats=" + threatCount + ", hash=" + hash + ")";
    }
}
