/*
 * When the league filter popup closes, this listener resets the SelectorButton title text to the
 * jc_item_text_bg colour through the package-private title view and context fields.
 */
package com.briderel.component.live;

import android.widget.PopupWindow;

import com.briderel.R;

class LeagueDismissListener implements PopupWindow.OnDismissListener {

    final SelectorButton selectorButton;

    LeagueDismissListener(SelectorButton selectorButton) {
        this.selectorButton = selectorButton;
    }

    @Override
    public void onDismiss() {
        selectorButton.selectorTitleText.setTextColor(selectorButton.mContext.getResources().getColor(
                R.color.jc_item_text_bg));
    }
}
