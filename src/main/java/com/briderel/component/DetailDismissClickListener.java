/*
 * Click handler that dismisses the owning detail dialog and does nothing else.
 */
package com.briderel.component;

import android.view.View;

class DetailDismissClickListener implements View.OnClickListener {
    final DetailDialogHelper owner;

    DetailDismissClickListener(DetailDialogHelper helper) {
        this.owner = helper;
    }

    public void onClick(View view) {
        this.owner.dismiss();
    }
}
