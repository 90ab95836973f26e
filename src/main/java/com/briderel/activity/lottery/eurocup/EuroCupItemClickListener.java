/*
 * Toggles one bean's selection when its row is tapped, keeping the bean's flag and the adapter's
 * selectedItems list in step, then reports the new count and redraws.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

class EuroCupItemClickListener implements View.OnClickListener {
    final EuroCupTeamAdapter adapter;
    final EuroCupInfoBean bean;

    EuroCupItemClickListener(EuroCupTeamAdapter adapter, EuroCupInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        bean.setIsSelected(!bean.isSelected());
        if (adapter.selectedItems.contains(bean)) {
            adapter.selectedItems.remove(bean);
        } else {
            adapter.selectedItems.add(bean);
        }
        // The count is read after the list changes, so the activity sees the updated number.
        adapter.onSelectionChanged(adapter.getSelectedCount());
        adapter.notifyDataSetChanged();
    }
}
