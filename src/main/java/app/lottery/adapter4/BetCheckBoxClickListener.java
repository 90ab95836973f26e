/*
 * Handles a tap on one bet checkbox: it rejects options without odds, enforces the match cap for
 * the current mode, flips the box and checks the per-play rule, reports the change to the
 * TeamSelector, then lets the adapter react through onCheckBoxSelected.
 */
package app.lottery.adapter4;

import android.text.TextUtils;
import android.view.View;

import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdLqTeamsInfo;

import app.toast.ToastUtil;
import app.util2.RecommendUtil;

/**
 * 投注选项点击监听器
 */
class BetCheckBoxClickListener implements View.OnClickListener {
    final JdLqTeamsInfo teamInfo;
    final TeamSelector callback;
    final BaseLqTeamsAdapter adapter;
    final ViewHolders.MatchItemHolder holder;

    BetCheckBoxClickListener(BaseLqTeamsAdapter adapter, JdLqTeamsInfo teamInfo, TeamSelector callback, ViewHolders.MatchItemHolder holder) {
        this.adapter = adapter;
        this.teamInfo = teamInfo;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        JdMyCheckBox teamCheckBox = (JdMyCheckBox) v;
        //没赔率的不可选
        RecommendUtil.logDebug("LOG", "PeiLv = " + teamCheckBox.getPeiLv());
        // An empty value from setPeiLv blocks the pick before any state changes.
        if (TextUtils.isEmpty(teamCheckBox.getPeiLv())) {
            ToastUtil.showMessage(adapter.context,
                    "暂无赔率 请稍后再试");
            return;
        }

        // The cap applies only to a match not yet in selectedTeams, so boxes of chosen matches can
        // still change; with 3 matches chosen in parlay mode, a fourth match's box cannot be
        // checked, and a checked one is cleared and reported with state 1.
        if (!adapter.isSingleMode
                && adapter.selectedTeams != null
                && (adapter.selectedTeams.size() >= 3)
                && (adapter.selectedTeams.contains(teamInfo) == false)) {
            if (teamCheckBox.isChecked()) {
                teamCheckBox.setChecked(false);
                callback.updateSelectedState(1, teamCheckBox.getPosition());
            } else {
                ToastUtil.showMessage(adapter.context, "串关最多选择3场比赛");
            }
        } else if (adapter.isSingleMode
                && adapter.selectedTeams != null
                && (adapter.selectedTeams.size() >= 10)
                && (adapter.selectedTeams.contains(teamInfo) == false)) {
            if (teamCheckBox.isChecked()) {
                teamCheckBox.setChecked(false);
                callback.updateSelectedState(1, teamCheckBox.getPosition());
            } else {
                ToastUtil.showMessage(adapter.context, "单关最多选择10场比赛");
            }
        } else {
            // The box is flipped here, then undone if isSelectionValid rejects the row's boxes, in
            // which case the callback is not told.
            teamCheckBox.setChecked(!teamCheckBox.isChecked());
            if (teamCheckBox.isChecked()) {
                if (adapter.isSelectionValid(holder.checkBoxes) == false) {
                    //移除一个
                    teamCheckBox.setChecked(false);
                    ToastUtil.showMessage(adapter.context, "荐单同一玩法不可包选");
                    return;
                }
                callback.updateSelectedState(0, teamCheckBox.getPosition());
            } else {
                callback.updateSelectedState(1, teamCheckBox.getPosition());
            }
        }
        // Reached after every branch except the missing-odds and rejected-selection returns,
        // including the capped cases.
        adapter.onCheckBoxSelected(teamCheckBox, teamInfo);
    }
}
