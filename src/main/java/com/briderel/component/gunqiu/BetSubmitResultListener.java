/*
 * Takes the amount confirmed on the bet keyboard and stores it in the dialog, redisplays it with
 * the 金豆 suffix, recalculates profit and resets the quick-amount buttons.
 */
package com.briderel.component.gunqiu;

import com.briderel.component.MultipleKeyboard;

class BetSubmitResultListener implements MultipleKeyboard.OnConfirmListener {
    final BetSubmitClickListener owner;

    BetSubmitResultListener(BetSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String amount, boolean isLoading, boolean isSubmitting) {
        try {
            owner.owner.isLoading = isLoading;
            owner.owner.isSubmitting = isSubmitting;
            // Text that is not a number throws here and is caught. The two flags above are already
            // updated, but the amount, the text and the profit stay as they were.
            owner.owner.betAmount = Double.valueOf(amount);
            owner.owner.betAmountEdit.setText(amount + "金豆");
            owner.owner.updateProfit();
            owner.owner.resetQuickButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
