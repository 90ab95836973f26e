/*
 * Only filter changes have an effect. The chosen leagues replace the shared static filter list,
 * the button is given that list back, and the rows already loaded are filtered again without a new
 * request.
 */
package com.briderel.activity.notice;

import com.briderel.component.live.SelectorButton;

import java.util.List;

class EventFilterListener implements SelectorButton.SelectorButtonClickListener {

    final NoticeZqMainActivity activity;

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onItemSelected(int select, String title) {

    }

    @Override
    public void onFilterChanged(int selectedFilterIndex, List<String> selectedFilters) {
        NoticeZqMainActivity.eventFilterList = selectedFilters;
        activity.eventFilterButton.setEventFilterList(NoticeZqMainActivity.eventFilterList);
        activity.refreshNotices(true);
    }

	EventFilterListener(NoticeZqMainActivity activity) {
        this.activity = activity;
    }
}
