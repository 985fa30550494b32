/*
 * Feeds Chrome browsing to URL scanning. start posts a task to the front of the background
 * handler's queue. That task reads the installed Chrome version, picks the history or bookmarks
 * URI from it, registers this observer on that URI and seeds the baseline from the newest entry.
 * Each onChange then reads the rows that carry the newest entry's date and deletes those
 * UrlBlocker.isTrustedUrl accepts. It dispatches a UrlScanRequest for each other row that is not
 * behind the baseline, moving the baseline to that row. stop unregisters the observer and clears
 * the baseline.
 */
package com.bratavio.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.bratavio.lib.util.format.QhVersion;

/**
 * Watches Chrome's history or bookmarks content URI and sends each newly seen URL for scanning.
 * The baseline is static and shared; stop resets it to 0 and an empty URL.
 */
public class ChromeHistoryObserver extends ContentObserver {

    /**
     * 0 means there is no baseline, so verifyUrl skips no entry by date.
     */
    public static long lastVisitedDate = 0;
    /**
     * Created on the first getInstance call and reused afterwards, since the constructor is
     * private.
     */
    private static ChromeHistoryObserver instance = null;
    /**
     * Holds the URL of the entry the baseline date came from. It is null until loadLatestBookmark
     * finds an entry or stop sets it to an empty string.
     */
    private static String lastVisitedUrl;

    public static ChromeHistoryObserver getInstance() {
        if (null == instance) {
            // onChange calls arrive on this handler, as does the task posted by start.
            instance = new ChromeHistoryObserver(BackgroundHandler.getInstance());
        }
        return instance;
    }

    private ChromeHistoryObserver(Handler handler) {
        super(handler);
    }

    private void registerListener() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "ChromeController : registerListener()");
        }
        // When FeatureGate.isSupported() returns true nothing is registered, and
        // loadLatestBookmark also returns early, so start ends with no observer and no baseline.
        if (FeatureGate.isSupported()) {
            return;
        }
        Context context = AppProvider.getContext();
        ContentResolver resolver = context.getContentResolver();
        // Must run after start picks bookmarksUri. Passing true also delivers changes for URIs
        // below it.
        resolver.registerContentObserver(ChromeHistoryController.bookmarksUri, true, this);
    }

    private void unregisterListener() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "ChromeController : unregisterListener()");
        }
        Context context = AppProvider.getContext();
        ContentResolver resolver = context.getContentResolver();
        resolver.unregisterContentObserver(this);
    }

    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "ChromeController : start()");
        }
        Handler handler = BackgroundHandler.getInstance();
        // The task runs on the same handler that delivers onChange, so no change notification is
        // handled until the URI is chosen and the baseline is seeded.
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                String version = ChromeHistoryController.getChromeVersion();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 1, "ChromeController : " + "Current chrome version: " + version);
                }
                // A null or empty version ends start with no URI chosen and nothing registered.
                if (StringUtils.isNullOrEmpty(version)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEB BlockSites", 1, "ChromeController : start() : " + "Chrome not installed or Invalid (null or empty) chrome version.");
                    }
                    return;
                } else {
                    QhVersion currentVersion;
                    QhVersion minVersion;
                    QhVersion maxVersion;
                    try {
                        currentVersion = new QhVersion(version);
                        minVersion = new QhVersion("25.0.1364.123");
                        maxVersion = new QhVersion("39.0.2171.59");
                    } catch (IllegalArgumentException illegalargumentexception) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("WEB BlockSites", 5, "ChromeController : " + "IllegalArgumentException occurred while parsing chrome version: " + illegalargumentexception);
                        }
                        return;
                    } catch (Exception exception) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("WEB BlockSites", 5, "ChromeController : " + "Exception occurred while parsing chrome version: " + exception);
                        }
                        return;
                    }
                    // A version that compares below 25.0.1364.123 registers nothing. One at or
                    // above 39.0.2171.59 selects the history URI, and anything in between selects
                    // the bookmarks URI.
                    if (currentVersion.compareTo(minVersion) >= 0) {
                        if (currentVersion.compareTo(maxVersion) >= 0) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("WEB BlockSites", 3, "ChromeController : " + "Chrome version is greater than 39 so use new URI");
                            }
                            ChromeHistoryController.bookmarksUri = Uri.parse("content://com.android.chrome.browser/history");
                        } else {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("WEB BlockSites", 3, "ChromeController : " + "Chrome version is below 39 so use old URI");
                            }
                            ChromeHistoryController.bookmarksUri = Uri.parse("content://com.android.chrome.browser/bookmarks");
                        }
                        // Registration comes first because registerListener reads the bookmarksUri
                        // just set. The baseline is seeded right after, before any queued onChange
                        // can run.
                        registerListener();
                        loadLatestBookmark();
                    } else if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEB BlockSites", 3, "ChromeController : start() : " + "Chrome version not compatible.");
                    }
                }
            }
        });
    }

    private void loadLatestBookmark() {
        if (FeatureGate.isSupported()) {
            return;
        }
        // A null entry leaves the baseline as it was: 0 and an empty URL after stop, or 0 and null
        // before any entry was found. The next check then applies no date filter to the untrusted
        // rows it reads.
        BookmarkEntry latestBookMark = ChromeHistoryController.getLastHistoryEntry();
        if (null != latestBookMark) {
            lastVisitedDate = latestBookMark.getTimeStamp();
            lastVisitedUrl = latestBookMark.getUrl();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEB BlockSites", 1, "Last Visited Date: " + lastVisitedDate + " Last visited url: " + lastVisitedUrl);
            }
        }
    }

    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "ChromeController : stop()");
        }
		// If a later start finds no entry, the baseline stays at 0 and every entry is scanned.
		unregisterListener();
        lastVisitedDate = 0;
        lastVisitedUrl = "";
    }

    @Override
    public void onChange(boolean selfchange) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "ChromeBookmarksObserver : onchange()");
        }
        // The selfchange flag is ignored, so every notification runs the same full check.
        verifyUrl();
    }

    private void verifyUrl() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEB BlockSites", 3, "ChromeBookmarksObserver : verifyUrl()");
        }
        try {
            BookmarkEntry latestBookMark = ChromeHistoryController.getLastHistoryEntry();
            if(latestBookMark == null) {
                if(Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites",1,"ChromeBookmarksObserver : latestBookMark null");
                }
                return;
            }
            long latestDate = latestBookMark.getTimeStamp();
            // Only rows whose date equals the newest entry's timestamp are read, so every row in
            // the loop shares latestDate.
            String selection = "date = " + latestDate;
            String[] projection = new String[]{"_id", "url", "date"};
            ContentResolver resolver = AppProvider.getContext().getContentResolver();
            Cursor mCurs = resolver.query(ChromeHistoryController.bookmarksUri, projection, selection, null, null);
            // A null cursor ends the check quietly and leaves the baseline unchanged.
            if(mCurs == null) {
                return;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEB BlockSites", 1, "ChromeController : stored values: URL: " + lastVisitedUrl + " ,Date: " + lastVisitedDate);
            }
            try {
            while (mCurs.moveToNext()) {
                String url = mCurs.getString(mCurs.getColumnIndex("url"));
                long date = mCurs.getLong(mCurs.getColumnIndex("date"));
                long id = mCurs.getLong(mCurs.getColumnIndex("_id"));

                //check if entry is trusted
                if(UrlBlocker.isTrustedUrl(url)) {
                    //trusted entries are removed from the history
                    ChromeHistoryController.removeHistoryById(id);
                    // Skipping here leaves the baseline untouched, so a trusted row is neither
                    // dispatched nor remembered.
                    continue;
                }

                //below are look back checks
                long lastVisitedDate = ChromeHistoryObserver.lastVisitedDate;
                // A zero baseline disables this date filter. Example with baseline date 1000 and
                // URL a: a row dated 900 is skipped, and a row dated 1000 with URL a is skipped. A
                // row dated 1000 with URL b, or a row dated 1100 with any URL, is dispatched.
                if (0L != lastVisitedDate && date < lastVisitedDate) {
                    continue;
                }
                if (date == lastVisitedDate) {
                    String lastUrl = lastVisitedUrl;
                    if (lastUrl != null && url.equals(lastUrl)) {
                        continue;
                    }
                }

                // The baseline moves per row and before dispatch, so a second row with the same
                // date is compared against the first row's URL rather than the one stored earlier.
                ChromeHistoryObserver.lastVisitedDate = date;
                ChromeHistoryObserver.lastVisitedUrl = url;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 1, "ChromeController : resetting URL: " + url + " Date: " + latestDate);
                }

                UrlScanRequest request = new UrlScanRequest(url, 10, BrowserConstants.CHROME_COMPONENT);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                // With no dispatcher the request is not sent, but the baseline has already
                // advanced, so that URL is not dispatched on a later change.
                if (null != dispatcher) {
                    dispatcher.dispatch(request);
                }
            }
            } finally {
            // Closing in finally releases the cursor even when reading a row throws, and the outer
            // catch then logs the exception.
            if (!mCurs.isClosed()) {
                mCurs.close();
            }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed. Rows handled before it keep their baseline
            // updates and deletions.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEB BlockSites", 5, "ChromeBookmarksObserver : verifyUrl() : ", e);
            }
        }
    }
}
