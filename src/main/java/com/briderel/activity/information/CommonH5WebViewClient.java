/*
 * Steers CommonH5LoadActivity's WebView. Clicked URLs are matched in a fixed order and may close
 * the activity, with or without a rechargeSuccess result, open the dialer, or start payment apps;
 * other URLs load normally. A failed load swaps in a local offline page marked nonet=true, and
 * when that page finishes, its nonet script receives the original linkUrl with nonet=false.
 */
package com.briderel.activity.information;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briderel.constants.AppConfig;

class CommonH5WebViewClient extends WebViewClient {
    final CommonH5LoadActivity activity;

    CommonH5WebViewClient(CommonH5LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            // The first matching branch wins, so a tel: URL that also contains "weibo" is reported
            // as a recharge success instead of being dialled.
            if (url.contains(AppConfig.h5CooperationPayScheme) || url.contains("weibo")) {
                Intent intent = new Intent();
                intent.putExtra("rechargeSuccess", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return true;
            } else if (url.contains("h5CooperationBack")) {
                activity.finish();
                return true;
            } else if (url.startsWith("tel:")) {//客服中心：拨打400服务电话
                // The dialer opens with this fixed number, not the one in the clicked URL, and the
                // page then closes.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return true;
            } else if (url.contains("alipays://") || url.contains("platformapi/startapp") || url.contains("mqqapi://") || url.contains("weixin://")) {//调起第三方支付应用
                try {
                    // parseUri builds an Intent from the intent-style URL, and clearing the
                    // component and selector makes the system pick the target from the intent's
                    // data and BROWSABLE category, not from a class named in the URL.
                    Intent alipay_intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    alipay_intent.addCategory("android.intent.category.BROWSABLE");
                    alipay_intent.setComponent(null);
                    alipay_intent.setSelector(null);
                    activity.startActivity(alipay_intent);
                    // Only the mqqapi and weixin launches also close this page. Even when parsing
                    // or starting fails, true is returned, so the WebView never loads these
                    // schemes itself.
                    if (url.contains("mqqapi://") || url.contains("weixin://")) {
                        activity.finish();
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    // 页面加载完成
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            if (url.contains("nonet")) {
                if (url.contains("nonet=true")) {
                    // The query separator depends on linkUrl: a.html becomes a.html?nonet=false,
                    // and a.html?x=1 becomes a.html?x=1&nonet=false.
                    if (activity.linkUrl.contains("?")) {
                        activity.webView.loadUrl("javascript:nonet('" + activity.linkUrl + "&nonet=false')");
                    } else {
                        activity.webView.loadUrl("javascript:nonet('" + activity.linkUrl + "?nonet=false')");
                    }
                }
                // Runs for both nonet=true and nonet=false pages, leaving the WebView with no back
                // entries.
                activity.webView.clearHistory();
            } else if (url.contains(AppConfig.h5CooperationPayScheme)) {
                Intent intent = new Intent();
                intent.putExtra("rechargeSuccess", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 网络不可用
        activity.webView.loadUrl("file:///android_asset/wifi.html?nonet=true");
    }

    /**
     * SSL证书错误时中止加载
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
