/*
 * Click handler that makes the owning buy dialog confirm its selection first and only then dismiss
 * its popup.
 */
package com.velrevel.componet;

import android.view.View;

class ClosePanelClickListener implements View.OnClickListener {
    final RecommendBuyDialog owner;

    ClosePanelClickListener(RecommendBuyDialog owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        this.owner.confirmSelection();
        this.owner.dismissPopup();
    }
}
