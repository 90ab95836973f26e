/*
 * A click on the popup's blank area closes it, which in turn sends the callback's onDismiss.
 */
package com.briderel.component;

import android.view.View;

class PlayMethodBlankClickListener implements View.OnClickListener {

    final JoinPlayMethodPopup owner;

    PlayMethodBlankClickListener(JoinPlayMethodPopup popup) {
        owner = popup;
    }

    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
