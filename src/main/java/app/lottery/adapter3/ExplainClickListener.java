/*
 * Opens the explain screen for the analysis panel bound by bindAnalysisLayout, using keys fixed
 * when the listener is built.
 */
package app.lottery.adapter3;

import android.content.Intent;
import android.view.View;

import com.velrevel.activity.lottery.jc.zq.JdZqExplainActivity;

class ExplainClickListener implements View.OnClickListener {
    final String eventKey;
    final String leagueId;
    final String mfKey;
    final String seasonId;
    final AgainstListAdapter adapter;

    /**
     * The argument order is eventKey, then mfKey, then league and season. bindAnalysisLayout
     * passes the day plus team id first and the longer key with the week id second.
     */
    ExplainClickListener(AgainstListAdapter adapter, String eventKey, String mfKey, String leagueId,
                                String seasonId) {
        super();
        this.adapter = adapter;
        this.eventKey = eventKey;
        this.mfKey = mfKey;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    @Override
    public void onClick(View v) {
        // The lottery code extra is always "jczq", and the adapter's context starts the activity.
        Intent intent = new Intent(adapter.context, JdZqExplainActivity.class);
        intent.putExtra("eventKey", eventKey);
        intent.putExtra("lotNo", "jczq");
        intent.putExtra("mfKey", mfKey);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("seasonId", seasonId);
        adapter.context.startActivity(intent);

    }
}
