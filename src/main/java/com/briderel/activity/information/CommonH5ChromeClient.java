/*
 * Mirrors the WebView's load progress into the activity's progressBar. Any value other than 100
 * makes the bar visible and sets it, and 100 sets the final value and hides it, so each new load
 * shows the bar again.
 */
package com.briderel.activity.information;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonH5ChromeClient extends WebChromeClient {
    final CommonH5LoadActivity activity;

    CommonH5ChromeClient(CommonH5LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            // 网页加载完成
            activity.progressBar.setProgress(newProgress);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // 加载中
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
    }
}
