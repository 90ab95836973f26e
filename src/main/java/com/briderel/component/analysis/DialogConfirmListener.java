/*
 * Confirms an OddsFilterDialog by passing its current match and space flags to its listener, then
 * closes the dialog.
 */
package com.briderel.component.analysis;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {

    final OddsFilterDialog dialog;

    DialogConfirmListener(OddsFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If no listener is set, the dialog still closes and the choice goes nowhere.
        if(dialog.listener!=null){
            dialog.listener.onFilterChanged(dialog.matchFilterOn, dialog.spaceFilterOn);
        }
        dialog.dialog.cancel();
    }
}
