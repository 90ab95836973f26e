/*
 * Receives the flags chosen in OddsFilterDialog, saves them per section under "recordFilter", and
 * refreshes that section of an AnalysisAgainstContentLayout.
 */
package com.briderel.component.analysis;

class FilterChangeCallback implements OddsFilterDialog.OnFilterChangedListener {

    final AnalysisAgainstContentLayout layout;
    final int index;

    FilterChangeCallback(AnalysisAgainstContentLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onFilterChanged(boolean matchOn, boolean spaceOn) {
        // The keys carry the section index, so index 2 writes "filterMatch2" and "filterSpace2".
        layout.sharedPreferences.putBoolean(
                "recordFilter", "filterMatch" + index, matchOn);
        layout.sharedPreferences.putBoolean(
                "recordFilter", "filterSpace" + index, spaceOn);
        // Sections 3 and 4 reload with both filters off and keep their arrays unchanged. Other
        // sections store the negated flags, so matchOn true gives isFilterMatch false.
        if (index==3||index==4){
            layout.changeAdapterData(index,false,false);
        }else{
            layout.isFilterMatch[index] = !matchOn;
            layout.isFilterTeam[index] = !spaceOn;
            layout.changeAdapterData(index,!matchOn,!spaceOn);
        }
    }


}
