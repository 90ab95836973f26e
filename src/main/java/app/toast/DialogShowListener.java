/*
 * As the input dialog appears, clears the sent flag, focuses the text field and toggles the soft
 * keyboard so typing can start at once.
 */
package app.toast;

import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {
    final InputDialog owner;

    DialogShowListener(InputDialog inputDialog) {
        this.owner = inputDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        owner.sent = false;
        owner.inputEdit.requestFocus();
        InputDialog.KeyboardUtil.showKeyboard(owner.context);

    }
}
