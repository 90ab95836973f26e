/*
 * Confirm-popup callback whose OK, cancel and dismiss handlers all do nothing, for dialogs that
 * need no response.
 */
package com.briderel.activity;

import com.briderel.component.ConfirmPopup;

class PersonalDialogEmptyListener implements ConfirmPopup.ConfirmCallback {
    final PersonalActivity activity;
    PersonalDialogEmptyListener(PersonalActivity activity) { this.activity = activity; }
    @Override
    public void OnOkClick() {}
    @Override
    public void OnCancleClick() {}
    @Override
    public void OnDismiss() {}
}
