/*
 * Loads the page named by the "url" intent extra into the layout's WebView with JavaScript on. The
 * plain WebViewClient makes links open inside this view instead of handing them to another app.
 */
package com.brirara;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.u8.sdk.utils.ResourceHelper;

/**
 * Shows the pay page of an order (OrderTask's state 200) at the "url" extra.
 */
public class NetActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getIdentifier(this, "R.layout.activity_net"));
		WebView webView = (WebView) findViewById(ResourceHelper.getIdentifier(this, "R.id.net_webview"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
