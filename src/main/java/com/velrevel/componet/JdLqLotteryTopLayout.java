/*
 * Builds a title bar by inflating a shared title layout and routing taps on its back button,
 * title, guide area and filter icon through one onClick. Back and filter taps go to an optional
 * CommonTopViewListener. A guide tap starts an activity through an implicit intent. A title tap
 * opens the PlayMethodPopup, which reports dismissal back through onDismiss to restore the arrow
 * and background. The popup uses slidingView, parentLayout and isDanGuan to pick its preselected
 * page and anchor, so these setters must run before the title is tapped.
 */
package com.velrevel.componet;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constants.AppConfig;
import app.constants.LotteryPlayType;
import com.briderel.util.DensityUtil;
import app.util2.ResourceHelper;

public class JdLqLotteryTopLayout extends LinearLayout implements
		View.OnClickListener, PlayMethodPopup.PlayMethodDismissListener {

	/**
	 * Holds a single listener that addCommonTopViewClickListener replaces rather than adds to;
	 * onClick checks it for null before each call.
	 */
	CommonTopViewListener commonTopViewClickListener;

	private Context context;
	private ImageView jcEventFilterIcon;
	private PlayMethodPopup changeWindow;

	private Button backFinishBtn;
	private TextView helpBtn, textView2016;

	private ImageView addAwardImageView;
	private RelativeLayout topTitleLayout;
	TextView topTitleText;

	private View parentLayout;
	private ImageView imageArrowUp; // 选择玩法右边的上下箭头图片
	private LinearLayout gonglveLayout;

	private LotteryPlayType lotteryManager;

	// 当前选定玩法
	public int playMethodTag = 1;

	/**
	 * Ensures the popup's selections are reset only on the first time this bar opens it, not on
	 * later openings.
	 */
	private boolean isFirst = true;

	String[] heMaiSearch = new String[] { "3001",
			"3002",
			"3003",
			"3004" };

	String lotNo = ""; // 彩种号码

	/**
	 * A one-shot flag: the next popup opening forces first selection 4 and then clears it.
	 */
	private boolean isDanGuan = false; // 默认标志不是从单关页面进来
	private String jiXuanFlag = ""; // 默认不是机选玩法
	private String shoeMissFlag = ""; // 默认不是从遗漏钻石进来的

	private String[] playMessage;

	public JdLqLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.init();
	}

	public int getBetAddAwardState() {
		return betAddAwardState;
	}

	/**
	 * 加奖标志
	 */
	private int betAddAwardState;

	/**
	 * 加奖标识
	 */
	public void setBetAddAwardState(int betAddAwardState) {
		// The add-award image is hidden whatever state value is passed in.
		this.betAddAwardState = betAddAwardState;
		this.addAwardImageView.setVisibility(View.GONE);
	}

	/**
	 * Only when AppConfig.sessionCount is 480 or less does this add a 20dp left margin and a 2dp
	 * bottom margin. The cast assumes a RelativeLayout parent, and a ClassCastException would be
	 * caught and printed.
	 */
	private void setLayoutParamsForTitle() {
		try {
			if (AppConfig.sessionCount <= 480) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTitleLayout
						.getLayoutParams();
				params.setMargins(
						DensityUtil.dpToPx(20.0F, context),
						0,
						0,
						DensityUtil.dpToPx(2.0F, context));
				topTitleLayout.setLayoutParams(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加奖链接
	 */
	public String getBetAddAwardUrl() {
		return betAddAwardUrl;
	}

	/**
	 * 加奖链接
	 */
	public void setBetAddAwardUrl(String betAddAwardUrl) {
		this.betAddAwardUrl = betAddAwardUrl;
	}

	/**
	 * 加奖链接
	 */
	private String betAddAwardUrl;

	/**
	 * Passing true hides the add-award image; passing false does not show it again.
	 */
	public void setValreDex(boolean isValreDex) {
		this.isValreDex = isValreDex;
		if (isValreDex) {
			this.addAwardImageView.setVisibility(View.GONE);
		}

	}

	public void setLotteryManager(LotteryPlayType lotteryManager) {
		this.lotteryManager = lotteryManager;
	}

	public void setSlidingView(JdSlidingView _slidingView) {
		this.slidingView = _slidingView;
	}

	private JdSlidingView slidingView;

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
	 * The play names are read before inflation because the title starts as the first entry. init
	 * has no catch, so an empty array throws out of the constructor.
	 */
	private void init() {
		playMessage = getResources().getStringArray(
				ResourceHelper.getInstance(context).getArrayResId(
						"recommend_zq_touzhu_wanfa"));// 玩法

		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(inflater);
		li.inflate(ResourceHelper.getInstance(context).getLayoutResId(
				"recommend_common_lottery_title_layout"), this);
		jcEventFilterIcon = (ImageView) findViewById(ResourceHelper
				.getInstance(context).getIdResId("jcEventFilterIcon"));

		backFinishBtn = (Button) findViewById(ResourceHelper.getInstance(
				context).getIdResId("backFinishBtn"));
		topTitleLayout = (RelativeLayout) findViewById(ResourceHelper
				.getInstance(context).getIdResId("topTitleLayout"));
		topTitleText = (TextView) findViewById(ResourceHelper
				.getInstance(context).getIdResId("topTitleText"));
		imageArrowUp = (ImageView) findViewById(ResourceHelper
				.getInstance(context).getIdResId("imageArrowUp"));
		helpBtn = (TextView) findViewById(ResourceHelper.getInstance(context)
				.getIdResId("helpBtn"));
		addAwardImageView = (ImageView) findViewById(ResourceHelper
				.getInstance(context).getIdResId("addAwardImageView"));
		textView2016 = (TextView) findViewById(ResourceHelper
				.getInstance(context).getIdResId("textView2016"));
		gonglveLayout = (LinearLayout) findViewById(ResourceHelper
				.getInstance(context).getIdResId("gonglveLayout"));

		jcEventFilterIcon.setVisibility(View.VISIBLE);
		// Later setPlayMessage calls replace the array but do not change this initial title.
		topTitleText.setText(playMessage[0]);
		backFinishBtn.setOnClickListener(this);

		topTitleLayout.setOnClickListener(this);

		gonglveLayout.setOnClickListener(this);
		jcEventFilterIcon.setOnClickListener(this);
		// addAwardImageView is registered here, but onClick has no branch matching its id, so its
		// taps take no action in this class.
		addAwardImageView.setOnClickListener(this);
	}

	public void addCommonTopViewClickListener(CommonTopViewListener listener) {
		commonTopViewClickListener = listener;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	private boolean isValreDex = false;

	// 设置是否为单关进来的
	public void setDanGuan(Boolean danGuan) {
		isDanGuan = danGuan;
	}

	// 2016年欧洲杯冠亚军竞猜
	public void EuroCupGuanYaJun() {
		// Switches the bar to a fixed title and hides both the arrow and the filter icon.
		imageArrowUp.setVisibility(View.GONE);
		topTitleText.setText("2016欧洲杯");
		jcEventFilterIcon.setVisibility(View.GONE);
	}

	public void setPlayMessage(String[] playMessage) {
		this.playMessage = playMessage;
	}

	/**
	 * The order of steps is: a one-time reset, then the dismiss callback, then the page to
	 * preselect. That page comes from slidingView, or is 0 when none was set, unless the
	 * single-match flag forces 4. The popup then shows anchored to the title and parentLayout, and
	 * its selected text is copied into the title. The select listener is built with this bar and
	 * the preselected page, and it is attached only after show.
	 */
	private void showPlayMethodMenuDialog() {
		changeWindow = PlayMethodPopup.getInstance();

		if (isFirst) {
			isFirst = false;
			changeWindow.resetSelections();
		}

		changeWindow.setDismissListener(this);

		int needSelect = 0;
		if (slidingView != null) {
			needSelect = slidingView.getCurrentPage();
		}

		if (isDanGuan) {
			isDanGuan = false;
			changeWindow.setFirstSelection(4);
		}
		changeWindow.show(context, topTitleText, parentLayout, needSelect);
		topTitleText.setText(changeWindow.getSelectedText());

		LqTopLayoutListener selectListener = new LqTopLayoutListener(this,
				needSelect);
		changeWindow.setSelectListener(selectListener);
	}

	public void setTitle(String title) {
		topTitleText.setText(title);
	}

	public String getTitle() {
		return topTitleText.getText().toString();
	}

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == ResourceHelper.getInstance(context).getIdResId(
					"backFinishBtn")) {
				if (commonTopViewClickListener != null) {
					commonTopViewClickListener.onBackClick();
				}
			} else if (v.getId() == ResourceHelper.getInstance(context)
					.getIdResId("topTitleLayout")) {
				// The up arrow stays until the popup calls onDismiss, which puts the down arrow
				// back.
				imageArrowUp.setBackgroundResource(ResourceHelper
						.getInstance(context).getDrawableResId(
								"comm_arrow_up"));

				showPlayMethodMenuDialog();
			} else if (v.getId() == ResourceHelper.getInstance(context)
					.getIdResId("gonglveLayout")) {

				showHelpDialog();

			} else if (v.getId() == ResourceHelper.getInstance(context)
					.getIdResId("jcEventFilterIcon")) {
				if (commonTopViewClickListener != null) {
					commonTopViewClickListener.onFilterClick();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showHelpDialog() {

		// The action string is built from the running package name. The extra purpose 203 goes to
		// whichever activity handles that action, and if none matches, the resulting exception is
		// caught in onClick.
		String packageName = context.getPackageName();
		Intent intent = new Intent();
		intent.putExtra("purpose", 203);
		intent.setAction(packageName + ".recommend.start.apiCloudMain");
		context.startActivity(intent);
	}

	public void setParentLayout(View pLayout) {
		parentLayout = pLayout;
	}

	@Override
	public void onDismiss() {
		imageArrowUp.setBackgroundResource(ResourceHelper.getInstance(context)
				.getDrawableResId("comm_arrow_down"));
		topTitleLayout.setBackgroundColor(getResources().getColor(
				ResourceHelper.getInstance(context).getColorResId(
						"transparent")));
	}

	public void setEventFilterIconState(int state) {
		// Expects a View visibility constant such as View.VISIBLE or View.GONE.
		this.jcEventFilterIcon.setVisibility(state);
	}

	/**
	 * Implemented by the hosting screen to receive back and filter taps, plus a selection change
	 * carrying match type, play type, play code and lotNo.
	 */
	public static interface CommonTopViewListener {
		void onBackClick();

		void onFilterClick();

		void onSelectionChanged(int matchtype, int playtype, String playcode,
				String lotNo);
	}

}
