/*
 * Lists the logged-in user's chase orders, with paging, a status filter and a lottery filter.
 * TrackBetService runs the queries. Its listener and error callbacks do not touch the UI. They
 * pack results into Messages for messageHandler, and the handler's helpers then update the list.
 * The query parameters (userNo, lotNo, state, pageIndex, pageSize, statusTab) and the paging flags
 * are fields shared across the selection handlers, the pull-to-refresh listener and the callbacks.
 * onCreate reads extras, builds views and the default filter lists, and then makes sure a user is
 * logged in. Each onResume re-registers the callbacks and re-queries when a user number is known.
 */
package com.briderel.activity.usercenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.zixuan.ZixuanBetHelper;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.adapter.TrackQueryAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.LotterySelectorWindow;
import com.briderel.component.order.ChasingOrderQueryTitleView;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.TrackBetService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.MoneyDetailLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import callback.BetTrackListener;
import callback.ErrorCallback;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

public class ZhuihaoQueryActivity extends QmcBaseActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener, BetTrackListener, ErrorCallback {
	/**
	 * Message codes for messageHandler. MSG_TRACK_LIST carries the records and the page number.
	 * MSG_LIST_LOADED carries the parsed lottery list. MSG_LOTTERY_ERROR marks a failed
	 * lottery-list request. MSG_ERROR carries the numeric request code in arg1.
	 */
	private static final int MSG_ERROR = 1;
	private static final int MSG_TRACK_LIST = 0;
	private static final int MSG_LOTTERY_ERROR = 6;
	private static final int MSG_LIST_LOADED = 5;
	@Inject
	private TrackBetService moneyTradeService;
	Context context = this;
	@InjectView(R.id.toplayout)
	private RelativeLayout topLayout;
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.container_topbar)
	private RelativeLayout topBarContainer;
	TrackQueryAdapter adapter;
	@InjectView(R.id.container_zhuihao_record_main)
	private LinearLayout zhuihaoRecordContainer;
	@InjectView(R.id.container_all_kind)
	private RelativeLayout allKindContainer;
	@InjectView(R.id.container_zhuihao_record)
	PullRefreshLoadListView zhuihaoListView;
	@InjectView(R.id.chasingOrderQueryTitleView)
	private ChasingOrderQueryTitleView chasingTitleView;
	List<String> lotteryNames;
	private String[] lotteryArray;
	@InjectView(R.id.container)
	private RelativeLayout container;
	@Inject
	private LotteryManager lotteryManager;
	@Inject
	private LotterySelectorWindow lotteryWindow;
	private String userNo;
	@Inject
	private ValreDexManager valreDexManager;
	/**
	 * Index 0 is the selected lottery (-1 when the requested lotNo is not in the list) and index 1
	 * is the selected status. getSelectedIndexes hands out this same array, so callers see the
	 * live values.
	 */
	int[] selectedIndexes = new int[]{0, 0, 2};
	public ProgressDialog progressDialog = null;

	@Inject
	private UserUtils userUtils;
	@InjectView(R.id.noListDataLayout)
	CommonDefaultPageLayout noDataLayout;

	@Inject
	private ZixuanBetHelper currentSameBuy;

	@Inject
	PreferenceStore shellRW;

	private int statusTab = 0;
	private boolean[] tabLoaded = new boolean[]{true, true};
	String lotNo = "";
	/**
	 * "1" matches status 0. reloadByStatus switches it to "3" or "2,3" for status 1.
	 */
	private String state = "1";
	/**
	 * Pages are 1-based. totalPages stays 0 until the first track response, so loadNextPage has
	 * nothing to load before then.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	int totalPages = 0;
	boolean loadingMore = false;
	protected boolean isValreDex = false;
	boolean refreshing = false;
	/**
	 * Within this activity only loadNextPage clears pendingPage and pendingReload. They keep one
	 * pull-up from advancing the page or sending a request more than once.
	 */
	boolean pendingPage = false;
	boolean pendingReload = true;

	@Inject
	private LotteryHelper publicMethod;

	@Inject
	private ActivityTracker qmcActivityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.personal_zhuihao_record_mian);
		// Read before setupListView, because the adapter is built with isValreDex.
		isValreDex = getIntent().getBooleanExtra("valreDex", false);
		lotNo = getIntent().getStringExtra("lotNo");
		initViews(); // 初始化UI
		setupListView();
		// initTitle needs lotNo from the intent. It also fills lotNos and lotteryNames with
		// default lists until the server list arrives.
		initTitle();
		// 获取用户userno

		if (!userUtils.isLogin()) {
			// 进入登陆页面
			startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class),
					1001);
		} else {
			// When not logged in, userNo stays null until onActivityResult reads it, so onResume
			// sends no track query before login.
			userNo = shellRW.getString2("addInfo", "userno", "");
		}
		// Sent after userNo is read. When not logged in it goes out with a null user number, and
		// again after login in onActivityResult, where it is sent with the fresh user number.
		requestAllLotteries();

		qmcActivityManager.pushActivity(this);
	}

	private String tagName = "ZhuihaoQueryActivity";
	/**
	 * Tags the lottery-list request so onAccountLoaded and errorCallBack can tell it apart. Every
	 * other request code is parsed as an integer.
	 */
	private String allLotteryRequestCode = "ZhuihaoQueryActivityAllLotteryRequestCode";

	private void initTitle() {
		try {
			String name;
			// With no lotNo the title shows all lotteries.
			if (TextUtils.isEmpty(lotNo)) {
				name = "全部彩种";
				chasingTitleView.getNameTextView().setText(name);
			} else {
				// Normalized once here, so later lookups and equals checks use the normalized
				// code.
				lotNo = LotteryHelper.normalizeLotNo(lotNo);
				String lotName = "";
				if (isValreDex) {
					lotName = valreDexManager.lotteryNameMap.get(lotNo);
				} else {
					lotName = lotteryManager.textResMap.get(lotNo);
				}
				// In valreDex mode three codes get fixed names, overriding the looked-up name.
				name = applyValreDexName(lotName, lotNo);
				chasingTitleView.getNameTextView().setText(name);
			}
			// Default filter lists from static arrays. buildLotteryFilter replaces both lists when
			// the user's own lotteries load.
			lotNos = Arrays
					.asList(isValreDex ? valreDexManager.hallLotNos : lotteryManager.trackedLotnoCodes);

			lotteryNames = Arrays.asList(getResources()
					.getStringArray(isValreDex ? com.briderel.R.array.person_center_valredex_zhuihao_selector
							: com.briderel.R.array.person_center_lottery_zhuihao_selector));

			selectCurrentLotteryIndex();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void selectCurrentLotteryIndex() {

		try {
			// A code that matches nowhere leaves index 0 unchanged. If the code appeared twice,
			// the last match would win.
			for (int i = 0; i < lotteryManager.trackedLotnoCodes.length; i++) {
				if (TextUtils.isEmpty(lotNo)) {

				} else {

					if (lotNo.equals(lotteryManager.trackedLotnoCodes[i])) {
						selectedIndexes[0] = i;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void refreshSameBuy() {
		// Marked complete while this screen is visible; onDestroy sets it back to false.
		currentSameBuy.setComplete(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume re-queries the current pageIndex, which is not reset here, and shows the
		// loading dialog.
		if (!TextUtils.isEmpty(userNo)) {
			moneyTradeService.addListener(this);
			moneyTradeService.setErrorListener(this);
			progressDialog = CommonUtil.showLoading(this);
			moneyTradeService.queryTracks(userNo, lotNo, state, pageIndex + "", pageSize + "", statusTab + "",
					isValreDex);
		}

		refreshSameBuy();

		// 统计页面
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// onActivityResult runs before the following onResume, so after a successful login that
		// resume already has userNo and loads the list. Cancelling the login closes this screen.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				userNo = shellRW.getString2("addInfo", "userno", "");
				requestAllLotteries();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			if (requestCode == 1001) {
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		currentSameBuy.setComplete(false);
		moneyTradeService.removeListener(this);
		moneyTradeService.clearErrorListener();
		qmcActivityManager.removeActivity(this);
	}

	private void initViews() {
		topSelectButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);

		allKindContainer.setOnClickListener(this);
		allKindContainer.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("追号记录");
		chasingTitleView.init(container, lotteryWindow);

		// When embedded as a tab, the host passes hideTitle true and this screen's top bar is
		// hidden.
		if (getIntent().getBooleanExtra("hideTitle", false)) {
			topLayout.setVisibility(View.GONE);
		}

	}

	private void doNothing() {

	}

	private void clearRecords() {
		try {
			if (adapter != null) {
				// Empties the adapter's own list in place and redraws before a new query fills it.
				adapter.getRecords().clear();
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 彩种选择时重新加载列表
	 */
	public void onLotterySelected(int pos, String lotName) {
		// pos indexes lotNos, which must stay aligned with the names shown in the selector. After
		// buildLotteryFilter, pos 0 is "", meaning all lotteries.
		lotNo = lotNos.get(pos);
		selectedIndexes[0] = pos;
		chasingTitleView.getNameTextView().setText(lotName);
		clearRecords();
		// Sets the field first, because later page queries read the field, not this argument.
		requestFirstPage(lotNo, true);
	}

	/**
	 * 追号列表状态选择
	 */
	public void onStatusSelected(int pos, String selectedName) {
		selectedIndexes[1] = pos;
		clearRecords();
		reloadByStatus(pos);
	}

	private void reloadByStatus(int pos) {
		// pos 0 means chasing (state "1"). pos 1 means finished: state "3" in valreDex mode, "2,3"
		// otherwise. Any other pos keeps the old state and still re-queries from page 1.
		switch (pos) {
			case 0:
				state = "1";
				EventTracker.onEvent(context, "chase_chasing");
				break;

			case 1:
				if (isValreDex) {
					state = "3";
				} else {
					state = "2,3";
				}
				EventTracker.onEvent(context, "chase_chased");
				break;
		}
		pageIndex = 1;
		progressDialog = CommonUtil.showLoading(this);
		moneyTradeService.queryTracks(userNo, lotNo, state, pageIndex + "", pageSize + "", statusTab + "",
				isValreDex);
	}

	private void setupListView() {
		noDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.record_buy_defult,
				context.getResources().getString(com.briderel.R.string.zhuihao_record_buy_defult_text));
		adapter = new TrackQueryAdapter(context, lotteryManager, isValreDex);
		zhuihaoListView.setAdapter(adapter);
		zhuihaoListView.setOnItemClickListener(this);
		zhuihaoListView.setPullLoadEnable(true);
		// Pull-down and pull-up events go to this listener, which drives requestFirstPage and
		// loadNextPage.
		zhuihaoListView.setXListViewListener(new ZhuihaoQueryRefreshListener(this));
	}

	/**
	 * The parameter shadows the lotNo field, and the query uses the parameter.
	 */
	void requestFirstPage(String lotNo, boolean showLoading) {
		pageIndex = 1;
		if (showLoading) {
			progressDialog = CommonUtil.showLoading(this);
		}
		moneyTradeService.queryTracks(userNo, lotNo, state, pageIndex + "", pageSize + "", statusTab + "",
				isValreDex);
	}

	/**
	 * Called on pull-up. When pageIndex has reached totalPages it only stops the spinner, and
	 * shows the last-page toast only while pendingReload is still true.
	 */
	final void loadNextPage() {
		// For example, with totalPages 3: at pageIndex 2 with both flags true, the page moves to 3
		// and one request is sent. At pageIndex 3 the else branch only stops the spinner and
		// toasts.
		if (pageIndex < totalPages) {
			loadingMore = true;
			if (pendingPage) {
				pendingPage = false;
				pageIndex++;
			}
			if (pendingReload) {
				pendingReload = false;
				progressDialog = CommonUtil.showLoading(this);
				moneyTradeService.queryTracks(userNo, lotNo, state, pageIndex + "", pageSize + "", statusTab + "",
						isValreDex);
			}
		} else {
			stopListRefresh();
			if (pendingReload) {
				ToastUtil.showToast(context, "已至尾页");
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backFinishBtn:
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// List positions are offset by one, so position 0 is ignored and position n shows record
		// n-1.
		if (pos - 1 != -1) {
			try {
				String lotteryName = lotteryManager
						.getLotteryNameWithFallback(adapter.getRecords().get(pos - 1).getLotNo(),
								isValreDex);
				String errorState = adapter.getRecords().get(pos - 1).getState();
				// Orders whose lottery resolves to "所有彩种", and orders in state "2", are refused
				// with a toast instead of opening the detail page.
				if (!TextUtils.isEmpty(lotteryName) && lotteryName.equals("所有彩种")) {
					ToastUtil.showToast(context, "暂不支持查看此彩种订单详情。");
				} else if ("2".equals(errorState)) {
					ToastUtil.showToast(context, "暂不支持查看异常订单");
				} else {
					Intent intent = new Intent(this, MoneyDetailZhuihaoActivity.class);
					// The record is passed as a Parcelable, so TrackQueryBean must implement it or
					// the cast fails into the catch.
					intent.putExtra("TrackQueryBean", (Parcelable) adapter.getRecords().get(pos - 1));
					intent.putExtra("valreDex", isValreDex);
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void showTrackList(List<TrackQueryBean> list, int pageIndex) {
		refreshing = false;
		// This tests the field, not the parameter. Page 1 without a load-more replaces the list
		// (refresh); anything else appends.
		if (!loadingMore && this.pageIndex == 1) {
			adapter.getRecords().clear();
		}
		loadingMore = false;
		adapter.addRecords(list);
		adapter.notifyDataSetChanged();
	}

	List<String> lotNos = null;

	void buildLotteryFilter(List<MoneyDetailLotteryBean> list) {
		lotNos = new ArrayList<String>();
		lotteryNames = new ArrayList<String>();
		HashMap<String, String> nameMap = null;
		if (isValreDex) {
			nameMap = valreDexManager.lotteryNameMap;
		} else {
			nameMap = lotteryManager.textResMap;
		}
		// Entry 0 is always "" / "全部彩种", so server item i sits at index i+1. That is why the match
		// below stores i + 1.
		lotNos.add("");
		lotteryNames.add("全部彩种");
		for (int i = 0; i < list.size(); i++) {
			String no = list.get(i).getLotNo();
			lotNos.add(no);
			String lotName = nameMap.get(no);
			String name = applyValreDexName(lotName, no);
			// Falls back to the server-supplied name when no local name is mapped.
			lotteryNames.add(TextUtils.isEmpty(name) ? list.get(i).getLotName() : name);
			if (!TextUtils.isEmpty(lotNo) && no.equals(lotNo)) {
				selectedIndexes[0] = i + 1;
				chasingTitleView.getNameTextView().setText(name);
			}
		}
		// A requested lotNo the user never bought gets index -1 and a toast.
		if (!TextUtils.isEmpty(lotNo)// 有指定彩种，定位不到，提醒
				&& !lotNos.contains(lotNo)) {
			String name = nameMap.get(lotNo);
			name = applyValreDexName(name, lotNo);
			selectedIndexes[0] = -1;
			ToastUtil.showToast(context, "你暂未购买" + name, Toast.LENGTH_SHORT);
		}
	}

	private String applyValreDexName(String name, String lotNo) {
		// Outside valreDex mode, or for any other code, the name is returned unchanged and may be
		// null.
		if (isValreDex && "1001".equals(lotNo)) {
			name = "金豆双色球";
		} else if (isValreDex && "2801".equals(lotNo)) {
			name = "夜场11选5";
		} else if (isValreDex && "1007".equals(lotNo)) {
			name = "夜场时时彩";
		}
		return name;
	}

	final void stopListRefresh() {
		zhuihaoListView.stopRefresh();
		zhuihaoListView.stopLoadMore();
		// Stops both list animations and stamps the current time as the last refresh.
		zhuihaoListView.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
	}

	@Override
	public void onBetRecordsLoaded(List<BetQueryBean> records, ReturnBean returnBean, String requestCode) {

	}

	@Override
	public void onTrackRecordsLoaded(List<TrackQueryBean> records, ReturnBean returnBean, String pageNumber) {
		try {
			// totalPages is updated before the message is posted. A non-numeric total or page
			// number throws into the catch, and then no message is sent.
			totalPages = Integer.valueOf(returnBean.getTotalPage());
			Message msg = messageHandler.obtainMessage();
			msg.obj = records;
			msg.arg1 = Integer.valueOf(pageNumber);
			msg.what = MSG_TRACK_LIST;
			msg.sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAccountDetailsLoaded(List<AccountDetailQureyBean> gameRecords, ReturnBean returnBean,
									   String pageNumber) {

	}

	@Override
	public void onBetListLoaded(ReturnBean returnBean, String requestCode) {

	}

	@Override
	public void errorCallBack(String type, String code, String msg, String requestCode) {
		try {
			Message message = messageHandler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("message", msg);
			data.putString("code", code);

			message.setData(data);
			// Errors for the lottery list carry the code in obj. For any other request the code
			// must be numeric; otherwise nothing is sent.
			if (allLotteryRequestCode.equals(requestCode)) {
				message.what = MSG_LOTTERY_ERROR;
				message.obj = code;
			} else {
				message.arg1 = Integer.valueOf(requestCode);

				message.what = MSG_ERROR;
			}

			message.sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTrackDetailsLoaded(List<TrackListDetailBean> trackDetails, ReturnBean trackBean, String pageNumber) {

	}

	@Override
	public void onAccountLoaded(ReturnBean returnBean, String requestCode) {
		// 全部彩种
		try {
			// Only the lottery-list response is handled here; its result is parsed and posted as
			// MSG_LIST_LOADED.
			if (allLotteryRequestCode.equals(requestCode)) {
				List<MoneyDetailLotteryBean> lotteryRecords = JsonUtils.parseArray(returnBean.getResult(),
						MoneyDetailLotteryBean.class);
				Message msg = messageHandler.obtainMessage();
				msg.obj = lotteryRecords;
				msg.what = MSG_LIST_LOADED;
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onTrackLoaded(ReturnBean returnBean, String requestCode) {

	}

	@Override
	public void onBetDetailsLoaded(List<BetQueryBean> gameRecords, ReturnBean returnBean, String pageNumber) {

	}

	/**
	 * Created when the activity is constructed, so it exists before any service callback can
	 * arrive.
	 */
	private Handler messageHandler = new ZhuihaoQueryMessageHandler(this);

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void requestAllLotteries() {
		String service = "queryLot";
		// The query uses service "gold" in valreDex mode and "queryLot" otherwise. From onCreate
		// it can go out with a null userNo when not logged in.
		if (isValreDex) {
			service = "gold";
		}
		moneyTradeService.queryBetDetail(service, userNo, "2", allLotteryRequestCode);
	}

	public int[] getSelectedIndexes() {
		return selectedIndexes;
	}

	/**
	 * Returns the live list: the default names from initTitle, or the list rebuilt by
	 * buildLotteryFilter.
	 */
	public List<String> getLotteryNames() {
		return lotteryNames;
	}
}
