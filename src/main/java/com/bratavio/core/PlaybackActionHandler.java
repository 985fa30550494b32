/*
 * Maps the "action" entry of the map onto the target object, which is cast to AdWebView and used
 * as a ConnectionListener2.
 */
package com.bratavio.core;

import java.util.Map;

/**
 * Handles the "pause" and "resume" actions.
 */
final class PlaybackActionHandler implements ActionListener {
    @Override
    public final void handleAction(Object object, Map map) {
        final ConnectionListener2 target = (AdWebView) object;
        final String str = (String) map.get("action");
        // Pause calls onConnected and resume calls onDisconnected; any other value, including a
        // missing key, does nothing.
        if (!"pause".equals(str)) {
            if ("resume".equals(str)) {
                target.onDisconnected();
                return;
            }
            return;
        }
        target.onConnected();
    }
}
