/*
 * Dialog that asks for a payment password, shows an amount line and a hint line, and reports the
 * outcome through ConfirmPayPwdCallback. All three constructors do the same setup: they inflate
 * the layout and bind the views, route every clickable view to one PayPwdClickListener, stretch
 * the window to the display width, and attach a PayPwdWatcher to the password field. The OK button
 * hands the trimmed password to onConfirm. The cancel button, the blank strips above and below,
 * and the system cancel path all clear the field and call onCancel. The callback is used without
 * null checks, so set it before showing.
 */
package com.briderel.recharge.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.recharge.R;
import com.briderel.recharge.acitivity.BindQuestionActivity;

import app.toast.ToastUtil;

public class ConfirmPayPwdDialog extends Dialog {

    /**
     * Set by setFreeAmount; nothing in this class reads it.
     */
    private String pendingAmount;
    private Context context;
    private TextView amountText;
    private TextView findPwdText;
    /**
     * pwdEdit and clearButton are package-visible, unlike the other views, so other classes in
     * this package can reach them.
     */
    EditText pwdEdit;
    private TextView hintText;
    private TextView topView;
    private TextView bottomView;
    private TextView tipsTitle;
    private TextView okButton;
    private TextView cancelButton;
    ImageView clearButton;
    private LinearLayout confirmLayout;
    private ConfirmPayPwdCallback callback;

    private RelativeLayout detailLayout;

    public ConfirmPayPwdDialog(@NonNull Context context) {
        super(context);
        // The no-title feature must be requested before setContentView, because the platform
        // rejects feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // getContext() is used here because the context field is only assigned at the end of the
        // constructor.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.confirm_pay_pwd_window_layout, null);

        detailLayout = (RelativeLayout) view.findViewById(R.id.orderDetailBtn);
        amountText = (TextView) view.findViewById(R.id.orderAmount);
        findPwdText = (TextView) view.findViewById(R.id.findUserpayPwd);
        pwdEdit = (EditText) view.findViewById(R.id.payPwdEdit);
        hintText = (TextView) view.findViewById(R.id.tempView);
        topView = (TextView) view.findViewById(R.id.topViewLayout);
        bottomView = (TextView) view.findViewById(R.id.bottomViewLayout);
        tipsTitle = (TextView) view.findViewById(R.id.tips_title);
        okButton = (TextView) view.findViewById(R.id.window_ok);
        cancelButton = (TextView) view.findViewById(R.id.window_cancle);
        clearButton = (ImageView) view.findViewById(R.id.imgClearPwd);
        confirmLayout = (LinearLayout) view.findViewById(R.id.confirmPayPwdLayout);

        // A single listener instance serves all seven views and tells them apart by view id.
        PayPwdClickListener payPwdClickListener = new PayPwdClickListener();
        findPwdText.setOnClickListener(payPwdClickListener);
        okButton.setOnClickListener(payPwdClickListener);
        cancelButton.setOnClickListener(payPwdClickListener);
        clearButton.setOnClickListener(payPwdClickListener);
        topView.setOnClickListener(payPwdClickListener);
        bottomView.setOnClickListener(payPwdClickListener);
        confirmLayout.setOnClickListener(payPwdClickListener);

        setContentView(view);

        // Widens the window to the full display width, after the content is set. The height is
        // left to the theme.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
        // A no-argument ColorDrawable is transparent, so only the inflated layout's own
        // backgrounds are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable());

        // The watcher is added last, after every view it might touch has been bound.
        pwdEdit.addTextChangedListener(new PayPwdWatcher(this));

        // The click listener reads this field. Clicks can only happen after construction, so
        // assigning it last is enough.
        this.context = context;
    }

    /**
     * Same setup as the single-argument constructor, with the window styled by themeResId.
     */
    public ConfirmPayPwdDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.confirm_pay_pwd_window_layout, null);

        detailLayout = (RelativeLayout) view.findViewById(R.id.orderDetailBtn);
        amountText = (TextView) view.findViewById(R.id.orderAmount);
        findPwdText = (TextView) view.findViewById(R.id.findUserpayPwd);
        pwdEdit = (EditText) view.findViewById(R.id.payPwdEdit);
        hintText = (TextView) view.findViewById(R.id.tempView);
        topView = (TextView) view.findViewById(R.id.topViewLayout);
        bottomView = (TextView) view.findViewById(R.id.bottomViewLayout);
        tipsTitle = (TextView) view.findViewById(R.id.tips_title);
        okButton = (TextView) view.findViewById(R.id.window_ok);
        cancelButton = (TextView) view.findViewById(R.id.window_cancle);
        clearButton = (ImageView) view.findViewById(R.id.imgClearPwd);
        confirmLayout = (LinearLayout) view.findViewById(R.id.confirmPayPwdLayout);

        PayPwdClickListener payPwdClickListener = new PayPwdClickListener();
        findPwdText.setOnClickListener(payPwdClickListener);
        okButton.setOnClickListener(payPwdClickListener);
        cancelButton.setOnClickListener(payPwdClickListener);
        clearButton.setOnClickListener(payPwdClickListener);
        topView.setOnClickListener(payPwdClickListener);
        bottomView.setOnClickListener(payPwdClickListener);
        confirmLayout.setOnClickListener(payPwdClickListener);

        setContentView(view);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        pwdEdit.addTextChangedListener(new PayPwdWatcher(this));

        this.context = context;
    }

    /**
     * Same setup again. The cancelable flag and cancel listener are handled by Dialog itself.
     */
    protected ConfirmPayPwdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.confirm_pay_pwd_window_layout, null);

        detailLayout = (RelativeLayout) view.findViewById(R.id.orderDetailBtn);
        amountText = (TextView) view.findViewById(R.id.orderAmount);
        findPwdText = (TextView) view.findViewById(R.id.findUserpayPwd);
        pwdEdit = (EditText) view.findViewById(R.id.payPwdEdit);
        hintText = (TextView) view.findViewById(R.id.tempView);
        topView = (TextView) view.findViewById(R.id.topViewLayout);
        bottomView = (TextView) view.findViewById(R.id.bottomViewLayout);
        tipsTitle = (TextView) view.findViewById(R.id.tips_title);
        okButton = (TextView) view.findViewById(R.id.window_ok);
        cancelButton = (TextView) view.findViewById(R.id.window_cancle);
        clearButton = (ImageView) view.findViewById(R.id.imgClearPwd);
        confirmLayout = (LinearLayout) view.findViewById(R.id.confirmPayPwdLayout);

        PayPwdClickListener payPwdClickListener = new PayPwdClickListener();
        findPwdText.setOnClickListener(payPwdClickListener);
        okButton.setOnClickListener(payPwdClickListener);
        cancelButton.setOnClickListener(payPwdClickListener);
        clearButton.setOnClickListener(payPwdClickListener);
        topView.setOnClickListener(payPwdClickListener);
        bottomView.setOnClickListener(payPwdClickListener);
        confirmLayout.setOnClickListener(payPwdClickListener);

        setContentView(view);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        pwdEdit.addTextChangedListener(new PayPwdWatcher(this));

        this.context = context;
    }

    public void setCallback(ConfirmPayPwdCallback callback) {
        this.callback = callback;
    }

    /**
     * Only proAmount reaches the view.
     */
    public void showAmount(String proAmount, String uName, String ticketId, String couponMessageTip) {
        amountText.setText(proAmount);
    }

    public void onAmountTyped(String rechargeAmount) {
    }

    /**
     * Stores the amount and switches the hint line to the free-amount caption.
     */
    public void setFreeAmount(String amount) {
        this.pendingAmount = amount;
        hintText.setText("免密金额：");
    }

    public void showMessage(String message) {
        // Hides the amount line and shows message in the hint line. resetPrompt changes only text,
        // so the amount stays hidden until something makes it visible again.
        amountText.setVisibility(View.GONE);
        hintText.setText(message);
    }

    public void showTitle(String tips, String tipMessage) {
        tipsTitle.setText(tips);
    }

    public void resetPrompt() {
        // Restores the default title and hint captions.
        tipsTitle.setText("请输入支付密码");
        hintText.setText("提款金额");
    }

    public void updateTipState(int i) {

    }

    public void clearPassword() {
        pwdEdit.setText("");
    }

    @Override
    public void cancel() {
        super.cancel();
        clearPassword();
        callback.onCancel();
    }

    /**
     * Dispatches on view id. Any exception thrown inside a branch, including from the callback, is
     * caught and printed instead of reaching the caller.
     */
    class PayPwdClickListener implements
            View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                int viewId = v.getId();
                if (viewId == R.id.findUserpayPwd) {
                    // 忘记支付密码
                    Intent intent = new Intent();
                    // Opens the question screen in forgot-password mode and leaves this dialog
                    // open behind it.
                    intent.setClass(context, BindQuestionActivity.class);
                    intent.putExtra("isforgetpwd", true);
                    context.startActivity(intent);
                } else if (viewId == R.id.window_ok) {
                    // 确定按钮
                    if (TextUtils.isEmpty(pwdEdit.getText().toString().trim())) {
                        ToastUtil.showToast(context, "请输入支付密码");
                    } else {
                        callback.onConfirm(pwdEdit.getText().toString().trim());
                    }
                } else if (viewId == R.id.window_cancle || viewId == R.id.bottomViewLayout || viewId == R.id.topViewLayout) {
                    // 取消按钮及上下空白区域
                    clearPassword();
                    callback.onCancel();
                } else if (viewId == R.id.confirmPayPwdLayout) {
                    // 点击内容区域不做处理
                } else if (viewId == R.id.imgClearPwd) {
                    // 清空密码
                    pwdEdit.setText("");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onConfirm only ever receives a trimmed, non-empty password. onCancel can come from the click
     * path or from cancel().
     */
    public interface ConfirmPayPwdCallback {
        void onConfirm(String password);

        void onCancel();
    }
}
