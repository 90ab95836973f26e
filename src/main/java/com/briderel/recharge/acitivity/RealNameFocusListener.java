/*
 * Shows the real-name clear icon only while that field has focus and is non-empty. Whenever focus
 * leaves, the icon is hidden whatever the content.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

class RealNameFocusListener implements View.OnFocusChangeListener {

    final BindUserInfoActivity activity;

    RealNameFocusListener(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.editRealName.getText().toString())) {
            activity.imgClearRealName.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearRealName.setVisibility(View.GONE);
        }
    }
}
