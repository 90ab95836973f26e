/*
 * Opens the match analysis screen when its view is tapped. The Intent is built from the toggle
 * listener's outer data source (context and lottery id), that listener's current match (league and
 * season ids), and the event name and key given at construction.
 */
package lottery.order.ui;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.constants.AppConfig;

class AnalysisClickListener implements View.OnClickListener {
    final OrderDataSource.AnalysisToggleListener holder;
    final String eventName;
    final String mfKey;

    AnalysisClickListener(OrderDataSource.AnalysisToggleListener holder, String eventName,
                          String mfKey) {
        this.holder = holder;
        this.eventName = eventName;
        this.mfKey = mfKey;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                holder.outer.context,
                ZqAnalysisActivity.class);
        intent.putExtra("lotNo", holder.outer.lotteryId);
        intent.putExtra("event", eventName);
        intent.putExtra("mfKey", mfKey);
        // lottId is a fixed app-wide constant, not the per-order lottery id sent as lotNo.
        intent.putExtra("lottId", AppConfig.typeOne);
        intent.putExtra("leagueId", holder.match.getLeagueId());
        intent.putExtra("seasonId", holder.match.getSeasonId());
        holder.outer.context.startActivity(intent);
    }
}
