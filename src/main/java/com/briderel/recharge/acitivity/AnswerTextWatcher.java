/*
 * Watches the security-answer field. onTextChanged shows the clear icon and the active confirm
 * drawable only when the answer is non-empty. afterTextChanged strips a leading space and puts the
 * cursor back at the end.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

class AnswerTextWatcher implements TextWatcher {

    final BindQuestionActivity activity;

    AnswerTextWatcher(BindQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s, so the result matches what the field holds now.
        if (TextUtils.isEmpty(activity.editAnswer.getText().toString())) {
            activity.imgClearAnswer.setVisibility(View.GONE);
            activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.imgClearAnswer.setVisibility(View.VISIBLE);
            activity.btnConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String textInput = s.toString();
            // A lone space becomes "", and a longer text loses only its first character. Since
            // setText from afterTextChanged fires this watcher again, "  ab" becomes " ab" and
            // then "ab", one space per pass.
            if (textInput.length() == 1 && (textInput.startsWith(" "))) {
                activity.editAnswer.setText("");
            } else if (textInput.length() > 1 && (textInput.startsWith(" "))) {
                activity.editAnswer.setText(textInput.subSequence(1, textInput.length()));
            }
            // 光标移到末尾
            activity.editAnswer.setSelection(activity.editAnswer.getText().length());
        } catch (Exception e) {
            // Any exception from the rewrite is printed and swallowed, so typing goes on.
            e.printStackTrace();
        }
    }
}
