/*
 * Hosts two tabs, labelled 现金 and 金豆, inside a TabHost. Each tab is a PersonAccountDetailActivity
 * launched from an intent, and the two differ only in their tabHostIndex and valreDex extras.
 * onCreate sets the layout, reads the launching extras, then calls setupListeners before
 * setupTabs, because tabHost.setup with the local activity manager has to run before any
 * intent-backed tab is added. It then selects the tab given by the "index" extra. The top button
 * opens a time selector popup preselected at timeSelectorIndex, and that index can be read through
 * getTimeSelectorIndex.
 */
package com.briderel.activity.usercenter.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.component.LotteryTimeSelectorWindow;
import com.briderel.util.StatisticsHelper;

import java.util.Arrays;
import java.util.List;

import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;

/**
 * 账户明细查询界面
 */
public class AccountQueryActivity extends RoboActivityGroup implements View.OnClickListener {
    /**
     * Serves as the anchor view for the time selector popup.
     */
    @InjectView(R.id.topSelectBtn)
    TextView topSelectButton;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.tabhost)
    TabHost tabHost;
    @Inject
    private LotteryTimeSelectorWindow lotteryTimeSelectorWindow;
    @Inject
    Context mContext;
    private TabHost.TabSpec firstTabSpec = null;
    private TabHost.TabSpec secondTabSpec = null;
    /**
     * These ids are sent to the child activities as the tabHostIndex extra, and tabKeys repeats
     * the same strings as the tab tags.
     */
    public static String firstTabId = "first";
    public static String secondTabId = "second";
    private String[] tabKeys = {"first", "second"};

    private boolean valreDexFlag;
    private boolean goldSsqFlag;
    private String lotteryNumber;
    /**
     * Position preselected in the person_center_time_selector string array; it defaults to the
     * third entry.
     */
    int timeSelectorIndex = 2;

    String[] tabEventCodes = {
            "zhmx _jt",
            "zhmx _jqt",
            "zhmx _jygy",
            "zhmx _jsgy"
    };

    /**
     * Any exception during setup is printed and swallowed, so a failure can leave the screen
     * partly built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            this.setContentView(R.layout.personal_account_query);

            readIntentExtras();
            setupListeners();
            setupTabs();
            // An "index" of 0, the default, selects the cash tab; 1 selects the 金豆 tab.
            int index = getIntent().getIntExtra("index", 0);
            tabHost.setCurrentTab(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When an extra is missing, the flags default to false and the lottery number to null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        this.valreDexFlag = intent.getBooleanExtra("valreDex", false);
        this.goldSsqFlag = intent.getBooleanExtra("isGoldSsq", false);
        this.lotteryNumber = intent.getStringExtra("lotNo");
    }

    private void setupListeners() {
        backFinishButton.setOnClickListener(this);
        topSelectButton.setOnClickListener(this);
        // The TabHost must be set up with the group's LocalActivityManager before addTab can run
        // intent content.
        tabHost.setup(this.getLocalActivityManager());
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    /**
     * 初始化tab
     */
    private void setupTabs() {
        // Both tab indicators inflate the same item layout. This one shows its footBallScore text,
        // while the second tab shows the basketBallScore text.
        View footBallView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item, null);
        TextView footBallScore = (TextView) footBallView.findViewById(R.id.footBallScore);

        footBallScore.setText("现金");
        footBallScore.setVisibility(View.VISIBLE);
        firstTabSpec = tabHost.newTabSpec(tabKeys[0]).setIndicator(footBallView).setContent(buildFirstTabIntent());
        // Removes the divider drawn between the tab indicators.
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.getChildCount();
        tabHost.addTab(firstTabSpec);

        View basketBallView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item, null);
        TextView basketBallScore = (TextView) basketBallView.findViewById(R.id.basketBallScore);
        basketBallScore.setText("金豆");
        basketBallScore.setVisibility(View.VISIBLE);
        secondTabSpec = tabHost.newTabSpec(tabKeys[1]).setIndicator(basketBallView).setContent(buildSecondTabIntent());
        tabHost.addTab(secondTabSpec);
    }

    /**
     * 组装List Activity Intent
     */
    private Intent buildFirstTabIntent() {
        // The first tab's child gets valreDex false and the second tab's gets true. Both are told
        // to hide their title, because this screen supplies the title bar.
        Intent intent = new Intent();
        intent.setClass(mContext, PersonAccountDetailActivity.class);
        intent.putExtra("hideTitle", true);
        intent.putExtra("tabHostIndex", firstTabId);
        intent.putExtra("valreDex", false);
        return intent;
    }

    /**
     * 组装List Activity Intent
     */
    private Intent buildSecondTabIntent() {
        Intent intent = new Intent();
        intent.setClass(mContext, PersonAccountDetailActivity.class);
        intent.putExtra("hideTitle", true);
        intent.putExtra("tabHostIndex", secondTabId);
        intent.putExtra("valreDex", true);
        return intent;
    }

    /**
     * Returns false for every key without calling the superclass, so this activity consumes no key
     * events itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 显示时间筛选列表
     */
    private void showTimeSelector() {
        // The selected index is set before the popup is shown so the highlighted entry matches
        // timeSelectorIndex. The result listener is attached after the popup is shown.
        List<String> list = Arrays.asList(getResources().getStringArray(com.briderel.R.array.person_center_time_selector));
        lotteryTimeSelectorWindow.setSelectedIndex(timeSelectorIndex);
        lotteryTimeSelectorWindow.showTimeSelector(mContext, topSelectButton, list);
        lotteryTimeSelectorWindow.setSelectCallback(new AccountQueryResultListener(this));
    }

    @Override
    public void onClick(View v) {
        // The back button finishes the group. The top button opens the time selector and records
        // the statistics event "zhmx _zqqh".
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    AccountQueryActivity.this.finish();
                    break;
                case R.id.topSelectBtn:
                    showTimeSelector();
                    StatisticsHelper.trackEventIfValid(mContext, "zhmx _zqqh");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getTimeSelectorIndex() {
        return timeSelectorIndex;
    }

}
