/*
 * Match row for the game-replay screen. Its constructors bind the same widgets as JcZqAgainstView
 * from jczq_game_replay_custom_view_layout, and keep the context as gameReplayActivity when it is
 * a GameReplayActivity. initView takes a BaseReplayAdapter and does not call the superclass
 * initView. Instead it stores the bean, lotNo, dan flag, cell index, list and adapter itself,
 * fills the title row through its own initCommonTitleLayout, and builds content only for lotNo
 * "3011".
 */
package com.briderel.component.jc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.replay.GameReplayActivity;
import com.briderel.model.JCAgainstDataBean;

import java.util.List;

import lottery.replay.adapter.BaseReplayAdapter;

public class JcZqGameReplayView extends JcZqBaseAgainstView {

	public JcZqGameReplayView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Using this as the root attaches the inflated views, so findViewById can reach them.
		inflater.inflate(R.layout.jczq_game_replay_custom_view_layout, this);

		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);

		spfStub = (ViewStub) findViewById(R.id.jczqSpfLayout);
		bqcStub = (ViewStub) findViewById(R.id.jczqBqcLayout);
		jqsStub = (ViewStub) findViewById(R.id.jczqJqsLayout);
		hunHeStub = (ViewStub) findViewById(R.id.jczqHunheLayout);
		jczqAnalyseStub = (ViewStub) findViewById(R.id.jczqAnalyseLayout);

		home_team_name = (TextView) findViewById(R.id.home_team_name);
		guest_team_name = (TextView) findViewById(R.id.guest_team_name);

		homeTeamRanking = (TextView) findViewById(R.id.homeTeamRanking);
		guestTeamRanking = (TextView) findViewById(R.id.guestTeamRanking);

		// 场次编号
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		game_vs = (TextView) findViewById(R.id.game_vs);
		addAwardIcon = (ImageView) findViewById(R.id.addAwardIcon);

		analysisLayout.setOnClickListener(this);

		// Assigned before initActivity, which reads it.
		mContext = context;

		initActivity();
	}

	public JcZqGameReplayView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jczq_game_replay_custom_view_layout, this);

		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);

		spfStub = (ViewStub) findViewById(R.id.jczqSpfLayout);
		bqcStub = (ViewStub) findViewById(R.id.jczqBqcLayout);
		jqsStub = (ViewStub) findViewById(R.id.jczqJqsLayout);
		hunHeStub = (ViewStub) findViewById(R.id.jczqHunheLayout);
		jczqAnalyseStub = (ViewStub) findViewById(R.id.jczqAnalyseLayout);

		home_team_name = (TextView) findViewById(R.id.home_team_name);
		guest_team_name = (TextView) findViewById(R.id.guest_team_name);

		homeTeamRanking = (TextView) findViewById(R.id.homeTeamRanking);
		guestTeamRanking = (TextView) findViewById(R.id.guestTeamRanking);

		// 场次编号
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		game_vs = (TextView) findViewById(R.id.game_vs);
		addAwardIcon = (ImageView) findViewById(R.id.addAwardIcon);

		analysisLayout.setOnClickListener(this);

		mContext = context;

		initActivity();
	}

	/**
	 * Any other context leaves gameReplayActivity untouched.
	 */
	private void initActivity() {
		if (mContext instanceof GameReplayActivity) {
			gameReplayActivity = (GameReplayActivity) mContext;
		}
	}

	/**
	 * Overload that takes the replay adapter instead of a JcAgainstAdapter.
	 */
	@Override
	public void initView(String lotNo, JCAgainstDataBean jcAgainstDataBean, List<JCAgainstDataBean> infoList, boolean isDan, int cellIndex, BaseReplayAdapter replayBaseListAdapter) {

		try {
			// These fields must be set before initCommonTitleLayout, which reads
			// jcAgainstDataBean, and before the hunhe branch.
			this.jcAgainstDataBean = jcAgainstDataBean;
			this.lotNo = lotNo;
			this.isDanGuan = isDan;
			this.playIndex = cellIndex;
			this.mTeamInfoList = infoList;
			this.replayBaseListAdapter = replayBaseListAdapter;
			
			initCommonTitleLayout();
			
			// For any other lotNo only the title row is filled.
			if ("3011".equals(lotNo)) {
				initHunheView(jcAgainstDataBean);
				// These two run only on the "3011" branch, after initHunheView.
				setCheckBoxBg();
				setSelectorData();
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void initCommonTitleLayout() {
		// A null bean throws on the first line and is caught here, so the whole title row stays
		// unfilled. This override never sets game_time or game_vs.
		try {
			home_team_name.setText(jcAgainstDataBean.getHomeTeam());
			guest_team_name.setText(jcAgainstDataBean.getGuestTeam());
			game_num.setText(jcAgainstDataBean.getTeamId());
			game_name.setText(jcAgainstDataBean.getWeek());

			// 排名
			setRank(homeTeamRanking, jcAgainstDataBean.getHomeRank());
			// The guest rank comes from getAwayRank.
			setRank(guestTeamRanking, jcAgainstDataBean.getAwayRank());
			setGameNameColor(game_name, jcAgainstDataBean.getLeagueColor());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
