/*
 * Applies a multiple-keyboard confirmation to the tracking owner. Both flags are stored first;
 * then the text is parsed into multiple and echoed into multipleEdit. Non-numeric text such as ""
 * throws after the flags are set, leaving multiple and the edit unchanged.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.MultipleKeyboard;

class NumberSelectionListener implements MultipleKeyboard.OnConfirmListener {
    final ConfirmClickListener trackingContainer;

    NumberSelectionListener(ConfirmClickListener trackingContainer) {
        this.trackingContainer = trackingContainer;
    }

    @Override
    public void onConfirm(String text, boolean isMaixuanFlag, boolean isCrossFlag) {
        try {
            trackingContainer.owner.isUnusedFlagL = isMaixuanFlag;
            trackingContainer.owner.isUnusedFlagM = isCrossFlag;
            trackingContainer.owner.multiple = Integer.valueOf(text);
            trackingContainer.owner.multipleEdit.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
