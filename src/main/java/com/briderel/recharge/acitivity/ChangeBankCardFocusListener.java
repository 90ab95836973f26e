/*
 * Toggles the clear icon of the change-card screen's card number field. It is visible only when
 * the field is focused and non-empty, and GONE in every other case.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

class ChangeBankCardFocusListener implements View.OnFocusChangeListener {
    final ChangeBankCardActivity activity;
    ChangeBankCardFocusListener(ChangeBankCardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.cardNum.getText().toString())) {
            activity.imgClearPassBanknum.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearPassBanknum.setVisibility(View.GONE);
        }
    }
}
