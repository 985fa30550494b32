/*
 * Works in two steps: readConfig must succeed first, choosing a detail entry by device API level
 * and an installed package's version code and then loading search URL templates, selectors and
 * version-page settings from a server config asset. scan then formats each search template with
 * the encoded names, fetches the page with jsoup and pulls a package name out of it, stopping at
 * the first non-empty result. For a found package it fetches a version page and reads the version
 * text. The response field is reused across searches, and the publisher selector is shared by all
 * instances.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Finds a Play Store package name from an app name and publisher by fetching search pages, then
 * reads that app's version from detail pages. Selectors and URL templates come from asset config
 * files loaded by readConfig.
 */
class GooglePlayScanner extends BaseScanner {
    public static String AppName = "";
    public static String AppNameOld = "";
    public static String Button1 = "";
    public static String Button2 = "";
    public static String CompanyAppName = "";
    public static String CompanyAppNameOld = "";
    /**
     * This is static, so every instance shares it and readServerConfig overwrites it for all of
     * them. It is a format string whose only argument is the publisher name.
     */
    private static String PACKAGE_ONLY_PUBLISHER_NAME_SELECTOR = "";
    private static final String TAG = "GooglePlayScanner: ";
    /**
     * Search URL format strings taking the encoded app name, encoded publisher and the language
     * code "en", in that order; null until readServerConfig succeeds, so readConfig has to return
     * true before scan.
     */
    private List<String> urlTemplates;
    /**
     * Holds the current search page; set to null before each fetch, after a failed retry and after
     * a selector match.
     */
    private Connection.Response response;
    /**
     * Version page format strings whose only argument is the package name.
     */
    private List<String> versionUrls;
    /**
     * This and the next field are an attribute name and the value it must equal, used by
     * getElementsByAttributeValue in fetchVersionName.
     */
    private String versionCodeSelector;
    private String versionCodeAttribute;
    /**
     * Copied from the first matching detail config entry in readAppInfoConfig.
     */
    private String packageName = "";
    private String versionSelector = "";
    private String titleSelector = "";
    private String priceSelector = "";
    private String ratingSelector = "";
    private String iconSelector = "";
    private String urlSelector = "";
    /**
     * parentTag is a format string given the raw app name and publisher; childTag names the
     * attribute read from each match, and attribute is the marker searched for inside that value.
     */
    private String parentTag = "";
    private String childTag = "";
    private String attribute = "";
    private List<AccessibilityNodeInfo> accessibilityNodes = new ArrayList<>();

    /**
     * Fetches one search page and tries three ways to get a package name: the first details link
     * on the page, then elements matching the parentTag selector, then the publisher subtitle
     * selector when that selector matches nothing. Returns null when both names are null or
     * nothing matches, and may return an empty string from the publisher stage; a fetch failure
     * after one retry is rethrown.
     */
    private String getGooglePlayResponseForPkg(String url, String appName, String publisherName) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() : " + url + " " + appName + " " + publisherName);
        }
        // Only when both names are null is the fetch skipped; a single null name reaches
        // String.format below as the text "null".
        if (appName == null && publisherName == null) {
            return null;
        }
        if (this.response != null) {
            this.response = null;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() set responce to null: ");
            }
        }
        // On any exception the default HTTPS socket factory is replaced and the fetch is retried
        // once; a second failure clears the response and is rethrown to searchPackage.
        try {
            this.response = Jsoup.connect(url).execute();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() Jsoup.connect: ");
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("getGooglePlayResponseForPkg() Jsoup.connect: ");
                stringBuilder.append(e.toString());
                Logger2.logMessage("BeforeDownloadScanSDK", 1, stringBuilder.toString());
            }
            try {
                setSSLSocketCertificate();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() Jsoup.connect: setSSLSocketCertificate");
                }
                this.response = Jsoup.connect(url).execute();
            } catch (Exception e2) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() Jsoup.connect2: " + e2.toString());
                }
                this.response = null;
                throw e2;
            }
        }
        if (this.response != null) {
            // Built from the unencoded names, while the URL was built from the encoded ones.
            String selector = String.format(this.parentTag, new Object[]{appName, publisherName});
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() : Selector: " + selector);
            }
            Document document = this.response.parse();
            if (document != null) {
                // First way: an href of "/store/apps/details?id=com.example.app" yields
                // "com.example.app" after the marker is removed.
                Elements links = document.getElementsByTag("a");
                if (links != null) {
                    for (Element link : links) {
                        if (!link.attr("href").contains("/store/apps/details?id=")) {
                            continue;
                        }
                        String replace = link.attr("href").replace("/store/apps/details?id=", "");
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() : Elements1: pkg = " + replace);
                        }
                        // Only the first store link is considered
                        if (replace.length() > 1) {
                            return replace;
                        }
                        // A one-character result, such as from "?id=x", ends the anchor scan and
                        // falls through to the selector stages.
                        break;
                    }
                }
                Elements elements = document.select(selector);
                if (elements != null) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() : Elements not null : " + elements.size());
                    }
                    // An empty match set defers to the publisher subtitle selector, whose result
                    // can be an empty string, which searchPackage treats as no result.
                    if (elements.size() == 0) {
                        return getPackageNameFromPublisher(document, publisherName);
                    }
                    for (Element element : elements) {
                        String value = element.attr(this.childTag);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() : element: " + value);
                        }
                        // For example, with a three-character marker "id=" and the value
                        // "details?id=com.example", indexOf finds the marker and substring(indexOf
                        // + 3) gives "com.example".
                        int indexOf = value.indexOf(this.attribute);
                        if (indexOf != -1) {
                            // The package name starts three characters after the matched marker
                            String result = value.substring(indexOf + 3);
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getGooglePlayResponseForPkg() : Package Name : " + result);
                            }
                            this.response = null;
                            return result;
                        }
                    }
                }
            }
        }
        // Reached when no stage matched, so searchPackage goes on to the next template.
        this.response = null;
        return null;
    }

    /**
     * Puts a freshly initialised TLS context (the platform's trust store) in place of the default
     * HTTPS socket factory before the retry.
     */
    private static void setSSLSocketCertificate() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, null, null);
        // The default factory is process-wide, so HttpsURLConnection instances created later
        // elsewhere in the app use it too.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Returns the first version text found on the version page, or the literal "dummy". Every path
     * through the loop body returns or breaks, so in practice only the first URL in versionUrls is
     * fetched.
     */
    private String fetchVersionName(String packageName) throws IOException {
        for (String url : this.versionUrls) {
            String googlePlayUrl = String.format(url, new Object[]{packageName});
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getVersionName() : googlePlayUrl=" + googlePlayUrl);
            }
            // get() throws IOException on HTTP errors or once the 5000 ms timeout passes, and that
            // exception propagates out of scan; the request carries a fixed desktop user agent and
            // a referrer.
            Element document = Jsoup.connect(googlePlayUrl).timeout(5000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("https://www.google.com").get();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getVersionName() : VERSION_CODE_SELECTOR=" + this.versionCodeSelector);
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getVersionName() : VERSION_CODE_ATTRIBUTE=" + this.versionCodeAttribute);
            }
            if (document == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "getVersionName() : No result from Server!");
                }
                return "dummy";
            }
            if (document != null) {
                String version;
                // First strategy: the first child, under an element whose own text contains
                // "Current Version", whose text is longer than two characters; "1.2.3" (five
                // characters) is returned, while "1" is skipped.
                for (Element element : document.getElementsContainingOwnText("Current Version")) {
                    if (element.children() != null) {
                        for (Element element2 : element.children()) {
                            version = element2.text();
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getVersionName() version:=" + version);
                            }
                            if (version.length() > 2) {
                                return version;
                            }
                        }
                    }
                }
            }
            // Second strategy: the text of the first element whose versionCodeSelector attribute
            // equals versionCodeAttribute; if none match, the loop breaks and "dummy" is returned.
            Elements elements = document.getElementsByAttributeValue(this.versionCodeSelector, this.versionCodeAttribute);
            if (elements != null) {
                if (elements.size() != 0) {
                    Iterator it = elements.iterator();
                    if (it.hasNext()) {
                        return ((Element) it.next()).text();
                    }
                    continue;
                }
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "getVersionName() : Elements null");
            }
            break;
        }
        return "dummy";
    }

    /**
     * Returns false on a null path, an unreadable asset or JSON that parses to null. A config
     * without searchConfig, versionConfig or their parserInfo throws NullPointerException here,
     * and readAppInfoConfig's catch turns that into false.
     */
    private boolean readServerConfig(Context context, String filePath) {
        if (filePath == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "GooglePlayScanner: readServerConfig() : Server config file name null");
            }
            return false;
        }
        String readAssetFile = ScanController2.readAssetFile(filePath, context);
        if (readAssetFile == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 3, "GooglePlayScanner: readServerConfig() : server config null");
            }
            return false;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 1, "GooglePlayScanner: readServerConfig(): Server Config: " + readAssetFile);
        }
        ServerConfig serverConfig = ScanController2.parseJson(readAssetFile, ServerConfig.class);
        if (serverConfig == null) {
            return false;
        }
        AppDetails2 appDetails2 = serverConfig.searchConfig;
        this.urlTemplates = appDetails2.urlList;
        AppDetails2.ParserInfo parser = appDetails2.parserInfo;
        this.parentTag = parser.parentTag;
        this.childTag = parser.childTag;
        this.attribute = parser.attribute;
        PACKAGE_ONLY_PUBLISHER_NAME_SELECTOR = parser.subtitleSelector;
        AppDetails appDetails = serverConfig.versionConfig;
        this.versionUrls = appDetails.urls;
        AppDetails.Parser versionParser = appDetails.parserInfo;
        // The version parser's parentTag and childTag are used as an attribute name and value, not
        // as tags.
        this.versionCodeSelector = versionParser.parentTag;
        this.versionCodeAttribute = versionParser.childTag;
        return true;
    }

    /**
     * Returns true only when a detail entry matches and its server config loads. Any exception,
     * including getPackageInfo failing for a package that isn't installed, is logged and yields
     * false, as does a list with no matching entry.
     */
    private boolean readAppInfoConfig(Context context, AppConfig appInfo) {
        try {
            String readAssetFile = ScanController2.readAssetFile(appInfo.getDetailConfig(), context);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 3, "GooglePlayScanner: readAppInfoConfig() : Detailed Config: " + readAssetFile);
            }
            AppDetailsList appDetailsList = ScanController2.parseJson(readAssetFile, AppDetailsList.class);
            if (appDetailsList == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "GooglePlayScanner: readAppInfoConfig() : App info Config null");
                }
                return false;
            }
            List<AppDetailConfig> appDetailConfigs = appDetailsList.getAppDetailConfigs();
            if (appDetailConfigs == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "GooglePlayScanner: readAppInfoConfig() : Config list null");
                }
                return false;
            }
            int i = Build.VERSION.SDK_INT;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appInfo.getPackageName(), 128);
            // Version code used if no PackageInfo is returned; an entry with minPlayVersion 20
            // would then be skipped.
            int versionCode = 10;
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 1, "GooglePlayScanner: readAppInfoConfig() : Current OS: " + i + " Google Play version: " + versionCode);
            }
            // Entries are checked in list order, and the first one passing both limits is used
            // even if its server config then fails to load. On API 30 with version code 80000000,
            // an entry with minSdk 31 is skipped and logged, while one with minSdk 21 and
            // minPlayVersion 70000000 is chosen; entries failing only the version check are
            // skipped without a log.
            for (AppDetailConfig appDetailConfig : appDetailConfigs) {
                int minSdk = appDetailConfig.getMinSdk();
                if (i >= minSdk) {
                    if (versionCode >= appDetailConfig.getMinPlayVersion()) {
                        this.packageName = appDetailConfig.getPackageName();
                        this.versionSelector = appDetailConfig.getVersionSelector();
                        this.titleSelector = appDetailConfig.getTitleSelector();
                        this.priceSelector = appDetailConfig.getPriceSelector();
                        this.ratingSelector = appDetailConfig.getRatingSelector();
                        this.iconSelector = appDetailConfig.getIconSelector();
                        this.urlSelector = appDetailConfig.getUrlSelector();
                        return readServerConfig(context, appDetailConfig.getServerConfigFile());
                    }
                } else if (Logger2.loggingEnabled) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("GooglePlayScanner: readAppInfoConfig() : Api Mismatch: ");
                    sb.append(i);
                    sb.append(":");
                    sb.append(minSdk);
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, sb.toString());
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("BeforeDownloadScanSDK", 5, "GooglePlayScanner: readAppInfoConfig()", e);
            }
        }
        return false;
    }

    /**
     * Returns the first non-empty package name across the templates, in order, or null. An
     * exception from any template stops the loop and propagates, so later templates are not tried.
     */
    private String searchPackage(AppDetails3 appInfo) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        if (appInfo.appName == null && appInfo.publisherName == null) {
            return null;
        }
        // Uri.encode returns null for a null name, and String.format then writes the text "null"
        // into the URL.
        String encodedName = Uri.encode(appInfo.appName);
        String encodedPublisher = Uri.encode(appInfo.publisherName);
        String language = "en";
        for (String template : this.urlTemplates) {
            String url = String.format(template, new Object[]{encodedName, encodedPublisher, language});
            String result = getGooglePlayResponseForPkg(url, appInfo.appName, appInfo.publisherName);
            // TextUtils.isEmpty also rejects the empty string that the publisher stage can return,
            // so the next template is tried.
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Cuts the package name out of the matched elements' HTML, from just after the first details
     * marker up to the next double quote. Returns an empty string when the marker is absent or the
     * cut throws.
     */
    private static String getPackageNameFromPublisher(Document document, String campaignName) {
        String selector = String.format(PACKAGE_ONLY_PUBLISHER_NAME_SELECTOR, new Object[]{campaignName});
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 1, "getPackageNameFromPublisher() : selector2: " + selector);
        }
        Elements elements = document.select(selector);
        String packageName = "";
        if (elements != null) {
            try {
                // For the HTML <a href="/store/apps/details?id=com.example.app">, idIndex points
                // at the marker, the quote search finds the closing quote, and the cut gives
                // "com.example.app".
                int idIndex = elements.toString().indexOf("/store/apps/details?id=");
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "getPackageNameFromPublisher() : idIndex " + idIndex);
                }
                // If no quote follows the marker, quoteIndex is -1 and substring throws; the catch
                // below leaves the result empty.
                int quoteIndex = elements.toString().indexOf("\"", idIndex);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "getPackageNameFromPublisher() : qoutIndex " + quoteIndex);
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "getPackageNameFromPublisher() : elements.toString() =" + elements.toString());
                }
                // 23 is the length of "/store/apps/details?id="
                packageName = idIndex == -1 ? "" : elements.toString().substring(idIndex + 23, quoteIndex);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 1, "getPackageNameFromPublisher() : Elements not null: " + packageName);
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("BeforeDownloadScanSDK", 1, "getPackageNameFromPublisher()", e);
                }
            }
        }
        return packageName;
    }

    @Override
    public AppDetails3 scan(Context context, AppDetails3 packageName) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        if (packageName != null) {
            String searchPackage = searchPackage(packageName);
            packageName.packageName = searchPackage;
            if (searchPackage != null) {
                packageName.versionName = fetchVersionName(searchPackage);
            }
            packageName.status = 2;
            return packageName;
        }
        return null;
    }

    @Override
    public boolean readConfig(Context context, AppConfig configFileName) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 1, "GooglePlayScanner: readConfig() : AppConfig: " + configFileName);
        }
        return readAppInfoConfig(context, configFileName);
    }

    @Override
    public void reset() {
        // Only the cached result is cleared. The selectors and URLs loaded by readConfig stay.
        this.cachedResult = null;
    }
}
