/*
 * Builds the title bar for the play screen from an inflated layout and routes its taps. Back and
 * filter go to a registered CommonTopViewClickListener, the title opens the shared
 * PlayMethodPopup, the help text opens the shared LotteryDropDownPopup, and the badge image opens
 * betAddAwardUrl. Callers push state in through setters (lot number, single-match flag, ValreDex
 * mode, managers, sliding view) before the user taps, because the popups read that state only when
 * they open. The badge is driven by setBetAddAwardState or, in ValreDex mode, by the
 * ValreDexManager lookup, and closing the play-method popup calls onDismiss to restore the arrow.
 */
package com.briderel.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.constants.AppConfig;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.model.ValreDexBean;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;

/**
 * 竞彩顶部自定义控件
 * 
 */
public class CommonJCLotteryTopLayout extends LinearLayout implements View.OnClickListener, PlayMethodPopup.DismissListener {

	/**
	 * Callbacks delivered to the host screen; back and filter are called directly here, while
	 * play-method selection reaches the host through JCLotteryTopSelectListener.
	 */
	public interface CommonTopViewClickListener
	{
		public void onBackClick();

		public void onFilterClick();

		public void onPlayMethodSelected(int index, int type, String selectText, String matchResult);
	}

	/**
	 * Null until addCommonTopViewClickListener is called; onClick checks it before each call, so
	 * taps without a listener only record statistics.
	 */
	CommonTopViewClickListener commonTopViewClickListener;
	private Context context;
	private RelativeLayout topTitleLayout;
	TextView topTitleText;
	private ImageView jcEventFilterIcon;
	private Button backFinishBtn;
	/**
	 * Loaded from resources in init, and its first entry becomes the initial title; replacing it
	 * with setPlayMessage does not change the title already shown.
	 */
	private String[] playMessage;
	private ImageView imageArrowUp;
	private PlayMethodPopup playMethodPopup;
	public int playMethodTag = 1;
	private SlidingView slidingView;
	/**
	 * One-shot flag: the next opening of the play-method menu resets the shared popup and then
	 * clears this flag; setFirst(true) arms it again.
	 */
	private boolean isFirst = true;
	String[] heMaiSearch = { "jzspf", "3007", "3009", "3008" };
	String lotNo = "";
	private TextView helpBtn;
	/**
	 * Consumed by showPlayMethodMenuDialog, which clears it after forcing play type 9, so
	 * showHelpDialog called after that passes false.
	 */
	private boolean isDanGuan = false;
	private ImageView addAwardImageView;
	/**
	 * 0 means no badge; only 1, 2 and 3 have drawables.
	 */
	private int betAddAwardState = 0;
	private String betAddAwardUrl = "";
	private View parentLayout;
	private LotteryManager lotteryManager;
	// 摇一摇标识
	private String jiXuanFlag = "";
	// 遗漏标识
	private String shoeMissFlag = "";
	//是否为金币彩票
	private boolean isValreDex =  false;
	private ValreDexManager valreDexManager;

	public void setParentLayout(View parentLayout) {
		this.parentLayout = parentLayout;
	}

	public int getBetAddAwardState() {
		return betAddAwardState;
	}

	/**
	 * Maps 1, 2 and 3 to one drawable each and shows the badge; any other value, e.g. 0 or 4,
	 * hides it. The small-screen title margin is applied only on the showing path.
	 */
	public void setBetAddAwardState(int betAddAwardState) {
		this.betAddAwardState = betAddAwardState;
		if (betAddAwardState == 1 || betAddAwardState == 2 || betAddAwardState == 3) {
			addAwardImageView.setVisibility(View.VISIBLE);
			setLayoutParamsForTitle();
			if (betAddAwardState == 1) {
				addAwardImageView
						.setImageDrawable(context.getResources().getDrawable(R.drawable.jiajiang));
			} else if (betAddAwardState == 2) {
				addAwardImageView
						.setImageDrawable(context.getResources().getDrawable(R.drawable.new_surprise));
			} else if (betAddAwardState == 3) {
				addAwardImageView
						.setImageDrawable(context.getResources().getDrawable(R.drawable.new_preference));
			}
		} else {
			addAwardImageView.setVisibility(View.GONE);
		}
	}

	public String getBetAddAwardUrl() {
		return betAddAwardUrl;
	}

	public void setBetAddAwardUrl(String betAddAwardUrl) {
		this.betAddAwardUrl = betAddAwardUrl;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public void setValreDexManager(ValreDexManager valreDexManager){
		this.valreDexManager = valreDexManager;
	}

	/**
	 * Turning the mode on hides any badge and rebuilds it from ValreDexManager; turning it off
	 * leaves badge visibility as it was.
	 */
	public void setValreDex(boolean isValreDex, int playType){
		this.isValreDex = isValreDex;
		if(isValreDex){
			addAwardImageView.setVisibility(View.GONE);
			getValreDexAddAward(playType);
		}
	}

	/**
	 * Needs setValreDexManager to have been called whenever isValreDex is true, because the
	 * manager's maps are read without a null check on the manager. Play types 0, 1, 2, 3 and 8
	 * look up the "jczq" bean; any other, e.g. 5 or 9, looks up "jzdg".
	 */
	public void getValreDexAddAward(int playType){
		if(isValreDex){
			addAwardImageView.setVisibility(View.GONE);
			if(playType == 0||playType == 1||playType == 2||playType == 3||playType == 8){
				// The badge stays hidden unless the bean exists, its status is "1" and it has an
				// image key that lotteryLimitMap knows. The URL is replaced only when the badge is
				// shown.
				ValreDexBean valreDexBean =  valreDexManager.lotteryBeans.get("jczq");
				if(valreDexBean != null && "1".equals(valreDexBean.getStatus()) &&
						!TextUtils.isEmpty(valreDexBean.getImg()) && valreDexManager.lotteryLimitMap.get(valreDexBean.getImg()) != null){
					betAddAwardUrl = valreDexBean.getUrl();
					// The null check just above ensures the map holds a value for this key, so
					// unboxing it to int cannot fail.
					int logoResourceId =  valreDexManager.lotteryLimitMap.get(valreDexBean.getImg());
					addAwardImageView.setImageDrawable(context.getResources().getDrawable(logoResourceId));
					addAwardImageView.setVisibility(View.VISIBLE);
				}
			}else{
				ValreDexBean valreDexBean =  valreDexManager.lotteryBeans.get("jzdg");
				if(valreDexBean != null && "1".equals(valreDexBean.getStatus()) && !TextUtils.isEmpty(valreDexBean.getImg()) && valreDexManager.lotteryLimitMap.get(valreDexBean.getImg()) != null){
					betAddAwardUrl = valreDexBean.getUrl();
					int logoResourceId =  valreDexManager.lotteryLimitMap.get(valreDexBean.getImg());
					addAwardImageView.setImageDrawable(context.getResources().getDrawable(logoResourceId));
					addAwardImageView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void setLotteryManager(LotteryManager lotteryManager) {
		this.lotteryManager = lotteryManager;
	}

	public void setSlidingView(SlidingView slidingView) {
		this.slidingView = slidingView;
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

	public CommonJCLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * Inflates the title layout into this LinearLayout so its children can be found at once; every
	 * clickable child reports to onClick, and the filter icon starts visible.
	 */
	private void init() {
		playMessage = getResources().getStringArray(R.array.zq_touzhu_wanfa);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(com.nibbana.classroom.R.layout.common_lottery_title_layout, this);
		jcEventFilterIcon = (ImageView) findViewById(com.nibbana.classroom.R.id.jcEventFilterIcon);
		backFinishBtn = (Button) findViewById(com.nibbana.classroom.R.id.backFinishBtn);
		topTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.topTitleLayout);
		topTitleText = (TextView) findViewById(com.nibbana.classroom.R.id.topTitleText);
		imageArrowUp = (ImageView) findViewById(com.nibbana.classroom.R.id.imageArrowUp);
		helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);
		addAwardImageView = (ImageView) findViewById(com.nibbana.classroom.R.id.addAwardImageView);

		jcEventFilterIcon.setVisibility(View.VISIBLE);
		topTitleText.setText(playMessage[0]);
		backFinishBtn.setOnClickListener(this);
		topTitleLayout.setOnClickListener(this);
		helpBtn.setOnClickListener(this);
		jcEventFilterIcon.setOnClickListener(this);
		addAwardImageView.setOnClickListener(this);
	}


	/**
	 * 小屏幕上调整标题布局的边距。
	 */
	private void setLayoutParamsForTitle(){
		try {
			// Only screens 480 pixels wide or narrower get a 30dp left and 2dp bottom margin; the
			// cast assumes the title's parent is a RelativeLayout, and any failure is printed and
			// ignored.
			if(com.briderel.constants.Constants.screenWidth <= 480){
				RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) topTitleLayout.getLayoutParams();
				contentParams.setMargins(UiUtils.dpToPx(30.0F,context), 0,0, UiUtils.dpToPx(2.0F,context));
				topTitleLayout.setLayoutParams(contentParams);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void addCommonTopViewClickListener(CommonTopViewClickListener commonTopViewClickListener) {
		this.commonTopViewClickListener = commonTopViewClickListener;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	/**
	 * Passing a null Boolean throws on unboxing.
	 */
	public void setDanGuan(Boolean isDanGuan) {
		this.isDanGuan = isDanGuan;
	}

	public void setPlayMessage(String[] playMessage) {
		this.playMessage = playMessage;
	}

	private void showPlayMethodMenuDialog() {
		// The popup is a shared instance, so the mode and money-buy flags are pushed on every open
		// before it is shown.
		playMethodPopup = PlayMethodPopup.getInstance();
		playMethodPopup.setValreDex(isValreDex);
		playMethodPopup.setLotteryMoneyBuy(lotteryMoneyBuy);
		// 初始化控件
		if (isFirst) {
			isFirst = false;
			playMethodPopup.reset();
		}
		// 添加弹出窗口关闭事件
		playMethodPopup.setDismissListener(this);
		// 显示选择玩法窗口
		int frontLot = 0;
		// frontLot is the sliding view's current page, or 0 when no sliding view has been set.
		if (slidingView != null) {
			frontLot = slidingView.getCurrentPage();
		}
		if (isDanGuan) {
			isDanGuan = false;
			playMethodPopup.setPlayType(9);
		}
		playMethodPopup.show(context, topTitleText, parentLayout, frontLot);
		// The title is copied from the popup right after show; later changes arrive through the
		// select listener registered on the next line.
		topTitleText.setText(playMethodPopup.getSelectedText());
		playMethodPopup.setSelectListener(new JCLotteryTopSelectListener(this, frontLot));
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
			// Every branch records a statistic whose key starts with "jbpjczq_" in ValreDex mode
			// and with "jczq_" otherwise; exceptions from any branch are printed and swallowed so
			// a failed tap does not end the screen.
			switch (v.getId()) {
				case com.nibbana.classroom.R.id.topTitleLayout:
					// The arrow flips up here and back down in onDismiss.
					imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_up);
					showPlayMethodMenuDialog();
					if(isValreDex){
						StatisticsHelper.trackEventIfValid(context, "jbpjczq_wfxz");
					}else{
						StatisticsHelper.trackEventIfValid(context, "jczq_wfxz");
					}

					break;

				case com.nibbana.classroom.R.id.backFinishBtn:
					if (commonTopViewClickListener != null) {
						commonTopViewClickListener.onBackClick();
					}
					if(isValreDex){
						StatisticsHelper.trackEventIfValid(context, "jbpjczq_fh");
					}else{
						StatisticsHelper.trackEventIfValid(context, "jczq_fh");
					}

					break;

				case com.nibbana.classroom.R.id.helpBtn:
					showHelpDialog();
					if(isValreDex){
						StatisticsHelper.trackEventIfValid(context, "jbpjczq_zs");
					}else{
						StatisticsHelper.trackEventIfValid(context, "jczq_zs");
					}

					break;
				case com.nibbana.classroom.R.id.jcEventFilterIcon:
					if (commonTopViewClickListener != null) {
						commonTopViewClickListener.onFilterClick();
					}
					// A filter tap also records a separate "Screening" event.
					EventTracker.recordEvent(context, "Screening");
					if(isValreDex){
						StatisticsHelper.trackEventIfValid(context, "jbpjczq_sx");
					}else{
						StatisticsHelper.trackEventIfValid(context, "jczq_sx");
					}

					break;
				case com.nibbana.classroom.R.id.addAwardImageView:
					// Opens whichever URL was stored last, either by setBetAddAwardUrl or by the
					// ValreDex lookup.
					LotteryHelper.openActivityLink(context, betAddAwardUrl);
					if(isValreDex){
						StatisticsHelper.trackEventIfValid(context, "jbpjczq_jjtb");
					}else{
						StatisticsHelper.trackEventIfValid(context, "jczq_jjtb");
					}

					break;
				default:
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showHelpDialog() {
		LotteryDropDownPopup helpDialog = LotteryDropDownPopup.getInstance();
		// When LotteryTypeUtil reports lotNo as empty, the popup's lot number becomes "jczq", yet
		// showPopup below still receives the raw lotNo.
		if (LotteryTypeUtil.isLotNoEmpty(lotNo)) {
			helpDialog.setLotNo("jczq");
		} else {
			helpDialog.setLotNo(lotNo);
		}
		helpDialog.setOverrideLotNo("");
		helpDialog.setDanGuan(isDanGuan);
		helpDialog.setYaoYiYaoKey(this.jiXuanFlag);
		helpDialog.setMissKey(this.shoeMissFlag);
		helpDialog.setValreDex(isValreDex);
		helpDialog.setHideRecords(lotteryMoneyBuy);
		// The help popup reads the flags and keys set above only now, so they must be set before
		// this call.
		helpDialog.showPopup(context, helpBtn, lotNo, lotteryManager);
	}

	/**
	 * Passed to both popups each time they open, so a change takes effect on the next open.
	 */
	private boolean lotteryMoneyBuy = false;

	public void setLotteryMoneyBuy(boolean lotteryMoneyBuy) {
		this.lotteryMoneyBuy = lotteryMoneyBuy;
	}

	@Override
	public void onDismiss() {
		// Reverses the arrow set by the title tap and clears the title background.
		imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);
		topTitleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

	}

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setEventFilterIconState(int visibale) {
        jcEventFilterIcon.setVisibility(visibale);
	}

	public TextView getHelpBtn(){
		return helpBtn;
	}
}
