/*
 * Shows the clear icon of the confirm-password field only while that field is focused and holds
 * text. Any loss of focus hides it, even with text still entered.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

class PayPwdConfirmFocusListener implements View.OnFocusChangeListener {

    final BindPayPwdActivity activity;

    PayPwdConfirmFocusListener(BindPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.editPayPasswordConfirm.getText().toString())) {
            activity.imgClearPayPasswordConfirm.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearPayPasswordConfirm.setVisibility(View.GONE);
        }
    }
}
