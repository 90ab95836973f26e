/*
 * Checks the bet amount typed on the prize optimization screen and writes the result into the
 * owning activity's shared fields. On each edit it parses the text into activity.amount. It
 * rewrites text that has a leading zero or is over the limit. It then compares the amount with
 * twice the number of optimization beans, and either resets every bet, warns, or recalculates the
 * optimization.
 */
package com.briderel.activity.lottery.jc.zq;

import android.text.Editable;
import android.text.TextWatcher;

import app.toast.ToastUtil;

/**
 * Text watcher for amount input in prize optimization.
 * Handles validation: minimum amount, 2x multiples, max limit.
 */
class AmountTextWatcher implements TextWatcher {
    final PrizeOptimizationActivity activity;

    AmountTextWatcher(PrizeOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            activity.amount = Long.valueOf(s.toString());

            // Rewriting the text, for example "012" to "12", fires this watcher again, so
            // returning here leaves the remaining checks to that second pass.
            if (s.length() > 1 && s.charAt(0) == '0') {
                activity.betAmountEdit.setText("" + activity.amount);
                return;
            } else {
                // For example, with isValreDex false an entry of 250000 is clamped to 200000 and
                // written back to the field.
                int maxAmount = activity.betData.isValreDex() ? 2000000 : 200000;
                if (activity.amount > maxAmount) {
                    activity.amount = activity.betData.isValreDex() ? 2000000L : 200000L;
                    activity.betAmountEdit.setText("" + activity.amount);
                    return;
                }
            }

            // The minimum is two per bean. With 3 beans the minimum is 6, so 4 shows a toast,
            // resets each bean to 1 and shows 6 in the summary.
            long minAmount = activity.optimizationBeans.size() * 2;

            if (activity.amount < minAmount) {
                activity.applyBetAmountToBeans(1L);
                activity.updateAmountSummary(minAmount);
                ToastUtil.showToast(activity, "购彩金额不能少于" + minAmount + activity.unit);
            } else if (activity.amount == minAmount) {
                activity.applyBetAmountToBeans(1L);
                activity.updateAmountSummary(activity.amount);
            } else if (activity.amount % 2 > 0) {
                ToastUtil.showToast(activity, "请输入2的倍数");
            } else {
                // While amountSetManually is set, one valid amount is accepted without
                // recalculating. The flag is then cleared so the next valid amount recalculates.
                if (!activity.amountSetManually) {
                    activity.recalcOptimization(false);
                    activity.prizeAdapter.setData(activity.optimizationBeans);
                    activity.updateAmountSummary(activity.amount);
                }
                activity.amountSetManually = false;
            }
            activity.betAmountEdit.setSelection(s.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
