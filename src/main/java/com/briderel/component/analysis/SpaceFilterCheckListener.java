/*
 * Records which radio button of OddsFilterDialog's space filter is checked, in
 * dialog.spaceFilterOn, which DialogConfirmListener later passes to the dialog's listener.
 */
package com.briderel.component.analysis;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

/**
 * 盘口过滤器，RadioButton的选中监听
 */
class SpaceFilterCheckListener implements RadioGroup.OnCheckedChangeListener {

    final OddsFilterDialog dialog;

    SpaceFilterCheckListener(OddsFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            // allSpace turns the flag on and positiveSpace turns it off. Any other id leaves it as
            // it was.
            case R.id.allSpace:
                dialog.spaceFilterOn = true;
                break;
            case R.id.positiveSpace:
                dialog.spaceFilterOn = false;
                break;
        }
    }
}
