package com.bratavio.core;

/**
 * Where the app's HTTP calls go and the trust lists they use. The server addresses are settings:
 * each is read from a Java system property and falls back to the vendor host, so a test or the
 * start command points them at this machine.
 */
public final class HttpConstants {

    /** Base URL of the vendor backend ("<base>rsvc/deviceapi/..."); property bratavio.server.url. */
    private static final String SERVER_URL_PROPERTY = "bratavio.server.url";
    private static final String DEFAULT_SERVER_URL = "https://api.vendor.example/";

    /** Update server(s), comma separated, without a trailing "/"; property bratavio.update.urls. */
    private static final String UPDATE_URLS_PROPERTY = "bratavio.update.urls";
    private static final String DEFAULT_UPDATE_URLS = "https://update.vendor.example";

    /** Mailbox the support logs are sent to; property bratavio.support.mail. */
    private static final String SUPPORT_MAIL_PROPERTY = "bratavio.support.mail";
    private static final String DEFAULT_SUPPORT_MAIL = "support@vendor.example";

    public static final String httpPrefix = "http://";
    public static final String httpsPrefix = "https://";

    // Trust lists handed to HttpCommunicationManager (trusted certificates, debug certificates,
    // host name patterns). Null selects BaseTlsManager's own default list for each.
    public static final String[] DEFAULT_USER_AGENT = null;
    public static final String[] DEFAULT_ACCEPT = null;
    public static final String[] DEFAULT_CONTENT_TYPE = null;
    public static final String[] defaultUserAgent = null;
    public static final String[] defaultAccept = null;
    public static final String[] defaultContentType = null;
    public static final String[] USER_AGENT = null;
    public static final String[] ACCEPT = null;
    public static final String[] CONTENT_TYPE = null;
    public static final String[] HEADER_CONTENT_TYPE = null;
    public static final String[] HEADER_ACCEPT = null;
    public static final String[] HEADER_USER_AGENT = null;
    public static final String[] CLIENT_NAME = null;
    public static final String[] CLIENT_VERSION = null;
    public static final String[] CLIENT_PLATFORM = null;
    public static final String[] REST_APP_ID = null;
    public static final String[] REST_APP_KEY = null;
    public static final String[] REST_APP_SERECT = null;
    public static final String[] SSL_CERTIFICATE = null;
    public static final String[] SSL_KEYSTORE = null;
    public static final String[] SSL_PASSWORD = null;

    private HttpConstants() {
    }

    /** The backend base URL, always ending in "/". */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getApiUrl() {
        return getBaseUrl();
    }

    /** The engine folder (files/engine/), where links.dat and the messenger's files live. */
    public static String getEnginePath() {
        return EnginePathProvider.getInternalAppFilePath(AppController.getAppContext(), "engine");
    }

    /**
     * The cloud scan service's encryption key. The key it issued is not in the tree, so there is
     * none: without it the cloud scanner does not start (CloudScanner.init) and scans stay local.
     */
    public static String getEncKey() {
        return null;
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    /** Host part of the backend base URL. */
    public static String getHostName() {
        return android.net.Uri.parse(getBaseUrl()).getHost();
    }

    public static String[] getUpdateUrls() {
        return System.getProperty(UPDATE_URLS_PROPERTY, DEFAULT_UPDATE_URLS).split(",");
    }

    /** The support mailbox the log mail is addressed to. */
    public static String getUserAgent() {
        return System.getProperty(SUPPORT_MAIL_PROPERTY, DEFAULT_SUPPORT_MAIL);
    }

    /** The address the malware statistics go to, read before an upload. */
    public static String prepareUpload() {
        return UploadConfig.getStatUploadUrl();
    }
}
