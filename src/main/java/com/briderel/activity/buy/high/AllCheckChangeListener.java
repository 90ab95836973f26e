/*
 * Reacts to the select-all checkbox of a HighOrderDetail. It logs one of two statistics events,
 * sets every row in orderAdapter to the new state, and then recomputes the bet info.
 */
package com.briderel.activity.buy.high;

import android.widget.CompoundButton;

import com.briderel.util.StatisticsHelper;

/**
 * 全选复选框状态变化
 *
 */
class AllCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final HighOrderDetail owner;

    AllCheckChangeListener(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            StatisticsHelper.trackEventIfValid(owner.mContext, "dlt_gwczjtzgx");
            owner.orderAdapter.setAllChecked(true);
        } else {
            StatisticsHelper.trackEventIfValid(owner.mContext, "dlt_gwczjtzqx");
            owner.orderAdapter.setAllChecked(false);
        }
        // The list is redrawn before updateBetInfo, so the rows show the new checked state when
        // the totals are recounted.
        owner.orderAdapter.notifyDataSetChanged();
        owner.updateBetInfo();
    }
}
