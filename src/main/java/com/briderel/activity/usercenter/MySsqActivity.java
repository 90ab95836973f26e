/*
 * Shows the user's gold-bean 双色球 benefit: the bets still available, the validity period and
 * whether today's free bet can be claimed. It also shows a marketing image and, for higher user
 * levels, an auto-bet entry. onCreate asks userConfigInfoService for the user level and
 * marketingService for the markets, and every onResume asks mySsqService for the bet data. Service
 * callbacks hand results to resultHandler along with their request tag, and the errorCode_SUCCESS
 * overloads branch on that tag, so each request uses its own tag field. Errors arrive in
 * errorCallBack and go either to the local handler or to qmcErrorHandler.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.UserConfigInfoService;
import com.briderel.controller.service.BetQueryService;
import com.briderel.controller.service.MarketService;
import com.briderel.model.BaseBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.MarketBean;
import com.briderel.model.MySsqBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserLevelBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.BetListListener;
import callback.FollowListener;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 我的双色球活动
 */
public class MySsqActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, MarketListener, BetListListener, FollowListener, ErrorCallback {

    /**
     * Codes for the local handler: MSG_ERROR carries the error bundle of a failed claim, and
     * MSG_DONE is posted for a bet-query error with code "2004".
     */
    private static final int MSG_DONE = 1;
    private static final int MSG_ERROR = 2;

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topArrowImage;

    @Inject
    private ConfirmPopup commonPopWindow;
    @InjectView(R.id.topSelectBtn)
    private TextView selectButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.topTitleText)
    private TextView titleText;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterContainer;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.reactiveFreeBtn)
    LinearLayout reactiveFreeButton;//领取免费
    @InjectView(R.id.btnBetNow)
    private Button betNowButton;//金豆购买（含免费领取）
    @InjectView(R.id.mySsqCurrentState)
    TextView currentStateText;
    @InjectView(R.id.moneyBuy)
    private TextView buyButton;
    @Inject
    private MarketService marketingService;
    @Inject
    private BetQueryService mySsqService;
    @InjectView(R.id.container)
    private RelativeLayout containerLayout;
    @Inject
    private BetSlipState numberBasket;
    @InjectView(R.id.currentlyAvailableBetValue)
    private TextView availableBetText;
    @InjectView(R.id.mySsqEffectiveTime)
    private TextView effectiveTimeText;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.autoBetBtn)
    private TextView autoBetButton;//自动投注
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @InjectView(R.id.marketImage)
    private ImageView marketImageView;
    @Inject
    private UserBean userBean;
    @Inject
    private UserConfigInfoService userConfigInfoService;
    @Inject
    private UserUtils userUtils;

    /**
     * The last parsed bet data; showMySsq derives remainNums and freeClaimAvailable from it, and
     * openBetPage later reads both.
     */
    private MySsqBean mySsqBean;

    private ProgressDialog progressDialog = null;

    // 异步解析处理
    protected SuccessHandler resultHandler = new SuccessHandler(this);

    /**
     * Request tags: callbacks compare the returned token against these to choose which update to
     * run, so no two requests may share a tag.
     */
    private String mySsqRequestTag = "mySsq";
    private String reactivateRequestTag = "mySsqreactivationFree";
    /**
     * The available bet count as text, which may be empty; it is shown with 注 and passed to the
     * basket, and both places treat empty as "0".
     */
    private String remainNums;

    /**
     * True when today's free bet has not been claimed; it decides the button label and whether
     * openBetPage asks for a gold purchase.
     */
    private boolean freeClaimAvailable = false;
    private String marketingTag = "MySsqActivity";
    private String userLevelTag = "userLevelRequest";


    private Handler handler = new MySsqHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.personal_my_ssq);
            // The injected userBean is replaced by the one from userUtils. initUserConfig uses it
            // without a null check, so a null user throws into the catch and skips initMarketing
            // and pushActivity.
            userBean = userUtils.getUserBean();
            initViews();
            initUserConfig();
            initMarketing();
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMarketing() {
        // 获取市场服务
        marketingService.addListener((MarketListener) this);
        // Markets are requested under marketingTag with the argument "13", and onMarketsLoaded
        // accepts only that tag.
        marketingService.loadMarkets(marketingTag, "13");
    }

    private void initUserConfig() {
        // The listener is registered before the level request so that onUserLevelLoaded receives
        // the reply.
        userConfigInfoService.addListener((FollowListener) this);
        //获取用户信息
        userConfigInfoService.requestUserLevel(userBean.getUserno(), userLevelTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //请求数据
        if (userBean != null) {
            // Bet data is reloaded on every resume, so coming back from the bet or claim pages
            // shows fresh counts. Nothing is requested when there is no user.
            mySsqService.addListener((BetListListener) this);
            mySsqService.setErrorListener(this);
            progressDialog = CommonUtil.showLoading(this);
            mySsqService.loadBetQuery(userBean.getUserno(), mySsqRequestTag);
        }
    }

    private void initViews() {
        topArrowImage.setVisibility(View.GONE);
        selectButton.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setBackgroundResource(com.briderel.R.drawable.buy_lottery_help);
        // The help button becomes a 20 dp square with a 15 dp right margin, pinned right and
        // centred vertically, with publicMethod.dpToPx doing the conversion.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(publicMethod.dpToPx(20.0F), publicMethod.dpToPx(20.0F));
        layoutParams.setMargins(0, 0, publicMethod.dpToPx(15.0F), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        settingButton.setLayoutParams(layoutParams);
        allKindContainer.setVisibility(View.GONE);
        topCenterContainer.setVisibility(View.VISIBLE);
        topCenterTitle.setText("我的金豆双色球");
        initListeners();
    }

    private void showMySsq(MySsqBean mySsqBean) {
        remainNums = mySsqBean.getRemainNums();

        // An empty count shows as 0注; otherwise the text is used as is, so "5" gives 5注.
        availableBetText.setText((TextUtils.isEmpty(remainNums) ? "0" : remainNums) + "注");
        effectiveTimeText.setText(mySsqBean.getStartDate() + "至" + mySsqBean.getEndDate());

        String remainNum = mySsqBean.getRemainNum();
        // remainNum (singular), not remainNums, decides the free claim. "1" makes it available
        // with the labels 免费领取 and 今日未领取, while "0" or empty switches to 金豆购买 and 今日已领取.
        if (!TextUtils.isEmpty(remainNum) && !"0".equals(remainNum)) {
            freeClaimAvailable = true;
            betNowButton.setText("免费领取");
            currentStateText.setText("今日未领取");
        } else {
            freeClaimAvailable = false;
            betNowButton.setText("金豆购买");
            currentStateText.setText("今日已领取");
        }
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        reactiveFreeButton.setOnClickListener(this);
        betNowButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        autoBetButton.setOnClickListener(this);
    }

    public void back() {
        finish();
    }

    public void openExplainPage() {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", "file:///android_asset/my_gold_ssq_explain.html");
        intent.putExtra("actionTitle", "我的金豆双色球");
        startActivity(intent);
    }

    public void openBetPage() {
        // The basket's chase type gets the available count, with empty becoming "0", before the
        // Ssq page opens.
        numberBasket.setChaseType(TextUtils.isEmpty(remainNums) ? "0" : remainNums);
        Intent intent = new Intent(this, Ssq.class);
        // Ssq always opens in gold mode through valreDex. isGoldBuy is added only when no free
        // claim is available, so a free claim opens Ssq without it.
        if (!freeClaimAvailable)//不是免费领取，则为金豆购买
        {
            intent.putExtra("isGoldBuy", true);
        }
        intent.putExtra("valreDex", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.settingBtn:
                openExplainPage();
                break;
            case R.id.autoBetBtn:
                openRulesPage();
                break;
            case R.id.reactiveFreeBtn://领取免费彩金
                // Claiming is a request, not a navigation: on success errorCode_SUCCESS opens the
                // returned URL and reloads, and on failure errorCallBack posts to the local
                // handler.
                mySsqService.loadBetQueryPage(userUtils.getUserBean().getUserno(), "1001", reactivateRequestTag);
                break;
            case R.id.btnBetNow:
                openBetPage();
                break;
            case R.id.moneyBuy:
                openNormalSsq();
                break;
            default:
                break;
        }
    }

    private void openRulesPage() {
        Intent intent = new Intent();
        intent.setClass(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.autoTouZhuUrl);
        startActivity(intent);
    }

    private void openNormalSsq() {
        Intent intent = new Intent(this, Ssq.class);
        intent.putExtra("valreDex", false);
        startActivity(intent);
    }

    /**
     * Opens Ssq with both valreDex and isGoldBuy set, the same extras openBetPage sends when no
     * free claim is available.
     */
    private void openGoldSsq() {
        Intent intent = new Intent(this, Ssq.class);
        intent.putExtra("valreDex", true);
        intent.putExtra("isGoldBuy", true);
        startActivity(intent);
    }

    final void showPopWindow(String topText, String exitPrompt, boolean isTwoButton, String okText, String cancelText) {
        // A popup already on screen is dismissed first, so only one is shown. The button texts and
        // MySsqDialogListener are applied after show.
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }

        commonPopWindow.setTwoButtonMode(isTwoButton);

        commonPopWindow.setTopAndPromptString(topText, exitPrompt);

        commonPopWindow.show(containerLayout);

        commonPopWindow.setOkText(okText);

        commonPopWindow.setCancelText(cancelText);

        commonPopWindow.setCallback(new MySsqDialogListener(this));
    }

    private void showMarketImage(List<MarketBean> marketBeen) {
        if (marketBeen != null) {
            // Every non-null entry is checked, so each matching url loads into the same image view
            // and a later match replaces an earlier one. A null list, or a list with no match,
            // leaves the view as it was.
            for (MarketBean marketBean : marketBeen) {
                if (marketBean != null) {
                    //type类型为1才显示图片; 地址不为空显示图片
                    if ("1".equals(marketBean.getType())) {
                        String imgUrl = marketBean.getUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            Picasso.with(this).load(imgUrl).into(marketImageView);
                            marketImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }
    }

    /**
     * 显示用户等级
     */
    private void showUserLevel(ReturnBean returnBean) {

        try {
            String result = returnBean.getResult();
            // The level is read from the object under "USD" in the result, and an empty level
            // counts as 0.
            UserLevelBean userLevelBean = JsonUtils.parseNestedObject("USD", result, UserLevelBean.class);
            String userLevel = userLevelBean.getLevel();
            int userLevelNum = TextUtils.isEmpty(userLevel)?0:Integer.valueOf(userLevel);
            // Level 2 or higher reveals the auto-bet button, so "3" shows it while "1" leaves it
            // as laid out. The button is never hidden here, and parse errors are printed and
            // change nothing.
            if (userLevelNum >= 2) {
                autoBetButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onListLoaded(ReturnBean returnBean, String token) {
        // Loads and failures (see onListFailed) both forward a non-null bean to resultHandler as a
        // single result under the same token.
        if (returnBean != null) {
            resultHandler.sendSingle(returnBean, token, "single");
        }
    }

    @Override
    public void onItemsLoaded(List<BetQueryBean> items, ReturnBean returnBean) {
    }

    @Override
    public void onListFailed(ReturnBean resultBean, String token) {
        if (resultBean != null) {
            resultHandler.sendSingle(resultBean, token, "single");
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String token) {
        try {
            // The loading dialog is dismissed for every token before branching.
            CommonUtil.dismissLoading(progressDialog);
            if (reactivateRequestTag.equals(token)) {
                //领取彩金接口
                ReturnBean returnBean = (ReturnBean) baseBean;
                // For a claim, the reply's message holds the URL to open; after that a new loading
                // dialog is shown and the bet data is requested again.
                String url = returnBean.getMessage();
                CommonUtil.openUrl(this, url);
                //请求数据
                progressDialog = CommonUtil.showLoading(this);
                mySsqService.loadBetQuery(userBean.getUserno(), mySsqRequestTag);
            } else if (mySsqRequestTag.equals(token)) {
                //获取my双色球数据
                ReturnBean returnBean = (ReturnBean) baseBean;
                // The result is turned into text and parsed into MySsqBean, and its current date
                // is stored as the basket's play type before the screen is filled.
                String mySsqJsonStr = returnBean.getResult().toString();
                mySsqBean = JsonUtils.parseObject(mySsqJsonStr, MySsqBean.class);
                numberBasket.setPlayType(mySsqBean.getCurrenDate());
                showMySsq(mySsqBean);
            } else if (userLevelTag.equals(token)) {
                ReturnBean returnBean = (ReturnBean) baseBean;
                showUserLevel(returnBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseList, String token) {
        try {
            // Only the marketing reply is handled; the list is cast through List<?> back to
            // MarketBean, undoing the cast made in onMarketsLoaded.
            if (marketingTag.equals(token)) {
                showMarketImage((List<MarketBean>) (List<?>) baseList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_ERROR(String version, String errorCode, String errorMsg, String token) {

    }

    @Override
    public void errorCallBack(String version, String errorCode, String errorMsg, String token) {
        // The progress dialog is handed to qmcErrorHandler for every error, before either branch
        // runs.
        qmcErrorHandler.setProgressDialog(progressDialog);
        // Claim errors are posted to the local handler with the message and code in a Bundle.
        // Errors for any other token go to qmcErrorHandler, with this activity as its context.
        if (reactivateRequestTag.equals(token)) {
            //交给handler提示错误
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", errorMsg);
            bundle.putString("code", errorCode);
            msg.setData(bundle);
            msg.what = MSG_ERROR;
            msg.sendToTarget();
        } else {
            qmcErrorHandler.setContext((Context) this);
            qmcErrorHandler.sendCommand(version, errorCode, errorMsg, token);
        }

        // Independently of the branch above, a bet-query error with code "2004" also posts
        // MSG_DONE.
        if (mySsqRequestTag.equals(token) && "2004".equals(errorCode)) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_DONE;
            msg.sendToTarget();
        }


    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from all three services and removes the error callback, matching the
        // registrations made in onCreate and onResume.
        mySsqService.removeListener(this);
        marketingService.removeListener((MarketListener) this);
        userConfigInfoService.removeListener((FollowListener) this);
        mySsqService.removeErrorCallback(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onUserLevelLoaded(ReturnBean returnBean, String token) {
        // Level replies reach resultHandler only when the token is userLevelTag.
        if (userLevelTag.equals(token)) {
            resultHandler.sendSingle(returnBean, token, "single");
        }
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> marketBeanList, String token) {
        if (marketingTag.equals(token)) {
            // The MarketBean list is passed on as List<BaseBean> through an unchecked cast via
            // List<?>, and goes to resultHandler as a list result.
            resultHandler.sendList((List<BaseBean>) (List<?>) marketBeanList, token, "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onHotLineLoaded(ReturnBean returnBean, String token) {

    }

    @Override
    public void onPhoneTimeSetLoaded(ReturnBean returnBean, String token) {

    }

    @Override
    public void onNickNameChecked(ReturnBean returnBean, String token) {

    }

}
