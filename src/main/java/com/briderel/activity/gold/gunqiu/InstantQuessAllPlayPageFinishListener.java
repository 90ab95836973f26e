/*
 * Page-finished callback from AnalysisWebLiveLayout that calls refreshComplete, ending a
 * pull-to-refresh once the live web page has loaded.
 */
package com.briderel.activity.gold.gunqiu;

import com.briderel.component.analysis.AnalysisWebLiveLayout;

/**
 * AnalysisWebLiveLayout 页面加载完成回调，停止下拉刷新动画
 */
class InstantQuessAllPlayPageFinishListener implements AnalysisWebLiveLayout.PageFinishListenter {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayPageFinishListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finished() {
        activity.refreshLayout.refreshComplete();
    }
}
