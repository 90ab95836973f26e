/*
 * Item handler for CommonBankPopup's first grid. It looks up the tapped index in commonBanks,
 * hands that name to the callback, then closes the popup.
 */
package com.briderel.recharge.component;

import android.view.View;
import android.widget.AdapterView;

class CommonBankGridOneClickListener implements AdapterView.OnItemClickListener {
    final CommonBankPopup popup;

    CommonBankGridOneClickListener(CommonBankPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        popup.callback.onBankPicked(popup.commonBanks.get(i));
        popup.dismiss();
    }
}
