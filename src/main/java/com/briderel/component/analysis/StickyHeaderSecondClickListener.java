/*
 * Forwards a debounced click to AnalysisStickyHeaderHelper.onClick, as one of three listeners that
 * share that handler.
 */
package com.briderel.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StickyHeaderSecondClickListener extends DebouncingOnClickListener {

    final AnalysisStickyHeaderHelper_ViewBinding binding;
    final AnalysisStickyHeaderHelper helper;

    StickyHeaderSecondClickListener(AnalysisStickyHeaderHelper_ViewBinding binding, AnalysisStickyHeaderHelper helper) {
        this.binding = binding;
        this.helper = helper;
    }

    @Override
    public void doClick(View view) {
        // The clicked view passes through unchanged, so the helper can tell the three sources
        // apart only by the view.
        helper.onClick(view);
    }
}
