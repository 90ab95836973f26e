/*
 * Forwards a click on an option box to the owning view's setCheckBoxClick, passing along the
 * SelectionTracker and match bean captured at construction.
 */
package com.briderel.component.single;

import android.view.View;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.single.FootBallSingleInfoBean;

class CheckBoxClickListener implements View.OnClickListener {
    final SelectionTracker teamSelectCallback;
    final JcSingleBaseAgainstView view;
    final FootBallSingleInfoBean bean;

    CheckBoxClickListener(JcSingleBaseAgainstView view, SelectionTracker teamSelectCallback, FootBallSingleInfoBean bean) {
        this.view = view;
        this.teamSelectCallback = teamSelectCallback;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        // The cast assumes this listener is attached only to QmcCheckBox views; any other view
        // type throws ClassCastException here.
        QmcCheckBox checkBox = (QmcCheckBox) v;
        view.setCheckBoxClick(checkBox, teamSelectCallback, bean);
    }
}
