/*
 * Shows a titled line chart by inflating a header layout that contains a BrokenLineCell and
 * passing chart data to that cell. setVolumeData sets the cell's padding from a type constant
 * before it hands over the data, so the padding is already in place when the data arrives.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.analysis.BrokenLineBean;
import com.briderel.util.UiUtils;
import com.velrevel.R;

/**
 * 折线图
 */
public class AnalysisChartBrokenLineLayout extends LinearLayout {

    private Context context;
    private TextView topTitle;
    private BrokenLineCell brokenLineCell;
    /**
     * These are the values callers pass as the type argument of setVolumeData.
     */
    public static final String OU_PEI_TYPE = "ouPeiType";
    public static final String PROFIT_LOSS_TYPE = "profitLossType";

    public AnalysisChartBrokenLineLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnalysisChartBrokenLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisChartBrokenLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as the parent, so the two lookups below search inside it.
        mInflater.inflate(R.layout.recommend_lq_rfodd_top_head, this);
        brokenLineCell = (BrokenLineCell) findViewById(com.nibbana.classroom.R.id.brokenLineCell);
        topTitle = (TextView) findViewById(com.nibbana.classroom.R.id.topTitle);
    }

    public void setTitle(String  title){
        topTitle.setText(title);
    }

    public void setVolumeData(BrokenLineBean brokenLineBean , String type) {
        // Any type other than the two constants, including null, leaves the cell's current padding
        // unchanged.
        if(OU_PEI_TYPE.equals(type)){
            brokenLineCell.setCellPadding(20,34,35,35);
        }else if(PROFIT_LOSS_TYPE.equals(type)){
            if(UiUtils.getScreenWidth(context) >= 1440){
                brokenLineCell.setCellPadding(20,30,52,30);
            }else{
                brokenLineCell.setCellPadding(20,30,52,30);
            }

        }
        // In every branch the data is set after the padding.
        brokenLineCell.setBrokenLineData(brokenLineBean);
    }

}
