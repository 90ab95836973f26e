/*
 * Inflates a basketball match-analysis layout and fills it from an LqAnalysisBean: a team-strength
 * bar, four home-versus-guest comparison bars (head-to-head, record, attack, defense) with their
 * text labels, and expert forecast texts coloured through HTML font tags. The constructors run
 * initView, which binds the views and gives the strength bar an even split. The caller must then
 * call setValue(bean), which keeps the bean and runs the private setValue. That method reads the
 * idea-recommend and recommendation sub-beans and writes every view in a fixed order. Each bar
 * shows the home side's share of a total as a whole percent, falling back to 50 when data is
 * missing or the total is zero.
 */
package com.briderel.component;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqAnalysisBean;
import com.briderel.model.LqRecommendBean;
import com.briderel.model.Lqrecommendation;
import com.briderel.util.LotteryHelper;

/**
 * 竞彩篮球分析
 */
public class LqAnalysisRecommendLayout extends LinearLayout {
    /**
     * Kept from initView; nothing else in this class reads it again.
     */
    private LayoutInflater layoutInflater;
    private View view;
    private Context context;
    /**
     * The guest half of the strength bar is an ImageView and the home half a TextView; their
     * layout weights decide how the bar is divided.
     */
    private ImageView guestPer;
    private TextView homePer;
    private TextView guestTeamPer;
    private TextView homeTeamPer;
    private TextView guestFightResult;
    private TextView homeFightResult;
    private TextView homeRecordWin;
    private TextView guestRecordWin;
    private TextView homeAttackScore;
    private TextView guestAttackScore;
    private TextView guestDefenseScore;
    private TextView homeDefenseScore;
    private TextView commentDetails;
    private LinearLayout zjSay;
    private TextView zjDefult;
    private LinearLayout expertForecast;
    private TextView dxfForecast;
    private TextView rfsfForecast;
    private TextView sfcForecast;
    private TextView sfForecast;
    private CustomAnalysisPic confrontation;
    private CustomAnalysisPic record;
    private CustomAnalysisPic attack;
    private CustomAnalysisPic defense;
    /**
     * Set by the public setValue so that the private setValue can read it; a null here makes the
     * private method throw, and its catch absorbs that.
     */
    private LqAnalysisBean bean;
    private LqRecommendBean recommendBean;
    private Lqrecommendation recommendation;
    /**
     * Written by setValue and then used to build the strength and team-name labels.
     */
    private String homeTeamName;
    private String guestTeamName;
    private String leagueName;
    /**
     * Head-to-head win counts from the latest setValue; their sum is the number of games shown and
     * the denominator of the head-to-head bar.
     */
    private int battleHomewins;
    private int battleAwaywins;
    private int homeLossess;
    /**
     * Season win and loss counts from the latest setValue, used only in the record labels.
     */
    private int standHomewins;
    private int standAwaywins;
    private int standAwayLossess;
    private int standHomeLossess;
    private String homePointFor;
    private String awayPointFor;
    private String awayPointAgainst;
    private String homePointAgainst;
    private String standHomeWinPct;
    private String standAwayWinPct;

    public LqAnalysisRecommendLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LqAnalysisRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Binds every child view after inflating into this layout, so all view fields depend on this
     * call finishing; a failure part way leaves the later fields null.
     */
    private void initView() {
        try {
            layoutInflater = LayoutInflater.from(context);
            layoutInflater.inflate(R.layout.lq_new_analysis_recommendation, this);
            // This id is taken from com.briderel.R, while the other ids come from the inflated
            // layout's R class.
            guestPer=(ImageView) findViewById(com.briderel.R.id.left);
            homePer=(TextView) findViewById(R.id.tvRight);
            guestTeamPer=(TextView) findViewById(R.id.guestTeamPer);
            homeTeamPer=(TextView) findViewById(R.id.homeTeamPer);
            guestFightResult=(TextView) findViewById(R.id.guestFightResult);
            homeFightResult=(TextView) findViewById(R.id.homeFightResult);
            homeRecordWin=(TextView) findViewById(R.id.homeRecordWin);
            guestRecordWin=(TextView) findViewById(R.id.guestRecordWin);
            homeAttackScore=(TextView) findViewById(R.id.homeAttackScore);
            guestAttackScore=(TextView) findViewById(R.id.guestAttackScore);
            guestDefenseScore=(TextView) findViewById(R.id.guestDefenseScore);
            homeDefenseScore=(TextView) findViewById(R.id.homeDefenseScore);
            commentDetails=(TextView) findViewById(R.id.commentDetails);
            zjSay=(LinearLayout) findViewById(R.id.zjSay);
            zjDefult=(TextView) findViewById(R.id.zjDefult);
            expertForecast=(LinearLayout) findViewById(R.id.expertForecast);
            dxfForecast=(TextView) findViewById(R.id.dxfForecast);
            rfsfForecast=(TextView) findViewById(R.id.rfsfForecast);
            sfcForecast=(TextView) findViewById(R.id.sfcForecast);
            sfForecast=(TextView) findViewById(R.id.sfForecast);
            confrontation=(CustomAnalysisPic)findViewById(R.id.fight);
            record=(CustomAnalysisPic)findViewById(R.id.record);
            attack=(CustomAnalysisPic)findViewById(R.id.attack);
            defense=(CustomAnalysisPic)findViewById(R.id.defense);
            // Zero width with equal weight 50 splits the two halves evenly until setValue replaces
            // the weights with the team strengths.
            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 50);
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, LinearLayout
                    .LayoutParams.WRAP_CONTENT, 50);
            guestPer.setLayoutParams(leftParams);
            homePer.setLayoutParams(rightParams);
        } catch (Exception e) {
            // Any inflation or cast error is only printed, so a later setValue fails on null views
            // and its own catch absorbs that.
            e.printStackTrace();
        }
    }

    /**
     * Public entry point; call it once the view exists and again to show a different match, since
     * every label and bar is rewritten from the new bean.
     */
    public void setValue(LqAnalysisBean bean) {
        try {
            this.bean = bean;
            setValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sections run in order: strength, head-to-head, record, attack, defense, then forecasts. An
     * exception in any step jumps to the single catch, so the later sections keep their previous
     * contents.
     */
    private void setValue() {
        try {
            homeTeamName = bean.getHomeName();//主队
            guestTeamName = bean.getAwayName();//客队
            leagueName = bean.getLeagueName();//联赛
            recommendBean = bean.getIdeaRecommend();
            //交锋
            battleHomewins = recommendBean.getBattleHomewins();//两队交锋（主队胜）
            battleAwaywins = recommendBean.getBattleAwaywins();//两队交锋（客队胜）
            homeLossess = recommendBean.getStandHomeLossess();//主队负场数
            // Counts only decided meetings, e.g. 3 home wins plus 1 guest win shows "近4场交锋" on
            // both labels.
            int confrontationNum = battleHomewins + battleAwaywins;//交锋场次
            // Both strengths are needed before the bar is resized. A value that Float.parseFloat
            // rejects throws after the two labels are already set, and this skips every later
            // section.
            if (!TextUtils.isEmpty(recommendBean.getHomeStrength()) && !TextUtils.isEmpty(recommendBean.getAwayStrength())) {
                guestTeamPer.setText(guestTeamName + " " + recommendBean.getAwayStrength());
                homeTeamPer.setText(recommendBean.getHomeStrength() + " " + homeTeamName);
                // The strengths become layout weights, e.g. guest "40" and home "60" give the
                // guest 40% of the bar width.
                LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, Float.parseFloat(recommendBean.getAwayStrength()));
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, LinearLayout
                        .LayoutParams.WRAP_CONTENT, Float.parseFloat(recommendBean.getHomeStrength()));
                homePer.setLayoutParams(rightParams);
                guestPer.setLayoutParams(leftParams);
            } else {
                guestTeamPer.setText(guestTeamName);//客队名称
                homeTeamPer.setText(homeTeamName);//主队名称
            }
            homeFightResult.setText("近" + confrontationNum + "场交锋  胜" + battleHomewins + "场");
            guestFightResult.setText("近" + confrontationNum + "场交锋  胜" + battleAwaywins + "场");
            // With no meetings the bar sits at 50, so it never divides by zero.
            if ((battleHomewins + battleAwaywins) == 0) {
                confrontation.setProgress(50, "交锋");
            } else {
                // Home wins over all meetings: 3 of 4 gives 0.75, shown as 75; 2 of 3 truncates to
                // 66.
                double battle = ((double) battleHomewins) / (battleHomewins + battleAwaywins);
                confrontation.setProgress((int) (battle * 100), "交锋");
            }
            //战绩
            standAwaywins = recommendBean.getStandAwaywins();//客队胜
            standAwayLossess = recommendBean.getStandAwayLossess();//客队负
            standHomewins = recommendBean.getStandHomewins();//主队胜
            standHomeLossess = recommendBean.getStandHomeLossess();//主队负
            // A missing win rate prints "--" and no "%" sign; a present one is appended as given,
            // followed by "%".
            if (TextUtils.isEmpty(recommendBean.getStandHomeWinPct())) {
                homeRecordWin.setText(standHomewins + "胜" + standHomeLossess + "负 胜率" + "--");
            } else {
                homeRecordWin.setText(standHomewins + "胜" + standHomeLossess + "负 胜率" + recommendBean.getStandHomeWinPct() + "%");
            }
            if (TextUtils.isEmpty(recommendBean.getStandAwayWinPct())) {
                guestRecordWin.setText(standAwaywins + "胜" + standAwayLossess + "负 胜率" + "--");
            } else {
                guestRecordWin.setText(standAwaywins + "胜" + standAwayLossess + "负 胜率" + recommendBean.getStandAwayWinPct() + "%");
            }
            if (TextUtils.isEmpty(recommendBean.getStandHomeWinPct()) || TextUtils.isEmpty(recommendBean.getStandAwayWinPct())) {
                record.setProgress(50, "战绩");
            } else {
                // This branch is reached only when both win rates are present, and it parses
                // both. For example, home "60" and away "40" put the bar at 60.
                double totalPoint = Double.parseDouble(recommendBean.getStandHomeWinPct()) + Double.parseDouble(recommendBean.getStandAwayWinPct());
                // Two zero win rates would divide zero by zero, so the bar falls back to 50.
                if (totalPoint != 0) {
                    // Home rate over the sum: "60" and "30" give 66.67, truncated to 66.
                    double percent = (Double.parseDouble(recommendBean.getStandHomeWinPct()) / totalPoint) * 100;
                    record.setProgress((int) (percent), "战绩");
                } else {
                    record.setProgress(50, "战绩");
                }
            }
            //进攻
            if (TextUtils.isEmpty(recommendBean.getAwayPointFor())) {
                guestAttackScore.setText("场均得--分");
            } else {
                guestAttackScore.setText("场均得" + recommendBean.getAwayPointFor() + "分");
            }
            if (TextUtils.isEmpty(recommendBean.getHomePointFor())) {
                homeAttackScore.setText("场均得--分");
            } else {
                homeAttackScore.setText("场均得" + recommendBean.getHomePointFor() + "分");
            }
            // The attack bar is the home side's share of points scored, e.g. home 110 and guest 90
            // give 55.
            if (TextUtils.isEmpty(recommendBean.getHomePointFor()) || TextUtils.isEmpty(recommendBean.getAwayPointFor())) {
                attack.setProgress(50, "进攻");
            } else {
                double totalPoint = Double.parseDouble(recommendBean.getHomePointFor()) + Double.parseDouble(recommendBean.getAwayPointFor());
                if (totalPoint != 0) {
                    double percent = (Double.parseDouble(recommendBean.getHomePointFor()) / totalPoint) * 100;
                    attack.setProgress((int) (percent), "进攻");
                } else {
                    attack.setProgress(50, "进攻");
                }
            }
            //防守
            if (TextUtils.isEmpty(recommendBean.getHomePointAgainst())) {
                homeDefenseScore.setText("场均失--分");
            } else {
                homeDefenseScore.setText("场均失" + recommendBean.getHomePointAgainst() + "分");
            }
            if (TextUtils.isEmpty(recommendBean.getAwayPointAgainst())) {
                guestDefenseScore.setText("场均失--分");
            } else {
                guestDefenseScore.setText("场均失" + recommendBean.getAwayPointAgainst() + "分");
            }
            if (TextUtils.isEmpty(recommendBean.getAwayPointAgainst()) || TextUtils.isEmpty(recommendBean.getHomePointAgainst())) {
                defense.setProgress(50, "防守");
            } else {
                // The numerator is the guest's points conceded, so the home share grows when the
                // guest concedes more. Guest 100 and home 80 give 55.
                double totalPoint = Double.parseDouble(recommendBean.getAwayPointAgainst()) + Double.parseDouble(recommendBean.getHomePointAgainst());
                if (totalPoint != 0) {
                    double percent = (Double.parseDouble(recommendBean.getAwayPointAgainst()) / totalPoint) * 100;
                    defense.setProgress((int) (percent), "防守");
                } else {
                    defense.setProgress(50, "防守");
                }
            }
            // TextUtils.isEmpty counts null as empty. The placeholder shows and the forecast block
            // hides only when the comment and all four forecasts are empty.
            recommendation = bean.getRecommendation();
            if (TextUtils.isEmpty(recommendation.getComment()) && TextUtils.isEmpty(recommendation.getDxfforecast()) && TextUtils.isEmpty
                    (recommendation.getRfsfforecast()) && TextUtils.isEmpty(recommendation.getSfcforecast()) && TextUtils.isEmpty
                    (recommendation.getSfforecast())) {
                zjDefult.setVisibility(View.VISIBLE);
                expertForecast.setVisibility(View.GONE);
            } else {
                zjDefult.setVisibility(View.GONE);
                expertForecast.setVisibility(View.VISIBLE);
                // For the comment only an exact empty string maps to "--"; any other value is
                // displayed as given.
                if ("".equals(recommendation.getComment())) {
                    commentDetails.setText("--");
                } else {
                    commentDetails.setText(recommendation.getComment());
                }
                // "大" is wrapped in red and "小" in green; any other text goes to Html.fromHtml
                // unchanged.
                if (TextUtils.isEmpty(recommendation.getDxfforecast())) {
                    dxfForecast.setText("--");
                } else {
                    String dxfColor = recommendation.getDxfforecast();
                    if ("大".equals(dxfColor)) {
                        dxfColor = setColorState(recommendation.getDxfforecast(), "red");
                    } else if ("小".equals(dxfColor)) {
                        dxfColor = setColorState(recommendation.getDxfforecast(), "green");
                    }
                    dxfForecast.setText(Html.fromHtml(dxfColor));
                }
                // Only an exact empty string shows "--". "主胜" is red, and every other value, such
                // as a guest win, is green.
                if ("".equals(recommendation.getSfforecast())) {
                    sfForecast.setText("--");
                } else {
                    String sfColor = recommendation.getSfforecast();
                    if ("主胜".equals(sfColor)) {
                        sfForecast.setText(Html.fromHtml(setColorState(sfColor, "red")));
                    } else {
                        sfForecast.setText(Html.fromHtml(setColorState(sfColor, "green")));
                    }
                }
                // "主胜" is red and "客胜" is green; any other value is shown without a colour tag.
                if ("".equals(recommendation.getRfsfforecast())) {
                    rfsfForecast.setText("--");
                } else {
                    String rfsfColor = recommendation.getRfsfforecast();
                    if ("主胜".equals(rfsfColor)) {
                        rfsfColor = setColorState(rfsfColor, "red");
                    } else if ("客胜".equals(rfsfColor)) {
                        rfsfColor = setColorState(rfsfColor, "green");
                    }
                    rfsfForecast.setText(Html.fromHtml(rfsfColor));
                }
                if ("".equals(recommendation.getSfcforecast())) {
                    sfcForecast.setText("--");
                } else {
                    String sfcColor = recommendation.getSfcforecast();
                    // Only the first two characters are compared, so a value like "主胜1-5" is red.
                    // A value shorter than two characters throws, and the outer catch absorbs
                    // that.
                    String subString = sfcColor.substring(0, 2);
                    if ("主胜".equals(subString)) {
                        sfcColor = setColorState(sfcColor, "red");
                    } else if ("客胜".equals(subString)) {
                        sfcColor = setColorState(sfcColor, "green");
                    }
                    sfcForecast.setText(Html.fromHtml(sfcColor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the names red, blue, green and gray to fixed hex colours and passes the content and hex
     * to LotteryHelper.wrapFontColor. Any other name returns an empty string, which would blank
     * the view it is shown in.
     */
    private String setColorState(String content, String color) {
        String newString = "";
        if ("red".equals(color)) {
            newString = LotteryHelper.wrapFontColor(content, "#f2384b");
        } else if ("blue".equals(color)) {
            newString = LotteryHelper.wrapFontColor(content, "#3589d7");
        } else if ("green".equals(color)) {
            newString = LotteryHelper.wrapFontColor(content, "#1ac139");
        } else if ("gray".equals(color)) {
            newString = LotteryHelper.wrapFontColor(content, "#666666");
        }
        return newString;
    }

    /**
     * Returns the first value's share of the sum as a truncated whole percent, e.g. "1" and "3"
     * give 25. If either string fails to parse, the exception is printed and the default 50 is
     * returned.
     */
    private int bf(String flag, String nextFlag) {
        int percent = 50;
        try {
            double first = Double.parseDouble(flag);
            double second = Double.parseDouble(nextFlag);
            double confrontation = second + first;
            percent = (int) ((first / confrontation) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return percent;
    }
}
