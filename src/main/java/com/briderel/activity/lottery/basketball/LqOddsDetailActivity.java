/*
 * Shows the per-company odds details for one basketball match and one odds kind. The kind arrives
 * as dataType in the intent and picks the title, the column headings, the request tag sent to the
 * analysis service and so which of three detail adapters draws the rows. onCreate registers with
 * the service, reads the extras, builds the company list and calls loadOdds; results arrive in
 * onAnalysisLoaded and go to successHandler, and showOdds runs from errorCode_SUCCESS using the
 * tags ouOdds, rfOdds or dxOdds that loadOdds sent. Service errors go through errorCallBack to the
 * FeedbackHandler, and onDestroy undoes the registrations.
 */
package com.briderel.activity.lottery.basketball;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.CompanyListAdapter;
import com.briderel.adapter.LqOuOddsAdapter;
import com.briderel.adapter.OddsBgOrRfAdapter;
import com.briderel.adapter.DxOddsDetailAdapter;
import com.briderel.adapter.OddsDetailItemAdapter;
import com.briderel.adapter.RfOddsDetailAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.AnalysisService;
import com.briderel.model.BaseBean;
import com.briderel.model.LqJCAnalysisBean;
import com.briderel.model.LqOddsDetailItemBean;
import com.briderel.model.LqOddsDetaileBean;
import com.briderel.model.LqOuOddsBean;
import com.briderel.model.LqOuOddsDetailBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;

import callback.ErrorCallback;
import callback.JcAnalysisViewListener;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 篮球指数--单个赔率详情
 */
public class LqOddsDetailActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, JcAnalysisViewListener
        , ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topTitleShow)
    private TextView titleView;
    @InjectView(R.id.text_one)
    private TextView textOne;
    @InjectView(R.id.text_two)
    private TextView textTwo;
    @InjectView(R.id.text_three)
    private TextView textThree;
    @InjectView(R.id.companyNameListView)
    ListView companyListView;
    @InjectView(R.id.oddsDetailListView)
    private ListView oddsDetailListView;

    private LqOuOddsBean oddsBean;
    private List<LqOuOddsDetailBean> oddsDetailList;

    /**
     * Company row chosen on the previous screen, 0 if absent; it is highlighted and scrolled to in
     * the company list.
     */
    private int position;
    int count;

    /**
     * One of standardDetail, letgoalDetail or sxpanDetail; any other value keeps the layout's
     * default headings and makes loadOdds send no request.
     */
    private String dataType;
    CompanyListAdapter companyAdapter;
    private LqOuOddsAdapter adapter;

    @Inject
    private LotteryHelper publicMethod;
    private OddsBgOrRfAdapter simpleAdapter;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    /**
     * Id of the company whose odds are requested first.
     */
    String bid;
    private String matchId;
    /**
     * Loading dialog from the last loadOdds call; showOdds, the failure path of errorCode_SUCCESS
     * and the error handler all dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Company rows parcelled into the list extra by OddsDetailItemClickListener.
     */
    ArrayList<LqOuOddsDetailBean> oddsList;
    @Inject
    protected AnalysisService analysisDataService;

    /**
     * One adapter per odds kind, created on the first result of that kind and reused for later
     * results.
     */
    private OddsDetailItemAdapter ouOddsAdapter;
    private RfOddsDetailAdapter rfOddsAdapter;
    private DxOddsDetailAdapter dxOddsAdapter;

    private String dataKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners are registered before loadOdds so the service can report the first result, and
        // readIntentExtras must run before loadOdds because loadOdds branches on dataType and
        // sends matchId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lq_odds_detail_layout);
        qmcActivityManager.pushActivity(this);
        analysisDataService.addListener(this);
        analysisDataService.setErrorListener(this);
        readIntentExtras();
        loadOdds(bid);
    }

    /**
     * 从上个界面传过来的值
     */
    private void readIntentExtras() {
        position = getIntent().getIntExtra("position", 0);//第一次打开时的点击位置
        bid = getIntent().getStringExtra("bid");
        matchId = getIntent().getStringExtra("matchId");
        dataType = getIntent().getStringExtra("dataType");
        oddsList = getIntent().getParcelableArrayListExtra("list");// 公司列表
        LogUtils.logInvocation("TAG", dataType + "==" + bid + "==" + matchId + "==" + position);
        LogUtils.logInvocation("TAG", oddsList.size() + "heh");

        // Each dataType sets the title, the headings and dataKey; standardDetail has only two
        // columns, so the third heading is hidden, while the other two make it visible again.
        if ("standardDetail".equals(dataType)) {//胜负
            titleView.setText("欧赔");
            textOne.setText("客胜");
            textTwo.setText("主胜");
            textThree.setVisibility(View.GONE);
            dataKey = "standardDetailData";
        } else if ("letgoalDetail".equals(dataType)) {
            titleView.setText("让分");
            textOne.setText("客胜");
            textTwo.setText("主让分");
            textThree.setText("主胜");
            textThree.setVisibility(View.VISIBLE);
            dataKey = "letgoalDetailData";
        } else if ("sxpanDetail".equals(dataType)) {
            titleView.setText("大小分");
            textOne.setText("大");
            textTwo.setText("总分");
            textThree.setText("小");
            textThree.setVisibility(View.VISIBLE);
            dataKey = "sxpanDetailData";
        }
        backButton.setOnClickListener(this);
        setupCompanyList();
    }

    /**
     * Builds the company list from oddsList with the incoming position both highlighted and
     * scrolled into view; taps go to OddsItemClickListener.
     */
    private void setupCompanyList() {
        companyAdapter = new CompanyListAdapter(this, oddsList);
        companyListView.setAdapter(companyAdapter);
        companyAdapter.setSelectedPosition(position);
        companyAdapter.notifyDataSetChanged();
        companyListView.setSelection(position);
        companyListView.setOnItemClickListener(new OddsItemClickListener(this));
    }

    /**
     * 加载赔率数据
     */
    final void loadOdds(String bid) {
        try {
            if (dataType.equals("standardDetail")) {//欧赔赔率列表
                progressDialog = CommonUtil.showLoading(this);
                analysisDataService.loadAnalysisFull(bid, this.matchId, "ouOdds", "oddsDetails", true);
            } else if (dataType.equals("letgoalDetail")) {//让分赔率列表
                progressDialog = CommonUtil.showLoading(this);
                analysisDataService.loadAnalysisFull(bid, this.matchId, "rfOdds", "rfDetails", true);
            } else if (dataType.equals("sxpanDetail")) {//大小分赔率详情列表
                progressDialog = CommonUtil.showLoading(this);
                analysisDataService.loadAnalysisFull(bid, this.matchId, "dxOdds", "dxDetails", true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Casts the result to LqOddsDetaileBean and takes its odds detail rows; the first result of a
     * kind creates and attaches that kind's adapter, and later results refresh it, through
     * updateItems plus notifyDataSetChanged for ouOdds and setData for the others.
     */
    private void showOdds(BaseBean result, String requestTag) {

        LqOddsDetaileBean oddsBean = (LqOddsDetaileBean) result;
        List<LqOddsDetailItemBean> oddsDetailItemBeanList = oddsBean.getResult().getOddsDetail();

        if ("ouOdds".equals(requestTag)) {
            if (ouOddsAdapter == null) {
                ouOddsAdapter = new OddsDetailItemAdapter(LqOddsDetailActivity.this, oddsDetailItemBeanList);
                oddsDetailListView.setAdapter(ouOddsAdapter);
            } else {
                ouOddsAdapter.updateItems(oddsDetailItemBeanList);
                ouOddsAdapter.notifyDataSetChanged();
            }
        } else if ("rfOdds".equals(requestTag)) {
            if (rfOddsAdapter == null) {
                rfOddsAdapter = new RfOddsDetailAdapter(LqOddsDetailActivity.this, oddsDetailItemBeanList);
                oddsDetailListView.setAdapter(rfOddsAdapter);
            } else {
                rfOddsAdapter.setData(oddsDetailItemBeanList);
            }
        } else if ("dxOdds".equals(requestTag)) {
            if (dxOddsAdapter == null) {
                dxOddsAdapter = new DxOddsDetailAdapter(LqOddsDetailActivity.this, oddsDetailItemBeanList);
                oddsDetailListView.setAdapter(dxOddsAdapter);
            } else {
                dxOddsAdapter.setData(oddsDetailItemBeanList);
            }
        }
        // Reached only when nothing above throws; otherwise errorCode_SUCCESS dismisses the dialog
        // itself.
        CommonUtil.dismissLoading(progressDialog);
    }

    @Override
    public void onAnalysisLoaded(BaseBean analysisBean, final String dsName) {

        // Rendering does not happen here; the bean and its tag are handed to successHandler with
        // the mode string single.
        successHandler.sendSingle(analysisBean, dsName, "single");
    }

    @Override
    public void onAnalysisRendered(BaseBean fullAnalysisBean, LqJCAnalysisBean analysis, LinearLayout layout, String dsName) {
    }

    @Override
    public void onAnalysisIndexed(BaseBean analysisBean, String dsName, int matchCount) {
    }

    @Override
    public void onAnalysisFailed(BaseBean fullAnalysisBean, String dsName) {
    }

    @Override
    public void errorCallBack(String errorCode, String message, String requestUrl, String requestTag) {
        // The setters run before sendCommand so the handler works with this screen's dialog,
        // callback and context.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errorCode, message, requestUrl, requestTag);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
        }
    }

    /**
     * Exceptions from showOdds are swallowed; on failure the loading dialog is dismissed.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseObj, String requestTag) {
        try {
            showOdds(baseObj, requestTag);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Needed because showOdds dismisses the dialog only on its last line, which an
            // exception skips.
            CommonUtil.dismissLoading(progressDialog);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the service and tracker registrations made in onCreate.
        analysisDataService.removeListener(this);
        analysisDataService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseObjList, String requestTag) {
    }

    @Override
    public void errorCode_ERROR(String errorCode, String message, String requestUrl, String requestTag) {

    }

    /**
     * Created during field initialisation with this activity as its callback target.
     */
    protected SuccessHandler successHandler = new SuccessHandler(this);
}
