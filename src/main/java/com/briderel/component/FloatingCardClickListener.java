/*
 * Forwards a tap to the card frame's turnToCardAction, then records the statistics event sygc_fb
 * using that frame's context.
 */
package com.briderel.component;

import android.view.View;

import com.briderel.util.StatisticsHelper;

/**
 * 点击时调用 turnToCardAction 并记录统计事件「sygc_fb」。
 */
class FloatingCardClickListener implements View.OnClickListener {

    final FloatingCardFrameLayout cardFrame;

    FloatingCardClickListener(FloatingCardFrameLayout floatingCardFrameLayout) {
        this.cardFrame = floatingCardFrameLayout;
    }

    @Override
    public void onClick(View v) {
        cardFrame.turnToCardAction();
        StatisticsHelper.trackEventIfValid(cardFrame.getContext(), "sygc_fb");
    }
}
