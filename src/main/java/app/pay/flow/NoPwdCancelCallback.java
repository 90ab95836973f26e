/*
 * Asks for confirmation when the pay dialog requests cancelling password-free payment. It disables
 * the pay dialog buttons and shows a two-button dialog tagged ATTR_MAX_LINES. The yes listener
 * carries the dialog's result callback and card id, and the no listener re-enables the buttons.
 */
package app.pay.flow;

import android.view.View;

import app.context.ContextHolder;

import com.payeco.android.plugin.util.ResourceUtil;
import com.payeco.android.plugin.view.DialogHelper;
import com.payeco.android.plugin.view.PayDialog;

import app.pay.flow.PayApi.PayView;

class NoPwdCancelCallback implements PayDialog.OnCancelNoPwdListener {
    final PaymentController controller;

    NoPwdCancelCallback(PaymentController view) {
        controller = view;
    }

    @Override
    public void onCancelNoPwd(View v, PayDialog.OnResultListener callback, String cardId) {
        controller.payDialog.setButtonsEnabled(false);
        // The title slot stays null; the array uses the same slot order as the other DialogHelper
        // dialogs in PaymentController.
        String title = null;
        String buttonTip = ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_canclenopwd");
        String priButt = ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_canclenopwd_yes");
        String secButt = ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_canclenopwd_no");
        String[] tips = {title, buttonTip, priButt, secButt};

        DialogHelper.getInstance().showDialog(controller.activity, PayView.ATTR_MAX_LINES, false, tips,
                new NoPwdYesListener(this, callback, cardId),
                new NoPwdNoListener(this));
    }
}
