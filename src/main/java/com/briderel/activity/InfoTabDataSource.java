/*
 * Feeds the tab picker from the activity's newsCategories field. The field's list object is handed
 * over as it is, not copied, so the picker and the activity read one shared list.
 */
package com.briderel.activity;

import com.briderel.component.TabPickView;
import com.briderel.model.NewsCategoryBean;

import java.util.List;

class InfoTabDataSource extends TabPickView.TabDataSource {
    final InformationActivity activity;
    InfoTabDataSource(InformationActivity activity) { this.activity = activity; }
    @Override
    public List<NewsCategoryBean> getTabItems() {
        return activity.newsCategories;
    }
    @Override
    public List<NewsCategoryBean> getHiddenTabItems() {
        return null;
    }
    @Override
    public void setTabItems(List<NewsCategoryBean> items) {
    }
}
