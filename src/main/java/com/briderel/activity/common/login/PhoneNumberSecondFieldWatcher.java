package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class PhoneNumberSecondFieldWatcher implements TextWatcher {

    /**
     * Holds the activity to reread every input and the lock flag on each edit.
     */
    private final RegisterActivityPhoneNumber activity;

    PhoneNumberSecondFieldWatcher(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(activity.secondInput.getText().toString())) {
            activity.secondClearButton.setVisibility(View.GONE);
            if (!activity.buttonLocked) {
                activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            activity.secondClearButton.setVisibility(View.VISIBLE);
            if (!activity.buttonLocked) {
                // Orange only when the first and third inputs are also filled; either one empty
                // keeps it grey.
                if (!TextUtils.isEmpty(activity.firstInput.getText().toString())
                        && !TextUtils.isEmpty(activity.thirdInput.getText().toString())) {
                    activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                } else {
                    activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
