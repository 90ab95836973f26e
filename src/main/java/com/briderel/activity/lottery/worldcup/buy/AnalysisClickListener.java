/*
 * Toggles a match row's analysis panel on each click, keeping the open or closed state on the
 * WorldCupInfoBean rather than on the view. When opening, analysis data already on the bean is
 * shown at once; otherwise the activity is asked to load it. Closing hides the layout, clears the
 * flag and points the arrow down, and every click is tracked.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.R;
import com.briderel.util.StatisticsHelper;

public class AnalysisClickListener implements View.OnClickListener {
    private WorldCupInfoBean infoBean;
    private ImageView arrowView;
    private LinearLayout layout;
    private WorldCupActivity activity;

    public AnalysisClickListener(WorldCupInfoBean infoBean, ImageView arrowView, LinearLayout layout, Context context) {
        this.infoBean = infoBean;
        this.arrowView = arrowView;
        this.layout = layout;
        // The context must be a WorldCupActivity; any other Context throws ClassCastException
        // here.
        this.activity = (WorldCupActivity) context;
    }

    @Override
    public void onClick(View v) {
        // 分析布局默认是关闭状态
        if (!infoBean.isShowAnalysisLayout()) {
            if (infoBean.getAnalysisInfo() != null) { // 数据不为空直接展示
                infoBean.setShowAnalysisLayout(true);
                activity.showAnalysis(infoBean.getAnalysisInfo(), layout);
                arrowView.setImageResource(R.drawable.analyze_pull_up);
            } else { // 否则进行加载数据
                if (activity != null) {
                    // On this path neither the bean's flag nor the arrow changes here; the loader
                    // receives the bean and views to act on later.
                    activity.loadAnalysis(infoBean, layout, arrowView, infoBean.getTeamId());
                }
            }
        } else { // 直接设置数据为隐藏
            hideAnalysis(layout, infoBean);
            arrowView.setImageResource(R.drawable.analyze_pull_down);
        }
        // Runs on every click, whether the panel was opened, loaded or closed.
        StatisticsHelper.trackEventIfValid(activity, "sjbjc_fx");
    }

    /**
     * 隐藏分析布局
     */
    private void hideAnalysis(LinearLayout analysisDataLayout, WorldCupInfoBean infoBean) {
        analysisDataLayout.setVisibility(View.GONE);
        infoBean.setShowAnalysisLayout(false);
    }
}
