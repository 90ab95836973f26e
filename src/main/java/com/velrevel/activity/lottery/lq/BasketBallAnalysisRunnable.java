/*
 * Runnable that marks a match's analysis panel as shown, fills the given layout with the match's
 * loaded analysis using the activity's current lotteryType as page tag, and then closes the
 * activity's loading dialog.
 */
package com.velrevel.activity.lottery.lq;

import android.widget.LinearLayout;

import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;

/** Shows the loaded analysis panel of a match and closes the loading dialog */
class BasketBallAnalysisRunnable implements Runnable {

    final JdBasketBallActivity activity;
    final JdLqTeamsInfo info;
    final LinearLayout layout;

    BasketBallAnalysisRunnable(JdBasketBallActivity activity, JdLqTeamsInfo info, LinearLayout layout) {
        this.activity = activity;
        this.info = info;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The flag is set first so that bindAnalysisLayout keeps the panel drawn when the row is
        // rebound later.
        info.isShowAnalysisLayout = true;
        RecommendUtil.fillLqAnalysisView(activity.context, layout,
                info.lqAnalysisInfo, info.getLeague(), info.getHomeTeam(), activity.lotteryType, "");
        RecommendUtil.dismissDialog(activity.progressDialog);
    }
}
