/*
 * Keeps the select-all checkbox and the three prize-level checkboxes of a HighOrderDetail in step.
 * Ticking or clearing select-all sets all three to the same state. A change to any prize box
 * recomputes select-all from the boxes that currently count.
 */
package com.briderel.activity.buy.high;

import android.view.View;
import android.widget.CompoundButton;

import com.nibbana.classroom.R;

/**
 * 奖级复选框监听
 *
 */
class PrizeCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    final HighOrderDetail owner;

    PrizeCheckBoxListener(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheckout) {
        switch (buttonView.getId()) {
            case R.id.selectAllCheckBox:
                owner.firstPrizeCheckBox.setChecked(isCheckout);
                owner.secondPrizeCheckBox.setChecked(isCheckout);
                owner.thirdPrizeCheckBox.setChecked(isCheckout);
                break;
            case R.id.firstPrizeCheckBox:
            case R.id.secondPrizeCheckBox:
            case R.id.thirdPrizeCheckBox:
                // The select-all listener is removed while select-all is updated, so that the
                // update does not push its state back onto the prize boxes. Afterwards
                // owner.checkChangeListener is installed in its place.
                owner.selectAllCheckBox.setOnCheckedChangeListener(null);
                // The third box counts only while it is visible. For example, with the third box
                // hidden, ticking first and second is enough to tick select-all.
                if (owner.thirdPrizeCheckBox.getVisibility() == View.VISIBLE) {
                    if (owner.firstPrizeCheckBox.isChecked() && owner.secondPrizeCheckBox.isChecked() && owner.thirdPrizeCheckBox.isChecked()) {
                        owner.selectAllCheckBox.setChecked(true);
                    } else {
                        owner.selectAllCheckBox.setChecked(false);
                    }
                } else {
                    if (owner.firstPrizeCheckBox.isChecked() && owner.secondPrizeCheckBox.isChecked()) {
                        owner.selectAllCheckBox.setChecked(true);
                    } else {
                        owner.selectAllCheckBox.setChecked(false);
                    }
                }
                owner.selectAllCheckBox.setOnCheckedChangeListener(owner.checkChangeListener);
                break;
            default:
                break;
        }
    }
}
