/*
 * Advances the advert flipper to the next image on a tap. It then saves the index of the newly
 * shown child under "homecurrentiamge" in the "addInfo" store through shellRW.
 */
package com.briderel.component;

import android.view.View;

import com.nibbana.classroom.R;

class NextImageClickListener implements View.OnClickListener {
    final SliderViewFlipper flipper;

    NextImageClickListener(SliderViewFlipper flipper) {

        this.flipper = flipper;

    }

    @Override
    public void onClick(View v) {
        try {
            flipper.viewFlipper.setInAnimation(flipper.mContext, R.anim.left_in);
            flipper.viewFlipper.setOutAnimation(flipper.mContext, R.anim.left_out);
            flipper.viewFlipper.showNext();
            // The tag is read after showNext, so the stored index is the one now visible, e.g. 3
            // after moving on from 2; a missing tag throws and is only printed.
            int lastIndex = (Integer) flipper.viewFlipper.getCurrentView().getTag();
            flipper.shellRW.putInt("addInfo", "homecurrentiamge", lastIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
