/*
 * Focus listener attached to the captcha dialog's input field; it keeps a reference to the dialog
 * but reacts to no focus change.
 */
package com.briderel.component;

import android.view.View;

class EditFocusListener implements View.OnFocusChangeListener {
    final CaptchaDialog dialog;

    EditFocusListener(CaptchaDialog captchaDialog) {

        dialog = captchaDialog;

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }
}
