package com.bratavio.core;

import java.util.Map;

/**
 * Turns keys in a parameter map into running-state changes on an AdWebView.
 */
final class PlaybackStateBinder implements ParamsHandler {
   @Override
   public final void applyState(Object target, Map params) {
       AdWebView webView = (AdWebView)target;
       // Only the presence of a key matters, not its value. When both keys are present, "stop" is
       // applied last, so the view ends up not running.
       if (params.keySet().contains("start")) {
           webView.setRunning(true);
       }

       if (params.keySet().contains("stop")) {
           webView.setRunning(false);
       }
   }
}
