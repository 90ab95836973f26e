package com.velrevel.componet;

import android.view.Gravity;
import android.view.ViewTreeObserver;

class GravityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecommendDialog owner;

    GravityLayoutListener(RecommendDialog owner) {
        this.owner = owner;
    }

    /**
     * Left-aligns the prompt when it would wrap, either because it is wider than the view or
     * because it contains CRLF. The listener runs on every layout pass and is
     * never removed.
     */
    public void onGlobalLayout() {
        int width = this.owner.promptText.getWidth();
        int textWidth = (int)this.owner.promptText.getPaint().measureText(this.owner.promptMessage);
        if (textWidth > width || this.owner.promptMessage.contains("\r\n")) {
            this.owner.promptText.setGravity(Gravity.LEFT);
        }

    }
}
