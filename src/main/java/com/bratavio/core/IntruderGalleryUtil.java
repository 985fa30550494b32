package com.bratavio.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * Keeps a single static viewer and context, shared by all callers.
 */
public class IntruderGalleryUtil {
    private static IntruderActivity2 intruderViewer = null;
    private static Context appContext = null;

    static Context getAppContext() {
        return appContext;
    }

    static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Returns the intruder images of the given category after setting the preferred path.
     *
     * @return ArrayList<ImageInfo> - images intruders, or null without a context.
     */
    public static ArrayList<ImageInfo> queryIntruderImages(Context context, String category, String path, int limit) {
        // Returns null without a context, before touching the preferred path.
        if (context == null) return null;
        // Sets the shared product name, which stays in effect after this query.
        setPreferredPath(path);
        return IntruderDatabase.getInstance(context).queryIntruders(context, category, limit);
    }

    public static boolean deleteIntruderImage(Context context, long id) {
        return IntruderDatabase.getInstance(context).deleteIntruder(context, id);
    }

    /*
     * Shows the given intruder image to the user, replacing any viewer shown before.
     * */
    public static void showIntruderImage(Context context, String path, String mdrsPreferredName, String mdrsProgramPath, String appName) {
        if (context == null) return;
        setAppContext(context);
        if (Logger2.loggingEnabled)
            Logger2.logMessage("INTRUDER_VIEW", 1, "GalleryIntruderUtil > setData " + path + ":" + mdrsProgramPath + ":" + appName);
        // Only one viewer is kept. The previous viewer's callbacks are unregistered before it is
        // replaced.
        if (intruderViewer != null) {
            intruderViewer.unregisterCallbacks();
            intruderViewer = null;
        }
        setPreferredPath(mdrsPreferredName);
        intruderViewer = new IntruderActivity2();
        // The callback argument is null here. Use the variant below to receive one.
        intruderViewer.setData(path, mdrsProgramPath, appName, null);
        intruderViewer.scheduleShowOverlay();
    }

    /*
     * Shows the given intruder image to the user, replacing any viewer shown before.
     * The receiver is handed to the new viewer.
     * */
    public static void showIntruderImageWithCallback(Context context, String path, String mdrsPreferredName, String mdrsProgramPath, String appName, CaptureCallback receiver) {
        // Same order as showIntruderImage: store the context, drop the old viewer, set the path,
        // then show.
        if (context == null) return;
        setAppContext(context);
        if (Logger2.loggingEnabled)
            Logger2.logMessage("INTRUDER_VIEW", 1, "GalleryIntruderUtil > setData " + path + ":" + mdrsProgramPath + ":" + appName);
        if (intruderViewer != null) {
            intruderViewer.unregisterCallbacks();
            intruderViewer = null;
        }
        setPreferredPath(mdrsPreferredName);
        intruderViewer = new IntruderActivity2();
        intruderViewer.setData(path, mdrsProgramPath, appName, receiver);
        intruderViewer.scheduleShowOverlay();
    }

    /**
     * Returns the intruder images of the given category, up to the given limit.
     */
    public static ArrayList<ImageInfo> getIntruderImages(Context context, String category, int dbLimit) {
        // Unlike queryIntruderImages, this leaves the preferred path unchanged.
        if (context == null) return null;
        return IntruderDatabase.getInstance(context).queryIntruders(context, category, dbLimit);
    }

    /**
     * Returns the stored intruder limit, 10 when none is stored.
     */
    static int getIntruderLimit(Context context) {
        return PreferenceStore.getInteger(context, MdrsConstants.PREFERENCE_NAME_INTRUDER_GALLERY, "PREF_INTRUDER_LIMIT", 10);
    }

    /**
     * Drops the viewer of a finished capture; the viewer has already scheduled its own teardown.
     */
    public static void releaseViewer() {
        intruderViewer = null;
    }

    public static void setPreferredPath(String programPath) {
        // A static write, so the last caller's value applies everywhere.
        MdrsConstants.productName = programPath;
    }
}
