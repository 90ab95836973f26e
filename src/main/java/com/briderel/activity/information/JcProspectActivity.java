/*
 * Paged list of news items of type "prospectList", ten per page, titled "竞彩前瞻". onCreate shows a
 * loading dialog, registers itself with NewsService and requests page 1. onNewsListLoaded records
 * the total page count and posts the batch to a JcProspectHandler with what 0; errors are posted
 * with what 1 and their text under "message". reload starts again at page 1, and loadMore requests
 * the next page, guarded by two flags.
 */
package com.briderel.activity.information;

import android.app.ProgressDialog;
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
import com.briderel.adapter.NewsListAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.controller.service.NewsService;
import com.briderel.model.NewsQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;

import callback.ErrorCallback;
import callback.NewsListener;

import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 竞彩前瞻列表页面
 * 
 */

public class JcProspectActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, NewsListener {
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
    @InjectView(R.id.lotteryNewsList)
    private PullRefreshLoadListView newsList;

    private NewsListAdapter adapter;

    @Inject
    private NewsService infoNewsService;

    @Inject
    private LotteryHelper publicMethod;
    
    @Inject
    private ActivityTracker qmcActivityManager;

    private static final int MSG_UPDATE_LIST = 0;
    private static final int MSG_ERROR = 1;

    ProgressDialog progressDialog = null;
    private boolean autoLoad = true;
    int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set from the reply's total-page string in onNewsListLoaded; it stays 0 until a reply carries
     * a parsable number, so until then loadMore treats the list as finished.
     */
    int totalPages = 0;
    private boolean appending = false;
    /**
     * When true, the next loadMore advances pageIndex before requesting; loadMore clears it each
     * time it advances.
     */
    boolean canIncrementPage = false;
    /**
     * Blocks overlapping requests: loadMore sends a request only while it is true and clears it
     * when it does; it also decides whether the last-page toast appears.
     */
    boolean canRequestNext = true;

    private String prospectType = "prospectList";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        setContentView(R.layout.information_lottery_news);
        
        setupTopBar();

        progressDialog = CommonUtil.showLoading(this);
        infoNewsService.addListener((NewsListener) this);
        infoNewsService.loadNewsList(Integer.toString(pageIndex), Integer.toString(pageSize), prospectType);
        infoNewsService.setErrorListener(this);
        
        qmcActivityManager.pushActivity(this);
    }

    private void setupTopBar() {
        topSelectText.setVisibility(View.GONE);
        topUpImage.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topTextureImage.setVisibility(View.GONE);
        // 只有标题需要展示
        centerLayout.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("竞彩前瞻");
        // Fixes the title to 99 by 25 dp, converted to pixels, centered vertically in the top bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(publicMethod.dpToPx(99.0F), publicMethod.dpToPx(25.0F));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        centerTitle.setLayoutParams(layoutParams);

        setupList();

        bindBackButton();

    }

    private void setupList() {
        adapter = new NewsListAdapter(this, prospectType);

        newsList.setAdapter(adapter);
        newsList.setPullLoadEnable(true);
        newsList.setXListViewListener(new JcProspectRefreshListener(this));
    }

    private void loadNews() {
        if (autoLoad == true) {
            infoNewsService.loadNewsList(Integer.toString(pageIndex), Integer.toString(pageSize), prospectType);
        }
    }

    /**
     * The list is cleared only for a fresh first page; a batch arriving while appending, or for a
     * later page, is added below the existing rows.
     */
    final void showNews(List<NewsQueryBean> news) {
        if (appending != true && pageIndex == 1) {
            adapter.getItems().clear();
        }

        appending = false;
        adapter.addItems(news);

        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a new loading dialog and clears appending, so the reply replaces the list from page 1.
     */
    final void reload() {
        pageIndex = 1;
        appending = false;
        progressDialog = CommonUtil.showLoading(this);
        loadNews();
    }

    /**
     * Example: pageIndex 2, totalPages 3, both flags true: appending is set, pageIndex becomes 3,
     * page "3" is requested and both flags turn false, so a repeat call sends nothing. Once
     * pageIndex is 3 the indicators stop, and "已至尾页" is shown only if canRequestNext is true.
     */
    final void loadMore() {
        if (pageIndex < totalPages) {
            appending = true;
            if (canIncrementPage) {
                canIncrementPage = false;
                pageIndex += 1;
            }
            if (canRequestNext) {
                canRequestNext = false;
                infoNewsService.loadNewsList(Integer.toString(pageIndex), Integer.toString(pageSize), prospectType);
            }
        } else {
            finishRefresh();
            if (canRequestNext) {
                ToastUtil.showToast(this, "已至尾页");
            }
        }
    }

    /**
     * Stops both list indicators and stamps the current time.
     */
    final void finishRefresh() {
        newsList.stopRefresh();
        newsList.stopLoadMore();
        newsList.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering keeps the service from calling back into a destroyed activity.
        infoNewsService.removeListener(this);
        infoNewsService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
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
    public void onNewsListLoaded(List<NewsQueryBean> newsQueryBeanList, ReturnBean returnBean) {
        // An empty or non-numeric total page leaves the previous totalPages in place; the count is
        // set before the batch is posted.
        if (!TextUtils.isEmpty(returnBean.getTotalPage())) {
            try {
                totalPages = Integer.valueOf(returnBean.getTotalPage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Message msg = handler.obtainMessage();
        msg.obj = newsQueryBeanList;
        msg.what = MSG_UPDATE_LIST;
        msg.sendToTarget();
    }

    @Override
    public void onNewsDetailLoaded(NewsQueryBean newsQueryBeanList, ReturnBean returnBean) {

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
     * Created with the activity object, before onCreate starts the first request.
     */
    private Handler handler = new JcProspectHandler(this);
    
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
