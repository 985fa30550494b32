package com.bratavio.core;

/**
 * Addresses of the upload server that takes the malware statistics and sample APKs. They are
 * settings: the base is read from the Java system property bratavio.upload.url and falls back to
 * the vendor host, so a test or the start command points it at this machine.
 */
public final class UploadConfig {

    private static final String UPLOAD_URL_PROPERTY = "bratavio.upload.url";
    private static final String DEFAULT_UPLOAD_URL = "https://upload.vendor.example/";

    private UploadConfig() {
    }

    /** Base URL of the upload server, always ending in "/". */
    public static String getUploadHost() {
        String url = System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Where the malware statistics file is posted. */
    public static String getStatUploadUrl() {
        return getUploadHost() + "malwarestat";
    }

    /** The id the upload server files this app's samples under: its package name. */
    public static String getUploadAppId() {
        return AppController.getAppContext().getPackageName();
    }
}
