/*
 * Builds the ball-picking screen for one lottery, where the play code decides the ball labels,
 * headings and tip text. onCreateView inflates the layout and caches its views, and bindBetData
 * must run after it. bindBetData hands the rows to the base class, rebuilds every table through
 * layoutBalls and createBallPanel, then writes the tip and heading text for the play code. Each
 * row's balls get view ids that start at the row's colorIndex, so ids keep counting up across
 * rows. Releasing a touch on a ball sends its id to the host activity, which records the pick and
 * refreshes the bet summary.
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
import com.briderel.activity.lottery.kl10f.HappyTenMin;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

public class HappyTenMinFragement extends BaseFragement {
	/**
	 * Default unit, replaced by bindBetData; it is appended to the dan-tuo money text in
	 * updateHintText.
	 */
	private String moneyUnit = "元";
	/**
	 * Ball texts for play code 6, read as numbers[row][pos], so that play's rows may hold at most
	 * three lines of six balls.
	 */
	private String[][] numbers = {{"01", "02", "03", "04", "05", "06"}, {"07", "08", "09", "10", "11", "12"}, {"13", "14", "15", "16", "17", "18"}};
	/**
	 * Ball texts for play code 7, read by position only, so every line in that play may hold at
	 * most two balls.
	 */
	private String[] numbers2 = {"19", "20"};
	/**
	 * 提示子（玩法说明）
	 */
	private TextView playTipText, danTuoTipText, danTuoMoneyText;
	/**
	 * 选号区标题文字
	 */
	private TextView firstSelectorText, secondSelectorText,thirdSelectorText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment returns the view itself; every later
		// findViewById goes through rootView.
		rootView = inflater.inflate(R.layout.lottery_bet_fragement, container, false);

		pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
		shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);

		playTipText = (TextView) rootView.findViewById(R.id.lotteryPlayTiShi);
		danTuoTipText = (TextView) rootView.findViewById(R.id.danTuoTiShiMessage);
		danTuoMoneyText = (TextView) rootView.findViewById(R.id.dantuoTiShiMoney);
		//胆码拖码选号文字
		firstSelectorText = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
		secondSelectorText = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);
		thirdSelectorText = (TextView)rootView.findViewById(R.id.selectorNumTextThree);

		goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);

		shakeView.setOnTouchListener(this);
		// Converts 27dp to pixels once for this screen, so the value matches the device density.
		heightOffset = UiUtils.dpToPx(27.0F, getActivity());
		return rootView;
	}

	public void bindBetData(BallRowHolder[] rs, boolean autoFlip, int playCode, Context context, RandomSelectShakeDetector randomSelector, String[][] redBallWei, int lastSelectTabIndex, String moneyUnit) {
		// The base class takes the rows, context and shake detector before layoutBalls rebuilds
		// the tables.
		super.setBetDataWithRow(rs, autoFlip, context, randomSelector, redBallWei, lastSelectTabIndex);
		this.moneyUnit = moneyUnit;
		this.layoutBalls(rs, rootView, true, playCode, context, redBallWei);
		updateHintText(playCode);
		updateSelectorText(playCode);
		((ZixuanAndJiXuan)context).setCodesVisible(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan)context).lotNo+"isShowMiss", false));
	}

	/**
	 * 显示或修改提示文字
	 */
	private void updateHintText(int playCode){
		// All three arrays are indexed by the base-class rowOffset, so each needs an entry for
		// every offset in use.
		String[] labelArray = getResources().getStringArray(com.briderel.R.array.jc10f_pu_tong_play_explain);
		String[] danTuoMessageArray = getResources().getStringArray(com.briderel.R.array.jc10f_dan_tuo_message);
		String[] numMessageArray = getResources().getStringArray(com.briderel.R.array.jc10f_dan_tuo_money);

		// 1~5 为胆拖玩法
		if (playCode == 1
				|| playCode == 3
				|| playCode == 2
				|| playCode == 5
				|| playCode == 4) {
			// Dan-tuo plays (codes 1 to 5) only write the dan-tuo tip and money lines; playTipText
			// keeps whatever text it had.
			danTuoTipText.setText(danTuoMessageArray[rowOffset]);
			danTuoMoneyText.setText(numMessageArray[rowOffset] + moneyUnit);
		} else {
			playTipText.setText(labelArray[rowOffset]);
		}
	}

	/**
	 * 显示或修改选号标题
	 */
	private void updateSelectorText(int playCode){
		// Codes 1 to 5 set two headings, 10 sets two position headings, 12 sets three, and any
		// other code sets only the first heading; thirdSelectorText changes only for play 12.
		if (playCode == 1
				|| playCode == 3
				|| playCode == 2
				|| playCode == 5
				|| playCode == 4) {
			firstSelectorText.setText("胆码");
			secondSelectorText.setText("拖码");
		} else if(playCode == 10){
			firstSelectorText.setText("前位");
			secondSelectorText.setText("后位");
		} else if(playCode == 12){
			firstSelectorText.setText("第1位");
			secondSelectorText.setText("第2位");
			thirdSelectorText.setText("第3位");
		} else {
			firstSelectorText.setText("选号");
		}
	}

	private void layoutBalls(BallRowHolder[] rs, View rowLayout, boolean cleanPreviousSelection, int playCode, Context baseActivity, String[][] ballCode) {

		// Clears every table id, not only the first rs.length, so rows left from a play with more
		// rows are emptied and hidden. rs must not be longer than tableIds or the parallel id
		// arrays.
		for (int i = 0; i < tableIds.length; i++) {
			this.clearLayouts(tableIds[i], linearIds[i]);
		}
		for (int i = 0; i < rs.length; i++) {
			rs[i].bindAllViews(tableIds[i], textIds[i], linearIds[i],
					tipIds[i], missIds[i], rowLayout);
			BallRowHolder br = rs[i];
			// Chains the id ranges: if row 0 starts at 0 with 20 balls, row 1 starts at 20, so the
			// ids colorIndex + b never clash between rows.
			if (i != 0) {
				int prevCount = rs[i - 1].ballCount;
				rs[i].colorIndex = rs[i - 1].colorIndex + prevCount;
			}
			// cleanPreviousSelection goes in as the enabled flag, and the previous-ball list is
			// null, so no sorted list is built.
			rs[i].controller = createBallPanel(rs[i].table, br.ballCount,
					br.ballResIds, br.colorIndex, br.sizeIndex, baseActivity,
					true, null, cleanPreviousSelection, playCode, i, br.weights, ballCode, br);
			rs[i].showLabelHighlighted(playCode);
			rs[i].showSubLabel(playCode);
			updateBallState(playCode, i);
			// These buttons are never added to a layout; they only satisfy the NumberPickPanel
			// constructor, and their visibility follows hasLabel.
			Button zq = new Button(baseActivity);
			Button qc = new Button(baseActivity);
			if (rs[i].hasLabel) {
				zq.setVisibility(View.VISIBLE);
				qc.setVisibility(View.VISIBLE);
				rs[i].style = new NumberPickPanel(rs[i].selected, zq, qc,
						rs[i].columns, (BaseActivity) baseActivity,
						(BallPanel) rs[i].controller, rs[i].startNumber, i);
			} else {
				zq.setVisibility(View.GONE);
				qc.setVisibility(View.GONE);
				rs[i].style = new NumberPickPanel(rs[i].selected, zq, qc,
						rs[i].columns, (BaseActivity) baseActivity,
						(BallPanel) rs[i].controller, rs[i].startNumber, i);
			}

		}
		// Stored only after all rows are built; reset returns this same array.
		this.balls = rs;
	}

	/**
	 * Returns the rows from the last layout as they are and rebuilds nothing.
	 */
	public BallRowHolder[] reset() {
		return this.balls;
	}

	/**
	 * 修改球的状态（是否可选）
	 */
	private void updateBallState(int playCode, int i){
		// A row with an empty label only hides its labels and leaves the shared tip and shake
		// views as they were. Otherwise every labelled row sets those views the same way for one
		// play code.
		if (!TextUtils.isEmpty(balls[i].label)) {
			if (playCode == 1
					|| playCode == 3
					|| playCode == 2
					|| playCode == 5
					|| playCode == 4) {
				// Dan-tuo plays and other plays swap the two text colors.
				balls[i].setTextColors(
						getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color),
						getResources().getColor(com.briderel.R.color.gray2)
				);
				shakeView.setVisibility(View.INVISIBLE);
				playTipText.setVisibility(View.GONE);
				danTuoTipText.setVisibility(View.VISIBLE);
				danTuoMoneyText.setVisibility(View.VISIBLE);
			} else {
				balls[i].setTextColors(
						getResources().getColor(com.briderel.R.color.gray2),
						context.getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color));
				shakeView.setVisibility(View.VISIBLE);
				playTipText.setVisibility(View.VISIBLE);
				danTuoTipText.setVisibility(View.GONE);
				danTuoMoneyText.setVisibility(View.GONE);
			}
		} else {
			balls[i].hideLabels();
		}
	}

	private BallPanel createBallPanel(final TableLayout table, final int ballCount,
					 final int[] ballRef, final int colorIndex, int ballSize,
					 final Context baseActivity, final boolean showLabel,
					 final List<String> preBallInRow, final boolean enabled, int playCode,
					 int index, int[] is, String[][] strings, BallRowHolder mBallRowHolder) {
		final BallPanel controller = new BallPanel(colorIndex, baseActivity);
		final int[] sortedPrevBallInRow = preBallInRow == null ? null
				: LotteryHelper.sortDescInts(preBallInRow);

		// Balls are 38dp square in pixels, and each container uses this size for both sides.
		final int ballSizeDp = UiUtils.dpToPx(38.0F, baseActivity);
		final int marginTop = UiUtils.dpToPx(5.0F, baseActivity);
		final int labelMarginTop = UiUtils.dpToPx(3.0F, baseActivity);
		// 布局文件中的table布局中添加控件
		for (int row = 0, b = 0; row < is.length; row++) {
			TableRow tr = new TableRow(baseActivity);
			TableRow trForText = new TableRow(baseActivity);
			// 添加一行中的球
			for (int pos = 0; pos < is[row]; pos++) {
				RelativeLayout ballContainer = new RelativeLayout(baseActivity);
				RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ballSizeDp, ballSizeDp);
				// Margins are raw pixels chosen by cached screen width; a 1080-wide screen gets a
				// 25px left margin and 5dp top.
				if(LotteryHelper.getCachedScreenWidth(baseActivity) >= 1440){
					containerParams.setMargins(45, marginTop, 0, 5);
				} else if(LotteryHelper.getCachedScreenWidth(baseActivity) >= 1080){
					containerParams.setMargins(25, marginTop, 0, 5);
				} else if(LotteryHelper.getCachedScreenWidth(baseActivity) >= 720){
					containerParams.setMargins(17, marginTop, 0, 15);
				} else if(LotteryHelper.getCachedScreenWidth(baseActivity) >= 480){
					containerParams.setMargins(5, 10, 0, 0);
				} else {
					containerParams.setMargins(2, 0, 0, 5);
				}
				OneBallView ballView = new OneBallView(baseActivity);
				ballView.setId(colorIndex + b);
				ballView.setOnTouchListener(this);
				ballView.setTextcolor(mBallRowHolder.ballColors);
				ballView.initBall(ballSizeDp, ballSizeDp, b + "", ballRef);

				// Plays 6 and 7 take their texts from the local tables; every other play reads
				// strings[row][pos], which must match the shape of the weights.
				if(playCode == 6){
					ballView.initBallString(ballSizeDp,ballSizeDp, numbers[row][pos], "");
				} else if(playCode == 7){
					ballView.initBallString(ballSizeDp,ballSizeDp, numbers2[pos], "");
				} else {
					ballView.initBallString(ballSizeDp,ballSizeDp, strings[row][pos], "");
				}
				// b is incremented before the text view is made, so the label under the first ball
				// receives 1, not 0.
				b++;
				controller.addBall(ballView);
				ballContainer.addView(ballView, containerParams);
				tr.addView(ballContainer);
				TextView miss = createBallTextView(preBallInRow, b,
						sortedPrevBallInRow, 0);
				TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams();
				tableRowParams.setMargins(UiUtils.dpToPx(6.0F, baseActivity), labelMarginTop, 0, 2);
				trForText.addView(miss, tableRowParams);
				controller.textViews.add(miss);
			}
			// Each line adds two table rows, the balls and then their text row beneath, so text
			// views line up with balls by column.
			table.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			table.addView(trForText, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return controller;
	}

	/**
	 * 清空玩法布局
	 * 
	 * @param tableId
	 *            玩法主体布局
	 */
	private void clearLayouts(int tableId, int linearId) {
		// Both ids must exist in the inflated layout, or the cast and the calls after it fail.
		TableLayout table = (TableLayout) this.rootView
				.findViewById(tableId);
		table.removeAllViews();
		LinearLayout linear = (LinearLayout) this.rootView
				.findViewById(linearId);
		linear.setVisibility(View.GONE);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		// The base class sees every event first; a release on any view other than the shake button
		// counts as a ball pick. Returning true consumes every event.
		super.onTouch(v, event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if (v != shakeView) {
					onBallSelected(v.getId());
				}
				break;
		}
		return true;
	}

	/**
	 * 球被选择
	 */
	private void onBallSelected(int id){
		((HappyTenMin)context).selectBall(id);
		((ZixuanAndJiXuan) context).updateBetSummary();
	}
}
