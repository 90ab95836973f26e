/*
 * Puts the next message into the scrolling text view each time its animation starts. When there is
 * more than one message, it schedules the layout's dismiss task 3 seconds after the animation
 * ends. mIndex is shared with the layout and advances by one per start.
 */
package com.briderel.component;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;

class TextSwitchAnimationListener implements Animation.AnimationListener {
    final ScrollTextViewLayout layout;

    TextSwitchAnimationListener(ScrollTextViewLayout layout) {
        this.layout = layout;

    }

    @Override
    public void onAnimationStart(Animation arg0) {

        if ((layout.mTextArray == null) || (layout.mTextArray.length == 0)) {
            return;
        }

        // Wrapping before use keeps the index in range after it has run past the end; with 3
        // messages, index 3 becomes 0.
        layout.mIndex = layout.mIndex % layout.mTextArray.length;
        // bonusFlag hands the text to the layout's own coloring; otherwise the text is parsed as
        // HTML.
        if (layout.bonusFlag) {
            layout.setRemindTextColor(layout.mTextArray[layout.mIndex]);
        } else {
            layout.mTextView.setText(
                    Html.fromHtml(layout.mTextArray[layout.mIndex]));
        }
        if (layout.mLinkUrlArray != null) {
            // mLinkUrlArray is indexed with the same value, so when present it must be at least as
            // long as mTextArray.
            layout.mLinkUrl = layout.mLinkUrlArray[layout.mIndex];
        }
        layout.addTurnImage();
        layout.mTextView.setVisibility(View.VISIBLE);
        layout.mIndex++;
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // A single message stays on screen, with no dismiss scheduled.
        if ((layout.mTextArray == null) || (layout.mTextArray.length <= 1)) {
            return;
        }

        layout.mHandler.postDelayed(layout.dismiss, 3000);

    }
}
