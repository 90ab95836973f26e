/*
 * Confirms the filter dialog: reports the pending index to the listener, if one is set, and then
 * closes the dialog.
 */
package com.briderel.component.analysis;

import android.view.View;

class FilterOkClickListener implements View.OnClickListener {
    final FilterDialog filter;

    FilterOkClickListener(FilterDialog aFilter) {
        filter = aFilter;
    }

    @Override
    public void onClick(View view) {
        if(filter.listener != null) {
            // The name argument is always an empty string here.
            filter.listener.onIndexSelected(filter.selectedIndex, "");
        }
        filter.dialog.cancel();
    }
}
