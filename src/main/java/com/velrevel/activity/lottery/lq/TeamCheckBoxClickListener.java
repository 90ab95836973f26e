/*
 * Handles a click on any check box of a match row. It toggles the box, reports the box's new state
 * to the TeamSelector by the box's position, and then lets the adapter react through
 * onCheckBoxChanged.
 */
package com.velrevel.activity.lottery.lq;

import android.view.View;

import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.model.JdLqTeamsInfo;

import app.toast.ToastUtil;

/** Anonymous listener for the check-boxes in a match row */
class TeamCheckBoxClickListener implements View.OnClickListener {

    final TeamsExpandableListAdapter adapter;
    final JdLqTeamsInfo info;
    final TeamSelector selector;

    TeamCheckBoxClickListener(TeamsExpandableListAdapter adapter, JdLqTeamsInfo info, TeamSelector selector) {
        this.adapter = adapter;
        this.info = info;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        JdMyCheckBox checkBox = (JdMyCheckBox) view;
        // Limit case: ten matches are already selected and this match is not one of them. A
        // checked box is unchecked and reported as state 1, and an unchecked box stays unchecked
        // and only a toast is shown. For example, with 10 selected, clicking an unchecked box of
        // an eleventh match shows only the toast.
        if (adapter.selectedTeams != null && adapter.selectedTeams.size() >= 10
                && !adapter.selectedTeams.contains(info)) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                selector.updateSelectedState(1, checkBox.getPosition());
            } else {
                ToastUtil.showMessage(adapter.context, "最多选择10场比赛");
            }
        } else {
            // Below the limit the box flips, and state 0 is sent when it becomes checked and 1
            // when it becomes unchecked.
            checkBox.setChecked(!checkBox.isChecked());
            if (checkBox.isChecked()) {
                selector.updateSelectedState(0, checkBox.getPosition());
            } else {
                selector.updateSelectedState(1, checkBox.getPosition());
            }
        }
        // Runs on every click, including a click refused by the limit.
        adapter.onCheckBoxChanged(checkBox, info);
    }
}
