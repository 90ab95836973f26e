/*
 * Handles a tap on a match option box in the order list, toggling it and reporting the change to
 * the match's TeamSelector. A box without odds is refused. Once the adapter holds 10 or more
 * matches, a box of a match outside that list can only be unchecked.
 */
package app.lottery.adapter4;

import android.text.TextUtils;
import android.view.View;

import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.model.JdLqTeamsInfo;

import app.toast.ToastUtil;
import app.util2.RecommendUtil;

class SelectionClickListener implements View.OnClickListener {

    final LqOrderListAdapter adapter;
    final JdLqTeamsInfo info;
    final TeamSelector callback;
    final com.velrevel.componet.ViewHolders.MatchItemHolder holder;

    SelectionClickListener(LqOrderListAdapter adapter, JdLqTeamsInfo info, TeamSelector callback,
            com.velrevel.componet.ViewHolders.MatchItemHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener must be attached only to JdMyCheckBox views, or this cast throws.
        JdMyCheckBox checkBox = (JdMyCheckBox) view;
        RecommendUtil.logDebug("LOG", "PeiLv = " + checkBox.getPeiLv());

        if (TextUtils.isEmpty(checkBox.getPeiLv())) {
            ToastUtil.showMessage(this.adapter.context, "暂无赔率 请稍后再试");
        } else if (this.adapter.items == null || this.adapter.items.size() < 10 || this.adapter.items.contains(this.info)) {
            checkBox.setChecked(!checkBox.isChecked());
            if (checkBox.isChecked()) {
                if (!this.adapter.isValidSelection(this.holder.checkBoxes)) {
                    checkBox.setChecked(false);
                    ToastUtil.showMessage(this.adapter.context, "荐单同一玩法不可包选");
                } else {
                    this.callback.updateSelectedState(0, checkBox.getPosition());
                }
            } else {
                this.callback.updateSelectedState(1, checkBox.getPosition());
            }
        } else if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            this.callback.updateSelectedState(1, checkBox.getPosition());
        } else {
            ToastUtil.showMessage(this.adapter.context, "最多选择10场比赛");
        }
    }
}
