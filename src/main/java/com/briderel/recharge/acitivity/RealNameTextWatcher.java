/*
 * Handles edits of the real-name field. An empty name hides its clear icon and applies the
 * unclickable confirm drawable. A non-empty name shows the icon, then checks cert id, bank text
 * and bank number before choosing the active drawable.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

class RealNameTextWatcher implements TextWatcher {

    final BindUserInfoActivity activity;

    RealNameTextWatcher(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // One empty field already makes the form incomplete, so the other three are not checked in
        // this branch.
        if (TextUtils.isEmpty(activity.editRealName.getText().toString())) {
            activity.imgClearRealName.setVisibility(View.GONE);
            activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.imgClearRealName.setVisibility(View.VISIBLE);
            // The same four-field rule, leaving out the real name, which this branch knows is
            // filled.
            if (TextUtils.isEmpty(activity.editCertId.getText().toString()) || TextUtils.isEmpty(activity.bindBankText.getText().toString()) ||
                    TextUtils.isEmpty(activity.editBankNum.getText().toString())) {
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
