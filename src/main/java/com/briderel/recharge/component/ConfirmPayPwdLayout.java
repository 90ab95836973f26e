/*
 * A compound view that inflates a pay-password panel, shows an amount or free tip text, and
 * reports the typed password or a cancel through ConfirmPayPwdCallback. A single
 * ButtonClickListener serves every clickable control and branches on view id. The forgot link
 * starts BindQuestionActivity with isforgetpwd set. The ok button hands on the trimmed password,
 * and the strips above and below clear the field and then cancel. addConfirmListener must run
 * before the user can press ok or tap those strips, because those branches call the stored
 * callback directly.
 */
package com.briderel.recharge.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.recharge.R;
import com.briderel.recharge.acitivity.BindQuestionActivity;

import app.toast.ToastUtil;

public class ConfirmPayPwdLayout extends LinearLayout {

    /**
     * Besides the annotation, the constructor assigns this from its own argument, so the click
     * handler has a context once construction ends.
     */
    @Inject
    private Context context;


    private PopupWindow mPopupWindow = null;

    private RelativeLayout orderDetailBtn;
    private TextView orderAmount;
    private TextView findUserpayPwd;
    private EditText payPwdEdit;
    private TextView tempView;
    private ConfirmPayPwdCallback confirmListener;
    private TextView topViewLayout;
    private TextView bottomViewLayout;
    private TextView title;
    private LinearLayout confirmPayPwdLayout;

    private String type;

    /**
     * Inflates the layout into this view itself, so each findViewById below searches the inflated
     * children. The lookups must come after inflate or they find nothing.
     */
    public ConfirmPayPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.confirm_pay_pwd_window_layout, this);
        orderDetailBtn = (RelativeLayout)findViewById(R.id.orderDetailBtn);
        orderAmount = (TextView)findViewById(R.id.orderAmount);
        findUserpayPwd = (TextView)findViewById(R.id.findUserpayPwd);
        payPwdEdit = (EditText)findViewById(R.id.payPwdEdit);
        tempView = (TextView)findViewById(R.id.tempView);
        topViewLayout = (TextView)findViewById(R.id.topViewLayout);
        bottomViewLayout = (TextView)findViewById(R.id.bottomViewLayout);
        title = (TextView)findViewById(R.id.tips_title);
        confirmPayPwdLayout = (LinearLayout)findViewById(R.id.confirmPayPwdLayout);
        // One shared instance is enough because onClick tells the controls apart by id.
        ButtonClickListener myButtonClickListener = new ButtonClickListener();
        findUserpayPwd.setOnClickListener(myButtonClickListener);
        findViewById(R.id.dialog_only_ok).setOnClickListener(myButtonClickListener);
        // the panel confirms with its one button and cancels by the areas above and below it
        findViewById(R.id.dialog_only_ok).setVisibility(VISIBLE);
        // The two-button pair is hidden so only the single ok button is used.
        findViewById(R.id.window_ok).setVisibility(GONE);
        findViewById(R.id.window_cancle).setVisibility(GONE);
        topViewLayout.setOnClickListener(myButtonClickListener);
        bottomViewLayout.setOnClickListener(myButtonClickListener);
        // Registering the panel body makes it clickable, so a tap inside it lands on its empty
        // branch rather than passing to the views beneath.
        confirmPayPwdLayout.setOnClickListener(myButtonClickListener);
        // Keeps the given context for the handler, which uses it to start BindQuestionActivity and
        // to show toasts.
        this.context = context;
    }

    public void addConfirmListener(ConfirmPayPwdCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Writes amount into the amount view exactly as given, with no formatting.
     */
    public void setOrdermessage(String amount, String message, String recordid, String frontMoney) {
        orderAmount.setText(amount);
    }

    public void setMoneyCategory(String moneyCategory) {

    }

    /**
     * Also resets the label beside the amount to its fixed prefix. Calling this after setTips
     * therefore replaces the tip text, while the amount stays hidden.
     */
    public void setPopType(String type) {
        this.type = type;
        tempView.setText("免密金额：");
    }

    /**
     * Hides the amount and reuses its label for free text. Nothing in this class makes the amount
     * visible again.
     */
    public void setTips(String content) {
        orderAmount.setVisibility(GONE);
        tempView.setText(content);
    }

    public void setTipTitle(String name, String ticketname) {
        // Only name reaches the title view.
        title.setText(name);
    }

    public void setBatchCodeShowState(int ballbatchCodeShowState) {

    }

    /**
     * Called before onCancel on the cancel path, so no typed password stays in the field after a
     * cancel.
     */
    public void clearPwd() {
        payPwdEdit.setText("");
    }

    /**
     * Shared handler of the panel's controls, told apart by id.
     */
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.findUserpayPwd) {
                // Sets isforgetpwd to true; the password field and the callback are left untouched
                // on this path.
                Intent intent = new Intent();
                intent.setClass(context, BindQuestionActivity.class);
                intent.putExtra("isforgetpwd", true);
                context.startActivity(intent);
            } else if (i == R.id.dialog_only_ok) {
                // Whitespace-only input counts as empty: "  " trims to "" and only a toast
                // appears, while " 1234 " is passed on as "1234".
                if (TextUtils.isEmpty(payPwdEdit.getText().toString().trim())) {
                    ToastUtil.showToast(context, "请输入支付密码");
                } else {
                    confirmListener.onConfirm(payPwdEdit.getText().toString().trim());
                }
            } else if (i == R.id.bottomViewLayout || i == R.id.topViewLayout) {
                // The field is cleared first, so the host's onCancel runs with an empty password
                // field.
                clearPwd();
                confirmListener.onCancel();
            } else if (i == R.id.confirmPayPwdLayout) {
            }
        }
    }

    /**
     * Implemented by the host. onConfirm receives a trimmed, non-empty password, and onCancel
     * follows a tap on the strip above or below the panel.
     */
    public interface ConfirmPayPwdCallback {
        void onConfirm(String payPwd);
        void onCancel();
    }
}
