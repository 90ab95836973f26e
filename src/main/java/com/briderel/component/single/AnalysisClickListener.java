/*
 * Opens the analysis screen for one match when clicked. onClick builds an Intent for
 * ZqAnalysisActivity from the event and mfKey given at construction, adds the league and season
 * ids read from the owning view's teamsInfo at click time, and starts it from that view's context.
 */
package com.briderel.component.single;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.constants.AppConfig;

class AnalysisClickListener implements View.OnClickListener {

    final String event;
    final String mfKey;
    final JcSingleBaseAgainstView view;


    AnalysisClickListener(JcSingleBaseAgainstView jcSingleBaseAgainstView, String event, String mfKey) {
        view = jcSingleBaseAgainstView;
        this.event = event;
        this.mfKey = mfKey;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.mContext, ZqAnalysisActivity.class);
        intent.putExtra("event", event);
        // The lotNo extra is a fixed value here, not taken from the owning view.
        intent.putExtra("lotNo", "bjdc");
        intent.putExtra("mfKey", mfKey);
        intent.putExtra("lottId", AppConfig.typeFive);
        intent.putExtra("leagueId", view.teamsInfo.getLeagueId());
        intent.putExtra("seasonId", view.teamsInfo.getSeasonId());
        view.mContext.startActivity(intent);
    }
}
