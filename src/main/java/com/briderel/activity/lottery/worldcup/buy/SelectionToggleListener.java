/*
 * Toggles one team's selection when its checkbox is clicked: it flips the bean's flag, adds or
 * removes the bean in the adapter's shared selectedItems list, reports the new count to the
 * activity, then redraws every row.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;

class SelectionToggleListener implements View.OnClickListener {
    final WorldCupChampionAdapter adapter;
    final WorldCupInfoBean bean;

    SelectionToggleListener(WorldCupChampionAdapter adapter, WorldCupInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        boolean isSelected = bean.isSelected();
        bean.setIsSelected(!isSelected);
        if (adapter.selectedItems.contains(bean)) {
            adapter.selectedItems.remove(bean);
        } else {
            adapter.selectedItems.add(bean);
        }
        adapter.updateActivityCount(adapter.getSelectedCount());
        adapter.notifyDataSetChanged();
    }
}
