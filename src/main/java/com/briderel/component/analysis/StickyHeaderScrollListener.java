/*
 * Recomputes the sticky header through AnalysisStickyHeaderHelper at every scroll step of the
 * RecyclerView it is attached to.
 */
package com.briderel.component.analysis;

import android.support.v7.widget.RecyclerView;

/**
 * 滑动过程中监听器，控制粘性头部终点位置
 */
class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {

    final AnalysisAgainstContentLayout contentLayout;
    final AnalysisStickyHeaderHelper stickyHelper;

    StickyHeaderScrollListener(AnalysisAgainstContentLayout contentLayout, AnalysisStickyHeaderHelper stickyHelper) {
        this.contentLayout = contentLayout;
        this.stickyHelper = stickyHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Scroll state changes only reach the base class, and all updating happens in onScrolled.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Runs for every scroll delta, horizontal-only moves included, after the base class has
        // been called.
        stickyHelper.updateStickyHeader(recyclerView);
    }
}
