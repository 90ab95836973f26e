/*
 * Drives the phone number clear icon from edits to userMobileId. It shares the activity's
 * isAgreementChecked flag between beforeTextChanged and onTextChanged; afterTextChanged is empty.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class BindBankCardPhoneTextWatcher implements TextWatcher {
    final CommonBindBankCardAndPayActivity activity;
    BindBankCardPhoneTextWatcher(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This is checked before the edit lands, so an edit that starts from an empty field sets
        // the flag first.
        if (TextUtils.isEmpty(activity.userMobileId.getText().toString())) {
            activity.isAgreementChecked = true;
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged sees the field after the edit. With the flag set, the icon is shown for
        // non-empty text and hidden for empty text; without it, the flag is set and the icon stays
        // hidden.
        if (activity.isAgreementChecked) {
            if (TextUtils.isEmpty(activity.userMobileId.getText().toString())) {
                activity.imgClearPhoneNo.setVisibility(View.GONE);
            } else {
                activity.imgClearPhoneNo.setVisibility(View.VISIBLE);
            }
        } else {
            activity.isAgreementChecked = true;
            activity.imgClearPhoneNo.setVisibility(View.GONE);
        }
    }
    @Override
    public void afterTextChanged(Editable s) {}
}
