/*
 * Shows the three cards of a draw as three slots, each made of a container, a suit icon and a
 * label. The constructor inflates the layout and stores the slot views in arrays that share the
 * same index. It shrinks the slots on narrow screens. setPokerShow then fills the slots from a
 * comma-separated string, one entry per slot.
 */
package com.briderel.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.notice.HighLotteryHistoryQuery;
import com.briderel.util.LotteryHelper;

public class HlpkLastLotteryLayout extends LinearLayout {
	
	private OneHappyPoker fristPoker;
	private OneHappyPoker secondPoker;
	private OneHappyPoker thridPoker;
	/**
	 * The three arrays below are parallel: index i in each refers to the same card slot, and they
	 * are filled in that order by initView.
	 */
	private TextView[] pokerText = new TextView[3];
	private ImageView[] pokerType = new ImageView[3];
	private LinearLayout[] pokerLayouts = new LinearLayout[3];
	private LinearLayout fristPokerLayout;
	private LinearLayout secondPokerLayout;
	private LinearLayout thridPokerLayout;
	private ImageView fristOpenImg;
	private TextView fristOpenText;
	private ImageView secondOpenImg;
	private TextView secondOpenText;
	private ImageView thridOpenImg;
	private TextView thridOpenText;
	private Context context;
	
	public HlpkLastLotteryLayout(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public HlpkLastLotteryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.happy_poker_last_lottery_layout, this);
		fristPokerLayout = (LinearLayout) view.findViewById(R.id.frist_pokerLayout);
		secondPokerLayout = (LinearLayout) view.findViewById(R.id.second_pokerLayout);
		thridPokerLayout = (LinearLayout) view.findViewById(R.id.thrid_pokerLayout);
		fristOpenImg = (ImageView) view.findViewById(R.id.fristOpenImg);
		fristOpenText = (TextView) view.findViewById(R.id.fristOpenText);
		secondOpenImg = (ImageView) view.findViewById(R.id.secondOpenImg);
		secondOpenText = (TextView) view.findViewById(R.id.secondOpenText);
		thridOpenImg = (ImageView) view.findViewById(R.id.thridOpenImg);
		thridOpenText = (TextView) view.findViewById(R.id.thridOpenText);
		pokerLayouts[0] = fristPokerLayout;
		pokerLayouts[1] = secondPokerLayout;
		pokerLayouts[2] = thridPokerLayout;
		pokerText[0] = fristOpenText;
		pokerText[1] = secondOpenText;
		pokerText[2] = thridOpenText;
		pokerType[0] = fristOpenImg;
		pokerType[1] = secondOpenImg;
		pokerType[2] = thridOpenImg;
		// The width is checked only once, at construction, so a later change in screen width does
		// not resize the slots.
		if(LotteryHelper.getCachedScreenWidth(context) < 720) {
			setPukerSize(context);
		}
	}
	
	/**
	 * Entry i of the split string goes to slot i, so the string is expected to hold at most three
	 * entries. An entry with no card label hides its suit icon and shows "?". Any other entry
	 * makes its slot visible, sets the label, and lets the helper colour the label and return the
	 * suit drawable.
	 */
	public void setPokerShow(String numStr) {
		String[] numStrs = LotteryHelper.splitCommaSafe(numStr);
		for(int i = 0; i < numStrs.length; i++) {
			String pokerNumStr = LotteryHelper.getCardLabel(numStrs[i]);
			if(TextUtils.isEmpty(pokerNumStr)) {
				pokerType[i].setVisibility(View.GONE);
				pokerText[i].setText("?");
			} else {
				pokerLayouts[i].setVisibility(View.VISIBLE);
				pokerType[i].setVisibility(View.VISIBLE);
				pokerText[i].setText(pokerNumStr);
				int resId = LotteryHelper.setSuitColorAndGetIcon(context, numStrs[i], pokerText[i]);
				pokerType[i].setBackgroundResource(resId);
			}
		}
	}
	
	/**
	 * Applies the smaller fixed background, margins, icon size and text size only when the hosting
	 * context is a HighLotteryHistoryQuery screen. Other screens keep the inflated sizes.
	 */
	private void setPukerSize(Context context) {
		if(context instanceof HighLotteryHistoryQuery) {
			for (int i = 0; i < pokerLayouts.length; i++) {
				LotteryHelper.setViewBackgroundAndMargin(pokerLayouts[i], context, R.drawable.happypoker_shape, 33, 20, 0, 1, 0, 0);
				LotteryHelper.setViewSizeAndMargin(pokerType[i], 12, 14, context, 0, 0, 0, 0);
				// setTextSize with a plain float is read as scaled pixels.
				pokerText[i].setTextSize(13);
			}
		}
	}
}
