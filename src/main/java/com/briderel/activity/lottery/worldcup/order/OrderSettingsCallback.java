/*
 * Keyboard confirm listener that copies the popup's two flags into the activity's isSubmitting and
 * isCancelled fields, ignoring the string argument.
 */
package com.briderel.activity.lottery.worldcup.order;

import com.briderel.component.MultipleKeyboard;

class OrderSettingsCallback implements MultipleKeyboard.OnConfirmListener {

    final SubmitOrderClickListener outer;

    OrderSettingsCallback(SubmitOrderClickListener clickListener) {
        outer = clickListener;
    }

    @Override
    public void onConfirm(String s, boolean flag, boolean flag1) {
        try {
            // SubmitOrderClickListener passes these same fields into the next keyboard's setup, so
            // the choices carry over between openings.
            outer.activity.isSubmitting = flag;
            outer.activity.isCancelled = flag1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
