/*
 * Opens ZqAnalysisActivity for one match when its analysis panel is tapped. It passes the event
 * and key strings and the league and season ids built during binding, plus a fixed lottId.
 */
package lottery.order.ui;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.constants.AppConfig;

class ZqAnalysisLauncher implements View.OnClickListener {
    /**
     * Kept so that context and lotteryId are read from the adapter when the click happens.
     */
    final OrderDataSource adapter;
    final String event;
    final String mfKey;
    final String leagueId;
    final String seasonId;

    ZqAnalysisLauncher(OrderDataSource adapter, String event, String mfKey, String leagueId, String seasonId) {
        this.adapter = adapter;
        this.event = event;
        this.mfKey = mfKey;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ZqAnalysisActivity.class);
        // lotteryId is read at click time, but the other extras were captured at bind time.
        intent.putExtra("lotNo", adapter.lotteryId);
        intent.putExtra("event", event);
        intent.putExtra("mfKey", mfKey);
        // lottId comes from AppConfig, not from this adapter.
        intent.putExtra("lottId", AppConfig.typeOne);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("seasonId", seasonId);
        adapter.context.startActivity(intent);
    }
}
