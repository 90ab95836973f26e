/*
 * Forwards a debounced click to AnalysisMatchHeader.onViewClicked, as one of four listeners that
 * share that handler.
 */
package com.briderel.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchHeaderThirdClickListener extends DebouncingOnClickListener {

    final AnalysisMatchHeader_ViewBinding binding;
    final AnalysisMatchHeader header;

    MatchHeaderThirdClickListener(AnalysisMatchHeader_ViewBinding binding, AnalysisMatchHeader header) {
        this.binding = binding;
        this.header = header;
    }

    @Override
    public void doClick(View view) {
        // The clicked view passes through unchanged, so the header can tell the four sources apart
        // only by the view.
        header.onViewClicked(view);
    }
}
