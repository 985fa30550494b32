/*
 * A stateless singleton listener that, given an ad web view and a parameter map, sends an HTTP
 * tracking request to the URL under "u". The request uses the view's context and the client info
 * from the view's listener.
 */
package com.bratavio.core;

import java.util.Map;

final class HttpTrackHandler implements ActionListener {
    /**
     * The private constructor makes this the only instance.
     */
    static final ActionListener INSTANCE = new HttpTrackHandler();

    private HttpTrackHandler() {
    }

    // Sends a tracking request to the URL given in the "u" parameter.
    @Override
    public final void handle(Object target, Map map) {
        // Throws ClassCastException if the target is not an AdWebView.
        AdWebView adWebView = (AdWebView) target;
        ActionListener<GmsgTarget> defaultHandler = GmsgHandlers.HANDLER;
        String str = (String) map.get("u");
        // A missing "u" is only logged, and no request is sent.
        if (str == null) {
            Logger.error("URL missing from httpTrack GMSG.");
        } else {
            // The view's runtime type must also implement ListenerSupplier, or this cast throws.
            new HttpTrackRequest(adWebView.getContext(), ((ListenerSupplier) adWebView).getListener().clientInfo, str).send();
        }
    }
}
