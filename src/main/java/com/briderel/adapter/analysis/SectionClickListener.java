/*
 * Toggles a section holder's expanded flag on click, then refreshes its arrow and notifies a state
 * change. Flipping the flag first lets both calls see the new state.
 */
package com.briderel.adapter.analysis;

import android.view.View;

class SectionClickListener implements View.OnClickListener {
    final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder;

    SectionClickListener(BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.expanded = !holder.expanded;
        holder.updateArrow();
        holder.notifyStateChanged();
    }


}
