package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.R;

import java.util.Arrays;

/**
 * Shared play-method menu of the jingcai football title bar. There is one instance, so the choice
 * for the betting tabs and for the group-buy tab is kept between openings.
 */
public class PlayMethodPopup implements View.OnClickListener {

	public interface OnSelectListener {
		void onSelect(int position, String title);
	}

	public interface DismissListener {
		void onDismiss();
	}

	/**
	 * Group-buy buttons, in the order of their stored index; the last two report 8 (mixed pass)
	 * and -1 (all group buys).
	 */
	private static final int[] GROUP_BUY_IDS = { com.velrevel.R.id.shengpingfu, com.velrevel.R.id.bifen,
			com.velrevel.R.id.banquanchang, com.velrevel.R.id.jinqiushu, com.velrevel.R.id.hunheguoguan,
			com.velrevel.R.id.quanbuhemai };
	private static final int[] GROUP_BUY_REPORTED = { 0, 1, 2, 3, 8, -1 };
	/**
	 * Betting buttons: four pass types (0-3), four single types (4-7), mixed pass (8), mixed
	 * single (9).
	 */
	private static final int[] BETTING_IDS = { com.velrevel.R.id.shengpingfuguoguan,
			com.velrevel.R.id.jinqiushuguoguan, com.velrevel.R.id.bifenguoguan,
			com.velrevel.R.id.banquanchangguoguan, com.velrevel.R.id.shengpingfudanguan,
			com.velrevel.R.id.jinqiushudanguan, com.velrevel.R.id.bifendanguan,
			com.velrevel.R.id.banquanchangdanguan, com.velrevel.R.id.hunheguoguantouzhu,
			com.velrevel.R.id.hunhedanguan };
	/**
	 * The page of the title bar that shows the group buys.
	 */
	private static final int GROUP_BUY_TAB = 3;

	private static PlayMethodPopup instance = null;
	private Context context;
	private MenuPopupWindow popupWindow = null;
	private OnSelectListener selectListener;
	private DismissListener dismissListener;
	private Button[] groupBuyButtons = new Button[GROUP_BUY_IDS.length];
	private Button[] bettingButtons = new Button[BETTING_IDS.length];
	private String[] groupBuyTexts = new String[GROUP_BUY_IDS.length];
	private String[] bettingTexts = new String[BETTING_IDS.length];
	// 第一个是投注玩法的选中项，第二个是合买玩法的选中项
	private int[] selectedIndexes = { 8, 5 };
	private int tabType;
	private boolean isValreDex = false;
	private boolean lotteryMoneyBuy = false;

	public static PlayMethodPopup getInstance() {
		if (instance == null) {
			instance = new PlayMethodPopup();
		}
		return instance;
	}

	public void setValreDex(boolean isValreDex) {
		this.isValreDex = isValreDex;
	}

	public void setLotteryMoneyBuy(boolean lotteryMoneyBuy) {
		this.lotteryMoneyBuy = lotteryMoneyBuy;
	}

	/**
	 * Back to mixed pass for the betting tabs and all group buys for the group-buy tab.
	 */
	public void reset() {
		selectedIndexes[0] = 8;
		selectedIndexes[1] = 5;
	}

	/**
	 * @param playType index of the betting button to mark, e.g. 9 for mixed single
	 */
	public void setPlayType(int playType) {
		selectedIndexes[0] = playType;
	}

	public void setSelectListener(OnSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	/**
	 * The text of the choice marked for the tab the menu was last shown for.
	 */
	public String getSelectedText() {
		if (tabType == GROUP_BUY_TAB) {
			return groupBuyTexts[selectedIndexes[1]];
		}
		return bettingTexts[selectedIndexes[0]];
	}

	public MenuPopupWindow show(Context context, TextView anchor, View parent, int type) {
		this.context = context;
		this.tabType = type;
		LinearLayout menuView = (LinearLayout) LayoutInflater.from(context).inflate(
				com.velrevel.R.layout.recommend_zq_playmethod_screen_window_new, null);
		for (int i = 0; i < GROUP_BUY_IDS.length; i++) {
			groupBuyButtons[i] = (Button) menuView.findViewById(GROUP_BUY_IDS[i]);
			groupBuyTexts[i] = groupBuyButtons[i].getText().toString();
			groupBuyButtons[i].setOnClickListener(this);
		}
		for (int i = 0; i < BETTING_IDS.length; i++) {
			bettingButtons[i] = (Button) menuView.findViewById(BETTING_IDS[i]);
			bettingTexts[i] = bettingButtons[i].getText().toString();
			bettingButtons[i].setOnClickListener(this);
		}
		// Gold-bean and lottery-money purchases cannot join group buys.
		groupBuyButtons[GROUP_BUY_IDS.length - 1].setVisibility(isValreDex || lotteryMoneyBuy ? View.GONE : View.VISIBLE);
		boolean groupBuy = type == GROUP_BUY_TAB;
		menuView.findViewById(com.velrevel.R.id.heMaiLayout).setVisibility(groupBuy ? View.VISIBLE : View.GONE);
		menuView.findViewById(com.velrevel.R.id.touzhuLayout).setVisibility(groupBuy ? View.GONE : View.VISIBLE);
		if (groupBuy) {
			highlight(groupBuyButtons, selectedIndexes[1]);
		} else {
			highlight(bettingButtons, selectedIndexes[0]);
		}
		// Full-screen, so a tap outside the buttons closes the menu.
		popupWindow = new MenuPopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(anchor);
		popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				PlayMethodPopup.this.context = null;
				popupWindow = null;
				Arrays.fill(groupBuyButtons, null);
				Arrays.fill(bettingButtons, null);
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});
		menuView.setOnClickListener(this);
		return popupWindow;
	}

	private void highlight(Button[] buttons, int index) {
		for (int i = 0; i < buttons.length; i++) {
			if (i == index) {
				buttons[i].setBackgroundResource(R.drawable.common_btn_click);
				buttons[i].setTextColor(context.getResources().getColor(R.color.common_btn_shot_def));
			} else {
				buttons[i].setBackgroundResource(R.drawable.common_btn_normal);
				buttons[i].setTextColor(Color.BLACK);
			}
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < GROUP_BUY_IDS.length; i++) {
			if (v.getId() == GROUP_BUY_IDS[i]) {
				selectedIndexes[1] = i;
				if (selectListener != null) {
					selectListener.onSelect(GROUP_BUY_REPORTED[i], groupBuyButtons[i].getText().toString());
				}
			}
		}
		for (int i = 0; i < BETTING_IDS.length; i++) {
			if (v.getId() == BETTING_IDS[i]) {
				selectedIndexes[0] = i;
				if (selectListener != null) {
					selectListener.onSelect(i, bettingButtons[i].getText().toString());
				}
			}
		}
		// Any tap, on a choice or on the background, closes the menu.
		popupWindow.dismiss();
	}
}
