/*
 * Connects the confirm popup to ChaseOrderAdapter. OK starts a new CancelOrderTask for the stored
 * position, while cancel and dismiss do nothing.
 */
package com.briderel.adapter;

import com.briderel.component.ConfirmPopup;

class ConfirmCancelListener implements ConfirmPopup.ConfirmCallback {

    final ChaseOrderAdapter outer;
    final int position;

    ConfirmCancelListener(ChaseOrderAdapter outer, final int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void OnOkClick(){
        outer.new CancelOrderTask().execute(position);
    }

    @Override
    public void OnCancleClick(){}

    @Override
    public void OnDismiss() {}

}
