/*
 * Shows a completed exchange, with the amount in yuan or gold beans depending on exchangeIndex,
 * then refreshes the user's balances from the server. onCreate reads the exchange kind, amount and
 * origin flag from the Intent and the user number from the preference store, and fills the fixed
 * texts. It then registers with two services and sends two requests, tagged
 * "ExchangeSuccessActivity" and USER_INFO_TAG. The service callbacks pass each result to
 * successHandler, and errorCode_SUCCESS routes it by that tag: one result fills the amount line,
 * the other updates and saves the cached user and the balance line. onDestroy removes its
 * listeners from both services and removes the activity from the tracker.
 */
package com.briderel.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.gold.ValreDex;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.RecordListenerService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserConsumptionBean;
import com.briderel.util.UserUtils;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.PairOutcomeListener;
import callback.PersonalInfoListener;
import http.LotteryApi;
import storage.PreferenceStore;

import java.text.DecimalFormat;
import java.util.List;

import roboguice.inject.InjectView;

public class ExchangeSuccessActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, PersonalInfoListener, PairOutcomeListener, ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    //兑换成功的值
    @InjectView(R.id.textExchangeSuccessValue)
    private TextView exchangeSuccessValue;
    //当前账户余额/金豆余额标题
    @InjectView(R.id.textCurrentExchangeBalance)
    private TextView currentBalanceLabel;
    //当前账户余额/金豆余额
    @InjectView(R.id.textCurrentExchangeBalanceValue)
    private TextView currentBalanceValue;

    @InjectView(R.id.btnBackToPersonal)
    private Button backToPersonalButton;

    @InjectView(R.id.exchangeAmountLayout)
    private RelativeLayout exchangeAmountLayout;

    /**
     * Filled by showAccountBalance; its row is hidden whenever exchangeIndex is 1.
     */
    @InjectView(R.id.exchangeAmountValue)
    private TextView exchangeAmountValue;

    /**
     * Only the value 1 is tested: 1 selects yuan for the exchanged amount and the gold-bean
     * balance, while every other value, including the default 0, selects gold beans and the
     * account balance.
     */
    private int exchangeIndex = 0;//兑换的序号
    private String exchangeAmt, userNo;
    private String balance;

    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    PreferenceStore shellRW;

    @Inject
    private RecordListenerService goldConfigService;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private PersonalInfoService userCenterService;

    @Inject
    private UserUtils userUtils;


    /**
     * Built around this activity, which is the ResultCallback whose errorCode_SUCCESS handles the
     * results.
     */
    protected SuccessHandler successHandler = new SuccessHandler(this);

    /**
     * True when opened with the "valreDexHall" extra; decides whether the back-to-personal button
     * also starts ValreDex.
     */
    private boolean valreDexHall = false;
    //传入用户信息的tag
    private String USER_INFO_TAG = "ExchangeSuccessActivityUserInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_success);


        exchangeIndex = getIntent().getIntExtra("exchangeIndex", 0);
        exchangeAmt = getIntent().getStringExtra("exchangeAmt");
        balance = getIntent().getStringExtra("balance");
        valreDexHall = getIntent().getBooleanExtra("valreDexHall", false);
        // When no number is stored, userNo is the empty default, and that is still sent with both
        // requests.
        userNo = shellRW.getString("addInfo", "userno", "");
        setupViews();

        // The casts pick which listener interface each service registers, since this activity
        // implements several of them.
        userCenterService.addListener((PersonalInfoListener) this);
        goldConfigService.addListener((PairOutcomeListener) this);
        goldConfigService.setErrorListener(this);

        // This tag must equal the literal checked in errorCode_SUCCESS, or the answer is ignored
        // there.
        goldConfigService.requestHistory(userNo, "ExchangeSuccessActivity");


        //添加当前activity到列表
        qmcActivityManager.pushActivity(this);

        //请求用户信息,更新用户余额
        requestUserInfo(userNo);
    }

    /**
     * Turns the top bar into a title plus a "查看详情" text button, then sets the exchange texts; any
     * exception is printed and the remaining steps of this method are skipped.
     */
    private void setupViews() {
        try {
            topImageView.setVisibility(View.GONE);
            topSelectButton.setBackgroundResource(0);
            topSelectButton.setOnClickListener(this);
            topSelectButton.setText("查看详情");
            topTitleText.setText("兑换");

            // Listeners are bound before updateExchangeText, so a bad exchangeAmt, which throws
            // there, still leaves the buttons working.
            bindClickListeners();
            updateExchangeText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: exchangeIndex 1 with exchangeAmt "250" shows "2.50元"; exchangeIndex 0 with "2.5"
     * shows "250.00金豆". A null exchangeAmt throws from parseDouble.
     */
    private void updateExchangeText() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (exchangeIndex == 1) {
            exchangeSuccessValue.setText(decimalFormat.format(Double.parseDouble(exchangeAmt) / 100) + "元");
            //将前面的当前账户变更为金豆余额
            currentBalanceLabel.setText("当前金豆余额：");
            // The amount row follows the same rule here and in updateBalanceView, so both paths
            // leave it in the same state.
            exchangeAmountLayout.setVisibility(View.GONE);
        } else {
            //兑换余额
            exchangeSuccessValue.setText(decimalFormat.format(Double.parseDouble(exchangeAmt) * 100) + "金豆");

            //更新当前账户余额
            currentBalanceLabel.setText("当前账户余额：");
            exchangeAmountLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        backToPersonalButton.setOnClickListener(this);
    }

    /**
     * 回退
     */
    public void back() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn: {
                back();
                break;
            }
            // Opens the account detail screen with "valreDex" set to true.
            case R.id.topSelectBtn: {
                Intent intent = new Intent();
                intent.setClass(ExchangeSuccessActivity.this, PersonAccountDetailActivity.class);
                intent.putExtra("valreDex", true);
                startActivity(intent);
                break;
            }
            case R.id.btnBackToPersonal: {
                // Both branches finish this screen; only when it was not opened from the gold
                // lottery hall is ValreDex started afterwards.
                if(valreDexHall){
                    back();
                }else{
                    back();
                    Intent intent = new Intent(ExchangeSuccessActivity.this, ValreDex.class);
                    startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 显示账户余额
     *
     * @param returnBean
     */
    private void showAccountBalance(ReturnBean returnBean) {
        // Example: a balance of "12345" is shown as "123.45元". A null or non-numeric balance
        // throws; errorCode_SUCCESS catches and prints it and the row keeps its old text.
        UserConsumptionBean consumptionBean = com.briderel.util.JsonUtils.parseObject(returnBean.getResult(), UserConsumptionBean.class);
        double countAll = Double.valueOf(consumptionBean.getBalance());

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        exchangeAmountValue.setText(decimalFormat.format(countAll / 100) + "元");
    }

    /**
     * 请求用户信息
     *
     * @param userNo
     */
    private void requestUserInfo(String userNo) {
        // The tag routes the answer to handleUserInfo in errorCode_SUCCESS.
        userCenterService.requestPersonalInfo(userNo, USER_INFO_TAG);
    }


    /**
     * Only forwards the result and its tag to successHandler; views are not touched here.
     */
    @Override
    public void updatePersonalInfo(final ReturnBean returnBean, String tag) {
        //这里开始更新用户信息
        successHandler.sendSingle(returnBean, tag, "single");
    }

    /***
     * 处理用户信息
     *
     * @param resultBean
     */
    private void handleUserInfo(ReturnBean resultBean) {
        //当前单例里面的用户信息
        UserBean userBean = userUtils.getUserBean();
        // Without a cached user nothing is parsed, saved or shown, and the balance value stays
        // unset.
        if (userBean != null) {
            UserAccountBean userAccountBean = com.briderel.util.JsonUtils.parseObject(resultBean.getResult(), UserAccountBean.class);
            // The parsed account replaces the one on the cached user before it is saved, so the
            // stored user carries the new balances.
            userBean.setUserAccountBean(userAccountBean);
            //更新用户信息并保存
            userUtils.saveUserBean(userBean);

            updateBalanceView(userAccountBean);
        }
    }


    /**
     * Shows the balance as received, without the divide-by-100 used for the amount line:
     * getGoldBalance with "金豆" when exchangeIndex is 1, otherwise getBalance with "元".
     */
    private void updateBalanceView(UserAccountBean userAccountBean) {
        if (exchangeIndex == 1) {
            //显示当前金豆余额
            currentBalanceValue.setText(userAccountBean.getGoldBalance() + "金豆");

            exchangeAmountLayout.setVisibility(View.GONE);
        } else {
            //显示当前账户余额
            currentBalanceValue.setText(userAccountBean.getBalance() + "元");

            exchangeAmountLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        goldConfigService.removeListener(this);
        userCenterService.removeListener(this);

        //移除当前activity
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Errors are not handled; the screen keeps whatever it already shows.
     */
    @Override
    public void errorCallBack(String requestTag, String errorType, String errorCode, String errorMessage) {

    }

    @Override
    public void errorCode_ERROR(String requestTag, String errorType, String errorCode, String errorMessage) {

    }

    @Override
    public void onAndroidConfigLoaded(ReturnBean returnBean, String requestTag) {

    }


    /**
     * Like updatePersonalInfo, only forwards; its tag decides in errorCode_SUCCESS whether
     * showAccountBalance runs.
     */
    @Override
    public void onExchangeLimitLoaded(ReturnBean returnBean, String requestTag) {

        //开始进行UI更新
        successHandler.sendSingle(returnBean, requestTag, "single");
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Dispatches by marker: "ExchangeSuccessActivity" goes to showAccountBalance, USER_INFO_TAG to
     * handleUserInfo, and any other marker is ignored. Cast and parse failures are caught and
     * printed.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestMarker) {
        try {
            if ("ExchangeSuccessActivity".equals(requestMarker)) {
                showAccountBalance((ReturnBean) baseBean);
            } else if (USER_INFO_TAG.equals(requestMarker)) {
                handleUserInfo((ReturnBean) baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list form of the callback is not used by this screen.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> lists, String requestMarker) {

    }
}
