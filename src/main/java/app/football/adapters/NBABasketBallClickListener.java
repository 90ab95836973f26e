/*
 * Handles a tap on the NBA action area of a score row. It starts NBABasketBallDirectBroadCast with
 * the row's bean under the "JCCurrentScoreDataBean" key, then records the "Lq_wzzb" event through
 * EventTracker.
 */
package app.football.adapters;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.live.NBABasketBallDirectBroadCast;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.EventTracker;

class NBABasketBallClickListener implements View.OnClickListener {
    final ScoreListAdapter adapter;

    final JCCurrentScoreDataBean bean;

    NBABasketBallClickListener(ScoreListAdapter adapter, JCCurrentScoreDataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, NBABasketBallDirectBroadCast.class);
        intent.putExtra("JCCurrentScoreDataBean", bean);
        adapter.context.startActivity(intent);
        // Tracking runs after startActivity, so the event is recorded only if launching the
        // activity does not throw.
        EventTracker.trackEvent(adapter.context, "Lq_wzzb");
    }
}
