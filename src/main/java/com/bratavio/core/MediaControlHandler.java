/*
 * Drives an AdWebView's media controller from the keys of the parameter map. Checks run in the
 * order start, stop, cancel, and only the first key found acts. Map values are ignored, and a map
 * with none of these keys does nothing.
 */
package com.bratavio.core;

import java.util.Map;

final class MediaControlHandler implements ActionListener {
    @Override
    public final void handle(Object obj, Map map) {
        AdWebView adWebView = (AdWebView) obj;
        if (map.keySet().contains("start")) {
            adWebView.getMediaController().start();
        } else if (map.keySet().contains("stop")) {
            adWebView.getMediaController().stop();
        } else if (map.keySet().contains("cancel")) {
            adWebView.getMediaController().cancel();
        }
    }
}
