/*
 * Handles focus on the ID card field. Gaining focus with text sets isCertChecked and shows the
 * clear image. Gaining focus while empty, or losing focus, hides the image. Losing focus leaves
 * isCertChecked as it is, and an empty field on focus does not change it either.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

/**
 * Focus on a non-empty second field also re-arms isCertChecked, so later edits show the clear
 * view.
 */
class VerifiedRealNameSecondFocusListener implements View.OnFocusChangeListener {

    private final VerifiedRealNameActivity activity;

    VerifiedRealNameSecondFocusListener(VerifiedRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.personIdCardEdit.getText().toString())) {
                activity.isCertChecked = true;
                activity.clearCertIdImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearCertIdImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearCertIdImage.setVisibility(View.GONE);
        }
    }
}
