/*
 * Shows or hides the card number clear icon as the user types. Its state is the activity's
 * isCardBindingPending flag, which beforeTextChanged and onTextChanged both set and read on every
 * edit; afterTextChanged does nothing.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class BindBankCardIdTextWatcher implements TextWatcher {
    final CommonBindBankCardAndPayActivity activity;
    BindBankCardIdTextWatcher(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before the edit is applied, so the flag is set whenever typing starts from an
        // empty field.
        if (TextUtils.isEmpty(activity.bankCardIdEdit.getText().toString())) {
            activity.isCardBindingPending = true;
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field already holds the new text here. With the flag set, the icon follows whether
        // the field is empty; with it unset, this edit only sets the flag and hides the icon.
        if (activity.isCardBindingPending) {
            if (TextUtils.isEmpty(activity.bankCardIdEdit.getText().toString())) {
                activity.imgClearBankNo.setVisibility(View.GONE);
            } else {
                activity.imgClearBankNo.setVisibility(View.VISIBLE);
            }
        } else {
            activity.isCardBindingPending = true;
            activity.imgClearBankNo.setVisibility(View.GONE);
        }
    }
    @Override
    public void afterTextChanged(Editable s) {}
}
