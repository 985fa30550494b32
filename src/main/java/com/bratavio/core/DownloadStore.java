package com.bratavio.core;

/**
 * Keeps the file name the user gave to the last "save link as" download, so the finished download
 * is listed under it.
 */
public class DownloadStore {
    private static DownloadStore instance;
    private String fileName;

    public static synchronized DownloadStore getInstance() {
        if (instance == null) {
            instance = new DownloadStore();
        }
        return instance;
    }

    public synchronized void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public synchronized String getFileName() {
        return fileName;
    }
}
