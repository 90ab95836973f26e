/*
 * Handles a tap on a numbered button made by addButtonRow. It parses the button's label as the
 * panel's new count, refreshes the count button's text and closes the popup if it is showing.
 */
package com.briderel.activity.buy.zixuan;

import android.view.View;
import android.widget.Button;

class NumberChooseListener implements View.OnClickListener {
    final NumberPickPanel panel;
    final Button button;

    NumberChooseListener(NumberPickPanel panel, Button b) {
        this.panel = panel;
        this.button = b;
    }

    @Override
    public void onClick(View v) {
        panel.count = Integer.parseInt(button.getText().toString());
        panel.refreshButtonText();
        if (panel.popupWindow != null && panel.popupWindow.isShowing()) {
            panel.popupWindow.dismiss();
        }
    }
}
