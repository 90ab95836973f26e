/*
 * Opens the match analysis screen when a score row is tapped. It passes the adapter's lottery
 * identifiers and a key that the adapter builds from the row's match.
 */
package app.football.adapters;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.model.score.JCCurrentScoreDataBean;

class AnalysisClickListener implements View.OnClickListener {
	AnalysisClickListener(LiveScoreAdapter liveScoreAdapter, JCCurrentScoreDataBean bean) {
		this.adapter = liveScoreAdapter;
		this.bean = bean;
	}

	final LiveScoreAdapter adapter;
	final JCCurrentScoreDataBean bean;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context,ZqAnalysisActivity.class);
		// The key comes from buildEventKey, which returns an empty string for any lottId value it
		// does not handle.
		intent.putExtra("mfKey", adapter.buildEventKey(bean));
		intent.putExtra("event", bean.getEvent());
		intent.putExtra("lottId", adapter.lottId);
		intent.putExtra("lotNo", adapter.lotNo);
		intent.putExtra("isFromLottery", false);
		adapter.context.startActivity(intent);
	}
}
