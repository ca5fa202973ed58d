/*
 * Shows the service policy page in a WebView with JavaScript on: it loads Policies.html from
 * HttpUtil's web base URL, exposes a JavaBridge to page scripts as JavaBind, sends link loads
 * through ServiceGameWebViewClient, and finishes when the cancel button is tapped.
 */
package com.solnomex.account;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

/**
 *界面：协议详情
 *逻辑：解析协议
 */

public class ServiceGame extends Activity {
	WebView webView;
	private Button cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(ResourceUtil.getResId(this,"R.layout.ml_service_game"));
		super.onCreate(savedInstanceState);
		webView = (WebView)findViewById(ResourceUtil.getResId(this,"R.id.service_webview"));
		cancelButton = (Button)findViewById(ResourceUtil.getResId(this,"R.id.ml_btn_service_cancel"));
		WebSettings settings=webView.getSettings();
		// Script must stay on for the javascript: webViewErr call that ServiceGameWebViewClient
		// makes on this same webView.
		settings.setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JavaBridge(this), "JavaBind");
		webView.setWebViewClient(new ServiceGameWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		cancelButton.setOnClickListener(new ServiceGameCloseListener(this));
		String gameUrl = HttpUtil.getWebBaseUrl() + "/Archives/Policies.html";
		if(gameUrl != null && !gameUrl.equals(""))
			webView.loadUrl(gameUrl);
	}
}
