package com.briderel.component.guide;

import android.view.animation.Animation;

/**
 * When the guide has shrunk into the view it points at, it is taken off the screen.
 */
class GuideShrinkEndListener implements Animation.AnimationListener {

    final NoviceGuidanceView guidanceView;

    GuideShrinkEndListener(NoviceGuidanceView guidanceView) {
        this.guidanceView = guidanceView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted, as a view must not be removed while its own animation is finishing.
        guidanceView.parentLayout.post(new Runnable() {
            @Override
            public void run() {
                guidanceView.parentLayout.removeView(guidanceView.guideView);
            }
        });
    }
}
