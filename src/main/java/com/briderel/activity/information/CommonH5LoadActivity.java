/*
 * WebView screen that opens the URL from the "linkUrl" extra under an optional "actionTitle". When
 * "payType" is "llPay", the top bar is hidden and the page is requested by POST, with a form body
 * of req_data set to the URL-encoded "reqData" extra; otherwise the URL is loaded normally. Back,
 * from the button or the key, walks the WebView history and finishes when none is left, unless
 * "isCanGoBack" was false, in which case it finishes at once with RESULT_OK.
 */
package com.briderel.activity.information;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

/**
 * 通用H5加载页面
 *
 */

public class CommonH5LoadActivity extends QmcBaseActivity implements View.OnClickListener {

    @InjectView(R.id.topView)
    private RelativeLayout topBar;

    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    @InjectView(R.id.topSelectBtn)
    private TextView selectText;

    @InjectView(R.id.topImageViewUp)
    private ImageView upImage;

    @InjectView(R.id.topTitleText)
    private TextView titleText;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout centerLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView centerTitle;

    @InjectView(R.id.webview)
    WebView webView;

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    String linkUrl;

    private String actionTitle;

    private String reqData;

    private String payType;
    
    @Inject
    private LotteryHelper publicMethod;
    private ProgressDialog progressDialog = null;

    /**
     * From the "isCanGoBack" extra, default true; false turns every back press into finishing with
     * RESULT_OK.
     */
    private boolean canGoBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, leaving the activity open with whatever was
        // set up before it.
        try {
            setContentView(R.layout.jc_animation_live_detail);
            Intent inintent = getIntent();
            linkUrl = inintent.getStringExtra("linkUrl");
            actionTitle = inintent.getStringExtra("actionTitle");

            canGoBack = inintent.getBooleanExtra("isCanGoBack", true);
            payType = inintent.getStringExtra("payType");
            reqData = inintent.getStringExtra("reqData");

            
            setupTopBar();
            
            loadPage();
            
            LogUtils.logInvocation("url", linkUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTopBar() {
        // Payment pages hide the whole top bar; its child views below are still configured.
        if("llPay".equals(payType)){
            topBar.setVisibility(View.GONE);
        }
        // 隐藏
        selectText.setVisibility(View.GONE);
        upImage.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        centerLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(actionTitle)) {
            centerTitle.setText(actionTitle);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {

        // JavaScript, DOM storage, database and the two clients are set only for a non-empty
        // linkUrl; the load below runs either way.
        if (linkUrl != null && !"".equals(linkUrl)) {
            progressBar.setMax(100);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            webView.getSettings().setDatabaseEnabled(true);

            webView.setWebChromeClient(new CommonH5ChromeClient(this));
            webView.setWebViewClient(new CommonH5WebViewClient(this));
        }
        if("llPay".equals(payType)){// 支付页面以 POST 方式提交 req_data
            // Uri.encode escapes '=' and '&', so reqData "a=1&b" becomes "a%3D1%26b" and the body
            // is "req_data=a%3D1%26b"; a null reqData sends "req_data=".
            String encodedReqData = reqData == null ? "" : android.net.Uri.encode(reqData);
            webView.postUrl(linkUrl, ("req_data="+encodedReqData).getBytes(java.nio.charset.Charset.forName("UTF-8")));
        }else{
            webView.loadUrl(linkUrl);
        }

        // Bound here, so the back button is wired even when linkUrl was empty.
        bindBackButton();

    }

    private void bindBackButton() {
        backButton.setOnClickListener(this);
    }

    /**
     * Same decision as the back key in onKeyDown, for the top bar's button.
     */
    public void back() {
        if (!canGoBack) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the two handled back cases so the default back handling does not also
        // run; other keys, and a back press with no history, fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canGoBack) {
            setResult(RESULT_OK);
            finish();
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
        }else{
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
        }

    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
