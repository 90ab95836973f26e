/*
 * Click listener that shows a browser popup anchored to a fixed view with the stored type, lottery
 * id and period, then reports the stored event name. The popup shows before tracking; a null or
 * empty event name still shows the popup but records nothing.
 */
package com.briderel.util;

import android.content.Context;
import android.view.View;

import com.briderel.component.BrowserPopupWindow;

/**
 * 
 * InnerClass for view onclick
 *
 */
final class ViewClickListener implements android.view.View.OnClickListener {
    final BrowserPopupWindow pop;
    final View anchorView;
    final Context context;
    final String type;
    final String lotteryId;
    final String period;
    final String eventName;

    ViewClickListener(BrowserPopupWindow pop, View anchorView, Context context, String type, String lotteryId, String period, String eventName) {
        this.pop = pop;
        this.anchorView = anchorView;
        this.context = context;
        this.type = type;
        this.lotteryId = lotteryId;
        this.period = period;
        this.eventName = eventName;
    }

    public void onClick(View view) {
        pop.show(anchorView, context, type, lotteryId, period);
        StatisticsHelper.trackEventIfValid(context, eventName);
    }
}
