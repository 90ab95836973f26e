/*
 * Base LinearLayout for one basketball match row in a bet list, showing the two teams and the odds
 * boxes a user taps to pick outcomes. A caller binds the row's views, then calls one of the two
 * initView overloads, which store the lottery code, match, list and adapter and fill in team
 * labels. Subclasses then call one init*View method, which inflates its ViewStub once, looks up
 * the checkboxes and labels, writes titles and odds, and attaches a TeamSelector so box taps
 * update the match's selection. Taps on the row go through onClick, which either toggles the
 * analysis panel or opens the more-plays popup on the hosting BasketBallActivity.
 */
package com.briderel.component.lq;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.BasketBallBetPopup;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.LqJCAnalysisBean;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;

import app.lottery.adapter.LqBetBaseAdapter;
import app.lottery.adapter.LqExpandableBaseAdapter;

import app.toast.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 竞彩篮球两队对战基类
 */
public class JcLqBaseAgainstView extends LinearLayout implements View.OnClickListener {

	/**
	 * View fields from here to selectCheckBoxLayout are not looked up in this class;
	 * initTeamBaseInfo and initTeamInfo expect them already bound, and a null one ends that step
	 * through the caught exception.
	 */
	protected TextView game_num;
	protected TextView game_name;
	protected TextView game_time;
	protected LinearLayout analysisLayout;
	protected LinearLayout analysisExpandLayout;
	protected TextView homeTeamName;
	protected TextView guestTeamName;
	protected QmcCheckBox homeLayout;
	protected QmcCheckBox guestLayout;
	protected TextView rangFenTextView;
	protected LinearLayout rangFenLayout;
	protected TextView noDataView1;
	protected TextView noRfDataView;
	protected TextView noDxDataView;
    protected LinearLayout linearLayout1,linearLayout2,linearLayout3;
    public TextView showDetailButton;
    protected TextView showAllPaly;
    protected LinearLayout showAllPalyLayout;
    protected LinearLayout selectCheckBoxLayout;
    /**
     * True for single-match betting; it picks the isShowData row set, the award suffix "_01"
     * versus "_02", and disables every dan-flag method.
     */
    protected boolean isDanGuan;
    protected String lotNo;
    /**
     * The match this row renders; nearly every method reads it, so an initView overload must run
     * first.
     */
    protected LqTeamsInfo teamsInfo;
    //未选玩法的总布局
    private View jcLqView;
    //已选玩法的总布局
    private View jcLqSfView;
    /**
     * Root inflated from jcLqSfcLayout; null until initSfcView first runs, which is what stops a
     * second inflate.
     */
    private View jcLqSfcView;
    //未选玩法的布局管理
    protected ViewStub jcLqHunheLayout;
    //已选玩法的布局管理
    protected ViewStub jcLqSfLayout;
    protected ViewStub jcLqSfcLayout;
    /**
     * Stub for the analysis panel, inflated lazily by initAnalyseLayout and hidden or shown by
     * onClick and setAnalyseLayoutStatus.
     */
    protected ViewStub jclqAnalyseStub;
    
	/**
	 * Click target inside the inflated analysis panel; only assigned after initAnalyseLayout, so
	 * turnExplainActivity must run after it, as setAnalysisData orders them.
	 */
	private View jclq_analyse_inflate_id;
    
    /**
     * Selected matches in list mode (all matches in the expandable overload); setCheckBoxClick
     * reads its size for the ten-match cap.
     */
    protected List<LqTeamsInfo> mTeamInfoList;
    /**
     * List handed to TeamSelector instead of mTeamInfoList when isOrder is true.
     */
    protected List<LqTeamsInfo> mCancelSelectedTeamList;
    /**
     * Adapter from the first initView overload; setCheckBoxClick notifies it and onClick passes it
     * to the popup's selector.
     */
    private LqExpandableBaseAdapter againstAdapter;
    protected Context mContext;
    protected View jcLqAnalyseView;
    protected LinearLayout playSelectedLayout;
    protected RelativeLayout playLayout;
    /**
     * Sized per play by each init*View method: 2 for single plays, 6 for the mixed layout;
     * initCheckBox fills it from mCheckBoxId.
     */
    protected QmcCheckBox[] checkBoxs;
    protected ImageView danIconImageView;
    protected RelativeLayout jclqHunHeDetailBtn;
    private LinearLayout focusLayout,hosityLayout;
    private View line;
    private TextView focusTv, history, record, winOdds, levelOdds;
    protected TextView lqOrderDanIcon;
    private ImageView hunHeDivideFirst;
    private ImageView hunHeDivideSecond;


    //选球区域的checkbox的id
    protected int [] mCheckBoxId = {R.id.jclq_check01, R.id.jclq_check02, R.id.jclq_check03, R.id.jclq_check04, R.id.jclq_check05, R.id.jclq_check06};
    /**
     * When true, isSupportAward returns false, hiding the award icon whatever supportAwards holds.
     */
    protected boolean valreDex = false;
    /**
     * Also forces isSupportAward to false, so the award icon stays hidden for this purchase mode.
     */
    protected boolean isLotteryMoneyBuy = false;
    //是否是订单详情中的按钮
	protected boolean isOrder = false;

	/**
	 * 加奖图标
	 */
	protected ImageView addAwardIcon;
	/**
	 * 订单中的取消按钮
	 */
	protected ImageView lqOlderDeleteIcon;
	/**
	 * 是否显示 （是否是推荐过来的数据）
	 */
    protected boolean mIsShowDan = true;
	/**
	 * 推荐页面过来的处理（真正的支持胆从过来标志）
	 */
    protected boolean isSupportDanFromGuo;
    
    /**
     * Order-side adapter from the second initView overload, used only when isOrder selects the
     * order TeamSelector.
     */
    protected LqBetBaseAdapter orderAdapter;
	protected ViewStub orderHunHeStub;
	protected View orderHunHeView;
    
	/**
	 * Both constructors keep the context for resource lookups and for the BasketBallActivity
	 * checks and casts later on.
	 */
	public JcLqBaseAgainstView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public JcLqBaseAgainstView(Context context) {
		super(context);
		mContext = context;
	}

	/**
     * @param lotNo  彩种id
     * @param dataList 所有赛事信息
     * @param info 当前赛事信息
     */
    public void  initView(String lotNo, List<LqTeamsInfo> dataList, LqTeamsInfo info, LqExpandableBaseAdapter _adapter, boolean isDanGuan ) {
        try {
        	// State is assigned before initTeamBaseInfo so that it can read teamsInfo.
        	this.lotNo = lotNo;
            teamsInfo = info;
            mTeamInfoList = dataList;
            againstAdapter = _adapter;
            this.isDanGuan = isDanGuan;
            initTeamBaseInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * @param lotNo  彩种id
     * @param dataList 已选择赛事列表信息
     * @param info 当前赛事信息
     * @param isShowDanGuan 是否显示胆标志
     */
    public void  initView(String lotNo, List<LqTeamsInfo> dataList, List<LqTeamsInfo> cancelSelectedDataList_,
    		LqTeamsInfo info, LqBetBaseAdapter adapter, boolean isDanGuan, boolean isShowDanGuan, boolean isSupportDan) {
        try {
        	this.lotNo = lotNo;
            teamsInfo = info;
            mTeamInfoList = dataList;
            mCancelSelectedTeamList = cancelSelectedDataList_;
            orderAdapter = adapter;
            this.isDanGuan = isDanGuan;
            mIsShowDan = isShowDanGuan;
            isSupportDanFromGuo = isSupportDan;
            initTeamInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	/**
	 * Binds the first checkBoxs.length ids from mCheckBoxId, so a 2-slot array takes jclq_check01
	 * and 02 and a 6-slot array takes all six.
	 */
	private void  initCheckBox() {
		try {
			for (int i = 0; i < checkBoxs.length; i++) {
				checkBoxs[i] = (QmcCheckBox) findViewById(mCheckBoxId[i]);
		       // Index 0 of each colour pair is the unchecked state and index 1 the checked state,
		       // mirrored by the background pair below.
		       checkBoxs[i].setTextPaintColorArray(new int[] {mContext.getResources().getColor(com.briderel.R.color.jczq_against_check_title_color), Color.WHITE});
		       checkBoxs[i].setHorizontal(true);
		       // Stores the slot index, which setCheckBoxClick later passes to
		       // TeamSelector.updateSelection.
		       checkBoxs[i].setPosition(i);
		       checkBoxs[i].setBgArray(new int[] {mContext.getResources().getColor(com.briderel.R.color.white), mContext.getResources().getColor(com.briderel.R.color.jc_against_selected_color) });
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 推荐页面进来时重点处理（不包含到订单中去的数据）
	 */
	protected void initSfView(LqTeamsInfo info){
		try {
			// Shares jcLqSfLayout and jcLqSfView with initRfSfView and initDxfView, so whichever
			// of them runs first does the inflate and lookups.
			if (jcLqSfView == null) {
				//减少view层次
				if (jcLqSfLayout.getParent() != null) {
					jcLqSfView = jcLqSfLayout.inflate();
				}
				checkBoxs = new QmcCheckBox[2];
				initCheckBox();
				playSelectedLayout = (LinearLayout) findViewById(R.id.playSelectedLayout);
			}
			
			// After inflation, setting visibility on the stub is passed on to the inflated view.
			jcLqSfLayout.setVisibility(View.VISIBLE);
			
			initSfData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 推荐页面进来时重点处理（不包含到订单中去的数据）
	 */
	protected void initRfSfView(LqTeamsInfo info){
		try {
			if (jcLqSfView == null) {
				//减少view层次
				if (jcLqSfLayout.getParent() != null) {
					jcLqSfView = jcLqSfLayout.inflate();
				}
				checkBoxs = new QmcCheckBox[2];
				initCheckBox();
				rangFenTextView = (TextView) findViewById(R.id.rangFenTextView);
				rangFenLayout = (LinearLayout) findViewById(R.id.rangFenLayout);
				playSelectedLayout = (LinearLayout) findViewById(R.id.playSelectedLayout);
			}
			
			jcLqSfLayout.setVisibility(View.VISIBLE);
			
			initRfSfData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 推荐页面进来时重点处理（不包含到订单中去的数据）
	 */
	protected void initSfcView(LqTeamsInfo info){
		try {
			if (jcLqSfcView == null) {
				//减少view层次
				if (jcLqSfcLayout.getParent() != null) {
					jcLqSfcView = jcLqSfcLayout.inflate();
				}
				showDetailButton = (TextView) findViewById(R.id.showDetailButton);
			}

			jcLqSfcLayout.setVisibility(View.VISIBLE);

			initSfcData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 推荐页面进来时重点处理（不包含到订单中去的数据）
	 */
	protected void initDxfView(LqTeamsInfo info){
		try {
			if (jcLqSfView == null) {
				//减少view层次
				if (jcLqSfLayout.getParent() != null) {
					jcLqSfView = jcLqSfLayout.inflate();
				}
				checkBoxs = new QmcCheckBox[2];
				initCheckBox();
                rangFenTextView = (TextView) findViewById(R.id.rangFenTextView);
                rangFenLayout = (LinearLayout) findViewById(R.id.rangFenLayout);
                playSelectedLayout = (LinearLayout) findViewById(R.id.playSelectedLayout);
            }
			
			jcLqSfLayout.setVisibility(View.VISIBLE);
			
			initDxfData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * 推荐页面进来时重点处理（不包含到订单中去的数据）
     */
    protected void initHunHeView(LqTeamsInfo info){
        try {
            if (jcLqView == null) {
                //减少view层次
				if (jcLqHunheLayout.getParent() != null) {
					jcLqView = jcLqHunheLayout.inflate();
				}			
				// Six slots match all six ids in mCheckBoxId.
				checkBoxs = new QmcCheckBox[6];
                initCheckBox();
                noDataView1 = (TextView) findViewById(R.id.jclq_paly_nosfdata);
                noRfDataView = (TextView) findViewById(R.id.jclq_paly_norfdata);
                noDxDataView = (TextView) findViewById(R.id.jclq_paly_nodxdata);
                linearLayout1 = (LinearLayout) findViewById(R.id.jclq_play_layout1);
                linearLayout2 = (LinearLayout) findViewById(R.id.jclq_play_layout2);
                linearLayout3 = (LinearLayout) findViewById(R.id.jclq_play_layout3);
                showAllPalyLayout = (LinearLayout) findViewById(R.id.showAllPalyLayout);
                rfsfView = (TextView) findViewById(R.id.rfsfTextView);
                dxfView = (TextView) findViewById(R.id.dxfTextView);
                showAllPaly = (TextView) findViewById(R.id.showAllPaly);
                playSelectedLayout = (LinearLayout) findViewById(R.id.playSelectedLayout);
                playLayout = (RelativeLayout) findViewById(R.id.playLayout);
                showDetailButton = (TextView) findViewById(R.id.showDetailButton);
                hunHeDivideFirst = (ImageView)findViewById(R.id.hunHeDivideFirst);
                hunHeDivideSecond = (ImageView)findViewById(R.id.hunHeDivideSecond);
            }

            jcLqHunheLayout.setVisibility(View.VISIBLE);

            // setHunHeData fills titles, odds, rows, selector and the detail label in that order.
            setHunHeData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets team names through initTeamInfo, then match number, league and a deadline formatted by
     * LotteryHelper with a suffix.
     */
    private void initTeamBaseInfo(){
        try {
            initTeamInfo();
            game_num.setText(teamsInfo.getTeamId());
			game_name.setText(teamsInfo.getLeague());
			game_time.setText(LotteryHelper.trimTimeString(teamsInfo.getEndTime()) + "截止");
        	// Makes the expand area call onClick; the analysis toggle branch there matches the
        	// analysisClickLayout id.
        	analysisExpandLayout.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Appends a home marker to the home team and a guest marker to the guest team.
     */
    private void initTeamInfo(){
    	try {
			homeTeamName.setText(teamsInfo.getHomeTeam()+"(主)");
            guestTeamName.setText(teamsInfo.getGuestTeam()+"(客)");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    /**
     * 设置混合配置
     */
    private void initHunHeBaseData() {
        try {
            checkBoxs[0].setCheckTitle("客胜");
            checkBoxs[1].setCheckTitle("主胜");
            checkBoxs[2].setCheckTitle("客胜");
            checkBoxs[3].setCheckTitle("主胜");
            checkBoxs[4].setCheckTitle("大");
            checkBoxs[5].setCheckTitle("小");
            checkBoxs[0].setCheckText(teamsInfo.getV0());
            checkBoxs[1].setCheckText(teamsInfo.getV3());
            checkBoxs[2].setCheckText(teamsInfo.getLetVs_v0());
            checkBoxs[3].setCheckText(teamsInfo.getLetVs_v3());
            checkBoxs[4].setCheckText(teamsInfo.getG());
            checkBoxs[5].setCheckText(teamsInfo.getL());

            setCheckBoxLotNo();

            // Handicap label reads the home prefix plus getLetPoint, while big/small shows
            // getBasePoint as it is.
            rfsfView.setText("主 " + teamsInfo.getLetPoint());
            dxfView.setText(teamsInfo.getBasePoint());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Fills the two boxes with handicap odds, index 1 home and index 0 guest, shows the handicap
	 * line, then wires selection.
	 */
	private void initRfSfData() {
		try {
			setTeamAwardIcon(teamsInfo);
			rangFenTextView.setVisibility(View.VISIBLE);
			rangFenLayout.setVisibility(View.VISIBLE);
			checkBoxs[1].setCheckTitle("主胜");
			checkBoxs[0].setCheckTitle("客胜");

			checkBoxs[1].setCheckText(teamsInfo.getLetVs_v3());
			checkBoxs[0].setCheckText(teamsInfo.getLetVs_v0());

			setCheckBoxLotNo();

			rangFenTextView.setText("主 " + teamsInfo.getLetPoint());

			setCheckBoxService();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Without saved detail text the button shows the default prompt on a normal background; with
	 * text (set elsewhere after choices) it turns selected-coloured with white text.
	 */
	private void initSfcData() {
		try {
			setTeamAwardIcon(teamsInfo);

			showDetailButton.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(teamsInfo.getDetailBtnText())){
				showDetailButton.setText(mContext.getResources().getString(com.briderel.R.string.new_buy_jclq_sfc_select_text));
				showDetailButton.setBackgroundResource(com.briderel.R.drawable.buy_jc_show_detail_normal);
				showDetailButton.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			}else {
				showDetailButton.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.jc_against_selected_color));
				showDetailButton.setTextColor(mContext.getResources().getColor(com.briderel.R.color.white));
				showDetailButton.setText(teamsInfo.getDetailBtnText());
			}

			showDetailButton.setOnClickListener(this);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Fills box 0 with big and box 1 with small odds and shows the base points line before wiring
	 * selection.
	 */
	private void initDxfData() {
		try {
			setTeamAwardIcon(teamsInfo);
			rangFenTextView.setVisibility(View.VISIBLE);
			rangFenLayout.setVisibility(View.VISIBLE);
			checkBoxs[0].setCheckTitle("大");
			checkBoxs[1].setCheckTitle("小");

            checkBoxs[0].setCheckText(teamsInfo.getG());
            checkBoxs[1].setCheckText(teamsInfo.getL());

			setCheckBoxLotNo();

			rangFenTextView.setText(teamsInfo.getBasePoint());

			setCheckBoxService();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	/**
	 * 为所有选项设置彩种编号
	 */
	private void setCheckBoxLotNo(){
		try {
		   for (int i=0;i<checkBoxs.length;i++) {
			   checkBoxs[i].setLotno("3001");
		   }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 设置胜负数据
	 */
	private void initSfData() {
		try {
			setTeamAwardIcon(teamsInfo);
			checkBoxs[1].setCheckTitle("主胜");
			checkBoxs[0].setCheckTitle("客胜");
            checkBoxs[1].setCheckText(teamsInfo.getV3());
            checkBoxs[0].setCheckText(teamsInfo.getV0());
			
			setCheckBoxLotNo();
			
			setCheckBoxService();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 设置混合过关数据
	 */
	private void setHunHeData() {
		try {
			initHunHeBaseData();
			setTeamAwardIcon(teamsInfo);
			initHunHePlayView();
			BasketBallBetPopup.fillHeOdds(teamsInfo);
			setCheckBoxService();
			setDetailBtn();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Chooses the selector source: order mode uses the cancel list and order adapter with the flag
	 * true, otherwise the main list and adapter with false.
	 */
	private void setCheckBoxService() {
		try {
			TeamSelector teamSelector;
			if (isOrder) {
				teamSelector = new TeamSelector(teamsInfo, lotNo, mCancelSelectedTeamList, orderAdapter, true);
			} else {
				teamSelector = new TeamSelector(teamsInfo, lotNo, mTeamInfoList, againstAdapter, false);
			}
			// Restores each box's checked state and attaches its click listener with this
			// selector.
			setMyCheckBox(teamsInfo, teamSelector);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
     * 设置玩法数据
	 */
    private void initHunHePlayView() {
    	// All three rows are first made visible and the no-data note hidden, then the branches
    	// below set the final state.
    	noDataView1.setVisibility(View.GONE);
		showAllPaly.setOnClickListener(this);
		showAllPalyLayout.setOnClickListener(this);
		linearLayout1.setVisibility(View.VISIBLE);
		linearLayout2.setVisibility(View.VISIBLE);
		linearLayout3.setVisibility(View.VISIBLE);
		// When the match offers only the point-margin play, the odds rows are hidden and the
		// detail button stands in for them.
		if(isOnlyHasSfcPlay(isDanGuan,teamsInfo)){
			showDetailButton.setVisibility(View.VISIBLE);
			showDetailButton.setOnClickListener(this);
			playSelectedLayout.setVisibility(View.GONE);
			if (TextUtils.isEmpty(teamsInfo.getDetailBtnText())){
				showDetailButton.setText(mContext.getResources().getString(com.briderel.R.string.new_buy_jclq_sfc_select_text));
			}else {
				showDetailButton.setText(teamsInfo.getDetailBtnText());
			}
		} else {
			boolean isFlag1 = false;
			boolean isFlag2 = false;
			boolean isFlag3 = false;
			// First isShowData argument differs between single-match (9) and mixed (4) mode; the
			// second picks row 0, 1 or 2.
			if(isDanGuan){//单关
				isFlag1 = teamsInfo.isShowData(9, 0);
				isFlag2 = teamsInfo.isShowData(9, 1);
				isFlag3 = teamsInfo.isShowData(9, 2);

			} else {//混合投注
				isFlag1 = teamsInfo.isShowData(4, 0);
				isFlag2 = teamsInfo.isShowData(4, 1);
				isFlag3 = teamsInfo.isShowData(4, 2);
			}

			// Each row shows either its odds layout or its no-data note, never both; for example
			// isFlag2 false hides the handicap row and shows noRfDataView.
			if (isFlag1) {
				linearLayout1.setVisibility(View.VISIBLE);
				noDataView1.setVisibility(View.GONE);
			} else {
				linearLayout1.setVisibility(View.GONE);
				noDataView1.setVisibility(View.VISIBLE);
			}

			if (isFlag2) {
				linearLayout2.setVisibility(View.VISIBLE);
				noRfDataView.setVisibility(View.GONE);
			} else {
				linearLayout2.setVisibility(View.GONE);
				noRfDataView.setVisibility(View.VISIBLE);
			}

			if (isFlag3) {
				linearLayout3.setVisibility(View.VISIBLE);
				noDxDataView.setVisibility(View.GONE);
			} else {
				linearLayout3.setVisibility(View.GONE);
				noDxDataView.setVisibility(View.VISIBLE);
			}
			showDetailButton.setVisibility(View.GONE);
			playSelectedLayout.setVisibility(View.VISIBLE);
		}
    }

	/**
	 * Only when lotNo is "3005": highlights the more-plays area when a point-margin option is
	 * chosen and labels it with the count of selected states.
	 */
	private void setDetailBtn() {
		try {
			if ("3005".equals(lotNo)) {
				if (teamsInfo.isSelectedSfc()) {
					showAllPalyLayout.setBackgroundResource(com.briderel.R.color.jc_against_selected_color);
					showAllPaly.setTextColor(Color.WHITE);
				} else {
					showAllPalyLayout.setBackgroundResource(com.briderel.R.color.white);
					showAllPaly.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_item_show_detail_text_color));
				}
				Map map = teamsInfo.getSelectedStateMap();
				// A null or empty map shows the two-line more-plays label; a map of size 3 shows
				// the selected line followed by 3.
				if (map == null || map.size() == 0) {
					showAllPaly.setText("更多\n玩法");
				} else {
					showAllPaly.setText("已选\n" + map.size() + "项");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skipped in order mode; otherwise the award icon shows only when supportAwards is non-empty
	 * and isSupportAward passes.
	 */
	protected void setTeamAwardIcon(LqTeamsInfo info) {
		if (!isOrder) {
			String supportAward = info.getSupportAwards();
			if (TextUtils.isEmpty(supportAward)) {
				addAwardIcon.setVisibility(View.GONE);
			}else{
				addAwardIcon.setVisibility(isSupportAward(supportAward) ? View.VISIBLE : View.GONE);
			}
		}
	}
	
	/**
	 * Matches lotNo plus the play suffix as a substring, for example lotNo "3001" in single mode
	 * looks for "3001_01" in supportAward.
	 */
	private boolean isSupportAward(String supportAward) {
		return (!valreDex)&&(!isLotteryMoneyBuy)&&(supportAward.contains(lotNo + getPlayStyle()));
	}
	private String getPlayStyle() {
		return isDanGuan ? "_01" : "_02" ;
	}

	/**
	 * In mixed mode only, paints the selected-play strip red when the match allows a dan for
	 * lotNo, gray otherwise, and shows the dan icon to match.
	 */
	protected void setSupportDanGuanFlag() {
		if (!isDanGuan) {
			boolean isShowDan = false;
			isShowDan = teamsInfo.isShowDanGuanFlag(lotNo);
			if (isShowDan) {
				playSelectedLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			} else {
				playSelectedLayout.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.new_qiu_gray));
			}
			setDanIconView(isShowDan);
		}
	}

    private void setDanIconView(boolean isShowDan) {
        if (isShowDan) {
            danIconImageView.setVisibility(View.VISIBLE);
        } else {
            danIconImageView.setVisibility(View.GONE);
        }
    }
	/**
	 * Mixed-layout version: checks the three codes "3001", "3002" and "3004" for rows 1, 2 and 3
	 * separately.
	 */
	protected void setHunHeSupportDanGuanFlag() {
		if (!isDanGuan) {
			boolean isShowSfSupportDan = teamsInfo.isShowDanGuanFlag("3001");
			boolean isShowRfSupportDan = teamsInfo.isShowDanGuanFlag("3002");
			boolean isShowDxSupportDan = teamsInfo.isShowDanGuanFlag("3004");


			// Resets all rows to gray and both dividers to transparent so colours from a recycled
			// row don't carry over.
			linearLayout1.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.new_qiu_gray));
			linearLayout2.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.new_qiu_gray));
			linearLayout3.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.new_qiu_gray));
			hunHeDivideFirst.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.transparent));
			hunHeDivideSecond.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.transparent));

			// Branches run most specific first, so the three-way match paints all rows and no
			// dividers; each pair or single case also paints one or both dividers.
			if (isShowSfSupportDan && isShowRfSupportDan && isShowDxSupportDan) {
				linearLayout1.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				linearLayout2.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				linearLayout3.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			} else if (isShowRfSupportDan && isShowDxSupportDan) {
				linearLayout2.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				linearLayout3.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));

				hunHeDivideFirst.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			} else if (isShowSfSupportDan && isShowDxSupportDan) {
				linearLayout1.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				linearLayout3.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));

				hunHeDivideFirst.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				hunHeDivideSecond.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			} else if (isShowSfSupportDan && isShowRfSupportDan) {
				linearLayout1.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				linearLayout2.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));

				hunHeDivideSecond.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			} else if (isShowSfSupportDan) {
				linearLayout1.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));

				hunHeDivideFirst.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			} else if (isShowRfSupportDan) {
				linearLayout2.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));

				hunHeDivideFirst.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				hunHeDivideSecond.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			} else if (isShowDxSupportDan) {
				hunHeDivideSecond.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
				linearLayout3.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.red));
			}

			// The dan icon shows when any one of the three codes allows a dan.
			if (isShowSfSupportDan || isShowRfSupportDan || isShowDxSupportDan){
				setDanIconView(true);
			}else{
				setDanIconView(false);
			}
		}
	}

	//跳转到对阵页面
	protected void turnExplainActivity() {
		if (!isOrder) {
			String quteId = teamsInfo.getDay() + teamsInfo.getTeamId();
			String leagueId = teamsInfo.getLeagueId();
			String seasonId = teamsInfo.getSeasonId();
			jclq_analyse_inflate_id.setOnClickListener(new ExplainClickListener(this, quteId, leagueId, seasonId));
		}
	}

	//隐藏分析栏
	private void hideAnalysis(LinearLayout analysisLayout, LqTeamsInfo teamsInfo) {
		analysisLayout.setVisibility(View.GONE);
		teamsInfo.isShowAnalysisLayout = false;
	}
	
	/**
	 * Single-match mode reads the HD variant of the only-point-margin check, mixed mode the plain
	 * one.
	 */
	private boolean isOnlyHasSfcPlay(boolean isDanGuan, LqTeamsInfo teamsInfo){
		boolean isTrue = false;
		if(isDanGuan){
			isTrue = teamsInfo.isHDOnlyHasSfcPlay();
		}else{
			isTrue = teamsInfo.isOnlyHasSfcPlay();
		}
		return isTrue;
	}
	
	/**
	 * selectedStateMap is keyed by box index; a missing key means unchecked, so a fresh match
	 * shows all boxes clear.
	 */
	public void setMyCheckBox(final LqTeamsInfo teamInfo, final TeamSelector teamSelector) {

		for (int j = 0; j < checkBoxs.length; j++) {

			if (teamInfo.selectedStateMap.containsKey(j)) {
				checkBoxs[j].setChecked(teamInfo.selectedStateMap.get(j));
			} else {
				checkBoxs[j].setChecked(false);
			}

			// A fresh listener per box, carrying this view, the selector and the match.
			checkBoxs[j].setOnClickListener(new CheckBoxClickListener(this, teamSelector, teamInfo));
		}

	}

    /**
     * Toggles one box and reports it to TeamSelector: action 0 with the slot index when it becomes
     * checked, 1 when it becomes unchecked.
     */
    final void setCheckBoxClick(QmcCheckBox checkBoxs, TeamSelector teamSelector,
                                LqTeamsInfo teamsInfo) {
        try {
            //最多只能选择10场比赛
            if (mTeamInfoList != null && mTeamInfoList.size() >= 10&&(!mTeamInfoList.contains(teamsInfo))) {
                if (checkBoxs.isChecked()) {
                    checkBoxs.setChecked(false);
                    teamSelector.updateSelection(1, checkBoxs.getPosition());
                } else {
                    ToastUtil.showToastMessage(mContext, "最多选择10场比赛");
                }
            } else {
                checkBoxs.setChecked(!checkBoxs.isChecked());
                if (checkBoxs.isChecked()) {
                    teamSelector.updateSelection(0, checkBoxs.getPosition());
                } else {
                    teamSelector.updateSelection(1, checkBoxs.getPosition());
                }
            }

            // Refreshes the more-plays label and selected count after every tap, including a
            // refused one.
            setDetailBtn();

	        // Only inside BasketBallActivity is the list adapter told that a box changed.
	        if (mContext instanceof BasketBallActivity){
				againstAdapter.onItemCheckChanged(checkBoxs, teamsInfo);
	        }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    protected TextView noDataView2;
    protected TextView rfsfView;
    protected TextView dxfView;
	
    
    /**
     * Restores the analysis panel for a recycled row: fills it from cached data when the match's
     * flag is set, otherwise hides the stub.
     */
    public void setAnalyseLayoutStatus() {
		try {
			if (teamsInfo.isShowAnalysisLayout()) {
				setAnalysisData(teamsInfo.lqAnalysisInfo);
			} else {
				jclqAnalyseStub.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Returns with nothing shown when there is no data; otherwise inflates the panel, then fills
	 * focus, head-to-head, records and odds before wiring the explain click.
	 */
	public void setAnalysisData(LqJCAnalysisBean analysisbean) {
		if (analysisbean == null) {
			return;
		}
		try {
			initAnalyseLayout();
			setMatchFocus(analysisbean);
			setHistoryData(analysisbean);
			setLastData(analysisbean);
			setBetScaleData(analysisbean);
			turnExplainActivity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each odds value shows "--" when empty or equal to the literal text "null", otherwise the
	 * value itself.
	 */
	private void setBetScaleData(LqJCAnalysisBean analysisbean) {
		if (TextUtils.isEmpty(analysisbean.getResult().getPlAnalyse().getOddsNowAo())
				|| "null".equals(analysisbean.getResult().getPlAnalyse().getOddsNowAo())) {
			winOdds.setText("--");
		} else {
			winOdds.setText(analysisbean.getResult().getPlAnalyse().getOddsNowAo());
		}
		if (TextUtils.isEmpty(analysisbean.getResult().getPlAnalyse().getOddsNowHo()) 
				|| "null".equals(analysisbean.getResult().getPlAnalyse().getOddsNowHo())) {
			levelOdds.setText("--");
		} else {
			levelOdds.setText(analysisbean.getResult().getPlAnalyse().getOddsNowHo());
		}
		
	}

	/**
	 * Builds an HTML line of guest then home wins (red) and losses (green), rendered through
	 * Html.fromHtml.
	 */
	private void setLastData(LqJCAnalysisBean analysisbean) {
		try {
			StringBuffer content_three_ = new StringBuffer();
			content_three_.append("客队").append(" ").append(setColorState(analysisbean.getResult().getIdeaRecommend().getStandAwaywins() + "胜 ", "red"))
					.append(setColorState(analysisbean.getResult()
							.getIdeaRecommend().getStandAwayLossess()
							+ "负", "green")).append("， ").append("主队 ").append(setColorState(analysisbean.getResult()
							.getIdeaRecommend().getStandHomewins()
							+ "胜 ", "red")).append(
							setColorState(analysisbean.getResult()
									.getIdeaRecommend().getStandHomeLossess()
									+ "负", "green"));
			record.setText(Html.fromHtml(content_three_.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty head-to-head home win value hides the whole history block; otherwise the block
	 * shows the coloured line.
	 */
	private void setHistoryData(LqJCAnalysisBean analysisbean) {
		if ("".equals(analysisbean.getResult().getIdeaRecommend()
				.getBattleHomewins())) {
			hosityLayout.setVisibility(View.GONE);
		} else {
			hosityLayout.setVisibility(View.VISIBLE);
			StringBuffer content_one_ = new StringBuffer();
			content_one_.append("近")
					.append(analysisbean.getResult().getIdeaRecommend()
							.getBattleHomewins()
							+ analysisbean.getResult().getIdeaRecommend().getBattleAwaywins())
					.append("次交锋，")
					.append(teamsInfo.getHomeTeam() + " ")
					.append(setColorState(analysisbean.getResult().getIdeaRecommend().getBattleHomewins() + "胜 ", "red"))
					.append(setColorState(analysisbean.getResult().getIdeaRecommend().getBattleAwaywins() + "负", "green"));
			history.setText(Html.fromHtml(content_one_.toString()));
		}
	}

	/**
	 * The focus block and its divider line are shown or hidden together, based on whether focus
	 * text is empty.
	 */
	private void setMatchFocus(LqJCAnalysisBean analysisbean) {
		if (TextUtils.isEmpty(analysisbean.getResult().getFocus())) {
			focusLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		} else {
			focusLayout.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			focusTv.setText(analysisbean.getResult().getFocus());
		}
	}

	/**
	 * Inflates the panel only once, but looks up the inner views on every call, so the fields
	 * always point at the current panel.
	 */
	private void initAnalyseLayout() {
		try {
			if (jcLqAnalyseView == null && jclqAnalyseStub.getParent() != null) {
				jcLqAnalyseView = jclqAnalyseStub.inflate();
			}
			jclq_analyse_inflate_id = findViewById(R.id.jclq_analyse_inflate_id);
			focusLayout = (LinearLayout) findViewById(R.id.jc_focus_info_layout);
			hosityLayout = (LinearLayout) findViewById(R.id.hosityLayout);
			focusTv = (TextView) findViewById(R.id.jc_focus_info);
			line = findViewById(R.id.zeroLine);
			history = (TextView) findViewById(R.id.jc_event_history);
			record = (TextView) findViewById(R.id.jc_recent_record_text);
			winOdds = (TextView) findViewById(R.id.jc_average_price_1);
			levelOdds = (TextView) findViewById(R.id.jc_average_price_2);
			jclqAnalyseStub.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Wraps text in a font colour via LotteryHelper for the names "red", "blue" and "green"; any
	 * other name yields an empty string, dropping the text.
	 */
	private static String setColorState(String contentText, String textColorstr) {
		String content = "";
		if ("red".equals(textColorstr)) {
			content = LotteryHelper.wrapFontColor(contentText, "#ee314b");
		} else if ("blue".equals(textColorstr)) {
			content = LotteryHelper.wrapFontColor(contentText, "#4599e6");
		} else if ("green".equals(textColorstr)) {
			content = LotteryHelper.wrapFontColor(contentText, "#65b745");
		}
		return content;
	}

	/**
	 * Uses cached analysis when the match holds it; otherwise asks the hosting BasketBallActivity
	 * to request it, passing this view and the activity's request code.
	 */
	private void checkAnalyseStatus() {

		if (teamsInfo.lqAnalysisInfo != null) {
			jclqAnalyseStub.setVisibility(View.VISIBLE);
			teamsInfo.setShowAnalysisLayout(true);
			setAnalysisData(teamsInfo.lqAnalysisInfo);
		} else if (mContext != null && mContext instanceof BasketBallActivity) {
				BasketBallActivity activity = (BasketBallActivity)mContext;
				activity.requestAnalysis(teamsInfo, this, activity.analysisRequestCode);
		}
	}

	/**
	 * Either toggles the analysis panel or, for the three detail ids, opens the bet popup anchored
	 * on the activity's main layout.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.analysisClickLayout:
				// Opening goes through checkAnalyseStatus, which may have to wait for a request;
				// closing just clears the flag and hides the stub.
				if (!teamsInfo.isShowAnalysisLayout()) {
					checkAnalyseStatus();
				} else {
					teamsInfo.setShowAnalysisLayout(false);
					jclqAnalyseStub.setVisibility(View.GONE);
					
				}
				break;
			case R.id.showDetailButton:
			case R.id.showAllPaly:
			case R.id.showAllPalyLayout:
				if (mContext != null) {
					// The popup always uses the main list and adapter with the order flag false,
					// whatever isOrder holds.
					TeamSelector teamSelector = new TeamSelector(teamsInfo, lotNo, mTeamInfoList, againstAdapter, false);
					BasketBallBetPopup popup = BasketBallBetPopup.obtain(mContext, teamsInfo,
							teamSelector, this.showDetailButton, mTeamInfoList, false);
					popup.setDanGuan(isDanGuan);
					// Casts mContext to BasketBallActivity; in any other host the cast throws and
					// the caught exception leaves the popup unshown.
					popup.show(((BasketBallActivity)mContext).buyMainLayout, lotNo, false);
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Read and written by callers; the value only feeds isSupportAward.
	 */
	public boolean isValreDex() {
		return valreDex;
	}

	public void setValreDex(boolean valreDex) {
		this.valreDex = valreDex;
	}
	/**
	 * Purchase-mode flag; like valreDex it only feeds isSupportAward.
	 */
	public boolean isLotteryMoneyBuy() {
		return isLotteryMoneyBuy;
	}
	public void setLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
		this.isLotteryMoneyBuy = isLotteryMoneyBuy;
	}
}
