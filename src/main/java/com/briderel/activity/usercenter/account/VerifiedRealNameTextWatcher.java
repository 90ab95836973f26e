/*
 * If an edit starts on an empty name field, isNameChecked is set before the change applies, so the
 * first typed character shows the clear image. An edit on a non-empty field while the flag is
 * false hides the image once and sets the flag. After that, the image follows the text.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Drives the first clear view through isNameChecked, which can suppress showing it for one
 * text change.
 */
class VerifiedRealNameTextWatcher implements TextWatcher {

    private final VerifiedRealNameActivity activity;

    VerifiedRealNameTextWatcher(VerifiedRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(activity.realNameEdit.getText().toString())) {
            activity.isNameChecked = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: "Li" with the flag true, delete both characters: after the first deletion "L"
        // keeps the image, after the second "" hides it, and the next typed character shows it
        // again.
        if (activity.isNameChecked) {
            if (TextUtils.isEmpty(activity.realNameEdit.getText().toString())) {
                activity.clearRealNameImage.setVisibility(View.GONE);
            } else {
                activity.clearRealNameImage.setVisibility(View.VISIBLE);
            }
        } else {
            activity.isNameChecked = true;
            activity.clearRealNameImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
