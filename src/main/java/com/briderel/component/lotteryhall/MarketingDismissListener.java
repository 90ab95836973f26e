/*
 * When the popup closes, resets the arrow image on the owning MarketingLotteryLayout to its
 * down-pointing drawable.
 */
package com.briderel.component.lotteryhall;

import android.widget.PopupWindow;

import com.briderel.R;

class MarketingDismissListener implements PopupWindow.OnDismissListener {
    final MarketingLotteryLayout marketingLayout;

    MarketingDismissListener(MarketingLotteryLayout layout) {
        marketingLayout = layout;
    }
    @Override
    public void onDismiss() {
        marketingLayout.multipleImage.setBackgroundResource(R.drawable.lotterry_hall_arrow_down);
    }
}
