/*
 * Click handler that makes the owning buy dialog reset its selection first and only then dismiss
 * its popup.
 */
package com.velrevel.componet;

import android.view.View;

class ResetPanelClickListener implements View.OnClickListener {
    final RecommendBuyDialog owner;

    ResetPanelClickListener(RecommendBuyDialog owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        this.owner.resetSelection();
        this.owner.dismissPopup();
    }
}
