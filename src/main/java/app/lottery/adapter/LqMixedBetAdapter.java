/*
 * Expandable match list mixing several plays, in which each row is a JcLqHunHeAgainstView bound to
 * one team from the grouped list. onItemCheckChanged remaps each check box position to a selection
 * index before calling trackCheckBoxClick. getCheckType scans all teams' picks to choose the check
 * type, and any change reports the team count to the activity tab. A row whose team is flagged as
 * showing a dialog gets a bet popup set up each time it is bound.
 */
package app.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.AgainstListItems;
import com.briderel.component.BasketBallBetPopup;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.lq.JcLqHunHeAgainstView;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 篮球投注下单列表适配器
 */
public class LqMixedBetAdapter extends LqExpandableBaseAdapter implements TeamSelector.SelectionListener {


	private int horizontalPadding;
	private int smallPadding;
	private int minRowHeight;


	private boolean sfcMode;

	/**
	 * sfcMode is handed to every row's initView; the three dp sizes are converted to pixels once
	 * here.
	 */
	public LqMixedBetAdapter(Context context, List<List<LqTeamsInfo>> list, String lotteryId, boolean sfcMode) {
		super(context, list, lotteryId);
		horizontalPadding = UiUtils.dpToPx(16f, context);
		smallPadding = UiUtils.dpToPx(5f, context);
		minRowHeight = UiUtils.dpToPx(40f, context);
		this.sfcMode = sfcMode;
	}


	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// groups holds one inner list per group, so both positions must be in range for the
		// current data.
		final LqTeamsInfo teamInfo = groups.get(groupPosition).get(childPosition);

		if (convertView == null) {
			AgainstListItems.ChildHolder childHolder = new AgainstListItems.ChildHolder();
			convertView = inflater.inflate(R.layout.buy_jclq_hunhe_listview_item, null);
			childHolder.hunHeAgainstView = (JcLqHunHeAgainstView) convertView;
			convertView.setTag(childHolder);
		} else {
			// Reset before rebinding so a recycled row does not keep the previous team's state.
			AgainstListItems.ChildHolder holder = (AgainstListItems.ChildHolder) convertView.getTag();
			holder.hunHeAgainstView.setDefaultView();
		}

		AgainstListItems.ChildHolder holder = (AgainstListItems.ChildHolder) convertView.getTag();

		holder.hunHeAgainstView.setValreDex(valreDex);
		holder.hunHeAgainstView.setLotteryMoneyBuy(lotteryMoneyBuy);
		holder.hunHeAgainstView.initView(lotteryId, teams, teamInfo, this, sfcMode);

		holder.hunHeAgainstView.setAnalyseLayoutStatus();

		// Checked on every bind. A team flagged as showing a dialog gets a fresh TeamSelector and
		// a BasketBallBetPopup.obtain call, which receives the row's showDetailButton.
		if (teamInfo.isDialogShowing()) {
			TeamSelector selector = new TeamSelector(teamInfo, lotteryId, teams, this, false);
			BasketBallBetPopup.obtain(context, teamInfo, selector, holder.hunHeAgainstView.showDetailButton, teams, false);
		}
		return convertView;
	}

	private boolean hasOnlySfc(boolean hd,LqTeamsInfo rv) {
		return  hd ? rv.isHDOnlyHasSfcPlay() :  rv.isOnlyHasSfcPlay();
	}


	@Override
	public void onSelectionChanged() {
		notifyActivityTab(getTeamCount());
	}


	@Override
	public int getCheckType() {
		// Defaults to 4, and becomes 8 only for lottery id 3005 when no team holds a selection
		// index from 6 through 17. Under 3005, a single pick at index 6 keeps 4, while picks only
		// at indices 0–5 give 8.
		int type = 4;
		if ("3005".equals(lotteryId) && !hasSelectionInRange(6, 17)) {
			type = 8;
		}
		return type;
	}

	/**
	 * Checks every team's selectedStateMap keys, inclusive at both ends. The break leaves only the
	 * inner loop, so the outer loop keeps running, but found stays true once it is set.
	 */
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
				trackCheckBoxClick(customCheck, team, 0);
				break;
			}
			case 1: {
				trackCheckBoxClick(customCheck, team, 1);
				break;
			}
			case 2: {
				trackCheckBoxClick(customCheck, team, 2);
				break;
			}
			case 3: {
				trackCheckBoxClick(customCheck, team, 3);
				break;
			}
			case 4: {
				trackCheckBoxClick(customCheck, team, 4);
				break;
			}
			case 5: {
				trackCheckBoxClick(customCheck, team, 5);
				break;
			}
			case 6: {
				trackCheckBoxClick(customCheck, team, 12);
				break;
			}
			case 7: {
				trackCheckBoxClick(customCheck, team, 13);
				break;
			}
			case 8: {
				trackCheckBoxClick(customCheck, team, 14);
				break;
			}
			case 9: {
				trackCheckBoxClick(customCheck, team, 15);
				break;
			}
			case 10: {
				trackCheckBoxClick(customCheck, team, 16);
				break;
			}
			case 11: {
				trackCheckBoxClick(customCheck, team, 17);
				break;
			}
			case 12: {
				trackCheckBoxClick(customCheck, team, 6);
				break;
			}
			case 13: {
				trackCheckBoxClick(customCheck, team, 7);
				break;
			}
			case 14: {
				trackCheckBoxClick(customCheck, team, 8);
				break;
			}
			case 15: {
				trackCheckBoxClick(customCheck, team, 9);
				break;
			}
			case 16: {
				trackCheckBoxClick(customCheck, team, 10);
				break;
			}
			case 17: {
				trackCheckBoxClick(customCheck, team, 11);
				break;
			}
		}
	}


	public class RowClickListener implements View.OnClickListener {
		private AgainstListItems.ChildHolder holder;
		private LqTeamsInfo team;

		public RowClickListener(AgainstListItems.ChildHolder holder, LqTeamsInfo team) {
			this.holder = holder;
			this.team = team;
		}

		@Override
		public void onClick(View v) {
		}
	}
}
