/*
 * Keeps the order screen in step with the multiple keyboard: each new value is written into the
 * multiple field, the bet summary is recalculated and the keyboard's mode is refreshed from the
 * calculator's selected option.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.MultipleKeyboard;

class OrderTextCallback implements MultipleKeyboard.OnValueChangeListener {

    final OrderConfirmClickListener outer;
    final MultipleKeyboard dialog;

    OrderTextCallback(OrderConfirmClickListener outer, MultipleKeyboard dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onValueChanged(String value) {
        try {
            outer.activity.multipleEdit.setText(value);
            outer.activity.betCalculator.updateSummary();
            // Must follow updateSummary, because the mode depends on the recalculated state.
            dialog.setMultipleMode(outer.activity.betCalculator.getSelectedOption());
        } catch (Exception e) {
            // A failure at any step is printed and the later steps are skipped.
            e.printStackTrace();
        }
    }
}
