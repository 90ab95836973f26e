/*
 * Builds the betting page for a pick-numbers lottery with up to two ball panels. onCreateView
 * inflates the shared layout and caches its views, and showBetPage must follow it to fill the
 * panels. showBetPage hands the row data to the base class and clears every table. For each
 * BallRowHolder it then builds a grid of OneBallView balls, wires a NumberPickPanel and sets the
 * tip and dan-tuo texts by mode. Ball ids run on across rows through colorIndex, so a touch-up on
 * a ball sends one id to the hosting SevenFun activity, and the ZixuanAndJiXuan host then
 * recomputes its bet summary.
 */
package com.briderel.component.lottery;

import android.content.Context;
import android.graphics.Color;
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
import com.briderel.activity.lottery.qlc.SevenFun;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

/** 七乐彩投注界面 */
public class SevenFunFragement extends BaseFragement {

	private TextView playTipText;//玩法介绍

	private TextView danTuoTipText;
	private TextView danTuoMoneyText;
	private TextView selectorNumOneText, selectorNumTwoText;
	/**
	 * View ids indexed by row; these arrays hold two entries each, so rows.length above two runs
	 * past their ends.
	 */
	protected int[] tipTextIds = {R.id.buy_zixuan_tishi_text_one,R.id.buy_zixuan_tishi_text_two};
	protected int[] missTextIds = {R.id.missTextOne,R.id.missTextTwo};
	protected int[] buyTextIds = {R.id.buy_zixuan_text_one,R.id.buy_zixuan_text_two};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with attachToRoot false; the view is returned for the fragment framework to
		// attach.
		rootView = inflater.inflate(R.layout.lottery_bet_fragement,
				container, false);
		pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
		shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);

		this.playTipText = (TextView) rootView.findViewById(R.id.lotteryPlayTiShi);

		danTuoTipText = (TextView) rootView.findViewById(R.id.danTuoTiShiMessage);
		danTuoMoneyText = (TextView) rootView.findViewById(R.id.dantuoTiShiMoney);

		selectorNumOneText = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
		selectorNumTwoText = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);

		goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);

		// The shake button shares the ball touch listener; onTouch passes its events to the base
		// handler but never treats them as a ball tap.
		shakeView.setOnTouchListener(this);

		heightOffset = UiUtils.dpToPx(27, getActivity());
		return rootView;
	}


	/**
	 * Must run after onCreateView, because every step reads views cached there. context is cast to
	 * ZixuanAndJiXuan here and to BaseActivity when rows are built. Miss codes are shown unless
	 * the stored flag keyed by lotNo plus isShowMiss is true, and that flag defaults to false.
	 */
	public void showBetPage(int showType, BallRowHolder[] rows, boolean isHighLottery, Context context,
			RandomSelectShakeDetector refresh, String[][] mockNumbers, int textColor, boolean isLevelGold, String method) {
		// 设置码值部分
		super.setBetDataWithRow(rows, isHighLottery, context, refresh, mockNumbers, textColor);
		//绑定每个布局体
		setupBallRows(showType, rows, rootView, true, context, mockNumbers, method);

		reset();

		resetPlayTipText(method);

		//显示隐藏自选界面的遗漏
		((ZixuanAndJiXuan) context).setCodesVisible(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan) context).lotNo + "isShowMiss", false));

		UiUtils.applyImageOptions(goldFrameImage, context, isLevelGold);
	}

	/**
	 * 重置玩法提示文字
	 */
	private void resetPlayTipText(String method){
		// Position labels are hidden in every mode. Only the method codes DT and PT change the tip
		// and shake visibility, and any other method leaves them as they were.
		selectorNumOneText.setVisibility(View.GONE);
		selectorNumTwoText.setVisibility(View.GONE);

		if("DT".equals(method)){
			playTipText.setVisibility(View.GONE);
			shakeView.setVisibility(View.GONE);
		}else if("PT".equals(method)){
			playTipText.setVisibility(View.VISIBLE);
			shakeView.setVisibility(View.VISIBLE);
			playTipText.setText("请至少选择7个号码");
		}
	}

	private void reset() {
	}

	private void setupBallRows(int showType, BallRowHolder[] rows, View rootView,
			boolean isHighLottery, Context context, String[][] mockNumbers, String method) {

		// Clears every table and hides every row container listed in tableIds, not only the ones
		// about to be filled, so rows from an earlier call do not remain.
		for (int i = 0; i < tableIds.length; i++) {
			resetRowViews(tableIds[i], linearIds[i]);
		}

		for (int i = 0; i < rows.length; i++) {
			// Binds the holder to the views of slot i; rows.length must not exceed the two entries
			// of buyTextIds and tipTextIds.
			rows[i].bindViewsWithSubLabel(tableIds[i], buyTextIds[i], linearIds[i], tipTextIds[i], rootView);
			BallRowHolder row = rows[i];
			if (i != 0) {
				// Moves this row's ball ids past the previous row's. If row 0 has colorIndex 0 and
				// 30 balls, row 1 starts at 30, so no id repeats across rows; row 0 keeps the
				// colorIndex it came with.
				row.colorIndex = rows[i - 1].ballCount + rows[i - 1].colorIndex;
			}
			rows[i].controller = createBallTable(rows[i].table, row.ballCount,
					row.ballResIds, row.colorIndex, row.sizeIndex, context, true, null,
					isHighLottery, i, row.weights, mockNumbers, row, method);
			rows[i].showLabelHighlighted(0);
			rows[i].showSubLabel(0);

			// Runs after the binding above, so the row's label views exist; it reads the row
			// through the balls field.
			updateRowState(rootView, showType, i);
			// These buttons are not added to any layout here. The two branches differ only in
			// button visibility and build the same NumberPickPanel around the row's BallPanel.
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

	/**
	 * 更新遗漏事件处理
	 */
	private void updateRowState(View rootView, int showType, int i){//更新遗漏事件处理

		// Each row's miss label is hidden while the page is built.
		TextView missLabel = (TextView) rootView.findViewById(missTextIds[i]);
		missLabel.setVisibility(View.GONE);

		// A row without label text just hides its labels. A row with one also switches the shared
		// tip, shake and dan-tuo views, so when several rows carry labels, the last one decides
		// their visibility.
		if (!TextUtils.isEmpty(balls[i].label)) {
			// showType 2 selects the dan-tuo style: highlight and gray colors, and the shake
			// button kept in layout but invisible. The dan-tuo texts replace the play tip.
			if (showType == 2) {
				balls[i].setTextColors(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color), getResources().getColor(com.briderel.R.color.gray2));
				shakeView.setVisibility(View.INVISIBLE);
				playTipText.setVisibility(View.GONE);
				danTuoTipText.setVisibility(View.VISIBLE);
				danTuoMoneyText.setVisibility(View.VISIBLE);
			} else {
				balls[i].setTextColors(getResources().getColor(com.briderel.R.color.gray2), Color.RED);
				shakeView.setVisibility(View.VISIBLE);
				playTipText.setVisibility(View.VISIBLE);
				danTuoTipText.setVisibility(View.GONE);
				danTuoMoneyText.setVisibility(View.GONE);
			}
		} else {
			balls[i].hideLabels();
		}
	}

    /**
     * Fills the table with columns.length pairs of TableRows, each a row of balls then a row of
     * captions, and returns the BallPanel holding every ball in creation order. size, sizeIndex,
     * addOrRemove, isHighLottery, row and method are not read here.
     */
    private BallPanel createBallTable(TableLayout table, int size, int[] ids,
									  int colorIndex, int sizeIndex, Context context,
									  boolean addOrRemove, List<String> colorList,
									  boolean isHighLottery, int row,
									  int[] columns, String[][] mockNumbers, BallRowHolder holder, String method) {
        BallPanel builder = new BallPanel(colorIndex, context);
        int controllerId = 0;
        int[] orderedRedNumbers = null;
        // The shown caller passes null, so orderedRedNumbers stays null when createBallTextView is
        // called.
        if (colorList != null) {
            orderedRedNumbers = LotteryHelper.sortDescInts(colorList);
        }

        int ballHeight = UiUtils.dpToPx(38, context); // 球的高度
        int ballMarginTop = UiUtils.dpToPx(5, context);
        int airViewMargintTop = UiUtils.dpToPx(3, context);

        // columns[i] is the ball count of table row i. mockNumbers must have at least
        // columns.length rows with columns[i] entries each, or indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columns.length; i++) {
            TableRow allLayParam = new TableRow(context);
            TableRow ballLayParam = new TableRow(context);
			for (int j = 0; j < columns[i]; j++) {
				RelativeLayout relatinveLayout = new RelativeLayout(context);
				RelativeLayout.LayoutParams relLParam = new RelativeLayout.LayoutParams(ballHeight, ballHeight);

				// Left margin in raw pixels chosen by cached screen width, and the first matching
				// band wins. A width of 1080 gives left 10 and bottom 5, while anything under 480
				// gives no left margin.
				if(LotteryHelper.getCachedScreenWidth(context) >= 1440){
					relLParam.setMargins(25, ballMarginTop, 0, 5);
				}else if( LotteryHelper.getCachedScreenWidth(context) >= 1080){
					relLParam.setMargins( 10, ballMarginTop, 0, 5);
				}else if( LotteryHelper.getCachedScreenWidth(context) >= 720){
					relLParam.setMargins( 10, ballMarginTop, 0, 15);
				}else if( LotteryHelper.getCachedScreenWidth(context) >= 480){
					relLParam.setMargins( 0, 10, 0, 0);
				}else{
					relLParam.setMargins( 0, 0, 0, 5);
				}

				OneBallView ball = new OneBallView(context);
				// controllerId counts balls across every table row of this panel, so ids run
				// colorIndex, colorIndex+1 and so on. onTouch passes this id straight to
				// selectBall.
				ball.setId(colorIndex + controllerId);
				ball.setOnTouchListener(this);
				ball.setTextcolor(holder.ballColors);
				// The ball text is its zero-based position in the panel; initBallString then
				// applies this cell's mock number string.
				ball.initBall(ballHeight, ballHeight, "" + controllerId, ids);
				ball.initBallString(ballHeight, ballHeight, mockNumbers[i][j], "");
				controllerId++;
				builder.addBall(ball);
				relatinveLayout.addView(ball, relLParam);
				ballLayParam.addView(relatinveLayout);

				// Called after the increment, so the first ball's caption receives 1 while that
				// ball's id offset was 0.
				TextView textView = createBallTextView(colorList, controllerId, orderedRedNumbers, 0);
				TableRow.LayoutParams textPARAM = new TableRow.LayoutParams();
				textPARAM.setMargins(UiUtils.dpToPx(6, context), airViewMargintTop, 0, 2);
				allLayParam.addView(textView, textPARAM);
				builder.textViews.add(textView);
			}
            // Each ball row is added before its caption row, which keeps the captions directly
            // under their balls.
            table.addView(ballLayParam, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            table.addView(allLayParam, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }
        return builder;
    }

	private void resetRowViews(int tableId, int linearId) {

		// Both lookups go through rootView, so onCreateView must have run.
		TableLayout table = (TableLayout) rootView.findViewById(tableId);
		table.removeAllViews();
		LinearLayout layout = (LinearLayout) rootView.findViewById(linearId);
		layout.setVisibility(View.GONE);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		super.onTouch(view, event);

		// Every event is consumed by the final return true; only ACTION_UP does anything here.
		switch ( event.getAction() ) {

			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				// The shake button is excluded; any other view's id is taken as a ball id.
				if (view != shakeView) {
					ballClick(view.getId());
				}
				break;
		}
		return true;
	}

	// 处理点中的球
	private void ballClick(final int k) {

		((SevenFun)context).selectBall(k);

		((ZixuanAndJiXuan) context).updateBetSummary();
	}
}
