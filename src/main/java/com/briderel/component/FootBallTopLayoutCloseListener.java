/*
 * Closes the top layout's popup window on tap. The popupWindow field must already be set when the
 * click arrives, since it is dereferenced directly.
 */
package com.briderel.component;

import android.view.View;

/**
 * 点击时关闭弹窗。
 */
class FootBallTopLayoutCloseListener implements View.OnClickListener {

    final FootBallSingleLotteryTopLayout topLayout;

    FootBallTopLayoutCloseListener(FootBallSingleLotteryTopLayout footBallSingleLotteryTopLayout) {
        this.topLayout = footBallSingleLotteryTopLayout;
    }

    @Override
    public void onClick(View v) {
        topLayout.popupWindow.dismiss();
    }
}
