// Stand-in for the Qiyu customer-service SDK text input dialog
// (com.qiyukf.unicorn.widget.dialog.InputDialog): an edit box with an OK button that reports the
// text to the listener.
package com.qiyukf.unicorn.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class InputDialog {

    public interface Listener {
        void onInput(String input);
    }

    private final Context context;
    private final EditText editText;
    private Listener listener;

    public InputDialog(Context context) {
        this.context = context;
        editText = new EditText(context);
    }

    public InputDialog init(String text, String hint) {
        editText.setText(text);
        editText.setHint(hint);
        return this;
    }

    public InputDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onInput(editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
