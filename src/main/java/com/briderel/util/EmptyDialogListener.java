/*
 * A ConfirmPopup callback whose OK, cancel and dismiss handlers all do nothing; showConfirmDialog
 * attaches it.
 */
package com.briderel.util;

import com.briderel.component.ConfirmPopup;

final class EmptyDialogListener implements ConfirmPopup.ConfirmCallback {

    @Override
    public void OnOkClick() {
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
