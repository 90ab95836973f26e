/*
 * Runs the gold bean bonus hall: a grid of lotteries, the user's gold and cash balances with the
 * amount that can be exchanged, a scrolling marketing message, and entry points to exchange,
 * records and help. onCreate starts a marketing-detail request, a lottery-list request marked
 * "ValreDex" and, for a logged-in user, limit and personal-info requests. errorCode_SUCCESS
 * dispatches the replies by mark. Actions that need an account first start the login screen with a
 * request code, and onActivityResult maps each code back to the action the user chose. onDestroy
 * removes the listeners and the tracker entry added at start-up.
 */
package com.briderel.activity.gold;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.MySsqActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.QmcGridView;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.component.DateFilterPopup;
import com.briderel.component.scrollview.StretchScollview;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.RecordListenerService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.BaseBean;
import com.briderel.model.ValreDexBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserConsumptionBean;
import com.briderel.util.NetworkUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.EventTracker;
import com.briderel.util.UserUtils;
import com.briderel.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.MarketListener;
import callback.PersonalInfoListener;
import callback.PairOutcomeListener;
import callback.ErrorCallback;
import valredex.ValreDexAdapter;
import http.LotteryApi;
import storage.PreferenceStore;

import java.text.DecimalFormat;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 金豆加奖盘
 */
public class ValreDex extends QmcBaseActivity implements View.OnClickListener,
        ResultCallback, MarketListener, PersonalInfoListener, PairOutcomeListener, ErrorCallback {

    // 顶部布局
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;

    // 主体信息
    @InjectView(R.id.goldHallTitleImage)
    private ImageView goldHallTitleImage;
    @InjectView(R.id.goldPalyDescribe)
    private TextView goldPlayDescribeText;
    @InjectView(R.id.goldSsq)
    private RelativeLayout goldSsqLayout;
    // 兑换金豆
    @InjectView(R.id.exchangeGoldBtn)
    private RelativeLayout exchangeGoldButton;
    // 金豆乐彩
    @InjectView(R.id.valreDexGridView)
    private QmcGridView valreDexGridView;
    // 活动
    @InjectView(R.id.goldScrollTextView)
    private ScrollTextViewLayout goldScrollTextView;
    // 余额
    @InjectView(R.id.goldBalance)
    private TextView goldBalanceText;
    @InjectView(R.id.cashBalance)
    private TextView cashBalanceText;
    // 可兑换金豆金额
    @InjectView(R.id.canExchangeAmount)
    private TextView canExchangeAmountText;
    //兑换限制说明
    @InjectView(R.id.goldExchangeLimitDescribe)
    private LinearLayout goldExchangeLimitDescribeLayout;

    @Inject
    private LotteryHelper publicMethod;

    //根布局
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    protected View rootView;

    /**
     * Created in initViews with the locally stored list; updateLotteryList swaps in the list from
     * the server reply.
     */
    private ValreDexAdapter lotteryAdapter;
    private String requestCode = "valreDexRequestCode";
    private SuccessHandler resultHandler = new SuccessHandler(this);
    @InjectView(R.id.scrollViewLayout)
    private StretchScollview scrollViewLayout;
    @InjectView(R.id.goldScrollTextLayout)
    private LinearLayout goldScrollTextLayout;

    /**
     * User number read from preferences in refreshUserInfo, empty when none is stored.
     */
    private String userNo;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private ValreDexManager valreDexManager;
    private Context context = this;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private RecordListenerService goldConfigService;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private MarketService marketingService;
    @Inject
    private PersonalInfoService userCenterService;
    /**
     * Tab titles for the history popup, in the order of the indices 0, 1 and 2 that openRecordPage
     * expects.
     */
    private String[] historyTabTitles = {"购彩记录", "追号记录", "账户明细"};
    private DateFilterPopup popupMenu;
    @Inject
    UserUtils userUtils;
    @Inject
    ConfirmPopup commonPopWindow;
    /**
     * Mark for the personal-info request; errorCode_SUCCESS matches it to refresh the stored
     * account.
     */
    private String userInfoRequestTag = "ValreDexUserInfo";
    private String hallServiceRequestTag = "ValreDexValreDexHallService";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.gold_lottery_new_layout);
            // 控件初始化
            initViews();
            // 初始化营销
            initMarketing();

            // Only shows a toast; the requests below are still made without a network.
            checkNetwork();

            // Listeners are registered before requestRecord so the "ValreDex" result has a
            // receiver when it arrives.
            goldConfigService.addListener((PairOutcomeListener) this);
            goldConfigService.addListener(this);
            goldConfigService.requestRecord("ValreDex");
            goldConfigService.addListener(this);
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.addListener(this);
            // Tracked here and removed again in onDestroy.
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.displayToast(context, "暂无网络", Toast.LENGTH_SHORT);
        }
    }

    private void initViews() {

        topTextureImage.setVisibility(View.GONE);
        allKindContainer.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("金豆加奖盘");
        topSelectButton.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setBackgroundResource(com.briderel.R.drawable.gold_title_help);
        settingButton.setOnClickListener(this);

        backFinishButton.setOnClickListener(this);
        exchangeGoldButton.setOnClickListener(this);
        goldSsqLayout.setOnClickListener(this);
        goldExchangeLimitDescribeLayout.setOnClickListener(this);
        goldPlayDescribeText.setOnClickListener(this);
        goldHallTitleImage.setOnClickListener(this);

        // A guest has no user number to query, so placeholders are shown. A logged-in user's
        // balances are requested right away and again in onResume.
        if (!userUtils.isLoggedIn()) {
            goldBalanceText.setText("--");
            cashBalanceText.setText("--");
            canExchangeAmountText.setText("(可兑换--金豆)");
        } else {
            refreshUserInfo();
        }

        // 彩种图标
        List<ValreDexBean> lotteries = valreDexManager.loadLotteryList();
        lotteryAdapter = new ValreDexAdapter(context);
        lotteryAdapter.setConfig(valreDexManager);
        lotteryAdapter.setLotteries(lotteries);
        valreDexGridView.setAdapter(lotteryAdapter);

        scrollViewLayout.fling(0);
        cacheLotteryBeans(lotteries);
    }

    private void cacheLotteryBeans(List<ValreDexBean> lotteries) {
        for (int i = 0; i < lotteries.size(); i++) {
            ValreDexBean lotteryBean = lotteries.get(i);
            valreDexManager.lotteryBeans.put(lotteryBean.getLotNo(), lotteryBean);
        }
    }

    /**
     * Mark requestCode ("valreDexRequestCode") links the marketing reply to the scroll-text
     * branch in errorCode_SUCCESS and to onMarketError.
     */
    private void initMarketing() {
        try {
            marketingService.addListener((MarketListener) this);
            marketingService.loadMarketDetail(requestCode, "11");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances are requested again each time the screen comes back, e.g. after returning from
        // ExchangeActivity. The analytics session started here is ended in onPause.
        if (userUtils.isLoggedIn()) {
            refreshUserInfo();
        }
        MobclickAgent.onResume(this);
        StatisticsHelper.startSession(this);
    }

    private void refreshUserInfo() {
        // The user number comes from preferences rather than from the cached user. Two replies
        // follow, marked "goldConfigServiceLimit" and userInfoRequestTag, and errorCode_SUCCESS
        // handles each one.
        userNo = shellRW.getString2("addInfo", "userno", "");
        goldConfigService.requestHistory(userNo, "goldConfigServiceLimit");
        userCenterService.requestPersonalInfo(userNo, userInfoRequestTag);
    }

    // 成功回调
    @Override
    public void onAndroidConfigLoaded(ReturnBean returnBean, String mark) {
        // Config and limit replies both pass through resultHandler, so errorCode_SUCCESS can tell
        // them apart only by their mark.
        resultHandler.sendSingle(returnBean, mark, "single");
    }

    @Override
    public void onExchangeLimitLoaded(ReturnBean returnBean, String mark) {
        resultHandler.sendSingle(returnBean, mark, "single");
    }

    /**
     * 错误返回调用
     */
    @Override
    public void errorCallBack(String result, String code, String msg, String mark) {
        // Sets this activity as the handler's callback as well as its context before the error is
        // reported.
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(result, code, msg, mark);
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String mark) {
        resultHandler.sendSingle(returnBean, mark, "single");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result continues an action. Codes 1001 and 1007 come from the logins
        // that the SSQ and exchange buttons start, and both request balances first because the
        // user has just logged in. Codes 1002 to 1004 open the three record pages in tab order,
        // and 1006 opens the quota help page; any other code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                refreshUserInfo();
                openSsqHistory();
            } else if (requestCode == 1002) {
                openRecordPage(0);
            } else if (requestCode == 1003) {
                openRecordPage(1);
            } else if (requestCode == 1004) {
                openRecordPage(2);
            } else if (requestCode == 1006) {
                refreshUserInfo();
                openHelpPage();
            } else if (requestCode == 1007) {
                refreshUserInfo();
                openExchange();
            }
        }
    }

    private void openExchange() {
        // Opened directly for a logged-in user, or after login through request code 1007.
        Intent exchangeIntent = new Intent(this, ExchangeActivity.class);
        exchangeIntent.putExtra("valreDex", true);
        exchangeIntent.putExtra("valreDexHall", true);
        startActivity(exchangeIntent);
    }

    private void openSsqHistory() {
        Intent intentLogin = new Intent(this, MySsqActivity.class);
        startActivity(intentLogin);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backFinishBtn: // 返回关闭当前的activity
                finish();
                break;
            case R.id.settingBtn: // 金豆加奖盘历史记录
                showSettingMenu();
                StatisticsHelper.trackEventIfValid(context, "jbp_syzs");
                break;
            case R.id.goldExchangeLimitDescribe:
                String goldExchangeLimitTitle = "兑换额度说明";
                String goldExchangeLimit = getResources().getString(com.briderel.R.string.gold_exchange_limit_tips);
                showLimitPopup(goldExchangeLimitTitle, goldExchangeLimit, true, "优惠明细", "我知道了");
                break;
            case R.id.exchangeGoldBtn:
                // A guest logs in first, and onActivityResult continues with the exchange on code
                // 1007. The event is tracked whether or not the user was logged in.
                if (!userUtils.isLoggedIn()) {
                    Intent intentLogin = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
                    startActivityForResult(intentLogin, 1007);
                } else {
                    openExchange();
                }
                StatisticsHelper.trackEventIfValid(this, "jbp_sydh");
                break;
            case R.id.goldPalyDescribe:
            case R.id.goldHallTitleImage:
                Intent intentHelp = new Intent();
                intentHelp.setClass(this, ActionDetailActivity.class);
                // The help link carries the preference channel (empty if unset) and the app
                // version as extra query parameters.
                intentHelp.putExtra("linkUrl", AppConfig.goldDetailUrl + "&channel=" +
                        shellRW.getString2("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
                startActivity(intentHelp);
                break;
            case R.id.goldSsq:
                // A guest logs in first, and code 1001 then refreshes balances and opens the SSQ
                // history.
                if (!userUtils.isLoggedIn()) {
                    Intent intentLoginSsq = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
                    startActivityForResult(intentLoginSsq, 1001);
                } else {
                    openSsqHistory();
                }
                EventTracker.trackEvent(this, "Daily_A");
                break;
            default:
                break;
        }
    }

    /**
     * The limit reply's balance counts beans: 2500 is shown as "（可兑换2500.00金豆）" and as 25.00 in
     * the cash field. A parse error here propagates to errorCode_SUCCESS, which catches it.
     */
    private void updateBalance(ReturnBean returnBean) {
        UserConsumptionBean limitBean = JsonUtils.parseObject(returnBean.getResult(), UserConsumptionBean.class);
        double limitBalance = Double.valueOf(limitBean.getBalance());
        DecimalFormat format = new DecimalFormat("0.00");
        canExchangeAmountText.setText("（可兑换" + format.format(limitBalance) + "金豆）");
        cashBalanceText.setText(format.format(limitBalance / 100) + "");
    }

    private void updateLotteryList(ReturnBean returnBean) {
        try {
            // A null or empty parsed list leaves the locally loaded grid in place.
            List<ValreDexBean> lotteries = valreDexManager.parseAndCacheLotteries(returnBean);
            if (lotteries != null && lotteries.size() != 0) {
                lotteryAdapter.setLotteries(lotteries);
                lotteryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置菜单
     */
    private void showSettingMenu() {
        // A new popup is created on every tap. Selections are handled by ValreDexDateSelectListener.
        try {
            popupMenu = new DateFilterPopup();
            popupMenu.showWithOffset(this, settingButton, historyTabTitles, false, false);
            popupMenu.setOnDateSelectedListener(new ValreDexDateSelectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开记录相关
     */
    void openRecordPage(int index) {
        Intent intent = new Intent();
        // The index follows historyTabTitles; a value outside 0 to 2 opens nothing.
        switch (index) {
            case 0: //购彩记录
                intent.setClass(this, MoneyDetailActivity.class);
                intent.putExtra("valreDex", true);
                startActivity(intent);
                break;
            case 1: //追号记录
                intent.setClass(this, ZhuihaoQueryActivity.class);
                intent.putExtra("valreDex", true);
                startActivity(intent);
                break;
            case 2: //账户明细
                intent.setClass(this, PersonAccountDetailActivity.class);
                intent.putExtra("valreDex", true);
                startActivity(intent);
                break;
            default:
        }
    }

    final void openHelpPage() {
        Intent intentHelp = new Intent();
        intentHelp.setClass(ValreDex.this, ActionDetailActivity.class);
        // Reached after login with request code 1006. The quota link starts its query with "?" and
        // carries the preference channel and the app version.
        intentHelp.putExtra("linkUrl", AppConfig.quotaDataUrl + "?channel=" +
                shellRW.getString2("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
        startActivity(intentHelp);
    }

    /**
     * Same popup set-up as on the order screen, but anchored to parentLayout, with clicks going to
     * ValreDexDialogListener.
     */
    private void showLimitPopup(final String goldExchangeLimitTitle, final String tips, final boolean singleStatusFlag, final String okString, final String calcelString) {
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        commonPopWindow.setTwoButtonMode(singleStatusFlag);
        commonPopWindow.setTopAndPromptString(goldExchangeLimitTitle, tips);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText(okString);
        commonPopWindow.setCancelText(calcelString);
        commonPopWindow.watchLayoutWidth();
        commonPopWindow.setCallback(new ValreDexDialogListener(this, singleStatusFlag));
    }


    @Override
    protected void onDestroy() {
        // Removes the listeners added in onCreate and initMarketing and drops this activity from
        // the tracker. Failures here are only printed.
        super.onDestroy();
        try {
            goldConfigService.removeListener(this);
            marketingService.removeListener(this);
            userCenterService.removeListener(this);
            qmcActivityManager.removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatisticsHelper.endSession(this);
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String mark) {
        try {
            // Branches on the mark of the request that produced the reply; an unknown mark is
            // ignored, and an exception from any branch is caught below.
            if (requestCode.equals(mark)) {
                // The scroll-text area becomes visible only once a marketing reply arrives.
                goldScrollTextLayout.setVisibility(View.VISIBLE);
                publicMethod.showScrollMessages(baseBean, goldScrollTextView);
            } else if ("ValreDex".equals(mark)) {
                updateLotteryList((ReturnBean) baseBean);
            } else if ("goldConfigServiceLimit".equals(mark)) {
                updateBalance((ReturnBean) baseBean);
            } else if (userInfoRequestTag.equals(mark)) {
                updateAccountInfo((ReturnBean) baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String s) {

    }

    private void updateAccountInfo(ReturnBean returnBean) {
        // A null current user or an unparseable result leaves everything unchanged. Otherwise the
        // new account bean is saved with the user, and GoldOrderForCashActivity reads its gold
        // balance from that user's account bean.
        UserBean currentUser = userUtils.getCurrentUser();
        if (currentUser != null) {
            UserAccountBean bean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
            if (bean != null) {
                currentUser.setUserAccountBean(bean);
                userUtils.saveUser(currentUser);
                goldBalanceText.setText(bean.getGoldBalance());
            }
        }
    }

    @Override
    public void errorCode_ERROR(String result, String code, String msg, String mark) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String parentId) {

    }

    @Override
    public void onMarketError(ReturnBean returnBean, String code) {
        // Forwards only a marketing failure for this screen's mark, passing it through
        // resultHandler in the same way as a success.
        if (requestCode.equals(code)) {
            resultHandler.sendSingle(returnBean, code, "single");
        }
    }
}
