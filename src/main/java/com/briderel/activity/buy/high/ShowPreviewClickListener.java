/*
 * On click, creates a new BetSitesPopup and stores it in the owner's ticketPopWindow. It sets the
 * owner as the popup's listener and shows the popup with lotteryBetSitesImage and the list
 * captured at construction.
 */
package com.briderel.activity.buy.high;

import android.view.View;

import app.toast.BetSitesPopup;

import java.util.List;

/**
 * 点击后显示投注站点弹窗
 *
 */
class ShowPreviewClickListener implements View.OnClickListener {
    final HighOrderDetail owner;
    final List list;

    ShowPreviewClickListener(HighOrderDetail activity, List list) {
        this.owner = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        owner.ticketPopWindow = new BetSitesPopup();
        owner.ticketPopWindow.setListener(owner);
        owner.ticketPopWindow.show(owner, owner.lotteryBetSitesImage, list);
    }
}
