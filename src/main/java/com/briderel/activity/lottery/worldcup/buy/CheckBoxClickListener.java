/*
 * Toggles one team's selection when its check box is clicked. It keeps the bean's own flag and the
 * adapter's selectedItems list in step, then refreshes the count hint and the list.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {

    final WorldCupTeamAdapter adapter;
    final WorldCupInfoBean bean;

    CheckBoxClickListener(WorldCupTeamAdapter adapter, WorldCupInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The flag and the list membership are flipped separately. They stay consistent only while
        // every change goes through here, because getView restores the check mark from the flag
        // alone.
        bean.setIsSelected(!bean.isSelected());
        if (adapter.selectedItems.contains(bean)) {
            adapter.selectedItems.remove(bean);
        } else {
            adapter.selectedItems.add(bean);
        }
        // The count is read after the list has changed, so the hint shows the new total.
        // notifyDataSetChanged then rebinds the rows from the updated flags.
        adapter.updateActivityCount(adapter.getSelectedCount());
        adapter.notifyDataSetChanged();
    }
}
