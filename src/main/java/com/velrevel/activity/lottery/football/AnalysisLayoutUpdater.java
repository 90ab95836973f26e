/*
 * Runnable that marks the match bean as showing its analysis, fills the given layout with that
 * bean's analysis data, and then dismisses the activity's progress dialog. It passes on a lottery
 * code taken from the activity's lotteryType, or from its lotNo when lotteryType is empty.
 */
package com.velrevel.activity.lottery.football;

import android.text.TextUtils;
import android.widget.LinearLayout;

import app.util2.RecommendUtil;

import com.velrevel.model.JdJCAgainstDataBean;

class AnalysisLayoutUpdater implements Runnable {
    final JdJCBaseActivity activity;
    final JdJCAgainstDataBean bean;
    final LinearLayout layout;

    AnalysisLayoutUpdater(JdJCBaseActivity activity,
                          JdJCAgainstDataBean bean, LinearLayout layout) {
        this.activity = activity;
        this.bean = bean;
        this.layout = layout;
    }

    @Override
    public void run() {
        bean.isShowAnalysisLayout = true;
        String rlotNo;
        // TextUtils.isEmpty is true for both null and "", so either case falls back to lotNo; for
        // example, lotteryType "" makes rlotNo equal lotNo.
        if(TextUtils.isEmpty(activity.lotteryType)){
            rlotNo = activity.lotNo;
        }else{
            rlotNo = activity.lotteryType;
        }
        RecommendUtil.fillJcAnalysisView(activity.context, layout,
                bean.analysisInfo, bean.getLeague(),bean.getHomeTeam(),
                rlotNo,bean.getLetVs_letPoint()
        );
        // The dialog is dismissed only after the fill call returns, so it stays visible while the
        // view is being built.
        RecommendUtil.dismissDialog(activity.progressDialog);
    }
}
