/*
 * Builds the bet panel for a three-dice game and turns taps into ball selections on the hosting
 * activity. applyBetData must run after onCreateView, because it writes into the views found
 * there. It clears the row tables, builds one BallPanel of OneBallView balls per BallRowHolder
 * with labels chosen by play index, and sets the tip texts for that play. Ball taps are passed by
 * view id to the activity's selectBall, followed by updateBetSummary. For the sum play, four
 * quick-bet toggles (big, small, odd, even) live in the canSelect flags, and selectQuickBetBalls
 * recomputes the matching sums after each toggle.
 */
package com.briderel.component.lottery;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.NumberPickPanel;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.UiUtils;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;


import java.util.List;

public class OldK3Fragement extends BaseFragement implements View.OnClickListener{
	/**
	 * Prize texts per sum, read from a resource array in applyBetData and indexed as row * 4 +
	 * column in createBallRows. It needs at least 14 entries, in the same order as heZhiNumbers.
	 */
	private String[] heZhiMoneys;
	private TextView danTuoTipText,twoSameText,diffNumText;
	private LinearLayout heZhiQuickLayout;
	private TextView bigBetText,smallBetText,oddBetText,evenBetText;
	private TextView playTipText;//玩法提示文本
	/**
	 * Index 0 is the unselected ball background and index 1 the selected one; ballTextColors uses
	 * the same order.
	 */
	private	int[] ballBgResIds={R.drawable.lottery_k3_ball_normal,R.drawable.lottery_k3_ball_click};
	private int[] ballTextColors=new int[2];
	/**
	 * Each flag stays true while its quick-bet option is not chosen, because the setXSelected
	 * methods store the negation of their argument. onClick keeps big and small, and odd and even,
	 * from being chosen together.
	 */
	public boolean canSelectBig=true,canSelectSmall=true,canSelectOdd=true,canSelectEven=true;
	/**
	 * The fourteen sums 4 to 17, four per row. countBalls counts these cells, and
	 * selectQuickBetBalls treats position i as the sum i + 4.
	 */
	public String [][]heZhiNumbers =new String[][]{ {"4", "5", "6", "7"}, {"8", "9", "10", "11"}, {"12", "13", "14", "15"}, {"16", "17"}};
	private String[][] sameTripleNumbers =new String[][]{{"111", "222", "333"}, {"444", "555", "666"}};
	/**
	 * Row 0 holds the double-digit pair options; row 1 holds single digits, shown by every later
	 * holder in play 3.
	 */
	private String[][] pairNumbers =new String[][]{{"11", "22", "33", "44", "55", "66"}, {"1", "2", "3", "4", "5", "6"}};
	private String[][] pairStarNumbers =new String[][]{{"11*", "22*", "33*"}, {"44*", "55*", "66*"}};
	private String[] singleNumbers =new String[]{"1", "2", "3", "4", "5", "6"};
	/**
	 * Appended to every prize text; applyBetData switches it before any text is built.
	 */
	private String moneyUnit = "元";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		lotteryTextColor = getResources().getColor(R.color.k3_maxmiss_text_color);
		grayTextColor = getResources().getColor(R.color.k3_miss_text_color);
		rootView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_k3_bet_fragment,container, false);
		pullView = (CustomPullView) rootView.findViewById(com.nibbana.classroom.R.id.customPullView);
		shakeView = (LinearLayout) rootView.findViewById(com.nibbana.classroom.R.id.yaoYiYaoBtn);
		playTipText = ((TextView) rootView.findViewById(com.nibbana.classroom.R.id.lotteryPlayTiShi));
		danTuoTipText = (TextView)rootView.findViewById(com.nibbana.classroom.R.id.danTuoTiShiMessage);
		twoSameText = (TextView)rootView.findViewById(com.nibbana.classroom.R.id.twoSameText);
		diffNumText = (TextView)rootView.findViewById(com.nibbana.classroom.R.id.diffNumText);
		
		heZhiQuickLayout =(LinearLayout) rootView.findViewById(com.nibbana.classroom.R.id.heZhiQuickLayout);
		bigBetText =(TextView) rootView.findViewById(com.nibbana.classroom.R.id.bigBetText);
		smallBetText =(TextView) rootView.findViewById(com.nibbana.classroom.R.id.smallBetText);
		oddBetText =(TextView) rootView.findViewById(com.nibbana.classroom.R.id.jiBetText);
		evenBetText =(TextView) rootView.findViewById(com.nibbana.classroom.R.id.ouBetText);
		goldFrameImage = (ImageView)rootView.findViewById(com.nibbana.classroom.R.id.goldFrmaeImage);
		// The shake button gets the touch listener, while the four quick-bet texts go through this
		// fragment's onClick.
		shakeView.setOnTouchListener(this);
		bigBetText.setOnClickListener(this);
		smallBetText.setOnClickListener(this);
		oddBetText.setOnClickListener(this);
		evenBetText.setOnClickListener(this);
		prefs = prefs.init(getActivity());
		heightOffset = UiUtils.dpToPx(20.0F, getActivity());
		return rootView;
	}

	public void applyBetData(BallRowHolder[] ballRows, boolean isBuyFragment, int playType,Context context, int playIndex,RandomSelectShakeDetector task,boolean isGold){
		super.setBetDataWithIndex(ballRows, isBuyFragment,context, task, playIndex);
		// Both colors are filled before buildRows, which hands ballTextColors to each ball it
		// creates.
		ballTextColors[1] = context.getResources().getColor(R.color.k3_window_text_click_color);
		// The unselected ball text.
		ballTextColors[0] = Color.WHITE;
		heZhiMoneys = getResources().getStringArray(R.array.old_k3_hezhi_money);
		// moneyUnit is set before buildRows and updatePlayTip, since both append it to prize and
		// tip texts.
		if (isGold) {//金豆玩法
			moneyUnit = "金豆";
		}else{
			moneyUnit = "元";
		}
		buildRows(ballRows, rootView, true, playType,context);
		updatePlayTip(playType);
		((ZixuanAndJiXuan)context).setCodesVisible(!prefs.getBoolean("addInfo",((ZixuanAndJiXuan)context).lotNo+"isShowMiss", false));
		UiUtils.showGoldFrame(goldFrameImage, context, isGold);
	}

	/**
	 * Every tip view is first reset to its default visibility, so switching plays never leaves the
	 * previous play's tips showing. Plays 6 and 7 hide the shake button with INVISIBLE, which
	 * keeps its space in the layout. Any index outside 1 to 7 keeps the defaults.
	 */
	private void updatePlayTip(int playIndex) {
			twoSameText.setVisibility(View.GONE);
			diffNumText.setVisibility(View.GONE);
			danTuoTipText.setVisibility(View.GONE);
			shakeView.setVisibility(View.VISIBLE);
			playTipText.setVisibility(View.VISIBLE);
				if(playIndex == 1){//猜开奖号码相加的和
					playTipText.setText("猜开奖号码相加的和");
				}else if(playIndex == 2){
					playTipText.setText("猜豹子号（3个相同）");
				}else if(playIndex == 3){
					twoSameText.setVisibility(View.VISIBLE);
					diffNumText.setVisibility(View.VISIBLE);
					playTipText.setText("猜对子号（有2个号相同）");
				}else if(playIndex == 4){
					playTipText.setVisibility(View.GONE);
				}else if(playIndex == 5){
					playTipText.setVisibility(View.GONE);
				}else if(playIndex==6){
					danTuoTipText.setVisibility(View.VISIBLE);
					shakeView.setVisibility(View.INVISIBLE);
					playTipText.setVisibility(View.GONE);
					danTuoTipText.setText("猜开奖的3个不同号码，奖金40"+moneyUnit);
				}else if(playIndex==7){
					danTuoTipText.setVisibility(View.VISIBLE);
					shakeView.setVisibility(View.INVISIBLE);
					playTipText.setVisibility(View.GONE);
					danTuoTipText.setText("猜开奖的2个指定的不同号码，奖金8"+moneyUnit);
				}
		// The sum quick-bet strip is shown only for play 1, the play that selectQuickBetBalls
		// works on.
		if(playIndex == 1){
			heZhiQuickLayout.setVisibility(View.VISIBLE);
		}else{
			heZhiQuickLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Every table in tableIds is cleared first, so rows from a previous play do not remain. Holder
	 * i is then bound to the i-th entries of the id arrays, and its balls and NumberPickPanel are
	 * built.
	 */
	private void buildRows(final BallRowHolder[] ballRows, View root, boolean isBet, int playIndex,Context context){
		for (int i = 0; i < tableIds.length; i++) {
			clearRow(tableIds[i], linearIds[i]);
		}
		for(int i = 0; i < ballRows.length; i++){
			ballRows[i].bindViewsWithSubLabel(tableIds[i], textIds[i],
					linearIds[i], tipIds[i], root);
			BallRowHolder ball = ballRows[i];

			if(i != 0){
				// Each row starts its ids where the previous row's ids end, so ids never overlap
				// across rows. For example, two rows of six starting at c get ids c to c+5 and c+6
				// to c+11.
				ball.colorIndex = ballRows[i - 1].ballCount + ballRows[i - 1].colorIndex;
			}
			ballRows[i].controller = createBallRows(ballRows[i].table, ball.ballCount, ball.ballResIds, ball.colorIndex, ball.sizeIndex, context, this, true, null, isBet, playIndex, i, ball.weights);
			updateRowState( playIndex,  i);
			// Both branches build the same NumberPickPanel; hasLabel only decides whether its two
			// buttons are visible.
			Button leftButton= new Button(context);
			Button rightButton= new Button(context);
			if(ball.hasLabel){
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				ball.style = new NumberPickPanel(ball.selected, leftButton,rightButton, ball.columns, (BaseActivity)context, (BallPanel)ball.controller, ball.startNumber, i);
			}else{
				leftButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
				ball.style= new NumberPickPanel(ball.selected, leftButton,rightButton, ball.columns, (BaseActivity)context, (BallPanel)ball.controller, ball.startNumber, i);
			}
		}
		// Stored for reset, updateRowState and selectQuickBetBalls, which uses balls[0].
		balls = ballRows;
	}

	/**
	 * Returns the holders stored by the last buildRows without changing them.
	 */
	public BallRowHolder[] reset(){
		return balls;
	}

	/**
	 * Reads the holder from the balls field. A nonempty label gets the hint text colors, the miss
	 * background and fixed pixel paddings. Play 5 hides the title and clears the text color and
	 * background. Any other play only hides the title.
	 */
	private void updateRowState(int playIndex, int ballIndex){
		balls[ballIndex].showLabelHighlighted(playIndex);
		balls[ballIndex].showSubLabel(playIndex);
		if(!TextUtils.isEmpty(balls[ballIndex].label)){
			balls[ballIndex].setTextColors(getResources().getColor(R.color.k3_danxuan_text_tishi_color),
					getResources().getColor(R.color.k3_tishi_color));
			balls[ballIndex].setBackgroundResources(R.drawable.k3_danma_miss_textview_bg, 0);
			balls[ballIndex].setPaddings(25, 3, 40, 3);
		}else if(playIndex==5){
			balls[ballIndex].hideTitle();
			balls[ballIndex].setTextColors(0, getResources().getColor(R.color.k3_tishi_color));
			balls[ballIndex].setBackgroundResources(0, 0);
		}else{
			balls[ballIndex].hideTitle();
		}
	}

	/**
	 * Empties the table and hides its container, so a play with fewer rows leaves no old balls on
	 * screen.
	 */
	private void clearRow(int tableId, int layoutId){
		TableLayout clearTable = ((TableLayout)rootView.findViewById(tableId));
		clearTable.removeAllViews();
		LinearLayout clearLayout = (LinearLayout)rootView.findViewById(layoutId); 
		clearLayout.setVisibility(View.GONE);
	}

	/**
	 * arr gives the ball count of each table row, and every ball row is followed by a row of text
	 * views from createBallTextView. Balls are added to the returned BallPanel in creation order.
	 * When sub is not null it is converted to ints and passed to createBallTextView.
	 */
	private BallPanel createBallRows(TableLayout k3Table, final int num,int[] iResIds,int colorIndex,int selectorResId,Context context , View.OnClickListener listener, boolean isKuaiSu,List<String> sub,boolean isBet,int playIndex,int whichHang,int[] arr){
		LinearLayout llView = null;
		OneBallView ball;
		int ballIndex=0;
		BallPanel controller = new BallPanel(colorIndex, context);
		int[] values = null;
		if(sub != null){
			values = UiUtils.toIntArray(sub);
		}
		// Sets the ballOffset field, which every ball below uses as its width; it depends on
		// arr[0] only.
		computeBallWidth(arr,whichHang);
		int ballContentHeight = dpToPx(45);
		// The height is 50 dp on screens at least 1440 px wide and 45 dp otherwise.
		if(UiUtils.getScreenWidth(context) >= 1440){
			ballContentHeight = dpToPx(50);
		}else{
			ballContentHeight = dpToPx(45);
		}
		for(int i = 0;i < arr.length; i++){
			TableRow row_shuj = new TableRow(context);
			TableRow row = new TableRow(context);
			row.setGravity(Gravity.CENTER_HORIZONTAL);
			row_shuj.setGravity(Gravity.CENTER_HORIZONTAL);
			for(int j = 0;j < arr[i]; j++){
				llView = new LinearLayout(context);
				llView.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ballOffset, ballContentHeight);
				int verticalMargin = UiUtils.dipToPx(5.0F, context);
				if(j == 0){
					linearParams.setMargins(UiUtils.dipToPx(3.0F, context), verticalMargin , UiUtils.dipToPx(3.0F, context), verticalMargin );
				}else if(j == arr.length - 1){
					linearParams.setMargins(UiUtils.dipToPx(3.0F, context), verticalMargin , UiUtils.dipToPx(3.0F, context), 5);
				}else{
					linearParams.setMargins(UiUtils.dipToPx(3.0F, context), verticalMargin , UiUtils.dipToPx(3.0F, context), verticalMargin );
				}

				ball = new OneBallView(context);
				// The counter runs across all rows of this table, so ids are unique within it. The
				// default branch of onClick passes this id on to the activity.
				ball.setId(colorIndex + ballIndex);
				ball.setOnClickListener(this);
				ball.setiResId(ballBgResIds);
				ball.setPaintColorArray(ballTextColors);
				ball.switchBg();
				if(playIndex == 1){
					// The money index flattens row and column at four per row; for example, row 3,
					// column 1 is sum 17 and reads entry 13.
					ball.initBallString(ballOffset, ballContentHeight, heZhiNumbers[i][j], heZhiMoneys[i*4+j]+moneyUnit);
				}else if(playIndex == 2){//猜豹子号（3个相同）
					// A row with a single ball is the any-triple option; all other rows show the
					// specific triples.
					if(arr[i] == 1){
						ball.initBallString(ballOffset, ballContentHeight, "三同号通选", "任意一个豹子开出，即中40"+moneyUnit);
					}else{
						ball.initBallString(ballOffset, ballContentHeight, sameTripleNumbers[i][j],"奖金240"+moneyUnit);
					}
				}else if(playIndex == 3){//猜对子号（有2个号相同）
					// Rows of three show the starred pair options. Otherwise the first holder
					// shows pairNumbers row i, and later holders always show the single digits
					// from row 1.
					if(arr[i] == 3){
						ball.initBallString(ballOffset, ballContentHeight,pairStarNumbers[i][j], "");
					}else if(whichHang == 0){
						ball.initBallString(ballOffset, ballContentHeight,pairNumbers[i][j], "");
					}else{
						ball.initBallString(ballOffset, ballContentHeight,pairNumbers[1][j], "");
					}
				}else if(playIndex == 4){
					if(arr[i] == 1){
						ball.initBallString(ballOffset, ballContentHeight, "三连号通选", "");
					}else{
						ball.initBallString(ballOffset, ballContentHeight, singleNumbers[j], "");
					}
				}else if(playIndex == 5){
					// Row 1 is offset by three; with rows of three, row 0 shows 1 to 3 and row 1
					// shows 4 to 6.
					if(i==0){
						ball.initBallString(ballOffset, ballContentHeight, singleNumbers[j], "");
					}else{
						ball.initBallString(ballOffset, ballContentHeight, singleNumbers[j+3], "");
					}
				}else if(playIndex == 6||playIndex == 7){//猜开奖的3个不同号码、猜开奖的2个指定的不同号码
					ball.initBallString(ballOffset, ballContentHeight, singleNumbers[j], "");
				}
				// The counter is incremented before createBallTextView, so the text view of the
				// first ball receives 1.
				ballIndex++;
				controller.addBall(ball);
				
				llView.addView(ball, linearParams);
				row.addView(llView);
				TextView textView = createBallTextView(sub,ballIndex,values,0);
				TableRow.LayoutParams textLayoutParams = new TableRow.LayoutParams();
				textLayoutParams.setMargins(0, 2, 0, 2);
				row_shuj.addView(textView, textLayoutParams);
				controller.textViews.add(textView);
			}
			k3Table.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			k3Table.addView(row_shuj, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return controller;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case com.nibbana.classroom.R.id.yaoYiYaoBtn:
				// The global shake switch counts as on only while "shake" is false. The
				// per-lottery key, built from lotNo, must also be false before
				// betManager.onShakeAction runs; otherwise a toast names the switch that is off.
				if(!prefs.getBoolean("addInfo", "shake", false)){//摇一摇总开关
					if(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan)context).lotNo+"isCloseFlag", false)){//k3彩种摇一摇开关
						betManager.onShakeAction();
					}else{
						ToastUtil.show(context, "摇一摇开关已关闭，请在设置中开启");
					}
				}else{
					ToastUtil.show(context, "摇一摇总开关已关闭，请在设置中开启");
				}
				break;
			case com.nibbana.classroom.R.id.bigBetText:
				// Pressing big while it is unchosen selects it and clears small. Pressing it while
				// chosen just deselects it. The other three options follow the same pattern.
				if(canSelectBig){
					canSelectSmall = true;
					setBigSelected(canSelectBig);
					setSmallSelected(false);
				}else{
					setBigSelected(canSelectBig);
				}
				// The ball selection is recomputed after every toggle, including a deselect.
				selectQuickBetBalls();
				break;
			case com.nibbana.classroom.R.id.smallBetText:
				if(canSelectSmall){
					canSelectBig = true;
					setBigSelected(false);
					setSmallSelected(canSelectSmall);
				}else{
					setSmallSelected(canSelectSmall);
				}
				selectQuickBetBalls();
				break;
			case com.nibbana.classroom.R.id.jiBetText:
				if(canSelectOdd){
					canSelectEven = true;
					setOddSelected(canSelectOdd);
					setEvenSelected(false);
				}else{
					setOddSelected(canSelectOdd);
				}
				selectQuickBetBalls();
				break;
			case com.nibbana.classroom.R.id.ouBetText:
				if(canSelectEven){
					canSelectOdd = true;
					setOddSelected(false);
					setEvenSelected(canSelectEven);
				}else{
					setEvenSelected(canSelectEven);
				}
				selectQuickBetBalls();
				break;
			default:
				// Any other id is a ball; it goes to the activity as-is, and the bet summary is
				// refreshed.
				int intValue = view.getId();
				((OldK3) context).selectBall(intValue);
				((ZixuanAndJiXuan) context).updateBetSummary();
				break;
		}
	}


	/**
	 * Styles the big text as chosen or not and stores canSelectBig as the opposite, so a chosen
	 * option reads false.
	 */
	public void setBigSelected(boolean isSelect){
		if(isSelect){
			bigBetText.setBackgroundResource(R.drawable.lottery_k3_left_click) ;
			bigBetText.setTextColor(context.getResources().getColor(R.color.k3_play_quick_bet_text_color));
		}else{
			bigBetText.setBackgroundResource(R.drawable.lottery_k3_left_norma) ;
			bigBetText.setTextColor(Color.WHITE);
		}
		canSelectBig =  !isSelect ;
	}

	public void setSmallSelected(boolean isSelect){
		if(isSelect){
			smallBetText.setBackgroundResource(R.drawable.lottery_k3_mid_click) ;
			smallBetText.setTextColor(context.getResources().getColor(R.color.k3_play_quick_bet_text_color));
		}else{
			smallBetText.setBackgroundResource(R.drawable.lottery_k3_mid_norma) ;
			smallBetText.setTextColor(Color.WHITE);
		}
		canSelectSmall =  !isSelect ;
	}

	public void setOddSelected(boolean isSelect){
		if(isSelect){
			oddBetText.setBackgroundResource(R.drawable.lottery_k3_mid_click) ;
			oddBetText.setTextColor(context.getResources().getColor(R.color.k3_play_quick_bet_text_color));
		}else{
			oddBetText.setBackgroundResource(R.drawable.lottery_k3_mid_norma) ;
			oddBetText.setTextColor(Color.WHITE);
		}
		canSelectOdd =  !isSelect ;
	}
	public void setEvenSelected(boolean isSelect){
		if(isSelect){
			evenBetText.setBackgroundResource(R.drawable.lottery_k3_right_click) ;
			evenBetText.setTextColor(context.getResources().getColor(R.color.k3_play_quick_bet_text_color));
		}else{
			evenBetText.setBackgroundResource(R.drawable.lottery_k3_right_normal);
			evenBetText.setTextColor(Color.WHITE);
		}
		canSelectEven =  !isSelect ;
	}
	/**
	 * Clears the activity's listA and the first row's selection, then walks positions 0 to 13 of
	 * the sum row, where each position maps to the sum position + 4. When an odd or even option is
	 * chosen, a position is kept only if its parity equals getParityIndex. The bet summary is
	 * refreshed at the end.
	 */
	private void selectQuickBetBalls() {
		((OldK3)context).listA.clear();
		balls[0].controller.deselectAll();
		
		for (int i = 0; i < countBalls(); i++) {
			// Positions 7 and up, sums 11 to 17, are big. For example, big plus odd keeps
			// positions 7, 9, 11 and 13, which are sums 11, 13, 15 and 17.
			if(canSelectBig==false&&i>6){//大
				if(canSelectOdd==false){//奇
					if(i%2==getParityIndex()){//大奇
						selectBall(i);
					}
				}else{
					if(canSelectEven==false){//偶
						if(i%2==getParityIndex()){//大偶
							selectBall(i);
						}
					}else{//大
						selectBall(i);
					}
				}
			}
			// Positions below 7, sums 4 to 10, are small.
			if(canSelectSmall==false&&i<7){//小
				if(canSelectOdd==false){//奇
					if(i%2==getParityIndex()){//小奇
						selectBall(i);
					}
				}else{
					if(canSelectEven==false){//偶
						if(i%2==getParityIndex()){//小偶
							selectBall(i);
						}
					}else{//小
						selectBall(i);
					}
				}
			}
			// With neither big nor small chosen, only an odd or even choice selects anything; with
			// nothing chosen, every ball stays deselected.
			if(canSelectBig==true&&canSelectSmall==true){//大小全
				if(canSelectOdd==false){//奇
					if(i%2==getParityIndex()){//全奇
						selectBall(i);
					}
				}else{
					if(canSelectEven==false){//偶
						if(i%2==getParityIndex()){//全偶
							selectBall(i);
						}
						}
					}
				}
			}
		((ZixuanAndJiXuan) context).updateBetSummary();
	}

	/**
	 * Counts the cells of heZhiNumbers: 4 + 4 + 4 + 2 = 14.
	 */
	private int countBalls() {
		int count = 0;
		for (int i = 0; i < this.heZhiNumbers.length; i++) {
			for (int j = 0; j < this.heZhiNumbers[i].length; j++) {
				count++;
			}
		}
		return count;
	}


	/**
	 * Returns 1 when odd is chosen and 0 otherwise. Adding 4 keeps parity, so odd positions are
	 * odd sums and 0 matches even sums.
	 */
	private int getParityIndex() {
		int parityIndex=0;
		if(canSelectOdd==false){//大小当中的奇
			parityIndex=1;
		}else{
			if(canSelectEven==false){//大小当中的偶，保持0
			}
		}
		return parityIndex;
	}

	/**
	 * Passes a position in the sum row, 0 to 13, to the activity.
	 */
	private void selectBall(int position) {
		((OldK3) context).selectBall(position);
	}
	/**
	 * Returns all four quick-bet options to unchosen, in both the flags and the look of the texts.
	 * The ball selection is left as it is.
	 */
	public void playShakeSound(){
		canSelectBig = true;
		canSelectSmall = true;
		canSelectOdd = true;
		canSelectEven = true;
		bigBetText.setBackgroundResource(R.drawable.lottery_k3_left_norma);
		smallBetText.setBackgroundResource(R.drawable.lottery_k3_mid_norma);
		oddBetText.setBackgroundResource(R.drawable.lottery_k3_mid_norma);
		evenBetText.setBackgroundResource(R.drawable.lottery_k3_right_normal) ;
		bigBetText.setTextColor(Color.WHITE);
		smallBetText.setTextColor(Color.WHITE);
		oddBetText.setTextColor(Color.WHITE);
		evenBetText.setTextColor(Color.WHITE);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clears the quick-bet toggles on every pause, so they show as unchosen when the fragment
		// comes back.
		playShakeSound();
	}
	/**
	 * Converts dp to pixels with the current display density.
	 */
	private int dpToPx(float dp){
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics(); 
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	}
	/**
	 * The ball width is the screen width, less 60 dp for six-ball rows or 35 dp otherwise, divided
	 * by the first row's ball count. A single-ball row gets 12 dp more. Example: at 1080 px wide
	 * and density 3 with six balls, the width is (1080 − 180) / 6 = 150 px.
	 */
	private void computeBallWidth(int[] arr,int whichHang){
		if(arr[0] == 6){
			ballOffset = (UiUtils.getScreenWidth(context) - dpToPx(60))/arr[0];
		}else{
			ballOffset = (UiUtils.getScreenWidth(context) - dpToPx(35))/arr[0];
		}
		int extral = 0;
		if(arr[0] == 1){
			extral = dpToPx(12);
		}
		ballOffset = ballOffset + extral;
	}
}
