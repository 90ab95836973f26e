/*
 * Builds the 排列五 ball-picking screen: five position areas, each laid out as a TableLayout of
 * numbered balls with a row of tip text views under each row of balls. onCreateView caches the
 * views, and setupPlayView then rebuilds the tables from the supplied BallRowHolder array and sets
 * the explanation text, the five position captions, the miss-info toggle and the gold frame. Ball
 * ids grow cumulatively across areas, and a tap released on a ball sends that id to the hosting
 * PaiLie5 activity, which then updates the bet summary.
 */
package com.briderel.component.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.NumberPickPanel;
import com.briderel.activity.lottery.Pl5.PaiLie5;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * Unlike the 排列三 screen, it always uses the caller's ballNo for captions and keeps its own five
 * view-id arrays.
 */
public class Pailie5Fragment extends BaseFragement {

	private TextView playExplainText, danTuoTipText, danTuoMoneyText,
			selectorTextOne, selectorTextTwo, selectorTextThree, selectorTextFour, selectorTextFive;

	// 缓存组件ID
	protected int[] ballTableIds = {R.id.buy_zixuan_table_one, R.id.buy_zixuan_table_two,
			R.id.buy_zixuan_table_third, R.id.buy_zixuan_table_four, R.id.buy_zixuan_table_five};
	/**
	 * The five id arrays are parallel: entry j of each belongs to position area j, and
	 * buildBallTables binds holder j using the j-th entry of every array.
	 */
	protected int[] tipTextIds = {R.id.buy_zixuan_tishi_text_one, R.id.buy_zixuan_tishi_text_two,
			R.id.buy_zixuan_tishi_text_third, R.id.buy_zixuan_tishi_text_four, R.id.buy_zixuan_tishi_text_five};
	protected int[] ballLinearIds = {R.id.buy_zixuan_linear_one, R.id.buy_zixuan_linear_two,
			R.id.buy_zixuan_linear_third, R.id.buy_zixuan_linear_four, R.id.buy_zixuan_linear_five};
	protected int[] missTextIds = {R.id.missTextOne, R.id.missTextTwo,
			R.id.missTextThree, R.id.missTextFour, R.id.missTextFive};
	protected int[] ballTextIds = {R.id.buy_zixuan_text_one, R.id.buy_zixuan_text_two,
			R.id.buy_zixuan_text_third, R.id.buy_zixuan_text_four, R.id.buy_zixuan_text_five};

	/**
	 * Must run before setupPlayView, which reads rootView and the cached captions and explanation
	 * view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.lottery_bet_fragement, container, false);
		pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
		shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);
		playExplainText = (TextView) rootView
				.findViewById(R.id.lotteryPlayTiShi);
		danTuoTipText = (TextView) rootView.findViewById(R.id.danTuoTiShiMessage);
		danTuoMoneyText = (TextView) rootView.findViewById(R.id.dantuoTiShiMoney);
		selectorTextOne = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
		selectorTextTwo = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);
		selectorTextThree = (TextView) rootView.findViewById(R.id.selectorNumTextThree);
		selectorTextFour = (TextView) rootView.findViewById(R.id.selectorNumTextFour);
		selectorTextFive = (TextView) rootView.findViewById(R.id.selectorNumTextFive);
		goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);
		shakeView.setOnTouchListener(this);
		heightOffset = UiUtils.dpToPx(27f, getActivity());

		return rootView;
	}

	/**
	 * Order matters: base-class data first, then the table rebuild, and only afterwards the
	 * explanation and captions. The miss flag comes from the "addInfo" preferences under the
	 * activity's lotNo plus "isShowMiss" (default false), and codes are shown only when it is off.
	 * context must be a ZixuanAndJiXuan.
	 */
	public void setupPlayView(BallRowHolder[] balls, boolean invokingManualRefreshComponent, final Context context, final RandomSelectShakeDetector playListener,
			String[][] ballWeight, int rowOffset, boolean isShowGoldFrame, String lotType) {
		super.setBetDataWithRow(balls, invokingManualRefreshComponent, context, playListener, ballWeight, rowOffset);
		buildBallTables(balls, rootView, true, context, ballWeight, lotType);
		reset();
		showPositionLabels(lotType);
		//是否显示遗漏
		boolean show = prefs.getBoolean("addInfo", ((ZixuanAndJiXuan) context).lotNo + "isShowMiss", false);
		((ZixuanAndJiXuan) context).setCodesVisible(!show);
        // 是否显示金黄框
		UiUtils.applyImageOptions(goldFrameImage, context, isShowGoldFrame);

	}

	/**
	 * Clears all five tables before binding, so any area not covered by newBalls stays empty and
	 * hidden. More than five holders would run past the id arrays.
	 */
	private void buildBallTables(BallRowHolder[] newBalls, View vv, boolean isFitsXXL,
								 Context context, String[][] ballNo, String lotNO) {
		for (int i = 0; i < ballTableIds.length; i++) {
			clearBallTable(ballTableIds[i], ballLinearIds[i]);
		}
		for (int j = 0; j < newBalls.length; j++) {
			newBalls[j].bindAllViews(ballTableIds[j], ballTextIds[j], ballLinearIds[j], tipTextIds[j], missTextIds[j], vv);
			int prevNumber = 0;
			final BallRowHolder bs = newBalls[j];
			// The first area keeps its own colorIndex. Each later area starts where the previous
			// one ended: for example, areas of 10 balls starting at 0 give offsets 0, 10, 20, 30
			// and 40, so every ball id on the screen is distinct.
			if (j != 0) {
				prevNumber = newBalls[j - 1].ballCount + newBalls[j - 1].colorIndex;
				bs.colorIndex = prevNumber;
			}
			newBalls[j].controller = createBallRows(newBalls[j].table, bs.ballCount, bs.ballResIds,
					bs.colorIndex, bs.sizeIndex, context, true, null, isFitsXXL, j,
					bs.weights, ballNo, bs, lotNO);
			newBalls[j].showLabelHighlighted(0);
			newBalls[j].showSubLabel(0);
			refreshBallState(j);
			{
				// Both branches construct the panel identically; hasLabel only decides whether the
				// two new buttons are visible.
				Button chooseAllButton = new Button(context);
				Button clearButton = new Button(context);
				// 号码面板
				if (!(bs.hasLabel)) {
					chooseAllButton.setVisibility(View.GONE);
					clearButton.setVisibility(View.GONE);
					bs.style = new NumberPickPanel(bs.selected, chooseAllButton, clearButton, bs.columns, (BaseActivity)context, (BallPanel) bs.controller, bs.startNumber, j);
				} else {
					chooseAllButton.setVisibility(View.VISIBLE);
					clearButton.setVisibility(View.VISIBLE);
					bs.style = new NumberPickPanel(bs.selected, chooseAllButton, clearButton, bs.columns, (BaseActivity)context, (BallPanel) bs.controller, bs.startNumber, j);
				}

			}
		}
		// The rebuilt holders replace the field, which refreshBallState and other code index by
		// area.
		balls = newBalls;
	}

	/**
	 * Colours the label with the two resource colours and the text "即奖" when the holder has one;
	 * otherwise the labels are hidden.
	 */
	private void refreshBallState(int ballAreaIndex) {
		if (!TextUtils.isEmpty(balls[ballAreaIndex].label)) {
			balls[ballAreaIndex].setLabelColorSpan(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color), getResources()
					.getColor(com.briderel.R.color.gray2), "即奖");
		} else {
			balls[ballAreaIndex].hideLabels();
		}
	}

	/**
	 * Empties the table and hides its container; a missing id in rootView makes this throw.
	 */
	private void clearBallTable(int tableId, int linearId) {
		TableLayout t = (TableLayout) rootView.findViewById(tableId);
		t.removeAllViews();
		LinearLayout hidden = (LinearLayout) rootView.findViewById(linearId);
		hidden.setVisibility(View.GONE);
	}

	// context 上下文
	// id 区域ID
	// ballResIds 球的图片资源
	// sizeIndex 球的大小
	// ballsCount 球号码数量
	// isFitsXxl 是否根据屏幕尺寸显示
	private BallPanel createBallRows(TableLayout table, int ballsCount,
			int[] ballResIds, int rowOffset, int sizeIndex,
			Context context, boolean isSelectable, List<String> precords,
			boolean isFitsXxl, int id, int[] ballNumber, String[][] ballNo, BallRowHolder holder, String lotNO ) {
		// Creates the balls of one area as pairs of rows, balls first and then one tip view per
		// ball, registering each ball and tip view with the returned panel in creation order.
		BallPanel controller = new BallPanel(rowOffset, context);

		int index = 0;
		int ballId = -1;
		int[] records = null;

		// Called here only with null, so records stays null.
		if (precords != null) {
			records = LotteryHelper.sortDescInts(precords);
		}

		int ballSize = UiUtils.dpToPx(38f, context);
		int topMargin = UiUtils.dpToPx(5f, context);
		int bottomMargin = UiUtils.dpToPx(3f, context);

		for (int i = 0; i < ballNumber.length; i++) {
			TableRow lineTextRow = new TableRow(context);
			TableRow ballRow = new TableRow(context);

			for (int j = 0; j < ballNumber[i]; j++) {
				RelativeLayout ball = new RelativeLayout(context);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ballSize, ballSize);
				// The left margin is a raw pixel value picked by cached screen width. For example,
				// width 1440 gives 45 px and width 720 gives 17 px with a 15 px bottom margin.
				if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {// 屏幕宽度
					layoutParams.setMargins(45, topMargin, 0, 5);
				} else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
					layoutParams.setMargins(25, topMargin, 0, 5);
				} else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
					layoutParams.setMargins(17, topMargin, 0, 15);
				}else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
					layoutParams.setMargins(5, 10, 0, 0);
				} else {
					layoutParams.setMargins(2, 0, 0, 5);
				}
				OneBallView btn = new OneBallView(context);
				// The ball id is the area offset plus the ball's position, which is the value
				// onBallSelected later forwards.
				ballId = rowOffset + index;
				btn.setId(ballId);
				btn.setOnTouchListener(this);
				btn.setTextcolor(holder.ballColors);
				btn.initBall(ballSize, ballSize, "" + index, ballResIds);
				// ballNo must have an entry at every [i][j] that ballNumber produces, otherwise
				// this throws.
				btn.initBallString(ballSize, ballSize, ballNo[i][j], "");
				// Incremented before the tip view is made, so each tip receives the 1-based
				// position of its ball.
				index++;

				controller.addBall(btn);
				ball.addView(btn, layoutParams);
				ballRow.addView(ball);
				// tips
				final TextView lineText = createBallTextView(precords, index, records, 0);
				TableRow.LayoutParams layoutParamsTips = new TableRow.LayoutParams();
				layoutParamsTips.setMargins(UiUtils.dpToPx(6f, context),
						bottomMargin, 0, 2);
				lineTextRow.addView(lineText, layoutParamsTips);
				controller.textViews.add(lineText);
			}
			table.addView(ballRow, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
			table.addView(lineTextRow, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
		}

		return controller;
	}

	/**
	 * Sets the captions for ten-thousands, thousands, hundreds, tens and units whatever lotNo is.
	 */
	private void showPositionLabels(String lotNo) {
		// 排列五显示号码位置排序
		selectorTextOne.setText("万位");
		selectorTextTwo.setText("千位");
		selectorTextThree.setText("百位");
		selectorTextFour.setText("十位");
		selectorTextFive.setText("个位");
	}

	/**
	 * Picks the pl5_play_explain entry at rowOffset, so rowOffset must be a valid index into that
	 * array.
	 */
	private void reset() {
		String[] explains = getResources().getStringArray(com.briderel.R.array.pl5_play_explain);
		playExplainText.setText(explains[rowOffset]);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		super.onTouch(view, motionEvent);

		//将按压事件通知activity
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			if (view != shakeView) {
				onBallSelected(view.getId());
			}
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
		default:
			break;
		}

		return true;
	}

	/**
	 * Forwards the tapped ball id to the activity and then refreshes the bet summary. The context
	 * must be both a PaiLie5 and a ZixuanAndJiXuan, or the casts throw.
	 */
	private void onBallSelected(int ballId) {
		((PaiLie5)context).selectBall(ballId);
		((ZixuanAndJiXuan) context).updateBetSummary();
	}
}
