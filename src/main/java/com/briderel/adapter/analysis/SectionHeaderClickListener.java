/*
 * Forwards header clicks to the section holder's onClick through ButterKnife's
 * DebouncingOnClickListener. That listener ignores repeat clicks that arrive before it re-enables
 * itself on the main thread.
 */
package com.briderel.adapter.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SectionHeaderClickListener extends DebouncingOnClickListener {
    final BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding;
    final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder;

    SectionHeaderClickListener(BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding, BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }

}
