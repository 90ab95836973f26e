/*
 * Grid item handler for BindBankPopup: it remembers the tapped position, reports that bank name to
 * the callback, then closes the popup.
 */
package com.briderel.recharge.component;

import android.view.View;
import android.widget.AdapterView;

class BindBankItemClickListener implements AdapterView.OnItemClickListener {
    final BindBankPopup popup;

    BindBankItemClickListener(BindBankPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // This stores the position in the slot chosen by show. If the bank popup is reopened for
        // the same slot, that cell is highlighted again.
        popup.selections[popup.selectedIndex] = position;
        // The callback is read with no null check, so setCallback must run before any tap.
        popup.callback.onBankSelected(popup.adapter.getItems().get(position));
        popup.dismiss();
    }
}
