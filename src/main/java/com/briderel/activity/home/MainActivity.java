/*
 * Hosts the app's five bottom tabs in a TabHost, each backed by a child activity run through the
 * local activity manager, with the third tab loading an H5 page. onCreate builds the tabs before
 * reading the launch intent, because handleIntent may switch tabs through the static tabHost, and
 * onNewIntent repeats the same routing for later intents. Public setters let tab activities
 * register the buy tab and refresh callbacks, and hide or show the tab bar. Push-flagged silent
 * downloads are checked on each resume, and the activity stays registered with ActivityTracker
 * from onCreate to onDestroy.
 */
package com.briderel.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.BuyActivity;
import com.briderel.activity.InformationActivity;
import com.briderel.activity.JoinInfoActivity;
import com.briderel.activity.PersonalActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.PushMessageService;
import com.briderel.controller.service.SharedPrefsService;
import com.briderel.model.UserBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.velrevel.activity.RecommendMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import callback.RefreshCallback;
import payment.PaymentRequestBuilder;
import storage.PreferenceStore;

import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;

/**
 * 主界面：五个标签页，依次为购彩大厅、合买大厅、活动页（H5）、资讯和个人中心。
 */
public class MainActivity extends RoboActivityGroup {

    /**
     * Public and static so other classes can switch tabs; it is null until initTabs runs, and each
     * new MainActivity replaces it.
     */
    public static TabHost tabHost = null;

    private LayoutInflater inflater = null;

    /**
     * Indexed by the position passed to addTab; the tab-change listener receives one of these tags
     * as the tab id.
     */
    private String[] tabTags = new String[]{"first", "second", "third", "fourth", "fifth"};

    /**
     * 中间标签上的图标，第三个标签显示时为选中状态，点击切到第三个标签。
     */
    @InjectView(R.id.mainCenterTab)
    ImageView tabIndicator;

    @Inject
    private ActivityTracker qmcActivityManager;

    /**
     * Read by group and key with a default, for example group "addInfo", key "userno", default "".
     */
    @Inject
    private PreferenceStore shellRW;

    @Inject
    private UserUtils userUtils;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;

    @Inject
    private RechargeTypeManager rechargeTypeManger;

    @Inject
    private SharedPrefsService lotteryNewsCategoryService;

    /**
     * 各标签页的刷新回调由标签页自己注册；进入第二、三个标签时记下，离开时刷新一次。
     */
    RefreshCallback secondTabRefresher;

    RefreshCallback thirdTabRefresher;

    boolean secondTabDirty = false;

    boolean thirdTabDirty = false;

    /**
     * 购彩大厅，每次回到第一个标签都刷新。
     */
    BuyActivity firstTabHelper;

    private PullRefreshLoadListView.OnRefreshLoadListener refreshListener;

    /**
     * 选择打开大乐透的对话框（DltLaunchClickListener、CancelClickListener 关闭它）。
     */
    Dialog dialog;

    /**
     * 荐单模块登录后发来消息，重新获取充值方式。
     */
    private Handler handler = new MainRefreshHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise Android throws once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_activity);
        inflater = LayoutInflater.from(this);
        qmcActivityManager.pushActivity(this);

        // initTabs assigns tabHost, which addTab needs, and the tabs must exist before
        // handleIntent can switch to one.
        initTabs();
        setupTabs();
        initPushAgent();
        // Uses the stored user number, or an empty string when none is stored.
        lotteryNewsCategoryService.requestNewsCategories(shellRW.getString2("addInfo", "userno", ""));

        // The handler is handed to the recommend module only in non-debug builds.
        if (!AppConfig.debugEnabled) {
            RecommendMainActivity.setHandler(handler);
        }

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * H5、外部链接和推送跳转：H5 指定标签页；外部 scheme 交给深度链接处理；否则看是否有推送页面。
     */
    private void handleIntent(Intent intent) {
        // Any exception while routing is printed and swallowed, so a malformed intent does not
        // stop the main screen from starting.
        try {
            boolean isTurnByHtml = intent.getBooleanExtra("isTurnByHtml", false);
            if (isTurnByHtml) {
                int mainTabIndex = intent.getIntExtra("mainTabIndex", 0);
                // Indexes outside 0 to 4 are ignored; for example mainTabIndex 5 keeps the current
                // tab, while a missing extra defaults to 0, the buy tab.
                if (mainTabIndex >= 0 && mainTabIndex <= 4) {
                    tabHost.setCurrentTab(mainTabIndex);
                }
            } else {
                Uri data = intent.getData();
                if (null != data) {
                    // A data URI takes priority over push extras.
                    publicMethod.handleSchemeUrl(data.toString(), true);
                } else {
                    handlePushIntent(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推送或启动页带来的跳转页面：是标签页则切换标签，否则打开对应页面。
     */
    private void handlePushIntent(Intent intent) {
        // The static push fields are taken from the intent only while they are empty, so a value
        // already placed in AppConfig wins over the intent extras.
        if (AppConfig.pushPage == null || "".equals(AppConfig.pushPage)) {
            AppConfig.pushPage = intent.getStringExtra("pushPage");
            AppConfig.pushValue = intent.getStringExtra("pushValue");
        }
        if (!"".equals(AppConfig.pushPage) && AppConfig.pushPage != null) {
            // The static fields are cleared right after the lookup so the same push is not routed
            // again; a negative result switches no tab.
            int position = LotteryHelper.getTabIndexOrOpen(MainActivity.this, AppConfig.pushPage, AppConfig.pushValue);
            AppConfig.pushPage = null;
            AppConfig.pushValue = null;
            if (position >= 0) {
                tabHost.setCurrentTab(position);
            }
        }
    }

    private void initPushAgent() {
        try {
            // The service class is set before onAppStart; failures are only logged so startup
            // continues.
            PushAgent.getInstance(this).setPushIntentServiceClass(PushMessageService.class);
            PushAgent.getInstance(this).onAppStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabs() {
        tabHost = (TabHost) findViewById(R.id.tabhost);
        // Setting up with the local activity manager is needed because every tab's content is an
        // Intent.
        tabHost.setup(this.getLocalActivityManager());
        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        tabIndicator.setOnClickListener(new MainTabShortcutListener(this));
    }

    private void setupTabs() {
        // This order fixes the indexes used by handleIntent and push routing: 0 buy, 1 join, 2 H5
        // page, 3 information, 4 personal.
        addTab(com.briderel.R.drawable.pass_center_tab_bar_one, 0, new Intent(this, BuyActivity.class));
        addTab(com.briderel.R.drawable.center_tab_bar_three, 1, new Intent(this, JoinInfoActivity.class));
        // The URL carries the stored channel and the app version as query parameters; an unset
        // channel leaves "channel=" empty.
        addTab(com.briderel.R.drawable.center_tab_bar_zx, 2, createActionIntent(AppConfig.yingcBaseUrl + "hd/songQian/index.html?clientLogin=true&channel="
                + shellRW.getString2("addInfo", "channel", "") + "&version=" + AppConfig.appVersion, 2));
        addTab(com.briderel.R.drawable.center_tab_bar_four, 3, new Intent(this, InformationActivity.class));
        addTab(com.briderel.R.drawable.center_tab_bar_five, 4, new Intent(this, PersonalActivity.class));
    }

    private Intent createActionIntent(String url, int mainTabIndex) {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        // These extras mark the page as one opened as a main tab, at the index given, which is 2
        // for the only call here.
        intent.putExtra("isFromMainActivity", true);
        intent.putExtra("mainTabIndex", mainTabIndex);
        return intent;
    }

    private void addTab(int drawableId, int i, Intent intent) {
        // Each indicator is a freshly inflated item with only its background image set; i also
        // indexes tabTags, so it must be 0 to 4.
        View localView = inflater.inflate(R.layout.center_tab_host_layout_item, null);
        ImageView imageView = (ImageView) localView.findViewById(R.id.layout_nav_item);
        imageView.setBackgroundResource(drawableId);
        TabSpec tabSpec = tabHost.newTabSpec(tabTags[i]).setIndicator(localView).setContent(intent);
        tabHost.addTab(tabSpec);
    }

    /**
     * 推送要求静默更新时，回到主界面或切换标签时下载。
     */
    final void checkPushDownload() {
        // The flag is cleared after the update starts, so one push triggers one download.
        if (shellRW.getBoolean2("pushDownload", "isPushDown", false)) {
            LotteryHelper.silentUpdatePush(shellRW.getString2("pushDownload", "pushDownUrl", ""), getApplicationContext());
            shellRW.putBoolean("pushDownload", "isPushDown", false);
        }
    }

    /**
     * 记录标签页的访问。
     */
    final void onTabSelected(String tabId) {
        // The tab id here is the tag from tabTags.
        StatisticsHelper.trackEventIfValid(this, tabId);
    }

    public void setBuyActivity(BuyActivity buyActivity) {
        this.firstTabHelper = buyActivity;
    }

    public void setChildActivity(JoinInfoActivity joinInfoActivity) {
        this.refreshListener = joinInfoActivity;
    }

    public void addTabOneRefreshListener(RefreshCallback refreshCallback) {
        this.secondTabRefresher = refreshCallback;
    }

    public void addTabTwoRefreshListener(RefreshCallback refreshCallback) {
        this.thirdTabRefresher = refreshCallback;
    }

    /**
     * 资讯页的频道选择层盖住整个页面时隐藏底部标签栏，关闭后恢复。
     */
    public void onTabPickerShown() {
        tabHost.getTabWidget().setVisibility(View.GONE);
        tabIndicator.setVisibility(View.GONE);
    }

    public void onTabPickerHidden() {
        tabHost.getTabWidget().setVisibility(View.VISIBLE);
        tabIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 returning OK opens customer service with the current user bean; request
        // 10001 returning OK closes the main screen.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            UserBean userBean = userUtils.getUserBean();
            publicMethod.openCustomerService(this, userBean);
        } else if (resultCode == RESULT_OK && requestCode == 10001) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a download flagged while the screen was in the background
        // starts once the user returns.
        checkPushDownload();
        // Paired with MobclickAgent.onPause in onPause so the analytics session is timed per
        // visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the pushActivity call in onCreate.
        qmcActivityManager.removeActivity(this);
    }

    /**
     * 重新获取并保存支持的充值方式。
     */
    class RefreshTask extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... params) {
            // A failed request leaves the empty string, and onPostExecute still passes it to
            // saveRechargeTypes.
            String onlinePayInfo = "";
            try {
                onlinePayInfo = rechargeHttpInterface.buildChargeModeRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return onlinePayInfo;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Runs on the main thread after the request; an exception from saving is printed
                // and dropped.
                rechargeTypeManger.saveRechargeTypes(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
