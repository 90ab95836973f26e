/*
 * Web client for the new live activity's page. Any certificate error cancels the request rather
 * than proceeding. A load error first empties the current page body by script, then replaces the
 * page with the bundled wifi.html asset.
 */
package com.briderel.activity.lottery.newlive;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 比分直播窗口的WebViewClient：证书错误不继续加载，加载失败显示本地无网页面。
 */
class playViewClient extends WebViewClient {

	final NewFootBallLiveActivity activity;

	playViewClient(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
		sslErrorHandler.cancel();
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		webView.loadUrl("javascript:document.body.innerHTML=\"\" ");
		webView.loadUrl("file:///android_asset/wifi.html");
	}
}
