/*
 * Logs a statistics event when a checkbox on a HighOrderDetail changes. The event name is looked
 * up by lotNo in the checked or unchecked map and passed through addGoldPrefix. The checkbox state
 * itself is never changed here.
 */
package com.briderel.activity.buy.high;

import android.widget.CompoundButton;

import com.briderel.util.StatisticsHelper;

/**
 * 复选框状态变化监听器，记录统计
 */
class OrderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final HighOrderDetail owner;

    OrderCheckedListener(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            StatisticsHelper.trackEventIfValid(owner.mContext, owner.addGoldPrefix(owner.zjtzgxStatMap.get(owner.lotNo)));
        } else {
            StatisticsHelper.trackEventIfValid(owner.mContext, owner.addGoldPrefix(owner.zjtzqxStatMap.get(owner.lotNo)));
        }
    }
}
