/*
 * Opens the analysis panel once data has arrived: it marks the bean as showing, renders the data
 * into the layout, dismisses the activity's loading dialog and points the arrow up. It repeats the
 * immediate-show branch of the click listener, plus the dialog dismissal.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.R;
import com.briderel.util.CommonUtil;

/**
 * 展示分析布局
 */
class AnalysisShowTask implements Runnable {

    final WorldCupActivity activity;
    final WorldCupInfoBean infoBean;
    final WorldCupAnalysisDataBean analysisBean;
    final LinearLayout layout;
    final ImageView arrowView;

    AnalysisShowTask(WorldCupActivity activity, WorldCupInfoBean infoBean, WorldCupAnalysisDataBean analysisBean,
                     LinearLayout layout, ImageView arrowView) {
        this.activity = activity;
        this.infoBean = infoBean;
        this.analysisBean = analysisBean;
        this.layout = layout;
        this.arrowView = arrowView;
    }

    @Override
    public void run() {
        // Set before rendering so the next click on the row finds the panel open and closes it.
        infoBean.setShowAnalysisLayout(true);
        activity.showAnalysis(analysisBean, layout);
        CommonUtil.dismissLoading(activity.progressDialog);
        arrowView.setImageResource(R.drawable.analyze_pull_up);
    }
}
