/*
 * Shows the list of single issues in one chase (追号) order, in gold-bean or cash mode as chosen by
 * the valreDex extra. onCreate reads the TrackQueryBean extra and fills the header and reduction
 * text. It then registers this activity on moneyTradeService and requests the first page, tagged
 * "req" plus the order id. onTrackDetailsLoaded and errorCallBack do not touch views; they post
 * Messages to handler with what set to MSG_LIST_LOADED or MSG_ERROR. showTrackList fills the
 * adapter and loadNextPage asks for further pages, and both share pageNum, totalPages and the
 * loadingMore, pendingPageIncrement and canLoadPage flags.
 */
package com.briderel.activity.usercenter;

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
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.ChaseOrderAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.controller.service.TrackBetService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import callback.BetTrackListener;
import callback.ErrorCallback;

import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 追号详情
 */
public class MoneyDetailZhuihaoActivity extends QmcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BetTrackListener,
        ErrorCallback {

    // 追号要显示的控件
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView selectButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topArrowImage;
    @InjectView(R.id.topTitleText)
    private TextView titleText;
    @InjectView(R.id.container)
    private LinearLayout container;
    @InjectView(R.id.zhuiHaoBatchDetail)
    TextView batchDetailText;
    @InjectView(R.id.reductionDetail)
    private TextView reductionText;

    @InjectView(R.id.container_cash_zhuihao_list)
    private PullRefreshLoadListView listView;

    @Inject
    TrackBetService moneyTradeService;
    @Inject
    ChaseOrderAdapter mAdapter;
    @Inject
    private LotteryHelper publicMethod;

    public ProgressDialog progressDialog = null;

    @Inject
    private ActivityTracker qmcActivityManager;

    /**
     * Message codes for handler: MSG_LIST_LOADED carries the detail list in obj, and MSG_ERROR
     * carries the message and code in its data Bundle.
     */
    private static final int MSG_LIST_LOADED = 0;
    /**
     * Page on which showTrackList clears the list before adding to it, unless a load-more is in
     * progress.
     */
    private final int FIRST_PAGE = 1;
    private final int MSG_ERROR = 2;

    private TrackQueryBean trackQuery;

    String trackId = "";
    /**
     * pageNum is the page last requested and starts at 1. totalPages stays 0 until the first reply
     * sets it, so any earlier loadNextPage call takes its last-page branch.
     */
    int pageNum = 1;
    int pageSize = 10;
    int totalPages = 0;

    String batchNum = "";
    int remainNum = 0;

    /**
     * loadingMore makes the next showTrackList append instead of possibly clearing.
     * pendingPageIncrement gates advancing pageNum and canLoadPage gates sending a request, and
     * both are read in loadNextPage.
     */
    boolean loadingMore = false;
    boolean pendingPageIncrement = false;

    boolean canLoadPage = true;

    /**
     * Set from the valreDex extra; it selects the title, the adapter's mode and the query's mode.
     */
    boolean goldMode = false;

    private Handler handler = new ZhuihaoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.personal_cash_zhuihao_list);
            // goldMode must be read before initViews, which picks the title and the adapter mode
            // from it.
            goldMode = getIntent().getBooleanExtra("valreDex", false);
            initViews();
            // initTrackData sets trackId and writes into views, so it runs after the views are set
            // up and before the query that uses trackId. A missing extra throws here, and the
            // catch then skips the loading dialog, the request and pushActivity.
            initTrackData();

            // The listeners are registered before the request is sent, so the reply has a receiver
            // when it arrives.
            progressDialog = CommonUtil.showLoading(this);
            // 注册追号回调
            moneyTradeService.addListener((BetTrackListener) this);
            // 注册错误回调
            moneyTradeService.setErrorListener((ErrorCallback) this);
            // 请求追号列表
            moneyTradeService.queryTrackList(trackId, "" + pageNum, "" + pageSize, goldMode, "req" + trackId);

            // 添加activity至栈中
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateReductionDetail() {
        try {
            // The reduction text is shown only for a program order (isProgram "1") or coupon type
            // "1006" or "1013", and only when the detail text is non-empty. Every other case,
            // including a null trackQuery, hides it.
            if (trackQuery != null && ("1".equals(trackQuery.getIsProgram())
                    || "1006".equals(trackQuery.getCouponsType())
                    || "1013".equals(trackQuery.getCouponsType())) && !TextUtils.isEmpty(trackQuery.getReductionDetail())) {
                reductionText.setText(trackQuery.getReductionDetail());
                reductionText.setVisibility(View.VISIBLE);
            } else {
                reductionText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTrackData() {

        trackQuery = getIntent().getParcelableExtra("TrackQueryBean");

        trackId = trackQuery.getId();
        batchNum = trackQuery.getBatchNum();
        updateReductionDetail();
        // Integer.valueOf throws NumberFormatException if remainNum is not a plain integer, and
        // that exception reaches onCreate's catch.
        remainNum = Integer.valueOf(trackQuery.getRemainNum());

        // For batchNum "10" and remainNum 3 this reads 共10期，剩余3期.
        batchDetailText.setText("共" + batchNum + "期，剩余" + remainNum + "期");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the track listener and the error callback added in onCreate are unregistered here.
        moneyTradeService.removeListener((BetTrackListener) this);
        moneyTradeService.removeErrorCallback((ErrorCallback) this);
        qmcActivityManager.removeActivity(this);
    }

    private void initViews() {
        selectButton.setVisibility(View.GONE);
        topArrowImage.setVisibility(View.GONE);
        if (goldMode) {
            titleText.setText("金豆追号列表");
        } else {
            titleText.setText("现金追号列表");
        }

        initAdapter();
        initListeners();
    }

    private void initAdapter() {
        // The adapter gets the same handler that service replies are posted to, along with the
        // gold flag.
        mAdapter.setParentLayout(container);
        mAdapter.setHandler(handler);
        mAdapter.setYuanMode(goldMode);
        listView.setAdapter(mAdapter);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);

        listView.setOnItemClickListener(this);

        // Pulling up to load more is enabled, and the refresh listener object is given this
        // activity.
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(new ZhuihaoRefreshListener(this));
    }

    final void loadNextPage() {

        // With totalPages 3, a pageNum of 1 or 2 may request another page. At pageNum 3 the
        // indicators stop and a last-page toast may appear.
        if (pageNum < totalPages) {

            loadingMore = true;

            // pageNum advances only when pendingPageIncrement is set, and the flag is cleared at
            // once, so one set gives exactly one step.
            if (pendingPageIncrement == true) {
                pendingPageIncrement = false;
                pageNum++;
            }

            // canLoadPage is cleared before the request, so repeated calls send at most one query
            // until something sets it back to true.
            if (canLoadPage) {
                canLoadPage = false;
                moneyTradeService.queryTrackList(trackId, "" + pageNum, "" + pageSize, goldMode, "req" + trackId);
            }
        } else {
            stopRefreshing();
            // The last-page toast appears only while canLoadPage is still true.
            if (canLoadPage) {
                ToastUtil.showToast(this, "已至尾页");
            }
        }

    }

    /**
     * Ends both the pull-to-refresh and load-more indicators, and stamps the list with the current
     * time as formatted by CommonUtil.
     */
    final void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }

    public void back() {
        finish();
    }

    public void confirm(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * 展示追号数据
     */
    final void showTrackList(List<TrackListDetailBean> items) {

        // Dismisses the loading dialog created in onCreate on every delivery.
        CommonUtil.dismissLoading(progressDialog);

        // The list is cleared only on a non-load-more delivery of page 1, so a refresh replaces
        // rows while a load-more appends. loadingMore is then reset for the next delivery.
        if (loadingMore) {
        } else {
            if (pageNum == FIRST_PAGE) {
                mAdapter.getTrackList().clear();
            }
        }
        loadingMore = false;

        mAdapter.addTrackList(items);
        mAdapter.setToken(trackId);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> AdapterView, View view, int position, long l) {
        try {
            Intent intent = new Intent(this, MoneyDetailCommonActivity.class);
            intent.putExtra("isVisible", false);
            // position is reduced by one before indexing the adapter's list, so the row at
            // position 1 opens item 0. Any exception from the lookup or from starting the activity
            // is caught and printed.
            intent.putExtra("TrackListDetailBean", (Parcelable) mAdapter.getTrackList().get(position - 1));
            intent.putExtra("TrackQueryBean", trackQuery);
            // The detail screen gets the chosen issue, the parent order, the zhuiHaoBet direction
            // and the same gold flag.
            intent.putExtra("turnDirection", "zhuiHaoBet");
            intent.putExtra("valreDex", goldMode);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBetListLoaded(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onTrackLoaded(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onBetRecordsLoaded(List<BetQueryBean> betQueryBeanList, ReturnBean returnBean, String tag) {

    }

    @Override
    public void onTrackRecordsLoaded(List<TrackQueryBean> trackQueryBeenList, ReturnBean returnBean, String tag) {

    }

    @Override
    public void onAccountDetailsLoaded(List<AccountDetailQureyBean> accountDetailQureyBeanList, ReturnBean returnBean, String tag) {

    }

    @Override
    public void onTrackDetailsLoaded(List<TrackListDetailBean> trackListDetailBeenLists, ReturnBean returnBean, String tag) {

        // Only replies tagged "req" plus this order's id are handled, and replies with any other
        // tag are ignored. Each accepted reply refreshes totalPages and passes the list to handler
        // instead of showing it here.
        if (("req" + trackId).equals(tag)) {
            totalPages = Integer.valueOf(returnBean.getTotalPage());
            Message msg = handler.obtainMessage();
            msg.obj = trackListDetailBeenLists;
            msg.what = MSG_LIST_LOADED;
            msg.sendToTarget();
        }

    }

    @Override
    public void onBetDetailsLoaded(List<BetQueryBean> betQueryBeenList, ReturnBean returnBean, String tag) {

    }

    @Override
    public void onAccountLoaded(ReturnBean returnBean, String tag) {

    }

    @Override
    public void errorCallBack(String version, String errorCode, String errorMsg, String token) {
        // The token is not checked, so errors for any request are posted, with the message and
        // code stored in the Bundle under "message" and "code".
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMsg);
        bundle.putString("code", errorCode);
        msg.setData(bundle);
        msg.what = MSG_ERROR;
        msg.sendToTarget();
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
