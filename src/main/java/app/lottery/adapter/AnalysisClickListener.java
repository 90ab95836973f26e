/*
 * Opens the basketball match analysis screen when a row's analysis panel is tapped. The adapter
 * builds one listener per bound row, capturing the match with its event key, league id and season
 * id; onClick reads the league name from the match's analysis result and starts LqExplainActivity
 * through the adapter's context.
 */
package app.lottery.adapter;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.basketball.LqExplainActivity;
import com.briderel.model.LqTeamsInfo;

/**
 * 篮球分析面板点击监听器
 * 跳转到篮球详情分析页（LqExplainActivity）
 */
class AnalysisClickListener implements View.OnClickListener {
    final LqExpandableBaseAdapter owner;
    final LqTeamsInfo teamInfo;
    final String eventKey;
    final String leagueId;
    final String seasonId;

    AnalysisClickListener(LqExpandableBaseAdapter owner, LqTeamsInfo teamInfo, String eventKey, String leagueId, String seasonId) {
        this.owner = owner;
        this.teamInfo = teamInfo;
        this.eventKey = eventKey;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    @Override
    public void onClick(View v) {
        // Needs lqAnalysisInfo and its result to be non-null at tap time; bindAnalysisLayout
        // attaches this listener only when the analysis panel is shown.
        String leagueName = teamInfo.lqAnalysisInfo.getResult().getLeagueName();
        Intent intent = new Intent(owner.context, LqExplainActivity.class);
        intent.putExtra("eventKey", eventKey);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("seasonId", seasonId);
        intent.putExtra("lotNo", "");
        intent.putExtra("leagueName", leagueName);
        owner.context.startActivity(intent);
    }
}
