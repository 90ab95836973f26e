/*
 * Keeps the withdrawal amount field in a money shape while the user types, and toggles the clear
 * icon and the btn_confirm background. Each correction calls setText, which runs this watcher
 * again on the corrected text, so the rules are reapplied until the text stops changing.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

/**
 * 提款金额输入校验监听器
 */
 class WithdrawAmountWatcher implements TextWatcher {
    final WithdrawMoneyActivity activity;

     WithdrawAmountWatcher(WithdrawMoneyActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // When formatted is set, one change skips the icon and button update and clears the
            // flag.
            if (!activity.formatted) {
                if (TextUtils.isEmpty(activity.edit_withdrawal_num.getText().toString())) {
                    activity.imgClearAmount.setVisibility(View.GONE);
                    activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                } else {
                    activity.imgClearAmount.setVisibility(View.VISIBLE);
                    activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                }
            } else {
                activity.formatted = false;
            }
            //小数点后最多两位
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.edit_withdrawal_num.setText(s);
                activity.edit_withdrawal_num.setSelection(s.length());
            }
            //.前不能为空
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                activity.edit_withdrawal_num.setText(s);
                activity.edit_withdrawal_num.setSelection(2);
            }
            //第一个为0的时候只能为0，且第二位只能为点
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                activity.edit_withdrawal_num.setText(s.subSequence(0, 1));
                activity.edit_withdrawal_num.setSelection(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void afterTextChanged(Editable s) {

    }
}
