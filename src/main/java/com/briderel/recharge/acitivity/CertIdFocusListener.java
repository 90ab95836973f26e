/*
 * Shows the cert-id clear icon only while that field has focus and is non-empty. When focus
 * leaves, the icon is hidden regardless of content.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

class CertIdFocusListener implements View.OnFocusChangeListener {

    final BindUserInfoActivity activity;

    CertIdFocusListener(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.editCertId.getText().toString())) {
            activity.imgClearCertId.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearCertId.setVisibility(View.GONE);
        }
    }
}
