/*
 * Shows and edits a user's push notification preferences: on/off switches for general notices and
 * match alerts, plus one radio group per lottery. onCreate first paints the switches from the
 * "pushState" preferences, then LoadPushSettingTask fetches the server's states, and
 * applyPushStates repaints the switches and groups. It falls back to the stored values when the
 * server list is empty or the request fails. Saving writes the switch states locally, then joins
 * them with the lottery selections into one "!"-separated string that SavePushSettingTask sends.
 * Only a "0000" reply stores the lottery statuses and closes the screen, and leaving by back
 * always goes through a save/don't-save popup.
 */
package com.briderel.activity.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import app.toast.NoticeDialog;
import app.toast.ToastUtil;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.PushStateAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.QmcListView;
import com.briderel.component.SwitchButton;
import com.briderel.model.PushStateBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.List;

import roboguice.inject.InjectView;

public class PushSettingActivity extends QmcBaseActivity implements View.OnClickListener {

	private Context activityContext = this;
	/**
	 * Open state of the lottery notice panel, flipped by toggleOpenLotteryNotice; toggleExpandPush
	 * also reads it to collapse the same panel.
	 */
	private boolean noticeExpanded = false;
	/**
	 * Open state of the winning-notice panel, changed only by toggleWinningPush.
	 */
	private boolean winningPushExpanded = false;
	private boolean firstLoad = true;
	// 推送状态
	String pendingNotice = "";
	/**
	 * Per-lottery status strings; after a successful save, saveLotteryGroupsLocally stores each
	 * non-empty one under its "...kj" key, and an empty one leaves the stored value as it was.
	 */
	String ssqPushStatus = "";
	String dltPushStatus = "";
	String fc3dPushStatus = "";
	String pl3PushStatus = "";
	String pl5PushStatus = "";
	String qxcPushStatus = "";
	String qlcPushStatus = "";

	// 推送选择
	String ssqSelection = "";
	/**
	 * Per-lottery selection segments; saveSettings appends each non-empty one in this field order
	 * (ssq, dlt, fc3d, pl3, pl5, qxc, qlc) after the switch segments, and skips empty ones.
	 */
	String dltSelection = "";
	String fc3dSelection = "";
	String pl3Selection = "";
	String pl5Selection = "";
	String qxcSelection = "";
	String qlcSelection = "";

	/**
	 * Shared by the load and save tasks, whose onPostExecute both dismiss it; the load started
	 * from onCreate runs without assigning it first.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Built by saveSettings on the UI thread and read by SavePushSettingTask in the background, so
	 * it must be assigned before that task executes.
	 */
	private String pushStateParams = "";
	private String lastPushState = "";
	private String pendingPushType = "";
	private String pendingStatus = "";

	// 父布局
	@InjectView(com.nibbana.classroom.R.id.parentLayout)
	private LinearLayout parentLayout;
	// 开奖公告列表
	@InjectView(com.nibbana.classroom.R.id.lottery_notice_listView)
	private QmcListView lotteryNoticeListView;
	/**
	 * The back button is bound to a field named networkDialog; its clicks reach onClick's
	 * backFinishBtn case.
	 */
	@InjectView(com.nibbana.classroom.R.id.backFinishBtn)
	private Button networkDialog;
	// 适配器
	private PushStateAdapter settingsAdapter;
	// 首部布局
	@InjectView(com.nibbana.classroom.R.id.topSelectBtn)
	private TextView topSelectButton;
	@InjectView(com.nibbana.classroom.R.id.topImageViewUp)
	private ImageView topArrowImage;
	/**
	 * One popup instance reused for every save confirmation; showSaveConfirm reconfigures its
	 * mode, texts and callback each time.
	 */
	@Inject
	private ConfirmPopup commonPopWindow;
	// 首部布局
	@InjectView(com.nibbana.classroom.R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(com.nibbana.classroom.R.id.container_all_kind)
	private RelativeLayout containerAllKind;
	@InjectView(com.nibbana.classroom.R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(com.nibbana.classroom.R.id.topCenterTitle)
	private TextView topCenterTitle;

	// 更多推送设置布局
	@InjectView(com.nibbana.classroom.R.id.follow_notice_layout)
	private RelativeLayout followNoticeLayout;
	// API
	@Inject
	private LotteryApi httpCommonInterfance;
	@InjectView(com.nibbana.classroom.R.id.open_lottery_notice_layout)
	private RelativeLayout openLotteryNoticeLayout;
	@InjectView(com.nibbana.classroom.R.id.open_lottery_push_layout)
	private RelativeLayout openLotteryPushLayout;
	@InjectView(com.nibbana.classroom.R.id.expand_push_layout)
	private LinearLayout expandPushLayout;
	@InjectView(com.nibbana.classroom.R.id.winning_push_linear)
	private LinearLayout winningPushLinear;
	@InjectView(com.nibbana.classroom.R.id.img_right)
	private ImageView arrowImage;
	@InjectView(com.nibbana.classroom.R.id.img_push_right)
	private ImageView pushArrowImage;
	// 免打扰
	@InjectView(com.nibbana.classroom.R.id.quiet_btn)
	private SwitchButton quietButton;
	@InjectView(com.nibbana.classroom.R.id.winning_push_btn)
	private SwitchButton winningPushButton;
	@InjectView(com.nibbana.classroom.R.id.cash_lottery_btn)
	private SwitchButton cashLotteryButton;
	@InjectView(com.nibbana.classroom.R.id.action_lottery_btn)
	private SwitchButton actionLotteryButton;
	@InjectView(com.nibbana.classroom.R.id.coupon_btn)
	private SwitchButton couponButton;
	@Inject
	private LotteryHelper publicMethod;
	/**
	 * Read side of the "pushState" store; writes go through rwSharedPreferences under the same
	 * "pushState" name, using the same keys.
	 */
	private SharedPreferences sharedPreferences;
	@InjectView(com.nibbana.classroom.R.id.stopChase_btn)
	private SwitchButton stopChaseButton;
	@Inject
	private ActivityTracker qmcActivityManager;
	// 足彩推送相关设置
	// 开赛前
	@InjectView(com.nibbana.classroom.R.id.match_before)
	private SwitchButton matchBeforeButton;

	// 进球时通知
	@InjectView(com.nibbana.classroom.R.id.goal_time)
	private SwitchButton goalTimeButton;

	// 比赛结束
	@InjectView(com.nibbana.classroom.R.id.game_over)
	private SwitchButton gameOverButton;
	@Inject
	private PreferenceStore rwSharedPreferences;

	// 有留言被回复时
	@InjectView(com.nibbana.classroom.R.id.reply_btn)
	private SwitchButton replyButton;
	// RadioGroup
	@InjectView(com.nibbana.classroom.R.id.ssqGroup)
	RadioGroup ssqRadioGroup;
	@InjectView(com.nibbana.classroom.R.id.dltGroup)
	RadioGroup dltRadioGroup;
	@InjectView(com.nibbana.classroom.R.id.fc3dGroup)
	RadioGroup fc3dRadioGroup;
	@InjectView(com.nibbana.classroom.R.id.pl3Group)
	RadioGroup pl3RadioGroup;
	@InjectView(com.nibbana.classroom.R.id.pl5Group)
	RadioGroup pl5RadioGroup;
	@InjectView(com.nibbana.classroom.R.id.qxcGroup)
	RadioGroup qxcRadioGroup;
	@InjectView(com.nibbana.classroom.R.id.qlcGroup)
	RadioGroup qlcRadioGroup;

	/**
	 * The injected value is replaced in onCreate by userUtils.getUserInfo(); both tasks read its
	 * user number in the background.
	 */
	@Inject
	private UserBean userBean;
	@Inject
	private UserUtils userUtils;

	// 更多推送设置折叠布局
	@InjectView(com.nibbana.classroom.R.id.follow_push_layout)
	private LinearLayout followPushLayout;
	//展开收起箭头
	@InjectView(com.nibbana.classroom.R.id.follow_img_right)
	private ImageView followArrowImage;
	//是否展开
	private boolean followExpanded = false;
	/**
	 * Holds at most one notice dialog at a time; showNetworkDialog dismisses the old one before
	 * replacing it, and onDestroy dismisses the last.
	 */
	NoticeDialog networkDialog2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.velrevel.R.layout.recommend_common_alertdialog_layout);
		// Must be loaded before initView, which reads every switch's initial state from it.
		sharedPreferences = rwSharedPreferences.getPreferences(this, "pushState");
		// 获取当前用户信息
		userBean = userUtils.getUserInfo();
		initView();

		// 异步获取推送设置
		new LoadPushSettingTask().execute("");
		// 添加activity到qmcactivitymanager管理
		qmcActivityManager.pushActivity(this);
	}

	/**
	 * Runs on every resume; only when LotteryHelper.isOpPermitted(this, 11) returns false does it
	 * build a fresh NoticeDialog, so a granted check shows nothing.
	 */
	private  void showNetworkDialog(){
		if (!LotteryHelper.isOpPermitted(this, 11)) {
			if(networkDialog2!=null){
				networkDialog2.dismiss();// 先移除可能以前打开的对话框，如果有的话
			}
			networkDialog2=new NoticeDialog(PushSettingActivity.this);
			// Outside touches cannot dismiss it; it closes through its listener or by onDestroy.
			networkDialog2.setCanceledOnTouchOutside(false);
			networkDialog2.show();
			networkDialog2.setListener(new NotificationSettingsDialogListener(PushSettingActivity.this));

		}
		
	}

	/**
	 * Turns the header into a centred title with the select button relabelled as save, then sets
	 * each switch from local preferences. Missing keys default to off for quiet mode and the three
	 * match alerts, and to on for the rest.
	 */
	private void initView() {
		topArrowImage.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topArrowImage.setVisibility(View.GONE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("推送设置");
		topSelectButton.setText("保存设置");
		// 免打扰状态
		quietButton.setSelected(sharedPreferences.getBoolean("quietPush", false));
		// 中奖标志
		winningPushButton.setSelected(sharedPreferences.getBoolean("winningPush", true));
		// 兑奖中心
		cashLotteryButton.setSelected(sharedPreferences.getBoolean("cashPush", true));
		// 实时活动
		actionLotteryButton.setSelected(sharedPreferences.getBoolean("actionPush", true));
		// 优惠券
		couponButton.setSelected(sharedPreferences.getBoolean("couponPush", true));
		// 停止追号
		stopChaseButton.setSelected(sharedPreferences.getBoolean("stopChasePush", true));

		// 开赛前提醒
		matchBeforeButton.setSelected(sharedPreferences.getBoolean("matchBefore", false));
		// 进球时提醒
		goalTimeButton.setSelected(sharedPreferences.getBoolean("goalTime", false));
		// 比赛结束提醒
		gameOverButton.setSelected(sharedPreferences.getBoolean("gameOver", false));
		// 有留言被回复时
		replyButton.setSelected(sharedPreferences.getBoolean("messageReplyPush", true));

		// Listeners are attached only after the initial states are applied.
		bindClickListeners();

	}

	/**
	 * All five clickable views share this activity as their listener, and onClick tells them apart
	 * by view id.
	 */
	private void bindClickListeners() {
		// 返回上一页
		networkDialog.setOnClickListener(this);
		//开奖公告
		openLotteryNoticeLayout.setOnClickListener(this);
		topSelectButton.setOnClickListener(this);
		//中奖标志
		openLotteryPushLayout.setOnClickListener(this);
		//更多推送设置
		followNoticeLayout.setOnClickListener(this);
		//各彩种推送按钮
		bindGroupListeners();
	}

	/**
	 * Each lottery group gets its own listener class, built with a reference to this activity.
	 */
	private void bindGroupListeners() {
		//双色球
		ssqRadioGroup.setOnCheckedChangeListener(new SsqPushRadioListener(this));
		//大乐透
		dltRadioGroup.setOnCheckedChangeListener(new DltPushRadioListener(this));
		//福彩3D
		fc3dRadioGroup.setOnCheckedChangeListener(new Fc3dPushRadioListener(this));
		//排列3
		pl3RadioGroup.setOnCheckedChangeListener(new Pl3PushRadioListener(this));
		//排列5
		pl5RadioGroup.setOnCheckedChangeListener(new Pl5PushRadioListener(this));
		//七星彩
		qxcRadioGroup.setOnCheckedChangeListener(new QxcPushRadioListener(this));
		//七乐彩
		qlcRadioGroup.setOnCheckedChangeListener(new QlcPushRadioListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.nibbana.classroom.R.id.backFinishBtn: // 返回
			// Back does not finish directly; the confirmation popup decides whether to save.
			confirmSaveSettings();
			break;
		// Switch states are stored on the device before the request, so they persist even when the
		// server save fails; lottery statuses are stored only after a successful reply.
		case com.nibbana.classroom.R.id.topSelectBtn: // 保存设置
			// 先把推送设置保存在本地
			savePushStatesLocally();
			// 保存推送设置
			saveSettings();
			break;
		case com.nibbana.classroom.R.id.open_lottery_push_layout: // 中奖标志点击事件
			toggleWinningPush();
			break;
		case com.nibbana.classroom.R.id.open_lottery_notice_layout: // 开奖公告点击事件
			toggleOpenLotteryNotice();
			break;
		case com.nibbana.classroom.R.id.follow_notice_layout: //更多推送设置点击事件
			toggleFollowPush();
			break;
		default:
			break;
		}
	}

	/**
	 * 还原足彩设置的值
	 */
	private void restoreFavMatchStates() {
		// 开赛前
		matchBeforeButton.setSelected(sharedPreferences.getBoolean("matchBefore", false));
		// 进球时
		goalTimeButton.setSelected(sharedPreferences.getBoolean("goalTime", false));
		// 比赛结束
		gameOverButton.setSelected(sharedPreferences.getBoolean("gameOver", false));
	}

	/**
	 * The flag, the arrow drawable and the panel visibility change together, so the arrow always
	 * matches whether the panel is shown.
	 */
	private void toggleFollowPush() {
		if(followExpanded){
			followExpanded = false;
			followArrowImage.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_down);
			followPushLayout.setVisibility(View.GONE);
		}else {
			followExpanded = true;
			followArrowImage.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_up);
			followPushLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Two-button mode; the choice is handled by the PushSettingDialogListener that showSaveConfirm
	 * attaches.
	 */
	private void confirmSaveSettings() {
		showSaveConfirm("提示", "是否保存您的当前设置？", "保存", "不保存", true);
	}

	/**
	 * When collapsed, this shows a loading indicator and reloads from the server instead of
	 * opening the panel; the task dismisses the indicator but does not change noticeExpanded.
	 */
	private void toggleExpandPush() {
		if (!noticeExpanded) {
			progressDialog = CommonUtil.showLoading(this);
			new LoadPushSettingTask().execute("");

		} else {
			noticeExpanded = false;
			expandPushLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Same flag, arrow and visibility pattern as toggleFollowPush, for the winning-notice panel.
	 */
	private void toggleWinningPush() {
		if (winningPushExpanded) {
			winningPushExpanded = false;
			pushArrowImage.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_down);
			winningPushLinear.setVisibility(View.GONE);
		} else {
			winningPushExpanded = true;
			pushArrowImage.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_up);
			winningPushLinear.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shares noticeExpanded with toggleExpandPush, so collapsing from either one keeps the arrow
	 * state and the flag consistent.
	 */
	private void toggleOpenLotteryNotice() {
		if (noticeExpanded) {
			noticeExpanded = false;
			arrowImage.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_down);
			expandPushLayout.setVisibility(View.GONE);
		} else {
			noticeExpanded = true;
			arrowImage.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_up);
			expandPushLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 提交推送设置请求，向服务器请求数据
	 */
	final void saveSettings() {
		// Collects each non-empty lottery selection followed by "!". For example, selections s1
		// and s2 give "s1!s2!".
		StringBuffer groupBuffer = new StringBuffer();
		String groupTemp = "";
		if (!TextUtils.isEmpty(ssqSelection)) {
			groupBuffer.append(ssqSelection);
			groupBuffer.append("!");
		}
		if (!TextUtils.isEmpty(dltSelection)) {
			groupBuffer.append(dltSelection);
			groupBuffer.append("!");
		}
		if (!TextUtils.isEmpty(fc3dSelection)) {
			groupBuffer.append(fc3dSelection);
			groupBuffer.append("!");
		}
		if (!TextUtils.isEmpty(pl3Selection)) {
			groupBuffer.append(pl3Selection);
			groupBuffer.append("!");
		}
		if (!TextUtils.isEmpty(pl5Selection)) {
			groupBuffer.append(pl5Selection);
			groupBuffer.append("!");
		}
		if (!TextUtils.isEmpty(qxcSelection)) {
			groupBuffer.append(qxcSelection);
			groupBuffer.append("!");
		}
		if (!TextUtils.isEmpty(qlcSelection)) {

			groupBuffer.append(qlcSelection);
			groupBuffer.append("!");
		}
		// Strips the single trailing "!", turning "s1!s2!" into "s1!s2".
		if (!TextUtils.isEmpty(groupBuffer.toString())) {
			groupTemp = groupBuffer.toString().substring(0, groupBuffer.toString().length() - 1);
		}
		// With no lottery selection, only the ten switch segments are sent; otherwise one "!"
		// joins them to the lottery part, e.g. "...!commentballpush_1!s1!s2".
		if (TextUtils.isEmpty(groupTemp)) {
			pushStateParams = buildPushParams();
		} else {
			pushStateParams = buildPushParams() + "!" + groupTemp;
		}
		// buildPushParams always returns ten segments, so this branch runs on every call.
		if (!TextUtils.isEmpty(pushStateParams)) {
			// 异步向服务器提交保存推送设置
			progressDialog = CommonUtil.showLoading(this);
			new SavePushSettingTask().execute("");
		}
	}

	/**
	 * Writes the ten switch states under the keys initView reads, so the next visit shows them;
	 * lottery statuses are not written here.
	 */
	final void savePushStatesLocally() {
		// 免打扰状态
		rwSharedPreferences.putBoolean("pushState", "quietPush", quietButton.isSelected());
		// 中奖标志
		rwSharedPreferences.putBoolean("pushState", "winningPush", winningPushButton.isSelected());
		// 兑奖中心
		rwSharedPreferences.putBoolean("pushState", "cashPush", cashLotteryButton.isSelected());
		// 实时活动中奖信息
		rwSharedPreferences.putBoolean("pushState", "actionPush", actionLotteryButton.isSelected());
		// 优惠券
		rwSharedPreferences.putBoolean("pushState", "couponPush", couponButton.isSelected());
		// 我的追号 停止追号
		rwSharedPreferences.putBoolean("pushState", "stopChasePush", stopChaseButton.isSelected());
		// 比赛开始
		rwSharedPreferences.putBoolean("pushState", "matchBefore", matchBeforeButton.isSelected());
		// 进球时
		rwSharedPreferences.putBoolean("pushState", "goalTime", goalTimeButton.isSelected());
		// 比赛结束
		rwSharedPreferences.putBoolean("pushState", "gameOver", gameOverButton.isSelected());
		// 留言回复
		rwSharedPreferences.putBoolean("pushState", "messageReplyPush", replyButton.isSelected());
	}

	/**
	 * 拼接要提交给服务器的推送设置参数
	 * 
	 * @return
	 */
	private String buildPushParams() {
		// Each switch adds key_1 when selected and key_0 otherwise, in a fixed order separated by
		// "!". With all switches off the result is
		// "mute_0!xjtc_0!cashzj_0!actzj_0!newyhq_0!zhtz_0!favmatchstart_0!favmatchgoal_0!favmatchend_0!commentballpush_0".
		StringBuffer stringBuffer = new StringBuffer();
		// 免打扰
		if (quietButton.isSelected()) {
			stringBuffer.append("mute_1!");
		} else {
			stringBuffer.append("mute_0!");
		}
		// 中奖标志
		if (winningPushButton.isSelected()) {
			// applyPushStates has no branch for "xjtc", so this switch keeps its locally stored
			// value after a server load.
			stringBuffer.append("xjtc_1!");
		} else {
			stringBuffer.append("xjtc_0!");
		}
		// 兑奖中心
		if (cashLotteryButton.isSelected()) {
			stringBuffer.append("cashzj_1!");
		} else {
			stringBuffer.append("cashzj_0!");
		}
		// 实时活动中奖信息
		if (actionLotteryButton.isSelected()) {
			stringBuffer.append("actzj_1!");
		} else {
			stringBuffer.append("actzj_0!");
		}
		// 优惠券
		if (couponButton.isSelected()) {
			stringBuffer.append("newyhq_1!");
		} else {
			stringBuffer.append("newyhq_0!");
		}
		// 我的追号 停止追号
		if (stopChaseButton.isSelected()) {
			stringBuffer.append("zhtz_1!");
		} else {
			stringBuffer.append("zhtz_0!");
		}
		// 赛果通知
		// 开赛前
		if (matchBeforeButton.isSelected()) {
			stringBuffer.append("favmatchstart_1!");
		} else {
			stringBuffer.append("favmatchstart_0!");
		}
		// 进球时
		if (goalTimeButton.isSelected()) {
			stringBuffer.append("favmatchgoal_1!");
		} else {
			stringBuffer.append("favmatchgoal_0!");
		}
		// 比赛结束
		if (gameOverButton.isSelected()) {
			stringBuffer.append("favmatchend_1!");
		} else {
			stringBuffer.append("favmatchend_0!");
		}
		// 留言被回复
		if (replyButton.isSelected()) {
			// The last segment has no trailing "!", which lets saveSettings add exactly one "!"
			// before the lottery part.
			stringBuffer.append("commentballpush_1");
		} else {
			stringBuffer.append("commentballpush_0");
		}

		return stringBuffer.toString();
	}

	/**
	 * 应用推送实体类，设置开关按钮的显示状态
	 * 
	 * @param pushes
	 */
	private void applyPushStates(List<PushStateBean> pushes) {
		// An empty list means the server holds no settings, so both the match switches and the
		// lottery groups are repainted from local storage.
		if (pushes.size() != 0) {

			// 有设置
			for (int i = 0; i < pushes.size(); i++) {
				// Entries are matched by pushType in list order, so a repeated type ends with the
				// last entry's status, and unknown types are ignored. Lottery types repaint a
				// radio group and cache the status; the others set a switch without caching.
				if ("ssqkj".equals(pushes.get(i).getPushType())) {
					// 双色球开奖信息
					applyGroupState(pushes, i, ssqRadioGroup, "ssqkj");
				} else if ("dltkj".equals(pushes.get(i).getPushType())) {
					// 大乐透开奖信息
					applyGroupState(pushes, i, dltRadioGroup, "dltkj");
				} else if ("fc3dkj".equals(pushes.get(i).getPushType())) {
					// 福彩3D开奖信息
					applyGroupState(pushes, i, fc3dRadioGroup, "fc3dkj");
				} else if ("pl3kj".equals(pushes.get(i).getPushType())) {
					// 排列三开奖信息
					applyGroupState(pushes, i, pl3RadioGroup, "pl3kj");
				} else if ("pl5kj".equals(pushes.get(i).getPushType())) {
					// 排列五开奖信息
					applyGroupState(pushes, i, pl5RadioGroup, "pl5kj");
				} else if ("qxckj".equals(pushes.get(i).getPushType())) {
					// 七星彩开奖信息
					applyGroupState(pushes, i, qxcRadioGroup, "qxckj");
				} else if ("qlckj".equals(pushes.get(i).getPushType())) {
					// 七乐彩开奖信息
					applyGroupState(pushes, i, qlcRadioGroup, "qlckj");
				} else if ("favmatchstart".equals(pushes.get(i).getPushType())) {
					// 开赛前提醒
					applyButtonState(pushes, i, matchBeforeButton, "favmatchstart");
				} else if ("favmatchgoal".equals(pushes.get(i).getPushType())) {
					// 进球时提醒
					applyButtonState(pushes, i, goalTimeButton, "favmatchgoal");
				} else if ("favmatchend".equals(pushes.get(i).getPushType())) {
					// 比赛结束提醒
					applyButtonState(pushes, i, gameOverButton, "favmatchend");
				} else if ("mute".equals(pushes.get(i).getPushType())) {
					// 免打扰按钮
					applyButtonState(pushes, i, quietButton, "mute");
				} else if ("cashzj".equals(pushes.get(i).getPushType())) {
					// 兑奖中心
					applyButtonState(pushes, i, cashLotteryButton, "cashzj");
				} else if ("actzj".equals(pushes.get(i).getPushType())) {
					// 实时活动中奖信息
					applyButtonState(pushes, i, actionLotteryButton, "actzj");
				} else if ("newyhq".equals(pushes.get(i).getPushType())) {
					// 优惠券
					applyButtonState(pushes, i, couponButton, "newyhq");
				} else if ("zhtz".equals(pushes.get(i).getPushType())) {
					// 我的追号 停止追号
					applyButtonState(pushes, i, stopChaseButton, "zhtz");
				} else if ("commentballpush".equals(pushes.get(i).getPushType())) {
					// 有留言被回复时
					applyButtonState(pushes, i, replyButton, "commentballpush");
				}
			}
		} else {

			// 尚未设置
			restoreFavMatchStates();
			restoreLotteryGroups();
		}
	}

	private void applyButtonState(List<PushStateBean> pushes, int i, SwitchButton button, String pushName) {
		// Only "1" counts as on. Any other status, including "-1" or null, turns the switch off
		// and deselects it, and savePushStatesLocally later stores that selection.
		if ("1".equals(pushes.get(i).getStatus())) {
			button.setBackgroundResource(com.briderel.R.drawable.btn_open_bg);
			button.setSelected(true);
		} else {
			button.setBackgroundResource(com.briderel.R.drawable.btn_close_bg);
			button.setSelected(false);
		}

	}

	private void applyGroupState(List<PushStateBean> pushes, int i, RadioGroup radioGroup, String pushName) {
		// "1", "-1" and "0" pick the open, partial and closed backgrounds. Any other value leaves
		// the background unchanged but is still cached below.
		if ("1".equals(pushes.get(i).getStatus())) {
			radioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
		} else if ("-1".equals(pushes.get(i).getStatus())) {
			radioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
		} else if ("0".equals(pushes.get(i).getStatus())) {
			radioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
		}
		// The cache lets restoreGroupFromPrefs repaint the group when a later load is empty or
		// fails. For example, an entry with pushType "dltkj" and status "-1" paints the partial
		// background and stores "dltkj" = "-1".
		rwSharedPreferences.putString("pushState", pushName, pushes.get(i).getStatus());
	}

	/**
	 * 按本地状态还原彩种设置
	 */
	private void restoreLotteryGroups() {
		// 双色球
		restoreGroupFromPrefs("ssqkj", ssqRadioGroup);
		// 大乐透
		restoreGroupFromPrefs("dltkj", dltRadioGroup);
		// 福彩3D
		restoreGroupFromPrefs("fc3dkj", fc3dRadioGroup);
		// 排列三
		restoreGroupFromPrefs("pl3kj", pl3RadioGroup);
		// 排列5
		restoreGroupFromPrefs("pl5kj", pl5RadioGroup);
		// 七星彩
		restoreGroupFromPrefs("qxckj", qxcRadioGroup);
		// 七乐彩
		restoreGroupFromPrefs("qlckj", qlcRadioGroup);
	}

	private void restoreButtonFromPrefs(String pref, SwitchButton button) {
		// The key is read as a string with default "-1". "1" paints open, "0" paints closed, and
		// anything else leaves the background unchanged.
		if ("1".equals(sharedPreferences.getString(pref, "-1"))) {
			button.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
		} else if ("0".equals(sharedPreferences.getString(pref, "-1"))) {
			button.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
		}
	}

	private void restoreGroupFromPrefs(String pref, RadioGroup group) {
		// A key that was never stored reads as "-1", so a group with no saved status shows the
		// partial background.
		if ("1".equals(sharedPreferences.getString(pref, "-1"))) {
			group.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
		} else if ("-1".equals(sharedPreferences.getString(pref, "-1"))) {
			group.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
		} else if ("0".equals(sharedPreferences.getString(pref, "-1"))) {
			group.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
		}
	}

	/**
	 * 保存彩种设置本地状态
	 */
	private void saveLotteryGroupsLocally() {
		// 双色球
		if (!TextUtils.isEmpty(ssqPushStatus)) {
			// Called only from the successful save reply, so these values reach storage only after
			// the server has accepted the change.
			rwSharedPreferences.putString("pushState", "ssqkj", ssqPushStatus);
		}
		// 大乐透
		if (!TextUtils.isEmpty(dltPushStatus)) {
			rwSharedPreferences.putString("pushState", "dltkj", dltPushStatus);
		}
		// 福彩3D
		if (!TextUtils.isEmpty(fc3dPushStatus)) {
			rwSharedPreferences.putString("pushState", "fc3dkj", fc3dPushStatus);
		}
		// 排列三
		if (!TextUtils.isEmpty(pl3PushStatus)) {
			rwSharedPreferences.putString("pushState", "pl3kj", pl3PushStatus);
		}
		// 排列5
		if (!TextUtils.isEmpty(pl5PushStatus)) {
			rwSharedPreferences.putString("pushState", "pl5kj", pl5PushStatus);
		}
		// 七星彩
		if (!TextUtils.isEmpty(qxcPushStatus)) {
			rwSharedPreferences.putString("pushState", "qxckj", qxcPushStatus);
	
		}
		// 七乐彩
		if (!TextUtils.isEmpty(qlcPushStatus)) {
			rwSharedPreferences.putString("pushState", "qlckj", qlcPushStatus);
		}
	}

	/*
	 * 显示通知Dialog
	 * 
	 * @param titleStr 标题字符串
	 * 
	 * @param messageStr 内容字符串
	 * 
	 * @param okStr 确认按钮字符串
	 * 
	 * @param cancelStr 取消按钮字符串
	 */
	private void showSaveConfirm(String titleStr, String messageStr, String okStr, String cancelStr, boolean isData) {
		// isData selects two-button mode; the confirmation always passes true.
		commonPopWindow.setTwoButtonMode(isData);
		commonPopWindow.setTopAndPromptString(titleStr, messageStr);
		commonPopWindow.show(parentLayout);
		// The button texts are set after show, so they are applied to a popup already on screen.
		commonPopWindow.setOkText(okStr);
		commonPopWindow.setCancelText(cancelStr);
		// 设置通知Dialog 内容点击监听器
		commonPopWindow.setCallback(new PushSettingDialogListener(this));
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the activity directly; leaving depends on the
		// popup's callback.
		confirmSaveSettings();
	}

	/**
	 * 异步向服务器提交推送设置
	 */
	class SavePushSettingTask extends AsyncTask<String, Object, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			// Runs off the UI thread and reads pushStateParams and userBean, both assigned before
			// execute.
			String result = httpCommonInterfance.changePushBatch(userBean.getUserno(), pushStateParams);
			return JsonUtils.parseObject(result, ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean returnBean) {
			super.onPostExecute(returnBean);
			// A null parse result shows no message, but the loading indicator is still dismissed
			// below.
			if (returnBean != null) {
				// Success stores the lottery statuses, shows a toast and closes the screen; the
				// switch states were already stored before sending.
				if ("0000".equals(returnBean.getErrorCode())) {
					saveLotteryGroupsLocally();
					ToastUtil.showToast(PushSettingActivity.this, "保存成功");
					finish();
				} else if (!CommonUtil.handleNativeAction(PushSettingActivity.this, returnBean.getErrorCode(),
						returnBean.getMessage())) {
					// Shown only when handleNativeAction returns false for this error code.
					ToastUtil.showToastMessage(PushSettingActivity.this, returnBean.getMessage().toString());
				}
			}
			// Reached on every outcome, so the indicator never stays up after a reply.
			CommonUtil.dismissLoading(progressDialog);

		}
	}

	/**
	 * 异步加载已经设置的推送内容，并且应用到页面上
	 */
	class LoadPushSettingTask extends AsyncTask<String, Object, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			// Fetches the stored states for the current user number off the UI thread.
			String result = httpCommonInterfance.getPushMessages(userBean.getUserno());
			return JsonUtils.parseObject(result, ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean returnBean) {
			super.onPostExecute(returnBean);

			// A null reply or any code other than "0000" falls back to local values for the
			// lottery groups and match switches; the other switches keep what initView set.
			if (returnBean != null && "0000".equals(returnBean.getErrorCode())) {
				// The result field is parsed as a PushStateBean list and passed to
				// applyPushStates, which handles the empty case itself.
				List<PushStateBean> pushes = JsonUtils.parseArray(returnBean.getResult(), PushStateBean.class);
				applyPushStates(pushes);
			} else {
				restoreLotteryGroups();
				restoreFavMatchStates();

			}
			CommonUtil.dismissLoading(progressDialog);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checking on each resume re-evaluates the condition whenever the user returns to this
		// screen.
		showNetworkDialog();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 从管理器移除当前Activity
		qmcActivityManager.removeActivity(this);
		// Dismisses the last notice dialog so it is not left attached to a destroyed activity.
		if (networkDialog2 != null) {
			networkDialog2.dismiss();
		}

	}

}
