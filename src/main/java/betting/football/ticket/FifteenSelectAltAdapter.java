/*
 * Shows a grouped list of matches with layout type 15, the same as FifteenSelectAdapter, and
 * recounts the selections whenever they change.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;

import java.util.List;

public class FifteenSelectAltAdapter extends FootBallSingleBaseAdapter implements SelectionTracker.SelectionListener {

	public FifteenSelectAltAdapter(Context context, List<List<FootBallSingleInfoBean>> groupInfos, String playKey) {
		super(context, groupInfos, playKey);
	}

	@Override
	public void onSelectionChanged() {
		// Passes the inherited getSingleCount result to updateSelectionCount on every change.
		updateSelectionCount(getSingleCount());
	}

	@Override
	public int getLayoutType() {
		return 15;
	}
}
