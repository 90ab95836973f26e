/*
 * Handles a tap on one row of LotteryAddDelAdapter and holds that row's lotno, lotnolab key and
 * check image so the adapter can toggle it.
 */
package com.briderel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.briderel.R;
import com.briderel.util.CommonUtil;

class LotteryAddDelClickListener implements View.OnClickListener {
    LotteryAddDelClickListener(LotteryAddDelAdapter adapter, String lotNo, String labKey, ImageView icon) {
        this.adapter = adapter;
        this.lotNo = lotNo;
        this.labKey = labKey;
        this.icon = icon;
    }

    final LotteryAddDelAdapter adapter;
    final String lotNo;
    final String labKey;
    final ImageView icon;

    public void onClick(View v) {
        try {
            // The will-sale message does not stop the tap: unless the entry is also closed, toggle
            // still runs afterwards.
            if (this.adapter.checkUtil.isWillSale(this.lotNo, this.adapter.shellRW)) {
                CommonUtil.openUrl(this.adapter.context, this.adapter.context.getResources().getString(R.string.WillSaleMessage));
            }
            if(this.adapter.checkUtil.isClosed(this.lotNo, this.adapter.shellRW)) {
                CommonUtil.openUrl(this.adapter.context, this.adapter.context.getResources().getString(R.string.ClosedMessage));
            } else {
                this.adapter.toggle(this.labKey, this.icon);
            }
        } catch(Exception exception) {
            // Any exception from the checks or from toggle is printed, and the tap is dropped.
            exception.printStackTrace();
        }

    }
}
