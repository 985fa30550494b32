/*
 * For a request from an AdWebView whose file name is mraid.js, answers with a script from a URL
 * chosen by configuration flags, after telling the view's MRAID listener the script is loading.
 * Every intercepted URL is first reported to offerRenderer when one is set. Views of any other
 * type get null, and all other requests go to the superclass handler.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.jjiillljjliiiiiji;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * This class intercepts requests made from MRAID creatives.
 */
@TargetApi(11)
public class MraidInterceptClient extends ViewHolderOwner {


    public MraidInterceptClient(AdWebView adWebView, AdEventReporter2 eventReporter, boolean flag) {
        super(adWebView, eventReporter, flag);
    }

    protected final WebResourceResponse interceptRequest(WebView webView, String url, Map<String,String> headers) {

        String scriptUrl;
        // Only AdWebView carries the format, listener and version info used below; any other view
        // returns null without reaching the superclass.
        if(webView instanceof AdWebView) {
            AdWebView adWebView = (AdWebView)webView;
            if(this.offerRenderer!=null) {
                this.offerRenderer.showOffer(url,headers,1);
            }

            File ad = new File(url);
            // File is used just to take the last path segment, so any URL whose final segment is
            // mraid.js matches, with case ignored.
            if("mraid.js".equalsIgnoreCase(ad.getName())) {

                if(adWebView.getMraidListener()!=null) {
                    adWebView.getMraidListener().onMraidLoaded();
                }
                // The alternate format takes priority over the secondary flag; if neither applies
                // the default URL flag is used.
                if(adWebView.getAdFormat().usesAlternateMraid()) {
                    ConfigKeys<String> alternateKey = AdFlags.ALTERNATE_MRAID_URL;
                    scriptUrl = AdsComponents.getFlags().getValue(alternateKey);
                } else if(adWebView.usesSecondaryMraid()) {
                    ConfigKeys<String> secondaryKey = AdFlags.SECONDARY_MRAID_URL;
                    scriptUrl = AdsComponents.getFlags().getValue(secondaryKey);
                } else {
                    ConfigKeys<String> defaultKey = AdFlags.DEFAULT_MRAID_URL;
                    scriptUrl = AdsComponents.getFlags().getValue(defaultKey);
                }

                AppContext.ensureInitialized();
                return jjiillljjliiiiiji.ijijijljiijijliil(adWebView.getContext(), adWebView.getVersionInfo().versionString, scriptUrl);

            }
        } else {
            Logger3.warn("Tried to intercept request from a WebView that wasn't an AdWebView.");
            return null;
        }

        // Null headers become an empty map so the superclass handler never receives null.
        return super.handleRequest(url, headers == null ? Collections.<String, String>emptyMap() : headers);
    }


}
