/*
 * On confirm, hands the dialog's current limit, sort order and two option flags to its listener,
 * if one is set, and then closes the AlertDialog.
 */
package app.toast;

import android.view.View;

class ChartConfirmListener implements View.OnClickListener {
    final ChartSettingsDialog dialog;

    ChartConfirmListener(ChartSettingsDialog chartSettingsDialog) {
        this.dialog = chartSettingsDialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.listener != null){
            dialog.listener.onSettingsChanged(dialog.limit,dialog.sortAscending,dialog.showOptionOne,dialog.showOptionTwo);
        }
        dialog.dialog.cancel();
    }
}
