/*
 * Cancels the exit dialog's AlertDialog and then calls its onCancel hook.
 */
package app.toast;

import android.view.View;

class ExitCancelListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitCancelListener(ExitDialog exitDialog) {
        this.dialog = exitDialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dialog.cancel();
        dialog.onCancel();
    }
}
