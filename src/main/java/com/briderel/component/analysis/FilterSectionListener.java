/*
 * Handles selections from the section filter of an AnalysisAgainstContentLayout by applying the
 * chosen filter, then logging one analytics event for each known position.
 */
package com.briderel.component.analysis;

import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.util.StatisticsHelper;

class FilterSectionListener implements BaseRecyclerAdapter.OnSelectListener {

    final AnalysisAgainstContentLayout layout;

    FilterSectionListener(AnalysisAgainstContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSelect(String key, int position, int data) {
        // Selections that arrive with any other key are ignored.
        if (key.equals("action_section_filter")) {
            // The filter is applied before tracking. Positions 0, 1 and 2 each have their own
            // event name, and any other position is filtered but not tracked.
            layout.filterListener(position,data);
            if (position == 0) {
                StatisticsHelper.trackEventWithValue(layout.mContext,"Dz_zjlishi", layout.eventKey);
            } else if (position == 1){
                StatisticsHelper.trackEventWithValue(layout.mContext,"Dz_zjjinqiz", layout.eventKey);
            } else if (position == 2){
                StatisticsHelper.trackEventWithValue(layout.mContext,"Dz_zjjinqik", layout.eventKey);
            }
        }
    }
}
