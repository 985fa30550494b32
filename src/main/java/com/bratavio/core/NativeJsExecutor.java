/*
 * Runs JavaScript work on a web-view engine that is created asynchronously. initialize requests
 * the engine and keeps the resulting future in engineFuture. Each later call passes that future, a
 * task object and the executor to y7. Every method that touches engineFuture is synchronized.
 * While the future is null, either because initialize has not run or because destroy cleared it,
 * the handler, listener, message and call methods do nothing, and requestJson skips the
 * dispatcher. Results posted by scripts reach the shared JsMessageDispatcher.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.y7;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class NativeJsExecutor {
   private final Context context;
   private final Executor executor;
   private final ClickContext configProvider;
   private final SdkVersionParcel settings;
   private final JsEventLogger eventLogger;
   final ListenerDelegate webViewClient;
   private final WebViewFactory engineFactory;
   private final JsMessageDispatcher messageDispatcher;
   private final com.google.android.gms.internal.ads.o2 httpClient;
   private final AsyncDispatcher sessionStore;
   private final JsErrorHandler errorHandler;
   private final JsResourceLoader resourceLoader;
   private ResultFuture<AdWebView> engineFuture;

   /**
    * Copies the dependencies from the builder; the listener delegate and the message dispatcher
    * are created here and belong to this executor.
    */
   NativeJsExecutor(NativeJsBuilder builder) {
      this.context = builder.context;
      this.executor = builder.executor;
      this.configProvider = builder.configProvider;
      this.settings = builder.settings;
      this.eventLogger = builder.eventLogger;
      this.webViewClient = new ListenerDelegate(null);
      this.engineFactory = builder.engineFactory;
      this.messageDispatcher = new JsMessageDispatcher();
      this.httpClient = builder.httpClient;
      this.sessionStore = builder.sessionStore;
      this.errorHandler = builder.errorHandler;
      this.resourceLoader = builder.resourceLoader;
   }

   final AdWebView registerResultHandler(AdWebView webView) {
      // Results posted by the engine go to the message dispatcher.
      webView.registerHandler("/result", this.messageDispatcher);
      // The same delegate fills four listener slots of the callbacks, and most other optional
      // slots receive null or false.
      AdWebViewCallbacks callbacks = webView.getWebViewCallbacks();
      ListenerDelegate delegate = this.webViewClient;
      JsWebResourceLoader webResourceLoader = new JsWebResourceLoader(this.context, null, null);
      callbacks.initialize(null, delegate, delegate, delegate, delegate, false, null, webResourceLoader, null, null, this.httpClient, this.sessionStore, this.errorHandler, this.resourceLoader, null);
      // Returns the same web view it was given.
      return webView;
   }

   public final synchronized void initialize() {
      Context context = this.context;
      SdkVersionParcel settings = this.settings;
      Flag2<String> engineFlag = ConfigKeys.jsEngineFlag;
      // The engine flag value is read from the global flag store on every initialize call, before
      // the web view is requested.
      String engineFlagValue = AdsComponents.getFlagStore().get(engineFlag);
      ResultFuture<AdWebView> engine = y7.ijijijijjiillljij(WebViewFactory.createWebViewAsync(context, settings, engineFlagValue, this.configProvider, this.eventLogger), new ObserverAdapter(this), this.executor);
      this.engineFuture = engine;
      ActiveViewJsBridge.evaluateScript(engine, "NativeJavascriptExecutor.initializeEngine");
   }

   public final synchronized void destroy() {
      ResultFuture<AdWebView> future = this.engineFuture;
      if (future != null) {
         y7.lijlij1lijlijll1j(future, new JsDestroyTask(this), this.executor);
         // Clearing the field after the destroy task is scheduled turns later calls into no-ops
         // until initialize runs again.
         this.engineFuture = null;
      }
   }

   public final <T> void addWeakHandler(WeakReference<T> resource, String jsGuard, ActionListener<T> webView) {
      // Wraps the weakly held resource in a task and routes it through addHandler, which supplies
      // the lock and the null check.
      this.addHandler(jsGuard, new JsAddWeakHandlerTask<>(this, resource, jsGuard, webView, null));
   }

   public final synchronized void addHandler(String jsGuard, ActionListener<Object> webView) {
      ResultFuture<AdWebView> future = this.engineFuture;
      if (future != null) {
         y7.lijlij1lijlijll1j(future, new KeyedConsumer(this, jsGuard, webView), this.executor);
      }
   }

   public final synchronized void addListener(AdConfig3 jsOverlay, JsListener config) {
      ResultFuture<AdWebView> future = this.engineFuture;
      if (future != null) {
         y7.lijlij1lijlijll1j(future, new JsAddListenerTask(this, jsOverlay, config), this.executor);
      }
   }

   public final synchronized void sendMessage(String jsonData, Map<String, ?> webView) {
      ResultFuture<AdWebView> future = this.engineFuture;
      if (future != null) {
         // The task always carries the fixed name sendMessageToNativeJs together with the map.
         y7.lijlij1lijlijll1j(future, new JsSendMessageTask(this, "sendMessageToNativeJs", webView), this.executor);
      }
   }

   public final synchronized ResultFuture<JSONObject> requestJson(String jsonData, JSONObject webView) {
      ResultFuture<AdWebView> future = this.engineFuture;
      // The lambda receives the engine and hands the request to the shared message dispatcher.
      return future == null ? y7.ijijijljiijijliil(null) : y7.jjiillljjliiiiiji(future, (engine) -> {
         return this.messageDispatcher.sendRequest(engine, jsonData, webView);
      }, this.executor);
   }

   public final synchronized void callFunction(String jsonData, ActionListener<Object> webView) {
      ResultFuture<AdWebView> future = this.engineFuture;
      if (future != null) {
         y7.lijlij1lijlijll1j(future, new JsCallFunctionTask(this, jsonData, webView), this.executor);
      }
   }
}
