/*
 * Shows imgClearAmount only while edit_withdrawal_num has focus and contains text, and hides it
 * when focus leaves; WithdrawAmountWatcher toggles the same icon during typing.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

/**
 * 提款金额焦点监听 — 控制清除按钮显隐
 */
class WithdrawAmountFocusListener implements View.OnFocusChangeListener {
    final WithdrawMoneyActivity activity;

    WithdrawAmountFocusListener(WithdrawMoneyActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus == true){  //获得焦点
            if(!TextUtils.isEmpty(activity.edit_withdrawal_num.getText().toString()))
                activity.imgClearAmount.setVisibility(View.VISIBLE);
            else
                activity.imgClearAmount.setVisibility(View.GONE);
        }else{ //失去焦点
            // Hidden on blur even if an amount is still entered.
            activity.imgClearAmount.setVisibility(View.GONE);
        }
    }
}
