/*
 * Item handler for CommonBankPopup's second grid. It looks up the tapped index in ordinaryBanks,
 * hands that name to the callback, then closes the popup.
 */
package com.briderel.recharge.component;

import android.view.View;
import android.widget.AdapterView;

class CommonBankGridTwoClickListener implements AdapterView.OnItemClickListener {
    final CommonBankPopup popup;

    CommonBankGridTwoClickListener(CommonBankPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        popup.callback.onBankPicked(popup.ordinaryBanks.get(i));
        popup.dismiss();
    }
}
