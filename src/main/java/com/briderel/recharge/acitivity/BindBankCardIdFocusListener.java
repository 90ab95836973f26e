/*
 * Shows the card number's clear icon only while that field has focus and holds text. Losing focus,
 * or focusing an empty field, hides the icon.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

class BindBankCardIdFocusListener implements View.OnFocusChangeListener {
    final CommonBindBankCardAndPayActivity activity;
    BindBankCardIdFocusListener(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.bankCardIdEdit.getText().toString())) {
            activity.imgClearBankNo.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearBankNo.setVisibility(View.GONE);
        }
    }
}
