/*
 * Shows a paged news list that requests page 1 when created and adds further pages on load-more.
 * onCreate opens a loading dialog, registers this activity with NewsService and asks for page 1.
 * The service answers through onNewsListLoaded or errorCallBack, which only record the total page
 * count and post a message to handler instead of changing views directly. showNewsList makes the
 * list changes, and it chooses between replacing and appending by reading pageNumber and
 * loadingMore, which refreshNews and loadMore set. The listeners added in onCreate are removed in
 * onDestroy.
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
 * 彩票新闻列表类
 *
 */
public class LotteryNewsActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, NewsListener {

	@Inject
	private ActivityTracker qmcActivityManager;

	ProgressDialog progressDialog = null;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	//顶部背景
	@InjectView(R.id.topSelectBtn)
	private TextView      topSelectButton;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	@InjectView(R.id.topTitleText)
	private TextView       topTitleText;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView       topCenterTitle;
	@InjectView(R.id.imageTopTexture)
	private ImageView imageTopTexture;

	@InjectView(R.id.lotteryNewsList)
	private PullRefreshLoadListView newsListView;
	private NewsListAdapter newsAdapter;

	@Inject
	private NewsService infoNewsService;
	@Inject
	private LotteryHelper publicMethod;

	// 是否允许自定加载下一页
	private boolean autoLoadEnabled = true;

	/**
	 * 1-based page number sent to the service; refreshNews resets it to 1 and loadMore is the only
	 * place that advances it.
	 */
	int pageNumber = 1;
	private int pageSize = 10;
	/**
	 * Page count last reported by the server; while it stays 0, loadMore treats every call as
	 * already past the last page.
	 */
	int totalPages = 0;
	private boolean loadingMore = false;

	/**
	 * One-shot flags consumed by loadMore: pageAdvancePending lets one call increment pageNumber
	 * and requestPending lets one call send a request; this class only clears them once they are
	 * used.
	 */
	boolean pageAdvancePending = false;
	boolean requestPending = true;

	/**
	 * Passed both to the adapter and to every list request, and not reassigned in this class.
	 */
	private String requestType  = "newsList";

	/** 加载成功 */
	private static final int LOAD_SUCCESS = 0;
	/** 加载失败 */
	private static final int LOAD_ERROR = 1;

	/**
	 * Receives the LOAD_SUCCESS and LOAD_ERROR messages posted by the service callbacks.
	 */
	private Handler handler = new LotteryNewsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 声明需要加载的布局
		setContentView(R.layout.information_lottery_news);

		initViews();

		// 打开加载框
		progressDialog = CommonUtil.showLoading(LotteryNewsActivity.this);
		// 服务监听者，做异步数据处理
		infoNewsService.addListener(this);
		// 服务开始加载数据
		infoNewsService.loadNewsList(Integer.toString(pageNumber), Integer.toString(pageSize), requestType);
		infoNewsService.setErrorListener(this);

		qmcActivityManager.pushActivity(this);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.初始化Ui
	 * 2.初始化控件内容
	 */
	private void initViews() {

		topSelectButton.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		imageTopTexture.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topCenterTitle.setText("彩票新闻");


		setupAdapter();
		// 绑定单击事件
		bindClickListeners();
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.初始化列表适配器
	 */
	private void setupAdapter() {
		newsAdapter = new NewsListAdapter(LotteryNewsActivity.this, requestType);
		newsListView.setAdapter(newsAdapter);
		newsListView.setPullLoadEnable(true);

		newsListView.setXListViewListener(new LotteryNewsRefreshListener(this));
	}

	/**
	 * Requests the current pageNumber, but only while autoLoadEnabled is true.
	 */
	private void requestNews() {
		if (autoLoadEnabled) {
			infoNewsService.loadNewsList(Integer.toString(pageNumber), Integer.toString(pageSize), requestType);
		}
	}

	/**
	 * Replaces the adapter's items only for a fresh page 1 with loadingMore false, and otherwise
	 * appends them. Example: after loadMore moves to page 2 with loadingMore true, the page-2
	 * items are appended and loadingMore drops back to false, so a later refresh to page 1 clears
	 * the list again.
	 */
	final void showNewsList(List<NewsQueryBean> newsQueries) {
		if (!loadingMore && pageNumber == 1) {
			newsAdapter.getItems().clear();
		}

		loadingMore = false;

		newsAdapter.addItems(newsQueries);

		// 刷新列表，保证显示
		newsAdapter.notifyDataSetChanged();
	}

	/**
	 * Resets paging so that the next result replaces the list, then shows a loading dialog and
	 * requests page 1 again.
	 */
	final void refreshNews() {
		pageNumber = 1;
		loadingMore = false;

		progressDialog = CommonUtil.showLoading(LotteryNewsActivity.this);
		requestNews();
	}

	/**
	 * Example: with totalPages 3, pageNumber 1 and both flags true, pageNumber becomes 2, page 2
	 * is requested and both flags become false, so repeated calls send nothing until the flags are
	 * set again. At or past the last page it stops both indicators, and it shows the end-of-list
	 * toast only while requestPending is still true.
	 */
	final void loadMore() {
		if (pageNumber < totalPages) {
			loadingMore = true;
			if (pageAdvancePending) {
				pageAdvancePending = false;
				pageNumber++;
			}
			if (requestPending) {
				requestPending = false;
				infoNewsService.loadNewsList(Integer.toString(pageNumber), Integer.toString(pageSize), requestType);
			}
		} else {
			finishRefresh();
			if (requestPending) {
				ToastUtil.showToast(LotteryNewsActivity.this, "已至尾页");
			}
		}
	}

	final void finishRefresh(){
		newsListView.stopRefresh();
		newsListView.stopLoadMore();
		// Stamps the pull header with the current time, formatted by CommonUtil.
		newsListView.setRefreshTime((CommonUtil.formatDateTime(new Date(System.currentTimeMillis()))));
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.绑定单击事件
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.界面跳转管理
	 */
	public void back(){
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 返回功能区按钮
			case R.id.backFinishBtn:
				back();
				break;
		}
	}

	@Override
	public void onNewsListLoaded(List<NewsQueryBean> newsQueries, ReturnBean returnBean) {

		// A missing or empty total leaves totalPages unchanged; a value that fails to parse is
		// logged and also leaves it unchanged.
		if (!TextUtils.isEmpty(returnBean.getTotalPage())) {
			try {
				totalPages = Integer.valueOf(returnBean.getTotalPage());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The list is posted to handler with what set to LOAD_SUCCESS rather than applied here.
		Message msg = handler.obtainMessage();
		msg.obj = newsQueries;
		msg.what = LOAD_SUCCESS;
		msg.sendToTarget();
	}

	@Override
	public void onNewsDetailLoaded(NewsQueryBean newsQuery, ReturnBean returnBean) {
	}

	@Override
	public void errorCallBack(String methodName, String errorCode, String errorMessage, String data) {
		// Only errorMessage is forwarded, under the key message; the method name, code and data
		// are dropped.
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("message", errorMessage);
		msg.setData(bundle);
		msg.what = LOAD_ERROR;
		msg.sendToTarget();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the listener, error-listener and tracker registrations made in onCreate.
		infoNewsService.removeListener(this);
		infoNewsService.clearErrorListener();
		qmcActivityManager.removeActivity(LotteryNewsActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics session tracking; it must stay paired with the call in onPause.
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
