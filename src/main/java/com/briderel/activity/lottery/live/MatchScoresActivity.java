/*
 * Hosts a two-tab screen of live match scores, with football in the first tab and basketball in
 * the second, each run as an embedded activity inside a TabHost. onCreate reads the lottery number
 * and a starting tab index from the launching intent and wires the views. It builds both tabs,
 * passing the lottery number on to each child activity. Clicks on the header's selector image and
 * back button are routed to whichever child activity is current, found by its tab tag. The
 * push-settings image opens a login screen first when no user is logged in, then resumes through
 * onActivityResult.
 */
package com.briderel.activity.lottery.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.setting.PushSettingActivity;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatusBarHelper;
import com.briderel.util.UserUtils;

import roboguice.activity.RoboActivity;
import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;

public class MatchScoresActivity extends RoboActivityGroup implements View.OnClickListener {


    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;

    @Inject
    private Context mContext;

    @Inject
    private LotteryHelper publicMethod;

    @InjectView(R.id.batchCodeLayout)
    RelativeLayout batchCodeLayout;

    @InjectView(R.id.batchCodeSelector)
    ImageView batchCodeSelectorImage;

    @InjectView(R.id.pushSettingImage)
    ImageView pushSettingImage;


    @Inject
    private UserUtils userUtils;

    @InjectView(R.id.tabhost)
    private TabHost tabHost;

    private TabHost.TabSpec footBallTabSpec = null;

    private TabHost.TabSpec basketBallTabSpec = null;
    /**
     * Tags given to the two tab specs, and the keys by which the local activity manager later
     * looks up the current tab's embedded activity.
     */
    private String[] tabTags = {"first", "second"};


    /**
     * Overwritten in onCreate by the intent's "lotNo" extra, so it is null when the caller omits
     * that extra.
     */
    private String lotNo = "";

    /**
     * Holds the last id passed to onTabChanged; empty until the first call.
     */
    String currentTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_scores_activity);
        lotNo = getIntent().getStringExtra("lotNo");
        // Must run before initTabs, because it calls tabHost.setup with the local activity
        // manager, and tabs with intent content need that first.
        initListeners();
        initTabs();
        // Defaults to 0, the football tab, when the intent carries no "index".
        int tabIndex = getIntent().getIntExtra("index", 0);
        tabHost.setCurrentTab(tabIndex);
    }

    private void initStatusBar() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                StatusBarHelper statusBarHelper = new StatusBarHelper(MatchScoresActivity.this);
                statusBarHelper.setStatusBarTintEnabled(true);
                statusBarHelper.setNavigationBarTintEnabled(true);
                statusBarHelper.setStatusBarTintColor(this.getResources().getColor(com.briderel.R.color.orange10));
                statusBarHelper.setNavigationBarTintColor(this.getResources().getColor(com.briderel.R.color.black));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListeners() {
        backFinishButton.setOnClickListener(this);
        batchCodeSelectorImage.setOnClickListener(this);
        pushSettingImage.setOnClickListener(this);
        tabHost.setup(this.getLocalActivityManager());
        tabHost.setOnTabChangedListener(new MatchTabChangeListener(this));
    }

    /**
     * Works inverted to its name: true hides the batch-code layout, the selector and the
     * push-settings image, while false shows the layout and the selector but leaves the
     * push-settings image as it is.
     */
    public void setBottomBarVisible(boolean visible) {
        if (visible) {
            batchCodeLayout.setVisibility(View.GONE);
            batchCodeSelectorImage.setVisibility(View.GONE);
            pushSettingImage.setVisibility(View.GONE);
        } else {
            batchCodeLayout.setVisibility(View.VISIBLE);
            batchCodeSelectorImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only "tab0" and "tab1" change visibility, swapping the selector and the push-settings image;
     * any other id just updates currentTag.
     */
    public void onTabChanged(String tabId) {
        currentTag = tabId;
        if ("tab0".equals(tabId)) {
            batchCodeSelectorImage.setVisibility(View.VISIBLE);
            pushSettingImage.setVisibility(View.GONE);
        } else if ("tab1".equals(tabId)) {
            batchCodeSelectorImage.setVisibility(View.GONE);
            pushSettingImage.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 添加面板项目
     */
    private void initTabs() {

        // Both tabs inflate the same item layout and each makes a different TextView visible, so
        // one layout serves both indicators.
        View itemView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item, null);
        TextView textView = (TextView) itemView.findViewById(R.id.footBallScore);
        textView.setVisibility(View.VISIBLE);
        footBallTabSpec = tabHost.newTabSpec(tabTags[0]).setIndicator(itemView).setContent(createFootBallIntent());
        // Removes the divider drawn between the tab indicators.
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.getChildCount();
        tabHost.addTab(footBallTabSpec);

        itemView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item, null);
        textView = (TextView) itemView.findViewById(R.id.basketBallScore);
        textView.setVisibility(View.VISIBLE);
        basketBallTabSpec = tabHost.newTabSpec(tabTags[1]).setIndicator(itemView).setContent(createBasketBallIntent());
        tabHost.addTab(basketBallTabSpec);

    }


    /**
     * "hideTitle" is set to true for both children, since this screen supplies its own header and
     * back button.
     */
    private Intent createFootBallIntent() {
        Intent intent = new Intent();
        intent.setClass(this, FootBallLiveActivity.class);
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
    public void onClick(View view) {
        switch (view.getId()) {
            // Lets the football tab save its selected events before the group closes; nothing is
            // saved if the basketball tab is current.
            case R.id.backFinishBtn:
                refreshFootBall();
                finish();
                break;
            case R.id.batchCodeSelector:
                try {
                    // With a network connection, the click is forwarded to the current child:
                    // basketball opens its date picker and football handles its top-select action.
                    // Without one, a network-disconnected message is passed to CommonUtil.openUrl
                    // instead.
                    if (NetworkUtils.isNetworkConnected(mContext)) {
                        // Gets the running child activity registered under the current tab tag,
                        // which may be null before that tab has started.
                        RoboActivity currentActivity = (RoboActivity) this.getLocalActivityManager().getActivity(tabHost.getCurrentTabTag());
                        if (currentActivity != null && currentActivity instanceof BasketBallScoresActivity) {
                            ((BasketBallScoresActivity) currentActivity).showDatePicker();
                        } else if (currentActivity != null && currentActivity instanceof FootBallLiveActivity) {
                            ((FootBallLiveActivity) currentActivity).onTopSelectClick();
                        }
                    } else {
                        CommonUtil.openUrl(this, "网络已断开，请检查网络设置");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pushSettingImage:
                openPushSettings();
                break;
            default:
                break;
        }
    }

    /**
     * When logged out, starts the login screen with request code 1001 and relies on
     * onActivityResult to call back here. When logged in, it opens the push settings directly.
     */
    private void openPushSettings() {
        Intent intent = new Intent();
        if (!userUtils.isLoggedIn()) {
            intent.setClass(mContext, NewUserLoginByPhoneCodeActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            intent.setClass(mContext, PushSettingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns the football tab's lot index, or 0 when another tab is current, the child is absent,
     * or the lookup throws.
     */
    final int getFootBallCount() {
        try {
            RoboActivity currentActivity = (RoboActivity) this.getLocalActivityManager().getActivity(tabHost.getCurrentTabTag());
            if (currentActivity != null && currentActivity instanceof FootBallLiveActivity) {
                return ((FootBallLiveActivity) currentActivity).getLotIndex();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Errors while saving are only printed, so the back button still calls finish.
     */
    private void refreshFootBall() {
        try {
            RoboActivity currentActivity = (RoboActivity) this.getLocalActivityManager().getActivity(tabHost.getCurrentTabTag());
            if (currentActivity != null && currentActivity instanceof FootBallLiveActivity) {
                ((FootBallLiveActivity) currentActivity).saveSelectedEvents();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before the request code, so a cancelled login (any result
        // other than RESULT_OK) does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // returning from login: open the push settings now
                if (requestCode == 1001) {
                    // Calls openPushSettings again; if the user is now logged in, this opens
                    // PushSettingActivity, and otherwise it starts the login screen once more.
                    openPushSettings();
                }
                break;
            default:
                break;
        }
    }


}
