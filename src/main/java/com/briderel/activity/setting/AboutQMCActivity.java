/*
 * Shows the "About" screen: it reshapes the shared title bar, shows the app version, and sends
 * each tap to one of four places. A tap can close the screen, open a bundled HTML page in
 * ActionDetailActivity, or open an external web page. The activity registers itself with the
 * injected ActivityTracker when created and removes itself when destroyed. Analytics sessions are
 * opened and closed in onResume and onPause. createClauseView can also build a standalone view
 * that loads a bundled clause page into a WebView.
 */
package com.briderel.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.AppConfig;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;
import storage.PreferenceStore;

/**
 * @description 关于\我们Activity
 */
public class AboutQMCActivity extends QmcBaseActivity implements View.OnClickListener {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.textVersion)
    private TextView versionText;
    @InjectView(R.id.btnServiceClause)
    private TextView serviceClauseButton;
    @InjectView(R.id.btnUserAgreement)
    private TextView userAgreementButton;
    @InjectView(R.id.textCompanyNet)
    private TextView companyNetText;
    @InjectView(R.id.textCompany)
    private TextView companyText;

    @Inject
    private PreferenceStore shellRW;
    /**
     * The shared activity tracker; pushActivity in onCreate and removeActivity in onDestroy keep
     * this screen listed only while it is alive.
     */
    @Inject
    private ActivityTracker qmcActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about_qmc);
        // Must run after setContentView, because the injected views it touches belong to that
        // layout.
        initViews();
        qmcActivityManager.pushActivity(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        topSelectButton.setVisibility(View.GONE);
        topImageView.setVisibility(View.GONE);

        // The centred title replaces the left-aligned one, so the left title text is hidden just
        // below.
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);

        topCenterTitle.setText("关于");
        // 获取软件版本
        versionText.setText("版本:v" + AppConfig.appVersion);
        // Listeners are attached last, after every view has its visibility and text set.
        bindListeners();
    }

    /**
     * 监听事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        serviceClauseButton.setOnClickListener(this);
        userAgreementButton.setOnClickListener(this);
        companyNetText.setOnClickListener(this);
    }

    /**
     * 返回事件
     */
    public void back() {
        finish();
    }

    /**
     * 服务条款
     */
    public void openServiceClause() {

        Intent intent = new Intent(AboutQMCActivity.this, ActionDetailActivity.class);
        // The asset URL and the local-file flag are passed as extras; only the asset file differs
        // from openPrivacyProtocol.
        intent.putExtra("linkUrl", "file:///android_asset/service_clause.html");
        intent.putExtra("isLoadLocalHtml", true);
        startActivity(intent);
    }

    /**
     * 隐私协议
     */
    public void openPrivacyProtocol() {
        // Same launch pattern as openServiceClause, pointing at the privacy page.
        Intent intent = new Intent(AboutQMCActivity.this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", "file:///android_asset/privacy_protocols.html");
        intent.putExtra("isLoadLocalHtml", true);
        startActivity(intent);
    }

    /**
     * 开启网页自定义系统方法
     */
    private void openCompanyWebsite() {
        Uri uri = Uri.parse("https://m.portal.example/");
        // ACTION_VIEW lets the system choose an app for the URL; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 创建加载本地条款页面的视图
     *
     * @param clauseType service_clause.html/privacy_protocols.html
     * @return 含WebView的视图
     */
    public View createClauseView(String clauseType) {
        // Inflated with a null root, so the layout's root params are not applied and the caller
        // must attach the returned view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.login_register_service_clause, null);
        WebView webView = (WebView) view.findViewById(R.id.serviceClauseWebView);
        webView.loadUrl("file:///android_asset/" + clauseType);

        return view;
    }

    /**
     * 事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.btnServiceClause:
                openServiceClause();
                break;
            // The user-agreement button opens the privacy page.
            case R.id.btnUserAgreement:
                openPrivacyProtocol();
                break;
            case R.id.textCompanyNet:
                openCompanyWebsite();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics session matches the time this
        // screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the pushActivity from onCreate.
        qmcActivityManager.removeActivity(this);
    }
}
