/*
 * Opens LqExplainActivity for one match when clicked. The event key, league id and season id given
 * at construction go in as intent extras, along with the league name and a lotNo extra.
 */
package com.briderel.component.lq;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.basketball.LqExplainActivity;

class ExplainClickListener implements View.OnClickListener {

	final JcLqBaseAgainstView  againstView;
	final String eventKey;
	final String leagueId;
	final String seasonId;


	ExplainClickListener(JcLqBaseAgainstView againstView , String eventKey, String leagueId, String seasonId) {
		this.againstView  = againstView;
		this.eventKey = eventKey;
		this.leagueId = leagueId;
		this.seasonId = seasonId;
	}

	@Override
	public void onClick(View v) {
		// The league name is read from the view's analysis result at click time, not at
		// construction, so it reflects whatever teamsInfo the view holds when tapped.
		String leagueName = againstView.teamsInfo.lqAnalysisInfo.getResult().getLeagueName();
		Intent intent = new Intent(againstView.mContext, LqExplainActivity.class);
		intent.putExtra("eventKey", eventKey);
		intent.putExtra("leagueId", leagueId);
		intent.putExtra("seasonId", seasonId);
		intent.putExtra("lotNo", "");
		intent.putExtra("leagueName", leagueName);
		againstView.mContext.startActivity(intent);
	}
}
