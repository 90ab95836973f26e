/*
 * Closing step of the arrow: it disables the activity's down arrow and turns it back to 0 degrees
 * over 120 ms. Its end listener enables the arrow again, so taps during the turn are ignored.
 */
package com.briderel.activity;

import android.view.ViewPropertyAnimator;

import com.briderel.component.TabPickView;

class ArrowCloseCallback implements TabPickView.AnimatorCallback<ViewPropertyAnimator> {
    final InformationActivity activity;
    ArrowCloseCallback(InformationActivity activity) { this.activity = activity; }
    @Override
    public void onAnimate(ViewPropertyAnimator animator) {
        activity.ivArrowDown.setEnabled(false);
        activity.ivArrowDown.animate()
                .rotation(0)
                .setDuration(120)
                .setListener(new ArrowCloseAnimatorListener(this));
    }
}
