/*
 * Shows the support web page in a WebView. onCreate builds a WebSupportClient, enables JavaScript,
 * attaches the client both as page client and as download listener, and then loads the URL from
 * resources. onDestroy releases that client, so the field must be set in onCreate before the
 * activity is destroyed.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.WebSupportClient;

/** UI component to display Web Support pages in a webview. */
public class ScrWebSupport extends Activity {
	
	private WebSupportClient webClient;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		webClient = new WebSupportClient(this);
		setContentView(R.layout.webview_screen_layout);
		setTitle(getString(R.string.title_support_web_support));
		
		WebView browser = (WebView) findViewById(R.id.webview_component);		
		browser.getSettings().setJavaScriptEnabled(true);
		String url = getString(R.string.url_support_web_support);
		
		// set the clients
		browser.setWebViewClient(webClient);
		browser.setDownloadListener(webClient);
		
		// Loading starts only after both listeners are attached, so the first page, and any
		// download it triggers, go through webClient.
		browser.loadUrl(url);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		
		webClient.release();
	}
}
