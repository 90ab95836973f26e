/*
 * Hides both clear icons and the tips text on the phone registration screen whenever a field it is
 * attached to gains focus. Losing focus leaves them as they were.
 */
package com.briderel.activity.common.login;

import android.view.View;

class PhoneNumberFieldsFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivityPhoneNumber activity;

    PhoneNumberFieldsFocusListener(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.clearPhoneImage.setVisibility(View.GONE);
            activity.clearPasswordImage.setVisibility(View.GONE);
            activity.tipsText.setVisibility(View.GONE);
        }
    }
}
