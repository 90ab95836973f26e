/*
 * Shows the ID card clear image from the field's text, except for one change seen while
 * isCertChecked is false; that change hides the image and sets the flag. beforeTextChanged also
 * sets the flag when the field is empty before the edit, so typing into an empty field is never
 * skipped.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Same one-change suppression scheme as the first watcher, using isCertChecked and the second
 * field.
 */
class VerifiedRealNameSecondTextWatcher implements TextWatcher {

    private final VerifiedRealNameActivity activity;

    VerifiedRealNameSecondTextWatcher(VerifiedRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: field empty, flag false, user types "1": the flag becomes true here, so
        // onTextChanged shows the image instead of skipping.
        if (TextUtils.isEmpty(activity.personIdCardEdit.getText().toString())) {
            activity.isCertChecked = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (activity.isCertChecked) {
            if (TextUtils.isEmpty(activity.personIdCardEdit.getText().toString())) {
                activity.clearCertIdImage.setVisibility(View.GONE);
            } else {
                activity.clearCertIdImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Example: field "123", flag false, one character added: this branch hides the image
            // and sets the flag, and the next change shows it.
            activity.isCertChecked = true;
            activity.clearCertIdImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
