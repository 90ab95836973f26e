/*
 * On confirm, clears analysis data and lottery history through the injected database manager if
 * one is present, then closes the dialog and calls exitApp; a database error is logged and does
 * not stop the exit.
 */
package app.toast;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitConfirmListener(ExitDialog exitDialog) {
        this.dialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (dialog.dbHelper != null) {
                dialog.dbHelper.clearAnalysisData();
                dialog.dbHelper.clearLotteryHistory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dialog.cancel();
        dialog.exitApp();
    }
}
