/*
 * Shows two circular progress rings, one for the home side and one for the guest side, under a
 * title and a judgement text, all filled from an AnalysisChartBean. setContentData picks the
 * title, help title, help URL and event label from the bean's type ("1" or "2"), sets both rings
 * from percentage strings, and attaches the help button's listener last. The button therefore does
 * nothing until a call has reached that line. Any exception during filling is printed and stops
 * the remaining updates.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.analysis.AnalysisChartBean;
import com.velrevel.R;

/**
 * 赛事分析学概率
 */
public class AnalysisChartCircleLayout extends LinearLayout {

    private TextView topTitle;
    private TextView helpBtn;
    private CircleProgressBar leftProgress;
    private CircleProgressBar rightProgress;
    private TextView leftText;
    private TextView rightText;
    private TextView bottomDescribe;
    /**
     * These fields start empty. When the type is neither "1" nor "2", they keep the values from
     * the previous call.
     */
    private String titleText = "";
    /**
     * Package-visible, so other classes in this package can read them.
     */
    String helpTitle = "";
    String helpUrl = "";
    String events = "";
    String eventKey = "";
    private String[] titles = {"近期赢盘率","近期大球率"};
    Context context;

    public AnalysisChartCircleLayout(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public AnalysisChartCircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisChartCircleLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(com.nibbana.classroom.R.layout.analysis_chart_circle_layout, this);
        topTitle = (TextView) findViewById(com.nibbana.classroom.R.id.topTitle);
        helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);
        leftText = (TextView) findViewById(com.nibbana.classroom.R.id.leftText);
        rightText = (TextView) findViewById(com.nibbana.classroom.R.id.rightText);
        bottomDescribe = (TextView) findViewById(com.nibbana.classroom.R.id.bottomDescribe);
        leftProgress  = (CircleProgressBar)findViewById(com.nibbana.classroom.R.id.leftProgress);
        rightProgress  = (CircleProgressBar) findViewById(com.nibbana.classroom.R.id.rightProgress);
    }

    public void setEventKey(String eventName, String eventName1) {
        eventKey = eventName + "," + eventName1;
    }

    public void setContentData(AnalysisChartBean analysisChartBean) {
        try{
            if("1".equals(analysisChartBean.getType())){
                titleText = "近期赢盘率";
                helpTitle = context.getResources().getString(com.briderel.R.string.win_rate);
                // The URL is the AppConfig base plus the page name and a query flag, for example
                // base + "winRate.html?backH5Control=true".
                helpUrl = AppConfig.jcfxHelpUrl + "winRate.html?backH5Control=true";
                events = "Yp_lbtone";
            }else if("2".equals(analysisChartBean.getType())){
                titleText = "近期大球率";
                helpTitle = context.getResources().getString(com.briderel.R.string.big_small_ball);
                helpUrl = AppConfig.jcfxHelpUrl + "bigSmallball.html?backH5Control=true";
                events = "Yp_lbttwo";
            }
            topTitle.setText(titleText);

            bottomDescribe.setText(analysisChartBean.getrJudgement());

            // Each ring gets the parsed number and the original text, so "62.5%" gives 62.5f
            // together with "62.5%".
            leftProgress.setProgress(getIntValue(analysisChartBean.getrHomeRate()), analysisChartBean.getrHomeRate());
            rightProgress.setProgress(getIntValue(analysisChartBean.getrGuestRate()), analysisChartBean.getrGuestRate());

            leftText.setText(analysisChartBean.getrHomeState());
            rightText.setText(analysisChartBean.getrGuestState());

            // Each call attaches a new listener, which replaces the previous one.
            helpBtn.setOnClickListener(new ChartCircleHelpClickListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    final void turnToHelp(String linkUrl, String actionTitle) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("actionTitle", actionTitle);
        context.startActivity(intent);
    }


    /**
     * Removes "%" signs and parses the rest, so "45%" gives 45.0f and null or empty gives 0.
     * Non-numeric text throws NumberFormatException, which setContentData catches, leaving the
     * later views unset.
     */
    private float getIntValue(String value){
        if(!TextUtils.isEmpty(value)){
            if(value.contains("%")){
                value = value.replace("%", "");
            }
            return Float.parseFloat(value);
        }else{
            return 0;
        }
    }

}
