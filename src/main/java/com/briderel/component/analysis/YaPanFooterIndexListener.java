/*
 * Receives a filter dialog choice, stores the index on the footer as currentIndex, and then has
 * the footer refresh its data.
 */
package com.briderel.component.analysis;

class YaPanFooterIndexListener implements FilterDialog.FilterSelectListener {
    final AnalysisYaPanFooter  footer;

    YaPanFooterIndexListener(AnalysisYaPanFooter aFooter) {
        footer = aFooter;
    }

    @Override
    public void onIndexSelected(int idx, String name) {
        footer.currentIndex = idx;
        footer.setChangePkData();
    }
}
