/*
 * Builds ball tables for number lotteries, with extra behaviour when the host activity is Ssq or
 * Dlt. onCreateView inflates the layout, caches its views and creates the PreferenceStore that
 * later calls read. bindBetData then sets heightOffset, rebuilds each row line by line through
 * buildBallRows and buildBallRow, and sets the tip, gold frame and separator. Balls are numbered
 * from 01 within each row, and their view ids carry on across rows through colorIndex. Releasing a
 * touch on a ball sends its id to Ssq or Dlt and refreshes the bet summary. A click runs the shake
 * action unless a preference switch is off.
 */
package com.briderel.component.lottery;

import android.content.Context;
import android.os.Bundle;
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
import com.briderel.activity.lottery.dlt.Dlt;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;

import storage.PreferenceStore;

import java.util.List;

public class LotteryDigitalFragement extends BaseFragement {
	private TextView playTipText;
	private View lineTwo, lineThird;
	private ImageView separateImage;
	private int spacing = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.lottery_bet_digital_fragement, container, false);

		pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
		shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);

		playTipText = (TextView) rootView.findViewById(R.id.lotteryPlayTiShi);

		lineTwo = rootView.findViewById(R.id.buy_zixuan_line_two);
		lineThird = rootView.findViewById(R.id.buy_zixuan_line_third);
		separateImage = (ImageView)rootView.findViewById(R.id.valreDexSeparate);

		goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);

		shakeView.setOnTouchListener(this);

		// bindBetData and playShakeSound both read prefs, so onCreateView must have run before
		// either of them.
		prefs = new PreferenceStore();
		prefs.init(getActivity());

		return rootView;
	}

	public void bindBetData(BallRowHolder[] rs, boolean autoFlip, int playCode, Context context, RandomSelectShakeDetector randomSelector, int lastSelectTabIndex, boolean mIsDouble) {
		super.setBetDataWithIndex(rs, autoFlip, context, randomSelector, lastSelectTabIndex);
		// A double-zone layout gets a 30dp offset, and a single-zone layout gets 60dp.
		if(mIsDouble){
			heightOffset = UiUtils.dpToPx(30.0F, getActivity());
		} else {
			heightOffset = UiUtils.dpToPx(60.0F, getActivity());
		}
		this.layoutBalls(rs, rootView, true, playCode, context);
		spacing = UiUtils.dpToPx(2.0F, context);
		// Only Dlt replaces the layout's tip text; other lotteries keep the text from the layout.
		if(context instanceof Dlt){
			playTipText.setText("至少选择5个红球，2个蓝球");
		}
		((ZixuanAndJiXuan)context).setCodesVisible(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan)context).lotNo+"isShowMiss", false));
		updateGoldFrame(mIsDouble);
		updateSeparateVisibility(mIsDouble);
	}

	/**
	 * 修改双色球中间的金色分隔符的可见性
	 */
	private void updateSeparateVisibility(boolean mIsDouble){
		// The gold separator shows only for double-zone Ssq.
		if(mIsDouble && (context instanceof Ssq)){
			separateImage.setVisibility(View.VISIBLE);
		} else {
			separateImage.setVisibility(View.GONE);
		}
	}

	private void layoutBalls(BallRowHolder[] rs, View rowLayout, boolean cleanPreviousSelection, int playCode, Context baseActivity) {
		// Clears every table, so rows left from an earlier play with more rows are emptied and
		// hidden.
		for (int i = 0; i < tableIds.length; i++) {
			this.clearLayouts(tableIds[i], linearIds[i]);
		}
		for (int i = 0; i < rs.length; i++) {
			rs[i].bindViewsWithSubLabel(tableIds[i], textIds[i], linearIds[i],
					tipIds[i], rowLayout);
			BallRowHolder br = rs[i];
			// Chains id ranges: if row 0 starts at 0 with 33 balls, row 1 starts at 33.
			if (i != 0) {
				int prevCount = rs[i - 1].ballCount;
				rs[i].colorIndex = rs[i - 1].colorIndex + prevCount;
			}
			// cleanPreviousSelection is passed on, but buildBallRows does not read it.
			rs[i].controller = buildBallRows(rs[i].table, br, null,
					true, i);
			rs[i].showLabelHighlighted(playCode);
			rs[i].showSubLabel(playCode);
			updateBallState(playCode, i);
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
		this.balls = rs;
	}

	public BallRowHolder[] reset() {
		return this.balls;
	}

	/**
	 * 球的状态
	 */
	private void updateBallState(int playCode, int i){
		// Play code 2 greys both text colors and hides the shake button, tip and lines. Every
		// other code shows them and hides the row labels.
		if (playCode == 2) {
			balls[i].setTextColors(getResources().getColor(com.briderel.R.color.gray2),
					getResources().getColor(com.briderel.R.color.gray2));
			shakeView.setVisibility(View.GONE);
			playTipText.setVisibility(View.GONE);
			lineTwo.setVisibility(View.GONE);
			lineThird.setVisibility(View.GONE);
		} else {
			shakeView.setVisibility(View.VISIBLE);
			playTipText.setVisibility(View.VISIBLE);
			lineTwo.setVisibility(View.VISIBLE);
			lineThird.setVisibility(View.VISIBLE);
			balls[i].hideLabels();
		}
	}

	/**
	 * 清空玩法布局
	 * 
	 * @param tableId
	 *            玩法主体布局
	 */
	private void clearLayouts(int tableId, int linearId) {
		TableLayout table = (TableLayout) this.rootView
				.findViewById(tableId);
		table.removeAllViews();
		LinearLayout linear = (LinearLayout) this.rootView
				.findViewById(linearId);
		linear.setVisibility(View.GONE);
	}

	private BallPanel buildBallRows(TableLayout t, BallRowHolder row,
									List<String> prevBallInRow, boolean cleanPreviousSelection, int index) {
		BallPanel controller = new BallPanel(row.colorIndex, context);
		// Running count of balls placed in this row. Each buildBallRow returns it, so numbering
		// carries on from one line to the next.
		int color = 0;
		// Full lines of row.rowSize balls come first, then one shorter line for the remainder. For
		// example, 33 balls in 7 columns give 4 full lines and a line of 5. columns must not be
		// zero.
		int loopCount = row.ballCount / row.rowSize;
		// 残留球标注
		int residual_loopCount = row.ballCount % row.rowSize;

		// Stays null here because layoutBalls passes no previous balls.
		final int[] sortedPrevBallInRowInt = prevBallInRow == null ? null
				: LotteryHelper.sortDescInts(prevBallInRow);
		for (int l = 0; l < loopCount; l++) {
			// With 33 balls in lines of 7, the lines hold 01 to 07, 08 to 14 and so on, and the
			// remainder line holds 29 to 33.
			color = buildBallRow(t, row, controller, color, prevBallInRow, l, row.rowSize, sortedPrevBallInRowInt
					);
		}
		// 追加残留部分球
		if (residual_loopCount > 0) {
			buildBallRow(t, row, controller, color, prevBallInRow, loopCount,
					residual_loopCount, sortedPrevBallInRowInt
					);
		}
		return controller;
	}

	private int buildBallRow(TableLayout t, BallRowHolder row,
			BallPanel controller, int color, List<String> prevBallInRow, int l,
			int columns, int[] sortedPrevBallInRowInt) {
		TableRow tr = new TableRow(context);
		TableRow trForText = new TableRow(context);
		int marginTop = UiUtils.dpToPx(5.0F, context);
		int labelMarginTop = UiUtils.dpToPx(3.0F, context);
		for (int i = 0; i < columns; i++) {
			// The ball is created before color is incremented, so its id is 0-based (colorIndex +
			// 0 for the first ball) while its text is 1-based.
			OneBallView ball = createBall(row, color);
			RelativeLayout r = new RelativeLayout(context);
			RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(this.ballOffset, this.ballOffset);
			color++;


			// The 1-based count formatted by LotteryHelper.padTwoDigits becomes the ball's text.
			String numStr = LotteryHelper.padTwoDigits(color);
			ball.initBall(this.ballOffset, this.ballOffset, numStr,
					row.ballResIds);
			controller.addBall(ball);
			// Margins are raw pixels chosen by cached screen width; 720 to 1079 wide gets a 10px
			// left margin and a 15px bottom margin.
			if(LotteryHelper.getCachedScreenWidth(context) >= 1440){
				relativeParams.setMargins(25, marginTop, 0, 5);
			} else if(LotteryHelper.getCachedScreenWidth(context) >= 1080){
				relativeParams.setMargins(10, marginTop, 0, 5);
			} else if(LotteryHelper.getCachedScreenWidth(context) >= 720){
				relativeParams.setMargins(10, marginTop, 0, 15);
			} else if(LotteryHelper.getCachedScreenWidth(context) >= 480){
				relativeParams.setMargins(0, 10, 0, 0);
			} else {
				relativeParams.setMargins(0, 0, 0, 5);
			}
			r.addView(ball, relativeParams);
			tr.addView(r);

			// The text view under the ball gets the same 1-based count as the ball.
			TextView miss = this.createBallTextView(prevBallInRow, color,
					sortedPrevBallInRowInt, 0);
			TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams();
			tableRowParams.setMargins(0, labelMarginTop, 0, 1);
			trForText.addView(miss, tableRowParams);
			controller.textViews.add(miss);
		}
		t.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		t.addView(trForText, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Returns the count after this line so the next line continues from it.
		return color;
	}

	/**
	 * 构造具体数字球
	 */
	private OneBallView createBall(BallRowHolder row, int count){
		OneBallView ball = new OneBallView(context);
		ball.setId(row.colorIndex + count);// 球id
		ball.setOnTouchListener(this);
		ball.setPaintColorArray(row.ballColors);
		// 把数字球图片赋值到Ball类中
		ball.setiResId(row.ballResIds);
		ball.setTextcolor(row.ballColors);
		// The ball's selected look follows the row's selected flag.
		if (row.selected) {
			ball.setRed(true);
		} else {
			ball.setRed(false);
		}
		return ball;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// 摇一摇
		this.playShakeSound();
	}



	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		int action = event.getAction();
		int id = v.getId();
		switch (action) {
		case MotionEvent.ACTION_UP:
			if (v != shakeView) {
				this.onBallClicked(v.getId());
			}
			break;
		}
		// The base class sees the event after the ball handling; every event is consumed.
		super.onTouch(v, event);
		return true;
	}

	/**
	 * 播放摇一摇音效
	 */
	private void playShakeSound(){
		// The global "shake" switch is checked first, then a per-lottery key built from lotNo. If
		// either is true, a toast is shown instead of the shake action.
		if(!prefs.getBoolean("addInfo", "shake", false)){
			if(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan)context).lotNo+"isCloseFlag", false)){
				betManager.onShakeAction();
			} else {
				ToastUtil.showToast(context, "双色球摇一摇开关已关闭，请在设置中开启");
			}
		}else {
			ToastUtil.showToast(context, "摇一摇总开关已关闭，请在设置中开启");
		}
	}

	/**
	 * 球被点击
	 */
	private void onBallClicked(int id){
		// Only Ssq and Dlt record the pick; for any other host the summary is still refreshed, so
		// the context must be a ZixuanAndJiXuan.
		if(context instanceof Ssq){
			((Ssq)context).selectBall(id);
		} else if(context instanceof Dlt){
			((Dlt)context).selectBall(id);
		}
		((ZixuanAndJiXuan) context).updateBetSummary();
	}
}
