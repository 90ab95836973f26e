/*
 * Bottom bar of the guess screens, showing the user's gold balance, a history entry and an
 * optional market message strip. Login state and the user source come only from updateBottomValue,
 * so until it is called both clickable areas open the login screen. When logged in, the balance
 * area opens a recharge web page and the history entry opens the money detail screen. Each of
 * these is followed by a statistics event whose name comes from setAnalysisEvent.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.gunqiu.InstantQuessActivity;
import com.briderel.activity.gold.gunqiu.InstantQuessAllPlayActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.constants.AppConfig;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;

public class InstantQuessBottomLayout extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    //我的豆子数量
    private TextView myGoldAmount;
    private LinearLayout myGoldAmountLayout;
    private ImageView myGoldImage;

    private TextView jingCaiHistory;
    private UserUtils userUtils;
    /**
     * Cached from updateBottomValue; stays false until that method is first called.
     */
    private boolean isLogin = false;
    //统计事件
    private String goldChangeEvent = "";
    private String guessHisEvent = "";

    //底部提示布局
    private RelativeLayout bottomTiShiLayout;

    //市场行情
    private ScrollTextViewLayout marketMessageText;

    /**
     * Inflates the bar layout into this view and registers this object as the click listener for
     * the balance area and the history entry.
     */
    public InstantQuessBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.instant_quess_bet_bottom_layout, this);
        myGoldAmountLayout = (LinearLayout)view.findViewById(R.id.myGoldAmountLayout);
        myGoldAmount = (TextView)view.findViewById(R.id.myGoldAmount);
        jingCaiHistory = (TextView)view.findViewById(R.id.jingCaiHistory);
        myGoldImage = (ImageView)view.findViewById(R.id.myGoldImage);
        bottomTiShiLayout = (RelativeLayout)view.findViewById(R.id.bottomTiShiLayout);
        marketMessageText = (ScrollTextViewLayout)view.findViewById(R.id.marketMessageText);
        myGoldAmountLayout.setOnClickListener(this);
        jingCaiHistory.setOnClickListener(this);
        this.mContext = context;

    }

    /**
     * Only shows the tip layout; nothing in this class hides it again.
     */
    public void setMarketLayoutShow(){
        bottomTiShiLayout.setVisibility(View.VISIBLE);
    }

    public ScrollTextViewLayout getMarketMessageText() {
        return marketMessageText;
    }

    public void setAnalysisEvent(String goldChangeEvent,String guessHisEvent){
        this.goldChangeEvent = goldChangeEvent;
        this.guessHisEvent = guessHisEvent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.myGoldAmountLayout:
                if (!isLogin) {
                    // Request code 101 marks a login started from the balance area; 103 below
                    // marks one started from the history entry.
                    startActivity(101);
                } else {
                    //至金豆充值界面
                    turnGoldBeanMallCharge();
                    // The event is tracked even when turnGoldBeanMallCharge hit an exception,
                    // logged it and opened nothing.
                    StatisticsHelper.trackEventIfValid(mContext, goldChangeEvent);
                }
                break;
            case R.id.jingCaiHistory:
                if (!isLogin) {
                    startActivity(103);
                } else {
                    //金豆资金明细
                    Intent intent = new Intent(mContext, MoneyDetailActivity.class);
                    intent.putExtra("valreDex", true);
                    intent.putExtra("lotNo", "gq");
                    mContext.startActivity(intent);
                    StatisticsHelper.trackEventIfValid(mContext, guessHisEvent);
                }
                break;
        }
    }

    /***
     * 跳到金豆商场充值页面
     */
    private void turnGoldBeanMallCharge() {
        try {

            // Needs updateBottomValue to have supplied userUtils. A null user or account throws,
            // the exception is logged, and no page opens.
            UserAccountBean userAccountBean = userUtils.getUserBean().getUserAccountBean();
            Intent intent = new Intent();
            intent.setClass(mContext, ActionDetailActivity.class);
            // Appends the current gold and money balances as query parameters, so a gold balance
            // of 120 and a balance of 3.5 add goldNum=120 and userMoney=3.5.
            intent.putExtra("linkUrl", AppConfig.goldenBeanRechargeUrl + "&backH5Control=true&sourceFrom=clientGuess&goldNum="
                    + userAccountBean.getGoldBalance() + "&userMoney=" + userAccountBean.getBalance()+"&sourceFrom=clientGuess");
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startActivity(int requestCode) {
        Intent intent = new Intent(mContext, NewUserLoginByPhoneCodeActivity.class);
        // Uses startActivityForResult only for the two guess activities, so they receive the
        // request code; any other context starts login without a result.
        if (mContext instanceof InstantQuessActivity) {
            ((InstantQuessActivity)mContext).startActivityForResult(intent,requestCode);
        } else if (mContext instanceof InstantQuessAllPlayActivity){
            ((InstantQuessAllPlayActivity)mContext).startActivityForResult(intent, requestCode);
        } else {
            mContext.startActivity(intent);
        }

    }
    public void updateBottomValue(UserUtils userUtils){
        try{
            this.userUtils = userUtils;
            // When logged out, the bar shows a login prompt and hides the gold icon. When logged
            // in, an empty balance shows "--" and a non-empty one is prefixed with the gold label.
            // A null UserBean leaves the text as it was, and exceptions such as one from a null
            // account bean are logged.
            isLogin = userUtils.isLogin();
            if (!isLogin) {
                myGoldAmount.setText("请登录");
                myGoldImage.setVisibility(GONE);
            } else {
                myGoldImage.setVisibility(VISIBLE);
                UserBean userBean = userUtils.getUserBean();
                if (userBean != null) {
                    myGoldAmount.setText(TextUtils.isEmpty(userBean.getUserAccountBean().getGoldBalance()) ? "--" : "金豆" + userBean.getUserAccountBean().getGoldBalance());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
