/*
 * Builds the football lottery title bar: a back button, a tappable title that opens the
 * play-method popup, help entries and an event filter icon. Back and filter taps go to the
 * TopLayoutClickListener set by addCommonTopViewClickListener, while help opens a strategy page
 * directly. The popup comes from the LotteryTopBase singleton; this view registers itself as its
 * DismissListener, and the arrow icon turns up when the popup opens and down when it is dismissed.
 * Hosts supply the parent layout, the sliding view and the single-pass flag, which shape the next
 * popup.
 */
package com.velrevel.componet;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.RecommendMainActivity;

import app.constants.AppConfig;
import app.constants.LotteryPlayType;
import com.briderel.util.DensityUtil;
import app.util2.ResourceHelper;

/**
 * 竞彩网自定义控件 足彩顶端自定义控件布局
 * 
 */
public class JdCommonJCLotteryTopLayout extends LinearLayout implements
		OnClickListener, LotteryTopBase.DismissListener {
	// 当前玩法标记
	public int playMethodTag = 1;

	private Button backFinishBtn;// 返回按钮

	private RelativeLayout topTitleLayout;// 顶层布局

	TextView topTitleText;// 顶端标题

	private ImageView imageArrowUp;// 标记图片

	private TextView helpBtn;// 帮助

	private View parentLayout;// 父布局

	private LotteryTopBase changeWindow;// 自定义窗口

	private String[] playMessage;// 游戏玩法提示语

	// 足彩玩法是否第一次显示，初始化
	private boolean isFirst = true;

	String[] heMaiSearch = { "jzspf", "3007", "3009", "3008" };

	String lotNo = "";// 彩种号

	private LinearLayout gonglveLayout;

	/**
	 * Used up by the next popup: showPlayMethodMenuDialog reads it and then sets it back to false.
	 */
	private boolean isDanGuan = false;// 是否是单关

	private int betAddAwardState = 0;// 加奖状态

	private String betAddAwardUrl = "";// 加奖活动URL
	private String jiXuanFlag = "";// 机选标志

	private String shoeMissFlag = "";// 遗漏标志
	private ImageView jcEventFilterIcon;// 赛事过滤按钮
	private LotteryPlayType jdLotteryManager;// 胜平负相关方法类

	/**
	 * Its current page is passed to the popup and to TopTitleListener; page 0 is used when none is
	 * set.
	 */
	private JdSlidingView jdSlidingView;
	private Context context;
	/**
	 * context is stored before init because init resolves every resource through it.
	 */
	public JdCommonJCLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	}

	public void setParentLayout(View parentLayout) {
		this.parentLayout = parentLayout;
	}

	public int getBetAddAwardState() {
		return betAddAwardState;
	}

	public String getBetAddAwardUrl() {
		return betAddAwardUrl;
	}

	public void setBetAddAwardUrl(String betAddAwardUrl) {
		this.betAddAwardUrl = betAddAwardUrl;
	}

	public void setJdLotteryManager(LotteryPlayType jdLotteryManager) {
		this.jdLotteryManager=jdLotteryManager;
	}

	public void setJdSlidingView(JdSlidingView jdSlidingView) {
		this.jdSlidingView=jdSlidingView;
	}

	public void setShoeMissFlag(String shoeMissFlag) {
		this.shoeMissFlag = shoeMissFlag;
	}

	public String getJiXuanFlag() {
		return jiXuanFlag;
	}

	public void setJiXuanFlag(String jiXuanFlag) {
		this.jiXuanFlag = jiXuanFlag;
	}

	/**
	 * 初始化控件内容
	 */

	private void init() {
		// playMessage[0] becomes the first title, so the array resource needs at least one entry.
		playMessage = getResources().getStringArray(
				ResourceHelper.getInstance(context).getArrayResId(
						"recommend_zq_touzhu_wanfa"));
		// 下面进行选择渲染到主布局里
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
				"recommend_common_lottery_title_layout"), this);

		jcEventFilterIcon = (ImageView) this.findViewById(ResourceHelper
				.getInstance(context).getIdResId("jcEventFilterIcon"));

		backFinishBtn = (Button) this.findViewById(ResourceHelper.getInstance(
				context).getIdResId("backFinishBtn"));

		topTitleLayout = (RelativeLayout) this.findViewById(ResourceHelper
				.getInstance(context).getIdResId("topTitleLayout"));

		topTitleText = (TextView) this.findViewById(ResourceHelper.getInstance(
				context).getIdResId("topTitleText"));

		imageArrowUp = (ImageView) this.findViewById(ResourceHelper
				.getInstance(context).getIdResId("imageArrowUp"));

		helpBtn = (TextView) this.findViewById(ResourceHelper.getInstance(
				context).getIdResId("helpBtn"));

		gonglveLayout = (LinearLayout) this.findViewById(ResourceHelper
				.getInstance(context).getIdResId("gonglveLayout"));

		this.jcEventFilterIcon.setVisibility(View.VISIBLE);
		topTitleText.setText(playMessage[0]);

		backFinishBtn.setOnClickListener(this);

		topTitleLayout.setOnClickListener(this);

		helpBtn.setOnClickListener(this);

		gonglveLayout.setOnClickListener(this);

		jcEventFilterIcon.setOnClickListener(this);

	}

	/**
	 * 设置标题边距
	 */
	private void setLayoutParamsForTitle() {
		try {
			// Only when AppConfig.sessionCount is 480 or less does it add a 30dp left margin and a
			// 2dp bottom margin; any exception, such as parameters that are not RelativeLayout
			// ones, is printed and the layout is left unchanged.
			if (AppConfig.sessionCount <= 480) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTitleLayout.getLayoutParams();
				params.setMargins(DensityUtil.dpToPx(30.0f, context), 0, 0, DensityUtil.dpToPx(2.0f, context));
				topTitleLayout.setLayoutParams(params);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	TopLayoutClickListener commonTopViewClickListener;

	/** 顶部布局事件侦听器 */
	public interface TopLayoutClickListener {
		/**
		 * 返回按钮点击事件
		 */
		void onBackClick();

		/**
		 * 过滤按钮点击事件
		 */
		void onFilterClick();

		/**
		 * 玩法选择事件
		 */
		void onPlayMethodChosen(int isCurent, int playMethodTag,
				String lotNoMsg, String selectWfMessge);
	}

	/**
	 * 设置顶层布局侦听器
	 * 
	 * @param commonTopViewClickListener
	 */
	public void addCommonTopViewClickListener(
			TopLayoutClickListener commonTopViewClickListener) {
		this.commonTopViewClickListener = commonTopViewClickListener;
	}

	/**
	 * 设置彩种号
	 * 
	 * @param lotNo
	 *            彩种号(足彩)
	 * 
	 */
	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	/**
	 * 设置是否是单关
	 * 
	 * @param isDanguan
	 *            是否单关
	 * 
	 */
	public void setDanGuan(Boolean isDanguan) {
		this.isDanGuan = isDanguan;
	}

	/**
	 * 设置彩种信息
	 * 
	 * @param initPlayMessage
	 *            彩种信息
	 * 
	 */
	public void setPlayMessage(String[] initPlayMessage) {
		// Replaces the array only; the title set from the resource in init does not change here.
		this.playMessage = initPlayMessage;
	}

	/**
	 * 显示窗口菜单动画
	 */
	private void showPlayMethodMenuDialog() {
		changeWindow = LotteryTopBase.getInstance();
		// 足彩玩法是否第一次显示
		if (isFirst) {
			isFirst = false;
			// 首次显示时初始化
			changeWindow.resetDefaults();
		}

		// Set again on every show because the popup instance is shared.
		changeWindow.setDismissListener(this);
		int eventNum = 0;
		if (jdSlidingView != null) {
			eventNum = jdSlidingView.getCurrentPage();
		}
		if (isDanGuan) {
			// The pass index is set only while the single-pass flag is on, and the flag is cleared
			// right away, so it affects this one popup only.
			changeWindow.setPassIndex(9);
			isDanGuan = false;// 恢复单关设定状态
		}

		// The popup is anchored with the title view and with the parent layout from
		// setParentLayout; the title then shows the popup's display text.
		changeWindow.showPopup(context, topTitleText, parentLayout, eventNum);
		topTitleText.setText(changeWindow.getDisplayText());
		// A new TopTitleListener is created on each show, carrying this view and the page number
		// read above.
		changeWindow.setSelectListener(new TopTitleListener(this, eventNum));
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.topTitleText.setText(title);
	}

	/**
	 * 获取标题文本
	 */
	public String getTitle() {
		return this.topTitleText.getText().toString();
	}

	@Override
	public void onClick(View view) {
		try {
			if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("backFinishBtn")) {// 返回按钮
				if (commonTopViewClickListener != null) {
					commonTopViewClickListener.onBackClick();
				}
			} else if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("topTitleLayout")) {// 自定义窗口
				// The arrow turns up before the popup opens, and onDismiss turns it back down.
				imageArrowUp.setBackgroundResource(ResourceHelper.getInstance(
						context).getDrawableResId("comm_arrow_up"));
				showPlayMethodMenuDialog();
			} else if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("helpBtn")
					|| view.getId() == ResourceHelper.getInstance(context)
							.getIdResId("gonglveLayout")) {// 帮助
				// The help button and gonglveLayout share one action.
				showHelpDialog();
			} else if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("jcEventFilterIcon")) {
				if (commonTopViewClickListener != null) {
					commonTopViewClickListener.onFilterClick();
				}
			}
		} catch (Exception e) {
			// Any exception from a handler is printed, and the tap then has no further effect.
			e.printStackTrace();
		}

	}

	/**
	 * 帮助弹出框
	 */
	private void showHelpDialog() {
		// In debug mode it sends an implicit intent whose action is the package name plus
		// ".recommend.start.apiCloudMain", with purpose 203; otherwise it opens
		// RecommendMainActivity on AppConfig.strategyUrl with the title "荐单攻略".
		if (AppConfig.isDebugMode) {
			String sysCode = context.getPackageName();
			Intent intent = new Intent();
			intent.putExtra("purpose", 203);
			intent.setAction(sysCode + ".recommend.start.apiCloudMain");
			context.startActivity(intent);
		} else {
			Intent lotteryIntent = new Intent();
			lotteryIntent.putExtra("linkUrl", AppConfig.strategyUrl);
			lotteryIntent.putExtra("actionTitle", "荐单攻略");
			lotteryIntent.putExtra("isDirectClose", true);
			lotteryIntent.setClass(context, RecommendMainActivity.class);
			context.startActivity(lotteryIntent);
		}
	}

	@Override
	public void onDismiss() {
		// Restores the down arrow and a transparent title background when the popup closes.
		imageArrowUp.setBackgroundResource(ResourceHelper.getInstance(context)
				.getDrawableResId("comm_arrow_down"));
		topTitleLayout.setBackgroundColor(getResources().getColor(ResourceHelper.getInstance(context).getColorResId("transparent")));
	}

	/**
	 * 设置赛事过滤按钮显示
	 * 
	 * @param state
	 *            显示状态
	 */
	public void setEventFilterIconState(int state) {
		// Takes a View visibility constant; init starts the icon as visible.
		this.jcEventFilterIcon.setVisibility(state);
	}
}
