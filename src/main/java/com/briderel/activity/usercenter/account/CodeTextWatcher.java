/*
 * Recomputes the confirm button's background on each edit of the field it is attached to, checking
 * both the code and phone fields held by the activity.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

/**
 * Watches the verify code field: the confirm button looks active only when both the code and the
 * phone fields are non-empty.
 */
class CodeTextWatcher implements TextWatcher {

    private final BindingPhoneActivity activity;

    CodeTextWatcher(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads both fields' current text instead of charSequence, so the result depends on the
        // other field too; it runs only when the watched field changes.
        if (TextUtils.isEmpty(activity.codeEdit.getText().toString())
                || TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            // Only the background changes here; the button's enabled state is not touched.
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
