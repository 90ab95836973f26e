/*
 * Restores the top layout's closed look whenever its popup window is dismissed, whether by the
 * close listener or by an outside touch. The arrow gets the down-arrow drawable and the title bar
 * background becomes transparent.
 */
package com.briderel.component;

import android.widget.PopupWindow;

import com.briderel.R;

/**
 * 弹窗关闭时：箭头改为朝下，标题栏背景恢复透明。
 */
class FootBallTopLayoutDismissListener implements PopupWindow.OnDismissListener {

    final FootBallSingleLotteryTopLayout topLayout;

    FootBallTopLayoutDismissListener(FootBallSingleLotteryTopLayout footBallSingleLotteryTopLayout) {
        this.topLayout = footBallSingleLotteryTopLayout;
    }

    @Override
    public void onDismiss() {
        topLayout.imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);
        topLayout.topTitleLayout.setBackgroundColor(topLayout.getResources().getColor(R.color.transparent));
    }
}
