/*
 * Puts the string picked in CommonBankPopup into the TextView given at construction. The target
 * view is passed in, so one class can serve any field that takes a bank choice.
 */
package com.briderel.recharge.acitivity;

import android.widget.TextView;

import com.briderel.recharge.component.CommonBankPopup;

class TextViewResultListener implements CommonBankPopup.CommonBankCallback {

    final BindUserInfoActivity activity;
    final TextView              textView;

    TextViewResultListener(BindUserInfoActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onBankPicked(String message) {
        textView.setText(message);
    }
}
