/*
 * List item handler for BindMessagePopup. It passes the tapped message to onMessageSelected, then
 * dismisses the popup. The dismiss fires onDismissed through the dismiss listener, so the callback
 * always sees the selection before the dismissal.
 */
package com.briderel.recharge.component;

import android.view.View;
import android.widget.AdapterView;

class BindMessageItemClickListener implements AdapterView.OnItemClickListener {
    final BindMessagePopup popup;

    BindMessageItemClickListener(BindMessagePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        popup.adapter.getMessages().get(position);
        popup.callback.onMessageSelected(popup.adapter.getMessages().get(position));
        popup.dismiss();
    }
}
