/*
 * Reacts to edits by reading the confirm password field. An empty confirm hides its clear image
 * and greys the confirm button. Otherwise the image shows, and the button is active only when the
 * former and new passwords are also non-empty. Fields are checked only for emptiness; whether new
 * and confirm match is not checked here.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class UpdatePwdTextWatcher implements TextWatcher {

    private final UpdatePwdActivity activity;

    UpdatePwdTextWatcher(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //文字改变事件
        if (TextUtils.isEmpty(activity.confirmPasswordEdit.getText().toString())) {
            activity.clearConfirmPasswordImage.setVisibility(View.GONE);
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.clearConfirmPasswordImage.setVisibility(View.VISIBLE);
            // Example: former "a", new "" and confirm "b" give the greyed drawable.
            if (!TextUtils.isEmpty(activity.formerPasswordEdit.getText().toString()) && !TextUtils.isEmpty(activity.newPasswordEdit.getText().toString())) {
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
