/*
 * Forwards a click, after ButterKnife's debouncing base class filters it, to the
 * AnalysisAgainstHeader that owns the bound view.
 */
package com.briderel.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgainstHeaderFirstClickListener extends DebouncingOnClickListener {

    final AnalysisAgainstHeader_ViewBinding binding;
    final AnalysisAgainstHeader header;

    AgainstHeaderFirstClickListener(AnalysisAgainstHeader_ViewBinding binding, AnalysisAgainstHeader header) {
        this.binding = binding;
        this.header = header;
    }

    @Override
    public void doClick(View view) {
        // The view passes through unchanged, and the second and third listeners call this same
        // header method.
        header.onViewClicked(view);
    }
}
