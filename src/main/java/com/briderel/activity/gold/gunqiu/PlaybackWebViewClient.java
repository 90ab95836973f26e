/*
 * Keeps the live window of the instant guessing page from showing broken content: an SSL error
 * cancels the load, and any load error swaps in a bundled offline page.
 */
package com.briderel.activity.gold.gunqiu;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 即时竞猜页直播窗口的WebViewClient：证书错误不继续加载，加载失败显示本地无网页面。
 */
class PlaybackWebViewClient extends WebViewClient {

    final InstantQuessActivity activity;

    PlaybackWebViewClient(InstantQuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书无效时不继续加载
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Blanks the current body first so the failed page's partial content is cleared before the
        // asset page loads.
        webView.loadUrl("javascript:document.body.innerHTML=\"\" ");
        webView.loadUrl("file:///android_asset/instant_quess_wifi.html");
    }
}
