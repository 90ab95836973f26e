/*
 * On each click builds a fresh MultipleKeyboard from the owner's lotNo, this listener's action,
 * the current multiple as text and two owner flags. It shows the keyboard over the owner's
 * parentLayout and hands its confirmation to a NumberSelectionListener that wraps this listener.
 */
package com.briderel.activity.buy.high;

import android.view.View;

import com.briderel.component.MultipleKeyboard;

class ConfirmClickListener implements View.OnClickListener {

    final IntelligentTrackingNumber owner;
    final String action;

    ConfirmClickListener(IntelligentTrackingNumber owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // 显示投注界面
        MultipleKeyboard animaDialog = new MultipleKeyboard(owner.context);
        animaDialog.setup(owner.lotNo, action, "" + owner.multiple,
                "", owner.isUnusedFlagL, owner.isUnusedFlagM, 1L);
        animaDialog.setUnitBeans(owner.isValreDex);
        animaDialog.setMultipleStyle(true);
        animaDialog.show(owner.context, owner.parentLayout);
        animaDialog.setMaxBet("99999");
        animaDialog
                .setConfirmListener(new NumberSelectionListener(this));
    }
}
