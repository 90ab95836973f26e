/*
 * Loads the prize-optimization detail of one order and lists each optimized bet. onCreate reads
 * "orderId" and "valreDex", shows a loading dialog and asks lotteryService for the detail with the
 * plain or gold-bean command. onFirstLoaded accepts only results tagged requestTag and passes them
 * to successHandler. errorCode_SUCCESS then parses the "details" array, collapses each entry's
 * bets into one text row and dismisses the dialog. The optimization button opens
 * JCPrizeOptTicketDetailActivity for the same order and flag, and onDestroy undoes the listener,
 * error-listener and tracker registrations made in onCreate.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.PrizeOptimizationAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.HttpRequestService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCPrizeOptimizationDetailBean;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.PairDataListener;
import http.RequestCommands;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 竞彩 奖金优化详情
 */
public class JCPrizeOptDetailActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, PairDataListener,
        ErrorCallback {

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @InjectView(R.id.prize_optimization_btn)
    private Button prizeOptimizationButton;

    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @InjectView(R.id.prizeOptDetailListView)
    private ListView detailListView;

    /**
     * Replaced by a new adapter on each successful load.
     */
    private PrizeOptimizationAdapter adapter;

    @Inject
    private HttpRequestService lotteryService;

    /**
     * Kept in a field so the optimization button can pass the order on to the ticket screen.
     */
    private String orderId;
    @Inject
    protected LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    /**
     * Built around this activity, the ResultCallback whose errorCode_SUCCESS parses the detail.
     */
    private SuccessHandler successHandler = new SuccessHandler(this);

    protected ProgressDialog progressDialog = null;

    /**
     * Compared in onFirstLoaded; the ticket screen holds the same string but acts on it only in
     * onSecondLoaded.
     */
    private String requestTag = "JCPrizeOptDetailActivity";

    //金豆标识
    private boolean valreDex = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.jczq_prize_opt_detail);

            initViews();

            // orderId and valreDex are read after initViews but before the request, which
            // depends on both.
            orderId = getIntent().getStringExtra("orderId");
            valreDex = getIntent().getBooleanExtra("valreDex", false);

            lotteryService.addListener((PairDataListener) this);
            lotteryService.setErrorListener(this);

            // The loading dialog is dismissed on success, when parsing throws in errorCode_SUCCESS,
            // in errorCode_ERROR, or in onDestroy.
            progressDialog = CommonUtil.showLoading(this);
            // valreDex selects the gold-bean variant of the detail command for the same order.
            if (valreDex) {
                lotteryService.requestPrizeOptimizeDetail(orderId, requestTag, RequestCommands.goldPrizeOptimizeDetailCmd);
            } else {
                lotteryService.requestPrizeOptimizeDetail(orderId, requestTag, RequestCommands.prizeOptimizeDetailCmd);
            }

            // 添加当前activity到列表
            qmcActivityManager.pushActivity(this);

        } catch (Exception e) {
            // A failure anywhere in setup is printed, and the later steps, including the request,
            // are skipped.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the plain top title with the centered "奖金优化详情" title and hides the top image and
     * select button.
     */
    private void initViews() {
        topSelectButton.setVisibility(View.GONE);

        topImageView.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("奖金优化详情");

        backButton.setOnClickListener(this);

        prizeOptimizationButton.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Umeng analytics pause, paired with the call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set again on every resume, not just in onCreate, so this activity is the error listener
        // whenever it comes back to the front.
        lotteryService.setErrorListener(this);

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still open when the screen closes before any answer arrives.
        CommonUtil.dismissLoading(progressDialog);
        lotteryService.clearErrorListener();
        lotteryService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void errorCallBack(String requestTag, String errorType, String errorCode, String errorMessage) {

    }

    /**
     * requestMarker is not checked; onFirstLoaded has already filtered by tag and passes an empty
     * marker.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestMarker) {
        try {
            ReturnBean returnBean = (ReturnBean) baseBean;

            // Only the "details" field of the result is parsed, as an array of detail entries.
            String result = com.briderel.util.JsonUtils.extractString("details", returnBean.getResult());

            List<JCPrizeOptimizationDetailBean> jcPrizeOptimizationDetailList = com.briderel.util.JsonUtils.parseArray(result, JCPrizeOptimizationDetailBean.class);

            populateList(jcPrizeOptimizationDetailList);
            // Dismissed after the list is set, and also in the catch, so a parse failure does not
            // leave the dialog open.
            CommonUtil.dismissLoading(progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    /**
     * Builds one new bean per detail that carries only teamName and betNum. Example: bets
     * (homeTeam "A", betContent "3") and ("B", "1") give teamName "A 3<br>B 1". An empty detail
     * list gives an empty adapter.
     */
    private void populateList(List<JCPrizeOptimizationDetailBean> jcPrizeOptimizationDetailList) {
        List<JCPrizeOptimizationDetailBean> listDetails = new ArrayList<JCPrizeOptimizationDetailBean>();
        for (int i = 0; i < jcPrizeOptimizationDetailList.size(); i++) {
            List<JcOrderDetatilBean> betList = jcPrizeOptimizationDetailList.get(i).getBetList();
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < betList.size(); j++) {
                JcOrderDetatilBean jcOrderDetatilBean = betList.get(j);
                sb.append(jcOrderDetatilBean.getHomeTeam());
                sb.append(" ");
                sb.append(jcOrderDetatilBean.getBetContent());
                sb.append("<br>");

            }
            // Removes the trailing "<br>".
            // With an empty betList the buffer is empty and substring throws, so nothing is
            // shown.
            String string = sb.substring(0, sb.length() - 4);

            JCPrizeOptimizationDetailBean jcPrizeOptimizationDetailBean = new JCPrizeOptimizationDetailBean();
            jcPrizeOptimizationDetailBean.setTeamName(string);
            jcPrizeOptimizationDetailBean.setBetNum(jcPrizeOptimizationDetailList.get(i).getBetNum());
            listDetails.add(jcPrizeOptimizationDetailBean);
        }

        adapter = new PrizeOptimizationAdapter(this, listDetails);
        detailListView.setAdapter(adapter);
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestMarker) {

    }

    @Override
    public void onFirstLoaded(ReturnBean returnBean, String requestTag) {

        // Results with any other tag are ignored.
        if (JCPrizeOptDetailActivity.this.requestTag.equals(requestTag)) {
            successHandler.sendSingle(returnBean, "", "single");
        }

    }

    @Override
    public void onSecondLoaded(ReturnBean returnBean, String requestTag) {

    }

    @Override
    public void errorCode_ERROR(String requestTag, String errorType, String errorCode, String errorMessage) {

        // Only the dialog is dismissed; the list stays empty and no message is shown.
        CommonUtil.dismissLoading( progressDialog );

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {

                case R.id.backFinishBtn: {

                    finish();

                    break;
                }

                // The flag is passed on so the ticket screen picks the matching plain or gold-bean
                // command.
                case R.id.prize_optimization_btn: {
                    Intent intent = new Intent(JCPrizeOptDetailActivity.this, JCPrizeOptTicketDetailActivity.class);
                    intent.putExtra( "orderId",orderId );
                    intent.putExtra( "valreDex",valreDex );
                    startActivity(intent);

                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
