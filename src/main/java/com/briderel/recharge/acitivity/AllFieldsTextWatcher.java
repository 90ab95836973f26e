/*
 * Sets the look of the binding form's confirm button on each text change. It reads four of the
 * activity's fields: real name, cert id, bank text and bank number. If any of them is empty it
 * applies the unclickable orange drawable, otherwise the active one.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.recharge.R;

class AllFieldsTextWatcher implements TextWatcher {

    final BindUserInfoActivity activity;

    AllFieldsTextWatcher(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        // The check reads the activity's fields rather than s, so the same instance gives the same
        // result whichever field it is attached to. Only the background drawable is swapped;
        // nothing here enables or disables the button.
        if (TextUtils.isEmpty(activity.editRealName.getText().toString()) || TextUtils.isEmpty(activity.editCertId.getText().toString())
                || TextUtils.isEmpty(activity.bindBankText.getText().toString())
                || TextUtils.isEmpty(activity.editBankNum.getText().toString())) {
            activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
