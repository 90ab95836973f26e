/*
 * Click handler that opens JdLqExplainActivity for one match, taking its extras from the
 * TeamAnalysisClickListener that created it. The event key is fixed when the handler is built,
 * while league id, season id and league name are read from that listener's match at click time, so
 * the match's lqAnalysisInfo and its result must be non-null when the click happens.
 */
package com.velrevel.activity.lottery.lq;

import android.content.Intent;
import android.view.View;

/** Nested listener inside TeamAnalysisClickListener — opens the analysis explanation page */
class AnalysisDetailClickListener implements View.OnClickListener {

    final TeamsExpandableListAdapter.TeamAnalysisClickListener listener;
    final String key;

    AnalysisDetailClickListener(TeamsExpandableListAdapter.TeamAnalysisClickListener listener, String key) {
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        String leagueName = listener.info.lqAnalysisInfo.getResult().getLeagueName();
        Intent intent = new Intent(listener.getContext(), JdLqExplainActivity.class);
        intent.putExtra("eventKey", key);
        intent.putExtra("leagueId", listener.info.getLeagueId());
        intent.putExtra("seasonId", listener.info.getSeasonId());
        // lotNo is always sent as an empty string from this click path.
        intent.putExtra("lotNo", "");
        intent.putExtra("leagueName", leagueName);
        listener.getContext().startActivity(intent);
    }
}
