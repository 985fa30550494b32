/*
 * Runnable that, when run, hands the stored JSON to the view's AFMA_updateActiveView JavaScript
 * function, so the update can be queued and run later.
 */
package com.bratavio.core;

import org.json.JSONObject;

final class ActiveViewUpdater implements Runnable {
    private final AdWebView adView;
    private final JSONObject activeViewJson;

    ActiveViewUpdater(AdWebView adView, JSONObject activeViewJson) {
        this.adView = adView;
        this.activeViewJson = activeViewJson;
    }

    @Override
    public final void run() {
        adView.evaluateJavascript("AFMA_updateActiveView", activeViewJson);
    }
}
