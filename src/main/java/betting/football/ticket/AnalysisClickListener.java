/*
 * Opens the match analysis screen. FootBallSingleBaseAdapter.bindAnalysisClick builds one per row
 * with the event key, stat key, league id and season id; on click they are put into an Intent next
 * to fixed "lotNo" and "lottId" values, and ZqAnalysisActivity is started from the adapter's
 * context.
 */
package betting.football.ticket;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.constants.AppConfig;

 class AnalysisClickListener implements View.OnClickListener {
    final FootBallSingleBaseAdapter activity;
    final String event;
    final String mfStatKey;
    final String leagueId;
    final String seasonId;

    AnalysisClickListener(FootBallSingleBaseAdapter activity, String event, String mfStatKey, String leagueId, String seasonId) {
       this.activity = activity;
       this.event = event;
       this.mfStatKey = mfStatKey;
       this.leagueId = leagueId;
       this.seasonId = seasonId;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ZqAnalysisActivity.class);
        intent.putExtra("event", event);
        // Sent as this fixed value whatever lottery type the adapter holds.
        intent.putExtra("lotNo", "bjdc");
        intent.putExtra("mfKey", mfStatKey);
        intent.putExtra("lottId", AppConfig.typeFive);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("seasonId", seasonId);
        activity.context.startActivity(intent);
    }
}
