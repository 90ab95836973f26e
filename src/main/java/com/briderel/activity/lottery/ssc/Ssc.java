/*
 * Runs the bet page for one digit lottery (lotNo "1007"). It builds rows of number balls for the
 * chosen play type, counts the bets the selection makes, shows count, cost and a prize hint in the
 * bottom bar, and packs the selection into the shared bet object. The play type is tracked two
 * ways: playIndex indexes the parallel arrays playTypes, ballCounts and bonusBase, and playName is
 * what each per-type branch tests. onCreate and onNewIntent both run restorePlayIndex and then
 * setupLayouts, which wires the top and bottom bars before resetPages rebuilds the ball pages.
 * Server callbacks bring the batch and countdown, the draw history and market text; history
 * reloads are gated by isLoadingMarket, cacheReady and skipDelay.
 */
package com.briderel.activity.lottery.ssc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lottery.betformat.BetFormatter;

import com.google.inject.Inject;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.lottery.SscFragement;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Most state used here (ballRows, playName, playIndex, lotMulti, betPojo, lotteryService,
 * pageViews and the flags) is inherited from ZixuanAndJiXuan, and the overridden hooks are called
 * from there.
 */
public class Ssc extends ZixuanAndJiXuan {

	CommonLotteryTopLayout topLayout;
	private BetBottomLayout bottomLayout;
	private SscFragement betFragment;

	private NoticeBallFragment ballHistoryFragment;

	// 投注区域的布局
	private View lotteryView;

	@InjectView (com.nibbana.classroom.R.id.valreDexImage)
	private ImageView goldImage;
	@Inject
	private Context mContext;

	public AddView codeAddView =new AddView(this);
	private String[] playPrizeNames;
	private String[] puTongChooseTypes;
	/**
	 * Splits the ten digits into a group of six and a group of four for
	 * betFragment.bindBallGroups; the sizes match tempInts {6, 4} in buildBallLayout.
	 */
	private String[][] ballGroups = new String[][] { { "0", "1", "2", "3","4","5" }, { "6", "7", "8", "9" } };
	
	/**
	 * Index-aligned with ballCounts and bonusBase (nine entries each), so an entry here must be
	 * added or removed in all three arrays together, and in the ssc_play_method_prize and
	 * ssc_pu_tong_choose_type resource arrays read by playIndex.
	 */
	String[] playTypes = new String[]{"one_star_zhi","two_star_zhi","two_star_zu","three_star_zhi","three_star_zu_dan","three_star_zu_liu",
			"five_star_zhi","five_star_tong","big_small_dan_shaung"};

	/**
	 * Per play type, the ball count given to single-row layouts, the number of positions marked by
	 * randomSelectFlags, and the group count passed to countMultiGroup; for example index 3
	 * (three_star_zhi) gives 3.
	 */
	protected int[] ballCounts = new int[] {1, 2, 2, 3, 2, 3, 5, 5, 2};
	
	//记录各个球选择的状态
	public int[] ballSelected = new int[5];
	/**
	 * Single-element array because setBonusTextLayout takes an array of lines; updateBetSummary
	 * overwrites element 0.
	 */
	private String[] bonusText = new String[1];
	/**
	 * Prize amount shown per play type, index-aligned with playTypes; for example index 1
	 * (two_star_zhi) shows 100, index 7 (five_star_tong) 20440.
	 */
	private int[] bonusBase = new int[]{10, 100, 50, 1000, 320, 160, 100000, 20440, 4};

	/**
	 * Holds the last result of randomSelectFlags so other classes can read it.
	 */
	public int[] randomFlags;

	/**
	 * Currency unit appended to every prize label and bonus text; it must be set before ball rows
	 * are built.
	 */
	private String unitText = "";

	/**
	 * Receives what = 1, 2 or 3 from updateLotteryCountDown for countdown -1, 0 or any other
	 * value.
	 */
	private Handler countdownHandler = new SscHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so lotNo is already "1007" while the parent's onCreate runs.
		initColors();
		super.onCreate(savedInstanceState);
		// Any exception during setup is only printed; the activity stays open with whatever was
		// built up to that point.
		try {
			setContentView(com.nibbana.classroom.R.layout.lottery_ssc_main);
			addToBasket(codeAddView);
			playPrizeNames = getResources().getStringArray(com.briderel.R.array.ssc_play_method_prize);
			puTongChooseTypes = getResources().getStringArray(com.briderel.R.array.ssc_pu_tong_choose_type);
			// Identifies this instance's requests: updateLotteryCountDown and the list callback
			// ignore results with another code, and onDestroy stops work by it.
			requestCode = "" + hashCode();
			// Must precede setupLayouts, because initTopLayout hands playIndex and playMode to the
			// play-type popup.
			restorePlayIndex(0, playTypes, null);
			setupLayouts();
			subscribeMarketing();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		// Defaults to false when the extra is missing; setupLayouts then picks the unit text and
		// gold image from it, and the layouts are rebuilt for the new intent.
		isValreDex =	intent.getBooleanExtra("valreDex", false);
		super.onNewIntent(intent);
		try {
			restorePlayIndex(0, playTypes, null);
			setupLayouts();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * unitText is read first because the ball rows built under resetPages append it to their
	 * labels.
	 */
	private void setupLayouts() {
		unitText = lotteryManager.getCurrencyUnit(isValreDex);
		if (isValreDex) {
		  	goldImage.setVisibility(View.VISIBLE);
		}else{
		  	goldImage.setVisibility(View.GONE);
		}
		
		// parentLayout has to be found before initTopLayout, which passes it to initPopWindow as
		// the popup's parent.
		parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);
		initTopLayout();
		initBottomLayout();
		resetPages();
	}

	/**
	 * Clearing pageViews makes showBallRows find an empty slot for the page, so the bet fragment
	 * is rebound with fresh rows instead of reusing cached state.
	 */
	final void resetPages() {
		pageViews.clear();
		initViews();
	}

	public void initColors() {
		// lotNo prefixes the preference keys, the miss-value keys, the market request code and the
		// fragment setup, so changing it moves all of them.
		lotNo = "1007";
	}

	/**
	 * 初始化top栏的一些参数
	 */
	private void initTopLayout() {
		topLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
		topLayout.setBetAddAwardState(betAwardState);
		topLayout.setBetAddAwardUrl(betAwardUrl);
		topLayout.setPuTongPlayMessage(puTongChooseTypes);
		topLayout.initPopWindow(playIndex, playMode, parentLayout);
		topLayout.setLotNo(lotNo);
		// Preference keys are lotNo plus a suffix, e.g. "1007isShowMiss"; buildBallLayout reads
		// the same isShowMiss key to decide isEditable.
		topLayout.setJiXuanFlag(lotNo+"isCloseFlag");
		topLayout.setShoeMissFlag(lotNo+"isShowMiss");
		topLayout.setLotteryManager(lotteryManager);
		topLayout.setValreDexManager(valreDexManager);
		topLayout.setValreDex(isValreDex);
		topLayout.setIsLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());
		topLayout.setDanTuoPlayMessage(null);
		// Both listeners receive this activity so their clicks and values can call back into it.
		topLayout.addCommonTopViewClickListener(new SscTopLayoutListener(this));
		topLayout.addcommonLotteryTopPassValuesLisenter(new SscHistoryListener(this));
	}

	//初始化底栏
	private void initBottomLayout() {
		bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
		bottomLayout.setLotNo(lotNo, playMode);
		bottomLayout.setValreDex(isValreDex);
		bottomLayout.setTiShiLayoutBg(lotNo);
		bottomLayout.addBetBottomLayoutClickListener(new SscBetBottomListener(this));
	}

	/**
	 * Saves the play cache, builds page 0 and refreshes the bottom bar so count and cost match any
	 * selection restored from the cache.
	 */
	@Override
	public void initLayout() {
		savePlayCache();
		buildBallLayout(0);
		updateBetSummary();
	}

	/**
	 * 随机标记号码球
	 * @return 每个位置是否被标记（1为标记）
	 */
	public int[] randomSelectFlags() {
		// Marks ballCounts[playIndex] distinct positions out of five. A random offset that is
		// already marked moves forward, wrapping from 4 to 0; with count 3 and draws 2, 2, 4 the
		// marks end at 2, 3 and 4. The loop always finds a free slot because no entry of
		// ballCounts is above 5.
		randomFlags = new int[5];
		for (int i = 0; i < ballCounts[playIndex]; i++) {
			int offset = (int) (Math.random() * 5.0);
			// 已被标记时顺移一位
			while (randomFlags[offset] == 1) {
				if (++offset == 5) {
					offset = 0;
				}
			}
			randomFlags[offset] = 1;
		}
		return randomFlags;
	}

	private void buildBallLayout(int index) {
		// 从配置文件中读取
		isEditable = !shellRW.getBooleanValue("addInfo", lotNo +"isShowMiss", false);
		// Row split used by most play types: six balls then four, matching ballGroups.
		int[] tempInts = {6, 4};
		// Single-row play types. ballCounts[playIndex] goes in as the row's second argument, and
		// the row label carries the prize name plus unit.
		if ("one_star_zhi".equals(playName)||"two_star_zu".equals(playName)||"three_star_zu_fu".equals(playName)) {
			ballRows = new BallRowHolder[] {new BallRowHolder(tempInts, ballCounts[playIndex], 11, colorPair, 0, 1, getResources()
					.getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true) };
			showBallRows(ballRows, index, true, lotMulti);
			// Only one_star_zhi and two_star_zu set a miss key and restore cached codes;
			// three_star_zu_fu hides the codes and blocks betting.
			if("one_star_zhi".equals(playName)){
				isAllowBet=true;
				setCodesVisible(isEditable);
				// playKey is missIssue plus playName, e.g. "1007MV_5Xone_star_zhi", the same
				// string updateMissValues compares cmdID against.
				missIssue=lotNo+"MV_5X";
				playKey=missIssue + playName;
				restoreCachedCodes();
			}else if("two_star_zu".equals(playName)){
				isAllowBet=true;
				setCodesVisible(isEditable);
				// For two_star_zu the key is lotNo alone ("1007"), with no play name appended.
				missIssue=lotNo+"";
				playKey=missIssue;
				restoreCachedCodes();
			}else{
			  	setCodesVisible(false);
			  	isAllowBet=false;
			}
		} else if ("two_star_zhi".equals(playName)) {
			// Two rows of eleven; only the first row carries the prize label, the others get empty
			// labels.
			ballRows = new BallRowHolder[] {
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
			};

			showBallRows(ballRows, index, true, lotMulti);
			missIssue=lotNo+"";
			playKey=missIssue + playName;
			restoreCachedCodes();
		} else if("three_star_zu_liu".equals(playName)){
			ballRows=new BallRowHolder[]{
					new BallRowHolder(tempInts, ballCounts[playIndex], 3, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true)
			};
			
			showBallRows(ballRows, index, true, lotMulti);
			missIssue=lotNo+"";
			playKey=missIssue;
			restoreCachedCodes();
		}
		else if ("three_star_zu_dan".equals(playName)) {
			// Two rows where handleBallDan keeps a number from being chosen in both rows at once.
			ballRows = new BallRowHolder[] {
					new BallRowHolder(tempInts, 1, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true),
					new BallRowHolder(tempInts, 1, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
			};
			showBallRows(ballRows, index, true, lotMulti);
			missIssue=lotNo+"";
			playKey=missIssue + playName;
			restoreCachedCodes();
		}
		else if ("three_star_zhi".equals(playName)) {
			ballRows = new BallRowHolder[] {
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true)
			};

			showBallRows(ballRows, index, true, lotMulti);
			missIssue=lotNo+"MV_5X";
			playKey=missIssue + playName;
			restoreCachedCodes();
		} 
		else if("four_star_zhi".equals(playName)){
			ballRows=new BallRowHolder[]{new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true)}; 
			showBallRows(ballRows, index, true, lotMulti); 
			setCodesVisible(false);
			isAllowBet=false;
		}
		else if("five_star_zhi".equals(playName)||"five_star_tong".equals(playName)||"".equals(playName)||"".equals(playName)){
			// playTypeName is recorded only for the five-row types.
			playTypeName=playName;
			ballRows = new BallRowHolder[] {
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true),
					new BallRowHolder(tempInts, 1, 11, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true)
			};
			showBallRows(ballRows, index, true, lotMulti);
			isAllowBet = true;
			setCodesVisible(isEditable);
			missIssue=lotNo+"";
			playKey=missIssue;
			restoreCachedCodes();
		} else if ("big_small_dan_shaung".equals(playName)) {
			// A single group of four balls per row instead of the {6, 4} split, over two rows.
			int[] newShortBallsParams = new int[] {4};
			ballRows = new BallRowHolder[] {
					new BallRowHolder(newShortBallsParams, 1, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),playPrizeNames[playIndex]+unitText,"",false,true,false,true),
					new BallRowHolder(newShortBallsParams, 1, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),"","",false,true,false,true) 
			};
		  	showBallRows(ballRows, index, true, lotMulti); 
			isAllowBet=true;
			setCodesVisible(isEditable);
			missIssue=lotNo+"";
            playKey=missIssue;
            restoreCachedCodes();
		}
	}
	
	/**
	 * 刷新历史列表和投注区域视图
	 */
	private void showBallRows(BallRowHolder[] balls, int pageIndex,
			boolean clickEnable, int maxDisply) {
		ballRows = balls;
		// 移除原有布局
		buyLayout.removeAllViews();
		if (lotteryView == null) {
			inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			lotteryView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_ssc,null);
            ballHistoryFragment = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
			ballHistoryFragment.setBatchCode(lotNo);
			noNetworkText = (TextView) lotteryView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
			ballHistoryFragment.setSelectedIndex(lotNo, 0);
		}
		// pageViews caches one ZixuanViewState per page index; resetPages clears it so a play-type
		// switch rebinds the bet fragment.
		if (null == pageViews.get(pageIndex)) {
			//获取投注页面
			betFragment = (SscFragement) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
			betFragment.pullView.setLotno("1007");
			betFragment.bindBallGroups(ballRows, clickEnable, mContext, randomSelector, ballGroups,playIndex,isValreDex,playName);
			// 设置监听器
			if(ballHistoryFragment.getPullOutView()!=null){
				// Links the history pull-out view's scrolling to the bet pull view, only when the
				// pull-out view exists.
				ballHistoryFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
			}
			betFragment.resetScrollPosition(lotNo);
			pageViews.put(pageIndex, new ZixuanViewState(lotteryView, balls,
					codeAddView,codeList));
		}
		addFragmentView(playCode, pageIndex,betFragment);
	}

	/**
	 * 处理号码球的点击
	 */
	@Override
	public void selectBall(int ballId) {
		for (int i = 0; i < ballRows.length; i++) {
			int tmp = ballId - ballRows[i].ballCount;
			if (tmp >= 0) {
				ballId = tmp;
			} else {
				// three_star_zu_dan clears the tapped row before handleBallDan;
				// big_small_dan_shaung clears it before toggling so each row holds at most one
				// ball.
				if("three_star_zu_dan".equals(playName)){
					ballRows[i].controller.deselectAll();
					handleBallDan(ballId, i);
				}else{
				  	if("big_small_dan_shaung".equals(playName)){
				  		ballRows[i].controller.deselectAll();
	            		//最多只有一个号码
	            		ballRows[i].controller.toggleWithLimit(ballRows[i].columns, ballId);
			  		}else{
			  			ballRows[i].controller.toggleWithLimit(ballRows[i].columns,ballId);
			  		}
				}
				// Stops after the matching row so only one row handles the tap.
				break;
			}
		}
	}

	/**
	 * Keeps the two rows of three_star_zu_dan from holding the same number. When row 0's toggle
	 * returns 1432778633 and row 1 shows that id, row 1 drops it. In row 1, under the same return
	 * value, a row 0 match and RandomSelectShakeDetector.refreshing, the selection moves to the
	 * next number (3 becomes 4, 9 becomes 8 since 10 is out of range); in every other case row 0
	 * drops the id.
	 */
	private void handleBallDan(int ballId,int ballZeroOrOne){
		if(ballZeroOrOne==0){
			if(ballRows[0].controller.toggleWithLimit(ballRows[0].columns,ballId)==1432778633&&ballRows[1].controller.getShowIdAt(ballId)!=0){
				ballRows[1].controller.deselectBall(ballId);
			}
		}else if(ballZeroOrOne==1){
			if(ballRows[1].controller.toggleWithLimit(ballRows[1].columns,ballId)==1432778633&&ballRows[0].controller.getShowIdAt(ballId)!=0
					&&RandomSelectShakeDetector.refreshing){
                   int ballIdCopy = ballId + 1;
                   if (ballIdCopy==10) {
                   	ballIdCopy=8;
				   }
                   
				    ballRows[1].controller.deselectBall(ballId); //首先取消当前号码的选中
				    ballRows[1].controller.toggleWithLimit(ballRows[1].columns,ballIdCopy);  //重新选中相邻号码
			}
			else{
				ballRows[0].controller.deselectBall(ballId);
			}
		}
	}

	/**
	 * 彩种特有的注码信息
	 */
	@Override
	protected void onCodeInfoAdded(AddView.CodeInfo code) {
		// Stamps each added code with lot and play; puTongChooseTypes is indexed by playIndex, so
		// its resource array must be at least as long as playTypes.
		code.setLotoNo(lotNo);
		code.setState(playName);
		code.setPlayMethod(puTongChooseTypes[playIndex]);
		code.setTouZhuType(playName);
	}

	@Override
	public String formatBallRows(BallRowHolder[] ballRowHolders, int maxDisplay) {
		// Both arguments are ignored; the result is getCodeCount as a string, parsed back to an
		// int by updateBetSummary.
		return "" + getCodeCount();
	}

	/**
	 * 更新投注/投注区域
	 */
	@Override
	public void updateBetSummary() {
		String count = formatBallRows(ballRows, lotMulti);
		if (Integer.valueOf(count) >= 1) {
			//可以投注
			isReady = true;
			bottomLayout.mutil_text_layout.clearAnimation();
			bonusText[0] = buildBonusText(Integer.valueOf(count));
			bottomLayout.setPublicMethod(publicMethod);
			bottomLayout.setBonusTextLayout(bonusText);
		} else {
			if (msgList != null && isReady == true) {
				isReady = false;
				bottomLayout.setPublicMethod(publicMethod);
				bottomLayout.setMutilTextLayout(msgList);
			}
		}
		bottomLayout.setZhuShu(count + "", playMode,isZeroAmount());
		bottomLayout.setAmount((Integer.valueOf(count) * 2) + "", isValreDex);
		bottomLayout.closePopupWindow();

	}

	/**
	 * 投注码是否为0注
	 */
	private boolean isZeroAmount() {
		int size = 0;

		if ("one_star_zhi".equals(playName)||"three_star_zu_fu".equals(playName)||"two_star_zu".equals(playName)||"three_star_zu_liu".equals(playName)) {
			size = ballRows[0].controller.getSelectedCount();
		} else if ("two_star_zhi".equals(playName)||"three_star_zu_dan".equals(playName)||"big_small_dan_shaung".equals(playName)) {
			size = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount();
		} else if ("three_star_zhi".equals(playName)) {
			size = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount() + ballRows[2].controller.getSelectedCount();
		} else if ("four_star_zhi".equals(playName)) {
			size = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount() + ballRows[2].controller.getSelectedCount() + ballRows[3].controller.getSelectedCount();
		} else if ("five_star_zhi".equals(playName)||"five_star_tong".equals(playName)||"".equals(playName)||"".equals(playName)) {
			size = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount() + ballRows[2].controller.getSelectedCount() + ballRows[3].controller.getSelectedCount() + ballRows[4].controller.getSelectedCount();
		} 

		return size == 0;
	}

	/**
	 * 自定义奖金
	 */
	private String buildBonusText(int amount) {
		// result is prize minus cost (two per bet), printed without its sign: two_star_zhi with 4
		// bets gives 100 and 92. bonusBase is read before the five_star_tong check, which hands
		// off to buildFiveStarBonusText.
		int bonusAmount = bonusBase[playIndex];
		int result = bonusAmount - (amount * 2);
		if ("five_star_tong".equals(playName)) {
			return buildFiveStarBonusText(amount);
		}else if(result > 0){
			return "若中奖：奖金" + bonusAmount + unitText+ "" + (result) + unitText;
		}else {
			return "若中奖：奖金" + bonusAmount + unitText+ "" + (-result) + unitText;
		}
	}

	/**
	 * 5星奖金计算
	 */
	private String buildFiveStarBonusText(int amount) {
        // Minimum and maximum come from the current row counts; amount 100000 returns fixed text,
        // otherwise both ends are shown with their net after the amount * 2 cost, the branch
        // chosen by the sign of the maximum's net.
        int minBonus = calcBonusBase(amount);
        int maxBonus = calcBonusMax(amount);
        
        if (amount==100000) {
        	return "若中奖：奖金" + " " + 100000 + " " + unitText+ unitText ;
		}
        
		int result = maxBonus - (amount * 2);
		if (result > 0) {
			return "若中奖：奖金" + minBonus  + ""+ maxBonus + unitText + ""  + (minBonus - (amount * 2)) + "" + (maxBonus - (amount * 2)) + unitText ;
		}else {
			return "若中奖：奖金" + minBonus  + ""+ maxBonus + unitText + ""  + (-minBonus + (amount * 2)) + "" + -(maxBonus - (amount * 2)) + unitText ;
		}
	}

	/**
	 * caseCount is the smaller of row0 × row1 and row3 × row4. A row 2 count of 10 gives caseCount
	 * × 220 plus 9 × caseCount × 20; any other count gives count × caseCount × 20. One pick in
	 * each row gives 20, ten picks in row 2 give 220 + 180 = 400. amount is unused.
	 */
	private int calcBonusBase(int amount) {
        int tenCount = ballRows[0].controller.getSelectedCount();
        int numCount = ballRows[1].controller.getSelectedCount();
        int beishiCount = ballRows[2].controller.getSelectedCount();
        int minBonusCount = ballRows[3].controller.getSelectedCount();
        int maxBonusCount = ballRows[4].controller.getSelectedCount();

        int caseCount = ((tenCount * numCount) < (minBonusCount * maxBonusCount)) ? (tenCount * numCount):(minBonusCount * maxBonusCount);
        int beishi = (beishiCount == 10) ? (caseCount) * 220 + (beishiCount-1) * caseCount * 20 : beishiCount * caseCount * 20;
		return beishi;

	}

	/**
	 * 计算最大奖金
	 */
	private int calcBonusMax(int amount) {
		int tenCount = ballRows[0].controller.getSelectedCount();
		int numCount = ballRows[1].controller.getSelectedCount();
		int beishiCount = ballRows[2].controller.getSelectedCount();
		int minBonusCount = ballRows[3].controller.getSelectedCount();
		int maxBonusCount = ballRows[4].controller.getSelectedCount();
		int caseCount = tenCount * (beishiCount - 1) * numCount * 20 + ((minBonusCount * ((beishiCount - 1) * 20) * maxBonusCount) + ((minBonusCount * maxBonusCount - 1) * 220 + 20440) +((tenCount*numCount - 1) * 220));
		return caseCount;

	}

	/**
	 * 校验
	 */
	@Override
	public String validateBet() {
		String text = "";
		int lotCountNum = getCodeCount();
		if ("one_star_zhi".equals(playName)||"three_star_zu_fu".equals(playName)||"two_star_zu".equals(playName)||"three_star_zu_liu".equals(playName)) {
			text += resolveHint(text, lotCountNum, ballRows[0].controller.getSelectedCount() == 0);
		} 
		else if ("two_star_zhi".equals(playName)||"three_star_zu_dan".equals(playName)||"big_small_dan_shaung".equals(playName)) {
			text += resolveHint(text, lotCountNum, ballRows[0].controller.getSelectedCount() == 0 && ballRows[1].controller.getSelectedCount() == 0);
		} 
		else if("three_star_zhi".equals(playName)){
			int cGroup = ballRows[0].controller.getSelectedCount();
			int sGroup = ballRows[1].controller.getSelectedCount();
			int gGroup = ballRows[2].controller.getSelectedCount();
			text += resolveHint(text, lotCountNum, gGroup == 0 && sGroup == 0
					&& cGroup == 0);
		}
		else if ("four_star_zhi".equals(playName)) {
			int qGroup = ballRows[0].controller.getSelectedCount();
			int bGroup = ballRows[1].controller.getSelectedCount();
			int sGroup = ballRows[2].controller.getSelectedCount();
			int gGroup = ballRows[3].controller.getSelectedCount();
			text += resolveHint(text, lotCountNum, gGroup == 0 && sGroup == 0
					&& bGroup == 0 && qGroup == 0);
		} else if ("five_star_zhi".equals(playName)||"five_star_tong".equals(playName)||"".equals(playName)||"".equals(playName)) {
			
			int wGroup = ballRows[0].controller.getSelectedCount();
			int qGroup = ballRows[1].controller.getSelectedCount();
			int bGroup = ballRows[2].controller.getSelectedCount();
			int sGroup = ballRows[3].controller.getSelectedCount();
			int gGroup = ballRows[4].controller.getSelectedCount();
			if("".equals(playName)||"".equals(playName)){
				setBallFlag(wGroup, 0);
				setBallFlag(qGroup, 1);
				setBallFlag(bGroup, 2);
				setBallFlag(sGroup, 3);
				setBallFlag(gGroup, 4);
			}
			text += resolveHint(text, lotCountNum, gGroup == 0 && sGroup == 0
					&& bGroup == 0 && qGroup == 0 && wGroup == 0);
		} 

		return text;
	}

	/**
	 * 0无，1选择
	 */
	private void setBallFlag(int number, int index) {
		if (number == 0) {
			ballSelected[index] = 0;
		} else {
			ballSelected[index] = 1;
		}
	}

	/**
	 * The incoming text is overwritten in every branch. The empty-selection test comes first, so
	 * "random" wins even though the count is 0 then; two_star_zhi with three picks in row 0 and
	 * none in row 1 gives "".
	 */
	private String resolveHint(String text, int lotCountNum,
			boolean flag) {
		if(flag){
			text="random";
		}else if (lotCountNum == 0) {
			text = "";
		} else if (lotCountNum > maxSingleAmount) {
			text = "false";
		} else {
			text = "true";
		}
		return text;
	}

	/**
	 * 获取投注的注数
	 */
	@Override
	public int getCodeCount() {
		int counts = 0;
		try {
			if ("one_star_zhi".equals(playName)) {
				counts = ballRows[0].controller.getSelectedCount();
			}
			else if ("two_star_zhi".equals(playName)||"three_star_zu_dan".equals(playName)||"big_small_dan_shaung".equals(playName)) {
				counts = ballRows[0].controller.getSelectedCount() * ballRows[1].controller.getSelectedCount();
			}
			else if("two_star_zu".equals(playName)){
				counts = (int) publicMethod.combination(2,ballRows[0].controller.getSelectedCount());
			}
			else if ("three_star_zhi".equals(playName)) {
				counts = ballRows[0].controller.getSelectedCount() * ballRows[1].controller.getSelectedCount() * ballRows[2].controller.getSelectedCount();
			} 
			else if ("three_star_zu_fu".equals(playName)) {
				counts = (int) publicMethod.combination(2,ballRows[0].controller.getSelectedCount()) * 2;
			}
			else if("three_star_zu_liu".equals(playName)){
				counts = (int) publicMethod.combination(3,ballRows[0].controller.getSelectedCount());
			}
			else if ("four_star_zhi".equals(playName)) {
				counts = ballRows[0].controller.getSelectedCount() * ballRows[1].controller.getSelectedCount() * ballRows[2].controller.getSelectedCount()
						* ballRows[3].controller.getSelectedCount();
			} else if ("five_star_zhi".equals(playName)||"five_star_tong".equals(playName)) {
				counts = ballRows[0].controller.getSelectedCount() * ballRows[1].controller.getSelectedCount() * ballRows[2].controller.getSelectedCount() * ballRows[3].controller.getSelectedCount()
						* ballRows[4].controller.getSelectedCount();
			} 
			else {
				List<String> groupSizes = new ArrayList<String>();
				groupSizes.add(ballRows[0].controller.getSelectedCount() + "");
				groupSizes.add(ballRows[1].controller.getSelectedCount() + "");
				groupSizes.add(ballRows[2].controller.getSelectedCount() + "");
				groupSizes.add(ballRows[3].controller.getSelectedCount() + "");
				groupSizes.add(ballRows[4].controller.getSelectedCount() + "");
				counts = publicMethod.countMultiGroup(groupSizes, ballCounts[playIndex]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return counts;
	}

	/**
	 * 获取用户投注号码
	 */
	@Override
	public String getTouZhuCode() {
		// BetFormatter builds the ticket string from the rows, play name and lotNo.
		return BetFormatter.formatTicket(ballRows, playName,lotNo);
	}

	@Override
	public String formatSelections(BetSelections betSelections) {
		return null;
	}

	@Override
	public void prepareBetData() {
		int codeCount = getCodeCount();
			betPojo.setSellway("0");
			betPojo.setLotno(lotNo);
			betPojo.setBet_code(getTouZhuCode());
			betPojo.setAmount(codeCount*200+"");
			betPojo.setBatchcode(batchCode);
	}

	/**
	 * 设置投注区域的显示高度
	 */
	@Override
	public void refreshDisplay(int visibleCount) {
		try {
			if (betFragment == null || betFragment.pullView == null) {
				return;
			}
			if (visibleCount != 0) {
				toastCount = visibleCount;
			}
			if (visibleCount == 0) {
				visibleCount = toastCount!=0?toastCount:(betFragment.pullView.getHeight() - betFragment.getLayoutHeight() - ballWidth);
			}
			betFragment.setAdapterHeight(visibleCount);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean retDate, int cmdID,String code) {
		try {
			if (requestCode.equals(code) && retDate != null) {
				batchCode = retDate.getBatchCode();
				try{
					playMultiple = Integer.valueOf(retDate.getForwardEndTime());
				}catch(Exception e){
					e.printStackTrace();
				}
				countdownSeconds = cmdID;
				dismissExpiredDialog();
				if (LotteryHelper.isFastBatch(lotNo,batchCode)) {
					if (cacheReady && countdownSeconds == 150) {
						isLoadingMarket = false;
					}
				} else if (cacheReady && countdownSeconds == 450) {
					isLoadingMarket = false;
				}
				if (!isLoadingMarket) {
					isLoadingMarket = true;
					lotteryService.loadLotteryHistory(lotNo, batchCode, requestCode, "1", betTypeStr, lotNo+"");
				}
				// The handler turns the countdown into display updates; -1, 0 and all other values
				// get separate message codes.
				Message message = countdownHandler.obtainMessage();
				if (cmdID == -1) {
					message.what = 1;
				} else if (cmdID == 0) {
					message.what = 2;
					isLoadingMarket = false;
				} else {
					message.what = 3;
				}
				message.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateBettingData(String pubKey, ReturnBean retData, String currentLotno) {
	}

	@Override
	public void updateBetDetail(ReturnBean retDate, String requestCode) {
	}

	@Override
	public void updateZhuiBettingData(String data, ReturnBean retBean) {
	}

	/**
	 * 数据返回成功时更新营销信息
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean result, String requestCode) {
		try {
			if ((lotNo + "market").equals(requestCode)) {
				msgList = publicMethod.parseMarketMessages(result);
				bottomLayout.setPublicMethod(publicMethod);
				bottomLayout.setMutilTextLayout(msgList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> result, String requestCode) {
		
		if(this.requestCode.equals(requestCode)	&& result != null && result.size() > 0){
			String code = toPrizeInfoList(result).get(0).getWinCode();
			if (!TextUtils.isEmpty(code)) {
				if (!cacheReady || (cacheReady && skipDelay)) {
					delayedClearFlag();
				}
				skipDelay = false;
				cacheReady = false;
			} else {
				if (LotteryHelper.isFastBatch(lotNo,batchCode) && cacheReady && countdownSeconds <= 150) {
					postDelayedRefresh(10000);
				}else if(cacheReady && countdownSeconds <= 450){
					postDelayedRefresh(10000);
				}else if(!cacheReady){
					postDelayedRefresh(93000 + playMultiple*1000);
				}
				skipDelay = true;
			}
			ballHistoryFragment.updateHistory(lotNo, result);
			setNoNetworkVisible(false);
		}	
		

	}

	@Override
	public void onMarketsLoaded(List<MarketBean> data, String requestCode) {
		
	
	}

	@Override
	public void onMarketError(ReturnBean returnBean, String requestCode) {
		 // Passes the error and request code to resultHandler with the "single" tag.
		 resultHandler.sendSingle(returnBean, requestCode, "single");
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics and StatisticsHelper sessions open here and close in onPause, so the two
        // calls stay paired.
        MobclickAgent.onResume(this);
        StatisticsHelper.startSession(this);
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
        StatisticsHelper.endSession(this);
	}

	/**
	 * 走势图数据回调
	 */
	@Override
	public void onResult(ReturnBean retDate, final String cmdID) {
		try {
			if (checkReturnSuccess(retDate)) {
				// 保存走势图数据
				updateMissValues(retDate.getResult(), cmdID);
	
				runOnUiThread(new SscLoadRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds one list of miss values per row and stores it in cachedCodes under cmdID, the key
	 * shape buildBallLayout uses for playKey; "1007MV_5Xthree_star_zhi" yields three lists. The
	 * first matching branch wins, and an unmatched cmdID stores an empty list.
	 */
	private void updateMissValues(String result, final String cmdID) {
		String missValue = JsonUtils.extractString("missValue", result);
		List<List<String>> missData = new ArrayList<List<String>>();
		if ((lotNo + "MV_5Xone_star_zhi").equals(cmdID)) {
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
		} else if ((lotNo + "").equals(cmdID)) {
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
		} else if ((lotNo + "MV_5Xthree_star_zhi").equals(cmdID)) {
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
		} else if ((lotNo + "").equals(cmdID)) {
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("qian", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
		} else if ((lotNo + "").equals(cmdID)) {
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
		} else if ((lotNo + "").equals(cmdID)) {
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", missValue)));
		} else if ((lotNo + "").equals(cmdID)) {
			// One parsed list is added twice so both rows show the same values.
			List<String> tempList = LotteryHelper.splitListString(JsonUtils.extractString("miss", missValue));
			missData.add(tempList);
			missData.add(tempList);
		} else if ((lotNo + "").equals(cmdID)) {
			missData.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", missValue)));
		}
		cachedCodes.put(cmdID, missData);
	}

	/**
	 * 错误码回调
	 */
	@Override
	public void errorCode_ERROR(String resultCode, String msg,
			String walletMoney, String searchFlag) {
	}

	@Override
	protected void onDestroy() {
		// Stops this instance's background work by requestCode and unregisters the listener so
		// later results do not reach a destroyed activity.
		super.onDestroy();
		lotteryService.stopRunFlagByThreadId(requestCode);
		lotteryService.removeListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request 1000 returning RESULT_OK switches the history list to vertical mode; other
		// results are ignored and super.onActivityResult is not called.
		if(resultCode == Activity.RESULT_OK && requestCode == 1000)
		{
			ballHistoryFragment.setVerticalListMode(true);
		}
	}


}
