/*
 * Shows one lottery's draw-notice history as a paged list with pull-to-refresh and load-more.
 * onCreate reads the intent extras, builds the header and list, shows a loading dialog and asks
 * the injected notice service for page 1. Results and errors come back through the listener
 * callbacks, which post them as messages to a handler built around this activity. The paging state
 * (pageIndex, totalPages, hasPendingPage, canAdvancePage) and the final paging methods are
 * package-visible rather than private.
 */
package com.briderel.activity.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.NoticeHistoryAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.LotteryNoticeService;
import com.briderel.model.NoticeDetailBean;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.model.NoticeMainBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import callback.ErrorCallback;
import callback.NoticeListener;

import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 开奖公告历史列表页面
 */
public class NoticeHistoryActivity extends QmcBaseActivity implements View.OnClickListener, NoticeListener, ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @Inject
    private Context context;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @InjectView(R.id.noticehistoryList)
    PullRefreshLoadListView noticeHistoryList;
    private NoticeHistoryAdapter adapter;
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private LotteryNoticeService noticeMainService;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;

    private String lotNo, title;
    /** 是否非通知栏进入 */
    private boolean isNotFromNotice;
    /**
     * Created in onCreate; nothing in this class dismisses it.
     */
    ProgressDialog progressDialog = null;
    /** 是否可以请求服务器 */
    private boolean canRequest = true;
    /** 开奖公告页码 */
    int pageIndex = 1;
    /** 开奖公告每页条数 */
    private int pageSize = 10;
    /** 开奖公告总页数 */
    int totalPages = 0;
    /** 是否下拉加载更多 */
    private boolean isLoadingMore = false;
    /** 是否有等待加载的页码 */
    boolean hasPendingPage = false;
    /** 是否可以跳转到下一页 */
    boolean canAdvancePage = true;
    /**
     * Set from the "isTurnInApp" extra; when true, the back button also starts the main activity
     * before finishing.
     */
    private boolean isTurnInApp = false;

    private static final int MSG_LOADED = 0;
    private static final int MSG_ERROR = 1;

    /**
     * Callbacks hand results over as MSG_LOADED or MSG_ERROR messages instead of touching the list
     * views themselves.
     */
    private Handler handler = new NoticeHistoryResultHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_history);
        readIntent();
        setupViews();
        progressDialog = CommonUtil.showLoading(context);
        noticeMainService.addListener((NoticeListener) this);
        // The first request is always page 1 with 10 rows, both sent as strings.
        noticeMainService.loadNoticeLotteries(lotNo, Integer.toString(pageIndex), Integer.toString(pageSize));
        noticeMainService.addListener(this);
        qmcActivityManager.pushActivity(this);
    }

    public void setupViews() {
        topImageView.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topTextureImage.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        settingButton.setVisibility(View.GONE);

        // The refresh background is set even though the button was just hidden.
        settingButton.setBackgroundResource(com.briderel.R.drawable.notice_main_btn_refresh);

        topCenterTitle.setText(title);

        setupListView();
        bindClickListeners();
    }

    /** 读取数据 */
    private void readIntent() {
        Intent intent = getIntent();
        lotNo = intent.getStringExtra("lotNo");
        isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
        // The title is the lottery's display name from LotteryManager plus a "history draws"
        // suffix.
        title = lotteryManager.getLotteryName(lotNo) + "历史开奖";
        isNotFromNotice = intent.getBooleanExtra("isNotFromNotice", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child result closes this screen, and only when it was not opened from
        // a notification.
        if (resultCode == RESULT_OK) {
            if (isNotFromNotice) {
                finish();
            }
        }
    }

    /** 配置列表 */
    private void setupListView() {
        adapter = new NoticeHistoryAdapter(context, publicMethod, lotNo);
        // Rows start expanded exactly when the screen was not opened from a notification.
        adapter.setExpanded(isNotFromNotice);
        noticeHistoryList.setAdapter(adapter);
        noticeHistoryList.setPullLoadEnable(true);

        noticeHistoryList.setXListViewListener(new NoticeHistoryLoadListener(this));
    }

    /** 加载下一页数据 */
    final void loadNextPage() {
        // totalPages stays 0 until a response sets it, so until then every call takes the
        // end-of-list branch. Example: with totalPages 3, pageIndex 1, hasPendingPage true and
        // canAdvancePage true, pageIndex becomes 2, page 2 is requested, and canAdvancePage is
        // cleared. A second call before canAdvancePage is set again sends nothing.
        if (pageIndex < totalPages) {
            isLoadingMore = true;

            if (hasPendingPage) {
                hasPendingPage = false;
                pageIndex++;
            }
            if (canAdvancePage) {
                canAdvancePage = false;
                noticeMainService.loadNoticeLotteries(lotNo, Integer.toString(pageIndex), Integer.toString(pageSize));
            }

        } else {
            finishRefresh();
            // The "reached last page" toast appears only while no page request is locked out.
            if (canAdvancePage) {
                ToastUtil.showToast(this, "已至尾页");
            }
        }
    }

    /** 请求服务器 */
    private void requestNotices() {
        // Page 1 reloads go through this gate; loadNextPage calls the service directly.
        if (canRequest) {
            noticeMainService.loadNoticeLotteries(lotNo, Integer.toString(pageIndex), Integer.toString(pageSize));
        }
    }

    /** 监听 */
    private void bindClickListeners() {
        backFinishButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
    }

    /** 展示开奖公告 */
    final void showNotices(List<NoticeLotteryBean> list) {
        // 下拉刷新
        if (!isLoadingMore) {
            // A result that is not from load-more on page 1 replaces the rows instead of
            // appending. Example: reloadFirstPage sets pageIndex to 1, isLoadingMore is false, so
            // old rows are cleared before the new ones are added.
            if (pageIndex == 1) {
                adapter.getLotteries().clear();
            }
        }
        // Cleared on every result so that the next result is again treated as a refresh unless
        // loadNextPage sets the flag.
        isLoadingMore = false;
        adapter.addLotteries(list);
        adapter.notifyDataSetChanged();
    }

    /** 完成下拉刷新,或者下拉加载更多 */
    final void finishRefresh() {
        noticeHistoryList.stopRefresh();
        noticeHistoryList.stopLoadMore();
        // The list's "last refreshed" label shows the current time, formatted by CommonUtil.
        noticeHistoryList.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }

    /** 返回 */
    private void back() {
        finish();
    }

    /** 刷新 */
    final void reloadFirstPage() {
        // Only pageIndex is reset here; hasPendingPage and canAdvancePage keep their current
        // values.
        pageIndex = 1;
        requestNotices();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                if (isTurnInApp) {
                    LotteryHelper.startMainActivity(this);
                }
                back();
                break;
            case R.id.settingBtn:
                reloadFirstPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMainLoaded(NoticeMainBean mainBean, ReturnBean returnBean) {

    }

    @Override
    public void onLotteriesLoaded(List<NoticeLotteryBean> lotteries, ReturnBean returnBean) {
        // totalPages changes only when the server sends a non-empty total. A value that cannot be
        // parsed is logged and leaves the previous count, e.g. "5" sets 5, while a non-numeric
        // string keeps whatever was there.
        if (!TextUtils.isEmpty(returnBean.getTotalPage())) {
            try {
                totalPages = Integer.valueOf(returnBean.getTotalPage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The raw list travels as message.obj under MSG_LOADED; returnBean itself is not passed
        // on.
        Message message = handler.obtainMessage();
        message.obj = lotteries;
        message.what = MSG_LOADED;
        message.sendToTarget();
    }

    @Override
    public void onDetailLoaded(NoticeDetailBean detailBean, ReturnBean returnBean) {

    }

    @Override
    public void errorCallBack(String errorCode, String errorType, String message, String xmlPath) {
        // Only the message text is forwarded, under the bundle key "message"; errorCode, errorType
        // and xmlPath are dropped.
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        msg.setData(bundle);
        msg.what = MSG_ERROR;
        msg.sendToTarget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the service from calling back into, or posting errors for, a
        // destroyed activity.
        noticeMainService.removeListener(this);
        noticeMainService.clearErrorListener();
        // This undoes the pushActivity call made in onCreate.
        qmcActivityManager.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking; onResume and onPause must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
