/*
 * Keeps the bank card clear image in step with the field's text, gated by isBankCardChecked. When
 * the field is empty before an edit, the flag is set first, so the first digit typed shows the
 * image. If the flag is false on a non-empty field, that change hides the image and sets the flag.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Same one-change suppression scheme as the first watcher, using isBankCardChecked and the third
 * field.
 */
class VerifiedRealNameThirdTextWatcher implements TextWatcher {

    private final VerifiedRealNameActivity activity;

    VerifiedRealNameThirdTextWatcher(VerifiedRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(activity.bankIdCardEdit.getText().toString())) {
            activity.isBankCardChecked = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (activity.isBankCardChecked) {
            if (TextUtils.isEmpty(activity.bankIdCardEdit.getText().toString())) {
                activity.clearBankNumImage.setVisibility(View.GONE);
            } else {
                activity.clearBankNumImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Example: field "6222", flag false, one digit added: the image stays hidden for this
            // change, and the next change, with the flag now true and text non-empty, shows it.
            activity.isBankCardChecked = true;
            activity.clearBankNumImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
