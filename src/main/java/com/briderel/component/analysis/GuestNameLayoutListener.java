/*
 * When the guest name's measured width changes, moves its stored start x left by half the growth,
 * records the new width, and redraws through TeamHeaderAnimator.
 */
package com.briderel.component.analysis;

import android.view.View;

/**
 * 客队名称View布局大小变化监听，用于修正其x坐标
 */
class GuestNameLayoutListener implements View.OnLayoutChangeListener {

    final TeamHeaderAnimator animator;

    GuestNameLayoutListener(TeamHeaderAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Comparing with the stored width makes layout passes that only move the view do nothing.
        if (animator.guestTeamName.getMeasuredWidth() != animator.guestNameWidth) {
            int offset = animator.guestTeamName.getMeasuredWidth() - animator.guestNameWidth;
            // For example, a width going from 100 to 140 gives offset 40, so guestNameX drops by
            // 20. A shrink moves it right.
            animator.guestNameX = animator.guestNameX - (offset / 2);
            animator.guestNameWidth = animator.guestTeamName.getMeasuredWidth();
            animator.updateGuestName();
        }
    }
}
