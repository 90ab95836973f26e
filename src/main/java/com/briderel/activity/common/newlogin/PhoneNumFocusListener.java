/*
 * Shows the clear-phone-number icon only while the phone field has focus and holds text; losing
 * focus or an empty field hides it. The text is re-read on every focus change, so text typed
 * earlier counts.
 */
package com.briderel.activity.common.newlogin;

import android.text.TextUtils;
import android.view.View;

class PhoneNumFocusListener implements View.OnFocusChangeListener {
    final NewUserLoginByPhoneCodeActivity activity;

    PhoneNumFocusListener(NewUserLoginByPhoneCodeActivity actv) {
        this.activity = actv;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.editPhoneNum
                .getText().toString())) {
            activity.imgClearPhoneNum.setVisibility(View.VISIBLE);
        } else {
            activity.imgClearPhoneNum.setVisibility(View.GONE);
        }
    }
}
