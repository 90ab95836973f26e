/*
 * Closes an OddsFilterDialog without reporting its filter choices, which is how it differs from
 * DialogConfirmListener.
 */
package com.briderel.component.analysis;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final OddsFilterDialog dialog;

    DialogCancelListener(OddsFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.cancel();
    }
}
