/*
 * Dismisses the owning popup's window on any click; show attaches it to the popup's background
 * layout.
 */
package com.velrevel.componet;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final PlayMethodPopup owner;

    DismissOnClickListener(PlayMethodPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.popup.dismiss();
    }
}
