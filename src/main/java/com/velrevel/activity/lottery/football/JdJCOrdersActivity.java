/*
 * Drives the order screen for football matches already chosen elsewhere: it shows them in a list,
 * lets the user set a multiplier, a pass type and a recommend mode, then sends a bet or
 * recommendation through BetPresenter. onCreate wires the shared singletons, reads the launching
 * intent, builds one list adapter for playIndex and a BetSelectView, and registers this activity
 * for presenter callbacks. A paid recommendation goes submitRecommend, then placeBet, then
 * errorCode_SUCCESS, which takes the returned order id and calls requestRecommendBet. A free one
 * calls requestRecommendBet directly. matchList, betAndGiftPojo, loadingDialog, requestPending and
 * orderId are shared across these steps, and the recharge screen re-enters the flow through
 * onActivityResult.
 */
package com.velrevel.activity.lottery.football;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.activity.lottery.orders.JdBetSuccessActivity;
import com.velrevel.activity.person.JdBindPayInfoActivity;
import com.velrevel.activity.person.JdBindPayPwdActivity;
import com.velrevel.componet.BetSelectView;
import com.velrevel.componet.PayPasswordDialog;
import com.velrevel.componet.RecommendDialog;
import com.velrevel.model.BetPojoFactory;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdCurrentBatchCodeBean;
import com.velrevel.model.JdJCAddViewMiss;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdPrizeInfoBean;
import com.velrevel.model.JdReturnBean;
import com.velrevel.model.JdUserAccountBean;
import com.velrevel.model.JdUserBean;
import app.lottery.adapter3.SelectedAgainstListAdapter;
import app.lottery.adapter3.BqcAdapter;
import app.lottery.adapter3.JqsAdapter;
import app.lottery.adapter3.MixedJcAdapter;
import app.lottery.adapter3.SpfAdapter;
import app.lottery.adapter3.SpfJcAdapter;
import app.lottery.api.BetApiClient;
import app.callback2.ErrorListener;
import app.callback2.LotteryResultListener;
import app.constants.LotteryPlayType;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.device.SharedPrefsHelper;
import app.analysis.BetPresenter;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import app.util2.UserSession;

import java.util.Iterator;
import java.util.List;

public class JdJCOrdersActivity extends ReBaseActivity implements
		View.OnClickListener, OrdersSelectionManager.SelectionListener, ResultCallback,
		ErrorListener, LotteryResultListener {

    PayPasswordDialog payDialog = null;
    private JdUserBean jdUser = new JdUserBean();
    private ActivityStack activityStack;
    private UserSession userManager;
    private RecommendDialog dialogManager;
    Context context = this;
    private BetPresenter betRequester;
    private BetApiClient httpRequester;
    private JdJCAddViewMiss betCart;
    private SharedPrefsHelper settingsStore;
    private BetPojoFactory betPojoFactory;
    private List<JdJCAgainstDataBean> matchList;
    /**
     * Ten slots indexed by playIndex (0 to 9). Only the slot for the current playIndex is filled,
     * by createMatchAdapter.
     */
    private SelectedAgainstListAdapter[] matchAdapters = new SelectedAgainstListAdapter[10];
    private boolean adapterFlag = true;
    /**
     * Bound into BetSelectView. It starts from the intent extra and is recomputed in
     * onSelectionChanged as the count of matches with a pick, capped by the adapter's dan limit.
     */
    private int maxTeamFlag = 0;
    private int playIndex = 0;
    /**
     * Lottery code as received in the intent. updateLotno reads this value and never writes it, so
     * it can recompute lotNo each time.
     */
    private String lotno = "";
    private boolean isDanGuan = false;
    private ResultHandler jcBetHandler = new ResultHandler(this);
    private String userNo = "";
    private View betContentView = null;
    /**
     * Set to true by the clear-list button and false by back handling, just before the shared
     * yes/no dialog opens.
     */
    boolean askSaveOnExit = true;
    private LotteryPlayType betTitleHelper = new LotteryPlayType();
    private long totalAmount = 0;
    /**
     * Lottery code that is actually sent. It starts equal to lotno, and updateLotno may switch it
     * when lotno is "3010".
     */
    private String lotNo = "";
    /**
     * Amount under which a bet is placed without a pay-password prompt. submitRecommend overwrites
     * it from preferences, with a default there of "50".
     */
    private long freeBetLimit = 600;
    /**
     * Ids of previously recommended matches, in the form day plus team id, as built in
     * hasPreviouslyRecommendedTeam.
     */
    private String[] betMatchIds;
    private int selectedIndex = -1;

    public JdBetAndGiftPojo betAndGiftPojo;
    ProgressDialog loadingDialog;
	private RelativeLayout beishuLayout;
	private ListView teamListView;
	private LinearLayout playSelectLayout;
	public RelativeLayout rootLayout;
	private RelativeLayout showGuoguanLayout;
	private LinearLayout guoguanLayout;
	private TextView guoguanText;
	private ImageView guoguanIcon;
	private ImageView topImageView;
	private Button topSelectButton;
	private TextView topLeftText;

	private TextView buyInfoText;
	private TextView prizeInfoText;
	private LinearLayout addTeamLayout, deleteTeamLayout;
	Button okButton;
    private Button backFinishButton;
    private Button prizeOptimizeButton;

	private LinearLayout couponLayout;
	private ImageView lotteryBetSitesIcon;
	private LinearLayout recommendMethodButton;
	private ImageView downUpImage;

	EditText beishuEdit;
	private RadioGroup recommendRadioGroup;
	private LinearLayout ordinaryUserPromptLayout;
	private LinearLayout recommendMethodLayout;
	TextView recommendMethodText;
	TextView recommendNumText;
	private TextView recommendMethodWords;
	TextView recommendNumDescribe;
	private TextView ordinaryUserRecommendNumText;
	BetSelectView betCalculator;
	private View emptyView;
	private View jcOlderDividerRight;
	RelativeLayout beishuEditTextLayout;
	private RelativeLayout whiteListPromptLayout;

	String recommendNum = "";
	String remainFreeNum = "";
	/**
	 * "1" selects the buy-and-recommend path through submitRecommend. "0" selects the free path
	 * through requestRecommendBet. Only setupRecommendViews sets it.
	 */
	String recommendTag = "0";
	private boolean isRecommendOk = false;
	/**
	 * Filled from the recommend response and passed to the success screen and to
	 * RecommendSubmitTask.
	 */
	private String recommendOrderId = "";
	private String isBetUser = "";
	private String rechargeChannel = "";

    /**
     * Order id of the paid bet. It is set from the gift response or from the recharge result and
     * then sent with the recommend request.
     */
    String orderId = "";
	/**
	 * Sent only when fillBetFields is called with hasPwd true.
	 */
	String payPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_buy_jc_myolder_layout"));
		// The order matters: the managers must exist before the pojo factory and preferences are
		// used. betAndGiftPojo must exist before readIntentExtras writes into it. betCalculator
		// and matchList must be set before initUi binds them. Any exception is only printed, so
		// the screen can stay partly set up.
		try {
			initManagers();
			initViews();
			betAndGiftPojo = betPojoFactory.createBean();
			loadUserNo();
            readIntentExtras();
            betCalculator = new BetSelectView();
			matchList = betCart.getList();

			// Registration also happens in onResume, and onPause and onDestroy undo it.
			betRequester.addListener((LotteryResultListener) this);
			betRequester.setCallback(this);
			initUi();
			setClickListeners();
			activityStack.addActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    private boolean hasPreviouslyRecommendedTeam() {
        // Returns true if any match in the list has a day+teamId key equal to any entry of
        // betMatchIds. For example, a day of "A" and a team id of "7" give the key "A7". A null or
        // empty array gives false. An exception returns whatever was found up to that point.
        boolean isFlag=false;
        try {
            if(betMatchIds==null||betMatchIds.length==0){
                isFlag=false;
                return isFlag;
            }
            Iterator<JdJCAgainstDataBean> it = matchList.iterator();
            while(it.hasNext()){
                JdJCAgainstDataBean bean = it.next();
                String matchId = bean.getDay()+bean.getTeamId();
                for(int i=0;i<betMatchIds.length;i++){
                    if(matchId.equals(betMatchIds[i])){
                        RecommendUtil.logDebug("","matchId ="+matchId+"; betMatch ="+betMatchIds[i]);
                        isFlag=true;
                        // This break leaves only the inner loop. The outer loop keeps scanning,
                        // but the flag cannot go back to false.
                        break;
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  isFlag;
    }
    private void initManagers() {
		activityStack = ActivityStack.getInstance();
		httpRequester = BetApiClient.getInstance();
		httpRequester.setContext(context);
		dialogManager = RecommendDialog.getInstance();
		dialogManager.setContext(context);
		betPojoFactory = BetPojoFactory.getInstance();
		betCart = JdJCAddViewMiss.getsInstance();
		betRequester = new BetPresenter();
		betRequester.setContext(context);
		userManager = UserSession.getInstance();
		userManager.setContext(context);
        // All of these except BetPresenter are shared instances. Each one is handed this activity
        // as its context.
        settingsStore = SharedPrefsHelper.getInstance().init(context);
	}

	private void initViews() {
		rootLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_main_layout"));
		topImageView = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("topImageViewUp"));
		topSelectButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("topSelectBtn"));
		topLeftText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topLeftText"));
		buyInfoText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_info"));
		prizeInfoText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_prize_info"));
		beishuEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_beishu_edit"));
		addTeamLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_add_team"));
		deleteTeamLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_delete_team"));
		guoguanLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_guoguan"));
		showGuoguanLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_show_guoguan_layout"));
		beishuLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("beishuLayout"));
		playSelectLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_play_select_layout"));
		guoguanText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_guoguan_text"));
		guoguanIcon = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_guoguan_icon"));
		teamListView = (ListView) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_team_listview"));
		okButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_older_ok_btn"));
		backFinishButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
		prizeOptimizeButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_prize_optimization_btn"));

		emptyView = findViewById(ResourceHelper.getInstance(this).getIdResId("emptyView"));
		jcOlderDividerRight = findViewById(ResourceHelper.getInstance(this).getIdResId("jc_older_dirider_right"));

		couponLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("couponLayout"));
		lotteryBetSitesIcon = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("lotteryBetSites"));
		recommendMethodButton = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendMethodBtn"));
		downUpImage = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("downUpImage"));

		recommendMethodLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendMethodLayout"));
		recommendRadioGroup = (RadioGroup) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendRadioGroup"));
		recommendMethodText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendMethodText"));
		recommendNumText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendNumText"));
        recommendMethodWords = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendMethodWords"));
		ordinaryUserPromptLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("ordinaryUserPromptLayout"));
		ordinaryUserRecommendNumText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("ordinaryUserRecommendNumText"));

		beishuEditTextLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("beishuEditTextLayout"));
		whiteListPromptLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("whiteListPromptLayout"));
		recommendNumDescribe = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("recommendNumDescribe"));

        // Makes the title slot visible; setupTitle later fills it with the play name.
        topLeftText.setVisibility(View.VISIBLE);

	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// Index into the pass-type labels of BetSelectView; 0 when the extra is absent.
		maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);
		// Chooses the adapter class in createMatchAdapter and the matchAdapters slot that every
		// other method uses.
		playIndex = intent.getIntExtra("jc_play_index", 0);
        lotno = intent.getStringExtra("jc_play_lotno");
		recommendNum = intent.getStringExtra("recommendNum");
		remainFreeNum = intent.getStringExtra("remainFreeNum");
		isBetUser = intent.getStringExtra("isBetUser");
        betMatchIds = intent.getStringArrayExtra("betMatchList");
		rechargeChannel = intent.getStringExtra("rechargeChannel");

        lotNo = lotno;
        // Single-match mode is the default when the extra is missing, and it hides the pass-type
        // panel.
        isDanGuan = intent.getBooleanExtra("jc_play_is_dan_guan", true);
		boolean isLotteryMoneyBuy=intent.getBooleanExtra("isLotteryMoneyBuy",false);
		// When set, setClickListeners hides the prize-optimize button, and the bet-count limit
		// check in onClick is skipped.
		betAndGiftPojo.setLotteryMoneyBuy(isLotteryMoneyBuy);
	}

    private void loadUserNo() {
        // An empty string means no user is stored. fillBetFields and submitRecommend read the
        // value again before sending.
        userNo = settingsStore.getString3("addInfo", "userno", "");
    }

	private void initUi() {
        // The adapter must be created before setupBetView, which passes matchAdapters[playIndex]
        // to the calculator. The multiplier watcher is added last, so the setText("1") calls made
        // during setup do not reach it.
        setupTitle();
		createMatchAdapter();
        setupBeishuText();
		setupRecommendViews();
        setupPlayLabel();
		setupBetView(false);
		addBeishuWatcher();
		beishuLayout.setOnClickListener(new OrdersClickListener(this));
	}

	private void setupRecommendViews() {
		// Bet users ("1") see the count in recommendNumText; other users see it in
		// ordinaryUserRecommendNumText. A missing count shows as "--", which
		// decrementRecommendCount later skips.
		if (TextUtils.isEmpty(recommendNum)) {
			("1".equals(isBetUser) ? recommendNumText : ordinaryUserRecommendNumText).setText("--");
		} else {
			("1".equals(isBetUser) ? recommendNumText : ordinaryUserRecommendNumText).setText(recommendNum);
		}
        // A bet user gets the expandable recommend-method picker, paid mode "1" and a reset
        // multiplier. Every other value of isBetUser gets the free mode "0", with the multiplier
        // and picker hidden.
        if ("1".equals(isBetUser)) {
            downUpImage.setVisibility(View.VISIBLE);
            recommendMethodButton.setVisibility(View.VISIBLE);
            ordinaryUserPromptLayout.setVisibility(View.GONE);
            recommendMethodText.setText("购买并荐单");
            okButton.setText("购买并荐单");
            recommendNumDescribe.setText("今日总次数:");
            recommendTag = "1";
            recommendMethodButton.setClickable(true);
            recommendMethodButton.setOnClickListener(this);

            beishuEdit.setText("1");
            recommendRadioGroup.setOnCheckedChangeListener(new OrdersCheckedListener(this));
        } else {
            whiteListPromptLayout.setVisibility(View.GONE);
            jcOlderDividerRight.setVisibility(View.GONE);
            ordinaryUserPromptLayout.setVisibility(View.VISIBLE);

            beishuEditTextLayout.setVisibility(View.GONE);
            recommendMethodButton.setVisibility(View.GONE);
            recommendMethodText.setText("发荐单");
            okButton.setText("发荐单");
            recommendNumDescribe.setText("今日免费次数:");
            recommendTag = "0";
            recommendMethodButton.setClickable(false);
            downUpImage.setVisibility(View.GONE);
        }
    }

    private void setupBeishuText() {
        // Every branch sets the multiplier to "1", whatever the single-match or lottery-money
        // flags are.
        if (isDanGuan) {
            if(betAndGiftPojo.isLotteryMoneyBuy()){
                beishuEdit.setText("1");
            }else {
                beishuEdit.setText("1");
            }

        } else {
            beishuEdit.setText("1");
        }
    }

    void setupBetView(boolean isCalculate) {
        // Rebinds the calculator to the current list, pass flag, adapter and text views.
        // isCalculate is false on first display and true after a selection change.
        betCalculator.bind(this, matchList, maxTeamFlag, lotno, true, matchAdapters[playIndex], buyInfoText, prizeInfoText, beishuEdit, isDanGuan, isCalculate);
        if (isDanGuan == false) {
            // In pass mode the panel view is built at once, so toggleBetListPanel can add the
            // existing view instead of creating one.
            betContentView = betCalculator.createView();
        }
    }

    private void setupTitle() {
        topImageView.setVisibility(View.GONE);
        // The title is the play name looked up for lotNo, followed by a fixed suffix.
        topLeftText.setText(betTitleHelper.getPlayName(lotNo) + "投注");
        backFinishButton.setOnClickListener(this);
    }

    private void createMatchAdapter() {
        try {
            // Each pair of indexes shares one adapter class and play code: 0/4, 1/5, 2/6, 3/7 and
            // 8/9. An index of 10 or more throws on the array access, which is caught, and then no
            // adapter is set on the list.
            switch (playIndex) {
                case 0:
                case 4:
                    matchAdapters[playIndex] = new SpfJcAdapter(context,
                            matchList, adapterFlag, "3010", isDanGuan);
                    break;
                case 1:
                case 5:
                    matchAdapters[playIndex] = new JqsAdapter(context,
                            matchList, adapterFlag, "3008", isDanGuan);
                    break;
                case 2:
                case 6:
                    matchAdapters[playIndex] = new SpfAdapter(context, matchList,
                            adapterFlag, "3007", isDanGuan);
                    break;
                case 3:
                case 7:
                    matchAdapters[playIndex] = new BqcAdapter(context, matchList,
                            adapterFlag, "3009", isDanGuan);
                    break;
                case 8:
                case 9:
                    matchAdapters[playIndex] = new MixedJcAdapter(context,
                            matchList, adapterFlag, "3011", isDanGuan);
                    break;
            }
            teamListView.setAdapter(matchAdapters[playIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshPlayText() {
        // Resets the pass-type label to the red "required" hint built by buildPlayLabelSpan.
        guoguanText.setText(buildPlayLabelSpan());
    }

    private void setupPlayLabel() {
        String playLabel;
        // In single-match mode the pass area shows a fixed note, and its icon and click are
        // disabled. Otherwise the label comes from the calculator at index maxTeamFlag.
        if (isDanGuan) {
            playLabel = "仅支持单关";
            guoguanIcon.setVisibility(View.GONE);
            showGuoguanLayout.setClickable(false);
        } else {
            playLabel = betCalculator.getLabelAt(maxTeamFlag);
        }
        String prefix = "过关方式:";
        // Only the label after the prefix is red. For example, the 5-character prefix with the
        // 4-character hint gives a span from 5 to 9.
        setSpannedText(guoguanText, prefix.length(), prefix.length() + playLabel.length(), prefix + playLabel, getResources().getColor(ResourceHelper.getInstance(this).getColorResId("common_item_text_red_color")));
    }
    private void showPlaySelectHint(){
        // The hint is shown only when the calculator reports no chosen pass type.
        if ("".equals(betCalculator.getSelectedDisplay())) {
            String playLabel = "(必选)";
            String prefix = "过关方式:";
            setSpannedText(guoguanText, prefix.length(), prefix.length() + playLabel.length(), prefix + playLabel, getResources().getColor(ResourceHelper.getInstance(this).getColorResId("common_item_text_red_color")));

        }
    }

	private void setClickListeners() {
		addTeamLayout.setOnClickListener(this);
		deleteTeamLayout.setOnClickListener(this);
		okButton.setOnClickListener(this);

		showGuoguanLayout.setOnClickListener(this);
		emptyView.setOnClickListener(this);
		// With lottery-money purchase the optimize button is hidden and gets no listener.
		if(betAndGiftPojo.isLotteryMoneyBuy()){
			prizeOptimizeButton.setVisibility(View.GONE);
		}else {
			prizeOptimizeButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		try {
			// Views are matched by resource ids looked up at runtime, so each branch compares
			// against a fresh lookup.
			if (view.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_add_team")) {
                // The add-team button drops the selected matches from the cart and closes this
                // screen.
                removeSelectedMatches();
				finish();
			} else if (view.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_delete_team")) {
				// The clear-list confirmation is shown only when the adapter has rows.
				if (matchAdapters[playIndex].getItemCount()> 0) {
					askSaveOnExit = true;

                    String title = this.getResources().getString(ResourceHelper.getInstance(this).getStringResId("recommend_toast_touzhu_title"));
                    String msg = this.getResources().getString(ResourceHelper.getInstance(this).getStringResId("recommend_buy_alert_clean"));
                    showYesNoDialog(title, msg);
				}
			} else if (view.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_ok_btn") ) {
                RecommendUtil.hideSoftKeyboard(view);
                // The bet-count cap comes from preferences and defaults to 1000. It is compared
                // with getBonusPerUnit, the value calculateMinBetAmount multiplies by 2 and the
                // multiplier to get the amount.
                int jczqBetNumLimit = settingsStore.getInt4("addInfo", "jczqBetNumLimit",1000);
                if(betCalculator.getBonusPerUnit()> jczqBetNumLimit && !betAndGiftPojo.isLotteryMoneyBuy() ){
                    ToastUtil.showMessage(context, "为确保出票成功，单笔注数需≤" + jczqBetNumLimit +  "注");
                }else if(betCalculator.getTotalBonus() > 200000 ){
                    ToastUtil.showMessage(context, ResourceHelper.getInstance(this).getStringResId("recommend_join_max_amount") );
                }else {
                    // When the adapter's dan check fails, the click ends here with no toast from
                    // this method.
                    boolean isShowToast = matchAdapters[playIndex].checkDanValid();
                    if (!isShowToast) {
                        return;
                    }
				// A request goes ahead only when a bet code exists (the dan display in single
				// mode, the selected pass display otherwise) and the adapter counts at least one
				// pick.
				if (isShowToast && hasSelection() && matchAdapters[playIndex].getTotalCount() != 0) {
                    if (!isBonusWithinLimit()) {
                        ToastUtil.showMessage(context,"荐单失败：最小理论奖金须大于投注金额!");
                        return;
                    }
					//免费
					if("0".equals(recommendTag)){
                        if (TextUtils.isEmpty(remainFreeNum) || "0".equals(remainFreeNum)) {
                            ToastUtil.showMessage(context, "今日免费荐单次数已用完");
                            return;
                        }else {
                            requestRecommendBet();
                        }

					}else {
						if (TextUtils.isEmpty(recommendNum)) {
							ToastUtil.showMessage(context, "今日荐单次数已用完");
							return;
						}else if("0".equals(recommendNum)){
							ToastUtil.showMessage(context, "今日荐单次数已用完");
                            return;
						}else {
                            if(hasPreviouslyRecommendedTeam()){
                                // A repeated team leads to the continue-or-modify dialog, and
                                // requestPending is set to true so that continuing can call
                                // placeBet again.
                                requestPending=true;
                                showContinueDialog("提示","该方案包含您之前推荐过的球队，无法推荐至全民荐单。您可以选择继续购买或者修改此方案。");
                            }else {
                                submitRecommend();
                            }

						}
					}

				} else {
					if(isDanGuan){
						ToastUtil.showMessage(context, "请选择比赛！");
					}else {
						// With more than one row and more than one selected match, the missing
						// piece is the pass type. The panel opens if nothing is chosen there.
						// Fewer matches get the at-least-two toast.
						if(matchAdapters[playIndex].getTotalCount() > 1 && matchAdapters[playIndex].countSelected() >1){
							if(isShowToast && "".equals(betCalculator.getSelectedText())){
								toggleBetListPanel();
							}
							ToastUtil.showMessage(context, "请选择过关方式！");
						}else {
							ToastUtil.showMessage(context, "至少选择两场比赛！");
						}
					}

				}
				// Reached only when none of the branches above returned early.
				EventTracker.trackEvent(context, "Qmjd_zqfdan");
			}
			} else if (view.getId() == ResourceHelper.getInstance(this).getIdResId("buy_jc_older_show_guoguan_layout")|| view.getId() == ResourceHelper.getInstance(this).getIdResId("emptyView")) {
				// The empty overlay and the pass header both toggle the panel, so tapping outside
				// closes it.
				if (!isDanGuan) {
					toggleBetListPanel();
				}
			} else if (view.getId() == ResourceHelper.getInstance(this).getIdResId("recommendMethodBtn") ) {
				toggleRecommendMethod();
				EventTracker.trackEvent(context, "Qmjd_zqjdfs");
			} else if (view.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
                RecommendUtil.hideSoftKeyboard(view);
                handleBackPress();
            }

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /*奖金解析失败时视为通过*/
    private boolean isBonusWithinLimit() {
        // The prize string is split on "~", and the last character of its first part is dropped.
        // For example, "8.0Y~50.0Y" gives 8.0. With a total of 10, 8.0 > 10 is false, so the
        // method returns false. A total of 5 passes.
        boolean isFlag = false;
        try {
            String minAndMaxPrize = betCalculator.getPrizeString();
            String [] strArray = minAndMaxPrize.split("~");
            String maxBonus = strArray[0].substring(0,strArray[0].length() -1);
            RecommendUtil.logDebug("Bonus","max=" + Double.parseDouble(maxBonus));
            long totalBonus = betCalculator.getTotalBonus();
            RecommendUtil.logDebug("Bonus","betMoney=" + (double)totalBonus);

            if(!(Double.parseDouble(maxBonus) > totalBonus)){
                return isFlag;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /*隐藏荐单*/
	final void hideRecommendMethod() {
		recommendMethodLayout.setVisibility(View.GONE);
		recommendMethodText.setVisibility(View.VISIBLE);
        recommendMethodWords.setText("荐单方式:");
	}
	private void toggleRecommendMethod() {
		// Opening swaps the summary text for the radio group and relabels the header to collapse.
		// Closing restores both through hideRecommendMethod.
		if (recommendMethodLayout.getVisibility() == View.GONE) {
			recommendMethodLayout.setVisibility(View.VISIBLE);
			recommendMethodText.setVisibility(View.GONE);
            recommendMethodWords.setText("收起");
		} else {
			hideRecommendMethod();
		}
	}
    private boolean hasSelection() {
		// The bet code that fillBetFields will send is used to decide whether anything is
		// selected.
		return isDanGuan ? !"".equals(betCalculator.getDanDisplay()) : !"".equals(betCalculator.getSelectedDisplay());
    }
    /*检查荐单金额是否受限等条件，完成后请求相应的投注接口*/
    final void submitRecommend(){
        try {

            // A preference value that is not a number makes Long.valueOf throw. The exception is
            // caught, and the whole submission stops silently.
            if(settingsStore.getString3("freeSecret", "currentFreeSetting", "50")!=null){
                freeBetLimit = Long.valueOf(settingsStore.getString3("freeSecret", "currentFreeSetting", "50"));
            }
            userNo = settingsStore.getString3("addInfo", "userno", "");
            // Without a bound pay password ("hasPayPwd" not "1"), an amount at or over the limit
            // is refused. For example, 3 × 5 × 2 = 30 against a limit of 50 goes through, while 60
            // is refused.
            if(!"1".equals(settingsStore.getString3("addInfo", "hasPayPwd", ""))&&calculateMinBetAmount()>=freeBetLimit){
                showAlertDialog("提示", "为保证您账户的安全性，请先绑定支付密码。");
            }else {
                // Below the limit the bet is sent without a password. Otherwise the password
                // dialog collects one before sending.
                if(isBelowSecretLimit()){
                    placeBet(false);
                }else {
                    showPaymentDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	private void requestRecommendBet() {
		// A non-null loadingDialog means a request is in flight, so repeated calls do nothing
		// until a response clears the field.
		if (loadingDialog == null) {
			loadingDialog = RecommendUtil.showLoadingDialog(context);
			fillBetFields(false);
			// The action "recommendRequest" is what errorCode_SUCCESS uses to tell this response
			// from the gift bet's.
			betRequester.placeBet(betAndGiftPojo,recommendTag,orderId,"recommendRequest","jczq");
		}
	}
    /**
     * This flag gates placeBet. It is cleared on the first send and set back to true only in the
     * repeated-team branch of onClick.
     */
    boolean requestPending = true;
    String betInfoRequestCode = "JDJCZQBetInfoRequestCoed";
    /**
     * hasPwd decides whether the entered payPassword is copied into the request.
     * betInfoRequestCode is the action the response comes back with, which routes it to the else
     * branch of errorCode_SUCCESS.
     */
    void placeBet(boolean hasPwd){
		if (requestPending) {
			loadingDialog = RecommendUtil.showLoadingDialog(context);
			requestPending = false;
			fillBetFields(hasPwd);
			betRequester.submitGift(betAndGiftPojo,false,betInfoRequestCode);
		}
	}

    private void showPaymentDialog() {
        try {
            // jdUser starts as an empty bean and is replaced by AccountFetchTask. An empty balance
            // is shown as "--".
            String bal =jdUser.getJdUserAccountBean().getBalance();
            payDialog = new PayPasswordDialog(context);
            payDialog.show();
            payDialog.setAmount(calculateMinBetAmount() + "元", "", TextUtils.isEmpty(bal) ? "--元" : bal + "元", "");
            // The confirmed password is handled by OrdersRequestCallback, which gets this
            // activity.
            payDialog.setIconRes(8);
            payDialog.setCallback(new OrdersRequestCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doNothing(){

    }

    private void queryOrderStatus(String userNo) {
        // Runs the account lookup off the main thread; AccountFetchTask updates the stored user.
        new AccountFetchTask().execute(userNo);
    }

	private boolean isBelowSecretLimit() {
		// Strict comparison: an amount equal to freeBetLimit needs a password.
		return calculateMinBetAmount() < freeBetLimit;
	}

    private long calculateMinBetAmount() {
        long minAmount = 0;
        try {
            long singleBonus = betCalculator.getBonusPerUnit();
            int betMul = getBeishu();
            // Amount is count × multiplier × 2. For example, 3 × 2 × 2 = 12. A failure while
            // reading the inputs returns 0.
            minAmount = singleBonus * betMul * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minAmount;
    }

	private void showAlertDialog(String title, String msg) {
		// A single-button dialog whose result goes to OrdersPayPwdDialogListener.
		dialogManager.setShowOnlyOk(true);
		dialogManager.setCancelable(true);
		dialogManager.setTexts(title, msg);
		dialogManager.show(rootLayout);
		dialogManager.setCallback(new OrdersPayPwdDialogListener(this));
	}

    private void showConfirmDialog(String title, String msg, boolean isPay) {
        // isPay chooses the button label, and it is passed on to OrdersConditionalReloadListener,
        // which handles the choice.
        if (isPay) {
            dialogManager.setShowOnlyOk(true);
        } else {
            dialogManager.setShowOnlyOk(false);
        }
        dialogManager.setCancelable(true);
        dialogManager.setTexts(title, msg);
        dialogManager.show(rootLayout);
        if (isPay) {
            dialogManager.setOkText("去支付");
        } else {
            dialogManager.setOkText("关闭");
        }
        dialogManager.setCallback(new OrdersConditionalReloadListener(this, isPay));
    }

	final void openPayPasswordSetup() {
		// A user with a security question on file goes straight to setting the pay password. Other
		// users first go to the pay-info binding screen.
		if(!TextUtils.isEmpty(userManager.getUser().getJdUserAccountBean().getSafeQuestion())){
			Intent intent = new Intent(this, JdBindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		}else {
			Intent intent = new Intent(context,JdBindPayInfoActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            RecommendUtil.logDebug("orderId", data.getStringExtra("orderId"));
        }
		// Results other than RESULT_OK are ignored, after the returned order id has been logged.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Code 1000 comes from startRecharge. Status "4" continues with the recommend request for
		// the returned order. "1" to "3" mean unpaid, and any other status, including a missing
		// one, means failed.
		if (requestCode == 1000 || requestCode == 1005) {
            String status = "";
            if (data != null) {
                orderId  = data.getStringExtra("orderId");
                status = data.getStringExtra("status");

            }
			RecommendUtil.logDebug("IntentId","orderId =" + orderId);
			if ("4".equals(status)) {
				requestRecommendBet();
			} else if ("1".equals(status)||"2".equals(status)||"3".equals(status)) {
				ToastUtil.showMessage(context, "荐单失败：订单未完成支付");
			} else {
				ToastUtil.showMessage(context, "荐单失败：订单支付失败");
			}
		} else if (requestCode == 1001) {
            loadUserNo();
            queryOrderStatus(userNo);
		}  else {
            loadUserNo();
        }

	}

	private void toggleBetListPanel() {
		try {
			if(guoguanLayout.getVisibility()  == View.GONE){
				// The panel view is created lazily and only once. For play code "3011" the column
				// count has to be set before the view is built, because it depends on which picks
				// are in the list.
				if(guoguanLayout.getChildCount() == 0){
					if(betContentView == null){
						if("3011".equals(lotNo)){
					        betCalculator.setMaxSelect(computeGridColumns());
				        }
						betContentView = betCalculator.createView();
					}
					guoguanLayout.addView(betContentView);
				}
				guoguanLayout.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.VISIBLE);
				// The same bottom-aligned layout is applied on open and on close.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				playSelectLayout.setLayoutParams(params);
				guoguanText.setText("收起");
			}else{
                emptyView.setVisibility(View.GONE);
                guoguanLayout.setVisibility(View.GONE);
            // On close, the header shows the chosen pass type in red, or the required hint when
            // none is chosen.
            String selectedText = betCalculator.getSelectedText();
			if(!TextUtils.isEmpty(selectedText)){
				setSpannedText(guoguanText,0,selectedText.length(), selectedText, getResources().getColor(ResourceHelper.getInstance(this).getColorResId("red")));
			} else {
                showPlaySelectHint();
            }
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
		            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			playSelectLayout.setLayoutParams(params);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	final void clearMatches() {
		try {
			// Each match's selection is cleared before the list is emptied, so the bean objects
			// lose their picks too.
			if (matchList != null) {
				for (Iterator<JdJCAgainstDataBean> iterator = matchList.iterator(); iterator.hasNext();) {
					JdJCAgainstDataBean matchInfo = iterator.next();
					matchInfo.clearSelectedState();
				}
				matchList.clear();
			}
			if(matchAdapters[playIndex] != null){
				matchAdapters[playIndex].notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors the registration in onCreate and onResume, so no presenter callbacks reach a
		// destroyed activity.
		betRequester.removeListener(this);
		betRequester.clearCallback();
		activityStack.removeActivity(this);
	}

	public int getInitialPosition() {
		return 0;
	}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is consumed here and routed through handleBackPress, which may show a dialog
        // instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            askSaveOnExit = false;
            handleBackPress();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    private void showKeepBetDialog() {
        askSaveOnExit = false;

        String title = this.getResources().getString(ResourceHelper.getInstance(this).getStringResId("recommend_toast_touzhu_title"));
        String msg = "是否保留当前投注?";
        showYesNoDialog(title, msg);
    }

    private void handleBackPress() {
        try {
            // With no adapter, no rows or no selection, the screen empties, writes the remaining
            // list back to the cart and closes.
            if (matchAdapters[playIndex] == null || matchAdapters[playIndex].getItemCount()<1 ||matchAdapters[playIndex].hasSelection() == false) {
                clearMatches();
                resetBetState();
                if (matchList != null) {
                betCart.setBetList(RecommendUtil.removeUnselectedBeans(matchList));
            }
            finish();
        } else {
            // If a dialog is already showing, back dismisses it; otherwise back asks whether to
            // keep the current bet.
            if (dialogManager.getPopup() == null) {
                showKeepBetDialog();
            } else if (dialogManager.getPopup().isShowing()) {
                dialogManager.dismiss();
            } else {
                showKeepBetDialog();
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*删除已选的 比赛*/
    final void removeSelectedMatches() {
        try {
            // Dan flags are cleared on every match before the selected ones are removed, so the
            // rows kept in the cart carry no dan mark.
            clearDanFlags();
            matchList.removeAll(matchAdapters[playIndex].getSelectedList());
            // The cart receives the list after RecommendUtil filters it.
            betCart.setBetList(RecommendUtil.removeUnselectedBeans(matchList));
            if (matchAdapters[playIndex] != null) {
                matchAdapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void clearDanFlags() {
        try {
            for (Iterator<JdJCAgainstDataBean> iterator = matchList.iterator(); iterator.hasNext();) {
                iterator.next().setDan(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	private void addBeishuWatcher(){
		try {
			// Multiplier edits are handled by OrdersBetAmountWatcher, which gets this activity.
			beishuEdit.addTextChangedListener(new OrdersBetAmountWatcher(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	@Override
	public Context getContext() {
		return this;
	}
    private void startSuccessActivity(JdReturnBean bean){
		Intent intent = new Intent(context,JdBetSuccessActivity.class);
		// recommendOrderId and isRecommendOk are set by errorCode_SUCCESS before this call.
		intent.putExtra("Lotno", lotNo);
		intent.putExtra("lottName", "jczq");
		intent.putExtra("orderId", recommendOrderId);
		intent.putExtra("isRecommendOk", isRecommendOk);
		intent.putExtra("turnDirection", "puTongBet");
		intent.putExtra("isLotteryMoneyBuy", betAndGiftPojo.isLotteryMoneyBuy());
		intent.putExtra("recommendTag", recommendTag);
		intent.putExtra("isDaShen", bean.getIsdashen());
		intent.putExtra("showdialog", bean.getIsShowDialog());
		startActivity(intent);
	}

    private void fillBetFields(boolean hasPwd) {
		// Refills the pojo just before every send, so its values reflect the current screen.
		if (TextUtils.isEmpty(userNo)) {
			loadUserNo();
		}
		if(betAndGiftPojo==null){
			betAndGiftPojo = betPojoFactory.createBean();
		}
		betAndGiftPojo.setUserno(userNo);
		int lotteryNumber = 1;
		// lotNo must be recomputed before it is copied into the request.
		updateLotno();
		betAndGiftPojo.setLotno(lotNo);
		betAndGiftPojo.setBettype("bet");
		betAndGiftPojo.setLotmulti(getBeishu() + "");
		betAndGiftPojo.setPredictMoney(betCalculator.getPrizeString());
		if (isDanGuan) {
			betAndGiftPojo.setBet_code(betCalculator.getDanDisplay());
		} else {
			betAndGiftPojo.setBet_code(betCalculator.getSelectedDisplay());
		}

		totalAmount = betCalculator.getTotalBonus();
		// Amounts are scaled by 100. For example, a total of 12 is sent as "1200", and a
		// per-multiple count of 3 is sent as 3 × 200 = "600".
		betAndGiftPojo.setAmount(totalAmount * 100 + "");
		betAndGiftPojo.setIsSellWays("1");
		betAndGiftPojo.setBatchnum(lotteryNumber + "");
		betAndGiftPojo.setOneBeiMoney(betCalculator.getBonusPerUnit() * 200 + "");
		betAndGiftPojo.setPrizeOptimizeType("0");

        if (hasPwd) {
            betAndGiftPojo.setEncPassword(payPassword);
        }
	}

    private void updateLotno(){
		// Only for play code "3010": a classification result of 0 becomes "3011", 2 becomes
		// "3006", and 1 stays "3010". Any other result leaves lotNo as it was.
		if("3010".equals(lotno)){
			int count = RecommendUtil.classifyAgainstSelection(matchList);
			if(count==0){
				lotNo = "3011";
			}else if(count==2){
				lotNo= "3006";
			}else if(count==1){
				lotNo= "3010";
			}
		}
    }
	private int getBeishu(){
		int beishu = 1;
		try {
			// If the text cannot be parsed as an integer, the exception is caught and the
			// multiplier stays 1.
			String beishustr = beishuEdit.getText().toString().trim();
			beishu = Integer.valueOf(RecommendUtil.defaultToOne(beishustr));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beishu;
	}
	@Override
    public void onSelectionChanged() {
		if(matchAdapters[playIndex] != null){
			matchAdapters[playIndex].notifyDataSetChanged();
		}

		// In pass mode with no dan, the pass flag follows the number of picked matches, capped by
		// the adapter. For example, 5 picked with a limit of 4 gives 4.
		boolean isDan = hasDanSelection(matchList);
		if(!isDanGuan && isDan == false){
			maxTeamFlag = countSelectedMatches(matchList);
			if(maxTeamFlag > matchAdapters[playIndex].getDanLimit())maxTeamFlag = matchAdapters[playIndex].getDanLimit();
		}
		// The panel is torn down before it is rebuilt, so the next open creates a view that
		// matches the new selection.
		resetBetState();
		if(!isDanGuan && isDan == false){

			setupBetView(true);
            String selectedText = betCalculator.getSelectedText();
			if(!TextUtils.isEmpty(selectedText)){
                setSpannedText(guoguanText,0,selectedText.length(), selectedText, getResources().getColor(ResourceHelper.getInstance(this).getColorResId("red")));
            } else {
                showPlaySelectHint();
                betCalculator.clearSelection();
            }
        } else if (!isDanGuan) {
            betCalculator.clearSelection();
        }

    }
	private boolean hasDanSelection(List<JdJCAgainstDataBean> list) {
		boolean hasDan = false;
		if(list != null){
			for (Iterator<JdJCAgainstDataBean> iterator = list.iterator(); iterator.hasNext();) {
				JdJCAgainstDataBean bean = iterator.next();
				if(bean.isDan() == true){
					hasDan=true;
					break;
				}
			}
		}
		return hasDan;
	}
	private int countSelectedMatches(List<JdJCAgainstDataBean> list) {
		int count = 0;
		if(list != null){
			for (Iterator<JdJCAgainstDataBean> iterator = list.iterator(); iterator.hasNext();) {
				JdJCAgainstDataBean bean = iterator.next();
                // A match counts once if it has any entry in selectedStateMap, however many picks
                // it holds.
                count = bean.selectedStateMap.size() > 0 ? count + 1 : count;
			}
		}
		return count;
	}

    final void resetBetState() {
        try {
            // Nulling betContentView after removing it forces toggleBetListPanel to build a new
            // panel.
            betCalculator.reload();
            if(!isDanGuan) refreshPlayText();
            guoguanLayout.removeAllViews();
            betContentView = null;
            guoguanLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public int computeGridColumns() {
		  // The default is 8 columns. Any pick key in 6–14 or 23–53 gives 4, and otherwise a key
		  // in 15–22 gives 6. For example, keys {16} give 6 and keys {16, 30} give 4.
		  int cols = 8;
		  boolean hasPickIn15To22 = hasSelectionInRange(15, 22);
		  if (hasSelectionInRange(6, 14) || hasSelectionInRange(23, 53))
			  cols = 4;
		  else if (hasPickIn15To22)
			  cols = 6;
		  return cols;
	}

	private boolean hasSelectionInRange(int begin, int end) {
		boolean hasFound = false;
		try {
			 Iterator<JdJCAgainstDataBean> iterator = matchList.iterator();
		     while (iterator.hasNext()) {
		          Iterator<Integer> keyIterator = iterator.next().selectedStateMap.keySet().iterator();
		          while (keyIterator.hasNext()) {
		            Integer key = keyIterator.next();
		            // Both bounds are inclusive. The break exits only the current match's key
		            // loop, and a later match cannot clear the flag.
		            if(key.intValue() >= begin && key.intValue() <= end){
		            	hasFound = true;
		            	break;
		            }
		          }
		      }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasFound;
	}



	@Override
	public void errorCode_SUCCESS(JdBaseBean bean, String action) {
			// Any response first clears loadingDialog, which lets requestRecommendBet send again.
			RecommendUtil.dismissDialog(loadingDialog);
			loadingDialog = null;
			if(bean instanceof JdReturnBean){
				// A paid recommendation succeeds without changing the on-screen count. The free
				// path decrements the visible count before both paths clear the list and open the
				// success screen.
				if("recommendRequest".equals(action) && "1".equals(recommendTag) ){
					JdReturnBean jdBean = (JdReturnBean) bean;
					isRecommendOk = true;
					recommendOrderId = jdBean.getRecommendLotteryId();
					clearMatches();
					resetBetState();
					startSuccessActivity(jdBean);
					finish();
				}else if("recommendRequest".equals(action) ){
                    JdReturnBean jdBean =(JdReturnBean)bean;
                    recommendOrderId = jdBean.getRecommendLotteryId();

                    decrementRecommendCount();
                    clearMatches();
                    resetBetState();
                    startSuccessActivity(jdBean);
                    finish();
                }else {
                        // The gift bet's response carries the order id in the JSON field "id". The
                        // recommend request is sent next, using that id.
                        orderId=JsonUtils.getJsonValue("id",((JdReturnBean)bean).getResult());
						requestRecommendBet();
				}
			}
	}

    private void decrementRecommendCount() {
        try {
            TextView textView;
            if("1".equals(isBetUser)){
                textView=recommendNumText;
            }else {
                textView=ordinaryUserRecommendNumText;
            }

            String recommendchance = textView.getText().toString();
            // Empty, "--" and "0" are left as shown; otherwise the number drops by one. For
            // example, "3" becomes "2".
            if (!TextUtils.isEmpty(recommendchance) && !"--".equals(recommendchance) && !"0".equals(recommendchance)) {
                int recommend = Integer.valueOf(recommendchance) - 1;
                textView.setText(recommend + "");
            }else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
	public void errorCode_SUCCESS(List<JdBaseBean> list, String action) {

	}
	@Override
	public void errorCode_ERROR(String msg) {
	}


    class RecommendSubmitTask extends AsyncTask<String, Integer, JdReturnBean> {
        @Override
        protected JdReturnBean doInBackground(String... arg0) {
            // Sends recommendOrderId and orderId for the stored user, logs the raw reply and
            // returns null, so the post step receives null.
            JdReturnBean bean = submitRecommendRequest(arg0);
            return bean;
        }

        @Override
        protected void onPostExecute(JdReturnBean bean) {
            onRecommendSubmitted(bean);
        }

        protected JdReturnBean submitRecommendRequest(String... params) {
            String result = "";

            userNo = settingsStore.getString3("addInfo", "userno", "");
            result = httpRequester.updateRecommend(userNo, recommendOrderId, orderId);
            RecommendUtil.logDebug("RESULT =", "result" + result);
            return null;
        }

        protected void onRecommendSubmitted(JdReturnBean result) {
            super.onPostExecute(result);

        }
    }

    class AccountFetchTask extends AsyncTask<String, Integer, JdReturnBean> {
        @Override
        protected JdReturnBean doInBackground(String... arg0) {
            JdReturnBean bean = fetchAccountInfo(arg0);
            return bean;
        }

        @Override
        protected void onPostExecute(JdReturnBean bean) {
            handleAccountResult(bean);
        }

        protected JdReturnBean fetchAccountInfo(String... params) {
            String result = "";
            JdReturnBean bean = null;
            // params[0] is the user number; the reply is parsed into a JdReturnBean.
            result = httpRequester.getUserCenter(params[0]);
            bean = JsonUtils.fromJson(result,JdReturnBean.class);
            return bean;
        }

        protected void handleAccountResult(JdReturnBean result) {
            // A null result clears the loading dialog and stops.
            if (result == null) {
                RecommendUtil.dismissDialog(loadingDialog);
                loadingDialog = null;
                return;
            }
            // On "0000" the account JSON in the result replaces the cached user's account bean and
            // is saved. Any other code clears the loading dialog and toasts the server message.
            if ("0000".equals(result.getErrorCode())) {
                try {
                	 jdUser = userManager.getUser();
                	 if(jdUser!=null){
						 JdUserAccountBean accountBean = JsonUtils.fromJson(result.getResult(),JdUserAccountBean.class);
						 jdUser.setJdUserAccountBean(accountBean);
                		 userManager.saveUser(jdUser);
					 }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                RecommendUtil.dismissDialog(loadingDialog);
                loadingDialog = null;
                ToastUtil.showMessage(context, result.getMessage());
            }

        }
    }



    public SpannableString buildPlayLabelSpan() {
        String label = "(必选)";
        String text = "过关方式:" +label;
        SpannableString spannable = new SpannableString(text);

        // Colors only the hint after the 5-character prefix, from 5 to the end of the text.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(ResourceHelper.getInstance(this).getColorResId("common_item_text_red_color"))), "过关方式:".length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * start and end index into text and must lie within its length. The text is set as EDITABLE.
     */
    public void setSpannedText(TextView textView, int start, int end,String text,int color) {
        // A new builder is made on each call, so spans from earlier text are not carried over.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(text);
        spanBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_COMPOSING);
        textView.setText(spanBuilder, TextView.BufferType.EDITABLE);
    }
    /*
        * 双button 的 dialog
        * */
    private void showYesNoDialog(String title, String msg) {
        dialogManager.setShowOnlyOk(true);
        dialogManager.setTexts(title, msg);
        dialogManager.show(rootLayout);
        dialogManager.setOkText("是");
        dialogManager.setCancelText("否");
        // The yes/no choice goes to OrdersExitDialogListener, which gets this activity.
        dialogManager.setCallback(new OrdersExitDialogListener(this));

    }
    private void showContinueDialog(String title, String msg) {
        dialogManager.setShowOnlyOk(true);
        dialogManager.setTexts(title, msg);
        dialogManager.show(rootLayout);
        dialogManager.setOkText("继续");
        dialogManager.setCancelText("返回修改");
        // "Continue" or "back to modify" is handled by OrdersReloadDialogListener, which gets this
        // activity.
        dialogManager.setCallback(new OrdersReloadDialogListener(this));
    }

    @Override
	public void onReturn(final JdReturnBean bean,String action) {
	}

	@Override
	public void onBatchCode(final JdCurrentBatchCodeBean bean,String action) {
	}

	@Override
	public void onReturnWithMsg(final String msg,final JdReturnBean bean,String action) {
        // Hands the bean to jcBetHandler, which was built with this activity as its
        // ResultCallback.
        jcBetHandler.sendBean(bean, action, "single");
	}

	@Override
	public void onRecordReturn(final String msg,final JdReturnBean bean,final String type) {
        jcBetHandler.sendBean(bean, type, "single");
	}

	@Override
	public void onBatchCodeWithIndex(final JdCurrentBatchCodeBean bean, int index,String action) {
	}

	@Override
	public void onPrizeInfo(final List<JdPrizeInfoBean> jdList,String msg,String action) {
	}

	@Override
	public void onReturnForKey(final String key,final JdReturnBean bean) {
	}

	@Override
	public void errorCallBack(String errorCode, String message,final String data,final String action) {
		// Presenter errors are handled on the UI thread by OrdersRecommendResponseTask, with data
		// passed in both of its last two arguments.
		this.runOnUiThread(new OrdersRecommendResponseTask(this, action, message, data, data));
	}

    void startRecharge(final String data) {
        try {
            String pkg = getPackageName();
            RecommendUtil.logDebug("action =",pkg+".recommend.start.recharge");
            Intent intent = new Intent();
            // totalAmount holds the value from the last fillBetFields call, and the request pojo
            // goes along with it.
            intent.putExtra("orderAmount", totalAmount + "元");
            intent.putExtra("isDirectionPay", true);
            intent.putExtra("isFromJd", true);
            intent.putExtra("recommendBet", betAndGiftPojo);
            intent.putExtra("rechargeChannel", rechargeChannel);

            intent.setAction(pkg + ".recommend.start.recharge");
            // Request code 1000 sends the result to the recharge branch of onActivityResult.
            startActivityForResult(intent, 1000);
            ToastUtil.showMessage(this,data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



   @Override
	protected void onPause() {
		super.onPause();
		// Callbacks are detached while paused and reattached in onResume.
		betRequester.removeListener(this);
		betRequester.clearCallback();
	}

	@Override
	protected void onResume() {
		super.onResume();
		betRequester.addListener((LotteryResultListener) this);
		betRequester.setCallback(this);
	}



}
