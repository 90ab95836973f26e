/*
 * Shows a user's order records as two tabs inside one activity group: a regular bet tab that runs
 * MoneyDetailActivity and a chase tab that runs ZhuihaoQueryActivity. onCreate reads the valreDex,
 * isGoldSsq and lotNo extras into fields, and each tab intent then copies them, adds hideTitle and
 * is started through the local activity manager. The "index" extra picks the tab that opens first.
 * The header tip fades in and out and shows a selected-item count. The edit-finish button reaches
 * into the running tab activity to end its edit mode.
 */
package com.briderel.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;

import roboguice.activity.RoboActivity;
import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;

public class OrderQueryActivity extends RoboActivityGroup implements View.OnClickListener {

    @InjectView(R.id.tabhost)
    private TabHost tabHost;
    private TabHost.TabSpec firstTabSpec = null;
    private TabHost.TabSpec secondTabSpec = null;
    /**
     * These are the tab tags. onClick passes the current tag to the local activity manager to look
     * up the running tab activity.
     */
    private String[] tabNames = {"first", "second"};

    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    private String lotNo;
    private boolean valreDex;
    private boolean isGoldSsq;
    @Inject
    Context mContext;
    @InjectView(R.id.edit_finish)
    private TextView editFinish;
    @InjectView(R.id.header_tip)
    FrameLayout headerTip;
    @InjectView(R.id.del_count)
    private TextView delCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The order matters. readIntentExtras must run before initTabs, because the tab
            // intents read the fields at the moment they are built. initListeners calls
            // tabHost.setup, which must happen before any addTab.
            setContentView(R.layout.order_qurey_main_layout);
            readIntentExtras();
            initListeners();
            initTabs();
            // The extra defaults to 0, the regular tab; 1 opens the chase tab. Any exception in
            // these steps is printed and the activity stays with whatever was already set up.
            int index = getIntent().getIntExtra("index", 0);
            tabHost.setCurrentTab(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        valreDex = intent.getBooleanExtra("valreDex", false);
        isGoldSsq = intent.getBooleanExtra("isGoldSsq", false);
        lotNo = intent.getStringExtra("lotNo");
    }

    private void initListeners() {
        editFinish.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Intent-based tab content needs the group's local activity manager, so setup must get it
        // before tabs are added.
        tabHost.setup(this.getLocalActivityManager());
        tabHost.setOnTabChangedListener(new OrderQueryTabListener(this));
    }

    private void initTabs() {
        //第一个选项卡显示普通投注记录信息
        View firstNavView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item, null);
        TextView firstNaviTitle = (TextView) firstNavView.findViewById(R.id.footBallScore);
        firstNaviTitle.setText("普通");
        firstNaviTitle.setVisibility(View.VISIBLE);

        // The content intent is created now, so later changes to lotNo or the flags do not reach
        // the tab.
        firstTabSpec = tabHost.newTabSpec(tabNames[0]).setIndicator(firstNavView).setContent(buildBetTabIntent());
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.getChildCount();
        tabHost.addTab(firstTabSpec);

        //第二个选项卡显示追号投注记录信息
        View secondNavView = LayoutInflater.from(this).inflate(R.layout.match_scores_tab_host_item, null);
        // Both tab items inflate the same layout. Each one makes a different text view visible
        // (footBallScore here, basketBallScore here) and sets its caption.
        TextView secondNaviTitle = (TextView) secondNavView.findViewById(R.id.basketBallScore);
        secondNaviTitle.setText("追号");
        secondNaviTitle.setVisibility(View.VISIBLE);

        secondTabSpec = tabHost.newTabSpec(tabNames[1]).setIndicator(secondNavView)
                .setContent(buildChaseTabIntent());

        tabHost.addTab(secondTabSpec);
    }

    /**
     * Both tab intents carry the same four extras. hideTitle true makes the embedded activity hide
     * its own top bar, as ZhuihaoQueryActivity does in initViews.
     */
    private Intent buildBetTabIntent() {
        Intent firstIntent = new Intent();
        firstIntent.setClass(mContext, MoneyDetailActivity.class);
        firstIntent.putExtra("hideTitle", true);
        firstIntent.putExtra("valreDex", valreDex);
        firstIntent.putExtra("isGoldSsq", isGoldSsq);
        firstIntent.putExtra("lotNo", lotNo);
        return firstIntent;
    }

    private Intent buildChaseTabIntent() {
        Intent secondIntent = new Intent();
        secondIntent.setClass(mContext, ZhuihaoQueryActivity.class);
        secondIntent.putExtra("hideTitle", true);
        secondIntent.putExtra("valreDex", valreDex);
        secondIntent.putExtra("isGoldSsq", isGoldSsq);
        secondIntent.putExtra("lotNo", lotNo);
        return secondIntent;
    }
    /**
     * Fades in from alpha 0 to 1 over 200 ms after making the tip visible, and resets the count
     * label to zero.
     */
    public void showHeaderTip(){
        headerTip.setAlpha(0);
        headerTip.setVisibility(View.VISIBLE);
        headerTip.animate().alpha(1).setDuration(200).setListener(new OrderQueryShowAnimatorListener(this));
        showSelectedCount(0);
    }

    public void hideHeaderTip() {
        // Fades to alpha 0 over 150 ms. The visibility is left as it is here, so any hiding
        // happens in the listener.
        headerTip.animate().alpha(0).setDuration(150).setListener(new OrderQueryHideAnimatorListener(this));
    }

    public void showSelectedCount(int count){
        // For example, a count of 3 shows "已选择3项".
        delCount.setText("已选择" + count + "项");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is reported as unhandled without calling the superclass, so the group's own
        // default key handling never runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    finish();
                    break;
                case R.id.edit_finish:
                    // The tab tag doubles as the activity id in the local activity manager. Only
                    // MoneyDetailActivity gets exitEditMode; on the chase tab the button does
                    // nothing. A failed cast is caught below.
                    RoboActivity roboa = (RoboActivity) getLocalActivityManager().getActivity(tabHost.getCurrentTabTag());
                    if (roboa != null && roboa instanceof MoneyDetailActivity) {
                        MoneyDetailActivity moneyDetailActivity = (MoneyDetailActivity) roboa;
                        moneyDetailActivity.exitEditMode();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
