/*
 * WebViewClient for the activity's live web view. A failed load blanks the page and loads the
 * bundled instant_quess_wifi.html asset. When that asset, or any URL containing "nonet", finishes
 * loading while liveLink is set, the page's nonet JavaScript function is called with liveLink plus
 * nonet=false. SSL errors cancel the load.
 */
package com.briderel.activity.gold.gunqiu;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 自定义WebViewClient，处理SSL证书错误、加载失败和页面加载完成后的nonet参数注入
 */
class InstantQuessAllPlayWebViewClient extends WebViewClient {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayWebViewClient(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // s is the URL that finished. The joiner depends on whether liveLink already has a query:
        // "x?a=1" becomes "x?a=1&nonet=false", and a bare "x" becomes "x?nonet=false". An empty or
        // null liveLink skips the call.
        if ((s.contains("nonet") || s.contains("android_asset/instant_quess_wifi.html")) && !TextUtils.isEmpty(activity.liveLink)) {
            if (activity.liveLink.contains("?")) {
                activity.webView.loadUrl("javascript:nonet(" + "'" + activity.liveLink + "&nonet=false'" + ")");
            } else {
                activity.webView.loadUrl("javascript:nonet(" + "'" + activity.liveLink + "?nonet=false'" + ")");
            }
            // This clears the back/forward list once the nonet call has been issued.
            activity.webView.clearHistory();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书无效时不继续加载
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The failing page's body is emptied first. The asset URL loaded next matches the
        // onPageFinished check, which is how the nonet call follows an error.
        webView.loadUrl("javascript:document.body.innerHTML=\"\" ");
        activity.webView.loadUrl("file:///android_asset/instant_quess_wifi.html");
    }
}
