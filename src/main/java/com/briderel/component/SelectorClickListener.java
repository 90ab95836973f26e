/*
 * Closes the lottery selector's popup when its background layout is tapped; it relies on
 * showSelector having created the popup.
 */
package com.briderel.component;

import android.view.View;

class SelectorClickListener implements View.OnClickListener {
    final LotterySelectorWindow window;

    SelectorClickListener(LotterySelectorWindow lotterySelectorWindow) {
        this.window = lotterySelectorWindow;
    }

    @Override
    public void onClick(View v) {
        this.window.popupWindow.dismiss();
    }
}
