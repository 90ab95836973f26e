/*
 * Builds and drives the number-ball betting panel for the FuCai 3D lottery. After onCreateView
 * inflates the layout and caches its views, the host calls updateBetView: it hands the row data to
 * the base class, rebuilds every ball table, sets the play tip and position labels, and applies
 * the gold frame. Each ball gets an id equal to its row's colorIndex plus its position in the row.
 * onTouch turns a finger lift on a ball into a selectBall call with that id, followed by a
 * bet-summary refresh on the hosting activity.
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
import com.briderel.activity.lottery.fc3d.FuCai3D;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

public class FuCai3DFragement extends BaseFragement {
	private TextView playTipView;
	private TextView danTuoTipView;
	private TextView danTuoMoneyView;
	private String currencyUnit = "元";
	private TextView firstSelectorText;
	private TextView secondSelectorText;
	private TextView thirdSelectorText;
	/**
	 * Sum-value labels 0 to 27, used when playName is "ZX_HE"; the row lengths 6,6,6,6,4 must
	 * match the weight array used for that play.
	 */
	private String[][] heBallNumbers = {{"0", "1", "2", "3", "4", "5"},
			{"6", "7", "8", "9", "10", "11"},
			{"12", "13", "14", "15", "16", "17"},
			{"18", "19", "20", "21", "22", "23"},
			{"24", "25", "26", "27"}};

	/**
	 * Labels 1 to 26 for "ZU_3H", in rows of 6,6,6,6,2.
	 */
	private String[][] zu3BallNumbers = {{"1", "2", "3", "4", "5", "6"},
			{"7", "8", "9", "10", "11", "12"},
			{"13", "14", "15", "16", "17", "18"},
			{"19", "20", "21", "22", "23", "24"},
			{"25", "26"}};

	/**
	 * Labels 3 to 24 for "ZU_6H", in rows of 6,6,6,4.
	 */
	private String[][] zu6BallNumbers = {{"3", "4", "5", "6", "7", "8"},
			{"9", "10", "11", "12", "13", "14"},
			{"15", "16", "17", "18", "19", "20"},
			{"21", "22", "23", "24"}};


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.lottery_bet_fragement, container, false);

		pullView = (CustomPullView)rootView.findViewById(R.id.customPullView);
		shakeView = (LinearLayout)rootView.findViewById(R.id.yaoYiYaoBtn);
		playTipView = (TextView)rootView.findViewById(R.id.lotteryPlayTiShi);
		danTuoTipView =(TextView)rootView.findViewById(R.id.danTuoTiShiMessage);
		danTuoMoneyView =(TextView)rootView.findViewById(R.id.dantuoTiShiMoney);

		firstSelectorText = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
		secondSelectorText = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);
		thirdSelectorText = (TextView) rootView.findViewById(R.id.selectorNumTextThree);

		goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);
        // The shake button shares this fragment's onTouch, which skips ball selection for it.
        shakeView.setOnTouchListener(this);
		// 27dp converted to pixels for the current screen density.
		heightOffset = UiUtils.dpToPx(27.0F, getActivity());
		return rootView;
	}



	/**
	 * 这里处理好所有选好的数据，比如号码列表数据等等
	 * @param balls  每行对应的球信息
	 */
	public void updateBetView(BallRowHolder[] balls, boolean oneLine, Context context, RandomSelectShakeDetector onBallClickRefreshDataListener, String[][] rowArrayResId, int rowOffset,boolean isGold, String playName){
		// The base class must receive the row data before the tables are built, because the later
		// steps read inherited state such as rowOffset.
		super.setBetDataWithRow(balls, oneLine, context, onBallClickRefreshDataListener, rowArrayResId, rowOffset);

		initBallLayouts(balls, rootView, true, context, rowArrayResId, playName);
        playShakeSound();
		updatePositionLabels(playName);

		((ZixuanAndJiXuan) context).setCodesVisible(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan) context).lotNo+"isShowMiss",false));
		UiUtils.applyImageOptions(goldFrameImage, context, isGold);

	}


	/**
	 * 根据玩法设置标签显示
	 * */
	private void updatePositionLabels(String playName) {
		if("ZX".equals(playName)) {
			firstSelectorText.setText("百位");
			secondSelectorText.setText("十位");
			thirdSelectorText.setText("个位");
		} else if("ZU_3D".equals(playName)) {
			firstSelectorText.setText("重号");
			secondSelectorText.setText("单号");
		} else {
			firstSelectorText.setText("选号");
		}
	}

    private void playShakeSound() {
		// The tip is picked by the inherited rowOffset, so that index must stay within the length
		// of the fc3d_play_explain array.
		String[] temp = getResources().getStringArray(com.briderel.R.array.fc3d_play_explain);
		playTipView.setText(temp[rowOffset]);
    }


	/**
	 * 初始化每行的号码表格
	 */
	private void initBallLayouts(final BallRowHolder[] ballLayout, final View ballPoolId, boolean isTouch, final Context context, String rowArrayResId[][], String playName) {

		// Every table slot is emptied first, including slots with no row in this play, so a play
		// with fewer rows leaves no stale balls behind.
		for (int i = 0; i < tableIds.length; i++) {
			clearBallTable(tableIds[i], linearIds[i]);
		}

		for (int i = 0; i < ballLayout.length; i++) {

            // tableIds, textIds, linearIds, tipIds and missIds are indexed by row, so ballLayout
            // must not have more rows than these arrays.
            ballLayout[i].bindAllViews(tableIds[i], textIds[i], linearIds[i],tipIds[i],missIds[i],ballPoolId);

			BallRowHolder bEntity = ballLayout[i];

			if(i!=0){
				// Ball ids are made unique across rows by shifting each row's start. Example: if
				// row 0 starts at 0 with 10 balls, row 1 starts at 10 and its balls get ids 10 to
				// 19. Row 0 keeps whatever colorIndex it already had.
				ballLayout[i].colorIndex = ballLayout[i-1].ballCount + ballLayout[i-1].colorIndex;
			}
			/*绑定所有球*/
			ballLayout[i].controller = buildBallTable(ballLayout[i].table,bEntity.ballCount, bEntity.ballResIds, bEntity.colorIndex, bEntity.sizeIndex, context, true, null, isTouch, i, bEntity.weights, rowArrayResId, bEntity,playName);

			/*初始化选号面板*/
			ballLayout[i].showLabelHighlighted(0);
			// Each row starts with label index 0 highlighted before the player touches anything.
			ballLayout[i].showSubLabel(0);

			/* 根据有无标签文字设置提示显示 */
			updateBallState(i);

			// These buttons are created here but never added to a layout in this method; only
			// their visibility depends on hasLabel.
			Button leftFunc = new Button(context);
			Button middleFunc = new Button(context);;
			if (bEntity.hasLabel) {
				leftFunc.setVisibility(View.VISIBLE);
				middleFunc.setVisibility(View.VISIBLE);
				bEntity.style = new NumberPickPanel(bEntity.selected, leftFunc, middleFunc,
                        bEntity.columns, (BaseActivity) context, (BallPanel) bEntity.controller,bEntity.startNumber, i);
			} else {
				leftFunc.setVisibility(View.GONE);
				middleFunc.setVisibility(View.GONE);
				bEntity.style = new NumberPickPanel(bEntity.selected, leftFunc, middleFunc,
                        bEntity.columns, (BaseActivity) context, (BallPanel) bEntity.controller, bEntity.startNumber, i);
			}
		}

		// Stored so reset and onTouch-driven refreshes can reach the rows built by the latest
		// call.
		balls = ballLayout;

	}

	public BallRowHolder[] reset() {
		return this.balls;
	}

	/**
	 * Rows with a label get a two-colour span with the fixed text "即中"; rows without one have
	 * their labels hidden.
	 */
	private void updateBallState(int i) {
		if (!TextUtils.isEmpty(balls[i].label)) {
			balls[i].setLabelColorSpan(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color), getResources().getColor(com.briderel.R.color.gray2),"即中");
		} else {
			balls[i].hideLabels();
		}
	}

	/**
	 * 初始化号码之前，清除指定TableLayout中的子View避免重叠
	 *
	 * @param liandanId
	 *            号码Id
	 * @param quxiaoResId
	 *            遗漏Id
	 */
	private void clearBallTable(int liandanId, int quxiaoResId) {
		((TableLayout) rootView.findViewById(liandanId)).removeAllViews();
		((LinearLayout) rootView.findViewById(quxiaoResId)).setVisibility(View.GONE);

	}

	/**
	 * 在表格中生成一组号码球及其下方的遗漏文字
	 *
	 * @param tableLayout
	 *            ：当前控件
	 * @param context
	 *            ：context
	 * @param ommitCache
	 *            ：遗漏数据
	 * @param rowOffset 当前是第几组
	 * @param weight 每一行的球数
	 * @param bEntity
	 *            ：当前行的球信息
	 */
	private BallPanel buildBallTable(TableLayout tableLayout, int dataLen, int[] rLen, int colorOffset, int sizeResId, Context context,
									 boolean enable, List<String> ommitCache, boolean hasLabel, int rowOffset, int[] weight, String rowArrayResId[][],BallRowHolder bEntity,String playName) {
		// ommitCache is passed as null by initBallLayouts, so ommitCacheArray stays null on that
		// path.
		BallPanel ballPanel = new BallPanel(colorOffset, context);
		int counter = 0;
		int[] ommitCacheArray = null;
		if (ommitCache != null) {
			ommitCacheArray = LotteryHelper.sortDescInts(ommitCache);
		}
		TextView textView;
		int recHeight = UiUtils.dpToPx(38.0F, context);
		int margin_marginTop = UiUtils.dpToPx(5.0F, context);
		int margin_marginBottom = UiUtils.dpToPx(3.0F, context);
		// Each entry of weight is the ball count of one visual line. Each line adds two TableRows:
		// the balls first, then the text row under them.
		for (int i = 0; i < weight.length; i++) {
			TableRow labelTr = new TableRow(context);
			TableRow numTr = new TableRow(context);
			for (int j = 0; j < weight[i]; j++) {

				RelativeLayout fun_btn_p = new RelativeLayout(context);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(recHeight, recHeight);

				// 按屏幕宽度设置球的边距
				if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
					layoutParams.setMargins(45, margin_marginTop, 0, 5);
				} else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
					layoutParams.setMargins(25, margin_marginTop, 0, 5);
				} else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
					layoutParams.setMargins(17, margin_marginTop, 0, 15);
				} else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
					layoutParams.setMargins(5, 10, 0, 0);
				} else {
					layoutParams.setMargins(2, 0, 0, 5);
				}



				String mBallName = counter + "";
				OneBallView ballBtn = new OneBallView(context);
				// The id is what onTouch passes to selectBall, so it must stay colorOffset plus
				// the ball's index within the row.
				ballBtn.setId(colorOffset + counter);
				ballBtn.setOnTouchListener(this);
				ballBtn.setTextcolor(bEntity.ballColors);//这里初始化球的文字颜色
				ballBtn.initBall(recHeight, recHeight, mBallName, rLen);



				// For the sum plays, the label arrays replace rowArrayResId. Index [i][j] must
				// exist for every j below weight[i], or this throws
				// ArrayIndexOutOfBoundsException.
				if("ZX_HE".equals(playName)){
					ballBtn.initBallString(recHeight, recHeight, heBallNumbers[i][j],"");
				}else if("ZU_3H".equals(playName)){
					ballBtn.initBallString(recHeight, recHeight, zu3BallNumbers[i][j],"");
				}else if("ZU_6H".equals(playName)){
					ballBtn.initBallString(recHeight, recHeight, zu6BallNumbers[i][j],"");
				}else{
					ballBtn.initBallString(recHeight, recHeight, rowArrayResId[i][j],"");
				}


				counter++;
				/*得到每个球的引用*/
				ballPanel.addBall(ballBtn);
				fun_btn_p.addView(ballBtn, layoutParams);
				numTr.addView(fun_btn_p);


				//遗漏数据
				textView = createBallTextView(ommitCache, counter, ommitCacheArray, 0);

				TableRow.LayoutParams params = new TableRow.LayoutParams();
				params.setMargins(UiUtils.dpToPx(6.0F, context) , margin_marginBottom, 0, 2);
				labelTr.addView(textView,params);
				/*将数字视图区域保存起来*/
				ballPanel.textViews.add(textView);
			}
			tableLayout.addView(numTr,
					new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
			tableLayout.addView(labelTr,
					new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
		}
		return ballPanel;
	}

	@Override
	public void onClick(View view) {
		// Click handling is left entirely to the base class.
		super.onClick(view);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		super.onTouch(view, event);
		// Only ACTION_UP selects a ball, so one tap selects once rather than on both press and
		// release.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if (view != shakeView) {
					onBallSelected(view.getId());
				}
				break;
			case MotionEvent.ACTION_DOWN:
				break;
			default:
				break;
		}
		// Returning true consumes every event, including the shake button's, so the views see no
		// further click handling.
		return true;
	}

	/**
	 * i is the ball view id, which is the row start plus the position. The activity's summary is
	 * refreshed right after the selection changes.
	 */
	private void onBallSelected(int i) {

		((FuCai3D)context).selectBall(i);
		((ZixuanAndJiXuan) context).updateBetSummary();


	}





}
