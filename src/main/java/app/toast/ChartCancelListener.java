/*
 * Closes the chart settings dialog's current AlertDialog without calling its listener.
 */
package app.toast;

import android.view.View;

class ChartCancelListener implements View.OnClickListener {
    final ChartSettingsDialog dialog;

    ChartCancelListener(ChartSettingsDialog chartSettingsDialog) {
        this.dialog = chartSettingsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.cancel();
    }
}
