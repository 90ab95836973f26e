/*
 * Renders one analysis chart as two side-by-side column charts, left and right, each a ColumnView
 * fed a list of ColumnBar entries. The constructors inflate the layout and cache its views and a
 * three-color palette. setContentData then picks a chart builder from the bean's type string and
 * casts the bean to the matching subclass. Each builder sets legend and caption texts, turns
 * string values into fractions of a fixed or computed scale, fills the leftBars and rightBars
 * lists and hands them to the two column views. Any exception that reaches setContentData,
 * including a failed cast, is printed and ends the setup at that point.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.analysis.AnalysisChartBean;
import com.briderel.model.analysis.ColumnBar;
import com.briderel.model.analysis.LeagueGoalChart;
import com.briderel.model.analysis.LeagueSpfChart;
import com.briderel.model.analysis.MixWinChart;
import com.briderel.model.analysis.OddsChangeChart;
import com.velrevel.R;

import java.util.ArrayList;

public class AnalysisChartColumnLayout extends LinearLayout {

	/**
	 * Kept from the constructor because initView needs it for the inflater service and the color
	 * resources.
	 */
	Context context;
	/**
	 * Empty until setEventKey joins its two arguments with a comma.
	 */
	String eventKey = "";

	public AnalysisChartColumnLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public AnalysisChartColumnLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}


	public AnalysisChartColumnLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}


 	/**
 	 * Legend rows: the odds-change builder hides the two-color row and shows the three-color one;
 	 * the other builders leave them as the layout defines them.
 	 */
 	private LinearLayout twoColorLayout, threeColorLayout, midSignLayout;

	private TextView topTitle, redDescribe, blueDescribe, greenDescribe, bottomDescribe, leftText,
					 rightText, helpBtn;

	private ColumnView leftColumnView, rightColumnView;

 	/**
 	 * Set in initView as index 0 red, 1 green, 2 blue; builders pick colors by index, so
 	 * reordering this array recolors every chart.
 	 */
 	private int[] colors ;

	/**
	 * Every builder appends to these same two lists and then passes them to setBarLists on the
	 * matching column view.
	 */
	private ArrayList<ColumnBar> leftBars = new ArrayList<ColumnBar>();
	private ArrayList<ColumnBar> rightBars = new ArrayList<ColumnBar>();

	/**初始化view*/
	private void initView() {
		// Every constructor calls this, so the views and colors exist before setContentData or
		// setEventKey is used.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(com.nibbana.classroom.R.layout.analysis_chart_column_layout, this);

		twoColorLayout = (LinearLayout) findViewById(com.nibbana.classroom.R.id.twoColorDesLayout);
		threeColorLayout = (LinearLayout) findViewById(com.nibbana.classroom.R.id.threeColorDesLayout);

		topTitle = (TextView) findViewById(com.nibbana.classroom.R.id.topTitle);

		redDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.redDescribe);

		blueDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.blueDescribe);

		greenDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.greenDescribe);

		leftColumnView = (ColumnView) findViewById(com.nibbana.classroom.R.id.leftColumnView);
		rightColumnView = (ColumnView) findViewById(com.nibbana.classroom.R.id.rightColumnView);

		leftText = (TextView) findViewById(com.nibbana.classroom.R.id.leftText);
		rightText = (TextView) findViewById(com.nibbana.classroom.R.id.rightText);

		bottomDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.bottomDescribe);

		helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);

		colors = new int[]{context.getResources().getColor(com.briderel.R.color.transverse_progress_red), context.getResources().getColor(com.briderel.R.color.progress_green), context.getResources().getColor(com.briderel.R.color.transverse_progress_blue) };

		helpBtn.setOnClickListener(new ChartColumnDetailClickListener(this));
	}

	public void setEventKey(String eventId, String lotteryEventCode) {
		// For example, eventId "12" and code "A3" give "12,A3"; a null argument becomes the text
		// "null".
		eventKey = eventId + "," + lotteryEventCode;
	}

	//设置内容信息
	public void setContentData(AnalysisChartBean analysisChartBean) {
		try {
			// The title is set before the type check, so an unrecognized type still shows its
			// title with no bars.
			topTitle.setText(analysisChartBean.getChartTitle());
			// Each branch casts to the subclass for that type; a bean of a different class throws
			// ClassCastException, which the catch below prints.
			if("3".equals(analysisChartBean.getType())) {//赔率变化
				initOddsChangeChart((OddsChangeChart) analysisChartBean);
			} else if("1".equals(analysisChartBean.getType())) {//联赛进球
				initLeagueGoalChart((LeagueGoalChart) analysisChartBean);
			} else if("2".equals(analysisChartBean.getType())) {//联赛胜平负
				initLeagueSpfChart((LeagueSpfChart) analysisChartBean);
			} else if("4".equals(analysisChartBean.getType())) {//混合胜率
				initWinMaxChart((MixWinChart) analysisChartBean);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Both teams' current and longest runs share one scale, the larger of the two longest values,
	 * so all four bars are comparable: with homeMax "8" and awayMax "5" the scale is 8, and
	 * homeNow "4" gives 0.5. Red marks the current run and blue the longest.
	 */
	private void initWinMaxChart(MixWinChart analysisChartBean) {
		redDescribe.setText("当前连续");
		blueDescribe.setText("历史最长");
		leftText.setText("主队赢盘");
		rightText.setText("客队赢盘");

		float maxValue = getMaxValue(analysisChartBean.getHomeMax(), analysisChartBean.getAwayMax());

		// An empty value is shown as "-" before the "场" suffix, and its bar height falls back to 0
		// in getProgress.
		leftBars.add(new ColumnBar(1, getProgress(analysisChartBean.getHomeNow(), maxValue), colors[0], "", textOrDeafult(analysisChartBean.getHomeNow()) + "场"));
		leftBars.add(new ColumnBar(2, getProgress(analysisChartBean.getHomeMax(), maxValue), colors[2], "", textOrDeafult(analysisChartBean.getHomeMax()) + "场"));

		rightBars.add(new ColumnBar(1, getProgress(analysisChartBean.getAwayNow(), maxValue), colors[0], "", textOrDeafult(analysisChartBean.getAwayNow()) + "场"));
		rightBars.add(new ColumnBar(2, getProgress(analysisChartBean.getAwayMax(), maxValue), colors[2], "", textOrDeafult(analysisChartBean.getAwayMax()) + "场"));

		leftColumnView.setBarLists(leftBars);
		rightColumnView.setBarLists(rightBars);
	}

	/**
	 * Returns the larger parsed value. A null or non-numeric string is skipped. If neither parses,
	 * it returns 0, and every bar then goes through a division by 0 in getProgress: any positive
	 * value clamps to 1, and 0 gives NaN.
	 */
	private float getMaxValue(String analysisChartBean, String analysisChartBean1) {
		float maxValue = 0;
		try {
			maxValue = Float.valueOf(analysisChartBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			maxValue = Math.max(maxValue, Float.valueOf(analysisChartBean1));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return maxValue;
	}

	private String textOrDeafult(String value) {
		return TextUtils.isEmpty(value) ? "-" : value;
	}

	/**
	 * Counts are scaled against a fixed 50 and capped at 1, so "20" gives 0.4 and anything from 50
	 * up fills the bar. The left view shows rises and the right view falls, each ordered win,
	 * draw, loss in red, blue and green, and only the middle bar carries the "上升" or "下降" caption.
	 */
	private void initOddsChangeChart(OddsChangeChart analysisChartBean) {
		twoColorLayout.setVisibility(GONE);
		threeColorLayout.setVisibility(VISIBLE);
		bottomDescribe.setVisibility(VISIBLE);
		bottomDescribe.setText(analysisChartBean.getJudgement());

		leftText.setVisibility(GONE);
		rightText.setVisibility(GONE);

		helpBtn.setVisibility(VISIBLE);

		leftBars.add(new ColumnBar(1, getProgress(analysisChartBean.getWinRise(), 50), colors[0], "", analysisChartBean.getWinRise() + "家"));
		leftBars.add(new ColumnBar(2, getProgress(analysisChartBean.getDrawRise(), 50), colors[2], "上升", analysisChartBean.getDrawRise() + "家"));
		leftBars.add(new ColumnBar(3, getProgress(analysisChartBean.getLossRise(), 50), colors[1], "", analysisChartBean.getLossRise() + "家"));

		rightBars.add(new ColumnBar(1, getProgress(analysisChartBean.getWinFall(), 50), colors[0], "", analysisChartBean.getWinFall() + "家"));
		rightBars.add(new ColumnBar(2, getProgress(analysisChartBean.getDrawFall(), 50), colors[2], "下降", analysisChartBean.getDrawFall() + "家"));
		rightBars.add(new ColumnBar(3, getProgress(analysisChartBean.getLossFall(), 50), colors[1], "", analysisChartBean.getLossFall() + "家"));

		leftColumnView.setBarLists(leftBars);
		rightColumnView.setBarLists(rightBars);
	}

	/**
	 * Average goals are scaled against a fixed 8 and capped at 1, so "2.4" gives 0.3. Left bars
	 * use red with the unprefixed getters and right bars use blue with the l-prefixed getters,
	 * matching the red and blue legend texts set just below.
	 */
	private void initLeagueGoalChart(LeagueGoalChart analysisChartBean) {
		redDescribe.setText(getTextOrDeafault(analysisChartBean.getSeason()));
		blueDescribe.setText(getTextOrDeafault(analysisChartBean.getlSeason()));
		leftText.setText(analysisChartBean.getCount());
		rightText.setText(analysisChartBean.getlCount());

		leftBars.add(new ColumnBar(1, getProgress(analysisChartBean.getGoalAvg(), 8), colors[0], "均场", analysisChartBean.getGoalAvg()));
		leftBars.add(new ColumnBar(2, getProgress(analysisChartBean.getGoalHomeAvg(), 8), colors[0], "主场", analysisChartBean.getGoalHomeAvg()));
		leftBars.add(new ColumnBar(3, getProgress(analysisChartBean.getGoalAwayAvg(), 8), colors[0], "客场", analysisChartBean.getGoalAwayAvg()));

		rightBars.add(new ColumnBar(1, getProgress(analysisChartBean.getlGoalAvg(), 8), colors[2], "均场", analysisChartBean.getlGoalAvg()));
		rightBars.add(new ColumnBar(2, getProgress(analysisChartBean.getlGoalHomeAvg(), 8), colors[2], "主场", analysisChartBean.getlGoalHomeAvg()));
		rightBars.add(new ColumnBar(3, getProgress(analysisChartBean.getlGoalAwayAvg(), 8), colors[2], "客场", analysisChartBean.getlGoalAwayAvg()));

		leftColumnView.setBarLists(leftBars);
		rightColumnView.setBarLists(rightBars);
	}

	private String getTextOrDeafault(String value) {
		return TextUtils.isEmpty(value) ? "--" : value;
	}

	/**
	 * Values are percentages read by the one-argument getProgress, so "45%" and "45" both give
	 * 0.45.
	 */
	private void initLeagueSpfChart(LeagueSpfChart analysisChartBean) {
		redDescribe.setText(getTextOrDeafault(analysisChartBean.getSeason()));
		blueDescribe.setText(getTextOrDeafault(analysisChartBean.getlSeason()));
		leftText.setText(analysisChartBean.getCount());
		rightText.setText(analysisChartBean.getlCount());

		leftBars.add(new ColumnBar(1, getProgress(analysisChartBean.getWinPer()), colors[0], "胜", analysisChartBean.getWinPer()));
		leftBars.add(new ColumnBar(2, getProgress(analysisChartBean.getDrawPer()), colors[0], "平", analysisChartBean.getDrawPer()));
		leftBars.add(new ColumnBar(3, getProgress(analysisChartBean.getLossPer()), colors[0], "负", analysisChartBean.getLossPer()));

		rightBars.add(new ColumnBar(1, getProgress(analysisChartBean.getlWinPer()), colors[2], "胜", analysisChartBean.getlWinPer()));
		rightBars.add(new ColumnBar(2, getProgress(analysisChartBean.getlDrawPer()), colors[2], "平", analysisChartBean.getlDrawPer()));
		rightBars.add(new ColumnBar(3, getProgress(analysisChartBean.getlLossPer()), colors[2], "负", analysisChartBean.getlLossPer()));

		leftColumnView.setBarLists(leftBars);
		rightColumnView.setBarLists(rightBars);
	}


	/**
	 * Parses value, divides by maxValue and caps the result at 1: "30" over 50 gives 0.6, "60"
	 * gives 1.2 and is capped to 1. Null or non-numeric input throws inside the try and leaves 0.
	 * Negative input is not raised to 0.
	 */
	private float getProgress(String value, float maxValue) {
		float progress = 0;
		try {
			progress = Float.parseFloat(value) / maxValue;
			progress = progress > 1 ? 1 : progress;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return progress;
	}

	/**
	 * Strips a percent sign and divides by 100, with empty or null giving 0. Unlike the
	 * two-argument form, it neither catches parse errors nor caps at 1, so "abc" throws up to
	 * setContentData and "120%" gives 1.2.
	 */
	private float getProgress(String value) {
		return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value.contains("%") ? value.replace("%","") : value) / 100;
	}
}
