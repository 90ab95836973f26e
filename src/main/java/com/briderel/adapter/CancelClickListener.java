/*
 * Handles a tap on a chase order's status text. Unless the row at position has status "2" or "3",
 * it builds a prompt from the batch code and the lottery name and asks ChaseOrderAdapter to show
 * the cancel confirmation.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.TrackListDetailBean;

class CancelClickListener implements View.OnClickListener{

    final ChaseOrderAdapter outer;
    final int position;

    CancelClickListener(ChaseOrderAdapter outer, final int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String subtitle = null;
        String title = "取消提示";
        // The position is fixed when the listener is created, so the tap reads whatever row sits
        // at that index in trackList at that moment.
        if (!"2".equals(outer.trackList.get(position).getStatus())&& !"3".equals(outer.trackList.get(position).getStatus())) {
            subtitle = "您是否确定取消" + outer.trackList.get(position).getBatchCode()
                    + "期" + outer.lotteryManager.getLotteryNameWithFallback(outer.trackList.get(position).getLotNo(),outer.yuanMode) + "追号订单。";
            outer.showCancelConfirm(title, subtitle, position);
        }
    }
}
