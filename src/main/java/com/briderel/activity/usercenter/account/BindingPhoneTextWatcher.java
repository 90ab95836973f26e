/*
 * On each phone field change, sets the clear image from the phone text and picks the confirm
 * button's background. The button is active only when both the phone and code fields are non-empty
 * and greyed otherwise. Only the phone field is read for the trigger, so edits to the code field
 * alone do not refresh the button through this class.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class BindingPhoneTextWatcher implements TextWatcher {

    private final BindingPhoneActivity activity;

    BindingPhoneTextWatcher(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            activity.clearPhoneImage.setVisibility(View.GONE);
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.clearPhoneImage.setVisibility(View.VISIBLE);
            // Example: phone "138" with code "" gives the greyed drawable; once code holds "1234",
            // the next phone edit switches to the active one.
            if (!TextUtils.isEmpty(activity.codeEdit.getText().toString())) {
                activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            } else {
                activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
