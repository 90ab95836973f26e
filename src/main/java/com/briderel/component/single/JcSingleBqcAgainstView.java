/*
 * Shows one match row in the single-match list for two play types, inflating its own layout and
 * binding the header fields and stubs that JcSingleBaseAgainstView fills in. Both constructors do
 * the same lookups and then register this view as the click listener of the analysis row, so a
 * change to one must be made in the other. initView first lets the superclass bind the shared data
 * and then builds only the stub that matches lotNo. setDefaultView hides both stubs, so no play
 * area shows until one is built again.
 */
package com.briderel.component.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.model.single.FootBallSingleInfoBean;

import betting.football.ticket.FootBallSingleBaseAdapter;

import java.util.List;

/**
 * 单场 半全场
 */

public class JcSingleBqcAgainstView extends JcSingleBaseAgainstView {

    public JcSingleBqcAgainstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jc_single_bqc_against_custom_view_layout, this);
        // The stubs are only looked up here; which one is built is decided later by lotNo in
        // initView.
        jcSingleBqcLayout = (ViewStub) findViewById(R.id.jcSingleBqcLayout);
        jcSingleZjqLayout = (ViewStub) findViewById(R.id.jcSingleZjqLayout);
        jcAnalyseStub = (ViewStub) findViewById(R.id.jcAnalyseLayout);
        analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);
        game_num = (TextView) findViewById(R.id.game_num);
        game_name = (TextView) findViewById(R.id.game_name);
        game_time = (TextView) findViewById(R.id.game_time);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        guestTeamName = (TextView) findViewById(R.id.guestTeamName);
        analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_analysis_layout);
        analysisExpandLayout = (LinearLayout) findViewById(R.id.analysisClickLayout);
        homeTeamRank = (TextView) findViewById(R.id.homeTeamRanking);
        guestTeamRank = (TextView) findViewById(R.id.guestTeamRanking);
        analysisExpandLayout.setOnClickListener(this);
        initActivity();
    }

    public JcSingleBqcAgainstView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jc_single_bqc_against_custom_view_layout, this);
        jcSingleBqcLayout = (ViewStub) findViewById(R.id.jcSingleBqcLayout);
        jcSingleZjqLayout = (ViewStub) findViewById(R.id.jcSingleZjqLayout);
        jcAnalyseStub = (ViewStub) findViewById(R.id.jcAnalyseLayout);
        analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);
        game_num = (TextView) findViewById(R.id.game_num);
        game_name = (TextView) findViewById(R.id.game_name);
        game_time = (TextView) findViewById(R.id.game_time);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        guestTeamName = (TextView) findViewById(R.id.guestTeamName);
        analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_analysis_layout);
        analysisExpandLayout = (LinearLayout) findViewById(R.id.analysisClickLayout);
        homeTeamRank = (TextView) findViewById(R.id.homeTeamRanking);
        guestTeamRank = (TextView) findViewById(R.id.guestTeamRanking);
        analysisExpandLayout.setOnClickListener(this);
        initActivity();
    }

    /**
     * Keeps a typed reference to the host only when it is a FootBallSingleActivity; for any other
     * context singleActivity is left as the superclass set it.
     */
    private void initActivity() {
        if (mContext instanceof FootBallSingleActivity) {
            singleActivity = (FootBallSingleActivity) mContext;
        }
    }

    @Override
    public void initView(String lotNo, List<FootBallSingleInfoBean> mTeamInfoList, FootBallSingleInfoBean bean, FootBallSingleBaseAdapter mAdapter, String sessionCode) {

        try {
            // The superclass binds the shared match data before either play area is built; any
            // lotNo other than the two tested builds no play area.
            super.initView(lotNo,mTeamInfoList,bean,mAdapter,sessionCode);

            if ("5002".equals(lotNo)) {
                //总进球
                initZjqView();
            } else if ("5003".equals(lotNo)) {
                //半全场
                initBqcView();
            }

        }catch (Exception e){
            // Any exception from binding is printed and swallowed, so a bad bean leaves the row
            // partly filled instead of crashing the list.
            e.printStackTrace();
        }


    }

    public void setDefaultView() {
        try{
            // Setting a ViewStub to GONE does not inflate it; if it was already inflated, its
            // inflated layout is hidden instead.
            jcSingleBqcLayout.setVisibility(View.GONE);
            jcSingleZjqLayout.setVisibility(View.GONE);
       } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
