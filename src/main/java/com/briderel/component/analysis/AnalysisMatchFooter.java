/*
 * Builds the footer under the match list from two parts. The first is a description block, shown
 * on every call, that carries the bean's memo. The second, for beans of kind "2" only, is a cup
 * schedule view inflated from a ViewStub the first time it is needed. setData handles both parts,
 * while setLeagueMemo handles only the description. The cup view has three cells (top, left and
 * right), each able to show two matches. initCupMatchView caches their views once, and
 * initCupMatchData fills them from the bean's cup list on every cup refresh.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nibbana.classroom.R;
import com.briderel.component.BaseRecyclerViewFooter;
import com.briderel.model.analysis.MatchDataBean;
import com.briderel.model.analysis.PromotionMatchBean;

import java.util.List;

/**
 * Description: 赛事尾部布局
 */

public class AnalysisMatchFooter extends BaseRecyclerViewFooter<MatchDataBean> {
    /**
     * Bound by AnalysisMatchFooter_ViewBinding; holds the memo, or the placeholder text when the
     * memo is empty.
     */
    @BindView(R.id.matchIntroduce)
    protected TextView matchIntroduce;
    @BindView(R.id.bottomDescribeLayout)
    protected LinearLayout bottomDescribeLayout;
    /**
     * Inflated cup view; null until the first cup bean arrives, then reused.
     */
    private View matchCupView;
    /**
     * Kept after inflation because the stub leaves the hierarchy once inflated, so a later lookup
     * by its id would find nothing; non-null means inflation already happened.
     */
    private ViewStub matchCupViewStub;
    /**
     * 顶部信息
     */
    private TextView topCellTitle;
    private TextView tMatchTimeOne;
    private TextView tHomeTeamOne;
    private TextView tScoreOne;
    private TextView tGuestTeamOne;
    private TextView tMatchTimeTwo;
    private TextView tHomeTeamTwo;
    private TextView tScoreTwo;
    private TextView tGuestTeamTwo;
    /**
     * Second match row of the top cell; hidden at the start of each refresh and shown only when a
     * second top entry arrives.
     */
    private LinearLayout topSecondLayout;
    /**
     * 左边信息
     */
    private TextView leftCellTitle;
    private TextView lMatchTimeOne;
    private TextView lHomeTeamOne;
    private TextView lScoreOne;
    private TextView lGuestTeamOne;
    private TextView lMatchTimeTwo;
    private TextView lHomeTeamTwo;
    private TextView lScoreTwo;
    private TextView lGuestTeamTwo;
    private LinearLayout leftSecondLayout;
    /**
     * Shown instead of leftMatchLayout when the cup list has no entry of match type "1".
     */
    private TextView leftNoMatch;
    private LinearLayout leftMatchLayout;
    /**
     * 右边信息
     */
    private TextView rightCellTitle;
    private TextView rMatchTimeOne;
    private TextView rHomeTeamOne;
    private TextView rScoreOne;
    private TextView rGuestTeamOne;
    private TextView rMatchTimeTwo;
    private TextView rHomeTeamTwo;
    private TextView rScoreTwo;
    private TextView rGuestTeamTwo;
    private LinearLayout rightSecondLayout;
    /**
     * Right-cell counterpart of leftNoMatch, used when no entry has match type "2".
     */
    private TextView rightNoMatch;
    private LinearLayout rightMatchLayout;

    public static AnalysisMatchFooter inflater(Context context) {
        return new AnalysisMatchFooter(context);
    }

    public AnalysisMatchFooter(Context context) {
        super(context);
    }

    @Override
    protected void inflater() {
        // With attachToRoot true, inflate returns this footer itself, so itemView is the footer
        // with the layout's children added.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_match_footer, this, true);
    }

    /**
     * Must run after the ViewStub is inflated, since every id looked up here lives in the cup
     * layout; setData calls it only while matchCupView is still null, so it runs once per footer.
     */
    private void initCupMatchView(View matchView){
        topCellTitle = (TextView) matchView.findViewById(R.id.topCellTitle);
        tMatchTimeOne = (TextView) matchView.findViewById(R.id.tMatchTimeOne);
        tHomeTeamOne = (TextView) matchView.findViewById(R.id.tHomeTeamOne);
        tScoreOne = (TextView) matchView.findViewById(R.id.tScoreOne);
        tGuestTeamOne = (TextView) matchView.findViewById(R.id.tGuestTeamOne);
        tMatchTimeTwo = (TextView) matchView.findViewById(R.id.tMatchTimeTwo);
        tHomeTeamTwo = (TextView) matchView.findViewById(R.id.tHomeTeamTwo);
        tScoreTwo = (TextView) matchView.findViewById(R.id.tScoreTwo);
        tGuestTeamTwo = (TextView) matchView.findViewById(R.id.tGuestTeamTwo);
        topSecondLayout = (LinearLayout) matchView.findViewById(R.id.topSecondLayout);

        leftCellTitle = (TextView) matchView.findViewById(R.id.leftCellTitle);
        lMatchTimeOne = (TextView) matchView.findViewById(R.id.lMatchTimeOne);
        lHomeTeamOne = (TextView) matchView.findViewById(R.id.lHomeTeamOne);
        lScoreOne = (TextView) matchView.findViewById(R.id.lScoreOne);
        lGuestTeamOne = (TextView) matchView.findViewById(R.id.lGuestTeamOne);
        lMatchTimeTwo = (TextView) matchView.findViewById(R.id.lMatchTimeTwo);
        lHomeTeamTwo = (TextView) matchView.findViewById(R.id.lHomeTeamTwo);
        lScoreTwo = (TextView) matchView.findViewById(R.id.lScoreTwo);
        lGuestTeamTwo = (TextView) matchView.findViewById(R.id.lGuestTeamTwo);
        leftSecondLayout = (LinearLayout) matchView.findViewById(R.id.leftSecondLayout);

        rightCellTitle = (TextView) matchView.findViewById(R.id.rightCellTitle);
        rMatchTimeOne = (TextView) matchView.findViewById(R.id.rMatchTimeOne);
        rHomeTeamOne = (TextView) matchView.findViewById(R.id.rHomeTeamOne);
        rScoreOne = (TextView) matchView.findViewById(R.id.rScoreOne);
        rGuestTeamOne = (TextView) matchView.findViewById(R.id.rGuestTeamOne);
        rMatchTimeTwo = (TextView) matchView.findViewById(R.id.rMatchTimeTwo);
        rHomeTeamTwo = (TextView) matchView.findViewById(R.id.rHomeTeamTwo);
        rScoreTwo = (TextView) matchView.findViewById(R.id.rScoreTwo);
        rGuestTeamTwo = (TextView) matchView.findViewById(R.id.rGuestTeamTwo);
        rightSecondLayout = (LinearLayout) matchView.findViewById(R.id.rightSecondLayout);

        leftNoMatch = (TextView) matchView.findViewById(R.id.leftNoMatch);
        rightNoMatch = (TextView) matchView.findViewById(R.id.rightNoMatch);

        leftMatchLayout = (LinearLayout) matchView.findViewById(R.id.leftMatchLayout);
        rightMatchLayout = (LinearLayout) matchView.findViewById(R.id.rightMatchLayout);
    }

    private void initCupMatchData(MatchDataBean matchData){
        //顶部数据数量
        int topCount = 0;
        //左边数据数量
        int leftCount = 0;
        //右边数据数量
        int rightCount = 0;
        // Read without a null check, so a cup bean must carry a non-null cup list; an empty list
        // fills no cell.
        List<PromotionMatchBean> promotionMatch = matchData.getCupLoad();
        // Second rows are reset first, so a refresh with fewer matches than the previous one does
        // not leave stale rows showing.
        topSecondLayout.setVisibility(View.GONE);
        leftSecondLayout.setVisibility(View.GONE);
        rightSecondLayout.setVisibility(View.GONE);
        // Entries are routed by match type: "0" to the top cell, "1" to the left, "2" to the
        // right, and other types are ignored. Only the first two entries of each type are drawn;
        // later ones still raise the count and reset the left or right title. For example, three
        // type-"1" entries fill both left rows, and the left title ends up as the third entry's
        // kind.
        for (PromotionMatchBean matchBean : promotionMatch){
            //顶部数据
            if("0".equals(matchBean.getMatchType())){
                topCount ++;
                // The top title is set only from an entry whose lc is "1"; without one, the
                // earlier text stays.
                if("1".equals(matchBean.getLc())){
                    topCellTitle.setText(matchBean.getKind());
                }
                // The second row's layout is set visible here; it is hidden again before each
                // refresh.
                if(topCount == 1){
                    //显示顶部数据
                    tMatchTimeOne.setText(filterMatchTime(matchBean.getMatchTime()));
                    tHomeTeamOne.setText(matchBean.getHomeName());
                    tScoreOne.setText(matchBean.getScore());
                    tGuestTeamOne.setText(matchBean.getAwayName());
                }else if(topCount == 2){
                    //显示顶部数据
                    topSecondLayout.setVisibility(View.VISIBLE);
                    tMatchTimeTwo.setText(filterMatchTime(matchBean.getMatchTime()));
                    tHomeTeamTwo.setText(matchBean.getHomeName());
                    tScoreTwo.setText(matchBean.getScore());
                    tGuestTeamTwo.setText(matchBean.getAwayName());
                }
            //左边和右边数据
            }else if("1".equals(matchBean.getMatchType())){
                //左边
                leftCount++;
                leftCellTitle.setText(matchBean.getKind());
                if(leftCount == 1){
                    // The first entry of this side swaps the no-match text for the match rows.
                    leftNoMatch.setVisibility(View.GONE);
                    leftMatchLayout.setVisibility(View.VISIBLE);
                    //显示左边数据
                    lMatchTimeOne.setText(filterMatchTime(matchBean.getMatchTime()));
                    lHomeTeamOne.setText(matchBean.getHomeName());
                    lScoreOne.setText(matchBean.getScore());
                    lGuestTeamOne.setText(matchBean.getAwayName());
                }else if(leftCount == 2){
                    leftSecondLayout.setVisibility(View.VISIBLE);
                    //显示左边数据
                    lMatchTimeTwo.setText(filterMatchTime(matchBean.getMatchTime()));
                    lHomeTeamTwo.setText(matchBean.getHomeName());
                    lScoreTwo.setText(matchBean.getScore());
                    lGuestTeamTwo.setText(matchBean.getAwayName());
                }
            }else if("2".equals(matchBean.getMatchType())){
                //右边
                rightCount++;
                rightCellTitle.setText(matchBean.getKind());;
                if(rightCount == 1){
                    //显示右边数据
                    rightNoMatch.setVisibility(View.GONE);
                    rightMatchLayout.setVisibility(View.VISIBLE);
                    rMatchTimeOne.setText(filterMatchTime(matchBean.getMatchTime()));
                    rHomeTeamOne.setText(matchBean.getHomeName());
                    rScoreOne.setText(matchBean.getScore());
                    rGuestTeamOne.setText(matchBean.getAwayName());
                }else if(rightCount == 2){
                    rightSecondLayout.setVisibility(View.VISIBLE);
                    //显示右边数据
                    rMatchTimeTwo.setText(filterMatchTime(matchBean.getMatchTime()));
                    rHomeTeamTwo.setText(matchBean.getHomeName());
                    rScoreTwo.setText(matchBean.getScore());
                    rGuestTeamTwo.setText(matchBean.getAwayName());
                }
            }
        }
        //无更多赛程
        if(leftCount == 0){
            // Undoes what an earlier refresh may have shown: with no left entries the no-match
            // text returns and the rows hide.
            leftNoMatch.setVisibility(View.VISIBLE);
            leftMatchLayout.setVisibility(View.GONE);
        }
        if(rightCount == 0){
            rightNoMatch.setVisibility(View.VISIBLE);
            rightMatchLayout.setVisibility(View.GONE);
        }
    }

    private String filterMatchTime(String matchTime){
        // Empty values and values of 15 characters or fewer become "--". Longer ones keep indexes
        // 5 through 15, which is eleven characters; for example, a 19-character time loses its
        // first five and last three characters.
        if(TextUtils.isEmpty(matchTime)|| matchTime.length() <= 15){
            return "--";
        }
        return matchTime.substring(5, 16);
    }

    @Override
    public void setData(MatchDataBean t) {
        //杯赛数据
        if(t != null && "2".equals(t.getKind())){
            // Inflates the stub only on the first cup bean; non-cup beans never inflate it.
            if(matchCupViewStub == null){
                matchCupViewStub = (ViewStub) AnalysisMatchFooter.this.findViewById(R.id.match_cup_stub);
                matchCupViewStub.inflate();
            }
            if(matchCupView == null){
                // Found by the inflated layout's id, after which its child views are cached once.
                matchCupView = AnalysisMatchFooter.this.findViewById(R.id.analysis_match_cup);
                initCupMatchView(matchCupView);
            }
            initCupMatchData(t);
        }

        // The description block is shown on every call, even with a null bean, in which case the
        // memo text is left as it was.
        bottomDescribeLayout.setVisibility(View.VISIBLE);
        if (t != null){
            matchIntroduce.setText(TextUtils.isEmpty(t.getLeagueMemo()) ? "暂无介绍" : t.getLeagueMemo());
        }
    }

    /**
     * Same description handling as the end of setData, without touching the cup view;
     * AnalysisMatchContentLayout uses it for non-cup beans.
     */
    public void setLeagueMemo(MatchDataBean t) {
        bottomDescribeLayout.setVisibility(View.VISIBLE);
        if (t != null){
            matchIntroduce.setText(TextUtils.isEmpty(t.getLeagueMemo()) ? "暂无介绍" : t.getLeagueMemo());
        }
    }
}
