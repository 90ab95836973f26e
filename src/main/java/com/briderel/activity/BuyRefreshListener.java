/*
 * Forwards the start of a pull-to-refresh on the lottery hall to BuyActivity.refreshData(),
 * whether or not the refresh began with a drag.
 */
package com.briderel.activity;

import com.briderel.component.refreshlayout.SimpleRefreshCompleteListener;

/**
 * 购彩大厅下拉动作监听
 */
class BuyRefreshListener extends SimpleRefreshCompleteListener {

    final BuyActivity buyActivity;

    BuyRefreshListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onRefreshBegin(boolean isDragger) {
        buyActivity.refreshData();
    }
}
