/*
 * Once analysis data for a match is ready, marks that match so its analysis layout is shown,
 * closes the activity's loading dialog and passes the layout and the match's analysis info to the
 * adapter of the current play type.
 */
package com.briderel.activity.lottery.basketball;

import android.widget.LinearLayout;

import com.briderel.component.lq.JcLqBaseAgainstView;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.CommonUtil;

class AnalysisLayoutRunnable implements Runnable {

    final BasketBallActivity activity;
    final LqTeamsInfo teamsInfo;
    final LinearLayout layout;

    AnalysisLayoutRunnable(BasketBallActivity activity, LqTeamsInfo teamsInfo, LinearLayout layout) {
        this.activity = activity;
        this.teamsInfo = teamsInfo;
        this.layout = layout;
    }

    @Override
    public void run() {
        teamsInfo.isShowAnalysisLayout = true;//显示分析布局
        CommonUtil.dismissLoading(activity.progressDialog);
        // The layout is cast to JcLqBaseAgainstView, so callers must pass that view type or this
        // line throws ClassCastException.
        activity.adapters[activity.currentPlayIndex].showAnalysisInfo((JcLqBaseAgainstView) layout, teamsInfo.lqAnalysisInfo);
    }
}
