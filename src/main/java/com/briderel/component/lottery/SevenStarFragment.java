/*
 * Builds the betting page for a seven-position pick lottery, with one ball panel per position and
 * up to seven panels. onCreateView inflates the shared layout and caches the tip, dan-tuo and
 * seven position-label views, and showBetPage must follow it. showBetPage gives the rows to the
 * base class and clears all seven tables. It then builds each row's ball grid with ids that
 * continue across rows, sets the play tip from a string array at rowOffset and labels the
 * positions 1 to 7. A touch-up on a ball sends its id to the hosting SevenStar activity, and the
 * ZixuanAndJiXuan host then refreshes its bet summary.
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
import com.briderel.activity.lottery.qxc.SevenStar;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

public class SevenStarFragment extends BaseFragement {
	
	private TextView playTipText;
	private TextView selectorNumOneText, selectorNumTwoText, selectorNumThreeText,selectorNumFourText,selectorNumFiveText,selectorNumSixText,selectorNumSevenText;

	private TextView danTuoTipText; //胆拖文字区域
	private TextView danTuoMoneyText;
	/**
	 * Seven parallel id arrays indexed by row, one entry per position; rows.length must not exceed
	 * seven.
	 */
	protected int[] tableIds2 = {R.id.buy_zixuan_table_one, R.id.buy_zixuan_table_two
			, R.id.buy_zixuan_table_third, R.id.buy_zixuan_table_four, R.id.buy_zixuan_table_five
	,R.id.buy_zixuan_table_six,R.id.buy_zixuan_table_seven};
	protected int[] tipTextIds = {R.id.buy_zixuan_tishi_text_one,R.id.buy_zixuan_tishi_text_two,R.id.buy_zixuan_tishi_text_third, R.id.buy_zixuan_tishi_text_four
			, R.id.buy_zixuan_tishi_text_five,R.id.buy_zixuan_tishi_text_six,R.id.buy_zixuan_tishi_text_seven};
	protected int[] linearIds2 = {R.id.buy_zixuan_linear_one,R.id.buy_zixuan_linear_two,R.id.buy_zixuan_linear_third, R.id.buy_zixuan_linear_four
			, R.id.buy_zixuan_linear_five, R.id.buy_zixuan_linear_six,R.id.buy_zixuan_linear_seven};
	protected int[] missTextIds = {R.id.missTextOne,R.id.missTextTwo,R.id.missTextThree, R.id.missTextFour, R.id.missTextFive
			, R.id.missTextSix,R.id.missTextSeven};
	protected int[] buyTextIds = {R.id.buy_zixuan_text_one,R.id.buy_zixuan_text_two,R.id.buy_zixuan_text_third, R.id.buy_zixuan_text_four
			, R.id.buy_zixuan_text_five, R.id.buy_zixuan_text_six,R.id.buy_zixuan_text_seven};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.lottery_bet_fragement,
				container, false);
		pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
		// The shake button is also given this fragment as touch listener below, and onTouch tells
		// it apart from the balls by identity.
		shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);

		this.playTipText = (TextView) rootView.findViewById(R.id.lotteryPlayTiShi);

		danTuoTipText = (TextView) rootView.findViewById(R.id.danTuoTiShiMessage);
		danTuoMoneyText = (TextView) rootView.findViewById(R.id.dantuoTiShiMoney);

		this.selectorNumOneText = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
		this.selectorNumTwoText = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);
		this.selectorNumThreeText = (TextView) rootView.findViewById(R.id.selectorNumTextThree);
		this.selectorNumFourText = (TextView) rootView.findViewById(R.id.selectorNumTextFour);
		this.selectorNumFiveText = (TextView) rootView.findViewById(R.id.selectorNumTextFive);
		this.selectorNumSixText = (TextView) rootView.findViewById(R.id.selectorNumTextSix);
		this.selectorNumSevenText = (TextView) rootView.findViewById(R.id.selectorNumTextSeven);

		goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);

		shakeView.setOnTouchListener(this);

		heightOffset = UiUtils.dpToPx(27, getActivity());
		return rootView;
	}


	/**
	 * Must run after onCreateView. context is cast to ZixuanAndJiXuan here and to BaseActivity
	 * when rows are built. Miss codes are shown unless the stored flag keyed by lotNo plus
	 * isShowMiss is true, and that flag defaults to false.
	 */
	public void showBetPage(BallRowHolder[] rows, boolean isHighLottery, Context context,
			RandomSelectShakeDetector refresh, String[][] mockNumbers, int textColor, boolean isLevelGold, String method) {
		// 设置码值部分
		super.setBetDataWithRow(rows, isHighLottery, context, refresh, mockNumbers, textColor);

		setupBallRows(rows, rootView, true, context, mockNumbers, method);

		reset();

		resetPositionLabels(method);

		//显示隐藏自选界面的遗漏
		((ZixuanAndJiXuan) context).setCodesVisible(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan) context).lotNo + "isShowMiss", false));

		UiUtils.applyImageOptions(goldFrameImage, context, isLevelGold);
	}

	private void setupBallRows(BallRowHolder[] rows, View rootView,
			boolean isHighLottery, Context context, String[][] mockNumbers, String method) {
		
		// Clears all seven tables and hides all seven containers before filling only rows.length
		// of them, so unused positions stay hidden.
		for (int i = 0; i < tableIds2.length; i++) {
			resetRowViews(tableIds2[i], linearIds2[i]);
		}

		for (int i = 0; i < rows.length; i++) {
			// This binding also takes the row's miss text id from missTextIds.
			rows[i].bindAllViews(tableIds2[i], buyTextIds[i], linearIds2[i], tipTextIds[i], missTextIds[i], rootView);
			BallRowHolder row = rows[i];
			if (i != 0) {
				// Ball ids continue from the previous row. If position 1 has colorIndex 0 and 10
				// balls, position 2 gets colorIndex 10 and ids 10 to 19, so ids never collide
				// across positions.
				row.colorIndex = rows[i - 1].ballCount + rows[i - 1].colorIndex;
			}
			rows[i].controller = createBallTable(rows[i].table, row.ballCount,
					row.ballResIds, row.colorIndex, row.sizeIndex, context, true, null,
					isHighLottery, i, row.weights, mockNumbers, row, method);
			rows[i].showLabelHighlighted(0);
			rows[i].showSubLabel(0);
			// Reads the row through the balls field, after the binding above has set up its label
			// views.
			updateWinState(i);
			// These buttons are not added to any layout here. Both branches build the same
			// NumberPickPanel, and only the button visibility follows hasLabel.
			Button autoAddButton = new Button(context);
			Button lastTimeButton = new Button(context);
			if(row.hasLabel){
				autoAddButton.setVisibility(View.VISIBLE);
				lastTimeButton.setVisibility(View.VISIBLE);
				row.style = new NumberPickPanel(row.selected,
						autoAddButton, lastTimeButton, row.columns,
						(BaseActivity) context,
						(BallPanel) row.controller, row.startNumber, i);
			}else {
				autoAddButton.setVisibility(View.GONE);
				lastTimeButton.setVisibility(View.GONE);
				row.style = new NumberPickPanel(row.selected,
						autoAddButton, lastTimeButton, row.columns,
						(BaseActivity) context,
						(BallPanel) row.controller, row.startNumber, i);
			}
		}
		balls = rows;
	}

	private void reset() {
		// rowOffset is inherited and must be a valid index into qxc_play_explain, or this throws
		// ArrayIndexOutOfBoundsException.
		String[] explains = getResources().getStringArray(com.briderel.R.array.qxc_play_explain);
		this.playTipText.setText(explains[rowOffset]);
	}

	private void resetPositionLabels(String method){
		// method is not read, so the labels are the same in every mode.
		this.selectorNumOneText.setText("第1位");
		this.selectorNumTwoText.setText("第2位");

		this.selectorNumThreeText.setText("第3位");
		this.selectorNumFourText.setText("第4位");
		this.selectorNumFiveText.setText("第5位");
		this.selectorNumSixText.setText("第6位");
		this.selectorNumSevenText.setText("第7位");
	}

	private void updateWinState(int row){
		// A row with label text gets a colored span carrying 获奖; an empty or null label hides the
		// row's labels.
		if (!TextUtils.isEmpty(balls[row].label)) {
			balls[row].setLabelColorSpan(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color), getResources().getColor(com.briderel.R.color.gray2), "获奖");
		} else {
			balls[row].hideLabels();
		}
	}

	private void resetRowViews(int tableId, int linearId) {

		TableLayout table = (TableLayout) rootView.findViewById(tableId);
		table.removeAllViews();
		LinearLayout layout = (LinearLayout) rootView.findViewById(linearId);
		layout.setVisibility(View.GONE);
	}

	/**
	 * Builds columns.length pairs of ball and caption TableRows and returns a BallPanel with the
	 * balls in creation order. size, sizeIndex, addOrRemove, isHighLottery, row and method are not
	 * read.
	 */
	private BallPanel createBallTable(TableLayout table, int size, int[] ids,
										  int colorIndex, int sizeIndex, Context context,
										  boolean addOrRemove, List<String> colorList,
										  boolean isHighLottery, int row,
										  int[] columns, String[][] mockNumbers, BallRowHolder holder, String method) {
		BallPanel builder = new BallPanel(colorIndex, context);
		int controllerId = 0;
		int[] orderedRedNumbers = null;
		// The shown caller passes null here, so orderedRedNumbers stays null.
		if (colorList != null) {
			orderedRedNumbers = LotteryHelper.sortDescInts(colorList);
		}

		int ballHeight = UiUtils.dpToPx(38, context); // 球的高度
		int ballMarginTop = UiUtils.dpToPx(5, context);
		int airViewMargintTop = UiUtils.dpToPx(3, context);

		for (int i = 0; i < columns.length; i++) {
			TableRow allLayParam = new TableRow(context);
			TableRow ballLayParam = new TableRow(context);
			for (int j = 0; j < columns[i]; j++) {
				RelativeLayout relatinveLayout = new RelativeLayout(context);
				RelativeLayout.LayoutParams relLParam = new RelativeLayout.LayoutParams(ballHeight, ballHeight);

				// The first matching width band wins. A cached width of 720 gives left 17 px, top
				// ballMarginTop and bottom 15; under 480 gives left 2 and bottom 5.
				if(LotteryHelper.getCachedScreenWidth(context) >= 1440){
					relLParam.setMargins( 45,ballMarginTop , 0, 5);
				}else if( LotteryHelper.getCachedScreenWidth(context) >= 1080){
					relLParam.setMargins( 25 , ballMarginTop , 0, 5);
				}else if( LotteryHelper.getCachedScreenWidth(context) >= 720){
					relLParam.setMargins( 17 , ballMarginTop , 0, 15);
				}else if( LotteryHelper.getCachedScreenWidth(context) >= 480){
					relLParam.setMargins( 5 , 10, 0, 0);
				}else{
					relLParam.setMargins( 2 , 0, 0, 5);
				}
				

				OneBallView ball = new OneBallView(context);
				// The id is the panel's colorIndex plus the running ball count, so onTouch can
				// hand it to selectBall unchanged.
				int id = colorIndex + controllerId;
				ball.setId(id);
				ball.setOnTouchListener(this);
				ball.setTextcolor(holder.ballColors);
				ball.initBall(ballHeight, ballHeight, "" + controllerId, ids);
				// mockNumbers is indexed by table row and column within this panel, so it needs at
				// least columns.length rows with columns[i] entries each.
				ball.initBallString(ballHeight, ballHeight, mockNumbers[i][j], "");
				controllerId++;
				builder.addBall(ball);
				relatinveLayout.addView(ball, relLParam);
				ballLayParam.addView(relatinveLayout);

				// Called after the increment, so captions are one-based while ball ids start at
				// the panel offset.
				TextView sTextView = createBallTextView(colorList, controllerId, orderedRedNumbers, 0);
				TableRow.LayoutParams ballTextPARAM = new TableRow.LayoutParams();
				ballTextPARAM.setMargins(UiUtils.dpToPx(6, context), airViewMargintTop, 0, 2);
				allLayParam.addView(sTextView, ballTextPARAM);
				builder.textViews.add(sTextView);
			}
			// The ball row goes before its caption row so the captions sit under their balls.
			table.addView(ballLayParam, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
					TableLayout.LayoutParams.WRAP_CONTENT));
			table.addView(allLayParam, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
					TableLayout.LayoutParams.WRAP_CONTENT));
		}
		return builder;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		super.onTouch(view, event);

		// Every event is consumed by the final return true; only ACTION_UP acts.
		switch ( event.getAction() ) {

			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				// The shake button is skipped; any other touched view's id is treated as a ball
				// id.
				if (view != shakeView) {
					ballClick(view.getId());
				}
				break;
		}
		return true;
	}

	// 处理点中的球
	private void ballClick(final int k) {
		((SevenStar)context).selectBall(k);

		((ZixuanAndJiXuan) context).updateBetSummary();
	}
}
