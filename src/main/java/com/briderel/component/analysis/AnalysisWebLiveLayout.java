/*
 * Embeds the match chat page in a WebView and relays messages between the page and a native input
 * dialog. setRwSharePreference must be called before showWebLive, because the URL builder reads
 * the user number and access token from it; setEventKey and isGunQiu should also come first. The
 * page calls jsSetApp on the webCallLocal bridge with type "14" to open the InputDialog. The
 * dialog's sendMessage and dialogMiss callbacks answer through the page's appSetJs function. A
 * load error swaps in a local offline page, and once that page finishes it is handed the original
 * URL to retry.
 */
package com.briderel.component.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.util.CommonUtil;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.WebViewSetup;
import storage.PreferenceStore;
import app.toast.InputDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Description : 分析－竞彩 聊球布局
 */
public class AnalysisWebLiveLayout extends RelativeLayout implements InputDialog.InputDialogListener {

	NestedScrollWebView mainWebView;
	private ProgressBar progressBar;
	/**
	 * Built by setUrl; reLoadUrl and the offline retry both reuse it.
	 */
	String linkUrl = "";    //请求的url
	private PreferenceStore sharedPreferences;
	private String lottId = "";
	private String event = "";
	private String radarId = "";
	private boolean isFromLottery = false;
	/**
	 * Takes precedence over isFromLottery when choosing the isLive mode.
	 */
	private boolean gunQiuFlag;
	private InputDialog inputDialog;
	LotteryHelper publicMethod;
	/**
	 * When true, every page finish notifies mPageFinishListenter, so a listener must have been
	 * added first.
	 */
	boolean instantFlag = false;
	PageFinishListenter mPageFinishListenter;

	protected ProgressDialog mProgressDialog;
	private Context mContext;

	public AnalysisWebLiveLayout(Context context) {
		this(context, null);
	}

	public AnalysisWebLiveLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnalysisWebLiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_web_live_content_layout, this);
		mainWebView = (NestedScrollWebView) findViewById(R.id.exclusiveInfoWebView);//WebView
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

	/**
	 * 聊球参数变量设置
	 *
	 * @param lottId
	 * @param radarId
	 * @param isFromLottery
	 */
	public void setEventKey(String lottId, String event, String radarId, boolean isFromLottery) {
		this.lottId = lottId;
		this.event = event;
		this.radarId = radarId;
		this.isFromLottery = isFromLottery;
	}

	public void isGunQiu(boolean gunQiuFlag) {
		this.gunQiuFlag = gunQiuFlag;
	}

	public void setProgressLoading(ProgressDialog progressDialog) {
		this.mProgressDialog = progressDialog;
	}

	/**
	 * setUrl has to run first so the WebView loads the complete URL rather than the empty default.
	 */
	public void showWebLive() {
		setUrl();
		initWebView();
	}

	/**
	 * Reloads the last built URL, which is empty until showWebLive has run.
	 */
	public void reLoadUrl() {
		mainWebView.loadUrl(linkUrl);
	}

	private void initWebView() {
		//初始化ＷebView
		mainWebView.getSettings().setDomStorageEnabled(true);
		mainWebView.getSettings().setDatabaseEnabled(true);

		mainWebView.getSettings().setUseWideViewPort(true);
		mainWebView.getSettings().setJavaScriptEnabled(true);
		mainWebView.loadUrl(linkUrl);

		// Exposes liveWebCall to page scripts as window.webCallLocal.
		mainWebView.addJavascriptInterface(new liveWebCall(), "webCallLocal");

		WebViewSetup.setup(mainWebView);//设置webView的通用属性

		/*process bar*/
		mainWebView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
			}
		});

		/*page loading*/
		mainWebView.setWebViewClient(new WebViewClient() {

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Masks the token value before logging; "a=1&accessToken=xyz&b=2" is logged as
				// "a=1&accessToken=***&b=2".
				LogUtils.logCall("linkUrl", "linkUrl=" + linkUrl.replaceAll("accessToken=[^&]*", "accessToken=***"));
			}

			public void onPageFinished(WebView view, String url) {
				CommonUtil.dismissLoading(mProgressDialog);//关闭进度条
				if (instantFlag)
					mPageFinishListenter.finished();
				// The offline page is loaded with nonet=true. Its nonet function is given the
				// original link plus nonet=false, joined with '&' or '?' depending on whether
				// linkUrl already has a query. History is then cleared for any URL containing
				// "nonet".
				if (url.contains("nonet")) {
					if (url.contains("nonet=true")) {
						if (linkUrl.contains("?")) {
							view.loadUrl("javascript:nonet('" + linkUrl + "&nonet=false')");//调用 js 方法
						} else {
							view.loadUrl("javascript:nonet('" + linkUrl + "?nonet=false')");//调用 js 方法
						}
					}
					view.clearHistory();
				}
				super.onPageFinished(view, url);
			}

			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				CommonUtil.dismissLoading(mProgressDialog);
				// Replaces the failed page with the bundled offline page, which the finish handler
				// above recognises by nonet=true.
				mainWebView.loadUrl("file:///android_asset/wifi.html?nonet=true");
			}

			public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling stops the load on any certificate error instead of proceeding.
				handler.cancel();// 证书错误时取消加载
			}

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains("newWebview=true")) {
					turnToH5(url);
				} else if (url.contains("qmcai://") && publicMethod != null) {
					publicMethod.handleSchemeUrl(url, false);
				} else
					view.loadUrl(url);
				return true;
			}
		});
	}

	private class liveWebCall {
		@JavascriptInterface
		public void jsSetApp(String url) {
			try {
				// The argument is a JSON string; only type "14" is acted on, and it must carry
				// placeholder and postValue or the lookup throws and is caught below.
				JSONObject object = new JSONObject(url);
				String type = object.getString("type");
				if ("14".equals(type)) {
					String placeHolder = object.getString("placeholder");
					String postUrl = object.getString("postValue");
					callNativeInput(placeHolder, postUrl);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 拼接聊球页面地址
	 */
	private void setUrl() {
		String userNo = sharedPreferences.getString("addInfo", "userno", "");
		String accessToken = sharedPreferences.getString("addInfo", "accessToken", "");
		String mode = "";
		// Example: gunQiuFlag true gives isLive=2 regardless of isFromLottery; otherwise 0 when
		// opened from a lottery and 1 when not.
		if (gunQiuFlag) {
			mode = "2";//滚球
		} else if (isFromLottery) {
			mode = "0";
		} else {
			mode = "1";
		}
		StringBuffer sb = new StringBuffer();
		// lottid is appended straight after the configured base URL with no separator of its own,
		// so the base must supply it.
		sb.append(AppConfig.liaoqiuUrl).append("lottid=" + encodeParam(lottId)).append("&event=" + encodeParam(event)).append("&userNo=" + encodeParam(userNo)).append("&accessToken=" + encodeParam(accessToken))
				.append("&isLive=" + mode).append("&radarId=" + encodeParam(radarId));
		linkUrl = sb.toString();
		linkUrl += "&version=" + AppConfig.appVersion;
		linkUrl += "&productName=" + CommonUtil.getPlaceholder(mContext);
	}

	private String encodeParam(String value) {
		// String.valueOf turns a null argument into the text "null" before encoding; if encoding
		// fails, the raw text is returned.
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	/**
	 * 设置SharePreferance
	 */
	public void setRwSharePreference(PreferenceStore xmlPlugin) {
		sharedPreferences = xmlPlugin;
	}

	/**
	 * 消息点击发送
	 */
	@Override
	public void sendMessage(String postUrl) {
		try {
			// Wraps the text as {"type":"7","behavior":"message","postValue":...}, then
			// URL-encodes it so it can sit inside the quoted javascript: call.
			String postVale = splitH5Parameter("7", postUrl, "message");
			String encode = URLEncoder.encode(postVale, "UTF-8");
			mainWebView.loadUrl("javascript:appSetJs('" + encode + "')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 键盘消失
	 */
	@Override
	public void dialogMiss(String postUrl) {
		try {
			// Same envelope as sendMessage but with behavior "hide", telling the page the keyboard
			// was dismissed.
			String postVale = splitH5Parameter("7", postUrl, "hide");
			String encode = URLEncoder.encode(postVale, "UTF-8");
			mainWebView.loadUrl("javascript:appSetJs('" + encode + "')");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void setSetPub(LotteryHelper pub) {
		publicMethod = pub;
	}


	/**
	 * Form H5 Show Native inputDialog
	 *
	 * @param placeHolder
	 */
	private void callNativeInput(String placeHolder, String postUrl) {
		// A new dialog is created on each request, and this layout becomes its listener for the
		// send and dismiss callbacks.
		inputDialog = new InputDialog(mContext);
		inputDialog.initViews();
		inputDialog.setListener(this);
		inputDialog.setInputOrHint(placeHolder, postUrl);
		inputDialog.showDialog();
	}


	private String splitH5Parameter(String type, String postString, String behavior) {
		JSONObject postJSONObject = new JSONObject();
		try {
			postJSONObject.put("type", type);
			postJSONObject.put("behavior", behavior);
			postJSONObject.put("postValue", postString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If a put fails, the fields added so far are still returned as JSON.
		return postJSONObject.toString();
	}

	/*页面跳转*/
	final void turnToH5(String url) {
		Intent intent = new Intent();
		intent.setClass(mContext, ActionDetailActivity.class);
		intent.putExtra("linkUrl", url);
		mContext.startActivity(intent);
	}

	/**
	 * 添加Web加载监听器。
	 */
	public interface PageFinishListenter {
		void finished();
	}

	/**
	 * Only one listener is kept; a later call replaces the earlier one.
	 */
	public void addOnPageFinishListenter(PageFinishListenter listenter) {
		mPageFinishListenter = listenter;
	}

	public void setFromInstantFlag(boolean fromInstantFlag) {
		this.instantFlag = fromInstantFlag;
	}

}
