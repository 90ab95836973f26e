/*
 * Updates the password clear icon and the next button background whenever the password text
 * changes. It rereads passwordEdit instead of using the callback argument. It compares against
 * phoneEdit and verifyCodeEdit, so the button gets the active drawable only when all three are
 * filled. When isFromShenHe is true the background is skipped and keeps its last drawable.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class PhoneNumberSecondFieldWatcher implements TextWatcher {

    private final RegisterActivityPhoneNumber activity;

    PhoneNumberSecondFieldWatcher(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
            activity.clearPasswordImage.setVisibility(View.GONE);
            if (!activity.isFromShenHe) {
                activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            activity.clearPasswordImage.setVisibility(View.VISIBLE);
            if (!activity.isFromShenHe) {
                // With the phone filled and the code empty, typing a password fails this check:
                // the clear icon appears but the button stays grey.
                if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString())
                        && !TextUtils.isEmpty(activity.verifyCodeEdit.getText().toString())) {
                    activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                } else {
                    activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
