/*
 * Runs when the input dialog goes away: hides the soft keyboard and, unless the sent flag is up,
 * passes the field's current text, or an empty string, to dialogMiss.
 */
package app.toast;

import android.content.DialogInterface;
import android.text.TextUtils;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final InputDialog owner;

    DialogDismissListener(InputDialog inputDialog) {
        this.owner = inputDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        InputDialog.KeyboardUtil.hideKeyboard(owner.inputEdit, owner.context);
        if (!owner.sent) {
            String content = "";
            if (!TextUtils.isEmpty(owner.inputEdit.getText().toString())) {
                content = owner.inputEdit.getText().toString();
            }
            owner.listener.dialogMiss(content);
        }
        // Cleared every time, so each later dismissal is judged afresh.
        owner.sent = false;

    }
}
