package com.bratavio.core;

/**
 * One row of the browser's history or download list: page (or file) title, URL, time in
 * milliseconds and, for downloads, the file size in bytes.
 */
public class BrowserRecord {
    private String title;
    private String url;
    private long time;
    private int fileSize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
