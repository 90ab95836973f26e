/*
 * Screen that lists activities from ActivityService under a title passed in the "toptile" extra.
 * onCreate builds the top bar and the pull-to-refresh list, shows a loading dialog, registers
 * itself as list and error listener, and requests the list. Service callbacks do not touch views;
 * they post messages to an ActionActivityHandler, what 0 carrying the list in obj and what 1
 * carrying the error text. onDestroy undoes the registrations and dismisses the dialog.
 */
package com.briderel.activity.information;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.ActivityListAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.controller.service.ActivityService;
import com.briderel.model.ActivityQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import callback.ActivityListener;
import callback.ErrorCallback;

import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 活动页面
 */

public class ActionActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, ActivityListener {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout centerLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView centerTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpImage;
    @InjectView(R.id.activityList)
    private PullRefreshLoadListView activityList;

    @Inject
    Context context;

    private ActivityListAdapter adapter;

    @Inject
    private ActivityService infoActivityService;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    private static final int MSG_UPDATE_LIST = 0;
    private static final int MSG_ERROR = 1;


    /**
     * Created in onCreate and dismissed in onDestroy when still set.
     */
    ProgressDialog progressDialog = null;
    /**
     * Gate for loadActivities; a request goes out only while it is true.
     */
    private boolean autoLoad = true;
    private int pageIndex = 1;
    /**
     * When false, showActivities replaces the adapter's contents instead of appending;
     * showActivities resets it to false after every batch.
     */
    private boolean appending = false;
    //传入的title 显示上面的字
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.information_activity);
        // Read before setupTopBar, which uses it; a missing extra gives null, and
        // TextUtils.isEmpty then makes the title fall back to "活动".
        title = getIntent().getStringExtra("toptile");

        setupTopBar();

        progressDialog = CommonUtil.showLoading(context);
        // Listeners are attached before loadActivityList is called, so the reply and any error are
        // delivered to this activity.
        infoActivityService.addListener((ActivityListener) this);
        infoActivityService.setErrorListener(this);
        infoActivityService.loadActivityList();

        qmcActivityManager.pushActivity(this);
    }

    /**
     * Works on injected views, so it must run after setContentView; it also builds the list and
     * binds the back button.
     */
    private void setupTopBar() {
        topSelectText.setVisibility(View.GONE);
        topUpImage.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topTextureImage.setVisibility(View.GONE);
        // 只有标题需要展示
        centerLayout.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(title)) {
            centerTitle.setText("活动");
        } else {
            centerTitle.setText(title);
        }

        setupList();

        bindBackButton();

    }

    private void setupList() {
        adapter = new ActivityListAdapter(context);

        activityList.setAdapter(adapter);
        activityList.setPullLoadEnable(true);
        activityList.setXListViewListener(new ActionActivityRefreshListener(this));
    }

    private void loadActivities() {
        if (autoLoad == true) {
            infoActivityService.loadActivityList();
        }
    }

    /**
     * Example: with appending false, ten rows shown and a batch of four, the old rows are cleared
     * and the list shows four; with appending true it would show fourteen.
     */
    final void showActivities(List<ActivityQueryBean> activities) {
        if (appending != true) {
            adapter.getActivities().clear();
        }

        appending = false;
        adapter.addActivities(activities);

        adapter.notifyDataSetChanged();
    }

    /**
     * Restarts from page 1 and, if autoLoad allows, asks the service for the list again.
     */
    final void reload() {
        pageIndex = 1;
        loadActivities();
    }

    /**
     * Stops both the pull-down and load-more indicators and stamps the list with the current time.
     */
    final void finishRefresh() {
        activityList.stopRefresh();
        activityList.stopLoadMore();
        activityList.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering keeps the service from calling back into a destroyed activity.
        infoActivityService.removeListener(this);
        infoActivityService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void bindBackButton() {
        backButton.setOnClickListener(this);
    }

    public void back() {
        finish();
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
        }

    }

    @Override
    public void updateActivityListInfo(List<ActivityQueryBean> activityQueryBeanList, ReturnBean returnBean) {
        // Passes the list to handler as a MSG_UPDATE_LIST message instead of updating the adapter
        // from this callback.
        Message msg = handler.obtainMessage();
        msg.obj = activityQueryBeanList;
        msg.what = MSG_UPDATE_LIST;
        msg.sendToTarget();
    }

    @Override
    public void updateActivityDetailInfo(ActivityQueryBean activityQueryBeanList, ReturnBean returnBean) {

    }

    @Override
    public void errorCallBack(String action, String callFlag, String errorMsg, String code) {
        // Only errorMsg travels, in the message's data under the "message" key.
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("message", errorMsg);
        msg.setData(b);

        msg.what = MSG_ERROR;
        msg.sendToTarget();
    }


    /**
     * Initialized when the activity object is constructed, before onCreate registers the callbacks
     * that post to it.
     */
    private Handler handler = new ActionActivityHandler(this);


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause for Umeng's session analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
