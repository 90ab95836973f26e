/*
 * Takes the bank name chosen in CommonBankPopup and writes it unchanged into the text view given
 * at construction.
 */
package com.briderel.recharge.acitivity;

import android.widget.TextView;

import com.briderel.recharge.component.CommonBankPopup;

class BindBankCardTextSetter implements CommonBankPopup.CommonBankCallback {
    final BindBankCardAndPayActivity activity;
    final TextView textView;
    BindBankCardTextSetter(BindBankCardAndPayActivity activity, TextView view) {
        this.activity = activity;
        this.textView = view;
    }
    @Override
    public void onBankPicked(String bankName) {
        textView.setText(bankName);
    }
}
