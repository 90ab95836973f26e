/*
 * Screen that converts between money and gold beans on two tabs: tab 0 turns account yuan into
 * gold beans at 100 beans per yuan, and tab 1 turns gold beans into prize money at 100 beans per
 * yuan. onCreate binds two copies of one layout into the parallel view arrays, one slot per tab,
 * and registers the activity with four services. onResume then asks for the user's account and the
 * exchange limit. Service results are passed to updateHandler, and the two errorCode_SUCCESS
 * methods sort them by tag. currentIndex and exchangeType, set by selectTab, decide which input is
 * validated and which exchange type the confirm button sends.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.FreeSecretSettingActivity;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.component.DateFilterPopup;
import com.briderel.component.SlidingView;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.OrderListenerService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.RecordListenerService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserConsumptionBean;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import storage.PreferenceStore;
import http.LotteryApi;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.PairOutcomeListener;
import callback.PersonalInfoListener;
import callback.TripleOutcomeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 兑换金豆、彩金。
 */
public class ExchangeActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback,
        MarketListener, PersonalInfoListener, TripleOutcomeListener, PairOutcomeListener, ErrorCallback  {

    /**
     * RoboGuice binds these top-bar views from the layout that onCreate sets, so they exist only
     * after setContentView has run.
     */
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.exchangeMainLayout)
    private LinearLayout exchangeMainLayout;
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    /**
     * Each bindExchangeViews call overwrites this field, so after both pages are bound it points
     * at the second page's confirm button. Both buttons still get the click listener because it is
     * attached right after each lookup.
     */
    private RelativeLayout confirmLayout;

    /**
     * The same injected popup serves every dialog, so showCommonPopWindow dismisses it before it
     * is reused.
     */
    @Inject
    com.briderel.component.ConfirmPopup commonPopWindow;
    @Inject
    private MarketService marketingService;
    @Inject
    private UserUtils userUtils;
    @Inject
    private RecordListenerService goldConfigService;
    @Inject
    private OrderListenerService goldService;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private com.briderel.application.ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    PreferenceStore shellRW;

    /**
     * Only initMenu assigns this field, and it builds a new popup each time it runs.
     */
    private DateFilterPopup menuPopWindow;

    private SlidingView slidingView = new SlidingView(this);
    /**
     * Index of the visible tab, 0 for yuan to gold beans and 1 for gold beans to prize money, used
     * to index every per-tab array below.
     */
    int currentIndex = 0;

    /**
     * Each array has two slots, one per tab page, and bindExchangeViews fills the slot for one
     * page.
     */
    private TextView[] attentionOneViews = new TextView[2];
    private TextView[] attentionTwoViews = new TextView[2];
    private TextView[] unitViews = new TextView[2];
    private TextView[] canExchangeMoneyViews = new TextView[2];
    private TextView[] moneyViews = new TextView[2];
    EditText[] exchangeMoneyInputs = new EditText[2];
    private RelativeLayout[] exchangeAmountLayouts = new RelativeLayout[2];
    private TextView[] exchangeMoneyViews = new TextView[2];
    TextView[] exchangeMoneyPromptViews = new TextView[2];
    LinearLayout[] exchangeMoneyPromptLayouts = new LinearLayout[2];
    private ImageView[] exchangeAmountHelpViews = new ImageView[2];
    private TextView[] exchangeAmountViews = new TextView[2];

    private TextView[] userBalanceDescribeViews = new TextView[2];
    private ImageView[] marketImageViews = new ImageView[2];
    /**
     * inputAmount is set by validateInput and read again by onClick and openExchangeSuccess.
     * goldExchange is the number of gold beans the account may still exchange.
     */
    private String inputAmount, goldExchange;
    private String balance;
    private String userNo;
    private String goldBalance = "0";
    /**
     * Kept so that updateExchangeHint can load the banner into the image view of a newly selected
     * tab.
     */
    private String marketUrl;
    /**
     * "22" goes with tab 0 and "21" with tab 1, as selectTab sets them. The default matches the
     * first page, which is shown at start.
     */
    private String exchangeType = "22";
    protected SuccessHandler updateHandler = new SuccessHandler(this);
    /**
     * -1 means the tab-0 limit has not arrived yet. validateInput refuses a yuan exchange until
     * handleExchangeBalance replaces it.
     */
    private double maxExchangeAmount = -1;
    /**
     * The order matters: openDetailPage takes the selected index and handles cases 0 to 3 in this
     * same order.
     */
    private String[] menuItems = {"优惠详情", "购彩记录", "账户明细", "小额免密"};
    protected ProgressDialog progressDialog;
    /**
     * Read from the launching intent and passed on unchanged to the success screen.
     */
    private boolean valreDexHall = false;
    /**
     * Request tags that errorCode_SUCCESS compares to tell the service responses apart.
     */
    private String userInfoTag = "ExchangeActivityUserInfo";
    private String activityTag = "ExchangeActivity";
    InputFilter inputFilter = new DecimalInputFilter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_main_layout);
        // The views must be bound before refreshAccountInfo runs, because it writes into
        // canExchangeMoneyViews. The listeners are registered here, ahead of onResume's requests,
        // so that those responses reach this activity.
        qmcActivityManager.pushActivity(this);
        readIntentExtras();
        initTopBar();
        initSlidingView();
        refreshAccountInfo();
        loadMarketing();
        // The user number comes from the "addInfo" preference group and is empty if it was never
        // stored. onResume uses it for every request.
        userNo = shellRW.getString("addInfo", "userno", "");
        goldService.addListener((TripleOutcomeListener) this);
        goldService.setErrorListener(this);
        goldConfigService.addListener((PairOutcomeListener) this);
        goldConfigService.setErrorListener(this);
        userCenterService.addListener((PersonalInfoListener) this);
    }

    /**
     * The listener is added before the request so that the reply is not missed. The request
     * carries activityTag, which onMarketsLoaded checks.
     */
    private void loadMarketing() {
        marketingService.addListener((MarketListener) this);
        marketingService.loadMarkets(activityTag, "12");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again every time the screen comes back into view, for example after a
        // recharge, so the balance and the limit stay current.
        requestUserInfo(userNo);
        // The "ExchangeActivity" tag given here is the one that errorCode_SUCCESS sends to
        // handleExchangeBalance.
        goldConfigService.requestHistory(userNo, "ExchangeActivity");
    }

    private void readIntentExtras() {
        valreDexHall = getIntent().getBooleanExtra("valreDexHall", false);
    }

    private void initTopBar() {
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText("兑换");
        topImageView.setVisibility(View.GONE);
        topSelectButton.setText("明细");
        backButton.setOnClickListener(this);
        topSelectButton.setOnClickListener(this);
    }

    //显示兑换金豆、彩金界面
    private void initSlidingView() {
        List<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View exchangeGoldView = inflater.inflate(R.layout.exchange_detail_layout, null);
        View exchangeMoneyView = inflater.inflate(R.layout.exchange_detail_layout, null);
        bindExchangeViews(exchangeGoldView, 0);
        bindExchangeViews(exchangeMoneyView, 1);
        pageViews.add(exchangeGoldView);
        pageViews.add(exchangeMoneyView);
        String[] titleLabels = new String[]{"兑换金豆", "兑换彩金"};

        slidingView.initTabs(titleLabels, pageViews, exchangeMainLayout, 15,
                new int[]{getResources().getColor(com.briderel.R.color.jc_xi_data_text),
                        getResources().getColor(com.briderel.R.color.slidingView_title_color)});
        slidingView.setTitleHeight(40f);
        slidingView.setCursor(publicMethod.getScreenWidth() / titleLabels.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setDividerColor(com.jdpaysdk.author.R.color.gray);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        // Page 0 agrees with the starting values of currentIndex and exchangeType.
        slidingView.setCurrentPage(0);
        initSlidingListeners();

    }
    private void initSlidingListeners() {
        slidingView.setOnPageChangeListener(new ExchangePageChangeListener(this));
        slidingView.setOnPageSelectedListener(new ExchangePageSelectListener(this));
    }


    /**
     * Looks up every per-tab view of one inflated page and stores it at index pos. It then calls
     * updateExchangeHint, which sets that page's labels and a "0.00" prompt.
     */
    private void bindExchangeViews(View parent, int pos) {
        attentionOneViews[pos] = (TextView) parent.findViewById(R.id.attentionOne);
        attentionTwoViews[pos] = (TextView) parent.findViewById(R.id.attentionTwo);
        unitViews[pos] = (TextView) parent.findViewById(R.id.unitText);
        canExchangeMoneyViews[pos] = (TextView) parent.findViewById(R.id.canExchangeMoney);
        moneyViews[pos] = (TextView) parent.findViewById(R.id.moneyView);
        confirmLayout = (RelativeLayout) parent.findViewById(R.id.confirmLayout);
        exchangeMoneyInputs[pos] = (EditText) parent.findViewById(R.id.exchangeMoney);
        exchangeAmountLayouts[pos] = (RelativeLayout) parent.findViewById(R.id.exchangeAmountLayout);
        exchangeMoneyPromptViews[pos] = (TextView) parent.findViewById(R.id.exchangeMoneyPrompt);
        exchangeAmountHelpViews[pos] = (ImageView) parent.findViewById(R.id.exchangeAmountHelp);
        exchangeMoneyPromptLayouts[pos] = (LinearLayout) parent.findViewById(R.id.exchangeMoneyPromptLayout);
        exchangeAmountViews[pos] = (TextView) parent.findViewById(R.id.exchangeAmountView);
        exchangeMoneyViews[pos] = (TextView) parent.findViewById(R.id.exchangeMoneyView);
        userBalanceDescribeViews[pos] = (TextView) parent.findViewById(R.id.userBalanceDescribe);
        marketImageViews[pos] = (ImageView) parent.findViewById(R.id.marketImage);
        confirmLayout.setOnClickListener(this);
        exchangeAmountHelpViews[pos].setOnClickListener(this);
        addInputWatcher(pos);
        // A placeholder until real values arrive: handleExchangeBalance fills slot 0 and
        // refreshAccountInfo fills slot 1.
        exchangeAmountViews[pos].setText("--元");
        updateExchangeHint(pos);
    }

    /**
     * Copies the cached account into the views. If there is no cached user, the null dereference
     * is caught and printed, and the views stay as they were.
     */
    private void refreshAccountInfo() {

        try {
            UserAccountBean tmpUserAccountBean = userUtils.getUserBean().getUserAccountBean();
            goldBalance = tmpUserAccountBean.getGoldBalance();

            if (!TextUtils.isEmpty(goldBalance)) {
                String text = goldBalance + "金豆";
                // Only the number is coloured: for goldBalance "350" the text "350金豆" is 5
                // characters long, so characters 0 to 3 are coloured and the two-character unit is
                // not.
                publicMethod.setSpanColor(canExchangeMoneyViews[1], text, 0, text.length() - 2
                        , getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            }

            balance = tmpUserAccountBean.getBalance();
            if (!TextUtils.isEmpty(balance)) {
                String text = balance + "元";
                // Here the unit is one character long: "12.50元" has length 6, so the span covers
                // characters 0 to 5.
                publicMethod.setSpanColor(canExchangeMoneyViews[0], text, 0, text.length() - 1
                        , getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            }
            goldExchange = tmpUserAccountBean.getGoldExchange();

            if (!TextUtils.isEmpty(goldExchange)) {
                exchangeAmountViews[1].setText(goldExchange + "金豆");
            }else{
                exchangeAmountViews[1].setText("--金豆");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addInputWatcher(int pos) {
        exchangeMoneyInputs[pos].addTextChangedListener(new ExchangeAmountWatcher(this));
    }


    /**
     * Builds the live prompt from the typed amount, treating empty input as "0.00". On tab 0,
     * "1.5" yuan gives "150.00金豆", and on tab 1, "200" beans gives "2.00彩金". Input that is not a
     * number throws at Double.valueOf, and the catch then skips the prompt, the labels and the
     * image.
     */
    void updateExchangeHint(int pos) {
        try {
            String inputText = exchangeMoneyInputs[pos].getText().toString().trim();
            inputText = TextUtils.isEmpty(inputText) ? "0.00" : inputText;
            double amount = Double.valueOf(inputText);
            DecimalFormat df = new DecimalFormat("0.00");
            exchangeMoneyPromptViews[pos].setText("本次兑换可获得" + df.format(pos == 0 ? amount * 100.0 : amount / 100.0) + (pos == 0 ? "金豆" : "彩金"));
            switch (pos) {
                case 0:
                    attentionOneViews[pos].setText(getResources().getString(com.briderel.R.string.money_exchange_gold_one));
                    unitViews[pos].setText("元");
                    moneyViews[pos].setText("账户余额：");
                    exchangeAmountHelpViews[pos].setVisibility(View.VISIBLE);
                    exchangeMoneyViews[pos].setText("兑换额度：");
                    userBalanceDescribeViews[pos].setBackgroundResource(0);
                    userBalanceDescribeViews[pos].setText("现金+彩金");
                    userBalanceDescribeViews[pos].setEnabled(false);

                    break;
                case 1:
                    attentionOneViews[pos].setText(getResources().getString(com.briderel.R.string.gold_exchange_money_one));
                    unitViews[pos].setText("金豆");
                    moneyViews[pos].setText("金豆总额：");
                    exchangeAmountHelpViews[pos].setVisibility(View.GONE);
                    userBalanceDescribeViews[pos].setBackgroundResource(com.briderel.R.drawable.gold_recharge_help);
                    userBalanceDescribeViews[pos].setText("");
                    exchangeMoneyViews[pos].setText("可兑换金豆：");
                    userBalanceDescribeViews[pos].setEnabled(true);
                    userBalanceDescribeViews[pos].setOnClickListener(this);
                    break;

                default:
                    break;
            }
            // loadMarketImage writes to the view of currentIndex, not of pos. While the pages are
            // being bound marketUrl is still null, so nothing loads.
            loadMarketImage(marketUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the selected tab and its exchange type, which onClick and validateInput read later,
     * then refreshes that tab's texts.
     */
    void selectTab(int pos) {
        try {
            currentIndex = pos;
            switch (pos) {
                case 0:
                    exchangeType = "22";
                    break;
                case 1:
                    exchangeType = "21";
                    break;
                default:
                    break;
            }
            updateExchangeHint(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.backFinishBtn:
                    finish();
                    break;
                //账户明细
                case R.id.topSelectBtn:
                    openAccountDetail();
                    break;
                //打开说明网页
                case R.id.userBalanceDescribe:
                    Intent webIntent = new Intent();
                    webIntent.setClass(ExchangeActivity.this, ActionDetailActivity.class);
                    // The channel is read from preferences and is empty if unset. The version is
                    // always added.
                    webIntent.putExtra("linkUrl", AppConfig.GOLD_HELP_URL + "&channel=" + shellRW.getString("addInfo", "channel", "")
                            + "&version=" + AppConfig.VERSION);
                    startActivity(webIntent);
                    break;
                //显示兑换限额说明框
                case R.id.exchangeAmountHelp:
                    showCommonPopWindow("兑换额度说明", getResources().getString(com.briderel.R.string.gold_exchange_limit_tips), true, "优惠明细", "我知道了");
                    break;
                //兑换
                case R.id.confirmLayout:
                    if (validateInput()) {
                        // Tab 1 sends beans as yuan: "400" becomes 4.0 and is sent as "4.00" with
                        // type "21". Tab 0 sends the yuan as typed: "12.5" is sent as "12.50" with
                        // type "22".
                        double orderAmt = currentIndex == 1 ? Double.valueOf(inputAmount) / 100 : Double.valueOf(inputAmount);
                        final DecimalFormat df = new DecimalFormat("0.00");
                        // The dialog is kept in a field, and errorCode_SUCCESS opens the success
                        // screen only while it is non-null. Setting it before the request
                        // therefore marks an exchange as in progress.
                        progressDialog = CommonUtil.showLoading(this);
                        goldService.requestExchangeGold(userNo, df.format(orderAmt), exchangeType);

                    }

                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the shared popup and shows it anchored to parentLayout. The buttons are handled by
     * an ExchangeDialogListener built with the same showCancel flag.
     */
    private void showCommonPopWindow(String title, String msg, boolean showCancel, String confirm, String cancel) {
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        commonPopWindow.setTwoButtonMode(showCancel);
        commonPopWindow.setTopAndPromptString(title, msg);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText(confirm);
        commonPopWindow.setCancelText(cancel);
        commonPopWindow.setCallback(new ExchangeDialogListener(this, showCancel));
    }


    private void initMenu() {
        try {
            menuPopWindow = new DateFilterPopup();
            menuPopWindow.showWithOffset(this, settingButton, menuItems, false, false);
            menuPopWindow.setOnDateSelectedListener(new ExchangeTabListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * position is the index into menuItems: 0 opens the promotion page, 1 the purchase record, 2
     * the account details and 3 the password-free setting. Any other value does nothing.
     */
    final void openDetailPage(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                intent.setClass(ExchangeActivity.this, ActionDetailActivity.class);
                intent.putExtra("linkUrl", AppConfig.PROMOTION_URL + "?channel=" + shellRW.getString("addInfo", "channel", "")
                        + "&version=" + AppConfig.VERSION);
                startActivity(intent);
                break;

            case 1:
                intent.setClass(ExchangeActivity.this, MoneyDetailActivity.class);
                intent.putExtra("valreDex", true);
                startActivity(intent);
                break;

            case 2:
                intent.setClass(ExchangeActivity.this, PersonAccountDetailActivity.class);
                intent.putExtra("valreDex", true);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(ExchangeActivity.this, FreeSecretSettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The index passed on is one-based, so tab 0 sends 1 and tab 1 sends 2.
     */
    private void openAccountDetail() {
        Intent intent = new Intent();
        intent.setClass(ExchangeActivity.this, PersonAccountDetailActivity.class);
        intent.putExtra("valreDex", true);
        intent.putExtra("slindingIndex", currentIndex + 1);
        startActivity(intent);
    }

    /**
     * The -1 limit keeps trailing empty parts. "5." splits into ["5",""] and passes, where without
     * it index 1 would not exist and would throw. "1.234" yields "234", which is longer than 2, so
     * it is rejected.
     */
    private boolean hasTooManyDecimals(String inputMoney) {
        if (inputMoney.contains(".") && inputMoney.split("\\.", -1)[1].length() > 2) {
            return true;
        }
        return false;
    }

    /**
     * Checks the current tab's input in order and shows the first failing message. Input that is
     * not a number, or a null goldExchange or balance, throws out to onClick's catch, so no
     * request is sent.
     */
    private boolean validateInput() {
        inputAmount = exchangeMoneyInputs[currentIndex].getText().toString().trim();
        if (TextUtils.isEmpty(inputAmount)) {
            if (currentIndex == 1) {
                ToastUtil.showToastMessage(ExchangeActivity.this, "兑换金豆不能为空！");
                return false;
            }
            ToastUtil.showToastMessage(ExchangeActivity.this, "兑换金额不能为空！");
            return false;

        } else {
            if (currentIndex == 1) {
                if (Double.valueOf(inputAmount) < 200) {
                    ToastUtil.showToastMessage(ExchangeActivity.this, "每次最少兑换200金豆！");
                    return false;
                }
                // Both conditions together require a multiple of 200. 300 passes the first test
                // but 300/100 = 3 is odd, so it is rejected, while 400 passes.
                if (Double.valueOf(inputAmount) % 100 != 0 || ((Double.valueOf(inputAmount) / 100) % 2 != 0)) {
                    ToastUtil.showToastMessage(ExchangeActivity.this, "每次只能以200的倍数进行兑换，单次兑换最少为200金豆。");
                    return false;
                }

            } else {

                // Only these four literal spellings of zero are caught here.
                if ("0".equals(inputAmount) || "0.0".equals(inputAmount)
                        || "0.".equals(inputAmount) || "0.00".equals(inputAmount)) {
                    ToastUtil.showToast(ExchangeActivity.this, "请输入大于0的金额");
                    return false;
                }
                // The limit check comes before the decimal check, so "1.234" over the limit
                // reports the limit first.
                if (maxExchangeAmount == -1) {
                    ToastUtil.showToastMessage(ExchangeActivity.this, "兑换额度加载中。");
                    return false;
                }
                if (maxExchangeAmount < Double.valueOf(inputAmount)) {
                    ToastUtil.showToastMessage(ExchangeActivity.this, "兑换额度不足。");
                    return false;
                }
                if (hasTooManyDecimals(inputAmount)) {
                    ToastUtil.showToastMessage(ExchangeActivity.this, "最多可输入两位小数。");
                    return false;
                }

            }
            if (currentIndex == 1) {
                if (Double.valueOf(inputAmount) > Double.valueOf(goldExchange)) {
                    ToastUtil.showToastMessage(ExchangeActivity.this, "您的可兑换金豆不足！");
                    return false;
                }
                if (Double.valueOf(inputAmount) > Double.valueOf(goldBalance)) {
                    ToastUtil.showToastMessage(ExchangeActivity.this, "您的金豆余额不足！");
                    return false;
                }
            } else {
                // Unlike the other failures, a low balance also opens the recharge screen for the
                // shortfall.
                if (Double.valueOf(inputAmount) > Double.valueOf(balance)) {
                    ToastUtil.showToast(ExchangeActivity.this, "您的账户余额不足！");
                    openRecharge();
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Asks for the shortfall rounded up to whole yuan. With input 12.5 and balance 10.2 the gap of
     * 2.3 becomes "3.00". The typed amount is passed along as well.
     */
    private void openRecharge() {
        Intent rechargeIntent = new Intent(ExchangeActivity.this, RechargeActivity.class);
        DecimalFormat df = new DecimalFormat("0.00");
        String exchangeAount = exchangeMoneyInputs[currentIndex].getText().toString().trim();
        double surplus = Double.valueOf(exchangeAount) - Double.valueOf(balance);
        rechargeIntent.putExtra("goldExchangeAmount", exchangeAount);
        rechargeIntent.putExtra("orderAmount", df.format(Math.ceil(surplus)));
        rechargeIntent.putExtra("valreDex", true);
        startActivityForResult(rechargeIntent, 1000);
    }

    /**
     * Passes the tab, the amount and the balance for that tab as cached when the button was
     * pressed. It then finishes, so going back does not return to this form.
     */
    private void openExchangeSuccess() {
        Intent exchangeSuccessIntent = new Intent();
        exchangeSuccessIntent.setClass(ExchangeActivity.this, ExchangeSuccessActivity.class);
        exchangeSuccessIntent.putExtra("exchangeIndex", currentIndex);
        exchangeSuccessIntent.putExtra("exchangeAmt", inputAmount);
        if (currentIndex == 1) {
            exchangeSuccessIntent.putExtra("balance", goldBalance);
        } else {
            exchangeSuccessIntent.putExtra("balance", balance);
        }
        exchangeSuccessIntent.putExtra("valreDexHall", valreDexHall);
        startActivity(exchangeSuccessIntent);
        finish();
    }


    /**
     * The limit in the result is divided by 100 to get yuan: 150000 becomes 1500.00元 and also
     * becomes maxExchangeAmount, which lets tab-0 validation proceed.
     */
    private void handleExchangeBalance(ReturnBean returnBean) {
        UserConsumptionBean bean = JsonUtils.parseObject(returnBean.getResult(), UserConsumptionBean.class);
        double balance = Double.valueOf(bean.getBalance());
        DecimalFormat df = new DecimalFormat("0.00");
        maxExchangeAmount = balance / 100;
        exchangeAmountViews[0].setText(df.format(balance / 100) + "元");
    }

    private void requestUserInfo(String userNo) {
        userCenterService.requestPersonalInfo(userNo, userInfoTag);

    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String tag) {
        // Handled later through updateHandler, where userInfoTag sends it to updateUserAccount.
        updateHandler.sendSingle(returnBean, tag, "single");
    }

    /**
     * Only updates when a user is already cached: it replaces that user's account part, saves it,
     * and redraws the balances.
     */
    private void updateUserAccount(ReturnBean returnBean) {
        UserBean bean = userUtils.getUserBean();
        if (bean != null) {
            UserAccountBean accountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
            bean.setUserAccountBean(accountBean);
            userUtils.saveUserBean(bean);
            refreshAccountInfo();
        }
    }

    /**
     * Takes every entry of type "1". If several match, the last one's URL stays in marketUrl.
     */
    private void handleMarketList(List<MarketBean> marketBeanList) {
        if (marketBeanList != null) {
            for (MarketBean marketBean : marketBeanList) {
                if (marketBean != null && "1".equals(marketBean.getType())) {
                    marketUrl = marketBean.getUrl();
                    loadMarketImage(marketBean.getUrl());
                }
            }
        }

    }

    /**
     * Loads only into the current tab's image view. The other tab gets the image when selectTab
     * calls updateExchangeHint, which calls this again with marketUrl.
     */
    private void loadMarketImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this)
                    .load(url)
                    .into(marketImageViews[currentIndex]);
            marketImageViews[currentIndex].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes every listener that onCreate and loadMarketing registered, so the services stop
     * calling into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        goldService.removeListener(this);
        goldService.clearErrorListener();
        userCenterService.removeListener(this);
        goldConfigService.removeListener(this);
        goldConfigService.clearErrorListener();
        marketingService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Passes the current progress dialog and this context along with the error, so the error
     * handler has both to work with.
     */
    @Override
    public void errorCallBack(String errorType, String errorCode, String result, String activeTag) {
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errorType, errorCode, result, activeTag);

    }

    /**
     * Callbacks that this screen does not use are left empty.
     */
    @Override
    public void onAndroidConfigLoaded(ReturnBean returnBean, String tag) {

    }

    /**
     * Sent on with its tag, which is what lets errorCode_SUCCESS match "ExchangeActivity" and call
     * handleExchangeBalance.
     */
    @Override
    public void onExchangeLimitLoaded(ReturnBean returnBean, String tag) {
        updateHandler.sendSingle(returnBean, tag, "single");
    }

    @Override
    public void onGoldExchanged(ReturnBean returnBean) {
        // An empty tag matches neither named tag in errorCode_SUCCESS, so the result takes the
        // exchange-success branch.
        updateHandler.sendSingle(returnBean, "", "single");
    }

    @Override
    public void onSignStatusLoaded(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onSignToGoldResult(ReturnBean returnBean, String tag) {

    }



    @Override
    public void onMarketError(ReturnBean returnBean, String tag) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String tag) {
        // Lists requested under any other tag are ignored.
        if (activityTag.equals(tag)) {
            updateHandler.sendList(markets, tag, "list");
        }

    }

    /**
     * List results carrying activityTag are market banners. Single results with the same tag value
     * come through the other overload, so the two never collide.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String activeTag) {
        try {
            if (activityTag.equals(activeTag)) {
                // The cast is unchecked, so an element that is not a MarketBean fails only inside
                // handleMarketList, where the catch prints it.
                @SuppressWarnings("unchecked")
                List<MarketBean> marketBeanList = (List) list;
                handleMarketList(marketBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void errorCode_SUCCESS(BaseBean result, String activeTag) {
        try {
            // The order of these tests matters. A single result whose tag is neither userInfoTag
            // nor "ExchangeActivity" is treated as the reply to an exchange request.
            if (userInfoTag.equals(activeTag)) {
                updateUserAccount((ReturnBean) result);
            } else if ("ExchangeActivity".equals(activeTag)) {
                handleExchangeBalance((ReturnBean) result);
            } else {
                // Only an exchange started from the confirm button has set progressDialog.
                // Clearing it here means a second or stray result does not open the success screen
                // again.
                if (progressDialog != null) {
                    CommonUtil.dismissLoading(progressDialog);
                    progressDialog = null;
                    openExchangeSuccess();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures sent through this method are ignored; the services' error listener goes to
     * errorCallBack instead.
     */
    @Override
    public void errorCode_ERROR(String errorTag, String errorCode, String errorDesc, String activeTag) {

    }

}
