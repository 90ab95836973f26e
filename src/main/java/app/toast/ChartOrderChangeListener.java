/*
 * Keeps the dialog's sortAscending flag in step with the order radio group: the positive radio
 * sets it to true and the other radio sets it to false.
 */
package app.toast;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class ChartOrderChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ChartSettingsDialog dialog;

    ChartOrderChangeListener(ChartSettingsDialog chartSettingsDialog) {
        this.dialog = chartSettingsDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the flag unchanged.
        switch(checkedId) {
            case R.id.postiveRadio:
                dialog.sortAscending = true;
                break;
            case R.id.pourRadio:
                dialog.sortAscending = false;
                break;
        }
    }
}
