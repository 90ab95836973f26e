/*
 * Handles edits of the bank-number field. An empty number hides its clear icon and greys the
 * confirm button at once. A non-empty one shows the icon and then checks the other three fields
 * before choosing the active drawable.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

class BankNumTextWatcher implements TextWatcher {

    final BindUserInfoActivity activity;

    BankNumTextWatcher(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // One blank field already makes the form incomplete, so this branch needs no look at the
        // others.
        if (TextUtils.isEmpty(activity.editBankNum.getText().toString())) {
            activity.imgClearBankNum.setVisibility(View.GONE);
            activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.imgClearBankNum.setVisibility(View.VISIBLE);
            // Same rule as the full-form check, minus the bank number, which this branch already
            // knows is filled.
            if (TextUtils.isEmpty(activity.editRealName.getText().toString()) || TextUtils.isEmpty(activity.editCertId.getText().toString()) ||
                    TextUtils.isEmpty(activity.bindBankText.getText().toString())) {
                activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            } else {
                activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
