/*
 * Receives events from a BindMessagePopup: a chosen entry is written into personSelecteQuestion,
 * and dismissal switches spinnerImageView back to the personal_bind_safequestion_off drawable,
 * whether or not anything was selected.
 */
package com.briderel.recharge.acitivity;

import com.briderel.recharge.R;
import com.briderel.recharge.component.BindMessagePopup;

/**
 * 监听选择安全问题
 */
class BindPayQuestionCallback implements BindMessagePopup.BindMessageCallback {
    final BindPayInfoActivity activity;

    BindPayQuestionCallback(BindPayInfoActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onMessageSelected(String selectedValue) {
        activity.personSelecteQuestion.setText(selectedValue);
    }

    @Override
    public void onDismissed() {
        activity.spinnerImageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.personal_bind_safequestion_off));
    }
}
