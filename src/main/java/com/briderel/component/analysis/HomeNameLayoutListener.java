/*
 * Keeps the home name centred when its measured width changes, moves its end position to match,
 * and redraws it through TeamHeaderAnimator.
 */
package com.briderel.component.analysis;

import android.view.View;

/**
 * 主队名称View布局大小变化监听，用于修正其x坐标
 */
class HomeNameLayoutListener implements View.OnLayoutChangeListener {

    final TeamHeaderAnimator animator;

    HomeNameLayoutListener(TeamHeaderAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (animator.homeTeamName.getMeasuredWidth() != animator.homeNameWidth) {
            int offset = animator.homeTeamName.getMeasuredWidth() - animator.homeNameWidth;
            // This centres the name the same way as on the guest side: growing from 100 to 140
            // pixels moves homeNameX left by 20.
            animator.homeNameX = animator.homeNameX - (offset / 2);
            // The end x shifts by the full offset, so at full scroll the name's right edge stays
            // where it was.
            animator.homeNameOffsetX = animator.homeNameOffsetX - offset;
            animator.homeNameWidth = animator.homeTeamName.getMeasuredWidth();
            animator.updateHomeName();
        }
    }
}
