/*
 * Click handler that closes the owning detail dialog without saving anything.
 */
package com.briderel.component;

import android.view.View;

class DetailCloseClickListener implements View.OnClickListener {
    final DetailDialogHelper owner;

    DetailCloseClickListener(DetailDialogHelper helper) {
        this.owner = helper;
    }

    public void onClick(View view) {
        this.owner.dismiss();
    }
}
