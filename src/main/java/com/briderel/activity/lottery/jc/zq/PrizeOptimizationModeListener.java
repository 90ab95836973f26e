/*
 * Handles the choice of average, hot or cold prize optimization by setting optimizationType to 1,
 * 2 or 3, then validates the bet amount and refreshes prizeAdapter with optimizationBeans.
 */
package com.briderel.activity.lottery.jc.zq;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

import app.toast.ToastUtil;

/**
 * 奖金优化活动 - 优化类型选择监听器
 */
class PrizeOptimizationModeListener implements RadioGroup.OnCheckedChangeListener {
    PrizeOptimizationActivity activity;

    PrizeOptimizationModeListener(PrizeOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // 平均优化
            case R.id.averageOptimization:
                activity.optimizationType = 1;
                break;

            // 热门优化
            case R.id.hotOptimization:
                activity.optimizationType = 2;
                break;

            // 冷门优化
            case R.id.coldOptimization:
                activity.optimizationType = 3;
                break;

            default:
                break;
        }

        long betAmount = activity.currentAmount();
        // The minimum stake is 2 per optimization entry: with 5 entries, minMoney is 10.
        long minMoney = 2 * activity.optimizationBeans.size();
        // An odd amount below the minimum is raised to it, and an odd amount at or above it goes
        // through adjustAmount(true). An even amount under the minimum, such as 8 with minMoney
        // 10, is set to 10. Only an even amount that meets the minimum triggers
        // recalcOptimization(false).
        if (betAmount % 2 > 0) {
            if (betAmount < minMoney) {
                activity.betAmountEdit.setText(minMoney + "");
                ToastUtil.showToast(activity, "购彩金额不能少于" + minMoney + activity.unit);
            } else {
                activity.adjustAmount(true);
                ToastUtil.showToast(activity, "投注金额必须为2的倍数");
            }
        } else if (betAmount % 2 == 0 && betAmount < 2 * activity.optimizationBeans.size()) {
            activity.betAmountEdit.setText(minMoney + "");
            ToastUtil.showToast(activity, "购彩金额不能少于" + minMoney + activity.unit);
        } else {
            activity.recalcOptimization(false);
        }

        activity.prizeAdapter.setData(activity.optimizationBeans);
    }
}
