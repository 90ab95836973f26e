/*
 * A full-width, title-less dialog that shows an image verification code, takes the typed code and
 * reports the user's choice through a LoginFlowCallback. Each constructor inflates the same
 * layout, wires one shared DialogClickListener to the confirm, cancel and image views, and widens
 * the window to the display. The caller must set the callback before any tap and passes new images
 * to showCodeImage. It then receives onConfirm with the trimmed code, onCancel, or onRefresh when
 * the image is tapped. Confirm and refresh are replaced by a toast while the network is
 * unavailable.
 */
package com.briderel.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.nibbana.classroom.R;
import com.briderel.util.CommonUtil;
import com.briderel.util.NetworkUtils;

import app.toast.ToastUtil;

public class CaptchaDialog extends Dialog {

    private EditText passwordEdit;
    private ImageView codeImage;

    /**
     * Receives confirm, cancel and refresh events; it is not null-checked before use, so
     * setCallback must run before the first tap.
     */
    private LoginFlowCallback callback;

    private PopupWindow popupWindow;

    private ShapeTextView okButton;

    private ShapeTextView cancelButton;

    /**
     * Used for the network check and toasts in the click listener. Only the first constructor and
     * setContext assign it, so with the other two constructors setContext must be called before
     * any tap.
     */
    private Context context;

    private boolean enabled = true;

    public CaptchaDialog(@NonNull Context context) {
        super(context);
        popupWindow = null;
        // The window feature has to be requested before setContentView, since Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout baseDialogLayout = (LinearLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.common_sms_dialog_layout, null);
        cancelButton = (ShapeTextView) baseDialogLayout.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) baseDialogLayout.findViewById(R.id.okBtn);
        passwordEdit = (EditText) baseDialogLayout.findViewById(R.id.editPasswordConfirm);
        codeImage = (ImageView) baseDialogLayout.findViewById(R.id.check_code_btn);

        // One listener serves all three clickable views and tells them apart by view id.
        DialogClickListener listener = new DialogClickListener();
        okButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        codeImage.setOnClickListener(listener);
        setContentView(baseDialogLayout);

        bindFocusListener();

        //宽度铺满全屏，并去掉背影
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        // The modified attributes are written back with setAttributes so the full display width
        // takes effect; the empty ColorDrawable replaces the default dialog frame.
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        this.context = context;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Same setup as the first constructor but with a theme; it does not store the context field,
     * so setContext is required before taps.
     */
    public CaptchaDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        popupWindow = null;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout baseDialogLayout = (LinearLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.common_sms_dialog_layout, null);
        cancelButton = (ShapeTextView) baseDialogLayout.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) baseDialogLayout.findViewById(R.id.okBtn);
        passwordEdit = (EditText) baseDialogLayout.findViewById(R.id.editPasswordConfirm);
        codeImage = (ImageView) baseDialogLayout.findViewById(R.id.check_code_btn);

        DialogClickListener listener = new DialogClickListener();
        okButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        codeImage.setOnClickListener(listener);
        setContentView(baseDialogLayout);

        bindFocusListener();

        //宽度铺满全屏，并去掉背影
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Cancelable variant with the same layout setup; it also leaves the context field unset.
     */
    protected CaptchaDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout baseDialogLayout = (LinearLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.common_sms_dialog_layout, null);
        cancelButton = (ShapeTextView) baseDialogLayout.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) baseDialogLayout.findViewById(R.id.okBtn);
        passwordEdit = (EditText) baseDialogLayout.findViewById(R.id.editPasswordConfirm);
        codeImage = (ImageView) baseDialogLayout.findViewById(R.id.check_code_btn);

        DialogClickListener listener = new DialogClickListener();
        okButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        codeImage.setOnClickListener(listener);
        setContentView(baseDialogLayout);

        bindFocusListener();

        //宽度铺满全屏，并去掉背影
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    private void bindFocusListener() {
        // The attached listener's onFocusChange has an empty body, so focus changes on the field
        // trigger nothing.
        passwordEdit.setOnFocusChangeListener(new EditFocusListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCallback(LoginFlowCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows a freshly fetched code image and readies the field for new input. It makes the field
     * focusable, focuses it, forces the soft keyboard visible, and clears any earlier entry so an
     * old code is not submitted against the new image.
     */
    public void showCodeImage(Bitmap bitmap) {
        codeImage.setImageBitmap(bitmap);

        passwordEdit.setFocusable(true);
        passwordEdit.setFocusableInTouchMode(true);
        passwordEdit.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        passwordEdit.setText("");
    }

    public void setCode(String code) {
        // Only fills the field; confirmation still needs a tap on the confirm button.
        passwordEdit.setText(code);
    }

    /**
     * Implemented by the caller; onConfirm only ever receives trimmed, non-empty input.
     */
    public interface LoginFlowCallback {
        void onCancel();
        void onConfirm(String password);
        void onRefresh();
    }

    public class DialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.okBtn:
                    CommonUtil.hideKeyboard(passwordEdit);
                    // The keyboard is hidden first on every path. The network check runs before
                    // the empty check, so with no connection the network toast wins even for an
                    // empty field. Input "  ab12 " reaches onConfirm as "ab12".
                    String password = passwordEdit.getText().toString().trim();
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtil.showToastMessage(context, "网络未连接");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtil.showToastMessage(context, "请输入正确图片验证码");
                    } else {
                        callback.onConfirm(password);
                    }
                    break;
                case R.id.cancelBtn:
                    CommonUtil.hideKeyboard(passwordEdit);
                    // Cancel does not dismiss the dialog here; closing it is left to the callback.
                    callback.onCancel();
                    break;
                case R.id.check_code_btn:
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtil.showToastMessage(context, "网络未连接");
                    } else {
                        // Tapping the image asks the callback for a new code, whose bitmap can
                        // then be passed to showCodeImage.
                        callback.onRefresh();
                    }
                    break;
            }
        }
    }
}
