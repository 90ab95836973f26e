/*
 * Opens ZqAnalysisActivity for one match when its view is clicked. The extras carry the event and
 * mfKey given at construction, the league and season ids from the owning JcZqBaseAgainstView's
 * data bean, a fixed lotNo of "jczq" and AppConfig.typeSix as lottId. After the activity starts,
 * it records a statistics event whose name depends on the against view's valreDex flag.
 */
package com.briderel.component.jc;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.constants.AppConfig;
import com.briderel.util.StatisticsHelper;

class AnalysisClickListener implements View.OnClickListener {
    final JcZqBaseAgainstView againstView;
    final String event;
    final String mfKey;

    AnalysisClickListener(JcZqBaseAgainstView againstView, String event, String mfKey) {
        this.againstView = againstView;
        this.event = event;
        this.mfKey = mfKey;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(againstView.mContext, ZqAnalysisActivity.class);
        intent.putExtra("event", event);
        intent.putExtra("lotNo", "jczq");
        intent.putExtra("mfKey", mfKey);
        // League and season ids are read when the click happens, so they come from whatever bean
        // the against view holds at that moment, not when this listener was built.
        intent.putExtra("leagueId", againstView.jcAgainstDataBean.getLeagueId());
        intent.putExtra("seasonId", againstView.jcAgainstDataBean.getSeasonId());
        intent.putExtra("lottId", AppConfig.typeSix);
        againstView.mContext.startActivity(intent);
        if (againstView.valreDex) {
            StatisticsHelper.trackEventIfValid(againstView.mContext, "jbpjczq_gdsj");
        } else {
            StatisticsHelper.trackEventIfValid(againstView.mContext, "jczq_gdsj");
        }
    }
}
