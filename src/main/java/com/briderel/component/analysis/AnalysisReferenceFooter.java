/*
 * Recycler footer that hosts a WebView. setUrl adds version, channel and product-name query
 * parameters, enables JavaScript and DOM storage, exposes the webCallBack bridge and loads the
 * page, while a progress bar tracks loading. If loading fails, the view shows a bundled wifi.html
 * asset and, once that page finishes, calls its nonet script with the original URL. Page
 * JavaScript can call webCallBack.setData with a JSON string, and the url field in it is then
 * loaded through mHandler.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import com.nibbana.classroom.R;
import com.briderel.component.BaseRecyclerViewFooter;
import com.briderel.constants.AppConfig;
import com.briderel.model.BaseBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.WebViewSetup;

import java.util.List;

public class AnalysisReferenceFooter extends BaseRecyclerViewFooter implements ResultCallback {
    /**
     * Holds the URL after checkUrl has processed it; onPageFinished reads it to pass the original
     * address to the offline page.
     */
    protected String linkUrl = "";
    protected SuccessHandler mHandler = new SuccessHandler(this);
    /**
     * These fields are assigned by AnalysisReferenceFooter_ViewBinding; setUrl uses webView and
     * mProgressBar directly, so the binding must have run first.
     */
    @BindView(R.id.referenceWebView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.container)
    RelativeLayout container;
    public AnalysisReferenceFooter(Context context) {
        super(context);
    }

    @Override
    protected void inflater() {
        // Attaches the inflated layout to this footer and keeps the returned root as itemView.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_reference_footer, this, true);
    }

    public static AnalysisReferenceFooter inflater(Context context) {
        return new AnalysisReferenceFooter(context);
    }


    public void setUrl(String url) {
        LogUtils.logInvocation("url", url);
        webView.requestFocus();
        this.linkUrl = checkUrl(url);
        WebSettings webSettings = webView.getSettings();
        // 设置js可用
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the WebCallBack methods under the name "webCallBack".
        webView.addJavascriptInterface(new WebCallBack(), "webCallBack");
        WebViewSetup.setup(webView);
        webView.loadUrl(linkUrl);
        webSettings.setDomStorageEnabled(true);
        mProgressBar.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {
            // Set progress bar loading.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reaching 100 hides the bar. Any lower value shows it again, so a later
                // navigation brings the bar back after it was hidden.
                if (newProgress == 100) {
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs only when the bundled offline page finishes loading. It passes linkUrl to
                // the page's nonet function, and clearing the history keeps the failed page off
                // the back stack.
                if (url.contains("android_asset/wifi.html")) {
                    if (linkUrl.contains("?")) {
                        view.loadUrl("javascript:nonet('" + linkUrl + "')");
                    } else {
                        view.loadUrl("javascript:nonet('" + linkUrl + "')");
                    }
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // When a certificate fails, the load is cancelled instead of continuing.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this same WebView; returning true stops the
                // system from handling the link.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error replaces the content with the bundled offline page, which
                // onPageFinished then handles.
                webView.loadUrl("file:///android_asset/wifi.html");
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void errorCode_SUCCESS(BaseBean data, String methorName) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String methedName) {

    }

    @Override
    public void errorCode_ERROR(String s, String code, String message, String funName) {

    }

    class WebCallBack {
        private WebCallBack() {
        }

        @JavascriptInterface
        public void setData(String value) {
            // Bridge calls arrive on a WebView background thread, so the load is posted through
            // mHandler instead of touching the WebView directly.
            try {
                String url = JsonUtils.extractString("url", value);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 给url补充版本、渠道和产品名称参数
     */
    private String checkUrl(String url) {
        try {
            SharedPreferences shared = mContext.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
            boolean isURLError = shared.getBoolean("h5_host_error", false);
            if (isURLError && (url.contains("m.host.example"))) {
                url = url.replace("m.host.example", "m.host.example");
            }

            if (!url.contains("?")) {
                url += "?";
            }
            if (!url.contains("version")) {
                if (url.endsWith("?")) {
                    url += "version=" + AppConfig.appVersion;
                } else {
                    url += "&version=" + AppConfig.appVersion;
                }
            }
            if (!url.contains("channel")) {
                // The channel comes from the "addInfo" preferences; if it is missing, the
                // parameter is added with an empty value.
                url += "&channel=" + shared.getString("channel", "");
            }

            // 加上产品名称
            if (!url.contains("productName")) {
                // The product name is looked up once and stored in the static AppConfig field, so
                // later calls reuse it.
                if (TextUtils.isEmpty(AppConfig.productName)) {
                    AppConfig.productName = CommonUtil.getPlaceholder(getContext());
                }
                url = url + "&productName=" + AppConfig.productName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
