/*
 * Shows the order-confirmation screen for the matches the user picked, lets them set a multiple
 * and a pass way, and then either sends a free recommendation or buys the ticket and recommends
 * it. Match data comes from the shared JcLqAddView list, and the request body is the
 * JdBetAndGiftPojo from BetPojoFactory. JcBetViewHelper supplies note counts, amounts, prize text
 * and the bet code. A free recommendation goes straight to requestRecommend with tag "0".
 * Buy-and-recommend goes through startRecommendPurchase and submitBet, whose success callback
 * stores the order id and then calls requestRecommend with tag "1". Results come back through the
 * BetPresenter listener and callback registered in onCreate, and the recharge screen returns
 * through onActivityResult with request code 1000.
 */
package com.velrevel.activity.lottery.lq;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.activity.lottery.orders.JdBetSuccessActivity;
import com.velrevel.activity.person.JdBindPayInfoActivity;
import com.velrevel.activity.person.JdBindPayPwdActivity;
import com.velrevel.componet.JcBetViewHelper;
import com.velrevel.componet.PayPasswordDialog;
import com.velrevel.componet.RecommendDialog;
import com.velrevel.model.BetPojoFactory;
import com.velrevel.model.JcLqAddView;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdCurrentBatchCodeBean;
import com.velrevel.model.JdLqTeamsInfo;
import com.velrevel.model.JdPrizeInfoBean;
import com.velrevel.model.JdReturnBean;
import com.velrevel.model.JdUserAccountBean;
import com.velrevel.model.JdUserBean;

import app.analysis.BetPresenter;
import app.callback2.ErrorListener;
import app.callback2.LotteryResultListener;
import app.constants.LotteryPlayType;
import app.device.SharedPrefsHelper;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.lottery.adapter4.LqOrderListAdapter;
import app.lottery.adapter4.MixedOrderAdapter;
import app.lottery.api.BetApiClient;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import app.util2.UserSession;

import java.util.List;

/**
 * 篮球确认投注页
 */
public class JdJcLqOrderActivity extends ReBaseActivity implements View.OnClickListener, TeamSelector.SelectionCallback,
		ResultCallback, ErrorListener, LotteryResultListener {

	// -------------------UI------------------------
	private ImageView topArrowImage;// 上箭头
	private Button topSelectButton;// 进入选择玩法
	private Button backButton;// 返回上级页面
	private TextView topLeftText;// 彩种玩法
	private TextView infoText;// 信息

	EditText multipleEdit;// 倍数

	private LinearLayout addTeamLayout;// 继续添加
	private LinearLayout deleteTeamLayout;// 清空剩余场次
	private LinearLayout guoguanLayout;// 过关方式
	private RelativeLayout showGuoguanLayout;
	private LinearLayout playSelectLayout;// 玩法布局
	private TextView guoguanText;
	private ImageView guoguanIcon;// 过关方式图标
	private ListView teamListView;// 球队列表

	Button okButton;// 底部确定按钮，两个功能
	private LinearLayout recommendMethodButton;// 推荐方式按钮
	private LinearLayout recommendMethodLayout;
	private LinearLayout ordinaryUserPromptLayout;// 普通用户提示
	private RadioGroup recommendRadioGroup;
	private LinearLayout couponLayout;

	TextView recommendMethodText;// 底部推荐方式

	TextView recommendNumText;// 推荐方式下方的剩余推荐次数
	TextView recommendNumDescribe;// 推荐次数说明文字，根据用户类型设置

	private TextView ordinaryUserRecommendNumText;

	private TextView recommendMethodWords;
	private RelativeLayout beishuLayout;// 倍数布局
	private ImageView downUpImage;// 推荐方式图标

	private View emptyView;
	private ImageView lotteryBetSitesIcon;// 投注站
	RelativeLayout beishuEditLayout;

	private TextView prizeInfoText;
	private View jcDividerRight;
	private RelativeLayout whiteListPromptLayout;// 白名单提示
	// --------------------------------------------
	private String lotNo;
	/**
	 * The same list the adapter and the pass-way helper read, taken from the JcLqAddView holder;
	 * clearing or removing items here changes what both of them see.
	 */
	private List<JdLqTeamsInfo> teamList;
	private LqOrderListAdapter teamAdapter;
	/**
	 * Filled in place by fillBetRequest before every request; both placeBet and submitGift receive
	 * this object.
	 */
	private JdBetAndGiftPojo betPojo;
	/**
	 * Computes note count, total amount, prize range and bet code from the current selections and
	 * multiple, and builds the pass-way panel view.
	 */
	JcBetViewHelper passWayHelper;
	/**
	 * Non-null while a request is in flight; requestRecommend only fires when this is null, so
	 * every path that ends a request must dismiss it and set it back to null.
	 */
	ProgressDialog progressDialog;// 对话框
	public RelativeLayout mainLayout;// 根布局
	private JcLqAddView betListHolder;
	private BetPojoFactory betPojoFactory;
	private SharedPrefsHelper settingsStore;
	private UserSession loginManager;
	private RecommendDialog dialogManager;
	private BetApiClient networkClient;
	/**
	 * Created per activity in initManagers and unregistered in onDestroy; its results arrive
	 * through errorCode_SUCCESS, the LotteryResultListener methods and errorCallBack.
	 */
	private BetPresenter recommendRequester;
	private ActivityStack activityStack;
	private LotteryPlayType titleFormatter = new LotteryPlayType();
	private ResultHandler payResultHandler = new ResultHandler(this);
	private String userNo = "";
	/**
	 * Set only in fillBetRequest from calcTotalPrize, then reused by startRechargeFlow as the
	 * order amount shown to the recharge screen.
	 */
	private long betAmount = 0;
	/**
	 * Read by OrderCloseListener when the yes/no dialog is answered; the back path sets it false,
	 * the clear-remaining button sets it true.
	 */
	boolean keepBetPending = true; // 弹框用途标记：true为清空投注，false为保留投注
	private boolean isShowDan = true;// 是否显示胆，默认显示
	private int maxTeamFlag = 0;
	private int playIndex = 0;
	/**
	 * Built lazily by togglePassWayPanel (or up front in setupPassWay when not single-match) and
	 * dropped by resetPassWay so the next expansion rebuilds it from fresh selections.
	 */
	private View passWayView = null;
	/**
	 * Match keys from earlier recommendations, compared in hasBetMatch against day plus team id of
	 * each selected match.
	 */
	private String[] betMatchList;
	private boolean isDanGuan = false; // 是否是单关
	/**
	 * Holds the lottery number from the intent; lotNo is assigned the same value, and this copy is
	 * the one handed to the pass-way helper.
	 */
	private String lotteryNoExtra = "";
	PayPasswordDialog payPasswordDialog = null;// 密码对话框
	Context activityContext = this;
	/**
	 * Starts empty and is replaced with the session user by RefreshAccountTask; showBalanceDialog
	 * reads the balance from it.
	 */
	private JdUserBean userBean = new JdUserBean();
	/**
	 * Bets at or above this amount need a bound pay password; startRecommendPurchase overwrites it
	 * from the stored free-payment setting before each check.
	 */
	private long payThreshold = 600;
	String encPassword = "";// 加密密码
	private String yuanUnit = "元";
	String recommendNum = "";
	String recommendTag = "0";// 0为普通推荐，1为推荐并购买
	private boolean isRecommendOk = false;
	/**
	 * Set from each successful recommendation response and passed to the success page under the
	 * "orderId" key.
	 */
	private String recommendLotteryId = "";// 推荐方案ID
	/**
	 * Holds the id of the purchase created by submitGift, or the one returned by the payment
	 * screen, and is sent with the recommendation request.
	 */
	String orderId = "";// 订单ID
	private String isBetUser = "";// 0为普通用户，1为投注用户

	/**
	 * Lets submitBet send only once; it is set back to true only before the confirm dialog shown
	 * for already-recommended matches.
	 */
	boolean isFirstRequest = true;// 防止重复下单
	String remainFreeNum = "";// 普通剩余免费推荐次数
	/**
	 * Passed to submitGift as the request code; any successful action other than
	 * "recommendRequest" is treated as this purchase completing.
	 */
	String betInfoRequestCode = "JDJCLQBetInfoRequestCoed";// 篮球下注code

	/**
	 * 获取页面数据布局
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every setup step below runs inside one try block; an exception logs and leaves the
		// remaining steps undone. The order matters: betPojo must exist before readIntentExtras
		// writes to it, and teamList must be loaded before setupViews builds the adapter.
		super.onCreate(savedInstanceState);
		// Layouts, ids, colours, strings and drawables are all resolved by name through
		// ResourceHelper at runtime rather than through generated R constants.
		setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_buy_lq_older_layout"));
		try {
			initManagers();// 初始化管理
			bindViews();// 绑定控件
			betPojo = betPojoFactory.getBetPojo();// 下注信息
			teamList = betListHolder.getList();// 赛事列表
			loadUserNo();// 加载用户ID
			readIntentExtras();// 页面跳转参数
			passWayHelper = new JcBetViewHelper();// 过关方式控制工具类
			setupViews();// 初始化控件
			recommendRequester.addListener(this);// 当前类添加监听
			recommendRequester.setCallback(this);// 添加接口回调
			activityStack.addActivity(this);// 添加当前activity到栈
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化管理
	 */
	private void initManagers() {
		// Each shared singleton is given this activity as its context, so whichever order screen
		// was created last is the context they hold; only the BetPresenter is a fresh instance.
		activityStack = ActivityStack.getInstance();
		betListHolder = JcLqAddView.getsInstance();
		betPojoFactory = BetPojoFactory.getInstance();
		dialogManager = RecommendDialog.getInstance();
		dialogManager.setContext(activityContext);
		networkClient = BetApiClient.getInstance();
		networkClient.setContext(activityContext);
		recommendRequester = new BetPresenter();
		recommendRequester.setContext(activityContext);
		loginManager = UserSession.getInstance();
		loginManager.setContext(activityContext);
		settingsStore = SharedPrefsHelper.getInstance().init(activityContext);

	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		mainLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_main_layout"));// 根布局
		topArrowImage = (ImageView) findViewById(ResourceHelper.getInstance(this)
				.getIdResId("topImageViewUp"));// 上箭头
		topSelectButton = (Button) findViewById(ResourceHelper.getInstance(this)
				.getIdResId("topSelectBtn"));// 进入选择玩法
		backButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"backFinishBtn"));// 顶部返回上一页按钮
		topLeftText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"topLeftText"));// 彩种玩法
		infoText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_info"));// 信息
		multipleEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_beishu_edit"));// 倍数
		addTeamLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_add_team"));// 继续添加
		deleteTeamLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_delete_team"));// 清空剩余场次
		guoguanLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_guoguan"));// 过关方式
		showGuoguanLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_show_guoguan_layout"));
		playSelectLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_play_select_layout"));// 玩法布局
		guoguanText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_guoguan_text"));
		guoguanIcon = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_guoguan_icon"));// 过关方式图标
		teamListView = (ListView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_team_listview"));// 球队列表
		okButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_ok_btn"));// 底部确定按钮
		beishuLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"beishuLayout"));// 倍数布局

		emptyView = findViewById(ResourceHelper.getInstance(this).getIdResId("emptyView"));// 点击收起过关方式
		prizeInfoText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"buy_jc_older_prize_info"));// 奖金信息
		jcDividerRight = findViewById(ResourceHelper.getInstance(this).getIdResId("jc_older_dirider_right"));// 分割线
		couponLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("couponLayout"));
		lotteryBetSitesIcon = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("lotteryBetSites"));// 投注站
		recommendMethodButton = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"recommendMethodBtn"));// 推荐方式
		downUpImage = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("downUpImage"));// 推荐方式图标
		recommendMethodLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"recommendMethodLayout"));
		recommendRadioGroup = (RadioGroup) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendRadioGroup"));
		recommendMethodText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"recommendMethodText"));// 底部推荐方式

		recommendNumText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendNumText"));// 剩余次数
		recommendMethodWords = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendMethodWords"));// 固定文字
		ordinaryUserPromptLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"ordinaryUserPromptLayout"));// 普通用户免费金额提示文字布局
		ordinaryUserRecommendNumText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"ordinaryUserRecommendNumText"));// 普通用户剩余次数
		beishuEditLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("beishuEditTextLayout"));// 倍数编辑布局
		whiteListPromptLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId(
				"whiteListPromptLayout"));
		recommendNumDescribe = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendNumDescribe"));// 固定文字需要根据类型改变
	}

	/**
	 * 加载用户id
	 */
	private void loadUserNo() {
		// Reads the user number from the "addInfo" preferences; an absent value leaves an empty
		// string.
		userNo = settingsStore.getString("addInfo", "userno", "");
	}

	/**
	 * 页面之间传值
	 */
	private void readIntentExtras() {
		// Missing booleans default to showing the dan marker and to single-match mode; missing
		// strings stay null, and the null-safe "1".equals and TextUtils.isEmpty checks later on
		// treat null as empty.
		Intent intent = getIntent();
		isShowDan = intent.getBooleanExtra("jc_play_is_show_dan", true);// 是否显示胆
		maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);// 过关界面支持的串方式，过关方式标识
		playIndex = intent.getIntExtra("jc_play_index", 0);// 玩法索引
		lotteryNoExtra = intent.getStringExtra("jc_play_lotno");// 彩种编号
		recommendNum = intent.getStringExtra("recommendNum");
		remainFreeNum = intent.getStringExtra("remainFreeNum");
		isBetUser = intent.getStringExtra("isBetUser");

		betMatchList = intent.getStringArrayExtra("betMatchList");
		lotNo = lotteryNoExtra;
		isDanGuan = intent.getBooleanExtra("jc_play_is_dan_guan", true);
		boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
		// Lottery-money purchases skip the note-count limit in onClick.
		betPojo.setLotteryMoneyBuy(isLotteryMoneyBuy);
		yuanUnit = "元";
	}

	/**
	 * 初始化控件
	 */
	private void setupViews() {
		// setupTeamAdapter must come before setupPassWay because the helper receives the adapter,
		// and setupBeishuInput runs last so its watcher is attached only after the initial
		// multiple of 1 is written.
		setupTitleBar();// 顶部
		setupTeamAdapter();// 赛事列表
		setupGuoguanText();// 过关方式文字
		setupRecommendMode();// 推荐方式
		setupPassWay();// 过关方式
		setupBeishuInput();// 设置倍数

	}

	/**
	 * 判断选中场次是否包含之前推荐过的比赛
	 */
	private boolean hasBetMatch() {
		// Returns true if any selected match's day plus team id equals any entry of betMatchList;
		// a null or empty list, or any exception, gives false. The break leaves only the inner
		// loop, so later matches are still scanned, but the result cannot go back to false.
		boolean betMatch = false;
		try {
			if (betMatchList != null && betMatchList.length != 0) {
				betMatch = false;
				String matchId = "";
				for (JdLqTeamsInfo info : teamList) {
					matchId = info.getDay() + info.getTeamId();
					for (int i = 0; i < betMatchList.length; i++) {
						if (matchId.equals(betMatchList[i])) {
							RecommendUtil.logDebug("", "matchId =" + matchId + "; betMatch =" + betMatchList[i]);
							betMatch = true;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return betMatch;
	}

	/**
	 * 顶部标题操作
	 */
	private void setupTitleBar() {
		// Titles the page with the play name for lotNo followed by "投注" and routes every button on
		// the page to onClick.
		topArrowImage.setVisibility(View.GONE);
		topLeftText.setVisibility(View.VISIBLE);
		topLeftText.setText(titleFormatter.getPlayName(lotNo) + "投注");
		backButton.setOnClickListener(this);// 返回
		addTeamLayout.setOnClickListener(this);// 继续添加
		deleteTeamLayout.setOnClickListener(this);// 清空剩余场次
		okButton.setOnClickListener(this);// 确定提交按钮
		showGuoguanLayout.setOnClickListener(this);// 过关方式
		beishuLayout.setOnClickListener(this);
		emptyView.setOnClickListener(this);// 点击收起过关方式
	}

	/**
	 * 设置赛事列表适配器
	 */
	private void setupTeamAdapter() {
		// Lottery number "3005" (marked as mixed play) gets MixedOrderAdapter; every other number
		// gets LqOrderListAdapter with the same arguments.
		if ("3005".equals(lotNo)) {// 混投
			teamAdapter = new MixedOrderAdapter(activityContext, lotNo, isDanGuan, isShowDan);
		} else {
			teamAdapter = new LqOrderListAdapter(activityContext, lotNo, isDanGuan, isShowDan);
		}
		teamAdapter.setItems(teamList);
		teamListView.setAdapter(teamAdapter);
	}

	/**
	 * 推荐方式
	 */
	private void setupRecommendMode() {
		// The remaining-count text goes to the bet-user counter when isBetUser is "1" and to the
		// ordinary-user counter otherwise, with "--" when no count was passed in.
		if (TextUtils.isEmpty(recommendNum)) {
			if ("1".equals(isBetUser)) {
				recommendNumText.setText("--");
			} else {
				ordinaryUserRecommendNumText.setText("--");
			}
		} else {
			if ("1".equals(isBetUser)) {
				recommendNumText.setText(recommendNum);
			} else {
				ordinaryUserRecommendNumText.setText(recommendNum);
			}
		}
		// Bet users default to buy-and-recommend (tag "1") with an editable multiple and a
		// selectable method; everyone else, including a null isBetUser, is fixed to free
		// recommendation (tag "0") with the multiple editor hidden.
		if ("1".equals(isBetUser)) {
			downUpImage.setVisibility(View.VISIBLE);
			recommendMethodButton.setVisibility(View.VISIBLE);
			ordinaryUserPromptLayout.setVisibility(View.GONE);
			recommendMethodText.setText("购买并荐单");
			okButton.setText("购买并荐单");
			recommendNumDescribe.setText("今日总次数:");
			recommendTag = "1";
			recommendMethodButton.setClickable(true);
			recommendMethodButton.setOnClickListener(this);
			multipleEdit.setText("1");
			recommendRadioGroup.setOnCheckedChangeListener(new LqOrderRadioListener(this));// 推荐方式
		} else {
			jcDividerRight.setVisibility(View.GONE);
			whiteListPromptLayout.setVisibility(View.GONE);
			ordinaryUserPromptLayout.setVisibility(View.VISIBLE);
			beishuEditLayout.setVisibility(View.GONE);
			recommendMethodButton.setVisibility(View.GONE);
			recommendMethodText.setText("发荐单");
			okButton.setText("发荐单");
			recommendNumDescribe.setText("今日免费次数:");
			recommendTag = "0";
			recommendMethodButton.setClickable(false);
			downUpImage.setVisibility(View.GONE);
		}

	}

	/**
	 * 隐藏推荐方式
	 */
	final void hideRecommendMethod() {
		// Collapses the method chooser and restores the summary text; it is package-visible so the
		// radio-group listener can call it after a choice.
		recommendMethodLayout.setVisibility(View.GONE);
		recommendMethodText.setVisibility(View.VISIBLE);
		recommendMethodWords.setText("荐单方式:");
	}
	/**
	 * 展开推荐方式或收起
	 */
	private void toggleRecommendMethod() {
		// Expands the chooser when it is hidden and relabels the header "收起"; otherwise it falls
		// back to hideRecommendMethod.
		if (recommendMethodLayout.getVisibility() == View.GONE) {
			recommendMethodLayout.setVisibility(View.VISIBLE);
			recommendMethodText.setVisibility(View.GONE);
			recommendMethodWords.setText("收起");
		} else {
			hideRecommendMethod();
		}
	}
	/**
	 * 设置过关方式内容
	 */
	private void setupPassWay() {
		// The currency unit is set before setup, and in single-match mode no panel view is built
		// because the pass-way panel never opens.
		passWayHelper.setCurrencyUnit(yuanUnit);
		passWayHelper.setup(this, teamList, maxTeamFlag, lotteryNoExtra, true, teamAdapter, infoText, prizeInfoText,
				multipleEdit, isDanGuan);
		if (!isDanGuan) {
			passWayView = passWayHelper.createView();
		}
	}
	/**
	 * 设置过关方式文字
	 */
	private void setupGuoguanText() {
		// The label is red from just after the 7-character prefix "过关方式:  " to the end; a
		// 3-character label therefore gets a span from 7 to 10.
		String buttonStr = "";
		if (isDanGuan) {
			buttonStr = "仅支持单关";
			guoguanIcon.setVisibility(View.GONE);
			showGuoguanLayout.setClickable(false);
		} else {
			buttonStr = passWayHelper.getLabel(maxTeamFlag);
		}
		setColoredText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + buttonStr.length(), "过关方式:  " + buttonStr,
				getResources().getColor(ResourceHelper.getInstance(this).getColorResId("common_item_text_red_color")));
	}
	/**
	 * 设置倍数输入
	 */
	private void setupBeishuInput() {
		// Starts the multiple at 1 before attaching AmountTextWatcher, so this initial value does
		// not trigger the watcher.
		multipleEdit.setText("1");
		multipleEdit.addTextChangedListener(new AmountTextWatcher(this));
	}

	/**
	 * 处理用户点击设备的返回按钮
	 */
	private void handleBackPressed() {
		try {
			// 有选择项
			if (teamAdapter != null && teamAdapter.getItemCount() > 0 && teamAdapter.hasAnySelection()) {
				if (dialogManager.getPopup() == null) {
					showKeepBetDialog();
				} else if (dialogManager.getPopup().isShowing()) {// 是的话隐藏
					dialogManager.dismiss();
				} else {
					showKeepBetDialog();
				}
			} else {// 没有选择项直接关闭
				// With nothing selected the page closes straight away, after the list is cleared,
				// the pass way is reset and the holder receives
				// RecommendUtil.removeUnselectedTeams of teamList.
				clearTeams();
				resetPassWay();
				if (teamList != null) {
					betListHolder.setBetList(RecommendUtil.removeUnselectedTeams(teamList));
				}
				this.finish();// 关闭页面
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 点击有选择的，弹框询问
	 */
	private void showKeepBetDialog() {
		// False marks the following dialog as the keep-or-discard question asked on leaving.
		keepBetPending = false;
		showYesNoDialog(
				getResources().getString(ResourceHelper.getInstance(this).getStringResId("recommend_toast_touzhu_title")),
				"是否保留当前投注?");
		
	}

	/**
	 * 绑定控制器
	 */
	@Override
	public void onClick(View v) {
		try {
			// 顶部-->返回
			if (v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
				RecommendUtil.hideSoftKeyboard(v);
				handleBackPressed();
			} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_add_team")) {
				// 底部-->继续添加
				removeSelectedTeams();
				this.finish();
			} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_delete_team")) {// 底部-->清空剩余
				// 有选择项
				if (teamAdapter.getItemCount() > 0) {
					keepBetPending = true;
					showYesNoDialog(
							getResources().getString(
									ResourceHelper.getInstance(this).getStringResId("recommend_toast_touzhu_title")),
							getResources()
									.getString(
											ResourceHelper.getInstance(this).getStringResId("recommend_buy_alert_clean")));
				}
			} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_ok_btn")) {// 底部-->ok提交按钮
				RecommendUtil.hideSoftKeyboard(v);
				// When the user is not logged in nothing is validated, but the tracking event at
				// the end still fires.
				if (loginManager.isLoggedIn()) {// 是否登录
					// Checks run in a fixed order: note-count limit (stored "jclqBetNumLimit",
					// default 1000, skipped for lottery-money purchases), amount cap of 200000,
					// dan rules, pass way and matches chosen, minimum prize above the amount, then
					// the remaining count for the chosen method. Each failure returns early, which
					// also skips the tracking event.
					int betNumLimit = settingsStore.getInt("addInfo", "jclqBetNumLimit", 1000);
					if (passWayHelper.getNoteCount() > betNumLimit && !betPojo.isLotteryMoneyBuy()) {
						ToastUtil.showMessage(this, "为确保出票成功，单笔注数需≤" + betNumLimit + "注");
						return;
					}
					// 投注金额上限
					if (passWayHelper.calcTotalPrize() > 200000) {
						ToastUtil.showMessageRes(this,
								ResourceHelper.getInstance(this).getStringResId("recommend_join_max_amount"));
						return;
					}

					boolean result = teamAdapter.checkDanConditions();// 胆
					if (!result) {
						return;
					}
					if (result && hasPassWayChosen() && (teamAdapter.getMatchCount() != 0)) {
						// 最小理论奖金须大于投注金额
						if (!hasEnoughPrize()) {
							ToastUtil.showMessage(activityContext, "荐单失败：最小理论奖金须大于投注金额!");
							return;
						}
						// Tag "0" needs a free count that is neither empty nor "0"; tag "1" checks
						// recommendNum the same way instead.
						if ("0".equals(recommendTag)) {// 荐单
							if (TextUtils.isEmpty(remainFreeNum) || "0".equals(remainFreeNum)) {
								ToastUtil.showMessage(activityContext, "今日免费荐单次数已用完");
								return;
							}
							requestRecommend();
						} else {// 购买并荐单
							if (TextUtils.isEmpty(recommendNum) || "0".equals(recommendNum)) {
								ToastUtil.showMessage(activityContext, "今日荐单次数已用完");
								return;
							}
							// Matches recommended before cannot be recommended again. The confirm
							// dialog lets the user continue buying or go back and edit, and
							// OrderContinueListener handles the choice.
							if (hasBetMatch()) {
								isFirstRequest = true;
								showConfirmDialog("提示", "该方案包含您之前推荐过的球队，无法推荐至全民荐单。您可以选择继续购买或者修改此方案。");
							} else {
								startRecommendPurchase();// 开始购买并推荐
							}
						}
					} else {
						// Explains the failure: single-match mode only needs a match; otherwise
						// fewer than two matches, or fewer than two selected, gives the two-match
						// message, and with enough matches but no pass way the panel is opened
						// before the toast.
						if (isDanGuan) {
							ToastUtil.showMessage(this, "请选择比赛！");
						} else {
							if (!(teamAdapter.getMatchCount() > 1 && teamAdapter.countSelectedMatches() > 1)) {
								ToastUtil.showMessage(this, "至少选择两场比赛！");
							} else {
								if (result && "".equals(passWayHelper.getSelectedButtonText())) {// 必选过关方式没选
									togglePassWayPanel();
								}
								ToastUtil.showMessage(this, "请选择过关方式！");
							}
						}
					}
				}
				// 统计
				EventTracker.trackEvent(activityContext, "Qmjd_lqfdan");
			} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_show_guoguan_layout")
					|| v.getId() == ResourceHelper.getInstance(this).getIdResId("emptyView")) {// 底部-->过关方式
				// Both the pass-way row and the dimmed empty view toggle the panel, and both are
				// ignored in single-match mode.
				if (!isDanGuan) {
					togglePassWayPanel();
				}
			} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("recommendMethodBtn")) {
				// 显示推荐方式或收起
				toggleRecommendMethod();
				// 统计
				EventTracker.trackEvent(activityContext, "Qmjd_lqjdfs");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 最小理论奖金是否大于投注金额，解析出错时视为通过
	 */
	private boolean hasEnoughPrize() {
		// Takes the text before the first "~" in the prize text, drops its last character and
		// compares the number with calcTotalPrize. A first part of "12.5X" against an amount of 10
		// passes, because 12.5 > 10; an amount of 12.5 or more fails. Parse errors, such as an
		// empty first part, fall through to true.
		boolean hasPrize = false;// 无足够奖金--》false
		try {
			String prizes = passWayHelper.getPrizeText();
			String[] prize = prizes.split("~");
			String minPrize = prize[0].substring(0, prize[0].length() - 1);
			long prizeSum = passWayHelper.calcTotalPrize();
			if (!(Double.parseDouble(minPrize) > prizeSum)) {
				return hasPrize;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 荐单请求
	 */
	private void requestRecommend() {
		// Skipped while progressDialog is non-null, which keeps a second tap from sending another
		// recommendation. errorCode_SUCCESS clears the dialog before it chains into this method,
		// so the chained call still goes through.
		if (progressDialog == null) {
			progressDialog = RecommendUtil.showLoadingDialog(activityContext);
			fillBetRequest(false);
			recommendRequester.placeBet(betPojo, recommendTag, orderId, "recommendRequest", "jclq");
		}
	}

	/**
	 * 系统处理返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key always runs handleBackPressed and returns true, so the default finish never
		// runs from the key itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keepBetPending = false;
			handleBackPressed();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * 组装确认框
	 */
	private void showConfirmDialog(String title, String content) {
		// The confirm dialog offers continuing to buy or going back to edit; OrderContinueListener
		// acts on the answer. Button texts and the callback are set after show, on the shared
		// RecommendDialog instance.
		dialogManager.setShowOnlyOk(true);
		dialogManager.setTexts(title, content);
		dialogManager.show(mainLayout);
		dialogManager.setOkText("继续");
		dialogManager.setCancelText("返回修改");
		dialogManager.setCallback(new OrderContinueListener(this));
	}
	
	/**
	 * 组装选择框
	 */
	private void showYesNoDialog(String title, String content) {
		// Yes/no dialog whose answer OrderCloseListener handles, using keepBetPending to tell the
		// leave question from the clear question.
		dialogManager.setShowOnlyOk(true);
		dialogManager.setTexts(title, content);
		dialogManager.show(mainLayout);
		dialogManager.setOkText("是");
		dialogManager.setCancelText("否");
		dialogManager.setCallback(new OrderCloseListener(this));
	}
	/**
	 * 选中队清空数据
	 */
	final void clearTeams() {
		// Selection state is cleared on each item before the list itself is emptied, so objects
		// still referenced elsewhere do not keep their picks; the adapter is then refreshed.
		try {
			if (teamList != null) {
				for (JdLqTeamsInfo info : teamList) {
					info.clearSelectedState();
				}
				teamList.clear();
			}
			if (teamAdapter != null) {
				teamAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除选中队
	 */
	final void removeSelectedTeams() {
		// Dan flags are cleared first, then the adapter's selected items leave the list and the
		// holder receives RecommendUtil.removeUnselectedTeams of what is left.
		try {
			clearDanFlags();
			teamList.removeAll(teamAdapter.getSelectedItems());
			betListHolder.setBetList(RecommendUtil.removeUnselectedTeams(teamList));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the dan flag false on every match in teamList; a failure while iterating is logged.
	 */
	private void clearDanFlags() {
		try {
			for (JdLqTeamsInfo info : teamList) {
				info.setDan(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 过关方式
	 */
	private void togglePassWayPanel() {
		try {
			// Expanding reuses the existing panel child if there is one; otherwise it builds the
			// view, limiting mixed play to getDisplayColumns first. Collapsing writes back the
			// chosen pass way, or the red required marker when none is chosen. Both branches pin
			// the play-selection bar to the bottom of the parent.
			if (guoguanLayout.getVisibility() == View.GONE) {// 展开过关方式
				if (guoguanLayout.getChildCount() == 0) {
					if (passWayView == null) {
						if ("3005".equals(lotNo)) {// 混投
							passWayHelper.setMaxSelect(getDisplayColumns());
						}
						passWayView = passWayHelper.createView();
					}

					guoguanLayout.addView(passWayView);
				}
				guoguanLayout.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.VISIBLE);
				guoguanIcon.setImageResource(ResourceHelper.getInstance(this).getDrawableResId("add_card_pull"));
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				playSelectLayout.setLayoutParams(layoutParams);
				guoguanText.setText("收起");
			} else {// 收起
				emptyView.setVisibility(View.GONE);
				guoguanLayout.setVisibility(View.GONE);
				guoguanIcon.setImageResource(ResourceHelper.getInstance(this).getDrawableResId("add_card_pull"));
				String button = passWayHelper.getSelectedButtonText();
				if (!TextUtils.isEmpty(button)) {
					showPassWayText(button);
				} else {
					showRequiredPassWay();// 过关方式为空的时候，文案标红，且为必选
				}
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				playSelectLayout.setLayoutParams(layoutParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Labels longer than 8 characters are shown alone and fully red; shorter ones follow the
	 * "过关方式:  " prefix with only the label coloured.
	 */
	private void showPassWayText(String button) {
		try {
			if (button.length() > 8) {
				setColoredText(guoguanText, 0, button.length(), button, getResources().getColor(
						ResourceHelper.getInstance(this).getColorResId("red")));
			} else {
				setColoredText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + button.length(), "过关方式:  "
						+ button,
						getResources().getColor(ResourceHelper.getInstance(this).getColorResId("red")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 选中玩法在6到17之间时返回4，否则返回8
	 */
	public int getDisplayColumns() {
		// Gives 4 when any match has a selected-state key from 6 to 17 inclusive and 8 otherwise;
		// togglePassWayPanel uses it as the helper's maximum selection for mixed play.
		return hasSelectedStateInRange(6, 17) ? 4 : 8;
	}
	/**
	 * 查询状态
	 * @param startIndex
	 * @param endIndex
	 * @return
	 */
	private boolean hasSelectedStateInRange(int startIndex, int endIndex) {
		// Scans every selectedStateMap key of every match; the break ends only the inner loop, and
		// an exception returns whatever was found so far.
		boolean hasState = false;
		try {
			for (JdLqTeamsInfo info : teamList) {
				for (Integer key : info.selectedStateMap.keySet()) {
					if (key >= startIndex && key <= endIndex) {
						hasState = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasState;
	}
	/**
	 * 设置文字颜色
	 * @param from 起始
	 * @param to 结束
	 * @param color 颜色
	 */
	public void setColoredText(TextView textView, int from, int to, String prizeText, int color) {
		// Colours characters from index from (inclusive) to to (exclusive) with a composing-flag
		// span and sets the text as editable.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(prizeText);
		ForegroundColorSpan recSpan = new ForegroundColorSpan(color);
		builder.setSpan(recSpan, from, to, Spanned.SPAN_COMPOSING);
		textView.setText(builder, TextView.BufferType.EDITABLE);
	}

	/**
	 * 必选
	 */
	private void showRequiredPassWay() {
		// Shows the required marker only when the helper has no selected text; "过关方式:  必选" is red
		// from index 7 to 9.
		if ("".equals(passWayHelper.getSelectedText())) {
			setColoredText(
					guoguanText,
					"过关方式:  ".length(),
					"过关方式:  ".length() + "必选".length(),
					new StringBuilder().append("过关方式:  ").append("必选").toString(),
					getResources().getColor(ResourceHelper.getInstance(this).getColorResId("red")));
		}
	}
	/**
	 * 选中监听
	 */
	@Override
	public void onSelectionChanged() {
		// Runs whenever selections change: the adapter is told whether to show the dan marker and
		// redrawn, and then the chosen pass way is thrown away because it may no longer fit the
		// new selection.
		if (teamAdapter != null) {
			teamAdapter.setShowDan(shouldKeepDan());
			teamAdapter.notifyDataSetChanged();
		}
		resetPassWay();
	}
	/**
	 * 保留胆
	 * @return
	 */
	private boolean shouldKeepDan() {
		// Single-match and mixed play ("3005") hide the dan marker and clear every dan flag as a
		// side effect; other plays keep it.
		boolean keepDan = true;
		if (isDanGuan || "3005".equals(lotNo)) {
			clearDanFlags();
			keepDan = false;
		}
		return keepDan;
	}
	
	/**
	 * 重置过关方式
	 */
	final void resetPassWay() {
		try {
			// Clears the helper's selections, resets the label to required outside single-match
			// mode, and discards the panel view so togglePassWayPanel rebuilds it on the next
			// expansion.
			passWayHelper.resetSelections();
			if (!isDanGuan) {
				updatePassWayText();// 修改过关方式
			}
			guoguanLayout.removeAllViews();// 清除所有view
			passWayView = null;
			guoguanLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the red "(必选)" label into the pass-way text.
	 */
	private void updatePassWayText() {
		SpannableString s = buildRequiredPassWayText();
		guoguanText.setText(s);
	}
	
	/**
	 * The text is "过关方式:(必选)"; the span covers indexes 5 to 9, the whole "(必选)" part.
	 */
	private SpannableString buildRequiredPassWayText() {
		String text = new StringBuilder().append("过关方式:").append("(必选)").toString();
		SpannableString redText = new SpannableString(text);
		redText.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						ResourceHelper.getInstance(this).getColorResId("red"))), "过关方式:".length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return redText;
	}
	/**
	 * 是否已经选中
	 * @return
	 */
	private boolean hasPassWayChosen() {
		// Single-match mode counts as chosen when the single-stake text is non-empty; other modes
		// need non-empty selected pass-way text.
		if (isDanGuan) {
			return !"".equals(passWayHelper.buildSingleStakeText());
		} else {
			return !"".equals(passWayHelper.getSelectedText());
		}
	}
	/**
	 * 结果回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The returned order id is logged for any result that carries data, before the result code
		// is checked.
		if (data != null) {
			String returnedOrderId = data.getStringExtra("orderId");
			RecommendUtil.logDebug("orderId", returnedOrderId);
		}
		if (resultCode == RESULT_OK) {
			String status = "";
			// 支付页面返回
			if (requestCode == 1000) {
				if (data != null) {
					orderId = data.getStringExtra("orderId");// 获取订单ID
					status = data.getStringExtra("status");// 获取订单状态
				}
				RecommendUtil.logDebug("IntentId", "orderId =" + orderId);
				if ("4".equals(status)) {
					requestRecommend();
				} else if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
					ToastUtil.showMessage(activityContext, "荐单失败：订单未完成支付");
				} else {
					ToastUtil.showMessage(activityContext, "荐单失败：订单支付失败");
				}
				// 充值页面返回
			} else if (requestCode == 1001) {
				loadUserNo();// 从缓存中加载用户名
				queryUserAccount(userNo);// 更新用户账户余额
			} else {
				loadUserNo();// 从缓存中加载用户名
			}
		}
	}

	/**
	 * 开始购买并推荐，检查用户是否绑定支付密码，是否需要输入支付密码
	 */
	final void startRecommendPurchase() {
		try {
			// The stored free-payment amount defaults to "50"; a non-numeric stored value throws
			// in Long.valueOf, and the catch ends the method with no dialog and no submission.
			if (settingsStore.getString("freeSecret", "currentFreeSetting", "50") != null) {
				payThreshold = Long.valueOf(settingsStore.getString("freeSecret", "currentFreeSetting", "50"));
			}
			userNo = settingsStore.getString("addInfo", "userno", "");
			String hasPayPassword = settingsStore.getString("addInfo", "hasPayPwd", "");

			if (loginManager.isLoggedIn()) {
				// 是否绑定支付密码
				if (!"1".equals(hasPayPassword) && getBetMoney() >= payThreshold) {
					showBindPayPwdDialog("提示", "为保证您账户的安全性，请先绑定支付密码。");
				} else {
					if (isBalanceShort()) {
						submitBet(false);
					} else {
						showBalanceDialog();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交下单请求
	 */
	void submitBet(boolean usePassword) {
		// Sends the purchase once through submitGift; a success reply carries the new order id
		// into requestRecommend through errorCode_SUCCESS.
		if (isFirstRequest) {
			progressDialog = RecommendUtil.showLoadingDialog(activityContext);
			isFirstRequest = false;
			fillBetRequest(usePassword);
			recommendRequester.submitGift(betPojo, false, betInfoRequestCode);

		}
	}

	/**
	 * 组装下单信息
	 */
	private void fillBetRequest(boolean usePassword) {
		// The user number is reloaded only when empty, then every field the server needs is
		// overwritten from current state, so calling this again before a retry rebuilds the
		// request.
		if (TextUtils.isEmpty(userNo)) {
			loadUserNo();// 从缓存中加载用户名
		}
		betPojo.setUserno(userNo);
		betPojo.setLotno(lotNo);
		betPojo.setBettype("bet");
		betPojo.setLotmulti(getMultiple() + "");
		betPojo.setPredictMoney(passWayHelper.getPrizeText());

		// 下注信息，分单关和非单关
		if (isDanGuan) {
			betPojo.setBet_code(passWayHelper.buildSingleStakeText());
		} else {
			betPojo.setBet_code(passWayHelper.getSelectedText());
		}
		// 投注金额
		betAmount = passWayHelper.calcTotalPrize();
		betPojo.setAmount((betAmount * 100) + "");

		// 固定信息
		betPojo.setIsSellWays("1");

		// 多倍补齐固定信息
		betPojo.setBatchnum("1");
		// One-multiple money is notes × 200, so 6 notes give "1200"; the ×100 scale matches the
		// amount above.
		betPojo.setOneBeiMoney(passWayHelper.getNoteCount() * 200L + "");

		betPojo.setPredictMoney(passWayHelper.getPrizeText());

		// The encrypted password is written only when submitBet is asked to use it.
		if (usePassword) {
			betPojo.setEncPassword(encPassword);
		}

	}

	/**
	 * 获取投注金额
	 * @return
	 */
	private long getBetMoney() {
		// Notes × multiple × 2, so 6 notes at multiple 3 give 36; any exception leaves 0.
		long betMoney = 0;
		try {
			betMoney = passWayHelper.getNoteCount() * getMultiple() * 2L;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return betMoney;
	}
	/**
	 * 默认是1
	 * @return
	 */
	private int getMultiple() {
		// The trimmed text passes through RecommendUtil.defaultToOne before parsing; if parsing
		// still fails the method returns 0, which makes getBetMoney 0 as well.
		int multiple = 0;
		try {
			multiple = Integer.valueOf(RecommendUtil.defaultToOne(multipleEdit.getText().toString().trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return multiple;
	}

	/**
	 * 投注金额是否低于免密额度
	 * @return
	 */
	private boolean isBalanceShort() {
		// True when the bet money is below payThreshold; startRecommendPurchase then submits
		// without asking for a password.
		return getBetMoney() < payThreshold;
	}

	/**
	 * 提示绑定支付密码
	 */
	private void showBindPayPwdDialog(String title, String message) {
		// Shared dialog for the pay-password prompt, with OrderInitListener handling the answer;
		// it is set cancelable, unlike the other dialogs here.
		dialogManager.setShowOnlyOk(true);
		dialogManager.setCancelable(true);
		dialogManager.setTexts(title, message);
		dialogManager.show(mainLayout);
		dialogManager.setCallback(new OrderInitListener(this));
	}

	/**
	 * 充值流程
	 * @param message 提示信息
	 */
	final void startRechargeFlow(String message) {
		// Opens the recharge screen through an implicit action built from this app's package name,
		// with request code 1000 so the result lands in onActivityResult. It sends betAmount from
		// the last fillBetRequest and the bet object itself.
		String packageName = getPackageName();
		String action = ".recommend.start.recharge";
		String clsName = packageName + action;
		RecommendUtil.logDebug("action =", clsName);
		Intent intent = new Intent();
		intent.putExtra("orderAmount", betAmount + "元");
		intent.putExtra("isDirectionPay", true);// true为直接充值
		intent.putExtra("isFromJd", true);
		intent.putExtra("recommendBet", betPojo);
		intent.setAction(packageName + action);
		startActivityForResult(intent, 1000);
		ToastUtil.showMessage(this, message);
	}

	/**
	 * 支付密码
	 */
	final void openPayPasswordSetup() {
		// Users with a safety question on their account go straight to pay-password binding
		// flagged for betting; others are sent to fill in pay information first.
		if (!TextUtils.isEmpty(loginManager.getUser().getJdUserAccountBean().getSafeQuestion())) {
			Intent intent = new Intent(this, JdBindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			Intent intent = new Intent(activityContext, JdBindPayInfoActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 显示支付确认框
	 */
	private void showBalanceDialog() {
		try {
			// Shows the amount from getBetMoney and the cached balance, or "--元" when the balance
			// is empty; any exception while reading the account or building the dialog is logged
			// and no dialog appears. PasswordDialogListener receives the outcome.
			String balance = userBean.getJdUserAccountBean().getBalance();
			payPasswordDialog = new PayPasswordDialog(activityContext);
			payPasswordDialog.show();
			payPasswordDialog.setAmount("" + getBetMoney(), "",
					TextUtils.isEmpty(balance) ? "--元" : balance + "元", "");
			payPasswordDialog.setIconRes(8);
			payPasswordDialog.setCallback(new PasswordDialogListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs RefreshAccountTask with the user number; the network call happens off the main thread
	 * and the result is applied on it.
	 */
	private void queryUserAccount(String userNo) {
		RefreshAccountTask task = new RefreshAccountTask();
		task.execute(new String[]{userNo});
	}

	/**
	 * 下注成功时
	 */

	private void openBetSuccess(JdReturnBean reurnBean) {
		// All extras come from fields: recommendLotteryId, set in errorCode_SUCCESS, goes out as
		// "orderId" along with the recommend flag and tag.
		Intent intent = new Intent(activityContext, JdBetSuccessActivity.class);
		intent.putExtra("Lotno", lotNo);
		intent.putExtra("lottName", "jclq");
		intent.putExtra("orderId", recommendLotteryId);
		intent.putExtra("isRecommendOk", isRecommendOk);
		intent.putExtra("turnDirection", "puTongBet");
		intent.putExtra("isLotteryMoneyBuy", betPojo.isLotteryMoneyBuy());
		intent.putExtra("recommendTag", recommendTag);
		startActivity(intent);
	}

	/**
	 * Undoes the registrations made in onCreate so the presenter no longer calls back into a
	 * destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		recommendRequester.removeListener(this);// 移除监听
		recommendRequester.clearCallback();// 移除回调
		activityStack.removeActivity(this);
	}

	/**
	 * 异步更新账户信息
	 */
	class RefreshAccountTask extends AsyncTask {

		/**
		 * Casts the single String[] argument from queryUserAccount and fetches the user-centre
		 * JSON in the background.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			String[] par = (String[]) params;
			return this.fetchAccountResponse(par);
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the UI thread, so applyAccountInfo can touch views and the progress dialog.
			JdReturnBean tempResult = (JdReturnBean) result;
			this.applyAccountInfo(tempResult);
		}

		protected JdReturnBean fetchAccountResponse(String... params) {
			return JsonUtils.fromJson(networkClient.getUserCenter(params[0]), JdReturnBean.class);
		}

		protected void applyAccountInfo(JdReturnBean result) {
			// Error code "0000" replaces the session user's account bean with the parsed result
			// and saves it, also refreshing userBean for the balance dialog; any other code closes
			// the loading dialog and shows the server message.
			if ("0000".equals(result.getErrorCode())) {
				userBean = loginManager.getUser();
				if (userBean != null) {
					JdUserAccountBean userAccountBean = JsonUtils.fromJson(result.getResult(), JdUserAccountBean.class);
					userBean.setJdUserAccountBean(userAccountBean);
					loginManager.saveUser(userBean);
				}
			} else {
				RecommendUtil.dismissDialog(progressDialog);
				progressDialog = null;
				ToastUtil.showMessage(JdJcLqOrderActivity.this, result.getMessage());
			}

		}
	}

	/**
	 * -------接受反馈---------
	 */
	/*********************** LotteryResultListener **************************/
	@Override
	public void onReturnWithMsg(String sourceCode, JdReturnBean mReturn, String msg) {
		// Both message-bearing results go to payResultHandler with type "single"; the other
		// listener methods ignore their results.
		payResultHandler.sendBean(mReturn, msg, "single");
	}

	@Override
	public void onBatchCode(JdCurrentBatchCodeBean mCodeBean, String code) {

	}

	@Override
	public void onBatchCodeWithIndex(JdCurrentBatchCodeBean mCodeBean, int index, String code) {

	}

	@Override
	public void onPrizeInfo(List<JdPrizeInfoBean> mPrizeList, String jstruts, String code) {

	}

	@Override
	public void onReturn(JdReturnBean mReturn, String code) {

	}

	@Override
	public void onReturnForKey(String jstruts, JdReturnBean mReturn) {

	}

	@Override
	public void onRecordReturn(String jstruts, JdReturnBean mReturn, String msg) {
		payResultHandler.sendBean(mReturn, msg, "single");
	}

	/*********************** ErrorListener **************************/
	@Override
	public void errorCallBack(String sourceCode, String code, String errors, String methodName) {
		// runOnUiThread runs OrderSubmitTask straight away on the UI thread, or posts it there
		// from any other thread; the error text is passed in two argument positions.
		runOnUiThread(new OrderSubmitTask(this, methodName, code, errors, errors));
	}

	/*************************** ResultCallback *************************/
	@Override
	public void errorCode_SUCCESS(JdBaseBean mBaseBean, String action) {
		// The loading dialog is dismissed and cleared first so that a chained requestRecommend is
		// not blocked by its guard.
		RecommendUtil.dismissDialog(progressDialog);
		progressDialog = null;
		if (mBaseBean instanceof JdReturnBean) {
			// Dispatch by action: a recommendation in buy-and-recommend mode marks success and
			// opens the success page; a free recommendation does the same after decrementing the
			// shown count; any other action is the purchase reply, whose "id" becomes orderId
			// before the recommendation is sent.
			if ("recommendRequest".equals(action) && "1".equals(recommendTag)) {// 购买并荐单
				JdReturnBean mReturn = (JdReturnBean) mBaseBean;
				isRecommendOk = true;
				recommendLotteryId = mReturn.getRecommendLotteryId();// 获取推荐方案ID
				clearTeams();
				resetPassWay();
				openBetSuccess(mReturn);
				this.finish();
			} else if ("recommendRequest".equals(action)) {// 荐单
				JdReturnBean mReturn = (JdReturnBean) mBaseBean;
				recommendLotteryId = mReturn.getRecommendLotteryId();// 获取推荐方案ID
				decrementRecommendCount();// 修改普通用户推荐次数
				clearTeams();
				resetPassWay();
				openBetSuccess(mReturn);
				this.finish();
			} else {
				JdReturnBean mReturn = (JdReturnBean) mBaseBean;
				orderId = JsonUtils.getJsonValue("id", mReturn.getResult());
				requestRecommend();
			}
		}

	}

	/**
	 * Picks the counter for the user type and lowers its shown number by one, so "3" becomes "2";
	 * empty, "--" and "0" are left alone, and non-numeric text is caught.
	 */
	private void decrementRecommendCount() {
		try {
			TextView textView = null;
			if ("1".equals(isBetUser)) {
				textView = recommendNumText;
			} else {
				textView = ordinaryUserRecommendNumText;
			}
			String recommendNumText = textView.getText().toString();
			if (!TextUtils.isEmpty(recommendNumText) && !"--".equals(recommendNumText) && !"0".equals(recommendNumText)) {
				recommendNumText = (Integer.valueOf(recommendNumText) - 1) + "";
				textView.setText(recommendNumText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<JdBaseBean> beanList, String requestCode) {

	}

	@Override
	public void errorCode_ERROR(String requestCode) {

	}

	@Override
	public Context getContext() {
		// Hands the presenter this activity as its context.
		return this;
	}

}
