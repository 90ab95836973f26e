/*
 * Forwards the miss toggle from the drop-down to the hosting screen, which shows or hides its
 * codes.
 */
package com.briderel.component;

import com.briderel.activity.buy.high.ZixuanAndJiXuan;

class K3ZixuanListener implements LotteryDropDownPopup.MissToggleListener {

    final LotteryK3TopLayout.TopLayoutClickListener owner;

    K3ZixuanListener(LotteryK3TopLayout.TopLayoutClickListener clickListener) {
        owner = clickListener;
    }

    /**
     * The top layout's context must be a ZixuanAndJiXuan; otherwise the cast throws.
     */
    public void onMissToggle(boolean visible) {
        ((ZixuanAndJiXuan) owner.topLayout.context).setCodesVisible(visible);
    }
}
