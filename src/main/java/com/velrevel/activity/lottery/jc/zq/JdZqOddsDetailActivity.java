/*
 * Shows per-company odds history for one match in one of three markets (European odds, Asian
 * handicap or over/under), chosen by the "dataType" extra. The company list comes from the
 * launched "oddsData" list. Choosing a company, first the launch position and then any tapped row,
 * asks AnalysisPresenter for that company's detail by its cid. The presenter answers through
 * onUpdateOddsDetail, which records the request position and passes the bean to a ResultHandler
 * built with this activity as its callback. handleOddsDetailData fills the odds list only when
 * that position is still the selected one. onDestroy undoes every registration made in onCreate.
 */
package com.velrevel.activity.lottery.jc.zq;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAnalysisBean;
import com.velrevel.model.JdJcOuYaBean;
import com.velrevel.model.JdOuYaDataBean;

import app.lottery.adapter3.CompanyOddsAdapter;
import app.lottery.adapter3.GoalLineOddsAdapter;
import app.lottery.adapter3.MatchOddsAdapter;
import app.lottery.adapter3.OddsDetailAdapter;
import app.analysis.AnalysisPresenter;
import app.lottery.api.ModuleNames;
import app.callback2.ErrorListener;
import app.callback2.FootballAnalysisListener;
import app.handler.ErrorHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.util2.ActivityStack;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：竞彩足球数据解析：欧亚指数界面
 */
public class JdZqOddsDetailActivity extends ReBaseActivity implements View.OnClickListener,
        ResultCallback, FootballAnalysisListener, ErrorListener {

    private Button backButton;
    private TextView titleView;
    private TextView firstColumnView;
    private TextView secondColumnView;
    private TextView thirdColumnView;

    protected AnalysisPresenter dataService;
    ListView companyListView;
    ListView oddsListView;

    private ActivityStack refreshHelper;
    protected ErrorHandler errorHelper;

    /**
     * Stays "" unless dataType is one of the three known markets. It is sent as the request key,
     * and handleOddsDetailData compares the response type against the same three keys.
     */
    private String dataKey = "";
    /**
     * Index of the company row the screen was opened from, or -1 when the extra is missing.
     */
    private int position;
    String dataType;
    private String eventId;
    private ArrayList<JdOuYaDataBean> oddsDataList;
    MatchOddsAdapter standardAdapter;
    GoalLineOddsAdapter letgoalAdapter;
    OddsDetailAdapter sxpanAdapter;
    CompanyOddsAdapter companyAdapter;
    private ProgressDialog progressDialog;
    private String flag;

    /**
     * Built with this activity as its callback. onUpdateOddsDetail sends every odds response
     * through it.
     */
    private ResultHandler resultHandler = new ResultHandler(this);
    private Context context = this;

    /**
     * Position the latest response was requested for, set in onUpdateOddsDetail. It is compared
     * with selectedPosition so that a reply for a company that is no longer selected is not shown.
     * For example, if the user taps row 2 and then row 5, a late reply for row 2 carries 2, which
     * is not 5, so it is dropped.
     */
    private int responsePosition;
    int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_zq_odds_detail_layout"));
        // Order matters here. Helpers must exist before listeners are registered, views before
        // initIntentData writes the header texts, and position must be read before loadOddsDetail
        // uses it.
        this.initHelpers();
        this.findViews();
        // Registered in the shared ActivityStack; removed again in onDestroy.
        refreshHelper.addActivity(this);
        dataService.addListener((FootballAnalysisListener) this);
        dataService.setCallback(this);
        this.initIntentData();
        this.loadOddsDetail(position);
    }

    private void initHelpers() {
        dataService = new AnalysisPresenter();
        dataService.setContext(context);
        refreshHelper = ActivityStack.getInstance();
        errorHelper = ErrorHandler.getInstance();
        errorHelper.setContext(context);
    }

    private void findViews() {
        backButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId
                ("backFinishBtn"));
        titleView = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topTitleShow"));
        firstColumnView = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("text_one"));
        secondColumnView = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("text_two"));
        thirdColumnView = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("text_three"));
        companyListView = (ListView) findViewById(ResourceHelper.getInstance(this).getIdResId
                ("companyNameListView"));
        oddsListView = (ListView) findViewById(ResourceHelper.getInstance(this).getIdResId("oddsDetailListView"));
    }

    private void initIntentData() {
        Intent intent = getIntent();
        dataType = intent.getStringExtra("dataType");
        eventId = intent.getStringExtra("eventId");
        // 从哪一项进入的
        position = intent.getIntExtra("position", -1);
        // 记录当前选中项
        selectedPosition = position;
        flag = intent.getStringExtra("flag");
        // Null when the extra is missing, and loadOddsDetail then sends no request.
        oddsDataList = intent.getParcelableArrayListExtra("oddsData");
        // Any other dataType leaves the headers unchanged and dataKey as "".
        if ("standardDetail".equals(dataType)) {
            titleView.setText("欧赔");
            firstColumnView.setText("胜");
            secondColumnView.setText("平");
            thirdColumnView.setText("负");
            dataKey = "standardDetailData";
        } else if ("letgoalDetail".equals(dataType)) {
            titleView.setText("亚盘");
            firstColumnView.setText("水位");
            secondColumnView.setText("让球");
            thirdColumnView.setText("水位");
            dataKey = "letgoalDetailData";
        } else if ("sxpanDetail".equals(dataType)) {
            titleView.setText("大小盘");
            firstColumnView.setText("大");
            secondColumnView.setText("盘口");
            thirdColumnView.setText("小");
            dataKey = "sxpanDetailData";
        }
        backButton.setOnClickListener(this);
        // 设置公司名称列表的适配器
        setupCompanyList();
    }

    /**
     * Takes the cid of the company at the given position, shows a loading dialog and asks the
     * presenter for that company's detail. With position -1, ArrayList.get throws before the
     * dialog appears; the exception is caught and printed, and no request is sent.
     */
    final void loadOddsDetail(int position) {
        try {
            if (null != oddsDataList) {
                String cid = oddsDataList.get(position).getCid();
                progressDialog = RecommendUtil.showLoadingDialog(this);
                dataService.loadOddsDetail(position, ModuleNames.analysisJzCategory,
                        dataKey, cid,
                        eventId, flag, dataType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights and scrolls to the launch row. ZqOddsDetailItemClickListener handles later picks.
     */
    private void setupCompanyList() {
        companyAdapter = new CompanyOddsAdapter(this, oddsDataList);
        companyListView.setAdapter(companyAdapter);
        companyAdapter.setSelectedPosition(position);
        companyAdapter.notifyDataSetChanged();
        companyListView.setSelection(position);
        companyListView
                .setOnItemClickListener(new ZqOddsDetailItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
            // 点击返回,直接关闭页面
            this.finish();
        }
    }

    @Override
    public void errorCode_SUCCESS(JdBaseBean jdBaseBean, String type) {
        try {
            this.handleOddsDetailData(jdBaseBean, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The market's adapter is created on the first response and fed new rows with setItems or
     * setData after that. Each company tap installs a new empty adapter, so later replies take the
     * update path.
     */
    private void handleOddsDetailData(JdBaseBean jdBaseBean, String type) {
        try {
            if ("standardDetailData".equals(type) && responsePosition == selectedPosition) {
                JdJcOuYaBean detailBean = (JdJcOuYaBean) jdBaseBean;
                if (null == standardAdapter) {
                    standardAdapter = new MatchOddsAdapter(this, detailBean.getResult());
                    oddsListView.setAdapter(standardAdapter);
                } else {
                    standardAdapter.setItems(detailBean.getResult());
                }
            } else if ("letgoalDetailData".equals(type) && responsePosition == selectedPosition) {
                JdJcOuYaBean detailBean = (JdJcOuYaBean) jdBaseBean;
                if (null == letgoalAdapter) {
                    letgoalAdapter = new GoalLineOddsAdapter(this,
                            detailBean.getResult());
                    oddsListView.setAdapter(letgoalAdapter);
                } else {
                    letgoalAdapter.setItems(detailBean.getResult());
                }
            } else if ("sxpanDetailData".equals(type) && responsePosition == selectedPosition) {
                JdJcOuYaBean detailBean = (JdJcOuYaBean) jdBaseBean;
                if (null == sxpanAdapter) {
                    sxpanAdapter = new OddsDetailAdapter(this,
                            detailBean.getResult());
                    oddsListView.setAdapter(sxpanAdapter);
                } else {
                    sxpanAdapter.setData(detailBean.getResult());
                }
            }
            // Runs for every response, including ones dropped as out of date, so the dialog never
            // stays up after a reply.
            RecommendUtil.dismissDialog(progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<JdBaseBean> jdBaseBeans, String type) {
    }

    @Override
    public void errorCode_ERROR(String error) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * ErrorHandler is a shared instance, and onDestroy clears its callback and context. So the
     * dialog, callback and context are set again on every error before it is posted.
     */
    @Override
    public void errorCallBack(String callBackCode, String errorCode,
                              String errorMsg, String option) {
        errorHelper.setProgressDialog(progressDialog);
        errorHelper.setCallback(this);
        errorHelper.setContext(this);
        errorHelper.postError(callBackCode, errorCode, errorMsg, option);
    }

    @Override
    public void onUpdateAnalysisData(JdBaseBean jdBaseBean, String type) {
    }

    /**
     * Undoes onCreate's registrations: the presenter listener and callback, the shared error
     * handler's references, and the ActivityStack entry.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataService.removeListener(this);
        dataService.clearCallback();
        errorHelper.setCallback(null);
        errorHelper.setContext(null);
        refreshHelper.removeActivity(this);
    }

    @Override
    public void onUpdateBaseAnalysisData(JdBaseBean jdBaseBean, JdJCAnalysisBean jdJCAnalysisBean, LinearLayout layout, String type) {

    }

    @Override
    public void onUpdateOddsDetail(JdBaseBean jdBaseBean, String type,int position) {
        // Stored before forwarding, so handleOddsDetailData compares the position this response
        // belongs to.
        this.responsePosition = position;
        resultHandler.sendBean(jdBaseBean, type, "single");
    }

    @Override
    public void onUpdateBiFaDetail(JdBaseBean jdBaseBean, String type) {
    }
}
