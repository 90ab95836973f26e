/*
 * Runs one lottery screen whose ball layout follows playMode: straight play with red and blue
 * rows, or dan-tuo with two red rows and a blue row. onCreate wires the top bar, bottom bar and
 * ball area, then asks for the pool amount. Ball taps arrive in selectBall, and updateBetSummary,
 * validateBet and prepareBetData all count bets through getCodeCount. Server data comes back
 * through updateLotteryCountDown (posted to LotteryHandler), both errorCode_SUCCESS overloads and
 * onResult, and onResult fills the miss lists that restoreCachedCodes lays onto ballRows.
 * ballRows, playMode and the pageViews cache are shared state that a mode switch must rebuild
 * together.
 */
package com.briderel.activity.lottery.ssq;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.application.ActivityTracker;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonDigitalLotteryTopLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.guide.NoviceGuidanceView;
import com.briderel.component.lottery.LotteryDigitalFragement;
import com.briderel.component.notice.DigitalLotteryNoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.controller.service.ResultService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;
import com.umeng.analytics.MobclickAgent;

import callback.SingleDataListener;
import ticket.format.PlayCodeFormatter;
import ticket.format.TripleCodeFormatter;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * Screen for one lottery, lotNo "1001", with two play modes: playMode 1 uses two ball rows (red,
 * blue) and playMode 2 uses three (red dan, red tuo, blue). Every method that indexes ballRows
 * assumes the row count matches the current playMode.
 */
public class Ssq extends ZixuanAndJiXuan {

    /**
     * These values equal the playMode numbers (1 and 2) that the methods below compare against as
     * literals.
     */
    public final int zhixuanType = 1;
    public final int danTuoType = 2;
    private LotteryDigitalFragement betFragment;
    private DigitalLotteryNoticeBallFragment noticeFragment;
    CommonDigitalLotteryTopLayout topLayout;
    BetBottomLayout bottomLayout;
    @InjectView(R.id.valreDexImage)
    private ImageView valreDexImage;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    private ResultService poolAmountService;
    @Inject
    LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;
    private View selectAreaView;
    
    /**
     * Each pair is filled from resources in loadBetAwardInfo or initBallColors. Both run in
     * onCreate before marketKey hands the arrays to BallRowHolder.
     */
    private int[] redBallColors = new int[2];
    private int[] blueBallColors = new int[2];
    private int[] redSelectedColors = new int[2];
    private int[] blueSelectedColors = new int[2];
    public AddView addView11 = new AddView(this);
    private PlayCodeFormatter zhixuanStrategy = new PlayCodeFormatter();
    private TripleCodeFormatter danTuoStrategy = new TripleCodeFormatter();
    /**
     * Stays zero until onPageStart converts 38 dp to pixels. It is handed to the bet fragment in
     * showBallArea.
     */
    private int ballSizePx = 0;
    /**
     * This key is sent with the pool request and matched in errorCode_SUCCESS to route the reply.
     */
    private String poolAmountKey = "PoolAmount";
    private Handler handler;

    public Ssq() {
    	handler = new LotteryHandler(this);}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets lotNo and missIssue before super.onCreate, so they are already set for the
        // superclass and for every step below.
        onPageEnd();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_ssq_main);
        try {
            // The key includes this instance's hash code. It is the key checked in
            // updateLotteryCountDown and the list errorCode_SUCCESS, and the one stopped in
            // onDestroy.
            requestCode = "ssq_history" + hashCode();
            addToBasket(addView11);
            loadBetAwardInfo();
            initBallColors();
            onPageStart();
            secondCache = zhixuanStrategy;
            // The order matters: initViews finds parentLayout and buyLayout, which the top bar and
            // showBallArea use. checkBetAmount creates both bars and noviceGuidanceView before
            // marketKey builds the balls and initColors uses the guide view.
            initViews();
            checkBetAmount();
            marketKey();
            initColors();
            // The reply comes back in errorCode_SUCCESS under poolAmountKey and fills the notice
            // fragment's pool text.
            poolAmountService.addListener((SingleDataListener) this);
            poolAmountService.loadResult(lotNo, poolAmountKey);
            subscribeMarketing();
        } catch (Exception e) {e.printStackTrace();
        }
    }

    private void initColors() {
    	// Needs noviceGuidanceView, which checkBetAmount assigns, so it must run after that call.
    	noviceGuidanceView.initGuid(parentLayout, null, shellRW, noviceGuidConfig.ssqGuidePages, noviceGuidConfig.ssqGuideTag, noviceGuidConfig.ssqType);
	}

    @Override
    public void showFirstGuide() {
    	super.showFirstGuide();
    	// Re-anchors the guide on the top bar's help button, so topLayout must already exist.
    	noviceGuidanceView.resetGuid(parentLayout, topLayout.getHelpBtn(), shellRW, noviceGuidConfig.ssqGuidePages, noviceGuidConfig.ssqType);
    }

    private void loadBetAwardInfo() {
    	blueSelectedColors[0] = getResources().getColor(com.briderel.R.color.blue_lan1);
    	blueSelectedColors[1] = getResources().getColor(com.briderel.R.color.white);
    	redSelectedColors[0] = getResources().getColor(com.briderel.R.color.lottery_ball_text_color);
    	redSelectedColors[1] = getResources().getColor(com.briderel.R.color.white);
	}

	private void initBallColors() {
    	redBallColors[0] = getResources().getColor(com.briderel.R.color.white);
		redBallColors[1] = getResources().getColor(com.briderel.R.color.lottery_ball_text_color);
		blueBallColors[0] = getResources().getColor(com.briderel.R.color.white);
		blueBallColors[1] = getResources().getColor(com.briderel.R.color.ball_blue_color);
    }

    /**
     * 判断选择哪个玩法，并且显示球
     */
    private void marketKey() {
        // Any playMode other than 2 falls back to the straight two-row layout.
        if (playMode == 2) {
            addThreeSameCodes();
            topLayout.setTitle(1);
        } else {
            addTongCodes();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // isValreDex is read from the new intent before the superclass handles it. The views,
            // bars and ball area are then rebuilt so they pick up the new flags.
            isValreDex = intent.getBooleanExtra("valreDex", false);
            super.onNewIntent(intent);
            isGoldBuy = getIntent().getBooleanExtra("isGoldBuy",false);
            initViews();
            checkBetAmount();
            marketKey();
            subscribeMarketing();
            // msgList is cached by errorCode_SUCCESS for the market key, so a reused screen can
            // show its marketing text again without waiting for a new reply.
            if (msgList != null) {
                bottomLayout.showBottomTishiLayout();
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            } else {
                subscribeMarketing();
            }
            poolAmountService.loadResult(lotNo, poolAmountKey);
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void initViews() {
        parentLayout = (FrameLayout) findViewById(R.id.parentLayout);
        buyLayout = (LinearLayout) findViewById(R.id.buyview);
        floatingLayout = (FloatingFrameLayout)findViewById(R.id.floatingFrameLayout);
        // The injected image shows only in valreDex mode.
        if (isValreDex) {
            valreDexImage.setVisibility(View.VISIBLE);
        } else {
            valreDexImage.setVisibility(View.GONE);
        }
    }
    
    private void onPageStart() {
        ballSizePx = UiUtils.dpToPx(38.0F, this);
    }
    private void onPageEnd() {
        lotNo = "1001";
        // With lotNo "1001" this gives the key "1001MV_X", which is used for miss-value requests
        // and history loads.
        missIssue = lotNo + "MV_X";
    }
    private void checkBetAmount() {
        // Builds the top bar, then the bottom bar, then finds the guide view.
        addPlainCodes();
        isPopShowing();
        noviceGuidanceView = (NoviceGuidanceView) findViewById(R.id.noviceGuidanceView);
    }

    private void addPlainCodes() {
        topLayout = (CommonDigitalLotteryTopLayout) findViewById(R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAwardState);
        topLayout.setBetAddAwardUrl(betAwardUrl);
        topLayout.setLotNo("1001");
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setValreDexManager(valreDexManager);
        topLayout.setIsGoldBuy(isGoldBuy);
        topLayout.setValreDex(isValreDex);
        topLayout.setIsLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());
        // The flag keys are built from lotNo, here "1001isCloseFlag" and, two lines below,
        // "1001isShowMiss".
        topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        topLayout.setLotteryTime(true);
        topLayout.setShoeMissFlag(lotNo + "isShowMiss");
        topLayout.setParentLayout(parentLayout);
        topLayout.setBetAndGift(betPojo);
        topLayout.addCommonTopViewClickListener(new TopLayoutAdapter(this));
    }

    final void addTongCodes(){
        setupZhixuanBalls();
        dismissMiddBall();
        // pageViews is cleared after showBallArea has stored an entry. The next mode switch
        // therefore finds no cached state and binds the bet fragment again.
        pageViews.clear();
        secondCache = zhixuanStrategy;
        // The formatter in secondCache is switched together with the layout, so the cached play
        // data matches the current rows.
        savePlayCache();
    }

    final void addThreeSameCodes() {
        dismissMiddBall();
        setupDanTuoBalls();
        pageViews.clear();
        secondCache = danTuoStrategy;
        savePlayCache();
    }

    private void addTwoSameCodes(){
        // If either miss list is null or empty, miss values are fetched and applied later in
        // onResult. Otherwise the cached lists are laid out at once.
        if(selectedList == null || selectedList.size() <= 0 || tempList == null || tempList.size() <= 0 ){
            lotteryMissService.requestMissValue(lotNo, missIssue, requestCode);
        } else {
            restoreCachedCodes();
        }
    }

    private void isPopShowing() {
        bottomLayout = (BetBottomLayout) findViewById(R.id.bottomLayout);
        // Receives playMode as it stands when the bar is built in onCreate or onNewIntent.
        bottomLayout.setLotNo(lotNo,playMode);
        bottomLayout.setValreDex(isValreDex);
        bottomLayout.setHideBottomTishiLayout();
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new BetBottomAdapter(this));
    }

    /**
     * 双色球直选玩法，球的布局，设置
     */
    private void setupZhixuanBalls() {
        playCategory = "SSQ_ZHIXUAN";
        // Two rows: index 0 is red and index 1 is blue. hasNoSelection and countZhixuanBets rely
        // on this order.
        ballRows = new BallRowHolder[2];
        ballRows[0] = new BallRowHolder(33, 8, 6, 16, redBallColors, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), redSelectedColors, " ", true, true, true);
        ballRows[1] = new BallRowHolder(16, 8, 1, 16, blueBallColors, 0, 1, getResources().getColor(com.briderel.R.color.lotter_history_blue_number), blueSelectedColors, " ", true, true, false);
        // Straight mode uses pageViews key 0.
        showBallArea(ballRows, 1, 0, true);
    }

    private void setupDanTuoBalls() {
        playCategory = "DAN_TUO";
        // Three rows: dan red, tuo red, then blue. selectBall's cross-row deselect and
        // countDanTuoBets rely on this order.
        ballRows = new BallRowHolder[3];
        ballRows[0] = new BallRowHolder(33, 8, 6, 5, redBallColors, 0, 1,
                getResources().getColor(com.briderel.R.color.lottery_ball_text_color), redSelectedColors, "胆码区-红球，至少选择1个，最多5个", true, false, true);
        ballRows[1] = new BallRowHolder(33, 8, 6, 19, redBallColors, 0, 1,
                getResources().getColor(com.briderel.R.color.lottery_ball_text_color), redSelectedColors, "拖码区-红球，至少选择2个", true, false, true);
        ballRows[2] = new BallRowHolder(16, 8, 1, 16, blueBallColors, 0, 1,
                getResources().getColor(com.briderel.R.color.lotter_history_blue_number), blueSelectedColors, "拖码区-蓝球，至少选择1个", true, false, false);
        // Dan-tuo mode uses pageViews key 1.
        showBallArea(ballRows, 2, 1, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for request 1000 switches the notice list to vertical mode. The
        // superclass method is not called here.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            noticeFragment.setVerticalListMode(true);
        }
    }

    private void showBallArea(BallRowHolder[] rowHolders, int rowCount, int defaultBallIndex, boolean showDivider) {
        // selectAreaView and the notice fragment are set up once, on the first call. Later calls
        // only clear buyLayout and rebind the bet area.
        buyLayout.removeAllViews();
        if (selectAreaView == null) {
            selectAreaView = inflater.inflate(R.layout.lottery_ssq_select_area, null);
            noticeFragment = (DigitalLotteryNoticeBallFragment) fragmentManager.findFragmentById(R.id.lotteryBallHistoryList);
            noticeFragment.setJbpEnabled(isValreDex);
            noticeFragment.initHistoryAdapter(lotNo);
            noticeFragment.setPoolAmount("", isValreDex);
            noNetworkText = (TextView) selectAreaView.findViewById(R.id.noNetTextView);
        }
        // The bet fragment is rebound only when no state is cached under this key. The state is
        // then stored with the new rows.
        if (pageViews.get(defaultBallIndex) == null) {
            betFragment = (LotteryDigitalFragement) fragmentManager.findFragmentById(R.id.lotteryBetFrament);
            betFragment.bindBetData(rowHolders, showDivider, rowCount, this, randomSelector, ballSizePx, isValreDex);
            // The scroll link is made only when the notice fragment has a pull-out view.
            if (noticeFragment.getPullOutView() != null) {
                noticeFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
            }
            betFragment.setLotteryCode(lotNo);
            betFragment.resetScrollPosition(lotNo);
            pageViews.put(defaultBallIndex, new ZixuanViewState(selectAreaView, rowHolders, addView11,codeList));
        }
        addFragmentView(rowCount, defaultBallIndex, betFragment);
        // Runs last so that ballRows exist before any cached miss values are applied to them.
        addTwoSameCodes();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.navigation:
            finish();
            break;
        default:
            break;
        }
    }
    @Override
    public void selectBall(int leftCount) {
    	try {
            for (int page = 0; page < ballRows.length; page++) {
                int remaining = leftCount - ballRows[page].ballCount;
                if (remaining < 0) {
                    if (playMode == 1) {
                        ballRows[page].controller.toggleWithLimit(ballRows[page].columns, leftCount);
                    } else {
                        // in dan-tuo mode a red ball picked in one area is removed from the other
                        if (page == 0) {
                            // The other red row is touched only when toggleWithLimit returns
                            // exactly the compared constant and that row shows something at the
                            // same index.
                            if (ballRows[0].controller.toggleWithLimit(ballRows[0].columns, leftCount) == 1432778633) {
                                if (ballRows[1].controller.getShowIdAt(leftCount) != 0) {
                                    ballRows[1].controller.deselectBall(leftCount);
                                }
                            }
                        } else if (page == 1) {
                            if (ballRows[1].controller.toggleWithLimit(ballRows[1].columns, leftCount) == 1432778633) {
                                if (ballRows[0].controller.getShowIdAt(leftCount) != 0) {
                                    ballRows[0].controller.deselectBall(leftCount);
                                }
                            }
                        } else {
                            ballRows[page].controller.toggleWithLimit(ballRows[page].columns, leftCount);
                        }
                    }
                    // Stops after the first row that holds the index, so no later row is checked.
                    return;
                }
                leftCount = remaining;
            }
        } catch (Exception e){ e.printStackTrace();}
    }

    @Override
    public void updateBetSummary() {
        try {
            // formatBallRows ignores its arguments and returns getCodeCount as text, so this
            // string always parses back to an int below.
            String betCountStr = formatBallRows(ballRows, this.lotMulti);
            if (bottomLayout != null) {
            	bottomLayout.setZhuShu("" + betCountStr, playMode, hasNoSelection());
                // The amount is two per bet, so "3" bets shows 6. The amount is left unchanged in
                // valreDex mode, because lotNo here is "1001".
                if (!isValreDex || !lotNo.equals("1001")) {
                	bottomLayout.setAmount("" + Integer.valueOf(betCountStr) * 2, isValreDex);
                }
                bottomLayout.closePopupWindow();
            }
        } catch (Exception e) {e.printStackTrace();}
    }
    
    /**
     * Indexes rows 0..2 in mode 2, so it must not run while ballRows still holds the two-row
     * layout.
     */
    private boolean hasNoSelection() {
    	int totalSelected = 0;
        if (playMode == 1) {
            totalSelected = ballRows[0].controller.getSelectedCount() +
            	ballRows[1].controller.getSelectedCount();
        } else {
        	totalSelected = ballRows[0].controller.getSelectedCount() +
            	ballRows[1].controller.getSelectedCount() + 
            	ballRows[2].controller.getSelectedCount();
        }
        return totalSelected == 0;
	}

	@Override
	public void onSelectionChanged() {
	}

	@Override
	public void onTextChanged(String status) {
	}

	@Override
    public String formatBallRows(BallRowHolder[] ballRows, int multiple) {
        return "" + getCodeCount();
    }
    @Override
    public String validateBet() {
        // Straight play yields the result codes noted in getZhixuanTip. Dan-tuo yields "true",
        // "false" or its instruction text, and never "random".
        if (playMode == 1) {
            return getZhixuanTip();
        } else {
            return getDanTuoTip();
        }
    }

    @Override
    public int getCodeCount() {
        if (playMode == 1) {
            return countZhixuanBets();
        }
        return countDanTuoBets();
    }
    /**
     * Any exception, for example ballRows shorter than the current mode expects, is swallowed and
     * gives a count of 0.
     */
    private int countZhixuanBets() {
        int result = 0;
        try {
            int totalCount = combine3(ballRows[0].controller.getSelectedCount(), ballRows[1].controller.getSelectedCount(), lotMulti);
            result = 0 + totalCount;
        } catch (Exception e) {e.printStackTrace();}
        return result;
    }
    private int countDanTuoBets() {
        int result = 0;
        try {
            int totalCount = combine4(ballRows[0].controller.getSelectedCount(), ballRows[1].controller.getSelectedCount(), ballRows[2].controller.getSelectedCount(), lotMulti);
            result = 0 + totalCount;
        } catch (Exception e) {e.printStackTrace();}
        return result;
    }

    /**
     * Returns 0 unless both rows have a selection, so 6 red with 0 blue counts as no bet. The long
     * product is cut to int by the cast.
     */
    private int combine3(int g1, int g2, int multiple) {
        int count = 0;
        if (g1 > 0 && g2 > 0) {
            long a = publicMethod.permutationCount(6, g1);
            long b = publicMethod.permutationCount(1, g2);
            count = (int) (0 + (a * b) * multiple);
        }
        return count;
    }

    private int combine4(int g1, int g2, int g3, int multiple) {
        int count = 0;
        if (g1 > 0 && g2 > 0 && g3 > 0) {
            // Dan picks shrink the first argument: 2 dan balls give permutationCount(4, tuoCount).
            // With no dan, tuo or blue selected the result stays 0.
            long a = publicMethod.permutationCount(6 - g1, g2);
            long b = publicMethod.permutationCount(1, g3);
            count = (int) (0 + (a * b) * multiple);
        }
        return count;
    }

    private String getZhixuanTip() {
        String message = "";
        try {
            // The count is taken before the checks. It matters only in the final branch.
            int count = getCodeCount();
            if (ballRows[0].controller.getSelectedCount() == 0 && ballRows[1].controller.getSelectedCount() == 0) {
                // The text "random" (nothing selected), "true", "false" (over 10000 bets) and
                // "isValreDex" are checked by the caller as result codes. Every other value is
                // a message shown to the user.
                message = "random";
            } else if (ballRows[0].controller.getSelectedCount() < 6 && ballRows[1].controller.getSelectedCount() < 1) {
                message = "请至少选择6个红球和1个蓝球";
            } else if (ballRows[0].controller.getSelectedCount() < 6) {
                message = "请选择至少6个红球";
            } else if (ballRows[1].controller.getSelectedCount() < 1) {
                message = "请选择1个蓝球";
            } else {
                // In valreDex mode without gold buy, any count above 1 returns "isValreDex" before
                // the 10000 limit is checked. For example, count 7 gives "isValreDex", while count
                // 1 gives "true".
                if (!isValreDex || isGoldBuy || count <= 1) {
                    if (count > 10000) {
                        message = "false";
                    } else {
                        message = "true";
                    }
                } else {
                    message = "isValreDex";
                }
            }
        } catch (Exception e) {e.printStackTrace();}
        return message;
    }
    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
        try {
            // The record is always tagged with lotNo "1001". The play type follows the playMode in
            // effect when the code is added.
            codeInfo.setLotoNo("1001");
            codeInfo.setState("");
            if(playMode == 1){
                codeInfo.setTouZhuType("zhixuan");
            }else {
                codeInfo.setTouZhuType("dantuo");
            }
            codeInfo.setPlayMethod("双色球");
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    private String getDanTuoTip() {
        // This instruction text is returned unless every rule below holds, including when nothing
        // is selected.
        String message = "请选择:\n1~5个胆码；\n 至少2个拖码；\n 1~16个蓝色球；\n 胆码与拖码个数之和大于7";
        int totalCount = getCodeCount();
        int inc1 = ballRows[0].controller.getSelectedCount();
        int inc2 = ballRows[1].controller.getSelectedCount();
        int inc3 = ballRows[2].controller.getSelectedCount();
        // For example, 2 dan, 5 tuo and 1 blue pass (2+5 is at least 7), then "true" or "false"
        // depends on the 10000 limit. 1 dan with 5 tuo fails.
        if (inc1 + inc2 >= 7 && inc1 >= 1 && inc3 >= 1 && inc2 >= 2) {
            if (totalCount > 10000) {
                message = "false";
            } else {
                message = "true";
            }
        }
        return message;
    }

    @Override
    public String getTouZhuCode() {
        if (playMode == 1) {
            // The formatter is chosen by playMode, so ballRows must hold the matching row count.
            return PlayCodeFormatter.formatPlayCode(ballRows, 1);
        }
        return TripleCodeFormatter.formatTripleCode(ballRows, 1);
    }

    @Override
    public void prepareBetData() {
        int codeCount = getCodeCount();
        betPojo.setSellway("0");
        betPojo.setLotno(lotNo);
        betPojo.setBet_code(getTouZhuCode());
        // The amount is the bet count times 200, so 3 bets give "600"; the count is taken once
        // above and reused.
        betPojo.setAmount("" + codeCount * 200);
        betPojo.setBatchcode(batchCode);
    }
	@Override
	public String formatSelections(BetSelections selections) {
		return "";
	}
	@Override
	public void initLayout() {
	}

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean bean, int closeTime, String missIssue) {
        try {
            // The parameter named missIssue is compared with this instance's requestCode, so
            // updates keyed for other screens are ignored.
            if (requestCode.equals(missIssue) && bean != null) {
                batchCode = bean.getBatchCode();
                endBetTime = bean.getEndBetTimeFormat();
                // A non-numeric forward end time throws here. The catch then skips every step
                // below, including the handler message.
                playMultiple = Integer.valueOf(bean.getForwardEndTime());
                countdownSeconds = closeTime;
                dismissExpiredDialog();
                // When the cache is ready and the countdown is exactly 450, the guard is reset so
                // one more history load can run.
                if(cacheReady){
                    if(countdownSeconds == 450){
                        isLoadingMarket = false;
                    }
                }
                // isLoadingMarket lets only one history request through until something clears it:
                // the 450 case above, countdown 0, or the caller.
                if(!isLoadingMarket){
                    isLoadingMarket = true;
                    lotteryService.loadLotteryHistory(lotNo, batchCode, requestCode, "1",betTypeStr,lotNo + "MV_X");
                }
                Message msg = handler.obtainMessage();
                // -1, 0 and any other value map to handler cases 1, 2 and 3. Zero also clears the
                // guard so the next update reloads history.
                if (countdownSeconds == -1) {
                    msg.what = 1;
                } else if (countdownSeconds == 0) {
                    msg.what = 2;
                    isLoadingMarket = false;
                } else {
                    msg.what = 3;
                }
                msg.sendToTarget();
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    private void refreshBatchViews() {
        try {
            // Null checks cover replies that arrive before the notice fragment or top bar exist.
            if (noticeFragment != null) {
                noticeFragment.setBatchCode(batchCode);
                noticeFragment.getAdapter().setCurrentBatchCode(batchCode);
            }
            if (topLayout != null) {
                topLayout.setCurrentBatchCode(batchCode);
            }
        } catch (Exception e) {e.printStackTrace();}
    }
	@Override
	public void updateBettingData(String loadFlag, ReturnBean returnBean,
			String showFlag) {
	}
    @Override
    public void updateBetDetail(ReturnBean bean, String requestCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the work registered under requestCode and unregisters both listeners, so no reply
        // reaches a destroyed screen.
        lotteryService.stopRunFlagByThreadId(requestCode);
        poolAmountService.removeListener(this);
        lotteryService.removeListener(this);
    }

	@Override
	public void updateZhuiBettingData(String flag, ReturnBean returnBean) {
	}

    @Override
    public void refreshDisplay(int adviewHeightFlag) {
        try {
            // Does nothing until the bet fragment and its pull view exist.
            if (betFragment == null || betFragment.pullView == null) {
                return;
            }
            // 设置可用的高度 pullView
            int aviablePullViewHeight = 0;
            // A non-zero height is remembered in toastCount, and a later zero call reuses it
            // instead of measuring again.
            if (adviewHeightFlag != 0) {
                this.toastCount = adviewHeightFlag;
            }
            if (adviewHeightFlag == 0) {// 当广告隐藏时
                if (toastCount != 0) {
                    aviablePullViewHeight = toastCount;
                } else {
                    aviablePullViewHeight = betFragment.pullView.getHeight()
                            - betFragment.getLayoutHeight() - ballWidth ;
                }
            } else {
                if(!isValreDex){
                    aviablePullViewHeight = adviewHeightFlag + noticeFragment.getHeaderHeight() ;
                } else {
                    aviablePullViewHeight = adviewHeightFlag + noticeFragment.getHeaderHeight();
                }
                // Example: an ad height of 300 plus a header of 80 gives 380. If the pull view is
                // 350 high, 100 is taken off, leaving 280.
                if(aviablePullViewHeight > betFragment.pullView.getHeight()){
                    aviablePullViewHeight = aviablePullViewHeight - 100;
                }
            }
            betFragment.setAdapterHeight(aviablePullViewHeight);
        } catch (Exception e) {e.printStackTrace();}
    }

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestKey) {
        // Replies are routed by key: the pool key fills the pool text, and "1001market" fills the
        // bottom bar's marketing messages.
        if (poolAmountKey.equals(requestKey)) {
            if (baseBean != null && baseBean instanceof ReturnBean) {
                String poolAmountValue = JsonUtils.extractString("poolAmount", ((ReturnBean) baseBean).getResult().toString());
                noticeFragment.setPoolAmount(poolAmountValue,isValreDex);
            }
        } else if ((lotNo+"market").equals(requestKey)) {
        	bottomLayout.showBottomTishiLayout();
        	// The parsed list is kept in msgList so onNewIntent can show it again.
        	msgList = publicMethod.parseMsgList(baseBean);
        	bottomLayout.setPublicMethod(publicMethod);
        	bottomLayout.setMutilTextLayout(msgList);
        }
	}

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestKey) {
        // Only history replies under this instance's requestCode are handled; an empty or null
        // list changes nothing.
        if (requestCode.equals(requestKey)) {
            if ((baseBeans != null && baseBeans.size() > 0)) {
                // An empty win code on the first entry schedules a delayed refresh, unless the
                // cache is already ready, and sets skipDelay.
                if (TextUtils.isEmpty(toPrizeInfoList(baseBeans).get(0).getWinCode())) {
                    if(!cacheReady){
                        postDelayedRefresh(1800000);
                    }
                    skipDelay = true;
                } else {
                    // Once the first entry has a win code, the flag is cleared when the cache is
                    // not ready or skipDelay is set. Both flags are then reset.
                    if(!cacheReady || (cacheReady && skipDelay)){
                        delayedClearFlag();
                    }
                    skipDelay = false;
                    cacheReady = false;
                }
                refreshBatchViews();
                noticeFragment.updateHistory("1001", baseBeans);
                setNoNetworkVisible(false);
            }
        }
    }

    @Override
    public void errorCode_ERROR(String requestCode, String errorMessage, String errorCode, String errorDetail) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume( this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause( this);
    }
    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String flag) {
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String flag) {
        resultHandler.sendSingle(returnBean,flag, "single");
    }

    @Override
    public void onResult(ReturnBean result, String requestCodeFlag) {
        try{
            if (checkReturnSuccess(result)) {
                // Strips brackets and splits on commas, so "[3,0,12]" becomes "3", "0" and "12".
                // The red values go to selectedList and the blue values to tempList.
                String missInfo = JsonUtils.extractString("missValue", result.getResult());
                if (!TextUtils.isEmpty(missInfo)) { // 玩法遗漏
                    String redMiss = JsonUtils.extractString("red", missInfo);
                    String blueMiss = JsonUtils.extractString("blue", missInfo);
                    redMiss = redMiss.replace("[", "");
                    redMiss = redMiss.replace("]", "");
                    blueMiss = blueMiss.replace("[", "");
                    blueMiss = blueMiss.replace("]", "");
                    String[] redArr = redMiss.split(",");
                    String[] blueArr = blueMiss.split(",");
                    selectedList = LotteryHelper.arrayToList(redArr);
                    tempList = LotteryHelper.arrayToList(blueArr);
                    // runOnUiThread lets restoreCachedCodes touch the ball views even when this
                    // reply arrives off the UI thread.
                    runOnUiThread(new RefreshRunnable(this));
                }
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    private void fillMissLists() {
        // Clearing first means repeated restores rebuild the list rather than append to it.
        codeLists.clear();
        codeLists.add(selectedList);
        // Dan-tuo has two red rows, so the red miss list is added twice to keep the list order
        // aligned with ballRows.
        if(playMode == 2){
            codeLists.add(selectedList);
        }
        codeLists.add(tempList);
    }

    @Override
    public void restoreCachedCodes() {
        // The miss lists must be filled before they are laid onto the rows, one list per entry in
        // ballRows.
        fillMissLists();
        fillBallsFromCache(ballRows, codeLists);
    }

}
