/*
 * Opens a help page through an AnalysisChartArrowLayout when its help control is clicked, then
 * records an analytics event.
 */
package com.briderel.component.analysis;

import android.view.View;

import com.briderel.R;
import com.briderel.constants.AppConfig;
import com.briderel.util.StatisticsHelper;

class ChartArrowHelpClickListener implements View.OnClickListener {

    final AnalysisChartArrowLayout layout;

    ChartArrowHelpClickListener(AnalysisChartArrowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The URL is AppConfig.jcfxHelpUrl joined to a fixed page and query, and the title comes
        // from the point_change string resource.
        layout.turnToHelp(AppConfig.jcfxHelpUrl + "proTrans.html?backH5Control=true", layout.context.getResources().getString(R.string.point_change));
        // This event is tracked after navigation starts, with the layout's eventKey as its value.
        StatisticsHelper.trackEventWithValue(layout.context,"Op_lbtone", layout.eventKey);
    }
}
