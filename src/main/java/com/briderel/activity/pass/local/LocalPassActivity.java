/*
 * Runs the app's main screen as an activity group whose TabHost hosts five child activities, each
 * launched from an Intent. onCreate sets up the window, registers with the system service and
 * activity tracker, builds the tabs, starts the push agent and fires background account checks.
 * The tabs must exist before handleIntent runs, because the launching intent and any later one
 * from onNewIntent may switch tabs, open a scheme URL or report a push message. Service results
 * arrive in onReloadResult, pass through successHandler and come back to errorCode_SUCCESS, which
 * sorts them by tag into preferences or the update check.
 */
package com.briderel.activity.pass.local;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.BuyActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.newlive.NewMatchScoresActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.PushMessageService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.controller.service.SharedPrefsService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.ScreenInfo;
import com.briderel.util.UserUtils;
import com.velrevel.activity.RecommendMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.toast.ExitDialog;

import callback.RefreshCallback;
import callback.ReloadListener;

import app.error.ResultCallback;
import app.error.SuccessHandler;

import http.LotteryApi;
import http.RequestCommands;

import payment.PaymentRequestBuilder;

import storage.PreferenceStore;

import java.util.List;

import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;

/**
 * 主界面
 */
public class LocalPassActivity extends RoboActivityGroup implements ResultCallback, ReloadListener {

    private TabWidget tabWidget;
    @InjectView(R.id.parentLayout)
    private FrameLayout parentLayout;
    private LayoutInflater inflater = null;
    /**
     * Static, so the value assigned in initTabs is visible to code outside this instance; each
     * onCreate replaces it with the new activity's TabHost.
     */
    public static TabHost tabHost = null;
    private TabSpec buyTabSpec = null;
    private TabSpec matchTabSpec = null;
    private TabSpec worldCupTabSpec = null;
    private TabSpec findTabSpec = null;
    private TabSpec personalTabSpec = null;
    @Inject
    private LotteryApi httpCommonInterface;

    /**
     * Tab tags indexed by the position passed to addTab; there are five, one for each tab that
     * setupTabs adds, and an index past 4 would throw.
     */
    private String[] tabTags = new String[]{"first", "second", "third", "fourth", "fifth"};

    @Inject
    private ActivityTracker qmcActivityManager;

    boolean hasPendingSync = false;
    boolean isReady = false;
    //世界杯界面
    @InjectView(R.id.worldCupTab)
    ImageView worldCupTab;

    @Inject
    private PreferenceStore shellRW;

    @Inject
    private UserUtils userUtils;

    private RefreshCallback firstCallback;
    RefreshCallback secondCallback, thirdCallback;
    private PullRefreshLoadListView.OnRefreshLoadListener refreshListener;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private QmcSystemService qmcSystemService;

    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;

    @Inject
    private RechargeTypeManager rechargeTypeManger;

    @Inject
    private SharedPrefsService lotteryNewsCategoryService;

    @Inject
    private ExitDialog exitDialogFactory;

    /**
     * Built with this activity, which it receives as its callback target; results handed to it in
     * onReloadResult come back through the errorCode_* methods.
     */
    private SuccessHandler successHandler = new SuccessHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.velrevel.R.layout.recommend_buy_jczq_spf_listview_item);
        // The cast passes this activity as a ReloadListener, so service results reach
        // onReloadResult; onDestroy removes the same listener.
        qmcSystemService.addListener((ReloadListener) this);
        ScreenInfo.init(this);
        inflater = LayoutInflater.from(getContext());
        // Paired with removeActivity in onDestroy so the tracker does not keep a finished
        // activity.
        qmcActivityManager.pushActivity(this);

        Intent intent = getIntent();

        // Order matters: addTab inside setupTabs needs tabHost and inflater, and handleIntent
        // below calls setCurrentTab, which needs the tabs to exist.
        initTabs();
        setupTabs();
        initPushAgent();

        // The failover command is passed as both arguments; a result tagged with it is routed to
        // saveUserInfo in errorCode_SUCCESS.
        qmcSystemService.startAccountCheck(RequestCommands.failoverIpCmd, RequestCommands.failoverIpCmd);
        qmcSystemService.startAccountCheck("","");
        qmcSystemService.startAccountCheck("","");
        qmcSystemService.startAccountCheck("","");
        // Uses the stored user number from the "addInfo" group, or an empty string when none has
        // been saved.
        lotteryNewsCategoryService.requestNewsCategories(shellRW.getString("addInfo", "userno", ""));


        // The shared handler is given to RecommendMainActivity only when debug mode is off.
        if (!AppConfig.debugEnabled) {
            RecommendMainActivity.setHandler(handler);
        }

        handleIntent(intent);
    }


    /**
     * One-shot flag: once the silent update starts, the flag is cleared so later calls from
     * onResume do not start it again.
     */
    final void checkPushDownload() {
        if (shellRW.getBoolean("pushDownload", "isPushDown", false)) {
            LotteryHelper.silentUpdatePush(shellRW.getString("pushDownload", "pushDownUrl", ""), getApplicationContext());
            shellRW.putBoolean("pushDownload", "isPushDown", false);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A reused activity gets the new intent here; getIntent still returns the old one, so the
        // new intent is handled directly.
        handleIntent(intent);

    }

    /**
     * H5跳转首页
     *
     * @param intent
     */
    private void handleIntent(Intent intent) {
        // Any exception from bad extras or URLs is printed and ignored, leaving the current tab as
        // it was.
        try {
//判断是否是h5跳转
            boolean isTurnByHtml = intent.getBooleanExtra("isTurnByHtml", false);
            if (isTurnByHtml) {
                int mainTabIndex = intent.getIntExtra("mainTabIndex", 0);
                // Only indexes 0 to 4 switch tabs; a missing extra defaults to 0 (first tab),
                // while 5 or -1 leaves the tab unchanged.
                if (mainTabIndex >= 0 && mainTabIndex <= 4)
                    tabHost.setCurrentTab(mainTabIndex);
            } else {
//处理外部scheme的跳转
                Uri data = intent.getData();
                if (null != data) {
                    String url = data.toString();
                    // A true result from the scheme handler finishes this screen; false keeps it
                    // open on the current tab.
                    boolean turnResult = publicMethod.handleSchemeUrl(url, true);
                    if (turnResult) {
                        finish();
                    }
                } else {
                    handlePushIntent(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理push信息跳转
     */
    private void handlePushIntent(Intent intent) {
        // Extras are copied only when no push page is already pending in AppConfig, so a page
        // stored there takes priority over this intent's extras.
        if (AppConfig.pushPage == null || "".equals(AppConfig.pushPage)) {
            AppConfig.pushPage = intent.getStringExtra("pushPage");
            AppConfig.pushValue = intent.getStringExtra("pushValue");
        }

        if (!"".equals(AppConfig.pushPage) && AppConfig.pushPage != null) {
            // The pending page is cleared before switching so a later intent does not replay it; a
            // negative position means no tab is selected.
            int position = LotteryHelper.getTabIndexOrOpen(LocalPassActivity.this, AppConfig.pushPage, AppConfig.pushValue);
            AppConfig.pushPage = null;
            AppConfig.pushValue = null;
            if (position >= 0) {
                tabHost.setCurrentTab(position);
            }
        }

        boolean pushFlag = intent.getBooleanExtra("pushFlag", false);
        if (pushFlag) {
            String pushMessage = intent.getStringExtra("pushMessage");
            // The push report runs on a background thread, so the network call does not block the
            // UI thread.
            new PushReportTask().execute(pushMessage);
        }

    }

    /**
     * 初始化友盟push
     */

    private void initPushAgent() {
        try {
            PushAgent.getInstance(this).setPushIntentServiceClass(PushMessageService.class);
            PushAgent.getInstance(this).onAppStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * StateListDrawable uses the first entry whose states match, so the selected image is listed
     * first and the negated attribute covers every unselected state.
     */
    private StateListDrawable createTabSelector(Drawable drawableUnselect, Drawable drawableSelect) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, drawableSelect);
        drawable.addState(new int[]{-android.R.attr.state_selected}, drawableUnselect);
        return drawable;
    }


    @SuppressWarnings("deprecation")
    private void initTabs() {
        tabHost = (TabHost) findViewById(R.id.tabhost);
        try {
            tabWidget = (TabWidget) findViewById(android.R.id.tabs);
            // 0 is LinearLayout.SHOW_DIVIDER_NONE, so no dividers are drawn between tab
            // indicators.
            tabWidget.setShowDividers(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabWidget.getLayoutParams();
            // Screens at least 1440 px wide get a 50 dp bar; narrower ones keep the layout's
            // height. The cast assumes the widget sits in a RelativeLayout, and a failure is
            // caught below.
            if (publicMethod.getScreenWidth() >= 1440) {
                params.height = publicMethod.dpToPx(50.0F);
            }
            tabWidget.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Intent-based tab content needs the LocalActivityManager; without this setup call, adding
        // such a tab throws.
        tabHost.setup(this.getLocalActivityManager());
        tabHost.setOnTabChangedListener(new LocalPassTabChangeListener(this));
        worldCupTab.setOnClickListener(new LocalPassTabClickListener(this));

    }

    private Intent createMatchScoresIntent() {
        Intent intent = new Intent();
        intent.setClass(LocalPassActivity.this, NewMatchScoresActivity.class);
        intent.putExtra("isFromMain", true);//此参数表示是否从首页进入

        return intent;
    }

    private Intent createWorldCupIntent() {
        // Building this intent also makes the world cup overlay image visible.
        worldCupTab.setVisibility(View.VISIBLE);
        Intent intent = null;
        intent = new Intent();
        intent.setClass(LocalPassActivity.this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", "https://m.eventhost.example/yc/eventStatic/event/worldCupAll/fifaTv/index.html?clientLogin=true&backH5Control=true&h5ControlTitle=true");
        intent.putExtra("isFromMainActivity", true);

        return intent;
    }

    @SuppressWarnings("deprecation")
    private void setupTabs() {

        // Call order fixes tab positions: 0 buy, 1 match scores, 2 web page, 3 find, 4 personal;
        // these are the indexes that handleIntent and push routing select.
        addTab(buyTabSpec, 10, com.briderel.R.drawable.pass_center_tab_bar_one, 0, new Intent(LocalPassActivity.this, BuyActivity.class));
        addTab(matchTabSpec, 11, com.briderel.R.drawable.center_tab_bar_three, 1, createMatchScoresIntent());
        addTab(worldCupTabSpec, 12, com.briderel.R.drawable.center_tab_bar_zx, 2, createWorldCupIntent());
        addTab(findTabSpec, 13, com.briderel.R.drawable.center_tab_bar_four, 3,new Intent(LocalPassActivity.this, LocalPassFindActivity.class));
        addTab(personalTabSpec, 14, com.briderel.R.drawable.center_tab_bar_five, 4,new Intent(LocalPassActivity.this, LocalPassPersonalActivity.class));

    }

    private Intent createActionIntent(String url) {
        Intent intent = new Intent();
        intent.setClass(LocalPassActivity.this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        intent.putExtra("isFromMainActivity", true);
        return intent;
    }

    /**
     * Each indicator is a freshly inflated item layout with the given drawable as the icon
     * background; i picks the tag from tabTags.
     */
    private void addTab(TabSpec tabSpec, int labelId, int drawableId, int i, Intent intent) {
        // Inflating with a null root ignores the root's layout params from XML; the TabWidget
        // supplies its own when the indicator is added.
        View localView = inflater.inflate(R.layout.center_tab_host_layout_item, null);
        RelativeLayout layoutBottom = (RelativeLayout) localView.findViewById(R.id.layout_bottom);
        ImageView imageView = (ImageView) localView.findViewById(R.id.layout_nav_item);
        ImageView serverImageView = (ImageView) localView.findViewById(R.id.serverImageView);
        imageView.setBackgroundResource(drawableId);
        tabSpec = tabHost.newTabSpec(tabTags[i]).setIndicator(localView).setContent(intent);

        tabHost.getTabWidget();
        tabHost.getChildCount();

        tabHost.addTab(tabSpec);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 with OK opens customer service for the current user; 10001 with OK closes
        // this screen; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            UserBean userBean = userUtils.getUserBean();
            publicMethod.openCustomerService(this, userBean);
        } else if (resultCode == RESULT_OK && requestCode == 10001) {
            finish();
        }
    }

    public void setFirstCallback(RefreshCallback firstCallback) {
        this.firstCallback = firstCallback;
    }


    public void setSecondCallback(RefreshCallback secondCallback) {
        this.secondCallback = secondCallback;
    }

    public void setThirdCallback(RefreshCallback thirdCallback) {
        this.thirdCallback = thirdCallback;
    }

    public void setRefreshListener(PullRefreshLoadListView.OnRefreshLoadListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private void saveIntegerInfo(BaseBean result, String tag) {
        ReturnBean response = (ReturnBean) result;
        // Reads the "value" field of the result JSON as a string; Integer.valueOf then throws on
        // non-numeric text, which the caller catches.
        String content = JsonUtils.extractString("value", response.getResult());
        shellRW.putInt("addInfo", tag, Integer.valueOf(content).intValue());
    }

    private void saveUserInfo(BaseBean result) {
        ReturnBean response = (ReturnBean) result;
        String content = JsonUtils.extractString("value", response.getResult());
        // The value holds comma-separated key-dash-value pairs, e.g. "a-1,b-2" stores a→1 and b→2
        // under "addInfo". An entry without a dash throws and is skipped, while the remaining
        // entries are still saved.
        String[] contentArray = content.split(",");
        for (int i = 0; i < contentArray.length; i++) {
            try {
                String[] detailArray = contentArray[i].split("-");
                shellRW.putString("addInfo", detailArray[0], detailArray[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop so the host lookup reads the value just saved from the pairs.
        qmcSystemService.checkHost(this, shellRW.getString("addInfo", "s.lechuangmingcai.com", ""), "");
        qmcSystemService.checkHost(this, "m.lotteryhost.example", "");

    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a pending push download starts when the user returns to this
        // screen.
        checkPushDownload();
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
        // Undoes the registrations made in onCreate.
        qmcSystemService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onReloadStart() {
    }

    // 一个任务完成执行的回调
    @Override
    public void onReloadResult(ReturnBean result, String tag) {
        // Each finished task's result is forwarded in "single" mode; it returns to
        // errorCode_SUCCESS with the same tag.
        successHandler.sendSingle(result, tag, "single");
    }

    @Override
    public Context getContext() {
        return LocalPassActivity.this;
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String tag) {

    }


    @Override
    public void errorCode_SUCCESS(BaseBean result, String tag) {
        // Dispatch by tag: an empty tag stores the value as an integer, "versionUpdate" runs the
        // update check, and the failover tag stores user info. Exceptions from any branch are
        // printed and ignored.
        try {
            if ("".equals(tag)) {
                this.saveIntegerInfo(result, "");
            } else if ("".equals(tag)) {
                this.saveIntegerInfo(result, "");
            } else if ("".equals(tag)) {
                this.saveIntegerInfo(result, "");
            } else if ("versionUpdate".equals(tag)) {
                checkVersionUpdate(result);
            } else if (RequestCommands.failoverIpCmd.equals(tag)) {
                saveUserInfo(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_ERROR(String errortype, String code, String msg, String tag) {

    }

    class RechargeTask extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... params) {
            String onlinePayInfo = "";
            try {
                // Returns an empty string if building the request fails; onPostExecute then passes
                // that empty string to the manager on the UI thread.
                onlinePayInfo = rechargeHttpInterface.buildChargeModeRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return onlinePayInfo;

        }

        @Override
        protected void onPostExecute(String result) {

            try {
                rechargeTypeManger.saveRechargeTypes(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Created when the activity object is constructed, so it already exists when onCreate hands it
     * to RecommendMainActivity.
     */
    private Handler handler = new LocalPassHandler(this);

    /**
     * 检查更新
     *
     * @param result
     */
    private void checkVersionUpdate(BaseBean result) {
        try {
            ReturnBean response = (ReturnBean) result;
            // Parses the result JSON into an UpdateResponse; only tag "0" stores it and starts a
            // silent update, and null or any other tag does nothing.
            UpdateResponse updateResponse = JsonUtils.parseObject(response.getResult(), UpdateResponse.class);
            if (updateResponse != null) {
                String tag = updateResponse.getTag();
                if ("0".equals(tag)) {
                    UpdateAgent.setUpdateResponse(updateResponse);
                    UpdateAgent.silentUpdate(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the push log off the UI thread; params[0] is the push message text, and the result is
     * always an empty string.
     */
    private class PushReportTask extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... params) {
            return sendPush(params);
        }

        @Override
        protected void onPostExecute(String result) {
            onResult(result);
        }

        protected String sendPush(String... params) {
            try {
                // The stored user number is sent with the log, or an empty string when none has
                // been saved.
                String userNo = shellRW.getString("addInfo", "userno", "");
                LotteryApi.sendPushLog(LocalPassActivity.this, userNo, params[0], "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        protected void onResult(String result){

        }
    }

}
