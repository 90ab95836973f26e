/*
 * Opens the explanation screen from the analysis panel that GameRowClickListener sets up when
 * opening it. Unlike AnalysisClickListener, it keeps only the event key (day plus team id) fixed
 * and reads the league and season ids from the row's match at click time.
 */
package app.lottery.adapter4;

import android.content.Intent;
import android.view.View;

import com.velrevel.activity.lottery.lq.JdLqExplainActivity;

/**
 * 讲解界面点击事件
 */
class ExplainClickListener implements View.OnClickListener {
    final BaseLqTeamsAdapter.GameRowClickListener itemListener;
    final String eventKey;

    ExplainClickListener(BaseLqTeamsAdapter.GameRowClickListener itemListener, String eventKey) {
        this.itemListener = itemListener;
        this.eventKey = eventKey;
    }

    @Override
    public void onClick(View v) {
        // Ignore the click if the analysis data has not arrived yet, since the panel is clickable
        // before the async load ends.
        if (itemListener.teamInfo.lqAnalysisInfo == null
                || itemListener.teamInfo.lqAnalysisInfo.getResult() == null) {
            return;
        }
        String leaginName = itemListener.teamInfo.lqAnalysisInfo
                .getResult().getLeagueName();

        // The context comes from the outer adapter through getAdapter.
        Intent intent = new Intent(itemListener.getAdapter().context, JdLqExplainActivity.class);

        intent.putExtra("eventKey", eventKey);
        intent.putExtra("leagueId", itemListener.teamInfo.getLeagueId());
        intent.putExtra("seasonId", itemListener.teamInfo.getSeasonId());
        intent.putExtra("lotNo", "");
        intent.putExtra("leagueName", leaginName);
        itemListener.getAdapter().context.startActivity(intent);
    }
}
