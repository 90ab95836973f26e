/*
 * Shows a grouped list of matches with layout type 6 and recounts the selections whenever they
 * change.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;

import java.util.List;

public class SixSelectAdapter extends FootBallSingleBaseAdapter implements SelectionTracker.SelectionListener {

	public SixSelectAdapter(Context context, List<List<FootBallSingleInfoBean>> groupInfos, String playKey) {
		super(context, groupInfos, playKey);
	}

	@Override
	public void onSelectionChanged() {
		// Recounts the selections through the inherited getSingleCount and passes the count on to
		// updateSelectionCount.
		updateSelectionCount(getSingleCount());
	}

	@Override
	public int getLayoutType() {
		return 6;
	}
}
