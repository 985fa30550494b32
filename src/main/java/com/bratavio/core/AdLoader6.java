/*
 * Builds an ad response for requests whose config carries metadata content, by rendering that
 * content in a web view. load creates the view, attaches it off screen through the popup helper,
 * binds it to a client from the thread source, then fetches the response from the metadata source
 * and content and passes it through a ResponseTransform on the executor. The popup helper goes to
 * a listener once the returned result finishes, and the web view goes to WebViewCleanup when the
 * client's response completes.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.y7;

import java.util.concurrent.Executor;

public final class AdLoader6 implements AdSource<AdResponse2> {
    private final Context context;
    private final ConfigStore adRequest;
    private final ThreadSource asyncRunner;
    private final Executor executor;
    private final SdkVersionParcel adConfig;
    private final AdLoaderBuilder viewCreator;
    private final AdSettings adSettings;
    // Whether the ad settings are handed to the web view configuration.
    private final boolean featureEnabled;

    public AdLoader6(Context context, SdkVersionParcel adConfig, ConfigStore adRequest, Executor executor, ThreadSource asyncRunner, AdLoaderBuilder viewCreator, AdSettings adSettings) {
        this.context = context;
        this.adRequest = adRequest;
        this.asyncRunner = asyncRunner;
        this.executor = executor;
        this.adConfig = adConfig;
        this.viewCreator = viewCreator;
        this.adSettings = adSettings;
        Flag2<Boolean> flag = ConfigKeys.ATTACH_AD_SETTINGS;
        // Read once at construction, so a later flag change does not affect this loader.
        this.featureEnabled = AdsComponents.flags().get(flag).booleanValue();
    }

    @Override
    public final bm7<AdResponse2> load(AdRequest6 request, AdConfig3 config) {
        OffScreenPopupHelper popupHelper = new OffScreenPopupHelper();
        // All web view setup runs in this callback on the given executor, not on the caller's
        // thread.
        bm7<AdResponse2> future = y7.jjiillljjliiiiiji(y7.ijijijljiijijliil(null), ignored -> {
            AdWebView webView = this.viewCreator.createAdLoader(this.adRequest.params, config, request.requestInfo.placement);
            webView.setAdFormat(config.adFormat);
            // The view is attached off screen before any content is fetched into it.
            popupHelper.show(this.context, (View) webView);
            AdEventSink eventSink = new AdEventSink<>();
            ThreadSource asyncRunner = this.asyncRunner;
            AdLoadRequest loadRequest = new AdLoadRequest(request, config, null);
            Context context = this.context;
            SdkVersionParcel adConfig = this.adConfig;
            ConfigStore adRequest = this.adRequest;
            boolean featureEnabled = this.featureEnabled;
            AdSettings adSettings = this.adSettings;
            AdLoadTask loadTask = new AdLoadTask(context, adConfig, eventSink, config, webView, adRequest, featureEnabled, adSettings, null);
            ClientBase client = asyncRunner.loaderFactory(loadRequest, new ComponentBinder(loadTask, webView));
            // The sink is created before the client it reports to, so it only gets the client once
            // the loader factory returns.
            eventSink.setClient(client);
            client.createResponse().addListener(new WebViewCleanup(webView), ExecutorModule.CALLBACK_EXECUTOR);
            // Ad settings reach the view configuration only when the flag read in the constructor
            // is on; otherwise null is passed.
            client.createConfig().setView(webView, true, this.featureEnabled ? this.adSettings : null);
            client.createConfig();
            AdMetadata adMetadata = config.adMetadata;
            return y7.ijijijijjiillljij(AdViewController.fetchResponse(webView, adMetadata.source, adMetadata.content), new ResponseTransform(this, webView, config, client), this.executor);
        }, this.executor);
        // Runs once the result completes, whether it succeeded or failed.
        future.addListener(RunnableTask2.create(popupHelper), this.executor);
        return future;
    }

    @Override
    public final boolean canLoad(AdRequest6 request, AdConfig3 config) {
        // Both the metadata and its content must be present, because load reads them without null
        // checks.
        AdMetadata adMetadata = config.adMetadata;
        return adMetadata != null && adMetadata.content != null;
    }
}
