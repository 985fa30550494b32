package com.bratavio.core;

/**
 * Settings of the hack monitor (data breach) server: its address and the delays between the
 * response polls. The base address is read from the system property bratavio.hackmonitor.url and
 * falls back to the vendor host.
 */
public final class HackMonitorConfig {
    private static final String URL_PROPERTY = "bratavio.hackmonitor.url";
    private static final String DEFAULT_URL = "https://hackmonitor.vendor.example/";

    private final long firstRetryDelay;
    private final long secondRetryDelay;

    public HackMonitorConfig(long firstRetryDelay, long secondRetryDelay) {
        this.firstRetryDelay = firstRetryDelay;
        this.secondRetryDelay = secondRetryDelay;
    }

    public final long getFirstRetryDelay() {
        return firstRetryDelay;
    }

    public final long getSecondRetryDelay() {
        return secondRetryDelay;
    }

    /** Base URL of the server, always ending in "/". */
    public final String getServerUrl() {
        String url = System.getProperty(URL_PROPERTY, DEFAULT_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
