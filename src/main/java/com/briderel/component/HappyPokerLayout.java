/*
 * Shows a drawn result as three poker cards, each a layout holding a suit image and a label.
 * initView inflates the cards and gathers their views into three parallel arrays indexed 0 to 2.
 * It then sizes the cards according to the activity that hosts them. setPokerShow splits a
 * comma-separated string and fills the card at the same index from each value, using LotteryHelper
 * to get the label and the suit icon.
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
import com.briderel.activity.notice.NoticeHistoryActivity;
import com.briderel.activity.notice.NoticeInfoActivity;
import com.briderel.activity.notice.NoticeMainActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

/**
 * 展示三张扑克牌开奖号码的布局
 */
public class HappyPokerLayout extends LinearLayout{
	
	private Context context;
	private LinearLayout fristPokerLayout,secondPokerLayout,thridPokerLayout;
	private ImageView fristOpenImg,secondOpenImg,thridOpenImg;
	private TextView fristOpenText,secondOpenText,thridOpenText;
	private OneHappyPoker fristPoker,secondPoker,thridPoker;

	/**
	 * Parallel arrays: index i in each of them refers to the same card.
	 */
	private TextView[] pokerText = new TextView[3];
	private ImageView[] pokerType = new ImageView[3];
	private LinearLayout[] pokerLayouts = new LinearLayout[3];
	
	public HappyPokerLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		initView(context);
	}

	public HappyPokerLayout(Context context) {
		super(context);
		this.context = context;
		initView(context);
		
	}
	
	private void initView(Context context) {
		View  homeView = LayoutInflater.from(context).inflate(R.layout.happypoker_layout, this);
		fristPokerLayout = (LinearLayout)homeView.findViewById(R.id.frist_pokerLayout);
		secondPokerLayout = (LinearLayout)homeView.findViewById(R.id.second_pokerLayout);
		thridPokerLayout = (LinearLayout)homeView.findViewById(R.id.thrid_pokerLayout);
		
		fristOpenImg =(ImageView)homeView.findViewById(R.id.fristOpenImg);
		fristOpenText =(TextView)homeView.findViewById(R.id.fristOpenText);

		secondOpenImg =(ImageView)homeView.findViewById(R.id.secondOpenImg);
		secondOpenText =(TextView)homeView.findViewById(R.id.secondOpenText);

		thridOpenImg =(ImageView)homeView.findViewById(R.id.thridOpenImg);
		thridOpenText =(TextView)homeView.findViewById(R.id.thridOpenText);
		
		pokerLayouts[0] = fristPokerLayout;
		pokerLayouts[1] = secondPokerLayout;
		pokerLayouts[2] = thridPokerLayout;

		pokerText[0] = fristOpenText;
		pokerText[1] = secondOpenText;
		pokerText[2] = thridOpenText;

		pokerType[0] = fristOpenImg;
		pokerType[1] = secondOpenImg;
		pokerType[2] = thridOpenImg;

		// Runs after the arrays are filled, because the sizing loops over them.
		setPukerSize(context);
		
	}

	/**
	 * Value i fills card i. A value with no label hides that card's suit image and shows "?". A
	 * value with a label makes the card visible, sets its label, and takes the suit background
	 * from setSuitColorAndGetIcon, which also receives the label view.
	 */
	public void setPokerShow(String pokerStr){
		String[] pokers = LotteryHelper.splitCommaSafe(pokerStr);
		for (int i = 0;i<pokers.length;i++) {
			String poker = LotteryHelper.getCardLabel(pokers[i]);
			if (TextUtils.isEmpty(poker)) {
				pokerType[i].setVisibility(View.GONE);
				pokerText[i].setText("?");
			} else {
				pokerLayouts[i].setVisibility(View.VISIBLE);
				pokerType[i].setVisibility(View.VISIBLE);
				pokerText[i].setText(poker);
				pokerType[i].setBackgroundResource(LotteryHelper.setSuitColorAndGetIcon(context, pokers[i], pokerText[i]));
			}
		}
	}

    //按所在页面调整扑克牌的尺寸和字体大小
	private void setPukerSize(Context context) {
		// Sizes depend on the hosting activity. A context that matches none of these four keeps
		// the sizes from the layout file.
		if (context instanceof NoticeMainActivity) {
			for (int i = 0; i < pokerLayouts.length; i++) {
				setPoKerLinearLayoutSize(pokerLayouts[i], 36, 22, 0, 0, 5, 0);
				setPoKerLinearLayoutSize(pokerType[i], 11, 13, 5, 0, 0, 0);
				pokerText[i].setTextSize(13);
                pokerText[i].setIncludeFontPadding(false);
			}
		} else if (context instanceof MoneyDetailCommonActivity) {
			for (int i = 0; i < pokerLayouts.length; i++) {
				setPoKerLinearLayoutSize(pokerLayouts[i], 36, 22, 0, 0, 5, 0);
				setPoKerLinearLayoutSize(pokerType[i], 11, 13, 5, 0, 0, 0);
				pokerText[i].setTextSize(13);
                pokerText[i].setIncludeFontPadding(false);
			}
		} else if (context instanceof NoticeInfoActivity) {
			for (int i = 0; i < pokerLayouts.length; i++) {
				// For this host each card is 49 by 29 dp with a 15 dp right margin, and the suit
				// image is 13 by 15 dp with a 7 dp left margin.
				setPoKerLinearLayoutSize(pokerLayouts[i], 49, 29, 0, 0, 15, 0);
				setPoKerLinearLayoutSize(pokerType[i], 13, 15, 7, 0, 0, 0);
				pokerText[i].setTextSize(15);
                pokerText[i].setIncludeFontPadding(false);
			}
		} else if (context instanceof NoticeHistoryActivity) {
			for (int i = 0; i < pokerLayouts.length; i++) {
				setPoKerLinearLayoutSize(pokerLayouts[i], 40, 24, 0, 0, 10, 0);
				setPoKerLinearLayoutSize(pokerType[i], 11, 13, 6, 0, 0, 0);
				pokerText[i].setTextSize(13);
                pokerText[i].setIncludeFontPadding(false);
			}
		}
	}

	/**
	 * Converts each dp value with UiUtils.dpToPx and writes the width, height and left, top, right
	 * and bottom margins into the view's existing params. The cast requires those params to be
	 * LinearLayout.LayoutParams, so the view must already sit in a LinearLayout.
	 */
	private void setPoKerLinearLayoutSize(View view, int width, int height, int left, int top, int right, int bottom) {
		LayoutParams params=(LayoutParams) view.getLayoutParams();
		params.width = UiUtils.dpToPx(width, context);
		params.height = UiUtils.dpToPx(height, context);
		params.setMargins(UiUtils.dpToPx(left, context),UiUtils.dpToPx(top, context),
				UiUtils.dpToPx(right, context),UiUtils.dpToPx(bottom, context));
		view.setLayoutParams(params);
	}

}
