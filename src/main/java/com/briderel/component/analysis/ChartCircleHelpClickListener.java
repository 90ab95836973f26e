/*
 * On click, opens the help page configured on an AnalysisChartCircleLayout and then logs an
 * analytics event.
 */
package com.briderel.component.analysis;

import android.view.View;

import com.briderel.util.StatisticsHelper;

class ChartCircleHelpClickListener implements View.OnClickListener {

    final AnalysisChartCircleLayout layout;

    ChartCircleHelpClickListener(AnalysisChartCircleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Unlike the arrow listener, the URL, the title and the event name all come from the
        // layout's own fields.
        layout.turnToHelp(layout.helpUrl, layout.helpTitle);
        StatisticsHelper.trackEventWithValue(layout.context, layout.events, layout.eventKey);
    }
}
