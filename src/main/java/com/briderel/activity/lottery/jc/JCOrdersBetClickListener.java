package com.briderel.activity.lottery.jc;

import android.view.View;

import com.briderel.component.MultipleKeyboard;

/**
 * Opens the multiple-keyboard for the bet multiplier. It is seeded with the current multiplier
 * text and jcBetHelper.getTotalCost(); twice that value is passed as the long limit.
 */
class JCOrdersBetClickListener implements View.OnClickListener {

    final JCOrdersActivity activity;
    final String playType;

    JCOrdersBetClickListener(JCOrdersActivity activity, String playType) {
        this.activity = activity;
        this.playType = playType;
    }

    @Override
    public void onClick(View view) {
        MultipleKeyboard multipleKeyBoard = new MultipleKeyboard(activity.context);
        multipleKeyBoard.setup(activity.lotno, playType, activity.beishuEdit.getText().toString(), activity.jcBetHelper.getTotalCost() + "",
                activity.isPaying, activity.isRecharging, activity.jcBetHelper.getTotalCost() * 2L);
        // The second setUnitBeans call follows immediately. Whatever this call sets is replaced by
        // jcBetHelper.isGoldUnit() unless the overloads store different state.
        multipleKeyBoard.setUnitBeans(activity.betAndGift.isValreDex());
        multipleKeyBoard.setUnitBeans(activity.jcBetHelper.isGoldUnit());
        multipleKeyBoard.show(activity.context, activity.mainLayout);
        //设置最大投注金额
        multipleKeyBoard.setMaxBet("99999");
        multipleKeyBoard.setConfirmListener(new JCOrdersBetResultCallback(this));
        multipleKeyBoard.setValueListener(new JCOrdersBetRefreshCallback(this, multipleKeyBoard));
    }
}
