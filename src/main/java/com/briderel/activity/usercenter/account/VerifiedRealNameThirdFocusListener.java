/*
 * Handles focus on the bank card field. Gaining focus with text sets isBankCardChecked and shows
 * the clear image. Gaining focus while empty hides the image without changing the flag, and losing
 * focus always hides it. A flag set here lets the next edit show the image at once, skipping the
 * text watcher's one-change suppression.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

/**
 * Focus on a non-empty third field also re-arms isBankCardChecked, so later edits show the clear
 * view.
 */
class VerifiedRealNameThirdFocusListener implements View.OnFocusChangeListener {

    private final VerifiedRealNameActivity activity;

    VerifiedRealNameThirdFocusListener(VerifiedRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.bankIdCardEdit.getText().toString())) {
                activity.isBankCardChecked = true;
                activity.clearBankNumImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearBankNumImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearBankNumImage.setVisibility(View.GONE);
        }
    }
}
