/*
 * Full-width, title-less dialog for entering share text, with a public-share checkbox. Each
 * constructor builds the same view, then bindListeners attaches helpers that read the package
 * fields okBtn, listener and context. OK and cancel hide the keyboard and report to the callback
 * without closing the dialog, and dismiss clears the text. setListener must be called before the
 * buttons or the checkbox are used.
 */
package com.briderel.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nibbana.classroom.R;
import com.briderel.util.CommonUtil;

public class ShareInputDialog extends Dialog {

    private EditText contentEdit;
    private CheckBox sharePublicCheck;
    /**
     * Package-visible so the helper listeners can call it; none of them checks it for null.
     */
    ShareDialogCallback listener;
    /**
     * Package-visible so the text watcher can recolour it.
     */
    ShapeTextView okBtn;
    private ShapeTextView cancelBtn;
    private CheckBox checkButton;
    /**
     * Read by the text watcher for colours and toasts. Only the first constructor sets it; dialogs
     * built by the others need setContext.
     */
    Context context;
    private PopupWindow popupWindow = null;
    private boolean okEnabled = true;

    public ShareInputDialog(@android.support.annotation.NonNull Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.common_jiandan_popwindow_layout, null);
        cancelBtn = (ShapeTextView) layout.findViewById(R.id.cancelBtn);
        okBtn = (ShapeTextView) layout.findViewById(R.id.okBtn);
        checkButton = (CheckBox) layout.findViewById(R.id.check_button);
        contentEdit = (EditText) layout.findViewById(R.id.shareContent);
        // Uses the same id as checkButton, so both fields refer to one CheckBox.
        sharePublicCheck = (CheckBox) layout.findViewById(R.id.check_button);


        // One handler serves both buttons and branches on the view id.
        ShareDialogClickListener listener = new ShareDialogClickListener();
        okBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);

        setContentView(layout);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Stretches the dialog to the full display width; the height stays as the theme or layout
        // sets it.
        params.width = display.getWidth();
        this.getWindow().setAttributes(params);
        // A ColorDrawable with no colour is transparent, so only the layout's own background
        // shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable());

        // Runs after the views are found, because each helper is attached to one of them.
        bindListeners();
        this.context = context;
    }

    /**
     * Same setup as the first constructor, with a theme, but context is not stored here.
     */
    public ShareInputDialog(@android.support.annotation.NonNull Context context, @android.support.annotation.StyleRes int theme) {
        super(context, theme);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.common_jiandan_popwindow_layout, null);
        cancelBtn = (ShapeTextView) layout.findViewById(R.id.cancelBtn);
        okBtn = (ShapeTextView) layout.findViewById(R.id.okBtn);
        checkButton = (CheckBox) layout.findViewById(R.id.check_button);
        contentEdit = (EditText) layout.findViewById(R.id.shareContent);
        sharePublicCheck = (CheckBox) layout.findViewById(R.id.check_button);


        ShareDialogClickListener listener = new ShareDialogClickListener();
        okBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);

        setContentView(layout);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth();
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawable(new ColorDrawable());

        bindListeners();
    }

    /**
     * Same setup with cancel options; context again comes only from setContext.
     */
    protected ShareInputDialog(@android.support.annotation.NonNull Context context, boolean cancelable, @android.support.annotation.Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.common_jiandan_popwindow_layout, null);
        cancelBtn = (ShapeTextView) layout.findViewById(R.id.cancelBtn);
        okBtn = (ShapeTextView) layout.findViewById(R.id.okBtn);
        checkButton = (CheckBox) layout.findViewById(R.id.check_button);
        contentEdit = (EditText) layout.findViewById(R.id.shareContent);
        sharePublicCheck = (CheckBox) layout.findViewById(R.id.check_button);

        ShareDialogClickListener listener = new ShareDialogClickListener();
        okBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
        setContentView(layout);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth();
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawable(new ColorDrawable());

        bindListeners();
    }

    public void setOkEnabled(boolean okEnabled) {
        this.okEnabled = okEnabled;
    }

    /**
     * Needed before typing when the dialog came from the themed or cancelable constructor, because
     * the text watcher reads context.
     */
    public void setContext(Context context) {
        this.context = context;
    }


    public interface ShareDialogCallback {
        void onConfirm(String content);
        void onCancel();
        void onSharePublicChanged(boolean checked);
    }

    private void bindListeners(){
        contentEdit.setOnFocusChangeListener(new ContentFocusHintListener(this));
        sharePublicCheck.setOnCheckedChangeListener(new ContentCheckedChangeListener(this));
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }


    public class ShareDialogClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
            case R.id.okBtn:
                CommonUtil.hideKeyboard(contentEdit);
                // Text is trimmed, so spaces alone arrive as an empty string. The dialog stays
                // open until the callback dismisses it.
                listener.onConfirm(contentEdit.getText().toString().trim());
                break;
            case R.id.cancelBtn:
                CommonUtil.hideKeyboard(contentEdit);
                listener.onCancel();
                break;
        }
    }

}

    @Override
    public void dismiss() {
        // Text is cleared after closing, so a reused dialog opens empty.
        super.dismiss();
        clearContent();
    }

    private void clearContent(){
        contentEdit.setText("");
    }


    public void setListener(ShareDialogCallback listener) {
        this.listener = listener;
    }

}
