/*
 * Relays every check-state change of the push dialog's checkbox to that dialog's listener, which
 * must be set before the box is toggled.
 */
package app.toast;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LivingPushDialog owner;

    CheckChangeListener(LivingPushDialog livingPushDialog) {
        this.owner = livingPushDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        owner.listener.onCheckChanged(isChecked);
    }
}
