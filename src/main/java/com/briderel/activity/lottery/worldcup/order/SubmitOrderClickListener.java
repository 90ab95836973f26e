/*
 * Click listener that opens a MultipleKeyboard popup for choosing the bet multiple, seeded from
 * the activity's current multiple text, bet count, submit and cancel flags and lottery number,
 * then wires two callbacks back into the activity.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.view.View;

import com.briderel.component.MultipleKeyboard;

class SubmitOrderClickListener implements View.OnClickListener {

    final WorldCupOrdersActivity activity;
    final String orderNo;

    SubmitOrderClickListener(
            WorldCupOrdersActivity worldcuporderactivity,
            String betOrderNo) {

        activity = worldcuporderactivity;
        orderNo = betOrderNo;
    }

    @Override
    public void onClick(View view) {

        MultipleKeyboard pupwindow;
        pupwindow = new MultipleKeyboard(activity.context);
        // The base amount passed is the bet count times 2, so 4 bets give 8.
        pupwindow.setup(activity.lotNo, orderNo, activity.multipleEdit.getText().toString(), "" + activity.orderHelper.getCount(), activity.isSubmitting, activity.isCancelled, activity.orderHelper.getCount() * 2L);
        pupwindow.setUnitBeans(activity.betPojo.isValreDex());

        pupwindow.setBonusText(activity.orderHelper.getBonusRange());//set bonus range
        pupwindow.show(activity.context, activity.mainLayout);//show key board
        pupwindow.setMaxBet("99999");
        // Both listeners are set after show; OrderMessageCallback also holds the popup so it can
        // push updated bonus text into it.
        pupwindow.setConfirmListener(new OrderSettingsCallback(this));

        pupwindow.setValueListener(new OrderMessageCallback(this, pupwindow));
    }
}
