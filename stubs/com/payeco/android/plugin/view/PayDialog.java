// Stand-in for the PayEco plugin payment sheet (com.payeco.android.plugin.view.PayDialog): shows
// the order; when the order asks for an SMS code (SMSSendFlag "1") it takes the code and OK
// reports it, else OK goes on to the card's PIN or card-data sheet. Cancel reports an error
// (the user cancelled); "cancel no-password" asks to drop no-password payment for the card.
package com.payeco.android.plugin.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Map;

public class PayDialog extends PayecoPopup {

    public interface OnResultListener {
        void onResult(boolean hasError, boolean hasSms, String smsCode);
    }

    public interface OnSendCodeListener {
        void onSendCode(View button);
    }

    public interface OnCancelNoPwdListener {
        void onCancelNoPwd(View view, OnResultListener callback, String cardId);
    }

    private final boolean smsRequired;
    private EditText smsField;
    private OnResultListener resultListener;
    private OnCancelNoPwdListener cancelNoPwdListener;

    public PayDialog(Activity activity, Map<String, String> params) {
        super(activity, params);
        smsRequired = "1".equals(params.get("SMSSendFlag"));
        if (smsRequired) {
            smsField = addField("短信验证码", false);
        }
        if ("0".equals(params.get("KeyPayFlag"))) {
            Button cancelNoPwd = new Button(activity);
            cancelNoPwd.setText("取消免密支付");
            cancelNoPwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelNoPwdListener != null) {
                        cancelNoPwdListener.onCancelNoPwd(v, resultListener, value("BankId"));
                    }
                }
            });
            layout.addView(cancelNoPwd);
        }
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

    public void setOnCancelNoPwdListener(OnCancelNoPwdListener listener) {
        cancelNoPwdListener = listener;
    }

    @Override
    void onOk() {
        if (resultListener != null) {
            resultListener.onResult(false, smsRequired, smsRequired ? smsField.getText().toString() : null);
        }
    }

    @Override
    void onCancel() {
        if (resultListener != null) {
            resultListener.onResult(true, false, null);
        }
    }
}
