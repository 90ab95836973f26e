/*
 * Shows the analysis panel for one match through the current play's adapter, then closes the
 * loading dialog.
 */
package com.briderel.activity.lottery.single;

import android.widget.LinearLayout;

import com.briderel.component.single.JcSingleBaseAgainstView;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.CommonUtil;

class ShowAnalysisRunnable implements Runnable {

    private final FootBallSingleActivity activity;
    private final FootBallSingleInfoBean data;
    private final LinearLayout analysisLayout;

    ShowAnalysisRunnable(FootBallSingleActivity outerInstance, FootBallSingleInfoBean particularInfo, LinearLayout layout) {
        this.activity = outerInstance;
        this.data = particularInfo;
        this.analysisLayout = layout;
    }

    @Override
    public void run() {
        // The flag is set before the adapter call, which receives the same bean.
        data.isShowAnalysisLayout = true;
        // The layout must be a JcSingleBaseAgainstView, or the cast throws ClassCastException.
        // currentPlayIndex must be within adapters.
        activity.adapters[activity.currentPlayIndex].showAnalysisLayout((JcSingleBaseAgainstView) analysisLayout, data);
        CommonUtil.dismissLoading(activity.progressDialog);
    }
}
