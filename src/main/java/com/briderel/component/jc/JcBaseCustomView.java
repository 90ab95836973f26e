/*
 * Fills a match-analysis panel from a JCAnalysisBaseDataBean. A subclass binds the widget fields
 * in initAnalyseLayout and supplies lotNo. setAnalysisData then uses lotNo to choose which
 * bet-ratio blocks to show, fills the match focus, head-to-head and recent-record lines and the
 * average odds, and calls turnExplainActivity last. Missing values are shown as "--". The two
 * record lines are built as HTML from colored fragments and rendered with Html.fromHtml.
 */
package com.briderel.component.jc;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.model.JCAnalysisBaseDataBean;
import com.briderel.model.JCAnalysisBetScale2x1Bean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;

public abstract class JcBaseCustomView extends LinearLayout {


    /**
     * Average-odds container. It is hidden when lotNo is "3014" and shown for the other football
     * lottery numbers.
     */
    protected LinearLayout zq_fenxi_average_price;
    // 胜赔率
    protected TextView winOdds;
    // 平赔率
    protected TextView levelOdds;
    // 负赔率
    protected TextView loseOdds;
    // 赛事观点
    protected TextView focusTv;
    // 赛事观点布局
    protected LinearLayout focusLayout;
    // 最近交锋
    protected TextView history;
    // 近期战绩
    protected TextView record;
    // 横线
    protected View line;

    /**
     * setAnalysisData reads this, but this class never assigns it, so a subclass must set it
     * before that call.
     */
    protected String lotNo;

    /**
     * Filled only from the 2x1 bet-scale bean in setBetScale, with "--" replacing an empty value.
     */
    protected TextView jc_negate_per;
    protected TextView jc_sure_per;

    /**
     * Holds the win/draw/lose ratio rows and is visible only on the non-"3014" football branch.
     */
    protected RelativeLayout betScaleLayout;
    protected TextView betScaleWin;
    protected TextView betScaleLeve;
    protected TextView betScaleLose;

    protected TextView betScaleRqWin;
    protected TextView betScaleRqLeve;
    protected TextView betScaleRqLose;

    /**
     * Set to GONE on every branch of setAnalysisData.
     */
    protected LinearLayout betScale2x1Layout;
    protected View jczq_analyse_inflate_id;
    protected TextView betScaleRqCount;

    public JcBaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JcBaseCustomView(Context context) {
        super(context);
    }

    /**
     * 初始化分析布局内的控件
     */
    protected abstract void initAnalyseLayout();

    /**
     * Called last in setAnalysisData, so it runs only when every earlier fill step finished
     * without throwing.
     */
    protected abstract void turnExplainActivity();

    // 填充界面数据
    public void setAnalysisData(JCAnalysisBaseDataBean jCAnalysisDataBean, String clashName, String handicap) {
        // One try covers the whole sequence. An exception in any step, such as a null bean
        // reaching setHistoryData, skips all later steps including turnExplainActivity, and is
        // only printed.
        try {
            // Runs on every call, before any field is used. The fields below are used without null
            // checks, so it must bind all of them.
            initAnalyseLayout();
            if (!LotteryTypeUtil.isJczqLottery(lotNo)) {
                betScaleLayout.setVisibility(GONE);
                betScale2x1Layout.setVisibility(GONE);
            } else {
                // For "3014" all three ratio containers are hidden and only the two 2x1
                // percentages are written.
                if ("3014".equals(lotNo)) {
                    betScale2x1Layout.setVisibility(GONE);
                    zq_fenxi_average_price.setVisibility(GONE);
                    betScaleLayout.setVisibility(GONE);
                    setBetScale(jCAnalysisDataBean);
                } else {
                    // The other football lotteries show the average price, both ratio tables and
                    // the handicap count.
                    betScale2x1Layout.setVisibility(GONE);
                    zq_fenxi_average_price.setVisibility(VISIBLE);
                    betScaleLayout.setVisibility(VISIBLE);
                    setBetScaleRqCount(handicap);
                    setSpfScaleData(jCAnalysisDataBean);
                    setRqSpfScaleData(jCAnalysisDataBean);
                }
            }
            setMatchFocus(jCAnalysisDataBean);
            setHistoryData(jCAnalysisDataBean, clashName);
            setLastData(jCAnalysisDataBean);
            setAverageOdds(jCAnalysisDataBean);
            turnExplainActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null or empty handicap becomes "--". Any other value, e.g. "-1", is shown unchanged.
     */
    private void setBetScaleRqCount(String handicap) {
        String rqCount = handicap;

        if (TextUtils.isEmpty(rqCount)) {
            rqCount = "--";
        }
        betScaleRqCount.setText(rqCount);
    }

    /**
     * Uses the bean directly, so a null bean throws here and setAnalysisData catches it.
     */
    private void setAverageOdds(JCAnalysisBaseDataBean jCAnalysisDataBean) {
        
        winOdds.setText(isEmpty(jCAnalysisDataBean.getWinOdds()) ? "--" : jCAnalysisDataBean.getWinOdds());
        levelOdds.setText(isEmpty(jCAnalysisDataBean.getLevelOdds()) ? "--" : jCAnalysisDataBean.getLevelOdds());
        loseOdds.setText(isEmpty(jCAnalysisDataBean.getLoseOdds()) ? "--" : jCAnalysisDataBean.getLoseOdds());

    }

    /**
     * Treats the literal text "null" like an empty value, so "null" shows "--" while "2.15" shows
     * as is. The other fill methods check only TextUtils.isEmpty.
     */
    private boolean isEmpty(String oddsData) {
        return TextUtils.isEmpty(oddsData) || "null".equals(oddsData);
    }

    // 设置是否显示"赛事观点"
    private void setMatchFocus(JCAnalysisBaseDataBean jCAnalysisDataBean) {
        String matchFocus = jCAnalysisDataBean.getFocus();
        // Only a null or empty focus hides the block. The separator line always takes the same
        // visibility as the focus layout.
        if (TextUtils.isEmpty(matchFocus)) {
            focusLayout.setVisibility(GONE);
            line.setVisibility(GONE);
        } else {
            focusLayout.setVisibility(VISIBLE);
            line.setVisibility(VISIBLE);
            focusTv.setText(jCAnalysisDataBean.getFocus());
        }
    }

    // 设置投注比例
    private void setSpfScaleData(JCAnalysisBaseDataBean jCAnalysisDataBean) {
        // A null bean is skipped. The local try stops a failure here from aborting the remaining
        // steps of setAnalysisData.
        if (jCAnalysisDataBean != null) {
            try {
                String winScale = jCAnalysisDataBean.getWinPer();
                betScaleWin.setText(TextUtils.isEmpty(winScale) ? "--" : winScale);
                String levelScale = jCAnalysisDataBean.getDrawPer();
                betScaleLeve.setText(TextUtils.isEmpty(levelScale) ? "--" : levelScale);
                String loseScale = jCAnalysisDataBean.getLosePer();
                betScaleLose.setText(TextUtils.isEmpty(loseScale) ? "--" : loseScale);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same pattern as setSpfScaleData, but reads the handicap percentages.
     */
    private void setRqSpfScaleData(JCAnalysisBaseDataBean jCAnalysisDataBean) {

        if (jCAnalysisDataBean != null) {
            try {
                String winScale = jCAnalysisDataBean.getWinPerRq();
                betScaleRqWin.setText(TextUtils.isEmpty(winScale) ? "--" : winScale);
                String levelScale = jCAnalysisDataBean.getDrawPerRq();
                betScaleRqLeve.setText(TextUtils.isEmpty(levelScale) ? "--" : levelScale);
                String loseScale = jCAnalysisDataBean.getLosePerRq();
                betScaleRqLose.setText(TextUtils.isEmpty(loseScale) ? "--" : loseScale);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 近期战绩
    private void setLastData(JCAnalysisBaseDataBean jCAnalysisDataBean) {
        try {
            // The counts are joined by string concatenation, so a null count appears as the text
            // "null" in the line.
            String homeWinCount = jCAnalysisDataBean.getHomeWinCount();
            String homeLevelCount = jCAnalysisDataBean.getHomeLevelCount();
            String homeLoseCount = jCAnalysisDataBean.getHomeLoseCount();
            String guestWinCount = jCAnalysisDataBean.getGuestWinCount();
            String guestLevelCount = jCAnalysisDataBean.getGuestLevelCount();
            String guestLoseCount = jCAnalysisDataBean.getGuestLoseCount();
            StringBuffer sb = new StringBuffer();
            // Example: home counts 3, 1 and 2 give "主队 " followed by colored "3胜 ", "1平 " and
            // "2负". Then comes "， " and the away half, built the same way.
            sb.append("主队 ").append(setColorState(homeWinCount + "胜 ", "red"))
                    .append(setColorState(homeLevelCount + "平 ", "blue"))
                    .append(setColorState(homeLoseCount + "负", "green"))
                    .append("， ");
            sb.append("客队 ").append(setColorState(guestWinCount + "胜 ", "red"))
                    .append(setColorState(guestLevelCount + "平 ", "blue"))
                    .append(setColorState(guestLoseCount + "负", "green"));
            record.setText(Html.fromHtml(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 最近交锋
    private void setHistoryData(JCAnalysisBaseDataBean jCAnalysisDataBean, String clashName) {
        // Unlike the ratio setters, this has no null check and no try of its own. A failure here
        // propagates and skips setLastData, setAverageOdds and turnExplainActivity.
        String clashMatchCount = jCAnalysisDataBean.getClashMatchCount();
        String clashWinCount = jCAnalysisDataBean.getClashWinCount();
        String clashLevelCount = jCAnalysisDataBean.getClashLevelCount();
        String clashLoseCount = jCAnalysisDataBean.getClashLoseCount();
        StringBuffer sb = new StringBuffer();
        // Example: match count "6", name "A" and counts 3, 1, 2 produce "近6次交锋，A " followed by
        // colored "3胜 ", "1平 " and "2负".
        sb.append("近").append(clashMatchCount).append("次交锋，");
        sb.append(clashName + " ").append(setColorState(clashWinCount + "胜 ", "red")).append(setColorState(clashLevelCount + "平 ", "blue"))
                .append(setColorState(clashLoseCount + "负", "green"));
        history.setText(Html.fromHtml(sb.toString()));
    }

    // 设置投注比例
    private void setBetScale(JCAnalysisBaseDataBean rqDataBean) {
        // A null bean throws to the caller. A null 2x1 bean leaves both percentage views as they
        // were.
        JCAnalysisBetScale2x1Bean betScale2x1Bean = rqDataBean.getBetScaleBean2x1();

        if (betScale2x1Bean != null) {
            String homeNegatePer = betScale2x1Bean.getHomeNegatePer();
            jc_negate_per.setText(TextUtils.isEmpty(homeNegatePer) ? "--" : homeNegatePer);
            String homeSurePer = betScale2x1Bean.getHomeSurePer();
            jc_sure_per.setText(TextUtils.isEmpty(homeSurePer) ? "--" : homeSurePer);
        }

    }

    // 根据颜色值设置富文本
    private static String setColorState(String str, String color) {
        // Maps the keys "red", "blue" and "green" to fixed hex codes for wrapFontColor. Any other
        // key returns an empty string, which drops that fragment from the line. Example: ("2负",
        // "green") wraps "2负" with "#65b745".
        String colored = "";
        if ("red".equals(color)) {
            colored = LotteryHelper.wrapFontColor(str, "#ee314b");
        } else if ("blue".equals(color)) {
            colored = LotteryHelper.wrapFontColor(str, "#4599e6");
        } else if ("green".equals(color)) {
            colored = LotteryHelper.wrapFontColor(str, "#65b745");
        }
        return colored;
    }
}
