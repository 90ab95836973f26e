/*
 * Forwards selection events from a recycler adapter to the content layout, acting only on the
 * section-filter event.
 */
package com.briderel.component.analysis;

import com.briderel.adapter.BaseRecyclerAdapter;

class AgainstContentFilterListener implements BaseRecyclerAdapter.OnSelectListener {
    final AnalysisAgainstContentLayout  contentLayout;

    AgainstContentFilterListener(AnalysisAgainstContentLayout aContentLayout) {
        contentLayout = aContentLayout;
    }

    @Override
    public void onSelect(String eventName, int layoutPos, int dataPos) {
        // eventName must not be null, since equals is called on it; both positions pass through
        // unchanged.
        if(eventName.equals("action_section_filter")) {
            contentLayout.filterListener(layoutPos, dataPos);
        }
    }
}
