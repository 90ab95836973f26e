/*
 * Reports the fixed "其他银行" label to CommonBankPopup's callback and closes the popup. show matches
 * the same literal to highlight this option.
 */
package com.briderel.recharge.component;

import android.view.View;

class OtherBankClickListener implements View.OnClickListener {
    final CommonBankPopup popup;

    OtherBankClickListener(CommonBankPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.callback.onBankPicked("其他银行");
        popup.dismiss();
    }
}
