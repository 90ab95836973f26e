/*
 * Click handler that closes the shared BindBankPopup when its outer layout is tapped.
 */
package com.briderel.recharge.component;

import android.view.View;

class BindBankDismissListener implements View.OnClickListener {
    final BindBankPopup popup;

    BindBankDismissListener(BindBankPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
