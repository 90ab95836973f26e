/*
 * Drives the WebView of RePlayDescriptionActivity: a load error swaps in a bundled offline page
 * tagged nonet=true, and when that page finishes the client calls its nonet script with the
 * activity's link tagged nonet=false. SSL errors cancel the load.
 */
package com.velrevel.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PlayDescriptionWebClient extends WebViewClient{

	final RePlayDescriptionActivity activity;

	PlayDescriptionWebClient(RePlayDescriptionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// Any finished URL containing "nonet" clears the back-forward history.
		if(url.contains("nonet")){
			if(url.contains("nonet=true")){
				// 转义后再拼入 JavaScript 字符串字面量
				String escapedUrl = activity.linkUrl.replace("\\", "\\\\").replace("'", "\\'");
				// Picks & or ? so that nonet=false either joins an existing query string or starts
				// one.
				if(activity.linkUrl.contains("?")){
					activity.webView.loadUrl("javascript:nonet('"+ escapedUrl + "&nonet=false"+"')");
				}else{
					activity.webView.loadUrl("javascript:nonet('"+ escapedUrl + "?nonet=false"+"')");
				}
			}
			activity.webView.clearHistory();
		}
	}

	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
		activity.webView.loadUrl("file:///android_asset/wifi.html?nonet=true");
	}
	
	
}
