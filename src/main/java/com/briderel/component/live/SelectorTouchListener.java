/*
 * Returns true for every touch, so the listener consumes each event and the view's own touch
 * handling never receives it.
 */
package com.briderel.component.live;

import android.view.MotionEvent;
import android.view.View;

class SelectorTouchListener implements View.OnTouchListener{

    final BdPassSelectorButton button;

    SelectorTouchListener(BdPassSelectorButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
