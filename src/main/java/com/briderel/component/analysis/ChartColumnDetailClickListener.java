/*
 * Starts ActionDetailActivity with a help page URL and a title when a column chart's detail
 * control is clicked, then logs an analytics event with the layout's eventKey.
 */
package com.briderel.component.analysis;

import android.content.Intent;
import android.view.View;

import com.briderel.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.util.StatisticsHelper;

class ChartColumnDetailClickListener implements View.OnClickListener {

    final AnalysisChartColumnLayout layout;

    ChartColumnDetailClickListener(AnalysisChartColumnLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The page goes in the "linkUrl" and "actionTitle" extras: the URL is
        // AppConfig.jcfxHelpUrl plus a fixed page, and the title is the odds_change string.
        Intent intent = new Intent(layout.context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.jcfxHelpUrl + "priceChange.html?backH5Control=true");
        intent.putExtra("actionTitle", layout.context.getResources().getString(R.string.odds_change));
        // The activity starts from the layout's own context, with no added intent flags.
        layout.context.startActivity(intent);
        StatisticsHelper.trackEventWithValue(layout.context,"Op_lbttwo", layout.eventKey);
    }
}
