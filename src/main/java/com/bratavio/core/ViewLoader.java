/*
 * An AdProvider of NativeAdHolder. It accepts a config only when its web view settings carry HTML.
 * load passes y7 a lambda and this.executor. The lambda builds a view group and a web view, wraps
 * them in an AdLoader, binds and listens to the web view, and then fetches the response from the
 * settings' base URL and HTML through a LoaderCallback.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdLoader;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.y7;

import java.util.concurrent.Executor;

public final class ViewLoader implements AdProvider<NativeAdHolder> {

   private final Context context;
   private final AdLoaderFactory loaderFactory;
   private final Executor executor;
   private final AdLoaderBuilder viewFactory;

   @Override
   public final bm7<NativeAdHolder> load(AdRequest6 request, AdConfig3 config) {
      // The lambda ignores its argument v. All of its inputs come from request, config and the
      // captured fields.
      return y7.jjiillljjliiiiiji(y7.ijijijljiijijliil(null), v -> {
         // The view group is sized from config.adViewSize. The web view is then created inside it
         // for request.adRequest.adUnit.
         AdViewGroupHolder viewGroupHolder = AdViewHelper.create(this.context, config.adViewSize);
         AdWebView webView = this.viewFactory.createAdLoader(viewGroupHolder, config, request.adRequest.adUnit);
         // Module gets the web view twice, once as a View and once as an AdWebView. It also gets
         // the view group's media content and config's timeout, autoplay and clickable values.
         AdLoader loader = this.loaderFactory
            .createLoader(
               new AdLoadRequest(request, config, null),
               new Module(
                  (View) webView,
                  webView,
                  AdViewHelper.getMediaContent(viewGroupHolder),
                  config.timeoutMillis,
                  config.autoPlay,
                  config.clickable
               )
            );
         loader.getHelper().bind(webView, false, null);
         // Listener callbacks are delivered on ExecutorModule.callbackExecutor, the same executor
         // later given to the response step.
         loader.getListenerRegistry().putListener(new WebViewListener(webView), ExecutorModule.callbackExecutor);
         loader.getHelper();
         // load reads settings.baseUrl and settings.html with no null check. It relies on canLoad
         // having returned true, and otherwise throws NullPointerException here.
         WebViewSettings settings = config.webViewSettings;
         return y7.ijijijijjiillljij(
            AdViewController.fetchResponse(webView, settings.baseUrl, settings.html),
            new LoaderCallback(loader),
            ExecutorModule.callbackExecutor
         );
      }, this.executor);
   }

   @Override
   public final boolean canLoad(AdRequest6 request, AdConfig3 config) {
      // Both checks are needed because load reads the html field of webViewSettings.
      return config.webViewSettings != null && config.webViewSettings.html != null;
   }

   public ViewLoader(AdLoaderFactory loaderFactory, Context context, Executor executor, AdLoaderBuilder viewFactory) {
      super();
      this.context = context;
      this.loaderFactory = loaderFactory;
      this.executor = executor;
      this.viewFactory = viewFactory;
   }
}
