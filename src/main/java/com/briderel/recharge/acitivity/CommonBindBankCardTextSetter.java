/*
 * Receives the bank name picked in CommonBankPopup and writes it into the text view given at
 * construction, with no other change to that view.
 */
package com.briderel.recharge.acitivity;

import android.widget.TextView;

import com.briderel.recharge.component.CommonBankPopup;

class CommonBindBankCardTextSetter implements CommonBankPopup.CommonBankCallback {
    final CommonBindBankCardAndPayActivity activity;
    final TextView textView;
    CommonBindBankCardTextSetter(CommonBindBankCardAndPayActivity activity, TextView view) {
        this.activity = activity;
        this.textView = view;
    }
    @Override
    public void onBankPicked(String bankName) {
        textView.setText(bankName);
    }
}
