/*
 * Click listener built on ButterKnife's debouncing base class, which drops rapid repeat clicks. It
 * forwards each accepted click to the footer's onViewClicked with the clicked view.
 */
package com.briderel.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YaPanFooterClickListener extends DebouncingOnClickListener {
    final AnalysisYaPanFooter_ViewBinding  binding;
    final AnalysisYaPanFooter  footer;

    YaPanFooterClickListener(AnalysisYaPanFooter_ViewBinding aBinding, AnalysisYaPanFooter aFooter) {
        binding = aBinding;
        footer = aFooter;
    }

    @Override
    public void doClick(View view) {
        footer.onViewClicked(view);
    }
}
