/*
 * Opens the explain screen for one match from its analysis panel, passing the keys built by
 * TitleClickListener and the league and season of that listener's match.
 */
package app.lottery.adapter3;

import android.content.Intent;
import android.view.View;

import com.velrevel.activity.lottery.jc.zq.JdZqExplainActivity;

class AnalysisClickListener implements View.OnClickListener {

    final AgainstListAdapter.TitleClickListener owner;
    final String mfKey;
    final String eventKey;

    /**
     * identity becomes eventKey and day becomes mfKey.
     */
    AnalysisClickListener(AgainstListAdapter.TitleClickListener titleClickListener, String identity, String day) {
        super();
        owner = titleClickListener;
        eventKey = identity;
        mfKey = day;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.adapter.context, JdZqExplainActivity.class);
        intent.putExtra("eventKey", eventKey);
        intent.putExtra("lotNo", "jczq");
        intent.putExtra("mfKey", mfKey);
        // League and season are read from the owning listener's match at click time, not when this
        // listener is created.
        intent.putExtra("leagueId", owner.bean.getLeagueId());
        intent.putExtra("seasonId", owner.bean.getSeasonId());
        owner.adapter.context.startActivity(intent);
    }
}
