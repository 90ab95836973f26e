/*
 * Keeps the multiplier field at a whole number from 1 to 100000 and, after each edit, recomputes
 * and redraws the amount.
 */
package com.briderel.activity.lottery.jc.replay;

import android.text.Editable;
import android.text.TextWatcher;

/** 倍数变更监听：去掉前导 0、上限 100000，刷新显示与总价。 */
class ReplayAmountWatcher implements TextWatcher {
    final GameReplayActivity activity;

    ReplayAmountWatcher(GameReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        String amountText;
        int limitAmount;
        int currentAmount;
        // A lone "0" becomes "1", and a longer entry with leading zeros is parsed again, so "007"
        // becomes "7".
        if (arg0.length() == 1 && arg0.charAt(0) == '0') {
            activity.beishuEdit.setText("1");
        } else if (arg0.length() > 1 && arg0.charAt(0) == '0') {
            currentAmount = Integer.valueOf(arg0.toString());
            activity.beishuEdit.setText(String.valueOf(currentAmount));
        }

        //当前输入的倍数
        if (arg0 != null && arg0.length() != 0) {
            // A number beyond int range counts as over the limit.
            try {
                currentAmount = Integer.valueOf(arg0.toString());
            } catch (NumberFormatException e) {
                currentAmount = Integer.MAX_VALUE;
            }
            //最大限额10W
            limitAmount = 100000;
            // A value above the limit is replaced by the limit, so "250000" becomes "100000".
            if (currentAmount > limitAmount) {
                //进行设置
                activity.beishuEdit.setText(String.valueOf(limitAmount));
            }
        }

        amountText = activity.beishuEdit.getText().toString();
        if (amountText != null && amountText.length() != 0) {
            // Moves the cursor to the end, which matters after any of the rewrites above.
            activity.beishuEdit.setSelection(amountText.length());
        }

        // In single mode the amount is recomputed first; the amount text is updated in every mode.
        if (activity.singleMode) {
            activity.betTypeHelper.refreshAmount();
        }

        activity.betTypeHelper.updateAmountText();
    }
}
