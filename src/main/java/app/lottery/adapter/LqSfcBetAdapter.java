/*
 * Expandable match list for a twelve-option play whose check box positions map onto selection
 * indices 6–17. getCheckType switches between 4 and 8 depending on whether any team holds a pick
 * in that range. Each selection change reports the team count to the activity tab.
 */
package app.lottery.adapter;

import android.content.Context;
import android.view.View;

import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.AgainstListItems;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.LqTeamsInfo;

import java.util.List;

public class LqSfcBetAdapter extends LqExpandableBaseAdapter implements TeamSelector.SelectionListener {



	public LqSfcBetAdapter(Context context, List<List<LqTeamsInfo>> list, String lotteryId) {
		super(context, list, lotteryId);
	}

	@Override
	public void onSelectionChanged() {
		notifyActivityTab(getTeamCount());
	}



	@Override
	public int getCheckType() {
		int type = 4;
		if ("3005".equals(lotteryId) && !hasSelectionInRange(6, 17)) {
			type = 8;
		}
		return type;
	}

	private boolean hasSelectionInRange(int min, int max) {
		boolean found = false;
		for (LqTeamsInfo team : teams) {
			for (Integer id : team.selectedStateMap.keySet()) {
				if (id >= min && id <= max) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

	@Override
	public void onItemCheckChanged(QmcCheckBox customCheck, LqTeamsInfo team) {
		switch (customCheck.getPosition()) {
			case 0: {
				trackCheckBoxClick(customCheck, team, 12);
				break;
			}
			case 1: {
				trackCheckBoxClick(customCheck, team, 13);
				break;
			}
			case 2: {
				trackCheckBoxClick(customCheck, team, 14);
				break;
			}
			case 3: {
				trackCheckBoxClick(customCheck, team, 15);
				break;
			}
			case 4: {
				trackCheckBoxClick(customCheck, team, 16);
				break;
			}
			case 5: {
				trackCheckBoxClick(customCheck, team, 17);
				break;
			}
			case 6: {
				trackCheckBoxClick(customCheck, team, 6);
				break;
			}
			case 7: {
				trackCheckBoxClick(customCheck, team, 7);
				break;
			}
			case 8: {
				trackCheckBoxClick(customCheck, team, 8);
				break;
			}
			case 9: {
				trackCheckBoxClick(customCheck, team, 9);
				break;
			}
			case 10: {
				trackCheckBoxClick(customCheck, team, 10);
				break;
			}
			case 11: {
				trackCheckBoxClick(customCheck, team, 11);
				break;
			}
		}
	}

	public class ItemClickListener implements View.OnClickListener {
		private AgainstListItems.ChildHolder holder;
		private LqTeamsInfo team;

		public ItemClickListener(AgainstListItems.ChildHolder holder, LqTeamsInfo team) {
			this.holder = holder;
			this.team = team;
		}

		@Override
		public void onClick(View v) {
		}
	}
}
