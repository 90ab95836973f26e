/*
 * Opens the multiple keyboard on the order screen, seeded with the lottery code, the current
 * multiple text, the bet count, the two option flags and the cost, and wires its confirm and value
 * callbacks back to the activity.
 */
package com.briderel.activity.lottery.basketball;

import android.view.View;

import com.briderel.component.MultipleKeyboard;

class OrderConfirmClickListener implements View.OnClickListener {
    final JcLqOrderActivity activity;
    final String text;

    OrderConfirmClickListener(JcLqOrderActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        MultipleKeyboard key = new MultipleKeyboard(this.activity.mContext);
        // The last argument is bet count times 2L, computed as a long, so 5 bets give 10.
        key.setup(activity.lotteryCode, text, activity.multipleEdit.getText().toString(),
                activity.betCalculator.getBetCount() + "", activity.submitting, activity.betInProgress,
                activity.betCalculator.getBetCount() * 2L);
        key.setUnitBeans(activity.betAndGift.isValreDex());
        key.setMultipleMode(activity.betCalculator.getSelectedOption());
        key.show(activity.mContext, activity.mainLayout);
        key.setMaxBet("99999");
        // Both callbacks keep this listener and reach the activity through it.
        key.setConfirmListener(new OrderResultCallback(this));
        key.setValueListener(new OrderTextCallback(this, key));
    }
}
