/*
 * Opening step of the arrow: it disables the activity's down arrow and starts a 120 ms turn to 45
 * degrees. The attached end listener enables the arrow again when the turn completes, so taps
 * during the turn are ignored.
 */
package com.briderel.activity;

import android.view.ViewPropertyAnimator;

import com.briderel.component.TabPickView;

class ArrowOpenCallback implements TabPickView.AnimatorCallback<ViewPropertyAnimator> {
    final InformationActivity activity;
    ArrowOpenCallback(InformationActivity activity) { this.activity = activity; }
    @Override
    public void onAnimate(ViewPropertyAnimator animator) {
        activity.ivArrowDown.setEnabled(false);
        activity.ivArrowDown.animate()
                .rotation(45)
                .setDuration(120)
                .setListener(new ArrowOpenAnimatorListener(this))
                .start();
    }
}
