/*
 * On every scroll change of the lottery hall scroll view, asks both floating layouts of
 * BuyActivity to recompute their positions; the scroll offsets passed in are not used.
 */
package com.briderel.activity;

import com.briderel.component.lotteryhall.LotteryHallScrollView;

/**
 * 购彩大厅拖动事件
 */
class BuyScrollListener implements LotteryHallScrollView.OnScrollChangeListener {

    final BuyActivity buyActivity;

    BuyScrollListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onScrollChanged2(LotteryHallScrollView scrollView, int xD, int yD, int xD2, int yD2) {
        buyActivity.floatingCardFrameLayout.initFloatViewLocation();
        buyActivity.floatingFrameLayout.initFloatViewLocation();
    }
}
