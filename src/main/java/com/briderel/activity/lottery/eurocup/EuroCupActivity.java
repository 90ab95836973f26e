/*
 * Two-tab betting screen whose tabs each own a pull-to-refresh list, a no-network view and a lot
 * number, with currentPageIndex deciding which tab's fields every request, callback and bottom-bar
 * update touches. Loading takes two steps: loadData asks euroCupService for the current batch
 * code, errorCode_SUCCESS routes that reply to handleBatchCode, which stores the code and asks for
 * the tab's data, and the data reply replaces the adapter's items. Service replies arrive through
 * onSuccess and onFailure, which both pass them to successHandler. Selections drive the bottom-bar
 * text, and goToOrders passes the chosen items to EuroCupOrdersActivity through the injected
 * mEuroCupDataHolder plus intent extras.
 */
package com.briderel.activity.lottery.eurocup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.BetSlipState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.LqLotteryTopLayout;
import com.briderel.component.SlidingView;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.NumberAnalysisService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import callback.ErrorCallback;
import callback.JcAnalysisListener;
import callback.MarketListener;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class EuroCupActivity extends QmcBaseActivity implements
		EuroCupRequestCallback, PullRefreshLoadListView.OnRefreshLoadListener,
		ResultCallback, MarketListener, JcAnalysisListener, ErrorCallback {

	private LinearLayout guanJunLayout;
	private LinearLayout guanYaJunLayout;
	private PullRefreshLoadListView guanJunPullRefreshLoadListView;
	private PullRefreshLoadListView guanYaJunPullRefreshLoadListView;
	private ProgressDialog progressDialog;
	private View guanJunNoNet;
	private View guanYaJunNoNet;

	/**
	 * Injected holder also given to both adapters; setSelectedInfo stores the chosen items here
	 * rather than in the intent, just before the order screen starts.
	 */
	@Inject
	protected EuroCupDataHolder mEuroCupDataHolder;

	private EuroCupMatchAdapter guanJunMatchAdapter;
	private EuroCupTeamAdapter guanYaJunTeamAdapter;
	@InjectView(com.nibbana.classroom.R.id.buyMainLayout)
	public LinearLayout buyMainLayout;
	@InjectView(com.nibbana.classroom.R.id.buy_jc_main_framelayout)
	private RelativeLayout mainFrameLayout;
	@Inject
	private NumberAnalysisService analysisDataService;
	/**
	 * Icons and titles are matched by index to pageViews, so index 0 is the first tab and index 1
	 * the second, the same values currentPageIndex takes.
	 */
	private int[] slidingIcons = { R.drawable.sliding_title_left,
			R.drawable.sliding_title_right };
	private String[] slidingTitles = { "冠军竞猜", "冠亚军竞猜" };
	private List<View> pageViews = new ArrayList<View>();
	SlidingView slidingView = new SlidingView(this);

	/**
	 * Stays an empty string until handleBatchCode stores the reply; onRefresh treats the empty
	 * string as no batch code yet and goes back through loadData.
	 */
	private String guanJunBatchCode = "";
	/**
	 * The request codes double as action names: errorCode_SUCCESS compares each reply's action
	 * against them to tell a batch-code reply from a data reply.
	 */
	private String guanJunBatchCodeRequestCode = "euroCupbatchCodeRequestCodeGuan";
	private String guanJunRequestCode = "duiZhenDataRequestCodeGuan";
	private String guanYaJunBatchCode = "";
	private String guanYaJunBatchCodeRequestCode = "euroCupbatchCodeRequestCodeGuanYaJun";
	private String guanYaJunRequestCode = "duiZhenDataRequestCodeGuanYaJun";
	LqLotteryTopLayout topLayout;
	BetBottomLayout bottomLayout;
	/**
	 * Lot numbers passed to the service, the bottom bar and the order intent for tab 0 and tab 1
	 * respectively.
	 */
	String guanJunLotNo = "3012";
	String guanYaJunLotNo = "3013";

	/**
	 * Index of the visible tab, 0 or 1; every per-tab branch tests it, and a value outside 0..1
	 * would make the requestFromServiceFlag lookups throw.
	 */
	protected int currentPageIndex = 0;

	@Inject
	private EuroCupRequestService euroCupService;
	private SuccessHandler successHandler = new SuccessHandler(this);
	private List<EuroCupInfoBean> guanJunDataList = new ArrayList<EuroCupInfoBean>();
	private List<EuroCupInfoBean> guanYaJunDataList = new ArrayList<EuroCupInfoBean>();

	@Inject
	protected ConfirmPopup commonPopWindow;
	protected boolean isExitPending = true;
	@Inject
	private LotteryHelper publicMethod;
	@Inject
	protected FeedbackHandler qmcErrorHandler;
	protected boolean isTurnInApp = false;

	@Inject
	private MarketService marketingService;

	@Inject
	private LotteryManager lotteryManager;

	private LayoutInflater layoutInflater = null;

	/**
	 * One flag per tab: true means loadData must fetch a batch code first. handleBatchCode clears
	 * it and onRefresh sets it again, so once a tab has loaded, loadData requests nothing for it
	 * until a refresh.
	 */
	private boolean[] requestFromServiceFlag = { true, true };
	@Inject
	private BetSlipState numberBasket;
	public BetAndGiftPojo betAndGiftPojo = new BetAndGiftPojo();

	/**
	 * Add-award state and URL shown by the top layout; loadAwardState fills them from the "gyj"
	 * hall entry, or forces 0 and an empty URL when skipAwardState is true.
	 */
	private int betAddAwardState = 0;
	private String betAddAwardUrl = "";
	/**
	 * Set in onNewIntent from hasLotteryMoneyBuy; it starts false, so the loadAwardState call in
	 * onCreate never takes the forced-zero branch.
	 */
	private boolean skipAwardState = false;

	protected String sourceFrom = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.nibbana.classroom.R.layout.eurocup_guanyajun_main);
		// Order matters: award state is read before initViews because initTopLayout copies it, and
		// listeners are bound before loadData so the first replies have a receiver. Any exception
		// skips every later step.
		try {
			layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			loadAwardState();

			initViews();

			numberBasket.setBetAndGift(betAndGiftPojo);
			publicMethod.parseCouponFromUrl(betAndGiftPojo, getIntent());
			sourceFrom = publicMethod.getCouponMessage(getIntent());

			// 添加引用
			bindServices();

			loadData();

			subscribeMarketing();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadAwardState() {
		try {
			if (skipAwardState) {
				betAddAwardState = 0;
				betAddAwardUrl = "";
			} else if (lotteryManager != null
					&& lotteryManager.lotteryHallInfoMap != null) {
				LotteryHallInfo hallInfo = lotteryManager.lotteryHallInfoMap
						.get("gyj");
				// A missing "gyj" entry, a null manager or a null map leaves the previous values,
				// initially 0 and an empty URL.
				if (hallInfo != null) {
					betAddAwardState = hallInfo.getBetAddAwardState();
					betAddAwardUrl = hallInfo.getBetAddAwardUrl();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		try {
			sourceFrom = publicMethod.getCouponMessage(intent);
			skipAwardState = publicMethod.hasLotteryMoneyBuy(intent);
			isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
			publicMethod.parseCouponFromUrl(betAndGiftPojo, intent);

			loadAwardState();

			// If onCreate failed before building the top layout, it is built now; otherwise only
			// the new award fields are pushed to it.
			if (topLayout == null) {
				initTopLayout();
			} else {
				topLayout.setBetAddAwardState(betAddAwardState);
				topLayout.setBetAddAwardUrl(betAddAwardUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void subscribeMarketing() {
		marketingService.addListener(this);

		// Replies are recognised by the action "gyj" in errorCode_SUCCESS and onMarketError, which
		// fill the bottom tip messages.
		marketingService.loadMarketDetail("gyj", "9");
	}

	private void initViews() {
		try {
			initTopLayout();
			initPages();

			// Runs after initPages because updateTeamNum writes to bottomLayout, which
			// initBottomLayout creates.
			updateTeamNum(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initPages() {
		// The bottom bar comes first and the pages are inflated in tab order, since
		// initSlidingView builds the tabs from pageViews in list order.
		initBottomLayout();
		initGuanJunPage();
		initGuanYaJunPage();
		initSlidingView();
	}

	private void bindServices() {
		euroCupService.addListener(this);
		euroCupService.setErrorListener(this);
		analysisDataService.addListener(this);
		analysisDataService.setErrorListener(this);
	}

	/**
	 * 加载数据
	 */
	final void loadData() {

		try {
			if (!NetworkUtils.isNetworkAvailable(this)) {
				showNoNetView();
			} else {
				// When the flag is false the tab already has its data and nothing is requested.
				if (requestFromServiceFlag[currentPageIndex]) {
					// 隐藏无网络布局
					guanJunNoNet.setVisibility(View.GONE);
					guanYaJunNoNet.setVisibility(View.GONE);
					// Both lists stay hidden while loading until errorCode_SUCCESS makes them
					// visible again.
					guanJunLayout.setVisibility(View.GONE);
					guanYaJunLayout.setVisibility(View.GONE);
					progressDialog = CommonUtil.showLoading(this);
					if (currentPageIndex == 0) {// 冠军竞猜
						// errorCode_SUCCESS routes a reply whose action equals this request code
						// to handleBatchCode.
						euroCupService.submitOrder(guanJunBatchCodeRequestCode,
								guanJunLotNo, "current");
					} else if (currentPageIndex == 1) {// 冠亚军竞猜
						euroCupService.submitOrder(
								guanYaJunBatchCodeRequestCode, guanYaJunLotNo,
								"current");
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 批次请求成功 -> 查数据
	 * 
	 * @param returnBean
	 */
	private void handleBatchCode(ReturnBean returnBean) {
		// 将标志置为不需要重复请求
		requestFromServiceFlag[currentPageIndex] = false;
		// The flag is already cleared at this point, so loadData will not ask this tab for a batch
		// code again until onRefresh sets it.
		if (currentPageIndex == 0) {
			guanJunBatchCode = JsonUtils.extractString("batchCode",
					returnBean.getResult());
		} else if (currentPageIndex == 1) {
			guanYaJunBatchCode = JsonUtils.extractString("batchCode",
					returnBean.getResult());
		}
		// 请求相应比赛数据
		requestDataWithBatch();
	}

	/**
	 * 查数据
	 */
	private void requestDataWithBatch() {

		// Uses the stored batch code even when it is still "".
		progressDialog = CommonUtil.showLoading(this);
		// A new loading dialog replaces progressDialog; errorCode_SUCCESS dismisses it when the
		// data reply arrives.
		if (currentPageIndex == 0)
			euroCupService.queryOrder(guanJunRequestCode, guanJunLotNo,
					guanJunBatchCode);
		else if (currentPageIndex == 1)
			euroCupService.queryOrder(guanYaJunRequestCode, guanYaJunLotNo,
					guanYaJunBatchCode);
	}

	private void showNoNetView() {
		// Only the visible tab switches to its no-network view; tapping it runs the listener built
		// with this activity.
		if (currentPageIndex == 0) {
			guanJunNoNet.setVisibility(View.VISIBLE);
			guanJunLayout.setVisibility(View.GONE);
			guanJunNoNet.setOnClickListener(new EuroCupRefreshClickListener(
					this));
		} else if (currentPageIndex == 1) {
			guanYaJunNoNet.setVisibility(View.VISIBLE);
			guanYaJunLayout.setVisibility(View.GONE);
			guanYaJunNoNet.setOnClickListener(new EuroCupReloadClickListener(
					this));
		}
	}

	private void initTopLayout() {
		topLayout = (LqLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
		topLayout.setBetAddAwardState(betAddAwardState);
		topLayout.setBetAddAwardUrl(betAddAwardUrl);
		topLayout.EuroCupGuanYaJun();
		// The top layout always receives tab 0's lot number, whichever tab is showing.
		topLayout.setLotNo(guanJunLotNo);
		topLayout.addCommonTopViewClickListener(new EuroCupTopLayoutListener(
				EuroCupActivity.this));
	}

	/**
	 * With a selection on the visible tab the user is asked first, and the popup's callback
	 * decides what happens next. Without one the screen closes at once, and it opens the main
	 * activity only when isTurnInApp and whetherClick are both true.
	 */
	void exitOnBack(boolean whetherClick) {
		isExitPending = false;
		if (hasSelection()) {
			showExitConfirm(
					getResources().getString(R.string.toast_touzhu_title),
					getResources().getString(R.string.buy_jc_alert_exit));
		} else {
			if (isTurnInApp && whetherClick) {
				LotteryHelper.startMainActivity(this);
			}
			finish();
		}
	}

	/**
	 * 显示提示框
	 * 
	 * @param title
	 *            标题
	 * @param text
	 *            内容
	 */
	void showExitConfirm(String title, String text) {
		commonPopWindow.setTwoButtonMode(true);
		commonPopWindow.setOutsideTouchable(true);
		commonPopWindow.setTopAndPromptString(title, text);
		commonPopWindow.show(mainFrameLayout);
		commonPopWindow.setOkText("是");
		commonPopWindow.setCancelText("否");
		commonPopWindow.setCallback(new EuroCupDialogListener(this));
	}

	private void initBottomLayout() {
		bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
		// The tip area stays hidden until the "gyj" messages arrive in errorCode_SUCCESS, which
		// calls showBottomTishiLayout.
		bottomLayout.setHideBottomTishiLayout();
		bottomLayout.setAmountShowState(View.GONE);
		bottomLayout.setTiShiLayoutBg(guanJunLotNo);
		bottomLayout.setTeamNum("请至少选择一支球队");
		bottomLayout
				.addBetBottomLayoutClickListener(new EuroCupBetBottomListener(
						this));
	}

	/**
	 * 进入支付流程
	 */
	final void goToOrders() {

		try {
			// A selection on either tab lets the order screen open; the toast text depends only on
			// which tab is showing.
			if (guanJunMatchAdapter.getSelectedCount() >= 1
					|| guanYaJunTeamAdapter.getSelectedCount() >= 1) {
				Intent intent = new Intent(this, EuroCupOrdersActivity.class);

				// Must run before startActivity, since the extras are taken from the intent at
				// that call.
				setSelectedInfo(intent);

				startActivity(intent);
			} else if (currentPageIndex == 0) {
				ToastUtil.showToast(this, "请至少选择一支球队！");
			} else if (currentPageIndex == 1) {
				ToastUtil.showToast(this, "请至少选择一组球队！");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 将选择的信息封装为意图
	 * 
	 * @param intent
	 */
	private void setSelectedInfo(Intent intent) {
		try {
			if (currentPageIndex == 0) {
				if (guanJunMatchAdapter != null) {

					List<EuroCupInfoBean> selectedInfos = guanJunMatchAdapter
							.getSelectedItems();

					// The selected items go to the shared holder rather than the intent; the
					// extras carry only PlayIndex 0 or 1, the lot number and the tab's batch code.
					mEuroCupDataHolder.setMatches(selectedInfos);
					intent.putExtra("PlayIndex", 0);
					intent.putExtra("lotNo", guanJunLotNo);
					intent.putExtra("batchCode", guanJunBatchCode);
				}
			} else if (currentPageIndex == 1) {
				if (guanYaJunTeamAdapter != null) {
					List<EuroCupInfoBean> selectedInfos = guanYaJunTeamAdapter
							.getSelectedItems();

					mEuroCupDataHolder.setMatches(selectedInfos);
					intent.putExtra("PlayIndex", 1);
					intent.putExtra("lotNo", guanYaJunLotNo);
					intent.putExtra("batchCode", guanYaJunBatchCode);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateTeamNum(int teamNum) {
		// Example: teamNum 3 on tab 0 gives "已选择3支球队" and on tab 1 "已选择3组球队"; 0 or any negative
		// count shows the tab's prompt instead.
		if (teamNum < 1) {
			if (currentPageIndex == 0) {
				bottomLayout.setTeamNum("请至少选择一支球队");
			} else if (currentPageIndex == 1) {
				bottomLayout.setTeamNum("请至少选择一组球队");
			}
		} else {
			if (currentPageIndex == 0) {
				bottomLayout.setTeamNum("已选择" + teamNum + "支球队");
			} else if (currentPageIndex == 1) {
				bottomLayout.setTeamNum("已选择" + teamNum + "组球队");
			}
		}
	}

	/**
	 * 重置选择
	 */
	final void clearSelections() {
		try {
			// Both tabs are cleared, not just the visible one, and updateTeamNum(0) only runs for
			// a tab that had selections.
			if (guanJunMatchAdapter != null) {
				List<EuroCupInfoBean> selectedInfos = guanJunMatchAdapter
						.getSelectedItems();

				if (selectedInfos != null && selectedInfos.size() > 0) {
					for (EuroCupInfoBean euroBean : selectedInfos) {
						// Flags are reset on the beans themselves, then the list returned by
						// getSelectedItems is emptied.
						euroBean.setIsSelected(false);
					}

					selectedInfos.clear();
					guanJunMatchAdapter.notifyDataSetChanged();
					updateTeamNum(0);
				}
			}

			if (guanYaJunTeamAdapter != null) {
				List<EuroCupInfoBean> selectedInfos = guanYaJunTeamAdapter
						.getSelectedItems();

				if (selectedInfos != null && selectedInfos.size() > 0) {
					for (EuroCupInfoBean euroBean : selectedInfos) {
						euroBean.setIsSelected(false);
					}

					selectedInfos.clear();
					guanYaJunTeamAdapter.notifyDataSetChanged();
					updateTeamNum(0);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建冠军竞猜界面
	 */
	private void initGuanJunPage() {
		View view = layoutInflater.inflate(com.nibbana.classroom.R.layout.eurocup_guanjun, null);
		guanJunPullRefreshLoadListView = (PullRefreshLoadListView) view
				.findViewById(com.nibbana.classroom.R.id.myListGuanJun);
		guanJunNoNet = view.findViewById(com.nibbana.classroom.R.id.noNetLayoutGuanJun);
		guanJunLayout = (LinearLayout) view
				.findViewById(com.nibbana.classroom.R.id.eurocup_guanJun);
		pageViews.add(view);
		initGuanJunListView();
	}

	/**
	 * 设置冠军竞猜列表
	 */
	private void initGuanJunListView() {
		try {
			guanJunPullRefreshLoadListView.setXListViewListener(this);
			// Pull-to-refresh triggers onRefresh; loading more is turned off, which is why
			// onLoadMore is empty.
			guanJunPullRefreshLoadListView.setPullRefreshEnable(true);
			guanJunPullRefreshLoadListView.setPullLoadEnable(false);

			// The adapter starts with the empty guanJunDataList; data replies later reassign the
			// field and pass the new list through replaceItems.
			guanJunMatchAdapter = new EuroCupMatchAdapter(this, guanJunDataList,
					mEuroCupDataHolder);
			guanJunPullRefreshLoadListView.setAdapter(guanJunMatchAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建冠亚军竞猜界面
	 */
	private void initGuanYaJunPage() {
		View view = layoutInflater.inflate(com.nibbana.classroom.R.layout.eurocup_guanyajun, null);
		guanYaJunPullRefreshLoadListView = (PullRefreshLoadListView) view
				.findViewById(com.nibbana.classroom.R.id.myListGuanYaJun);
		guanYaJunNoNet = view.findViewById(com.nibbana.classroom.R.id.noNetLayoutGuanYaJun);
		guanYaJunLayout = (LinearLayout) view
				.findViewById(com.nibbana.classroom.R.id.eurocup_guanYaJun);
		pageViews.add(view);
		initGuanYaJunListView();
	}

	/**
	 * 设置冠亚军竞猜列表
	 */
	private void initGuanYaJunListView() {
		try {
			guanYaJunPullRefreshLoadListView.setXListViewListener(this);
			// Same setup as the first tab, with this activity handling refresh for both lists.
			guanYaJunPullRefreshLoadListView.setPullRefreshEnable(true);
			guanYaJunPullRefreshLoadListView.setPullLoadEnable(false);

			guanYaJunTeamAdapter = new EuroCupTeamAdapter(this,
					guanYaJunDataList, mEuroCupDataHolder);
			guanYaJunPullRefreshLoadListView.setAdapter(guanYaJunTeamAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化滑动控件
	 */
	private void initSlidingView() {
		slidingView.setTitleIcons(slidingIcons);
		slidingView.initTabs(slidingTitles, pageViews, buyMainLayout, Gravity.CENTER,
				-1);
		setSlidingListener();
		// 设置tab的高度
		slidingView.setTitleHeight(40.0F);
		// 设置title的背景色
		slidingView.setTitleBackground(R.color.transparent);

		// 设置选中项的背景
		slidingView.setTitleSelectedBackground(R.drawable.jc_event_filter_league_bg);

	}

	/**
	 * 设置滑动界面的监听器
	 */
	private void setSlidingListener() {
		slidingView.setOnPageChangeListener(new EuroCupSlidingListener(this));
	}

	/**
	 * Checks only the visible tab, and a null adapter counts as no selection; exitOnBack uses it
	 * to decide whether to confirm.
	 */
	public boolean hasSelection() {
		boolean flag = false;
		if (currentPageIndex == 0) {
			if (guanJunMatchAdapter != null
					&& guanJunMatchAdapter.getSelectedCount() > 0) {
				flag = true;
			}
		} else if (currentPageIndex == 1) {
			if (guanYaJunTeamAdapter != null
					&& guanYaJunTeamAdapter.getSelectedCount() > 0) {
				flag = true;
			}
		}

		return flag;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the back key is consumed; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Passing false means the hardware back key never opens the main activity, even when
			// isTurnInApp is set.
			exitOnBack(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Redraws the visible tab's list and recomputes the bottom-bar count each time the
			// activity returns to the foreground, for example back from the order screen.
			if (currentPageIndex == 0) {
				if (guanJunMatchAdapter != null) {
					guanJunMatchAdapter.notifyDataSetChanged();

					if (guanJunMatchAdapter.getSelectedItems() != null) {
						updateTeamNum(guanJunMatchAdapter.getSelectedCount());
					}
				}
			} else if (currentPageIndex == 1) {
				if (guanYaJunTeamAdapter != null) {
					guanYaJunTeamAdapter.notifyDataSetChanged();

					if (guanYaJunTeamAdapter.getSelectedItems() != null) {
						updateTeamNum(guanYaJunTeamAdapter.getSelectedCount());
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onSuccess(ReturnBean returnBean, String action) {
		// Success and failure replies take the same path: both go to successHandler, which was
		// constructed with this activity.
		successHandler.sendSingle(returnBean, action, "single");
	}

	@Override
	public void onFailure(ReturnBean returnBean, String action) {
		successHandler.sendSingle(returnBean, action, "single");
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String action) {

		try {
			// 隐藏无网络布局
			guanJunNoNet.setVisibility(View.GONE);
			guanYaJunNoNet.setVisibility(View.GONE);
			// Any reply, including the "gyj" message reply, makes both lists visible and dismisses
			// the current loading dialog.
			guanJunLayout.setVisibility(View.VISIBLE);
			guanYaJunLayout.setVisibility(View.VISIBLE);
			CommonUtil.dismissLoading(progressDialog);

			// Each branch compares the action with the visible tab's request codes: a batch reply
			// goes to handleBatchCode and a data reply is parsed into a new list.
			if (!"gyj".equals(action) && currentPageIndex == 0) {// 冠军竞猜
				if (guanJunBatchCodeRequestCode.equals(action)) {
					handleBatchCode((ReturnBean) baseBean);// 查获批次
				} else if (guanJunRequestCode.equals(action)) {// 查数据
					guanJunDataList = JsonUtils.parseArray(((ReturnBean) baseBean)
							.getResult(), EuroCupInfoBean.class);
				}

				// Runs for both reply kinds; after a batch reply the list is unchanged and the
				// data request is already pending.
				guanJunMatchAdapter.replaceItems(guanJunDataList);

				guanJunPullRefreshLoadListView.stopAll();
				// Every non-"gyj" reply drops the current selections, and updateTeamNum(0) below
				// resets the bottom-bar text to match.
				guanJunMatchAdapter.selectedItems.clear();

			} else if (!"gyj".equals(action) && currentPageIndex == 1) {// 冠亚军竞猜
				if (guanYaJunBatchCodeRequestCode.equals(action)) {
					handleBatchCode((ReturnBean) baseBean);// 查获批次
				} else if (guanYaJunRequestCode.equals(action)) {// 查数据
					guanYaJunDataList = JsonUtils.parseArray(
							((ReturnBean) baseBean).getResult(),
							EuroCupInfoBean.class);
				}

				guanYaJunTeamAdapter.replaceItems(guanYaJunDataList);

				guanYaJunPullRefreshLoadListView.stopAll();
				guanYaJunTeamAdapter.selectedItems.clear();
			}

			if (!"gyj".equals(action)) {
				updateTeamNum(0);
			}

			// The "gyj" reply carries the bottom tip messages, parsed by publicMethod and shown in
			// the tip layout that is made visible here.
			if ("gyj".equals(action)) {
				List<MsgBean> gyjMsgList = publicMethod
						.parseMsgList(baseBean);
				bottomLayout.showBottomTishiLayout();
				bottomLayout.setPublicMethod(publicMethod);
				bottomLayout.setMutilTextLayout(gyjMsgList);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String action) {
	}

	@Override
	public void errorCode_ERROR(final String methodName, final String errorCode,
			final String msg, final String callbackPassValues) {
		// On an error reply only the visible tab's refresh indicator is stopped and its selections
		// dropped; the loading dialog is not touched here.
		if (currentPageIndex == 0) {
			guanJunPullRefreshLoadListView.stopAll();
			guanJunMatchAdapter.selectedItems.clear();
		} else if (currentPageIndex == 1) {
			guanYaJunPullRefreshLoadListView.stopAll();
			guanYaJunTeamAdapter.selectedItems.clear();
		}
	}

	@Override
	public void onRefresh() {
		// 需要重复请求
		requestFromServiceFlag[currentPageIndex] = true;
		// Example: pulling tab 1 while guanYaJunBatchCode is still empty goes through loadData to
		// fetch a batch first; with a stored code only the data is queried again. The flag stays
		// true in that second case, so a later loadData fetches the batch again.
		String batchCode = currentPageIndex == 0 ? guanJunBatchCode : guanYaJunBatchCode;
		if ("".equals(batchCode)) {
			loadData();
		} else {
			requestDataWithBatch();
		}
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onError(int requestCode, String errMsg) {
	}

	@Override
	public void onRetry(ReturnBean returnBean, String action) {
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> marketBeanList, String action) {
	}

	@Override
	public void onMarketError(ReturnBean returnBean, String action) {
		// Only a failed "gyj" request is forwarded into the same successHandler path as the
		// service replies.
		if ("gyj".equals(action)) {
			successHandler.sendSingle(returnBean, action, "single");
		}
	}

	@Override
	public void onAnalysisLoaded(BaseBean baseBean, String action) {
	}

	@Override
	public void onAnalysisIndexed(BaseBean baseBean, String action, int size) {
	}

	@Override
	public void onJcAnalysisRendered(BaseBean baseBean,
			JCAnalysisBean analysisBean, LinearLayout analysisContainer,
			String action) {
	}

	@Override
	public void errorCallBack(String action, String errorCode, String msg,
			String callbackPassValues) {
		// Hands the error to qmcErrorHandler together with the current loading dialog and this
		// activity as callback and context; the visible tab's list view is set on it after
		// sendCommand.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(action, errorCode, msg, callbackPassValues);
		if (currentPageIndex == 0) {
			qmcErrorHandler.setLoadListView(guanJunPullRefreshLoadListView);
		} else if (currentPageIndex == 1) {
			qmcErrorHandler.setLoadListView(guanYaJunPullRefreshLoadListView);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Undoes each listener and error-listener registration made in bindServices and
		// subscribeMarketing.
		marketingService.removeListener(this);
		euroCupService.removeListener(this);
		euroCupService.clearErrorListener();
		analysisDataService.removeListener(this);
		analysisDataService.clearErrorListener();
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void onAnalysisFailed(BaseBean baseBean, String action) {
	}

}
