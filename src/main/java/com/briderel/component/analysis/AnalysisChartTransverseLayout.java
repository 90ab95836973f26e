/*
 * Shows one analysis chart as three rows of paired horizontal bars, home and guest, each bar a
 * TransverseView with a text value beside it. The constructors inflate the layout and cache its
 * views. setContentData then passes the bean to initData inside a try, so an exception is printed
 * and leaves the views after the failing step as they were. initData chooses row captions, bar
 * scale and value formatting from the bean's type string: fixed maxima for types 1 to 3, and
 * percentages taken after a hyphen for type 4. Any other type sets only the title and the two
 * state texts.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.analysis.AnalysisChartBean;
import com.velrevel.R;

public class AnalysisChartTransverseLayout extends LinearLayout implements View.OnClickListener{
	private TextView chartTitle, homeDescribe, guestDescribe, homeWinTime, homeLevelTime, homeFailTime,
					guestWinTime, guestLevelTime, guestFailTime, winDes, levelDes, failDes;

	private TransverseView homeWinRate, homeLevelRate, homeFailRate, guestWinRate, guestLevelRate, guestFailRate;

	/**
	 * Kept from the constructor because initView needs it for the inflater service.
	 */
	private Context context;

	public AnalysisChartTransverseLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public AnalysisChartTransverseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

 	public AnalysisChartTransverseLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**初始化view*/
	private void initView() {
		// Every constructor calls this, so the views exist before setContentData runs.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(com.nibbana.classroom.R.layout.analysis_chart_transverse_layout, this);

		chartTitle = (TextView) findViewById(com.nibbana.classroom.R.id.chartTitle);
		homeDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.homeDescribe);
		guestDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.guestDescribe);
		homeWinTime = (TextView) findViewById(com.nibbana.classroom.R.id.homeWinTime);
		homeLevelTime = (TextView) findViewById(com.nibbana.classroom.R.id.homeLevelTime);
		homeFailTime = (TextView) findViewById(com.nibbana.classroom.R.id.homeFailTime);
		guestWinTime = (TextView) findViewById(com.nibbana.classroom.R.id.guestWinTime);
		guestLevelTime = (TextView) findViewById(com.nibbana.classroom.R.id.guestLevelTime);
		guestFailTime = (TextView) findViewById(com.nibbana.classroom.R.id.guestFailTime);

		homeWinRate = (TransverseView) findViewById(com.nibbana.classroom.R.id.homeWinRate);
		homeLevelRate = (TransverseView) findViewById(com.nibbana.classroom.R.id.homeLevelRate);
		homeFailRate = (TransverseView) findViewById(com.nibbana.classroom.R.id.homeFailRate);
		guestWinRate = (TransverseView) findViewById(com.nibbana.classroom.R.id.guestWinRate);
		guestLevelRate = (TransverseView) findViewById(com.nibbana.classroom.R.id.guestLevelRate);
		guestFailRate = (TransverseView) findViewById(com.nibbana.classroom.R.id.guestFailRate);

		winDes = (TextView) findViewById(com.nibbana.classroom.R.id.winDes);
		levelDes = (TextView) findViewById(com.nibbana.classroom.R.id.levelDes);
		failDes = (TextView) findViewById(com.nibbana.classroom.R.id.failDes);
	}


	//设置内容信息
	public void setContentData(final AnalysisChartBean oddsRecordData) {
		try {
			initData(oddsRecordData);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	private void initData(AnalysisChartBean oddsRecordData) {
		chartTitle.setText(oddsRecordData.getChartTitle());

		// These two texts fall back to "--" when empty, whatever the type.
		homeDescribe.setText(getTextOrDeafault(oddsRecordData.getRedState()));
		guestDescribe.setText(getTextOrDeafault(oddsRecordData.getBlueState()));
		if("1".equals(oddsRecordData.getType()) || "2".equals(oddsRecordData.getType())) {
			// Type 2 scales by 10 and type 1 by 6, so a count of "3" fills half a bar for type 1
			// and 0.3 of one for type 2. Values above the maximum give a fraction above 1, since
			// getProgress does not cap.
			float maxValue = "2".equals(oddsRecordData.getType()) ? 10 : 6;
			winDes.setText("胜"); levelDes.setText("平"); failDes.setText("负");

			homeWinRate.setProgress(getProgress(oddsRecordData.getHomeTop(), maxValue));
			homeLevelRate.setProgress(getProgress(oddsRecordData.getHomeMid(), maxValue));
			homeFailRate.setProgress(getProgress(oddsRecordData.getHomeBottom(), maxValue));
			guestWinRate.setProgress(getProgress(oddsRecordData.getGuestTop(), maxValue));
			guestLevelRate.setProgress(getProgress(oddsRecordData.getGuestMid(), maxValue));
			guestFailRate.setProgress(getProgress(oddsRecordData.getGuestBottom(), maxValue));

			// Raw values are shown here, without the "--" fallback that type 3 and filterString
			// apply.
			homeWinTime.setText(oddsRecordData.getHomeTop());
			homeLevelTime.setText(oddsRecordData.getHomeMid());
			homeFailTime.setText(oddsRecordData.getHomeBottom());

			guestWinTime.setText(oddsRecordData.getGuestTop());
			guestLevelTime.setText(oddsRecordData.getGuestMid());
			guestFailTime.setText(oddsRecordData.getGuestBottom());
		} else if("3".equals(oddsRecordData.getType())) {
			winDes.setText("场均射门"); levelDes.setText("场均进球"); failDes.setText("场均失球");
			// Shots use a maximum of 15 while goals scored and conceded use 5, so "6" shots and
			// "2" goals both give 0.4.
			homeWinRate.setProgress(getProgress(oddsRecordData.getHomeTop(), 15));
			homeLevelRate.setProgress(getProgress(oddsRecordData.getHomeMid(), 5));
			homeFailRate.setProgress(getProgress(oddsRecordData.getHomeBottom(), 5));
			guestWinRate.setProgress(getProgress(oddsRecordData.getGuestTop(), 15));
			guestLevelRate.setProgress(getProgress(oddsRecordData.getGuestMid(), 5));
			guestFailRate.setProgress(getProgress(oddsRecordData.getGuestBottom(), 5));

			homeWinTime.setText(TextUtils.isEmpty(oddsRecordData.getHomeTop()) ? "--" : oddsRecordData.getHomeTop());
			homeLevelTime.setText(TextUtils.isEmpty(oddsRecordData.getHomeMid()) ? "--" : oddsRecordData.getHomeMid());
			homeFailTime.setText(TextUtils.isEmpty(oddsRecordData.getHomeBottom()) ? "--" : oddsRecordData.getHomeBottom());

			guestWinTime.setText(TextUtils.isEmpty(oddsRecordData.getGuestTop()) ? "--" : oddsRecordData.getGuestTop());
			guestLevelTime.setText(TextUtils.isEmpty(oddsRecordData.getGuestMid()) ? "--" : oddsRecordData.getGuestMid());
			guestFailTime.setText(TextUtils.isEmpty(oddsRecordData.getGuestBottom()) ? "--" : oddsRecordData.getGuestBottom());
		} else if("4".equals(oddsRecordData.getType())) {
			winDes.setText("半全场"); levelDes.setText("总进球"); failDes.setText("比分");
			// Rows are fed out of order: the first row takes the Mid value, the second Bottom and
			// the third Top. Each bar takes the percentage after the first hyphen, so "2-25%"
			// gives 0.25.
			homeWinRate.setProgress(getResultProgress(oddsRecordData.getHomeMid()));
			homeLevelRate.setProgress(getResultProgress(oddsRecordData.getHomeBottom()));
			homeFailRate.setProgress(getResultProgress(oddsRecordData.getHomeTop()));
			guestWinRate.setProgress(getResultProgress(oddsRecordData.getGuestMid()));
			guestLevelRate.setProgress(getResultProgress(oddsRecordData.getGuestBottom()));
			guestFailRate.setProgress(getResultProgress(oddsRecordData.getGuestTop()));

			// The same values are reformatted for display by filterString, in the same Mid,
			// Bottom, Top row order.
			homeWinTime.setText(filterString(oddsRecordData.getHomeMid()));
			homeLevelTime.setText(filterString(oddsRecordData.getHomeBottom()));
			homeFailTime.setText(filterString(oddsRecordData.getHomeTop()));

			guestWinTime.setText(filterString(oddsRecordData.getGuestMid()));
			guestLevelTime.setText(filterString(oddsRecordData.getGuestBottom()));
			guestFailTime.setText(filterString(oddsRecordData.getGuestTop()));
		}
	}

	/**
	 * With both a comma and a hyphen, commas become spaces and each hyphen becomes " 共", so
	 * "2,3-25%" becomes "2 3 共25%". With only a hyphen, "2-25%" becomes "2 25%". Text without a
	 * hyphen is returned unchanged, and null or empty becomes "--".
	 */
	private String filterString(String value) {
		if(!TextUtils.isEmpty(value)) {
			if(value.contains("-") && value.contains(",")) {
				value = value.replace(",", " ").replace("-", " 共");
			}else if(value.contains("-")) {
				value = value.replace("-", " ");
			}
		} else {
			value = "--";
		}
		return value;
	}

	/**
	 * Empty or null gives 0 directly; non-numeric text throws NumberFormatException, which is
	 * caught and leaves 0. The quotient is not capped at 1.
	 */
	private float getProgress(String value, float maxValue) {
		float progress = 0;
		try {
			progress = TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value) / maxValue;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return progress;
	}

	/**
	 * Reads the part after the first hyphen as a percentage: "2-25%" gives 0.25. No hyphen leaves
	 * 0, and a null value throws NullPointerException inside the try, which also leaves 0.
	 */
	private float getResultProgress(String value) {
		float progress = 0;
		try {
			if(value.contains("-")) {
				progress = getFloatValue(value.substring(value.indexOf("-") + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return progress;
	}

	private String getTextOrDeafault(String value) {
		return TextUtils.isEmpty(value) ? "--" : value;
	}


	/**
	 * Strips a percent sign and divides by 100, with empty giving 0. Parse errors are not caught
	 * here; they reach getResultProgress, which catches them.
	 */
	private float getFloatValue(String value) {
		return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value.contains("%") ? value.replace("%","") : value) / 100;
	}

	@Override
	public void onClick(View v) {

	}
}
