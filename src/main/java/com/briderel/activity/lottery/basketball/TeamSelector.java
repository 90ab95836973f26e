/*
 * Keeps one team's per-position selection state in step with a shared list of teams and notifies a
 * listener. In single-select mode the team is added to teams when a position is selected and
 * removed once its last position is cleared. In multi-select mode, selecting a new position
 * removes it from teams, and clearing its last position clears its state and adds it back. After
 * every call the team's select info is rebuilt from selectKey.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.model.LqTeamsInfo;

import java.util.List;

/**
 * 球队选择器
 */
public class TeamSelector {
    private boolean multiSelect = false;
    private LqTeamsInfo team;
    private String selectKey;
    private List<LqTeamsInfo> teams;
    private SelectionListener listener;

    public TeamSelector(LqTeamsInfo team, String selectKey, List<LqTeamsInfo> teams, SelectionListener listener, boolean multiSelect) {
        this.team = team;
        this.selectKey = selectKey;
        this.teams = teams;
        this.listener = listener;
        this.multiSelect = multiSelect;
    }

    public List<LqTeamsInfo> getTeams() {
        return teams;
    }

    /**
     * type 0 selects a position and type 1 deselects it; any other value changes nothing, but
     * select info is still rebuilt and, in single-select mode, the listener is still notified.
     */
    public void updateSelection(int type, int position) {
        try {
            switch (type) {
                case 0: {
                    if (multiSelect) {
                        // In multi-select mode a position that is already selected is ignored, so
                        // neither the listener nor teams is touched.
                        if (!team.selectedStateMap.containsKey(position)) {
                            team.selectedStateMap.put(position, true);
                            if (listener != null)
                                listener.onSelectionChanged();
                            if (teams.contains(team))
                                teams.remove(team);
                        }
                    } else {
                        team.selectedStateMap.put(position, true);
                        if (!teams.contains(team))
                            teams.add(team);
                    }
                    break;
                }
                case 1: {
                    if (multiSelect) {
                        if (team.selectedStateMap.containsKey(position)) {
                            team.selectedStateMap.remove(position);
                            // For example, if only position 3 is selected and 3 is deselected, the
                            // map becomes empty, so the team is cleared and appended to teams if
                            // it is not already there.
                            if (team.selectedStateMap.size() == 0 && !teams.contains(team)) {
                                team.clearSelectedState();
                                teams.add(team);
                            }
                            if (listener != null)
                                listener.onSelectionChanged();
                        }
                    } else {
                        if (team.selectedStateMap.containsKey(position))
                            team.selectedStateMap.remove(position);
                        // In single-select mode the team leaves teams only once no selected
                        // position remains.
                        if (team.selectedStateMap.size() == 0 && teams.contains(team)) {
                            team.clearSelectedState();
                            teams.remove(team);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            team.initSelectInfo(selectKey);
            // In single-select mode the listener is told after initSelectInfo; in multi-select
            // mode it was already told before the select info was rebuilt.
            if (!multiSelect)
                if (listener != null)
                    listener.onSelectionChanged();
        } catch (Exception e) {
            // An exception, such as one from a null team, is printed, and any notification still
            // pending is skipped.
            e.printStackTrace();
        }
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
