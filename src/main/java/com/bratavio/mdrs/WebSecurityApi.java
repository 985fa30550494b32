package com.bratavio.mdrs;

import android.net.Uri;

import com.bratavio.core.BlockedPageClickHandler;
import com.bratavio.core.BrowserConstants;
import com.bratavio.core.Logger2;

/**
 * Entry of the web security part for links of the custom scheme (qhmobsec:websec?CODE), which the
 * block page's buttons open. The code after "?" is handed to BlockedPageClickHandler on its own
 * thread; other links are ignored.
 */
public final class WebSecurityApi {
    private WebSecurityApi() {
    }

    public static void handleUri(Uri uri) {
        if (uri == null || !BrowserConstants.SSP_QHMOBSEC.equals(uri.getScheme())) {
            return;
        }
        String ssp = uri.getSchemeSpecificPart();
        String prefix = BrowserConstants.SSP_WEBSEC + "?";
        if (ssp == null || !ssp.startsWith(prefix)) {
            if (Logger2.loggingEnabled) Logger2.logMessage("WEB SECURITY", 1, "WebSecurityApi : handleUri() : unknown link " + uri);
            return;
        }
        new Thread(new BlockedPageClickHandler(ssp.substring(prefix.length()))).start();
    }
}
