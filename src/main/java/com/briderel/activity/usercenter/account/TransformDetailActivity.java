/*
 * Shows a paged list of bonus appreciation records for the user named in the intent, loading ten
 * records a page through the injected data service. Each request carries a page number. The
 * service answers through onSecondaryResult, which records the total page count and passes the
 * bean to the success handler built with this activity. errorCode_SUCCESS then adds the parsed
 * records to the adapter. Failures reach errorCallBack, which configures the shared error handler
 * with this screen and dispatches to it. Pull-to-refresh restarts at page one, and load-more
 * advances the page, using two flags to block a second request while one is pending.
 */
package com.briderel.activity.usercenter.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.BonusDetailAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.controller.service.CommonDataService;
import com.briderel.model.BaseBean;
import com.briderel.model.BonusDetailBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import callback.ErrorCallback;
import callback.PairResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/***
 * 奖金增值明细
 *
 */
public class TransformDetailActivity extends QmcBaseActivity implements View.OnClickListener, PullRefreshLoadListView.OnRefreshLoadListener,
		ResultCallback, PairResultListener, ErrorCallback {

	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.holdBonusShow)
	private TextView holdBonusText;
	@InjectView(R.id.detailQueryListView)
	private PullRefreshLoadListView queryListView;
	@InjectView(R.id.noListDataLayout)
	private CommonDefaultPageLayout noListDataLayout;
	/**
	 * Its data list is what the screen shows: pages are appended to it, and it is cleared only
	 * when page one is loaded afresh.
	 */
	private BonusDetailAdapter bonusAdapter;
	/**
	 * Set from the intent in readIntentExtras before the first request uses it.
	 */
	private String userNo;
	protected ProgressDialog progressDialog;
	@Inject
	private LotteryHelper publicMethod;
	@Inject
	private CommonDataService bonusIncreasedService;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	protected FeedbackHandler qmcErrorHandler;

	private SuccessHandler requestHandler = new SuccessHandler(this);
	/**
	 * Sent with every request and compared in the callbacks, so answers carrying other tags are
	 * ignored here.
	 */
	private String requestTag = "bonusDetailRequest";
	/**
	 * Holds only the most recently parsed page; the accumulated rows live in the adapter.
	 */
	private List<BonusDetailBean> bonusList = new ArrayList<BonusDetailBean>();
	/**
	 * True while a load-more is pending; a page-one answer arriving with this false replaces the
	 * adapter rows instead of appending.
	 */
	private boolean loadingMore = false;
	/**
	 * One-based number of the page last requested or about to be requested.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Zero until the first answer arrives, so a load-more before then takes the last-page branch
	 * and sends nothing.
	 */
	private int totalPages = 0;
	/**
	 * Set after a successful page and cleared once onLoadMore advances pageNo, so a repeated
	 * load-more before the answer does not skip a page.
	 */
	private boolean canLoadNextPage = false;
	/**
	 * False while a load-more request is in flight; it gates sending another request and the
	 * last-page toast.
	 */
	private boolean refreshAllowed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transform_detail_layout);
		// Both listeners must be registered before the first request so that its answer or failure
		// reaches this activity.
		bonusIncreasedService.addListener((PairResultListener) this);
		bonusIncreasedService.setErrorListener(this);
		qmcActivityManager.pushActivity(this);
		// initViews reads userNo from the intent, so it must run before requestBonusDetail.
		initViews();

		requestBonusDetail();
	}

	private void requestBonusDetail() {
		progressDialog = CommonUtil.showLoading(this);
		// Page number and size go as strings; the answer arrives later in onSecondaryResult or
		// errorCallBack.
		bonusIncreasedService.requestExtendedData(
				requestTag, userNo, Integer.toString(pageNo),
				Integer.toString(pageSize));
	}

	private void initViews() {
		topImageView.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		noListDataLayout.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("奖金增值明细");
		bonusAdapter = new BonusDetailAdapter(this);
		queryListView.setAdapter(bonusAdapter);
		queryListView.setPullLoadEnable(true);
		queryListView.setXListViewListener(this);
		
		readIntentExtras();

		backButton.setOnClickListener(this);
		noListDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.record_buy_defult, getResources().getString(com.briderel.R.string.transform_detail_defult_text));
	}

	// 获取上个页面传递的信息
	private void readIntentExtras() {
		Intent intent = getIntent();
		String bonusText = intent.getStringExtra("currentBonus");
		userNo = intent.getStringExtra("userNo");
		holdBonusText.setText(bonusText);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.backFinishBtn:
				this.finish();
				break;

			default:
				break;
		}

	}

	@Override
	public void onPrimaryResult(ReturnBean bean, String data) {

	}

	@Override
	public void onSecondaryResult(ReturnBean bean, String data) {
		if (requestTag.equals(data)) {
			CommonUtil.dismissLoading(progressDialog);
			// The total page count from each answer bounds onLoadMore; the bean then goes to the
			// success handler, which holds this activity as its callback.
			totalPages = Integer.valueOf(bean.getTotalPage());
			requestHandler.sendSingle(bean, data, "single");
		}
	}

	@Override
	public void errorCallBack(String callBackStr, String responseString,
			String myRequestTag, String url) {

		// The shared error handler is given this screen's dialog, list view, callback and context
		// before dispatch, so it acts on these views and reports back to this activity.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setCallback((ResultCallback) this);
		qmcErrorHandler.setLoadListView(queryListView);
		qmcErrorHandler.setContext(this);

		qmcErrorHandler.sendCommand(callBackStr, responseString, myRequestTag,
				url);
	}

	@Override
	public void errorCode_SUCCESS(BaseBean bean, String data) {
		ReturnBean dataBean = (ReturnBean)bean;
		queryListView.setVisibility(View.VISIBLE);
		noListDataLayout.setVisibility(View.GONE);
		if (requestTag.equals(data)) {
			bonusList = JsonUtils.parseArray(dataBean.getResult(),
					BonusDetailBean.class);

			// A fresh load of page one, from onCreate or onRefresh, replaces the old rows; any
			// other page is appended.
			if (!loadingMore && (1 == pageNo)) {
				bonusAdapter.getDataList().clear();
			}

			// The request has finished, so both page advance and sending are enabled again.
			canLoadNextPage = true;
			refreshAllowed = true;
			loadingMore = false;
			bonusAdapter.getDataList().addAll(bonusList);
			bonusAdapter.notifyDataSetChanged();

			finishListLoading();
			CommonUtil.dismissLoading(progressDialog);
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> beans, String data) {

	}

	@Override
	public void errorCode_ERROR(String errorCode, String error,
			String myRequestTag, String url) {
		// The empty page appears only when nothing has been shown yet; rows already loaded stay
		// visible after a failed load-more.
		if (bonusAdapter.getDataList() == null || bonusAdapter.getDataList().size() == 0) {
			queryListView.setVisibility(View.GONE);
			noListDataLayout.setVisibility(View.VISIBLE);
		}
		CommonUtil.dismissLoading(progressDialog);
		// By default the next load-more retries the same page without advancing.
		canLoadNextPage = false;
		refreshAllowed = true;
		// A failure on the last page steps back one so the next load-more advances to it again.
		// For example, with totalPages 3 and a failure on page 3, pageNo becomes 2, and onLoadMore
		// then sees 2 < 3 and requests page 3.
		if (pageNo == totalPages) {
			pageNo = pageNo - 1;
			canLoadNextPage = true;
		}
		// On page one the next load-more may move on to page two.
		if (pageNo == 1) {
			canLoadNextPage = true;
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onRefresh() {
		progressDialog = CommonUtil.showLoading(this);
		// Resets to page one with loadingMore false, so the answer replaces the list;
		// canLoadNextPage and refreshAllowed are left unchanged.
		loadingMore = false;
		pageNo = 1;
		bonusIncreasedService.requestExtendedData(requestTag, userNo,
				Integer.toString(pageNo), Integer.toString(pageSize));
	}

	@Override
	public void onLoadMore() {
		// Example with totalPages 3 after page one succeeded: canLoadNextPage is true, so pageNo
		// becomes 2 and page 2 is requested. A second swipe before the answer finds both flags
		// false and does nothing.
		if (pageNo < totalPages) {
			loadingMore = true;
			if (canLoadNextPage) {
				canLoadNextPage = false;
				pageNo = pageNo + 1;
			}
			if (refreshAllowed) {
				refreshAllowed = false;
				progressDialog = CommonUtil.showLoading(this);
				bonusIncreasedService.requestExtendedData(requestTag, userNo,
						Integer.toString(pageNo), Integer.toString(pageSize));
			}
		} else {
			// Past the last page only the list animation stops; the toast is skipped while a
			// request is still pending.
			finishListLoading();
			if (refreshAllowed) {
				ToastUtil.showToast(this,"已至尾页");
			}
		}
	}

	/**
	 * Ends both the refresh and load-more animations and stamps the list header with the current
	 * time.
	 */
	private void finishListLoading() {
		queryListView.stopRefresh();
		queryListView.stopLoadMore();
		queryListView.setRefreshTime(CommonUtil.formatDateTime(new Date(System
				.currentTimeMillis())));
	}
}
