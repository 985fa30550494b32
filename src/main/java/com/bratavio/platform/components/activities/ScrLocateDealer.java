/*
 * Opens the dealer locator page, whose URL comes from a string resource, in a WebView with
 * JavaScript enabled. WebSupportClient serves as both the page client and the download listener,
 * and it is released in onDestroy after the activity is torn down.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.WebSupportClient;

public class ScrLocateDealer extends Activity {

	private WebSupportClient webHelper;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onDestroy can release it.
        webHelper = new WebSupportClient(this);
        setContentView(R.layout.webview_screen_layout);
        
        setTitle(getString(R.string.title_locate_dealer));
        WebView webview = (WebView) findViewById(R.id.webview_component);
        webview.getSettings().setJavaScriptEnabled(true);
        String url_text="";
        
        url_text = getString(R.string.url_locate_dealer);
                
        // The client is attached before loadUrl so the first navigation already goes through it.
        webview.setWebViewClient(webHelper);
        webview.setDownloadListener(webHelper);
        webview.loadUrl(url_text);
        
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		webHelper.release();
	}
}
