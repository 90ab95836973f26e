/*
 * Hosts a grid of function icons fed by a MainIconAdapter that is created and attached in the
 * constructor. initData passes the format manager and user helpers to the adapter, and
 * setIconDefault loads the default icon list from that manager into the adapter.
 * setFormatIconDataList stores a list and reattaches the same adapter to the grid. Callers reach
 * the adapter directly through getLotteryExtraAdapter.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;
import com.briderel.adapter.MainIconAdapter;
import com.briderel.component.QmcGridView;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.List;

public class LotteryHallTopFunctionView extends LinearLayout {
    private MainIconAdapter lotteryExtraAdapter;
    protected QmcGridView topFunctionGridView;

    private Context mContext;
    private FormatSettingManager formatSettingManager;
    private UserUtils userUtils;
    private LotteryHelper publicMethod;


    public LotteryHallTopFunctionView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lottery_hall_top_function_layout, this);

        topFunctionGridView = (QmcGridView) findViewById(R.id.topFunctionGridView);

        this.mContext = context;
        lotteryExtraAdapter = new MainIconAdapter(context);
        topFunctionGridView.setAdapter(lotteryExtraAdapter);
    }

    public LotteryHallTopFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lottery_hall_top_function_layout, this);
        topFunctionGridView = (QmcGridView) findViewById(R.id.topFunctionGridView);

        this.mContext = context;

        lotteryExtraAdapter = new MainIconAdapter(context);
        topFunctionGridView.setAdapter(lotteryExtraAdapter);
    }

    /**
     * Call this before setIconDefault, which reads formatSettingManager; that field stays null
     * until this runs.
     */
    public void initData(FormatSettingManager formatSettingManager, UserUtils userUtils, LotteryHelper publicMethod) {
        this.formatSettingManager = formatSettingManager;
        this.userUtils = userUtils;
        this.publicMethod = publicMethod;
        initTopFunctionLayout();
    }

    private void initTopFunctionLayout() {
        lotteryExtraAdapter.setDependencies(userUtils, formatSettingManager, publicMethod);
    }

    /**
     * The list is kept in this view only. The grid is refreshed by setting the same adapter again,
     * so it shows whatever items the adapter already holds.
     */
    public void setFormatIconDataList(
            List<FormatIconDataBean> formatIconDataList) {
        this.formatIconDataList = formatIconDataList;
        topFunctionGridView.setAdapter(lotteryExtraAdapter);
    }

    public MainIconAdapter getLotteryExtraAdapter() {
        return lotteryExtraAdapter;
    }

    /**
     * Last list stored by setFormatIconDataList or loaded by setIconDefault.
     */
    private List<FormatIconDataBean> formatIconDataList;

    /**
     * If loading the defaults fails, including before initData has run, the exception is printed
     * and the adapter receives no new items.
     */
    public void setIconDefault() {

        try {
            formatIconDataList = formatSettingManager.getDefaultIcons();
            lotteryExtraAdapter.setItems(formatIconDataList);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
