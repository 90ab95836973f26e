/*
 * Shows the odds detail screen for one match. On the left is a list of the companies passed in
 * through the intent, and on the right are the odds rows for the selected company. The dataType
 * extra sets the title, the column headers and the data key. Each company selection asks
 * analysisDataService for that company's detail. onAnalysisIndexed records which position a result
 * belongs to, and handleDetailResult, reached from errorCode_SUCCESS, renders it only if that
 * position is still selected. This drops replies that arrive after the user has picked another
 * company. The service listeners are registered in onCreate and removed in onDestroy.
 */
package com.briderel.activity.lottery.jc.zq;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.OddsCompanyAdapter;
import com.briderel.adapter.OddsDetailAdapter;
import com.briderel.adapter.OuOddsDetailAdapter;
import com.briderel.adapter.OddsSummaryAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.NumberAnalysisService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.JcOuYaBean;
import com.briderel.model.OuYaDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.JcAnalysisListener;
import http.RequestCommands;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 赔率详情页面
 *
 */
public class ZqOddsDetailActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, JcAnalysisListener, ErrorCallback {

    /**
     * 返回按钮
     */
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    /**
     * This activity registers itself as a listener here in onCreate and removes itself in
     * onDestroy.
     */
    @Inject
    protected NumberAnalysisService analysisDataService;

    @InjectView(R.id.topTitleShow)
    private TextView titleTextView;

    @InjectView(R.id.text_one)
    private TextView columnOneTextView;

    @InjectView(R.id.text_two)
    private TextView columnTwoTextView;

    @InjectView(R.id.text_three)
    private TextView columnThreeTextView;

    @InjectView(R.id.companyNameListView)
    ListView companyListView;

    @InjectView(R.id.oddsDetailListView)
    ListView oddsDetailListView;

    OuOddsDetailAdapter standardAdapter;

    OddsDetailAdapter letgoalAdapter;

    OddsSummaryAdapter sxpanAdapter;

    OddsCompanyAdapter companyAdapter;

    private ProgressDialog progressDialog;

    /**
     * 数据类型
     */
    String dataType;

    /**
     * 赛事id
     */
    private String eventId;

    /**
     * position is the starting row from the intent, or -1 when the extra is missing.
     * requestPosition is the row carried with the latest result from onAnalysisIndexed.
     */
    private int  position,requestPosition;

    /**
     * The row the user currently has selected. Results for any other row are ignored.
     */
    int selectedPosition;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    protected FeedbackHandler qmcErrorHandler;

    private String flag;

    private SuccessHandler resultHandler = new SuccessHandler(this);

    private ArrayList<OuYaDataBean> oddsData;

    /**
     * This stays empty when dataType matches none of the three known values. In that case
     * handleDetailResult renders no result, though it still dismisses the loading dialog.
     */
    private String dataKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zq_odds_detail_layout);
        // The listeners are registered before the first request, so its result has somewhere to
        // go.
        qmcActivityManager.pushActivity(this);
        analysisDataService.addListener(this);
        analysisDataService.setErrorListener(this);
        initData();
        loadOddsDetail(position);
    }

    private void initData() {

        Intent intent = getIntent();

        dataType = intent.getStringExtra("dataType");
        eventId = intent.getStringExtra("eventId");
        position = intent.getIntExtra("position",-1);
        selectedPosition=position;
        flag = intent.getStringExtra("flag");
        // oddsData is the company list. loadOddsDetail looks up the cid of the selected row in it.
        oddsData = intent.getParcelableArrayListExtra("oddsData");

        if ("standardDetail".equals(dataType)) {
            titleTextView.setText("欧赔");
            columnOneTextView.setText("胜");
            columnTwoTextView.setText("平");
            columnThreeTextView.setText("负");
            dataKey = "standardDetailData";
        } else if ("letgoalDetail".equals(dataType)) {
            titleTextView.setText("亚盘");
            columnOneTextView.setText("水位");
            columnTwoTextView.setText("让球");
            columnThreeTextView.setText("水位");
            dataKey = "letgoalDetailData";
        } else if ("sxpanDetail".equals(dataType)) {
            titleTextView.setText("大小盘");
            columnOneTextView.setText("大");
            columnTwoTextView.setText("盘口");
            columnThreeTextView.setText("小");
            dataKey = "sxpanDetailData";
        }
        backButton.setOnClickListener(this);

        setupCompanyList();

    }

    /**
     * A null list sends no request. A position of -1 makes get throw before the loading dialog
     * opens, and the exception is caught.
     */
    final void loadOddsDetail(int position) {
        try {
            if (oddsData != null) {
                String cid = oddsData.get(position).getCid();
                progressDialog = CommonUtil.showLoading(this);
                analysisDataService.loadSchemeDetail(position, RequestCommands.analysisJzCmd, dataKey, cid, eventId, flag, dataType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupCompanyList(){
        // The starting position is both highlighted and scrolled into view.
        companyAdapter = new OddsCompanyAdapter(this,oddsData);
        companyListView.setAdapter(companyAdapter);
        companyAdapter.setSelectedPosition(position);
        companyAdapter.notifyDataSetChanged();
        companyListView.setSelection(position);

        companyListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Tapping the row that is already selected sends no second request.
                if(selectedPosition != position){
                    selectedPosition = position;
                    loadOddsDetail(position);
                    companyAdapter.setSelectedPosition(position);
                    companyAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, final String lotno) {
        try {
            handleDetailResult(baseBean, lotno);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleDetailResult(BaseBean baseBean, final String lotno) {
        try {
            // Example: the user taps row 2 and then row 5 before row 2's reply arrives. That reply
            // carries requestPosition 2, which no longer equals 5, so it is skipped.
            if ("standardDetailData".equals(lotno) && requestPosition==selectedPosition) {
                JcOuYaBean standardBean = (JcOuYaBean) baseBean;
                // Each data type builds its adapter on the first result and only swaps the data on
                // later results, so the list keeps a single adapter.
                if (standardAdapter == null) {
                    standardAdapter = new OuOddsDetailAdapter(ZqOddsDetailActivity.this, standardBean.getResult());
                    oddsDetailListView.setAdapter(standardAdapter);
                } else {
                    standardAdapter.setData(standardBean.getResult());
                }
            } else if ("letgoalDetailData".equals(lotno) && requestPosition==selectedPosition) {
                JcOuYaBean letgoalBean = (JcOuYaBean) baseBean;
                if (letgoalAdapter == null) {
                    letgoalAdapter = new OddsDetailAdapter(ZqOddsDetailActivity.this,
                            letgoalBean.getResult());
                    oddsDetailListView.setAdapter(letgoalAdapter);
                } else {
                    letgoalAdapter.setBeans(letgoalBean.getResult());
                }
            } else if ("sxpanDetailData".equals(lotno) && requestPosition==selectedPosition) {
                JcOuYaBean bean = (JcOuYaBean) baseBean;
                if (sxpanAdapter == null) {
                    sxpanAdapter =new OddsSummaryAdapter(ZqOddsDetailActivity.this,bean.getResult());
                    oddsDetailListView.setAdapter(sxpanAdapter);
                } else {
                    sxpanAdapter.setData(bean.getResult());
                }
            }
            // The dialog is dismissed even when a stale reply was skipped.
            CommonUtil.dismissLoading(progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String lotno) {}

    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage,
                                String lotno, String flightCommand) {}

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCallBack(String errorCode, String errorMessage,
                              String lotno, String flightCommand) {
        // The error handler is given this activity's dialog, callback and context each time,
        // because onDestroy clears the callback and context.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errorCode, errorMessage, lotno, flightCommand);
    }

    @Override
    public void onAnalysisLoaded(BaseBean result, String lotno) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        analysisDataService.removeListener(this);
        analysisDataService.clearErrorListener();
        qmcErrorHandler.setCallback(null);
        qmcErrorHandler.setContext(null);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onJcAnalysisRendered(BaseBean baseBean,
                                     JCAnalysisBean game, LinearLayout container, String lotno) {
    }

    /**
     * The position must be recorded before the result is dispatched, because handleDetailResult
     * compares it with selectedPosition.
     */
    @Override
    public void onAnalysisIndexed(BaseBean baseBean, String lotno, int position) {
        requestPosition=position;
        resultHandler.sendSingle(baseBean, lotno, "single");
    }

    @Override
    public void onAnalysisFailed(BaseBean baseBean, String lotno) {}
}
