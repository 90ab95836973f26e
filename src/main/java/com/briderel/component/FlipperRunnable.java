/*
 * Advances the slider owned by a ScrollTask by one page and then calls setLightsShow. Any
 * exception is printed and swallowed, so a failing step does not propagate to whoever runs the
 * task.
 */
package com.briderel.component;

import com.nibbana.classroom.R;

class FlipperRunnable implements Runnable {
    final BaseSliderViewFlipper.ScrollTask owner;

    FlipperRunnable(BaseSliderViewFlipper.ScrollTask task) {

        owner = task;

    }

    @Override
    public void run() {
        try {
            // The animations are set before showNext because ViewFlipper applies the current
            // in/out animations at the moment the child changes.
            owner.slider.viewFlipper.setInAnimation(owner.slider.mContext, R.anim.left_in);
            owner.slider.viewFlipper.setOutAnimation(owner.slider.mContext, R.anim.left_out);
            owner.slider.viewFlipper.showNext();
            owner.slider.setLightsShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
