/*
 * Click handler that only dismisses the owning buy dialog's popup, without confirming or resetting
 * the selection.
 */
package com.velrevel.componet;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final RecommendBuyDialog owner;

    ShowPanelClickListener(RecommendBuyDialog owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        this.owner.dismissPopup();
    }
}
