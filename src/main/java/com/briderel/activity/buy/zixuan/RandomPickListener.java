/*
 * Keeps a reference to the number-pick panel; NumberPickPanel installs it as the click listener of
 * its random-pick button.
 */
package com.briderel.activity.buy.zixuan;

import android.view.View;

/**
 * 机选按钮
 */
class RandomPickListener implements View.OnClickListener {
    final NumberPickPanel panel;

    RandomPickListener(NumberPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
    }

}
