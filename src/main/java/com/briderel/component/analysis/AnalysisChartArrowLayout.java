/*
 * Shows a win/draw/loss probability panel with a description, a percentage and a trend arrow for
 * each outcome, plus a help button that opens ActionDetailActivity. Every constructor stores the
 * context and calls initView, so the child views exist before setContentData or the help button
 * touch them. setContentData fills the views from a ProbabilityChart, formatting rates through
 * getRate and choosing arrows through changeArrow. Any exception during filling is printed, and
 * the views it had not yet reached keep their old content.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.model.analysis.AnalysisChartBean;
import com.briderel.model.analysis.ProbabilityChart;
import com.velrevel.R;

/**
 * 赛事分析概率
 */
public class AnalysisChartArrowLayout extends LinearLayout {


    private TextView winRate;
    private TextView levelRate;
    private TextView failRate;
    private TextView helpBtn;

    private ImageView winArrow;
    private ImageView levelArrow;
    private ImageView failArrow;

    private TextView winDes;
    private TextView levelDes;
    private TextView lossDes;
    private TextView bottomDescribe;

    /**
     * After setEventKey this holds two names joined by a comma, and it starts out empty.
     */
    String eventKey = "";

    /**
     * Kept from the constructor because initView needs it for the inflater and turnToHelp needs it
     * to start activities.
     */
    Context context;

    public AnalysisChartArrowLayout(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public AnalysisChartArrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisChartArrowLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the parent attaches the children, so the findViewById calls
        // below find them inside this layout.
        mInflater.inflate(com.nibbana.classroom.R.layout.analysis_chart_arrow_layout, this);
        winRate = (TextView) findViewById(com.nibbana.classroom.R.id.winRate);
        levelRate = (TextView) findViewById(com.nibbana.classroom.R.id.levelRate);
        failRate = (TextView) findViewById(com.nibbana.classroom.R.id.failRate);
        winArrow = (ImageView) findViewById(com.nibbana.classroom.R.id.winArrow);
        levelArrow = (ImageView) findViewById(com.nibbana.classroom.R.id.levelArrow);
        failArrow = (ImageView) findViewById(com.nibbana.classroom.R.id.failArrow);

        winDes = (TextView) findViewById(com.nibbana.classroom.R.id.winDes);
        levelDes = (TextView) findViewById(com.nibbana.classroom.R.id.levelDes);
        lossDes = (TextView) findViewById(com.nibbana.classroom.R.id.lossDes);
        bottomDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.bottomDescribe);

        helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);
        // The help listener is built with this layout, and turnToHelp is package-private so code
        // in this package can call it.
        helpBtn.setOnClickListener(new ChartArrowHelpClickListener(this));
    }

    /**
     * Opens the detail screen and passes the link and title as the "linkUrl" and "actionTitle"
     * extras.
     */
    final void turnToHelp(String linkUrl, String actionTitle) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("actionTitle", actionTitle);
        context.startActivity(intent);
    }

    public void setEventKey(String eventName, String eventName1) {
        // For example, "A" and "B" give "A,B", and a null argument is appended as "null".
        eventKey = eventName + "," + eventName1;
    }

    public void setContentData(AnalysisChartBean analysisChartBean) {
        try {
            // A bean of another AnalysisChartBean type throws ClassCastException here, and the
            // catch below swallows it before any view changes.
            ProbabilityChart probabilityChart = (ProbabilityChart) analysisChartBean;
            winDes.setText(probabilityChart.getWin());
            levelDes.setText(probabilityChart.getDraw());
            lossDes.setText(probabilityChart.getLoss());

            // getRate strips the percent sign, so "45%" displays as "45", and a null or empty rate
            // displays as "--".
            winRate.setText(getRate(probabilityChart.getWinPer()));
            levelRate.setText(getRate(probabilityChart.getDrawPer()));
            failRate.setText(getRate(probabilityChart.getLossPer()));

            bottomDescribe.setText(probabilityChart.getJudgement());
            changeArrow(probabilityChart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every "%" in the string, not only a trailing one, so "12.5%" becomes "12.5".
     */
    private String getRate(String rate) {
        if (!TextUtils.isEmpty(rate)) {
            return rate.replace("%", "");
        }
        return "--";
    }

    /**
     * Each mark maps on its own: "1" gives the up arrow, "2" the down arrow, and any other value,
     * including null, the level arrow. The constant-first equals call keeps null marks from
     * throwing.
     */
    private void changeArrow(ProbabilityChart probabilityChart) {
        if ("1".equals(probabilityChart.getWinMark())) {
            winArrow.setBackgroundResource(com.briderel.R.drawable.chart_arrow_up);
        } else if ("2".equals(probabilityChart.getWinMark())) {
            winArrow.setBackgroundResource(com.briderel.R.drawable.chart_arrow_down);
        } else {
            winArrow.setBackgroundResource(com.briderel.R.drawable.level_arrow);
        }
        if ("1".equals(probabilityChart.getDrawMark())) {
            levelArrow.setBackgroundResource(com.briderel.R.drawable.chart_arrow_up);
        } else if ("2".equals(probabilityChart.getDrawMark())) {
            levelArrow.setBackgroundResource(com.briderel.R.drawable.chart_arrow_down);
        } else {
            levelArrow.setBackgroundResource(com.briderel.R.drawable.level_arrow);
        }
        if ("1".equals(probabilityChart.getLossMark())) {
            failArrow.setBackgroundResource(com.briderel.R.drawable.chart_arrow_up);
        } else if ("2".equals(probabilityChart.getLossMark())) {
            failArrow.setBackgroundResource(com.briderel.R.drawable.chart_arrow_down);
        } else {
            failArrow.setBackgroundResource(com.briderel.R.drawable.level_arrow);
        }
    }

}
