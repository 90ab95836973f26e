/*
 * Builds and drives the personal-centre screen: an account header with avatar, balances and member
 * badges, plus an expandable menu of features whose groups and children come from
 * PersonalCenterManager and a serialized feature configuration. onCreate loads the cached
 * configuration and registers the activity as a listener on several injected services. Each
 * onResume clears the header to placeholders, reloads the user and fires requests such as user
 * info, the nickname check and marketing text. The services' replies arrive through the listener
 * methods, which hand them to resultDispatcher with a string tag. errorCode_SUCCESS then routes on
 * that same tag to update the views, and onDestroy unregisters every listener that onCreate added.
 */
package com.briderel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.common.login.FindBackPasswordActivity;
import com.briderel.activity.common.login.RegisterActivityPhoneNumber;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.ValreDex;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.activity.usercenter.BonusIncreasedActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.OrderQueryActivity;
import com.briderel.activity.usercenter.account.AccountQueryActivity;
import com.briderel.activity.usercenter.account.BindingPhoneActivity;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.adapter.PersonalExpandableAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.PersonalExpandListView;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.component.ShapeTextView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.SerializationFiles;
import com.briderel.contansts.PersonalCenterManager;
import com.briderel.controller.service.UserConfigInfoService;
import com.briderel.controller.service.GroupListenerService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.MessageService;
import app.request.OrderService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgInfoBean;
import com.briderel.model.PersonalCouponsBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserLevelBean;
import com.briderel.recharge.acitivity.BindUserInfoActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.acitivity.WithdrawMoneyActivity;
import com.briderel.util.CutCircleImgUtils;
import com.briderel.util.DensityUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.FileUtil;
import com.briderel.util.SerializationUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.UserUtils;
import com.velrevel.activity.RecommendMainActivity;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.database.DatabaseManager;
import app.image.BitmapCache;
import callback.ErrorCallback;
import callback.FollowListener;
import callback.MarketListener;
import callback.PersonalInfoListener;
import callback.PersonalConfigListener;
import callback.SingleStepListener;
import http.LotteryApi;
import storage.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * Implements the listener interfaces of each service it registers with, so every network reply
 * enters through one of the overridden callbacks and is forwarded by request tag rather than being
 * handled inline.
 */
public class PersonalActivity extends RoboActivity implements View.OnClickListener,
        ExpandableListView.OnGroupClickListener, ResultCallback, MarketListener, PersonalConfigListener,
        PersonalInfoListener, FollowListener, ErrorCallback, SingleStepListener {

    /**
     * 用户头像
     */
    @InjectView(R.id.user_head_image)
    private CutCircleImgUtils userHeadImage;
    /**
     * 不同等级的排位
     */
    @InjectView(R.id.personal_rank)
    private ImageView rankImage;
    /**
     * 常态本地缓用户头像存放路径
     */
    private String headPicPath;
    /**
     * 用户头像图片
     */
    private Bitmap headBitmap;
    /**
     * 用户头像存放目录
     */
    private String headPicDir;
    /**
     * 用户截屏头像存放目录
     */
    private String screenShotDir;
    @InjectView(R.id.sign_relative)
    private RelativeLayout signLayout;

    @InjectView(R.id.text_blank)
    private TextView blankText;

    @InjectView(R.id.lottery_gift_layout)
    private RelativeLayout lotteryGiftLayout;
    @InjectView(R.id.lottery_gift_tips)
    private TextView lotteryGiftTips;
    @InjectView(R.id.receiveFreeLotteryBtn)
    private Button receiveButton;
    @InjectView(R.id.cancelButton)
    private ImageView cancelImage;

    @InjectView(R.id.newUserTask)
    private ImageView newUserTaskImage;

    @InjectView(R.id.userTopImage)
    private ImageView birthdayImage;

    @InjectView(R.id.personalRechargeMarket)
    private ImageView rechargeMarketImage;

    /**
     * Kept as a field so the methods can start activities with it; several places cast it back to
     * PersonalActivity to call startActivityForResult.
     */
    Context context = this;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press can never fall inside the 3000 ms window.
     */
    private long lastBackPressTime;

    protected View rootView;

    /**
     * Receives every reply with its tag and kind ("single" or "list"); errorCode_SUCCESS below
     * branches on the same tags that are passed to it.
     */
    private SuccessHandler resultDispatcher = new SuccessHandler(this);

    /**
     * Request tags that tie a service reply back to the request that caused it; onMarketError,
     * onMarketsLoaded, onDataLoaded and errorCode_SUCCESS compare against these exact strings.
     */
    private String personCenterTag = "personCenter";
    private String noLoginTag = "noLogin";
    private String personalConfigTag = "personalConfig";

    /**
     * Menu group rows read by onGroupClick by position; refreshFunctionMenu reloads this list
     * after changing titles so that positions keep matching the displayed groups.
     */
    private List<Map<String, Object>> groupItems;
    /**
     * Last "qmFeature" string received in onDataLoaded; errorCode_SUCCESS uses it for the
     * personalConfig tag, falling back to a plain adapter refresh when it is empty.
     */
    private String qmFeatureValue;
    /**
     * Recharge marketing link and picture taken from the cached message info while logged out;
     * when both are non-empty, the recharge button opens the link instead of RechargeActivity.
     */
    private String rechargeMarketUrl;
    private String rechargeMarketPic;

    /**
     * Marketing reply stored by errorCode_SUCCESS; while it is null, refreshAccountViews asks for
     * marketing data again on each resume, and once it is set the request stops.
     */
    private BaseBean lastBaseBean;

    @InjectView(R.id.view_top)
    private View topView;

    @InjectView(R.id.container_username)
    private RelativeLayout usernameLayout;

    @InjectView(R.id.userCard)
    private TextView userCardText;
    @InjectView(R.id.userCardLayout)
    private LinearLayout userCardLayout;
    /**
     * Level string from the user-level reply; applyUserLevel maps "0" to "7" onto badge drawables
     * and hides the badge for anything else.
     */
    private String vipLevel;

    @InjectView(R.id.personal_center_function_list)
    private PersonalExpandListView functionListView;

    @InjectView(R.id.btn_recharge)
    private RelativeLayout rechargeLayout;

    @InjectView(R.id.btn_withdrawals)
    private RelativeLayout withdrawalsLayout;

    @Inject
    private PersonalExpandableAdapter functionAdapter;

    @Inject
    private DatabaseManager dbhelper;

    @Inject
    LotteryApi httpCommonInterfance;

    @InjectView(R.id.container)
    private RelativeLayout containerLayout;

    /**
     * Coupon display flag from the account reply, passed on to the coupon page; couponNumValue is
     * compared with "0" and "" in applyCouponInfo.
     */
    private String couponSign = "";
    private String couponNumValue = "";

    @InjectView(R.id.text_account_cash_money)
    private TextView cashMoneyText;

    @InjectView(R.id.text_account_points_money)
    private TextView pointsMoneyText;

    @InjectView(R.id.textExchangeCashMoney)
    private TextView exchangeCashText;

    @Inject
    private MarketService marketingService;

    @Inject
    private OrderService myCouponService;

    @InjectView(R.id.marketMessageText)
    private ScrollTextViewLayout marketMessageView;

    @InjectView(R.id.bottomTiShiLayout)
    private RelativeLayout bottomTipLayout;

    @InjectView(R.id.couponLayout)
    private RelativeLayout couponLayout;

    @Inject
    private MessageService personalCenterConfigService;

    @Inject
    private PersonalCenterManager personalCenterManger;

    @Inject
    private LotteryHelper publicMethod;

    @InjectView(R.id.coupon_sign)
    private TextView couponSignText;

    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    protected FeedbackHandler qmcErrorHandler;

    @Inject
    private QmcSystemService qmcSystemService;

    @InjectView(R.id.coupon_num)
    private TextView couponNumText;

    /**
     * 账户信息头像旁边的认证图标
     */
    @InjectView(R.id.head_image_shenhe_logo)
    private ImageView auditLogoImage;

    @Inject
    PreferenceStore shellRW;

    @InjectView(R.id.messageBtn)
    private RelativeLayout messageLayout;

    @InjectView(R.id.un_red_sign)
    private ShapeTextView unreadSignView;

    @Inject
    private UserBean userBean;

    @Inject
    private PersonalInfoService userCenterService;

    @Inject
    private UserConfigInfoService userConfigInfoService;

    @Inject
    private UserUtils userUtils;

    @InjectView(R.id.personInfoBtn)
    private LinearLayout personInfoLayout;

    @InjectView(R.id.floatingFrameLayout)
    private FloatingFrameLayout floatingLayout;

    @InjectView(R.id.container_account_cash)
    private RelativeLayout cashAccountLayout;

    @InjectView(R.id.containerExchangeCash)
    private RelativeLayout exchangeCashLayout;

    @InjectView(R.id.container_account_points)
    private RelativeLayout pointsAccountLayout;

    /**
     * Number dialled by callServiceHotline outside the configured hours, and passed to the adapter
     * in initFunctionList.
     */
    private String hotLineNumber = "400-0018-666";

    private boolean pendingFlag = true;

    /**
     * Analytics codes indexed by menu position in trackFunctionClick; valid positions are 0 to 6,
     * and position 6 is replaced by a VIP-dependent code.
     */
    private String[] jumpCodes = {"grzx_grxx", "grzx_jjzz", "grzx_xjjy", "grzx_jbjj", "grzx_wdssq", "grzx_zxkf",
            "grzx_kfrx"};

    /**
     * Avatar source selector: "0", the default, makes loadHeadImage read the screenshot directory,
     * and "1" makes it read the head-picture directory and lets loadHeadPicture fetch the remote
     * picture.
     */
    private String headpicStatus = "0";
    /**
     * Grouped child items from PersonalCenterManager, filled by loadConfigItems and handed to the
     * adapter by refreshFunctionAdapter.
     */
    private ArrayList<List<Map<String, Object>>> personalItems = new ArrayList<List<Map<String, Object>>>();
    private boolean configLoadedFlag = false;

    // Lets helper classes in this package run the popup check.
    static void showPagePopupsFor(PersonalActivity activity, boolean hasFocus) {
        activity.showPagePopups(hasFocus);
    }

    /**
     * Sets up the screen once: the layout is inflated, the menu is bound, the cached configuration
     * is applied and the listeners are registered; all later data arrives through onResume and the
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The no-title feature has to be requested before setContentView adds content, otherwise
        // the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // RoboGuice fills the @InjectView fields when the content view is set, so every view
        // access below depends on this call coming first.
        setContentView(R.layout.personal);

        // Read before the adapter is bound so that onGroupClick has rows even before
        // refreshFunctionMenu runs on the first resume.
        groupItems = personalCenterManger.getMenuItems();

        // Binds the adapter and all click listeners; this must happen before loadPersonalConfig,
        // which pushes child data into the same adapter.
        initFunctionList();

        // One try covers all registrations, so an exception at any step skips the ones after it,
        // including handling a customer-service notification intent.
        try {
            loadPersonalConfig();
            userBean = userUtils.getUserBean();
            qmcActivityManager.pushActivity(this);
            marketingService.addListener((MarketListener) this);
            personalCenterConfigService.addListener((PersonalConfigListener) this);
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.setErrorListener(this);
            userConfigInfoService.addListener((FollowListener) this);
            freeLotteryGiftService.addListener((SingleStepListener) this);
            freeLotteryGiftService.setErrorListener(this);
            // Opens customer service when the launching intent came from a chat notification;
            // onNewIntent repeats this check for intents delivered later.
            handleUnicornIntent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot popup: the "registerGift" flag is cleared before the popup is shown, so the tips
     * appear once per time the flag is set to true.
     */
    private void showRegisterGiftTips() {
        if (shellRW.getBoolean("addInfo", "registerGift", false)) {
            shellRW.putBoolean("addInfo", "registerGift", false);
            showGiftPopup(context.getResources().getString(com.briderel.R.string.personal_register_tips_title),
                    context.getResources().getString(com.briderel.R.string.personal_register_tips_explain));
        }
    }

    /**
     * 用户自定义栏设置
     */
    private void loadPersonalConfig() {

        // The serialized config file takes precedence; when it exists, the older preference copy
        // is removed, and the preference is read only when no file is found. Either way, an empty
        // result leaves just the default grouped items.
        try {
            Object objectConfig = SerializationUtil.readObject(getFilesDir().toString() + "/" + "serialization" + "/"
                    + SerializationFiles.personConfigFileName);

            String configInfo = "";

            if (objectConfig != null) {
                configInfo = (String) objectConfig;
                if (shellRW.contains("addInfo", "personalCenterConfig")) {
                    shellRW.remove("addInfo", "personalCenterConfig");
                }
            } else if (shellRW.contains("addInfo", "personalCenterConfig")) {
                configInfo = shellRW.getString("addInfo", "personalCenterConfig", "");
            }

            // Default items are loaded and bound first, and the serialized features, when present,
            // then replace the child data at index 3.
            loadConfigItems();
            refreshFunctionAdapter();

            if (!TextUtils.isEmpty(configInfo)) {
                loadSerializedFunctions(configInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixes the username container at 191 dp, converted to pixels for the current screen density.
     */
    private void adjustTopLayoutHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) usernameLayout.getLayoutParams();
        params.height = UiUtils.dpToPx(191.0F, context);
        usernameLayout.setLayoutParams(params);
    }

    /**
     * True only when updateMemberLevel sees a member level from "1" to "5"; it decides which
     * personal items loadFunctionsByLogin asks for.
     */
    private boolean hasMemberLevel = false;

    /**
     * 加载下侧功能列表
     */
    public void loadConfigItems() {

        // Replaces the whole grouped list; refreshFunctionAdapter must run afterwards for the
        // adapter to see it.
        personalItems = personalCenterManger.getGroupedItems();
    }

    /**
     * Parses the feature string through PersonalCenterManager and sets it as child data for group
     * index 3; a parse failure is printed and leaves the previous children in place.
     */
    private void loadSerializedFunctions(String serializedData) {
        try {
            List<Map<String, Object>> personalItemMap = personalCenterManger.getFeatureItems(serializedData);
            functionAdapter.setChildData(personalItemMap, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Child data for group index 0 depends on whether the caller reports a member level and login;
     * hideOptionalViews passes false, false and showMemberFunctions passes hasMemberLevel, false.
     */
    private void loadFunctionsByLogin(boolean isFromUserBean, boolean isLoginIn) {
        try {
            List<Map<String, Object>> personalItemMap = personalCenterManger.getPersonalItems(isFromUserBean,
                    isLoginIn);
            functionAdapter.setChildData(personalItemMap, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the child adapters from personalItems together with the helper objects they use for
     * clicks and user state.
     */
    public void refreshFunctionAdapter() {
        functionAdapter.setupChildAdapters(context, personalItems, publicMethod, userUtils);
    }

    /**
     * The new intent is stored first because handleUnicornIntent reads getIntent(); without
     * setIntent it would still see the original launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        handleUnicornIntent();
    }

    /**
     * Marks the user as having money once either balance text parses to a non-zero number, e.g.
     * "0.00" and "12.50" sets isRecharge to true. Placeholder text "--" throws
     * NumberFormatException, which is caught, and once the flag is true it is not checked again.
     */
    private void saveRechargeFlag() {

        try {
            if (!shellRW.getBoolean("addInfo", "isRecharge", false)) {
                // Balances are read back from the TextViews, so this must run after showBalances
                // has written the reply values.
                Double cashMoney = Double.valueOf(cashMoneyText.getText().toString());
                Double cashExchangeMoney = Double.valueOf(exchangeCashText.getText().toString());

                if ((cashMoney != 0) || (cashExchangeMoney != 0)) {
                    shellRW.putBoolean("addInfo", "isRecharge", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the header to placeholders before any reply arrives, then redraws it from the cached
     * userBean.
     */
    private void refreshAccountViews() {
        clearAccountValues();
        refreshUserHeader();
        // Marketing text is requested only until the first successful reply has been stored in
        // lastBaseBean.
        if (lastBaseBean == null) {
            requestMarketingInfo();
        }
    }

    /**
     * Placeholders stay visible until handleUserInfoResult calls showBalances with fresh values.
     */
    private void clearAccountValues() {
        cashMoneyText.setText("--");
        pointsMoneyText.setText("--");
        exchangeCashText.setText("--");
        couponNumText.setVisibility(View.GONE);
        couponSignText.setVisibility(View.GONE);
        // The view falls back to the default avatar before the bitmap is recycled, and the field
        // is cleared so that loadHeadImage only shows a bitmap it loads again.
        if (headBitmap != null) {
            // Checked against null so the recycle happens once; loadHeadImage and loadHeadPicture
            // later set a new image.
            userHeadImage.setImageResource(com.briderel.R.drawable.head_portrait);
            headBitmap.recycle();
            headBitmap = null;
        }
    }

    /**
     * Reply comes back through onMarketError with personCenterTag and ends in showGdtBanner.
     */
    private void requestMarketingInfo() {
        marketingService.loadMarketDetail(personCenterTag, "1");
    }

    private void emptyHook() {
    }

    /**
     * Logged-out users see a clickable sign-in label and the default avatar; for a logged-in user
     * the name, phone-binding row, avatar and member card are drawn from userBean. Both paths end
     * by rebuilding the menu groups.
     */
    private void refreshUserHeader() {
        if (!userUtils.isLogin()) {
            userNameText.setText("登录/注册");
            userNameText.setOnClickListener(this);
            userHeadImage.setImageResource(com.briderel.R.drawable.head_portrait);
            auditLogoImage.setVisibility(View.GONE);
        } else if (userBean != null && !("".equals(userBean))) {
            showNickName();
            updateMobileBindState();
            loadHeadImage();
            updateMemberLevel();
        }

        // Runs whether or not the user is logged in, so the group titles follow the current invite
        // switch on every refresh.
        refreshFunctionMenu();
    }

    /**
     * Chooses the menu group titles from the invite switch and pushes them to both the adapter and
     * the manager so that their views stay the same.
     */
    private void refreshFunctionMenu() {

        String[] modeTitles;
        // Invite switch "1" selects getLoggedOutJumps, and any other value, a missing account or a
        // null user selects getLoggedInJumps.
        if (userBean != null && userBean.getUserAccountBean() != null && "1".equals(userBean.getUserAccountBean().getInviteSwitch())) {
            modeTitles = personalCenterManger.getLoggedOutJumps();
        } else {
            modeTitles = personalCenterManger.getLoggedInJumps();
        }

        functionAdapter.setGroupTitles(modeTitles);
        personalCenterManger.setMenuItems(modeTitles);
        // groupItems is reread after setMenuItems so that onGroupClick positions refer to the
        // titles just set.
        groupItems = personalCenterManger.getMenuItems();
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * Prefers the account nickname and falls back to the user name when there is no account or the
     * nickname is empty; the label is made non-clickable so it no longer opens login.
     */
    private void showNickName() {
        userNameText.setClickable(false);
        UserAccountBean accountBean = userBean.getUserAccountBean();
        if (accountBean == null || TextUtils.isEmpty(accountBean.getNickName())) {
            userNameText.setText(userBean.getUserName());
        } else {
            userNameText.setText(accountBean.getNickName());
        }
    }

    /**
     * The bind-phone row is shown whenever no mobile id is known, including when userBean or its
     * account is null.
     */
    private void updateMobileBindState() {
        if (functionAdapter != null) {
            if (userBean == null || userBean.getUserAccountBean() == null || TextUtils.isEmpty(userBean.getUserAccountBean().getMobileId())) {
                functionAdapter.setShowBindPhone(true);
            } else {
                functionAdapter.setShowBindPhone(false);
            }
            functionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the first file found in the directory chosen by headpicStatus; when the directory is
     * unset or the status is neither "0" nor "1", the current image is left untouched.
     */
    private void loadHeadImage() {
        String loadFilePath = "";
        // The directories come from updateHeadPaths, which onResume calls after
        // refreshAccountViews, so this method uses the paths set by an earlier resume.
        if ("0".equals(headpicStatus)) {
            if (!TextUtils.isEmpty(screenShotDir)) {
                loadFilePath = screenShotDir;
            }
        } else if ("1".equals(headpicStatus)) {
            if (!TextUtils.isEmpty(headPicDir)) {
                loadFilePath = headPicDir;
            }
        }

        // Example: user number 123 with status "0" reads from the full path of
        // "/screenShotHeadPic/123/" and decodes the first listed file.
        if (!TextUtils.isEmpty(loadFilePath)) {
            headPicPath = FileUtil.getFullPath(this, loadFilePath);

            // Only element 0 is used, so if the directory holds several files the choice depends
            // on the listing order.
            String[] tmpName = FileUtil.listFileNames(headPicPath);
            if (tmpName != null && tmpName.length > 0) {
                String fileName = tmpName[0];
                headBitmap = BitmapCache.getInstance().loadFile(headPicPath + fileName);
            }

            try {
                // The bitmap is shown only if it was decoded and not recycled; otherwise the
                // default portrait is shown, which also covers an empty directory.
                if (null != headBitmap && !headBitmap.isRecycled() && null != tmpName && tmpName.length > 0) {
                    userHeadImage.setImageBitmap(headBitmap);
                } else {
                    userHeadImage.setImageResource(com.briderel.R.drawable.head_portrait);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Binds the adapter with the logged-in group titles as a starting state; refreshFunctionMenu
     * replaces them on each resume.
     */
    private void initFunctionList() {

        // Passes the hotline number to the adapter before it is attached to the list.
        functionAdapter.updateVipState(hotLineNumber);
        functionAdapter.setGroupTitles(personalCenterManger.getLoggedInJumps());
        functionListView.setAdapter(functionAdapter);

        if (!userUtils.isLogin()) {
        }

        bindClickListeners();
    }

    /**
     * Every view here routes to onClick, which switches on the view id.
     */
    private void bindClickListeners() {
        userCardLayout.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        withdrawalsLayout.setOnClickListener(this);
        personInfoLayout.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        functionListView.setOnGroupClickListener(this);
        couponLayout.setOnClickListener(this);
        couponEntryLayout.setOnClickListener(this);
        rankImage.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        blankText.setOnClickListener(this);
        userHeadImage.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        newUserTaskImage.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        cashAccountLayout.setOnClickListener(this);
        exchangeCashLayout.setOnClickListener(this);
        pointsAccountLayout.setOnClickListener(this);
    }

    private void noopRefresh() {
    }

    private String userInfoRequestTag = "PersonalActivityUserInfo";

    /**
     * The reply is tagged with userInfoRequestTag and ends in handleUserInfoResult; nothing is
     * requested when userBean is null.
     */
    private void requestUserInfo() {
        if (userBean != null) {
            userCenterService.requestPersonalInfo(userBean.getUserno(), userInfoRequestTag);
        }
    }

    /**
     * Empty balance strings are shown as "0.00" rather than left as the "--" placeholder.
     * getUserAccountBean is dereferenced without a check, so a null account ends in the catch
     * block and skips the header refresh.
     */
    private void showBalances() {
        try {
            if (userBean != null) {
                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getDrawBalance())) {
                    cashMoneyText.setText(userBean.getUserAccountBean().getDrawBalance());
                } else {
                    cashMoneyText.setText("0.00");
                }

                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getNoDrawBalance())) {
                    exchangeCashText.setText(userBean.getUserAccountBean().getNoDrawBalance());
                } else {
                    exchangeCashText.setText("0.00");
                }

                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getGoldBalance())) {
                    pointsMoneyText.setText(userBean.getUserAccountBean().getGoldBalance());
                } else {
                    pointsMoneyText.setText("0.00");
                }

                // Redraws the name, avatar and member level from the account just stored in
                // userBean.
                refreshUserHeader();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @InjectView(R.id.settingBtn)
    private Button settingButton;

    private void openRecharge() {
        Intent chargeIntent = new Intent(this, RechargeActivity.class);
        startActivity(chargeIntent);
    }

    /**
     * Reloads the user first so that a phone just bound in BindingPhoneActivity is seen. It goes
     * to phone binding when the mobile id is empty, to user-info binding when the helper asks for
     * it, and to withdrawal otherwise; with no user or account nothing opens.
     */
    private void openWithdraw() {
        userBean = userUtils.getUserBean();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            // Request code 1009 brings control back here through onActivityResult after a
            // successful binding.
            if (TextUtils.isEmpty(userBean.getUserAccountBean().getMobileId())) {
                openBindPhone();
            } else if (publicMethod.needBindUserInfo(userBean)) {
                ToastUtil.showToastRes(this, com.briderel.R.string.bind_bank_first);
                Intent intent = new Intent(this, BindUserInfoActivity.class);
                intent.putExtra("isWithdraw", true);
                this.startActivity(intent);
            } else {
                Intent chargeIntent = new Intent(this, WithdrawMoneyActivity.class);
                startActivity(chargeIntent);
            }
        }
    }

    /**
     * Result code 1009 is handled in onActivityResult, which calls openWithdraw again on success.
     */
    private void openBindPhone() {
        Intent intent = new Intent(this, BindingPhoneActivity.class);
        intent.putExtra("isFromPersonalActivity", true);
        ((PersonalActivity) context).startActivityForResult(intent, 1009);
    }

    @InjectView(R.id.userName)
    private TextView userNameText;

    /**
     * Logged out, it starts login with request 1008, and onActivityResult calls this method again
     * after a successful login; logged in, it opens the sign-in web page.
     */
    private void openLoginOrDetail() {
        Intent intent = new Intent();
        if (!userUtils.isLogin()) {
            intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
            ((PersonalActivity) context).startActivityForResult(intent, 1008);
        } else {
            intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", AppConfig.signInUrl);
            startActivity(intent);
        }
    }

    /**
     * Passes headpicStatus so the detail screen knows which avatar source is active.
     */
    private void openPersonalCenter() {
        Intent intent = new Intent(this, PersonalCenterActivity.class);
        intent.putExtra("userHeadpicStatus", headpicStatus);
        startActivity(intent);
    }

    private void openSettings() {
        Intent settingIntent = new Intent(this, SettingActivity.class);
        startActivity(settingIntent);
    }

    /**
     * Routes each bound view id to its action; several ids handle logged-out users by opening
     * login first, and most branches also record an analytics event.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.settingBtn:
                openSettings();
                StatisticsHelper.trackEventIfValid(context, "grzx_xtsz");
                break;
            // Cancel and receive both hide the gift banner immediately and then send the choice;
            // flag "1" is sent with cancelRequest and "2" with receiveRequest, and errorCallBack
            // stays silent for cancelRequest failures.
            case R.id.cancelButton:
                showLotteryGift(false);
                requestReceiveGift("1", "cancelRequest");
                break;
            case R.id.couponLayout:
                openCouponList();
                StatisticsHelper.trackEventIfValid(context, "grzx_yhq");
                break;
            case R.id.text_blank:
                if (!userUtils.isLogin()) {
                    openLoginWithFormatFlag();
                } else {
                    openPersonalCenter();
                    StatisticsHelper.trackEventIfValid(context, "grzx_yhsj");
                }
                break;
            case R.id.user_head_image:
                if (!userUtils.isLogin()) {
                    openLoginWithFormatFlag();
                } else {

                    openPersonalCenter();
                    StatisticsHelper.trackEventIfValid(context, "grzx_yhsj");
                }
                break;
            case R.id.btn_login:
            case R.id.userName:
                openLoginWithFormatFlag();
                break;
            case R.id.personal_rank:
                intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("linkUrl", AppConfig.yhtxIndexUrl);
                context.startActivity(intent);
                EventTracker.onEvent(context, "Yh_tixi");
                break;

            case R.id.newUserTask:
                openActionDetail(AppConfig.newPeopleTaskUrl);
                break;
            // Cash and exchange-cash both open account query tab 0; the points layout below opens
            // tab 1.
            case R.id.container_account_cash:
            case R.id.containerExchangeCash:
                if (!userUtils.isLogin()) {
                    startActivity(new Intent(PersonalActivity.this, NewUserLoginByPhoneCodeActivity.class));
                } else {
                    openAccountQuery(0);
                }
                break;
            case R.id.container_account_points:
                if (!userUtils.isLogin()) {
                    startActivity(new Intent(PersonalActivity.this, NewUserLoginByPhoneCodeActivity.class));
                } else {
                    openAccountQuery(1);
                }
                break;
            // The marketing link wins only while picture, link and the isShowRechargeMarket
            // preference are all set; refreshRechargeMarket stores false for logged-in users, so
            // they reach RechargeActivity.
            case R.id.btn_recharge:
                if (!TextUtils.isEmpty(rechargeMarketPic) && !TextUtils.isEmpty(rechargeMarketUrl) && shellRW.getBoolean("addInfo", "isShowRechargeMarket", true)) {
                    intent = new Intent(PersonalActivity.this, ActionDetailActivity.class);
                    intent.putExtra("linkUrl", rechargeMarketUrl);
                    startActivity(intent);
                } else {
                    openRecharge();
                    StatisticsHelper.trackEventIfValid(context, "grzx_cz");
                }

                break;
            case R.id.btn_withdrawals:
                if (!userUtils.isLogin()) {
                    startActivity(new Intent(PersonalActivity.this, NewUserLoginByPhoneCodeActivity.class));
                } else {
                    openWithdraw();
                    StatisticsHelper.trackEventIfValid(context, "grzx_tk");
                }
                break;
            case R.id.btn_coupon:
                openGoldMall();
                break;
            case R.id.receiveFreeLotteryBtn:
                showLotteryGift(false);
                requestReceiveGift("2", "receiveRequest");
                break;

            case R.id.btn_register:
                openRegister();
                break;
            case R.id.textFindBackPssword:
                openFindPassword();
                break;
            case R.id.messageBtn:
                openMessage();
                break;
            case R.id.userCardLayout:
                openUserCard();
                break;

            case R.id.sign_relative:
                openLoginOrDetail();
                break;

            default:
                break;
        }
    }

    /**
     * The index extra selects the tab in AccountQueryActivity, 0 for cash and 1 for points as used
     * in onClick and handleMenuClick.
     */
    private void openAccountQuery(int index) {
        Intent intent = new Intent(context, AccountQueryActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * 打开会员卡界面
     */
    private void openUserCard() {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        String mCardUrl = AppConfig.vipCenterUrl;
        intent.putExtra("linkUrl", mCardUrl);
        startActivity(intent);
    }

    /**
     * Logged out, login starts with request 1001, and onActivityResult opens the message page when
     * it succeeds.
     */
    private void openMessage() {
        if (!userUtils.isLogin()) {
            Intent intent = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
            this.startActivityForResult(intent, 1001);
        } else {
            openActionDetail(AppConfig.liaoqiuMessageUrl);
        }
    }


    /**
     * Most web destinations go through ActionDetailActivity with the address in the linkUrl extra.
     */
    private void openActionDetail(String url) {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        startActivity(intent);
    }

    /**
     * The tip text is assembled as HTML fragments with their own colour and size, then rendered
     * with Html.fromHtml; hiding only changes visibility.
     */
    private void showLotteryGift(boolean isShow) {
        if (isShow) {
            String content = LotteryHelper.wrapFontColorSize("免费赠送您1注", "#704c27", "28px");
            content += LotteryHelper.wrapFontColorSize("双色球", "#ff5000", "30px");
            content += LotteryHelper.wrapFontColorSize("或", "#704c27", "28px");
            content += LotteryHelper.wrapFontColorSize("大乐透", "#ff5000", "30px");
            lotteryGiftTips.setText(Html.fromHtml(content));
            lotteryGiftLayout.setVisibility(View.VISIBLE);
        } else {
            lotteryGiftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-out state: hides the birthday, new-user and member-card views and loads the personal
     * items for no membership and no login.
     */
    private void hideOptionalViews() {
        birthdayImage.setVisibility(View.GONE);
        newUserTaskImage.setVisibility(View.GONE);
        userCardLayout.setVisibility(View.GONE);
        loadFunctionsByLogin(false, false);
    }

    /**
     * Applies coupon data from the account reply: the display flag is stored, the memo goes to the
     * adapter, and the sign and count views are hidden according to the flag.
     */
    private void applyCouponInfo() {
        PersonalCouponsBean couponsBean = null;
        if (userBean.getUserAccountBean() != null) {
            couponsBean = userBean.getUserAccountBean().getCoupons();
        }
        if (couponsBean != null) {
            couponSign = couponsBean.getDisplay();
            String memo = couponsBean.getMemo();
            if (functionAdapter != null) {
                functionAdapter.setRegisterMemo(memo);
                functionAdapter.notifyDataSetChanged();
            }


            try {
                // With flag "0" the sign is hidden and the count hides too when couponNumValue is
                // empty or "0"; any other flag hides the count.
                if ("0".equals(couponSign)) {
                    couponSignText.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(couponNumValue) || "0".equals(couponNumValue)) {
                        couponNumText.setVisibility(View.GONE);
                    }
                } else {
                    couponNumText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void hideCouponLayout() {
        couponLayout.setVisibility(View.GONE);
    }

    private void openGoldMall(){
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.goldenBeanUrl);
        intent.putExtra("actionTitle", "金豆商城");
        startActivity(intent);
    }

    @InjectView(R.id.btn_coupon)
    private RelativeLayout couponEntryLayout;

    /**
     * Passes couponSign to the coupon page along with its address and title.
     */
    public void openCouponList() {

        Intent intent = new Intent(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.youhuiUrl);
        intent.putExtra("actionTitle", "我的优惠券");
        intent.putExtra("couponSign", couponSign);
        startActivity(intent);
        EventTracker.onEvent(this, "My_c");
    }

    /**
     * Service callbacks may not run on the UI thread, so replies are handed to resultDispatcher
     * instead of touching views here.
     */
    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        resultDispatcher.sendSingle(returnBean, requestTag, "single");
    }

    /**
     * Parses the account, stores it in userBean and persists it, then updates coupons, settings
     * and the avatar. A parse or update failure is caught so that the balances and the recharge
     * flag still run afterwards.
     */
    private void handleUserInfoResult(ReturnBean returnBean) {
        try {
            UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
            userBean.setUserAccountBean(userAccountBean);
            userUtils.saveUserBean(userBean);
            applyCouponInfo();
            publicMethod.saveFreeSecretSettings(userBean);
            updateHeadpicStatus(userBean);
            loadHeadPicture();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try so the header is redrawn even when parsing failed, using whatever
        // account userBean holds.
        showBalances();
        saveRechargeFlag();

    }

    /**
     * A blank status from the server leaves the previous headpicStatus in place.
     */
    private void updateHeadpicStatus(UserBean userBean) {
        if (userBean != null && userBean.getUserAccountBean() != null && !TextUtils.isEmpty(userBean.getUserAccountBean().getUserHeadpicStatus())) {
            headpicStatus = userBean.getUserAccountBean().getUserHeadpicStatus();
        }

    }


    /**
     * Only status "1" uses the remote head picture; other values leave the avatar to
     * loadHeadImage.
     */
    private void loadHeadPicture() {

        if ("1".equals(headpicStatus)) {
            // With a picture address, the image is shown through the system service, which is
            // given headPicDir as its cache directory.
            if (!TextUtils.isEmpty(userBean.getUserAccountBean().getHeadpic())) {
                qmcSystemService.displayCachedImage(userHeadImage, headPicDir, userBean.getUserAccountBean().getHeadpic(), context);
            } else {
                // Without an address, the first cached file in the head-picture directory is
                // deleted and the default portrait is set.
                String localPath = FileUtil.getFullPath(this, headPicDir);
                String[] tmpName = FileUtil.listFileNames(localPath);
                if (tmpName != null && tmpName.length > 0) {
                    FileUtil.deleteFile(localPath + tmpName[0]);
                }
                userHeadImage.setBackgroundResource(com.briderel.R.drawable.head_portrait);
            }
        }
    }

    private void onHotLineResult(ReturnBean returnBean) {

    }

    /**
     * Stores the "value" string from the reply in timeSet.bin, which callServiceHotline reads next
     * time; a null value leaves the old file.
     */
    private void saveHotLineTimeSet(ReturnBean returnBean) {
        String value = JsonUtils.extractString("value", returnBean.getResult());
        if (value != null) {
            SerializationUtil.writeObject(value, getFilesDir().toString() + "/" + "serialization" + "/", "timeSet.bin");
        }
    }

    /**
     * Two presses within 3000 ms exit: e.g. a press at t=0 shows the toast, t=2000 clears app data
     * and closes, t=3500 only shows the toast again. While any popup is open, a press just
     * dismisses the popups.
     */
    @Override
    public void onBackPressed() {
        try {
            if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                qmcActivityManager.clearAppData();
                super.onBackPressed();
            } else {
                try {
                    // Returning here leaves lastBackPressTime unchanged, so closing a popup does
                    // not start the exit window.
                    if (hasPopupShowing()) {
                        commonPopWindow.dismiss();
                        commonImgPopWindow.dismiss();
                        commonImgAndTextPopWindow.dismiss();
                        // Records in preferences that the user-centre message popup was dismissed.
                        shellRW.putString("popInfoState", "userCenterMsgState", "1");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToastRes(this, com.briderel.R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only error code "0000" is handled; the qmFeature string is written to the config file that
     * loadPersonalConfig reads on the next create.
     */
    @Override
    public void onDataLoaded(final ReturnBean returnBean, final String requestTag) {
        try {
            if ("0000".equals(returnBean.getErrorCode())) {
                qmFeatureValue = JsonUtils.extractString("qmFeature", returnBean.getResult());
                SerializationUtil.writeObject(qmFeatureValue, getFilesDir().toString() + "/"
                        + "serialization" + "/", SerializationFiles.personConfigFileName);
                // Only the personalConfig reply goes on to errorCode_SUCCESS, which applies the
                // new features to the adapter.
                if (personalConfigTag.equals(requestTag)) {
                    resultDispatcher.sendSingle(returnBean, requestTag, "single");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes everything on each return to the screen. The header is cleared and redrawn from
     * cache first; requests then run for logged-in users, and logged-out users get the reduced
     * view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Starts a delayed task 500 ms after resume on a new Handler, which belongs to the
            // main thread's looper here.
            new Handler().postDelayed(new PersonalRefreshRunnable(this), 500);

            // Reloaded so that login or logout done on another screen is seen before the header is
            // drawn.
            userBean = userUtils.getUserBean();
            refreshAccountViews();

            // Logged in: head directories, user info and nickname check; each reply arrives later
            // through the callbacks.
            if (userUtils.isLogin()) {
                updateHeadPaths();
                requestUserInfo();
                noopRefresh();
                requestNickNameIfNeeded();
            } else {
                showLotteryGift(false);
                hideOptionalViews();
                clearFunctionAdapter();
            }

            // Runs for both states because it also turns the marketing image off for logged-in
            // users.
            refreshRechargeMarket();

            // Cleared on every resume; openLoginWithFormatFlag sets it to true just before opening
            // login.
            shellRW.putBoolean("formatSetting", "formatSettingShowFlag", false);
            floatingLayout.setmListView(functionListView);
            floatingLayout.setValue("userCenter", publicMethod, shellRW);

            // The MobclickAgent and StatisticsHelper sessions start here and are closed in
            // onPause.
            MobclickAgent.onResume(this);
            StatisticsHelper.startSession(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取充值营销
     */
    private void refreshRechargeMarket() {
        try {
            // The marketing image is only for logged-out users, and its data comes from the cached
            // message info rather than a request.
            if (!userUtils.isLogin()) {
                MsgInfoBean msg = publicMethod.getMsgInfoCache();
                rechargeMarketPic = msg.getChargeMarketingPic();
                rechargeMarketUrl = msg.getChargeMarketingUrl();

                //是否显示充值营销
                if (!TextUtils.isEmpty(rechargeMarketPic) && shellRW.getBoolean("addInfo", "isShowRechargeMarket", true)) {
                    // Picasso loads the picture asynchronously into the view, and the entry
                    // animation is started at once.
                    rechargeMarketImage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(rechargeMarketPic).into(rechargeMarketImage);
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.recharge_market_image_anim);
                    //logo进入动画
                    rechargeMarketImage.setAnimation(anim);
                    anim.start();
                } else {
                    rechargeMarketImage.setVisibility(View.GONE);
                }

            } else {
                // Storing false also turns off the recharge-button redirect in onClick, and this
                // code has no path that sets it back to true.
                shellRW.putBoolean("addInfo", "isShowRechargeMarket", false);
                rechargeMarketImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds per-user relative directories, e.g. user 123 gives "/userheadpic/123/" and
     * "/screenShotHeadPic/123/".
     */
    private void updateHeadPaths() {
        if (userBean != null) {
            headPicDir = "/userheadpic/" + userBean.getUserno().toString() + "/";
            screenShotDir = "/screenShotHeadPic/" + userBean.getUserno().toString() + "/";
        }
    }

    /**
     * Resets the adapter's user-specific parts after logout: no bind-phone row and an empty
     * registration memo.
     */
    private void clearFunctionAdapter() {
        if (functionAdapter != null) {
            functionAdapter.setShowBindPhone(false);
            functionAdapter.setRegisterMemo("");
            functionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the unread badge only for IsUnReadMsg "1"; with no user or account the badge keeps its
     * current state.
     */
    private void updateUnreadSign() {
        if (userBean != null && userBean.getUserAccountBean() != null) {
            if ("1".equals(userBean.getUserAccountBean().getIsUnReadMsg())) {
                unreadSignView.setVisibility(View.VISIBLE);
                setUnreadSignState(true);
            } else {
                unreadSignView.setVisibility(View.GONE);
                setUnreadSignState(false);
            }
        }
    }

    private void setUnreadSignState(boolean flag) {
    }

    /**
     * Closes the analytics sessions opened in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();


        MobclickAgent.onPause(this);
        StatisticsHelper.endSession(this);
    }

    /**
     * Looks up the jump and link of the clicked group and dispatches them to handleMenuClick.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        String jump = (String) groupItems.get(groupPosition).get("personalCenterJump");
        String link = (String) groupItems.get(groupPosition).get("personalCenterLink");
        handleMenuClick(jump, link);
        // Returning true marks the click as handled, so the list does not expand or collapse the
        // group itself.
        return true;
    }

    /**
     * positionId must be 0 to 6; 6 records a VIP or regular hotline code depending on the stored
     * isVip flag.
     */
    private void trackFunctionClick(int positionId) {
        if (positionId == 6) {
            if ("1".equals(shellRW.getString("addInfo", "isVip", ""))) {
                StatisticsHelper.trackEventIfValid(this, "grzx_viprx");
            } else {
                StatisticsHelper.trackEventIfValid(this, "grzx_kfrx");
            }
        } else {
            StatisticsHelper.trackEventIfValid(this, jumpCodes[positionId]);
        }
    }

    /**
     * Decides between dialling and showing a notice, using a time range and message stored as
     * "range/message", then asks the server for a fresh value for the next call.
     */
    public void callServiceHotline() {
        Object object;
        String serviceTimeSet = "00:00-08:00/客服工作时间为：8：00-次日2：00";
        try {
            // The serialized file wins over the older timeSet preference, which is removed once
            // the file exists; without either, the built-in default is used.
            object = SerializationUtil.readObject(getFilesDir().toString() + "/" + "serialization" + "/" + "timeSet.bin");

            if (object != null) {
                serviceTimeSet = (String) object;
                if (shellRW.contains("addInfo", "timeSet")) {
                    shellRW.remove("addInfo", "timeSet");
                }
            } else if (shellRW.contains("addInfo", "timeSet")) {
                serviceTimeSet = shellRW.getString("addInfo", "timeSet", serviceTimeSet);
            }

            // Example: the default splits into the range "00:00-08:00" and the message text; any
            // value that does not split into exactly two parts shows only the statement string.
            String[] serviceTimeSetArray = serviceTimeSet.split("/");
            // Outside the range the dialer opens with the hotline prefilled; inside it, a
            // one-button notice is shown instead.
            if (isOutsideServiceHours(serviceTimeSetArray[0])) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotLineNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                String content = "";
                if (serviceTimeSetArray.length != 2) {
                    content = context.getResources().getString(com.briderel.R.string.hot_line_statement);
                } else {
                    content = serviceTimeSetArray[1] + context.getResources().getString(com.briderel.R.string.hot_line_statement);
                }
                showHotLineDialog("温馨提示", content, "我知道了", false);
            }

            // The reply comes back tagged phoneTimeSetRequest and is saved by saveHotLineTimeSet,
            // so a change takes effect on the next call.
            userConfigInfoService.requestHotLine("phoneTimeSetRequest");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the current time lies strictly between the two ends of the range, true
     * otherwise, and false if the range cannot be parsed.
     */
    private Boolean isOutsideServiceHours(String serviceHourSet) {
        Boolean isOutsideServiceHours = true;

        try {

            String[] serviceHourSetArray = serviceHourSet.split("-");
            String beginHour = serviceHourSetArray[0];
            String endHour = serviceHourSetArray[1];

            // Compares "HH:mm" strings, which sort like times because both parts are zero-padded.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String date = df.format(new Date());
            String currentHour = date.toString();

            // Example with "00:00-08:00": 03:15 is inside, giving false; 10:00 and exactly 00:00
            // are outside, giving true. A range that wraps past midnight never counts as inside.
            if ((currentHour.compareTo(beginHour) > 0) && (currentHour.compareTo(endHour) < 0)) {
                isOutsideServiceHours = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A malformed range such as one without "-" is treated as inside the hours, which
            // leads to the notice rather than dialling.
            isOutsideServiceHours = false;
        }

        return isOutsideServiceHours;
    }

    /**
     * Shared popup used for the gift tips, the hotline notice and page alerts; each show call sets
     * its own text, mode and callback.
     */
    @Inject
    private ConfirmPopup commonPopWindow;

    /**
     * Two-button gift popup whose buttons are handled by PersonalDialogListener; the texts and
     * callback are set after show.
     */
    private void showGiftPopup(String topTitleString, String promptString) {
        commonPopWindow.setTopAndPromptString(topTitleString, promptString);
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.show(containerLayout);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setOkText("查看礼包");
        commonPopWindow.setCancelText("返回首页");
        commonPopWindow.setCallback(new PersonalDialogListener(this));
    }

    /**
     * Uses the same popup as the gift tips, so the mode, texts and callback are set again every
     * time.
     */
    private void showHotLineDialog(String topTitleString, String promptString, String buttonOkStr, boolean isTwoBtn) {
        commonPopWindow.setTwoButtonMode(isTwoBtn);
        commonPopWindow.setTopAndPromptString(topTitleString, promptString);
        commonPopWindow.show(containerLayout);
        commonPopWindow.setOkText(buttonOkStr);
        commonPopWindow.setCallback(new PersonalDialogEmptyListener(this));
    }

    /**
     * Each config callback forwards only its own tag to the dispatcher; replies with other tags
     * are dropped here.
     */
    @Override
    public void onHotLineLoaded(ReturnBean returnBean, String requestTag) {
        if ("hotLineRequest".equals(requestTag)) {
            resultDispatcher.sendSingle(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onPhoneTimeSetLoaded(ReturnBean returnBean, String requestTag) {
        if ("phoneTimeSetRequest".equals(requestTag)) {
            resultDispatcher.sendSingle(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onNickNameChecked(ReturnBean returnBean, String requestTag) {
        if ("nickNameRequest".equals(requestTag)) {
            resultDispatcher.sendSingle(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onUserLevelLoaded(ReturnBean returnBean, String requestTag) {
        if ("userLevelRequest".equals(requestTag)) {
            resultDispatcher.sendSingle(returnBean, requestTag, "single");
        }
    }

    /**
     * Only successful results are acted on. Login codes 1008, 1009 and 1010 resume their flows,
     * 1001 opens messages, and every other code is passed to the adapter as a menu id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // After 1008 the flow continues into the else branch below, so "1008" is also passed
            // to openMenuItem.
            if (1008 == requestCode) {
                openLoginOrDetail();
            } else if (1009 == requestCode || 1010 == requestCode) {
                openWithdraw();
            }

            // The numeric jump codes in handleMenuClick (102, 103, 204, 302, 303, 601) are the
            // login request codes, so they reach the adapter here as strings after a successful
            // login.
            if (requestCode == 1001) {
                openActionDetail(AppConfig.liaoqiuMessageUrl);
            } else {
                functionAdapter.openMenuItem(String.valueOf(requestCode));
            }
        }
    }

    /**
     * Only the noLogin list reply is forwarded, and it goes as a list with an empty tag.
     */
    @Override
    public void onMarketsLoaded(List<MarketBean> markets, final String requestTag) {
        if (noLoginTag.equals(requestTag)) {
            resultDispatcher.sendList(markets, "", "list");
        }
    }

    /**
     * Marketing data for this screen comes through this callback with personCenterTag;
     * errorCode_SUCCESS stores it in lastBaseBean and shows it in the scrolling banner.
     */
    @Override
    public void onMarketError(ReturnBean returnBean, final String requestTag) {

        if (personCenterTag.equals(requestTag)) {
            resultDispatcher.sendSingle(returnBean, requestTag, "single");
        }
    }

    /**
     * Central router for dispatched replies: each request tag selects one handler, unknown tags
     * are ignored, and any handler exception is caught here.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {
        try {
            if (personCenterTag.equals(requestTag)) {
                lastBaseBean = baseBean;
                showGdtBanner(baseBean);
            } else if (personalConfigTag.equals(requestTag)) {
                if (!TextUtils.isEmpty(qmFeatureValue)) {
                    loadSerializedFunctions(qmFeatureValue);
                } else {
                    refreshFunctionAdapter();
                }

            } else if (userInfoRequestTag.equals(requestTag)) {
                // After the account is applied, the free gift is queried and the unread badge
                // updated with the fresh data.
                handleUserInfoResult((ReturnBean) baseBean);
                requestGiftQuery();
                updateUnreadSign();

            } else if ("hotLineRequest".equals(requestTag)) {
                onHotLineResult((ReturnBean) baseBean);
            } else if ("phoneTimeSetRequest".equals(requestTag)) {
                saveHotLineTimeSet((ReturnBean) baseBean);
            } else if ("nickNameRequest".equals(requestTag)) {
                saveNickNameCheck((ReturnBean) baseBean);
            } else if ("giftQueryReq".equals(requestTag)) {
                handleGiftQueryResult((ReturnBean) baseBean);
            } else if ("receiveRequest".equals(requestTag)) {
                ToastUtil.showToast(this, "领取成功，可在购彩记录查询！");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gift banner shows only for error code "0000"; any other code hides it.
     */
    private void handleGiftQueryResult(ReturnBean returnBean) {
        if ("0000".equals(returnBean.getErrorCode())) {
            showLotteryGift(true);
        } else {
            showLotteryGift(false);
        }
    }

    @Inject
    private GroupListenerService freeLotteryGiftService;

    /**
     * Needs a non-null userBean; it runs only after a successful user-info reply.
     */
    private void requestGiftQuery() {
        freeLotteryGiftService.requestQueryByUserNo(userBean.getUserno(), "giftQueryReq");
    }

    /**
     * Flag "1" sends the cancel choice and "2" sends the receive choice, each under the tag passed
     * by onClick.
     */
    private void requestReceiveGift(String flag, String requestTag) {
        freeLotteryGiftService.requestRefuseOrReceive(userBean.getUserno(), flag, requestTag);
    }

    /**
     * Fills the scrolling text from the marketing reply, sets its analytics code and reveals the
     * bottom bar.
     */
    private void showGdtBanner(BaseBean baseBean) {
        publicMethod.showScrollMessages(baseBean, marketMessageView);
        marketMessageView.setQmcAnalyseString("grzx_gdt");
        bottomTipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> returnBeanList, String requestTag) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String requestTag, String requestType) {
    }

    /**
     * Removes each listener and error listener that onCreate registered, and removes the activity
     * from the tracker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * Sets the format flag before opening login; onResume clears it again when this screen comes
     * back.
     */
    private void openLoginWithFormatFlag() {
        shellRW.putBoolean("formatSetting", "formatSettingShowFlag", true);
        Intent newLoginIntent = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
        startActivity(newLoginIntent);
    }

    public void openRegister() {
        Intent intent = new Intent(this, RegisterActivityPhoneNumber.class);
        startActivity(intent);
    }

    public void openFindPassword() {
        Intent intent = new Intent(this, FindBackPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Failures of the gift query and of the cancel request are silent, and all other failures go
     * to the shared error handler with this activity as its context.
     */
    @Override
    public void errorCallBack(String errorCode, String errodMsg, String borderType, String requestTag) {
        try {
            if(!"giftQueryReq".equals(requestTag) && !"cancelRequest".equals(requestTag)){
                qmcErrorHandler.setContext((Context) this);
                qmcErrorHandler.sendCommand(errorCode, errodMsg, borderType, requestTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The notification extra is consumed once: the intent is replaced by an empty one so a later
     * call cannot open the chat again.
     */
    private void handleUnicornIntent() {
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            openCustomerService(this, null, null, null);
            setIntent(new Intent());
        }
    }

    /**
     * Static so other screens can open customer service. When the service is unavailable, a dialog
     * explains why; otherwise the chat opens with the app name plus the service title and a source
     * built from uri, title and the optional product.
     */
    public static void openCustomerService(final Context context, String uri, String title, final ProductDetail detail) {
        // Network state picks the message: no network suggests retrying, otherwise the dialog
        // reports that the app key is not bound.
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!DensityUtil.isNetworkAvailable(context)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setPositiveButton("确定", null);
            }
            builder.show();
        } else {
            ConsultSource source = new ConsultSource(uri, title, null);
            source.productDetail = detail;
            Unicorn.openServiceActivity(context,
                    context.getResources().getString(com.briderel.R.string.app_name) + "客服",  // 会话窗口的标题
                    source   // 咨询服务数据源
            );
        }
    }


    /**
     * Formats the current day with the English locale so the "EEE" pattern gives "Tue" whatever
     * the device language is.
     */
    public boolean isTuesday() {
        long nowtime = System.currentTimeMillis();  //获取当前时间的时间戳
        Date d = new Date(nowtime);//因为SimpleDateFormat.format的参数是Date类型
        SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.ENGLISH); // 定义要显示的日期格式
        String date = sdf.format(d);  //转成指定格式的日期字符串
        if ("Tue".equalsIgnoreCase(date)) {
            return true;
        }
        return false;
    }

    @Inject
    private ImageTextPopup commonImgAndTextPopWindow;

    @Inject
    private ImagePopup commonImgPopWindow;

    /**
     * True while any of the three popups is open; the back key and the focus handler both use it.
     */
    private boolean hasPopupShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
    }

    /**
     * Window focus decides when page alerts are shown; exceptions are caught so a popup failure
     * does not break focus handling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        try {
            showPagePopups(hasFocus);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts only when focus is gained: any open popup is closed first, then the helper shows
     * whatever alert is due for "userCenter" anchored on the container.
     */
    void showPagePopups(boolean hasFocus) {
        if (hasFocus) {
            try {
                if (hasPopupShowing()) {
                    commonPopWindow.dismiss();
                    commonImgPopWindow.dismiss();
                    commonImgAndTextPopWindow.dismiss();
                }
                publicMethod.showAlertIfNeeded("userCenter", context, containerLayout, commonPopWindow, commonImgPopWindow, commonImgAndTextPopWindow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The nickname check repeats on every logged-in resume until saveNickNameCheck stores false
     * after the first successful reply.
     */
    private void requestNickNameIfNeeded() {
        try {
            if (shellRW.getBoolean("addInfo", "isNickNameRequest", true)) {
                userConfigInfoService.requestNickNameCheck(userBean.getUserno(), "nickNameRequest");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the sensitive-word and repeat results from the reply so other screens can read them
     * from preferences.
     */
    private void saveNickNameCheck(ReturnBean returnBean) {
        shellRW.putBoolean("addInfo", "isNickNameRequest", false);
        String sensitiveString = JsonUtils.extractString("isSensitiveWord", returnBean.getResult());
        String repeatString = JsonUtils.extractString("isRepet", returnBean.getResult());
        shellRW.putString("addInfo", "sensitiveWordState", sensitiveString);
        shellRW.putString("addInfo", "nickNameRepetState", repeatString);
    }

    /**
     * The reply comes back tagged userLevelRequest through onUserLevelLoaded.
     */
    private void requestUserLevel() {
        userConfigInfoService.requestUserLevel(userBean.getUserno(), "userLevelRequest");
    }

    /**
     * Reads the level object nested under the "USD" key, sets the rank badge, then updates the
     * birthday and new-user icons; a parse failure leaves all three unchanged.
     */
    private void applyUserLevel(ReturnBean returnBean) {
        try {
            UserLevelBean userLevelBean = JsonUtils.parseNestedObject("USD", returnBean.getResult(), UserLevelBean.class);
            vipLevel = userLevelBean.getLevel();
            rankImage.setVisibility(View.VISIBLE);
            // Levels "0" to "7" each have a drawable, and any other value, including null, hides
            // the badge.
            if ("0".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip0);
            } else if ("1".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip1);
            } else if ("2".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip2);
            } else if ("3".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip3);
            } else if ("4".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip4);
            } else if ("5".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip5);
            } else if ("6".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip6);
            } else if ("7".equals(vipLevel)) {
                rankImage.setBackgroundResource(com.briderel.R.drawable.personal_vip7);
            } else {
                rankImage.setVisibility(View.GONE);
            }

            updateBirthdayIcon(userLevelBean);
            updateNewUserIcon(userLevelBean);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Levels "1" to "5" show the member card with a name; an empty or any other value hides it and
     * clears hasMemberLevel, which then picks the personal items.
     */
    private void updateMemberLevel() {
        String memberLevel = userBean.getUserAccountBean() == null ? null : userBean.getUserAccountBean().getMemberLever();
        hasMemberLevel = false ;
        if (TextUtils.isEmpty(memberLevel)) {
            userCardLayout.setVisibility(View.GONE);
            hasMemberLevel = false;
        } else {
            userCardLayout.setVisibility(View.VISIBLE);
            hasMemberLevel = true;
        }

        if ("1".equals(memberLevel)) {
            userCardText.setText("青铜会员");
        } else if ("2".equals(memberLevel)) {
            userCardText.setText("白银会员");
        } else if ("3".equals(memberLevel)) {
            userCardText.setText("黄金会员");
        } else if ("4".equals(memberLevel)) {
            userCardText.setText("铂金会员");
        } else if ("5".equals(memberLevel)) {
            userCardText.setText("钻石会员");
        } else {
            userCardLayout.setVisibility(View.GONE);
            hasMemberLevel = false;
        }

        // Always runs, so the personal items follow the member state computed above.
        showMemberFunctions();
    }

    /**
     * Passes false for login, so only the member flag changes which items load.
     */
    private void showMemberFunctions() {
        loadFunctionsByLogin(hasMemberLevel, false);
    }

    /**
     * Only "1" shows the birthday image; any other value, including null, hides it.
     */
    private void updateBirthdayIcon(UserLevelBean userLevelBean) {
        String isBirthdayString = userLevelBean.getIsBirthday();
        if ("1".equals(isBirthdayString)) {
            birthdayImage.setVisibility(View.VISIBLE);
        } else {
            birthdayImage.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the birthday icon: only "1" shows the new-user task image.
     */
    private void updateNewUserIcon(UserLevelBean userLevelBean) {
        String isNewUser = userLevelBean.getIsNewUser();
        if ("1".equals(isNewUser)) {
            newUserTaskImage.setVisibility(View.VISIBLE);
        } else {
            newUserTaskImage.setVisibility(View.GONE);
        }
    }

    /**
     * Gift query, receive and cancel replies all pass through here, and errorCode_SUCCESS tells
     * them apart by tag.
     */
    @Override
    public void onGiftResult(ReturnBean returnBean, String requestTag) {
        resultDispatcher.sendSingle(returnBean, requestTag, "single");
    }

    /**
     * Maps a menu jump name, or its numeric login-return code, to a destination. Entries that need
     * an account open login first, mostly with startActivityForResult so that onActivityResult can
     * replay the entry.
     */
    public void handleMenuClick(String jump, String link){
        Intent intent;
        // Personal information opens login with plain startActivity, so no result brings the user
        // back to this entry.
        if ("personalInformation".equals(jump)) {
            // 个人资料
            if (!userUtils.isLogin()) {
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("state", "one");
                intent.putExtra("userHeadpicStatus", headpicStatus);
                context.startActivity(intent);
                StatisticsHelper.trackEventIfValid(context, "grzx_grzl");
            }
        } else if ("personalRecord".equals(jump) || "102".equals(jump)) {
            //个人战绩
            if (!userUtils.isLogin()) {
                // Request code 102 matches the "102" jump, so a successful login reopens the
                // record page through openMenuItem.
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 102);
            } else {
                intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("state", "two");
                intent.putExtra("userHeadpicStatus", headpicStatus);
                context.startActivity(intent);
                StatisticsHelper.trackEventIfValid(context, "grzx_zj");
            }

        } else if ("vipSystem".equals(jump) || "103".equals(jump)) {
            //VIP系统
            if (!userUtils.isLogin()) {
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 103);
            } else {
                intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("linkUrl", AppConfig.yhtxIndexUrl);
                context.startActivity(intent);
            }
            // Recorded for both branches, including the redirect to login.
            EventTracker.onEvent(context, "Yh_tixi");

        } else if ("cashBuyRecording".equals(jump)) {
            // 现金购彩记录
            intent = new Intent(context, OrderQueryActivity.class);
            intent.putExtra("index", 0);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_xjgcjl");

        } else if ("zhuiHaoRecording".equals(jump)) {
            // 现金追号记录
            intent = new Intent(context, OrderQueryActivity.class);
            intent.putExtra("index", 1);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_xjzhjl");

        } else if ("cashAccountDetails".equals(jump)) {
            // 现金账户明细
            if (!userUtils.isLogin()) {
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                intent = new Intent(context, AccountQueryActivity.class);
                context.startActivity(intent);
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_xjzhmx");

        } else if ("bonusIncrease".equals(jump) || "204".equals(jump)) {
            //奖金增减
            if (!userUtils.isLogin()) {
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 204);
            } else {
                // The user is reloaded so the user number passed to the bonus screen is current;
                // with no stored user nothing opens.
                userBean = userUtils.getUserBean();
                if (userBean != null){
                    intent = new Intent(context, BonusIncreasedActivity.class);
                    intent.putExtra("userNo", userBean.getUserno());
                    context.startActivity(intent);
                }

            }
            EventTracker.onEvent(context, "JJ_zengz");
        } else if ("goldBuyRecording".equals(jump)) {
            //金豆购彩记录
            intent = new Intent(context, OrderQueryActivity.class);
            intent.putExtra("valreDex", true);
            intent.putExtra("index", 0);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_jbgcjl");

        } else if ("goldZhuiHaoRecording".equals(jump) || "302".equals(jump)) {
            // 金豆追号记录
            if (!userUtils.isLogin()) {
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 302);
            } else {
                intent = new Intent(context, OrderQueryActivity.class);
                intent.putExtra("valreDex", true);
                intent.putExtra("index", 1);
                context.startActivity(intent);
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_jbzhmx");

        } else if ("goldAccountDetails".equals(jump) || "303".equals(jump)) {
            // 金豆账户明细
            if (!userUtils.isLogin()) {
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 303);
            } else {
                openAccountQuery(1);
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_jbzhmx");

        } else if ("goldExchange".equals(jump)) {
            //金豆兑换
            if (!userUtils.isLogin()) {
                intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                intent = new Intent(context, ExchangeActivity.class);
                intent.putExtra("valreDex", true);
                context.startActivity(intent);
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_jbdh");

        } else if ("quanminFeatures0".equals(jump) || "quanminFeatures1".equals(jump) || "quanminFeatures2".equals(jump)
                || "quanminFeatures3".equals(jump)) {
            //全民创业插件
            if (link != null) {
                // Links with the app scheme are handed to the scheme handler instead of a web
                // page.
                if (link.contains("qmcai://")) {
                    publicMethod.handleSchemeUrl(link, false);
                } else {
                    // Links marked toQmjd=true open a native screen: the debug build opens the H5
                    // container with purpose 201, and other builds open RecommendMainActivity with
                    // the link.
                    if (link.contains("toQmjd=true")) {
                        if (AppConfig.debugEnabled) {
                            intent = new Intent(context, H5ContainerActivity.class);
                            intent.putExtra("purpose", 201);
                        } else {
                            intent = new Intent(context, RecommendMainActivity.class);
                            intent.putExtra("linkUrl", link);
                        }
                    } else {
                        intent = new Intent(context, ActionDetailActivity.class);
                        intent.putExtra("linkUrl", link);
                    }
                    context.startActivity(intent);
                }
            } else {
                // A null link opens ValreDex directly.
                intent = new Intent(context, ValreDex.class);
                context.startActivity(intent);
            }
        } else if ("serviceHotline".equals(jump)) {
            //服务热线
            callServiceHotline();
        } else if ("onlineService".equals(jump) || "502".equals(jump)) {
            //在线客服
            userBean = userUtils.getUserBean();
            // Reloads the user so the customer-service helper gets the current account.
            publicMethod.openCustomerService(context, userBean);

        } else if ("helpCenter".equals(jump)) {
            //帮助中心
            intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", AppConfig.helpCenterUrl);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_bzzx");

        } else if ("golden_bean_mall".equals(jump)) {
            //金豆商城
            intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", AppConfig.goldenBeanUrl);
            intent.putExtra("actionTitle", "金豆商城");
            startActivity(intent);

        } else if ("invitationFriend".equals(jump) || "601".equals(jump)) {
            //邀请好友
            if (!userUtils.isLogin()) {
                // Request code 601 matches the "601" jump, so a successful login brings the user
                // back to the invite page.
                startActivityForResult(new Intent(context, NewUserLoginByPhoneCodeActivity.class), 601);
            } else {
                intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("linkUrl", AppConfig.vipInviteUrl);
                startActivity(intent);
            }

        }
    }
}
