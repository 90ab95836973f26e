/*
 * A scroll-change listener that keeps the BaseAnalysisListLayout it was built with; its callback
 * body is empty, so scroll events change nothing.
 */
package com.briderel.component;

import android.view.View;

class LayoutScrollListener implements View.OnScrollChangeListener {

    final BaseAnalysisListLayout layout;

    LayoutScrollListener(BaseAnalysisListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

}
