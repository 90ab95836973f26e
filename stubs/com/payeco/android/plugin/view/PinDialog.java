// Stand-in for the PayEco plugin PIN sheet (com.payeco.android.plugin.view.PinDialog): takes the
// card PIN (and an SMS code when the order asks for one); OK reports the PIN, cancel an error.
package com.payeco.android.plugin.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

public class PinDialog extends PayecoPopup {

    public interface OnResultListener {
        void onResult(boolean hasError, String pin, String remark);
    }

    public interface OnSendCodeListener {
        void onSendCode(View button);
    }

    private final EditText pinField;
    private final EditText smsField;
    private OnResultListener resultListener;

    public PinDialog(Activity activity, Map<String, String> params) {
        super(activity, params);
        pinField = addField("银行卡密码", true);
        boolean smsRequired = "1".equals(params.get("SMSSendFlag"));
        smsField = smsRequired ? addField("短信验证码", false) : null;
        addButtons(smsRequired);
    }

    public void setOnResultListener(OnResultListener listener) {
        resultListener = listener;
    }

    public void setOnSendCodeListener(final OnSendCodeListener listener) {
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSendCode(v);
            }
        });
    }

    @Override
    void onOk() {
        if (resultListener != null) {
            resultListener.onResult(false, pinField.getText().toString(),
                    smsField == null ? null : smsField.getText().toString());
        }
    }

    @Override
    void onCancel() {
        if (resultListener != null) {
            resultListener.onResult(true, null, null);
        }
    }
}
