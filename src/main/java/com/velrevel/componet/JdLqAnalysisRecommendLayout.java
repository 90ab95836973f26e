/*
 * Shows a match analysis and expert forecast panel by inflating one layout into this LinearLayout
 * and filling it from a JdLqAnalysisBean. The constructors run initView, which resolves every
 * child view by resource name through ResourceHelper. The public setValue(bean) then stores the
 * bean and runs the private setValue. That method works through head-to-head, recent record,
 * attack and defense figures from the idea-recommend sub-bean: it writes caption text and gives
 * each of four JdCustomAnalysisPic bars a home-side percentage. It then fills the forecast texts
 * from the recommendation sub-bean, colored through HTML font tags built by setColorState. Both
 * stages catch and print exceptions, so a failure partway leaves every later view as it was.
 */
package com.velrevel.componet;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.model.JdLqAnalysisBean;
import com.velrevel.model.JdLqRecommendBean;
import com.velrevel.model.JdLqRecommendation;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

public class JdLqAnalysisRecommendLayout extends LinearLayout {
	private View view;
	/**
	 * guestPer and homePer sit side by side as weighted bars: their layout weights start equal in
	 * initView and are replaced by the away and home strengths in setValue.
	 */
	private ImageView guestPer;
	private TextView homePer;
	private JdLqAnalysisBean bean;
	private String homeTeamName;
	private String guestTeamName;
	private JdLqRecommendBean recommendBean;
	private int battleHomewins;
	private int battleAwaywins;
	private int homeLossess;
	private int standAwaywins;
	private int standAwayLossess;
	private int standHomewins;
	private int standHomeLossess;

	private String homePointFor;
	private String awayPointAgainst;
	private String awayPointFor;
	private String homePointAgainst;
	private JdLqRecommendation recommendation;

	private String leagueName;
	private TextView guestTeamPer, homeTeamPer;
	private TextView homeFightResult, guestFightResult;
	private TextView homeRecordWin, guestRecordWin;
	private TextView homeAttackScore, guestAttackScore;
	private TextView guestDefenseScore, homeDefenseScore;
	private TextView commentDetails;
	private TextView zjDefult, dxfForecast, rfsfForecast, sfcForecast,
			sfForecast;
	private Context context;

	private LayoutInflater layoutInflater;
	private LinearLayout zjSay, expertForecast;

	private String standHomeWinPct;
	private String standAwayWinPct;
	private JdCustomAnalysisPic confrontation, record, attack, defense;

	/**
	 * Constructor for creating the panel in code; the layout is inflated immediately.
	 */
	public JdLqAnalysisRecommendLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * Constructor used when the panel is declared in an XML layout.
	 */
	public JdLqAnalysisRecommendLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Inflating with this as root attaches the layout's children directly under this LinearLayout.
	 * If any lookup or cast throws, the catch leaves every later field null. The
	 * NullPointerExceptions that setValue then hits are swallowed by its own catch.
	 */
	private void initView() {

		try {
			layoutInflater = LayoutInflater.from(context);
			view = layoutInflater.inflate(ResourceHelper.getInstance(context)
					.getLayoutResId("recommend_lq_new_analysis_recommendation"), this);
			guestPer = (ImageView) view.findViewById(ResourceHelper.getInstance(context)
					.getIdResId("left"));
			homePer = (TextView) view.findViewById(ResourceHelper.getInstance(context)
					.getIdResId("tvRight"));
			guestTeamPer = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("guestTeamPer"));
			homeTeamPer = (TextView) view.findViewById(ResourceHelper.getInstance(context)
					.getIdResId("homeTeamPer"));
			guestFightResult = (TextView) view
					.findViewById(ResourceHelper.getInstance(context)
							.getIdResId("guestFightResult"));
			homeFightResult = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("homeFightResult"));
			homeRecordWin = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("homeRecordWin"));
			guestRecordWin = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("guestRecordWin"));
			homeAttackScore = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("homeAttackScore"));
			guestAttackScore = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("guestAttackScore"));

			guestDefenseScore = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("guestDefenseScore"));
			homeDefenseScore = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("homeDefenseScore"));
			commentDetails = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("commentDetails"));
			zjSay = (LinearLayout) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("zjSay"));
			zjDefult = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("zjDefult"));
			expertForecast = (LinearLayout) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("expertForecast"));
			dxfForecast = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("dxfForecast"));
			rfsfForecast = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("rfsfForecast"));
			sfcForecast = (TextView) view.findViewById(ResourceHelper.getInstance(context)
					.getIdResId("sfcForecast"));
			sfForecast = (TextView) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("sfForecast"));
			// 两队交锋
			confrontation = (JdCustomAnalysisPic) view
					.findViewById(ResourceHelper.getInstance(context)
							.getIdResId("fight"));
			// 近期战绩
			record = (JdCustomAnalysisPic) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("record"));
			// 进攻能力
			attack = (JdCustomAnalysisPic) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("attack"));
			// 防守能力
			defense = (JdCustomAnalysisPic) view.findViewById(ResourceHelper
					.getInstance(context).getIdResId("defense"));
			// Width 0 with weight 50 each lets the weights alone split a horizontal row evenly
			// until real strengths arrive.
			LayoutParams linearParams1 = new LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 50);
			LayoutParams linearParams2 = new LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 50);
			guestPer.setLayoutParams(linearParams1);
			homePer.setLayoutParams(linearParams2);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each call replaces the stored bean and redraws all sections from it; nothing from an earlier
	 * bean is cleared first.
	 */
	public void setValue(JdLqAnalysisBean bean) {
		try {
			this.bean = bean;
			setValue();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sections run in a fixed order: head-to-head, record, attack, defense, forecast. An exception
	 * in one section, such as a null sub-bean or a non-numeric string, skips every section after
	 * it.
	 */
	private void setValue() {
		try {
			homeTeamName = bean.getHomeName();
			guestTeamName = bean.getAwayName();
			leagueName = bean.getLeagueName();
			recommendBean = bean.getIdeaRecommend();

			// 两队交锋
			battleHomewins = recommendBean.getBattleHomewins();
			battleAwaywins = recommendBean.getBattleAwaywins();
			homeLossess = recommendBean.getStandHomeLossess();
			// 交锋场次
			int changci = battleHomewins + battleAwaywins;
			// Both strengths must be present before they are parsed as weights. For example, away
			// "40" and home "60" give the guest bar 40 of 100 parts and the home bar 60. A
			// non-numeric strength throws here after the captions are set, which ends setValue.
			if (!TextUtils.isEmpty(recommendBean.getHomeStrength())
					&& !TextUtils.isEmpty(recommendBean.getAwayStrength())) {
				guestTeamPer.setText(guestTeamName + " "
						+ recommendBean.getAwayStrength());
				homeTeamPer.setText(recommendBean.getHomeStrength() + " "
						+ homeTeamName);
				LayoutParams linearParams1 = new LayoutParams(0,
						LayoutParams.WRAP_CONTENT,
						Float.parseFloat(recommendBean.getAwayStrength()));
				LayoutParams linearParams2 = new LayoutParams(0,
						LayoutParams.WRAP_CONTENT,
						Float.parseFloat(recommendBean.getHomeStrength()));
				homePer.setLayoutParams(linearParams2);
				guestPer.setLayoutParams(linearParams1);
			} else {
				// The bar weights are not reset here, so they keep the 50/50 from initView or the
				// strengths from the previous bean.
				guestTeamPer.setText(guestTeamName);
				homeTeamPer.setText(homeTeamName);
			}
			homeFightResult.setText("近" + changci + "场交锋  " + "胜"
					+ battleHomewins + "场");
			guestFightResult.setText("近" + changci + "场交锋  " + "胜"
					+ battleAwaywins + "场");
			// With no games the bar sits at the midpoint, which also avoids dividing by zero
			// below.
			if (battleHomewins + battleAwaywins == 0) {
				confrontation.setProgress(50, "交锋");
			} else {
				// Home share of head-to-head wins, truncated by the int cast: 3 home and 1 away
				// win give 0.75, so progress 75; 2 of 3 give 66.
				double f = (double) battleHomewins
						/ (battleHomewins + battleAwaywins);
				int progerss = (int) (f * 100);
				confrontation.setProgress(progerss, "交锋");
			}

			// 近期战绩
			standAwaywins = recommendBean.getStandAwaywins();
			standAwayLossess = recommendBean.getStandAwayLossess();
			standHomewins = recommendBean.getStandHomewins();
			standHomeLossess = recommendBean.getStandHomeLossess();
			// An empty win rate shows "--" in place of the percentage, but the win and loss counts
			// are printed either way.
			if (TextUtils.isEmpty(recommendBean.getStandHomeWinPct())) {
				homeRecordWin.setText(standHomewins + "胜" + standHomeLossess
						+ "负 " + "胜率" + "--");
			} else {
				homeRecordWin.setText(standHomewins + "胜" + standHomeLossess
						+ "负 " + "胜率" + recommendBean.getStandHomeWinPct()
						+ "%");
			}
			if (TextUtils.isEmpty(recommendBean.getStandAwayWinPct())) {
				guestRecordWin.setText(standAwaywins + "胜" + standAwayLossess
						+ "负 " + "胜率" + "--");
			} else {
				guestRecordWin.setText(standAwaywins + "胜" + standAwayLossess
						+ "负 " + "胜率" + recommendBean.getStandAwayWinPct()
						+ "%");
			}
			// 50 is used when either win rate is empty; otherwise both strings are parsed.
			if (TextUtils.isEmpty(recommendBean.getStandHomeWinPct())
					|| TextUtils.isEmpty(recommendBean.getStandAwayWinPct())) {
				record.setProgress(50, "战绩");
			} else {
				// The bar shows the home rate as a share of both rates, not the raw rate. Home
				// "60" and away "40" give 60, while home "30" and away "10" give 75.
				double a = Double.parseDouble(recommendBean
						.getStandHomeWinPct())
						+ Double.parseDouble(recommendBean
								.getStandAwayWinPct());
				// Without this check, 0.0/0.0 would give NaN, and the int cast would turn it into
				// 0 instead of the midpoint 50.
				if (a != 0) {// 两队胜率之和不为0
					double homeShare = (Double.parseDouble(recommendBean
							.getStandHomeWinPct()) / a) * 100;
					int progerss2 = (int) homeShare;
					record.setProgress(progerss2, "战绩");
				} else {
					record.setProgress(50, "战绩");
				}
			}

			// 进攻能力
			if (TextUtils.isEmpty(recommendBean.getAwayPointFor())) {
				guestAttackScore.setText("场均得--分");
			} else {
				guestAttackScore.setText("场均得"
						+ recommendBean.getAwayPointFor() + "分");
			}
			if (TextUtils.isEmpty(recommendBean.getHomePointFor())) {
				homeAttackScore.setText("场均得--分");
			} else {
				homeAttackScore.setText("场均得"
						+ recommendBean.getHomePointFor() + "分");
			}
			if (TextUtils.isEmpty(recommendBean.getHomePointFor())
					|| TextUtils.isEmpty(recommendBean.getAwayPointFor())) {
				attack.setProgress(50, "进攻");
			} else {
				// Home share of combined points scored: home "110" and away "90" give 110/200*100,
				// so progress 55.
				double b = Double.parseDouble(recommendBean.getHomePointFor())
						+ Double.parseDouble(recommendBean.getAwayPointFor());
				if (b != 0) {// 如果未出现场均得分都为0

					double fb = (Double.parseDouble(recommendBean
							.getHomePointFor()) / b) * 100;
					int progerss = (int) fb;
					attack.setProgress(progerss, "进攻");
				} else {
					attack.setProgress(50, "进攻");
				}
			}
			// 防守能力
			if (TextUtils.isEmpty(recommendBean.getHomePointAgainst())) {
				homeDefenseScore.setText("场均失--分");
			} else {
				homeDefenseScore.setText("场均失"
						+ recommendBean.getHomePointAgainst() + "分");
			}

			if (TextUtils.isEmpty(recommendBean.getAwayPointAgainst())) {
				guestDefenseScore.setText("场均失--分");
			} else {
				guestDefenseScore.setText("场均失"
						+ recommendBean.getAwayPointAgainst() + "分");
			}
			if (TextUtils.isEmpty(recommendBean.getAwayPointAgainst())
					|| TextUtils.isEmpty(recommendBean.getHomePointAgainst())) {
				defense.setProgress(50, "防守");
			} else {
				// Here the percentage is the away side's share of combined points conceded. Away
				// "100" and home "80" give 100/180*100 = 55.5, truncated to 55, so the bar leans
				// home when the away team concedes more.
				double c = Double
						.parseDouble(recommendBean.getAwayPointAgainst())
						+ Double.parseDouble(recommendBean
								.getHomePointAgainst());
				if (c != 0) {
					double fd = (Double.parseDouble(recommendBean
							.getAwayPointAgainst()) / c) * 100;
					int progerss = (int) fd;
					defense.setProgress(progerss, "防守");
				} else {
					defense.setProgress(50, "防守");
				}
			}
			// 专家预测
			recommendation = bean.getRecommendation();// 预测
			// The default text replaces the whole block only when all five fields are empty or
			// null. Once any one is present, each field is checked separately.
			if (TextUtils.isEmpty(recommendation.getComment())
					&& TextUtils.isEmpty(recommendation.getDxfforecast())
					&& TextUtils.isEmpty(recommendation.getRfsfforecast())
					&& TextUtils.isEmpty(recommendation.getSfcforecast())
					&& TextUtils.isEmpty(recommendation.getSfforecast())) {
				zjDefult.setVisibility(View.VISIBLE);
				expertForecast.setVisibility(View.GONE);
			} else {
				zjDefult.setVisibility(View.GONE);
				expertForecast.setVisibility(View.VISIBLE);
				// Only an exact empty string shows "--"; a null comment is not matched here and is
				// passed straight to setText.
				if ("".equals(recommendation.getComment())) {

					commentDetails.setText("--");

				} else {

					commentDetails.setText(recommendation.getComment());
				}
				// TextUtils.isEmpty catches both null and empty here. After that, "大" is colored
				// red, "小" green, and any other value is rendered uncolored.
				if (TextUtils.isEmpty(recommendation.getDxfforecast())) {
					dxfForecast.setText("--");
				} else {
					String dxfStr = recommendation.getDxfforecast();
					if ("大".equals(dxfStr)) {

						dxfStr = setColorState(
								recommendation.getDxfforecast(), "red");
					} else if ("小".equals(dxfStr)) {
						dxfStr = setColorState(
								recommendation.getDxfforecast(), "green");
					}

					dxfForecast.setText(Html.fromHtml(dxfStr));
				}
				// Any value other than "主胜" is colored green, not only "客胜". A null value is not
				// matched by this check and goes into the coloring branch.
				if ("".equals(recommendation.getSfforecast())) {
					sfForecast.setText("--");
				} else {
					String recommendationSf = recommendation.getSfforecast();
					if ("主胜".equals(recommendationSf)) {
						recommendationSf = setColorState(recommendationSf,
								"red");
					} else {
						recommendationSf = setColorState(recommendationSf,
								"green");
					}
					sfForecast.setText(Html.fromHtml(recommendationSf));
				}
				if ("".equals(recommendation.getRfsfforecast())) {

					rfsfForecast.setText("--");

				} else {
					// Only the two exact outcomes are colored; any other value is passed to
					// Html.fromHtml as it stands.
					String rfForecast = recommendation.getRfsfforecast();
					if ("主胜".equals(rfForecast)) {
						rfForecast = setColorState(rfForecast, "red");
					} else if ("客胜".equals(rfForecast)) {
						rfForecast = setColorState(rfForecast, "green");
					}
					rfsfForecast.setText(Html.fromHtml(rfForecast));
				}
				if ("".equals(recommendation.getSfcforecast())) {

					sfcForecast.setText("--");
				} else {
					String sfcForecastStr = recommendation.getSfcforecast();
					// The first two characters pick the color, so "主胜1-5" is red. A value shorter
					// than two characters, or null, throws here and leaves only sfcForecast
					// unchanged.
					String f_f = sfcForecastStr.substring(0, 2);
					if ("主胜".equals(f_f)) {
						sfcForecastStr = setColorState(sfcForecastStr, "red");
					} else if ("客胜".equals(f_f)) {
						sfcForecastStr = setColorState(sfcForecastStr, "green");
					}
					sfcForecast.setText(Html.fromHtml(sfcForecastStr));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps a color name to a fixed hex value and wraps the text with RecommendUtil.wrapFontColor.
	 * An unrecognised name returns an empty string, which would blank the text.
	 */
	private String setColorState(String wrap_str, String color) {
		String fontColor = "";
		if ("red".equals(color)) {
			fontColor = RecommendUtil.wrapFontColor(wrap_str, "#f2384b");
		} else if ("blue".equals(color)) {
			fontColor = RecommendUtil.wrapFontColor(wrap_str, "#3589d7");
		} else if ("green".equals(color)) {
			fontColor = RecommendUtil.wrapFontColor(wrap_str, "#1ac139");
		} else if ("gray".equals(color)) {
			fontColor = RecommendUtil.wrapFontColor(wrap_str, "#666666");
		}
		return fontColor;
	}

	// 第一个值占两者之和的百分比，解析失败时返回50
	private int bf(String value, String other) {
		int percent;
		try {
			double first = Double.parseDouble(value);
			// For example, value "30" and other "10" give 30/40*100 = 75. A non-numeric string
			// takes the catch and yields 50. Both "0" give NaN without an exception, and the cast
			// turns that into 0, not 50.
			percent = (int) (first / (Double.parseDouble(other) + first) * 100.0);
		} catch (Exception e) {
			e.printStackTrace();
			percent = 50;
		}
		return percent;
	}

}
