/*
 * Drives the personal-center screen: a header with the user's name, avatar and badges, three
 * balance fields, a coupon area, a function list, a gift banner and a logout row. onCreate builds
 * the menu and registers the activity as a listener with several injected services. onResume
 * reloads the stored user, resets the header and, when logged in, asks for fresh account data and
 * a nickname check. Service callbacks pass their results and request tags to resultPresenter, and
 * errorCode_SUCCESS branches on those same tag strings. Every listener registered in onCreate is
 * removed again in onDestroy.
 */
package com.briderel.activity.pass.local;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppState;
import app.image.BitmapCache;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.database.DatabaseManager;
import app.toast.ToastUtil;
import storage.PreferenceStore;
import http.LotteryApi;
import callback.ErrorCallback;
import callback.FollowListener;
import callback.HeaderUpdateListener;
import callback.MarketListener;
import callback.PersonalInfoListener;
import callback.FavoritesListener;
import callback.PersonalConfigListener;
import callback.SingleStepListener;

import com.google.inject.Inject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.common.login.FindBackPasswordActivity;
import com.briderel.activity.common.login.RegisterActivityPhoneNumber;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.ValreDex;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.AboutQMCActivity;
import com.briderel.activity.setting.CheckNetWorkActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.activity.usercenter.BonusIncreasedActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.PersonalExpandListView;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.constants.AppConfig;
import com.briderel.constants.SerializationFiles;
import com.briderel.contansts.PersonalCenterManager;
import com.briderel.controller.service.UserConfigInfoService;
import com.briderel.controller.service.FavoriteService;
import com.briderel.controller.service.GroupListenerService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.MessageService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserLevelBean;
import com.briderel.recharge.acitivity.BindUserInfoActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.acitivity.WithdrawMoneyActivity;
import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;
import com.briderel.util.CutCircleImgUtils;
import com.briderel.util.DensityUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.CommonUtil;
import com.briderel.util.FileUtil;
import com.briderel.util.SerializationUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.UserUtils;
import com.velrevel.activity.RecommendMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class LocalPassPersonalActivity extends RoboActivity implements View.OnClickListener, ExpandableListView.OnGroupClickListener, ResultCallback, MarketListener, HeaderUpdateListener, PersonalConfigListener,
        PersonalInfoListener, FollowListener, FavoritesListener, ErrorCallback, SingleStepListener {


    /**
     * The activity itself, kept as a field so that resources can be read and activities started
     * from any method. onFunctionItemClick casts this field back to LocalPassPersonalActivity to
     * call startActivityForResult, so the field must keep pointing at this activity.
     */
    Context context = LocalPassPersonalActivity.this;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press can never exit. A second press within 3000 ms finishes every tracked
     * activity.
     */
    private long lastBackPressTime;
    /**
     * Set by loadAlertMessage to the first stored alert whose location is "userCenter".
     * loadAlertMessage never sets it back to null, so once found it stays until the activity is
     * recreated.
     */
    private AlertMsgBean alertMsgBean = null;

    /**
     * Holds the last successful result for personCenterTag, which errorCode_SUCCESS stores before
     * showing the market message.
     */
    private BaseBean personalCenterBean;
    /**
     * Created during field initialisation with this activity as its callback target, so it already
     * exists before onCreate registers any listener that forwards into it.
     */
    private SuccessHandler resultPresenter = new SuccessHandler(this);//接口回调分发
    /**
     * Request tags. Each incoming callback and each branch of errorCode_SUCCESS or errorCode_ERROR
     * compares its tag with these values by equals. A tag must match the one a request was sent
     * with, or the result falls through every branch.
     */
    private String couponRequestTag = "myCoupon";
    private String personCenterTag = "personCenter";
    private String noLoginTag = "noLogin";
    private String personalConfigTag = "personalConfig";
    /**
     * The "display" field of the last coupon result. "1" turns on the adapter's red sign, "0"
     * hides couponSign, and openCoupon passes the value on as the "couponSign" extra.
     */
    private String couponDisplay = "";
    private String couponNumValue = "";  //优惠券个数
    private String userInfoRequestTag = "PersonalActivityUserInfo";
    /**
     * Relative avatar folder built in onCreate from the user number, for example
     * "/userheadpic/<userno>/". It stays null when no user existed at creation, and then
     * updateHeadAndName skips reading an avatar file.
     */
    private String headPicDir;
    /**
     * Absolute avatar folder resolved by updateHeadAndName. applyUserAccount reuses it to delete
     * the cached file, so it is only set after updateHeadAndName has run with a non-null
     * headPicDir.
     */
    private String headImagePath;
    private Bitmap headBitmap;
    /**
     * Number dialled by callHotLine and also handed to the function adapter.
     */
    private String hotLinePhone = "400-000-0000";
    private boolean initialFlag = true;
    /**
     * Statistics event ids indexed by menu position in trackFunctionClick. Index 6 is not read
     * from this array, because that position picks its event from the VIP flag instead.
     */
    private String[] jumpTags = {"grzx_grxx", "grzx_jjzz", "grzx_xjjy", "grzx_jbjj", "grzx_wdssq", "grzx_zxkf", "grzx_kfrx"};
    /**
     * Grouped menu data from personalCenterManger. loadGroups must fill it before
     * refreshFunctionAdapter passes it to the adapter.
     */
    private ArrayList<List<Map<String, Object>>> personalCenterGroups = new ArrayList<>();
    private boolean pendingFlag = false;
    /**
     * Menu item maps read once in onCreate. onGroupClick looks up a group position in this list
     * and reads the "personalCenterJump" and "personalCenterLink" keys.
     */
    private List<Map<String, Object>> personalCenterList;
    /**
     * Feature string from the last successful config response. onDataLoaded also persists it to
     * the serialization file, and the personalConfigTag branch of errorCode_SUCCESS rebuilds the
     * menu from it when it is not empty.
     */
    private String qmFeature;
    protected View rootView;

    /**
     * Level string set by updateVipLevel. The values "0" to "7" pick a badge drawable, and any
     * other value hides the badge.
     */
    private String userLevel;

    //用户头像
    @InjectView(com.nibbana.classroom.R.id.user_head_image)
    private CutCircleImgUtils userHeadImage;
    @InjectView(com.nibbana.classroom.R.id.view_top)
    private View viewTop;
    //VIP标识点击查看详情
    @InjectView(com.nibbana.classroom.R.id.personal_rank)
    private ImageView personalRank;
    @InjectView(com.nibbana.classroom.R.id.container_username)
    private RelativeLayout containerUsername;
    //进入个人中心
    @InjectView(com.nibbana.classroom.R.id.enter_personal_info)
    private ImageView enterPersonalInfo;
    //点击空白之处进入个人中心
    @InjectView(com.nibbana.classroom.R.id.text_blank)
    private TextView textBlank;
    //免费领彩提示
    @InjectView(com.nibbana.classroom.R.id.lottery_gift_layout)
    private RelativeLayout lotteryGiftLayout;
    //免费领彩提示文字
    @InjectView(com.nibbana.classroom.R.id.lottery_gift_tips)
    private TextView lotteryGiftTips;
    //免费领彩按钮
    @InjectView(com.nibbana.classroom.R.id.receiveFreeLotteryBtn)
    private Button receiveFreeLotteryBtn;
    //关闭免费领彩按钮
    @InjectView(com.nibbana.classroom.R.id.cancelButton)
    private ImageView cancelImage;
    //生日图标
    @InjectView(com.nibbana.classroom.R.id.userTopImage)
    private ImageView userTopImage;
    //新手任务
    @InjectView(com.nibbana.classroom.R.id.newUserTask)
    private ImageView newUserTask;
    //优惠券布局
    @InjectView(com.nibbana.classroom.R.id.couponLayout)
    private RelativeLayout couponLayout;
    //充值按钮及布局
    @InjectView(com.nibbana.classroom.R.id.btn_recharge)
    private RelativeLayout btnRecharge;
    //提款按钮及布局
    @InjectView(com.nibbana.classroom.R.id.btn_withdrawals)
    private RelativeLayout btnWithdrawals;
    //金豆商城按钮及布局
    @InjectView(com.nibbana.classroom.R.id.btn_coupon)
    private RelativeLayout btnCoupon;
    //退出按钮及布局
    @InjectView(com.nibbana.classroom.R.id.logoutLayout)
    private RelativeLayout logoutLayout;
    //优惠券标志
    @InjectView(com.nibbana.classroom.R.id.coupon_sign)
    private TextView couponSign;
    //优惠券个数
    @InjectView(com.nibbana.classroom.R.id.coupon_num)
    private TextView couponNum;
    @InjectView(com.nibbana.classroom.R.id.personInfoBtn)
    private LinearLayout personInfoBtn;
    //功能列表
    @InjectView(com.nibbana.classroom.R.id.personal_center_function_list)
    private PersonalExpandListView personalCenterFunctionList;
    @InjectView(com.nibbana.classroom.R.id.settingBtn)
    private Button settingBtn;
    @InjectView(com.nibbana.classroom.R.id.userName)
    private TextView userName;
    @InjectView(com.nibbana.classroom.R.id.container)
    private RelativeLayout container;
    /**
     * Balance text views. recordRechargeState parses the cash and exchange texts back into
     * numbers, so they must hold numeric text, not the "--" placeholder, when it runs.
     */
    @InjectView(com.nibbana.classroom.R.id.text_account_cash_money)
    private TextView textAccountCashMoney;
    @InjectView(com.nibbana.classroom.R.id.text_account_points_money)
    private TextView textAccountPointsMoney;
    @InjectView(com.nibbana.classroom.R.id.textExchangeCashMoney)
    private TextView textExchangeCashMoney;
    @InjectView(com.nibbana.classroom.R.id.marketMessageText)
    private ScrollTextViewLayout marketMessageText;
    @InjectView(com.nibbana.classroom.R.id.bottomTiShiLayout)
    private RelativeLayout bottomTiShiLayout;

    /**
     * Preference store addressed by a section name ("addInfo", "popInfoState", "formatSetting",
     * "lotterybetsites") and a key. It holds the flags this screen shares with the login, popup
     * and settings flows.
     */
    @Inject
    PreferenceStore shellRW;
    /**
     * Injected at first, but replaced by userUtils.getUser() in onCreate, onResume, openWithdraw
     * and several menu branches, so it may be null whenever no user is stored.
     */
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private MarketService marketingService;
    /**
     * Registered as the PersonalConfigListener. Its config result reaches onDataLoaded, which
     * persists the feature string.
     */
    @Inject
    private MessageService personalCenterConfigService;
    /**
     * The request from checkVersionUpdate goes through requestFavorites with the tag
     * "versionUpdate", and errorCode_SUCCESS handles that tag as an app update check.
     */
    @Inject
    private FavoriteService versionUpdateService;
    @Inject
    private GroupListenerService freeLotteryGiftService;
    /**
     * One shared loading dialog. requestUserInfo, checkVersionUpdate and LogoutTask each assign a
     * new dialog here. Every later dismissLoading call, including the one in onDestroy, acts on
     * whichever dialog the field holds at that moment.
     */
    private ProgressDialog progressDialog;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @Inject
    private QmcSystemService qmcSystemService;
    @Inject
    private DatabaseManager dbhelper;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private PersonalCenterManager personalCenterManger;
    @Inject
    private UserConfigInfoService userConfigInfoService;

    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    private ImageTextPopup commonImgAndTextPopWindow;
    @Inject
    private ImagePopup commonImgPopWindow;
    @Inject
    private UserUtils userUtils;
    @Inject
    private PersonalMenuAdapter functionAdapter;
    /**
     * Two LotteryApi references: this one is used by LogoutTask, and the next one by
     * BuyHallSwitchTask.
     */
    @Inject
    LotteryApi httpCommonInterfance;
    @Inject
    private LotteryApi httpCommonInterface;

    /**
     * Sets up the screen in a fixed order: layout first, so the injected views exist, then the
     * menu data, the list and click wiring, the cached config, the user, listener registration,
     * and finally any chat launch extra. Any exception in the try block is only printed and skips
     * every step after the one that failed, including the remaining listener registrations.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.nibbana.classroom.R.layout.local_pass_personal);

        // Loaded before any click can arrive, because onGroupClick indexes this list by group
        // position.
        personalCenterList = personalCenterManger.getMenuItems();

        // Binds the adapter and click listeners. loadPersonalConfig below then fills that adapter
        // with groups, so this call must come first.
        setupFunctionList();

        try {
            loadPersonalConfig();

            userBean = userUtils.getUser();
            if (userBean != null) {
                // Built only when a user is stored. If getUserno() returned null, the exception
                // would jump to the catch below and skip the registrations that follow.
                headPicDir = "/userheadpic/" + userBean.getUserno().toString() + "/";
            }
            // Registering with the tracker lets onBackPressed close this screen through
            // finishAllActivities. onDestroy removes it again.
            qmcActivityManager.pushActivity(this);
            // Each listener or error listener registered here is removed in onDestroy, so a new
            // registration needs a matching removal there.
            marketingService.addListener((MarketListener) this);
            versionUpdateService.addListener((FavoritesListener) this);
            personalCenterConfigService.addListener((PersonalConfigListener) this);
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.setErrorListener(this);
            userConfigInfoService.addListener((FollowListener) this);
            freeLotteryGiftService.addListener((SingleStepListener) this);
            freeLotteryGiftService.setErrorListener(this);

            // Opens customer-service chat when the launching intent carries the chat notification
            // extra.
            checkIntentUnicorn();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot prompt: the "registerGift" flag is written back to false before the dialog shows,
     * so each time the flag is set to true the dialog appears once, on the next onResume.
     */
    private void showRegisterGiftTips() {
        boolean registerGiftTips = shellRW.getBoolean("addInfo", "registerGift", false);
        if (registerGiftTips) {
            shellRW.putBoolean("addInfo", "registerGift", false);
            showRegisterGiftDialog(context.getResources().getString(com.briderel.R.string.personal_register_tips_title),
                    context.getResources().getString(com.briderel.R.string.personal_register_tips_explain));
        }
    }

    //加载菜单
    private void loadPersonalConfig() {
        try {
            // Picks the cached menu string. The serialization file written by onDataLoaded wins,
            // and any older copy in preferences is then removed. Otherwise the preference value is
            // used. For example, with no file and "X" in preferences, lastMenu is "X" and
            // showFunctionList("X") runs; with neither, only the default groups are shown.
            String lastMenu = "";
            Object menu = SerializationUtil.readObject(getFilesDir().toString() + "/serialization/" + SerializationFiles.personConfigFileName);
            if (menu != null) {
                lastMenu = (String) menu;
                if (shellRW.contains("addInfo", "personalCenterConfig")) {
                    shellRW.remove("addInfo", "personalCenterConfig");
                }
            } else {
                if (shellRW.contains("addInfo", "personalCenterConfig")) {
                    lastMenu = shellRW.getString("addInfo", "personalCenterConfig", "");
                }
            }
            //默认列表生成
            loadGroups();
            //获取默认列表
            refreshFunctionAdapter();
            //有缓存的菜单时使用缓存
            if (!TextUtils.isEmpty(lastMenu)) {
                showFunctionList(lastMenu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //调整用户展示高度
    private void adjustUsernameLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.containerUsername.getLayoutParams();
        // 191 dp is converted to pixels for the current screen density before it is set as the
        // header height.
        layoutParams.height = UiUtils.dpToPx(191.0f, context);
        this.containerUsername.setLayoutParams(layoutParams);
    }

    /**
     * Only replaces the list reference. The adapter sees the new groups only after
     * refreshFunctionAdapter runs.
     */
    public void loadGroups() {
        personalCenterGroups = personalCenterManger.getGroupedItems();
    }

    /**
     * Turns a feature string into view rows through personalCenterManger and replaces the
     * adapter's group data. A failure is only printed, so the earlier data stays on screen.
     */
    private void showFunctionList(String paramStr) {
        try {
            List<Map<String, Object>> personalCenterViewlist = personalCenterManger.getFeatureItems(paramStr);
            functionAdapter.setGroupData(personalCenterViewlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter's grids from personalCenterGroups, which must already be filled by
     * loadGroups.
     */
    public void refreshFunctionAdapter() {
        functionAdapter.initGridAdapters(context, personalCenterGroups, publicMethod, userUtils);
    }

    /**
     * setIntent is needed because getIntent() would otherwise still return the intent that first
     * started the activity, and checkIntentUnicorn reads getIntent().
     */
    @Override
    protected void onNewIntent(Intent paramIntent) {
        setIntent(paramIntent);
        checkIntentUnicorn();
    }

    /**
     * Marks the user as having recharged once either displayed balance is non-zero. For example,
     * "0.00" and "12.50" give 12.5, so "isRecharge" becomes true. The flag is never reset here. If
     * a view still shows "--", Double.valueOf throws, the exception is printed and nothing is
     * recorded, so this must run after updateAccountBalances.
     */
    private void recordRechargeState() {
        try {
            Double drawBalance;
            Double noDrawBalance;
            boolean rechargeState = shellRW.getBoolean("addInfo", "isRecharge", false);
            if (!rechargeState) {
                drawBalance = Double.valueOf(textAccountCashMoney.getText().toString());
                noDrawBalance = Double.valueOf(textExchangeCashMoney.getText().toString());
                if (drawBalance != 0 || noDrawBalance != 0) {
                    shellRW.putBoolean("addInfo", "isRecharge", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the balances to placeholders, then redraws the name and avatar for the current login
     * state.
     */
    private void refreshUserView() {
        clearAccountValues();
        updateHeadAndName();
        if (personalCenterBean == null) {
        }
    }

    /**
     * Shows "--" until account data arrives and hides both coupon markers. It also recycles the
     * avatar bitmap to free its pixel memory before the header is redrawn.
     */
    private void clearAccountValues() {
        textAccountCashMoney.setText("--");
        textAccountPointsMoney.setText("--");
        textExchangeCashMoney.setText("--");
        couponNum.setVisibility(View.GONE);
        couponSign.setVisibility(View.GONE);
        if (headBitmap != null) {
            headBitmap.recycle();
        }
    }

    /**
     * Requests the market message with personCenterTag. A failure comes back through onMarketError
     * with the same tag.
     */
    private void requestMarketMessage() {
        marketingService.loadMarketDetail(personCenterTag, "1");
    }

    private void refreshPlaceholder() {
    }

    /**
     * When logged out, shows the login/register label and makes it clickable; onClick sends that
     * click to the login screen. When logged in, shows the nickname, or the user name if the
     * nickname is empty. The avatar comes from the first file in the user's folder through
     * BitmapCache. The default drawable is used unless a bitmap was loaded, a file exists and the
     * account has a non-empty headpic value.
     */
    private void updateHeadAndName() {

        if (!userUtils.isLoggedIn()) {
            userName.setText("登录/注册");
            userName.setOnClickListener(this);
            userHeadImage.setImageResource(com.briderel.R.drawable.head_portrait);
        } else {
            if (userBean != null && !"".equals(userBean)) {
                userName.setClickable(false);
                if (TextUtils.isEmpty(userBean.getUserAccountBean().getNickName())) {
                    userName.setText(userBean.getUserName());
                } else {
                    userName.setText(userBean.getUserAccountBean().getNickName());
                }

                if (headPicDir != null) {
                    headImagePath = FileUtil.getStoragePath(this, headPicDir);

                    String headName = "";
                    // Only the first file name is used, so the folder is read as holding a single
                    // avatar. A null or empty listing leaves headBitmap as it was.
                    String[] filse = FileUtil.listFileNames(headImagePath);
                    if (filse != null) {
                        if (filse.length > 0) {
                            headName = filse[0];
                            headBitmap = BitmapCache.getInstance().getBitmap(headImagePath + headName);
                        }
                    }
                    try {
                        if (headBitmap != null && filse != null && filse.length > 0 && !TextUtils.isEmpty(userBean.getUserAccountBean().getHeadpic())) {
                            userHeadImage.setImageBitmap(headBitmap);
                        } else {
                            userHeadImage.setImageResource(com.briderel.R.drawable.head_portrait);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void setupFunctionList() {
        // Fixed titles for five menu entries. The fourth title comes from a string resource rather
        // than a literal.
        String[] strArray = {"个人信息", "网络诊断", "检查更新", context.getResources().getString(com.briderel.R.string.setting_about_app_name), "客服热线"};
        functionAdapter.setMenuTitles(strArray);
        functionAdapter.setHotLinePhone(hotLinePhone);
        personalCenterFunctionList.setAdapter(functionAdapter);
        if (!userUtils.isLoggedIn()) {
        }
        bindClickListeners();
    }

    /**
     * Every view listed here sends its clicks to onClick, which switches on the view id. The
     * user-name label is wired separately in updateHeadAndName, and only while logged out.
     */
    private void bindClickListeners() {
        btnRecharge.setOnClickListener(this);
        btnWithdrawals.setOnClickListener(this);
        personInfoBtn.setOnClickListener(this);
        settingBtn.setOnClickListener(this);
        personalCenterFunctionList.setOnGroupClickListener(this);
        couponLayout.setOnClickListener(this);
        btnCoupon.setOnClickListener(this);
        personalRank.setOnClickListener(this);
        enterPersonalInfo.setOnClickListener(this);
        textBlank.setOnClickListener(this);
        userHeadImage.setOnClickListener(this);
        receiveFreeLotteryBtn.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        newUserTask.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }


    private void refreshExtra() {
    }

    /**
     * Shows a loading dialog that a touch outside can cancel, then requests the account under
     * userInfoRequestTag. applyUserAccount dismisses the dialog when the result arrives.
     */
    private void requestUserInfo() {
        if (userBean != null) {
            progressDialog = CommonUtil.showLoading(this);
            progressDialog.setCanceledOnTouchOutside(true);
            userCenterService.requestPersonalInfo(userBean.getUserno(), userInfoRequestTag);
        }
    }

    /**
     * Copies the three balances from the account into the header, writing "0.00" for any empty
     * value, then redraws the name and avatar. A null account bean throws inside the try block,
     * and the exception is only printed.
     */
    private void updateAccountBalances() {

        try {
            if (userBean != null) {
                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getDrawBalance())) {
                    textAccountCashMoney.setText(userBean.getUserAccountBean().getDrawBalance());
                } else {
                    textAccountCashMoney.setText("0.00");
                }
                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getNoDrawBalance())) {
                    textExchangeCashMoney.setText(userBean.getUserAccountBean().getNoDrawBalance());
                } else {
                    textExchangeCashMoney.setText("0.00");
                }

                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getGoldBalance())) {
                    textAccountPointsMoney.setText(userBean.getUserAccountBean().getGoldBalance());
                } else {
                    textAccountPointsMoney.setText("0.00");
                }

                updateHeadAndName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openRecharge() {
        Intent rechargeIntent = new Intent(this, RechargeActivity.class);
        startActivity(rechargeIntent);
    }

    /**
     * Reads the latest stored user. A withdrawal opens only when the bank details are complete;
     * otherwise the user sees a toast and goes to the binding screen with the isWithdraw extra.
     */
    private void openWithdraw() {
        userBean = userUtils.getUser();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            if (isBankInfoIncomplete(userBean)) {
                ToastUtil.showMessageRes(this, com.briderel.R.string.bind_bank_first);
                Intent bindIntent = new Intent(this, BindUserInfoActivity.class);
                bindIntent.putExtra("isWithdraw", true);
                startActivity(bindIntent);
            } else {
                startActivity(new Intent(this, WithdrawMoneyActivity.class));
            }
        }
    }

    /**
     * True when any of bank name, bank number, real name or certificate id is null or empty. For
     * example, a bank number of "" gives true even if the other three are filled.
     */
    private boolean isBankInfoIncomplete(UserBean userBean) {
        return userBean.getUserAccountBean().getBankName() == null || "".equals(userBean.getUserAccountBean().getBankName())
                || userBean.getUserAccountBean().getBankNo() == null || "".equals(userBean.getUserAccountBean().getBankNo())
                || userBean.getUserAccountBean().getName() == null || "".equals(userBean.getUserAccountBean().getName())
                || userBean.getUserAccountBean().getCertId() == null || "".equals(userBean.getUserAccountBean().getCertId());
    }

    private void openPersonalCenter() {
        startActivity(new Intent(this, PersonalCenterActivity.class));
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * Single click handler for every view bound in bindClickListeners, selected by view id.
     * Several branches also log a statistics event after starting their target screen.
     */
    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case com.nibbana.classroom.R.id.settingBtn:
                openSettings();
                StatisticsHelper.onEvent(context, "grzx_xtsz");
                break;
            case com.nibbana.classroom.R.id.cancelButton:
                showLotteryGift(false);
                onPairNoop("1", "cancelRequest");
                break;
            case com.nibbana.classroom.R.id.couponLayout:
                openCoupon();
                StatisticsHelper.onEvent(context, "grzx_yhq");
                break;
            // The blank text, the avatar and the arrow share one behaviour: open the login screen
            // when logged out, or the personal center when logged in.
            case com.nibbana.classroom.R.id.text_blank:
            case com.nibbana.classroom.R.id.user_head_image:
            case com.nibbana.classroom.R.id.enter_personal_info:
                if (!userUtils.isLoggedIn()) {
                    openLoginForResult();
                } else {
                    openPersonalCenter();
                    StatisticsHelper.onEvent(context, "grzx_yhsj");
                }
                break;
            case com.nibbana.classroom.R.id.userName:
            case com.nibbana.classroom.R.id.btn_login:
                openLoginForResult();
                break;
            case com.nibbana.classroom.R.id.personal_rank:
                //会员体系规则
                Intent intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("linkUrl", AppConfig.vipSystemUrl);
                context.startActivity(intent);
                EventTracker.trackEvent(context, "Yh_tixi");
                break;
            case com.nibbana.classroom.R.id.newUserTask:
                //新用户活动链接
                openNewUserTask();
                break;
            case com.nibbana.classroom.R.id.btn_recharge:
                openRecharge();
                StatisticsHelper.onEvent(context, "grzx_cz");
                break;
            case com.nibbana.classroom.R.id.btn_withdrawals:
                // A logged-out user goes to login with request code 1000, the same code as
                // openLoginForResult, so a successful login also starts BuyHallSwitchTask.
                if (!userUtils.isLoggedIn()) {
                    startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class), 1000);
                } else {
                    openWithdraw();
                    StatisticsHelper.onEvent(context, "grzx_tk");
                }
                break;
            case com.nibbana.classroom.R.id.btn_coupon:
                openGoldMall();
                break;
            case com.nibbana.classroom.R.id.logoutLayout:
                showLogoutConfirm();
                break;
            case com.nibbana.classroom.R.id.receiveFreeLotteryBtn:
                showLotteryGift(false);
                onPairNoop("2", "receiveRequest");
                break;
            case com.nibbana.classroom.R.id.btn_register:
                openRegister();
                break;
            case com.nibbana.classroom.R.id.textFindBackPssword:
                openFindPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the logout row only while a user is logged in. onResume and a successful logout both
     * call this.
     */
    private void updateLogoutVisibility() {
        if (!userUtils.isLoggedIn()) {
            logoutLayout.setVisibility(View.GONE);
        } else {
            logoutLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a two-button confirmation anchored to the root container. Its result goes to
     * PersonalClearDataListener.
     */
    public void showLogoutConfirm() {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString("退出提示",
                "确定退出账号吗？");
        commonPopWindow.show(container);
        commonPopWindow.setCallback(new PersonalClearDataListener(this));
    }

    /**
     * Forwards the result with its tag to resultPresenter as a single-bean result.
     */
    @Override
    public void onSimpleData(ReturnBean paramReturnBean, String paramString) {
        resultPresenter.sendSingle(paramReturnBean, paramString, "single");
    }

    /**
     * Resets the nickname check state after logout. Setting "isNickNameRequest" to true makes
     * requestNickName ask the server again after the next login.
     */
    private void clearSensitiveWordState() {
        try {
            shellRW.putBoolean("addInfo", "isShowSensitiveWord", true);
            shellRW.putBoolean("addInfo", "isNickNameRequest", true);
            shellRW.putBoolean("addInfo", "isNickNameRepet", true);
            shellRW.putString("addInfo", "sensitiveWordState", "");
            shellRW.putString("addInfo", "nickNameRepetState", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openNewUserTask() {
        Intent newUserTaskIntent = new Intent(this, ActionDetailActivity.class);
        newUserTaskIntent.putExtra("linkUrl", AppConfig.newUserTaskUrl);
        startActivity(newUserTaskIntent);
    }

    /**
     * Builds the banner text as HTML from coloured fragments. The two lottery names use a
     * different colour and a larger size than the surrounding words, and Html.fromHtml turns the
     * markup into styled text.
     */
    private void showLotteryGift(boolean isShow) {
        if (isShow) {
            String str = LotteryHelper.colorText("免费赠送您1注", "#704c27", "28px");
            str = str + LotteryHelper.colorText("双色球", "#ff5000", "30px");
            str = str + LotteryHelper.colorText("或", "#704c27", "28px");
            str = str + LotteryHelper.colorText("大乐透", "#ff5000", "30px");
            lotteryGiftTips.setText(Html.fromHtml(str));
            lotteryGiftLayout.setVisibility(View.VISIBLE);
        } else {
            lotteryGiftLayout.setVisibility(View.GONE);
        }
    }

    private void hideVipIcons() {
        userTopImage.setVisibility(View.GONE);
        newUserTask.setVisibility(View.GONE);
    }

    /**
     * Reads "num" and "display" from the coupon JSON. With num "3" and display "1", the adapter
     * shows 3 with a red sign and couponNum is hidden. With num "0" and display "0", both markers
     * are hidden. With num "2" and display "0", couponSign is hidden and couponNum keeps its
     * current visibility.
     */
    private void handleCouponInfo(ReturnBean result) {
        String couponStr = result.getResult();
        couponNumValue = JsonUtils.extractString("num", couponStr);
        couponDisplay = JsonUtils.extractString("display", couponStr);

        if (!TextUtils.isEmpty(couponNumValue)) {
            functionAdapter.setCouponNum(couponNumValue);
            if ("1".equals(couponDisplay)) {
                functionAdapter.setCouponRedSign(true);
            } else {
                functionAdapter.setCouponRedSign(false);
            }
            if (functionAdapter != null) {
                functionAdapter.notifyDataSetChanged();
            }
        }

        try {
            if ("0".equals(couponDisplay)) {
                couponSign.setVisibility(View.GONE);
                if (TextUtils.isEmpty(couponNumValue) || "0".equals(couponNumValue)) {
                    couponNum.setVisibility(View.GONE);
                }
            } else {
                couponNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on a coupon request error, so the coupon area disappears instead of showing stale
     * values.
     */
    private void hideCouponLayout() {
        couponLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the gold-bean mall web page with a fixed title.
     */
    private void openGoldMall() {
        Intent couponIntent = new Intent(context, ActionDetailActivity.class);
        couponIntent.putExtra("linkUrl", AppConfig.goldMallUrl);
        couponIntent.putExtra("actionTitle", "金豆商城");
        startActivity(couponIntent);
    }

    /**
     * Passes the current display flag so the coupon page knows whether the red sign was shown.
     */
    public void openCoupon() {
        Intent couponIntent = new Intent(this, ActionDetailActivity.class);
        couponIntent.putExtra("linkUrl", AppConfig.myCouponUrl);
        couponIntent.putExtra("actionTitle", "我的优惠券");
        couponIntent.putExtra("couponSign", couponDisplay);
        startActivity(couponIntent);
        EventTracker.trackEvent(this, "My_c");
    }

    /**
     * Forwards the personal info result to resultPresenter. The tag decides the errorCode_SUCCESS
     * branch; userInfoRequestTag leads to applyUserAccount.
     */
    @Override
    public void updatePersonalInfo(ReturnBean result, String methodTag) {
        resultPresenter.sendSingle(result, methodTag, "single");
    }

    /**
     * Parses the account JSON, stores it in the user and saves the user. A non-empty headpic loads
     * the avatar through qmcSystemService into headPicDir. Otherwise the first local avatar file
     * is deleted and the default image is set as the background. Balances are written before
     * recordRechargeState, because that method parses the text views.
     */
    private void applyUserAccount(ReturnBean result) {
        UserAccountBean userAccountBean = JsonUtils.parseObject(result.getResult(), UserAccountBean.class);

        userBean.setUserAccountBean(userAccountBean);
        userUtils.saveUser(userBean);

        try {
            if (!TextUtils.isEmpty(userBean.getUserAccountBean().getHeadpic())) {
                qmcSystemService.displayCachedImage(userHeadImage, headPicDir, userBean.getUserAccountBean().getHeadpic(), context);
            } else {
                String[] filse = FileUtil.listFileNames(headImagePath);
                if (filse != null) {
                    if (filse.length > 0) {
                        String headName = filse[0];
                        FileUtil.deleteFile(headImagePath + headName);
                    }
                }
                userHeadImage.setBackgroundResource(com.briderel.R.drawable.head_portrait);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateAccountBalances();
        recordRechargeState();
        CommonUtil.dismissLoading(progressDialog);
    }

    private void onHotLineResult(ReturnBean result) {
    }

    /**
     * Stores the server's "value", in the form "HH:mm-HH:mm/message", into timeSet.bin, which
     * callHotLine reads on the next call. A null value leaves the old file in place.
     */
    private void saveTimeSet(ReturnBean result) {
        String timeSet = JsonUtils.extractString("value", result.getResult());
        if (timeSet != null) {
            SerializationUtil.writeObject(timeSet, getFilesDir().toString() + "/serialization/", "timeSet.bin");
        }
    }


    /**
     * The first press shows the exit toast and records the time, unless a popup is open. An open
     * popup is closed instead, and the user-center message state is set to "1" so
     * onWindowFocusChanged does not show it again. A second press within 3000 ms finishes every
     * tracked activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                qmcActivityManager.finishAllActivities();
                super.onBackPressed();
            } else {
                try {
                    if (hasPopupShowing()) {
                        commonPopWindow.dismiss();
                        commonImgPopWindow.dismiss();
                        commonImgAndTextPopWindow.dismiss();
                        shellRW.putString("popInfoState", "userCenterMsgState", "1");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showMessageRes(this, com.briderel.R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On error code "0000", the qmFeature string is persisted for every tag, so loadPersonalConfig
     * can use it at the next start. Only the personalConfigTag result is forwarded to rebuild the
     * menu now.
     */
    @Override
    public void onDataLoaded(ReturnBean paramReturnBean, String paramString) {
        try {
            if ("0000".equals(paramReturnBean.getErrorCode())) {
                qmFeature = JsonUtils.extractString("qmFeature", paramReturnBean.getResult());
                SerializationUtil.writeObject(qmFeature, getFilesDir().toString() + "/serialization/", SerializationFiles.personConfigFileName);
                if (personalConfigTag.equals(paramString)) {
                    resultPresenter.sendSingle(paramReturnBean, paramString, "single");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag defaults to true, so the redirect happens only after checkAdvertSwitch has stored
     * false. The main screen is then brought forward with CLEAR_TOP and this activity finishes.
     */
    private void redirectToMainIfNeeded() {
        boolean advertSwichFlag = shellRW.getBoolean("addInfo", "advertSwichFlag", true);
        if (!advertSwichFlag) {
            Intent intent = new Intent(this, MainActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Each time the screen returns, the logout row, the gift prompt and the header are refreshed
     * from the stored user first. Network requests are sent only when logged in. When logged out,
     * the gift banner, the VIP icons and the adapter's coupon count are cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            updateLogoutVisibility();
            showRegisterGiftTips();

            userBean = userUtils.getUser();
            refreshUserView();
            if (userUtils.isLoggedIn()) {

                requestUserInfo();
                refreshExtra();
                refreshPlaceholder();
                requestNickName();
            } else {
                showLotteryGift(false);
                hideVipIcons();
                if (functionAdapter != null) {
                    functionAdapter.setCouponNum("");
                }
                functionAdapter.notifyDataSetChanged();
            }

            // Cleared here and set to true by openLoginForResult, so it is true only between
            // starting login and the next resume.
            shellRW.putBoolean("formatSetting", "formatSettingShowFlag", false);

            MobclickAgent.onResume(this);
            StatisticsHelper.onResume(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatisticsHelper.onPause(this);
    }

    /**
     * Looks up the jump tag and link for the clicked group. Returning true consumes the click, so
     * the group never expands or collapses.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        onFunctionItemClick((String) personalCenterList.get(groupPosition).get("personalCenterJump"), (String) personalCenterList.get(groupPosition).get("personalCenterLink"));

        return true;
    }

    /**
     * Logs the statistics event for a menu position. For example, position 2 logs "grzx_xjjy".
     * Position 6 logs "grzx_viprx" when the "isVip" preference is "1", and "grzx_kfrx" otherwise.
     */
    private void trackFunctionClick(int positionId) {
        if (positionId == 6) {
            if ("1".equals(shellRW.getString("addInfo", "isVip", ""))) {
                StatisticsHelper.onEvent(this, "grzx_viprx");
            } else {
                StatisticsHelper.onEvent(this, "grzx_kfrx");
            }
        } else {
            StatisticsHelper.onEvent(this, jumpTags[positionId]);
        }
    }

    /**
     * The time set has the form "start-end/message". It comes from timeSet.bin, then from the
     * "timeSet" preference, and finally a built-in default. When the current time is outside start
     * to end, the dialer opens. Inside it, a notice shows the message part plus the hotline
     * statement. Afterwards a fresh time set is always requested with "phoneTimeSetRequest".
     */
    public void callHotLine() {
        try {
            String timeSet = "";
            Object time = SerializationUtil.readObject(getFilesDir().toString() + "/serialization/timeSet.bin");
            if (time != null) {
                timeSet = (String) time;
                if (shellRW.contains("addInfo", "timeSet")) {
                    shellRW.remove("addInfo", "timeSet");
                }
            } else {
                if (shellRW.contains("addInfo", "timeSet")) {
                    timeSet = shellRW.getString("addInfo", "timeSet", "00:00-08:00" + "/" + "客服工作时间为：8:00-24:00");
                } else {
                    timeSet = "00:00-08:00" + "/" + "客服工作时间为：8:00-24:00";
                }
            }
            String[] timeSets = timeSet.split("/");//转换成数组
            // With the default "00:00-08:00", 09:30 compares greater than or equal to "08:00", so
            // the dialer opens. At 03:00, neither comparison holds, so the notice dialog shows.
            if (isOutsideServiceHours(timeSets[0])) {
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + hotLinePhone));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
            } else {
                showInfoDialog("温馨提示",
                        timeSets.length != 2 ? context.getResources().getString(com.briderel.R.string.hot_line_statement)
                                : timeSets[1] + context.getResources().getString(com.briderel.R.string.hot_line_statement),
                        "我知道了", false);
            }
            userConfigInfoService.requestHotLine("phoneTimeSetRequest");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero-padded "HH:mm" strings sort in time order, so compareTo works as a clock comparison.
     * The bounds count as outside. Input without "-" throws, the exception is printed, and false
     * is returned, which leads callHotLine to show the dialog. The current time uses the device's
     * default time zone.
     */
    private Boolean isOutsideServiceHours(String serviceHourSet) {
        Boolean ok = false;
        try {
            String[] serviceHourSetArray = serviceHourSet.split("-");
            String firstTime = serviceHourSetArray[0];
            String secondTime = serviceHourSetArray[1];
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            String currentTime = timeFormat.format(new Date()).toString();
            if ((currentTime.compareTo(firstTime) <= 0) || (currentTime.compareTo(secondTime) >= 0)) {
                ok = true;
            } else {
                ok = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * Two-button dialog with "查看礼包" and "先去转转" as its labels. Its result goes to
     * PersonalExitDialogListener.
     */
    private void showRegisterGiftDialog(String topString, String promptString) {
        commonPopWindow.setTopAndPromptString(topString, promptString);
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.show(container);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setOkText("查看礼包");
        commonPopWindow.setCancelText("先去转转");
        commonPopWindow.setCallback(new PersonalExitDialogListener(this));
    }

    /**
     * Generic notice dialog with a configurable OK text and button mode. Its result goes to
     * PersonalEmptyDialogListener.
     */
    private void showInfoDialog(String topString, String promptString, String okText, boolean twoButtonMode) {
        commonPopWindow.setTwoButtonMode(twoButtonMode);
        commonPopWindow.setTopAndPromptString(topString, promptString);
        commonPopWindow.show(container);
        commonPopWindow.setOkText(okText);
        commonPopWindow.setCallback(new PersonalEmptyDialogListener(this));
    }

    /**
     * These callbacks forward a result only when its tag matches the request that the callback
     * serves, so results for other tags are dropped here.
     */
    @Override
    public void onHotLineLoaded(ReturnBean result, String nicknameStr) {
        if ("hotLineRequest".equals(nicknameStr)) {
            resultPresenter.sendSingle(result, nicknameStr, "single");
        }
    }

    @Override
    public void onPhoneTimeSetLoaded(ReturnBean result, String state) {
        if ("phoneTimeSetRequest".equals(state)) {
            resultPresenter.sendSingle(result, state, "single");
        }
    }

    @Override
    public void onNickNameChecked(ReturnBean result, String state) {
        if ("nickNameRequest".equals(state)) {
            resultPresenter.sendSingle(result, state, "single");
        }
    }

    @Override
    public void onUserLevelLoaded(ReturnBean result, String state) {
        if ("userLevelRequest".equals(state)) {
            resultPresenter.sendSingle(result, state, "single");
        }
    }

    /**
     * Only RESULT_OK is handled. Request code 1000, from the login flows, starts
     * BuyHallSwitchTask. Other codes, such as 102, 103, 204 or 302 from onFunctionItemClick, are
     * passed as strings to updatePersonalGrid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                try {
                    if (requestCode == 1000) {
                        new BuyHallSwitchTask().execute(new String[0]);
                    } else {
                        functionAdapter.updatePersonalGrid(String.valueOf(requestCode));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The value is a comma-separated list of "channel_key" items. The flag becomes true when one
     * item's channel equals this app's channel id and its key equals AppConfig.switchVersionKey.
     * For example, with channel 12, key "A" and value "7_A,12_A", the second item matches. An item
     * without "_" throws, and the catch then skips both the preference write and the redirect.
     */
    private void checkAdvertSwitch(ReturnBean buyHallSwitchResult) {
        try {
            if (buyHallSwitchResult != null && "0000".equals(buyHallSwitchResult.getErrorCode())) {
                String value = JsonUtils.extractString("value", buyHallSwitchResult.getResult());
                boolean advertSwitchFlag = false;
                if (!TextUtils.isEmpty(value)) {
                    String[] advertSwichArray = value.split(",");
                    if (advertSwichArray != null && advertSwichArray.length > 0) {
                        for (String advertSwich : advertSwichArray) {
                            if (!TextUtils.isEmpty(advertSwich)) {
                                // 每项格式为 渠道号_开关值
                                String[] advertSwichItem = advertSwich.split("_");
                                String channelId = "" + getChannelId();
                                if (AppConfig.switchVersionKey.equals(advertSwichItem[1]) && channelId.equals(advertSwichItem[0])) {
                                    advertSwitchFlag = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                shellRW.putBoolean("addInfo", "advertSwichFlag", advertSwitchFlag);
                redirectToMainIfNeeded();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Reads the integer "QMC_CHANNEL" from the application meta-data. The default stays only when
     * the package lookup fails.
     */
    private int getChannelId() {
        int channelId = 881;

        try {
            channelId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("QMC_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channelId;
    }

    /**
     * The parameter has the same name as the field, so this.noLoginTag is the field and the
     * comparison checks the incoming tag against it.
     */
    @Override
    public void onMarketsLoaded(List<MarketBean> list, String noLoginTag) {
        if (this.noLoginTag.equals(noLoginTag)) {
            resultPresenter.sendList(list, "", "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean result, String marketTag) {
        if (personCenterTag.equals(marketTag)) {
            resultPresenter.sendSingle(result, marketTag, "single");
        }
    }

    /**
     * Dispatches a successful result by its tag. Each branch casts the bean to the type that its
     * request returns.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String tag) {

        try {
            if (couponRequestTag.equals(tag)) {
                // 优惠券code_success
                handleCouponInfo((ReturnBean) baseBean);
            } else if (personCenterTag.equals(tag)) {
                personalCenterBean = baseBean;
                onBaseBeanRecorded(baseBean);
            } else if (personalConfigTag.equals(tag)) {
                if (!TextUtils.isEmpty(qmFeature)) {
                    showFunctionList(qmFeature);
                } else {
                    refreshFunctionAdapter();
                }
            } else if (userInfoRequestTag.equals(tag)) {
                applyUserAccount((ReturnBean) baseBean);
                onUserRefreshDone();
            } else if ("hotLineRequest".equals(tag)) {
                onHotLineResult((ReturnBean) baseBean);
            } else if ("phoneTimeSetRequest".equals(tag)) {
                saveTimeSet((ReturnBean) baseBean);
            } else if ("nickNameRequest".equals(tag)) {
                saveNickNameState((ReturnBean) baseBean);
            } else if ("userLevelRequest".equals(tag)) {
            } else if ("giftQueryReq".equals(tag)) {
                updateGiftButton((ReturnBean) baseBean);
            } else if ("receiveRequest".equals(tag)) {
                ToastUtil.showMessage(this, "领取成功，可在购彩记录查询！");
            } else if ("versionUpdate".equals(tag)) {
                CommonUtil.dismissLoading(progressDialog);

                checkAppUpdate(baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the update response. Tag "0" hands it to UpdateAgent to run the update flow, and any
     * other tag shows an "already up to date" toast. An unparsable body gives null, and nothing
     * happens.
     */
    private void checkAppUpdate(BaseBean baseBean) {
        try {
            UpdateResponse ur = JsonUtils.parseObject(((ReturnBean) baseBean).getResult(), UpdateResponse.class);
            if (ur != null) {
                if ("0".equals(ur.getTag())) {
                    UpdateAgent.setUpdateResponse(ur);
                    UpdateAgent.update(this);
                } else {
                    ToastUtil.showMessage(this, "当前已是最新版本");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Error code "0000" shows the free-gift banner; any other code hides it.
     */
    private void updateGiftButton(ReturnBean result) {
        if ("0000".equals(result.getErrorCode())) {
            showLotteryGift(true);
        } else {
            showLotteryGift(false);
        }
    }

    private void onUserRefreshDone() {
    }

    private void onPairNoop(String first, String second) {
    }

    /**
     * Shows the market message in the scrolling text, gives it the analytics id "grzx_gdt" and
     * reveals the bottom tip area.
     */
    private void onBaseBeanRecorded(BaseBean baseBean) {
        publicMethod.showMarketMessage(baseBean, marketMessageText);
        marketMessageText.setQmcAnalyseString("grzx_gdt");
        bottomTiShiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String noLoginTag) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only a coupon failure changes the UI, by hiding the coupon area. Errors for other tags are
     * ignored here.
     */
    @Override
    public void errorCode_ERROR(String code, String message, String noLoginTag, String marketTag) {
        try {
            if (couponRequestTag.equals(marketTag)) {
                hideCouponLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes every registration made in onCreate and dismisses a loading dialog that may still be
     * open, so services no longer call back into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtil.dismissLoading(progressDialog);
        versionUpdateService.removeListener(this);
        marketingService.removeListener(this);
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        userConfigInfoService.removeListener(this);
        personalCenterConfigService.removeListener(this);
        freeLotteryGiftService.removeListener(this);
        freeLotteryGiftService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }


    /**
     * Sets the format flag before login, which onResume clears. Request code 1000 makes a
     * successful login start BuyHallSwitchTask.
     */
    private void openLoginForResult() {
        shellRW.putBoolean("formatSetting", "formatSettingShowFlag", true);
        Intent intent = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
        startActivityForResult(intent, 1000);
    }

    public void openRegister() {
        startActivity(new Intent(this, RegisterActivityPhoneNumber.class));
    }

    public void openFindPassword() {
        startActivity(new Intent(this, FindBackPasswordActivity.class));
    }

    @Override
    public void onHeaderUpdated(final ReturnBean result, String tag) {
        if (couponRequestTag.equals(tag)) {
            resultPresenter.sendSingle(result, tag, "single");
        }
    }

    /**
     * Coupon, gift-query and cancel failures are ignored silently. Every other error goes to
     * qmcErrorHandler together with the current loading dialog and this activity as its context.
     */
    @Override
    public void errorCallBack(String error, String message, String content, String tag) {
        try {
            if (couponRequestTag.equals(tag) || "giftQueryReq".equals(tag) || "cancelRequest".equals(tag)) {
            } else {
                qmcErrorHandler.setProgressDialog(progressDialog);
                qmcErrorHandler.setContext((Context) this);
                qmcErrorHandler.sendCommand(error, message, content, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the chat when the intent carries the notification extra, then replaces the intent with
     * an empty one, so later getIntent() calls no longer see the extra.
     */
    private void checkIntentUnicorn() {
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            openServiceChat(this, null, null, null);
            setIntent(new Intent());
        }
    }

    /**
     * When the chat service is unavailable, a dialog explains why, with a different message
     * depending on whether the network is available. Otherwise a ConsultSource is built from the
     * title and group, the product detail is attached, and the chat opens with the app name plus
     * "客服" as its title.
     */
    public static void openServiceChat(Context activity, String sourceTitle, String groupId, ProductDetail productDetail) {
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (!DensityUtil.isNetworkAvailable(activity)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setPositiveButton("确定", null);
            }
            builder.show();
        } else {

            ConsultSource source = new ConsultSource(sourceTitle, groupId, null);
            source.productDetail = productDetail;
            Unicorn.openServiceActivity(activity, activity.getResources().getString(com.briderel.R.string.app_name) + "客服", source);
        }
    }


    /**
     * The English locale makes the short weekday name "Tue" on any device language, so the
     * comparison does not depend on the user's locale.
     */
    public boolean isTuesdayToday() {
        //获取系统当前时间
        long time = System.currentTimeMillis();
        Date date = new Date(time);

        SimpleDateFormat formatter = new SimpleDateFormat("EEE", Locale.ENGLISH);
        String dateStr = formatter.format(date);
        if ("Tue".equalsIgnoreCase(dateStr)) {
            return true;
        }
        return false;
    }

    /**
     * Runs logout off the main thread. onPreExecute shows a loading dialog on the UI thread, the
     * background step calls the server and clears local data, and onLogoutResult applies the
     * outcome on the UI thread.
     */
    class LogoutTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] paramArrayOfObject) {
            return logoutInBackground((String[]) paramArrayOfObject);
        }

        @Override
        protected void onPostExecute(Object paramObject) {
            onLogoutResult((ReturnBean) paramObject);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = CommonUtil.showLoading(LocalPassPersonalActivity.this);
        }

        /**
         * Sends the server call with the current user number, then clears the access token, the
         * cached images, the last nickname, the format name, auto-login and the client id before
         * the response is checked. An empty response becomes a blank ReturnBean, and an exception
         * leaves null, which onLogoutResult reports as a failed logout.
         */
        protected ReturnBean logoutInBackground(String... paramVarArgs) {
            ReturnBean returnBean = null;
            try {
                String str = httpCommonInterfance.queryUserInfo(userBean.getUserno());
                userBean.setAccessToken("");
                shellRW.putString("addInfo", "imageTypethird1", "");
                shellRW.putString("addInfo", "homeImageTypefifth1", "");
                shellRW.putString("addInfo", "lastNickName", "");
                shellRW.putString("formatSetting", "formatSettingName", "");
                shellRW.putBoolean("addInfo", "auto_login", false);
                userUtils.saveUser(userBean);
                AppConfig.clientId = null;
                if (str != null && !"".equals(str)) {
                    returnBean = JsonUtils.parseObject(str, ReturnBean.class);
                } else {
                    returnBean = new ReturnBean();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }

        /**
         * Error code "0000" completes the logout: the user number and token are cleared, the popup
         * state section and several flags are reset, the chat user and analytics account are
         * cleared, and the header is redrawn. "9999" shows a failure toast, and any other code
         * shows the server's message.
         */
        protected void onLogoutResult(ReturnBean result) {
            CommonUtil.dismissLoading(progressDialog);
            if (result == null) {
                ToastUtil.showMessage(LocalPassPersonalActivity.this, "退出失败");
            } else if ("0000".equals(result.getErrorCode())) {
                userBean.setAccessToken("");
                userBean.setUserno("");
                shellRW.putBoolean("addInfo", "veryPayPassword", false);
                shellRW.putString("lotterybetsites", "lotterybetsiteslist", "");
                shellRW.clear("popInfoState");
                shellRW.putBoolean("addInfo", "login_success", false);
                userUtils.saveUser(userBean);
                AppConfig.clientId = null;
                AppConfig.accountCache = null;
                shellRW.putBoolean("addInfo", "isHandOut", true);
                AppConfig.forceUpdateFlag = true;
                AppState.userLoggedOut = true;
                Unicorn.setUserInfo(null);
                StatisticsHelper.setAccount(context, "");
                clearSensitiveWordState();
                updateLogoutVisibility();
                refreshUserView();
            } else if ("9999".equals(result.getErrorCode())) {
                ToastUtil.showMessage(LocalPassPersonalActivity.this, "退出失败");
            } else {
                ToastUtil.showMessage(LocalPassPersonalActivity.this, result.getMessage());
            }
        }
    }


    /**
     * After a login, fetches the "androidBuyHallSwitch" value in the background. checkAdvertSwitch
     * runs inside doInBackground, so its preference write and possible redirect to MainActivity
     * happen on the worker thread.
     */
    private class BuyHallSwitchTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchBuyHallSwitch((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onBuyHallSwitchDone((ReturnBean) result);
        }

        protected ReturnBean fetchBuyHallSwitch(String... params) {
            ReturnBean buyHallSwitchResult = null;
            try {
                String result = httpCommonInterface.queryValueById("androidBuyHallSwitch");
                buyHallSwitchResult = JsonUtils.parseObject(result, ReturnBean.class);
                checkAdvertSwitch(buyHallSwitchResult);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return buyHallSwitchResult;
        }

        protected void onBuyHallSwitchDone(ReturnBean result) {
        }
    }

    /**
     * The preference holds a JSON array of alert beans. The first bean whose location is
     * "userCenter" is kept, and a parse failure is only printed.
     */
    private void loadAlertMessage() {
        try {
            String alertPopMsg = shellRW.getString("popInfoState", "alertPopMsg", "");
            if (alertPopMsg != "") {
                List<AlertMsgBean> msgBeanList = JsonUtils.parseArray(alertPopMsg, AlertMsgBean.class);
                if (msgBeanList != null && msgBeanList.size() != 0) {
                    for (AlertMsgBean msgBean : msgBeanList) {
                        if ("userCenter".equals(msgBean.getLocation())) {
                            alertMsgBean = msgBean;
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True if any of the three popup windows is on screen. onBackPressed and onWindowFocusChanged
     * both use it so that only one popup is open at a time.
     */
    private boolean hasPopupShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
    }

    /**
     * Shows the stored user-center alert when the window gains focus, the "userno" preference is
     * set, no popup is open and a user is logged in. The state key is the location plus
     * "MsgState", for example "userCenterMsgState". Only the value "0" shows the alert. Type "0"
     * shows text, "1" an image and "2" image and text. A modifyFlag other than "0" is passed as a
     * forced display.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            final String userno = shellRW.getString("addInfo", "userno", "");
            if (!TextUtils.isEmpty(userno) && hasFocus && !hasPopupShowing()) {
                if (userUtils.isLoggedIn()) {
                    loadAlertMessage();
                    if (alertMsgBean != null) {
                        String state = shellRW.getString("popInfoState", alertMsgBean.getLocation() + "MsgState", "1");
                        boolean isForceUpdate = false;
                        if (!"0".equals(alertMsgBean.getModifyFlag())) {
                            isForceUpdate = true;
                        }
                        if ("0".equals(state)) {
                            if ("0".equals(alertMsgBean.getType())) {
                                publicMethod.showAlertPopup(this, container, commonPopWindow, alertMsgBean, isForceUpdate);
                            } else if ("1".equals(alertMsgBean.getType())) {
                                publicMethod.showAlertImagePopup(this, container, commonImgPopWindow, alertMsgBean, isForceUpdate);
                            } else if ("2".equals(alertMsgBean.getType())) {
                                publicMethod.showAlertImageTextPopup(this, container, commonImgAndTextPopWindow, alertMsgBean, isForceUpdate);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the nickname check only while the flag is true, which is also its default.
     * saveNickNameState sets it to false after a result, and clearSensitiveWordState sets it back
     * to true at logout.
     */
    private void requestNickName() {
        try {
            boolean isNickNameRequest = shellRW.getBoolean("addInfo", "isNickNameRequest", true);
            if (isNickNameRequest) {
                userConfigInfoService.requestNickNameCheck(userBean.getUserno(), "nickNameRequest");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the server's sensitive-word and duplicate-name states for other screens, and stops
     * further checks until the flag is set again.
     */
    private void saveNickNameState(ReturnBean result) {
        shellRW.putBoolean("addInfo", "isNickNameRequest", false);

        String sensitiveWordState = JsonUtils.extractString("isSensitiveWord", result.getResult());
        String nickNameRepetState = JsonUtils.extractString("isRepet", result.getResult());
        shellRW.putString("addInfo", "sensitiveWordState", sensitiveWordState);
        shellRW.putString("addInfo", "nickNameRepetState", nickNameRepetState);
    }


    private void requestUserLevel() {
        userConfigInfoService.requestUserLevel(userBean.getUserno(), "userLevelRequest");
    }

    /**
     * Reads the level bean nested under "USD". Levels "0" to "7" select the matching badge, and
     * any other value hides it. The birthday and new-user icons then follow the bean's flags,
     * where "1" shows an icon.
     */
    private void updateVipLevel(ReturnBean result) {
        UserLevelBean userLevelBean = JsonUtils.parseNestedObject("USD", result.getResult(), UserLevelBean.class);
        userLevel = userLevelBean.getLevel();
        personalRank.setVisibility(View.VISIBLE);

        if ("0".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip0);
        } else if ("1".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip1);
        } else if ("2".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip2);
        } else if ("3".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip3);
        } else if ("4".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip4);
        } else if ("5".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip5);
        } else if ("6".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip6);
        } else if ("7".equals(userLevel)) {
            personalRank.setBackgroundResource(com.briderel.R.drawable.personal_vip7);
        } else {
            personalRank.setVisibility(View.GONE);
        }
        updateBirthdayIcon(userLevelBean);
        updateNewUserIcon(userLevelBean);
    }

    private void updateBirthdayIcon(UserLevelBean userLevelBean) {
        String isBirthday = userLevelBean.getIsBirthday();
        userTopImage.setVisibility("1".equals(isBirthday) ? View.VISIBLE : View.GONE);
    }

    private void updateNewUserIcon(UserLevelBean userLevelBean) {
        String isNewUser = userLevelBean.getIsNewUser();
        newUserTask.setVisibility("1".equals(isNewUser) ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards every gift result without filtering. errorCode_SUCCESS then separates
     * "giftQueryReq" from "receiveRequest".
     */
    @Override
    public void onGiftResult(ReturnBean result, String marketTag) {
        resultPresenter.sendSingle(result, marketTag, "single");
    }

    /**
     * Shows the loading dialog and requests version data only when a network connection exists.
     * errorCode_SUCCESS dismisses the dialog under the "versionUpdate" tag.
     */
    private void checkVersionUpdate() {
        boolean isNet = NetworkUtils.isConnected(context);
        if (isNet) {
            progressDialog = CommonUtil.showLoading(this);
            versionUpdateService.requestFavorites("versionUpdate");
        } else {
            ToastUtil.showMessage(context, "网络连接超时");
        }
    }

    /**
     * Maps a menu jump tag to its action; the tag names are not a guide to the screens they open.
     * A numeric tag matches the request code used when login is required first. For example, "204"
     * while logged out opens login with request code 204, and a RESULT_OK return then calls
     * updatePersonalGrid("204").
     */
    public void onFunctionItemClick(String jumpTags, String param) {
        if ("personalInformation".equals(jumpTags)) {
            if (!userUtils.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                startActivityForResult(intent, 1000);
            } else {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("state", "one");
                context.startActivity(intent);
                StatisticsHelper.onEvent(context, "grzx_grzl");
            }
        } else if ("personalRecord".equals(jumpTags) || "102".equals(jumpTags)) {
            if (!userUtils.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((LocalPassPersonalActivity) context).startActivityForResult(intent, 102);
            } else {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("state", "two");
                context.startActivity(intent);
                StatisticsHelper.onEvent(context, "grzx_zj");
            }
        } else if ("vipSystem".equals(jumpTags) || "103".equals(jumpTags)) {

            if (!userUtils.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((LocalPassPersonalActivity) context).startActivityForResult(intent, 103);
            } else {
                Intent intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("linkUrl", AppConfig.vipSystemUrl);
                context.startActivity(intent);
            }
            EventTracker.trackEvent(context, "Yh_tixi");
        } else if ("cashBuyRecording".equals(jumpTags)) {
            // This tag opens the network check screen.
            Intent intent = new Intent(context, CheckNetWorkActivity.class);
            context.startActivity(intent);
            StatisticsHelper.onEvent(context, "grzx_xjgcjl");
        } else if ("cashAccountDetails".equals(jumpTags)) {
            // This tag opens the about screen.
            Intent intent = new Intent(context, AboutQMCActivity.class);
            context.startActivity(intent);
            StatisticsHelper.onEvent(context, "grzx_xjzhjl");
        } else if ("bonusIncrease".equals(jumpTags) || "204".equals(jumpTags)) {
            // 奖金追增
            if (!userUtils.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((LocalPassPersonalActivity) context).startActivityForResult(intent, 204);
            } else {
                userBean = userUtils.getUser();
                if (userBean != null) {
                    Intent intent = new Intent(context, BonusIncreasedActivity.class);
                    intent.putExtra("userNo", userBean.getUserno());
                    context.startActivity(intent);
                }
            }
            EventTracker.trackEvent(context, "JJ_zengz");
        } else if ("zhuiHaoRecording".equals(jumpTags)) {
            // This tag runs the app version check.
            checkVersionUpdate();
        } else if ("goldZhuiHaoRecording".equals(jumpTags) || "302".equals(jumpTags)) {
            if (!userUtils.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((LocalPassPersonalActivity) context).startActivityForResult(intent, 302);
            } else {
                Intent intent = new Intent(context, ZhuihaoQueryActivity.class);
                intent.putExtra("valreDex", true);
                context.startActivity(intent);
            }
            StatisticsHelper.onEvent(context, "grzx_jbzhmx");
        } else if ("goldAccountDetails".equals(jumpTags)) {
            // This tag calls the hotline flow, with its service-hours check.
            callHotLine();
        } else if ("goldExchange".equals(jumpTags)) {
            // 金豆兑换
            if (!userUtils.isLoggedIn()) {
                // Login here uses startActivity instead of startActivityForResult, so no grid
                // update or switch check follows a successful login.
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ExchangeActivity.class);
                intent.putExtra("valreDex", true);
                context.startActivity(intent);
            }
            StatisticsHelper.onEvent(context, "grzx_jbdh");
        } else if ("quanminFeatures0".equals(jumpTags) || "quanminFeatures1".equals(jumpTags) || "quanminFeatures2".equals(jumpTags)
                || "quanminFeatures3".equals(jumpTags)) {
            if (param != null) {
                if (param.contains("qmcai://")) {
                    publicMethod.openSchemeLink(param, false);
                } else {
                    Intent intent;
                    if (param.contains("toQmjd=true")) {
                        // 使用H5页面
                        if (AppConfig.useH5Recommend) {
                            intent = new Intent(context, H5ContainerActivity.class);
                            intent.putExtra("purpose", 201);
                        } else {// 使用原生页面
                            intent = new Intent(context, RecommendMainActivity.class);
                            intent.putExtra("linkUrl", param);
                        }
                    } else {
                        intent = new Intent(context, ActionDetailActivity.class);
                        intent.putExtra("linkUrl", param);
                    }
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, ValreDex.class);
                context.startActivity(intent);
            }
        } else if ("cashAccountDetails".equals(jumpTags)) {
            callHotLine();
        } else if ("onlineService".equals(jumpTags) || "502".equals(jumpTags)) {
            // 在线客服
            {
                // The user is read again so the online service gets the current login, or null
                // when none is stored.
                userBean = userUtils.getUser();
                publicMethod.openOnlineService(context, userBean);
            }
        } else if ("helpCenter".equals(jumpTags)) {
            // 帮助中心
            Intent intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", AppConfig.helpCenterUrl);
            context.startActivity(intent);
            StatisticsHelper.onEvent(context, "grzx_bzzx");
        } else if ("golden_bean_mall".equals(jumpTags)) {
            // 金豆商城
            Intent couponIntent = new Intent(context, ActionDetailActivity.class);
            couponIntent.putExtra("linkUrl", AppConfig.goldMallUrl);
            couponIntent.putExtra("actionTitle", "金豆商城");
            startActivity(couponIntent);
        }
    }
}
