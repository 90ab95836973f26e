/*
 * Moves a number view back and forth. At the end of each slide it commits the view to the slide's
 * end position and starts the mirrored slide. This repeats until the shared round counter passes 2
 * (TWO_DIFF) or 3, then randomizeBackgrounds takes over.
 */
package com.briderel.component.animation;

import android.view.animation.Animation;
import android.widget.TextView;

class BallSlideListener implements Animation.AnimationListener {
    final BallAnimationController owner;
    final TextView view;
    final float fromX;
    final float toX;
    final float fromY;
    final float toY;

    /**
     * The fields are stored crosswise, so fromX holds the slide's end X and toX its start X, and
     * fromX - toX is the distance travelled.
     */
    BallSlideListener(BallAnimationController owner, TextView view, float toX, float fromX, float toY, float fromY) {
        this.owner = owner;
        this.view = view;
        this.fromX = toX;
        this.toX = fromX;
        this.fromY = toY;
        this.toY = fromY;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int left = view.getLeft() + (int) (fromX - toX);
        int top = view.getTop() + (int) (fromY - toY);
        int width = view.getWidth();
        int height = view.getHeight();

        // Clearing the animation and then calling layout makes the moved position the view's real
        // layout position.
        view.clearAnimation();
        view.layout(left, top, left + width, top + height);

        // The counter is shared by all views. Three views each ending a slide bring it to 3 and
        // all slide again; the next end makes it 4, which exceeds 3 and calls
        // randomizeBackgrounds.
        owner.animationRound += 1;

        int rounds = owner.isTwoDiff() ? 2 : 3;

        if (owner.animationRound <= rounds) {
            // A slide from 0 to 20 moves the view right by 20, then this starts 0 to -20, which
            // carries it back; the pattern then repeats.
            owner.slideView(-toX, -fromX, -toY, -fromY, view);
        } else {
            owner.randomizeBackgrounds();
        }
    }
}
