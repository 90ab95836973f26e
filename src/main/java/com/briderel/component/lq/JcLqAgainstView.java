/*
 * Renders one basketball match row for the single-play codes. Each constructor inflates the same
 * layout into this view and binds its ViewStubs, labels and icons into fields inherited from
 * JcLqBaseAgainstView. initView runs the base setup, then fills in the play section that matches
 * lotNo. For three of the four codes it also sets the single-match support flag. setDefaultView
 * hides both stubbed play sections.
 */
package com.briderel.component.lq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lottery.adapter.LqExpandableBaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.model.LqTeamsInfo;

import java.util.List;

public class JcLqAgainstView extends JcLqBaseAgainstView {
	
	
	/**
	 * Both constructors inflate and bind identically, so a change to the layout ids must be made
	 * in both.
	 */
	public JcLqAgainstView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jclq_against_custom_view_layout, this);
		jcLqSfLayout = (ViewStub) findViewById(R.id.jcLqSfLayout);
		jcLqSfcLayout = (ViewStub) findViewById(R.id.jcLqSfcLayout);
		jclqAnalyseStub = (ViewStub) findViewById(R.id.jclqAnalyseLayout) ;
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		homeTeamName = (TextView) findViewById(R.id.homeTeamName);
		guestTeamName = (TextView) findViewById(R.id.guestTeamName);
		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_analysis_layout);
		analysisExpandLayout = (LinearLayout) findViewById(R.id.analysisClickLayout);
		addAwardIcon = (ImageView) findViewById(R.id.addAwardIcon);
		danIconImageView = (ImageView) findViewById(R.id.danIconImageView);
		// mContext is set after binding; the click listeners in this package read it through the
		// view to show toasts and start activities.
		mContext = context;
	}

	public JcLqAgainstView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jclq_against_custom_view_layout, this);
		jcLqSfLayout = (ViewStub) findViewById(R.id.jcLqSfLayout);
		jcLqSfcLayout = (ViewStub) findViewById(R.id.jcLqSfcLayout);
		jclqAnalyseStub = (ViewStub) findViewById(R.id.jclqAnalyseLayout) ;
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		homeTeamName = (TextView) findViewById(R.id.homeTeamName);
		guestTeamName = (TextView) findViewById(R.id.guestTeamName);
		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_analysis_layout);
		analysisExpandLayout = (LinearLayout) findViewById(R.id.analysisClickLayout);
		addAwardIcon = (ImageView) findViewById(R.id.addAwardIcon);
		danIconImageView = (ImageView) findViewById(R.id.danIconImageView);
		mContext = context;
	}


	@Override
	public void initView(String lotNo, List<LqTeamsInfo> teamInfoList, LqTeamsInfo teamsInfo, LqExpandableBaseAdapter lqBetBaseAdapter, boolean justShow) {
		try {
			// Base setup runs before the per-code section, and any lotNo other than the four below
			// gets only the base setup.
			super.initView(lotNo, teamInfoList, teamsInfo, lqBetBaseAdapter, justShow);
			if ("3001".equals(lotNo)) {
				initSfView(teamsInfo);
				setSupportDanGuanFlag();
			} else if ("3002".equals(lotNo)) {
				initRfSfView(teamsInfo);
				setSupportDanGuanFlag();
			} else if ("3003".equals(lotNo)) {
				// 3003 is the only code here that does not call setSupportDanGuanFlag.
				initSfcView(teamsInfo);
			} else if ("3004".equals(lotNo)) {
				initDxfView(teamsInfo);
				setSupportDanGuanFlag();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDefaultView() {
		try {
			jcLqSfLayout.setVisibility(View.GONE);
			jcLqSfcLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
