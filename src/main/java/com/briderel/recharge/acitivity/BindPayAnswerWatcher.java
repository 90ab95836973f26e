/*
 * Reacts to edits of BindPayInfoActivity's answer field: it toggles the answer's clear icon,
 * recolours btn_confirm by checking all three fields, and strips leading spaces. The sibling
 * password watchers apply the same three-field rule, so whichever field changes last decides the
 * button background.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

/**
 * 监听答案输入
 */
 class BindPayAnswerWatcher implements TextWatcher {
    final BindPayInfoActivity activity;

     BindPayAnswerWatcher(BindPayInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the EditText rather than s; by the time onTextChanged runs, the field already
        // holds the new text.
        if (TextUtils.isEmpty(activity.editAnswer.getText().toString())) {
            activity.imgClearAnswer.setVisibility(View.GONE);
            // Only the background drawable changes here; clickability is left untouched.
            activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            // 显示清除答案按钮
            activity.imgClearAnswer.setVisibility(View.VISIBLE);
            // 三个都不为空的时候显示橙色
            if (TextUtils.isEmpty(activity.editPayPassword.getText().toString()) ||
                    TextUtils.isEmpty(activity.editPayPasswordConfirm.getText().toString())) {
                activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            } else {
                activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            }
        }
    }

    public void afterTextChanged(Editable s) {
        try {
            String editable = s.toString();
            // A lone space becomes empty text, and " abc" becomes "abc". Because setText re-enters
            // this watcher, "  abc" loses one space per pass until no space leads.
            if (editable.length() == 1 && editable.startsWith(" ")) {
                activity.editAnswer.setText("");
            } else if (editable.length() > 1 && editable.startsWith(" ")) {
                activity.editAnswer.setText(editable.subSequence(1, editable.length()));
            }
            // 设置输入框光标在末尾
            activity.editAnswer.setSelection(activity.editAnswer.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
