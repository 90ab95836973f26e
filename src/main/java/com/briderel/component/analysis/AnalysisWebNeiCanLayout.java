/*
 * Shows a reference page for a match in a WebView, with a progress bar that follows the load.
 * setEventKey supplies lottId and mfInfo before showWebShow. lottId selects a configured base URL,
 * to which mfInfo is appended; checkUrl then adds version, channel and productName before loading.
 * The page can ask for another URL through the webCallBack bridge, which is loaded only if it is a
 * network URL or the current link. Load errors switch to a local offline page that is handed the
 * original link.
 */
package com.briderel.component.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import com.nibbana.classroom.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.BaseBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.WebViewSetup;
import storage.PreferenceStore;

import java.util.List;

/**
 * Description : 分析 内参
 */
public class AnalysisWebNeiCanLayout extends RelativeLayout implements ResultCallback {
	private Context mContext;

	NestedScrollWebView mainWebView;
	ProgressBar progressBar;

	String linkUrl = "";    //请求的url

	private LotteryHelper publicMethod;
	private PreferenceStore sharedPreferences;

	protected ProgressDialog mProgressDialog;
	/**
	 * Built with this layout as its ResultCallback; the callback methods below are left empty.
	 */
	protected SuccessHandler mHandler = new SuccessHandler(this);

	private String lottId = "";
	private String mfInfo = "";

	public AnalysisWebNeiCanLayout(Context context) {
		this(context, null);
	}

	public AnalysisWebNeiCanLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnalysisWebNeiCanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;

		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_web_live_content_layout, this);
		mainWebView = (NestedScrollWebView) findViewById(R.id.exclusiveInfoWebView);//WebView
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

	public void setEventKey(String lottId, String mfInfo) {
		this.lottId = lottId;
		this.mfInfo = mfInfo;
	}

	public void setProgressLoading(ProgressDialog mProgressDialog) {
		this.mProgressDialog = mProgressDialog;
	}

	public void showWebShow() {
		setMFData();
	}

	public void reLoadUrl() {
		mainWebView.loadUrl(linkUrl);
	}

	private void setMFData() {
		String currentByMedium;
		// Example: lottId "5" gives neiCanBidUrl + mfInfo, "8" gives the bundled no-data page, and
		// an unknown id gives "". checkUrl turns "" into "?version=V&channel=C&productName=P".
		if ("5".equals(lottId)) {
			currentByMedium = AppConfig.neiCanBidUrl + mfInfo;
		} else if ("1".equals(lottId)) {
			currentByMedium = AppConfig.neiCanMidUrl + mfInfo;
		} else if ("6".equals(lottId)) {
			currentByMedium = AppConfig.neiCanNewTypeUrl + mfInfo;
		} else if ("8".equals(lottId)) {
			currentByMedium = "file:///android_asset/nodata.html";
		} else {
			currentByMedium = "";
		}
		setUrl(currentByMedium);
	}

	/**
	 * Configures settings, the bridge and the clients on every call, then loads the URL returned
	 * by checkUrl.
	 */
	public void setUrl(String baseMatch) {
		LogUtils.logInvocation("url", baseMatch);
		mainWebView.requestFocus();
		linkUrl = checkUrl(baseMatch);

		WebSettings webSettings = mainWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		mainWebView.addJavascriptInterface(new WebCallBack(), "webCallBack");

		WebViewSetup.setup(mainWebView);//设置webView的通用属性

		mainWebView.loadUrl(linkUrl);
		webSettings.setDomStorageEnabled(true);

		progressBar.setMax(100);
		/*process bar*/
		mainWebView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				//进度条显示
				if (newProgress == 100) {
					progressBar.setProgress(newProgress);
					progressBar.setVisibility(GONE);
				} else {
					if (progressBar.getVisibility() == GONE)
						progressBar.setVisibility(VISIBLE);
					progressBar.setProgress(newProgress);
				}
			}
		});

		/*page loading*/
		mainWebView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view, String url) {
				CommonUtil.dismissLoading(mProgressDialog);//关闭进度条
				// The offline page's nonet function is given linkUrl so it can retry, and history
				// is cleared so back does not return to the failed page.
				if (url.contains("android_asset/wifi.html")) {
					if (linkUrl.contains("?")) {
						view.loadUrl("javascript:nonet('" + linkUrl + "')");//调用 js 方法
					} else {
						view.loadUrl("javascript:nonet('" + linkUrl + "')");//调用 js 方法
					}
					view.clearHistory();
				}
			}

			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				CommonUtil.dismissLoading(mProgressDialog);
				mainWebView.loadUrl("file:///android_asset/wifi.html");
			}

			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel();// 证书错误时取消加载
			}

			// Every link loads inside this view; no link is sent to another activity or app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	class WebCallBack {

		private WebCallBack() {
		}

		@JavascriptInterface
		public void setData(String url) {
			try {
				// The page passes JSON with a "url" field. The load is posted through mHandler
				// rather than run directly from the bridge call.
				String finalUrl = JsonUtils.extractString("url", url);
				if (!isLoadableUrl(finalUrl)) {
					return;
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mainWebView.loadUrl(finalUrl);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isLoadableUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return URLUtil.isNetworkUrl(url) || url.equals(linkUrl);
	}

	@Override
	public void errorCode_SUCCESS(BaseBean obj, String tag) {

	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> clazz, String tag) {

	}

	@Override
	public void errorCode_ERROR(String errorCode, String message, String tag, String requestTag) {

	}

	/**
	 * WebView URL 拼接添加
	 */
	private String checkUrl(String content) {
		try {
			SharedPreferences preference = mContext.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
			if (preference.getBoolean("h5_host_error", false)) {
				if (content.contains("m.sample-host.example")) {
					content = content.replace("m.sample-host.example", "m.sample-host.example");
				}
			}
			// Ensures a '?' exists so the first added parameter can follow it directly.
			if (!content.contains("?")) {
				content += "?";
			}

			// These are plain substring tests, so a URL containing "version" anywhere, even in its
			// path, gets no version parameter.
			if (!content.contains("version")) {
				if (content.endsWith("?")) {
					content += "version=" + AppConfig.appVersion;
				} else {
					content += "&version=" + AppConfig.appVersion;
				}
			}

			if (!content.contains("channel")) {
				// The channel comes from the "addInfo" preferences and defaults to empty text.
				content += "&channel=" + preference.getString("channel", "");
			}
			if (!content.contains("productName")) {
				// The product name is computed once and cached in AppConfig for later calls.
				if (TextUtils.isEmpty(AppConfig.cachedValueY))
					AppConfig.cachedValueY = CommonUtil.getPlaceholder(getContext());
				content += "&productName=" + AppConfig.cachedValueY;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// If an exception occurs, the URL is returned as built up to that point.
		return content;
	}

	private void turnToH5(String linkUrl) {
		Intent intent = new Intent();
		intent.setClass(mContext, ActionDetailActivity.class);
		intent.putExtra("linkUrl", linkUrl);
		mContext.startActivity(intent);
	}

}
