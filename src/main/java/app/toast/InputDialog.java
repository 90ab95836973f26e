/*
 * Builds a full-width input dialog at the bottom of the screen around one reusable view. initViews
 * inflates that view and wires the send button and text watcher, and each showDialog call then
 * wraps it in a fresh AlertDialog. The show and dismiss listeners work directly on the package
 * fields sent, inputEdit and context. Send dismisses the dialog, passes the trimmed text to
 * sendMessage and raises sent, which the dismiss handler checks before calling dialogMiss; any
 * other dismissal reports the text through dialogMiss.
 */
package app.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nibbana.classroom.R;

public class InputDialog implements View.OnClickListener {
    TextView sendButton;
    EditText inputEdit;
    public Context context;
    /**
     * True once text has been sent; the show handler clears it, and the dismiss handler reads it
     * and then clears it.
     */
    boolean sent = false;
    private View dialogView;
    private AlertDialog dialog;
    InputDialogListener listener;

    public InputDialog(Context context) {
        this.context = context;
    }

    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before showDialog or setInputOrHint, since both use the views found here.
     */
    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.input_dialog_layout, null);
        sendButton = (Button) dialogView.findViewById(R.id.sendBtn);
        inputEdit = (EditText) dialogView.findViewById(R.id.inputEdit);
        sendButton.setOnClickListener(this);
        inputEdit.addTextChangedListener(new InputTextWatcher(this));
    }

    public void showDialog() {
        // Failures while building or showing are printed and swallowed, including a null
        // dialogView when initViews was skipped.
        try {
            createAndShowDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createAndShowDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = new AlertDialog.Builder(this.context, 3).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Listeners are attached before show() so that the show callback fires for this showing.
        bindDialogListeners();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(null);
        // The same view is reused across dialogs, and a view can have only one parent, so it is
        // detached from the previous window before being set again.
        if (dialogView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        dialog.getWindow().setAttributes(lp);
        // Clearing these flags lets the EditText in this window take focus and receive the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The window resizes above the keyboard; the keyboard starts hidden here and is brought up
        // by the show listener.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void bindDialogListeners() {
        dialog.setOnShowListener(new DialogShowListener(this));
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBtn:
                // The empty check uses the trimmed text, so input of only spaces is not sent.
                if (!TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                    dismissDialog();
                    String content = inputEdit.getText().toString().trim();
                    listener.sendMessage(content);
                    sent = true;
                }
                break;
            default:
                break;
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Non-empty content wins and puts the cursor at its end; the hint is used only when content is
     * empty or null, e.g. ("Say hi", "") shows the hint.
     */
    public void setInputOrHint(String hint, String content) {
        if (!TextUtils.isEmpty(content)) {
            inputEdit.setText(content);
            inputEdit.setSelection(content.length());
        } else if (!TextUtils.isEmpty(hint)) {
            inputEdit.setHint(hint);
        }
    }

    public static class KeyboardUtil {
        public static void showKeyboard(Context context) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        public static void hideKeyboard(View v, Context context) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * sendMessage gets the trimmed text; dialogMiss gets the untrimmed text or an empty string.
     */
    public interface InputDialogListener {
        void sendMessage(String content);

        void dialogMiss(String content);
    }
}
