package com.bratavio.core;

/**
 * Addresses of the licence/registration server. They are settings: the base is read from the Java
 * system property bratavio.license.url and falls back to the vendor host, so a test or the start
 * command points it at this machine.
 */
public final class ServerUrls {

    private static final String LICENSE_URL_PROPERTY = "bratavio.license.url";
    private static final String DEFAULT_LICENSE_URL = "https://license.vendor.example/";

    private ServerUrls() {
    }

    /** Base URL of the licence server, always ending in "/". */
    public static String getLicenseUrl() {
        String url = System.getProperty(LICENSE_URL_PROPERTY, DEFAULT_LICENSE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Where the user name, e-mail and mobile-number updates are posted. */
    public static String getUpdateUserUrl() {
        return getLicenseUrl() + "updateUser";
    }

    /** Where the MS-Lite user details update is posted. */
    public static String getUpdateUserDetailsUrl() {
        return getLicenseUrl() + "updateUserDetails";
    }
}
