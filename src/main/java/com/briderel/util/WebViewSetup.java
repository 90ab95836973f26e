/*
 * Applies one shared set of WebView settings: JavaScript, DOM storage, database and file access
 * turned on, UTF-8 as the default text encoding, default cache mode, overview-mode loading, and
 * both scroll bars hidden.
 */
package com.briderel.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 设置 WebView 的通用属性
 */
public class WebViewSetup {

    public static void setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
