/*
 * Forwards each change of the dialog's public-share checkbox to the dialog's callback. The
 * callback is called without a null check, so it must be set before the box is toggled.
 */
package com.briderel.component;

import android.widget.CompoundButton;

class ContentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ShareInputDialog owner;

    ContentCheckedChangeListener(ShareInputDialog dialog) {
        this.owner = dialog;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.owner.listener.onSharePublicChanged(isChecked);
    }
}
