/*
 * Shows the mobile number's clear icon only while that field has focus and is not empty.
 * Otherwise, including on focus loss, it sets the icon to GONE.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

class BindBankCardPhoneFocusListener implements View.OnFocusChangeListener {
    final CommonBindBankCardAndPayActivity activity;
    BindBankCardPhoneFocusListener(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.userMobileId.getText().toString())) {
            activity.imgClearPhoneNo.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearPhoneNo.setVisibility(View.GONE);
        }
    }
}
