/*
 * Copies each checked-state change onto the owner dialog's acceptCheckBox, so that box follows
 * whichever compound button this listener is attached to.
 */
package com.briderel.component.gunqiu;

import android.widget.CompoundButton;

class CheckBoxSyncListener implements CompoundButton.OnCheckedChangeListener {
    final InstantQuessBetDialog owner;

    CheckBoxSyncListener(InstantQuessBetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            owner.acceptCheckBox.setChecked(true);
        } else {
            owner.acceptCheckBox.setChecked(false);
        }
    }
}
