/*
 * Builds the title bar of the single-match football betting screen: a back button, a tappable
 * title that opens a grid popup of play methods, a help button, a filter icon and an award badge.
 * init inflates the bar and routes every child click to onClick. onClick then forwards the click
 * to the registered CommonTopViewClickListener, opens the play-method popup, or opens the shared
 * help popup. Picking a play method in the popup updates the title, stores the position in itemId,
 * and reports the choice together with the current SlidingView page. The title arrow turns up when
 * the popup opens and back down in onDismiss.
 */
package com.briderel.component;

import app.menu.SelectorAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.constants.LotteryManager;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;

import java.util.Arrays;
import java.util.List;

public class FootBallSingleLotteryTopLayout extends LinearLayout implements
		View.OnClickListener, PlayMethodSelectorWindow.PlayMethodDismissCallback {
	private CommonTopViewClickListener commonTopViewClickListener;
	private Button backFinishBtn;
	RelativeLayout topTitleLayout;
	private TextView topTitleText;
	ImageView imageArrowUp;
	private TextView helpBtn;
	private ImageView addAwardImageView;

	private Context context;
	MenuPopupWindow popupWindow;
	private View parentLayout;
	private String[] playMessage;
	private ImageView jcEventFilterIcon;
	private SelectorAdapter showPtMenuAdapter;
	private QmcGridView pTGridView;
	private String[] puTongPlayMessage;

	public int playMethodTag = 1;
	private String lotNo = "";
	private String subLotNo = "";
	private String jiXuanFlag = "";
	private String shoeMissFlag = "";
	/**
	 * Background drawables handed to the popup adapter, the normal drawable first and the clicked
	 * drawable second.
	 */
	private int[] popupWindowItemClckBackGroud = { R.drawable.common_btn_normal,
			R.drawable.common_btn_click };
	/**
	 * Position of the selected play method. showPlayMethodMenuDialog highlights it each time the
	 * popup opens, and a tap on a grid entry overwrites it.
	 */
	private int itemId = 0;
	private int betAddAwardState;   //1 加奖，2 惊喜，3 优惠，其他不显示
	private SlidingView slidingView;
	/**
	 * Two text colors passed to the popup adapter. The constructor fills them from resources
	 * unless setPlayMethodTextColor replaces the whole array.
	 */
	private int[] playMethodTextColor = new int[2];
	private String betAddAwardUrl; //加奖的地址
	private LotteryManager lotteryManager;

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

	public int getBetAddAwardState() {
		return betAddAwardState;
	}

	public void setBetAddAwardState(int betAddAwardState) {
		this.betAddAwardState = betAddAwardState;
		// Only the values 1, 2 and 3 show the badge, each with its own drawable; any other value,
		// including the default 0, hides it.
		if (betAddAwardState == 1 || betAddAwardState == 2 || betAddAwardState == 3) {
			addAwardImageView.setVisibility(VISIBLE);
			if (betAddAwardState == 1) {
				addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.jiajiang));
			} else if(betAddAwardState == 2){
				addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_surprise));
			} else if(betAddAwardState == 3){
				addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_preference));
			}
		}else{
			addAwardImageView.setVisibility(GONE);
		}
	}

	public String getBetAddAwardUrl() {
		return betAddAwardUrl;
	}

	public void setBetAddAwardUrl(String betAddAwardUrl) {
		this.betAddAwardUrl = betAddAwardUrl;
	}

	/**
	 * init runs before the popup list and the colors are loaded. The first title therefore comes
	 * from playMessage, while the popup list comes from puTongPlayMessage; both are read from the
	 * same string array resource.
	 */
	public FootBallSingleLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();

		puTongPlayMessage = getResources().getStringArray(R.array.football_single_play_choose_type);
		playMethodTextColor[0] = context.getResources().getColor(R.color.gray2);
		playMethodTextColor[1] = context.getResources().getColor(R.color.pull_play_text_color);
	}

	private void init() {
		playMessage = this.getResources().getStringArray(
				R.array.football_single_play_choose_type);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates into this layout itself, so the findViewById calls below search the inflated
		// children.
		layoutInflater.inflate(com.nibbana.classroom.R.layout.common_lottery_title_layout, this);
		jcEventFilterIcon = (ImageView) findViewById(com.nibbana.classroom.R.id.jcEventFilterIcon);
		backFinishBtn = (Button) findViewById(com.nibbana.classroom.R.id.backFinishBtn);
		topTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.topTitleLayout);
		topTitleText = (TextView) findViewById(com.nibbana.classroom.R.id.topTitleText);
		imageArrowUp = (ImageView) findViewById(com.nibbana.classroom.R.id.imageArrowUp);
		helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);
		addAwardImageView = (ImageView) findViewById(com.nibbana.classroom.R.id.addAwardImageView);

		jcEventFilterIcon.setVisibility(View.VISIBLE);
		// Starts the title at index 0, matching the default itemId of 0.
		topTitleText.setText(playMessage[0]);

		backFinishBtn.setOnClickListener(this);
		topTitleLayout.setOnClickListener(this);
		helpBtn.setOnClickListener(this);
		jcEventFilterIcon.setOnClickListener(this);
		addAwardImageView.setOnClickListener(this);
	}

	public void addCommonTopViewClickListener(
			CommonTopViewClickListener commonTopViewClickListener) {
		this.commonTopViewClickListener = commonTopViewClickListener;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setSubLotNo(String subLotNo) {
		this.subLotNo = subLotNo;
	}

	public void setPlayMessage(String[] playMessage) {
		this.playMessage = playMessage;
	}

	public void setParentLayout(View view) {
		this.parentLayout = view;
	}

	public void setPlayMethodTextColor(int[] playMethodTextColor) {
		this.playMethodTextColor = playMethodTextColor;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	/**
	 * Inflates a fresh popup on every call, so the grid and adapter are rebuilt each time and
	 * showPtMenuAdapter always refers to the latest popup.
	 */
	public void showPlayMethodMenuDialog() {
		LinearLayout poppuWindowView = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				com.nibbana.classroom.R.layout.top_play_method_window, null);

		ScrollView scrollView = (ScrollView) poppuWindowView.findViewById(com.nibbana.classroom.R.id.popuWindowBgLayout);
		scrollView.setBackgroundColor(Color.WHITE);

		pTGridView = (QmcGridView) poppuWindowView
				.findViewById(com.nibbana.classroom.R.id.chooseviewfirst);
		List<String> takeExpertAttentionDataList = Arrays.asList(puTongPlayMessage);
		showPtMenuAdapter = new SelectorAdapter(context,
				new PlayMethodItemClickListener(), takeExpertAttentionDataList, lotteryManager, lotNo);
		showPtMenuAdapter.setBackgroundRes(popupWindowItemClckBackGroud);
		showPtMenuAdapter.setTextColors(playMethodTextColor);
		pTGridView.setAdapter(showPtMenuAdapter);

		// A full-size, focusable popup anchored below the title area. The empty BitmapDrawable
		// background goes with setOutsideTouchable: on older platform versions a background is
		// what lets outside touches dismiss a PopupWindow.
		popupWindow = new MenuPopupWindow(poppuWindowView,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(topTitleLayout);
		// The dismiss listener and the click listener on the popup's root view both receive this
		// layout.
		popupWindow.setOnDismissListener(new FootBallTopLayoutDismissListener(this));
		poppuWindowView.setOnClickListener(new FootBallTopLayoutCloseListener(this));

		// Highlights the stored itemId, so reopening the popup shows the last choice as selected.
		setPtAdapter(itemId);

	}

	/**
	 * Handles a tap on one grid entry. The title and itemId change first, then the highlight is
	 * refreshed and the popup closed, and only then does the listener receive the position, page
	 * and text.
	 */
	public class PlayMethodItemClickListener implements SelectorAdapter.OnItemClickListener {
		@Override
		public void onItemClick(View view, int position, String text) {
			setTitle(text);
			itemId = position;
			setPtAdapter(itemId);
			popupWindow.dismiss();

			if (commonTopViewClickListener != null) {
				// Without a SlidingView the reported page index is 0.
				int index = 0;
				if(slidingView != null){
					index = slidingView.getCurrentPage();
				}
				commonTopViewClickListener.onPlayMethodSelected(position, index, lotNo,text);
			}

		}
	}

	/**
	 * Marks the position in the adapter and invalidates it so the grid redraws with the new
	 * highlight. showPlayMethodMenuDialog must already have created the adapter.
	 */
	private void setPtAdapter(int position) {
		showPtMenuAdapter.setSelectedPosition(position);
		showPtMenuAdapter.notifyDataSetInvalidated();
	}

	public void setTitle(String title) {
		topTitleText.setText(title);
	}

	public String getTitle() {
		return topTitleText.getText().toString();
	}

	/**
	 * Dispatches by view id. Any exception thrown inside a handler is printed and swallowed, so a
	 * click never passes an error up to the caller.
	 */
	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
			case com.nibbana.classroom.R.id.backFinishBtn:
				if (commonTopViewClickListener != null) {
					commonTopViewClickListener.onBackClick();
				}
				break;
			case com.nibbana.classroom.R.id.helpBtn:
				showHelpDialog();
				break;
			case com.nibbana.classroom.R.id.topTitleLayout:
				// The arrow points up while the popup is open; onDismiss sets it back down.
				imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_up);
				showPlayMethodMenuDialog();
				break;
			case com.nibbana.classroom.R.id.jcEventFilterIcon:
				if (commonTopViewClickListener != null) {
					commonTopViewClickListener.onFilterClick();
				}
				// Records the filter tap with the event tracker even when no listener is
				// registered.
				EventTracker.onEvent(context, "Screening");
				break;
			case com.nibbana.classroom.R.id.addAwardImageView:
				LotteryHelper.openActivityLink(context, betAddAwardUrl);
				break;
			default:
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Configures the popup returned by LotteryDropDownPopup.getInstance and shows it under the
	 * help button. Every setter is called on each show, so values left from an earlier call are
	 * overwritten.
	 */
	private void showHelpDialog() {
		LotteryDropDownPopup popup = LotteryDropDownPopup.getInstance();
		// The override number is set only for this one subLotNo value; for any other value it is
		// reset to an empty string.
		if("5006".equals(subLotNo)) {
			popup.setOverrideLotNo(subLotNo);
		}else{
			popup.setOverrideLotNo("");
		}
		popup.setLotNo(lotNo);

		popup.setYaoYiYaoKey(jiXuanFlag);
		popup.setMissKey(shoeMissFlag);
		popup.setValreDex(false);
		popup.setHideRecords(false);
		popup.showPopup(context,helpBtn,lotNo,lotteryManager);
	}

	@Override
	public void onDismiss() {
		imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);
	}
	/**
	 * Takes a View visibility constant such as VISIBLE or GONE.
	 */
	public void setEventFilterIconState(int visible) {
		jcEventFilterIcon.setVisibility(visible);
	}

	public TextView getHelpBtn() {
		return helpBtn;
	}

	/**
	 * Callbacks from the bar. onPlayMethodSelected receives the grid position, the SlidingView
	 * page (or 0), the lottery number and the text of the chosen entry.
	 */
	public interface CommonTopViewClickListener {

		public void onBackClick();

		public void onPlayMethodSelected(int position, int childPosition, String lotNo, String playMethodText);

		public void onFilterClick();
	}

}
