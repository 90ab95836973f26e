/*
 * Opens the animated live view for the tapped match, using the adapter's lottery number and the
 * match's event and radar ids, then records an analytics event.
 */
package app.football.adapters;

import android.view.View;

import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;

class RadarAnimationClickListener implements View.OnClickListener {
	final LiveScoreAdapter adapter;
	final JCCurrentScoreDataBean bean;

	RadarAnimationClickListener(LiveScoreAdapter liveScoreAdapter, JCCurrentScoreDataBean bean) {
		this.adapter = liveScoreAdapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// Any failure from opening the view or tracking the event is caught and only printed.
		try {
			LotteryHelper.openAnimationLive(adapter.context,adapter.lotNo, bean.getEvent(), bean.getRadarId());
			EventTracker.trackEvent(adapter.context,"animation_live");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
