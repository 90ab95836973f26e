/*
 * Handles edits of the cert-id field. An empty id hides its clear icon and applies the unclickable
 * confirm drawable. A non-empty id shows the icon and then checks name, bank text and bank number
 * before picking the active drawable.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

class CertIdTextWatcher implements TextWatcher {

    final BindUserInfoActivity activity;

    CertIdTextWatcher(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // A blank cert id alone is enough to mark the form incomplete, so the other fields are not
        // read here.
        if (TextUtils.isEmpty(activity.editCertId.getText().toString())) {
            activity.imgClearCertId.setVisibility(View.GONE);
            activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.imgClearCertId.setVisibility(View.VISIBLE);
            // Mirrors the four-field rule without cert id, which is known to be filled in this
            // branch.
            if (TextUtils.isEmpty(activity.editRealName.getText().toString()) || TextUtils.isEmpty(activity.bindBankText.getText().toString()) ||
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
