/*
 * Drives the move-out step of the scrolling text. The turn image is removed as the animation
 * starts. At the end the text view is moved up by mTextHight, its animation is cleared, and the
 * show animation starts.
 */
package com.briderel.component;

import android.view.animation.Animation;

class MoveOutAnimationListener implements Animation.AnimationListener {
    final ScrollTextViewLayout layout;

    MoveOutAnimationListener(ScrollTextViewLayout layout) {

        this.layout = layout;

    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.removeTurnImage();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is laid out at its new position before clearAnimation, because a view animation
        // only moves the drawing. For example, a top of 40 with mTextHight 20 becomes 20, while
        // width and height stay the same.
        int left = layout.mTextView.getLeft();
        int top = layout.mTextView.getTop() - layout.mTextHight;
        int width = layout.mTextView.getWidth();
        int height = layout.mTextView.getHeight();
        layout.mTextView.clearAnimation();
        layout.mTextView.layout(left, top, left + width, top + height);
        layout.ShowAnimation();
    }
}
