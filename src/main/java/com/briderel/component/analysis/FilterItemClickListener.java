/*
 * Records a tapped grid position as the dialog's pending choice and highlights it; nothing is
 * reported until ok is pressed.
 */
package com.briderel.component.analysis;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final FilterDialog filter;

    FilterItemClickListener(FilterDialog aFilter) {
        filter = aFilter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        filter.selectedIndex = i;
        filter.adapter.setSelectedPosition(i);
    }
}
