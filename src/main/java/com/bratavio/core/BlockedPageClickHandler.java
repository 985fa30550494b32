/*
 * Handles a click on a block page, where the click arrives as a digit string: the first digit is
 * the option, the second the browser, and an optional third is a report type. run finds the
 * browser package, which is the current package when accessibility is on and otherwise the one
 * picked by the browser digit. It then fetches the pending UrlScanRequest for that package from
 * EventDispatcher. Depending on the option, it reopens the last URL, allows the blocked URL once,
 * whitelists and reopens it, or opens a report URL. A missing package or request ends run after
 * logging only.
 */
package com.bratavio.core;

public class BlockedPageClickHandler implements Runnable {
    private static final String TAG_LOG = "WEB BlockSites";

    /**
     * Kept only so log messages can show the raw input.
     */
    private final String query;
    private int option;
    private int browser;
    private int type;

    public BlockedPageClickHandler(String query) {
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : Query: " + query);
            }
            // Each digit is the char minus '0', so "13" gives option 1 and browser 3. A non-digit
            // is not rejected; for example, 'a' gives 49. A null query, or one shorter than two
            // chars, throws into the catch below.
            this.option = query.charAt(0) - '0';
            this.browser = query.charAt(1) - '0';
            // When there is no third char, type stays 0, so a two-char query with option 3 reports
            // through reportBlock.
            if (query.length() > 2) {
                this.type = query.charAt(2) - '0';
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : Option: " + this.option + " Browser: " + this.browser + " Type: " + this.type);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(TAG_LOG, 5, "BlockedPageClickHandler : BlockedPageClickHandler() : Exception: ", e);
            }
            // Marks the query as unusable. For example, "1" sets option 1 and then fails on
            // charAt(1), which resets option to -1. If run gets that far, it falls to its default
            // branch and does nothing.
            this.option = -1;
        }
        // Assigned after the try so the final field is set whether parsing succeeded or failed.
        this.query = query;
    }

    /**
     * Browser 1 maps to Chrome, and 0 maps to the default browser when one is known. Any other
     * value returns null, which run treats as "no package" and stops.
     */
    private String getPackageName(int browserIndex) {
        if (browserIndex == 1) {
            return ChromeHistoryController.getChromePackageName();
        }
        if (browserIndex == 0&& WebSecurityController2.getDefaultBrowser() != null) {
            return WebSecurityController2.getDefaultBrowser().getPackageName();
        }
        return null;
    }

    @Override
    public void run() {
        String packageName;
        boolean isAccessibilityGranted = !AppProvider.accessibilityDisabled;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : isAccessibilityGranted=" + isAccessibilityGranted);
        }

        // With accessibility off, the current package is not used, so the browser digit from the
        // query chooses the package instead.
        if (!isAccessibilityGranted) {
            packageName = getPackageName(this.browser);
        } else {
            packageName = AppProvider.currentPkgName;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : Package name: " + packageName);
        }

        // Both null and empty package names stop here before any request lookup.
        if (StringUtils3.isEmpty(packageName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : Package name is null ");
            }
            return;
        }

        // Requests are looked up per package, so the result is the pending request for that
        // browser.
        UrlScanRequest request = EventDispatcher.getInstance().findRequest(packageName);
        if (request == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : null request");
            }
            return;
        }

        switch (this.option) {
            case 0:
                String urlToShow;
                if (!isAccessibilityGranted) {
                    // Chrome is detected by its package name here, not by the browser digit.
                    if (packageName.equals("com.android.chrome")) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : BACK : Accessibility OFF: Chrome");
                        }
                        urlToShow = ChromeHistoryController.getLastVisitedUrl();
                    } else {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : BACK : Accessibility OFF: Default");
                        }
                        urlToShow = BrowserHistory.getLastVisitedUrl();
                    }
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : BACK : Accessibility ON: Use Last URL");
                    }
                    // Reads a per-package last-visited URL preference and falls back to
                    // about:blank when none is stored.
                    urlToShow = PreferenceStore.getString3(AppProvider.getContext(), "PREF_LAST_VISITED_URL", packageName, "about:blank");
                }

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : OPTION_BACK: url to show: " + urlToShow);
                }
                UrlBlocker.showUrl(urlToShow, request.getComponent());
                break;

            case 1:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : ALLOW ONCE button on block page clicked");
                }
                // Of all the options, only this one consumes the request; the other branches leave
                // it with EventDispatcher.
                EventDispatcher.getInstance().consumeRequest(request);
                UrlBlocker.showUrl(request.getRawUrl(), request.getComponent());
                break;

            case 2:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : NEVER BLOCK button on block page clicked");
                }
                // The URL is whitelisted first, then loaded in the same component that made the
                // request.
                UrlBlocker.addToWhiteList(request.getRawUrl());
                UrlBlocker.showUrl(request.getRawUrl(), request.getComponent());
                break;

            case 3:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : Report As Safe on block page clicked: type=" + this.type);
                }
                // Type 0 uses reportBlock, and any other type uses reportFraud. For example, query
                // "312" has type 2 and so calls reportFraud.
                String urlToReport = this.type == 0 ? ReportUrls.reportBlock(request.getRawUrl()) : ReportUrls.reportFraud(request.getRawUrl());

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : Unknown query : " + this.query);
                }
                UrlBlocker.showUrl(urlToReport, request.getComponent());
                break;

            // Reached for option -1 from a failed parse or for any digit above 3.
            default:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(TAG_LOG, 1, "BlockedPageClickHandler : Unknown query : " + this.query);
                }
                break;
        }
    }
}
