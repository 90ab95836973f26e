// Shared part of the PayEco plugin's input sheets (PayDialog, PinDialog, CardDialog stand-ins): a
// bottom sheet with the order line, the sheet's input fields, an optional send-code button with
// its countdown, and OK and cancel buttons.
package com.payeco.android.plugin.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Map;

abstract class PayecoPopup extends PopupWindow {

    final Activity activity;
    final Map<String, String> params;
    final LinearLayout layout;
    final Button sendCodeButton;
    final Button okButton;
    final Button cancelButton;
    private CountDownTimer countDown;

    PayecoPopup(Activity activity, Map<String, String> params) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.params = params;
        layout = (LinearLayout) getContentView();
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView order = new TextView(activity);
        order.setText(value("BankName") + " " + value("MobileNo4") + " " + value("Amount"));
        layout.addView(order);
        sendCodeButton = new Button(activity);
        sendCodeButton.setText("发送验证码");
        okButton = new Button(activity);
        okButton.setText(params.containsKey("BtnTitle") ? params.get("BtnTitle") : "确定");
        cancelButton = new Button(activity);
        cancelButton.setText("取消");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
    }

    final String value(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    final EditText addField(String hint, boolean secret) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        if (secret) {
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        layout.addView(field);
        return field;
    }

    /** Adds the send-code, OK and cancel buttons below the fields. */
    final void addButtons(boolean withSendCode) {
        if (withSendCode) {
            layout.addView(sendCodeButton);
        }
        layout.addView(okButton);
        layout.addView(cancelButton);
    }

    abstract void onOk();

    abstract void onCancel();

    public void setButtonsEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
    }

    /** Keeps the send-code button off for the given number of seconds. */
    public void startCountDown(String seconds) {
        int total;
        try {
            total = Integer.parseInt(seconds);
        } catch (NumberFormatException e) {
            total = 60;
        }
        if (countDown != null) {
            countDown.cancel();
        }
        sendCodeButton.setEnabled(false);
        countDown = new CountDownTimer(total * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText("发送验证码");
                sendCodeButton.setEnabled(true);
            }
        }.start();
    }
}
