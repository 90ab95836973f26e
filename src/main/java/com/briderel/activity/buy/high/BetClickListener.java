/*
 * On click, opens a MultipleKeyboard over the owner's parentLayout. It seeds the keyboard with
 * lotNo, the play type given at construction, the current multiple, the note count, the two flags,
 * the total amount and the issue count. It then registers a MultiplierCallback that writes the
 * confirmed values back.
 */
package com.briderel.activity.buy.high;

import android.view.View;

import com.briderel.component.MultipleKeyboard;

/**
 * 点击后显示倍数键盘
 *
 */
class BetClickListener implements View.OnClickListener {
    final HighOrderDetail owner;
    final String passedType;

    BetClickListener(HighOrderDetail activity, String passedType) {
        this.owner = activity;
        this.passedType = passedType;
    }

    @Override
    public void onClick(View v) {
        MultipleKeyboard multipleKeyboard = new MultipleKeyboard(owner.mContext);

        // Only when lotNo is "2001" and zhuijiaBetCheckBox is ticked is the amount scaled by 3/2,
        // for example 200 becomes 300.
        if (("2001".equals(owner.lotNo)) && (owner.zhuijiaBetCheckBox.isChecked())) {
            multipleKeyboard.setup(owner.lotNo, passedType, owner.multiple + "", owner.betAndGift.getZhushu(),
                    owner.selectAllChanging, owner.prizeChanging, owner.addView.getTotalAmount() / 2L * 3L);
        } else {
            multipleKeyboard.setup(owner.lotNo, passedType, owner.multiple + "", owner.betAndGift.getZhushu(),
                    owner.selectAllChanging, owner.prizeChanging, owner.addView.getTotalAmount());
        }

        multipleKeyboard.setUnitBeans(owner.isValreDex);
        multipleKeyboard.setIssueCount(owner.chaseCount);
        multipleKeyboard.show(owner.mContext, owner.parentLayout);
        multipleKeyboard.setMaxBet("99999");

        multipleKeyboard.setConfirmListener(new MultiplierCallback(this));
    }
}
