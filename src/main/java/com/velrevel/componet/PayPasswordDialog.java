/*
 * Full-width dialog that asks for a payment password and reports back through PayPasswordCallback.
 * The constructor inflates a layout looked up by name, finds each view by resource name through
 * ResourceHelper, and attaches one shared click listener that tells the views apart by ID. Confirm
 * passes the trimmed, non-empty password to onPasswordSubmit. The close button and the top and
 * bottom areas trigger onClose, and the forgot-password link opens the bind-question activity.
 * setCallback must be called before the user can tap confirm or close.
 */
package com.velrevel.componet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.toast.ToastUtil;
import app.util2.ResourceHelper;
import com.velrevel.activity.person.JdBindQuestionActivity;

public class PayPasswordDialog extends Dialog {
    private LinearLayout closeLayout;
    private RelativeLayout orderDetailLayout;
    private TextView orderAmountText;
    private TextView forgetPwdText;
    private PayPasswordCallback callback;
    private EditText passwordEdit;
    private Button confirmButton;
    private TextView tempText;
    private String payPassword;
    private TextView topViewText;
    private TextView bottomViewText;
    private TextView titleText;
    private LinearLayout confirmLayout;
    private Context context;

    /**
     * The context passed in is kept separately from getContext() because the click handler uses it
     * for resource lookups and for starting activities; setContext can later replace it.
     */
    public PayPasswordDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // FEATURE_NO_TITLE must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Layout and view IDs
        // are resolved by name at run time, so a renamed resource only fails here, as a null view
        // or a bad ID.
        View dialogView = ((LayoutInflater)this.getContext().getSystemService("layout_inflater")).inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_confirm_pay_pwd_window_layout"), null);
        this.closeLayout = (LinearLayout)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("closeWindowBtn"));
        this.orderDetailLayout = (RelativeLayout)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("orderDetailBtn"));
        this.orderAmountText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("orderAmount"));
        this.forgetPwdText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("findUserpayPwd"));
        this.passwordEdit = (EditText)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("payPwdEdit"));
        this.confirmButton = (Button)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("dialog_only_ok"));
        this.tempText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("tempView"));
        this.topViewText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("topViewLayout"));
        this.bottomViewText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("bottomViewLayout"));
        this.titleText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("tips_title"));
        this.confirmLayout = (LinearLayout)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("confirmPayPwdLayout"));
        // One listener instance serves all six views, and the order views are registered in does
        // not matter because it dispatches on view ID alone.
        PayPasswordDialog.PayDialogClickListener listener = new PayPasswordDialog.PayDialogClickListener();
        this.forgetPwdText.setOnClickListener(listener);
        this.confirmButton.setOnClickListener(listener);
        this.closeLayout.setOnClickListener(listener);
        this.topViewText.setOnClickListener(listener);
        this.bottomViewText.setOnClickListener(listener);
        this.confirmLayout.setOnClickListener(listener);
        this.setContentView(dialogView);
        // These window calls come after setContentView, once the dialog window is set up; the
        // width is set to the full display width.
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = display.getWidth();
        this.getWindow().setAttributes(attributes);
        // A ColorDrawable with no color is transparent, so the default dialog frame behind the
        // layout is not drawn.
        this.getWindow().setBackgroundDrawable(new ColorDrawable());
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallback(PayPasswordCallback callback) {
        this.callback = callback;
    }

    public void setIconRes(int resId) {
    }

    public void showMessage(String message) {
    }

    public void setTitleAndConfirm(String title, String confirmText) {
        this.titleText.setText(title);
        this.confirmButton.setText(confirmText);
    }

    public void setAmount(String amount, String second, String third, String fourth) {
        this.orderAmountText.setText(amount);
    }

    public void setDisplayName(String value) {
        this.payPassword = value;
        this.tempText.setText("免密金额：");
    }

    /**
     * Called after each successful submit and each close, so a typed password does not stay in the
     * field when the dialog is shown again.
     */
    public void clearPassword() {
        this.passwordEdit.setText("");
    }

    /**
     * onPasswordSubmit always receives trimmed, non-blank text; onClose fires after the field has
     * already been cleared.
     */
    public interface PayPasswordCallback {
        void onClose();

        void onPasswordSubmit(String password);
    }

    /**
     * Compares the clicked view's ID with IDs resolved by name on each click; a view matching none
     * of the branches, such as the confirm layout, does nothing.
     */
    class PayDialogClickListener implements View.OnClickListener {
        PayDialogClickListener() {
        }

        public void onClick(View view) {
            // Clicks on the order-detail area are ignored entirely.
            if (view.getId() != ResourceHelper.getInstance(PayPasswordDialog.this.context).getIdResId("orderDetailBtn")) {
                if (view.getId() == ResourceHelper.getInstance(PayPasswordDialog.this.context).getIdResId("findUserpayPwd")) {
                    Intent intent = new Intent();
                    intent.setClass(PayPasswordDialog.this.context, JdBindQuestionActivity.class);
                    // The extra marks the bind-question screen as opened for a forgotten password.
                    intent.putExtra("isforgetpwd", true);
                    PayPasswordDialog.this.context.startActivity(intent);
                } else if (view.getId() == ResourceHelper.getInstance(PayPasswordDialog.this.context).getIdResId("dialog_only_ok")) {
                    // Blank or whitespace-only input only shows a toast, and neither the callback
                    // nor the field is touched.
                    if (TextUtils.isEmpty(PayPasswordDialog.this.passwordEdit.getText().toString().trim())) {
                        ToastUtil.showMessage(PayPasswordDialog.this.context, "请输入支付密码");
                    } else {
                        // A null callback throws here, and the field is then not cleared.
                        PayPasswordDialog.this.callback.onPasswordSubmit(PayPasswordDialog.this.passwordEdit.getText().toString().trim());
                        PayPasswordDialog.this.clearPassword();
                    }
                } else if (view.getId() == ResourceHelper.getInstance(PayPasswordDialog.this.context).getIdResId("closeWindowBtn") || view.getId() == ResourceHelper.getInstance(PayPasswordDialog.this.context).getIdResId("bottomViewLayout") || view.getId() == ResourceHelper.getInstance(PayPasswordDialog.this.context).getIdResId("topViewLayout")) {
                    PayPasswordDialog.this.clearPassword();
                    PayPasswordDialog.this.callback.onClose();
                }
            }

        }
    }
}
