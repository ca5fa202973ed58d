/*
 * Decides how ServiceGame's WebView follows a link: returning false lets the WebView load it
 * itself, true means it was handled here.
 */
package com.solnomex.account;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

final class ServiceGameWebViewClient extends WebViewClient {
	final ServiceGame serviceGame;

	ServiceGameWebViewClient(ServiceGame serviceGame) {
		super();
		this.serviceGame = serviceGame;
	}
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean handled = true;
		boolean isEmpty = url.equals("");
		try{
			if(isEmpty){
				handled = false;
			}else{
				boolean isHttp = true;
				// A URL shorter than five characters makes substring throw, and the outer catch
				// then returns false.
				String prefix = url.substring(0, 5);
				// A start of http: or https keeps the link in this WebView; any other scheme goes
				// to an outside activity through ACTION_VIEW.
				if(prefix.equals("http:")||prefix.equals("https")){
					isHttp = true;
				}else{
					isHttp = false;
				}
				if(isHttp){
					view.loadUrl(url);   
				}else{
	        		try{
	        			Intent intent  = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
	                    serviceGame.startActivity(intent);  
	        		}catch(Exception e){
	        			//无法打开时交给页面处理，地址作为JS字符串转义后传入
		            	serviceGame.webView.loadUrl("javascript:webViewErr("+JSONObject.quote(url)+")");
		            }
	        	}
		    }
		}catch(Exception e){
			handled = false;
		}
		return handled;
	}
}
