/*
 * When the dropdown list popup closes, this listener resets the SelectorButton title text to the
 * jc_item_text_bg colour through its package-private fields.
 */
package com.briderel.component.live;

import android.widget.PopupWindow;

import com.briderel.R;

class SelectorTitleDismissListener implements PopupWindow.OnDismissListener{

    final SelectorButton selectorButton;

    SelectorTitleDismissListener(SelectorButton selectorButton) {
        this.selectorButton = selectorButton;
    }

    @Override
    public void onDismiss() {
        selectorButton.selectorTitleText.setTextColor(selectorButton.mContext.getResources().getColor(
                R.color.jc_item_text_bg));
    }
}
