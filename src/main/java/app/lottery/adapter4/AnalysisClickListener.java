/*
 * Opens the explanation screen for one match when its analysis panel is tapped. bindAnalysisLayout
 * creates it with the event key and the league and season ids fixed at bind time, while the league
 * name is read from the match's analysis result only when the click happens.
 */
package app.lottery.adapter4;

import android.content.Intent;
import android.view.View;

import com.velrevel.activity.lottery.lq.JdLqExplainActivity;
import com.velrevel.model.JdLqTeamsInfo;

/**
 * 分析点击监听
 */
class AnalysisClickListener implements View.OnClickListener {
    final JdLqTeamsInfo teamInfo;
    final String eventKey;
    final String leagueId;
    final String seasonId;
    final BaseLqTeamsAdapter adapter;

    AnalysisClickListener(BaseLqTeamsAdapter adapter, JdLqTeamsInfo teamInfo, String eventKey, String leagueId, String seasonId) {
        this.adapter = adapter;
        this.teamInfo = teamInfo;
        this.eventKey = eventKey;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    @Override
    public void onClick(View v) {

        // The league name comes from the loaded analysis data, so this listener is attached only
        // to panels flagged as showing analysis.
        String leaginName = teamInfo.lqAnalysisInfo
                .getResult().getLeagueName();

        Intent intent = new Intent(adapter.context,
                JdLqExplainActivity.class);

        intent.putExtra("eventKey", eventKey);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("seasonId", seasonId);
        intent.putExtra("lotNo", "");
        intent.putExtra("leagueName", leaginName);
        adapter.context.startActivity(intent);
    }
}
