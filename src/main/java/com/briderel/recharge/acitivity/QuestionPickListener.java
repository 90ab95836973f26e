/*
 * Copies the question picked in BindMessagePopup into the activity's selected-question view.
 * Dismissal does nothing here, so the previous text stays.
 */
package com.briderel.recharge.acitivity;

import com.briderel.recharge.component.BindMessagePopup;

class QuestionPickListener implements BindMessagePopup.BindMessageCallback {

    final BindQuestionActivity activity;

    QuestionPickListener(BindQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageSelected(String message) {
        activity.personSelecteQuestion.setText(message);
    }

    @Override
    public void onDismissed() {
    }
}
