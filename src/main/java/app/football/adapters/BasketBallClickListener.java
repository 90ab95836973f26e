/*
 * Handles a tap on a basketball score row. It starts BasketBallDirectBroadCast and passes the
 * row's JCCurrentScoreDataBean under the "JCCurrentScoreDataBean" key, using the owning
 * ScoreListAdapter's context.
 */
package app.football.adapters;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.live.BasketBallDirectBroadCast;
import com.briderel.model.score.JCCurrentScoreDataBean;

class BasketBallClickListener implements View.OnClickListener {
    final ScoreListAdapter adapter;

    final JCCurrentScoreDataBean bean;

    BasketBallClickListener(ScoreListAdapter adapter, JCCurrentScoreDataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The listener reads the context through the adapter on each tap rather than keeping its
        // own copy.
        intent.setClass(adapter.context, BasketBallDirectBroadCast.class);
        intent.putExtra("JCCurrentScoreDataBean", bean);
        adapter.context.startActivity(intent);
    }
}
