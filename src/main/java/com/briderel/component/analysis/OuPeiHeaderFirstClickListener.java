/*
 * Forwards a debounced click to AnalysisOuPeiHeader.onViewClicked, as one of three listeners that
 * share that handler.
 */
package com.briderel.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OuPeiHeaderFirstClickListener extends DebouncingOnClickListener {

    final AnalysisOuPeiHeader_ViewBinding binding;
    final AnalysisOuPeiHeader header;

    OuPeiHeaderFirstClickListener(AnalysisOuPeiHeader_ViewBinding binding, AnalysisOuPeiHeader header) {
        this.binding = binding;
        this.header = header;
    }

    @Override
    public void doClick(View view) {
        // The clicked view passes through unchanged, so the header can tell the three sources
        // apart only by the view.
        header.onViewClicked(view);
    }
}
