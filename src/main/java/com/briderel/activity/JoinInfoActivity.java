/*
 * Shows the paged list of joint-purchase (合买) orders, filtered by lottery code and sorted by
 * progress, participant count or total amount. Each request goes through HeMaiService with page,
 * page size, lottery code, sort field, sort order and a fixed game id. The service answers through
 * onHeMaiListLoaded or errorCallBack, and both hand a Message to JoinInfoHandler. onResume always
 * reloads page 1 after refreshLotterySelection picks the lottery code, either from a one-shot
 * selection in LotteryManager or from the cached index. Pull-down refresh and sort taps restart at
 * page 1, while load-more walks currentPage up to totalPage.
 */
package com.briderel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.activity.lottery.join.JoinWinExplainActivity;
import com.briderel.adapter.JoinInfoAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.JoinPlayMethodPopup;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.HeMaiService;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;

import callback.ErrorCallback;
import callback.HeMaiListener;

import storage.PreferenceStore;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * 合买类
 */
public class JoinInfoActivity extends QmcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullRefreshLoadListView.OnRefreshLoadListener, ErrorCallback, HeMaiListener {

    /**
     * Display names of the lottery choices, indexed in parallel with lotteryCodes; filled in
     * initLotteryTitles and read by the popup and refreshLotterySelection.
     */
    private List<String> lotteryTitles;

    @InjectView(R.id.joinInfoList)
    PullRefreshLoadListView joinInfoList;
    /**
     * Codes sent as the lottery filter; lotteryCodes[i] belongs with lotteryTitles.get(i) and with
     * index i cached under joinLotno.
     */
    String[] lotteryCodes;

    @InjectView(R.id.container_topbar)
    private RelativeLayout topBarLayout;
    @InjectView(R.id.container_all_kind)
    RelativeLayout allKindLayout; // 顶部选择框 所有彩种

    @InjectView(R.id.topTitleTextRight)
    TextView topTitleTextRight;

    @InjectView(R.id.progressOrderLayout)
    private LinearLayout progressOrderLayout; // 按进度排序点击布局

    @InjectView(R.id.levelOrderLayout)
    private LinearLayout levelOrderLayout; // 按等级排序点击布局

    @InjectView(R.id.MoneyOrderLayout)
    private LinearLayout moneyOrderLayout; // 按金额排序点击布局

    @InjectView(R.id.imgProgressOrder)
    private ImageView imgProgressOrder; // 按进度排序箭头

    @InjectView(R.id.imgLevelOrder)
    private ImageView imgLevelOrder; // 按等级排序箭头

    @InjectView(R.id.imgMoneyOrder)
    private ImageView imgMoneyOrder; // 按金额排序箭头

    @Inject
    HeMaiService joinService;

    @InjectView(R.id.textLevel)
    private TextView textLevel;

    @InjectView(R.id.textMoney)
    private TextView textMoney;

    @Inject
    private LotteryManager lotteryManager;

    @Inject
    private JoinPlayMethodPopup lotteryWindow;

    @InjectView(R.id.textProgress)
    private TextView textProgress;

    @Inject
    JoinInfoAdapter mAdapter;
    /**请求框*/
    ProgressDialog progressDialog;

    @InjectView(R.id.heMaiExplainBtn)
    private Button heMaiExplainBtn;

    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    /** 选择后彩种的箭头 */
    @InjectView(R.id.topImageViewUp)
    ImageView topImageViewUp;

    @Inject
    private LotteryHelper publicMethod;

    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;

    /** 管理多个Activity */
    @Inject
    private ActivityTracker qmcActivityManager;

    @InjectView(R.id.noBetDataLayout)
    CommonDefaultPageLayout noBetDataLayout;

    @Inject
    PreferenceStore rwSharedPreferences;


    /**
     * Sent unchanged as the last argument of every requestHeMai call in this class.
     */
    private final String gameId = "1000";
    // 按进度排序的升降序标志位
    private boolean progressAscending = false;
    // 按等级排序的升降序标志位
    private boolean levelAscending = false;
    // 按金额排序的升降序标志位
    private boolean moneyAscending = false;
    // 当前页数1为第一页
    int currentPage = 1;
    // 每页显示多少条记录
    int pageSize = 10;
    // 当前总页数
    int totalPage = 0;
    // 变量定义:彩种编号
    String lotteryCode = "";
    /**
     * Maps a lottery code handed over through LotteryManager to its index in lotteryCodes and
     * lotteryTitles; a code missing here is sent as it came, with no title change.
     */
    private Map<String, Integer> lotteryCodeIndexes = new HashMap<String, Integer>();
    // 变量定义:排序的字段
    String sortField = "progress";
    // 变量定义:排序的顺序
    String sortOrder = "DESC";

    /**
     * Set true by loadNextPage just before it asks for a later page, and cleared again by
     * requestFirstPage.
     */
    boolean hasNextPage = false;
    /**
     * Raised with loadMorePending in onLoadMore; loadNextPage consumes it to advance currentPage
     * by exactly one before requesting.
     */
    boolean pageAdvancePending = false; // 刷新时增加页数的标志
    /**
     * Raised in onLoadMore; loadNextPage clears it when it sends the request, and uses it to
     * decide whether to show the last-page toast.
     */
    boolean loadMorePending = false;


    /** HANDLER标识:成功消息 **/
    private static final int MSG_LOAD_DONE = 0;
    /** HANDLER标识:失败消息 **/
    private static final int MSG_LOAD_ERROR = 1;

    /**
     * Receives the MSG_LOAD_DONE and MSG_LOAD_ERROR messages built by the service callbacks below,
     * and is given this activity.
     */
    private Handler messageHandler = new JoinInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, so the steps after the failing one are
        // skipped and the screen stays partly set up.
        try {
            setContentView(R.layout.join_info);
            // Must be set before onResume, whose refreshLotterySelection indexes this array.
            lotteryCodes = lotteryManager.groupLotnoCodes;
            bindListeners();

            registerWithMainActivity();
            joinInfoList.setAdapter(mAdapter);
            // The service gets this activity as its list and error listener; onDestroy removes it and
            // clears the error listener so callbacks stop after the screen is gone.
            joinService.addListener((HeMaiListener) this);
            joinService.setErrorListener(this);

            // Registered with the tracker here and removed again in onDestroy.
            qmcActivityManager.pushActivity(this);

            // Both the index map and the titles are needed by refreshLotterySelection, which
            // onResume runs after onCreate.
            initLotteryCodeIndexes();
            initLotteryTitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLotteryTitles() {
        lotteryTitles = Arrays.asList(getResources().getStringArray(com.briderel.R.array.hemai_lottery_selector));
        // The cached index, 0 by default, picks the initial title; it must be a valid index into
        // the title array or get throws.
        int lotteryCodeIndex = rwSharedPreferences.getInt2("lottery_play_cache", "joinLotno", 0);
        topTitleTextRight.setText(lotteryTitles.get(lotteryCodeIndex));
    }

    private void registerWithMainActivity() {
        // Only when the parent is a MainActivity is it told about this activity; otherwise nothing
        // happens.
        Activity parent = getParent();
        if (parent instanceof MainActivity) {
            ((MainActivity) parent).setChildActivity(this);
        }
    }

    private void initLotteryCodeIndexes() {
        // Example: a selected code "2001" maps to index 2, so refreshLotterySelection sends
        // lotteryCodes[2] and shows lotteryTitles.get(2).
        lotteryCodeIndexes.put("1001", 1);
        lotteryCodeIndexes.put("2001", 2);
        lotteryCodeIndexes.put("jczq", 3);
        lotteryCodeIndexes.put("4001", 4);
        lotteryCodeIndexes.put("4002", 5);
        lotteryCodeIndexes.put("jclq", 6);
        lotteryCodeIndexes.put("1002", 7);
        lotteryCodeIndexes.put("2002", 8);
        lotteryCodeIndexes.put("2003", 9);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        joinService.removeListener(this);
        joinService.clearErrorListener();

        qmcActivityManager.removeActivity(this);
    }

    private void bindListeners() {

        allKindLayout.setOnClickListener(this);
        joinInfoList.setOnItemClickListener(this);
        progressOrderLayout.setOnClickListener(this);
        levelOrderLayout.setOnClickListener(this);
        moneyOrderLayout.setOnClickListener(this);
        heMaiExplainBtn.setOnClickListener(this);
        backFinishBtn.setOnClickListener(this);

        // Enables the load-more footer; this activity is the listener for onRefresh and
        // onLoadMore.
        joinInfoList.setPullLoadEnable(true);
        joinInfoList.setXListViewListener(this);

        // Sets the image and text shown by the empty-data page layout.
        noBetDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.currency_defult, getResources().getString(com.briderel.R.string.no_data_show_hemai));

    }

    /**
     * 停止刷新和加载更多，并更新刷新时间
     */
    final void finishRefresh() {
        // Both animations are stopped because this is called after a pull-down refresh as well as
        // after a load-more.
        joinInfoList.stopRefresh();
        joinInfoList.stopLoadMore();
        joinInfoList.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }

    private void showLotteryPopup() {
        // 将箭头背景修改为向上
        topImageViewUp.setBackgroundResource(com.briderel.R.drawable.comm_arrow_up);
        lotteryWindow.setPlayIcons(new int[] {com.briderel.R.drawable.common_btn_normal, com.briderel.R.drawable.common_btn_click});
        lotteryWindow.show(parentLayout, topBarLayout, lotteryTitles);
        // A new JoinInfoSelectCallback is attached each time the popup opens, after show.
        lotteryWindow.setCallback(new JoinInfoSelectCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.container_all_kind: // 彩种选择
                showLotteryPopup();
                break;
            case R.id.progressOrderLayout:
                // resetOrderArrows must run before the chosen arrow is set, or it would turn that
                // arrow off again. progressAscending starts false, so the first tap sends
                // progress/ASC with an up arrow and the next sends progress/DESC, even though the
                // initial sort is already progress/DESC.
                resetOrderArrows();
                textProgress.setTextColor(getResources().getColor(com.briderel.R.color.popwindow_filter_text_color));
                textLevel.setTextColor(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                textMoney.setTextColor(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                // Only the tapped column's flag changes: after a progress tap (ASC) and then a
                // level tap, progressAscending stays true, so a later progress tap sends DESC.
                if (progressAscending) {
                    imgProgressOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_down);
                    progressAscending = false;
                    sortField = "progress";
                    sortOrder = "DESC";
                } else {
                    imgProgressOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_up);
                    progressAscending = true;
                    sortField = "progress";
                    sortOrder = "ASC";
                }
                // Changing the sort restarts paging from page 1 with the new field and order.
                requestFirstPage();
                break;
            case R.id.levelOrderLayout:
                textProgress.setTextColor(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                textLevel.setTextColor(getResources().getColor(com.briderel.R.color.popwindow_filter_text_color));
                textMoney.setTextColor(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                resetOrderArrows();
                if (levelAscending) {
                    imgLevelOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_down);
                    levelAscending = false;
                    // The level column sorts on the server field participantCount.
                    sortField = "participantCount";
                    sortOrder = "DESC";
                } else {
                    imgLevelOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_up);
                    levelAscending = true;
                    sortField = "participantCount";
                    sortOrder = "ASC";
                }
                requestFirstPage();
                break;
            case R.id.MoneyOrderLayout:
                textProgress.setTextColor(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                textLevel.setTextColor(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                textMoney.setTextColor(getResources().getColor(com.briderel.R.color.popwindow_filter_text_color));
                resetOrderArrows();
                if (moneyAscending) {
                    imgMoneyOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_down);
                    moneyAscending = false;
                    sortField = "totalAmt";
                    sortOrder = "DESC";
                } else {
                    imgMoneyOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_up);
                    moneyAscending = true;
                    sortField = "totalAmt";
                    sortOrder = "ASC";
                }
                requestFirstPage();
                break;
            case R.id.heMaiExplainBtn:
                //跳转合买说明
                Intent intent = new Intent();
                // Opens the explanation screen with the join_hemai_explain text as content and a
                // fixed title.
                intent.setClass(this, JoinWinExplainActivity.class);
                intent.putExtra("content", getResources().getString(com.briderel.R.string.join_hemai_explain));
                intent.putExtra("title", "合买");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void requestFirstPage() {
        // Shows the loading dialog, clears hasNextPage, resets currentPage to 1 and requests that
        // page with the current lottery code and sort; used by the sort taps and by pull-down
        // refresh.
        progressDialog = CommonUtil.showLoading(this);
        hasNextPage = false;
        currentPage = 1;
        joinService.requestHeMai(Integer.toString(currentPage), Integer.toString(pageSize), lotteryCode, sortField, sortOrder, gameId);
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Example with totalPage 3: from page 1 a load-more advances to page 2 and requests it,
        // while from page 3 it only stops the animations and shows the last-page toast. totalPage
        // is 0 until a reply sets it, so a load-more before then always takes the else branch.
        if (currentPage < totalPage) {
            hasNextPage = true;
            if (pageAdvancePending) {
                pageAdvancePending = false;
                // currentPage is raised before the request so that the next page number is sent.
                currentPage++;
            }
            if (loadMorePending) {
                loadMorePending = false;
                progressDialog = CommonUtil.showLoading(this);
                joinService.requestHeMai(Integer.toString(currentPage), Integer.toString(pageSize), lotteryCode, sortField, sortOrder, gameId);
            }
        } else {
            finishRefresh();
            // The toast only appears when a load-more asked for the page.
            if (loadMorePending) {
                ToastUtil.showToast(this, "已至尾页");
            }
        }
    }

    private void resetOrderArrows() {
        imgProgressOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_off);
        imgLevelOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_off);
        imgMoneyOrder.setBackgroundResource(com.briderel.R.drawable.join_info_order_arrow_off);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row at position 0 holds no item and adapter items are shifted by one, so tapping
        // position 3 opens getItems().get(2). Taps on row 0 or on an empty list do nothing.
        if ((position - 1) == -1 || mAdapter.getItems().size() == 0) {
            return;
        }
        Intent intent = new Intent(this, JoinDetailActivity.class);
        // The item is passed as a Parcelable extra, so HeMaiInfoBean must implement Parcelable or
        // this cast fails.
        intent.putExtra("HeMaiInfoBean", (Parcelable) mAdapter.getItems().get(position - 1));
        intent.putExtra("turnDirection","JoinInfoActivity");
        startActivity(intent);

    }

    /**
     * 合买列表加载完成回调
     */
    @Override
    public void onHeMaiListLoaded(List<HeMaiInfoBean> newItems, ReturnBean returnBean) {
        try {
            // totalPage changes only when the reply carries a non-empty value; a non-numeric one
            // throws inside the try, is printed, and the old totalPage stays.
            if(null!= returnBean && !TextUtils.isEmpty(returnBean.getTotalPage())){
                totalPage = Integer.valueOf(returnBean.getTotalPage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is posted as MSG_LOAD_DONE even when totalPage could not be read, so the
        // handler receives whatever list the service passed.
        Message msg = messageHandler.obtainMessage();
        msg.obj = newItems;
        msg.what = MSG_LOAD_DONE;
        msg.sendToTarget();

    }

    @Override
    public void onJoinDetailLoaded(JoinDetatilBean jczqMainBean, String soccerId) {

    }

    @Override
    public void errorCallBack(String errorCode, String errorMessageCode, String errorMessage, String messageDetail) {
        // Only errorMessage is forwarded, under the "message" key of the message data; the codes
        // and the detail are dropped.
        Message msg = messageHandler.obtainMessage();
        Bundle msgBundle = new Bundle();
        msgBundle.putString("message", errorMessage);
        msg.setData(msgBundle);
        msg.what = MSG_LOAD_ERROR;
        msg.sendToTarget();
    }

    @Override
    public void onHeMaiOnly(ReturnBean returnBean) {
        // 合买回调方法
    }


    @Override
    public void onRefresh() {
        // Pull-down refresh goes back to page 1 with the current filter and sort.
        requestFirstPage();

    }

    @Override
    public void onLoadMore() {
        // Both flags are raised so that loadNextPage both advances the page and sends the request.
        pageAdvancePending = true;
        loadMorePending = true;
        loadNextPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // The selection is resolved first so that lotteryCode is current; each return to this
            // screen reloads page 1 with the current sort.
            this.refreshLotterySelection();

            progressDialog = CommonUtil.showLoading(this);
            currentPage = 1;
            joinService.requestHeMai(Integer.toString(currentPage), Integer.toString(pageSize), lotteryCode, sortField, sortOrder, gameId);

            // MobclickAgent.onResume pairs with the onPause call below for the analytics session.
            MobclickAgent.onResume(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshLotterySelection() {
        // A non-empty selection in LotteryManager is consumed once; it is cleared right away so
        // later resumes fall back to the cached index.
        if (!TextUtils.isEmpty(lotteryManager.getSelectedLotno())) {
            lotteryCode = lotteryManager.getSelectedLotno();
            lotteryManager.setSelectedLotno("");
            // A known code becomes an index: "4002" gives 5, so lotteryCodes[5] is sent,
            // lotteryTitles.get(5) is shown and 5 is cached under joinLotno. An unknown code is
            // sent as it is, with the title and cache unchanged.
            if (lotteryCodeIndexes.containsKey(lotteryCode)) {
                int index =  lotteryCodeIndexes.get(lotteryCode);
                lotteryCode = lotteryCodes[index];
                topTitleTextRight.setText(lotteryTitles.get(index));
                rwSharedPreferences.putInt("lottery_play_cache", "joinLotno", index);
            }
        } else {
            // With no pending selection, the cached index is reused, 0 by default.
            int lotteryCodeIndex = rwSharedPreferences.getInt2("lottery_play_cache", "joinLotno", 0);
            lotteryCode = lotteryCodes[lotteryCodeIndex];
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
