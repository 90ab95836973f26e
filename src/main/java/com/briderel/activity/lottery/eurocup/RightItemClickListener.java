/*
 * Handles a tap on the right half of a row. It toggles the bean's selected flag and keeps the
 * adapter's selectedItems in step. It then passes the new count to the host and redraws the list
 * with the new backgrounds.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

class RightItemClickListener implements View.OnClickListener {
    final EuroCupMatchAdapter adapter;
    final EuroCupInfoBean bean;

    RightItemClickListener(EuroCupMatchAdapter eurocupmatchadapter, EuroCupInfoBean euroCupInfoBean) {
        this.adapter = eurocupmatchadapter;
        this.bean = euroCupInfoBean;
    }

    @Override
    public void onClick(View v) {
        bean.setIsSelected(!bean.isSelected());
        // Removing when present and adding when absent keeps the list matching the flag that was
        // just flipped.
        if (adapter.selectedItems.contains(bean)) {
            adapter.selectedItems.remove(bean);
        } else {
            adapter.selectedItems.add(bean);
        }
        adapter.onItemSelected(adapter.getSelectedCount());
        adapter.notifyDataSetChanged();
    }
}
