/*
 * Acts only when a CurtainView animation ends. If the given visibility is GONE, it hides the
 * curtain's advertLayout. If the start Y was negative, it shifts the target by (fromX − toX, fromY
 * − toY) through layout() after clearing the animation. Its start and repeat callbacks are empty.
 */
package com.briderel.component;

import android.view.View;
import android.view.animation.Animation;

class TransAnimationListener implements Animation.AnimationListener {

    final CurtainView curtain;
    final int visibility;
    final float fromY;
    final View target;
    final float fromX;
    final float toX;
    final float toY;

    TransAnimationListener(CurtainView curtain, int visibility, float fromY, View target, float fromX,
            float toX, float toY) {
        this.curtain = curtain;
        this.visibility = visibility;
        this.fromY = fromY;
        this.target = target;
        this.fromX = fromX;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (visibility == View.GONE) {
            curtain.advertLayout.setVisibility(visibility);
        }

        if (fromY < 0) {
            // Example: fromX 0, toX 0, fromY −200, toY 0 keeps left unchanged and moves top 200px
            // up from the view's current getTop().
            final int left = target.getLeft() + (int) (fromX - toX);
            final int top = target.getTop() + (int) (fromY - toY);
            final int width = target.getWidth();
            final int height = target.getHeight();

            // clearAnimation removes the finished animation's transform before layout sets the new
            // bounds, which keep the same width and height.
            target.clearAnimation();
            target.layout(left, top, left + width, top + height);
        }
    }

}
