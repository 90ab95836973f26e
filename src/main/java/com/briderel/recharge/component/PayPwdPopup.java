/*
 * Singleton popup form of the payment-password prompt. It inflates the same layout as
 * ConfirmPayPwdDialog, centers it at full width with content height, and returns the window so the
 * caller can keep it. This object is itself the click listener for the forgot-password link and
 * the OK button. The link opens the question screen. The OK button, given a non-empty password,
 * passes the trimmed text to the callback and closes the popup.
 */
package com.briderel.recharge.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.recharge.R;
import com.briderel.recharge.acitivity.BindQuestionActivity;

import app.toast.ToastUtil;

@Singleton
public class PayPwdPopup implements View.OnClickListener {

    @Inject
    private Context context;

    private PopupWindow popup = null;

    private RelativeLayout layout;
    private TextView amountText;
    private TextView findPwdText;
    private EditText pwdEdit;
    private Button okButton;
    private PayPwdPopupCallback callback;

    public void setCallback(PayPwdPopupCallback callback) {
        this.callback = callback;
    }

    /**
     * amountText is only bound inside show, so calling this before show throws
     * NullPointerException. Only amount is displayed.
     */
    public void showAmount(String amount, String uName, String ticketId, String couponMessageTip){
        amountText.setText(amount);
    }

    /**
     * Each call inflates a fresh layout and window. The returned window is the same one that
     * dismiss later closes.
     */
    public PopupWindow show(View source) {

        LinearLayout parent = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.confirm_pay_pwd_window_layout, null);

        layout = (RelativeLayout) parent.findViewById(R.id.orderDetailBtn);
        amountText = (TextView) parent.findViewById(R.id.orderAmount);
        findPwdText = (TextView) parent.findViewById(R.id.findUserpayPwd);
        pwdEdit = (EditText) parent.findViewById(R.id.payPwdEdit);
        // The OK button is looked up by dialog_only_ok and cast to Button, while
        // ConfirmPayPwdDialog uses window_ok as a TextView.
        okButton = (Button) parent.findViewById(R.id.dialog_only_ok);

        // Full width, but only as tall as the content.
        popup = new PopupWindow(parent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
        popup.setBackgroundDrawable(new BitmapDrawable());

        popup.showAtLocation(source, Gravity.CENTER, 0, 0);

        // Only these two views get listeners, so taps elsewhere in the layout do nothing here.
        findPwdText.setOnClickListener(this);
        // okButton is looked up above from the inflated layout.
        okButton.setOnClickListener(this);

        return popup;
    }

    private void dismiss() {
        // This guard makes a dismiss before show, or a second dismiss, do nothing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.findUserpayPwd) {
            // 忘记密码处理
            Intent intent = new Intent();
            intent.setClass(context, BindQuestionActivity.class);
            intent.putExtra("isforgetpwd", true);
            context.startActivity(intent);
        } else if (viewId == R.id.dialog_only_ok) {
            // 确定处理
            if (TextUtils.isEmpty(pwdEdit.getText().toString().trim())) {
                ToastUtil.showToast(context, "请输入支付密码");
            } else {
                // The callback runs before the popup closes and must be set, since it is called
                // without a null check.
                callback.onPasswordEntered(pwdEdit.getText().toString().trim());
                dismiss();
            }
        }
    }

    public interface PayPwdPopupCallback {
        void onPasswordEntered(String password);
    }
}
