/*
 * Closes the filter dialog on click without calling its select listener.
 */
package com.briderel.component.analysis;

import android.view.View;

class FilterCancelClickListener implements View.OnClickListener {
    final FilterDialog  filter;

    FilterCancelClickListener(FilterDialog aFilter) {
        filter = aFilter;
    }

    @Override
    public void onClick(View view) {
        filter.dialog.cancel();
    }
}
