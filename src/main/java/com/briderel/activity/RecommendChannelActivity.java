/*
 * Shows the recommended channels in a RecyclerView under a top bar that keeps only a centered
 * title. On every resume the channel list is reloaded from DynamicFunctionManager: first its
 * current channels, then data stored under "arena_function_data", then built-in channels. The list
 * is then handed to the adapter created in onCreate. A RESULT_OK return for request 1001 lets the
 * adapter handle its link again, and the back key exits only when pressed twice within three
 * seconds.
 */
package com.briderel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.application.ActivityTracker;
import com.briderel.contansts.DynamicFunctionManager;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.recommend.RecommendChannelBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;

import app.toast.ToastUtil;

import recommend.adapter.RecommendChannelAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendChannelActivity extends QmcBaseActivity implements View.OnClickListener {

    private RecommendChannelAdapter recommendAdapter;

    @Inject
    private ActivityTracker qmcActivityManager;

    @BindView(R.id.topImageViewUp)
    protected ImageView topImageViewUp;

    @BindView(R.id.topTitleText)
    protected TextView topTitleText;

    @BindView(R.id.topSelectBtn)
    protected TextView topSelectBtn;

    @BindView(R.id.topCenterTitle)
    protected TextView topCenterTitle;

    @BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;

    @BindView(R.id.topCenterLayout)
    protected RelativeLayout topCenterLayout;

    @BindView(R.id.imageTopTexture)
    protected ImageView imageTopTexture;

    @BindView(R.id.recommendRecyclerView)
    protected RecyclerView recommendRecyclerView;

    @Inject
    private Context mContext;

    /**
     * 返回键按下时间
     */
    private long lastBackPressTime;

    /**
     * Replaced, not filled, by loadChannels on each resume.
     */
    private List<RecommendChannelBean> recommendChannels = new ArrayList<>();

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private DynamicFunctionManager dynamicFunctionManager;

    private UserBean currentUser;

    @Inject
    private UserUtils userUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // RoboActivity's onCreate performs the @Inject injection that the fields used below rely
        // on.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.find_channel_main_layout);
            // Binding must follow setContentView so the views exist, and must come before
            // initViews, which uses them.
            ButterKnife.bind(this);
            qmcActivityManager.pushActivity(this);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Loading and then binding on every resume picks up channel changes made while the
            // screen was hidden.
            loadChannels();
            bindRecommendList();
            // Paired with endSession in onPause.
            StatisticsHelper.startSession(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        // The adapter is created once; bindRecommendList later gives it the channel list.
        recommendAdapter = new RecommendChannelAdapter(mContext, publicMethod, userUtils);
        topImageViewUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        imageTopTexture.setVisibility(View.GONE);
        backFinishBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topCenterTitle.setText("推荐");
        backFinishBtn.setOnClickListener(this);
    }

    private void bindRecommendList() {
        // Sets the channels before attaching the adapter, and attaches a new LinearLayoutManager
        // each time it runs.
        recommendAdapter.setChannels(recommendChannels);
        recommendRecyclerView.setAdapter(recommendAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recommendRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadChannels() {
        // clear() empties the list the field held before the field is replaced.
        recommendChannels.clear();
        recommendChannels = dynamicFunctionManager.getChannels();
        // Each fallback runs only when the step before gave null or an empty list.
        if (recommendChannels == null || recommendChannels.size() == 0) {
            recommendChannels = dynamicFunctionManager.loadChannels(mContext, "arena_function_data");
        }
        if (recommendChannels == null || recommendChannels.size() == 0) {
            recommendChannels = dynamicFunctionManager.buildChannels();
        }
    }

    private void addCircleChannel() {
        try {
            currentUser = userUtils.getUserBean();
            // The 彩友圈 channel is appended only when getUserBean returns a user whose account bean
            // has circle flag "1"; any exception is printed and leaves the list as it was.
            if (currentUser != null) {
                UserAccountBean userAccountBean = currentUser.getUserAccountBean();
                if (userAccountBean != null && "1".equals(userAccountBean.getCircleFlag())) {
                    recommendChannels.add(createChannelBean("彩友圈", "大神经验分享，畅聊火热话题", "qz", com.briderel.R.drawable.recommend_channel_qz));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RecommendChannelBean createChannelBean(String title, String describe, String linkUrl, int bgId) {
        RecommendChannelBean channelBean = new RecommendChannelBean();
        channelBean.setTitle(title);
        channelBean.setDescribe(describe);
        channelBean.setLinkUrl(linkUrl);
        channelBean.setBgId(bgId);
        return channelBean;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsHelper.endSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1001 does anything: the adapter handles its getExtra()
        // value again with "1". Other results are ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (1001 == requestCode) {
                    if (recommendAdapter != null) {
                        recommendAdapter.handleLink(recommendAdapter.getExtra(), "1");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Example: a press at 10000 ms shows the exit toast and stores 10000. A press at 12000
            // ms passes 10000 + 3000 > 12000, clears app data and lets the activity close. A press
            // at 14000 ms would instead start a new window. lastBackPressTime starts at 0, so the
            // first press always shows the toast.
            if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                // App data is cleared before the default back handling runs.
                qmcActivityManager.clearAppData();
                super.onBackPressed();
            } else {
                ToastUtil.showToast(this, com.briderel.R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
