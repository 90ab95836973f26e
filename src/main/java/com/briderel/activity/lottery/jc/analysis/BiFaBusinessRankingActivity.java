/*
 * Shows three rankings (trade, profit, loss) for one event in a single list that switches between
 * tabs. onCreate wires listeners, builds the footer, pull-to-refresh header and three adapters,
 * reads the lottery and event ids from the intent, then calls loadData. loadData asks
 * ZqAnalysisService for the ranking under requestTag. The reply comes back through
 * onUpdateBiFaRanking and rankingHelper to errorCode_SUCCESS, and handleResult then fills every
 * adapter and shows the one for selectedTab. Failures go through errorCallBack to qmcErrorHandler.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.analysis.EuropeRankingAdapter;
import com.briderel.adapter.analysis.RankingAdapter;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;
import com.briderel.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.briderel.controller.service.ZqAnalysisService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.analysis.ProfitLossRankBean;
import com.briderel.model.analysis.RankingBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.DensityUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;

import callback.ErrorCallback;
import callback.ZqAnalysisListener;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 必发业务排行
 */
public class BiFaBusinessRankingActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, ZqAnalysisListener, ErrorCallback {

    /**
     * Last parsed response. It is null before the first reply, after a failed parse, or after an
     * offline load.
     */
    ProfitLossRankBean rankBean;
    BaseAdapter currentAdapter;
    @InjectView(R.id.backFinishBtn)
    private TextView backButton;
    @InjectView(R.id.tabs)
    private RadioGroup tabGroup;
    @InjectView(R.id.dealRankingHeader)
    LinearLayout dealRankingHeader;
    @InjectView(R.id.profitRankingHeader)
    LinearLayout profitRankingHeader;
    @InjectView(R.id.lossRankingHeader)
    LinearLayout lossRankingHeader;
    @InjectView(R.id.businessRankingList)
    ListView rankingList;
    @InjectView(R.id.rankText)
    TextView rankText;
    @InjectView(R.id.currentRank)
    TextView currentRankView;
    @InjectView(R.id.noDataView)
    TextView noDataView;
    @InjectView(R.id.refresh_layout)
    SmoothRefreshLayout refreshLayout;
    private ProgressDialog loadingDialog;
    RankingAdapter transAdapter;
    EuropeRankingAdapter profitAdapter;
    @Inject
    private LotteryHelper publicMethod;
    /**
     * Holds the activity itself. It is set when the object is built, so it can be used before
     * onCreate.
     */
    private Context context = this;
    /**
     * Wraps this activity as the ResultCallback that onUpdateBiFaRanking forwards its result
     * through.
     */
    private SuccessHandler rankingHelper = new SuccessHandler(this);
    EuropeRankingAdapter deficitAdapter;
    /**
     * Text for the current-rank view. It shows "--" until a response supplies the depict string
     * for the selected tab.
     */
    String displayText = "--";
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    /**
     * Sent with each request and compared in onUpdateBiFaRanking, so only replies to this screen's
     * request are handled.
     */
    private String requestTag = "BiFaRankingReq";
    private String lotteryId = "";
    private String eventId = "";
    String transDepict = "";
    String profitDepict = "";
    String deficitDepict = "";
    /**
     * Zero-based list position of the user's own rank, used by the currentRank click to scroll the
     * list.
     */
    int currentRankIndex = 0;
    String deficitIndex = "";
    String transIndex = "";
    String profitIndex = "";
    /**
     * Chooses the ranking that handleResult shows: 0 is trade, 1 is profit, 2 is loss. Any other
     * value leaves the adapter and text as they were.
     */
    int selectedTab = 0;
    @Inject
    private ZqAnalysisService zqAnalysisDataService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners must be bound before the adapters are set up and data is loaded, because
        // loadData starts a request whose reply needs the service listener.
        setContentView(com.velrevel.R.layout.recommend_common_person_bind_message_window);
        bindListeners();
        initAdapters();
        loadData();
    }

    final void loadData() {
        // With no network, the empty view is shown, the old data is dropped and the refresh
        // indicator is stopped, so a pull-to-refresh does not hang. No request is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
            rankBean = null;
            refreshLayout.refreshComplete();
            return;
        }
        // The dialog is stored so that errorCode_SUCCESS or the error handler can dismiss it when
        // the reply arrives.
        loadingDialog = CommonUtil.showProgressDialog(context);
        zqAnalysisDataService.requestBiFaRanking(requestTag, lotteryId, eventId);
    }

    private void initAdapters() {
        // The footer is added before any adapter is set on the list, which older ListView versions
        // require. readIntentExtras must also run before loadData, because the request uses both
        // ids.
        addListFooter();
        initRefresh();
        readIntentExtras();
        transAdapter = new RankingAdapter(context);
        profitAdapter = new EuropeRankingAdapter(context);
        // Profit and loss use separate instances of the same adapter type, so switching tabs keeps
        // each list's rows and selected position.
        deficitAdapter = new EuropeRankingAdapter(context);
    }

    private void addListFooter() {
        TextView footer = new TextView(context);
        footer.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5),
                DensityUtil.dip2px(this, 10));
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        footer.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
        footer.setText("本页只显示当天比赛排名");
        rankingList.addFooterView(footer);
    }

    private void initRefresh() {
        // Pull-to-refresh stays enabled with overscroll off. The header stays visible while
        // refreshing until refreshComplete is called.
        refreshLayout.setDisableRefresh(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setEnableKeepRefreshView(true);
        QmcRefreshHeader refreshHeader = new QmcRefreshHeader(this);
        refreshHeader.setPadding(0, DensityUtil.dip2px(this, 5), 0, DensityUtil.dip2px(this, 5));
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.setOnRefreshListener(new BiFaRefreshListener(this));
    }

    private void readIntentExtras() {
        // Either id is null if the extra is missing, and it is passed to the request as it is.
        lotteryId = getIntent().getStringExtra("lottId");
        eventId = getIntent().getStringExtra("eventId");
    }

    /**
     * Turns a one-based rank string into a list position. For example, "3" gives 2. Null or empty
     * gives 0, and a non-numeric string hits the caught exception and also gives 0. "0" gives -1.
     */
    int parseRank(String index) {
        int currentRank = 0;
        try {
            if (!TextUtils.isEmpty(index)) {
                currentRank = Integer.valueOf(index) - 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentRank;
    }

    /**
     * Shows the list only when the given ranking has at least one entry. Otherwise it shows the
     * empty view.
     */
    void updateEmptyView(List<RankingBean> rankings) {
        if (rankings == null || rankings.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            rankingList.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        zqAnalysisDataService.addListener((ZqAnalysisListener) this);
        zqAnalysisDataService.setErrorListener(this);
        backButton.setOnClickListener(this);
        currentRankView.setOnClickListener(this);
        rankingList.setOnScrollListener(new BiFaScrollListener(this));
        tabGroup.setOnCheckedChangeListener(new BiFaTabCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.currentRank:
                // Jumps the list to the user's own row as computed by parseRank in handleResult.
                rankingList.setSelection(currentRankIndex);
                break;
            default:
                break;
        }
    }

    private void handleResult(ReturnBean result, String tag) {
        // If the JSON does not parse to a bean, only the empty view is shown, and the adapters and
        // text keep their previous content.
        rankBean = JsonUtils.parseObject(result.getValue(), ProfitLossRankBean.class);
        if (rankBean == null) {
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
            return;
        }
        transIndex = rankBean.getTransIndex();
        profitIndex = rankBean.getProfitIndex();
        deficitIndex = rankBean.getDeficitIndex();
        // Each ranking is loaded into its own adapter independently. The visibility set in these
        // three blocks is overridden at the end by updateEmptyView for the selected tab.
        if (rankBean.getTransRanking() == null || rankBean.getTransRanking().size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            rankingList.setVisibility(View.VISIBLE);
            transAdapter.setSelectedPosition(rankBean.getTransIndex());
            transAdapter.setRankings(rankBean.getTransRanking());
        }
        if (rankBean.getProfitRanking() == null || rankBean.getProfitRanking().size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            rankingList.setVisibility(View.VISIBLE);
            profitAdapter.setSelectedPosition(rankBean.getProfitIndex());
            profitAdapter.setRankings(rankBean.getProfitRanking());
        }
        if (rankBean.getDeficitRanking() == null || rankBean.getDeficitRanking().size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            rankingList.setVisibility(View.VISIBLE);
            deficitAdapter.setSelectedPosition(rankBean.getDeficitIndex());
            deficitAdapter.setRankings(rankBean.getDeficitRanking());
        }
        transDepict = rankBean.getTransDepict();
        profitDepict = rankBean.getProfitDepict();
        deficitDepict = rankBean.getDeficitDepict();
        // Picks the adapter, scroll target and description for the selected tab. Setting the
        // adapter here, not earlier, keeps the list blank until the first reply.
        if (selectedTab == 0) {
            currentRankIndex = parseRank(transIndex);
            rankingList.setAdapter(transAdapter);
            updateEmptyView(rankBean.getTransRanking());
            displayText = transDepict;
        } else if (selectedTab == 1) {
            currentRankIndex = parseRank(profitIndex);
            rankingList.setAdapter(profitAdapter);
            updateEmptyView(rankBean.getProfitRanking());
            displayText = profitDepict;
        } else if (selectedTab == 2) {
            currentRankIndex = parseRank(deficitIndex);
            rankingList.setAdapter(deficitAdapter);
            updateEmptyView(rankBean.getDeficitRanking());
            displayText = deficitDepict;
        }
        // The depict strings are rendered as HTML, so markup in the server text shows as styled
        // text.
        currentRankView.setText(Html.fromHtml(displayText));
    }

    @Override
    public void errorCallBack(String errorType, String errorCode, String errorMsg, String tag) {
        // The loading dialog, this callback and this context are handed to the shared error
        // handler before it processes the error.
        qmcErrorHandler.setProgressDialog(loadingDialog);
        qmcErrorHandler.setCallback((ResultCallback) this);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.sendCommand(errorType, errorCode, errorMsg, tag);
    }

    @Override
    public void errorCode_SUCCESS(BaseBean result, String tag) {
        try {
            // Refresh and dialog are ended before parsing, so an exception in handleResult, caught
            // below, does not leave the spinner showing.
            refreshLayout.refreshComplete();
            CommonUtil.dismissProgressDialog(loadingDialog);
            handleResult((ReturnBean) result, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String tag) {
        //NO OP
    }

    @Override
    public void errorCode_ERROR(String errorType, String errorCode, String errorMsg, String tag) {
        // Only stops the pull-to-refresh indicator. The loading dialog was already handed to
        // qmcErrorHandler in errorCallBack.
        refreshLayout.refreshComplete();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdateZqAnalysisData(ReturnBean result, String tag) {
        //no op
    }

    @Override
    public void onUpdateOddsDetail(ReturnBean result, String tag, int index) {
        //no op
    }

    @Override
    public void onUpdateZqLiveData(ReturnBean result, String tag) {
        //no op
    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean result, String tag) {
        // The service is shared, so replies to other tags are ignored.
        if (requestTag.equals(tag)) {
            rankingHelper.sendSingle(result, tag, "single");
        }
    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean result, ReturnBean errorResult, LinearLayout bottomBtns, ImageView zls_loading_img, String channel) {
        //no op
    }
}
