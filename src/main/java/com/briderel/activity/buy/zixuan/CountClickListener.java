/*
 * Keeps a reference to the number-pick panel; NumberPickPanel installs it as the click listener of
 * its count button.
 */
package com.briderel.activity.buy.zixuan;

import android.view.View;

/**
 * 指定注数
 */
class CountClickListener implements View.OnClickListener {
    final NumberPickPanel panel;

    CountClickListener(NumberPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {

    }
}
