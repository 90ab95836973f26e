// Stand-in for the PayEco plugin credit-card sheet (com.payeco.android.plugin.view.CardDialog):
// takes the card's expiry (month, four-digit year) and CVV2 (and an SMS code when the order asks
// for one); OK reports them (an unreadable expiry is marked on the field), cancel reports an error.
package com.payeco.android.plugin.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

public class CardDialog extends PayecoPopup {

    public interface OnResultListener {
        void onResult(boolean hasError, int year, int month, String cvv2, String remark);
    }

    public interface OnSendCodeListener {
        void onSendCode(View button);
    }

    private final EditText monthField;
    private final EditText yearField;
    private final EditText cvv2Field;
    private final EditText smsField;
    private OnResultListener resultListener;

    public CardDialog(Activity activity, Map<String, String> params) {
        super(activity, params);
        monthField = addField("有效期月(MM)", false);
        yearField = addField("有效期年(YYYY)", false);
        cvv2Field = addField("CVV2", true);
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
        if (resultListener == null) {
            return;
        }
        int month;
        int year;
        try {
            month = Integer.parseInt(monthField.getText().toString());
            year = Integer.parseInt(yearField.getText().toString());
        } catch (NumberFormatException e) {
            yearField.setError("MM / YYYY");
            return;
        }
        resultListener.onResult(false, year, month, cvv2Field.getText().toString(),
                smsField == null ? null : smsField.getText().toString());
    }

    @Override
    void onCancel() {
        if (resultListener != null) {
            resultListener.onResult(true, 0, 0, null, null);
        }
    }
}
