/*
 * Marks a match as showing its analysis and fills the given layout with that match's analysis
 * data, league and home team for the current lottery. It then dismisses the loading dialog, so the
 * dialog closes only after the layout is filled.
 */
package com.briderel.activity.lottery.zc;

import android.widget.LinearLayout;

import com.briderel.model.TeamInfo;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;

class ShowAnalysisRunnable implements Runnable {
    final FootBallMainActivity activity;
    final TeamInfo teamInfo;
    final LinearLayout layout;

    ShowAnalysisRunnable(FootBallMainActivity activity, TeamInfo info, LinearLayout layout) {
        this.activity = activity;
        this.teamInfo = info;
        this.layout = layout;
    }

    @Override
    public void run() {
        teamInfo.isShowAnalysisLayout = true;
        LotteryHelper.fillFootballAnalysis(activity.mContext, layout, teamInfo.analysisInfo, teamInfo.getLeagueName(),
                teamInfo.getHomeTeam(),
                activity.lotNo, "");
        CommonUtil.dismissLoading(activity.progressDialog);
    }
}
