/*
 * Runs a network diagnostic screen. It fills in device, app and account details, then starts
 * background work as soon as the activity is created. One thread always runs traceRunnable, and a
 * second runs httpRunnable when the stored "isOpenTask" flag allows it. Results come back through
 * a Handler and several package-private TextViews. runTraceRoute drives the shared trace utility
 * with this activity as its listener and collects the streamed output in one builder.
 * extractPageTitle pulls a page title out of raw response text.
 */
package com.briderel.activity.setting;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.UserBean;
import com.briderel.util.LDNetTraceRoute_New;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;

import http.LotteryApi;
import roboguice.inject.InjectView;
import storage.PreferenceStore;

/**
 * <p>
 * 网络诊断activity
 */
public class CheckNetWorkActivity extends QmcBaseActivity implements View.OnClickListener, LDNetTraceRoute_New.TraceListener {

    /**
     * 标题
     */
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    @InjectView(R.id.topCenterTitle)
    private TextView titleText;

    /**
     * 标题
     */
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;

    /**
     * 标题上的小箭头
     */
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerLayout;
    @InjectView(R.id.topCenterLayout)
    /**
     * 标题
     */
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.text_product)
    private TextView productText;

    @InjectView(R.id.text_version)
    private TextView versionText;

    @InjectView(R.id.confirm)
    private TextView confirmText;

    @InjectView(R.id.text_user_name)
    private TextView userNameText;

    /**
     * Package-private, like the other result TextViews, so classes in this package can reach it
     * without accessors.
     */
    @InjectView(R.id.text_ip)
    TextView ipText;

    @InjectView(R.id.text_network_type)
    private TextView networkTypeText;

    @InjectView(R.id.text_phone_type)
    private TextView phoneTypeText;

    @InjectView(R.id.text_system_version)
    private TextView systemVersionText;

    @InjectView(R.id.text_dns_result_s)
    TextView dnsSResultText;

    @InjectView(R.id.text_dns_result_m)
    TextView dnsMResultText;

    @Inject
    private PreferenceStore shellRW;

    @InjectView(R.id.text_http_result_s)
    TextView httpSResultText;

    @InjectView(R.id.text_http_result_m)
    TextView httpMResultText;

    @Inject
    private UserBean userBean;
    @Inject
    private UserUtils userUtils;

    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * An alias for this activity, used where a Context is needed, such as the network-type lookup.
     */
    Context context = CheckNetWorkActivity.this;

    /**
     * Defaults to true but is overwritten from preferences in initViews before onCreate tests it.
     */
    private boolean taskOpen = true;
    /**
     * Two probe URLs are built from the configured server base by appending "/s/" and "/m/".
     */
    String sServerUrl = AppConfig.SERVER + "/s/";
    String mServerUrl = AppConfig.SERVER + "/m/";

    /**
     * Only the host part of the server base is kept; mHost starts as the same value.
     */
    String sHost = android.net.Uri.parse(AppConfig.SERVER).getHost();
    String mHost = sHost;

    /**
     * Collects trace output from onTraceOutput; it is never cleared, so a second trace appends to
     * the first.
     */
    private final StringBuilder resultBuilder = new StringBuilder(256);

    /**
     * Created in a field initializer with this activity, before onCreate runs; the same applies to
     * the two runnables below.
     */
    Handler handler = new CheckNetResultHandler(this);

    private LDNetTraceRoute_New netTraceRoute;

    Runnable traceRunnable = new CheckNetRunnable(this);

    Runnable httpRunnable = new NetworkCheckReportTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_check_network);
        initViews();
        bindListeners();
        // The trace thread always starts; the second thread depends on taskOpen, which initViews
        // has already loaded from preferences.
        new Thread(traceRunnable).start();
        if (taskOpen) {
            new Thread(httpRunnable).start();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        topSelectText.setVisibility(View.GONE);
        topImageView.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        titleText.setText("网络诊断");
        fillDeviceInfo();
        // Reads the "isOpenTask" flag from the "addInfo" store; when it is absent, true is used.
        taskOpen = shellRW.getBoolean2("addInfo", "isOpenTask", true);
    }

    /**
     * 填充软硬件信息
     */
    private void fillDeviceInfo() {
        try {
            // Replaces the injected bean with the current user; a null user or a blank user name
            // shows "--".
            userBean = userUtils.getUserBean();
            if (null != userBean && !TextUtils.isEmpty(userBean.getUserName())) {
                userNameText.setText(userBean.getUserName());
            } else {
                userNameText.setText("--");
            }
            networkTypeText.setText(NetworkUtils.getNetworkType(context));
            phoneTypeText.setText(android.os.Build.MODEL);
            systemVersionText.setText(android.os.Build.VERSION.RELEASE);
            productText.setText(getResources().getString(com.briderel.R.string.app_name));
            versionText.setText(AppConfig.appVersion);
        } catch (Exception e) {
            // A failure skips every field set after the failing line, so those fields keep their
            // layout text.
            e.printStackTrace();
        }
    }

    /**
     * 监听事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The confirm button and the back button both just close the screen.
            case R.id.confirm:
            case R.id.backFinishBtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 执行路由跟踪，返回累计的跟踪输出
     */
    final String runTraceRoute(String netAddress) {
        // Gets the shared trace instance and gives it the preferences and this listener before
        // starting, so output lands in resultBuilder.
        netTraceRoute = LDNetTraceRoute_New.getInstance();
        netTraceRoute.setPreferences(shellRW);
        netTraceRoute.setListener(this);
        netTraceRoute.startTrace(netAddress);
        // Returns whatever has been appended by the time startTrace returns, including output from
        // earlier traces.
        return resultBuilder.toString();
    }

    /**
     * 从网络请求返回的内容中解析出title
     *
     * @param htmlResult 请求结果
     * @return titlestring
     */
    final String extractPageTitle(String htmlResult) {
        String title = "";
        try {
            // 解析<title></title>
            if (htmlResult.contains("title")) {
                // Takes the text between the first "<title>" and the first "</title>", e.g.
                // "<html><title>OK</title>" gives "OK".
                int beginIndex = htmlResult.indexOf("<title>") + "<title>".length();
                int endIndex = htmlResult.indexOf("</title>");
                title = htmlResult.substring(beginIndex, endIndex);
            } else if (htmlResult.contains("ip1") || htmlResult.contains("ip2") || htmlResult.contains("证书无效")) {
                title = htmlResult;
            }
        } catch (Exception e) {
            // A null input or bad indices end up here, and the method returns "".
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public void onTraceOutput(String outStr) {
        // Null chunks are skipped; every other chunk is appended in the order it arrives.
        if (outStr != null) {
            resultBuilder.append(outStr);
        }
    }

    /**
     * Nothing is done at the end of a trace; the collected text is read through runTraceRoute's
     * return value.
     */
    @Override
    public void onTraceFinished() {
    }
}
