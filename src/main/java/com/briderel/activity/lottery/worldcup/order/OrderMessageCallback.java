/*
 * Keyboard value listener that writes each new multiple into the activity's multipleEdit,
 * recomputes the bonus range and shows that range back on the same keyboard popup.
 */
package com.briderel.activity.lottery.worldcup.order;

import com.briderel.component.MultipleKeyboard;

class OrderMessageCallback implements MultipleKeyboard.OnValueChangeListener {

    final SubmitOrderClickListener outer;
    final MultipleKeyboard dialog;

    OrderMessageCallback(SubmitOrderClickListener clickListener, MultipleKeyboard multiplekeyboard) {
        outer = clickListener;
        dialog = multiplekeyboard;
    }

    @Override
    public void onValueChanged(String changeValue) {
        try {
            // The field is updated before the range is recomputed and read back; any failure in
            // these steps is printed and ignored.
            outer.activity.multipleEdit.setText(changeValue);
            outer.activity.orderHelper.updateBonusRange();
            dialog.setBonusText(outer.activity.orderHelper.getBonusRange());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
