/*
 * Acts on web security scan results for visited URLs. processUrlEvent gives scanAndHandle fresh
 * result containers. scanAndHandle normalises the URL, runs the scan engine, and then opens a
 * block page through blockUrl, clears a recent duplicate from browser history, or records the URL
 * as the last one seen for the calling browser package. The listener then receives the filled
 * containers. initialize and stopServices start and stop the EventDispatcher, and showUrl opens
 * any URL in a chosen or default browser.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.bratavio.websec.WSCategoryName;
import com.bratavio.websec.WSError;
import com.bratavio.websec.WSResult;
import com.bratavio.websec.WSVirusName;

import java.util.ArrayList;

public class UrlBlocker {
    /**
     * Query key placed between a block-page prefix and its parameter, so the intent data reads
     * prefix + "?msg=" + param.
     */
    private static final String MSG = "?msg=";

    public static int processUrlEvent(UrlScanRequest request, UrlEventListener listener) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "QhUrlManager : processUrlEvent()");
        }

        WSError error = new WSError();
        WSResult result = new WSResult();
        WSVirusName virusName = new WSVirusName();
        ArrayList<WSCategoryName> categoryNames = new ArrayList<>();

        // New containers on every call keep one scan's output from leaking into another; the
        // result is 0 whenever scanAndHandle returns.
        return scanAndHandle(request, result, virusName, categoryNames, error, listener);
    }

    /**
     * Null or empty URLs are never trusted. The database lookup comes last, so it runs only when
     * none of the fixed prefixes match. The forward prefixes are the block pages that blockUrl
     * opens.
     */
    public static boolean isTrustedUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // startsWith matches prefixes only, so any path under these addresses counts. The block
        // pages that blockUrl builds from the forward prefixes match here, so they are never
        // stored as a package's last URL. A URL for which the database helper's isBlocked(true,
        // url) returns true is also treated as trusted.
        return url.startsWith("https://www.vendor.example") || url.startsWith(UrlConstants2.url_ws_forward_bp)
                || url.startsWith(UrlConstants2.url_ws_forward_ap) || url.startsWith(UrlConstants2.url_ws_forward_pc_category)
                || url.startsWith(UrlConstants2.url_ws_forward_pc_list) || url.startsWith(UrlConstants2.url_ws_bp)
                || url.startsWith(UrlConstants2.url_ws_ap) || url.startsWith(UrlConstants2.url_ws_pc_category)
                || url.startsWith(UrlConstants2.url_ws_pc_list) || WebSecurityDbHelper.getInstance().isBlocked(true, url);
    }

    private static int scanAndHandle(UrlScanRequest urlScanRequest,
                                     WSResult result,
                                     WSVirusName virusName,
                                     ArrayList<WSCategoryName> categoryNames,
                                     WSError error,
                                     UrlEventListener listener) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 3, "QhUrlManager : processUrlEvent(.....)");

        String rawUrl = urlScanRequest.getRawUrl();
        // The scan and the log use the formatted URL; history removal, the trust check and
        // block-page parameters use the raw one.
        String url = ReportUrls.formatWebsiteUrl(rawUrl);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 5, "QhUrlManager : processUrlEvent() : processing URL : " + url);
        }

        //check if url is valid or not
        if (!URLUtil.isValidUrl(rawUrl)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEB BlockSites", 5, "QhUrlManager : processUrlEvent() : not a valid URL");
            }
        }

        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 1, urlScanRequest.toString() + " | " + System.currentTimeMillis());

        //scan url
        ScanClient.getEngine().WSScanURL(url, result, virusName, categoryNames, error);

        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 1, "Result Code:" + result.iResultCode + ", Virus Name:" + virusName.strVirusName + ", Category Name:-" + ", Error Code:" + error.iErrorCode + " | " + System.currentTimeMillis());

        // blockUrl runs only when the error code is 1 and isBlockingStatus returns false for the
        // result code; every other combination goes to the else branch.
        if (error.iErrorCode == 1 && !WebSecurityController2.isBlockingStatus(result.iResultCode)) {
            // A recent request already had its block page opened, so only the browser history
            // entry is removed, to avoid launching a second page.
            if (urlScanRequest.isRecent()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 3, "QhUrlManager : processUrlEvent() : duplicate request");
                }
                evictCachedUrl(urlScanRequest);
            } else {
                //No recent events, so block url
                blockUrl(urlScanRequest, result, virusName, categoryNames);
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEB BlockSites", 4, "QhUrlManager : processUrlEvent() : Failed to scan or is Allowed:" + url);
            }
            // The URL is stored only when it is untrusted, lacks the fixed path fragment, and the
            // request names a component with a package name.
            if (!isTrustedUrl(rawUrl)) {
                if (!rawUrl.contains("vendor.example/othr")) {
                    ComponentName compName = urlScanRequest.getComponent();
                    if (compName != null && compName.getPackageName() != null)
                        WebSecurityController2.storeLastUrlForPackage(compName.getPackageName(), rawUrl);
                }
            }
        }

        // The listener is called on both branches, with the same containers the scan filled.
        if (listener != null) {
            listener.onUrlScanned(urlScanRequest, result, virusName, categoryNames);
        }

        return 0;
    }

    public static void initialize() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.start();

        WebSecurityController2.clearStoredBrowserName();
        WebSecurityController2.clearLastVisitedUrl();
    }

    public static void addToWhiteList(String domain) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 1, "QhUrlManager : addUrlToWhiteList() : URL: " + domain);
        }
        ScanClient.addToWhiteList(domain);
    }

    /**
     * Opens the block page for the scanned url in the browser.
     * @param event URL scan request
     */
    private static void blockUrl(UrlScanRequest event,
                                  WSResult result,
                                  WSVirusName virusName,
                                  ArrayList<WSCategoryName> categoryNames) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 1, "QhUrlManager : blockUrl()");
        }

        if (event == null)
            return;

        String url = event.getRawUrl();
        // History is cleared before the browser lookup, so it happens even when no browser is
        // found and the method returns without opening anything.
        if (event.getSource() == 2) {
            BrowserHistory.removeUrl(url);
        }

        if(event.getSource() == 10)
            ChromeHistoryController.removeLastVisitedHistory();

        long startTs = System.currentTimeMillis();

        Context context = AppProvider.getContext();
        ComponentName componentName = event.getComponent();

        if (componentName == null) {
            componentName = WebSecurityController2.getDefaultBrowser();

            if(componentName == null){
                return;
            }
        }

        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets startActivity launch from a context that is not an Activity.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The standard browser application-id extra carries the target browser's own package name.
        newIntent.putExtra("com.android.browser.application_id", componentName.getPackageName());
        newIntent.setComponent(componentName);

        // Codes 1 to 3 use the raw URL and also report it: 3 and 2 through reportBlock to the bp
        // page, with 3 adding the virus name, and 1 through reportFraud to the ap page. Codes 5
        // and 4 format the URL first and go to the pc_category and pc_list pages without
        // reporting. Any other code opens pc_category with an empty message.
        if (result.iResultCode == 3) {
            // virus detected
            String resourceName = ReportUrls.buildDetectedMessage(url, virusName.strVirusName);
            ReportUrls.reportBlock(url);
            newIntent.setData(Uri.parse(UrlConstants2.url_ws_forward_bp + UrlBlocker.MSG + resourceName));
        } else if (result.iResultCode == 2) {
            String resourceName = ReportUrls.websiteParam(url);
            ReportUrls.reportBlock(url);
            newIntent.setData(Uri.parse(UrlConstants2.url_ws_forward_bp + UrlBlocker.MSG + resourceName));
        } else if (result.iResultCode == 1) {
            String resourceName = ReportUrls.websiteParam(url);
            ReportUrls.reportFraud(url);
            newIntent.setData(Uri.parse(UrlConstants2.url_ws_forward_ap + UrlBlocker.MSG + resourceName));
        } else if (result.iResultCode == 5) {
            String resourceName = ReportUrls.websiteParam(ReportUrls.formatWebsiteUrl(url));
            newIntent.setData(Uri.parse(UrlConstants2.url_ws_forward_pc_category + UrlBlocker.MSG + resourceName));
        } else if (result.iResultCode == 4) {
            String resourceName = ReportUrls.websiteParam(ReportUrls.formatWebsiteUrl(url));
            newIntent.setData(Uri.parse(UrlConstants2.url_ws_forward_pc_list + UrlBlocker.MSG + resourceName));
        } else {
            newIntent.setData(Uri.parse(UrlConstants2.url_ws_forward_pc_category + UrlBlocker.MSG));
        }

        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 1, "URL to launched: " + newIntent.getData().toString());

        // Pads the time since startTs to at least 100 ms before launching: if building the intent
        // took 30 ms, the thread sleeps 70 ms. An interrupt ends the wait early, and the launch
        // still happens.
        long rem = 100 - (System.currentTimeMillis() - startTs);

        if (rem > 0) {
            try {
                Thread.sleep(rem);
            } catch (InterruptedException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("WEB BlockSites", 5, e.getMessage(), e);
                }
            }
        }
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEB BlockSites", 5, "QhUrlManager : blockUrl() : 1");
            }

            // When no activity resolves, nothing is launched and nothing is logged; exceptions
            // from startActivity are logged and swallowed.
            if (newIntent.resolveActivity(AppProvider.getContext().getPackageManager()) != null) {
                context.startActivity(newIntent);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 5, "QhUrlManager : blockUrl() : startActivity");
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEB BlockSites", 5, "QhUrlManager : blockUrl() : ", e);
            }
        }
    }

    /**
     * Evict cached url
     * @param event URL scan request
     */
    private static void evictCachedUrl(UrlScanRequest event){
        // Only requests from source 2 have a history entry to remove; any other request, or null,
        // is ignored.
        if (event!=null && event.getSource() == 2) {
            BrowserHistory.removeUrl(event.getRawUrl());
        }
    }

    /**
     * Stop web security services
     */
    public static void stopServices() {
        // Browser details are stored before the dispatcher stops.
        WebSecurityController2.storeDefaultBrowserDetails();
        WebSecurityController2.retrieveDefaultBrowserUri();

        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.stop();
    }

    /**
     * Opens the url in the given browser component, or in the default browser.
     * @param url url to display
     */
    public static void showUrl(String url, ComponentName component) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "QhUrlManager : showUrl()");
        }

        // An empty or null URL returns before any browser lookup.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        Context context = AppProvider.getContext();

        if(component == null){
            component = WebSecurityController2.getDefaultBrowser();

            if(component == null){
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 3, "QhUrlManager : showUrl() : Failed to get component name");
                }
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        // BROWSABLE limits the match to activities that accept links, on top of the explicit
        // component.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(component);
        intent.putExtra("com.android.browser.application_id", component.getPackageName());
        try {
            if (intent.resolveActivity(AppProvider.getContext().getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEB BlockSites", 5, "QhUrlManager : showUrl() : ", e);
            }
        }
    }
}
