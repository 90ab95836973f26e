/*
 * When the top layout's popup closes, restores the down arrow and sets the title bar's background
 * back to transparent.
 */
package com.briderel.component;

import android.widget.PopupWindow;

import com.briderel.R;

class K3TopDismissListener implements PopupWindow.OnDismissListener {

    final LotteryK3TopLayout layout;

    K3TopDismissListener(LotteryK3TopLayout topLayout) {
        layout = topLayout;
    }

    public void onDismiss() {
        layout.imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);
        layout.topTitleLayout.setBackgroundColor(layout.getResources().getColor(R.color.transparent));
    }
}
