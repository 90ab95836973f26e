/*
 * Callback for a CommonBankPopup pick: writes the picked text into the TextView given at
 * construction and changes nothing else.
 */
package com.briderel.activity.usercenter.account;

import android.widget.TextView;

import com.briderel.recharge.component.CommonBankPopup;

class VerifiedRealNameTextSetter implements CommonBankPopup.CommonBankCallback {

    private final VerifiedRealNameActivity activity;
    private final TextView textView;

    VerifiedRealNameTextSetter(VerifiedRealNameActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onBankPicked(String text) {
        textView.setText(text);
    }
}
