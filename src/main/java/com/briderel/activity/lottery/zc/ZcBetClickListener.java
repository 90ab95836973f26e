/*
 * Opens the multiplier keyboard when the bet control is tapped. The keyboard is seeded with the
 * order's lottery, the selection, the current multiple text, the match count and the two flags.
 * Its confirm result comes back through MultiSelectCallback.
 */
package com.briderel.activity.lottery.zc;

import android.view.View;

import com.briderel.component.MultipleKeyboard;

class ZcBetClickListener implements View.OnClickListener {
    final ZcOrderActivity activity;
    final String selection;

    ZcBetClickListener(ZcOrderActivity activity, String s) {
        this.activity = activity;
        this.selection = s;
    }

    @Override
    public void onClick(View v) {
        MultipleKeyboard multipleKeyboard = new MultipleKeyboard(activity.mContext);
        // The match count is passed as text, and twice the count is passed as a separate argument;
        // for example, 14 matches gives "14" and 28.
        multipleKeyboard.setup(activity.lotno, selection, activity.beishuEdit.getText().toString(), "" + activity.teamAdapter.getMatchCount(), activity.sitesLoaded, activity.joinPending, 2 * activity.teamAdapter.getMatchCount());
        multipleKeyboard.setUnitBeans(activity.betPojo.isValreDex());
        multipleKeyboard.show(activity.mContext, activity.parentLayout);
        multipleKeyboard.setMaxBet(99999 + "");
        multipleKeyboard.setConfirmListener(new MultiSelectCallback(this));
    }
}
