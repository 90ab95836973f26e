/*
 * Opens the animated live view for one order row when its live icon is tapped, then records a
 * statistics event. Any exception, such as one from a row with no score bean, is caught and
 * printed.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.JcOrderDetatilBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

class RadarClickListener implements View.OnClickListener {
    final MatchScoreAdapter adapter;
    final JcOrderDetatilBean bean;

    RadarClickListener(MatchScoreAdapter adapter, JcOrderDetatilBean jcOrderDetatilBean) {
        this.adapter = adapter;
        this.bean = jcOrderDetatilBean;
    }

    @Override
    public void onClick(View v) {
        try {
            // The day and team id are joined into one key for openAnimationLive.
            String day = bean.getDay() + bean.getTeamId();
            String radarId = bean.getOrderDetailMatchScoreBean().getRadarId();
            LotteryHelper.openAnimationLive(adapter.context, adapter.gameId, day, radarId);
            StatisticsHelper.onEvent(adapter.context, "Dd_donghuazb");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
