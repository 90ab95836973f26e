/*
 * Loads the tickets issued for one prize-optimized order and shows them in an expandable list.
 * onCreate reads "orderId" and "valreDex", shows a loading dialog and requests the ticket list
 * with the plain or gold-bean command. onSecondLoaded accepts only results tagged requestTag and
 * hands them to successHandler. errorCode_SUCCESS then parses the ticket array, turns each
 * ticket's embedded bet JSON into one row, expands the first group and dismisses the dialog.
 * onDestroy dismisses the dialog and unregisters from the service and the activity tracker.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.TicketDetailAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.HttpRequestService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCPrizeOptimizationDetailBean;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.OrderDetailBean;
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
 * 竞彩 奖金优化出票详情
 */
public class JCPrizeOptTicketDetailActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, PairDataListener,
        ErrorCallback {

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView centerTitleText;

    @InjectView(R.id.prizeOptDetailListView)
    private ExpandableListView ticketListView;


    /**
     * Replaced by a new adapter on each successful load.
     */
    private TicketDetailAdapter adapter;

    @Inject
    private HttpRequestService lotteryService;
    @Inject
    protected LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    /**
     * Built around this activity, the ResultCallback whose errorCode_SUCCESS builds the ticket
     * rows.
     */
    private SuccessHandler successHandler = new SuccessHandler(this);

    protected ProgressDialog progressDialog = null;

    /**
     * Same string as the detail screen's tag; this screen reacts to it only in onSecondLoaded, and
     * the detail screen only in onFirstLoaded.
     */
    private String requestTag = "JCPrizeOptDetailActivity";

    //金豆标识
    private boolean valreDex = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.jc_prize_opt_ticket_detail);

            initViews();

            // Needed only for the request, so it stays a local variable.
            String orderId = getIntent().getStringExtra("orderId");
            valreDex = getIntent().getBooleanExtra("valreDex", false);

            lotteryService.addListener((PairDataListener) this);
            lotteryService.setErrorListener(this);

            // Dismissed on success, on a parse failure, in errorCode_ERROR and in onDestroy.
            progressDialog = CommonUtil.showLoading(this);

            // valreDex picks the gold-bean ticket list command for the same order.
            if (valreDex) {
                lotteryService.requestTicketList(orderId, requestTag, RequestCommands.goldTicketListCmd);
            } else {
                lotteryService.requestTicketList(orderId, requestTag, RequestCommands.ticketListCmd);
            }

            // 添加当前activity到列表
            qmcActivityManager.pushActivity(this);

        } catch (Exception e) {
            // A failure in setup is printed, and the remaining steps, such as the request, are
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Hides the top image, title and select button and shows "出票详情" as the centered title; only
     * the back button gets a listener.
     */
    private void initViews() {


        topSelectButton.setVisibility(View.GONE);

        topImageView.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        centerTitleText.setText("出票详情");


        backButton.setOnClickListener(this);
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

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtil.dismissLoading(progressDialog);
        lotteryService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void errorCallBack(String requestTag, String errorType, String errorCode, String errorMessage) {

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestMarker) {
        try {
            ReturnBean returnBean = (ReturnBean) baseBean;

            // The whole result is parsed as an array, one OrderDetailBean per ticket.
            List<OrderDetailBean> orderDetailBeanList = com.briderel.util.JsonUtils.parseArray(returnBean.getResult(), OrderDetailBean.class);

            populateTickets(orderDetailBeanList);

            CommonUtil.dismissLoading(progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    /**
     * Each ticket becomes one bean with teamName, stringOff, lotName and multiple. Example: bets
     * ("A", "3", play "P") and ("B", "1") give teamName "A 3<br>B 1" and stringOff "P", which is
     * taken from the first bet only.
     */
    private void populateTickets(List<OrderDetailBean> orderDetailBeanList) {
        List<JCPrizeOptimizationDetailBean> listDetails = new ArrayList<JCPrizeOptimizationDetailBean>();
        for (int i = 0; i < orderDetailBeanList.size(); i++) {

            // A ticket's bets sit in the "result" field of its fendaRiaJson string, which is
            // parsed a second time.
            String fendaRiaJson = com.briderel.util.JsonUtils.extractString("result", orderDetailBeanList.get(i).getFendaRiaJson());
            List<JcOrderDetatilBean> betList = com.briderel.util.JsonUtils.parseArray(fendaRiaJson, JcOrderDetatilBean.class);


            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < betList.size(); j++) {
                JcOrderDetatilBean jcOrderDetatilBean = betList.get(j);
                sb.append(jcOrderDetatilBean.getHomeTeam());
                sb.append(" ");
                sb.append(jcOrderDetatilBean.getBetContent());
                sb.append("<br>");

            }
            // The trailing "<br>" is removed, and an empty
            // betList makes substring throw.
            String string = sb.substring(0, sb.length() - "<br>".length());

            JCPrizeOptimizationDetailBean jcPrizeOptimizationDetailBean = new JCPrizeOptimizationDetailBean();
            jcPrizeOptimizationDetailBean.setTeamName(string);
            jcPrizeOptimizationDetailBean.setStringOff(betList.get(0).getPlay());
            jcPrizeOptimizationDetailBean.setLotName(orderDetailBeanList.get(i).getLotName());
            jcPrizeOptimizationDetailBean.setMultiple(orderDetailBeanList.get(i).getMultiple());
            listDetails.add(jcPrizeOptimizationDetailBean);
        }

        adapter = new TicketDetailAdapter(this, listDetails);
        ticketListView.setAdapter(adapter);
        // The first ticket group is opened by default.
        ticketListView.expandGroup(0);
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestMarker) {

    }

    @Override
    public void onFirstLoaded(ReturnBean returnBean, String requestTag) {

    }

    @Override
    public void onSecondLoaded(ReturnBean returnBean, String requestTag) {

        // Results with any other tag are ignored.
        if (JCPrizeOptTicketDetailActivity.this.requestTag.equals(requestTag)) {

            successHandler.sendSingle(returnBean, "", "single");

        }
    }

    @Override
    public void errorCode_ERROR(String requestTag, String errorType, String errorCode, String errorMessage) {

        // Only the dialog is dismissed; the list stays empty and no message is shown.
        CommonUtil.dismissLoading(progressDialog);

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
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
