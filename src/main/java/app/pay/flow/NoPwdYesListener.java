/*
 * Confirms cancelling password-free payment. It closes the confirmation dialog and, if a callback
 * was given, reports a result with neither the error nor the SMS flag set, passing the card id
 * held in text; the pay dialog buttons are not re-enabled here.
 */
package app.pay.flow;

import android.view.View;

import com.payeco.android.plugin.view.PayDialog;

import app.pay.flow.PayApi.PayView;

class NoPwdYesListener  implements View.OnClickListener {
    final NoPwdCancelCallback outer;
    final PayDialog.OnResultListener callback;
    final String text;

    NoPwdYesListener(NoPwdCancelCallback noPwdCancelCallback, PayDialog.OnResultListener callback, String text) {
        outer = noPwdCancelCallback;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public void onClick(View var1) {
        outer.controller.dismissDialog(PayView.ATTR_MAX_LINES);
        if (callback != null) {
            callback.onResult(false, false, text);
        }
    }
}
