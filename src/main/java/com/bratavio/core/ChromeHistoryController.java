/*
 * Reads and deletes rows of Chrome's browser history through the content provider at bookmarksUri,
 * using the application context from AppProvider. getLastVisitedUrl walks rows newest first and
 * deletes each one whose URL contains the block page address through removeHistoryById, stopping
 * at the first other URL. removeLastVisitedHistory deletes by the date that ChromeHistoryObserver
 * recorded. Deletes return -1 when they throw, a missing Chrome install gives a null version, and
 * having no usable URL gives about:blank.
 */
package com.bratavio.core;

import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

class ChromeHistoryController{
    public static String getChromePackageName() 
    {        
        return "com.android.chrome";
    }

    public static String getChromeVersion()
    {
        // Stays null when Chrome is not installed, because the NameNotFoundException branch only
        // logs.
        String version = null;
        try
        {
            PackageInfo packageinfo = AppProvider.getAppContext()
                                                        .getPackageManager()
                                                        .getPackageInfo(com.bratavio.core.ChromeHistoryController.getChromePackageName(), 0);
            if(packageinfo != null)
            {            	
            	version = packageinfo.versionName;                
                if(Logger2.loggingEnabled)
                {                    
                    Logger2.logMessage("WEB BlockSites", 3, (new StringBuilder()).append("ChromeController : getCurrentChromeVersion() : chrome version: ").append(version).toString());                    
                }            
            }
        }
        catch(PackageManager.NameNotFoundException namenotfoundexception)
        {            
            if(Logger2.loggingEnabled)
            {                
                Logger2.logWithThrowable("WEB BlockSites", 5, "ChromeController : getCurrentChromeVersion() : ", namenotfoundexception);                
            }            
        }       
        return version;
    }
    
    /**
     * Static synchronized, so calls to this method run one at a time under the class lock. Returns
     * the provider's count of deleted rows, or -1 if the delete threw.
     */
    static synchronized int removeHistoryById(long id) {
        if(Logger2.loggingEnabled){
            Logger2.logMessage("WEB BlockSites", 1, "ChromeController : removeHistory() : id: " + id);
        }
        // The long id is concatenated straight into the clause; for id 42 the selection is _id =
        // 42, so no selection arguments are needed.
        String selection = "_id = " + id;
        int result = -1;
        try {
            result = AppProvider.getAppContext().getContentResolver().delete(ChromeHistoryController.bookmarksUri, selection, null);
            if(Logger2.loggingEnabled){
                Logger2.logMessage("WEB BlockSites", 1, "ChromeController : removeHistory() : result: " + result);
            }
        } catch (Exception exception) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable("WEB BlockSites", 5, "ChromeController : removeHistory() ", exception);
            }
        }
        return result;
    }
    
    public static int removeLastVisitedHistory(){
        if(Logger2.loggingEnabled){
            Logger2.logMessage("WEB BlockSites", 3, "ChromeController : removeHistory() ");
        }
        // Matches on the exact timestamp, so every row whose date equals the recorded value is
        // deleted together.
        String selection = "date = " + ChromeHistoryObserver.lastVisitedDate;
        int result = -1;
        try {
            result = AppProvider.getAppContext().getContentResolver().delete(bookmarksUri, selection, null);
            if(Logger2.loggingEnabled){
                Logger2.logMessage("WEB BlockSites", 1, "ChromeController : removeHistory() : result: " + result);
            }
        } catch (Exception exception) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable("WEB BlockSites", 5, "ChromeController : removeHistory() ", exception);
            }
        }
        return result;
    }
    
    public static BookmarkEntry getLastHistoryEntry() {
        String[] projections = { "_id", 
                "url", 
                "date", 
                "bookmark" };
        // Leaves out rows dated in the future; with the date DESC sort, the first row is the most
        // recent one at or before now.
        String selection = "date<=" + System.currentTimeMillis();
        
        ContentResolver contentResolver = AppProvider.getAppContext()
                .getContentResolver();
        
        Cursor cursor = contentResolver.query(bookmarksUri, projections, selection, null, 
                "date DESC");

        if (cursor == null) {
            // A null cursor gives a null entry without reading anything.
            return null;
        }
        
        BookmarkEntry bookmarkEntry = null;

        if (cursor.moveToFirst()) {
            try {
                // Any exception while building the entry from the current row is swallowed and
                // leaves the result null.
                bookmarkEntry = new BookmarkEntry(cursor);
            } catch (Exception exception) {
            }
        }

        // Closed only on this normal path; an exception from query or moveToFirst is not caught
        // here and goes to the caller.
        cursor.close();
        return bookmarkEntry;
    }
    
    public static String getLastVisitedUrl() {
        String[] projections = new String[] { 
                "_id", 
                "url", 
                "date" };
        String selection = "date<=" + System.currentTimeMillis();
        String url = null;
        Cursor cursor = null;

        try {
            cursor = AppProvider.getAppContext().
                    getContentResolver()
                    .query(bookmarksUri, projections, selection, null, 
                            "date DESC");

            if (cursor == null) {
                // The finally block still runs on this early return, but since the cursor is null
                // it closes nothing.
                return "about:blank";
            }

            // skip and delete entries that point to the block page
            while (cursor.moveToNext()) {
                url = cursor.getString(cursor.getColumnIndex("url"));

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 1, "ChromeBrowserController : getLastVisitedUrl(): " + url);
                }

                // The first row whose URL lacks the block page address ends the loop with url
                // holding that URL; block page rows go on to be deleted.
                if (!url.contains(UrlConstants2.url_qh_block_page)) {
                    break;
                }

                removeHistoryById(cursor.getLong(cursor.getColumnIndex("_id")));
                // Cleared so that if every remaining row is a block page, url ends null and the
                // method returns about:blank.
                url = null;
            }
        } catch (Exception exception) {
            // Any exception ends the walk early, and whatever url holds at that point goes to the
            // check below.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEB BlockSites", 5, "ChromeController : getLastVisitedUrl(): ", exception);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if (StringUtils3.isEmpty(url)) {
            // The fallback used when no row qualified or the walk stopped before finding one.
            return "about:blank";
        }

        return url;
    }

    /**
     * The content URI that every query and delete in this class goes through.
     */
    public static Uri bookmarksUri = Uri.parse("content://com.android.chrome.browser/bookmarks");
}
