package com.briderel.activity.lottery.jc;

import com.briderel.component.MultipleKeyboard;

/**
 * On each multiplier change, writes the new value into beishuEdit. It then recomputes via
 * jcBetHelper.updateAmountText() and pushes the refreshed isGoldUnit() back to the keyboard.
 */
class JCOrdersBetRefreshCallback implements MultipleKeyboard.OnValueChangeListener {

    final JCOrdersBetClickListener parent;
    final MultipleKeyboard request;

    JCOrdersBetRefreshCallback(JCOrdersBetClickListener parent, MultipleKeyboard request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void onValueChanged(String value) {
        try {
            parent.activity.beishuEdit.setText(value);
            // Must run after setText so the recalculation reads the new multiplier.
            parent.activity.jcBetHelper.updateAmountText();
            request.setUnitBeans(parent.activity.jcBetHelper.isGoldUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
