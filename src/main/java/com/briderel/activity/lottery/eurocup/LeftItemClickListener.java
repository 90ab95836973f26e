/*
 * Handles a tap on the left half of a row. It flips the bean's selected flag and adds or removes
 * the bean in the adapter's selectedItems to match. It then reports the new count to the host and
 * redraws, so the background shows the change.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

class LeftItemClickListener implements View.OnClickListener {
    final EuroCupMatchAdapter adapter;
    final EuroCupInfoBean bean;

    LeftItemClickListener(EuroCupMatchAdapter eurocupmatchadapter, EuroCupInfoBean euroCupInfoBean) {
        this.adapter = eurocupmatchadapter;
        this.bean = euroCupInfoBean;
    }

    @Override
    public void onClick(View v) {
        bean.setIsSelected(!bean.isSelected());
        // The list membership mirrors the flag, so each bean is listed at most once as long as
        // both are changed only here and in the right-side listener.
        if (adapter.selectedItems.contains(bean)) {
            adapter.selectedItems.remove(bean);
        } else {
            adapter.selectedItems.add(bean);
        }
        adapter.onItemSelected(adapter.getSelectedCount());
        adapter.notifyDataSetChanged();
    }
}
