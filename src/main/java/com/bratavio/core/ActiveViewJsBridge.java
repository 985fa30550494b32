/*
 * Both methods pass a webview future, a callback object and the shared default executor from
 * JsExecutors to the same static helper on y7. evaluateScript's callback is an ErrorLogger built
 * from the script; notifyActiveView's is an ActiveViewCallback built with a fixed listener name.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

public final class ActiveViewJsBridge {
  public static void evaluateScript(
      ResultFuture<?> webViewFuture, String script) {
    y7.lijlij1lijlijll1j(webViewFuture,
            new ErrorLogger(script), JsExecutors.defaultExecutor);
  }

  public static void notifyActiveView(ResultFuture<?> webViewFuture, String functionName) {
    y7.lijlij1lijlijll1j(webViewFuture,
        new ActiveViewCallback("ActiveViewListener.callActiveViewJs"),
            JsExecutors.defaultExecutor);
  }

}
