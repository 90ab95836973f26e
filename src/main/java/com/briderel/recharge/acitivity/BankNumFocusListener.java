/*
 * Shows the bank-number clear icon only while that field has focus and holds text. Losing focus
 * always hides it, whatever the field contains.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

class BankNumFocusListener implements View.OnFocusChangeListener {

    final BindUserInfoActivity activity;

    BankNumFocusListener(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.editBankNum.getText().toString())) {
            activity.imgClearBankNum.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearBankNum.setVisibility(View.GONE);
        }
    }
}
