/*
 * Renders one basketball match row for the mixed-play list. Both constructors inflate the
 * mixed-play layout into this view and bind the mixed-play stub, the analysis stub, the labels and
 * the icons into fields inherited from JcLqBaseAgainstView. initView runs the base setup; only
 * when lotNo is 3005 does it build the mixed-play section and set its single-match flag.
 * setDefaultView hides that section again.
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

/**
 * 竞彩篮球混合投注 展示的比赛view
 */
public class JcLqHunHeAgainstView extends JcLqBaseAgainstView {

	/**
	 * The two constructors differ only in the super call, so keep their bindings in step when the
	 * layout changes.
	 */
	public JcLqHunHeAgainstView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jclq_against_hunhe_custom_view_layout, this);
		jcLqHunheLayout = (ViewStub) findViewById(R.id.jcLqHunheLayout);
		jclqAnalyseStub = (ViewStub) findViewById(R.id.jclqAnalyseLayout);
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

	public JcLqHunHeAgainstView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jclq_against_hunhe_custom_view_layout, this);
		jcLqHunheLayout = (ViewStub) findViewById(R.id.jcLqHunheLayout);
		jclqAnalyseStub = (ViewStub) findViewById(R.id.jclqAnalyseLayout);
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
			// Any other lotNo gets only the base setup; exceptions from either step are printed
			// and swallowed.
			super.initView(lotNo, teamInfoList, teamsInfo, lqBetBaseAdapter, justShow);
			if ("3005".equals(lotNo)) {
				initHunHeView(teamsInfo);
				setHunHeSupportDanGuanFlag();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Unlike initView this has no try/catch, so it throws if jcLqHunheLayout was not found in the
     * inflated layout.
     */
    public void setDefaultView() {
		jcLqHunheLayout.setVisibility(View.GONE);
	}
}
