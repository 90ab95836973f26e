/*
 * Shows the latest lottery draw results in a pull-to-refresh list, with a placeholder page when
 * there is no network or no data. onCreate reads the intent flags, sets up the title bar, the
 * adapter and the listeners, and registers the activity with ActivityTracker. Each onResume calls
 * loadNotices, which checks the connection and starts LoadNoticeTask. That task fetches a response
 * string off the UI thread. It then parses the string into a ReturnBean, rebuilds noticeList
 * through fillNoticeList, hands the list to the adapter and stops the refresh indicators. The back
 * and settings buttons go through onClick, and the settings button requires a login first.
 */
package com.briderel.activity.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.setting.PushSettingActivity;
import com.briderel.adapter.NoticeLotteryAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.LotteryManager;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;
import app.toast.ToastUtil;
import http.LotteryApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 开奖大厅列表
 */

public class NoticeMainActivity extends QmcBaseActivity implements View.OnClickListener {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    /**
     * Injected Context used for the adapter, the connectivity check, resource strings and toasts.
     */
    @Inject
    private Context context;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @Inject
    private LotteryApi httpCommonInterface;
    @InjectView(R.id.noticeMainList)
    PullRefreshLoadListView noticeListView;
    @InjectView(R.id.noBetDataLayout)
    CommonDefaultPageLayout noDataLayout;
    private NoticeLotteryAdapter noticeAdapter;
    @Inject
    private LotteryManager lotteryManager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at zero,
     * so the first press never exits.
     */
    private long lastBackPressTime;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private UserUtils userUtils;
    private ProgressDialog progressDialog = null;
    /**
     * loadNotices starts a task only while this is true. It starts out true.
     */
    private boolean canLoad = true;
    /**
     * When true, the back button launches the main activity before this one finishes.
     */
    private boolean isTurnInApp = false;

    /**
     * A single list object that is cleared and refilled on each successful load and then handed to
     * the adapter.
     */
    private List<NoticeLotteryBean> noticeList = new ArrayList<NoticeLotteryBean>();
    /**
     * Also hides the back button and turns the back key into a double-press exit.
     */
    private boolean isFromMain = false; // 是否从主页直接进入
    /**
     * State codes passed to showNoDataPage.
     */
    private static final int NET_ERROR_STATE = 0;
    private static final int NO_DATA_STATE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_main);
        try {
            // Read before initView, because initView uses it to decide whether the back button is
            // visible. If initView throws, isTurnInApp stays false and the activity is not
            // registered with the tracker.
            isFromMain = getIntent().getBooleanExtra("isFromMain", false);
            initView();
            isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
            // Registered here and removed again in onDestroy.
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initView() {
        topImageUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topTextureImage.setVisibility(View.GONE);

        if (isFromMain) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setBackgroundResource(com.briderel.R.drawable.notice_push_setting);
        topCenterTitle.setText("开奖大厅");



        initAdapter();
        bindClickListeners();
    }



    private void initAdapter() {
        noticeAdapter = new NoticeLotteryAdapter(context, publicMethod, lotteryManager);
        noticeListView.setAdapter(noticeAdapter);
        // Pull-to-refresh and load-more events go to NoticeMainLoadListener, which is given this
        // activity.
        noticeListView.setXListViewListener(new NoticeMainLoadListener(this));
    }

    // 开奖大厅请求
    void loadNotices(boolean isShowDialog) {
        // 判断网络是否联接
        if (!NetworkUtils.isNetworkConnected(context)) {
            // With no connection, the network-error page is shown and the refresh animation is
            // stopped, so a pull gesture does not hang.
            showNoDataPage(NET_ERROR_STATE);
            finishRefresh();

        } else {
            if (canLoad)
                new LoadNoticeTask().execute("");
        }
    }

    /**
     * @param i 0：无网络；1：无数据
     */
    private void showNoDataPage(int i) {
        noticeListView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        // The no-network image and text are set on every call. For NO_DATA_STATE they are then
        // overwritten below.
        noDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.no_wifi_img,
                context.getResources().getString(com.briderel.R.string.no_net_text_tips));

        if (i == NET_ERROR_STATE) {
            // Only the network-error page gets a tap listener, which is given this activity.
            noDataLayout.setOnClickListener(new NoticeMainShowListClickListener(this));
        } else if (i == NO_DATA_STATE) {
            noDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult,
                    context.getResources().getString(com.briderel.R.string.no_data_tips_text));
        }
    }

    private void bindClickListeners() {
        // 添加事件监听器
        backButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
    }

    /**
     * Delegates to the static parseWinCode. The result becomes the bean's list of opened numbers.
     */
    private List<String[]> parseOpenNumbers(String ss) {
        // 解析
        return LotteryHelper.parseWinCode(ss);
    }

    // 填充开奖列表数据
    private void fillNoticeList(ReturnBean returnBean) {
        // 重新填充
        noticeList.clear();
        noticeListView.setVisibility(View.VISIBLE);
        // Walks allLotnoCodes in order, so the rows follow that array's order. Codes that yield no
        // bean from the result are skipped.
        for (int i = 0; i < lotteryManager.allLotnoCodes.length; i++) {
            NoticeLotteryBean bean = JsonUtils.parseNestedObject(lotteryManager.allLotnoCodes[i],
                    returnBean.getResult(), NoticeLotteryBean.class);
            String lotnoAlias = lotteryManager.lotnoAliasMap.get(lotteryManager.allLotnoCodes[i]);
            if (bean != null) {
                // Icons are looked up by alias, with two exceptions. Alias "5001" uses the "bjdc"
                // key and alias "5006" uses the "5006" key; for example, "5001" resolves to
                // iconResMap.get("bjdc").
                if (!"5001".equals(lotnoAlias) && !"5006".equals(lotnoAlias)) {
                    bean.setLotteryIcon(lotteryManager.iconResMap.get(lotnoAlias));
                } else {
                    if ("5001".equals(lotnoAlias))
                        bean.setLotteryIcon(lotteryManager.iconResMap.get("bjdc"));
                    else
                        bean.setLotteryIcon(lotteryManager.iconResMap.get("5006"));
                }
                bean.setLotNo(lotnoAlias);
                bean.setOpenNumList(parseOpenNumbers(bean.getWinCode()));
                noticeList.add(bean);
            }
        }
    }

    // 关闭下拉刷新的view
    final void finishRefresh() {
        // Stops both the header refresh and the footer load-more, then stamps the current time
        // formatted by CommonUtil.
        noticeListView.stopRefresh();
        noticeListView.stopLoadMore();
        noticeListView.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }

    private class LoadNoticeTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread. The returned string, which may be empty, is delivered
            // to onPostExecute on the UI thread.
            return httpCommonInterface.queryLatestNotice();
        }

        @Override
        protected void onPostExecute(String str) {
            try {
                if (!TextUtils.isEmpty(str)) {
                    ReturnBean returnBean = JsonUtils.parseObject(str,
                            ReturnBean.class);
                    if (returnBean != null) {
                        // 成功
                        if ("0000".equals(returnBean.getErrorCode())) {
                            noDataLayout.setVisibility(View.GONE);
                            fillNoticeList(returnBean);
                        } else {
                            showNoDataPage(NO_DATA_STATE);
                            ToastUtil.showToast(context, returnBean.getMessage());
                        }
                    } else {
                        showNoDataPage(NO_DATA_STATE);
                        ToastUtil.showToast(context, "暂无数据");
                    }
                    // On an error code the list was not cleared, so the adapter keeps the entries
                    // from the previous load while the list view is hidden.
                    noticeAdapter.setLotteryList(noticeList);
                    noticeAdapter.notifyDataSetChanged();
                    finishRefresh();
                } else {
                    // An empty or null body goes straight to the no-data page, and the refresh
                    // indicators are stopped as well.
                    showNoDataPage(NO_DATA_STATE);
                    finishRefresh();
                }
            } catch (Exception e) {
                // An exception thrown while parsing or filling the list still stops the refresh
                // indicators.
                e.printStackTrace();
                finishRefresh();
            }
        }
    }

    private void back() {
        finish();
    }

    final void refreshNotices() {
        loadNotices(true);
    }

    private void openSettings() {
        Intent intent = new Intent();
        // A user who is not logged in is sent to login with request code 1001. On RESULT_OK,
        // onActivityResult calls this method again so the push settings open.
        if (!userUtils.isLoggedIn()) {
            intent.setClass(this, NewUserLoginByPhoneCodeActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            intent.setClass(this, PushSettingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                // Launches the main activity before finishing when the screen was entered with
                // isTurnInApp.
                if (isTurnInApp) {
                    LotteryHelper.startMainActivity(this);
                }
                back();
                break;
            case R.id.settingBtn:
                openSettings();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                openSettings();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (isFromMain) {
                // Double-press exit: a press within 3000 ms of the recorded one clears app data
                // and lets the default back handling run; otherwise a toast is shown and the time
                // is recorded. For example, a second press 2000 ms later exits, but one 4000 ms
                // later only toasts again.
                if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                    qmcActivityManager.clearAppData();
                    super.onBackPressed();
                } else {
                    ToastUtil.showToast(this, com.briderel.R.string.exit_app);
                    lastBackPressTime = System.currentTimeMillis();
                }
            } else {
                // When not opened from the main page, back simply finishes this activity.
                back();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with onPause. Reloading on every resume refreshes the
        // list after returning from login or settings.
        MobclickAgent.onResume(this);
        // 调用接口逻辑
        loadNotices(false);
        LogUtils.logInvocation("onResume == ", "touch Tab");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
