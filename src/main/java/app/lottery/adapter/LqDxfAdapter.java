/*
 * Expandable match list for a two-option play, where each check box position passes straight
 * through as selection index 0 or 1. Every selection change reports the current team count to the
 * activity tab.
 */
package app.lottery.adapter;

import android.content.Context;

import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.LqTeamsInfo;

import java.util.List;

public class LqDxfAdapter extends LqExpandableBaseAdapter implements TeamSelector.SelectionListener {

	public LqDxfAdapter(Context context, List<List<LqTeamsInfo>> list, String lotteryId) {
		super(context, list, lotteryId);
	}

	@Override
	public void onSelectionChanged() {
		notifyActivityTab(getTeamCount());
	}



	@Override
	public int getCheckType() {
		return 8;
	}

	@Override
	public void onItemCheckChanged(QmcCheckBox customCheck, LqTeamsInfo team) {
		switch (customCheck.getPosition()) {
			case 0: {
				trackCheckBoxClick(customCheck, team, 0);
				break;
			}
			case 1: {
				trackCheckBoxClick(customCheck, team, 1);
				break;
			}
		}
	}
}
