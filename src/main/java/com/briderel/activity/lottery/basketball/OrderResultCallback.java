/*
 * Receives the multiple keyboard's confirmation and copies its two option flags into the order
 * activity's submitting and betInProgress fields; the result string is not read here.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.MultipleKeyboard;

class OrderResultCallback implements MultipleKeyboard.OnConfirmListener {

    final OrderConfirmClickListener outer;

    OrderResultCallback(OrderConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm(String result, boolean firstOption, boolean secondOption) {
        try {
            outer.activity.submitting = firstOption;
            outer.activity.betInProgress = secondOption;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
