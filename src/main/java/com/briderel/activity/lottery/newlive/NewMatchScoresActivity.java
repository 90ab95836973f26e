/*
 * Hosts two embedded tabs, football live scores and basketball scores, in a TabHost backed by the
 * group's local activity manager, and handles the title-bar buttons around them. Startup binds the
 * views and reads lotNo, isFromMain and index from the intent. It then wires the buttons, builds
 * both tabs, selects the requested one and registers with the activity tracker, which onDestroy
 * leaves again. Button actions reach into the current tab's activity to open its date picker or
 * filter dialog, or to save events before closing. When opened from the main screen, back must be
 * pressed twice within three seconds to finish all tracked activities.
 */
package com.briderel.activity.lottery.newlive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.live.BasketBallScoresActivity;
import com.briderel.activity.setting.PushSettingActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.AppConfig;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;

import app.toast.ToastUtil;

import roboguice.activity.RoboActivity;
import roboguice.activity.RoboActivityGroup;

public class NewMatchScoresActivity extends RoboActivityGroup implements View.OnClickListener {

    @BindView(R.id.tabhost)
    TabHost mTabHost;
    @BindView(R.id.backFinishBtn)
    Button backFinishBtn;
    @BindView(R.id.batchCodeSelector)
    ImageView batchCodeSelector;
    @BindView(R.id.textBtnZlk)
    TextView textBtnZlk;
    @BindView(R.id.pushSettingImage)
    ImageView pushSettingImage;
    @BindView(R.id.batchCodeLayout)
    RelativeLayout batchCodeLayout;
    @Inject
    private Context mContext;

    @Inject
    private ActivityTracker qmcActivityManager;// activity管理器

    @Inject
    private UserUtils userUtils;

    @Inject
    private LotteryHelper publicMethod;

    private TabHost.TabSpec footBallTabSpec = null;
    private TabHost.TabSpec basketBallTabSpec = null;
    /**
     * addTabs consumes these tags in order, so the football tab is tagged first and the basketball
     * tab second.
     */
    private String[] tabTags = { "first", "second" };
    /**
     * initialize overwrites this default with getStringExtra, so it becomes null when the intent
     * carries no lotNo.
     */
    private String lotNo = "";

    private long lastBackPressTime = 0L;// 最后一次点击返回键的时间戳
    private boolean fromMain = true;// 是否从主页进入,默认为true

    /**
     * Only updateTopButtons writes this field; addTabs declares a local variable of the same name
     * and leaves it alone.
     */
    int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_scores_activity_new);
        initialize();
    }

    private void initialize() {
        // Binding must come after setContentView and before setupViews, which uses the bound
        // views.
        ButterKnife.bind(this);
        lotNo = getIntent().getStringExtra("lotNo");
        fromMain = getIntent().getBooleanExtra("isFromMain", true);

        setupViews();
        addTabs();

        // Selection waits until addTabs has added both tabs; with two tabs, only 0 and 1 name a
        // tab.
        int index = getIntent().getIntExtra("index", 0);
        mTabHost.setCurrentTab(index);

        // Registration happens last, after the tabs are built; onDestroy removes this entry again.
        qmcActivityManager.pushActivity(this);
    }

    private void setupViews() {
        // From the main screen there is no back button; leaving then goes through the double-press
        // back handling.
        if (fromMain) {
            backFinishBtn.setVisibility(View.GONE);
        } else {
            backFinishBtn.setVisibility(View.VISIBLE);
        }

        backFinishBtn.setOnClickListener(this);
        batchCodeSelector.setOnClickListener(this);
        textBtnZlk.setOnClickListener(this);
        pushSettingImage.setOnClickListener(this);

        // setup with the local activity manager must come before addTabs, because each tab's
        // content is an Intent that starts an embedded activity.
        mTabHost.setup(getLocalActivityManager());
        mTabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    public void updateTopButtons(int position) {
        tabIndex = position;
        // Position 4 shows the push-settings icon; every other position shows the league-list
        // button instead.
        if (position == 4) {
            textBtnZlk.setVisibility(View.GONE);
            pushSettingImage.setVisibility(View.VISIBLE);
        } else {
            textBtnZlk.setVisibility(View.VISIBLE);
            pushSettingImage.setVisibility(View.GONE);
        }
    }

    private void addTabs() {
        int tabIndex = 0;
        // Both indicators inflate the same item layout, and each makes visible only the label for
        // its own sport.
        View footBallView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item_new, null);
        TextView footBallTextView = (TextView) footBallView.findViewById(R.id.footBallScore);
        footBallTextView.setVisibility(View.VISIBLE);
        // The post-increment gives this tab the first tag and leaves the counter at 1 for the
        // basketball tab.
        footBallTabSpec = mTabHost.newTabSpec(tabTags[tabIndex++]).setIndicator(footBallView).setContent(createFootBallIntent());
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.getChildCount();
        mTabHost.addTab(footBallTabSpec);

        View basketBallView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item_new, null);
        TextView basketBallTextVew= (TextView) basketBallView.findViewById(R.id.basketBallScore);
        basketBallTextVew.setVisibility(View.VISIBLE);
        basketBallTabSpec = mTabHost.newTabSpec(tabTags[tabIndex++]).setIndicator(basketBallView).setContent(createBasketBallIntent());
        mTabHost.addTab(basketBallTabSpec);
    }

    /**
     * Both content intents pass lotNo and hideTitle true to the embedded activity.
     */
    private Intent createFootBallIntent() {
        Intent intent = new Intent();
        intent.setClass(this, NewFootBallLiveActivity.class);
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("hideTitle", true);
        return intent;
    }

    private Intent createBasketBallIntent() {
        Intent intent = new Intent();
        intent.setClass(this, BasketBallScoresActivity.class);
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("hideTitle", true);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Pending football events are saved before the screen finishes.
            case R.id.backFinishBtn:
                closeCurrentTabContent();
                finish();
                break;
            case R.id.batchCodeSelector:
                try {
                    // With no network a message is shown and the method returns before looking up
                    // the tab.
                    if(!NetworkUtils.isNetworkConnected(mContext)) {
                        CommonUtil.openUrl(this, "网络已断开，请检查网络设置");
                        return;
                    }
                    // The shown tab's activity is looked up by its tag; the basketball tab gets a
                    // date picker, the football tab a filter dialog, and any other result does
                    // nothing.
                    RoboActivity currentTabActivity = (RoboActivity) getLocalActivityManager().getActivity(mTabHost.getCurrentTabTag());
                    if (currentTabActivity != null && currentTabActivity instanceof BasketBallScoresActivity) {
                        ((BasketBallScoresActivity) currentTabActivity).showDatePicker();
                    } else if(currentTabActivity != null && currentTabActivity instanceof NewFootBallLiveActivity){
                        ((NewFootBallLiveActivity)currentTabActivity).showFilterDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textBtnZlk:
                openLink(AppConfig.leagueListUrl);
                break;
            case R.id.pushSettingImage:
                openPushSettings();
                break;
        }
    }

    private void openLink(String url) {
        Intent intent = new Intent();
        intent.setClass(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        startActivity(intent);
    }

    /**
     * A user who is not logged in is sent to phone login with request code 1001. onActivityResult
     * calls this method again on RESULT_OK, so the settings screen opens after a successful login.
     */
    private void openPushSettings() {
        Intent intent = new Intent();
        if (!userUtils.isLogin()) {
            intent.setClass(mContext, NewUserLoginByPhoneCodeActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            intent.setClass(mContext, PushSettingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns the football tab's lottery index, or 0 when the current tab is another activity,
     * none is found or the lookup throws. The outer catch also absorbs Throwables that are not
     * Exceptions.
     */
    int getCurrentTabPosition() {
        int position = 0;
        try {
            try {
                RoboActivity currentTabActivity = (RoboActivity) getLocalActivityManager().getActivity(mTabHost.getCurrentTabTag());
                if (currentTabActivity != null && currentTabActivity instanceof NewFootBallLiveActivity) {
                    position = ((NewFootBallLiveActivity) currentTabActivity).getLotteryIndex();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return position;
    }

    /**
     * Only the football tab has events to save here; other tabs are ignored, and a failed lookup
     * is only printed.
     */
    private void closeCurrentTabContent() {
        try {
            RoboActivity currentTabActivity = (RoboActivity) getLocalActivityManager().getActivity(mTabHost.getCurrentTabTag());
            if (currentTabActivity != null && currentTabActivity instanceof NewFootBallLiveActivity) {
                ((NewFootBallLiveActivity) currentTabActivity).saveUnfinishedEvents();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the login started by openPushSettings.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            openPushSettings();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only back key-down events are intercepted, and only when fromMain is set; all other keys
        // go straight to normal dispatch.
        if (fromMain && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at time t shows the exit toast and stores t. A second press
            // before t + 3000 ms finishes all tracked activities, while one at or after t + 3000
            // shows the toast again and restarts the window. Because the field starts at 0, the
            // first press always shows the toast.
            if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                qmcActivityManager.finishAllActivities();
                return super.dispatchKeyEvent(event);
            } else {
                ToastUtil.showToast(this, com.briderel.R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
                // Returning true consumes the press, so the activity stays open.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }
}
