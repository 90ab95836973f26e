/*
 * Renders one football match in a single-bet list: a header with number, league, deadline and
 * ranks, plus one play layout inflated on demand from its ViewStub. Each play shows odds on a row
 * of QmcCheckBox options, except one that shows a button opening a score popup. A caller binds the
 * match, lot number, selection list and adapter with one of the initView overloads, then calls the
 * init method for the play shown. Ticks go through a SelectionTracker built over the match list
 * or, in order mode, the cancelled list, capped by a maximum match count; an analysis panel
 * toggles on click.
 */
package com.briderel.component.single;

import android.content.Context;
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
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.activity.lottery.single.SingleOrderActivity;
import com.briderel.component.FootBallScorePopup;
import com.briderel.component.jc.JcBaseCustomView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.LotteryHelper;

import betting.football.ticket.FootBallSingleBaseAdapter;
import betting.football.ticket.BaseSingleBetAdapter;

import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Header and team views are read here but never bound in this class, so they must be non-null
 * before initView runs; otherwise the NullPointerException is caught and only printed.
 */
public class JcSingleBaseAgainstView extends JcBaseCustomView implements View.OnClickListener {


    protected TextView game_name;
    protected TextView game_num;
    protected TextView game_time;
    protected LinearLayout analysisLayout;
    protected LinearLayout analysisExpandLayout;
    protected ImageView buy_jc_expand_analysis;
    protected TextView homeTeamName;
    protected TextView homeTeamRank;
    protected TextView guestTeamName;
    protected TextView guestTeamRank;

    protected TextView rangFenLayout;
    protected TextView text_vs;
    /**
     * Public so other code can reach the let-point label that initSpfView binds.
     */
    public TextView bd_rsf_rq;

    /**
     * One stub per play; a stub is inflated at most once, and its inflated root is cached in the
     * matching field below.
     */
    protected ViewStub jcSingleZjqLayout;
    protected ViewStub jcSingleBqcLayout;
    protected ViewStub jcSingleSxdsLayout;
    protected ViewStub jcSingleBfLayout;
    protected ViewStub jcSingleSpfLayout;
    protected ViewStub jcSingleSfggLayout;
    protected ViewStub jcAnalyseStub;

    /**
     * A null here means the play's stub has not been inflated yet, and the next init call inflates
     * it and rebuilds checkBoxs.
     */
    private View jcSingleZjqView;
    private View jcSingleBqcView;
    private View jcSingleSfggView;
    private View jcSingleSxdsView;
    private View jcSingleBfView;
    private View jcSingleSpfView;

    protected TextView bdOrderDanIcon;
    // 投注过关的view //
    protected QmcCheckBox homeLayout;
    protected QmcCheckBox guestLayout;
    protected ImageView bdOlderDeleteIcon;

    /**
     * Resized by each play's init method (8, 9, 4, 4 or 3 boxes), so it always reflects the play
     * inflated most recently.
     */
    protected QmcCheckBox[] checkBoxs;
    protected TextView showDetailButton;
    protected View AnalyseView;

    /**
     * Nine ids: box i of any play is looked up with mCheckBoxId[i], so no play may use more than
     * nine boxes.
     */
    protected int[] mCheckBoxId = new int[]{R.id.jclq_check01,
            R.id.jclq_check02,
            R.id.jclq_check03,
            R.id.jclq_check04,
            R.id.jclq_check05,
            R.id.jclq_check06,
            R.id.jclq_check07,
            R.id.jclq_check08,
            R.id.jclq_check09};

    /**
     * Only one of the two adapters is set for a row: the first initView sets againstAdapter, and
     * the order-detail overload sets orderAdapter.
     */
    protected FootBallSingleBaseAdapter againstAdapter;
    protected BaseSingleBetAdapter orderAdapter;
    protected Context mContext;
    protected String lotNo, batchCode;
    protected SingleOrderActivity orderActivity;
    protected FootBallSingleActivity singleActivity;
    protected FootBallSingleInfoBean teamsInfo;
    /**
     * Shared with the caller rather than copied, so the selection cap in setCheckBoxClick sees
     * every match already picked.
     */
    protected List<FootBallSingleInfoBean> mTeamInfoList = new ArrayList<>();

    /**
     * Used as the tracker's list only when isOrder is true.
     */
    protected List<FootBallSingleInfoBean> mCancelSelectedTeamList = new ArrayList<>();
    protected boolean mIsDanGuan = false;
    protected boolean isDanGuan;

    /**
     * Defaults to 4 and is replaced by the max_dan_team argument of the order overload.
     */
    protected int MAX_DAN_TEAM = 4;// 最多4个胆

    protected boolean mIsShowDan = true;

    protected boolean valreDex = false;
    protected boolean isLotteryMoneyBuy = false;
    protected boolean isOrder = false;

    /**
     * Both constructors keep the context because resources, toasts and the activity casts all go
     * through mContext.
     */
    public JcSingleBaseAgainstView(Context context) {
        super(context);
        mContext = context;
    }

    public JcSingleBaseAgainstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Betting-list binding: stores the row's data, then fills the header and team names; isOrder
     * stays false, so trackers use mTeamInfoList and againstAdapter.
     */
    public void initView(String lotNo, List<FootBallSingleInfoBean> mTeamInfoList, FootBallSingleInfoBean teamsInfo, FootBallSingleBaseAdapter adapter, String batchCode) {
        try {
            this.lotNo = lotNo;
            this.mTeamInfoList = mTeamInfoList;
            this.teamsInfo = teamsInfo;
            this.againstAdapter = adapter;
            this.batchCode = batchCode;

            initCommonTopTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order-detail binding: sets only the team names, not the header, and isOrder selects the
     * cancelled list and orderAdapter for tracking.
     */
    public void initView(String lotNo, List<FootBallSingleInfoBean> mTeamInfoList, List<FootBallSingleInfoBean> mCancelSelectedTeamList, FootBallSingleInfoBean teamsInfo, BaseSingleBetAdapter adapter, boolean mIsDanGuan, boolean isShowDan, boolean isOrder, int max_dan_team) {
        try {
            this.lotNo = lotNo;
            this.mTeamInfoList = mTeamInfoList;
            this.mCancelSelectedTeamList = mCancelSelectedTeamList;
            this.teamsInfo = teamsInfo;
            this.orderAdapter = adapter;
            this.mIsDanGuan = mIsDanGuan;
            this.mIsShowDan = isShowDan;
            this.isOrder = isOrder;//是否是订单详情
            this.MAX_DAN_TEAM = max_dan_team;
            initTeamInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the header in a fixed order, with setInfo coloring the league name and showing ranks
     * before the deadline and team names.
     */
    private void initCommonTopTitle() {
        game_num.setText(teamsInfo.getTeamId());
        game_name.setText(teamsInfo.getLeague());
        setInfo();
        // The trimmed end time gets a fixed suffix appended after it.
        game_time.setText(LotteryHelper.trimTimeString(teamsInfo.getEndTime()) + "截止");
        initTeamInfo();
    }

    private void initTeamInfo() {
        homeTeamName.setText(teamsInfo.getHomeTeam());
        guestTeamName.setText(teamsInfo.getGuestTeam());
    }

    /**
     * 初始化check
     */
    private void initCheckBox() {
        try {
            // Walks only the current array length, so a 3-box play binds the first three ids and
            // leaves the rest alone.
            for (int i = 0; i < checkBoxs.length; i++) {
                checkBoxs[i] = (QmcCheckBox) findViewById(mCheckBoxId[i]);
                checkBoxs[i].setLotno(lotNo);
                checkBoxs[i].setHorizontal(true);
                // The position is the box's index and is what updateSelection receives and what
                // selectedStateMap is keyed by.
                checkBoxs[i].setPosition(i);
                int[] backgroundColor = new int[2];
                // 未选中与选中的背景色
                backgroundColor[0] = mContext.getResources().getColor(com.briderel.R.color.white);
                backgroundColor[1] = mContext.getResources().getColor(com.briderel.R.color.jc_against_selected_color);
                checkBoxs[i].setBgArray(backgroundColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    protected void initZjqView() {
        try {
            // The box array is rebuilt only while the view is uncached; once the stub is inflated,
            // later calls reuse the existing boxes and just refresh their text.
            if (jcSingleZjqView == null) {
                if (jcSingleZjqLayout.getParent() != null) {
                    jcSingleZjqView = jcSingleZjqLayout.inflate();
                }
                checkBoxs = new QmcCheckBox[8];
                initCheckBox();
            }
            // For an inflated ViewStub, setVisibility is applied to its inflated view, so this
            // reshows the layout on every call.
            jcSingleZjqLayout.setVisibility(View.VISIBLE);
            //初始化值
            initZjqData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the eight boxes in getter order, from 0 to 7, then attaches the tracker and restores
     * checked state.
     */
    private void initZjqData() {
        checkBoxs[0].setCheckText(teamsInfo.getGoal_v0());
        checkBoxs[1].setCheckText(teamsInfo.getGoal_v1());
        checkBoxs[2].setCheckText(teamsInfo.getGoal_v2());
        checkBoxs[3].setCheckText(teamsInfo.getGoal_v3());
        checkBoxs[4].setCheckText(teamsInfo.getGoal_v4());
        checkBoxs[5].setCheckText(teamsInfo.getGoal_v5());
        checkBoxs[6].setCheckText(teamsInfo.getGoal_v6());
        checkBoxs[7].setCheckText(teamsInfo.getGoal_v7());
        setCheckBoxService();
    }

    /**
     * Nine boxes fill every id in mCheckBoxId.
     */
    protected void initBqcView() {
        try {
            if (jcSingleBqcView == null) {
                if (jcSingleBqcLayout.getParent() != null) {
                    jcSingleBqcView = jcSingleBqcLayout.inflate();
                }
                checkBoxs = new QmcCheckBox[9];
                initCheckBox();
            }
            jcSingleBqcLayout.setVisibility(View.VISIBLE);
            //初始化值
            initBqcData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text goes in as three rows of three boxes, in the getter order shown, before the tracker is
     * attached.
     */
    private void initBqcData() {
        checkBoxs[0].setCheckText(teamsInfo.getHalf_v33());
        checkBoxs[1].setCheckText(teamsInfo.getHalf_v31());
        checkBoxs[2].setCheckText(teamsInfo.getHalf_v30());

        checkBoxs[3].setCheckText(teamsInfo.getHalf_v13());
        checkBoxs[4].setCheckText(teamsInfo.getHalf_v11());
        checkBoxs[5].setCheckText(teamsInfo.getHalf_v10());

        checkBoxs[6].setCheckText(teamsInfo.getHalf_v03());
        checkBoxs[7].setCheckText(teamsInfo.getHalf_v01());
        checkBoxs[8].setCheckText(teamsInfo.getHalf_v00());
        setCheckBoxService();
    }

    /**
     * Four boxes are allocated, and the separator label is bound only on first inflation.
     */
    protected void initSfggView() {
        try {
            if (jcSingleSfggView == null) {
                if (jcSingleSfggLayout.getParent() != null) {
                    jcSingleSfggView = jcSingleSfggLayout.inflate();
                }
                checkBoxs = new QmcCheckBox[4];
                initCheckBox();
                text_vs = (TextView) findViewById(R.id.text_vs);
            }
            jcSingleSfggLayout.setVisibility(View.VISIBLE);
            //数据赋值
            initSfggData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only box 0 and box 2 receive odds here.
     */
    private void initSfggData() {
        checkBoxs[0].setCheckText(teamsInfo.getSf_v3());
        // 客胜
        checkBoxs[2].setCheckText(teamsInfo.getSf_v0());

        // The label is the let point followed by the match score description, joined without a
        // separator.
        text_vs.setText(teamsInfo.getLetPoint() + teamsInfo.getMatchScoreDesc());
        setCheckBoxService();
    }

    /**
     * Four boxes, filled from getSxds_v1 to getSxds_v4 in index order.
     */
    protected void initDsView() {
        try {
            if (jcSingleSxdsView == null) {
                if (jcSingleSxdsLayout.getParent() != null) {
                    jcSingleSxdsView = jcSingleSxdsLayout.inflate();
                }
                checkBoxs = new QmcCheckBox[4];
                initCheckBox();
            }
            jcSingleSxdsLayout.setVisibility(View.VISIBLE);
            initDsData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDsData() {
        checkBoxs[0].setCheckText(teamsInfo.getSxds_v1());
        checkBoxs[1].setCheckText(teamsInfo.getSxds_v2());

        checkBoxs[2].setCheckText(teamsInfo.getSxds_v3());
        checkBoxs[3].setCheckText(teamsInfo.getSxds_v4());
        setCheckBoxService();
    }

    /**
     * Uses no checkbox row; it binds the button that opens the score popup in onClick, and
     * checkBoxs keeps the previous play's array.
     */
    protected void initBfView() {
        try {
            if (jcSingleBfView == null) {
                if (jcSingleBfLayout.getParent() != null) {
                    jcSingleBfView = jcSingleBfLayout.inflate();
                }
                showDetailButton = (TextView) findViewById(R.id.showDetailButton);
            }
            jcSingleBfLayout.setVisibility(View.VISIBLE);
            initBfData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBfData() {
        showDetailButton.setVisibility(View.VISIBLE);
        showDetailButton.setOnClickListener(this);
        // Falls back to the default label when the match has no button text.
        if (TextUtils.isEmpty(teamsInfo.getDetailBtnText())) {
            showDetailButton.setText(mContext.getResources().getString(com.briderel.R.string.buy_jc_click_select_text));
        } else {
            showDetailButton.setText(teamsInfo.getDetailBtnText());
        }
    }

    /**
     * Three boxes, with box 0, 1 and 2 bound to getV3, getV1 and getV0.
     */
    protected void initSpfView() {
        try {
            if (jcSingleSpfView == null) {
                if (jcSingleSpfLayout.getParent() != null) {
                    jcSingleSpfView = jcSingleSpfLayout.inflate();
                }
                checkBoxs = new QmcCheckBox[3];
                initCheckBox();
                // The let-point label is bound once, on first inflation, and reused by
                // initSpfData.
                bd_rsf_rq = (TextView) findViewById(R.id.bd_rsf_rq);
            }
            jcSingleSpfLayout.setVisibility(View.VISIBLE);
            initSpfData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The label text is always set, but its background is chosen by sign: "+1" gives the add
     * background, "-1" the minus one, and "0" the neutral one. An empty value keeps the current
     * background.
     */
    private void initSpfData() {
        String letPoint = teamsInfo.getLetPoint();
        bd_rsf_rq.setText(letPoint);
        try {
            if (!TextUtils.isEmpty(letPoint)) {
                if (letPoint.contains("+")) {
                    setRangQiuShuDefault(com.briderel.R.color.jczq_against_rqspf_rf_add_bg,
                            mContext.getResources().getColor(com.briderel.R.color.white));
                } else if (letPoint.contains("-")) {
                    setRangQiuShuDefault(com.briderel.R.color.jczq_against_rqspf_rf_minous_bg,
                            mContext.getResources().getColor(com.briderel.R.color.white));
                } else {
                    setRangQiuShuDefault(com.briderel.R.color.jczq_against_spf_rf_bg,
                            mContext.getResources().getColor(com.briderel.R.color.white));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 胜
        checkBoxs[0].setCheckText(teamsInfo.getV3());
        // 平
        checkBoxs[1].setCheckText(teamsInfo.getV1());
        // 负
        checkBoxs[2].setCheckText(teamsInfo.getV0());
        setCheckBoxService();
    }

    /**
     * Takes a drawable or color resource id for the background but an already resolved color value
     * for the text.
     */
    private void setRangQiuShuDefault(int id, int color) {
        bd_rsf_rq.setBackgroundResource(id);
        bd_rsf_rq.setTextColor(color);
    }

    /**
     * Colors game_name, while setInfoSfgg colors game_num instead; both then update the ranks.
     */
    protected void setInfo() {
        setGameNameColor(game_name, teamsInfo.getLeagueColor());
        setRank();
    }

    protected void setInfoSfgg() {
        setGameNameColor(game_num, teamsInfo.getLeagueColor());
        setRank();
    }

    /**
     * A null or blank color falls back to gray2. A string that Color.parseColor rejects throws, is
     * caught, and leaves the text color unchanged.
     */
    protected void setGameNameColor(TextView textView, String color) {
        try {
            if (color == null || "".equals(color.trim())) {
                textView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.gray2));
            } else {
                textView.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置排名
     */
    protected void setRank() {
        // Each rank is wrapped in brackets, so "5" becomes "[5]"; an empty rank hides its view
        // with GONE, so it takes no space.
        try {
            if (!TextUtils.isEmpty(teamsInfo.getHomeRank())) {
                homeTeamRank.setText("[" + teamsInfo.getHomeRank() + "]");
                homeTeamRank.setVisibility(View.VISIBLE);
            } else {
                homeTeamRank.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(teamsInfo.getAwayRank())) {
                guestTeamRank.setText("[" + teamsInfo.getAwayRank() + "]");
                guestTeamRank.setVisibility(View.VISIBLE);
            } else {
                guestTeamRank.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last constructor flag tells the tracker whether it works on the order's cancelled list
     * (true) or the betting list (false).
     */
    private void setCheckBoxService() {
        try {
            SelectionTracker selectiontracker;
            if (isOrder) {
                selectiontracker = new SelectionTracker(teamsInfo, lotNo, mCancelSelectedTeamList,
                        orderAdapter, true);
            } else {
                //第一个参数是赛事 ， 第二个参数是彩种，第三个参数是选中列表，第四个参数是adapter,第五个参数是对 已选和已取消状态进行定义
                selectiontracker = new SelectionTracker(teamsInfo, lotNo, mTeamInfoList, againstAdapter, false);
            }
            setMyCheckBox(teamsInfo, selectiontracker);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Restores each box from selectedStateMap by position, so a box with no entry shows unchecked.
     * Every box gets its own listener, all sharing one tracker and one match.
     */
    public void setMyCheckBox(FootBallSingleInfoBean match,
                              SelectionTracker selectiontracker) {

        for (int i = 0; i < checkBoxs.length; i++) {
            if (match.selectedStateMap.containsKey(i)) {
                checkBoxs[i].setChecked(match.selectedStateMap.get(i));
            } else {
                checkBoxs[i].setChecked(false);
            }
            CheckBoxClickListener cck = new CheckBoxClickListener(
                    this, selectiontracker, match);
            checkBoxs[i].setOnClickListener(cck);
        }
    }

    /**
     * disabled 的时候要取消选中状态
     *
     * @param checkBox
     */
    final void setCheckBoxClick(QmcCheckBox checkBox, final SelectionTracker selectiontracker, FootBallSingleInfoBean matchInfoBean) {
        // A box with empty odds text only shows a toast, and its checked state stays unchanged.
        if (TextUtils.isEmpty(checkBox.getCheckText())) {
            ToastUtil.showToastMessage(mContext, "暂无赔率 请稍后再试");
        } else {
            // Defaults to 10 matches, but when the context is a FootBallSingleActivity its
            // getMaxMatchCount value is used instead.
            int count = 10;//限定比赛场次
            if (mContext instanceof FootBallSingleActivity) {
                count = ((FootBallSingleActivity) mContext).getMaxMatchCount();
            }
            // The cap applies only to matches not yet in the list. With a cap of 10 and 10 other
            // matches picked, tapping an unchecked box shows the limit toast, while a checked box
            // can still be cleared.
            if (mTeamInfoList != null && mTeamInfoList.size() >= count && !mTeamInfoList.contains(matchInfoBean)) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    selectiontracker.updateSelection(1, checkBox.getPosition());
                } else {
                    ToastUtil.showToastMessage(mContext, "最多选择" + count + "场比赛");
                }
            } else {
                // The box is flipped first, and its new state then picks the code: 0 when it
                // becomes checked, 1 when it becomes unchecked.
                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    selectiontracker.updateSelection(0, checkBox.getPosition());
                } else {
                    selectiontracker.updateSelection(1, checkBox.getPosition());
                }
            }
        }
    }

    /**
     * 初始化分析布局
     */
    @Override
    protected void initAnalyseLayout() {
        try {
            // The stub is inflated only once; on later calls it has no parent, so the existing
            // panel is reused.
            if (AnalyseView == null && jcAnalyseStub.getParent() != null) {
                AnalyseView = jcAnalyseStub.inflate();
            }
            // These fields are inherited from JcBaseCustomView and are looked up again on every
            // call.
            jczq_analyse_inflate_id = findViewById(R.id.jc_analyse_inflate_id);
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
            jcAnalyseStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置分析页面统计比例数据是否显示,默认不显示,点击分析后标记显示
    public void setAnalyseLayoutStatus() {
        // When the match is flagged as showing analysis, its cached analysis is drawn again;
        // otherwise the panel is hidden.
        try {
            if (teamsInfo.isShowAnalysisLayout()) {//标记了第一次显示分析布局信息
                setAnalysisData(teamsInfo.analysisInfo, teamsInfo.getHomeTeam(), "");
            } else {
                jcAnalyseStub.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data cached on the match is shown at once and the flag is set. Otherwise loading is handed
     * to singleActivity, which gets this view and the expand icon.
     */
    private void checkAnalyseStatus() {
        if (teamsInfo.analysisInfo != null) {
            jcAnalyseStub.setVisibility(View.VISIBLE);
            teamsInfo.setShowAnalysisLayout(true);
            setAnalysisData(teamsInfo.analysisInfo, teamsInfo.getHomeTeam(), "");
        } else {
            // When no activity reference is set, the click does nothing.
            if(singleActivity != null){
                singleActivity.loadMatchAnalysis(teamsInfo, this, buy_jc_expand_analysis, "");
            }
        }
    }


    @Override
    protected void turnExplainActivity() {
        // Both keys stay empty when batchCode is empty, so matchFlag is just "_".
        String expertPlanKey = "";
        String teamNum = "";
        if (!TextUtils.isEmpty(batchCode)) {
            // Drops the first two characters, so batchCode must hold at least two; "XY987" gives
            // "987".
            expertPlanKey = batchCode.substring(2, batchCode.length());
            teamNum = teamsInfo.getTeamId();
            if (!TextUtils.isEmpty(teamNum)) {
                // Parsing strips leading zeros, so "007" becomes "7", which gives matchFlag
                // "987_7" and matchId "XY987007". A team id that is not numeric makes
                // Integer.valueOf throw.
                teamNum = String.valueOf(Integer.valueOf(teamNum));
            }

        }
        String matchFlag = expertPlanKey + "_" + teamNum;
        String matchId = String.valueOf(batchCode + teamsInfo.getTeamId());
        jczq_analyse_inflate_id.setOnClickListener(new AnalysisClickListener(this, matchId, matchFlag));
    }


    /**
     * Plain flags that callers set and read back, with no effect elsewhere in this class.
     */
    public boolean isValreDex() {
        return valreDex;
    }

    public void setValreDex(boolean valreDex) {
        this.valreDex = valreDex;
    }

    public boolean isLotteryMoneyBuy() {
        return isLotteryMoneyBuy;
    }

    public void setLotteryMoneyBuy(boolean lotteryMoneyBuy) {
        isLotteryMoneyBuy = lotteryMoneyBuy;
    }

    /**
     * The view is the listener for both the score-detail button and the analysis toggle; any
     * exception, including a failed activity cast, is caught and printed.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.showDetailButton:
                    if (mContext != null) {
                        // Builds a new betting-list tracker and shows the popup on the activity's
                        // main frame, which requires mContext to be a FootBallSingleActivity.
                        FootBallScorePopup.getInstance(mContext, teamsInfo,
                                new SelectionTracker(teamsInfo, lotNo, mTeamInfoList, againstAdapter, false),
                                showDetailButton, mTeamInfoList, false)
                                .show(((FootBallSingleActivity) mContext).mainFrameLayout, lotNo);
                    }
                    break;
                case R.id.analysisClickLayout:

                    // Opens the panel when it is closed, either from cache or by loading;
                    // otherwise it clears the flag and hides the panel.
                    if (!teamsInfo.isShowAnalysisLayout()) {
                        checkAnalyseStatus();
                    } else {
                        teamsInfo.setShowAnalysisLayout(false);
                        jcAnalyseStub.setVisibility(View.GONE);
                    }

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
