/*
 * Opens JdLqExplainActivity from a match's analysis panel, using the adapter's context to start
 * it. Unlike AnalysisDetailClickListener, it captures the league and season ids when it is built
 * rather than reading them from the match on click. TeamsExpandableListAdapter.bindAnalysisLayout
 * builds it with an event key made of the match day followed directly by its team id.
 */
package com.velrevel.activity.lottery.lq;

import android.content.Intent;
import android.view.View;

import com.velrevel.model.JdLqTeamsInfo;

/** Anonymous listener for item-level analysis explanation link */
class AnalysisExplainClickListener implements View.OnClickListener {

    final TeamsExpandableListAdapter adapter;
    final JdLqTeamsInfo info;
    final String key;
    final String leagueId;
    final String seasonId;

    AnalysisExplainClickListener(TeamsExpandableListAdapter adapter, JdLqTeamsInfo info,
                                 String key, String leagueId, String seasonId) {
        this.adapter = adapter;
        this.info = info;
        this.key = key;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    @Override
    public void onClick(View v) {
        // Reads info.lqAnalysisInfo directly, so the analysis must already be loaded before this
        // panel is clicked.
        String leagueName = info.lqAnalysisInfo.getResult().getLeagueName();
        Intent bkAnalysisExplainIntent = new Intent(adapter.context, JdLqExplainActivity.class);
        bkAnalysisExplainIntent.putExtra("eventKey", key);
        bkAnalysisExplainIntent.putExtra("leagueId", leagueId);
        bkAnalysisExplainIntent.putExtra("seasonId", seasonId);
        bkAnalysisExplainIntent.putExtra("lotNo", "");
        bkAnalysisExplainIntent.putExtra("leagueName", leagueName);
        adapter.context.startActivity(bkAnalysisExplainIntent);
    }
}
