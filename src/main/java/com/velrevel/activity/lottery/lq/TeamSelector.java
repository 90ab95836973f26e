/*
 * Tracks one team's selected options, by position, and updates a shared team list to match, then
 * notifies a callback. With multiSelect the list holds the team while it has no selection. In
 * single mode the list holds it while it has at least one.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.model.JdLqTeamsInfo;

import java.util.List;

public class TeamSelector {
	public interface SelectionCallback {
		void onSelectionChanged();
	}
	private JdLqTeamsInfo team;
	private String label;
	private List<JdLqTeamsInfo> teamList;
	private SelectionCallback callback;
	private boolean multiSelect = false;

	public TeamSelector(JdLqTeamsInfo team, String label,
			List<JdLqTeamsInfo> teamList, SelectionCallback callback, boolean multiSelect) {
		this.team = team;
		this.label = label;
		this.teamList = teamList;
		this.callback = callback;
		this.multiSelect = multiSelect;
	}

	public List<JdLqTeamsInfo> getTeamList() {
		return teamList;
	}

	/**
	 * selectFlag 0 selects and 1 deselects. For example, in single mode, selecting 2 and then 5
	 * gives the map {2, 5} with the team listed once. Deselecting 2 leaves it listed. Deselecting
	 * 5 empties the map, clears the state and removes the team.
	 */
	public void updateSelectedState(int selectFlag, int position) {
		try {
			if (selectFlag == 0) {
				// In multiSelect mode, selecting a position that is already selected does nothing
				// and sends no callback.
				if (multiSelect) {
					if (!team.selectedStateMap.containsKey(position)) {
						team.selectedStateMap.put(position, true);
						if (callback != null)
							callback.onSelectionChanged();
						if (teamList.contains(team))
							teamList.remove(team);
					}
				} else {
					team.selectedStateMap.put(position, true);
					if (!teamList.contains(team))
						teamList.add(team);
				}
			} else if (selectFlag == 1) {
				if (multiSelect) {
					if (team.selectedStateMap.containsKey(position)) {
						team.selectedStateMap.remove(position);
						// Only the last deselection clears the state and puts the team back in the
						// list. Its callback fires only when a position was actually removed.
						if (team.selectedStateMap.size() == 0
								&& !teamList.contains(team)) {
								team.clearSelectedState();
							teamList.add(team);
						}
						if (callback != null)
							callback.onSelectionChanged();
					}
				} else {
					if (team.selectedStateMap.containsKey(position)) {
						team.selectedStateMap.remove(position);
					}
					if (team.selectedStateMap.size() == 0
							&& teamList.contains(team)) {
							team.clearSelectedState();
						teamList.remove(team);
					}
				}
			}
			// In single mode the callback fires on every call, even for an unknown flag or a
			// position that was not selected.
			if (!multiSelect) {
				if (callback != null)
					callback.onSelectionChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
