/*
 * Single, stateless handler for click messages sent from an AdWebView. It reads the target URL
 * from the "u" entry, builds a request for it through MessageRegistry, and passes that request, a
 * ClickCallback bound to the view and the shared executor to y7. A message without "u" is logged
 * and dropped.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import java.util.Map;

final class ClickGmsgHandler implements ActionListener {
    static final ActionListener INSTANCE = new ClickGmsgHandler();

    private ClickGmsgHandler() {
    }

    @Override
    public final void handle(Object obj, Map map) {
        // The sender must be an AdWebView, or this cast throws ClassCastException.
        AdWebView adWebView = (AdWebView) obj;
        ActionListener<AdWebView> actionListener = MessageRegistry.clickListener;
        String str = (String) map.get("u");
        if (str == null) {
            AdsLogger.warn("URL missing from click GMSG.");
            return;
        }
        y7.lijlij1lijlijll1j(MessageRegistry.buildRequest(adWebView, str), new ClickCallback(adWebView), ExecutorModule.executor);
    }
}
