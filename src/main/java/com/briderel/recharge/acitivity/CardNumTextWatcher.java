/*
 * Toggles the card-number clear icon on each edit. onTextChanged reads the activity's cardNum
 * field itself, not the CharSequence it receives, and sets imgClearPassBanknum to GONE when that
 * text is empty and VISIBLE otherwise. Both views are package-visible fields of
 * ChangeBankCardActivity and must exist before the first edit. The before and after callbacks do
 * nothing.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the card number's clear button while the field holds text.
 */
class CardNumTextWatcher implements TextWatcher {
    final ChangeBankCardActivity activity;

    CardNumTextWatcher(ChangeBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(activity.cardNum.getText().toString())) {
            activity.imgClearPassBanknum.setVisibility(View.GONE);
        } else {
            activity.imgClearPassBanknum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
