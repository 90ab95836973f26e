/*
 * Passes a debounced click on the section header to the holder's onClick.
 * DebouncingOnClickListener calls doClick only for a click that is not a rapid repeat of one just
 * handled.
 */
package com.briderel.adapter.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SectionHeaderTapListener extends DebouncingOnClickListener {
    final BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding;
    final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder;

    SectionHeaderTapListener(BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding, BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
