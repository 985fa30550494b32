// Stand-in for the URL classifier library (UrlCatLibrary), which is not in the tree. It holds no
// category data and calls no server: it never initialises and knows no category for any URL, so
// web categories block nothing.
package com.bratavio.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * The URL classifier: set up with the classifier servers and licence key read from the engine's
 * config, it answers the categories of a URL.
 */
public class UrlCatEngine {
    public static UrlCatEngine getInstance(Context context, String[] serverPaths, String licenseKey) {
        return new UrlCatEngine();
    }

    /**
     * False: there is no classifier to start.
     */
    public boolean init(boolean aggressiveUpdate) {
        return false;
    }

    /**
     * Null: no category is known for any URL.
     */
    public ArrayList<CategoryModel> classifyUrl(String url) {
        return null;
    }

    public void deInit() {
    }

    public void resetCache() {
    }

    /**
     * False: there is no classifier to carry out the operation.
     */
    public boolean performOperation(ResultItem operation) {
        return false;
    }
}
