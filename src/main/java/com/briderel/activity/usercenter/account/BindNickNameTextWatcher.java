/*
 * Keeps the nickname screen's clear icon and confirm button look in step with the nickname field.
 * On each text change it reads nickNameEditText directly, not the callback's arguments. An empty
 * field hides the icon and greys the button; any text shows the icon and the active drawable.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class BindNickNameTextWatcher implements TextWatcher {

    private final BindNickNameActivity activity;

    BindNickNameTextWatcher(BindNickNameActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(activity.nickNameEditText.getText().toString())) {
            activity.nickNameClearIcon.setVisibility(View.GONE);
            // Only the background drawable changes here; the button's clickability is not touched.
            activity.confirmNickNameView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.nickNameClearIcon.setVisibility(View.VISIBLE);
            activity.confirmNickNameView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
