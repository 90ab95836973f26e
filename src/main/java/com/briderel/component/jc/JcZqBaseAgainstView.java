/*
 * Binds one football match bean to a row view whose option panels are ViewStubs. Each stub is
 * inflated on first use and only refilled afterwards, and all the panels share one checkBoxs
 * array. A host calls one of the two initView overloads, which store the bean, lot number, play
 * index and adapter and fill the header. It then calls an init...View method for the panel it
 * needs, setMyCheckBox to restore selections and wire clicks, and setDefaultView to hide the panel
 * for the current lotNo. Option taps go through setCheckBoxClick, which caps the count at ten
 * matches and reports each change to a JCMatchSelectionHelper; detail taps open a
 * DetailDialogHelper dialog in whichever host activity is set. The replay path colors options from
 * selection and result maps through setCheckBoxBg and setSelectorData instead of live checks.
 */
package com.briderel.component.jc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.jc.JCBaseActivity;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.activity.lottery.jc.replay.GameReplayActivity;
import com.briderel.activity.lottery.jc.replay.GameReplayManager;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.component.DetailDialogHelper;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import app.toast.ToastUtil;

import jczq.order.adapter.JcAgainstAdapter;
import lottery.replay.adapter.BaseReplayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Passes itself to the JCMatchSelectionHelper instances it builds in onClick, and onRefresh pushes
 * the adapter's match count to the betting host.
 */
public class JcZqBaseAgainstView extends JcBaseCustomView implements View.OnClickListener, JCMatchSelectionHelper.OnRefreshListener {

	/**
	 * The match currently bound; every fill and click method reads it, so an initView overload
	 * must run before any of them.
	 */
	protected JCAgainstDataBean jcAgainstDataBean;

	/**
	 * Starts as an empty list, but initView stores the caller's list reference here, so the
	 * ten-match count in setCheckBoxClick reads the host's own list.
	 */
	protected List<JCAgainstDataBean> mTeamInfoList = new ArrayList<JCAgainstDataBean>();

	protected TextView game_num, game_name, game_time, home_team_name, game_vs, guest_team_name;

	protected ImageView addAwardIcon;

	protected TextView homeTeamRanking, guestTeamRanking;

	/**
	 * One stub per panel; each init method inflates its stub on the first call and afterwards only
	 * toggles its visibility, while setDefaultView hides the one matching lotNo.
	 */
	protected ViewStub spfStub;
	protected ViewStub bqcStub;
	protected ViewStub jqsStub;
	protected ViewStub jczqAnalyseStub;
	protected ViewStub jczqBfStub;
	protected ViewStub jczqExyStub;
	protected ViewStub hunHeStub;
	protected ViewStub orderHunHeStub;

	/**
	 * isDanGuan picks the dan-guan variants of the end time, the only-sfc check and the award
	 * suffix.
	 */
	protected boolean isDanGuan, isSupportDanFromGuo;

	protected ImageView danIconImageView;

	protected LinearLayout analysisLayout;

	/**
	 * Shared by every panel: each init method replaces it with a new array sized for its panel, so
	 * setSpfData, setBqcData, setJqsData, setJcZqExyData, setMyCheckBox and setCheckBoxBg act on
	 * whichever panel was initialised last.
	 */
	protected QmcCheckBox[] checkBoxs;

	/**
	 * Nine ids in order; panels take the first N of them (6, 9, 8 or 2), so a panel with more than
	 * nine boxes would need more ids here.
	 */
	protected int[] mCheckBoxId = new int[] { R.id.jczq_bqc_check01, R.id.jczq_bqc_check02, R.id.jczq_bqc_check03,
			R.id.jczq_bqc_check04, R.id.jczq_bqc_check05, R.id.jczq_bqc_check06, R.id.jczq_bqc_check07,
			R.id.jczq_bqc_check08, R.id.jczq_bqc_check09 };

	/**
	 * Set only by the betting overload of initView; setCheckBoxClick calls it when the context is
	 * ZqMainActivity, and onRefresh reads its match count when it is non-null.
	 */
	protected JcAgainstAdapter listAdapter;

	protected Context mContext;

	/**
	 * When true, the VS label loses its video link, the award icon stays hidden and getEndTime
	 * switches to the dan-guan or guo-guan end times.
	 */
	protected boolean valreDex;

	/**
	 * When true, the video link and award icon are suppressed as with valreDex, but the end time
	 * is unaffected.
	 */
	protected boolean isLotteryMoneyBuy;

	/**
	 * Set only by the replay overload of initView.
	 */
	protected BaseReplayAdapter replayBaseListAdapter;

	public JcZqBaseAgainstView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JcZqBaseAgainstView(Context context) {
		super(context);
	}

	/**
	 * Betting entry point: stores the match, lot number, dan-guan flag, play index, shared list
	 * and adapter, then fills the header. Any exception is printed and swallowed, and the fields
	 * assigned before it keep their new values.
	 */
	public void initView(String lotno, JCAgainstDataBean jcAgainstDataBean, List<JCAgainstDataBean> mTeamInfoList, boolean isDanGuan, int playType,
                         JcAgainstAdapter listAdapter) {
		try {
			this.jcAgainstDataBean = jcAgainstDataBean;
			this.lotNo = lotno;
			this.isDanGuan = isDanGuan;
			this.playIndex = playType;
			this.mTeamInfoList = mTeamInfoList;
			this.listAdapter = listAdapter;
			// Runs last because it reads jcAgainstDataBean and isDanGuan, which are set just
			// above; valreDex and isLotteryMoneyBuy must be set before initView for the same
			// reason.
			initCommonTitleLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//回放调用接口
	public void initView(String lotno, JCAgainstDataBean jcAgainstDataBean, List<JCAgainstDataBean> mTeamInfoList, boolean isDanGuan, int playType,
			BaseReplayAdapter replayBaseListAdapter) {
		// Replay counterpart with the same steps, but it stores a BaseReplayAdapter and leaves
		// listAdapter with whatever value it had before.
		try {
			this.jcAgainstDataBean = jcAgainstDataBean;
			this.lotNo = lotno;
			this.isDanGuan = isDanGuan;
			this.playIndex = playType;
			this.mTeamInfoList = mTeamInfoList;
			this.replayBaseListAdapter = replayBaseListAdapter;
			initCommonTitleLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Fills team names, number, league, ranks and league color, then the end time with a fixed
	 * suffix, the VS or video cell and the award icon. Any failure stops the remaining steps and
	 * is printed.
	 */
	protected void initCommonTitleLayout(){
		try {
			home_team_name.setText(jcAgainstDataBean.getHomeTeam());
			guest_team_name.setText(jcAgainstDataBean.getGuestTeam());
			game_num.setText(jcAgainstDataBean.getTeamId());
			game_name.setText(jcAgainstDataBean.getLeague());
			setRank(homeTeamRanking, jcAgainstDataBean.getHomeRank());
			setRank(guestTeamRanking, jcAgainstDataBean.getAwayRank());
			setGameNameColor(game_name, jcAgainstDataBean.getLeagueColor());
			String endTime = getEndTime();
			// trimTimeString receives the time chosen by getEndTime, so with valreDex set the row
			// shows the dan-guan or guo-guan deadline.
			game_time.setText(LotteryHelper.trimTimeString(endTime) + " 截止");
			setVideoIcon();
			setTeamAwardIcon();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//设置胜平负彩种选择器的横竖排方式
	private void setCheckBoxHorizontal(QmcCheckBox qmcCheckBox){
		// A cached screen width above 480 lays the box out horizontally; at 480 or below it is
		// stacked.
		if(LotteryHelper.getCachedScreenWidth(mContext) > 480){
			qmcCheckBox.setHorizontal(true);
		}else{
			qmcCheckBox.setHorizontal(false);
		}
	}

	/**
	 * Inflated panel roots; a non-null value means that panel's one-time setup has run.
	 */
	private View spfView, bqcView, jqsView, bfView, exyView, hunHeView, orderHunHeView;

	protected void initSpfView(JCAgainstDataBean jcAgainstDataBean) {
		try {
			// The setup block runs once per view and later calls only refill data. If the stub has
			// already left its parent, inflate is skipped and spfView stays null, so this block
			// repeats on the next call and rebinds the boxes by id.
			if (spfView == null) {
				if(spfStub.getParent() != null){
					spfView = spfStub.inflate();
				}
				// Six boxes: in setSpfData, indices 0-2 take the plain odds and 3-5 take the
				// let-ball odds.
				checkBoxs = new QmcCheckBox[6];
				for (int i = 0; i < checkBoxs.length; i++) {
					checkBoxs[i] = (QmcCheckBox) findViewById(mCheckBoxId[i]);
					// Every box in this panel gets this lot number string, whatever lotNo holds.
					checkBoxs[i].setLotno("3010");
					checkBoxs[i].setPosition(i);
					// A two-entry color array: white first, then the selected color.
					checkBoxs[i].setBgArray(new int[]{mContext.getResources().
							getColor(com.briderel.R.color.white), mContext.getResources().
							getColor(com.briderel.R.color.jc_against_selected_color)});
					setCheckBoxHorizontal(checkBoxs[i]);
				}
				oddsPlayLayout = (LinearLayout) findViewById(R.id.oddsPlayLayout);
				spfPlayLayout = (LinearLayout) findViewById(R.id.spfPlayLayout);
				rqSpfPlayLayout = (LinearLayout) findViewById(R.id.rqSpfPlayLayout);
				rangQiuShuLayout = (LinearLayout) findViewById(R.id.rangQiuShuLayout);
				jczqSpfNoData = (TextView) findViewById(R.id.jczqSpfNoData);
				jczqRqSpfNoData = (TextView) findViewById(R.id.jczqRqSpfNoData);
				rqSpfHandicap = (TextView) findViewById(R.id.rqSpfHandicap);
				spfHandicap = (TextView) findViewById(R.id.spfHandicap);
			}
			// Visibility is restored on each call because setDefaultView may have hidden this
			// stub.
			spfStub.setVisibility(View.VISIBLE);
			// Order matters: setLetScore paints the handicap from the bean, then
			// checkoutSpfSupportPlay may overwrite it with "0" in gray when the let row is absent.
			setSpfData(jcAgainstDataBean);
			setLetScore();
			checkoutSpfSupportPlay();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void initBqcView(JCAgainstDataBean jcAgainstDataBean) {
		try {
			if (bqcView == null) {
				if(bqcStub.getParent() != null){
					bqcView = bqcStub.inflate();
				}
				// Nine boxes, filled in setBqcData from the getHalf_ getters in the order v33,
				// v31, v30, v13, v11, v10, v03, v01, v00.
				checkBoxs = new QmcCheckBox[9];
				for (int i = 0; i < checkBoxs.length; i++) {
					checkBoxs[i] = (QmcCheckBox) findViewById(mCheckBoxId[i]);
					checkBoxs[i].setLotno("3010");
					checkBoxs[i].setPosition(i);
					checkBoxs[i].setBgArray(new int[]{mContext.getResources().
							getColor(com.briderel.R.color.white), mContext.getResources().
							getColor(com.briderel.R.color.jc_against_selected_color)});
					// Unlike the six-box panels, these boxes are forced horizontal whatever the
					// screen width.
					checkBoxs[i].setHorizontal(true);
				}
			}
			bqcStub.setVisibility(View.VISIBLE);
			setBqcData(jcAgainstDataBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void initJqsView(JCAgainstDataBean jcAgainstDataBean) {
		try {
			if (jqsView == null) {
				if(jqsStub.getParent() !=null){
					jqsView = jqsStub.inflate();
				}
				// Eight boxes, filled in order from getGoal_v0 through getGoal_v7.
				checkBoxs = new QmcCheckBox[8];
				for (int i = 0; i < checkBoxs.length; i++) {
					checkBoxs[i] = (QmcCheckBox) findViewById(mCheckBoxId[i]);
					checkBoxs[i].setLotno("3008");
					checkBoxs[i].setPosition(i);
					checkBoxs[i].setBgArray(new int[]{mContext.getResources().
							getColor(com.briderel.R.color.white), mContext.getResources().
							getColor(com.briderel.R.color.jc_against_selected_color)});
					checkBoxs[i].setHorizontal(true);
				}
			}
			jqsStub.setVisibility(View.VISIBLE);
			setJqsData(jcAgainstDataBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private TextView jczqSpfNoData, jczqRqSpfNoData;
	private TextView rqSpfHandicap,spfHandicap;
	protected LinearLayout oddsPlayLayout;
	private LinearLayout spfPlayLayout, rqSpfPlayLayout;
	private LinearLayout rangQiuShuLayout;
	private TextView showAllPalyText;
	private LinearLayout showAllPaly;
	public TextView detailBtn;
	protected RelativeLayout jczqHunHeDetailBtn;
	/**
	 * Mixed panel: the same six boxes and odds rows as the spf panel, plus a more-plays button and
	 * a detail button.
	 */
	protected void initHunheView(JCAgainstDataBean jcAgainstDataBean) {
		try {
			if (hunHeView == null) {
				if(hunHeStub.getParent() != null){
					hunHeView = hunHeStub.inflate();
				}
				checkBoxs = new QmcCheckBox[6];
				for (int i = 0; i < checkBoxs.length; i++) {
					checkBoxs[i] = (QmcCheckBox) findViewById(mCheckBoxId[i]);
					checkBoxs[i].setLotno("3010");
					checkBoxs[i].setPosition(i);
					checkBoxs[i].setBgArray(new int[]{mContext.getResources().
							getColor(com.briderel.R.color.white), mContext.getResources().
							getColor(com.briderel.R.color.jc_against_selected_color)});
					setCheckBoxHorizontal(checkBoxs[i]);
				}
				// In this block only showAllPaly gets a listener; detailBtn gets its listener in
				// checkSupportPlay, and only on the only-sfc branch.
				showAllPaly = (LinearLayout)findViewById(R.id.showAllPaly);
				showAllPalyText = (TextView) findViewById(R.id.showAllPalyText);
				// Rebinds the shared detailBtn to this panel's button, replacing any button bound
				// by initBfView or initOrderHunheView.
				detailBtn = (TextView) findViewById(R.id.detailBtn);
				oddsPlayLayout = (LinearLayout) findViewById(R.id.oddsPlayLayout);
				spfPlayLayout = (LinearLayout) findViewById(R.id.spfPlayLayout);
				rqSpfPlayLayout = (LinearLayout) findViewById(R.id.rqSpfPlayLayout);
				rangQiuShuLayout = (LinearLayout) findViewById(R.id.rangQiuShuLayout);
				jczqSpfNoData = (TextView) findViewById(R.id.jczqSpfNoData);
				jczqRqSpfNoData = (TextView) findViewById(R.id.jczqRqSpfNoData);
				rqSpfHandicap = (TextView) findViewById(R.id.rqSpfHandicap);
				spfHandicap = (TextView) findViewById(R.id.spfHandicap);
				showAllPaly.setOnClickListener(this);
			}
			hunHeStub.setVisibility(View.VISIBLE);
			// After the odds and handicap are set, checkSupportPlay decides which rows show, and
			// setDetailBtnHigh colors the more-plays button when lotNo is "3011".
			setSpfData(jcAgainstDataBean);
			setLetScore();
			checkSupportPlay();
			setDetailBtnHigh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void initBfView(JCAgainstDataBean jcAgainstDataBean) {
		try {
			if (bfView == null) {
				// Inflated without checking the stub's parent; after the first call bfView is set
				// and the block is skipped.
				bfView = jczqBfStub.inflate();
				// This panel has no option boxes; onClick opens the detail dialog from this
				// button, and setBfDetailText shows either a prompt or the saved summary.
				detailBtn = (TextView) findViewById(R.id.jc_main_show_detail_button);
				detailBtn.setOnClickListener(this);
			}
			jczqBfStub.setVisibility(View.VISIBLE);
			setBfDetailText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void initExyView(JCAgainstDataBean jcAgainstDataBean) {
		try {
			if (exyView == null) {
				exyView = jczqExyStub.inflate();
				// Two boxes whose titles and odds depend on the let point, filled by
				// setJcZqExyData.
				checkBoxs = new QmcCheckBox[2];
				for (int i = 0; i < checkBoxs.length; i++) {
					checkBoxs[i] = (QmcCheckBox) findViewById(mCheckBoxId[i]);
					checkBoxs[i].setLotno("3014");
					checkBoxs[i].setPosition(i);
					checkBoxs[i].setBgArray(new int[]{mContext.getResources()
							.getColor(com.briderel.R.color.white), mContext.getResources()
							.getColor(com.briderel.R.color.jc_against_selected_color)});
					checkBoxs[i].setHorizontal(true);
				}
			}
			jczqExyStub.setVisibility(View.VISIBLE);
			setJcZqExyData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void initOrderHunheView(JCAgainstDataBean jcAgainstDataBean) {
		// Re-applies the current flag through setDanGuan before inflating, outside the try block.
		setDanGuan(isDanGuan);
		try {
			if (orderHunHeView == null) {
				if(orderHunHeStub.getParent() != null){
					orderHunHeView = orderHunHeStub.inflate();
				}
				// The container gets the click listener, while detailBtn is rebound to the text
				// view inside it.
				jczqHunHeDetailBtn = (RelativeLayout)findViewById(R.id.jczqHunHeDetailBtn);
				detailBtn = (TextView)findViewById(R.id.jczqHunHeDetailTextView);
				jczqHunHeDetailBtn.setOnClickListener(this);
			}
			orderHunHeStub.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Base state: a gray outer row around white inner rows with vertical padding. Outside dan-guan
	 * mode, the two bean flags choose which row gets a red background, and paddingValue lets that
	 * red show as a border around the row's children. Example: first flag true and second false
	 * gives spfPlayLayout a red background with padding 1 on all sides and outer padding
	 * (0,0,1,1). In dan-guan mode only the base state is applied.
	 */
	protected void setSupportDanGuanFlag() {
		oddsPlayLayout.setBackgroundResource(com.briderel.R.color.new_qiu_gray);
		spfPlayLayout.setBackgroundResource(com.briderel.R.color.white);
		rqSpfPlayLayout.setBackgroundResource(com.briderel.R.color.white);
		oddsPlayLayout.setPadding(0, paddingValue, 0, paddingValue);
		if (!isDanGuan) {
			boolean isShowRqSpfDanGuanFlag = jcAgainstDataBean.isShowDanGuanFlag("3010");// 胜平负
			boolean isShowSpfDanGuanFlag = jcAgainstDataBean.isShowDanGuanFlag("3006");// 让球

			// Colors and inner padding are reset first, so a red row from an earlier call on this
			// view does not remain when neither flag is set.
			oddsPlayLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.new_qiu_gray));
			spfPlayLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.white));
			rqSpfPlayLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.white));
			spfPlayLayout.setPadding(0, 0, 0, 0);
			rqSpfPlayLayout.setPadding(0, 0, 0, 0);
			// When both flags are set, the whole odds block is outlined instead of a single row.
			if (isShowRqSpfDanGuanFlag && isShowSpfDanGuanFlag) {
				oddsPlayLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				oddsPlayLayout.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
			} else if (isShowRqSpfDanGuanFlag) {
				spfPlayLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				spfPlayLayout.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
				oddsPlayLayout.setPadding(0, 0, paddingValue, paddingValue);
			} else if (isShowSpfDanGuanFlag) {
				rqSpfPlayLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				rqSpfPlayLayout.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
				oddsPlayLayout.setPadding(0, paddingValue, paddingValue, 0);
			}
			// The dan icon shows when either flag is true and hides only when both are false.
			setDanIconView(isShowRqSpfDanGuanFlag, isShowSpfDanGuanFlag);
		}
	}

	private void setDanIconView(boolean isShowRqSpfDanGuanFlag, boolean isShowSpfDanGuanFlag) {
		if (!isShowRqSpfDanGuanFlag && !isShowSpfDanGuanFlag) {
			danIconImageView.setVisibility(View.GONE);
		} else {
			danIconImageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A let point of exactly "+1" shows getV0 and getLetVs_v3, and exactly "-1" shows getV3 and
	 * getLetVs_v0. Any other value, including "1" without a sign, "+2" or empty, keeps the default
	 * titles with blank odds, because the comparison is exact string equality.
	 */
	private void setJcZqExyData() {
		try {
			if (!TextUtils.isEmpty(jcAgainstDataBean.getLetVs_letPoint())) {
				if ("+1".equals(jcAgainstDataBean.getLetVs_letPoint())) {
					checkBoxs[0].setCheckTitle("主负");
					checkBoxs[0].setCheckText(jcAgainstDataBean.getV0());
					checkBoxs[1].setCheckTitle("主不负");
					checkBoxs[1].setCheckText(jcAgainstDataBean.getLetVs_v3());
				} else if ("-1".equals(jcAgainstDataBean.getLetVs_letPoint())) {
					checkBoxs[0].setCheckTitle("主胜");
					checkBoxs[0].setCheckText(jcAgainstDataBean.getV3());
					checkBoxs[1].setCheckTitle("主不胜");
					checkBoxs[1].setCheckText(jcAgainstDataBean.getLetVs_v0());
				} else {
					checkBoxs[0].setCheckTitle("主胜");
					checkBoxs[0].setCheckText("");
					checkBoxs[1].setCheckTitle("主不胜");
					checkBoxs[1].setCheckText("");
				}
			} else {
				checkBoxs[0].setCheckTitle("主胜");
				checkBoxs[0].setCheckText("");
				checkBoxs[1].setCheckTitle("主不胜");
				checkBoxs[1].setCheckText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts only when lotNo is "3011"; for other lot numbers the button keeps its earlier colors
	 * and text. The highlight follows isSelectedBqc, and the text counts the entries in
	 * getSelectedStateMap, so a map with 3 entries shows the selected label with 3.
	 */
	private void setDetailBtnHigh() {
		try {
			if ("3011".equals(lotNo)) {

				if (jcAgainstDataBean.isSelectedBqc()) {
					showAllPaly.setBackgroundColor(mContext.getResources()
							.getColor(com.briderel.R.color.jc_against_selected_color));
					showAllPalyText.setTextColor(Color.WHITE);
				}else{
					showAllPaly.setBackgroundColor(mContext.getResources()
							.getColor(com.briderel.R.color.white));
					showAllPalyText.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_item_show_detail_text_color));
				}
				//更多玩法
				Map<?, ?> map = jcAgainstDataBean.getSelectedStateMap();
				// A null map and an empty map both show the default more-plays label.
				if (null == map || map.size() == 0) {
					showAllPalyText.setText("更多\n玩法");
				} else {
					//已选 + 几项
					int sizeInt = map.size();
					showAllPalyText.setText("已选\n" + sizeInt + "项");
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The raw let point goes into the handicap label before the color check. "+" is tested before
	 * "-", and anything else, such as "0", gets the neutral gray. An empty or null let point
	 * leaves the colors from the previous bind.
	 */
	private void setLetScore() {
		String letScore = jcAgainstDataBean.getLetVs_letPoint();
		rqSpfHandicap.setText(letScore);
		try {
			if (!TextUtils.isEmpty(letScore)) {
				if (letScore.contains("+")) {
					setRangQiuShuDefault(com.briderel.R.color.jczq_against_rqspf_rf_add_bg, mContext.getResources().getColor(com.briderel.R.color.white));
				} else if (letScore.contains("-")) {
					setRangQiuShuDefault(com.briderel.R.color.jczq_against_rqspf_rf_minous_bg, mContext.getResources().getColor(com.briderel.R.color.white));
				} else {
					setRangQiuShuDefault(com.briderel.R.color.new_qiu_gray, mContext.getResources().getColor(com.briderel.R.color.jczq_against_rqspf_rf_wu_text_color));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes a color resource id for the background but a resolved color int for the text.
	 */
	private void setRangQiuShuDefault(int bgColorId, int textColor) {
		rqSpfHandicap.setBackgroundResource(bgColorId);
		rqSpfHandicap.setTextColor(textColor);
	}
	
	/**
	 * Picks the dan-guan or guo-guan version of the bean's only-sfc check.
	 */
	private boolean isOnlyHasSfcPlay(boolean isDanGuan){
		if(isDanGuan){
			return jcAgainstDataBean.isHDOnlyHasSfcPlay();
		}else{
			return jcAgainstDataBean.isOnlyHasSfcPlay();
		}
	}
	
	//胜平负和让球胜平负选择
	private void checkoutSpfSupportPlay() {
		// Both no-data labels are reset first, so a label from a previous bind does not linger.
		jczqSpfNoData.setVisibility(View.GONE);
		jczqRqSpfNoData.setVisibility(View.GONE);
		// The second argument selects the row, 0 for the plain row and 1 for the let row, and the
		// bean checks it against playIndex.
		boolean isSpfPlay = jcAgainstDataBean.isShowData(playIndex, 0);
		boolean isRqSpfPlay = jcAgainstDataBean.isShowData(playIndex, 1);
		spfPlayLayout.setVisibility(isSpfPlay ? View.VISIBLE : View.GONE);
		rqSpfPlayLayout.setVisibility(isRqSpfPlay ? View.VISIBLE : View.GONE);
		
		// If the plain row is missing, only its label shows, even when the let row is missing too.
		// If only the let row is missing, the handicap is forced to "0" in gray. Either case sets
		// the outer row's left padding to 0.
		if(!isSpfPlay){
			//无胜平负
			jczqSpfNoData.setVisibility(View.VISIBLE);
			oddsPlayLayout.setPadding(0, paddingValue, paddingValue, paddingValue);
		} else if(!isRqSpfPlay){
			//无让球胜平负
			jczqRqSpfNoData.setVisibility(View.VISIBLE);
			rqSpfHandicap.setText("0");
			setRangQiuShuDefault(com.briderel.R.color.new_qiu_gray, mContext.getResources().getColor(com.briderel.R.color.jczq_against_rqspf_rf_wu_text_color));
			oddsPlayLayout.setPadding(0, paddingValue, paddingValue, paddingValue);
		} 
	}

	//混合过关
	private void checkSupportPlay() {
		// Only-sfc rows hide the handicap parts and both odds rows and show detailBtn. Its label
		// is the bean's saved detail text, or a default string when that text is empty. Other rows
		// hide detailBtn and follow the same missing-row rules as checkoutSpfSupportPlay, without
		// the padding changes.
		jczqSpfNoData.setVisibility(View.GONE);
		jczqRqSpfNoData.setVisibility(View.GONE);
		if(isOnlyHasSfcPlay(isDanGuan)){
			//只有胜分差
			rangQiuShuLayout.setVisibility(View.GONE);
			spfHandicap.setVisibility(View.GONE);
			detailBtn.setVisibility(View.VISIBLE);
			// detailBtn here is the R.id.detailBtn view bound in initHunheView.
			detailBtn.setOnClickListener(this);
			spfPlayLayout.setVisibility(View.GONE);
			rqSpfPlayLayout.setVisibility(View.GONE);
			if(TextUtils.isEmpty(jcAgainstDataBean.getDetailBtnText())){
				detailBtn.setText(mContext.getResources().getString(com.briderel.R.string.buy_jczq_sfc_select_text));
			}else{
				detailBtn.setText(jcAgainstDataBean.getDetailBtnText());
			}
		}else{
			//没有胜分差
			rangQiuShuLayout.setVisibility(View.VISIBLE);
			spfHandicap.setVisibility(View.VISIBLE);
			detailBtn.setVisibility(View.GONE);
			
			boolean isSpfPlay = jcAgainstDataBean.isShowData(playIndex, 0);
			boolean isRqSpfPlay = jcAgainstDataBean.isShowData(playIndex, 1);
			spfPlayLayout.setVisibility(isSpfPlay ? View.VISIBLE : View.GONE);
			rqSpfPlayLayout.setVisibility(isRqSpfPlay ? View.VISIBLE : View.GONE);
			
			if(!isSpfPlay){
				jczqSpfNoData.setVisibility(View.VISIBLE);
			} else if(!isRqSpfPlay){
				jczqRqSpfNoData.setVisibility(View.VISIBLE);
				rqSpfHandicap.setText("0");
				setRangQiuShuDefault(com.briderel.R.color.new_qiu_gray, mContext.getResources().getColor(com.briderel.R.color.jczq_against_rqspf_rf_wu_text_color));
			} 
		}
	}

	/**
	 * Needs at least six boxes: 0-2 take getV3, getV1 and getV0, and 3-5 take the let-ball odds in
	 * the same order. A shorter array throws, the exception is printed, and the later boxes stay
	 * unfilled.
	 */
	private void setSpfData(JCAgainstDataBean jcAgainstDataBean) {
		try {
			checkBoxs[0].setCheckText(jcAgainstDataBean.getV3());
			checkBoxs[1].setCheckText(jcAgainstDataBean.getV1());
			checkBoxs[2].setCheckText(jcAgainstDataBean.getV0());
			checkBoxs[3].setCheckText(jcAgainstDataBean.getLetVs_v3());
			checkBoxs[4].setCheckText(jcAgainstDataBean.getLetVs_v1());
			checkBoxs[5].setCheckText(jcAgainstDataBean.getLetVs_v0());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs all nine boxes from initBqcView.
	 */
	private void setBqcData(JCAgainstDataBean jcAgainstDataBean) {
		try {
			checkBoxs[0].setCheckText(jcAgainstDataBean.getHalf_v33());
			checkBoxs[1].setCheckText(jcAgainstDataBean.getHalf_v31());
			checkBoxs[2].setCheckText(jcAgainstDataBean.getHalf_v30());
			checkBoxs[3].setCheckText(jcAgainstDataBean.getHalf_v13());
			checkBoxs[4].setCheckText(jcAgainstDataBean.getHalf_v11());
			checkBoxs[5].setCheckText(jcAgainstDataBean.getHalf_v10());
			checkBoxs[6].setCheckText(jcAgainstDataBean.getHalf_v03());
			checkBoxs[7].setCheckText(jcAgainstDataBean.getHalf_v01());
			checkBoxs[8].setCheckText(jcAgainstDataBean.getHalf_v00());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs the eight boxes from initJqsView.
	 */
	private void setJqsData(JCAgainstDataBean jcAgainstDataBean) {
		try {
			checkBoxs[0].setCheckText(jcAgainstDataBean.getGoal_v0());
			checkBoxs[1].setCheckText(jcAgainstDataBean.getGoal_v1());
			checkBoxs[2].setCheckText(jcAgainstDataBean.getGoal_v2());
			checkBoxs[3].setCheckText(jcAgainstDataBean.getGoal_v3());
			checkBoxs[4].setCheckText(jcAgainstDataBean.getGoal_v4());
			checkBoxs[5].setCheckText(jcAgainstDataBean.getGoal_v5());
			checkBoxs[6].setCheckText(jcAgainstDataBean.getGoal_v6());
			checkBoxs[7].setCheckText(jcAgainstDataBean.getGoal_v7());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the stub that matches lotNo. For "3011", isOrder chooses between the order stub and
	 * the mixed stub; lot numbers in neither chain hide nothing.
	 */
	public void setDefaultView() {
		try {
			if ("3010".equals(lotNo)) {
				spfStub.setVisibility(View.GONE);
			} else if ("3009".equals(lotNo)) {
				bqcStub.setVisibility(View.GONE);
			} else if ("3008".equals(lotNo)) {
				jqsStub.setVisibility(View.GONE);
			} else if ("3011".equals(lotNo)) {
				if(isOrder){
					orderHunHeStub.setVisibility(View.GONE);
				}else{
					hunHeStub.setVisibility(View.GONE);
				}
			}
			// A separate chain for the score and two-option stubs, checked after the first chain.
			if ("3007".equals(lotNo)) {
				jczqBfStub.setVisibility(View.GONE);
			} else if("3014".equals(lotNo)){
				jczqExyStub.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The VS label becomes a video button only when a link exists and neither valreDex nor
	 * isLotteryMoneyBuy is set. Otherwise it reads "VS", loses its background and is disabled, and
	 * the early return sets no new listener.
	 */
	private void setVideoIcon() {
		try {
			String videoLink = jcAgainstDataBean.getVideoLink();// 获取视频链接

			if (TextUtils.isEmpty(videoLink) || valreDex || isLotteryMoneyBuy) {
				game_vs.setText("VS");
				game_vs.setBackgroundResource(0);
				game_vs.setEnabled(false);
				return;
			} else {
				game_vs.setText("");
				game_vs.setBackgroundResource(com.briderel.R.drawable.jczq_betting_video_icon);
				game_vs.setEnabled(true);
			}

			// VideoClickListener receives this view and the link.
			game_vs.setOnClickListener(new VideoClickListener(this, videoLink));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the icon when the bean has no award string; otherwise isSupportAward decides.
	 */
	private void setTeamAwardIcon() {
		try {
			String supportAwards = jcAgainstDataBean.getSupportAwards();

			if (TextUtils.isEmpty(supportAwards)) {
				addAwardIcon.setVisibility(View.GONE);
			} else {
				boolean isSupportAward = isSupportAward(supportAwards);
				addAwardIcon.setVisibility(isSupportAward ? View.VISIBLE : View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Matching is by substring: the award string must contain lotNo followed by the play-style
	 * suffix. For example, lotNo "3010" in guo-guan mode looks for "3010_02", so a string holding
	 * only "3010_01" does not match.
	 */
	private boolean isSupportAward(String supportAwards) {
		return !valreDex && !isLotteryMoneyBuy && supportAwards.contains(lotNo + getPlayStyle());
	}

	/**
	 * "_01" in dan-guan mode, "_02" otherwise.
	 */
	private String getPlayStyle() {
		return isDanGuan ? "_01" : "_02";
	}

	/**
	 * Without valreDex the bean's general end time is used; with valreDex, isDanGuan picks
	 * getDgEndTime or getGgEndTime.
	 */
	private String getEndTime() {
		String endTime = jcAgainstDataBean.getEndTime();
		if (valreDex) {
			if (isDanGuan) {
				endTime = jcAgainstDataBean.getDgEndTime();
			} else {
				endTime = jcAgainstDataBean.getGgEndTime();
			}
		}
		return endTime;
	}

	/**
	 * Opens ActionDetailActivity with the link under the "linkUrl" extra, then records the
	 * "jczq_sp" event.
	 */
	final void toWatchMatchVideo(String videoLink) {
		Intent intent = new Intent();
		intent.setClass(mContext, ActionDetailActivity.class);
		intent.putExtra("linkUrl", videoLink);
		mContext.startActivity(intent);
		StatisticsHelper.trackEventIfValid(mContext, "jczq_sp");
	}

	protected JCBaseActivity mJCBaseActivity = null;

	protected GameReplayActivity gameReplayActivity = null;

	/**
	 * An empty or null rank hides the label; a rank of "5" shows as "[5]".
	 */
	protected void setRank(TextView rankTv, String rankStr) {
		// 没有数据隐藏排名
		if (!TextUtils.isEmpty(rankStr)) {
			rankTv.setText("[" + rankStr + "]");
			rankTv.setVisibility(View.VISIBLE);
		} else {
			rankTv.setVisibility(View.GONE);
		}
	}

	/**
	 * A null, empty or whitespace-only string falls back to gray2. A string that Color.parseColor
	 * rejects throws IllegalArgumentException, which is printed, and the previous color stays.
	 */
	protected void setGameNameColor(TextView teamTv, String colorStr) {
		try {
			if (colorStr != null && !"".equals(colorStr.trim())) {
				teamTv.setTextColor(Color.parseColor(colorStr));
			} else {
				teamTv.setTextColor(mContext.getResources().getColor(com.briderel.R.color.gray2));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Root of the analysis stub; null until initAnalyseLayout first inflates it.
	 */
	protected View AnalyseView;

	/**
	 * Inflates the analysis stub once, then looks up every analysis view by id on each call and
	 * assigns the inherited fields.
	 */
	@Override
	protected void initAnalyseLayout() {
		try {
			if (AnalyseView == null) {
				if(jczqAnalyseStub.getParent() != null){
					AnalyseView = jczqAnalyseStub.inflate();
				}
			}
			jczq_analyse_inflate_id = findViewById(R.id.jczq_analyse_inflate_id);
			focusLayout = (LinearLayout) findViewById(R.id.jc_focus_info_layout);
			focusTv = (TextView) findViewById(R.id.jc_focus_info);
			line = findViewById(R.id.zeroLine);
			history = (TextView) findViewById(R.id.jc_event_history);
			record = (TextView) findViewById(R.id.jc_recent_record_text);
			winOdds = (TextView) findViewById(R.id.jc_average_price_1);
			levelOdds = (TextView) findViewById(R.id.jc_average_price_2);
			loseOdds = (TextView) findViewById(R.id.jc_average_price_3);
			betScaleWin = (TextView) findViewById(R.id.betScaleWin);
			betScaleLeve = (TextView) findViewById(R.id.betScaleLeve);
			betScaleLose = (TextView) findViewById(R.id.betScaleLose);
			betScaleRqWin = (TextView) findViewById(R.id.betScaleRqWin);
			betScaleRqLeve = (TextView) findViewById(R.id.betScaleRqLeve);
			betScaleRqLose = (TextView) findViewById(R.id.betScaleRqLose);
			betScaleRqCount = (TextView) findViewById(R.id.betScaleRqCount);
			jc_negate_per = (TextView) findViewById(R.id.jc_negate_per);
			jc_sure_per = (TextView) findViewById(R.id.jc_sure_per);
			betScaleLayout = (RelativeLayout) findViewById(R.id.betScaleLayout);
			zq_fenxi_average_price = (LinearLayout) findViewById(R.id.zq_fenxi_average_price);
			betScale2x1Layout = (LinearLayout) findViewById(R.id.betScale2x1Layout);
			// Shown after the lookups; setAnalyseLayoutStatus and the analysis toggle in onClick
			// may hide it again.
			jczqAnalyseStub.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For lotNo "3011", setDefaultView uses this to choose between the order stub and the mixed
	 * stub.
	 */
	protected boolean isOrder = false;                 // 是否订单页

	/**
	 * Restores each box's checked state from selectedStateMap, keyed by box index; an index
	 * missing from the map means unchecked. Each call attaches a new CheckBoxClickListener that
	 * carries the helper and this bean, replacing the previous listener.
	 */
	public void setMyCheckBox(final JCAgainstDataBean jcAgainstDataBean, final JCMatchSelectionHelper helper) {
		try {
			for (int i = 0; i < checkBoxs.length; i++) {
				if (jcAgainstDataBean.selectedStateMap.containsKey(i)) {
					checkBoxs[i].setChecked(jcAgainstDataBean.selectedStateMap.get(i));
				} else {
					checkBoxs[i].setChecked(false);
				}
				checkBoxs[i].setOnClickListener(
						new CheckBoxClickListener(this, helper, jcAgainstDataBean));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Caps a selection at ten matches. When the list already holds 10 or more matches and this
	 * match is not among them, a checked box can still be unchecked, reported as
	 * updateSelection(1, position), but an unchecked box only shows a toast. Otherwise the box
	 * toggles and reports 0 on select or 1 on deselect. Example: with 10 other matches listed,
	 * tapping an unchecked box changes nothing but the toast.
	 */
	final void setCheckBoxClick(QmcCheckBox qmcCheckBox, JCMatchSelectionHelper helper, JCAgainstDataBean jcAgainstDataBean) {
		int count = 10;
		if (mTeamInfoList != null && mTeamInfoList.size() >= count && !mTeamInfoList.contains(jcAgainstDataBean)) {
			if (qmcCheckBox.isChecked()) {
				//已选中时将item设置成非选中状态。
				qmcCheckBox.setChecked(false);
				helper.updateSelection(1, qmcCheckBox.getPosition());
			} else {
				ToastUtil.showToastMessage(mContext, "最多选择" + count + "场比赛");
			}
		} else {
			// 选中当前项
			qmcCheckBox.setChecked(!qmcCheckBox.isChecked());
			// 判断当前按钮是否选中,true:选中，false：未选中
			if (qmcCheckBox.isChecked()) {
				helper.updateSelection(0, qmcCheckBox.getPosition());
			} else {
				helper.updateSelection(1, qmcCheckBox.getPosition());
			}
		}
		// The more-plays button is refreshed after every tap, including one rejected by the cap.
		setDetailBtnHigh();
		// The adapter is notified only when the context is ZqMainActivity.
		if(mContext instanceof ZqMainActivity){
			listAdapter.onCheckChanged(qmcCheckBox, jcAgainstDataBean);
		}
	}

	/**
	 * Rebinds the analysis panel from the bean's saved flag: shows the data if the panel was
	 * expanded, hides the stub otherwise.
	 */
	public void setAnalyseLayoutStatus() {
		try {
			if (jcAgainstDataBean.isShowAnalysisLayout()) {
				setAnalysisData(jcAgainstDataBean.analysisInfo,
						jcAgainstDataBean.getHomeTeam(), jcAgainstDataBean.getLetVs_letPoint());
			} else {
				jczqAnalyseStub.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the bean's cached analysisInfo when present and marks the panel as shown. Otherwise it
	 * asks the betting host to fetch the data with a fixed request code; without a betting host
	 * nothing happens, and this path leaves the shown flag unchanged.
	 */
	private void checkAnalyseStatus() {
		if (this.jcAgainstDataBean.analysisInfo != null) {
			jczqAnalyseStub.setVisibility(View.VISIBLE);
			this.jcAgainstDataBean.setShowAnalysisLayout(true);
			setAnalysisData(jcAgainstDataBean.analysisInfo,
					jcAgainstDataBean.getHomeTeam(),
					jcAgainstDataBean.getLetVs_letPoint());
		} else {
			if(this.mJCBaseActivity != null){
				mJCBaseActivity.requestAnalysis(this.jcAgainstDataBean, this,
						"1002");
			}
		}
	}

	/**
	 * Type and title are the same string: the day followed by the team id, with no separator.
	 * Needs initAnalyseLayout to have bound jczq_analyse_inflate_id first.
	 */
	@Override
	protected void turnExplainActivity() {
		String type = jcAgainstDataBean.getDay() + jcAgainstDataBean.getTeamId();
		String title = jcAgainstDataBean.getDay() + jcAgainstDataBean.getTeamId();
		jczq_analyse_inflate_id.setOnClickListener(new AnalysisClickListener(this, type, title));
	}

	//更新已经选择的队伍数
	protected void setSelectedTemaNum(int selectedNum) {
		// Does nothing when no betting host is set.
		if (mJCBaseActivity != null) {
			mJCBaseActivity.updateTeamNum(selectedNum);
		}
	}

	/**
	 * An empty saved detail text shows the normal drawable with a prompt string; a non-empty one
	 * shows the selected color with white text. It changes the shared detailBtn, so it must run
	 * after initBfView has bound the score button.
	 */
	protected void setBfDetailText() {
		try {
			if(TextUtils.isEmpty(jcAgainstDataBean.detailBtnText)){
				detailBtn.setBackgroundResource(com.briderel.R.drawable.buy_jc_show_detail_normal);
				detailBtn.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
				detailBtn.setText(mContext.getResources().getString(com.briderel.R.string.buy_jc_click_select_bf_text));
			}else{
				detailBtn.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.jc_against_selected_color));
				detailBtn.setTextColor(mContext.getResources().getColor(com.briderel.R.color.white));
				detailBtn.setText(jcAgainstDataBean.detailBtnText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<JCAgainstDataBean> getmTeamInfoList() {
		return mTeamInfoList;
	}

	public void setmTeamInfoList(List<JCAgainstDataBean> mTeamInfoList) {
		this.mTeamInfoList = mTeamInfoList;
	}

	public boolean isValreDex() {
		return valreDex;
	}

	public void setValreDex(boolean valreDex) {
		this.valreDex = valreDex;
	}

	public boolean isLotteryMoneyBuy() {
		return isLotteryMoneyBuy;
	}

	public void setLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
		this.isLotteryMoneyBuy = isLotteryMoneyBuy;
	}

	/**
	 * Passed to the bean's isShowData together with a row index.
	 */
	protected int playIndex;

	/**
	 * If the title contains "(", only its first two characters are kept before the code lookup;
	 * "AB(1)" becomes "AB".
	 */
	private String checkTitleString(String checkTitle) {
		if (checkTitle.contains("(")) {
			return checkTitle.substring(0, 2);
		}
		return checkTitle;
	}

	/**
	 * Padding in pixels that lets a row's red background show as a border; with 1 the border is
	 * one pixel wide.
	 */
	protected int paddingValue = 1;

	/**
	 * Replay coloring. Each box's title, trimmed by checkTitleString, is mapped to a code by
	 * GameReplayManager.lookupCode, and that code keys both the user-selected map and the result
	 * map; a null map counts as false. The two flags give four styles: selected and correct,
	 * selected only, correct only, and neither.
	 */
	protected void setCheckBoxBg() {
		for (int i = 0; i < checkBoxs.length; i++) {

			String checkTitleString = checkTitleString(checkBoxs[i].getChcekTitle());
			String checkString = GameReplayManager.lookupCode(checkTitleString);

			// The null check is inside the loop and after the title lookup, so with a null bean
			// the loop stops at the first box.
			if (jcAgainstDataBean == null) return;
			boolean isUserSelected, isCorrect;

			isUserSelected = jcAgainstDataBean.getUserSelectedFlagMap() == null ? false
					: jcAgainstDataBean.getUserSelectedFlagMap().get(checkString);
			isCorrect =  jcAgainstDataBean.getResultsFlagMap() == null ? false
					: jcAgainstDataBean.getResultsFlagMap().get(checkString);
			// Cleared before the three cases that use drawable arrays; only the neither case sets
			// it back to true, because that case passes color values instead.
			checkBoxs[i].setBgColor(false);

			// Selected and correct: the result drawable with red text and odds.
			if (isUserSelected && isCorrect) {//选中并中奖
				checkBoxs[i].setBgArray(new int[]{com.briderel.R.drawable.order_game_result,
						com.briderel.R.drawable.order_game_selector});
				checkBoxs[i].setTextPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.common_item_text_red_color), Color.WHITE});
				checkBoxs[i].setOddsPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.common_item_text_red_color), Color.WHITE});
			} else if (isUserSelected) {//选中，但未中奖
				checkBoxs[i].setBgArray(new int[]{com.briderel.R.drawable.order_game_user_select,
						com.briderel.R.drawable.order_game_selector});
				checkBoxs[i].setTextPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.jc_hunhe_gray_textcolor), Color.WHITE});
				checkBoxs[i].setOddsPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.jc_hunhe_gray_textcolor), Color.WHITE});
			} else if (isCorrect) {//未选中，但开奖是这项结果
				checkBoxs[i].setBgArray(new int[]{com.briderel.R.drawable.order_game_result_and_select,
						com.briderel.R.drawable.order_game_selector});
				checkBoxs[i].setTextPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.common_item_text_red_color), Color.WHITE});
				checkBoxs[i].setOddsPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.common_item_text_red_color), Color.WHITE});
			} else {
				// Neither: white plus the replay selected color, with gray text and lighter gray
				// odds.
				checkBoxs[i].setBgColor(true);
				checkBoxs[i].setBgArray(new int[]{mContext.getResources().
						getColor(com.briderel.R.color.white), mContext.getResources().
						getColor(com.briderel.R.color.gamereplay_against_selected_color)});
				checkBoxs[i].setTextPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.gray2), Color.WHITE});
				checkBoxs[i].setOddsPaintColorArray(new int[]{mContext.getResources().getColor(
						com.briderel.R.color.gray_little_color), Color.WHITE});
			}
		}
	}

	/**
	 * Replay version of the more-plays button: isSelectedBqc takes priority over isUserSelector,
	 * and the default is white with the normal detail text color.
	 */
	protected void setSelectorData() {
		if (jcAgainstDataBean.isSelectedBqc()) {
			showAllPaly.setBackgroundColor(mContext.getResources()
					.getColor(com.briderel.R.color.gamereplay_against_selected_color));
			showAllPalyText.setTextColor(Color.WHITE);
		} else if(jcAgainstDataBean.isUserSelector()){
			showAllPaly.setBackgroundColor(mContext.getResources()
					.getColor(com.briderel.R.color.money_detail_item_content_bg));
			showAllPalyText.setTextColor(mContext.getResources()
					.getColor(com.briderel.R.color.jczq_item_against_ch));
		}else {
			showAllPaly.setBackgroundColor(mContext.getResources()
					.getColor(com.briderel.R.color.white));
			showAllPalyText.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_item_show_detail_text_color));
		}
	}

	/**
	 * The three detail ids open the same panel. The betting host and the replay host use the dialog;
	 * with neither set only the event is tracked.
	 */
	@Override
	public void onClick(View v) {
		// If both hosts are set, both dialogs are shown, each with its own new
		// JCMatchSelectionHelper bound to this view. The event is tracked in every detail case.
		try {
			switch (v.getId()) {
				case R.id.jc_main_show_detail_button:
				case R.id.showAllPaly:
				case R.id.detailBtn: {
					// 判断投注详情界面是合法的
					if (mJCBaseActivity != null) {
						DetailDialogHelper.create(mContext, jcAgainstDataBean, new JCMatchSelectionHelper(jcAgainstDataBean,
								lotNo, mTeamInfoList, this, false), detailBtn, mTeamInfoList, false)
								.show(mJCBaseActivity.rootLayout, lotNo, isDanGuan, false);
					}
					if (gameReplayActivity != null) {
						DetailDialogHelper.create(mContext, jcAgainstDataBean, new JCMatchSelectionHelper(jcAgainstDataBean,
								lotNo, mTeamInfoList, this, false), detailBtn, mTeamInfoList, false)
								.show(gameReplayActivity.mainFrameLayout, lotNo, isDanGuan, false);
					}
					StatisticsHelper.trackEventIfValid(mContext, "jczqwf_qbwf");
				}
				break;
				// Expanding goes through checkAnalyseStatus; collapsing clears the bean flag and
				// hides the stub, so the collapsed state survives a rebind.
				case R.id.buy_jc_expand_analysis_layout:
					if (!jcAgainstDataBean.isShowAnalysisLayout()) {
						checkAnalyseStatus();
					} else {
						jcAgainstDataBean.setShowAnalysisLayout(false);
						jczqAnalyseStub.setVisibility(View.GONE);
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDanGuan(boolean isDanGuan) {
		this.isDanGuan = isDanGuan;
	}

	/**
	 * Called after a selection change; passes the adapter's match count to the betting host and
	 * does nothing when listAdapter is null, as with the replay overload of initView.
	 */
	@Override
	public void onRefresh() {
		if (listAdapter != null) {
			setSelectedTemaNum(listAdapter.getMatchCount());
		}
	}
}
