/*
 * Debounced click listener for one more header control. The ButterKnife base class filters rapid
 * repeats, and each accepted click reaches the header's onViewClicked together with the view that
 * was pressed.
 */
package com.briderel.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YaPanHeaderThirdClickListener extends DebouncingOnClickListener {
    final AnalysisYaPanHeader_ViewBinding  binding;
    final AnalysisYaPanHeader  header;

    YaPanHeaderThirdClickListener(AnalysisYaPanHeader_ViewBinding aBinding, AnalysisYaPanHeader aHeader) {
        binding = aBinding;
        header = aHeader;
    }

    @Override
    public void doClick(View view) {
        header.onViewClicked(view);
    }
}
