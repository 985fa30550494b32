/*
 * Action listener that sets an AdWebView's custom-close flag from the map's "custom_close" entry.
 */
package com.bratavio.core;

import java.util.Map;

final class CustomCloseListener implements ActionListener {
    @Override
    public final void onAction(Object obj, Map map) {
        AdWebView webView = (AdWebView) obj;
        Object value = map.get("custom_close");
        boolean z = true;
        // Only the exact string "1" enables it; a missing key, other strings and non-string values
        // all disable it.
        if (!"1".equals(value)) {
            z = false;
        }
        webView.setCustomClose(z);
    }
}
