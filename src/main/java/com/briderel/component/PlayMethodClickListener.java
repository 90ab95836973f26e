/*
 * Closes the play method selector's popup when the background layout it is attached to is tapped;
 * the popup must already have been created.
 */
package com.briderel.component;

import android.view.View;

class PlayMethodClickListener implements View.OnClickListener {
    final PlayMethodSelectorWindow window;

    PlayMethodClickListener(PlayMethodSelectorWindow playMethodSelectorWindow) {
        this.window = playMethodSelectorWindow;
    }

    @Override
    public void onClick(View v) {
        this.window.popupWindow.dismiss();
    }
}
