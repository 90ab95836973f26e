/*
 * Maps the match radio group's checked button onto the odds dialog's match flag. allMatch sets it
 * true, currentMatch sets it false, and any other id leaves it unchanged; only the field changes.
 */
package com.briderel.component.analysis;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class MatchFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    final OddsFilterDialog  dialog;

    MatchFilterCheckListener(OddsFilterDialog aDialog) {
        dialog = aDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.allMatch:
                dialog.matchFilterOn = true;
                break;
            case R.id.currentMatch:
                dialog.matchFilterOn = false;
                break;
        }
    }
}
