/*
 * Click handler that first saves the detail dialog's selection and then closes the dialog.
 */
package com.briderel.component;

import android.view.View;

class DetailSaveClickListener implements View.OnClickListener {
    final DetailDialogHelper owner;

    DetailSaveClickListener(DetailDialogHelper helper) {
        this.owner = helper;
    }

    public void onClick(View view) {
        this.owner.saveSelection();
        this.owner.dismiss();
    }
}
